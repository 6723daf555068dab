/*
 * Shows a one-column scrolling list of fifteen exercises with a banner ad, and hands the tapped
 * exercise to WordActivity. onCreateView inflates the layout, starts the ad load, wires a fresh
 * list to an ExerciseAdapter with this fragment as its click listener, then fills the list. A row
 * tap comes back through onItemClick, which copies that exercise's fields into the "spWords"
 * shared preferences and only then starts WordActivity. The Intent carries no extras, so those
 * preferences are the only hand-off the code shows. The resume, pause and destroy callbacks pass
 * each lifecycle step on to the ad view.
 */
package com.veldanex.womengym.MiRutina.Dia2;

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
import com.veldanex.womengym.MiRutina.Dia2.adapter.ExerciseAdapter;
import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class ChestFragment extends Fragment implements ExerciseAdapter.OnItemClickListener {

    private RecyclerView recyclerView;

    ExerciseAdapter adapter;
    /**
     * Rebuilt on every onCreateView; onItemClick indexes into it by the adapter position, so the
     * order of adds in loadExercises decides which exercise each row opens.
     */
    private List<Exercise> exercises;
    /**
     * Opened in onCreateView and used in onItemClick, so a click before the view exists would find
     * it null.
     */
    private SharedPreferences preferences;
    /**
     * Held as a field but recreated on every click, so no edit carries over from one click to the
     * next.
     */
    private SharedPreferences.Editor editor;
    private AdView adView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(
                R.layout.fragmento_mi_rutina, container, false);

        // onCreateView can run again on the same fragment instance, for example when it returns
        // from the back stack, so the banner from the old view is destroyed before its field is
        // replaced.
        if (adView != null) adView.destroy();
        adView = (AdView) root.findViewById(R.id.av_bottom_banner);
        loadAds();

        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // A new list each time keeps a recreated view from showing every exercise twice.
        exercises = new ArrayList<>();
        recyclerView = (RecyclerView) root.findViewById(R.id.recicladort);
        adapter = new ExerciseAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);

        adapter.setOnItemClickListener(this);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single-column list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Runs after setAdapter, while the adapter is still wired to this same list and before the
        // first layout pass draws any rows.
        loadExercises();

        return root;
    }

    private void loadAds() {

        // Requests made from the device whose ID is passed to addTestDevice are served test ads;
        // other devices get normal ads.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("906FB8606332A5E071BAD74C4253C7BC").build();

        adView.loadAd(adRequest);
        // Both callbacks are empty, so neither a loaded nor a closed ad changes anything in this
        // fragment.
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
     * Each entry is built from resource IDs, a string that onItemClick later reads back as the
     * gif, and four strings that it saves as reps, series, peso and notas. Every entry uses the
     * same muscle_1 string, and only the numeric suffix changes from one row to the next.
     */
    private void loadExercises() {
        Exercise pecho52 = new Exercise(R.string.Pecho1, R.string.musculo_1, R.drawable.pechoa, "4KB8MyCtOR8", R.string.PEC1,
                "D2_M1_Reps_1", "D2_M1_Series_1", "D2_M1_Peso_1", "D2_M1_Notas_1");
        exercises.add(pecho52);

        Exercise pecho53 = new Exercise(R.string.Pecho2, R.string.musculo_1, R.drawable.pechob, "ILYKvE0HMn8", R.string.PEC2,
                "D2_M1_Reps_2", "D2_M1_Series_2", "D2_M1_Peso_2", "D2_M1_Notas_2");
        exercises.add(pecho53);

        Exercise pecho54 = new Exercise(R.string.Pecho3, R.string.musculo_1, R.drawable.pechoc, "WS0PFiKEQJE", R.string.PEC3,
                "D2_M1_Reps_3", "D2_M1_Series_3", "D2_M1_Peso_3", "D2_M1_Notas_3");
        exercises.add(pecho54);

        Exercise pecho55 = new Exercise(R.string.Pecho4, R.string.musculo_1, R.drawable.pechod, "vpdxVRDcgLE", R.string.PEC4,
                "D2_M1_Reps_4", "D2_M1_Series_4", "D2_M1_Peso_4", "D2_M1_Notas_4");
        exercises.add(pecho55);

        Exercise pecho56 = new Exercise(R.string.Pecho5, R.string.musculo_1, R.drawable.pechoe, "RmSaro9RAfE", R.string.PEC5,
                "D2_M1_Reps_5", "D2_M1_Series_5", "D2_M1_Peso_5", "D2_M1_Notas_5");
        exercises.add(pecho56);

        Exercise pecho57 = new Exercise(R.string.Pecho6, R.string.musculo_1, R.drawable.pechof, "0TGP7KUi8XM", R.string.PEC6,
                "D2_M1_Reps_6", "D2_M1_Series_6", "D2_M1_Peso_6", "D2_M1_Notas_6");
        exercises.add(pecho57);

        Exercise pecho58 = new Exercise(R.string.Pecho7, R.string.musculo_1, R.drawable.pechog, "FSqVSbkfx1c", R.string.PEC7,
                "D2_M1_Reps_7", "D2_M1_Series_7", "D2_M1_Peso_7", "D2_M1_Notas_7");
        exercises.add(pecho58);

        Exercise pecho59 = new Exercise(R.string.Pecho8, R.string.musculo_1, R.drawable.pechoh, "YNn55NNwEDo", R.string.PEC8,
                "D2_M1_Reps_8", "D2_M1_Series_8", "D2_M1_Peso_8", "D2_M1_Notas_8");
        exercises.add(pecho59);

        Exercise pecho60 = new Exercise(R.string.Pecho9, R.string.musculo_1, R.drawable.pechoi, "oRpKs9OlAnc", R.string.PEC9,
                "D2_M1_Reps_9", "D2_M1_Series_9", "D2_M1_Peso_9", "D2_M1_Notas_9");
        exercises.add(pecho60);

        Exercise pecho61 = new Exercise(R.string.Pecho10, R.string.musculo_1, R.drawable.pechoj, "sRgskCgD-io", R.string.PEC10,
                "D2_M1_Reps_10", "D2_M1_Series_10", "D2_M1_Peso_10", "D2_M1_Notas_10");
        exercises.add(pecho61);


        Exercise pecho62 = new Exercise(R.string.Pecho11, R.string.musculo_1, R.drawable.pechok, "VNJ8u4Yh3ME", R.string.PEC11,
                "D2_M1_Reps_11", "D2_M1_Series_11", "D2_M1_Peso_11", "D2_M1_Notas_11");
        exercises.add(pecho62);


        Exercise pecho63 = new Exercise(R.string.Pecho12, R.string.musculo_1, R.drawable.pechol, "65On1gqUdNE", R.string.PEC12,
                "D2_M1_Reps_12", "D2_M1_Series_12", "D2_M1_Peso_12", "D2_M1_Notas_12");
        exercises.add(pecho63);


        Exercise pecho64 = new Exercise(R.string.Pecho13, R.string.musculo_1, R.drawable.pechom, "SfsKymi15Qc", R.string.PEC13,
                "D2_M1_Reps_13", "D2_M1_Series_13", "D2_M1_Peso_13", "D2_M1_Notas_13");
        exercises.add(pecho64);


        Exercise pecho65 = new Exercise(R.string.Pecho14, R.string.musculo_1, R.drawable.pechon, "OjgcZt8UXCg", R.string.PEC14,
                "D2_M1_Reps_14", "D2_M1_Series_14", "D2_M1_Peso_14", "D2_M1_Notas_14");
        exercises.add(pecho65);


        Exercise pecho66 = new Exercise(R.string.Pecho15, R.string.musculo_1, R.drawable.pechoo, "1tkyQhK_lLA", R.string.PEC15,
                "D2_M1_Reps_15", "D2_M1_Series_15", "D2_M1_Peso_15", "D2_M1_Notas_15");
        exercises.add(pecho66);


    }

    @Override
    public void onItemClick(View view, int position) {
        // Throws IndexOutOfBoundsException if the position is outside the list; the adapter only
        // reports positions of rows it has drawn.
        Exercise exercise = exercises.get(position);

        int word = exercise.getName();
        int pos = exercise.getMuscle();
        int image = exercise.getImage();
        String gif = exercise.getGif();
        int texto = exercise.getText();

        // Each click writes all nine keys, so the values from an earlier tap are fully overwritten
        // rather than merged.
        editor = preferences.edit();
        editor.putInt("word", word);
        editor.putInt("pos", pos);
        editor.putInt("image", image);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);

        String reps = exercise.getReps();
        String series = exercise.getSeries();
        String peso = exercise.getWeight();
        String notas = exercise.getNotes();

        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        editor.putString("notas", notas);

        // commit writes to disk before it returns, unlike apply, so WordActivity can read the new
        // values as soon as it starts.
        editor.commit();

        startActivity(new Intent(getContext(), WordActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view lookup returns null when the layout has no view with that ID, so each lifecycle
        // call checks for null.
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
        // The field is not cleared after destroy, so the onCreateView check is the only guard
        // against using a destroyed banner again.
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }


}
