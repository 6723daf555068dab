/*
 * Hosts the day's routine as thirteen swipeable pages under a scrollable tab strip with icons.
 * onCreate sets the layout, fills the ViewPager through setupViewPager, links the TabLayout to it,
 * and only then assigns icons, because setupWithViewPager creates the tabs from the adapter's
 * pages. The inner TabPagerAdapter keeps fragments and titles in two parallel lists. tabIcons is
 * indexed by the same tab positions, so all three must keep the same order and length.
 */
package com.veldanex.womengym.MiRutina.Dia7;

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

public class Dia7Activity extends AppCompatActivity {
	private TabLayout tabLayout;
	private ViewPager viewPager;


	/**
	 * Each field holds the localized title that setupViewPager assigns inline while adding the
	 * matching page.
	 */
	String muscleTitle1, muscleTitle2, muscleTitle3, muscleTitle4, muscleTitle5, muscleTitle6, muscleTitle7, muscleTitle8, muscleTitle9, muscleTitle10, bodyweightTitle, otherTitle, cardioTitle;

	/**
	 * The order must match the addFragment calls: index 0 is the ChestFragment page and index 12
	 * the CardioDay7Fragment page. Thirteen entries match the thirteen pages.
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
		// The pager needs its adapter before setupWithViewPager runs, since the tabs and their
		// titles are generated from that adapter.
		setupViewPager(viewPager);

		tabLayout = (TabLayout) findViewById(R.id.tabs);

		tabLayout.setBackgroundColor(Color.parseColor("#6b226b"));
		tabLayout.setupWithViewPager(viewPager);

		// Scrollable mode keeps thirteen tabs at a usable width instead of squeezing them all into
		// the screen.
		tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

		// Must follow setupWithViewPager: before it the tab strip is empty, getTabAt returns null
		// and setIcon would throw.
		setupTabIcons();
	}

	/**
	 * The call order fixes each page's position, and therefore its tab index and its icon in
	 * tabIcons. Each title is read from resources and also stored in its field.
	 */
	private void setupViewPager(ViewPager viewPager) {
		TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
		adapter.addFragment(new ChestFragment(), muscleTitle1 = getResources().getString(R.string.musculo_1));
		adapter.addFragment(new BackDay7Fragment(), muscleTitle2 = getResources().getString(R.string.musculo_2));
		adapter.addFragment(new Day7Module3Fragment(), muscleTitle3 = getResources().getString(R.string.musculo_3));
		adapter.addFragment(new Day7Module4Fragment(), muscleTitle4 = getResources().getString(R.string.musculo_4));
		adapter.addFragment(new Dia7GluteosFragment(), muscleTitle5 = getResources().getString(R.string.musculo_5));
		adapter.addFragment(new Dia7AbdomenFragment(), muscleTitle6 = getResources().getString(R.string.musculo_6));
		adapter.addFragment(new ShoulderFragment(), muscleTitle7 = getResources().getString(R.string.musculo_7));
		adapter.addFragment(new TricepsFragment(), muscleTitle8 = getResources().getString(R.string.musculo_8));
		adapter.addFragment(new RoutineDay7Fragment(), muscleTitle9 = getResources().getString(R.string.musculo_9));
		adapter.addFragment(new ForearmFragment(), muscleTitle10 = getResources().getString(R.string.musculo_10));
		adapter.addFragment(new ExercisesFragment(), bodyweightTitle = getResources().getString(R.string.bodyweight));
		adapter.addFragment(new OtherFragment(), otherTitle = getResources().getString(R.string.otros));
		adapter.addFragment(new CardioDay7Fragment(), cardioTitle = getResources().getString(R.string.cardio));
		viewPager.setAdapter(adapter);
	}

	/**
	 * Uses fixed indexes 0 to 12. Adding or removing a page means changing these lines and
	 * tabIcons too; an index with no tab gives null from getTabAt and a NullPointerException.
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


	/**
	 * FragmentPagerAdapter keeps its fragments in the FragmentManager and calls getItem only for a
	 * position that has no fragment there yet.
	 */
	class TabPagerAdapter extends FragmentPagerAdapter {

		/**
		 * addFragment is the only place that adds entries, and it adds to both lists together, so
		 * index i of fragments and titles always describes the same page.
		 */
		private final List<Fragment> fragments = new ArrayList<>();
		private final List<String> titles = new ArrayList<>();

		public TabPagerAdapter(FragmentManager fm) {
			super(fm);
		}


		@Override
		public Fragment getItem(int position) {
			// Returns the instance created in setupViewPager rather than building a new one.
			return fragments.get(position);
		}

		public void addFragment(Fragment fragment, String title) {
			fragments.add(fragment);
			titles.add(title);
		}

		@Override
		public int getCount() {
			// The page count comes from fragments alone, relying on titles having the same size
			// for getPageTitle.
			return fragments.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return titles.get(position);
		}
	}
}
