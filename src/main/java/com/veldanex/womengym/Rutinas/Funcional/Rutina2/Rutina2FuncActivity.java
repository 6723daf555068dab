/*
 * Builds a two-page tab screen. setupViewPager fills a TabsPagerAdapter with two fragments and
 * their titles, then onCreate binds the tab strip to the pager so that one tab appears per page.
 * The adapter keeps fragments and titles in parallel lists, which stay aligned because addFragment
 * appends to both. The toolbar's up button finishes the activity.
 */
package com.veldanex.womengym.Rutinas.Funcional.Rutina2;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Host of functional routine 2, the second card of RutinaFuncActivity. Its two pages are the
 * intermediate and advanced tabs of Rutina1FuncActivity's pattern; no beginner page exists.
 */
public class Rutina2FuncActivity extends AppCompatActivity {

    /**
     * Tab order follows the order of the addFragment calls.
     */
    private void setupViewPager(ViewPager viewPager) {
        TabsPagerAdapter adapter = new TabsPagerAdapter(getSupportFragmentManager());
        // The first call becomes tab 0 with the intermediate title, and the second becomes tab 1
        // with the advanced title.
        adapter.addFragment(new FunctionalRoutine2Page2(), getResources().getString(R.string.intermedium));
        adapter.addFragment(new FunctionalRoutine2Page3(), getResources().getString(R.string.advanced));
        viewPager.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        // The adapter is set before the tab strip is bound, so setupWithViewPager builds its tabs
        // from the two pages and their titles.
        setupViewPager(viewPager);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setBackgroundColor(Color.parseColor("#6b226b"));
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button closes this activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Keeps fragments and titles in two parallel lists, filled together by addFragment.
     */
    class TabsPagerAdapter extends FragmentPagerAdapter {

        /**
         * Index i of both lists is page i; getItem and getPageTitle throw
         * IndexOutOfBoundsException for a position past the end.
         */
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter asks for a position only when its fragment manager has no
            // fragment for it yet, so the instances made in setupViewPager are the ones returned
            // here.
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
