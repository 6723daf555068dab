/*
 * Lists challenges in a one-column grid filled by a ChallengeAdapter, under a toolbar with an Up
 * arrow, with a banner ad at the bottom. The banner is requested at the end of onCreate and then
 * paused, resumed and destroyed together with the activity. The options menu shares a store link
 * as text, opens the profile screen, opens store pages through ACTION_VIEW, or closes the screen.
 */
package com.veldanex.womengym.Retos.SitUps;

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

public class SitActivity extends AppCompatActivity {

    private Context context;
    private GridLayoutManager layoutManager;
    private RecyclerView recyclerView;

    private ChallengeAdapter adapter;
    private Toolbar toolbar;
    private AdView adView;

    /**
     * Builds an ad request that registers one device as a test device and loads it into the bottom
     * banner.
     */
    private void loadAd() {



        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("906FB8606332A5E071BAD74C4253C7BC")
                .build();

        adView.loadAd(adRequest);
        //Añadir un listener por si falla o se carga.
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

        // Configuracion Publicidad
        adView = (AdView)findViewById(R.id.av_bottom_banner);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        recyclerView = (RecyclerView) findViewById(R.id.reciclador);
        // A span count of 1 lays the grid out as a single column.
        layoutManager = new GridLayoutManager(getContext(), 1);
        recyclerView.setLayoutManager(layoutManager);

        // The activity itself is passed to the adapter as its context.
        adapter = new ChallengeAdapter(this);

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
        // Releases the banner together with the activity.
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        boolean salida=true;
        int id = item.getItemId();

        // Share is handled on its own; every other item goes through the checks below and then the
        // switch.
        if(id==R.id.action_share){
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.veldanex.womengym");
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Share with"));

        }else{
            if (id==R.id.action_perfil){
                startActivity(new Intent(this, PerfilActivity.class));
            }
            // Store links open through ACTION_VIEW, so the system picks the app that handles them.
            if (id==R.id.action_versiongold){

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(("https://play.google.com/store/apps/details?id=com.veldanex.womengympro")));
                startActivity(intent);

            }
            if (id==R.id.otrasapps){

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(("http://play.google.com/store/apps/dev?id=0000000000000000000")));
                startActivity(intent);

            }

            // Items already handled above also reach this switch; unless the item is the Up arrow,
            // the return value is whatever the superclass returns.
            switch(item.getItemId()) {
                case android.R.id.home:
                    Log.i("ActionBar", "Atrás!");
                    finish();
                    break;
                default:
                    salida=super.onOptionsItemSelected(item);
                    break;
            }

        }
        return salida;
    }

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
