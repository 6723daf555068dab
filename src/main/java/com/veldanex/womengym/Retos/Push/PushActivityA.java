/*
 * Lists the Push string array as checkable rows under a header image, with an ad banner and a
 * toolbar menu. The selection is saved in a private preferences file as a comma-joined string of
 * the checked rows' text, under one key. onCreate restores it by checking every row whose text is
 * in that string. The save and clear buttons both write the value built from the list's current
 * state. The banner is paused, resumed and destroyed along with the activity.
 */
package com.veldanex.womengym.Retos.Push;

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

public class PushActivityA extends AppCompatActivity {

    /**
     * Assigned in onCreate just before loadAd uses it; the lifecycle methods guard against null.
     */
    private AdView adView;

    /**
     * Requests an ad for one named test device and attaches a listener whose callbacks do nothing.
     */
    private void loadAd()
    {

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

private Toolbar toolbar;

    ListView listView;
    Button getChoiceButton;
    Button clearAllButton;
    /**
     * Holds the entries split from the saved string; only restoreChoices adds to it and reads it.
     */
    ArrayList<String> selectedItems = new ArrayList<String>();
    /**
     * Opened in onCreate before anything reads or writes it. Its file name and key are both
     * MyUserChoice.
     */
    SharedPreferences prefs;

    /**
     * Overwrites the stored value with the current selection, written synchronously by commit.
     */
    private void saveChoices(){
        SharedPreferences.Editor editor = prefs.edit();
        String saveString = buildChoiceString();
        editor.putString("MyUserChoice".toString(), saveString);
        editor.commit();
    }

    /**
     * Joins the text of the checked rows in adapter order, with a comma before every entry but the
     * first. For example, with rows 1 and 3 checked and holding "B" and "D", the result is "B,D";
     * with none checked it is empty.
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
        if(prefs.contains("MyUserChoice".toString())) {
            //restore previously saved items
            String restoreString = prefs.getString("MyUserChoice".toString(), "");
            // Splitting on commas recovers one entry per saved row.
            String[] selectedArray = restoreString.split(",");
            selectedItems.addAll(Arrays.asList(selectedArray));
            //restore view display
            int count = listView.getAdapter().getCount();
            // Every row's check state is set from membership in the saved entries, so rows not
            // listed come back unchecked.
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
     * Clears every check and then saves, so the stored value follows the now-empty list.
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
        // The layout must contain the banner, the header image, the toolbar, the list and both
        // buttons.
        setContentView(R.layout.activity_push);
        adView = findViewById(R.id.av_bottom_banner);
        loadAd();

        ImageView city = (ImageView)findViewById(R.id.imageP);
        city.setImageResource(R.drawable.pushups);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        listView = (ListView)findViewById(R.id.list);
        getChoiceButton = (Button) findViewById(R.id.getchoice);
        clearAllButton = (Button) findViewById(R.id.clearall);

        ArrayAdapter adapter = new ArrayAdapter(this,
                android.R.layout.simple_list_item_multiple_choice,
                getResources().getStringArray(R.array.Push));

        // Multiple-choice mode lets each row keep its own checked state, which the save and
        // restore code read back.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(adapter);

        // restore choice from previous launch
        prefs = getSharedPreferences("MyUserChoice", Context.MODE_PRIVATE);
        // Runs after setAdapter, because restoreChoices reads the adapter's row count and items.
        if(prefs.contains("MyUserChoice")) {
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
                // The toast confirms the save using a string resource.
                saveChoices();
                Toast.makeText(PushActivityA.this, R.string.Datosguardados, Toast.LENGTH_LONG).show();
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
     * Destroys the banner along with the activity.
     */
    protected void onDestroy(){
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }

    /**
     * Share returns true at once. The profile and gold-version items start their intents, then
     * fall through to the switch and on to the superclass handler.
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
            // Opens a store page through a view intent.
            if (item.getItemId() == R.id.action_versiongold) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                //Abre Google Play
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.fitness.pro"));
                startActivity(i);
            }
            // Only the home id finishes this screen and returns true.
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
     * Forwards pause and resume to the banner.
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
