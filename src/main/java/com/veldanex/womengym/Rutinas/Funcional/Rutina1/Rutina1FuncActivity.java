/*
 * Screen for the first functional routine: a toolbar with up navigation and a menu above a
 * ViewPager. The ViewPager has three tabs: beginner, intermediate and advanced, in that order. The
 * tabs hold ExercisesFragment, Routine1Tab2Fragment and Routine1Tab3Fragment, titled from string
 * resources. setupViewPager must run before tabs.setupWithViewPager, because the TabLayout builds
 * its tabs from the pager's adapter and page titles. The options menu shares a store link, opens
 * store pages, shows an info dialog about this routine, and finishes the activity on the up arrow.
 */
package com.veldanex.womengym.Rutinas.Funcional.Rutina1;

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

public class Rutina1FuncActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private ViewPager pager;
    private TabLayout tabs;
    String beginnerTitle;
    String intermediateTitle;
    String advancedTitle;


    /**
     * Fragments and titles are added in pairs, so the tab at position i shows the i-th fragment
     * under the i-th title. The call order here is the tab order.
     */
    private void setupViewPager(ViewPager pager) {
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());

        beginnerTitle = getResources().getString(R.string.beginner);

        adapter.addFragment(new ExercisesFragment(), beginnerTitle);

        intermediateTitle = getResources().getString(R.string.intermedium);

        adapter.addFragment(new Routine1Tab2Fragment(), intermediateTitle);

        advancedTitle = getResources().getString(R.string.advanced);

        adapter.addFragment(new Routine1Tab3Fragment(), advancedTitle);

        pager.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just run, so getSupportActionBar returns the toolbar's action
        // bar, and enabling home-as-up shows the arrow handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        pager = (ViewPager) findViewById(R.id.pager);
        setupViewPager(pager);

        tabs = (TabLayout) findViewById(R.id.tabs);

        tabs.setBackgroundColor(Color.parseColor("#6b226b"));
        // Relies on the adapter that setupViewPager set. Each tab label comes from getPageTitle at
        // the same position.
        tabs.setupWithViewPager(pager);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.main_info, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.gymapp");
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Share with"));
            return true;

        }
        if (item.getItemId() == R.id.otrasapps) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://play.google.com/store/apps/dev?id=0000000000000000000"));
            startActivity(intent);
        }

        if (item.getItemId() == R.id.action_versiongold) {

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.gymapppro"));
            startActivity(intent);

        }

        if (item.getItemId() == R.id.action_info) {

            // The layout is inflated with a null parent, so layout params on the root of
            // inflater_item are not applied.
            View dialoglayout = ((LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.inflater_item, null);

            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setView(dialoglayout)
                    .setIcon(R.drawable.logo)
                    .setTitle(R.string.rutina_1_func)
                    .setMessage(R.string.info_rutina1_func);


            dialog.create().show();
        }

        switch (item.getItemId()) {

            // android.R.id.home is the up arrow enabled in onCreate; finish closes this screen and
            // returns to whatever started it.
            case android.R.id.home:
                Log.i("ActionBar", "Atrás!");
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    /**
     * Keeps parallel fragment and title lists that getCount, getItem and getPageTitle all index by
     * the same position. Adding only through addFragment keeps the two lists the same length.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }
    }
}
