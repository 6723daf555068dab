/*
 * Loads the Squats1 string array into a multiple-choice ListView under an action bar, re-checks
 * the rows recorded on an earlier visit and records the current checks when the user saves or
 * clears. The record is a single comma-separated string kept under the key SquatsActivityA:
 * buildSelectionString produces it, saveSelection commits it, and restoreSelection splits it and
 * compares each part with each row's text. In onCreate the choice mode, adapter and prefs must all
 * be in place before restoreSelection is called. A banner ad is loaded up front and is paused,
 * resumed and destroyed with the activity.
 */
package com.veldanex.womengym.Retos.Squats;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.veldanex.womengym.Perfil.PerfilActivity;
import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Muestra los ejercicios de un reto como lista de selección múltiple y guarda la selección en SharedPreferences.
 * Añade un toolbar. Los datos se cargan desde un array de recursos.
 *
 */
public class SquatsActivityA extends AppCompatActivity {

    ListView listView;

    ArrayList<String> selectedItems = new ArrayList<String>();

    Button getChoiceButton;
    Button clearButton;
    /**
     * Assigned in onCreate; saveSelection, restoreSelection and clearSelection all dereference it,
     * so none of them may run before that.
     */
    SharedPreferences prefs;

    private Toolbar toolbar;// Declaring the Toolbar Object

    private AdView adView;
    private void loadAd() {
        AdRequest adRequest;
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

    /**
     * Each call replaces the stored value with a fresh join of the current checks, so calling it
     * several times in a row gives the same result; commit blocks until the write is done.
     */
    private void saveSelection() {
        SharedPreferences.Editor editor = prefs.edit();
        String selectedItems = buildSelectionString();
        editor.putString("SquatsActivityA".toString(), selectedItems);
        editor.commit();
    }

    // Une los elementos marcados separados por comas
    private String buildSelectionString() {
        // Uses the adapter count as the bound. For example, with three rows where rows 0 and 2 are
        // checked, the result is "text0,text2", because the comma is added only once the string is
        // non-empty.
        int len = listView.getAdapter().getCount();
        String selectedItems = "";
        for (int i = 0; i < len; i++) {
            if (listView.isItemChecked(i)) {
                if (selectedItems.length() > 0) {
                    selectedItems += "," + listView.getItemAtPosition(i);
                } else {
                    selectedItems += listView.getItemAtPosition(i);
                }
            }
        }
        return selectedItems;
    }

    /**
     * Rows whose text equals a stored part become checked and all others unchecked, so the list
     * mirrors the record; a row whose text contains a comma cannot match, since the split breaks
     * its saved text apart.
     */
    private void restoreSelection() {
        if (prefs.contains("SquatsActivityA".toString())) {
            String selectedItems = prefs.getString("SquatsActivityA".toString(), "");
            this.selectedItems.addAll(Arrays.asList(selectedItems.split(",")));
            int len = listView.getAdapter().getCount();
            for (int i = 0; i < len; i++) {
                String item = (String) listView.getAdapter().getItem(i);
                if (this.selectedItems.contains(item)) {
                    listView.setItemChecked(i, true);
                } else {
                    listView.setItemChecked(i, false);
                }
            }
        }
    }

    /**
     * Clearing is also saved, so the emptied selection survives closing and reopening the screen.
     */
    private void clearSelection() {
        int len = listView.getAdapter().getCount();
        for (int i = 0; i < len; i++) {
            listView.setItemChecked(i, false);
        }
        saveSelection();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_push);
        adView = (AdView) findViewById(R.id.av_bottom_banner);
        loadAd();
        ImageView imageview = (ImageView) findViewById(R.id.imageP);
        imageview.setImageResource(R.drawable.squats);


        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        listView = (ListView) findViewById(R.id.list);
        getChoiceButton = (Button) findViewById(R.id.getchoice);
        clearButton = (Button) findViewById(R.id.clearall);


        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_multiple_choice, getResources().getStringArray(R.array.Squats1));

        // Set before any restore, because setItemChecked has no effect in the default no-choice
        // mode.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

        listView.setAdapter(adapter);



        // Opens a private preferences file named like the key it stores; on a first visit the key
        // is absent and restore is skipped.
        prefs = getSharedPreferences("SquatsActivityA", Context.MODE_PRIVATE);
        if (prefs.contains("SquatsActivityA")) {
            restoreSelection();
        }

        // The loop calls saveSelection once per checked row; the call after the loop makes sure
        // the record is written even with nothing checked, and the toast then confirms it.
        getChoiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int len = listView.getCount();
                SparseBooleanArray checked = listView.getCheckedItemPositions();
                String selectedItems = "";
                for (int i = 0; i < len; i++)
                    if (checked.get(i)) {
                        selectedItems += listView.getItemAtPosition(i).toString() + "" +
                                "\n";
                        System.out.println("Checking list while adding:" + listView.getItemAtPosition(i).toString());
                        saveSelection();
                    }

                saveSelection();
                Toast.makeText(SquatsActivityA.this, R.string.Datosguardados, Toast.LENGTH_LONG).show();
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelection();
            }
        });


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * Frees the banner on destroy, skipping the call when no banner view was assigned.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }

    /**
     * Share answers true right away; the profile and action_versiongold items start their
     * activities without returning, so they go on through the Up check and end with the superclass
     * result.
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
            startActivity(new Intent(SquatsActivityA.this, PerfilActivity.class));

        }
        // Opens a store page through ACTION_VIEW, letting the system choose the app that handles
        // the URI.
        if (id == R.id.action_versiongold){
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.fitnessapppro"));
            startActivity(browserIntent);
        }

        // The Up arrow from onCreate comes in as android.R.id.home and finishes this screen.
        switch (item.getItemId()) {
            case android.R.id.home:
                Log.i("ActionBar", "Atrás!");
                finish();
                return true;
        }


        return super.onOptionsItemSelected(item);
    }

    /**
     * Pause and resume keep the banner in step with whether this screen is in the foreground.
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
