/*
 * Hosts a TRX routine as three swipeable tabs plus an options menu. onCreate installs the toolbar
 * with an up button, fills the ViewPager through SectionsPagerAdapter, then links the TabLayout so
 * each tab takes its label from that adapter. onOptionsItemSelected handles sharing, store links,
 * an info dialog and the up button.
 */
package com.veldanex.womengym.Rutinas.Trx.Rutina1;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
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

public class Rutina1TrxActivity extends AppCompatActivity {
    /**
     * These three titles are filled in as a side effect of setupViewPager; nothing else in the
     * class reads them.
     */
    String beginnerTitle;
    String intermediateTitle;
    String advancedTitle;
    private Toolbar toolbar;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * Pages appear in the order they are added: position 0 is BeginnerFragment, 1 is
     * IntermediateFragment and 2 is TrxRoutine1Fragment, each titled from a string resource.
     */
    private void setupViewPager(ViewPager viewPager) {
        SectionsPagerAdapter adapter = new SectionsPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new BeginnerFragment(), beginnerTitle = getResources().getString(R.string.beginner));
        adapter.addFragment(new IntermediateFragment(), intermediateTitle = getResources().getString(R.string.intermedium));
        adapter.addFragment(new TrxRoutine1Fragment(), advancedTitle = getResources().getString(R.string.advanced));
        viewPager.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Shows the up arrow, whose press arrives as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        viewPager = (ViewPager) findViewById(R.id.pager);
        setupViewPager(viewPager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setBackgroundColor(Color.parseColor("#6b226b"));

        // Runs after setupViewPager, so the adapter already holds all three pages when TabLayout
        // builds tabs from getCount and getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_info, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only this branch returns directly; the other menu branches fall through to the switch
        // and then to the super call.
        if (item.getItemId() == R.id.action_share) {

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.womengym");
            // The chooser lets the user choose which app receives the shared text.
            startActivity(Intent.createChooser(shareIntent, "Share with"));

            return true;
        }
        if (item.getItemId() == R.id.otrasapps) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("http://play.google.com/store/apps/dev?id=DEVELOPER_ID"));
            startActivity(i);
        }
        if (item.getItemId() == R.id.action_versiongold) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.womengympro"));
            startActivity(i);
        }
        if (item.getItemId() == R.id.action_info) {
            // The dialog combines an inflated layout with icon, title and message resources.
            LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.inflater_item, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(layout).setIcon(R.drawable.logo).setTitle(R.string.rutina_1_trx).setMessage(R.string.info_rutina1_trx);
            builder.create().show();
        }
        // Up finishes this activity and returns to the one beneath it.
        switch (item.getItemId()) {
            case android.R.id.home:
                String TAG = "ActionBar";
                Log.i(TAG, "Atr\u00e1s!");
                finish();

                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Keeps fragments and titles as parallel lists; addFragment appends to both, so title i labels
     * fragment i. All pages are added before setAdapter, and notifyDataSetChanged is never called
     * afterwards.
     */
    class SectionsPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Throws IndexOutOfBoundsException for a position outside 0 to getCount()-1.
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
            // Like getItem, this throws IndexOutOfBoundsException for a position outside the list.
            return titles.get(position);
        }
    }
}
