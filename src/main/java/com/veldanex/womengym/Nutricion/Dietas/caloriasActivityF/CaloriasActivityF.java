/*
 * Shows a week of daily calorie pages as swipeable tabs. onCreate sets up the toolbar, fills a
 * pager adapter with one fragment per day, then binds the tab strip to that pager so each tab
 * takes its label from the adapter. The options menu can share a text link, open two store pages
 * through view intents, or close the screen from the up arrow. The inner adapter keeps fragments
 * and titles in two parallel lists that must stay the same length and order.
 */
package com.veldanex.womengym.Nutricion.Dietas.caloriasActivityF;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

public class CaloriasActivityF extends AppCompatActivity {

    private ViewPager viewPager;
    private Toolbar toolbar;
    private TabLayout tabLayout;
    /**
     * Localized day names, Monday through Sunday, each assigned as a side effect of its
     * addFragment call in setupViewPager.
     */
    String mondayTitle;
    String tuesdayTitle;
    String wednesdayTitle;
    String thursdayTitle;
    String fridayTitle;
    String saturdayTitle;
    String sundayTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Inicializo el layout
        setContentView(R.layout.activity_enfocado);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar ran just before;
        // the up arrow it enables reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        viewPager = (ViewPager) findViewById(R.id.pager);
        // The adapter must be set before setupWithViewPager below, so the tabs are built from its
        // seven page titles.
        setupViewPager(viewPager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setBackgroundColor(Color.rgb(107, 34, 107));
        tabLayout.setupWithViewPager(viewPager);

    }

    /**
     * The order of these calls is the tab order, so Monday is position 0 and Sunday position 6.
     */
    private void setupViewPager(ViewPager viewPager) {
        DaysPagerAdapter adapter = new DaysPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new MondayCaloriesFragment(),mondayTitle = getResources().getString(R.string.lunes));
        adapter.addFragment(new TuesdayCaloriesFragment(),tuesdayTitle = getResources().getString(R.string.martes));
        adapter.addFragment(new WednesdayCaloriesFragment(),wednesdayTitle = getResources().getString(R.string.miercoles));
        adapter.addFragment(new ThursdayCaloriesFragment(),thursdayTitle = getResources().getString(R.string.jueves));
        adapter.addFragment(new FridayCaloriesFragment(),fridayTitle = getResources().getString(R.string.viernes));
        adapter.addFragment(new SaturdayCaloriesFragment(),saturdayTitle = getResources().getString(R.string.sabado));
        adapter.addFragment(new SundayCaloriesFragment(),sundayTitle = getResources().getString(R.string.domingo));
        viewPager.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        if (id == R.id.action_share) {

            String SharingBody = "https://play.google.com/store/apps/details?id=com.example.womengym";
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, SharingBody);
            startActivity(Intent.createChooser(sharingIntent, "Share with"));
            return true;
        }
        // These two branches start a view intent but do not return, so control goes on to the home
        // check and then to the superclass handler.
        if (id == R.id.action_versiongold) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.womengympro"));
            startActivity(intent);
        }
        if (id == R.id.otrasapps){
            Intent intent=new Intent(android.content.Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://play.google.com/store/apps/dev?id=0000000000000000000"));
            startActivity(intent);
        }
        // Finishing the activity returns to whichever screen started it.
        switch (item.getItemId()) {
            case android.R.id.home:
                Log.i("ActionBar", "Atrás!");
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fragments and titles share an index, so pages must be added through addFragment; getItem and
     * getPageTitle throw IndexOutOfBoundsException for a position outside 0 to getCount() minus 1.
     */
    class DaysPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public DaysPagerAdapter (FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance built in setupViewPager; FragmentPagerAdapter calls this only
            // when the fragment manager does not already hold the fragment for that position.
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
        public CharSequence getPageTitle(int position){
            return titles.get(position);
        }
    }
}
