/*
 * Hosts the fifth gym routine as five swipeable day pages with icon-only tabs, plus an options
 * menu. onCreate sets up the toolbar, fills the pager through TabAdapter and binds the TabLayout
 * to the pager. It sets the icons last, because the tabs exist only after that binding. The menu
 * offers sharing, store pages, an info dialog, and up navigation that closes the screen.
 */
package com.veldanex.womengym.Rutinas.Gym.Rutina5;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

public class Rutina5GymActivity extends AppCompatActivity {

	private Toolbar toolbar;

	private TabLayout tabLayout;
	private ViewPager viewPager;

	/**
	 * All five are set to the app name and stored in TabAdapter, but they are never displayed
	 * because getPageTitle returns null.
	 */
	String tabTitle1, tabTitle2, tabTitle3, tabTitle4, tabTitle5;

	/**
	 * One drawable per page, matched by tab index; its length must be at least the five pages
	 * added in setupViewPager.
	 */
	private int[] tabIcons = {
			R.drawable.dia1,
			R.drawable.dia2,
			R.drawable.dia3,
			R.drawable.dia4,
			R.drawable.dia5
	};
	
	/**
	 * The order of the addFragment calls sets the tab order, so ChestRoutineFragment is page 0 and
	 * gets tabIcons[0].
	 */
	private void setupViewPager(ViewPager viewPager) {
		TabAdapter adapter = new TabAdapter(getSupportFragmentManager());

		tabTitle1 = getResources().getString(R.string.app_name);
		tabTitle2 = getResources().getString(R.string.app_name);
		tabTitle3 = getResources().getString(R.string.app_name);
		tabTitle4 = getResources().getString(R.string.app_name);
		tabTitle5 = getResources().getString(R.string.app_name);
		
		adapter.addFragment(new ChestRoutineFragment(), tabTitle1);
		adapter.addFragment(new LegsRoutineFragment(), tabTitle2);
		adapter.addFragment(new BackBicepsRoutineFragment(), tabTitle3);
		adapter.addFragment(new ChestTricepsRoutineFragment(), tabTitle4);
		adapter.addFragment(new RoutineDetailFragment(), tabTitle5);

		viewPager.setAdapter(adapter);
	}

	/**
	 * getTabAt returns null for a tab that does not exist, so this must run after
	 * setupWithViewPager has created the five tabs.
	 */
	private void setupTabIcons() {
		tabLayout.getTabAt(0).setIcon(tabIcons[0]);
		tabLayout.getTabAt(1).setIcon(tabIcons[1]);
		tabLayout.getTabAt(2).setIcon(tabIcons[2]);
		tabLayout.getTabAt(3).setIcon(tabIcons[3]);
		tabLayout.getTabAt(4).setIcon(tabIcons[4]);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tabs);

		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		viewPager = (ViewPager) findViewById(R.id.pager);
		setupViewPager(viewPager);

		tabLayout = (TabLayout) findViewById(R.id.tabs);
		tabLayout.setBackgroundColor(Color.parseColor("#6b226b"));
		// Creates one tab per adapter page and keeps tab selection in step with swiping.
		tabLayout.setupWithViewPager(viewPager);

		setupTabIcons();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main_info, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int id = item.getItemId();

		// Only the share branch returns early. The other matched branches fall through to the
		// switch and then to super, which returns its own result.
		if (id == R.id.action_share) {
			Intent intent = new Intent(android.content.Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_TEXT,
					"https://play.google.com/store/apps/details?id=com.example.app");
			startActivity(Intent.createChooser(intent, "Share with"));
			return true;
		}

		if (id == R.id.otrasapps) {
			Intent browserIntent1 = new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/dev?id=0000000000000000000"));
			startActivity(browserIntent1);
		}

		if (id == R.id.action_versiongold) {
			Intent browserIntent2 = new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/details?id=com.example.apppro"));
			startActivity(browserIntent2);
		}

		if (id == R.id.action_info) {
			// Inflated without a parent because the dialog takes this view as its content.
			LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = inflater.inflate(R.layout.inflater_item, null);

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setView(view)
					.setIcon(R.drawable.logo)
					.setTitle(R.string.rutina_5_gym)
					.setMessage(R.string.info_rutina5_gym);

			AlertDialog dialog = builder.create();
			dialog.show();
		}

		switch (item.getItemId()) {
			// The up arrow enabled in onCreate closes this screen and returns true.
			case android.R.id.home:
				Log.i("ActionBar", "Atrás!");
				finish();
				return true;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Keeps fragments and titles in two parallel lists filled by addFragment; getItem and getCount
	 * use only the fragment list.
	 */
	class TabAdapter extends FragmentPagerAdapter {

		private final List<Fragment> fragments = new ArrayList<>();
		private final List<String> titles = new ArrayList<>();

		public TabAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// The pager asks only for positions below getCount, which here covers the five added
			// fragments.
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

		// Tabs show icons only, so no title is returned
		@Override
		public CharSequence getPageTitle(int position) {
			return null;
		}
	}

}
