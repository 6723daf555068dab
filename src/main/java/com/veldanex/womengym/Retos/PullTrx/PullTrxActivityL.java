/*
 * Shows the Pull12 string array as a checkable list, with a header image, an ad banner and a
 * toolbar menu. The checked rows are stored in a private preferences file under one key, as a
 * single comma-joined string. On the next launch they are restored by matching each row's text
 * against that string. Both the save button and the clear button rebuild the stored string from
 * the list's current check state. The lifecycle callbacks pause, resume and destroy the banner
 * along with the activity.
 */
package com.veldanex.womengym.Retos.PullTrx;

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

public class PullTrxActivityL extends AppCompatActivity {

    /**
     * Assigned in onCreate before loadAd runs; the lifecycle methods test it for null before using
     * it.
     */
    private AdView adView;

    /**
     * Builds a request that names one test device, starts loading it into the banner, then
     * attaches a listener whose callbacks are empty. It needs adView already set, which is why
     * onCreate calls it right after the lookup.
     */
    private void loadAd()
    {

        AdRequest adRequest = new AdRequest.Builder().addTestDevice("0D0DE7F7E60BF6584D3780C7CD3D8321").build();
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
            }
            @Override
            public void onAdLoaded() {

            }
        });
    }

    private Toolbar toolbar;

    ListView listView;
    Button getChoiceButton;
    Button clearAllButton;
    /**
     * Filled by restoreChoices from the saved string and read only there, to decide which rows to
     * check; saving never reads it.
     */
    ArrayList<String> selectedItems = new ArrayList<String>();
    /**
     * Opened in onCreate before restoreChoices runs; saving and restoring both use the same file
     * name and key.
     */
    SharedPreferences preferences;

    /**
     * Replaces the stored value with the current selection. commit writes synchronously on the
     * calling thread.
     */
    private void saveChoices(){
        SharedPreferences.Editor editor = preferences.edit();
        String saveString = buildChoiceString();
        editor.putString("PullActivityL".toString(), saveString);
        editor.commit();
    }

    /**
     * Walks every adapter position and appends the text of each checked row, with a comma before
     * all but the first. For example, if rows 0 and 2 hold "Row one" and "Row three" and both are
     * checked, the result is "Row one,Row three". With nothing checked the string stays empty.
     */
    private String buildChoiceString(){
        int count = listView.getAdapter().getCount();
        String currentSelections = "";
        for (int x = 0; x < count; x++) {
            if (listView.isItemChecked(x)) {
                if (currentSelections.length() > 0)
                    currentSelections += "," + listView.getItemAtPosition(x);
                else
                    currentSelections += listView.getItemAtPosition(x);
            }
        }
        return currentSelections;
    }

    private void restoreChoices(){
        if(preferences.contains("PullActivityL".toString())) {
            //restore previously saved items
            String restoreString = preferences.getString("PullActivityL".toString(), "");
            // Splitting on commas undoes the join in buildChoiceString, giving one entry per saved
            // row text.
            String[] selectedArray = restoreString.split(",");
            selectedItems.addAll(Arrays.asList(selectedArray));
            //restore view display
            int count = listView.getAdapter().getCount();
            // Each row is set explicitly: checked when its full text is among the saved entries,
            // unchecked otherwise.
            for (int x = 0; x < count; x++) {
                String item = (String) listView.getAdapter().getItem(x);
                if(selectedItems.contains(item))
                    listView.setItemChecked(x, true);
                else
                    listView.setItemChecked(x, false);
            }
        }
    }

    /**
     * Unchecks every row and then saves, so the stored value is overwritten rather than left
     * holding the old selection.
     */
    private void clearChoices(){
        int count = listView.getAdapter().getCount();
        for (int x = 0; x < count; x++) {
            listView.setItemChecked(x, false);
        }
        saveChoices();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout must contain the banner, the header image, the toolbar, the list and both
        // buttons looked up below.
        setContentView(R.layout.activity_push);
        adView = findViewById(R.id.av_bottom_banner);
        loadAd();

        ImageView city = (ImageView)findViewById(R.id.imageP);
        city.setImageResource(R.drawable.trxretosb);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        listView = (ListView)findViewById(R.id.list);
        getChoiceButton = (Button) findViewById(R.id.getchoice);
        clearAllButton = (Button) findViewById(R.id.clearall);

        ArrayAdapter adapter = new ArrayAdapter(this,
                android.R.layout.simple_list_item_multiple_choice,
                getResources().getStringArray(R.array.Pull12));

        // Multiple-choice mode is what makes isItemChecked and getCheckedItemPositions report a
        // state for each row.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(adapter);

        // restore choice from previous launch
        preferences = getSharedPreferences("PullActivityL", Context.MODE_PRIVATE);
        // Restoring has to come after setAdapter, because restoreChoices loops over the adapter's
        // rows.
        if(preferences.contains("PullActivityL")) {
            restoreChoices();
        }

        getChoiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Saves once per checked row and once more after the loop, so an empty selection
                // is stored too.
                int count = listView.getCount();
                SparseBooleanArray checkedList = listView.getCheckedItemPositions();
                String checkedStrings = "";

                for (int i = 0; i < count; i++)
                {
                    if (checkedList.get(i) == true){
                        checkedStrings += listView.getItemAtPosition(i).toString() + "\n";
                        System.out.println("Checking list while adding:" +  listView.getItemAtPosition(i).toString());
                        saveChoices();
                    }
                }
                saveChoices();
                Toast.makeText(PullTrxActivityL.this, R.string.Datosguardados, Toast.LENGTH_LONG).show();
            }
        });

        clearAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearChoices();
            }
        });

    }

    // Inflate the menu; this adds items to the action bar if it is present.
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);

        return true;
    }
    /**
     * Releases the banner when the activity is destroyed.
     */
    protected void onDestroy(){
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }

    /**
     * Share sends a plain-text link through a chooser and returns true immediately. The profile
     * item starts the profile screen, but control still reaches the switch and, not being the home
     * id, ends in the superclass handler. Only the home id finishes this activity.
     */
    public boolean onOptionsItemSelected(MenuItem item){

        if(item.getItemId() == R.id.action_share){
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.fitness");
            startActivity(Intent.createChooser(i, "Share with"));
            return true;

        } else {

            if (item.getItemId() == R.id.action_perfil) {
                Intent i = new Intent(this, PerfilActivity.class);
                startActivity(i);

            }
            switch (item.getItemId()) {

                //Atras
                case android.R.id.home:
                    Log.i("ActionBar", "Atrás!");
                    finish();
                    return true;


                default:
                    break;
            }
        }

        return super.onOptionsItemSelected(item);

    }
    /**
     * Pause and resume are passed on to the banner so it stops and restarts with the activity.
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
