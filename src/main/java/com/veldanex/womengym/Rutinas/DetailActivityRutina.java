/*
 * Displays one exercise from values another screen left in the "spWords" preferences file, and
 * lets the user keep a note for it in that same file. onCreate binds the views, loads the banner
 * and wires the save button once. onResume re-reads every field and the saved note, so each return
 * to the foreground shows whatever was last written. Both saving and loading read the note key
 * from the "editText" entry, so they address the same entry. The menu shares a store link, opens
 * store pages or closes the screen, and the banner follows the activity's resume, pause and
 * destroy.
 */
package com.veldanex.womengym.Rutinas;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.veldanex.womengym.R;

/**
 * Shows the routine exercise whose nine keys the list wrote into "spWords" just before opening
 * this screen: image, title, series and reps with their labels, and the description. The tag
 * stored as "editText" is the key under which the user's notes for this exercise are kept in the
 * same file.
 */
public class DetailActivityRutina extends AppCompatActivity {

    TextView titleText, seriesLabel, seriesText, repsLabel, repsText, bodyText;
    EditText notesInput;
    ImageView imageView;
    SharedPreferences preferences;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_rutina);

        // The banner is requested only here; onResume, onPause and onDestroy just resume, pause
        // and release it.
        adView = (AdView) findViewById(R.id.av_bottom_banner);
        adView.loadAd(new AdRequest.Builder().build());

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // One private file is both the input for the displayed fields and the storage for the
        // notes.
        preferences = getSharedPreferences("spWords", MODE_PRIVATE);
        titleText = (TextView) findViewById(R.id.titulo);
        imageView = (ImageView) findViewById(R.id.imagen);
        seriesLabel = (TextView) findViewById(R.id.vol);
        seriesText = (TextView) findViewById(R.id.vol_a);
        repsLabel = (TextView) findViewById(R.id.cantidad);
        repsText = (TextView) findViewById(R.id.cantidad_a);
        bodyText = (TextView) findViewById(R.id.texto);
        notesInput = (EditText) findViewById(R.id.notas);
        findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The key is looked up at click time, so a save goes to the exercise shown now.
                // With no "editText" entry it falls back to the key "Data N/A", which every such
                // exercise shares. commit() writes synchronously, so the toast appears after the
                // write.
                preferences.edit()
                        .putString(preferences.getString("editText", "Data N/A"), notesInput.getText().toString())
                        .commit();
                Toast.makeText(getApplicationContext(), R.string.Datosguardados, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // titulo, series, cantidad and texto are string resource ids and imagen a drawable id.
        titleText.setText(preferences.getInt("titulo", 0));
        seriesLabel.setText(preferences.getInt("series", 0));
        // The labels are resource ids, while the series and reps values are stored strings; a
        // missing value shows as empty text.
        seriesText.setText(preferences.getString("series_a", ""));
        repsLabel.setText(preferences.getInt("cantidad", 0));
        repsText.setText(preferences.getString("cantidad_a", ""));
        bodyText.setText(preferences.getInt("texto", 0));
        Glide.with(this)
                .load(preferences.getInt("imagen", 0))
                .into(imageView);
        // Loads the note with the same key rule as the save button. Because this runs on every
        // resume, unsaved typing in the box is replaced by the stored note.
        notesInput.setText(preferences.getString(preferences.getString("editText", "Data N/A"), ""));
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Sends a plain-text store link through a chooser and consumes the event.
        if (id == R.id.action_share) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.veldanex.womengym");
            startActivity(Intent.createChooser(share, "Share with"));
            return true;
        }
        // This branch and the next open a store page in a viewer but do not return, so control
        // goes on to the later checks and the super call.
        if (id == R.id.action_versiongold) {
            Intent gp = new Intent(Intent.ACTION_VIEW);
            gp.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.veldanex.womengympro"));
            startActivity(gp);
        }
        if (id == R.id.otrasapps) {
            Intent oapps = new Intent(Intent.ACTION_VIEW);
            oapps.setData(Uri.parse("http://play.google.com/store/apps/dev?id=0000000000000000000"));
            startActivity(oapps);
        }
        if (id == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }
}
