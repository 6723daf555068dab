/*
 * Shows a checklist built from a string array in a multiple-choice ListView, with a header image,
 * a toolbar and a bottom banner ad. The checked rows persist as one comma-joined string of item
 * texts under the key SquatsActivityC, in a private preferences file of the same name. This keeps
 * its selection apart from the other checklist screens. onCreate attaches the adapter and opens
 * the preferences before it restores the saved checks. The save button stores the current checks,
 * and the clear button unchecks all rows and stores that. listView and prefs are shared by every
 * helper and must be set before any of them runs.
 */
package com.veldanex.womengym.Retos.SquatsTrx;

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

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.veldanex.womengym.Perfil.PerfilActivity;
import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.Arrays;

public class SquatsTrxActivityC extends AppCompatActivity {
    ListView listView;
    Button getChoiceButton;
    Button clearAllButton;
    /**
     * Opened in onCreate; saveChoices, restoreChoices and clearChoices all use the one key held
     * here.
     */
    SharedPreferences prefs;
    private Toolbar toolbar;
    private AdView adView;
    /**
     * Filled by restoreChoices with the stored item texts; it is only added to, and restore runs
     * at most once per instance.
     */
    ArrayList<String> checkedItems = new ArrayList<String>();


    /**
     * Builds a request that marks one device id as a test device and starts loading the banner,
     * then attaches a listener whose callbacks do nothing.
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


    /**
     * Replaces the stored value with the current selection; commit writes synchronously on the
     * calling thread, and its result is ignored.
     */
    private void saveChoices() {
        SharedPreferences.Editor editor = prefs.edit();
        String selected = buildSelection();
        editor.putString("SquatsActivityC".toString(), selected);
        editor.commit();
    }

    /**
     * Joins the texts of checked rows, in adapter order, with commas, adding a comma only when the
     * string is already non-empty. Example: rows a, b, c with only row 1 checked give "b"; with
     * rows 0 and 1 checked they give "a,b".
     */
    private String buildSelection() {
        String selected = "";
        int cntChoice = listView.getAdapter().getCount();
        for (int i = 0; i < cntChoice; i++) {
            if (listView.isItemChecked(i) == true) {
                if (selected.length() > 0) {
                    selected = selected + ","
                            + listView.getItemAtPosition(i);
                } else {
                    selected = selected + listView.getItemAtPosition(i);
                }
            }
        }
        return selected;
    }


    private void restoreChoices() {
        // get the prefs and obtain our preference that has the key
        // SquatsActivityC, if there is no key found it will return an empty
        // String

        if (prefs.contains("SquatsActivityC".toString())) {
            String choices = prefs.getString("SquatsActivityC".toString(), "");
            // Splitting on commas reverses buildSelection, so item texts must contain no comma to
            // round-trip. An empty stored value splits into one empty string, which matches no
            // non-empty item, so every row stays unchecked.
            checkedItems.addAll(Arrays.asList(choices.split(",")));

            // now restore the checked choices
            int cntChoice = listView.getAdapter().getCount();
            // loop though our list
            for (int i = 0; i < cntChoice; i++) {
                // get the item
                String item = (String) listView.getAdapter().getItem(i);
                // check to see if the item exists in the checkedItems arraylist
                if (checkedItems.contains(item)) {
                    // select the item if it was selected before
                    listView.setItemChecked(i, true);
                } else {
                    // deselect the item
                    listView.setItemChecked(i, false);
                }
            }
        }
    }

    /**
     * Unchecks every row and saves, so the key then holds an empty string rather than being
     * removed. A later restore still finds the key and leaves all rows unchecked.
     */
    private void clearChoices() {
        // Clears all choices
        int cntChoice = listView.getAdapter().getCount();
        for (int i = 0; i < cntChoice; i++) {
            listView.setItemChecked(i, false);
        }
        saveChoices();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push);

        adView = (AdView) findViewById(R.id.av_bottom_banner);
        loadAd();
        ImageView play = (ImageView) findViewById(R.id.imageP);
        play.setImageResource(R.drawable.trxretosd);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        listView = (ListView) findViewById(R.id.list);
        getChoiceButton = (Button) findViewById(R.id.getchoice);
        clearAllButton = (Button) findViewById(R.id.clearall);
        ArrayAdapter<String> a;
        a = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_multiple_choice, getResources()
                .getStringArray(R.array.Squats3));


        // Multiple-choice mode lets setItemChecked, isItemChecked and getCheckedItemPositions
        // track each row's check independently; it is set before any row is checked.
        listView.setChoiceMode(listView.CHOICE_MODE_MULTIPLE);
        // Attached before restoreChoices, which reads the adapter's count and items.
        listView.setAdapter(a);
        // get our shared preferences
        prefs = getSharedPreferences("SquatsActivityC", MODE_PRIVATE);

        // restore any saved choices
        if (prefs.contains("SquatsActivityC")) {
            // Runs only if a value was saved before, so on a first launch every row starts
            // unchecked.
            restoreChoices();
        }


        getChoiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = "";
                int cntChoice = listView.getCount();
                SparseBooleanArray sparseBooleanArray = listView
                        .getCheckedItemPositions();
                // get(i) yields false for positions missing from the array, so rows that were
                // never checked are skipped.
                for (int i = 0; i < cntChoice; i++) {
                    if (sparseBooleanArray.get(i)) {
                        text += listView.getItemAtPosition(i).toString() + "\n";
                        // added choice
                        System.out.println("Checking list while adding:"
                                + listView.getItemAtPosition(i).toString());

                        // Called once per checked row, but each call stores the full current
                        // selection, so the result equals a single save. The save after the loop
                        // also stores an empty selection.
                        saveChoices();


                    }
                }

                // Stores the rows checked at the moment of the tap as one comma-joined value,
                // empty only when no row is checked; the toast confirms the save.
                saveChoices();
                Toast.makeText(SquatsTrxActivityC.this, R.string.Datosguardados, Toast.LENGTH_LONG).show();
            }
        });
        clearAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing persists at once, with no separate save tap needed.
                clearChoices();
            }
        });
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

        // Share returns true after the chooser starts. The profile check is a plain if, so after
        // it starts its activity control still reaches the home check and then the superclass
        // call.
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
            switch (item.getItemId()) {
                case android.R.id.home:
                    Log.i("ActionBar", "Atrás!");
                    // Closes the checklist for the up arrow shown in onCreate; checks are not
                    // saved here, so unsaved changes are dropped.
                    this.finish();
                    return true;

            }

            return super.onOptionsItemSelected(item);

        }
        return true;
    }


    /**
     * Pauses the banner while the activity is in the background; it is restarted in onResume and
     * released in onDestroy.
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
