/*
 * Shows a fixed list of eight exercises in a single-column RecyclerView, with a banner ad in the
 * same layout. onCreateView builds everything in order: it loads the banner, opens the "spWords"
 * preferences, wires the adapter and click listener, and then fills the list. Tapping an item
 * writes that exercise's fields under fixed keys to the preferences and starts WordActivity. The
 * other lifecycle callbacks pass resume, pause and destroy on to the banner while adView is set.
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
import com.veldanex.womengym.MiRutina.Dia2.adapter.RoutineWordAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the adapter's click listener, and onItemClick uses the reported position as
 * an index into exercises, so the adapter must show items in the same order as that list.
 */
@SuppressLint("NewApi")
public class Dia2Musculo3Fragment extends Fragment implements RoutineWordAdapter.ItemClickListener {

    RoutineWordAdapter adapter;
    private RecyclerView recyclerView;
    private List<Exercise> exercises;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    /**
     * Null before onCreateView and after onDestroyView, which is why every lifecycle method checks
     * it before use.
     */
    private AdView adView;

    /**
     * Builds a request that names one test device, loads it into adView, and attaches a listener
     * whose callbacks do nothing. It does not check adView for null, so it may only run after
     * onCreateView has assigned it.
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
     * Appends eight exercises in a fixed order, each with R.string.musculo_3 as its second
     * argument. The four key strings follow D2_M3_<field>_<n>, where n is the list slot counted
     * from 1, not the number in the resource name: piernas6 sits in slot 5 and gets D2_M3_reps_5.
     * A second call would add duplicate entries.
     */
    private void loadExercises() {
        Exercise piernas1 = new Exercise(R.string.Piernas1, R.string.musculo_3, R.drawable.piernasa, "QfOGNCHPf2Y", R.string.PIE1,
                "D2_M3_reps_1", "D2_M3_series_1", "D2_M3_peso_1", "D2_M3_notas_1");
        exercises.add(piernas1);
        Exercise piernas2 = new Exercise(R.string.Piernas2, R.string.musculo_3, R.drawable.piernasb, "oPhKYfuarsw", R.string.PIE2,
                "D2_M3_reps_2", "D2_M3_series_2", "D2_M3_peso_2", "D2_M3_notas_2");
        exercises.add(piernas2);
        Exercise piernas3 = new Exercise(R.string.Piernas3, R.string.musculo_3, R.drawable.piernasc, "X0DpNWzlIxU", R.string.PIE3,
                "D2_M3_reps_3", "D2_M3_series_3", "D2_M3_peso_3", "D2_M3_notas_3");
        exercises.add(piernas3);
        Exercise piernas4 = new Exercise(R.string.Piernas4, R.string.musculo_3, R.drawable.piernasd, "p66XHwe6Yvw", R.string.PIE4,
                "D2_M3_reps_4", "D2_M3_series_4", "D2_M3_peso_4", "D2_M3_notas_4");
        exercises.add(piernas4);
        Exercise piernas6 = new Exercise(R.string.Piernas6, R.string.musculo_3, R.drawable.piernasf, "c_b9H9O3pLE", R.string.PIE6,
                "D2_M3_reps_5", "D2_M3_series_5", "D2_M3_peso_5", "D2_M3_notas_5");
        exercises.add(piernas6);
        Exercise piernas7 = new Exercise(R.string.Piernas7, R.string.musculo_3, R.drawable.piernasg, "0tn5K9NlCfo", R.string.PIE7,
                "D2_M3_reps_6", "D2_M3_series_6", "D2_M3_peso_6", "D2_M3_notas_6");
        exercises.add(piernas7);
        Exercise piernas11 = new Exercise(R.string.Piernas11, R.string.musculo_3, R.drawable.piernask, "bLwt6uXmJWw", R.string.PIE11,
                "D2_M3_reps_7", "D2_M3_series_7", "D2_M3_peso_7", "D2_M3_notas_7");
        exercises.add(piernas11);
        Exercise piernas12 = new Exercise(R.string.Piernas12, R.string.musculo_3, R.drawable.piernasl, "2LBw3GJHDq4", R.string.PIE12,
                "D2_M3_reps_8", "D2_M3_series_8", "D2_M3_peso_8", "D2_M3_notas_8");
        exercises.add(piernas12);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment framework adds the returned view
        // to container itself.
        View view = inflater.inflate(R.layout.fragmento_mi_rutina, container, false);
        adView = (AdView) view.findViewById(R.id.av_bottom_banner);
        cargarBanerInferior();
        // Must be set before any item can be tapped, because onItemClick edits it.
        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // Starts empty, is given to the adapter, and is filled by loadExercises before the view is
        // returned.
        exercises = new ArrayList<>();
        recyclerView = (RecyclerView) view.findViewById(R.id.recicladort);
        adapter = new RoutineWordAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 turns the grid into a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);
        loadExercises();
        return view;
    }

    @Override
    public void onItemClick(View view, int position) {
        // With the order from loadExercises, position 0 is piernas1 and position 4 is piernas6.
        Exercise exercise = exercises.get(position);
        int word = exercise.getWord();
        int pos = exercise.getPos();
        int image = exercise.getImage();
        String gif = exercise.getGif();
        int texto = exercise.getTexto();
        // Every exercise uses the same keys, so each tap overwrites whatever the previous tap
        // stored.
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
        // commit() writes synchronously, so the values are stored before WordActivity is started.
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
        // Matches resume() in onResume, so the banner stays paused for as long as the fragment is
        // paused.
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDestroyView runs before this and sets adView to null, so this destroy() runs only when
        // that method did not clear it.
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public void onDestroyView() {
        // Releases the banner together with the view and clears the reference, which makes later
        // lifecycle calls skip it.
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        super.onDestroyView();
    }

}
