/*
 * Lists the functional routines. It sets up a banner ad, a toolbar with up navigation, and a
 * single-column RecyclerView backed by RutinaFuncAdapter. The adapter reads RoutineInfo.routines
 * and opens a routine screen when a card is tapped. The banner is paused, resumed and destroyed
 * along with the activity. The options menu shares a store link, opens store pages, shows an info
 * dialog, and finishes the activity on the up arrow.
 */
package com.veldanex.womengym.Rutinas.Funcional;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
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

public class RutinaFuncActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private RecyclerView recycler;
    private GridLayoutManager layoutManager;
    private RutinaFuncAdapter adapter;
    private AdView adView;


    /**
     * Needs adView to be set first; onCreate calls this right after findViewById. The listener
     * callbacks do nothing.
     */
    private void loadAd() {
        AdRequest adRequestBanner = new AdRequest.Builder()
                .addTestDevice("0D0DE7F7E60BF6584D3780C7CD3D8321")
                .build();

        adView.loadAd(adRequestBanner);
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
        // This works because setSupportActionBar has just installed the toolbar; it shows the up
        // arrow that the home case below handles.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        recycler = (RecyclerView) findViewById(R.id.reciclador);


        // A span count of 1 makes the grid a single-column list.
        layoutManager = new GridLayoutManager(this, 1);
        recycler.setLayoutManager(layoutManager);

        // The adapter keeps this activity as its context. It uses that context to start the
        // routine activities and to build its interstitial ad.
        adapter = new RutinaFuncAdapter(this);
        recycler.setAdapter(adapter);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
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

        if (item.getItemId() == R.id.action_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.gymapp");
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Share with"));
            return true;

        }
        if (item.getItemId() == R.id.otrasapps) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://play.google.com/store/apps/dev?id=0000000000000000000"));
            startActivity(intent);
        }

        if (item.getItemId() == R.id.action_versiongold) {

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.gymapppro"));
            startActivity(intent);

        }

        if (item.getItemId() == R.id.action_info) {

            // The layout is inflated with a null parent, so layout params on the root of
            // inflater_item are not applied.
            View dialoglayout = ((LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.inflater_item, null);

            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setView(dialoglayout)
                    .setIcon(R.drawable.logo)
                    .setTitle(R.string.rutina_4)
                    .setMessage(R.string.rutina_4_info);


            dialog.create().show();
        }

        switch (item.getItemId()) {

            // android.R.id.home is the up arrow enabled in onCreate; finish closes this list and
            // returns to whatever started it.
            case android.R.id.home:
                Log.i("ActionBar", "Atrás!");
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }


    /**
     * Pauses the banner with the activity, and onResume below resumes it, so ad refreshes follow
     * the screen's visibility.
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
