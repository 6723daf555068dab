/*
 * Hosts the three difficulty tabs of the second TRX routine. setupViewPager fills a TabsAdapter
 * with the beginner, intermediate and Rutina2Fragment pages, and onCreate links the tab strip to
 * that pager so the labels come from the adapter's titles. The options menu shares a fixed text
 * link, opens two web pages, shows an info dialog, or closes the screen from the Up arrow.
 */
package com.veldanex.womengym.Rutinas.Trx.Rutina2;

import android.annotation.SuppressLint;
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

public class Rutina2TrxActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Tab labels, assigned from string resources at the same time setupViewPager adds each page.
     */
    String beginnerTitle, intermediateTitle, advancedTitle;

    /**
     * The order of the addFragment calls fixes the tab positions: 0 is beginner, 1 is intermediate
     * and 2 is Rutina2Fragment. All three instances are created up front.
     */
    private void setupViewPager(ViewPager viewPager) {
        TabsAdapter adapter = new TabsAdapter(getSupportFragmentManager());
        adapter.addFragment(new BeginnerFragment(), beginnerTitle = getResources().getString(R.string.beginner));
        adapter.addFragment(new IntermediateFragment(), intermediateTitle = getResources().getString(R.string.intermedium));
        adapter.addFragment(new Rutina2Fragment(), advancedTitle = getResources().getString(R.string.advanced));
        viewPager.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar ran just above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        viewPager = findViewById(R.id.pager);
        // The pager needs its adapter before setupWithViewPager below, which builds one tab per
        // page from getPageTitle.
        setupViewPager(viewPager);

        tabLayout = findViewById(R.id.tabs);
        tabLayout.setBackgroundColor(Color.parseColor("#6b226b"));

        tabLayout.setupWithViewPager(viewPager);
    }

    //Mostrar menú fila app
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.main_info, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        //Botón compartir app
        if (item.getItemId() == R.id.action_share) {
            // ACTION_SEND with text/plain, wrapped in a chooser, lets the user pick any app that
            // accepts shared text.
            Intent intent2 = new Intent(Intent.ACTION_SEND);
            intent2.setType("text/plain");
            String message = "https://play.google.com/store/apps/details?id=YOUR_APP_ID";
            intent2.putExtra(Intent.EXTRA_TEXT, message);
            startActivity(Intent.createChooser(intent2, "Share with"));
            return true;
        }

        //Botón otras apps
        if (item.getItemId() == R.id.otrasapps) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID"));
            startActivity(intent);
        }

        //Botón versiongold
        if (item.getItemId() == R.id.action_versiongold) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=YOUR_PRO_APP_ID"));
            startActivity(intent);
        }

        if (item.getItemId() == R.id.action_info) {
            LayoutInflater inflater = (LayoutInflater) this.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent, so the layout's root parameters are not applied; the
            // builder then adds an icon, a title and the routine's info message.
            @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.inflater_item, null);

            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setView(view)
                    .setIcon(R.drawable.logo)
                    .setTitle(R.string.rutina_2_trx)
                    .setMessage(R.string.info_rutina2_trx);

            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }

        // The share branch returns early. The other-apps, gold-version and info branches do not,
        // so they also reach this switch, whose default returns the superclass result.
        switch(item.getItemId()) {
            case android.R.id.home:
                // android.R.id.home is the Up arrow enabled in onCreate; finishing the activity
                // returns to the previous screen.
                Log.i("ActionBar", "Atrás!");
                this.finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * fragments and titles are parallel lists. addFragment appends to both, so index i gives a
     * page and its label, and getCount follows the fragment list.
     */
    class TabsAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabsAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter only asks for positions that have no fragment attached yet;
            // this returns the instance stored at setup.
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
            // position must be below getCount, or titles.get throws.
            return titles.get(position);
        }
    }
}
