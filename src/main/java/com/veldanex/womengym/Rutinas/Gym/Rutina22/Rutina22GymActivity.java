/*
 * Shows a toolbar with an up arrow, a ViewPager of six day pages with scrollable tabs, and an
 * options menu. setupViewPager runs before setupWithViewPager, so the tabs can take their labels
 * from the pager adapter's page titles. The menu opens a share chooser, two Play Store pages, and
 * an info dialog about the routine. The up arrow closes the activity.
 */
package com.veldanex.womengym.Rutinas.Gym.Rutina22;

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

/**
 * Hosts the day tabs of routine 22. The app holds the pages of days 2 to 7 (their done flags are
 * M_R22Frag2 to M_R22Frag7), so there are six tabs, titled by day.
 */
public class Rutina22GymActivity extends AppCompatActivity {

	private Toolbar toolbar;

	private TabLayout tabLayout;
	private ViewPager viewPager;

	/**
	 * The order of addFragment calls sets the tab order: the order of the pages' keys.
	 */
	private void setupViewPager(ViewPager viewPager) {
		// FragmentPagerAdapter calls getItem only for pages the fragment manager does not hold
		// yet; after a recreation, the restored page fragments are shown and the instances made
		// below are not.
		TabAdapter adapter = new TabAdapter(getSupportFragmentManager());

		// Position 0 is ShouldersLegsFragment under dia2; position 2, for example, is BackFragment
		// under dia4.
		adapter.addFragment(new ShouldersLegsFragment(), getResources().getString(R.string.dia2));
		adapter.addFragment(new RestFragment(), getResources().getString(R.string.dia3));
		adapter.addFragment(new BackFragment(), getResources().getString(R.string.dia4));
		adapter.addFragment(new ChestAbsRoutineFragment(), getResources().getString(R.string.dia5));
		adapter.addFragment(new LegsGlutesRoutineFragment(), getResources().getString(R.string.dia6));
		adapter.addFragment(new RestRoutineFragment(), getResources().getString(R.string.dia7));

		// The adapter is in place before the tabs are wired up below.
		viewPager.setAdapter(adapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tabs);

		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		// getSupportActionBar() returns the toolbar installed on the line above, so it is not null
		// here.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		viewPager = (ViewPager) findViewById(R.id.pager);
		setupViewPager(viewPager);

		tabLayout = (TabLayout) findViewById(R.id.tabs);
		tabLayout.setBackgroundColor(Color.parseColor("#6b226b"));
		// Creates one tab per page from getPageTitle and keeps tab selection and swiping in step.
		tabLayout.setupWithViewPager(viewPager);
		// Scrollable mode lets the six tabs keep their natural width and scroll sideways instead
		// of shrinking to fit the screen.
		tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main_info, menu);
		// Returning true makes the inflated menu show.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// The ids are tested with separate ifs. Only share and home return true directly; the two
		// link branches and the info branch fall through to super.onOptionsItemSelected after
		// acting.
		int id = item.getItemId();

		if (id == R.id.action_share) {
			Intent intent = new Intent(android.content.Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_TEXT,
					"https://play.google.com/store/apps/details?id=com.veldanex.womengym");
			// A chooser is shown each time, so no default share target is remembered.
			startActivity(Intent.createChooser(intent, "Share with"));
			return true;
		}

		if (id == R.id.otrasapps) {
			Intent browserIntent1 = new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/dev?id=8259563491158815907"));
			startActivity(browserIntent1);
		}

		if (id == R.id.action_versiongold) {
			Intent browserIntent2 = new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/details?id=com.veldanex.womengympro"));
			startActivity(browserIntent2);
		}

		if (id == R.id.action_info) {
			// Inflated with a null root, so the XML root's layout params are not applied; the view
			// is set into the dialog together with the message.
			LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = inflater.inflate(R.layout.inflater_item, null);

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setView(view)
					.setIcon(R.drawable.logo)
					.setTitle(R.string.rutina_22_gym)
					.setMessage(R.string.info_rutina22_gym);

			AlertDialog dialog = builder.create();
			dialog.show();
		}

		// home is the up arrow enabled in onCreate; finish closes this screen and returns to the
		// previous one in the task.
		switch (item.getItemId()) {
			case android.R.id.home:
				Log.i("ActionBar", "Atrás!");
				finish();
				return true;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Holds pages and tab labels in two lists that addFragment keeps at equal length, so index i
	 * pairs a fragment with its title.
	 */
	class TabAdapter extends FragmentPagerAdapter {

		private final List<Fragment> fragments = new ArrayList<>();
		private final List<String> titles = new ArrayList<>();

		public TabAdapter(FragmentManager fm) {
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
			// The page count comes from fragments; titles has the same size, so getPageTitle never
			// runs past its end.
			return fragments.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return titles.get(position);
		}
	}

}
