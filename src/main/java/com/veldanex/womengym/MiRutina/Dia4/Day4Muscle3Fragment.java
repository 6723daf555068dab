/*
 * Builds a single-column list of eight exercises for this screen, shows a banner ad, and opens
 * WordActivity when a row is tapped. onCreateView wires the RecyclerView to an adapter over the
 * fragment's own exercise list, then fills that list. A tap copies the chosen exercise's fields
 * into the "spWords" preferences before the activity starts. The ad is paused, resumed and
 * destroyed along with the fragment lifecycle.
 */
package com.veldanex.womengym.MiRutina.Dia4;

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
import com.veldanex.womengym.Ejercicios.Gym.model.Exercise;
import com.veldanex.womengym.Ejercicios.Gym.wordActivity.WordActivity;
import com.veldanex.womengym.MiRutina.Dia4.adapter.FavouriteExerciseAdapter;
import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class Day4Muscle3Fragment extends Fragment implements FavouriteExerciseAdapter.FavouriteItemClickListener {

    private RecyclerView recyclerView;
    FavouriteExerciseAdapter adapter;
    /**
     * The same list object is handed to the adapter, and onItemClick indexes it by adapter
     * position, so its order must match the rows shown.
     */
    private List<Exercise> exercises;
    /**
     * Assigned in onCreateView; onItemClick depends on it being set first.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    /**
     * Kept as a field across view rebuilds, so onCreateView can release the previous banner before
     * taking the new one.
     */
    private AdView adView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmento_mi_rutina, container, false);
        // When the view is rebuilt on the same fragment instance, the old banner from the earlier
        // view is destroyed here before the field is overwritten.
        if (adView != null) adView.destroy();
        adView = (AdView) view.findViewById(R.id.av_bottom_banner);
        loadAd();
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        exercises = new ArrayList<>();
        recyclerView = (RecyclerView) view.findViewById(R.id.recicladort);
        // The list is still empty here; populateExercises adds the entries later to this same list
        // object.
        adapter = new FavouriteExerciseAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the grid out as one item per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);
        // Runs after setAdapter, so the entries go into the list the adapter already holds.
        populateExercises();
        return view;
    }

    private void loadAd() {
        // The request is built once and marks one fixed device id as a test device.
        final AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("906FB8606332A5E071BAD74C4253C7BC").build();
        adView.loadAd(adRequest);
        // The listener is attached after loadAd is called, and both callbacks have empty bodies.
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
            }
        });

    }

    private void populateExercises() {
        // Each entry's last four keys share the prefix D4_M3 and a 1-based slot number that
        // follows list order, not the number in the variable name.
        Exercise PIE1 = new Exercise(R.string.Piernas1, R.string.musculo_3, R.drawable.piernasa, "QfOGNCHPf2Y", R.string.PIE1, "D4_M3_reps_1", "D4_M3_series_1", "D4_M3_peso_1", "D4_M3_notas_1");
        exercises.add(PIE1);
        Exercise PIE2 = new Exercise(R.string.Piernas2, R.string.musculo_3, R.drawable.piernasb, "oPhKYfuarsw", R.string.PIE2, "D4_M3_reps_2", "D4_M3_series_2", "D4_M3_peso_2", "D4_M3_notas_2");
        exercises.add(PIE2);
        Exercise PIE3 = new Exercise(R.string.Piernas3, R.string.musculo_3, R.drawable.piernasc, "X0DpNWzlIxU", R.string.PIE3, "D4_M3_reps_3", "D4_M3_series_3", "D4_M3_peso_3", "D4_M3_notas_3");
        exercises.add(PIE3);
        Exercise PIE4 = new Exercise(R.string.Piernas4, R.string.musculo_3, R.drawable.piernasd, "p66XHwe6Yvw", R.string.PIE4, "D4_M3_reps_4", "D4_M3_series_4", "D4_M3_peso_4", "D4_M3_notas_4");
        exercises.add(PIE4);
        // Fifth in the list, so its keys end in _5 even though the variable is PIE6.
        Exercise PIE6 = new Exercise(R.string.Piernas6, R.string.musculo_3, R.drawable.piernasf, "c_b9H9O3pLE", R.string.PIE6, "D4_M3_reps_5", "D4_M3_series_5", "D4_M3_peso_5", "D4_M3_notas_5");
        exercises.add(PIE6);
        Exercise PIE7 = new Exercise(R.string.Piernas7, R.string.musculo_3, R.drawable.piernasg, "0tn5K9NlCfo", R.string.PIE7, "D4_M3_reps_6", "D4_M3_series_6", "D4_M3_peso_6", "D4_M3_notas_6");
        exercises.add(PIE7);
        Exercise PIE11 = new Exercise(R.string.Piernas11, R.string.musculo_3, R.drawable.piernask, "bLwt6uXmJWw", R.string.PIE11, "D4_M3_reps_7", "D4_M3_series_7", "D4_M3_peso_7", "D4_M3_notas_7");
        exercises.add(PIE11);
        Exercise PIE12 = new Exercise(R.string.Piernas12, R.string.musculo_3, R.drawable.piernasl, "2LBw3GJHDq4", R.string.PIE12, "D4_M3_reps_8", "D4_M3_series_8", "D4_M3_peso_8", "D4_M3_notas_8");
        exercises.add(PIE12);
    }


    @Override
    public void onItemClick(View v, int position) {
        // Position must be in 0..7; a value outside the eight entries throws
        // IndexOutOfBoundsException.
        Exercise exercise = exercises.get(position);
        int word = exercise.getWord();
        int pos = exercise.getPos();
        int image = exercise.getImage();
        String gif = exercise.getGif();
        int texto = exercise.getTexto();
        // All values go under the same fixed keys, so each tap overwrites the previous exercise's
        // entries and only the last tapped one remains.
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
        // commit writes synchronously, so the values are already stored before the activity below
        // is started.
        editor.commit();
        // The intent carries no extras; the chosen exercise reaches the next screen only through
        // the preferences written above.
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);

    }

    @Override
    public void onResume() {
        super.onResume();
        // adView stays null until onCreateView(...) has built the view, so these overrides skip it before
        // then.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the banner while the fragment is not in the foreground.
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The banner is released here; a view rebuilt before this point has already had its old
        // banner destroyed in onCreateView.
        if (adView != null) {
            adView.destroy();
        }
    }
}
