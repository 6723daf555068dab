/*
 * Screen that lists entries from CalculadoraAdapter in a one-column grid under a toolbar, with an
 * ad banner at the bottom. onCreate binds the banner and starts its load, then installs the
 * toolbar with an up arrow. After that it connects the RecyclerView to its layout manager and
 * adapter. The menu and the ad pause, resume and destroy calls mirror the calculator screen.
 */
package com.veldanex.womengym.Nutricion.Calculadora;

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
import com.veldanex.womengym.R;

public class MujerActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    private CalculadoraAdapter adapter;

    private AdView adView;
    /**
     * Builds a request that registers one test device id, loads it into the banner, then attaches
     * a listener with empty callbacks; adView must be bound first, as onCreate does.
     */
    private void loadAd() {
        AdRequest request = new AdRequest.Builder()
                .addTestDevice("906FB8606332A5E071BAD74C4253C7BC")
                .build();
        adView.loadAd(request);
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course);

        adView = (AdView) findViewById(R.id.av_bottom_banner);
        loadAd();
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The up arrow arrives as android.R.id.home, which finishes this screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // A span count of one makes the grid a single vertical column; a larger value would place
        // that many items in each row.
        int spanCount = 1;
        recyclerView = (RecyclerView) findViewById(R.id.reciclador);
        layoutManager = new GridLayoutManager(this, spanCount);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter receives this activity; without the layout manager set above, the
        // RecyclerView would not lay out any items.
        adapter = new CalculadoraAdapter(this);
        recyclerView.setAdapter(adapter);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }

    /**
     * Destroys the banner when the activity ends; the null check covers a banner that was never
     * bound.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }



    /**
     * Share returns at once, while the two store-link items break out of the first switch and
     * reach the second. That switch handles only the up arrow and defers everything else to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_share:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.fitnessapp");
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share with"));
                return true;

            case R.id.action_versiongold:
                Intent ver  = new Intent(Intent.ACTION_VIEW);
                ver.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.fitnessapppro"));
                startActivity(ver);
                break;
            case R.id.otrasapps:
                Intent j  = new Intent(Intent.ACTION_VIEW);
                j.setData(Uri.parse("http://play.google.com/store/apps/dev?id=0000000000000000000"));
                startActivity(j);
                break;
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


    /**
     * Pause and resume are forwarded to the banner so it follows the activity's visibility.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
