/*
 * Hosts thirteen pages in a ViewPager that is linked to a scrollable TabLayout, and each tab gets
 * a title and an icon. onCreate sets the pager's adapter first, then links the tab bar, then sets
 * the icons, because tabs only exist after setupWithViewPager has read the adapter. For every
 * position i, the fragment, the title and imageIds[i] must refer to the same page.
 */
package com.veldanex.womengym.MiRutina.Dia6;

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

public class Dia6Activity extends AppCompatActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;

    String  muscleTitle1,muscleTitle2,muscleTitle3,muscleTitle4,muscleTitle5,
            muscleTitle6,muscleTitle7,muscleTitle8,muscleTitle9,muscleTitle10,
            bodyweightTitle,othersTitle,cardioTitle;

    /**
     * Tab icons by position: entry i goes on tab i, so this order must match the order of
     * addFragment calls in setupViewPager.
     */
    private int[] imageIds = new int[]{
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
            R.drawable.cardio
    };

    /**
     * The order of the addFragment calls sets each page's tab position. Each title is read from
     * resources and also stored in its field as it is passed in.
     */
    private void setupViewPager(ViewPager viewPager) {
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new ChestFragment(),  muscleTitle1 = getResources().getString(R.string.musculo_1));
        adapter.addFragment(new BackFragment(), muscleTitle2 = getResources().getString(R.string.musculo_2));
        adapter.addFragment(new Dia6M3Fragment(), muscleTitle3 = getResources().getString(R.string.musculo_3));
        adapter.addFragment(new Dia6M4Fragment(), muscleTitle4 = getResources().getString(R.string.musculo_4));
        adapter.addFragment(new GluteosFragment(), muscleTitle5 = getResources().getString(R.string.musculo_5));
        adapter.addFragment(new AbdomenFragment(), muscleTitle6 = getResources().getString(R.string.musculo_6));
        adapter.addFragment(new Day6ShouldersFragment(), muscleTitle7 = getResources().getString(R.string.musculo_7));
        adapter.addFragment(new Day6TricepsFragment(), muscleTitle8= getResources().getString(R.string.musculo_8));
        adapter.addFragment(new Dia6Fragment(), muscleTitle9 = getResources().getString(R.string.musculo_9));
        adapter.addFragment(new ForearmFragment(), muscleTitle10 = getResources().getString(R.string.musculo_10));
        adapter.addFragment(new Day6RoutineFragment(), bodyweightTitle = getResources().getString(R.string.bodyweight));
        adapter.addFragment(new OthersFragment(), othersTitle = getResources().getString(R.string.otros));
        adapter.addFragment(new CardioFragment(), cardioTitle = getResources().getString(R.string.cardio));
        viewPager.setAdapter(adapter);

    }

    /**
     * Uses thirteen fixed indices. getTabAt returns null for a tab that does not exist, so
     * dropping a page without dropping its line here causes a NullPointerException.
     */
    private void setupTabIcons() {
        tabLayout.getTabAt(0).setIcon(imageIds[0]);
        tabLayout.getTabAt(1).setIcon(imageIds[1]);
        tabLayout.getTabAt(2).setIcon(imageIds[2]);
        tabLayout.getTabAt(3).setIcon(imageIds[3]);
        tabLayout.getTabAt(4).setIcon(imageIds[4]);
        tabLayout.getTabAt(5).setIcon(imageIds[5]);
        tabLayout.getTabAt(6).setIcon(imageIds[6]);
        tabLayout.getTabAt(7).setIcon(imageIds[7]);
        tabLayout.getTabAt(8).setIcon(imageIds[8]);
        tabLayout.getTabAt(9).setIcon(imageIds[9]);
        tabLayout.getTabAt(10).setIcon(imageIds[10]);
        tabLayout.getTabAt(11).setIcon(imageIds[11]);
        tabLayout.getTabAt(12).setIcon(imageIds[12]);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tabs_mirutina);
        viewPager = (ViewPager) findViewById(R.id.pager);
        setupViewPager(viewPager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // The tab bar colour is set in code, so it overrides whatever background the layout gives
        // it.
        tabLayout.setBackgroundColor(Color.parseColor("#6b226b"));
        // Builds one tab per adapter page from getPageTitle, which is why setupViewPager has to
        // run first.
        tabLayout.setupWithViewPager(viewPager);
        // Scrollable mode lets thirteen tabs scroll sideways instead of being squeezed into the
        // screen width.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        setupTabIcons();


    }

    /**
     * Keeps fragments and titles in two parallel lists. addFragment adds to both lists, so index i
     * in each one refers to the same page.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public Fragment getItem(int i) {
            // Throws IndexOutOfBoundsException for a position outside 0 to getCount() minus one. The same
            // holds for getPageTitle() on titles.
            return fragments.get(i);
        }

        public void addFragment(Fragment fragment, String title) {

            fragments.add(fragment);
            titles.add(title);
        }


        @Override
        public int getCount() {

            // The page count comes from fragments alone. titles stays the same size only as long
            // as entries are added through addFragment.
            return fragments.size();
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

    }



}
