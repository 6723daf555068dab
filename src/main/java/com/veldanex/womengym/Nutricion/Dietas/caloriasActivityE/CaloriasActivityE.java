/*
 * Shows a week of diet pages in a swipeable pager, with one fragment per weekday, a scrollable tab
 * strip and an options menu. onCreate sets the layout and toolbar, then setupViewPager fills a
 * DayPagerAdapter with seven fragments and their localized weekday titles. Only after that adapter
 * is attached does the TabLayout bind to the pager and build its tabs from the adapter's titles.
 * onOptionsItemSelected turns the share, store and up items into intents or into closing the
 * activity.
 */
package com.veldanex.womengym.Nutricion.Dietas.caloriasActivityE;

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
import android.view.MenuInflater;
import android.view.MenuItem;

import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

public class CaloriasActivityE extends AppCompatActivity {
    private Toolbar toolbar;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Filled as a side effect of setupViewPager with the localized weekday names that become the
     * tab titles.
     */
    String mondayTitle;
    String tuesdayTitle;
    String wednesdayTitle;
    String thursdayTitle;
    String fridayTitle;
    String saturdayTitle;
    String sundayTitle;

    /**
     * Pages are added in call order, which fixes both their positions and the tab order: Monday is
     * position 0 and Sunday position 6, so getCount() returns 7. Each call passes a fragment and
     * its title together, so the adapter's two lists stay the same length.
     */
    private void setupViewPager(ViewPager viewPager) {
        CaloriasActivityE.DayPagerAdapter adapter = new CaloriasActivityE.DayPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new MondayFragment(), mondayTitle = getResources().getString(R.string.lunes));
        adapter.addFragment(new TuesdayFragment(), tuesdayTitle = getResources().getString(R.string.martes));
        adapter.addFragment(new WednesdayFragment(), wednesdayTitle = getResources().getString(R.string.miercoles));
        adapter.addFragment(new ThursdayFragment(), thursdayTitle = getResources().getString(R.string.jueves));
        adapter.addFragment(new FridayFragment(), fridayTitle = getResources().getString(R.string.viernes));
        adapter.addFragment(new SaturdayFragment(), saturdayTitle = getResources().getString(R.string.sabado));
        adapter.addFragment(new SundayFragment(), sundayTitle = getResources().getString(R.string.domingo));
        viewPager.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_enfocado);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // This is only valid after setSupportActionBar. The up arrow it shows reaches
        // onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        viewPager = (ViewPager) findViewById(R.id.pager);
        // The adapter must be set before setupWithViewPager below, because the tabs are built from
        // the adapter's page count and titles during that call.
        setupViewPager(viewPager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // Scrollable mode lets seven tabs keep their natural width instead of being squeezed to
        // fit the screen.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setBackgroundColor(Color.parseColor("#6b226b"));

        // This also keeps the selected tab and the swiped page in sync in both directions.
        tabLayout.setupWithViewPager(viewPager);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_share, menu);
        // Returning true makes the inflated share menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        int id = item.getItemId();
        if(id==R.id.action_share){
            // Builds an ACTION_SEND intent that carries the store link as plain text and lets the
            // user pick the receiving app through a chooser.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id=com.example.womengym");
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Share with"));
            return true;
        }
        // This branch and the next open a store page with ACTION_VIEW and do not return, so
        // control carries on to the home check and then to super.
        if (id == R.id.action_versiongold) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.womengympro"));
            startActivity(i);
        }
        if(id==R.id.otrasapps){
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("http://play.google.com/store/apps/dev?id=0000000000000000000"));
            startActivity(i);
        }
        switch (item.getItemId()) {
            // The toolbar's up arrow finishes this activity, which shows the screen beneath it in
            // the back stack.
            case android.R.id.home:
                Log.i("ActionBar", "Atrás!");
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }



    // Holds one fragment and one tab title per weekday.
    class DayPagerAdapter extends FragmentPagerAdapter {
        /**
         * fragments and titles are parallel lists: index i in each describes the same page, and
         * addFragment is the only place that appends to them.
         */
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public DayPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // position runs from 0 to getCount() - 1, and the result is the instance created in
            // setupViewPager.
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
        public CharSequence getPageTitle(final int position) {
            // Same index range as getItem(); relies on titles being as long as fragments.
            return titles.get(position);
        }

    }
}
