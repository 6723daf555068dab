/*
 * Hosts one training routine as four swipeable day tabs. onCreate sets the toolbar as the action
 * bar with an up button, fills a ViewPager with one fragment per day through TabsAdapter, links
 * the TabLayout to the pager, and then puts an icon on each tab. These steps run in a fixed order,
 * because the tabs are created from the pager's pages and the icons are set on those tabs. The
 * options menu offers sharing a store link, opening store pages, an info dialog about the routine,
 * and going back.
 */
package com.veldanex.womengym.Rutinas.Gym.Rutina6;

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
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

public class Rutina6GymActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * One icon per tab, read by index in setupTabIcons. Its four entries match the four fragments
     * added in setupViewPager.
     */
    private int[] tabIcons = {
            R.drawable.dia1,
            R.drawable.dia2,
            R.drawable.dia3,
            R.drawable.dia4
    };


    /**
     * Each title field is assigned inside setupViewPager, and all four receive the same app-name
     * string.
     */
    String tabTitle1;
    String tabTitle2;
    String tabTitle3;
    String tabTitle4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs);

        // Usamos la toolbar como ActionBar
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Must come before getSupportActionBar, which then returns the bar backed by this toolbar.
        setSupportActionBar(toolbar);

        // Mostramos el botón de atrás en la ActionBar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        viewPager = (ViewPager) findViewById(R.id.pager);
        // The pager gets its adapter before setupWithViewPager, which builds one tab per page of
        // that adapter.
        setupViewPager(viewPager);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setBackgroundColor(Color.parseColor("#6b226b"));
        tabLayout.setupWithViewPager(viewPager);

        // Runs after setupWithViewPager, because getTabAt only finds tabs once they exist; with
        // fewer than four pages, getTabAt would return null.
        setupTabIcons();
    }

    //Menu (Barra superior)
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.main_info, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Opción compartir contenido
        if (item.getItemId() == R.id.action_share) {
            // Shares a plain-text store link; createChooser asks the user to pick the receiving
            // app each time.
            Intent sendIntent = new Intent()
                    .setAction(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, ("https://play.google.com/store/apps/details?id=com.example.womengym"));
            startActivity(Intent.createChooser(sendIntent, "Share with"));

            return true;
        }

        // Opcion otras apps
        if (item.getItemId() == R.id.otrasapps) {
            // The store and info items do not return after handling, so control continues through
            // the later checks and ends at the superclass call.
            final Intent intent = new Intent(Intent.ACTION_VIEW)
                    .setData(Uri.parse("http://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID"));
            startActivity(intent);
        }


        if (item.getItemId() == R.id.action_versiongold) {
            final Intent intent = new Intent(Intent.ACTION_VIEW)
                    .setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.womengympro"));
            startActivity(intent);
        }


        // Opcion información
        if (item.getItemId() == R.id.action_info) {
            // The custom view is inflated with no parent and handed to the dialog, which also gets
            // an icon, the routine title and its info text.
            LayoutInflater layoutInflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.inflater_item, null);

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(view)
                    .setIcon(R.drawable.logo)
                    .setTitle(R.string.rutina_6_gym)
                    .setMessage(R.string.info_rutina6_gym);
            AlertDialog alert = builder.create();
            alert.show();


        }

        //Botón de atrás de la ActionBar
        switch (item.getItemId()) {
            // The up arrow enabled in onCreate arrives as android.R.id.home and finishes this
            // activity.
            case android.R.id.home:
                Log.i("ActionBar", "Atrás!");
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupViewPager(ViewPager viewPager) {
        TabsAdapter adapter = new TabsAdapter(getSupportFragmentManager());
        // All four titles are the app name, but getPageTitle returns null, so the tabs show only
        // the icons set in setupTabIcons.
        adapter.addFragment(new Rutina6Fragment1(), tabTitle1 = getResources().getString(R.string.app_name));
        adapter.addFragment(new Rutina6Fragment2(), tabTitle2 = getResources().getString(R.string.app_name));
        adapter.addFragment(new Routine6Fragment3(), tabTitle3 = getResources().getString(R.string.app_name));
        adapter.addFragment(new Routine6Fragment4(), tabTitle4 = getResources().getString(R.string.app_name));
        viewPager.setAdapter(adapter);
    }

    private void setupTabIcons() {
        tabLayout.getTabAt(0).setIcon(tabIcons[0]);
        tabLayout.getTabAt(1).setIcon(tabIcons[1]);
        tabLayout.getTabAt(2).setIcon(tabIcons[2]);
        tabLayout.getTabAt(3).setIcon(tabIcons[3]);
    }


    /**
     * Pager adapter over two parallel lists filled by addFragment; a fragment and its title share
     * the same index.
     */
    class TabsAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<String>();

        public TabsAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position is a direct index into fragments, so it must stay below the count returned
            // by getCount().
            return fragments.get(position);
        }

        /**
         * Appends to the end of both lists, so the order of the calls sets the order of the tabs.
         */
        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public int getCount() {
            // The page count is the number of fragments added, which is four here.
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }
    }
}
