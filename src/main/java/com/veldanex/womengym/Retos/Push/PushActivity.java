/*
 * Displays challenges in a one-column grid backed by ChallengeAdapter, with an ad banner and a
 * toolbar menu. onCreate sets the layout, looks up the banner and toolbar, then connects the list
 * to its layout manager and adapter, and only after that requests an ad. The menu handler shares a
 * text link or opens store pages through view intents. The lifecycle methods pause, resume and
 * destroy the banner together with the activity.
 */
package com.veldanex.womengym.Retos.Push;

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
 * An activity that shows a list of challenges.
 */
public class PushActivity extends AppCompatActivity{

    /**
     * Looked up in onCreate before loadAd runs; the lifecycle methods check it for null.
     */
    private AdView adView;

    /**
     * Builds a request naming one test device, loads it into the banner, and sets a listener with
     * empty callbacks. adView must already be assigned.
     */
    private void loadAd()
    {

        AdRequest adRequest = new AdRequest.Builder().addTestDevice("906FB8606332A5E071BAD74C4253C7BC").build();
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

    private Context context;

    public Context getContext() {
        return context;
    }
    private RecyclerView recyclerView;
    private GridLayoutManager layoutManager;

    // Adaptador para nuestro RecyclerView
    private ChallengeAdapter adapter;

    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide the banner, the toolbar and the recycler view used below.
        setContentView(R.layout.activity_course);

        adView = findViewById(R.id.av_bottom_banner);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Se asigna RecyclerView a una variable
        recyclerView = findViewById(R.id.reciclador);
        // Se utiliza un GridLayoutManager con 1 columna
        layoutManager = new GridLayoutManager(getContext(), 1);
        // A grid with a span count of one lays the items out as a single vertical column.
        recyclerView.setLayoutManager(layoutManager);

        // Crear un nuevo adaptador
        adapter = new ChallengeAdapter(this);
        // The adapter receives this activity as its context.
        recyclerView.setAdapter(adapter);

        // Cargar el Banner
        loadAd();

    }

    // Inflate the menu; this adds items to the action bar if it is present.
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);

        return true;
    }
    /**
     * Frees the banner when the activity goes away.
     */
    protected void onDestroy(){
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }

    /**
     * Share returns true immediately. The profile, gold-version and other-apps items each start an
     * intent, then fall through to the switch and finally to the superclass handler.
     */
    public boolean onOptionsItemSelected(MenuItem item){

        if(item.getItemId() == R.id.action_share){
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.fitness");
            startActivity(Intent.createChooser(i, "Share with"));
            return true;

        } else {

            if (item.getItemId() == R.id.action_perfil) {
                Intent i = new Intent(this, PerfilActivity.class);
                startActivity(i);

            }
            // Opens a store page with a view intent.
            if (item.getItemId() == R.id.action_versiongold) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                //Abre Google Play
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.fitness.pro"));
                startActivity(i);
            }
            if (item.getItemId() == R.id.otrasapps) {
                //Abre Google Play
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("http://play.google.com/store/apps/dev?id=0000000000000000000"));
                startActivity(i);
            }
            // Only the home id finishes the activity and returns true here.
            switch (item.getItemId()) {

                //Atras
                case android.R.id.home:
                    Log.i("ActionBar", "Atrás!");
                    finish();
                    return true;


                default:
                    break;
            }
        }

        return super.onOptionsItemSelected(item);

    }
    /**
     * The banner is paused and resumed together with the activity.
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
