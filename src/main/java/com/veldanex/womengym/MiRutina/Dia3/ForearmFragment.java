/*
 * Lists two Exercise entries in a one-column RecyclerView under a bottom banner ad and opens
 * WordActivity for a tapped row, following the same steps as ChestFragment but with an
 * ExerciseListAdapter. onCreateView finds the banner and requests an ad, opens "spWords", attaches
 * the adapter to a new empty list and fills it; onItemClick writes the tapped entry's fields to
 * "spWords" and starts WordActivity. Unlike ChestFragment, the banner is destroyed and the field
 * cleared in onDestroyView, so it is released together with the view.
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
import com.veldanex.womengym.MiRutina.Dia3.adapter.ExerciseListAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class ForearmFragment extends Fragment implements ExerciseListAdapter.OnItemClickListener {

    private RecyclerView recyclerView;
    private List<Exercise> exercises;
    ExerciseListAdapter adapter;

    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    private AdView adView;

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

        // These key strings use lower-case reps, series, peso and notas after the D3_M10 prefix,
        // while ChestFragment uses Reps, Series, Peso and Notas after D3_M1; each is passed on
        // exactly as written.
        Exercise exercise1 = new Exercise(R.string.Antebrazos1, R.string.musculo_10, R.drawable.antebrazosa, "GCDCk6gdUeg", R.string.ANT1, "D3_M10_reps_1", "D3_M10_series_1", "D3_M10_peso_1", "D3_M10_notas_1");
        exercises.add(exercise1);
        Exercise exercise2 = new Exercise(R.string.Antebrazos2, R.string.musculo_10, R.drawable.antebrazosb, "gfhbCif4WEE", R.string.ANT2, "D3_M10_reps_2", "D3_M10_series_2", "D3_M10_peso_2", "D3_M10_notas_2");
        exercises.add(exercise2);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragmento_mi_rutina, container, false);

        // No earlier banner needs destroying here: onDestroyView has already released it and set
        // the field to null before a new view is created.
        adView = (AdView) rootView.findViewById(R.id.av_bottom_banner);
        loadAd();

        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A fresh list per view keeps repeated view creation from stacking extra copies of the two
        // entries.
        exercises = new ArrayList<>();

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recicladort);
        adapter = new ExerciseListAdapter(getContext(), exercises);

        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        loadExercises();

        return rootView;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes exercises directly; the second row gives 1 and picks exercise2.
        Exercise exercise = exercises.get(position);

        int word = exercise.getWord();
        int pos = exercise.getPos();
        int image = exercise.getImage();
        String gif = exercise.getGif();
        int texto = exercise.getTexto();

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

        // Writes synchronously; the Intent below carries nothing, so these fixed keys, overwritten
        // on every tap, are the only record of the selection.
        editor.commit();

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
     * Destroys the banner before super.onDestroyView while it is still part of the view; clearing
     * the field keeps onResume, onPause and onDestroy from touching a destroyed banner.
     */
    @Override public void onDestroyView() {
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        super.onDestroyView();
    }

    /**
     * After onDestroyView has run, adView is null and this check makes the call a no-op.
     */
    @Override public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }

}
