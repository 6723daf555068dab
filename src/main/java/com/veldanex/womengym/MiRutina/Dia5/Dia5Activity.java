/*
 * Builds a screen of thirteen swipeable pages, one fragment each, under a scrollable tab strip.
 * onCreate gives the ViewPager its adapter first, then binds the TabLayout to it, which creates
 * one tab per page titled from getPageTitle(), and only then assigns icons to those tabs. Fragment
 * order, title order, tab order and icon order all share the same index from 0 to 12, so adding,
 * removing or reordering a page means changing setupViewPager(), tabIcons and setupTabIcons()
 * together.
 */
package com.veldanex.womengym.MiRutina.Dia5;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

public class Dia5Activity extends AppCompatActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Each title field is assigned inside its addFragment() call in setupViewPager(), so all of
     * them stay null until that method runs.
     */
    String tabTitle1, tabTitle2, tabTitle3, tabTitle4, tabTitle5, tabTitle6,
            tabTitle7, tabTitle8, tabTitle9, tabTitle10, tabTitle11,tabTitle12, tabTitle13;

    /**
     * Matched to tabs by index: entry 0 belongs to the ChestFragment tab and entry 12 to the
     * CardioFragment tab, so the length must equal the page count.
     */
    private int[] tabIcons = {
            R.drawable.musculo1, R.drawable.musculo2, R.drawable.musculo3,
            R.drawable.musculo4, R.drawable.musculo5,  R.drawable.musculo6, R.drawable.musculo7,
            R.drawable.musculo8, R.drawable.musculo9, R.drawable.musculo10,
            R.drawable.rutina16_gym_w, R.drawable.trx, R.drawable.cardio
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs_mirutina);

        viewPager = (ViewPager) findViewById(R.id.pager);
        // The adapter must be in place before setupWithViewPager() below, since that call builds
        // the tabs from the adapter's pages and titles.
        setupViewPager(viewPager);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setBackgroundColor(Color.parseColor("#6b226b")); //cambia fondo
        // Binding also keeps the selected tab and the visible page in step in both directions.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE); //MODE_SCROLLABLE para que se pueda deslizar
        // Runs last because the tabs it decorates exist only after setupWithViewPager().
        setupTabIcons();
    }

    /**
     * getTabAt() returns null for an index with no tab, so each of these thirteen calls needs a
     * page at that index; removing a page without removing its line here ends in a
     * NullPointerException.
     */
    private void setupTabIcons() {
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

    private void setupViewPager(ViewPager viewPager) {
        // The support fragment manager is the one the pager adapter uses to add and reattach the
        // page fragments.
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        //Adding fragments and their titles to the adapter
        adapter.addFragment(new ChestFragment(), tabTitle1 = (getResources().getString(R.string.musculo_1)));
        adapter.addFragment(new BackFragment(), tabTitle2 = (getResources().getString(R.string.musculo_2)));
        adapter.addFragment(new RoutineDay5Month3Fragment(), tabTitle3 = (getResources().getString(R.string.musculo_3)));
        adapter.addFragment(new RoutineDay5Month4Fragment(), tabTitle4 = (getResources().getString(R.string.musculo_4)));
        adapter.addFragment(new Dia5GlutesFragment(), tabTitle5 = (getResources().getString(R.string.musculo_5)));
        adapter.addFragment(new Dia5AbdomenFragment(), tabTitle6 = (getResources().getString(R.string.musculo_6)));
        adapter.addFragment(new ShouldersFragment(), tabTitle7 = (getResources().getString(R.string.musculo_7)));
        adapter.addFragment(new TricepsFragment(), tabTitle8 = (getResources().getString(R.string.musculo_8)));
        adapter.addFragment(new Day5Fragment(), tabTitle9 = (getResources().getString(R.string.musculo_9)));
        adapter.addFragment(new ForearmFragment(), tabTitle10 = (getResources().getString(R.string.musculo_10)));
        adapter.addFragment(new RoutineDay5Fragment(), tabTitle11 = (getResources().getString(R.string.bodyweight)));
        adapter.addFragment(new OtherFragment(), tabTitle12 = (getResources().getString(R.string.otros)));
        adapter.addFragment(new CardioFragment(), tabTitle13 = (getResources().getString(R.string.cardio)));
        viewPager.setAdapter(adapter);
    }

    /**
     * fragments and titles are parallel lists. addFragment appends to both, so one position serves
     * getItem(), getPageTitle() and the count from getCount().
     */
    class TabPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * FragmentPagerAdapter calls this only when the manager holds no fragment for the position
         * yet; it hands back the instance built in setupViewPager().
         */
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
