/*
 * Builds a screen of thirteen swipeable tabs, one fragment per muscle group or workout type.
 * setupViewPager fills a TabsAdapter with fragment and title pairs in a fixed order and attaches
 * it to the pager. setupWithViewPager then creates one tab per page, and only after that can
 * setupTabIcons set an icon on each tab by index. The page order, the title strings and tabIcons
 * must stay aligned position by position.
 */
package com.veldanex.womengym.MiRutina.Dia1;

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

public class Dia1Activity extends AppCompatActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Each title field is assigned inline in setupViewPager from a string resource.
     */
    String chestTitle,tabTitle2,tabTitle3,tabTitle4,tabTitle5,tabTitle6,tabTitle7,tabTitle8,tabTitle9,forearmTitle,bodyweightTitle,otherTitle,cardioTitle;

    /**
     * Thirteen icons, with index i going to tab i. Adding or removing a page means editing this
     * array and setupTabIcons to match.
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
            R.drawable.cardio
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tabs_mirutina);

        viewPager = (ViewPager) findViewById(R.id.pager);
        // The adapter has to be on the pager before setupWithViewPager below, which builds the
        // tabs from it.
        setupViewPager(viewPager);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // parseColor turns the hex string into an ARGB int and throws IllegalArgumentException on
        // a malformed string.
        tabLayout.setBackgroundColor(Color.parseColor("#6b226b")); // Modifico color de fondo
        tabLayout.setupWithViewPager(viewPager);
        // Scrollable mode lets thirteen tabs run past the screen edge instead of being squeezed
        // into its width.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        // Must follow setupWithViewPager, because before that getTabAt returns null and setIcon
        // would throw a NullPointerException.
        setupTabIcons();

    }

    //Agrego todos los fragmentos a la activity, con sus títulos:

    private void setupViewPager(ViewPager viewPager) {
        // getSupportFragmentManager is used because the page fragments are support-library
        // Fragments.
        TabsAdapter adapter = new TabsAdapter(getSupportFragmentManager());

        // Accedo a las string.xml definidas:

        adapter.addFragment(new ChestFragment(), chestTitle= getResources().getString(R.string.musculo_1));
        // Call order sets each page index, from ChestFragment at 0 to CardioFragment at 12. The
        // assignment inside each argument both stores the title in its field and passes it on.
        adapter.addFragment(new BackFragment(), tabTitle2 = getResources().getString(R.string.musculo_2));
        adapter.addFragment(new RoutineDay1Muscle3Fragment(), tabTitle3 = getResources().getString(R.string.musculo_3));
        adapter.addFragment(new RoutineDay1Muscle4Fragment(), tabTitle4 = getResources().getString(R.string.musculo_4));
        adapter.addFragment(new GluteosFragment(), tabTitle5 = getResources().getString(R.string.musculo_5));
        adapter.addFragment(new AbdomenFragment(), tabTitle6 = getResources().getString(R.string.musculo_6));
        adapter.addFragment(new ShouldersFragment(), tabTitle7 = getResources().getString(R.string.musculo_7));
        adapter.addFragment(new TricepsFragment(),tabTitle8 = getResources().getString(R.string.musculo_8));
        adapter.addFragment(new RoutineFragment(), tabTitle9 = getResources().getString(R.string.musculo_9));
        adapter.addFragment(new ForearmFragment(), forearmTitle = getResources().getString(R.string.musculo_10));
        adapter.addFragment(new RoutineDay1Fragment(), bodyweightTitle = getResources().getString(R.string.bodyweight));
        adapter.addFragment(new OtherFragment(), otherTitle = getResources().getString(R.string.otros));
        adapter.addFragment(new CardioFragment(), cardioTitle = getResources().getString(R.string.cardio));

        // Once the adapter is set, the pager starts requesting pages through getItem.
        viewPager.setAdapter(adapter);
    }

    //Añado iconos a las pestañas:

    private void setupTabIcons() {
        // Indices 0 to 12 must all exist; with fewer pages getTabAt returns null and the call
        // throws.
        tabLayout.getTabAt(0).setIcon(tabIcons[0]); // el 0 corresponde a la primera pestaña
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
     * Keeps fragments and titles in two parallel lists that addFragment grows together, so index i
     * in one matches index i in the other.
     */
    class TabsAdapter extends FragmentPagerAdapter  {
        private final List<Fragment> fragmentList = new ArrayList<>();
        private final List<String> titleList = new ArrayList<>();

        public TabsAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance added earlier, not a new one. FragmentPagerAdapter asks for it
            // only when the FragmentManager holds no fragment for that position. Pages leaving the
            // offscreen range keep their fragment and lose only the view, so onCreateView runs
            // again on the same instance.
            return fragmentList.get(position);
        }

        //Aquí añado los fragmentos

        public void addFragment(Fragment fragment, String title) {
            fragmentList.add(fragment);
            titleList.add(title);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // setupWithViewPager reads this to label each tab.
            return titleList.get(position);
        }
    }
}
