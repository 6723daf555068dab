package com.veldanex.womengym.Retos.SitUpsTrx;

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

public class SitTrxActivityK extends AppCompatActivity {

    SharedPreferences prefs;
    private AdView adView;
    private Toolbar toolbar;
    ListView listView;

    Button getChoiceButton;
    Button clearAllButton;

    ArrayList<String> selectedItems = new ArrayList<String>();

    private void setupAds() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("0DDF5FA791572795DAD818CC1040FE17").build();
        adView.loadAd(adRequest);
        // Both callbacks are left empty, so ad events change nothing on this screen.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdClosed() {

            }
        });
    }

    // Save the Selected Data to the Shared Preferences.
    private void saveSelection()
    {
        // commit() writes synchronously, so the stored value is current before the toast appears.
        // Each call replaces the whole stored value.
        SharedPreferences.Editor editor = prefs.edit();
        String values = buildSelectedString();
        editor.putString("SitActivityK".toString(), values);
        editor.commit();
    }

    /* This function build a comma separated string of the checked items. */
    private String buildSelectedString()
    {
        // Rows are visited in adapter order, and a comma goes only between labels. With rows "A",
        // "B" and "C" and the first and third checked, the result is "A,C". With nothing checked
        // it is "".
        int count = listView.getAdapter().getCount();

        String selected = "";
        for(int i = 0; i < count; i++) {
            if (listView.isItemChecked(i)) {
                if(selected.length() > 0) {
                    selected += ","+listView.getItemAtPosition(i);
                }
                else {
                    selected += listView.getItemAtPosition(i);
                }
            }
        }
        return selected;
    }

    // Restore the Selected Data from Shared Preferences
    private void restoreSelection()
    {
        if (prefs.contains("SitActivityK".toString()))
        {
            String prefText = prefs.getString("SitActivityK".toString(), "");
            // Matching is by label text, not position. Reordering the array keeps the checks, but
            // a renamed label loses its check. A label holding a comma is cut by split(",") and
            // never matches.
            selectedItems.addAll(Arrays.asList(prefText.split(",")));
            int count = listView.getAdapter().getCount();

            // Every row is set, checked or not, so rows not named in the stored value end up
            // unchecked.
            for (int i = 0; i < count; i++) {
                String curItem = (String) listView.getAdapter().getItem(i);
                if (selectedItems.contains(curItem)) {
                    listView.setItemChecked(i, true);
                } else {
                    listView.setItemChecked(i, false);
                }
            }
        }
    }

    // Call this function to clear the selection
    private void clearSelection()
    {
        int count = listView.getAdapter().getCount();
        for(int i = 0; i < count; i++) {
            listView.setItemChecked(i,false);
        }
        // Saving after unchecking stores "". The key stays present, so the next launch restores an
        // all-unchecked list.
        saveSelection();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push);

        adView=(AdView) findViewById(R.id.av_bottom_banner);
        setupAds();

        ImageView img = (ImageView) findViewById(R.id.imageP);
        img.setImageResource(R.drawable.trxretosa);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        /*
        * initialize all the components
        * on the layout
        * */
        listView = (ListView) findViewById(R.id.list);
        getChoiceButton = (Button) findViewById(R.id.getchoice);
        clearAllButton = (Button) findViewById(R.id.clearall);

        /*
        * an array that will setup the listview
        * with predefined items
        * */

        String[] langs =  getResources().getStringArray(R.array.Push11); //here lies the listview values

        // ArrayAdapter for the ListView
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(SitTrxActivityK.this, android.R.layout.simple_list_item_multiple_choice, langs);

        //set the listview in multi selection mode
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

        /*
        * set the listview adapter
        * */
        listView.setAdapter(adapter);
        prefs = getSharedPreferences("SitActivityK", MODE_PRIVATE);
       /*
        * restore the checked state of the list view items
        * */
        if(prefs.contains("SitActivityK"))
        {
            // The adapter, the choice mode and prefs must all be set before this call. Restoring
            // reads the adapter's count, and setItemChecked has no effect in the default no-choice
            // mode.
            restoreSelection();
        }


        /*
        * set the getchoiceButton Click listener
        * and inside this onClick method we will iterate through the
        * CheckedItemPositions to get all the values which are checked.
        * */
        getChoiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String str = "";
                final int count = listView.getCount();
                SparseBooleanArray itemPosition = listView.getCheckedItemPositions();

                for (int i=0;i<count;i++){
                    // Checked rows trigger a save here, and the selection is saved once more after
                    // the loop, so an all-unchecked list is stored as well.
                    if(itemPosition.get(i)){
                        str += listView.getItemAtPosition(i).toString() +"\n";

                        System.out.println("Checking list while adding:"+listView.getItemAtPosition(i).toString());
                        saveSelection();
                    }
                }
                saveSelection();
                Toast.makeText(SitTrxActivityK.this, R.string.Datosguardados, Toast.LENGTH_LONG).show();
            }
        });

        /*
        * reset all the checked items
        * */
        clearAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
    protected  void onDestroy(){
        super.onDestroy();
        if(adView !=null){
            adView.destroy();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final  int id=item.getItemId();
        boolean b = true;

        // Share returns true at once. A profile tap opens PerfilActivity and then falls through to
        // the switch default, whose result is returned.
        if(id == R.id.action_share){
            Intent share=new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id=com.example.womengym");
            startActivity(Intent.createChooser(share, "Share with"));
        }else{
            if(id==R.id.action_perfil){
                Intent profile = new Intent(this, PerfilActivity.class);
                startActivity(profile);
            }

            // Respond to the action bar's Up/Home button

            switch (item.getItemId()) {
                // finish() closes this screen and returns to whatever is beneath it in the back
                // stack.
                case android.R.id.home:
                    Log.i("ActionBar", "Atrás!");
                    SitTrxActivityK.this.finish();
                    b = true;
                    break;
                default:
                    b = super.onOptionsItemSelected(item);
            }

        }
        return b;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The ad view is paused, resumed and destroyed in step with the activity.
        if(adView !=null){
            adView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(adView !=null){
            adView.resume();
        }
    }
}
