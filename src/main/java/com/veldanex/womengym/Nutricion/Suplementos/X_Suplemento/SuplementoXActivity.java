/*
 * Shows one supplement's detail screen: onCreate inflates the shared layout, sets the round header
 * image, installs the toolbar with an Up arrow and fills a ViewPager with two fragments whose tabs
 * take their labels from string resources. The nested adapter keeps fragments and titles in
 * parallel lists, so the order of addFragment calls fixes both the page order and the tab labels.
 * The options menu fires share or store-page intents, or closes the activity on Up.
 */
package com.veldanex.womengym.Nutricion.Suplementos.X_Suplemento;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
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

public class SuplementoXActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private ViewPager viewPager;
    /**
     * Tab labels, assigned only as a side effect inside setupViewPager; they stay null until
     * onCreate has run it.
     */
    String queEsTitle;
    String efectosTitle;
    private TabLayout tabLayout;

    /**
     * Positions follow the add order: 0 is SuplementoXQueEsFragment and 1 is
     * SuplementoXEfectosFragment.
     */
    private void setupViewPager(ViewPager viewPager) {
        SectionsPagerAdapter adapter = new SectionsPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new SuplementoXQueEsFragment(), queEsTitle = getResources().getString(R.string.quees));
        adapter.addFragment(new SuplementoXEfectosFragment(), efectosTitle = getResources().getString(R.string.efectossecundarios));
        // The adapter must be set before TabLayout.setupWithViewPager, which builds its tabs from
        // this adapter's count and page titles.
        viewPager.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proteina);

        CircleImageView circleImageView = (CircleImageView) findViewById(R.id.profile_image);
        circleImageView.setImageResource(R.drawable.sux);


        // setSupportActionBar runs first so that getSupportActionBar returns the action bar backed
        // by this toolbar.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Add Toolbar to our screen
        setSupportActionBar(toolbar);
        // Enable Up button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        viewPager = (ViewPager) findViewById(R.id.pager);
        setupViewPager(viewPager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // parseColor reads a #RRGGBB string and throws IllegalArgumentException on a malformed
        // one.
        tabLayout.setBackgroundColor(Color.parseColor("#6b226b"));
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Share returns true directly; every other id reaches the switch, where Up finishes the
        // activity with true and any other id, including the two store-page items after their
        // intents start, takes the superclass's result.
        boolean handled = true;
        int itemId = item.getItemId();
        if (itemId == R.id.action_share) {
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.fitnessapp");
            startActivity(android.content.Intent.createChooser(shareIntent, "Share with"));
        } else {
            if (itemId == R.id.action_versiongold) {
                Intent guiaIntent = new Intent(Intent.ACTION_VIEW);
                guiaIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.fitnessapppro"));
                startActivity(guiaIntent);
            }
            if (itemId == R.id.otrasapps) {
                Intent otrasappsIntent = new Intent(Intent.ACTION_VIEW);
                otrasappsIntent.setData(Uri.parse("http://play.google.com/store/apps/dev?id=1234567890123456789"));
                startActivity(otrasappsIntent);
            }
            switch (item.getItemId()) {
                case android.R.id.home:
                    Log.i("ActionBar", "Atrás!");
                    finish();
                    break;
                default:
                    handled = super.onOptionsItemSelected(item);
                    break;
            }
        }
        return handled;
    }


    /**
     * addFragment is the only writer of both lists, so they always have equal length and
     * getPageTitle(i) labels the page from getItem(i).
     */
    class SectionsPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance added earlier; with two pages, a position other than 0 or 1
            // throws IndexOutOfBoundsException.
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
