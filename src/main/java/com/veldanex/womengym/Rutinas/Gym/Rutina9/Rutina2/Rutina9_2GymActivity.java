package com.veldanex.womengym.Rutinas.Gym.Rutina9.Rutina2;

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

/**
 * Actividad con las pestañas de los días de la rutina 9, variante 2. The app holds the pages of
 * days 1 and 3 only (their done flags are M_R9R2Frag1 and M_R9R2Frag3), so there are two tabs.
 */
public class Rutina9_2GymActivity extends AppCompatActivity {
    String tabTitle1, tabTitle3;

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private Toolbar toolbar;
    /**
     * There is one tab icon per page, in page order: the icons of days 1 and 3.
     */
    private int[] dayImages = {
            R.drawable.dia1,
            R.drawable.dia3,
    };
    private LayoutInflater layoutInflater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Initializing the ViewPager
        viewPager = (ViewPager) findViewById(R.id.pager);
        // The pager needs its adapter before setupWithViewPager, which creates one tab per page
        // from it.
        setupViewPager(viewPager);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // The tab bar colour is set in code as a hex string, which parseColor accepts as #RRGGBB.
        tabLayout.setBackgroundColor(Color.parseColor("#6b226b"));
        tabLayout.setupWithViewPager(viewPager);
        // This has to run after setupWithViewPager, because getTabAt returns null for tabs that do
        // not exist yet.
        setupTabs();
    }

    /**
     * Keeps pages and titles in two parallel lists. Both lists are only filled together by
     * addFragment, so index i of each belongs to the same page.
     */
    class TabsPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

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

        /**
         * With a null title the tabs show no text, only the icons set in setupTabs.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }
    }

    /**
     * Agregando los tabs a la vista.
     */
    private void setupViewPager(ViewPager viewPager) {
        TabsPagerAdapter adapter = new TabsPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new LegsAbsRoutineFragment(),
                tabTitle1 = getResources().getString(R.string.app_name));
        adapter.addFragment(new ChestRoutineFragment(),
                tabTitle3 = getResources().getString(R.string.app_name));
        viewPager.setAdapter(adapter);
    }

    /**
     * Agregando las imagenes de los tabs.
     */
    private void setupTabs() {
        tabLayout.getTabAt(0).setIcon(dayImages[0]);
        tabLayout.getTabAt(1).setIcon(dayImages[1]);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_info, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Only share and home return true at once. The other branches fall through to the home
        // check and then to super.
        if (id == R.id.action_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.fitnessapp");
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Share with"));
            return true;
        }

        if (id == R.id.otrasapps) {
            Intent android = new Intent(Intent.ACTION_VIEW);
            android.setData(Uri.parse("http://play.google.com/store/apps/dev?id=0000000000000000000"));
            startActivity(android);
        }

        if (id == R.id.action_versiongold) {
            Intent gold = new Intent(Intent.ACTION_VIEW);
            gold.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.fitnessapppro"));
            startActivity(gold);
        }

        if (id == R.id.action_info) {
            // Este inflater es el que va a tomar el layout personalizado.
            layoutInflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Enlazamos la Interfaz de usuario con el codigo.
            View layout = layoutInflater.inflate(R.layout.inflater_item, null);
            AlertDialog.Builder alerta = new AlertDialog.Builder(this);
            //Con setView() le indicamos que el layout que queremos mostrar será el que obtuvo el inflater.
            alerta.setView(layout)
                    .setIcon(R.drawable.logo)
                    .setTitle(R.string.rutina_9_gym)
                    .setMessage(R.string.info_rutina9_gym);

            AlertDialog alertDialog = alerta.create();
            //Se muestra el dialogo
            alertDialog.show();
        }

        // The Up arrow enabled in onCreate closes this screen.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                Log.i("ActionBar", "Atrás!");
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
