/*
 * Hosts the third calisthenics routine as three swipeable tabs: beginner, intermediate, and the
 * Routine3Fragment level titled advanced. onCreate installs the toolbar with an up arrow, fills
 * the ViewPager through SectionsPagerAdapter, and only then links the TabLayout, so the tabs are
 * built from the adapter's titles. The options menu handles sharing, opening store pages, an info
 * dialog and going back.
 */
package com.veldanex.womengym.Rutinas.Calistenia.Rutina3;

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

public class Rutina3CalisteniaActivity extends AppCompatActivity {
    /**
     * Filled as a side effect of setupViewPager from localized strings.
     */
    String beginnerTitle;
    String intermediateTitle;
    String advancedTitle;
    private Toolbar toolbar;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * The order of the addFragment calls is the tab order: position 0 is beginner, 1 intermediate,
     * 2 advanced.
     */
    private void setupViewPager(ViewPager viewPager) {
        Rutina3CalisteniaActivity.SectionsPagerAdapter adapter = new Rutina3CalisteniaActivity.SectionsPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new BeginnerFragment(), beginnerTitle = getResources().getString(R.string.beginner));
        adapter.addFragment(new IntermediateFragment(), intermediateTitle = getResources().getString(R.string.intermedium));
        adapter.addFragment(new Routine3Fragment(), advancedTitle = getResources().getString(R.string.advanced));

        viewPager.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs);


        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Non-null here because the toolbar was installed as the action bar on the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        viewPager = (ViewPager) findViewById(R.id.pager);
        setupViewPager(viewPager);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // The tab bar color is parsed from a fixed hex string each time the activity is created.
        tabLayout.setBackgroundColor(Color.parseColor("#6b226b"));
        // Must follow setupViewPager; the tabs are created from the adapter's count and page
        // titles at this point.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_info, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {

            case R.id.action_share:
                // ACTION_SEND with text/plain through a chooser lets the user pick any app that
                // accepts shared text.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.womengym");
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share with"));
                return true;
            case R.id.otrasapps:
                Intent browserIntentOtras =
                        new Intent(Intent.ACTION_VIEW,  Uri.parse("http://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID"));
                startActivity(browserIntentOtras);

        }

        // Separate if checks rather than switch cases; for any given id at most one of them
        // matches.
        if (item.getItemId() == R.id.action_versiongold) {
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.womengympro"));

            startActivity(intent);
        }
        if (item.getItemId() == R.id.action_info) {
            LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent, so the root's layout params are not applied; the view
            // becomes the dialog's custom content.
            View layout = inflater.inflate(R.layout.inflater_item, null);

            // Built with the activity rather than the application context, because a dialog needs
            // an activity window.
            AlertDialog.Builder builder = new AlertDialog.Builder(Rutina3CalisteniaActivity.this);


            builder
                    .setView(layout)
                    .setIcon(R.drawable.logo)
                    .setTitle(R.string.rutina_3_calistenia)
                    .setMessage(R.string.info_rutina3_calistenia);

            builder.create().show();
        }

        switch (item.getItemId()) {
            // The toolbar's up arrow arrives as android.R.id.home and closes this screen.
            case android.R.id.home:
                Log.i("ActionBar", "Atrás!");
                finish();
                return true;
        }

        // Ids not consumed above fall through to the default handling.
        return super.onOptionsItemSelected(item);

    }

    /**
     * Keeps fragments and titles in two parallel lists. addFragment appends to both, so index i in
     * one always matches index i in the other.
     */
    class SectionsPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // No bounds check of its own; the pager requests only positions below getCount.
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
