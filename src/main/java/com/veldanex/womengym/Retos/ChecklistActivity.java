/*
 * Shows a multiple-choice list built from a string array and keeps which rows are ticked. onCreate
 * restores the ticks when the saved key exists. The save button writes the current ticks, and the
 * clear button unticks every row and then writes the empty selection. The options menu handles
 * share, profile, the pro listing (only when versionGold is set) and up. The banner ad is paused,
 * resumed and destroyed along with the activity.
 */
package com.veldanex.womengym.Retos;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.veldanex.womengym.Perfil.PerfilActivity;
import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Day checklist of one challenge week, as in SitActivityA or PullActivityB: the rows of a string
 * array in multiple-choice mode, kept as comma-joined row texts in the preferences file of the
 * given name, under a key of the same name. Subclasses only pass the array, the name and the image.
 */
public class ChecklistActivity extends AppCompatActivity {

    /**
     * These are set only through the constructor, which each subclass calls from its no-argument
     * constructor; the framework creates activities through that no-argument constructor.
     */
    private final int arrayResId;
    /**
     * Serves both as the preferences file name and as the one key inside it. Two checklists given
     * the same name share one saved selection, as the sit-up and TRX sit-up weeks of the same
     * letter do.
     */
    private final String prefsName;
    private final int imageResId;
    // The TRX checklists do not handle the pro version item.
    private final boolean versionGold;

    private AdView adView;
    ListView listView;
    SharedPreferences prefs;

    protected ChecklistActivity(int arrayResId, String prefsName, int imageResId, boolean versionGold) {
        this.arrayResId = arrayResId;
        this.prefsName = prefsName;
        this.imageResId = imageResId;
        this.versionGold = versionGold;
    }

    // Guarda los textos de las filas marcadas, separados por comas.
    private void saveSelection() {
        // Example: with rows "Day 1", "Day 2" and "Day 3", and rows 0 and 2 ticked, the result is
        // "Day 1,Day 3". With nothing ticked it is "".
        String selected = "";
        for (int i = 0; i < listView.getAdapter().getCount(); i++) {
            if (listView.isItemChecked(i)) {
                selected += (selected.length() > 0 ? "," : "") + listView.getItemAtPosition(i);
            }
        }
        // commit writes before it returns, so the toast shown after a save follows a finished
        // write.
        prefs.edit().putString(prefsName, selected).commit();
    }

    // Marca las filas cuyo texto está guardado.
    private void restoreSelection() {
        // Splitting "" yields a single empty string, which matches no non-empty row. Matching is
        // by row text, so restoring a joined string relies on row texts that hold no comma.
        ArrayList<String> selected = new ArrayList<>(Arrays.asList(prefs.getString(prefsName, "").split(",")));
        for (int i = 0; i < listView.getAdapter().getCount(); i++) {
            // Every row is set one way or the other, so rows whose text is not saved end up
            // unticked.
            listView.setItemChecked(i, selected.contains((String) listView.getAdapter().getItem(i)));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push);

        adView = (AdView) findViewById(R.id.av_bottom_banner);
        adView.loadAd(new AdRequest.Builder().addTestDevice("906FB8606332A5E071BAD74C4253C7BC").build());

        ((ImageView) findViewById(R.id.imageP)).setImageResource(imageResId);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        listView = (ListView) findViewById(R.id.list);
        // The choice mode has to be multiple before setItemChecked is called; in the default mode,
        // setItemChecked has no effect.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice,
                getResources().getStringArray(arrayResId)));

        prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
        // On first open the key is absent and every row starts unticked. After a clear, the key
        // exists but holds "".
        if (prefs.contains(prefsName)) {
            restoreSelection();
        }

        ((Button) findViewById(R.id.getchoice)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveSelection();
                Toast.makeText(ChecklistActivity.this, R.string.Datosguardados, Toast.LENGTH_LONG).show();
            }
        });

        ((Button) findViewById(R.id.clearall)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The boxes are unticked before saving, so the stored value becomes "".
                for (int i = 0; i < listView.getAdapter().getCount(); i++) {
                    listView.setItemChecked(i, false);
                }
                saveSelection();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_share) {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.veldanex.womengym");
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Share with"));
            return true;
        }
        if (id == R.id.action_perfil) {
            startActivity(new Intent(this, PerfilActivity.class));
        }
        // When versionGold is false, this item is not handled here and falls through to the
        // remaining checks.
        if (versionGold && id == R.id.action_versiongold) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.veldanex.womengympro"));
            startActivity(intent);
        }
        if (id == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The null check guards the ad calls in all three lifecycle methods; the ad is paused
        // while the screen is hidden and resumed in onResume.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }
}
