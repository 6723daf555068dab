/*
 * Shows one tab of the day's routine as a single-column list of two exercises above a banner ad,
 * and opens a detail screen on tap, using RoutineExerciseAdapter for the rows. onCreateView
 * inflates the layout, loads the ad, creates an empty list, attaches it through the adapter to the
 * RecyclerView, and then fills it with loadExercises. onItemClick stores the chosen exercise's
 * fields in the "spWords" preferences before starting WordActivity, so the detail screen learns
 * the selection from those keys. The lifecycle callbacks forward resume, pause and destroy to the
 * banner.
 */
package com.veldanex.womengym.MiRutina.Dia7;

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
import com.veldanex.womengym.Ejercicios.Gym.model.Exercise;
import com.veldanex.womengym.Ejercicios.Gym.wordActivity.WordActivity;
import com.veldanex.womengym.MiRutina.Dia7.adapter.RoutineExerciseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements RoutineClickListener and registers itself in onCreateView, so row taps arrive in
 * onItemClick with their adapter position.
 */
@SuppressLint("NewApi")
public class ForearmFragment extends Fragment implements RoutineExerciseAdapter.RoutineClickListener {
    private RecyclerView recyclerView;

    RoutineExerciseAdapter adapter;

    /**
     * Recreated in each onCreateView and shared with the adapter, so click positions index the
     * current view's list.
     */
    private List<Exercise> exercises;
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    /**
     * Null before the first onCreateView, so the lifecycle callbacks check it first.
     */
    private AdView adView;


    /**
     * Loads a request with one registered test device into the current banner; the listener is set
     * afterwards and its two callbacks do nothing.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("906FB8606332A5E071BAD74C4253C7BC")
                .build();
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdClosed() {

            }
        });
    }

    /**
     * Appends the two exercises in display order, so position 0 is exercise1 and position 1 is
     * exercise2. Their last four arguments follow a lowercase pattern with the index as suffix,
     * such as "D7_M10_reps_2". These labels are what onItemClick writes under "reps", "series",
     * "peso" and "notas".
     */
    private void loadExercises() {

        Exercise exercise1 = new Exercise(R.string.Antebrazos1, R.string.musculo_10, R.drawable.antebrazosa, "GCDCk6gdUeg",
                R.string.ANT1, "D7_M10_reps_1", "D7_M10_series_1", "D7_M10_peso_1", "D7_M10_notas_1");
        exercises.add(exercise1);
        Exercise exercise2 = new Exercise(R.string.Antebrazos2, R.string.musculo_10, R.drawable.antebrazosb, "gfhbCif4WEE",
                R.string.ANT2, "D7_M10_reps_2", "D7_M10_series_2", "D7_M10_peso_2", "D7_M10_notas_2");
        exercises.add(exercise2);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmento_mi_rutina, container, false);
        // Handles a pager rebuilding the view while keeping this instance: the old view's banner
        // is destroyed before the field is replaced.
        if (adView != null) adView.destroy();
        adView = (AdView) view.findViewById(R.id.av_bottom_banner);
        loadAd();

        // Must run before any tap, because onItemClick uses prefs without a null check.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        //Recyclerview
        exercises = new ArrayList<Exercise>();

        recyclerView = (RecyclerView) view.findViewById(R.id.recicladort);

        adapter = new RoutineExerciseAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);

        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));

        recyclerView.setAdapter(adapter);

        // Fills the list only after the adapter, built with this same list reference, is attached.
        loadExercises();

        return view;

    }

    @Override
    public void onItemClick(View v, int position) {

        // Only positions 0 and 1 are valid; any other value throws IndexOutOfBoundsException.
        Exercise exercise = exercises.get(position);
        int word = exercise.getWord();
        int pos = exercise.getPos();
        int image = exercise.getImage();
        String gif = exercise.getGif();
        int texto = exercise.getTexto();

        // Every tap overwrites the same nine keys, so only the latest selection remains.
        editor = prefs.edit();
        editor.putInt("word", word);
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

        // commit writes synchronously, so the stored selection is in place before startActivity
        // runs below.
        editor.commit();

        Intent intent = new Intent(getContext(), WordActivity
                .class);
        startActivity(intent);


    }

    @Override
    public void onResume() {
        super.onResume();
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
    public void onDestroy() {
        // Releases the banner when the fragment is destroyed; view-only rebuilds are covered in
        // onCreateView.
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }




}
