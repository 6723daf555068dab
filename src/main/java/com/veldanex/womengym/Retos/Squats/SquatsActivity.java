/*
 * Shows the list produced by RetosAdapter in a single-column RecyclerView, under an action bar
 * with Up navigation, an options menu and a bottom banner ad. onCreate builds the views, attaches
 * the layout manager and adapter, and only then requests the ad. The lifecycle callbacks pause,
 * resume and destroy the banner along with the activity, and menu handling shares the app, opens
 * the profile screen or opens store pages through view intents.
 */
package com.veldanex.womengym.Retos.Squats;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.veldanex.womengym.Perfil.PerfilActivity;
import com.veldanex.womengym.R;

/**
 * Muestra la lista de retos en un RecyclerView.
 * Añade un toolbar.
 *
 */
public class SquatsActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    private Context context;
    private RetosAdapter adapter;
    private Toolbar toolbar;
    private AdView adView;
    private void loadAd() {
        AdRequest adRequest;
        // Requests a banner for one registered test device; it is called at the end of onCreate,
        // after adView has been found.
        adRequest = new AdRequest.Builder().addTestDevice("906FB8606332A5E071BAD74C4253C7BC").build();
        adView.loadAd(adRequest);
        // callbacks del anuncio sin acción
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }
            @Override
            public void onAdClosed() {
            }
        });
    }



    public Context getContext() {
        return context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_course);
        adView = (AdView) findViewById(R.id.av_bottom_banner);


        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerView = (RecyclerView) findViewById(R.id.reciclador);
        // A span count of 1 gives one item per row, so the grid behaves as a vertical list.
        layoutManager = new GridLayoutManager(getContext(), 1);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RetosAdapter(this);
        recyclerView.setAdapter(adapter);
        loadAd();



    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }

    }

    /**
     * Share returns true at once; the profile, action_versiongold and otrasapps items each start
     * an activity without returning, so control goes on to the Up check and ends with the
     * superclass result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        if (id == R.id.action_share) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            String text = "https://play.google.com/store/apps/details?id=com.example.fitnessapp";
            intent.putExtra(Intent.EXTRA_TEXT,
                    text);
            startActivity(Intent.createChooser(intent, "Share with"));
            return true;

        } else

        if (id == R.id.action_perfil) {
            startActivity(new Intent(SquatsActivity.this, PerfilActivity.class));

        }
        // ACTION_VIEW on a store URI lets the system choose the app that opens it, such as a
        // browser.
        if (id == R.id.action_versiongold){
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.fitnessapppro"));
            startActivity(browserIntent);
        }

        if (id == R.id.otrasapps){
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse("http://play.google.com/store/apps/dev?id=1000000000000000000"));
            startActivity(browserIntent);
        }

        // android.R.id.home is the Up arrow enabled in onCreate; finishing returns to the screen
        // that opened this one.
        switch (item.getItemId()) {
            case android.R.id.home:
                Log.i("ActionBar", "Atrás!");
                finish();
                return true;
        }


        return super.onOptionsItemSelected(item);
    }

    /**
     * Pauses the banner while the screen is in the background; onResume restarts it and onDestroy
     * frees it, and each call is skipped when no banner was assigned.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

}
