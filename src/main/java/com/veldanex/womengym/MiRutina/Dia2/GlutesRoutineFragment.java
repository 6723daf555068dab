/*
 * Shows a one-column list of nine glute exercises with a bottom banner ad, and passes the tapped
 * exercise to WordActivity through the shared "spWords" preferences. onCreateView sets up the ad,
 * the preferences, the adapter and its list, then fills the list. onItemClick saves the chosen
 * exercise under fixed keys before starting the activity. The banner follows the lifecycle, and it
 * is released in onDestroyView and cleared there.
 */
package com.veldanex.womengym.MiRutina.Dia2;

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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.veldanex.womengym.R;
import com.veldanex.womengym.Ejercicios.Gym.model.Exercise;
import com.veldanex.womengym.Ejercicios.Gym.wordActivity.WordActivity;
import com.veldanex.womengym.MiRutina.Dia2.adapter.RoutineWordAdapterThree;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns off lint's API-level warnings for the class only; runtime behavior is unchanged.
 */
@SuppressLint("NewApi")
public class GlutesRoutineFragment extends Fragment implements RoutineWordAdapterThree.ItemClickListener {

    private RecyclerView recyclerView;
    RoutineWordAdapterThree adapter;
    /**
     * Filled once per view by populateExercises; onItemClick indexes it by adapter position, which
     * must lie between 0 and 8.
     */
    private List<Exercise> exercises;
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    private AdView adView;
    /**
     * Must run after adView is assigned; onCreateView calls it right after findViewById. Both
     * listener callbacks are empty.
     */
    private void loadAd(){
        AdRequest arBuilder = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
        adView.loadAd(arBuilder);

        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
            }

        });

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmento_mi_rutina, container, false);
        // Overwrites the field without destroying an earlier banner; onDestroyView has already
        // released and cleared it when the view was torn down.
        adView = (AdView)view.findViewById(R.id.av_bottom_banner);
        loadAd();
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        exercises = new ArrayList<>();
        recyclerView = (RecyclerView) view.findViewById(R.id.recicladort);

        // The adapter gets the list while it is empty; populateExercises adds to the same object
        // after setAdapter, with no notify call.
        adapter =  new RoutineWordAdapterThree(getContext(), exercises);

        recyclerView.setHasFixedSize(true);

        adapter.setOnItemClickListener(this);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the exercises out in a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        populateExercises();

        return view;
    }
    /**
     * Appends nine entries in display order. Position p uses resource Gluteos(p+1) and names
     * ending in _(p+1); for example, position 8 gives "D2_M5_reps_9".
     */
    private void populateExercises() {
        Exercise exercise = new Exercise(R.string.Gluteos1, R.string.musculo_5, R.drawable.gluteosa, "ZIEMoRsU2tU", R.string.GLU1,"D2_M5_reps_1", "D2_M5_series_1", "D2_M5_peso_1", "D2_M5_notas_1");
        exercises.add(exercise);
        exercise = new Exercise(R.string.Gluteos2, R.string.musculo_5, R.drawable.gluteosb, "ZYCAR5tBUew", R.string.GLU2,"D2_M5_reps_2", "D2_M5_series_2", "D2_M5_peso_2", "D2_M5_notas_2");
        exercises.add(exercise);
        exercise = new Exercise(R.string.Gluteos3, R.string.musculo_5, R.drawable.gluteosc, "2bIzoC2n4Ow", R.string.GLU3,"D2_M5_reps_3", "D2_M5_series_3", "D2_M5_peso_3", "D2_M5_notas_3");
        exercises.add(exercise);
        exercise = new Exercise(R.string.Gluteos4, R.string.musculo_5, R.drawable.gluteosd, "-9JVwccxfCw", R.string.GLU4,"D2_M5_reps_4", "D2_M5_series_4", "D2_M5_peso_4", "D2_M5_notas_4");
        exercises.add(exercise);
        exercise = new Exercise(R.string.Gluteos5, R.string.musculo_5, R.drawable.gluteose, "A9AhXbI2HcE", R.string.GLU5,"D2_M5_reps_5", "D2_M5_series_5", "D2_M5_peso_5", "D2_M5_notas_5");
        exercises.add(exercise);
        exercise = new Exercise(R.string.Gluteos6, R.string.musculo_5, R.drawable.gluteosf, "BCAjsmXQt94", R.string.GLU6,"D2_M5_reps_6", "D2_M5_series_6", "D2_M5_peso_6", "D2_M5_notas_6");
        exercises.add(exercise);
        exercise = new Exercise(R.string.Gluteos7, R.string.musculo_5, R.drawable.gluteosg, "LamBckzdTB8", R.string.GLU7,"D2_M5_reps_7", "D2_M5_series_7", "D2_M5_peso_7", "D2_M5_notas_7");
        exercises.add(exercise);
        exercise = new Exercise(R.string.Gluteos8, R.string.musculo_5, R.drawable.gluteosh, "NNRmkht3-eg", R.string.GLU8,"D2_M5_reps_8", "D2_M5_series_8", "D2_M5_peso_8", "D2_M5_notas_8");
        exercises.add(exercise);
        exercise = new Exercise(R.string.Gluteos9, R.string.musculo_5, R.drawable.gluteosi, "bLwt6uXmJWw", R.string.GLU9,"D2_M5_reps_9", "D2_M5_series_9", "D2_M5_peso_9", "D2_M5_notas_9");
        exercises.add(exercise);

    }
    @Override
    public void onItemClick(View view, int position) {   //stores the selected exercise's details and opens WordActivity to show them
        // An out-of-range position throws IndexOutOfBoundsException.
        Exercise exercise = exercises.get(position);
        int wordId = exercise.getWordId();
        int pos = exercise.getPos();
        int image = exercise.getImage();
        String gif = exercise.getGif();
        int texto = exercise.getTexto();
        // The keys are the same ones the abdomen fragment writes, so the last click in either
        // fragment wins.
        editor = prefs.edit();
        editor.putInt("word", wordId);
        editor.putInt("pos", pos);
        editor.putInt("image", image);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);

        String reps = exercise.getReps();
        String series = exercise.getSeries();
        String peso = exercise.getPeso();
        String notas = exercise.getNotas();
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        editor.putString("notas", notas);
        // commit() finishes the write before startActivity runs, and the Intent itself carries no
        // data.
        editor.commit();
        startActivity(new Intent(getContext(), WordActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        // adView stays null until onCreateView runs. The same check guards onPause() and onDestroy().
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onDestroyView() {
        // Destroying and nulling the banner here stops onResume and onPause from touching an ad
        // whose view is gone. It also means onDestroy's null check skips a second destroy.
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        // The banner is released before the superclass tears down the view.
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This only runs if onDestroyView did not already clear adView, as happens when no view
        // was ever created.
        if (adView != null) {
            adView.destroy();
        }
    }

}
