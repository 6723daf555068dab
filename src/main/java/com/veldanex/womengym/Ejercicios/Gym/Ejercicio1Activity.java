/*
 * Shows the chest exercises as a one-column RecyclerView, with a banner ad at the bottom. onCreate
 * loads the banner, opens the "spWords" preferences, sets up the toolbar with Up navigation,
 * attaches the adapter and then fills the exercise list. Tapping a row copies that exercise's
 * fields into the preferences under fixed keys and starts WordActivity, so each tap overwrites the
 * previous one. The options menu handles sharing, store links, the profile screen and Up, while
 * onPause, onResume and onDestroy forward the activity lifecycle to the banner.
 */
package com.veldanex.womengym.Ejercicios.Gym;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.veldanex.womengym.Ejercicios.Gym.adapter.WordAdapter;
import com.veldanex.womengym.Ejercicios.Gym.model.Exercise;
import com.veldanex.womengym.Ejercicios.Gym.wordActivity.WordActivity;
import com.veldanex.womengym.Perfil.PerfilActivity;
import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class Ejercicio1Activity extends AppCompatActivity implements
        WordAdapter.OnWordClickListener {

    private Toolbar toolbar;
    private RecyclerView recyclerView;
    /**
     * This field has package-level access, unlike the other fields; it is created once in onCreate
     * around the exercises list.
     */
    WordAdapter adapter;
    /**
     * The list starts empty in onCreate and is filled by addChestExercises; onItemClick reads from
     * it by adapter position.
     */
    private List<Exercise> exercises;
    private SharedPreferences preferences;
    /**
     * Reassigned on every click and used only inside onItemClick.
     */
    private SharedPreferences.Editor editor;
    private AdView adView;

    /**
     * Appends the fifteen chest exercises in display order, so position n-1 holds exercise n. For
     * example, a tap at position 2 selects the third entry, whose keys end in _3. Every entry
     * shares the musculo_1 string, and its four trailing keys use the M1 prefix and its own
     * number, so no two exercises share a key.
     */
    private void addChestExercises() {
        Exercise word = new Exercise(
                R.string.Pecho1,
                R.string.musculo_1,
                R.drawable.pechoa,
                "4KB8MyCtOR8",
                R.string.PEC1,
                "M1_reps_1",
                "M1_series_1",
                "M1_peso_1",
                "M1_notas_1"
        );
        exercises.add(word);
        word = new Exercise(
                R.string.Pecho2,
                R.string.musculo_1,
                R.drawable.pechob,
                "ILYKvE0HMn8",
                R.string.PEC2,
                "M1_reps_2",
                "M1_series_2",
                "M1_peso_2",
                "M1_notas_2"
        );
        // Each add keeps the running order: after this line the list holds two entries, at
        // positions 0 and 1.
        exercises.add(word);
        word = new Exercise(
                R.string.Pecho3,
                R.string.musculo_1,
                R.drawable.pechoc,
                "WS0PFiKEQJE",
                R.string.PEC3,
                "M1_reps_3",
                "M1_series_3",
                "M1_peso_3",
                "M1_notas_3"
        );
        exercises.add(word);
        word = new Exercise(
                R.string.Pecho4,
                R.string.musculo_1,
                R.drawable.pechod,
                "vpdxVRDcgLE",
                R.string.PEC4,
                "M1_reps_4",
                "M1_series_4",
                "M1_peso_4",
                "M1_notas_4"
        );
        exercises.add(word);
        word = new Exercise(
                R.string.Pecho5,
                R.string.musculo_1,
                R.drawable.pechoe,
                "RmSaro9RAfE",
                R.string.PEC5,
                "M1_reps_5",
                "M1_series_5",
                "M1_peso_5",
                "M1_notas_5"
        );
        exercises.add(word);
        word = new Exercise(
                R.string.Pecho6,
                R.string.musculo_1,
                R.drawable.pechof,
                "0TGP7KUi8XM",
                R.string.PEC6,
                "M1_reps_6",
                "M1_series_6",
                "M1_peso_6",
                "M1_notas_6"
        );
        exercises.add(word);
        word = new Exercise(
                R.string.Pecho7,
                R.string.musculo_1,
                R.drawable.pechog,
                "FSqVSbkfx1c",
                R.string.PEC7,
                "M1_reps_7",
                "M1_series_7",
                "M1_peso_7",
                "M1_notas_7"
        );
        exercises.add(word);
        word = new Exercise(
                R.string.Pecho8,
                R.string.musculo_1,
                R.drawable.pechoh,
                "YNn55NNwEDo",
                R.string.PEC8,
                "M1_reps_8",
                "M1_series_8",
                "M1_peso_8",
                "M1_notas_8"
        );
        exercises.add(word);
        word = new Exercise(
                R.string.Pecho9,
                R.string.musculo_1,
                R.drawable.pechoi,
                "oRpKs9OlAnc",
                R.string.PEC9,
                "M1_reps_9",
                "M1_series_9",
                "M1_peso_9",
                "M1_notas_9"
        );
        // The two-digit numbers from 10 onward follow the same pattern, for example M1_reps_10 for
        // position 9.
        exercises.add(word);
        word = new Exercise(
                R.string.Pecho10,
                R.string.musculo_1,
                R.drawable.pechoj,
                "sRgskCgD-io",
                R.string.PEC10,
                "M1_reps_10",
                "M1_series_10",
                "M1_peso_10",
                "M1_notas_10"
        );
        exercises.add(word);
        word = new Exercise(
                R.string.Pecho11,
                R.string.musculo_1,
                R.drawable.pechok,
                "VNJ8u4Yh3ME",
                R.string.PEC11,
                "M1_reps_11",
                "M1_series_11",
                "M1_peso_11",
                "M1_notas_11"
        );
        exercises.add(word);
        word = new Exercise(
                R.string.Pecho12,
                R.string.musculo_1,
                R.drawable.pechol,
                "65On1gqUdNE",
                R.string.PEC12,
                "M1_reps_12",
                "M1_series_12",
                "M1_peso_12",
                "M1_notas_12"
        );
        exercises.add(word);
        word = new Exercise(
                R.string.Pecho13,
                R.string.musculo_1,
                R.drawable.pechom,
                "SfsKymi15Qc",
                R.string.PEC13,
                "M1_reps_13",
                "M1_series_13",
                "M1_peso_13",
                "M1_notas_13"
        );
        exercises.add(word);
        word = new Exercise(
                R.string.Pecho14,
                R.string.musculo_1,
                R.drawable.pechon,
                "OjgcZt8UXCg",
                R.string.PEC14,
                "M1_reps_14",
                "M1_series_14",
                "M1_peso_14",
                "M1_notas_14"
        );
        exercises.add(word);
        word = new Exercise(
                R.string.Pecho15,
                R.string.musculo_1,
                R.drawable.pechoo,
                "1tkyQhK_lLA",
                R.string.PEC15,
                "M1_reps_15",
                "M1_series_15",
                "M1_peso_15",
                "M1_notas_15"
        );
        // The fifteenth entry is the last one, so valid click positions run from 0 to 14.
        exercises.add(word);
    }

    /**
     * Builds a test-device request and loads the banner; adView must already have been found in
     * onCreate. The listener's overrides are empty, so load and close events cause no further
     * action.
     */
    private void loadBannerAd() {
        final String DEVICE_ID = "909C44E06BAB2C488046C83D2BE2CDF1";
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID)
                .build();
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

    /**
     * Copies the tapped exercise into the "spWords" preferences under fixed keys, then opens
     * WordActivity without passing any intent extras.
     */
    @Override
    public void onItemClick(View view, int position) {
        // The position comes from the adapter and indexes this same list; a value outside 0..14
        // would make get throw.
        Exercise word = exercises.get(position);
        int cod = word.getWord();
        int pos = word.getMuscle();
        int image = word.getImage();
        String gif = word.getGif();
        int texto = word.getText();
        // A new editor per click; putInt and putString overwrite whatever the last click stored
        // under the same nine keys.
        editor = preferences.edit();
        editor.putInt("word", cod);
        editor.putInt("pos", pos);
        editor.putInt("image", image);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        String reps, series, peso, notas;
        reps = word.getReps();
        series = word.getSeries();
        peso = word.getWeight();
        notas = word.getNotes();
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        editor.putString("notas", notas);
        // commit() writes synchronously, so all nine values are stored before the next line starts
        // WordActivity.
        editor.commit();
        // The application context is used to build the intent, so the target is resolved against
        // this app's package.
        startActivity(new Intent(getApplication(), WordActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before the findViewById calls that follow.
        setContentView(R.layout.activity_ejercicio_gym);

        adView = (AdView) findViewById(R.id.av_bottom_banner);
        // The banner starts loading before the rest of the screen is set up; it does not depend on
        // the list or the toolbar.
        loadBannerAd();

        // MODE_PRIVATE restricts the file to this app; the click handler writes to the file opened
        // here.
        preferences = getSharedPreferences("spWords", Context.MODE_PRIVATE);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is only non-null after setSupportActionBar on the previous line;
        // enabling Up makes android.R.id.home reach onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        exercises = new ArrayList<>();
        recyclerView = (RecyclerView) findViewById(R.id.reciclador);
        adapter = new WordAdapter(getApplicationContext(), exercises);

        // setHasFixedSize tells the RecyclerView that item changes do not alter its own size.
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the rows out in a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerView.setAdapter(adapter);
        // The list is filled last, after the adapter has already been given this same list
        // reference.
        addChestExercises();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the shared main menu; returning true makes the menu display.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // The banner is destroyed after the superclass teardown; the null check covers a destroy
        // that happens before onCreate found the view.
        super.onDestroy();
        if (adView != null)
            adView.destroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The id is compared in sequence: share first, then, in the else branch, the gold,
        // other-apps and profile items, and finally the switch.
        int id = item.getItemId();

        // The share path sends the app's store link as plain text through a chooser and returns
        // true at the end of the method.
        if (id == R.id.action_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "https://play.google.com/store/apps/details?id=com.veldanex.womengym");
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Share with"));
        } else {
            if (id == R.id.action_versiongold) {
                final String appName = "com.veldanex.womengympro";
                Intent int1 = new Intent(Intent.ACTION_VIEW);
                // The package name is appended to the details URL, giving the store page for
                // com.veldanex.womengympro.
                int1.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + appName));
                startActivity(int1);
            }

            if (id == R.id.otrasapps) {
                Intent int2 = new Intent(Intent.ACTION_VIEW);
                int2.setData(Uri.parse("http://play.google.com/store/apps/dev?id=0000000000000000000"));
                startActivity(int2);
            }

            // Profile opens PerfilActivity and then still falls through to the switch below.
            if (id == R.id.action_perfil) {
                startActivity(new Intent(this, PerfilActivity.class));
            }

            // Every non-share id reaches this switch, including the three handled above. For
            // example, the profile item takes the default branch and returns the superclass
            // result, while home finishes the activity and returns true.
            switch (item.getItemId()) {
                case android.R.id.home:
                    Log.i("ActionBar", "Atrás!");
                    this.finish();
                    return true;
                default:
                    return super.onOptionsItemSelected(item);
            }
        }

        return true;
    }

    @Override
    public void onPause() {
        // The banner is paused after the superclass pause, whenever onCreate has set it.
        super.onPause();
        if (adView != null)
            adView.pause();
    }

    @Override
    public void onResume() {
        // The banner is resumed after the superclass resume, mirroring onPause.
        super.onResume();
        if (adView != null)
            adView.resume();
    }

}
