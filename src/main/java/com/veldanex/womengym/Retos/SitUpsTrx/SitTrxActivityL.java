/*
 * Presents a challenge's exercises from a string-array resource as a checkable list, re-checks the
 * rows saved on an earlier visit and stores the current checks when the save or clear button is
 * pressed. The checks travel as one comma-joined string: buildSelectionString makes it,
 * saveSelection commits it under a single preferences key, and restoreSelection splits it to
 * re-check the matching rows. onCreate has to set the choice mode, set the adapter and assign
 * prefs before restoreSelection runs. A bottom banner ad is requested in onCreate and follows the
 * activity through pause, resume and destroy.
 */
package com.veldanex.womengym.Retos.SitUpsTrx;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
public class SitTrxActivityL extends AppCompatActivity {

    private Toolbar toolbar;// Declaring the Toolbar Object

    ListView listView;

    /**
     * Filled only by restoreSelection with the split stored items, and read there to decide which
     * rows to check.
     */
    ArrayList<String> selectedItems = new ArrayList<String>();

    Button getChoiceButton;
    Button clearButton;
    SharedPreferences prefs;

    private AdView adView;
    private void loadAd() {
        AdRequest adRequest;
        // The built request carries one registered test device id; adView must already hold the
        // banner found in onCreate, because this method dereferences it.
        adRequest = new AdRequest.Builder().addTestDevice("0D0DE7F7E60BF6584D3780C7CD3D8321").build();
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
     * Rewrites the whole stored string from the current checks each time, so repeated calls leave
     * the same value; commit writes it synchronously.
     */
    private void saveSelection() {
        SharedPreferences.Editor editor = prefs.edit();
        String selectedItems = buildSelectionString();
        editor.putString("SitActivityL".toString(), selectedItems);
        editor.commit();
    }

    // Une los elementos marcados separados por comas
    private String buildSelectionString() {
        // Worked example: with rows a, b and c where a and c are checked, the first hit gives "a"
        // with no leading comma and the second appends ",c", returning "a,c"; with nothing checked
        // the string stays empty.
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
     * A row is checked when its exact text is among the stored items and unchecked otherwise;
     * stored names no longer in the array are ignored, and a row whose text holds a comma cannot
     * match because the split breaks its saved text apart.
     */
    private void restoreSelection() {
        if (prefs.contains("SitActivityL".toString())) {
            String selectedItems = prefs.getString("SitActivityL".toString(), "");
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
     * Unchecks every row and then saves, so the stored string is emptied too and the rows stay
     * clear when the screen is opened again.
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
        imageview.setImageResource(R.drawable.trxretosa);


        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        listView = (ListView) findViewById(R.id.list);
        getChoiceButton = (Button) findViewById(R.id.getchoice);
        clearButton = (Button) findViewById(R.id.clearall);


        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_multiple_choice, getResources().getStringArray(
                R.array.Push12));

        // Must come before restoreSelection, because ListView ignores setItemChecked while its
        // choice mode is none.
        listView.setChoiceMode(listView.CHOICE_MODE_MULTIPLE);

        listView.setAdapter(adapter);



        // The preferences file and the key inside it use the same name; on a first visit nothing
        // is stored yet, so restore is skipped.
        prefs = getSharedPreferences("SitActivityL", Context.MODE_PRIVATE);
        if (prefs.contains("SitActivityL")) {
            restoreSelection();
        }

        // Saves inside the loop for every checked row and once more after it, so an empty
        // selection is also stored when no row is checked; a toast then confirms the save.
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
                Toast.makeText(SitTrxActivityL.this, R.string.Datosguardados, Toast.LENGTH_LONG).show();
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
     * Releases the banner when the activity is destroyed; the null check skips this if no banner
     * view was assigned.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }

    /**
     * Share opens a chooser with a plain-text message and returns true; the profile item starts
     * PerfilActivity but then falls through to the Up check and the superclass result.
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
            startActivity(new Intent(SitTrxActivityL.this, PerfilActivity.class));

        }

        // The Up arrow enabled in onCreate arrives as android.R.id.home and just finishes this
        // screen.
        switch (item.getItemId()) {
            case android.R.id.home:
                Log.i("ActionBar", "Atrás!");
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Stops ad work while the activity is out of the foreground; onResume below starts it again.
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
