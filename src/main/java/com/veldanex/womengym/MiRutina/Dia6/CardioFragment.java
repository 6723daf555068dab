/*
 * Fills a single-column RecyclerView with thirteen cardio exercises, shows a banner ad from the
 * same layout, and launches WordActivity for the tapped row. In onCreateView the ad is bound and
 * requested, the "spWords" preferences are opened, and the adapter is attached to an empty list
 * that loadExercises then fills. The adapter reports taps back to this fragment, whose onItemClick
 * stores the chosen exercise's fields under fixed keys before starting the activity. Resume, pause
 * and destroy are forwarded to the AdView.
 */
package com.veldanex.womengym.MiRutina.Dia6;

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
import com.veldanex.womengym.MiRutina.Dia6.adapter.ExerciseSelectionAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * NewApi lint checks are turned off for this class; it acts as the click listener for
 * ExerciseSelectionAdapter.
 */
@SuppressLint("NewApi")
public class CardioFragment extends Fragment implements ExerciseSelectionAdapter.OnItemClickListener {
    /**
     * Set in onCreateView and read by onItemClick, so taps can only be handled once the view
     * exists.
     */
    private SharedPreferences preferences;
    /**
     * Holds the editor of the most recent tap only; a new one is taken on every click.
     */
    private SharedPreferences.Editor editor;

    /**
     * May be null until the first onCreateView, hence the null checks in the lifecycle methods.
     */
    private AdView adView;
    private RecyclerView recyclerView;
    /**
     * Package-private, unlike the other fields.
     */
    ExerciseSelectionAdapter adapter;

    /**
     * List index equals adapter position, so onItemClick can look entries up directly.
     */
    private List<Exercise> exercises;

