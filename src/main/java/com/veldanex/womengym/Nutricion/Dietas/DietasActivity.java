/*
 * Shows the list of diet plans as a scrolling list, with a toolbar and a bottom ad banner.
 * onCreate wires the layout's toolbar, list and banner, then hands row display and click handling
 * to DietasAdapter. The options menu offers sharing, two store links and the toolbar's up arrow.
 * Each lifecycle callback is passed on to the banner so it pauses, resumes and is released along
 * with the screen.
 */
package com.veldanex.womengym.Nutricion.Dietas;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.veldanex.womengym.R;

public class DietasActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private DietasAdapter adapter;
    private Toolbar toolbar;
    private AdView adView;

    public Context getContext() {
        return context;
    }

    private Context context;

    /**
     * Builds a request that marks one registered device as a test device, then loads it into the
     * banner. Both listener callbacks are empty, so a load that succeeds or fails changes nothing
     * else on screen.
     */
    private void loadAd(){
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain the toolbar, av_bottom_banner and reciclador ids, because the
        // casts below assume those views exist.
        setContentView(R.layout.activity_course);

        adView = (AdView) findViewById(R.id.av_bottom_banner);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar() returns the toolbar set on the previous line. The up arrow it
        // enables arrives as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerView = (RecyclerView) findViewById(R.id.reciclador);



        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        // The adapter is given the activity itself, because it starts the detail screens through
        // this context.
        adapter = new DietasAdapter(this);
        recyclerView.setAdapter(adapter);

        // Called last, once adView has been assigned, because loadAd dereferences it without a
        // check.
        loadAd();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before onCreate has assigned the banner.
        if (adView!=null) {
            adView.destroy();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Sharing returns at once. The two store-link branches below do not return, so after
        // starting their activity they fall through to the switch and then to super.
        if (id == R.id.action_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.fitness");
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent,"Share with"));
            return true;
        }

        if (id == R.id.action_versiongold) {
            String url = "https://play.google.com/store/apps/details?id=com.example.fitnesspro";
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        }

        if (id == R.id.otrasapps){
            String url = "http://play.google.com/store/apps/dev?id=0000000000000000000";
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        }

        switch (item.getItemId()){
            // The up arrow closes this screen and returns to the one below it on the back stack.
            case android.R.id.home:
                Log.i("ActionBar", "Atrás!");
                finish();
                return true;           }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // The banner pauses and resumes together with the activity.
        if (adView!=null) {
            adView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (adView!=null) {
            adView.resume();
        }
    }
}
