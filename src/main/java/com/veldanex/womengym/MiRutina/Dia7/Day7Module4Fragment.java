/*
 * Shows an ad banner above a single-column list of ten leg exercises; a tap stores the chosen
 * exercise in shared preferences and opens WordActivity. onCreateView inflates the routine layout,
 * loads the banner, opens the "spWords" file and attaches a RoutineExerciseListAdapter to the
 * exercises list before addExercises fills it. onItemClick reads from that same list by position,
 * so the adapter's rows and the list must keep the same order. The banner follows the fragment's
 * resume, pause and destroy callbacks.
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
import com.veldanex.womengym.MiRutina.Dia7.adapter.RoutineExerciseListAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class Day7Module4Fragment extends Fragment implements RoutineExerciseListAdapter.OnItemClickListener {

    /**
     * Null until onCreateView assigns it, which is why every lifecycle override checks it first.
     */
    private AdView adView;
    /**
     * Shared by the adapter setup and onItemClick; it is rebuilt empty each time the view is
     * created.
     */
    private List<Exercise> exercises;
    private RecyclerView recyclerView;

    /**
     * Receives this fragment as its click listener, so taps on its rows arrive in onItemClick.
     */
    RoutineExerciseListAdapter adapter;
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    // Builds the banner and the exercise list of this routine
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final View rootView;

        rootView = inflater.inflate(
                R.layout.fragmento_mi_rutina, container, false);

        // Releases the banner of an earlier view of this fragment before the field is replaced, so
        // two live banners are not kept.
        if (adView != null) adView.destroy();
        adView = (AdView) rootView.findViewById(R.id.av_bottom_banner);

        loadAd();

        // Must be set here, before the list can be tapped, because onItemClick calls prefs.edit()
        // without a null check.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        exercises = new ArrayList<>();

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recicladort);

        adapter = new RoutineExerciseListAdapter(getContext(), exercises);
        // Declares that adapter changes do not alter the RecyclerView's own size, so it can avoid
        // a full relayout.
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Span count 1 turns the grid into a plain vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Adds the ten entries into the list object that the adapter was constructed with; the
        // list is filled, not swapped.
        addExercises();

        return rootView;
    }

    private void addExercises()
    {
        // The first exercise also appears in module 3, but its four keys use the D7_M4 prefix, so
        // values stored for it here stay separate. The keys run from _1 to _10 in list order.
        Exercise exercise = new Exercise(R.string.Piernas1, R
                .string.musculo_4, R.drawable.piernasa, "QfOGNCHPf2Y",
                R.string.PIE1, "D7_M4_reps_1", "D7_M4_series_1", "D7_M4_peso_1", "D7_M4_notas_1");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Piernas5, R
                .string.musculo_4, R.drawable.piernase, "SsAT28d_1zo",
                R.string.PIE5, "D7_M4_reps_2", "D7_M4_series_2", "D7_M4_peso_2", "D7_M4_notas_2");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Piernas8, R
                .string.musculo_4, R.drawable.piernash, "f6pxZdqCQiU",
                R.string.PIE8, "D7_M4_reps_3", "D7_M4_series_3", "D7_M4_peso_3", "D7_M4_notas_3");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Piernas9, R
                .string.musculo_4, R.drawable.piernasi, "nxVWDDPIkXQ",
                R.string.PIE9, "D7_M4_reps_4", "D7_M4_series_4", "D7_M4_peso_4", "D7_M4_notas_4");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Piernas10, R
                .string.musculo_4, R.drawable.piernasj, "CtMcYMQttrM",
                R.string.PIE10, "D7_M4_reps_5", "D7_M4_series_5", "D7_M4_peso_5", "D7_M4_notas_5");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Piernas15, R
                .string.musculo_4, R.drawable.piernaso, "DIXxPTI8K7o",
                R.string.PIE15, "D7_M4_reps_6", "D7_M4_series_6", "D7_M4_peso_6", "D7_M4_notas_6");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Piernas16, R
                .string.musculo_4, R.drawable.piernasp, "Yx2lW5spOyo",
                R.string.PIE16, "D7_M4_reps_7", "D7_M4_series_7", "D7_M4_peso_7", "D7_M4_notas_7");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Piernas17, R
                .string.musculo_4, R.drawable.piernasq, "EDM-hyG59V4",
                R.string.PIE17, "D7_M4_reps_8", "D7_M4_series_8", "D7_M4_peso_8", "D7_M4_notas_8");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Piernas18, R
                .string.musculo_4, R.drawable.piernasr, "Itb3gzXglQI",
                R.string.PIE18, "D7_M4_reps_9", "D7_M4_series_9", "D7_M4_peso_9", "D7_M4_notas_9");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Piernas19, R
                .string.musculo_4, R.drawable.piernass, "LO7tA9etujY",
                R.string.PIE19, "D7_M4_reps_10", "D7_M4_series_10", "D7_M4_peso_10", "D7_M4_notas_10");
        exercises.add(exercise);

    }

    @Override
    public void onItemClick(View v, int position) {
        // Fails with IndexOutOfBoundsException if position is outside 0..9, the range filled by
        // addExercises.
        Exercise exercise = exercises.get (position);
        @StringRes int word = exercise.getWord ();
        int pos = exercise.getPos ();
        int image = exercise.getImage ();
        String gif = exercise.getGif ();
        int texto = exercise.getTexto();
        // The keys are fixed, so each tap replaces whatever the previous tap stored. For example,
        // tapping row 2 then row 5 leaves only the row-5 values.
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
        // commit blocks until the values are written, so they are in place before startActivity
        // runs.
        editor.commit();
        Intent exerciseIntent = new Intent (getContext(), WordActivity.class);
        startActivity(exerciseIntent);
    }

    private void loadAd() {

        // Assumes adView is already assigned, because loadAd is called directly on it.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("906FB8606332A5E071BAD74C4253C7BC")
                .build();
        adView.loadAd(adRequest);
        // Neither callback does anything, so the outcome of the load is ignored here.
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

        // The banner is resumed only when a view has created it.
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
        // Final release of the banner when the fragment itself is destroyed.
        if (adView != null) {
            adView.destroy();
        }
    }
}