    /**
     * Must run after adView is assigned; onCreateView calls it straight after findViewById.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        adView.loadAd(adRequest);
        // Both overridden callbacks do nothing, so loading or closing the ad has no effect here.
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
     * Adds thirteen exercises in a fixed order, putting exerciseN at index N-1; running it twice
     * on one list would duplicate every row.
     */
    private void loadExercises() {
        // The last four arguments are strings carrying the same number as the exercise's place in
        // this list.
        Exercise exercise1 = new Exercise(R.string.cardio1, R.string.cardio, R.drawable.cardio1,
                "oDdkytliOqE", R.string.cardio1Desc, "cardio_reps_1", "cardio_series_1", "cardio_peso_1",
                "cardio_notas_1");
        exercises.add(exercise1);

        Exercise exercise2 = new Exercise(R.string.cardio2, R.string.cardio, R.drawable.cardio2,
                "nkOGrY5O_vA", R.string.cardio2Desc, "cardio_reps_2", "cardio_series_2", "cardio_peso_2",
                "cardio_notas_2");
        exercises.add(exercise2);

        Exercise exercise3 = new Exercise(R.string.cardio3, R.string.cardio, R.drawable.cardio3,
                "_g05NZ3rro8", R.string.cardio3Desc, "cardio_reps_3", "cardio_series_3", "cardio_peso_3",
                "cardio_notas_3");
        exercises.add(exercise3);

        Exercise exercise4 = new Exercise(R.string.cardio4, R.string.cardio, R.drawable.cardio4,
                "jwc7K2uWU18", R.string.cardio4Desc, "cardio_reps_4", "cardio_series_4", "cardio_peso_4",
                "cardio_notas_4");
        exercises.add(exercise4);

        Exercise exercise5 = new Exercise(R.string.cardio5, R.string.cardio, R.drawable.cardio5,
                "vabXxfxl7-k", R.string.cardio5Desc, "cardio_reps_5", "cardio_series_5", "cardio_peso_5",
                "cardio_notas_5");
        exercises.add(exercise5);

        Exercise exercise6 = new Exercise(R.string.cardio6, R.string.cardio, R.drawable.cardio6,
                "GrWEZbhpkoA", R.string.cardio6Desc, "cardio_reps_6", "cardio_series_6", "cardio_peso_6",
                "cardio_notas_6");
        exercises.add(exercise6);

        Exercise exercise7 = new Exercise(R.string.cardio7, R.string.cardio, R.drawable.cardio7,
                "iPnU7ooBMBw", R.string.cardio7Desc, "cardio_reps_7", "cardio_series_7", "cardio_peso_7",
                "cardio_notas_7");
        exercises.add(exercise7);

        Exercise exercise8 = new Exercise(R.string.cardio8, R.string.cardio, R.drawable.cardio8,
                "DJH44Myxnqs", R.string.cardio8Desc, "cardio_reps_8", "cardio_series_8", "cardio_peso_8",
                "cardio_notas_8");
        exercises.add(exercise8);

        Exercise exercise9 = new Exercise(R.string.cardio9, R.string.cardio, R.drawable.cardio9,
                "Q3LI4-HevLI", R.string.cardio9Desc, "cardio_reps_9", "cardio_series_9", "cardio_peso_9",
                "cardio_notas_9");
        exercises.add(exercise9);

        Exercise exercise10 = new Exercise(R.string.cardio10, R.string.cardio, R.drawable.cardio10,
                "5mxYbg1bfqc", R.string.cardio10Desc, "cardio_reps_10", "cardio_series_10", "cardio_peso_10",
                "cardio_notas_10");
        exercises.add(exercise10);

        Exercise exercise11 = new Exercise(R.string.cardio11, R.string.cardio, R.drawable.cardio11,
                "TU8QYVW0gDU", R.string.cardio11Desc, "cardio_reps_11", "cardio_series_11", "cardio_peso_11",
                "cardio_notas_11");
        exercises.add(exercise11);

        Exercise exercise12 = new Exercise(R.string.cardio12, R.string.cardio, R.drawable.cardio12,
                "1J4hRICVjRo", R.string.cardio12Desc, "cardio_reps_12", "cardio_series_12", "cardio_peso_12",
                "cardio_notas_12");
        exercises.add(exercise12);

        Exercise exercise13 = new Exercise(R.string.cardio13, R.string.cardio, R.drawable.cardio13,
                "iSSAk4XCsRA", R.string.cardio13Desc, "cardio_reps_13", "cardio_series_13", "cardio_peso_13",
                "cardio_notas_13");
        exercises.add(exercise13);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // Passing false leaves attaching the view to the fragment manager.
        View rootView = inflater.inflate(R.layout.fragmento_mi_rutina, viewGroup, false);
        // A repeated onCreateView on the same instance would otherwise leave the earlier AdView
        // alive once the field is reassigned.
        if (adView != null) adView.destroy();
        adView = (AdView) rootView.findViewById(R.id.av_bottom_banner);
        loadAd();
        preferences = this.getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // Recreated on each view creation so rows are not appended twice.
        exercises = new ArrayList<>();
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recicladort);
        adapter = new ExerciseSelectionAdapter(this.getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // One span turns the grid layout into a plain single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);
        // No notify call follows, so the filled rows rely on the adapter reading the very list
        // passed in above.
        loadExercises();
        return rootView;
    }

    // The selected exercise is handed to WordActivity through shared preferences.
    @Override
    public void onItemClick(View view, int position) {
        // A tap on the first row gives position 0 and selects exercise1.
        Exercise exercise = exercises.get(position);
        int word = exercise.getWord();
        int loc = exercise.getPos();
        int image = exercise.getImage();
        String gif = exercise.getGif();
        int text = exercise.getText();

        editor = preferences.edit();
        // Fixed key names mean every tap replaces the values from the last one.
        editor.putInt("word", word);
        editor.putInt("pos", loc);
        editor.putInt("image", image);
        editor.putString("gif", gif);
        editor.putInt("texto", text);

        String reps = exercise.getReps();
        String series = exercise.getSeries();
        String peso = exercise.getPeso();
        String notas = exercise.getNotas();
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        editor.putString("notas", notas);
        // Being synchronous, commit finishes writing before startActivity runs below.
        editor.commit();
        this.startActivity(new Intent(this.getContext(), WordActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Skips the call when no view, and so no AdView, has been created yet.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Keeps the ad paused while the fragment is not in the foreground.
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the AdView bound by the most recent onCreateView.
        if (adView != null) {
            adView.destroy();
        }
    }
}
