/*
 * Shows the forearm exercises as a one-column RecyclerView, with a banner ad at the bottom and an
 * interstitial ad that is rebuilt every 90 seconds. onCreate sets up the ads, the scheduler, the
 * preferences, the toolbar and the adapter, in that order, and fills the exercise list last.
 * Tapping a row copies that exercise's fields into the "spWords" preferences, starts WordActivity
 * and shows the interstitial. The options menu handles sharing, store links, the profile screen
 * and Up navigation. The lifecycle callbacks keep the banner and the scheduler in step with the
 * activity.
 */
package com.veldanex.womengym.Ejercicios.Gym;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.veldanex.womengym.Ejercicios.Gym.adapter.WordAdapter;
import com.veldanex.womengym.Ejercicios.Gym.model.Exercise;
import com.veldanex.womengym.Ejercicios.Gym.wordActivity.WordActivity;
import com.veldanex.womengym.Perfil.PerfilActivity;
import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

@SuppressLint("NewApi")
public class Ejercicio10Activity extends AppCompatActivity implements
        WordAdapter.OnWordClickListener {

    private Toolbar toolbar;
    private RecyclerView recyclerView;
    WordAdapter adapter;
    /**
     * This is the same list object that is passed to the adapter; onItemClick looks up rows in it
     * by adapter position.
     */
    private List<Exercise> exercises;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private AdView adView;
    private InterstitialAd interstitialAd;
    /**
     * Holds the single background thread that triggers interstitial rebuilds; onDestroy shuts it
     * down.
     */
    private ScheduledExecutorService scheduler;

    /**
     * Sends a test-device request to the interstitialAd that createInterstitial has just built, so
     * that field must already be non-null.
     */
    private void loadTestInterstitial() {
        final String DEVICE_ID = "909C44E06BAB2C488046C83D2BE2CDF1";
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID)
                .build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Appends the two forearm exercises in display order, so position 0 is the first and position
     * 1 the second. The four trailing keys of each exercise use the M10 prefix plus its number, 1
     * or 2, so they never collide with another exercise's keys.
     */
    private void addForearmExercises() {
        Exercise word = new Exercise(
                R.string.Antebrazos1,
                R.string.musculo_10,
                R.drawable.antebrazosa,
                "GCDCk6gdUeg",
                R.string.ANT1,
                "M10_reps_1",
                "M10_series_1",
                "M10_peso_1",
                "M10_notas_1"
        );
        exercises.add(word);
        word = new Exercise(
                R.string.Antebrazos2,
                R.string.musculo_10,
                R.drawable.antebrazosb,
                "gfhbCif4WEE",
                R.string.ANT2,
                "M10_reps_2",
                "M10_series_2",
                "M10_peso_2",
                "M10_notas_2"
        );
        exercises.add(word);
    }

    /**
     * adView must already be found in onCreate before this runs; the listener's callbacks are
     * empty.
     */
    private void loadBannerAd() {
        final String DEVICE_ID = "909C44E06BAB2C488046C83D2BE2CDF1";
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID)
                .build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }
            @Override
            public void onAdClosed() {
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        // The adapter position indexes this same list; a position outside 0..size-1 makes get
        // throw.
        Exercise word = exercises.get(position);
        int cod = word.getWord();
        int pos = word.getMuscle();
        int image = word.getImage();
        String gif = word.getGif();
        int texto = word.getText();
        // Each click gets a fresh editor; all nine values go under fixed keys and overwrite what
        // the previous click stored.
        editor = preferences.edit();
        editor.putInt("word", cod);
        editor.putInt("pos", pos);
        editor.putInt("image", image);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        String reps, series, peso, notas;
        reps = word.getReps();
        series = word.getSeries();
        peso = word.getWeight();
        notas = word.getNotes();
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        editor.putString("notas", notas);
        // commit() writes synchronously, so every value is saved before WordActivity is started on
        // the next line.
        editor.commit();
        startActivity(new Intent(getApplication(), WordActivity.class));
        interstitialAd.show();
    }

    /**
     * Builds a new InterstitialAd and starts loading it, then issues a second, test-device request
     * through loadTestInterstitial. Each call replaces the object held in interstitialAd.
     */
    public void createInterstitial() {

        // Create an ad.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Begin loading your interstitial.
        interstitialAd.loadAd(adRequest);

        loadTestInterstitial();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before the findViewById calls below.
        setContentView(R.layout.activity_ejercicio_gym);

        adView = (AdView) findViewById(R.id.av_bottom_banner);
        loadBannerAd();
        // The first interstitial is built before the scheduler starts, so interstitialAd is
        // non-null for the first scheduled run and for any row click.
        createInterstitial();
        // Reload the interstitial every 90 seconds
        scheduler = Executors
                .newSingleThreadScheduledExecutor();
        // The first run comes after 90 seconds and then repeats every 90 seconds on one background
        // thread; the ad calls are posted to the UI thread.
        scheduler.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                Log.i("hello", "world");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // This only logs when the current ad has not finished loading; a new
                        // interstitial is built in either case.
                        if (!interstitialAd.isLoaded()) {
                            Log.d("TAG", " Interstitial not loaded");
                        }
                        createInterstitial();
                    }
                });
            }
        }, 90, 90, TimeUnit.SECONDS);

        preferences = getSharedPreferences("spWords", Context.MODE_PRIVATE);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        exercises = new ArrayList<>();
        recyclerView = (RecyclerView) findViewById(R.id.reciclador);
        adapter = new WordAdapter(getApplicationContext(), exercises);

        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the rows out in a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerView.setAdapter(adapter);
        // The list is filled last, after the adapter has been given this same list reference.
        addForearmExercises();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // The scheduler is stopped before teardown so that no more rebuilds are queued; the null
        // check covers the case where it was never created.
        if (scheduler != null)
            scheduler.shutdownNow();
        super.onDestroy();
        if (adView != null)
            adView.destroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Share sends the app's store link as plain text through a chooser and then reaches the
        // final return true.
        if (id == R.id.action_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "https://play.google.com/store/apps/details?id=com.veldanex.womengym");
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Share with"));
        } else {
            if (id == R.id.action_versiongold) {
                final String appName = "com.veldanex.womengympro";
                Intent int1 = new Intent(Intent.ACTION_VIEW);
                int1.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + appName));
                startActivity(int1);
            }

            if (id == R.id.otrasapps) {
                Intent int2 = new Intent(Intent.ACTION_VIEW);
                int2.setData(Uri.parse("http://play.google.com/store/apps/dev?id=0000000000000000000"));
                startActivity(int2);
            }

            if (id == R.id.action_perfil) {
                startActivity(new Intent(this, PerfilActivity.class));
            }

            // Every id except share ends up here, including the three handled above. Home finishes
            // the activity; any other id returns the superclass result.
            switch (item.getItemId()) {
                case android.R.id.home:
                    Log.i("ActionBar", "Atrás!");
                    this.finish();
                    return true;
                default:
                    return super.onOptionsItemSelected(item);
            }
        }

        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adView != null)
            adView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null)
            adView.resume();
    }

}
