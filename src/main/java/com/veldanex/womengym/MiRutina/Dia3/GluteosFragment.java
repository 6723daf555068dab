/*
 * Shows a one-column list of nine fixed glute exercises under a banner ad, and opens WordActivity
 * for the exercise the adapter reports as clicked. onCreateView inflates the layout, loads the ad,
 * opens the "spWords" preferences, gives an empty list to ExerciseFavouriteAdapter and then fills
 * it. onItemClick copies the chosen Exercise's fields into "spWords" under the same keys
 * AbdomenFragment uses, then starts WordActivity. Clicks therefore depend on onCreateView having
 * run first.
 */
package com.veldanex.womengym.MiRutina.Dia3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.veldanex.womengym.R;
import com.veldanex.womengym.Ejercicios.Gym.wordActivity.WordActivity;
import com.veldanex.womengym.Ejercicios.Gym.model.Exercise;
import com.veldanex.womengym.MiRutina.Dia3.adapter.ExerciseFavouriteAdapter;
import com.veldanex.womengym.MiRutina.Dia3.adapter.ExerciseFavouriteAdapter.ExerciseFavouriteItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the adapter's click listener; onCreateView registers it with setOnItemClickListener.
 */
@SuppressLint("NewApi")
public class GluteosFragment extends Fragment implements ExerciseFavouriteItemClickListener {

    private RecyclerView recyclerView;
    ExerciseFavouriteAdapter adapter;
    private List<Exercise> exercises;

    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    /**
     * Assigned from the inflated layout in each onCreateView; a banner from an earlier view is
     * destroyed there before the field is replaced.
     */
    private AdView adView;

    /**
     * Needs adView to be assigned, which onCreateView does immediately before calling it. The
     * listener callbacks are empty, so ad events have no effect here.
     */
    private void loadAd() {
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

    /**
     * Entries are appended in display order, so positions 0 to 8 map to entries 1 to 9. All share
     * the musculo_5 string, and each carries key strings numbered like the entry, e.g. entry 9
     * uses "D3_M5_reps_9" through "D3_M5_notas_9".
     */
    private void populateExercises() {
        Exercise object1 = new Exercise(R.string.Gluteos1, R.string.musculo_5, R.drawable.gluteosa, "ZIEMoRsU2tU", R.string.GLU1, "D3_M5_reps_1", "D3_M5_series_1", "D3_M5_peso_1", "D3_M5_notas_1");
        exercises.add(object1);

        Exercise object2 = new Exercise(R.string.Gluteos2, R.string.musculo_5, R.drawable.gluteosb, "ZYCAR5tBUew", R.string.GLU2, "D3_M5_reps_2", "D3_M5_series_2", "D3_M5_peso_2", "D3_M5_notas_2");
        exercises.add(object2);

        Exercise object3 = new Exercise(R.string.Gluteos3, R.string.musculo_5, R.drawable.gluteosc, "2bIzoC2n4Ow", R.string.GLU3, "D3_M5_reps_3", "D3_M5_series_3", "D3_M5_peso_3", "D3_M5_notas_3");
        exercises.add(object3);

        Exercise object4 = new Exercise(R.string.Gluteos4, R.string.musculo_5, R.drawable.gluteosd, "-9JVwccxfCw", R.string.GLU4, "D3_M5_reps_4", "D3_M5_series_4", "D3_M5_peso_4", "D3_M5_notas_4");
        exercises.add(object4);

        Exercise object5 = new Exercise(R.string.Gluteos5, R.string.musculo_5, R.drawable.gluteose, "A9AhXbI2HcE", R.string.GLU5, "D3_M5_reps_5", "D3_M5_series_5", "D3_M5_peso_5", "D3_M5_notas_5");
        exercises.add(object5);

        Exercise object6 = new Exercise(R.string.Gluteos6, R.string.musculo_5, R.drawable.gluteosf, "BCAjsmXQt94", R.string.GLU6, "D3_M5_reps_6", "D3_M5_series_6", "D3_M5_peso_6", "D3_M5_notas_6");
        exercises.add(object6);

        Exercise object7 = new Exercise(R.string.Gluteos7, R.string.musculo_5, R.drawable.gluteosg, "LamBckzdTB8", R.string.GLU7, "D3_M5_reps_7", "D3_M5_series_7", "D3_M5_peso_7", "D3_M5_notas_7");
        exercises.add(object7);

        Exercise object8 = new Exercise(R.string.Gluteos8, R.string.musculo_5, R.drawable.gluteosh, "NNRmkht3-eg", R.string.GLU8, "D3_M5_reps_8", "D3_M5_series_8", "D3_M5_peso_8", "D3_M5_notas_8");
        exercises.add(object8);

        Exercise object9 = new Exercise(R.string.Gluteos9, R.string.musculo_5, R.drawable.gluteosi, "bLwt6uXmJWw", R.string.GLU9, "D3_M5_reps_9", "D3_M5_series_9", "D3_M5_peso_9", "D3_M5_notas_9");
        exercises.add(object9);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = layoutInflater.inflate(R.layout.fragmento_mi_rutina, container, false);

        if (adView != null) adView.destroy();
        adView = (AdView) rootView.findViewById(R.id.av_bottom_banner);
        loadAd();

        // This is the same file AbdomenFragment writes to, so the last click in either fragment
        // sets the stored values.
        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A new list per view means a recreated view starts empty, so its entries are not doubled.
        exercises = new ArrayList<>();

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recicladort);
        adapter = new ExerciseFavouriteAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Fills the list object the adapter was given, after the adapter has already been set on
        // the RecyclerView.
        populateExercises();

        return rootView;
    }

    @Override public void onItemClick(View v, int position) {

        // position comes from the adapter and indexes the list built in onCreateView, e.g.
        // position 0 is the entry built as object1.
        Exercise currentExercise = exercises.get(position);

        int wordsId = currentExercise.getWord();
        int posicion = currentExercise.getPosition();
        int imgID = currentExercise.getImage();
        String gif = currentExercise.getGif();
        int texto = currentExercise.getTexto();

        //Pasar IDs por preferences
        editor = preferences.edit();
        // Every key is overwritten on each click, so only the most recently tapped exercise is
        // kept.
        editor.putInt("word", wordsId);
        editor.putInt("pos", posicion);
        editor.putInt("image", imgID);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);

        String reps = currentExercise.getReps();
        String ser = currentExercise.getSeries();
        String peso = currentExercise.getPeso();
        String notas = currentExercise.getNotas();

        editor.putString("reps", reps);
        editor.putString("series", ser);
        editor.putString("peso", peso);
        editor.putString("notas", notas);

        // commit() stores the values synchronously, so they are written before WordActivity
        // starts.
        editor.commit();

        // No extras are attached; the chosen exercise reaches WordActivity only through the
        // "spWords" file.
        startActivity(new Intent(getContext(), WordActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        // adView is assigned only in onCreateView(...), so the calls in this method and the next two are
        // skipped while it is still null.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            // Pauses the banner while the fragment is out of the foreground; onResume resumes it.
            adView.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            // Releases the banner when the fragment is destroyed, separately from the release in
            // onCreateView when a view is rebuilt.
            adView.destroy();
        }
    }

}
