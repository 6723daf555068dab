/*
 * Hosts one routine as five swipeable day tabs under an image header. onCreate sets the toolbar as
 * the action bar with an up arrow and fills the ViewPager through setupViewPager. It then links
 * the TabLayout to the pager and gives each tab a day icon. The options menu offers sharing, store
 * links and an info dialog, and the up arrow closes the activity.
 */
package com.veldanex.womengym.Rutinas.Gym.Rutina12;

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
import android.widget.ImageView;

import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

public class Rutina12GymActivity extends AppCompatActivity {
    String routineTitle1;
    String routineTitle2;
    String routineTitle3;
    String routineTitle4;
    String routineTitle5;
    /**
     * One icon per tab; the five entries match the five fragments added in setupViewPager, index
     * for index.
     */
    private int[] dayImages = {R.drawable.dia1, R.drawable.dia2, R.drawable.dia3, R.drawable.dia4,
            R.drawable.dia5};

    private Toolbar toolbar;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs_scrool);

        ImageView imageView = (ImageView) findViewById(R.id.image_paralax);
        imageView.setImageResource(R.drawable.rutina8_gym_w);

        toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was just called.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        viewPager = (ViewPager) findViewById(R.id.pager);
        // The pager needs its adapter before setupWithViewPager, which creates one tab per page
        // and takes each tab's text from getPageTitle.
        setupViewPager(viewPager);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setBackgroundColor(Color.parseColor("#6b226b"));
        tabLayout.setupWithViewPager(viewPager);
        // Scrollable mode keeps the five tabs at their natural width and lets them scroll instead
        // of squeezing them to fit.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Has to follow setupWithViewPager, because before that the tabs do not exist and getTabAt
        // returns null.
        setupTabIcons();

    }

    private void setupViewPager(ViewPager viewPager) {
        TabsPagerAdapter adapter = new TabsPagerAdapter(getSupportFragmentManager());
        // Each title is read from resources, kept in its field and passed to addFragment in the
        // same call; the order of these calls fixes the tab order.
        adapter.addFragment(new RoutineFragment1(), routineTitle1 = getResources().getString(R.string.rutina1));
        adapter.addFragment(new RoutineFragment2(), routineTitle2 = getResources().getString(R.string.rutina2));
        adapter.addFragment(new Rutina12Part3Fragment(), routineTitle3 = getResources().getString(R.string.rutina3));
        adapter.addFragment(new Rutina12Part4Fragment(), routineTitle4 = getResources().getString(R.string.rutina4));
        adapter.addFragment(new Rutina12Part5Fragment(), routineTitle5 = getResources().getString(R.string.rutina5));
        viewPager.setAdapter(adapter);

    }

    /**
     * Pages are built up front and held in two parallel lists. addFragment always adds to both
     * together, so one position indexes a fragment and its title alike.
     */
    class TabsPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when its FragmentManager holds no fragment for
            // that position yet; otherwise it reattaches the existing one and the stored instance
            // goes unused.
            return fragments.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public int getCount() {
            return (fragments.size());
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return (titles.get(position));
        }
    }

    private void setupTabIcons() {

        // getTabAt(4) needs at least five pages; with fewer it returns null and setIcon throws.
        tabLayout.getTabAt(0).setIcon(dayImages[0]);
        tabLayout.getTabAt(1).setIcon(dayImages[1]);
        tabLayout.getTabAt(2).setIcon(dayImages[2]);
        tabLayout.getTabAt(3).setIcon(dayImages[3]);
        tabLayout.getTabAt(4).setIcon(dayImages[4]);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuinflater = getMenuInflater();
        menuinflater.inflate(R.menu.main_info, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int iditem = item.getItemId();

        // Only sharing returns early. The other ids fall through this if-chain to the switch,
        // whose default hands them to the superclass.
        if (iditem == R.id.action_share) {
            Intent sendInt = new Intent(android.content.Intent.ACTION_SEND);
            sendInt.setType("text/plain");
            // The chooser lets the user pick which app receives the plain-text store link.
            sendInt.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.fitness");
            startActivity(Intent.createChooser(sendInt, "Share with"));
            return true;

        }
        if (iditem == R.id.otrasapps) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            // This branch and the next one both open a store page through ACTION_VIEW.
            i.setData(Uri.parse("http://play.google.com/store/apps/dev?id=0000000000000000000"));
            startActivity(i);
        }

        if (iditem == R.id.action_versiongold) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.fitness"));
            startActivity(i);
        }

        if (iditem == R.id.action_info) {

            LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            //get the view to set it on the dialog
            View alertLayout = inflater.inflate(R.layout.inflater_item, null);
            //builder di alert dialog
            AlertDialog.Builder alert = new AlertDialog.Builder(this);

            // The custom layout was inflated without a parent; the dialog gives it a container and
            // shows it with the icon, title and message set here.
            alert.setView(alertLayout);
            alert.setIcon(R.drawable.logo);
            alert.setTitle(R.string.rutina_12_gym);
            alert.setMessage(R.string.info_rutina12_gym);

            AlertDialog alert2 = alert.create();
            alert2.show();
        }

        // The up arrow arrives as android.R.id.home because setDisplayHomeAsUpEnabled was turned
        // on in onCreate, and finishing returns to the previous screen.
        switch (item.getItemId())
        {
            case android.R.id.home:
                Log.i("ActionBar", "Atrás!");
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);


        }
    }
}
