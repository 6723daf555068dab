/*
 * Base screen for the weekly diets. A subclass passes seven string resource ids through the
 * constructor. onCreate then builds a pager with one CaloriasDiaFragment per day, titled with the
 * weekday names, and links a scrollable tab strip to it. The options menu offers sharing a store
 * link, opening store pages and going back through the up arrow.
 */
package com.veldanex.womengym.Nutricion.Dietas;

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

import java.util.ArrayList;
import java.util.List;

/**
 * Shows seven tabs of diet text, Monday to Sunday, like CaloriasActivityA. Each diet screen
 * extends it and passes the string of each day in that order.
 */
public class CaloriasDiasActivity extends AppCompatActivity {

    /**
     * setupViewPager reads indexes 0 to 6, so this array needs at least seven entries in weekday
     * order. Entries past the seventh are never read.
     */
    private final int[] dayTexts;

    private Toolbar toolbar;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * Protected and varargs so that each diet subclass only names its strings. For example,
     * CaloriasActivityB passes CL2000 through CD2000, Monday first.
     */
    protected CaloriasDiasActivity(int... dayTexts) {
        this.dayTexts = dayTexts;
    }

    private void setupViewPager(ViewPager viewPager) {
        TabsAdapter adapter = new TabsAdapter(getSupportFragmentManager());
        int[] titles = {R.string.lunes, R.string.martes, R.string.miercoles, R.string.jueves,
                R.string.viernes, R.string.sabado, R.string.domingo};
        // The loop runs over the titles array, so there are always exactly seven tabs. Tab i gets
        // dayTexts[i]; for example, tab 2 (miercoles) shows the third id passed to the
        // constructor.
        for (int i = 0; i < titles.length; i++) {
            adapter.addFragment(CaloriasDiaFragment.newInstance(dayTexts[i]), getResources().getString(titles[i]));
        }
        viewPager.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enfocado);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        viewPager = (ViewPager) findViewById(R.id.pager);
        // The pager gets its adapter before setupWithViewPager runs, because that call builds the
        // tabs from the adapter's page titles.
        setupViewPager(viewPager);

        tabLayout= (TabLayout) findViewById(R.id.tabs);
        // Scrollable mode, because seven weekday titles may not fit the screen width.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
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

        int id = item.getItemId();

        if (id == R.id.action_share) {
            // Sends a plain-text link through the system chooser, so the user picks the app that
            // shares it.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.fitness");
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent,"Share with"));
            return true;
        }

        if (id == R.id.action_versiongold) {
            String url = "https://play.google.com/store/apps/details?id=com.example.fitnesspro";
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        }

        if (id == R.id.otrasapps){
            String url = "http://play.google.com/store/apps/dev?id=0000000000000000000";
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        }

        // The up arrow closes this screen and returns to the one below it.
        switch (item.getItemId()){
            case android.R.id.home:
                Log.i("ActionBar", "Atrás!");
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * fragments and titles are parallel lists filled only by addFragment.
     */
    class TabsAdapter extends FragmentPagerAdapter {
        /**
         * Page i is fragments.get(i) and its tab label is titles.get(i). Both lists grow together
         * in addFragment, so they always have the same size.
         */
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabsAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
