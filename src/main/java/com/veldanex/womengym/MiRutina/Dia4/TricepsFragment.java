/*
 * Lists ten triceps exercises in one column under a banner ad and, when one is tapped, saves its
 * data to shared preferences and starts WordActivity. Setup happens in onCreateView: the layout is
 * inflated, the ad is requested, the "spWords" file is opened, a RoutineExerciseAdapterB is
 * attached to the RecyclerView and the exercises list it was given is filled by loadExercises. The
 * adapter calls back into onItemClick with a position, which is used as an index into exercises.
 * Resume, pause and destroy are passed on to the banner.
 */
package com.veldanex.womengym.MiRutina.Dia4;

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
import com.veldanex.womengym.Ejercicios.Gym.model.Exercise;
import com.veldanex.womengym.Ejercicios.Gym.wordActivity.WordActivity;
import com.veldanex.womengym.MiRutina.Dia4.adapter.RoutineExerciseAdapterB;
import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

/**
 * NewApi lint warnings are silenced class-wide.
 */
@SuppressLint("NewApi")
public class TricepsFragment extends Fragment implements RoutineExerciseAdapterB.OnItemClickListener {

    /**
     * Rebuilt on each onCreateView; its order defines which exercise a given click position maps
     * to.
     */
    private List<Exercise> exercises;
    private RecyclerView recyclerView;
    RoutineExerciseAdapterB adapter;
    /**
     * Null until onCreateView runs, and onItemClick relies on it.
     */
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    /**
     * Holds the banner of the most recently inflated view.
     */
    private AdView adView;

    /**
     * Loads a request flagged for one test device into adView, then sets an AdListener with empty
     * onAdLoaded and onAdClosed bodies. adView must already be assigned.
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragmento_mi_rutina, container, false);
        // Destroys the banner left from a previous view before its reference is replaced by the
        // new one.
        if (adView != null) adView.destroy();
        adView = (AdView) v.findViewById(R.id.av_bottom_banner);
        loadAd();

        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // Starting from an empty list stops a re-inflation from appending a second set of ten.
        exercises = new ArrayList<Exercise>();
        recyclerView = (RecyclerView) v.findViewById(R.id.recicladort);

        // Built around the empty list; entries are added by loadExercises after the RecyclerView
        // is configured.
        adapter = new RoutineExerciseAdapterB(getContext(), exercises);

        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        // RECYCLERVIEW ANIMATION //
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Span count 1, so each row holds one exercise.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 1);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);


        loadExercises();

        return v;
    }

    /**
     * Adds ten exercises, each combining the TricepsN and TRIN strings, the musculo_8 string, a
     * triceps drawable, a gif string and four strings named D4_M8_<field>_<n>. For example the
     * fourth entry gets "D4_M8_peso_4" as its peso value.
     */
    private void loadExercises() {
        Exercise exercise1 = new Exercise(R.string.Triceps1,R.string.musculo_8,R.drawable.tricepsa, "VV0HolXvIPw", R.string.TRI1,
                "D4_M8_reps_1", "D4_M8_series_1", "D4_M8_peso_1", "D4_M8_notas_1");
        exercises.add(exercise1);
        Exercise exercise2 = new Exercise(R.string.Triceps2,R.string.musculo_8,R.drawable.tricepsb, "CkleiOJvnJ8", R.string.TRI2,
                "D4_M8_reps_2", "D4_M8_series_2", "D4_M8_peso_2", "D4_M8_notas_2");
        exercises.add(exercise2);
        Exercise exercise3 = new Exercise(R.string.Triceps3,R.string.musculo_8,R.drawable.tricepsc, "I4dLm8KrQRE", R.string.TRI3,
                "D4_M8_reps_3", "D4_M8_series_3", "D4_M8_peso_3", "D4_M8_notas_3");
        exercises.add(exercise3);
        Exercise exercise4 = new Exercise(R.string.Triceps4,R.string.musculo_8,R.drawable.tricepsd, "-_2oMKmlSko", R.string.TRI4,
                "D4_M8_reps_4", "D4_M8_series_4", "D4_M8_peso_4", "D4_M8_notas_4");
        exercises.add(exercise4);
        Exercise exercise5 = new Exercise(R.string.Triceps5,R.string.musculo_8,R.drawable.tricepse, "N8bBTv6V4YM", R.string.TRI5,
                "D4_M8_reps_5", "D4_M8_series_5", "D4_M8_peso_5", "D4_M8_notas_5");
        exercises.add(exercise5);
        Exercise exercise6 = new Exercise(R.string.Triceps6,R.string.musculo_8,R.drawable.tricepsf, "9I5S_xUb9yM", R.string.TRI6,
                "D4_M8_reps_6", "D4_M8_series_6", "D4_M8_peso_6", "D4_M8_notas_6");
        exercises.add(exercise6);
        Exercise exercise7 = new Exercise(R.string.Triceps7,R.string.musculo_8,R.drawable.tricepsg, "SL4PWWYrQRw", R.string.TRI7,
                "D4_M8_reps_7", "D4_M8_series_7", "D4_M8_peso_7", "D4_M8_notas_7");
        exercises.add(exercise7);
        Exercise exercise8 = new Exercise(R.string.Triceps8,R.string.musculo_8,R.drawable.tricepsh, "tBLJsw5rcMI", R.string.TRI8,
                "D4_M8_reps_8", "D4_M8_series_8", "D4_M8_peso_8", "D4_M8_notas_8");
        exercises.add(exercise8);
        Exercise exercise9 = new Exercise(R.string.Triceps9,R.string.musculo_8,R.drawable.tricepsi, "rGaDRXCsyT4", R.string.TRI9,
                "D4_M8_reps_9", "D4_M8_series_9", "D4_M8_peso_9", "D4_M8_notas_9");
        exercises.add(exercise9);
        Exercise exercise10 = new Exercise(R.string.Triceps10,R.string.musculo_8,R.drawable.tricepsj, "eLO5QI0bbDE", R.string.TRI10,
                "D4_M8_reps_10", "D4_M8_series_10", "D4_M8_peso_10", "D4_M8_notas_10");
        exercises.add(exercise10);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Valid positions are 0..9 for this list; the seventh row, position 6, yields exercise7
        // with notas "D4_M8_notas_7".
        Exercise exercise = exercises.get(position);
        int word = exercise.getWord();
        int pos = exercise.getPos();
        int image = exercise.getImage();
        String gif = exercise.getGif();
        int texto = exercise.getTexto();

        // Nothing is saved until commit; a tap then replaces the previous values under every key
        // set here.
        editor = preferences.edit();
        editor.putInt("word", word);
        editor.putInt("pos", pos);
        editor.putInt("image", image);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);

        String friendRepeat = exercise.getReps();
        String friendSeries = exercise.getSeries();
        String friendPeso = exercise.getPeso();
        String friendNotas = exercise.getNotas();

        editor.putString("reps", friendRepeat);
        editor.putString("series", friendSeries);
        editor.putString("peso", friendPeso);
        editor.putString("notas", friendNotas);

        // The synchronous commit stores the data before WordActivity is launched, and the
        // launching Intent has no extras of its own.
        editor.commit();

        startActivity(new Intent(getContext(), WordActivity.class));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Guards against a resume before any view, and therefore any banner, exists.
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
        // Releases the banner of the latest view when the fragment is destroyed.
        if (adView != null) {
            adView.destroy();
        }
    }

}
