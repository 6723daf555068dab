/*
 * Entry screen for this routine group, showing a toolbar with an options menu, a vertical list of
 * routines from Rutina9Adapter, and a bottom banner. onCreate binds the banner, sets up the
 * toolbar and list, and then loads the ad. Pause, resume and destroy are passed on to the banner.
 * onOptionsItemSelected handles share, store links, an info dialog and the Up button one branch at
 * a time.
 */
package com.veldanex.womengym.Rutinas.Gym.Rutina9;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.veldanex.womengym.R;

public class Rutina9GymActivity extends AppCompatActivity {

    private RecyclerView recycler;
    private LinearLayoutManager layoutManager;
    /**
     * Receives this activity as its context and starts the routine screens through it.
     */
    private Rutina9Adapter adapter;
    private Context context;
    /**
     * Bound in onCreate; the null checks in the lifecycle methods cover calls made before that.
     */
    private AdView adView;
    private Toolbar toolbar;

    /**
     * Cargando Banner.
     */
    private void loadAd() {
        // Registers one device ID to receive test ads, then starts the load; adView must already
        // be bound, which onCreate does first.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("0D91B71619555038F77686D72CEE9D4B")
                .build();
        adView.loadAd(adRequest);
        // Empty callbacks, so load and close events cause no action here.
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
        // The layout must contain the banner, toolbar and list IDs looked up below.
        setContentView(R.layout.activity_course);

        // Obtiene el recurso del banner.
        adView = (AdView) findViewById(R.id.av_bottom_banner);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Shows the Up arrow, whose taps arrive as android.R.id.home below.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recycler = (RecyclerView) findViewById(R.id.reciclador);
        layoutManager = new LinearLayoutManager(getContext());
        recycler.setLayoutManager(layoutManager);
        // Passing this activity lets the adapter start the routine activities.
        adapter = new Rutina9Adapter(this);
        recycler.setAdapter(adapter);
        // The banner is loaded last, after the list is ready.
        loadAd();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_info, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Share returns at once; the store and info branches fall through to the switch and then
        // to super.
        if (id == R.id.action_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.fitnessapp");
            sendIntent.setType("text/plain");
            // createChooser makes the system show the app picker every time instead of using a
            // remembered default.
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
            gold.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.fitnessapp"));
            startActivity(gold);
        }

        if (id == R.id.action_info) {
            // Este inflater es el que va a tomar el layout personalizado.
            LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Enlazamos la Interfaz de usuario con el codigo.
            View layout = inflater.inflate(R.layout.inflater_item, null);
            // The dialog shows the inflated custom layout together with the icon, title and
            // message set on the builder.
            AlertDialog.Builder alerta = new AlertDialog.Builder(this);
            //Con setView() le indicamos que el layout que queremos mostrar será el que obtuvo el inflater.
            alerta.setView(layout)
                    .setIcon(R.drawable.logo)
                    .setTitle(R.string.rutina_9_gym)
                    .setMessage(R.string.info_rutina9_gym);

            AlertDialog alertDialog = alerta.create();
            alertDialog.show();
        }

        switch (item.getItemId()) {
            case android.R.id.home:
                Log.i("ActionBar", "Atrás!");
                // Logs the event, then closes this activity to return to the previous screen.
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The banner is paused while the activity is in the background and resumed in onResume
        // when it returns.
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the banner paused in onPause; the null check covers the case where onCreate did
        // not bind it.
        if (adView != null) {
            adView.resume();
        }
    }
}
