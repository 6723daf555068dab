/*
 * Hosts the first home routine as three swipeable tabs, beginner, intermediate and advanced, each
 * a fragment in a ViewPager linked to a TabLayout. onCreate sets up the toolbar with an up arrow,
 * fills the pager adapter, then links the tabs to it. The options menu offers sharing, store
 * links, an info dialog and back navigation.
 */
package com.veldanex.womengym.Rutinas.Casa.Rutina1;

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

public class Rutina1CasaActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    String beginnerTitle;
    String intermediateTitle;
    String advancedTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar() returns the toolbar only because setSupportActionBar ran on the
        // line before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        viewPager = findViewById(R.id.pager);
        // The adapter is set here before setupWithViewPager below, so the tabs are built from its
        // three page titles.
        setupViewPager(viewPager);

        tabLayout = findViewById(R.id.tabs);
        // parseColor takes the #RRGGBB form and throws IllegalArgumentException on a malformed
        // string.
        tabLayout.setBackgroundColor(Color.parseColor("#6b226b"));
        tabLayout.setupWithViewPager(viewPager);

    }

    /**
     * Insertion order fixes tab positions: 0 beginner, 1 intermediate, 2 advanced. Each title is
     * also stored in its field by the assignment inside the call.
     */
    private void setupViewPager(ViewPager viewPager) {
        SectionsPagerAdapter adapter = new SectionsPagerAdapter(getSupportFragmentManager());


        adapter.addFragment(new BeginnerFragment(), beginnerTitle = getResources().getString(R.string.beginner));
        adapter.addFragment(new IntermediateFragment(), intermediateTitle = getResources().getString(R.string.intermedium));
        adapter.addFragment(new AdvancedFragment(), advancedTitle = getResources().getString(R.string.advanced));
        viewPager.setAdapter(adapter);
    }

    /**
     * addFragment keeps the two lists index-aligned, so page N shows fragments[N] under titles[N].
     * getCount returns the fragment list size, 3 here.
     */
    class SectionsPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * The pager asks for a position only when the fragment manager has no fragment for it yet;
         * afterwards FragmentPagerAdapter reuses the existing one.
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
            return titles.get(position);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_info, menu);
        return true;
    }


    /**
     * Ids are tested one by one, and only share and home return true directly. Other apps, gold
     * version and info fall through to the switch, whose default passes the item to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.womengym");
            sendIntent.setType("text/plain");
            // A chooser is shown so the user picks the receiving app each time.
            startActivity(Intent.createChooser(sendIntent, "Share with"));
            return true;
        }
        if (item.getItemId() == R.id.otrasapps) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://play.google.com/store/apps/dev?id=1000000000000000000"));
            startActivity(intent);
        }
        if (item.getItemId() == R.id.action_versiongold) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.womengympro"));
            startActivity(intent);
        }

        if (item.getItemId() == R.id.action_info) {

            // Inflated with a null parent, so layout params on the XML root are not applied.
            View inflater = ((LayoutInflater) getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.inflater_item, null);
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setView(inflater)
                    .setIcon(R.drawable.logo)
                    .setTitle(R.string.rutina_1_home)
                    .setMessage(R.string.info_rutina1_home);
            AlertDialog alertDialog = alert.create();
            alertDialog.show();
        }

        switch (item.getItemId()) {
            // The up arrow enabled in onCreate arrives with this id, and finishing the activity
            // returns to the previous screen.
            case android.R.id.home:
                Log.i("ActionBar", "Atrás!");
                this.finish();
                return true;
            default:

                return super.onOptionsItemSelected(item);
        }

    }
}
