/*
 * Shows an ad banner above a single-column list of eight leg exercises, and opens the exercise
 * screen for the entry that is tapped. onCreateView inflates the layout, loads the banner, opens
 * the "spWords" preferences, connects the adapter to the exercises list and then fills that list
 * through addExercises. A tap looks up the exercise in that same list by the adapter position. It
 * copies the exercise's fields into the preferences under fixed keys, commits them and starts
 * WordActivity. The banner is resumed, paused and destroyed along with the fragment's lifecycle.
 */
package com.veldanex.womengym.MiRutina.Dia7;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.veldanex.womengym.R;
import com.veldanex.womengym.Ejercicios.Gym.model.Exercise;
import com.veldanex.womengym.Ejercicios.Gym.wordActivity.WordActivity;
import com.veldanex.womengym.MiRutina.Dia7.adapter.RoutineExerciseAdapter2;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class Day7Module3Fragment extends Fragment implements RoutineExerciseAdapter2.OnItemClickListener {

    /**
     * Banner taken from the inflated layout; it stays null until the first onCreateView, which is
     * why the lifecycle methods check it.
     */
    private AdView adView;
    /**
     * Recreated on every onCreateView; the order of its entries defines the positions that
     * onItemClick receives.
     */
    private List<Exercise> exercises;
    private RecyclerView recyclerView;

    RoutineExerciseAdapter2 adapter;
    private SharedPreferences prefs;
    /**
     * Reopened from prefs on every tap in onItemClick and used only there.
     */
    private SharedPreferences.Editor editor;

    // Builds the banner and the exercise list of this routine
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final View rootView;

        rootView = inflater.inflate(
                R.layout.fragmento_mi_rutina, container, false);

        // If the view is rebuilt while the fragment lives on, the previous banner is destroyed
        // before the field is pointed at the new one.
        if (adView != null) adView.destroy();
        adView = (AdView) rootView.findViewById(R.id.av_bottom_banner);

        loadAd();

        // onItemClick writes the tapped exercise into this file, so it must be assigned before any
        // tap arrives.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        exercises = new ArrayList<>();

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recicladort);

        adapter = new RoutineExerciseAdapter2(getContext(), exercises);
        // Tells RecyclerView that changes in adapter content do not change its own size, which
        // lets it skip a full relayout.
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A grid with one span lays the items out as a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Runs after setAdapter, and fills the list object already handed to the adapter in place
        // rather than replacing it.
        addExercises();

        return rootView;
    }

    private void addExercises()
    {
        // The last four strings are keys of the form D7_M3_<field>_<n>, with n running from 1 to 8
        // in list order. The M3 prefix keeps them apart from other modules that reuse the same
        // exercise.
        Exercise exercise = new Exercise(R.string.Piernas1, R
                .string.musculo_3, R.drawable.piernasa, "QfOGNCHPf2Y",
                R.string.PIE1, "D7_M3_reps_1", "D7_M3_series_1", "D7_M3_peso_1", "D7_M3_notas_1");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Piernas2, R
                .string.musculo_3, R.drawable.piernasb, "oPhKYfuarsw",
                R.string.PIE2, "D7_M3_reps_2", "D7_M3_series_2", "D7_M3_peso_2", "D7_M3_notas_2");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Piernas3, R
                .string.musculo_3, R.drawable.piernasc, "X0DpNWzlIxU",
                R.string.PIE3, "D7_M3_reps_3", "D7_M3_series_3", "D7_M3_peso_3", "D7_M3_notas_3");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Piernas4, R
                .string.musculo_3, R.drawable.piernasd, "p66XHwe6Yvw",
                R.string.PIE4, "D7_M3_reps_4", "D7_M3_series_4", "D7_M3_peso_4", "D7_M3_notas_4");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Piernas6, R
                .string.musculo_3, R.drawable.piernasf, "c_b9H9O3pLE",
                R.string.PIE6, "D7_M3_reps_5", "D7_M3_series_5", "D7_M3_peso_5", "D7_M3_notas_5");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Piernas7, R
                .string.musculo_3, R.drawable.piernasg, "0tn5K9NlCfo",
                R.string.PIE7, "D7_M3_reps_6", "D7_M3_series_6", "D7_M3_peso_6", "D7_M3_notas_6");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Piernas11, R
                .string.musculo_3, R.drawable.piernask, "bLwt6uXmJWw",
                R.string.PIE11, "D7_M3_reps_7", "D7_M3_series_7", "D7_M3_peso_7", "D7_M3_notas_7");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Piernas12, R
                .string.musculo_3, R.drawable.piernasl, "2LBw3GJHDq4",
                R.string.PIE12, "D7_M3_reps_8", "D7_M3_series_8", "D7_M3_peso_8", "D7_M3_notas_8");
        exercises.add(exercise);

    }

    @Override
    public void onItemClick(View v, int position) {
        // position must lie in 0..size-1 of exercises, otherwise get throws
        // IndexOutOfBoundsException.
        Exercise exercise = exercises.get (position);
        @StringRes int word = exercise.getWord ();
        int pos = exercise.getPos ();
        int image = exercise.getImage ();
        String gif = exercise.getGif ();
        int texto = exercise.getTexto();
        // Every tap overwrites the same keys, so only the exercise tapped most recently is kept.
        editor = prefs.edit();
        editor.putInt ("word", word);
        editor.putInt ("pos", pos);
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
        // commit writes synchronously, so the values are stored before WordActivity is started on
        // the next line.
        editor.commit();
        Intent exerciseIntent = new Intent (getContext(), WordActivity.class);
        startActivity(exerciseIntent);
    }

    private void loadAd() {

        // The request is loaded into the banner found in onCreateView, so this must run after
        // adView is assigned or it throws NullPointerException.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("906FB8606332A5E071BAD74C4253C7BC")
                .build();
        adView.loadAd(adRequest);
        // Both callbacks are empty, so a loaded or closed ad triggers nothing here.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Guarded because adView is assigned only once a view has been created.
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
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }
}
