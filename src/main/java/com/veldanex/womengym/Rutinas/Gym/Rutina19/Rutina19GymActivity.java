/*
 * Shows four week pages for one gym routine as tabs under a toolbar whose menu offers sharing,
 * store links, an info dialog and Up navigation. onCreate builds the pager adapter first, then
 * attaches the TabLayout, which creates one tab per page, and finally sets an icon on each tab by
 * index. TabPagerAdapter keeps fragments and titles in the order addFragment is called, so that
 * order fixes tab order, tab titles and which entry of dayImages each tab gets.
 */
package com.veldanex.womengym.Rutinas.Gym.Rutina19;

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

public class Rutina19GymActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Entry i is the icon for tab i; four entries for four pages.
     */
    private int[] dayImages = new int[]{
            R.drawable.dia1, R.drawable.dia2, R.drawable.dia3, R.drawable.dia4,
    };

    /**
     * Filled from string resources in setupViewPager, one per page.
     */
    String week1Title;
    String week2Title;
    String week3Title;
    String week4Title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tabs);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        viewPager = (ViewPager) findViewById(R.id.pager);
        // The adapter must be set before setupWithViewPager, which builds tabs from its page count
        // and titles.
        setupViewPager(viewPager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setBackgroundColor(Color.parseColor("#6b226b"));
        tabLayout.setupWithViewPager(viewPager);
        // Runs after the tabs exist, otherwise getTabAt would return null.
        setupTabIcons();
    }

    private void setupViewPager(ViewPager viewPager) {
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());

        week1Title = getResources().getString(R.string.semanauno);
        // Weeks 1 and 3 use the RutinaTreinta fragments and weeks 2 and 4 the Rutina19 fragments.
        adapter.addFragment(new RutinaTreintaFragment(), week1Title);

        week2Title = getResources().getString(R.string.semanados);
        adapter.addFragment(new Rutina19Fragment(), week2Title);

        week3Title = getResources().getString(R.string.semanatres);
        adapter.addFragment(new RutinaTreintaFragment2(), week3Title);

        week4Title = getResources().getString(R.string.semanacuatro);
        adapter.addFragment(new Rutina19Fragment2(), week4Title);

        viewPager.setAdapter(adapter);
    }

    private void setupTabIcons() {
        // getTabAt returns null past the last tab, so adding or removing a page needs these four
        // calls and dayImages changed with it.
        tabLayout.getTabAt(0).setIcon(dayImages[0]);
        tabLayout.getTabAt(1).setIcon(dayImages[1]);
        tabLayout.getTabAt(2).setIcon(dayImages[2]);
        tabLayout.getTabAt(3).setIcon(dayImages[3]);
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
        if (item.getItemId() == R.id.action_share) {
            // Sends plain text through a chooser and consumes the event by returning true.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.womengym");
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Share with"));
            return true;
        }

        // This branch and the two below do not return, so control falls through to the switch,
        // which has no case for these ids, and on to super.onOptionsItemSelected.
        if (item.getItemId() == R.id.otrasapps) {
            Intent go = new Intent(Intent.ACTION_VIEW);
            go.setData(Uri.parse("http://play.google.com/store/apps/dev?id=0000000000000000000"));
            startActivity(go);
        }
        if (item.getItemId() == R.id.action_versiongold) {
            Intent goo = new Intent(Intent.ACTION_VIEW);
            goo.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.womengympro"));
            startActivity(goo);
        }
        if (item.getItemId() == R.id.action_info) {

            LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent; the dialog becomes the view's container through setView.
            View view = inflater.inflate(R.layout.inflater_item, null);

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

            // The dialog shows the inflated view together with the routine title and info message.
            alertDialogBuilder.setView(view).setIcon(R.drawable.logo).setTitle(R.string.rutina_19_gym).setMessage(R.string.info_rutina19_gym);

            alertDialogBuilder.create().show();
        }

        switch (item.getItemId()) {
            case android.R.id.home:
                // Respond to the action bar's Up/Home button
                Log.i("ActionBar", "Atrás!");
                // Closes this activity so the previous screen in the back stack returns.
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    class TabPagerAdapter extends FragmentPagerAdapter {

        /**
         * fragments and titles are parallel lists that only addFragment appends to. This keeps
         * their sizes equal, so getPageTitle(position) is valid for every position below getCount().
         */
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance passed to addFragment; FragmentPagerAdapter calls this only
            // when it has no fragment yet for that position.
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
            // Matches position to the title added with the same fragment.
            return titles.get(position);
        }
    }
}
