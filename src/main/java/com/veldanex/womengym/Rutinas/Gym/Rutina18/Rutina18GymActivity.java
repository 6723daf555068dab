/*
 * Shows one training plan as four swipeable weekly pages under a toolbar, with a menu for sharing,
 * opening store pages, reading plan info or going back. onCreate sets the toolbar, then fills the
 * ViewPager through setupViewPager, then binds the TabLayout to it and finally sets the tab icons.
 * Both later steps depend on that order, because the tabs are built from the adapter's pages and
 * titles. TabsPagerAdapter holds each page's fragment and title in two lists that stay in step by
 * index.
 */
package com.veldanex.womengym.Rutinas.Gym.Rutina18;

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

public class Rutina18GymActivity extends AppCompatActivity {

	private ViewPager viewPager;
	private TabLayout tabLayout;
	private Toolbar toolbar;
	String semanaUnoTitle;
	String semanaDosTitle;
	String semanaTresTitle;
	String semanaCuatroTitle;


	/**
	 * One icon per tab, where index i is used for tab i. setupTabIcons reads indexes 0 to 3, so
	 * the array needs at least four entries.
	 */
	private int[] dayImages = {
			R.drawable.dia1,
			R.drawable.dia2,
			R.drawable.dia3,
			R.drawable.dia4,
	};

	/**
	 * Each addFragment call pairs a page with its week title, and the call order sets the page and
	 * tab order. For example, position 1 is Rutina18Fragment, titled with R.string.semanados. All
	 * four pages are added before setAdapter, so the pager sees the full count from the start.
	 */
	private void setupViewPager(ViewPager viewPager) {
		TabsPagerAdapter adapter = new TabsPagerAdapter(getSupportFragmentManager());
		this.semanaUnoTitle = getResources().getString(R.string.semanauno);
		this.semanaDosTitle = getResources().getString(R.string.semanados);
		this.semanaTresTitle = getResources().getString(R.string.semanatres);
		this.semanaCuatroTitle = getResources().getString(R.string.semanacuatro);
		adapter.addFragment(new SemanaUnoFragment(), this.semanaUnoTitle);
		adapter.addFragment(new Rutina18Fragment(), this.semanaDosTitle);
		adapter.addFragment(new Rutina18Fragment2(), this.semanaTresTitle);
		adapter.addFragment(new Rutina18Fragment3(), this.semanaCuatroTitle);
		viewPager.setAdapter(adapter);
	}

	/**
	 * getTabAt only returns tabs after setupWithViewPager has created them from the adapter, so
	 * this must run after that call. With four pages, positions 0 to 3 exist.
	 */
	private void setupTabIcons() {

		tabLayout.getTabAt(0).setIcon(dayImages[0]);
		tabLayout.getTabAt(1).setIcon(dayImages[1]);
		tabLayout.getTabAt(2).setIcon(dayImages[2]);
		tabLayout.getTabAt(3).setIcon(dayImages[3]);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tabs);

		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		viewPager = (ViewPager) findViewById(R.id.pager);
		// The adapter must be set here, before the tabs are bound below, because
		// setupWithViewPager builds one tab per adapter page using getPageTitle.
		setupViewPager(viewPager);

		tabLayout = (TabLayout) findViewById(R.id.tabs);
		// Parses a fixed hex colour string for the tab strip background.
		tabLayout.setBackgroundColor(Color.parseColor("#6b226b"));

		// Creates the tabs and keeps tab selection and page swiping in sync in both directions.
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

		// Sends a fixed text through the system chooser and returns true so the item counts as
		// handled.
		if (id == R.id.action_share) {
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.putExtra(Intent.EXTRA_TEXT,
					"https://play.google.com/store/apps/details?id=com.veldanex.womengym");
			sendIntent.setType("text/plain");
			startActivity(Intent.createChooser(sendIntent, "Share with"));
			return true;
		}
		// This branch and the two after it start an activity but do not return, so control
		// continues to the home check and then the superclass call.
		if (id == R.id.otrasapps) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("http://play.google.com/store/apps/dev?id=8259563491158815907"));
			startActivity(intent);
		}
		if (id == R.id.action_versiongold) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.veldanex.womengympro"));
			startActivity(intent);
		}

		// The layout is inflated with a null parent because the dialog attaches it. The title and
		// message come from string resources specific to this plan.
		if (id == R.id.action_info) {
			//Creamos el inflador
			LayoutInflater li = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			//Inflamos el layout
			View v = li.inflate(R.layout.inflater_item, null);
			//Creamos el AlertDialog
			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			builder.setView(v)
					.setIcon(R.drawable.logo)
					.setTitle(R.string.rutina_18_gym)
					.setMessage(R.string.info_rutina18_gym);

			AlertDialog dialog = builder.create();
			dialog.show();

		}
		// The toolbar up arrow, enabled in onCreate, finishes this activity so the previous screen
		// returns.
		switch (item.getItemId()) {
			case android.R.id.home:
				Log.i("ActionBar", "Atrás!");
				finish();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Keeps fragments and titles in two parallel lists, where the same index in each list
	 * describes one page.
	 */
	class TabsPagerAdapter extends FragmentPagerAdapter {
		private final List<Fragment> fragments = new ArrayList<>();
		private final List<String> titles = new ArrayList<>();

		public TabsPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}

		/**
		 * Appends to both lists together, which keeps getItem and getPageTitle aligned for every
		 * position.
		 */
		public void addFragment(Fragment fragment, String title) {
			fragments.add(fragment);
			titles.add(title);
		}

		@Override
		public int getCount() {
			// The page count comes from the fragment list alone. It equals the title count only
			// because addFragment always grows both lists.
			return fragments.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {

			return titles.get(position);
		}
	}
}
