package com.veldanex.womengym.Nutricion.Suplementos.B_Suplemento;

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

/**
 * Screen for one supplement. It has six tabs, and setupViewPager sets their order, content and
 * titles.
 */
public class SuplementoBActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    String quees, beneficios, ventajas, efectossecundarios, tipos, recomendaciones;

    /**
     * Holds two parallel lists. addFragment appends to both, so index i pairs each fragment with
     * its tab title.
     */
    class SuplementoBPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public SuplementoBPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        // Fragment shown at the given position
        @Override
        public Fragment getItem(int position) {
            // Valid positions run from 0 to getCount() minus 1, which is 0 to 5 here. Other values throw
            // IndexOutOfBoundsException.
            return fragments.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        // Number of tabs
        @Override
        public int getCount() {
            // Returns zero until addFragment has been called.
            return fragments.size();
        }

        // Title of the tab at the given position
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    private void setupViewPager(ViewPager viewPager) {
        // Every call creates a new adapter with new fragment instances.
        SuplementoBPagerAdapter adapter = new SuplementoBPagerAdapter(getSupportFragmentManager());

        // The call order is the tab order, and the fragment classes differ only in their text
        // resource. The title fields only hold copies of the strings.
        adapter.addFragment(new SuplementoBQueEsFragment(), quees = getResources().getString(R.string.quees));
        adapter.addFragment(new SuplementoBBeneficiosFragment(), beneficios = getResources().getString(R.string.beneficios));
        adapter.addFragment(new SuplementoBVentajasFragment(), ventajas = getResources().getString(R.string.ventajas));
        adapter.addFragment(new SuplementoBEfectosSecundariosFragment(), efectossecundarios = getResources().getString(R.string.efectossecundarios));
        adapter.addFragment(new SuplementoBTiposFragment(), tipos = getResources().getString(R.string.tipos));
        adapter.addFragment(new SuplementoBRecomendacionesFragment(), recomendaciones = getResources().getString(R.string.recomendaciones));
        viewPager.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout is shared with other supplement screens. It must contain profile_image,
        // toolbar, pager and tabs, or the call after a failed lookup throws NullPointerException.
        setContentView(R.layout.activity_proteina);

// cambia la imagen del icono redondo

        CircleImageView circleImageView = (CircleImageView) findViewById(R.id.profile_image);
        // Only this drawable sets this screen apart in the header.
        circleImageView.setImageResource(R.drawable.sub);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        viewPager = (ViewPager) findViewById(R.id.pager);
        // The adapter must be in place before setupWithViewPager, because the tabs are built from
        // its page titles.
        setupViewPager(viewPager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // parseColor turns "#6b226b" into the opaque 0xFF6B226B. A malformed string throws
        // IllegalArgumentException.
        tabLayout.setBackgroundColor(Color.parseColor("#6b226b"));
        tabLayout.setupWithViewPager(viewPager);

// Esto sirve para ver como situas la TabMode segun te convenga.
         tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }

// Programo las opciones del menu

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

// programa el menu compartir.

        if (id == R.id.action_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id=com.example.fitness");
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Share with"));
            return true;
        }

// programa el menu "Otras Apps", aqui pones el link de tu "desarrollador" y te llevara a todas las aplicaciones que tengas en googleplay.

        if (id == R.id.otrasapps) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://play.google.com/store/apps/dev?id=0000000000000000000"));
            startActivity(intent);
        }

// programa el menu "VERSION GOLD", aqui pones el link de tu aplicacion en cuestion.

        if (id == R.id.action_versiongold) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.fitnesspro"));
            startActivity(intent);
        }

// programa el menu para la toolbar para volver atras.

        switch (item.getItemId()) {
            // The toolbar's up arrow simply finishes this activity.
            case android.R.id.home:
                Log.i("ActionBar", "Atrás!");
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
