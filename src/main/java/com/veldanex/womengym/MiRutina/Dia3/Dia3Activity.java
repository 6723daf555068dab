/*
 * Hosts thirteen swipeable pages under a scrollable tab strip with one icon per tab. onCreate sets
 * the layout, fills a SectionsPagerAdapter with one fragment and one title per page, binds the
 * TabLayout to the pager so tabs are built from the adapter's titles, then sets each tab's icon by
 * index. The order matters: the adapter must be on the pager before setupWithViewPager, and icons
 * can only be set once the tabs exist. Adapter position i, tab i and tabIcons[i] all refer to the
 * same page.
 */
package com.veldanex.womengym.MiRutina.Dia3;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

public class Dia3Activity extends AppCompatActivity {

    /**
     * Index-aligned with the pages added in setupViewPager: entry 0 is the ChestFragment tab,
     * entry 9 ForearmFragment, entry 12 CardioFragment; adding a page needs an icon here and a
     * line in setupTabIcons.
     */
    private int[] tabIcons = {
            R.drawable.musculo1,
            R.drawable.musculo2,
            R.drawable.musculo3, R.drawable.musculo4, R.drawable.musculo5, R.drawable.musculo6, R.drawable.musculo7,
            R.drawable.musculo8, R.drawable.musculo9, R.drawable.musculo10, R.drawable.rutina16_gym_w, R.drawable.trx, R.drawable.cardio};

    private TabLayout tabLayout;
    /**
     * Assigned inline by the addFragment calls in setupViewPager, each holding the resolved title
     * of its page in tab order.
     */
    String tabTitle1, tabTitle2, tabTitle3, tabTitle4, tabTitle5, tabTitle6, tabTitle7, tabTitle8, tabTitle9, tabTitle10,
    tabTitle11, tabTitle12, tabTitle13;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs_mirutina);

        // Set up the ViewPager with the sections adapter.
        viewPager = (ViewPager) findViewById(R.id.pager);
        // The adapter must be set before tabLayout.setupWithViewPager below, which builds the tabs
        // from it.
        setupViewPager(viewPager);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setBackgroundColor(Color.parseColor("#6b226b"));
        // setupWithViewPager rebuilds the tabs from the adapter's page titles and drops any
        // existing tabs, so icons are set only after it; scrollable mode lets thirteen tabs keep
        // their width and scroll sideways.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        setupTabIcons();

    }

    private void setupViewPager(ViewPager viewPager) {
        SectionsPagerAdapter adapter = new SectionsPagerAdapter(getSupportFragmentManager());
        // Call order fixes page order, so ChestFragment is page 0 and CardioFragment page 12,
        // matching tabIcons and setupTabIcons.
        adapter.addFragment(new ChestFragment(), tabTitle1 = getResources().getString(R.string.musculo_1));
        adapter.addFragment(new BackFragment(), tabTitle2 = getResources().getString(R.string.musculo_2));
        adapter.addFragment(new Day3Muscle3Fragment(), tabTitle3 = getResources().getString(R.string.musculo_3));
        adapter.addFragment(new Day3Muscle4Fragment(), tabTitle4 = getResources().getString(R.string.musculo_4));
        adapter.addFragment(new GluteosFragment(), tabTitle5 = getResources().getString(R.string.musculo_5));
        adapter.addFragment(new AbdomenFragment(), tabTitle6 = getResources().getString(R.string.musculo_6));
        adapter.addFragment(new ShoulderRoutineFragment(), tabTitle7 = getResources().getString(R.string.musculo_7));
        adapter.addFragment(new TricepsRoutineFragment(), tabTitle8 = getResources().getString(R.string.musculo_8));
        adapter.addFragment(new Day3Fragment(), tabTitle9 = getResources().getString(R.string.musculo_9));
        adapter.addFragment(new ForearmFragment(), tabTitle10 = getResources().getString(R.string.musculo_10));
        adapter.addFragment(new RoutineDay3Fragment(), tabTitle11 = getResources().getString(R.string.bodyweight));
        adapter.addFragment(new OthersFragment(), tabTitle12 = getResources().getString(R.string.otros));
        adapter.addFragment(new CardioFragment(), tabTitle13 = getResources().getString(R.string.cardio));
        viewPager.setAdapter(adapter);
    }

    private void setupTabIcons() {
        // getTabAt returns null for an index with no tab, so these calls need all thirteen pages;
        // with fewer pages the first missing index throws a NullPointerException.
        tabLayout.getTabAt(0).setIcon(tabIcons[0]);
        tabLayout.getTabAt(1).setIcon(tabIcons[1]);
        tabLayout.getTabAt(2).setIcon(tabIcons[2]);
        tabLayout.getTabAt(3).setIcon(tabIcons[3]);
        tabLayout.getTabAt(4).setIcon(tabIcons[4]);
        tabLayout.getTabAt(5).setIcon(tabIcons[5]);
        tabLayout.getTabAt(6).setIcon(tabIcons[6]);
        tabLayout.getTabAt(7).setIcon(tabIcons[7]);
        tabLayout.getTabAt(8).setIcon(tabIcons[8]);
        tabLayout.getTabAt(9).setIcon(tabIcons[9]);
        tabLayout.getTabAt(10).setIcon(tabIcons[10]);
        tabLayout.getTabAt(11).setIcon(tabIcons[11]);
        tabLayout.getTabAt(12).setIcon(tabIcons[12]);
    }

    /**
     * Keeps pages and titles in two lists that addFragment grows together; FragmentPagerAdapter
     * calls getItem only for a position it has no fragment for yet and keeps created fragments in
     * the FragmentManager.
     */
    class SectionsPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public SectionsPagerAdapter(FragmentManager fm) {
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
            // Same index as getItem, so tab i shows the title added with page i.
            return titles.get(position);
        }

    }
}
