/*
 * Shows day 7's glute exercises in a one-column RecyclerView with a bottom banner ad, using
 * RoutineExerciseSetAdapter. onCreateView inflates the layout, loads the ad, opens the private
 * "spWords" preferences, attaches the adapter and fills the list with nine fixed exercises.
 * Tapping a row stores that exercise's fields in spWords and launches WordActivity. The banner is
 * resumed and paused with the fragment and is destroyed and cleared along with its view; onDestroy
 * destroys it again only if it is still set.
 */
package com.veldanex.womengym.MiRutina.Dia7;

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
import com.veldanex.womengym.MiRutina.Dia7.adapter.RoutineExerciseSetAdapter;
import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class Dia7GluteosFragment extends Fragment implements RoutineExerciseSetAdapter.OnItemClickListener {

    // Declare Variables
    private RecyclerView recyclerView;
    /**
     * The adapter's data; onItemClick reads it by position, so the add order decides which
     * exercise each row opens.
     */
    private List<Exercise> exercises;
    RoutineExerciseSetAdapter adapter;
    /**
     * Opened in onCreateView; onItemClick uses it, so clicks work only once the view exists.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    // Ad
    private AdView adView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmento_mi_rutina, container, false);

        // No earlier banner is destroyed here, because onDestroyView destroys it and nulls the
        // field before any new view is created.
        adView = (AdView) view.findViewById(R.id.av_bottom_banner);
        loadAd();

        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // Generate Exercises List
        exercises = new ArrayList<>();

        recyclerView = (RecyclerView) view.findViewById(R.id.recicladort);
        // Pass To Adapter Constructor
        adapter = new RoutineExerciseSetAdapter(getContext(), exercises);

        // Declares that the list's size does not depend on the adapter's contents, which saves
        // re-measuring when items change.
        recyclerView.setHasFixedSize(true);

        // Implement Click Listener
        adapter.setOnItemClickListener(this);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);
        // Adds the nine entries after the adapter is attached, at positions 0 to 8.
        addExercises();
        return view;
    }


    @Override
    public void onItemClick(View view, int position) {
        // Position 0 maps to ex1 and position 8 to Ex9.
        Exercise exercise = this.exercises.get(position);

        final int word = exercise.getWord();
        final int pos = exercise.getPos();
        final int image = exercise.getImage();
        final String gif = exercise.getGif();
        final int texto = exercise.getTexto();

        // The same keys are rewritten on every click, so only the latest exercise is kept.
        editor = prefs.edit();
        editor.putInt("word", word);
        editor.putInt("pos", pos);
        editor.putInt("image", image);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);

        final String reps = exercise.getReps();
        final String series = exercise.getSeries();
        final String peso = exercise.getPeso();
        final String notas = exercise.getNotas();
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        editor.putString("notas", notas);

        // Synchronous write, finished before WordActivity is started.
        editor.commit();

        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);

    }

    /**
     * Loads a banner request into adView and sets a listener with empty callbacks; adView must
     * already be assigned.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID").build();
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


    // Add Exercises
    private void addExercises() {

        // Keys follow D7_M5_<field>_<n>, with n running from 1 to 9 in step with the Gluteos<n>
        // and GLU<n> resources and the drawables gluteosa to gluteosi.
        Exercise ex1 = new Exercise(R.string.Gluteos1, R.string.musculo_5,
                R.drawable.gluteosa, "ZIEMoRsU2tU", R.string.GLU1,"D7_M5_reps_1","D7_M5_series_1","D7_M5_peso_1","D7_M5_notas_1");
        exercises.add(ex1);

        Exercise Ex2 = new Exercise(R.string.Gluteos2, R.string.musculo_5,
                R.drawable.gluteosb, "ZYCAR5tBUew", R.string.GLU2,"D7_M5_reps_2","D7_M5_series_2","D7_M5_peso_2","D7_M5_notas_2");
        exercises.add(Ex2);

        Exercise Ex3 = new Exercise(R.string.Gluteos3, R.string.musculo_5,
                R.drawable.gluteosc, "2bIzoC2n4Ow", R.string.GLU3,"D7_M5_reps_3","D7_M5_series_3","D7_M5_peso_3","D7_M5_notas_3");
        exercises.add(Ex3);

        Exercise Ex4 = new Exercise(R.string.Gluteos4, R.string.musculo_5,
                R.drawable.gluteosd,"-9JVwccxfCw", R.string.GLU4,"D7_M5_reps_4","D7_M5_series_4","D7_M5_peso_4","D7_M5_notas_4");
        exercises.add(Ex4);

        Exercise Ex5 = new Exercise(R.string.Gluteos5, R.string.musculo_5,
                R.drawable.gluteose,"A9AhXbI2HcE", R.string.GLU5,"D7_M5_reps_5","D7_M5_series_5","D7_M5_peso_5","D7_M5_notas_5");
        exercises.add(Ex5);

        Exercise Ex6 = new Exercise(R.string.Gluteos6, R.string.musculo_5,
                R.drawable.gluteosf,"BCAjsmXQt94", R.string.GLU6,"D7_M5_reps_6","D7_M5_series_6","D7_M5_peso_6","D7_M5_notas_6");
        exercises.add(Ex6);

        Exercise Ex7 = new Exercise(R.string.Gluteos7, R.string.musculo_5,
                R.drawable.gluteosg,"LamBckzdTB8", R.string.GLU7,"D7_M5_reps_7","D7_M5_series_7","D7_M5_peso_7","D7_M5_notas_7");
        exercises.add(Ex7);

        Exercise Ex8 = new Exercise(R.string.Gluteos8, R.string.musculo_5,
                R.drawable.gluteosh,"NNRmkht3-eg", R.string.GLU8,"D7_M5_reps_8","D7_M5_series_8","D7_M5_peso_8","D7_M5_notas_8");
        exercises.add(Ex8);

        Exercise Ex9 = new Exercise(R.string.Gluteos9, R.string.musculo_5,
                R.drawable.gluteosi,"bLwt6uXmJWw", R.string.GLU9,"D7_M5_reps_9","D7_M5_series_9","D7_M5_peso_9","D7_M5_notas_9");
        exercises.add(Ex9);

    }

    @Override
    public void onResume() {
        super.onResume();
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
    public void onDestroyView() {
        // Destroying the banner with its view and then clearing the field makes onResume, onPause
        // and onDestroy skip it until a new view assigns one.
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reached only when onDestroyView has not already cleared adView.
        if (adView != null) {
            adView.destroy();
        }
    }

}
