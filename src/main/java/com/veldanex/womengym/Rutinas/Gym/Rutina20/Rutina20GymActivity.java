/*
 * Shows one gym routine as four swipeable week pages with icon tabs, under a toolbar whose menu
 * offers sharing, store links, an info dialog and an up arrow. onCreate installs the toolbar,
 * fills the ViewPager through SectionsPagerAdapter, then links the TabLayout and sets icons. That
 * order matters because the tabs exist only after setupWithViewPager reads the adapter. Menu taps
 * are handled in onOptionsItemSelected.
 */
package com.veldanex.womengym.Rutinas.Gym.Rutina20;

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
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

public class Rutina20GymActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * Week titles are filled in as a side effect while setupViewPager adds the pages.
     */
    String semanaUno;
    String semanaDos;
    String semanaTres;
    String semanaCuatro;

    /**
     * One icon for each tab, in page order. The array length must match the number of pages added
     * in setupViewPager.
     */
    private int[] tabIcons = {
            R.drawable.dia1,
            R.drawable.dia2,
            R.drawable.dia3,
            R.drawable.dia4
    };

    private void setupViewPager(ViewPager viewPager) {
        Rutina20GymActivity.SectionsPagerAdapter adapter = new Rutina20GymActivity.SectionsPagerAdapter(getSupportFragmentManager());
        // Each call stores the week title in its field and also uses it as the page title. Pages
        // appear in the order they are added.
        adapter.addFragment(new Rutina20Fragment(), semanaUno = getResources().getString(R.string.semanauno));
        adapter.addFragment(new Rutina20Fragment2(), semanaDos = getResources().getString(R.string.semanados));
        adapter.addFragment(new Rutina20Fragment3(), semanaTres = getResources().getString(R.string.semanatres));
        adapter.addFragment(new RutinaTreintaFragment(), semanaCuatro = getResources().getString(R.string.semanacuatro));
        // The adapter is set before setupWithViewPager so that the TabLayout can build one tab per
        // page with these titles.
        viewPager.setAdapter(adapter);
    }

    private void setupTabIcons() {
        // getTabAt returns null for an index that has no tab, so this relies on exactly the four
        // pages added earlier. With fewer pages it throws NullPointerException.
        tabLayout.getTabAt(0).setIcon(tabIcons[0]);
        tabLayout.getTabAt(1).setIcon(tabIcons[1]);
        tabLayout.getTabAt(2).setIcon(tabIcons[2]);
        tabLayout.getTabAt(3).setIcon(tabIcons[3]);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Shows the up arrow, whose tap reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        viewPager = (ViewPager) findViewById(R.id.pager);
        setupViewPager(viewPager);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setBackgroundColor(Color.parseColor("#6b226b"));
        tabLayout.setupWithViewPager(viewPager);
        // Must come after setupWithViewPager, which creates the tabs that receive the icons.
        setupTabIcons();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.main_info, menu);
        // Returning true makes the inflated menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Wraps a plain-text store link in a chooser, so the user picks the app to share through.
        if (id == R.id.action_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=YOUR_APP_ID");
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Share with"));
            return true;
        }
        // This branch and the next start a view intent for a web address but do not return, so
        // control continues to the switch and the superclass call.
        if (id == R.id.otrasapps){
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID"));
            startActivity(browserIntent);
        }
        if (id == R.id.action_versiongold){
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=YOUR_PRO_APP_ID"));
            startActivity(browserIntent);
        }
        // Builds a dialog from a custom layout with the routine's title and info text. Like the
        // link branches, it does not return early.
        if (id == R.id.action_info){

            LayoutInflater factory = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View textEntryView = factory.inflate(R.layout.inflater_item, null);
            AlertDialog.Builder alert = new AlertDialog.Builder(Rutina20GymActivity.this);
            alert.setView(textEntryView)
                    .setIcon(R.drawable.logo)
                    .setTitle(R.string.rutina_20_gym)
                    .setMessage(R.string.info_rutina20_gym);
            alert.create().show();
        }
        // The up arrow closes this activity, returning to the screen below it in the back stack.
        switch (item.getItemId()) {
            case android.R.id.home:
                Log.i("ActionBar", "Atrás!");
                finish();
                return true;
        }
        // Items not consumed above, including the link and info items, fall through to the default
        // handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Keeps pages and titles in two parallel lists that addFragment extends together, so index i
     * of each list describes the same page.
     */
    class SectionsPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public SectionsPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when it holds no fragment for the position yet.
            // After recreation, existing fragments may be reused instead of these instances.
            return fragments.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public int getCount() {
            // The count comes from the fragment list, which addFragment keeps the same length as
            // titles.
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Relies on titles having an entry for every fragment index.
            return titles.get(position);
        }
    }


}
