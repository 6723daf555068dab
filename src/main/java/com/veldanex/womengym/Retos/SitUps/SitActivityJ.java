package com.veldanex.womengym.Retos.SitUps;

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
import android.widget.AbsListView;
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

/**
 * Checklist for one sit-up challenge. Rows come from R.array.Push10, and the checked rows are kept
 * in the "SitActivityJ" preferences file as one comma-joined string, under a key of the same name.
 */
public class SitActivityJ extends AppCompatActivity
{
    ListView listView; //Here is defined a listview using the class ListView
    Button choiceButton; //This is the the button that saves the selected items
    Button clearButton; //This is the button that clear the selection
    SharedPreferences prefs; //These are the shared preferences
    private Toolbar toolbar; // Definir el Toolbar
    /**
     * Filled from the stored string on restore. Rows are matched against it by text, not by
     * position.
     */
    ArrayList<String> selectedItems = new ArrayList(); //Array that store the data
    private AdView adView;	//Here is defined Admob ad banner

    /**
     * Both listener callbacks are empty, so ad events have no effect on this screen.
     */
    private void loadAd(){
        // Cargar el banner
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("909C44E06BAB2C488046C83D2BE2CDF1").build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener(){
            @Override // Asignar el listener al objeto AdView
            public void onAdLoaded()
            {
            }

            @Override
            public void onAdClosed() {
            }
        });
    }

    /**
     * Stores the whole current selection and replaces the previous value. commit() writes
     * synchronously before returning.
     */
    private void saveSelection()
    {
        // Save all the marked items from the list
        SharedPreferences.Editor editor = prefs.edit();
        String selectionStr = buildSelectionString();
        editor.putString("SitActivityJ".toString(), selectionStr);
        editor.commit();
    }

	/*
	 * Build a comma separated String with just the elements 
	 * which are checked in the ListView
	 */
    private String buildSelectionString()
    {
        // Walks every row in order, so checked items appear in list order. Example: rows
        // "A","B","C" with A and C checked give "A,C", and no checked rows give an empty string.
        int listSize = listView.getAdapter().getCount();
        String selectionStr = "";
        for(int i = 0; i < listSize; i++){
            if(listView.isItemChecked(i)){
                if( selectionStr.length()>0 ) selectionStr += ","+listView.getItemAtPosition(i);
                else selectionStr += listView.getItemAtPosition(i);
            }
        }
        return selectionStr;
    }

    private void restoreSelection()
    {
        //Restore all data from Shared preferences
        if( prefs.contains("SitActivityJ".toString()) ){
            String entries = prefs.getString("SitActivityJ".toString(), "");
            // Split on commas, so an item text must not contain a comma or it will never match on
            // restore.
            selectedItems.addAll( Arrays.asList(entries.split(",")) );
            // Loop through every key/value just to make sure
            int listSize = listView.getAdapter().getCount();

            // Every row is set explicitly, checked or not, so the list mirrors the stored value
            // exactly. An item renamed in the array after saving comes back unchecked.
            for(int i = 0; i < listSize; i++){
                String element = (String) listView.getAdapter().getItem(i);
                if( selectedItems.contains(element) ) listView.setItemChecked(i, true);
                else listView.setItemChecked(i, false);
            }
        }
    }

    /**
     * Clearing is written at once. Ticking rows is written only by the save button.
     */
    private void clearSelection()
    {
        // Clear all items from the list
        int listSize=listView.getAdapter().getCount();
        for(int i = 0; i < listSize; i++){
            listView.setItemChecked(i, false);
        }
        saveSelection();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same layout as the sibling challenge screens; only the string array and the preferences
        // name differ.
        setContentView(R.layout.activity_push);

        adView = (AdView) findViewById(R.id.av_bottom_banner);
        loadAd(); // Cargar el banner cuando se crea la Activity

        ImageView imageView3 = (ImageView) findViewById(R.id.imageP);
        imageView3.setImageResource(R.drawable.thumb);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        listView = (ListView) findViewById(R.id.list);
        choiceButton = (Button) findViewById(R.id.getchoice);
        clearButton = (Button) findViewById(R.id.clearall);

        //Here you put in the adapter all the data contained in the array showed in the list
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_multiple_choice, getResources().getStringArray(R.array.Push10));

        //Conection between the ListView and the ArrayAdapter
        listView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
        // Choice mode and adapter must both be in place before restoring. restoreSelection reads
        // rows from the adapter, and setItemChecked does nothing in the default no-choice mode.
        listView.setAdapter(adapter);

        //Name where the data is stored (Class)
        prefs = getSharedPreferences("SitActivityJ", Context.MODE_PRIVATE);
        // On first launch nothing is stored, so every row starts unchecked.
        if(prefs.contains("SitActivityJ")){
            restoreSelection();
        }

        //onClickListener is set up
        choiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int cntChoice = listView.getCount();

                SparseBooleanArray sparseBooleanArray = listView.getCheckedItemPositions();
                String selected = "";
                //This part saves the data in SharedPreferences
                for(int i = 0; i < cntChoice; i++){
                    // saveSelection runs once per checked row and writes the same full selection
                    // each time. It runs once more after the loop, so an empty selection is stored too.
                    if(sparseBooleanArray.get(i)) {
                        selected += listView.getItemAtPosition(i).toString() + "\n";
                        System.out.println("Checking list while adding:" + listView.getItemAtPosition(i).toString());
                        saveSelection();
                    }
                }
                saveSelection();
                Toast.makeText(SitActivityJ.this,
                        R.string.Datosguardados,
                        Toast.LENGTH_LONG).show();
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null only if the layout has no av_bottom_banner view. The same guard appears in onPause
        // and onResume.
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();

        // Share returns true directly. Profile and upgrade start their activity, then fall through
        // to the switch, whose default returns the superclass result.
        if (id == R.id.action_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.trainer");
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Share with"));
        } else {
            if(id==R.id.action_perfil) {
                Intent intent = new Intent(this,PerfilActivity.class);
                startActivity(intent);
            }
            if(id==R.id.action_versiongold) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.trainerpro"));
                startActivity(browserIntent);
            }
            switch (item.getItemId()) {
                // The toolbar's home arrow closes this screen.
                case android.R.id.home:
                    Log.i("ActionBar", "Atrás!");
                    finish();
                    return true;
                default:
                    return super.onOptionsItemSelected(item);
            }
        }
        return true;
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
