/*
 * Shows one exercise taken from the "spWords" preferences, which the list screens fill just before
 * starting this screen. It also lets the user record reps, series, weight and notes, and can read
 * the description aloud. onCreate wires the views, the speech engine and the save action, and
 * onResume then fills every view from the preferences. Each time the screen comes to the front, it
 * shows whatever entry was written last. Saving and loading use the same indirection: the "reps",
 * "series", "peso" and "notas" entries name the keys that hold this exercise's values, so every
 * exercise keeps its own inputs in one shared file.
 */
package com.veldanex.womengym.Ejercicios.Gym.wordActivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.veldanex.womengym.R;

import java.util.Locale;

/**
 * Shows the exercise whose nine keys the list wrote into "spWords" just before opening this screen.
 * As in WordActivityEstiramientos, "reps", "series", "peso" and "notas" hold the names of the keys
 * under which this exercise's inputs are kept in the same file.
 */
public class WordActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * saveView is a text view used as the save button. The four inputs are filled in onResume and
     * written back only when saveView is tapped, so typing alone stores nothing.
     */
    TextView wordText, muscleText, bodyText, saveView;
    EditText repsInput, seriesInput, pesoInput, notasInput;
    ImageView imageView;
    SharedPreferences preferences;
    TextToSpeech tts;
    /**
     * Set later by onInit to the result of setLanguage. Until that callback has run it holds the
     * int default 0.
     */
    int ttsStatus;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_ejercicio);

        ((ImageButton) findViewById(R.id.bspeak)).setOnClickListener(this);
        ((ImageButton) findViewById(R.id.bstop)).setOnClickListener(this);
        // The engine starts up in the background and reports back through onInit, so ttsStatus
        // only carries a real language result after that call.
        tts = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    // setLanguage returns an availability code such as LANG_AVAILABLE or
                    // LANG_NOT_SUPPORTED, which onClick checks before speaking.
                    ttsStatus = tts.setLanguage(Locale.getDefault());
                } else {
                    Toast.makeText(WordActivity.this, R.string.errorSpeech, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The banner's lifecycle is forwarded from onResume, onPause and onDestroy below.
        adView = (AdView) findViewById(R.id.av_bottom_banner);
        adView.loadAd(new AdRequest.Builder().build());

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Opened here so that it is ready before onResume, which reads every displayed value from
        // it.
        preferences = getSharedPreferences("spWords", Context.MODE_PRIVATE);
        wordText = (TextView) findViewById(R.id.txtView_Individual_Word);
        muscleText = (TextView) findViewById(R.id.txtView_PartOfSpeech);
        bodyText = (TextView) findViewById(R.id.texto);
        imageView = (ImageView) findViewById(R.id.imageView2);
        repsInput = (EditText) findViewById(R.id.reps);
        seriesInput = (EditText) findViewById(R.id.series);
        pesoInput = (EditText) findViewById(R.id.peso);
        notasInput = (EditText) findViewById(R.id.notas);
        saveView = (TextView) findViewById(R.id.button2);
        // All four inputs are stored in one edit, empty ones included, so clearing a field and
        // saving replaces an earlier value with an empty string.
        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toast appears before the write; commit below blocks until the values are on
                // disk.
                Toast.makeText(getApplicationContext(), R.string.Datosguardados, Toast.LENGTH_SHORT).show();
                // Each input is written under the key named by its "spWords" entry, the same way
                // onResume reads it back.
                preferences.edit()
                        .putString(preferences.getString("reps", "Data N/A"), repsInput.getText().toString())
                        .putString(preferences.getString("series", "Data N/A"), seriesInput.getText().toString())
                        .putString(preferences.getString("peso", "Data N/A"), pesoInput.getText().toString())
                        .putString(preferences.getString("notas", "Data N/A"), notasInput.getText().toString())
                        .commit();
            }
        });
    }

    /**
     * Handles only the speak and stop buttons registered in onCreate; the save view has its own
     * listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bspeak:
                // LANG_MISSING_DATA has the same value as ERROR (-1), so a language without voice
                // data is refused here too.
                if (ttsStatus == TextToSpeech.ERROR || ttsStatus == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Toast.makeText(getApplicationContext(), R.string.errorSpeech, Toast.LENGTH_SHORT).show();
                } else {
                    // QUEUE_FLUSH drops anything still being spoken, so pressing speak twice
                    // restarts the text instead of queueing a second copy.
                    tts.speak(bodyText.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
                }
                break;
            case R.id.bstop:
                if (tts != null) {
                    // stop only halts the current utterance; the engine stays usable for the next
                    // speak until onDestroy shuts it down.
                    tts.stop();
                }
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The same share menu as the favourites lists; onOptionsItemSelected handles its items.
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Sends the app's store link as plain text to any app the user picks in the system
        // chooser.
        if (id == R.id.action_share) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.veldanex.womengym");
            startActivity(Intent.createChooser(share, "Share with"));
            return true;
        }
        if (id == R.id.action_versiongold) {
            // Opens the other edition's store page in whatever app handles the link.
            Intent gp = new Intent(Intent.ACTION_VIEW);
            gp.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.veldanex.womengympro"));
            startActivity(gp);
        }
        if (id == R.id.otrasapps) {
            Intent oapps = new Intent(Intent.ACTION_VIEW);
            oapps.setData(Uri.parse("http://play.google.com/store/apps/dev?id=0000000000000000000"));
            startActivity(oapps);
        }
        // The toolbar's Up arrow just finishes, which returns to whichever list started this
        // screen.
        if (id == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        // Reading here rather than in onCreate means a screen that is resumed shows the entry
        // currently in "spWords".
        super.onResume();
        // word, pos and texto are string resource ids and image a drawable id.
        wordText.setText(preferences.getInt("word", 0));
        muscleText.setText(preferences.getInt("pos", 0));
        bodyText.setText(preferences.getInt("texto", 0));
        // Glide loads the drawable id asynchronously and places it in imageView when ready.
        Glide.with(this)
                .load(preferences.getInt("image", 0))
                .into(imageView);
        // If "reps" has no entry, the literal "Data N/A" is used as the key. A key with nothing
        // stored under it yields an empty field.
        repsInput.setText(preferences.getString(preferences.getString("reps", "Data N/A"), ""));
        seriesInput.setText(preferences.getString(preferences.getString("series", "Data N/A"), ""));
        pesoInput.setText(preferences.getString(preferences.getString("peso", "Data N/A"), ""));
        notasInput.setText(preferences.getString(preferences.getString("notas", "Data N/A"), ""));
        // Restarts the banner that onPause paused.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the banner while the screen is hidden.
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
        // shutdown releases the engine for good; stop first ends any speech still playing.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
    }
}
