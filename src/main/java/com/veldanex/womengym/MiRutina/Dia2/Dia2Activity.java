/*
 * Sets up a screen of 13 swipeable tabs, one fragment each for ten muscle groups plus bodyweight,
 * others and cardio, each with a title from a string resource and its own icon. onCreate must run
 * its steps in order: set the layout, fill the pager through setupViewPager, then link the
 * TabLayout to the pager, which creates one tab per page titled by getPageTitle. Only after that
 * can setupTabIcons fetch those tabs. The adapter's fragment and title lists and the tabIcons
 * array are matched by index.
 */
package com.veldanex.womengym.MiRutina.Dia2;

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

public class Dia2Activity extends AppCompatActivity{

    String muscle1Title, muscle2Title, muscle3Title, muscle4Title, muscle5Title, muscle6Title,
            muscle7Title, muscle8Title, muscle9Title, muscle10Title, bodyweightTitle, 
            othersTitle, cardioTitle;

    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Icon i goes on tab i, so the 13 entries must keep the same order and count as the
     * addFragment calls in setupViewPager.
     */
    private int[] tabIcons = {
            R.drawable.musculo1,
            R.drawable.musculo2,
            R.drawable.musculo3,
            R.drawable.musculo4,
            R.drawable.musculo5,
            R.drawable.musculo6,
            R.drawable.musculo7,
            R.drawable.musculo8,
            R.drawable.musculo9,
            R.drawable.musculo10,
            R.drawable.rutina16_gym_w,
            R.drawable.trx,
            R.drawable.cardio,
    };


    /**
     * The order of the addFragment calls fixes each tab's position; for example, ChestFragment
     * becomes tab 0 and gets musculo1, and CardioDay2Fragment becomes tab 12 and gets cardio.
     */
    private void setupViewPager(ViewPager viewPager) {
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());

        muscle1Title = getResources().getString(R.string.musculo_1);
        adapter.addFragment(new ChestFragment(), muscle1Title);

        muscle2Title = getResources().getString(R.string.musculo_2);
        adapter.addFragment(new BackDay2Fragment(), muscle2Title);

        muscle3Title = getResources().getString(R.string.musculo_3);
        adapter.addFragment(new Dia2Musculo3Fragment(), muscle3Title);

        muscle4Title = getResources().getString(R.string.musculo_4);
        adapter.addFragment(new Dia2Musculo4Fragment(), muscle4Title);

        muscle5Title = getResources().getString(R.string.musculo_5);
        adapter.addFragment(new GlutesRoutineFragment(), muscle5Title);
        
        muscle6Title = getResources().getString(R.string.musculo_6);
        adapter.addFragment(new AbdomenRoutineFragment(), muscle6Title);
        
        muscle7Title = getResources().getString(R.string.musculo_7);
        adapter.addFragment(new ShoulderRoutineFragment(), muscle7Title);
        
        muscle8Title = getResources().getString(R.string.musculo_8);
        adapter.addFragment(new TricepsRoutineFragment(), muscle8Title);
        
        muscle9Title = getResources().getString(R.string.musculo_9);
        adapter.addFragment(new RoutineDay2Fragment2(), muscle9Title);

        muscle10Title = getResources().getString(R.string.musculo_10);
        adapter.addFragment(new ForearmFragment(), muscle10Title);

        bodyweightTitle = getResources().getString(R.string.bodyweight);
        adapter.addFragment(new RoutineDay2Fragment(), bodyweightTitle);

        othersTitle = getResources().getString(R.string.otros);
        adapter.addFragment(new OthersFragment(), othersTitle);

        cardioTitle = getResources().getString(R.string.cardio);
        adapter.addFragment(new CardioDay2Fragment(), cardioTitle);

        viewPager.setAdapter(adapter);
    }

    /**
     * getTabAt returns null for an index with no tab, so indexes 0 to 12 need exactly 13 pages,
     * and this must run after setupWithViewPager has created the tabs.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs_mirutina);

        // Get the view pager, which will provide the pages that can be swiped back and forth
        viewPager = (ViewPager) findViewById(R.id.pager);
        // Must come before setupWithViewPager, which builds its tabs from the adapter set here.
        setupViewPager(viewPager);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setBackgroundColor(Color.parseColor("#6b226b"));
        tabLayout.setupWithViewPager(viewPager);
        // Scrollable mode lets the 13 tabs keep their width and scroll sideways instead of all
        // being squeezed into the screen width.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        setupTabIcons();
    }

    /**
     * FragmentPagerAdapter calls getItem only when the fragment manager has no fragment for a
     * position yet; the fragments are all created up front in setupViewPager.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * Adds to both lists together, so index i of fragments and index i of titles always
         * describe the same page.
         */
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
