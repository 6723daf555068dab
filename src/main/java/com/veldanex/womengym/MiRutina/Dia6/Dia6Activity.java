package com.veldanex.womengym.MiRutina.Dia6;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.a.i;
import android.support.v4.a.n;
import android.support.v4.a.r;
import android.support.v4.view.ViewPager;

import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

public class Dia6Activity extends android.support.v7.app.e {

    private TabLayout tabLayout;
    private ViewPager viewPager;

    String  muscleTitle1,muscleTitle2,muscleTitle3,muscleTitle4,muscleTitle5,
            muscleTitle6,muscleTitle7,muscleTitle8,muscleTitle9,muscleTitle10,
            bodyweightTitle,othersTitle,cardioTitle;

    /**
     * Tab k shows imageIds[k] as its icon, so this order must match the order of the addFragment
     * calls in setupViewPager. Both hold 13 entries.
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
     * Tab position follows the order of the calls here. Each call also stores its title in the
     * matching field.
     */
    private void setupViewPager(ViewPager viewPager) {
        TabPagerAdapter adapter = new TabPagerAdapter(f());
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
     * Indexes 0 to 12 are written out, one per tab. Adding or removing a page means changing
     * imageIds and these lines together. An index of 13 or more throws
     * ArrayIndexOutOfBoundsException on imageIds.
     */
    private void setupTabIcons() {
        tabLayout.a(0).c(imageIds[0]);
        tabLayout.a(1).c(imageIds[1]);
        tabLayout.a(2).c(imageIds[2]);
        tabLayout.a(3).c(imageIds[3]);
        tabLayout.a(4).c(imageIds[4]);
        tabLayout.a(5).c(imageIds[5]);
        tabLayout.a(6).c(imageIds[6]);
        tabLayout.a(7).c(imageIds[7]);
        tabLayout.a(8).c(imageIds[8]);
        tabLayout.a(9).c(imageIds[9]);
        tabLayout.a(10).c(imageIds[10]);
        tabLayout.a(11).c(imageIds[11]);
        tabLayout.a(12).c(imageIds[12]);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tabs_mirutina);
        viewPager = (ViewPager) findViewById(R.id.pager);
        // The adapter is set before setupWithViewPager so the tabs are built from its pages.
        // setupTabIcons runs last because it addresses those tabs by position.
        setupViewPager(viewPager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setBackgroundColor(Color.parseColor("#6b226b"));
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        setupTabIcons();


    }

    /**
     * fragments and titles are parallel lists: entry i of each belongs to page i. Only addFragment
     * adds to them, and it always adds to both.
     */
    class TabPagerAdapter extends r {

        private final List<i> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(n fm) {
            super(fm);

        }

        @Override
        public i a(int i) {
            // Throws IndexOutOfBoundsException for a position outside 0 to b() minus one. The same
            // holds for c() on titles.
            return fragments.get(i);
        }

        public void addFragment(i fragment, String title) {

            fragments.add(fragment);
            titles.add(title);
        }


        @Override
        public int b() {

            return fragments.size();
        }
        @Override
        public CharSequence c(int position) {
            return titles.get(position);
        }

    }



}
