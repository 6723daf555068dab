/*
 * Shows fifteen Exercise entries in a one-column RecyclerView under a bottom banner ad, and opens
 * WordActivity when a row is tapped. onCreateView inflates the layout, starts the ad request,
 * opens the private "spWords" preferences, attaches a ChestAdapter to an empty list and then fills
 * that same list through loadExercises. onItemClick copies the tapped exercise's fields into
 * "spWords" under fixed keys, commits, and starts WordActivity with a bare Intent. The banner
 * follows the fragment's resume, pause and destroy callbacks.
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
import com.veldanex.womengym.Ejercicios.Gym.model.Exercise;
import com.veldanex.womengym.Ejercicios.Gym.wordActivity.WordActivity;
import com.veldanex.womengym.MiRutina.Dia3.adapter.ChestAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class ChestFragment extends Fragment implements ChestAdapter.OnItemClickListener {

    private RecyclerView recyclerView;
    /**
     * List shared with the adapter; adapter position i is index i here, which onItemClick relies
     * on.
     */
    private List<Exercise> exercises;
    ChestAdapter adapter;
    private SharedPreferences prefs;
    /**
     * Opened from prefs on every tap; nothing reads it between taps.
     */
    private SharedPreferences.Editor editor;

    private AdView adView;

    /**
     * Loads a freshly built request into the current adView, so it must run after adView has been
     * looked up in the inflated view, or it hits a null field.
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

    private void loadExercises() {

        // Each entry gets resource ids, a short id string and four preference key names whose
        // trailing number matches the entry's place in the list, so exercise3 at index 2 carries
        // D3_M1_Reps_3 through D3_M1_Notas_3.
        Exercise exercise1 = new Exercise(R.string.Pecho1, R.string.musculo_1, R.drawable.pechoa, "4KB8MyCtOR8", R.string.PEC1, "D3_M1_Reps_1", "D3_M1_Series_1", "D3_M1_Peso_1", "D3_M1_Notas_1");
        exercises.add(exercise1);
        Exercise exercise2 = new Exercise(R.string.Pecho2, R.string.musculo_1, R.drawable.pechob, "ILYKvE0HMn8", R.string.PEC2, "D3_M1_Reps_2", "D3_M1_Series_2", "D3_M1_Peso_2", "D3_M1_Notas_2");
        exercises.add(exercise2);
        Exercise exercise3 = new Exercise(R.string.Pecho3, R.string.musculo_1, R.drawable.pechoc, "WS0PFiKEQJE", R.string.PEC3, "D3_M1_Reps_3", "D3_M1_Series_3", "D3_M1_Peso_3", "D3_M1_Notas_3");
        exercises.add(exercise3);
        Exercise exercise4 = new Exercise(R.string.Pecho4, R.string.musculo_1, R.drawable.pechod, "vpdxVRDcgLE", R.string.PEC4, "D3_M1_Reps_4", "D3_M1_Series_4", "D3_M1_Peso_4", "D3_M1_Notas_4");
        exercises.add(exercise4);
        Exercise exercise5 = new Exercise(R.string.Pecho5, R.string.musculo_1, R.drawable.pechoe, "RmSaro9RAfE", R.string.PEC5, "D3_M1_Reps_5", "D3_M1_Series_5", "D3_M1_Peso_5", "D3_M1_Notas_5");
        exercises.add(exercise5);
        Exercise exercise6 = new Exercise(R.string.Pecho6, R.string.musculo_1, R.drawable.pechof, "0TGP7KUi8XM", R.string.PEC6, "D3_M1_Reps_6", "D3_M1_Series_6", "D3_M1_Peso_6", "D3_M1_Notas_6");
        exercises.add(exercise6);
        Exercise exercise7 = new Exercise(R.string.Pecho7, R.string.musculo_1, R.drawable.pechog, "FSqVSbkfx1c", R.string.PEC7, "D3_M1_Reps_7", "D3_M1_Series_7", "D3_M1_Peso_7", "D3_M1_Notas_7");
        exercises.add(exercise7);
        Exercise exercise8 = new Exercise(R.string.Pecho8, R.string.musculo_1, R.drawable.pechoh, "YNn55NNwEDo", R.string.PEC8, "D3_M1_Reps_8", "D3_M1_Series_8", "D3_M1_Peso_8", "D3_M1_Notas_8");
        exercises.add(exercise8);
        Exercise exercise9 = new Exercise(R.string.Pecho9, R.string.musculo_1, R.drawable.pechoi, "oRpKs9OlAnc", R.string.PEC9, "D3_M1_Reps_9", "D3_M1_Series_9", "D3_M1_Peso_9", "D3_M1_Notas_9");
        exercises.add(exercise9);
        Exercise exercise10 = new Exercise(R.string.Pecho10, R.string.musculo_1, R.drawable.pechoj, "sRgskCgD-io", R.string.PEC10, "D3_M1_Reps_10", "D3_M1_Series_10", "D3_M1_Peso_10", "D3_M1_Notas_10");
        exercises.add(exercise10);
        Exercise exercise11 = new Exercise(R.string.Pecho11, R.string.musculo_1, R.drawable.pechok, "VNJ8u4Yh3ME", R.string.PEC11, "D3_M1_Reps_11", "D3_M1_Series_11", "D3_M1_Peso_11", "D3_M1_Notas_11");
        exercises.add(exercise11);
        Exercise exercise12 = new Exercise(R.string.Pecho12, R.string.musculo_1, R.drawable.pechol, "65On1gqUdNE", R.string.PEC12, "D3_M1_Reps_12", "D3_M1_Series_12", "D3_M1_Peso_12", "D3_M1_Notas_12");
        exercises.add(exercise12);
        Exercise exercise13 = new Exercise(R.string.Pecho13, R.string.musculo_1, R.drawable.pechom, "SfsKymi15Qc", R.string.PEC13, "D3_M1_Reps_13", "D3_M1_Series_13", "D3_M1_Peso_13", "D3_M1_Notas_13");
        exercises.add(exercise13);
        Exercise exercise14 = new Exercise(R.string.Pecho14, R.string.musculo_1, R.drawable.pechon, "OjgcZt8UXCg", R.string.PEC14, "D3_M1_Reps_14", "D3_M1_Series_14", "D3_M1_Peso_14", "D3_M1_Notas_14");
        exercises.add(exercise14);
        Exercise exercise15 = new Exercise(R.string.Pecho15, R.string.musculo_1, R.drawable.pechoo, "1tkyQhK_lLA", R.string.PEC15, "D3_M1_Reps_15", "D3_M1_Series_15", "D3_M1_Peso_15", "D3_M1_Notas_15");
        exercises.add(exercise15);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragmento_mi_rutina, container, false);

        // adView is null on the first call; if the view is rebuilt while this fragment instance
        // lives on, the older banner is destroyed before the field is overwritten.
        if (adView != null) adView.destroy();
        adView = (AdView) rootView.findViewById(R.id.av_bottom_banner);
        loadAd();

        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A new list for each view creation keeps loadExercises from appending a second set of
        // fifteen entries to a list left from an earlier view.
        exercises = new ArrayList<>();

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recicladort);
        // The adapter receives the list while it is still empty; loadExercises fills that same
        // list further down, before the view is returned.
        adapter = new ChestAdapter(getContext(), exercises);

        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Span count 1 makes the grid a single column of rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        loadExercises();

        return rootView;
    }



    @Override
    public void onItemClick(View view, int position) {
        // position comes from the adapter and indexes exercises directly: tapping the third row
        // gives 2 and picks exercise3.
        Exercise exercise = exercises.get(position);

        int word = exercise.getWord();
        int pos = exercise.getPos();
        int image = exercise.getImage();
        String gif = exercise.getGif();
        int texto = exercise.getTexto();

        // The keys are fixed, so each tap overwrites the previous selection and "spWords" holds
        // one exercise at a time.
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
        // commit writes synchronously, so the values are persisted before the next screen is
        // started.
        editor.commit();

        // No extras are put on the Intent; the tapped exercise is recorded only in the preferences
        // written above.
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
    }

    @Override public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override public void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    /**
     * Releases the banner when the fragment itself is destroyed; the null check covers a fragment
     * whose view was never created.
     */
    @Override public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }

}
