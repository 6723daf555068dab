/*
 * Shows a fixed list of ten exercises in a one-column RecyclerView with a banner ad, and passes
 * the tapped exercise on to WordActivity through shared preferences. onCreateView destroys any
 * banner left from an earlier view, loads a new one, wires the adapter with this fragment as its
 * click listener, and fills the list. A tap writes the chosen entry's fields into "spWords" under
 * fixed keys and then starts WordActivity. onResume, onPause and onDestroy pass the lifecycle on
 * to the banner.
 */
package com.veldanex.womengym.MiRutina.Dia3;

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

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.veldanex.womengym.R;
import com.veldanex.womengym.Ejercicios.Gym.wordActivity.WordActivity;
import com.veldanex.womengym.Ejercicios.Gym.model.Exercise;
import com.veldanex.womengym.MiRutina.Dia3.adapter.RoutineExerciseAdapterCopy;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the adapter's click callback, so each position the adapter reports is resolved against
 * the exercises list.
 */
@SuppressLint("NewApi")
public class TricepsRoutineFragment extends Fragment implements RoutineExerciseAdapterCopy.OnItemClickListener {

    RoutineExerciseAdapterCopy adapter;
    private RecyclerView recyclerView;
    private SharedPreferences prefs;
    /**
     * Set in onCreateView and never cleared, so between view recreations it still holds the
     * previous view's banner.
     */
    private AdView adView;
    private SharedPreferences.Editor editor;

    /**
     * Index n is the (n+1)th entry added in loadExercises, and onItemClick looks entries up by
     * that index.
     */
    private List<Exercise> exercises;

    // build the ad request and load the banner
    private void loadAd(){
        // A new request is built on each call, with one test device registered through the ads
        // builder.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("906FB8606332A5E071BAD74C4253C7BC")
                .build();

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

        View view = inflater.inflate(R.layout.fragmento_mi_rutina, container, false);

        // When the view is created again, the field still refers to the earlier banner, which is
        // destroyed here before the new one replaces it.
        if (adView != null) {
            adView.destroy();
        }

        // calling banner
        adView = (AdView)view.findViewById(R.id.av_bottom_banner);
        // Must follow the lookup above, because loadAd dereferences adView.
        loadAd();

        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A new list for each view, so recreating the view does not duplicate the ten entries.
        exercises = new ArrayList<>();

        recyclerView = (RecyclerView)view.findViewById(R.id.recicladort);
        // Built while the list is still empty, and loadExercises below fills the list object
        // passed here.
        adapter = new RoutineExerciseAdapterCopy(getContext(), exercises);

        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single column.
        recyclerView. setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Fills the list before the view is returned, so the entries are in place before the first
        // layout.
        loadExercises();

        return view;
    }

    /**
     * Adds ten entries in display order. All of them share one second string resource, and each
     * one has its own four strings of the form D3_M8_<field>_<n>, where n matches the entry
     * number.
     */
    private void loadExercises() {

        Exercise exercise1 = new Exercise(R.string.Triceps1,R.string.musculo_8, R.drawable.tricepsa,"VV0HolXvIPw", R.string.TRI1, "D3_M8_reps_1", "D3_M8_series_1","D3_M8_peso_1","D3_M8_notas_1");
        exercises.add(exercise1);

        Exercise exercise2 = new Exercise(R.string.Triceps2,R.string.musculo_8, R.drawable.tricepsb,"CkleiOJvnJ8", R.string.TRI2, "D3_M8_reps_2", "D3_M8_series_2","D3_M8_peso_2","D3_M8_notas_2");
        exercises.add(exercise2);

        Exercise exercise3 = new Exercise(R.string.Triceps3,R.string.musculo_8, R.drawable.tricepsc,"I4dLm8KrQRE", R.string.TRI3, "D3_M8_reps_3", "D3_M8_series_3","D3_M8_peso_3","D3_M8_notas_3");
        exercises.add(exercise3);

        Exercise exercise4 = new Exercise(R.string.Triceps4,R.string.musculo_8, R.drawable.tricepsd,"-_2oMKmlSko", R.string.TRI4, "D3_M8_reps_4", "D3_M8_series_4","D3_M8_peso_4","D3_M8_notas_4");
        exercises.add(exercise4);

        Exercise exercise5 = new Exercise(R.string.Triceps5,R.string.musculo_8, R.drawable.tricepse,"N8bBTv6V4YM", R.string.TRI5, "D3_M8_reps_5", "D3_M8_series_5","D3_M8_peso_5","D3_M8_notas_5");
        exercises.add(exercise5);

        Exercise exercise6 = new Exercise(R.string.Triceps6,R.string.musculo_8, R.drawable.tricepsf,"9I5S_xUb9yM", R.string.TRI6, "D3_M8_reps_6", "D3_M8_series_6","D3_M8_peso_6","D3_M8_notas_6");
        exercises.add(exercise6);

        Exercise exercise7 = new Exercise(R.string.Triceps7,R.string.musculo_8, R.drawable.tricepsg,"SL4PWWYrQRw", R.string.TRI7, "D3_M8_reps_7", "D3_M8_series_7","D3_M8_peso_7","D3_M8_notas_7");
        exercises.add(exercise7);

        Exercise exercise8 = new Exercise(R.string.Triceps8,R.string.musculo_8, R.drawable.tricepsh,"tBLJsw5rcMI", R.string.TRI8, "D3_M8_reps_8", "D3_M8_series_8","D3_M8_peso_8","D3_M8_notas_8");
        exercises.add(exercise8);

        Exercise exercise9 = new Exercise(R.string.Triceps9,R.string.musculo_8, R.drawable.tricepsi,"rGaDRXCsyT4", R.string.TRI9, "D3_M8_reps_9", "D3_M8_series_9","D3_M8_peso_9","D3_M8_notas_9");
        exercises.add(exercise9);

        Exercise exercise10 = new Exercise(R.string.Triceps10,R.string.musculo_8, R.drawable.tricepsj,"eLO5QI0bbDE", R.string.TRI10, "D3_M8_reps_10", "D3_M8_series_10","D3_M8_peso_10","D3_M8_notas_10");
        exercises.add(exercise10);


    }

    @Override
    public void onItemClick(View view, int position) {

        // position must fall in 0..9, otherwise the ArrayList lookup throws
        // IndexOutOfBoundsException.
        Exercise exercise = exercises.get(position);

        int word = exercise.getWord();
        int pos = exercise.getPos();
        int image = exercise.getImage();
        String gif = exercise.getGif();
        int texto = exercise.getTexto();

        // Every tap writes the same nine keys, replacing whatever the last selection stored.
        editor = prefs.edit();
        editor.putInt("word", word);
        editor.putInt("pos", pos);
        editor.putInt("image", image);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        // save preferences
        String reps = exercise.getReps();
        String series = exercise.getSeries();
        String peso = exercise.getPeso();
        String notas = exercise.getNotas();

        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        editor.putString("notas", notas);

        // Synchronous write, so the values are saved before WordActivity is launched.
        editor.commit();

        // Carries no extras, so the selection reaches WordActivity only through the preferences
        // just committed.
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);

    }
    @Override
    public void onResume() {
        super.onResume();
        // Guards against a banner that has not been looked up yet.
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
        // The field keeps its reference after this destroy.
        if (adView != null) {
            adView.destroy();
        }
    }
}
