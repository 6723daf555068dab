/*
 * Shows one supplement's detail screen: a round header image over two swipeable tab pages. An
 * inner pager adapter holds the page fragments and their tab titles in two parallel lists.
 * onCreate inflates the layout, installs the toolbar as the action bar and fills the pager through
 * setupViewPager. Only after that does it bind the TabLayout, which takes its labels from the
 * adapter. The options menu offers sharing, two store pages and an up arrow that closes the
 * activity.
 */
package com.veldanex.womengym.Nutricion.Suplementos.O_Suplemento;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import com.veldanex.womengym.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class SuplementoOActivity extends AppCompatActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;

    private Toolbar toolbar;

    /**
     * Localized tab labels, set as a side effect of the addFragment calls in setupViewPager;
     * nothing else in this class reads them.
     */
    String tabTitleQueEs;
    String tabTitleEfectos;


    /**
     * Page order is fixed by the call order: index 0 is SuplementoOQueEsFragment with the quees
     * title, index 1 is SuplementoOEfectosFragment with the efectossecundarios title, and each
     * title lands at the same index as its fragment.
     */
    private void setupViewPager(ViewPager viewPager) {
        // The support FragmentManager is required because this adapter and both page fragments
        // come from the support library.
        SuplementoOPagerAdapter adapter = new SuplementoOPagerAdapter(this.getSupportFragmentManager());
        adapter.addFragment(new SuplementoOQueEsFragment(), tabTitleQueEs = getResources().getString(R.string.quees));
        adapter.addFragment(new SuplementoOEfectosFragment(), tabTitleEfectos = getResources().getString(R.string.efectossecundarios));
        // Both pages are added before the adapter is attached, so the pager reads a count of two
        // when it first lays out.
        viewPager.setAdapter(adapter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same layout is used by SuplementoPActivity; it must contain profile_image, toolbar,
        // pager and tabs, since each lookup below is cast and used without a null check.
        setContentView(R.layout.activity_proteina);

        CircleImageView profile_image = (CircleImageView) findViewById(R.id.profile_image);
        profile_image.setImageResource(R.drawable.suo);

        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        // getSupportActionBar is non-null on the next line only because the toolbar was installed
        // here; enabling the up arrow is what later delivers android.R.id.home to
        // onOptionsItemSelected.
        this.setSupportActionBar(toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        viewPager = (ViewPager) findViewById(R.id.pager);
        setupViewPager(viewPager);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setBackgroundColor(Color.parseColor("#6b226b"));
        // This has to come after setupViewPager: the TabLayout builds one tab per adapter page,
        // labels it from getPageTitle and keeps tab taps and swipes in sync.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Returning true makes the menu_share items appear in the toolbar.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Sends a plain-text link through the system chooser and returns true, so the switch below
        // is never reached for this item.
        if (id == R.id.action_share) {
            Intent Intent = new Intent(android.content.Intent.ACTION_SEND);
            Intent.setType("text/plain");
            Intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=YOUR_APP_ID");
            startActivity(Intent.createChooser(Intent, "Share with"));
            return true;
        }

        // This branch and the next open a store page in a viewer app but do not return, so control
        // continues to the switch, whose default case passes the item to the superclass.
        if (id == R.id.action_versiongold) {
            Intent INTOTRA = new Intent(Intent.ACTION_VIEW);
            INTOTRA.setData(Uri.parse("https://play.google.com/store/apps/details?id=YOUR_PRO_APP_ID"));
            startActivity(INTOTRA);
        }

        if (id == R.id.otrasapps) {
            Intent INTOTRA = new Intent(Intent.ACTION_VIEW);
            INTOTRA.setData(Uri.parse("http://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID"));
            startActivity(INTOTRA);
        }


        // The up arrow finishes this activity and consumes the event; every other id goes to the
        // superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                Log.i("ActionBar", "Atrás!");
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }


    /**
     * addFragment appends to both lists together, so they always have the same length and position
     * n in getItem and getPageTitle reads the nth entry of each. The fragment instances are
     * created once in setupViewPager and returned as they are; FragmentPagerAdapter asks getItem
     * only for pages its FragmentManager does not already hold.
     */
    class SuplementoOPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public SuplementoOPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }


}
