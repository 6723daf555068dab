/*
 * Shows a supplement detail screen with a round header image, a toolbar with an up arrow and share
 * menu, and a pager of three text tabs. onCreate sets the layout and toolbar first. It then has
 * setupViewPager attach a TabPagerAdapter, and only then links the TabLayout, so the tab labels
 * come from the adapter's titles. Menu picks in onOptionsItemSelected become intents for sharing,
 * opening store pages, or finishing the activity.
 */
package com.veldanex.womengym.Nutricion.Suplementos.ZA_Suplemento;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import com.veldanex.womengym.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class SuplementoZAActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Filled only as a side effect of the addFragment calls in setupViewPager and null before that
     * runs.
     */
    String beneficiosTitle;
    String queEsTitle;
    String efectosSecundariosTitle;

    /**
     * Tab order follows the call order: ZAQueEsFragment at 0, ZABeneficiosFragment at 1 and
     * ZAEfectosSecundariosFragment at 2, giving a count of 3. All three are added before
     * setAdapter, so the pager's first count query already sees them.
     */
    private void setupViewPager(ViewPager viewPager) {
        SuplementoZAActivity.TabPagerAdapter adapter = new SuplementoZAActivity.TabPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new ZAQueEsFragment(), queEsTitle =getResources().getString(R.string.quees));
        adapter.addFragment(new ZABeneficiosFragment(), beneficiosTitle =getResources().getString(R.string.beneficios));
        adapter.addFragment(new ZAEfectosSecundariosFragment(), efectosSecundariosTitle =getResources().getString(R.string.efectossecundarios));
        viewPager.setAdapter(adapter);
    }
    /**
     * Pairs each page with its title by appending both lists in one addFragment call, which keeps
     * their indices aligned. Lookups index directly, so any position outside 0 to getCount minus 1
     * throws IndexOutOfBoundsException.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();
        public TabPagerAdapter(FragmentManager fm) {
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
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
    /**
     * The layout must be inflated before the lookups, and the toolbar installed as the support
     * action bar before the up arrow is enabled. The pager needs its adapter before
     * setupWithViewPager builds tabs from it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proteina);

        // cargamos la imagen del icono
        CircleImageView foto = (CircleImageView) findViewById(R.id.profile_image);
        foto.setImageResource(R.drawable.suza);

        // toolbar
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // tab
        viewPager = (ViewPager) findViewById(R.id.pager);
        setupViewPager(viewPager);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // The hex string is parsed at run time as #RRGGBB, so the tab strip is fully opaque.
        tabLayout.setBackgroundColor(Color.parseColor("#6b226b"));
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Returning true is what makes the inflated share menu appear.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }
    /**
     * Only share and home return true directly. The store-page branches launch their activity and
     * then continue into the switch, whose default passes those items on to the superclass. Home
     * logs and then finishes the activity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // -- Compartir
        int id = item.getItemId();
        if (id == R.id.action_share) {
            // Shares the link as plain text through ACTION_SEND, inside a chooser so a target app
            // is picked on each share.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.fitness");
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Share with"));
            return true;
        }
        // -- Pro
        if(id == R.id.action_versiongold){
            Intent goPro = new Intent(Intent.ACTION_VIEW);
            goPro.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.fitnesspro"));
            startActivity(goPro);
        } // -- Otras Apps
        if(id == R.id.otrasapps){
            Intent otrasApps = new Intent(Intent.ACTION_VIEW);
            otrasApps.setData(Uri.parse("http://play.google.com/store/apps/dev?id=1234567890123456789"));
            startActivity(otrasApps);
        }

        switch (item.getItemId()) {
            case android.R.id.home:
                Log.i("ActionBar", "Atrás!");
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
