/*
 * Shows ten exercises in a one-column RecyclerView, using RoutineWordAdapterTwo, and loads a
 * bottom banner ad. onCreateView sets the banner, the preferences, the adapter and the click
 * listener, then fills the list. A tap copies the chosen exercise's fields into the "spWords"
 * preferences under fixed keys and opens WordActivity. The resume, pause and destroy callbacks
 * reach the banner only while adView holds a reference.
 */
package com.veldanex.womengym.MiRutina.Dia2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.veldanex.womengym.R;
import com.veldanex.womengym.Ejercicios.Gym.model.Exercise;
import com.veldanex.womengym.Ejercicios.Gym.wordActivity.WordActivity;
import com.veldanex.womengym.MiRutina.Dia2.adapter.RoutineWordAdapterTwo;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own RoutineWordAdapterTwo click listener, and the clicked position is read directly
 * from exercises, so the list order and the adapter order must agree.
 */
@SuppressLint("NewApi")
public class Dia2Musculo4Fragment extends Fragment implements RoutineWordAdapterTwo.ItemClickListener {

    RoutineWordAdapterTwo adapter;
    private RecyclerView recyclerView;
    private List<Exercise> exercises;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    /**
     * Assigned in onCreateView and cleared in onDestroyView. Each lifecycle callback tests it for
     * null.
     */
    private AdView adView;

    /**
     * Loads a test-device ad request into adView and installs a listener with empty callbacks. It
     * dereferences adView without a check, so it is only valid once onCreateView has found the
     * view.
     */
    private void cargarBanerInferior() {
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
     * Adds ten exercises in a fixed order, each with R.string.musculo_4 as its second argument.
     * The key strings are D2_M4_<field>_<n>, with n the slot counted from 1: piernas15 is sixth
     * and gets D2_M4_reps_6, and piernas19 is tenth and gets D2_M4_reps_10. Calling it again would
     * append copies.
     */
    private void loadExercises() {
        Exercise piernas1 = new Exercise(R.string.Piernas1, R.string.musculo_4, R.drawable.piernasa, "QfOGNCHPf2Y", R.string.PIE1,
                "D2_M4_reps_1", "D2_M4_series_1", "D2_M4_peso_1", "D2_M4_notas_1");
        exercises.add(piernas1);
        Exercise piernas5 = new Exercise(R.string.Piernas5, R.string.musculo_4, R.drawable.piernase, "SsAT28d_1zo", R.string.PIE5,
                "D2_M4_reps_2", "D2_M4_series_2", "D2_M4_peso_2", "D2_M4_notas_2");
        exercises.add(piernas5);
        Exercise piernas8 = new Exercise(R.string.Piernas8, R.string.musculo_4, R.drawable.piernash, "f6pxZdqCQiU", R.string.PIE8,
                "D2_M4_reps_3", "D2_M4_series_3", "D2_M4_peso_3", "D2_M4_notas_3");
        exercises.add(piernas8);
        Exercise piernas9 = new Exercise(R.string.Piernas9, R.string.musculo_4, R.drawable.piernasi, "nxVWDDPIkXQ", R.string.PIE9,
                "D2_M4_reps_4", "D2_M4_series_4", "D2_M4_peso_4", "D2_M4_notas_4");
        exercises.add(piernas9);
        Exercise piernas10 = new Exercise(R.string.Piernas10, R.string.musculo_4, R.drawable.piernasj, "CtMcYMQttrM", R.string.PIE10,
                "D2_M4_reps_5", "D2_M4_series_5", "D2_M4_peso_5", "D2_M4_notas_5");
        exercises.add(piernas10);
        Exercise piernas15 = new Exercise(R.string.Piernas15, R.string.musculo_4, R.drawable.piernaso, "DIXxPTI8K7o", R.string.PIE15,
                "D2_M4_reps_6", "D2_M4_series_6", "D2_M4_peso_6", "D2_M4_notas_6");
        exercises.add(piernas15);
        Exercise piernas16 = new Exercise(R.string.Piernas16, R.string.musculo_4, R.drawable.piernasp, "Yx2lW5spOyo", R.string.PIE16,
                "D2_M4_reps_7", "D2_M4_series_7", "D2_M4_peso_7", "D2_M4_notas_7");
        exercises.add(piernas16);
        Exercise piernas17 = new Exercise(R.string.Piernas17, R.string.musculo_4, R.drawable.piernasq, "EDM-hyG59V4", R.string.PIE17,
                "D2_M4_reps_8", "D2_M4_series_8", "D2_M4_peso_8", "D2_M4_notas_8");
        exercises.add(piernas17);
        Exercise piernas18 = new Exercise(R.string.Piernas18, R.string.musculo_4, R.drawable.piernasr, "Itb3gzXglQI", R.string.PIE18,
                "D2_M4_reps_9", "D2_M4_series_9", "D2_M4_peso_9", "D2_M4_notas_9");
        exercises.add(piernas18);
        Exercise piernas19 = new Exercise(R.string.Piernas19, R.string.musculo_4, R.drawable.piernass, "LO7tA9etujY", R.string.PIE19,
                "D2_M4_reps_10", "D2_M4_series_10", "D2_M4_peso_10", "D2_M4_notas_10");
        exercises.add(piernas19);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here; the framework attaches the returned view.
        View view = inflater.inflate(R.layout.fragmento_mi_rutina, container, false);
        adView = (AdView) view.findViewById(R.id.av_bottom_banner);
        cargarBanerInferior();
        // onItemClick uses this, so it has to exist before the first tap.
        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // An empty list is given to the adapter and filled by loadExercises before onCreateView
        // returns.
        exercises = new ArrayList<>();
        recyclerView = (RecyclerView) view.findViewById(R.id.recicladort);
        adapter = new RoutineWordAdapterTwo(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // One span gives a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);
        loadExercises();
        return view;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Following the order of loadExercises, position 2 is piernas8 and position 9 is
        // piernas19.
        Exercise exercise = exercises.get(position);
        int word = exercise.getWord();
        int pos = exercise.getPos();
        int image = exercise.getImage();
        String gif = exercise.getGif();
        int texto = exercise.getTexto();
        // The same fixed keys are written for every exercise, so the latest tap replaces the
        // earlier values.
        editor = preferences.edit();
        editor.putInt("word", word);
        editor.putInt("pos", pos);
        editor.putInt("image", image);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);

        String r = exercise.getReps();
        String s = exercise.getSeries();
        String p = exercise.getPeso();
        String n = exercise.getNotas();

        editor.putString("reps", r);
        editor.putString("series", s);
        editor.putString("peso", p);
        editor.putString("notas", n);
        // commit() blocks until the write is done, so the data is stored before the activity is
        // launched.
        editor.commit();
        startActivity(new Intent(getContext(), WordActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        // adView stays null until onCreateView(...) has inflated the layout. The check skips the banner call
        // in that case.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with resume() in onResume.
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onDestroyView() {
        // Destroys the banner along with the view and nulls the field, so onDestroy, which runs
        // afterwards, finds null and skips its own destroy().
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only reached when adView was not already cleared by onDestroyView.
        if (adView != null) {
            adView.destroy();
        }
    }

}
