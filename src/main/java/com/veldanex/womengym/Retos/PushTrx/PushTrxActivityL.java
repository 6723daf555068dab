/*
 * Shows a checklist of the strings in the Push12 array resource and remembers which rows are
 * ticked across visits. The ticks are stored as one comma-joined string in private preferences.
 * onCreate builds the list and restores the ticks from that string. The save button rewrites it,
 * and the clear button unticks every row and stores the result. A bottom banner ad follows the
 * activity's pause, resume and destroy, and the menu shares a store link, opens the profile or
 * closes the screen.
 */
package com.veldanex.womengym.Retos.PushTrx;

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

public class PushTrxActivityL extends AppCompatActivity {

    private Toolbar toolbar;
    private AdView adView;


    /**
     * Parts of the stored string; restoreChoices ticks a row when its text equals one of them.
     */
    ArrayList<String> checkedItems = new ArrayList<String>();
    ListView listView;
    Button getChoiceButton, clearAllButton;
    /**
     * Preferences named "PushActivityL", which is also the key of the saved value; it must be
     * assigned in onCreate before any save or restore runs.
     */
    SharedPreferences prefs;

    /**
     * Builds an ad request that registers one device as a test device and loads it into the bottom
     * banner.
     */
    private void loadAd() {


        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("0D0DE7F7E60BF6584D3780C7CD3D8321")
                .build();

        adView.loadAd(adRequest);
        //Añadir un listener por si falla o se carga.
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
     * Overwrites the stored value with the current ticks; commit writes synchronously, so the
     * value is in place when this returns, and an empty string is stored when nothing is ticked.
     */
    private void saveChoices() {

        SharedPreferences.Editor editor = prefs.edit();

        String val = buildChoiceString();

        editor.putString("PushActivityL".toString(), val);
        editor.commit();

    }

    /**
     * Joins the texts of ticked rows in list order with commas and no trailing separator; for
     * example, with rows 0 and 2 ticked out of "x", "y", "z" the result is "x,z", and with none
     * ticked it is "".
     */
    private String buildChoiceString() {

        int noOfItems = listView.getAdapter().getCount();

        String val = "";
        for (int i = 0; i < noOfItems; i++) {

            if (listView.isItemChecked(i)) {

                // The comma is added only once something is already in the string, so the first
                // ticked row gets no leading comma.
                if (val.length() > 0) {

                    val = val + "," + listView.getItemAtPosition(i);

                } else {

                    val = val + listView.getItemAtPosition(i);

                }

            }

        }

        return val;

    }

    /**
     * Every row is set explicitly, ticked if its text is among the stored parts and unticked
     * otherwise. A stored empty string splits into one empty part, which matches a row only if
     * that row's text is empty.
     */
    private void restoreChoices() {
        if (prefs.contains("PushActivityL")) {
            String savedStrings = prefs.getString("PushActivityL".toString(), "");
            checkedItems.addAll(Arrays.asList(savedStrings.split(",")));
            int count = listView.getAdapter().getCount();
            for (int ii = 0; ii < count; ii++) {
                String currentString = (String) listView.getAdapter().getItem(ii);
                if (checkedItems.contains(currentString)) {
                    listView.setItemChecked(ii, true);
                } else {
                    listView.setItemChecked(ii, false);
                }
            }
        }
    }

    /**
     * Unticking before saving makes the stored value "", which a later restore turns into an
     * all-unticked list.
     */
    private void clearChoices() {

        int noOfItems = listView.getAdapter().getCount();
        for (int i = 0; i < noOfItems; i++) {
            listView.setItemChecked(i, false);
        }

        saveChoices();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push);

        // Configuracion Publicidad
        adView = (AdView) findViewById(R.id.av_bottom_banner);
        loadAd();

        ImageView thumbNail=(ImageView)findViewById(R.id.imageP);
        thumbNail.setImageResource(R.drawable.trxretosc);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        listView = (ListView) findViewById(R.id.list);
        getChoiceButton = (Button) findViewById(R.id.getchoice);
        clearAllButton = (Button) findViewById(R.id.clearall);

        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_multiple_choice, getResources().getStringArray(R.array.Push12));

        // Multiple choice mode lets setItemChecked keep several rows ticked; it and the adapter
        // must be in place before restoreChoices, which reads the rows through
        // listView.getAdapter().
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(adapter);

        prefs = getSharedPreferences("PushActivityL", MODE_PRIVATE);

        if (prefs.contains("PushActivityL")) {

            restoreChoices();

        }

        // Saves once per checked row and once more after the loop, so an empty selection
        // is stored too.
        getChoiceButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String selectedStr = "";

                int count = listView.getCount();
                // The sparse array reads as false for positions it holds no entry for, so only
                // rows recorded as ticked pass the check.
                SparseBooleanArray adp = listView.getCheckedItemPositions();
                for (int i = 0; i < count; i++) {
                    if (adp.get(i) == true) {

                        selectedStr += listView.getItemAtPosition(i).toString() + "\n";
                        System.out.println("Checking list while adding:" + listView.getItemAtPosition(i).toString());
                        saveChoices();

                    }

                }

                saveChoices();
                Toast.makeText(PushTrxActivityL.this, R.string.Datosguardados, Toast.LENGTH_LONG).show();

            }

        });

        clearAllButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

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
        // Handle action bar item clicks here.
        boolean salida = true;
        int id = item.getItemId();

        // Share sends the store link as plain text through a chooser and returns true without
        // asking the superclass.
        if (id == R.id.action_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.veldanex.womengym");
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Share with"));

        } else {
            // A profile click starts PerfilActivity and still reaches the switch below, whose
            // default case returns the superclass result.
            if (id == R.id.action_perfil) {
                startActivity(new Intent(this, PerfilActivity.class));
            }


            switch (item.getItemId()) {
                // The Up arrow enabled in onCreate closes this screen.
                case android.R.id.home:
                    Log.i("ActionBar", "Atrás!");
                    finish();
                    break;
                default:
                    salida = super.onOptionsItemSelected(item);
                    break;
            }

        }
        return salida;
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
