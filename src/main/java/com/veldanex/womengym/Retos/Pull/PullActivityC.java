/*
 * Shows the Pull3 string array as a checklist with multiple choice, a pull-up image and a bottom
 * banner ad, and persists the checked rows in a private preferences file. buildSelectionString
 * turns the checked rows into one comma-joined string for saveSelection, while restoreSelection
 * splits the stored string and rechecks rows whose labels match. The save button stores the checks
 * and shows a toast, the clear button unchecks all rows and stores the empty string, and the
 * adapter has to be set in onCreate before any restore.
 */
package com.veldanex.womengym.Retos.Pull;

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

public class PullActivityC extends AppCompatActivity {
    private Toolbar toolbar;
    SharedPreferences prefs;
    ListView listView;
    Button getChoiceButton;
    Button clearAllButton;
    /**
     * Holds labels split from the stored string; restoreSelection adds to it and checks a row when
     * its label is found here.
     */
    ArrayList<String> mSelectedItems = new ArrayList<>();

    private AdView mAdView;

    /**
     * Requests a banner for mAdView, which must already be found in onCreate; the listener
     * overrides are empty.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("906FB8606332A5E071BAD74C4253C7BC")
                .build();
        mAdView.loadAd(adRequest);

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
            }
        });
    }

    /**
     * Replaces the stored value, keyed by the same name as the file, so a saved empty string means
     * no row checked, not a missing save.
     */
    private void saveSelection() {
        String selectionString;
        SharedPreferences.Editor editor = prefs.edit();

        selectionString = buildSelectionString();
        editor.putString("PullActivityC", selectionString);

        editor.commit();
    }

    /**
     * Concatenates checked row labels in order, with a comma before all but the first; checks on
     * rows A and C of A, B, C give "A" and then "A,C", and no checks give "".
     */
    private String buildSelectionString() {
        int numItems = listView.getAdapter().getCount();
        String selectedItems, item = "";

        selectedItems = "";
        for (int i = 0; i < numItems; i++) {
            if (listView.isItemChecked(i)) {
                if (selectedItems.length() > 0) {
                    item = "," + listView.getItemAtPosition(i);
                    selectedItems = selectedItems + item;
                }
                else {
                    item = String.valueOf(listView.getItemAtPosition(i));
                    selectedItems = selectedItems + item;
                }
            }
        }
        return selectedItems;
    }

    /**
     * Splits the saved value on commas and sets each row checked exactly when its label is one of
     * the pieces, so a label containing a comma cannot be restored.
     */
    private void restoreSelection() {
        if (prefs.contains("PullActivityC"))  {
            String item;
            int numItems;
            String selectedItems = prefs.getString("PullActivityC", "");

            // Splitting "" gives a single empty piece, which no non-empty label matches, so after
            // a clear every row ends unchecked.
            mSelectedItems.addAll(Arrays.asList(selectedItems.split(",")));

            numItems = listView.getAdapter().getCount();
            for (int i = 0; i < numItems; i++) {
                // Safe to cast because the adapter in onCreate wraps a String array.
                item = (String) listView.getAdapter().getItem(i);
                if (mSelectedItems.contains(item)) {
                    listView.setItemChecked(i, true);
                } else {
                    listView.setItemChecked(i, false);
                }
            }
        }
    }

    /**
     * Every row is unchecked before saving, so the stored value becomes "".
     */
    private void clearSelection() {
        int numItems = listView.getAdapter().getCount();
        for (int i = 0; i < numItems; i++) {
            listView.setItemChecked(i, false);
        }
        saveSelection();
    }

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_push);

        mAdView = (AdView) findViewById(R.id.av_bottom_banner);
        loadAd();

        ImageView image;
        image = (ImageView) findViewById(R.id.imageP);
        image.setImageResource(R.drawable.pullups);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        listView = (ListView) findViewById(R.id.list);
        getChoiceButton = (Button) findViewById(R.id.getchoice);
        clearAllButton = (Button) findViewById(R.id.clearall);
        ArrayAdapter<String> values = new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice,
            getResources().getStringArray(R.array.Pull3));
        // Without multiple choice mode the list would not keep several checked positions.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(values);

        // One name serves as both file and key; this restore needs the adapter set above since it
        // counts its rows.
        prefs = getSharedPreferences("PullActivityC", MODE_PRIVATE);
        if (prefs.contains("PullActivityC")) restoreSelection();

        // Walks the checked positions, printing each label, then saves the selection and shows a
        // confirmation toast.
        getChoiceButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                String selectedItems = "";
                int count = listView.getCount();
                SparseBooleanArray checked = listView.getCheckedItemPositions();
                for(int i = 0; i < count; i++) {
                    if (checked.get(i)) {
                        selectedItems = selectedItems + listView.getItemAtPosition(i).toString() + "\n";
                        System.out.println("Checking list while adding:" + listView.getItemAtPosition(i).toString());
                    }
                }
                saveSelection();
                Toast.makeText(PullActivityC.this, R.string.Datosguardados, Toast.LENGTH_LONG).show();
            }
        });
        clearAllButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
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
     * Frees the banner when the activity ends; the pause and resume overrides below relay those
     * steps to it too.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Destroy the AdView.
        if (mAdView != null) {
            mAdView.destroy();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        // Offers a plain-text link through a chooser and returns true, so nothing below runs for
        // this item.
        if (id == R.id.action_share) {
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareBody = "https://play.google.com/store/apps/details?id=com.example.fitness";
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent, "Share with"));
            return true;
        }
        else if (id == R.id.action_perfil){
            // No return after starting the profile screen, so the switch below still runs and its
            // default passes the item to the superclass.
            Intent intent = new Intent(this, PerfilActivity.class);
            startActivity(intent);
        }
        if (id == R.id.action_versiongold) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.fitnesspro"));
            startActivity(i);
        }
        switch (item.getItemId()){
            case android.R.id.home:
                Log.i("ActionBar", "Atrás!");
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause the AdView.
        if (mAdView != null) {
            mAdView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume the AdView.
        if (mAdView != null) {
            mAdView.resume();
        }
    }
}
