/*
 * Renders a multiple-choice checklist from the Pull7 string array together with an image, a
 * toolbar and a bottom banner ad, and keeps the checked rows in a private preferences file named
 * "PullActivityG". onCreate sets up views and the adapter before restoring, as restoreSelection
 * matches saved labels against the adapter's rows. Pressing save or clear always ends in
 * saveSelection. saveSelection builds a comma-joined string of checked labels through
 * buildSelectionText and writes it under the same key. The banner is loaded once in onCreate and
 * tracks the activity lifecycle through onPause, onResume and onDestroy.
 */
package com.veldanex.womengym.Retos.PullTrx;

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

public class PullTrxActivityG extends AppCompatActivity {
	
	ListView listView;
    Button getChoiceButton;
    Button clearAllButton;
    SharedPreferences prefs;
    /**
     * Filled with labels parsed from the stored string during restore; entries are appended and
     * never removed while this activity instance lives.
     */
    ArrayList<String> selectedItems = new ArrayList<String>();
    private Toolbar toolbar;
    private AdView adView;

    /**____________________________
     * ADMOB
     */
    private void setupAds() {
        // Builds a request naming one device as a test device and starts loading it into the
        // banner, which therefore must be bound already.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("0D0DE7F7E60BF6584D3780C7CD3D8321").build();
        adView.loadAd(adRequest);
        // Both overrides are empty, so ad load and close events do nothing.
        adView.setAdListener(new AdListener() {
            public void onAdLoaded() {
            }
            public void onAdClosed() {
            }
        });
    }

    /**
     * Writes a complete snapshot of the current checks, overwriting any earlier value rather than
     * merging.
     */
    private void saveSelection() {
        // save your selection items to shared pref
        SharedPreferences.Editor editor = prefs.edit();
        String selectionText = buildSelectionText();
        editor.putString("PullActivityG".toString(), selectionText);
        // commit writes synchronously and blocks; its success result is discarded.
        editor.commit();
    }

    /**
     * Iterates over every adapter position and comma-joins labels of checked rows in list order.
     * With rows "A","B","C" and positions 0, 1 and 2 checked the result is "A,B,C"; with none
     * checked it is "".
     */
    private String buildSelectionText() {
        // retur your selected items as string seperated with comma

        int itemCount = listView.getAdapter().getCount();
        String selectionText = "";
        for (int i = 0; i < itemCount; i++) {
            if (listView.isItemChecked(i)) {
                // A non-empty accumulator means a label is already present, so this label is
                // preceded by a comma; the first one never is.
                if (selectionText.length() > 0) {
                    selectionText += "," + listView.getItemAtPosition(i);
                } else {
                    selectionText += listView.getItemAtPosition(i);
                }
            }
        }
        return selectionText;
    }

    /**
     * Sets row checks from the stored text by label, which depends on the adapter being installed
     * and labels matching those at save time.
     */
    private void restoreSelection() {
        // restore your selection item
        if (prefs.contains("PullActivityG".toString())) {
            String savedSelection = prefs.getString("PullActivityG".toString(), "");
            // "A,B,C" splits into three entries; an empty stored string yields one empty entry
            // that matches only an empty label.
            selectedItems.addAll(Arrays.asList(savedSelection.split(",")));

            int itemCount = listView.getAdapter().getCount();
            // Each row is assigned checked or unchecked explicitly, so rows missing from the saved
            // text are cleared.
            for (int i = 0; i < itemCount; i++) {
                String item = (String) listView.getAdapter().getItem(i);
                if (selectedItems.contains(item)) {
                    listView.setItemChecked(i, true);

                } else {
                    listView.setItemChecked(i, false);
                }

            }
        }
    }

    /**
     * Unchecks all rows and then saves, which leaves the key stored with an empty string instead
     * of deleting it.
     */
    private void clearSelection() {
        // clear current selection
        int itemCount = listView.getAdapter().getCount();
        for (int i = 0; i < itemCount; i++) {
            listView.setItemChecked(i, false);
        }
        saveSelection();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_push);

        // Admob banner
        adView = (AdView) findViewById(R.id.av_bottom_banner);
        // adView is used inside setupAds, so it has to be looked up before this call.
        setupAds();
        
		// imagen
		ImageView img = (ImageView) findViewById(R.id.imageP);
		img.setImageResource(R.drawable.trxretosb);

        //Actionbar-implementation
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Enables the toolbar's back arrow, whose taps arrive in onOptionsItemSelected as
        // android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        listView = (ListView) findViewById(R.id.list); // lista
        getChoiceButton = (Button) findViewById(R.id.getchoice); // boton guardar
        clearAllButton = (Button) findViewById(R.id.clearall);   // boton borrar

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_multiple_choice, getResources().getStringArray(R.array.Pull7));
        // Multiple choice mode tracks a check per row, which the save, restore and clear code
        // depend on.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(adapter);

        //Shared preferences
        prefs = this.getSharedPreferences("PullActivityG", MODE_PRIVATE);
        // Nothing is stored until a first save or clear, so a first visit shows all rows
        // unchecked.
        if (prefs.contains("PullActivityG")) {
            restoreSelection();
        }

        // Click guardar
        getChoiceButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                int count = listView.getCount();
                // Position-to-check map; get(i) gives false for positions never checked.
                SparseBooleanArray checked = listView.getCheckedItemPositions();
                String str = "";
                for (int i = 0; i < count; i++) {
                    if (checked.get(i)) {
                        str += listView.getItemAtPosition(i).toString()
                                + "\n";
                        System.out
                                .println("Checking list while adding:"
                                        + listView.getItemAtPosition(i)
                                        .toString());
                        saveSelection();
                    }
                }
                // Ensures a write even when nothing is checked, storing "" then, before showing
                // the saved toast.
                saveSelection();
                Toast.makeText(PullTrxActivityG.this,
                        R.string.Datosguardados, Toast.LENGTH_LONG)
                        .show();
            }
        });
        // Click borrar
        clearAllButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                clearSelection();
            }
        });

    }

    /**
     * Returning true makes the inflated menu display.
     */
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

    /**____________________________
     * ADMOB
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the banner's resources when the activity is torn down.
        if (adView != null) {
            adView.destroy();
        }
    }

    /**________________________________
     * ACTION BAR -implementation
     */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Starts true so sharing reports the item handled; other ids return what super gives.
		boolean result = true;

		// Shares a fixed plain-text store link through the system chooser so the user chooses the
		// target app.
		if (item.getItemId() == R.id.action_share) { // Compartir
			Intent intent = new Intent(
			android.content.Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(android.content.Intent.EXTRA_TEXT,
			"https://play.google.com/store/apps/details?id=com.veldanex.womengym");
			startActivity(Intent.createChooser(intent, "Share with"));
		} else {
			// Starting PerfilActivity does not stop handling: the id continues into the switch,
			// and its default case returns super's result.
			if (item.getItemId() == R.id.action_perfil) { // Perfil
				startActivity(new Intent(this, PerfilActivity.class));
			}
			switch (item.getItemId()) { // Atrás
			// The toolbar's up arrow just calls finish, returning to whatever screen lies
			// underneath.
			case android.R.id.home:
				Log.i("ActionBar", "Atrás!");
				finish();
				break;
			default:
				result = super.onOptionsItemSelected(item);
			}
		}
		return result;
	}

    @Override
    protected void onPause() {
        super.onPause();
        if (adView != null) {
            // Pauses the banner together with the activity; onResume restarts it.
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
