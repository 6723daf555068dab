/*
 * Shows a screen with a toolbar, a single-column RecyclerView whose rows come from RetosAdapter,
 * and a bottom banner ad. onCreate finds the views, requests the ad and attaches the adapter. The
 * pause, resume and destroy callbacks forward to the banner so it follows the activity's
 * lifecycle. The toolbar menu can share a text link through a chooser, open the profile screen,
 * open store pages in an external viewer, or close the screen through the up arrow.
 */
package com.veldanex.womengym.Retos.SquatsTrx;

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

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.veldanex.womengym.Perfil.PerfilActivity;
import com.veldanex.womengym.R;

public class SquatsTrxActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    private RetosAdapter adapter;
    private Toolbar toolbar;
    private Context context;
    private AdView adView;


    /**
     * Builds a request that registers one device id as a test device, then starts loading the
     * banner; the listener is attached only after the load call, and both of its callbacks do
     * nothing.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("0D0DE7F7E60BF6584D3780C7CD3D8321")
                .build();
        // Load the adView with the ad request.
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


    public Context getContext() {
        return context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course);


        adView = (AdView) findViewById(R.id.av_bottom_banner);
        loadAd();
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Shows the up arrow; taps on it arrive in onOptionsItemSelected as android.R.id.home,
        // where they finish the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerView = (RecyclerView) findViewById(R.id.reciclador);
        // A span count of 1 lays the grid out as one column, so rows stack like a vertical list.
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_share) {

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.veldanex.womengym");
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Share with"));
        } else {
            if (id == R.id.action_perfil) {
                startActivity(new Intent(this, PerfilActivity.class));
            }

            if ( id  == R.id.action_versiongold) {

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.veldanex.womengympro"));
                startActivity(intent);
            }

            if ( id  == R.id.otrasapps) {

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://play.google.com/store/apps/dev?id=0000000000000000000"));
                startActivity(intent);
            }
            switch (item.getItemId()) {
                // The up arrow is handled here by finishing this activity, which returns to the
                // screen below it in the back stack instead of letting the superclass decide.
                case android.R.id.home:
                    Log.i("ActionBar", "Atrás!");
                    this.finish();
                    return true;
            }

            // Any item other than share and home ends here, including the ones that already
            // started an activity above.
            return super.onOptionsItemSelected(item);

        }
        // Reached only after the share chooser has been started.
        return true;
    }

    /**
     * Pauses the banner while the activity is not in the foreground; onResume restarts it and
     * onDestroy releases it.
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
