/*
 * Shows one diet plan as seven swipeable tabs with a toolbar. setupViewPager fills a TabsAdapter
 * with one fragment per tab, and setupWithViewPager then creates the tabs from the adapter's
 * titles. Because of that, the adapter must be set on the pager before the TabLayout is linked to
 * it. The options menu works the same way as in DietasActivity: share, two store links and an up
 * arrow that finishes the screen.
 */
package com.veldanex.womengym.Nutricion.Dietas.caloriasActivityA;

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

public class CaloriasActivityA extends AppCompatActivity {

    private Toolbar toolbar;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * Each title field is set as a side effect while its tab is added in setupViewPager. The tab
     * strip itself reads the titles from TabsAdapter.
     */
    String mondayTitle;
    String tuesdayTitle;
    String wednesdayTitle;
    String thursdayTitle;
    String fridayTitle;
    String saturdayTitle;
    String sundayTitle;

    /**
     * The order of the addFragment calls sets the tab order: index 0 is the first tab, and there
     * are seven tabs in all.
     */
    private void setupViewPager(ViewPager viewPager) {
        TabsAdapter adapter = new TabsAdapter(getSupportFragmentManager());

        adapter.addFragment(new MondayFragment(), mondayTitle = getResources().getString(R.string.lunes));
        adapter.addFragment(new TuesdayFragment(), tuesdayTitle = getResources().getString(R.string.martes));
        adapter.addFragment(new WednesdayFragment(), wednesdayTitle = getResources().getString(R.string.miercoles));
        adapter.addFragment(new ThursdayFragment(), thursdayTitle = getResources().getString(R.string.jueves));
        adapter.addFragment(new FridayFragment(), fridayTitle = getResources().getString(R.string.viernes));
        // The sixth tab carries the sabado title but holds a CaloriasInfoFragment.
        adapter.addFragment(new CaloriasInfoFragment(), saturdayTitle = getResources().getString(R.string.sabado));
        adapter.addFragment(new SundayFragment(), sundayTitle = getResources().getString(R.string.domingo));
        viewPager.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enfocado);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        viewPager = (ViewPager) findViewById(R.id.pager);
        // Runs before the TabLayout is linked, so the pager already has an adapter and titles when
        // the tabs are built.
        setupViewPager(viewPager);


        tabLayout= (TabLayout) findViewById(R.id.tabs);
        // Scrollable mode lets all seven tabs keep their width instead of being squeezed to fit
        // the screen.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // parseColor accepts the #RRGGBB form and throws for a badly formed string.
        tabLayout.setBackgroundColor(Color.parseColor("#6b226b"));
        tabLayout.setupWithViewPager(viewPager);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Sharing returns at once. The store-link branches fall through to the switch and then to
        // super.
        if (id == R.id.action_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.fitness");
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent,"Share with"));
            return true;
        }

        if (id == R.id.action_versiongold) {
            String url = "https://play.google.com/store/apps/details?id=com.example.fitnesspro";
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        }

        if (id == R.id.otrasapps){
            String url = "http://play.google.com/store/apps/dev?id=0000000000000000000";
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        }

        switch (item.getItemId()){
            case android.R.id.home:
                Log.i("ActionBar", "Atrás!");
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }



    /**
     * Holds two parallel lists. addFragment appends to both, so index i is the same tab in each.
     * Adding to only one list would shift every later title onto the wrong page.
     */
    class TabsAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        // Constructor
        public TabsAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // Valid positions run from 0 to the size getCount() returns minus one.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // The page count comes from the fragment list, which stays equal in length to the
            // title list because addFragment appends to both together.
            return fragments.size();
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        /**
         * Tab title for the given position, from the PagerAdapter class.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            // Every position below getCount() has a title, because titles grows in step with
            // fragments.
            return titles.get(position);
        }
    }




}
