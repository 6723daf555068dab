/*
 * Hosts a supplement screen made of a header image, a toolbar acting as action bar, and two
 * swipeable tab pages. onCreate sets the layout and wires the toolbar; setupViewPager then fills a
 * FragmentAdapter with page fragments and titles in matching order. The tab strip is linked
 * afterwards and reads those titles to label its tabs. The options menu offers sharing, two store
 * pages, and the up button, which closes the screen.
 */
package com.veldanex.womengym.Nutricion.Suplementos.G_Suplemento;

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

public class SuplementoGActivity extends AppCompatActivity {
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private Toolbar toolbar;
    /**
     * Tab titles, filled from string resources inside setupViewPager.
     */
    String quesEsTitle;
    String beneficiosTitle;

    /**
     * Insertion order sets page order: position 0 is QueEsFragment, position 1 BeneficiosFragment.
     * The adapter must be attached before the tabs are linked.
     */
    private void setupViewPager(ViewPager viewPager) {
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager());
        quesEsTitle = getResources().getString(R.string.quees);
        beneficiosTitle = getResources().getString(R.string.beneficios);
        fragmentAdapter.addFragment(new QueEsFragment(), quesEsTitle);
        fragmentAdapter.addFragment(new BeneficiosFragment(), beneficiosTitle);
        viewPager.setAdapter(fragmentAdapter);
    }


        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The layout has to be set first; every findViewById below searches it.
            setContentView(R.layout.activity_proteina);

            CircleImageView mCircleImageView = (CircleImageView) findViewById(R.id.profile_image);
            mCircleImageView.setImageResource(R.drawable.sug);
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            // Use the toolbar as the action bar and show its up button
            setSupportActionBar(toolbar);
            // Called after setSupportActionBar, so it returns the bar backed by the toolbar; the
            // up button it shows arrives as android.R.id.home.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            viewPager = (ViewPager) findViewById(R.id.pager);
            setupViewPager(viewPager);

            tabLayout = (TabLayout) findViewById(R.id.tabs);
            tabLayout.setBackgroundColor(Color.parseColor("#6b226b")); // Set background color
            // Creates one tab per adapter page, labelled with getPageTitle, so it relies on
            // setupViewPager having run.
            tabLayout.setupWithViewPager(viewPager);

        }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_share, menu);

        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_share) {
            // Sends a plain-text link through the system chooser; returning true marks the item as
            // handled.
            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(android.content.Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.fitnessapp");
            startActivity(Intent.createChooser(intent, "Share with"));
            return true;
        }

        // This branch and the next have no return, so after starting the view intent control
        // reaches the switch, whose default returns the superclass result.
        if (id == R.id.action_versiongold) {
            Intent intent2 = new Intent(Intent.ACTION_VIEW);
            intent2.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.fitnessapppro"));
            startActivity(intent2);
        }

        if (id == R.id.otrasapps) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/dev?id=DEVELOPER_ID"));
            startActivity(browserIntent);
        }


        // Home is the up button enabled in onCreate; finishing the activity returns to the
        // previous screen.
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
     * Keeps fragments and titles in two parallel lists; addFragment appends to both, so index i in
     * each belongs to page i. FragmentPagerAdapter asks getItem only for positions whose fragment
     * the manager does not already hold.
     */
    class FragmentAdapter extends FragmentPagerAdapter {

        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public FragmentAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        // Page at the given position
        @Override
        public Fragment getItem(int position) {
            // Positions run from 0 to getCount() - 1; any other value throws
            // IndexOutOfBoundsException from the list.
            return fragments.get(position);
        }

        /**
         * All calls happen in setupViewPager before setAdapter, so the pager sees the full list.
         */
        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        // Number of pages
        @Override
        public int getCount() {
            return fragments.size();
        }

        // Tab title of the given page
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
