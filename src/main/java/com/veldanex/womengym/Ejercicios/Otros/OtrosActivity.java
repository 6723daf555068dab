/*
 * Lists three fixed "otros" exercises in one column and opens the shared detail screen for a
 * tapped row. addExercises fills the list once in onCreate, before the adapter is built, and the
 * adapter receives that same list, so each reported position indexes straight into exercises. A
 * tap copies all nine fields of the exercise into the "spWords" preferences and only then starts
 * WordActivity, which reads them back in its onResume.
 */
package com.veldanex.womengym.Ejercicios.Otros;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.veldanex.womengym.Ejercicios.Gym.model.Exercise;
import com.veldanex.womengym.Ejercicios.Gym.wordActivity.WordActivity;
import com.veldanex.womengym.Ejercicios.Otros.adapter.FavouriteAdapter;
import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The "otros" exercises list that adapter/FavouriteAdapter belongs to, built like the stretches
 * list: each row's button adds the exercise to the "otros" WordDatabase, and a tap opens WordActivity.
 */
public class OtrosActivity extends AppCompatActivity implements FavouriteAdapter.OnItemClickListener {

    /**
     * Filled by addExercises. Every position the adapter reports is an index into this list.
     */
    private List<Exercise> exercises = new ArrayList<>();
    private AdView adView;

    /**
     * Appends in display order, as the catalogue lists do. The trailing number of each O_ key
     * pairs with the entry's place, e.g. O_peso_2 belongs to the second exercise.
     */
    private void addExercises() {
        exercises.add(new Exercise(R.string.Otros1, R.string.otros, R.drawable.otrosa, "",
                R.string.OTR1, "O_reps_1", "O_series_1", "O_peso_1", "O_notas_1"));
        exercises.add(new Exercise(R.string.Otros2, R.string.otros, R.drawable.otrosb, "",
                R.string.OTR2, "O_reps_2", "O_series_2", "O_peso_2", "O_notas_2"));
        exercises.add(new Exercise(R.string.Otros3, R.string.otros, R.drawable.otrosc, "",
                R.string.OTR3, "O_reps_3", "O_series_3", "O_peso_3", "O_notas_3"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ejercicio_gym);

        adView = (AdView) findViewById(R.id.av_bottom_banner);
        adView.loadAd(new AdRequest.Builder().build());

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Must run before the adapter is created; otherwise the adapter would start with an empty
        // list.
        addExercises();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.reciclador);
        FavouriteAdapter adapter = new FavouriteAdapter(getApplicationContext(), exercises);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid lay the rows out as a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(View view, int position) {
        // For example, position 1 selects the second entry, whose keys are O_reps_2, O_series_2,
        // O_peso_2 and O_notas_2.
        Exercise exercise = exercises.get(position);
        SharedPreferences.Editor editor = getSharedPreferences("spWords", Context.MODE_PRIVATE).edit();
        editor.putInt("word", exercise.getWord());
        editor.putInt("pos", exercise.getPos());
        editor.putInt("image", exercise.getImage());
        editor.putString("gif", exercise.getGif());
        editor.putInt("texto", exercise.getTexto());
        // These four store key names, not values. WordActivity looks up this exercise's saved
        // inputs under them.
        editor.putString("reps", exercise.getReps());
        editor.putString("series", exercise.getSeries());
        editor.putString("peso", exercise.getPeso());
        editor.putString("notas", exercise.getNotas());
        // commit writes synchronously, so all nine entries are in place before WordActivity starts
        // and reads them.
        editor.commit();
        startActivity(new Intent(getApplication(), WordActivity.class));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This screen inflates no options menu, so the Up arrow is the only item handled here.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            // Releases the banner together with the activity.
            adView.destroy();
        }
    }
}
