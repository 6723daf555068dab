/*
 * Shows a fixed single-column list of nine glute exercises with a banner ad, and opens
 * WordActivity for the tapped item. onCreateView binds and loads the banner, opens the "spWords"
 * preferences, attaches a RoutineExerciseBrowseAdapter with this fragment as listener, then fills
 * the list. A tap writes the chosen Exercise's values into "spWords" and starts WordActivity with
 * an intent that has no extras. Banner resume, pause and destruction follow the fragment and view
 * lifecycle.
 */
package com.veldanex.womengym.MiRutina.Dia5;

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
import com.veldanex.womengym.MiRutina.Dia5.adapter.RoutineExerciseBrowseAdapter;
import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class Dia5GlutesFragment extends Fragment implements RoutineExerciseBrowseAdapter.OnBrowseItemClickListener{
    RoutineExerciseBrowseAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Recreated in each onCreateView before loading, so a rebuilt view never shows entries twice.
     */
    private List<Exercise> exercises;
    private SharedPreferences preferences;
    private AdView adView;

    private SharedPreferences.Editor editor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragmento_mi_rutina, container, false);

        adView = (AdView) view.findViewById(R.id.av_bottom_banner);

        // Needs adView already assigned, since loadAd uses it straight away.
        loadAd();

        // Must be set before any tap, because onItemClick edits through it.
        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        exercises = new ArrayList<>();

        recyclerView = (RecyclerView) view.findViewById(R.id.recicladort);
        adapter = new RoutineExerciseBrowseAdapter(getContext(), exercises);

        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 yields one item per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Runs after the adapter is attached; the add order fixes each item's position.
        loadExercises();

        return view;
    }

    /**
     * Requests an ad for the bound banner with one test device registered, then attaches a
     * listener.
     */
    private void loadAd()
    {
        com.google.android.gms.ads.AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.addTestDevice("YOUR_TEST_DEVICE_ID").build();

        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdClosed() {

            }
        });
     }

    /**
     * Entries go in at positions 0 to 8. They share R.string.musculo_5, and their drawables
     * gluteosa to gluteosi pair in step with Gluteos1 to Gluteos9 and GLU1 to GLU9. The trailing
     * strings follow D5_M5_<field>_<n>; for example, position 4 holds example5 with suffix _5.
     */
    private void loadExercises() {
        Exercise example1 = new Exercise(R.string.Gluteos1, R.string.musculo_5,
                R.drawable.gluteosa, "ZIEMoRsU2tU", R.string.GLU1,
                "D5_M5_reps_1", "D5_M5_series_1", "D5_M5_peso_1", "D5_M5_notas_1");
        exercises.add(example1);

        Exercise example2 = new Exercise(R.string.Gluteos2, R.string.musculo_5,
                R.drawable.gluteosb, "ZYCAR5tBUew", R.string.GLU2,
                "D5_M5_reps_2", "D5_M5_series_2", "D5_M5_peso_2", "D5_M5_notas_2");
        exercises.add(example2);

        Exercise example3 = new Exercise(R.string.Gluteos3, R.string.musculo_5,
                R.drawable.gluteosc, "2bIzoC2n4Ow", R.string.GLU3,
                "D5_M5_reps_3", "D5_M5_series_3", "D5_M5_peso_3", "D5_M5_notas_3");
        exercises.add(example3);

        Exercise example4 = new Exercise(R.string.Gluteos4, R.string.musculo_5,
                R.drawable.gluteosd, "-9JVwccxfCw", R.string.GLU4,
                "D5_M5_reps_4", "D5_M5_series_4", "D5_M5_peso_4", "D5_M5_notas_4");
        exercises.add(example4);

        Exercise example5 = new Exercise(R.string.Gluteos5, R.string.musculo_5,
                R.drawable.gluteose, "A9AhXbI2HcE", R.string.GLU5,
                "D5_M5_reps_5", "D5_M5_series_5", "D5_M5_peso_5", "D5_M5_notas_5");
        exercises.add(example5);

        Exercise example6 = new Exercise(R.string.Gluteos6, R.string.musculo_5,
                R.drawable.gluteosf, "BCAjsmXQt94", R.string.GLU6,
                "D5_M5_reps_6", "D5_M5_series_6", "D5_M5_peso_6", "D5_M5_notas_6");
        exercises.add(example6);

        Exercise example7 = new Exercise(R.string.Gluteos7, R.string.musculo_5,
                R.drawable.gluteosg, "LamBckzdTB8", R.string.GLU7,
                "D5_M5_reps_7", "D5_M5_series_7", "D5_M5_peso_7", "D5_M5_notas_7");
        exercises.add(example7);

        Exercise example8 = new Exercise(R.string.Gluteos8, R.string.musculo_5,
                R.drawable.gluteosh, "NNRmkht3-eg", R.string.GLU8,
                "D5_M5_reps_8", "D5_M5_series_8", "D5_M5_peso_8", "D5_M5_notas_8");
        exercises.add(example8);

        Exercise example9 = new Exercise(R.string.Gluteos9, R.string.musculo_5,
                R.drawable.gluteosi, "bLwt6uXmJWw", R.string.GLU9,
                "D5_M5_reps_9", "D5_M5_series_9", "D5_M5_peso_9", "D5_M5_notas_9");
        exercises.add(example9);

    }

    @Override
    public void onItemClick(View view, int position) {

        // The position indexes the list directly, so anything outside 0 to 8 throws
        // IndexOutOfBoundsException.
        Exercise exercise = exercises.get(position);

        int word = exercise.getWord();
        int pos = exercise.getPos();
        int image = exercise.getImage();
        String gif = exercise.getGif();
        int texto = exercise.getTexto();

        // The selected exercise is handed to WordActivity through shared preferences
        editor = preferences.edit();

        // Every tap writes to the same fixed keys, so only the most recently selected exercise
        // remains stored.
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

        // commit finishes the write before startActivity is reached.
        editor.commit();

        Intent i = new Intent(getContext(), WordActivity.class);

        startActivity(i);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check also covers a resume after onDestroyView has cleared the field.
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

    /**
     * Destroys the banner together with its view and clears the field, so the next onCreateView
     * binds a fresh one.
     */
    @Override
    public void onDestroyView() {
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        // The banner is torn down before the superclass call releases the view hierarchy.
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After onDestroyView has cleared the field this check is false, so the banner is never
        // destroyed twice.
        if (adView != null) {
            adView.destroy();
        }
    }
}
