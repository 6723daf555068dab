/*
 * Presents one supplement's detail screen: a round header picture, a toolbar with share and store
 * items, and three swipeable text pages with tabs. onCreate inflates the shared layout, sets the
 * picture, makes the toolbar the action bar, then fills the ViewPager in setupViewPager before
 * linking the TabLayout. Linking last means the tabs are built from pages already added. The inner
 * adapter keeps pages and labels in two parallel lists, and the menu handler turns item ids into a
 * share chooser, a browser view or closing the screen.
 */
package com.veldanex.womengym.Nutricion.Suplementos.L_Suplemento;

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

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class SuplementoLActivity extends AppCompatActivity {

    /**
     * These three titles are assigned from string resources in setupViewPager as their pages are
     * added.
     */
    String queesTitle;
    String recomendacionesTitle;
    String beneficiosTitle;
    private Toolbar toolbar;
    private ViewPager viewPager;
    private TabLayout tabLayout;

    /**
     * The order of the calls fixes the tab order: "what is" at 0, recommendations at 1, benefits
     * at 2. The labels come from resources, so they follow the device language.
     */
    private void setupViewPager(ViewPager viewPager) {
        SuplementoLActivity.TitledFragmentAdapter adapter = new SuplementoLActivity.TitledFragmentAdapter(getSupportFragmentManager());
        adapter.addFragment(new SuplementoLQueEsFragment(), queesTitle = getResources().getString(R.string.quees));
        adapter.addFragment(new SuplementoLRecomendacionesFragment(), recomendacionesTitle = getResources().getString(R.string.recomendaciones));
        adapter.addFragment(new SuplementoLBeneficiosFragment(), beneficiosTitle = getResources().getString(R.string.beneficios));
        viewPager.setAdapter(adapter);
    }

    /**
     * Each addFragment call grows both lists by one, keeping a page and its label at the same
     * index.
     */
    class TitledFragmentAdapter extends FragmentPagerAdapter {

        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TitledFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter asks for a position only when it has no cached fragment for it,
            // so the listed instance is the one that is shown.
            return fragments.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public int getCount() {
            // The page list sets the count, which is 3 after setupViewPager.
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The profile_image, toolbar, pager and tabs lookups below all depend on this layout. A
        // missing id returns null and fails on the next call.
        setContentView(R.layout.activity_proteina);

        CircleImageView civFotoperfil = (CircleImageView) findViewById(R.id.profile_image);
        //Cargo la foto
        civFotoperfil.setImageResource(R.drawable.sul);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // This is non-null only because setSupportActionBar ran just before. The Up arrow it
        // enables is handled as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Para las páginas
        viewPager = (ViewPager) findViewById(R.id.pager);
        setupViewPager(viewPager);

        //El menu de arriba
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // The value is #RRGGBB hex; parseColor throws IllegalArgumentException if the string is
        // malformed.
        tabLayout.setBackgroundColor(Color.parseColor("#6b226b"));
        // Builds one tab per page from getPageTitle and keeps tab selection and swiping in step.
        tabLayout.setupWithViewPager(viewPager);
    }

    //Menú de arriba
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The store link is sent as plain text, and the chooser lets the user pick an app. true
        // reports that the item was consumed.
        if (item.getItemId() == R.id.action_share) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.womengym");
            startActivity(Intent.createChooser(intent, "Share with"));
            return true;
        }

        // Neither of these two store-page branches returns, so after starting the viewer,
        // execution reaches the switch and the superclass result is returned.
        if (item.getItemId() == R.id.action_versiongold) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.womengympro"));
            startActivity(browserIntent);
        }

        if (item.getItemId() == R.id.otrasapps) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/dev?id=0000000000000000000"));
            startActivity(browserIntent);
        }

        // The Up arrow ends this activity, returning to the previous screen in the back stack.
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
