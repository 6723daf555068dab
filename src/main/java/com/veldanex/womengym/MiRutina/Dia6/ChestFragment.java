/*
 * Shows the chest exercises of the day 6 routine as a one-column list with a banner ad, and hands
 * a tapped exercise on to WordActivity. onCreateView sets up the ad, the "spWords" preferences,
 * the list and its RoutineAdapter, and then fills the list. onItemClick reads the tapped Exercise,
 * writes its fields to those preferences and then starts the activity. The banner is resumed,
 * paused and destroyed along with the fragment's lifecycle callbacks.
 */
package com.veldanex.womengym.MiRutina.Dia6;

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
import com.veldanex.womengym.MiRutina.Dia6.adapter.RoutineAdapter;
import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

// Pechos
@SuppressLint("NewApi")

public class ChestFragment extends Fragment implements RoutineAdapter.RoutineClickListener {

    /**
     * Handed to the adapter in onCreateView and indexed directly by onItemClick's position, so the
     * order of add calls in loadExercises is the order that tapped positions map to.
     */
    private List<Exercise> exercises;
    RoutineAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Set in onCreateView from the private "spWords" file, and onItemClick writes the tapped
     * exercise into it.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    /**
     * Taken from the inflated layout in onCreateView and set to null in onDestroyView, which is
     * why every lifecycle callback checks it for null.
     */
    private AdView adView;

    /**
     * Must run after adView has been found in onCreateView, because with a null adView the loadAd
     * call throws NullPointerException. Both listener callbacks are empty, so load and close
     * events have no effect here.
     */
    private void loadAd() {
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

    /**
     * Appends fifteen exercises in display order. Each gets a title, a muscle-group string, an
     * image, a string stored as "gif", a text resource and four preference key names (Reps,
     * Series, Peso, Notas) of the form D6_M1_<field>_<n>, where n is the exercise's place; ex3,
     * for example, uses "D6_M1_Reps_3". Calling this method twice would add every row a second
     * time.
     */
    private void loadExercises() {

        // Día 6 Rutina

        // Musculo 1 (Pecho)


        Exercise  ex1 = new Exercise(R.string.Pecho1,R.string.musculo_1,
                R.drawable.pechoa,"4KB8MyCtOR8",
                R.string.PEC1, "D6_M1_Reps_1",
                "D6_M1_Series_1","D6_M1_Peso_1","D6_M1_Notas_1");
        exercises.add(ex1);

        Exercise ex2 = new Exercise(R.string.Pecho2,R.string.musculo_1,
                R.drawable.pechob,"ILYKvE0HMn8",
                R.string.PEC2, "D6_M1_Reps_2",
                "D6_M1_Series_2","D6_M1_Peso_2","D6_M1_Notas_2");
        exercises.add(ex2);

        Exercise ex3 = new Exercise(R.string.Pecho3,R.string.musculo_1,
                R.drawable.pechoc,"WS0PFiKEQJE",
                R.string.PEC3, "D6_M1_Reps_3",
                "D6_M1_Series_3","D6_M1_Peso_3","D6_M1_Notas_3");
        exercises.add(ex3);

        Exercise ex4 = new Exercise(R.string.Pecho4,R.string.musculo_1,
                R.drawable.pechod,"vpdxVRDcgLE",
                R.string.PEC4, "D6_M1_Reps_4",
                "D6_M1_Series_4","D6_M1_Peso_4","D6_M1_Notas_4");
        exercises.add(ex4);

        Exercise ex5 = new Exercise(R.string.Pecho5,R.string.musculo_1,
                R.drawable.pechoe,"RmSaro9RAfE",
                R.string.PEC5, "D6_M1_Reps_5",
                "D6_M1_Series_5","D6_M1_Peso_5","D6_M1_Notas_5");
        exercises.add(ex5);

        Exercise ex6 = new Exercise(R.string.Pecho6,R.string.musculo_1,
                R.drawable.pechof,"0TGP7KUi8XM",
                R.string.PEC6, "D6_M1_Reps_6",
                "D6_M1_Series_6","D6_M1_Peso_6","D6_M1_Notas_6");
        exercises.add(ex6);
        Exercise ex7 = new Exercise(R.string.Pecho7,R.string.musculo_1,
                R.drawable.pechog,"FSqVSbkfx1c",
                R.string.PEC7, "D6_M1_Reps_7",
                "D6_M1_Series_7","D6_M1_Peso_7","D6_M1_Notas_7");
        exercises.add(ex7);

        Exercise ex8 = new Exercise(R.string.Pecho8,R.string.musculo_1,
                R.drawable.pechoh,"YNn55NNwEDo",
                R.string.PEC8, "D6_M1_Reps_8",
                "D6_M1_Series_8","D6_M1_Peso_8","D6_M1_Notas_8");
        exercises.add(ex8);

        Exercise ex9 = new Exercise(R.string.Pecho9,R.string.musculo_1,
                R.drawable.pechoi,"oRpKs9OlAnc",
                R.string.PEC9, "D6_M1_Reps_9",
                "D6_M1_Series_9","D6_M1_Peso_9","D6_M1_Notas_9");
        exercises.add(ex9);

        Exercise ex10 = new Exercise(R.string.Pecho10,R.string.musculo_1,
                R.drawable.pechoj,"sRgskCgD-io",
                R.string.PEC10, "D6_M1_Reps_10",
                "D6_M1_Series_10","D6_M1_Peso_10","D6_M1_Notas_10");
        exercises.add(ex10);

        Exercise ex11 = new Exercise(R.string.Pecho11,R.string.musculo_1,
                R.drawable.pechok,"VNJ8u4Yh3ME",
                R.string.PEC11, "D6_M1_Reps_11",
                "D6_M1_Series_11","D6_M1_Peso_11","D6_M1_Notas_11");
        exercises.add(ex11);

        Exercise ex12 = new Exercise(R.string.Pecho12,R.string.musculo_1,
                R.drawable.pechol,"65On1gqUdNE",
                R.string.PEC12, "D6_M1_Reps_12",
                "D6_M1_Series_12","D6_M1_Peso_12","D6_M1_Notas_12");
        exercises.add(ex12);

        Exercise ex13 = new Exercise(R.string.Pecho13,R.string.musculo_1,
                R.drawable.pechom,"SfsKymi15Qc",
                R.string.PEC13, "D6_M1_Reps_13",
                "D6_M1_Series_13","D6_M1_Peso_13","D6_M1_Notas_13");
        exercises.add(ex13);

        Exercise ex14 = new Exercise(R.string.Pecho14,R.string.musculo_1,
                R.drawable.pechon,"OjgcZt8UXCg",
                R.string.PEC14, "D6_M1_Reps_14",
                "D6_M1_Series_14","D6_M1_Peso_14","D6_M1_Notas_14");
        exercises.add(ex14);

        Exercise ex15 = new Exercise(R.string.Pecho15,R.string.musculo_1,
                R.drawable.pechoo,"1tkyQhK_lLA",
                R.string.PEC15, "D6_M1_Reps_15",
                "D6_M1_Series_15","D6_M1_Peso_15","D6_M1_Notas_15");
        exercises.add(ex15);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmento_mi_rutina, container, false);
        adView = (AdView) view.findViewById(R.id.av_bottom_banner);
        loadAd();
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // The list starts empty each time the view is created, so a recreated view gets a fresh
        // list and no duplicates.
        exercises = new ArrayList<>();
        recyclerView =(RecyclerView)view.findViewById(R.id.recicladort);
        adapter = new RoutineAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        // Taps reach this fragment through RoutineAdapter.RoutineClickListener, which onItemClick
        // implements.
        adapter.setItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A GridLayoutManager with a span count of 1 lays the rows out in a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);
        // Fills the list after setAdapter without any notify call, so it has to happen here,
        // before the view is returned.
        loadExercises();
        return view;

    }

    @Override
    public void onItemClick (View view , int position){
        // position indexes exercises directly and must lie between 0 and 14, or get throws
        // IndexOutOfBoundsException.
        Exercise exercise = exercises.get(position);
        int i = exercise.getWord();
        int j = exercise.getPos();
        int k = exercise.getImage();
        String videoID = exercise.getGif();
        int texto = exercise.getTexto();

        // Every tap writes to the same fixed keys in "spWords", so only the most recently tapped
        // exercise is kept.
        editor = prefs.edit();
        editor.putInt("word", i);
        editor.putInt("pos", j);
        editor.putInt("image", k);
        editor.putString("gif", videoID);
        editor.putInt("texto", texto);

        String reps = exercise.getReps();
        String series = exercise.getSeries();
        String peso = exercise.getPeso();
        String notas = exercise.getNotas();

        // The exercises built in loadExercises were given key names for these four fields, such as
        // "D6_M1_Reps_1" for the first row's reps.
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        editor.putString("notas", notas);

        // commit writes synchronously, so the values are saved before WordActivity is started on
        // the next line.
        editor.commit();
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume publicidad
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause de publicidad
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onDestroyView() {
        // Destroying the banner and setting it to null here means that onDestroy, which runs
        // later, finds null and skips a second destroy. A recreated view gets a new AdView in
        // onCreateView.
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Reached with a non-null banner only if onDestroyView has not already cleared it.
        super.onDestroy();
        // Destroy de publicidad
        if (adView != null) {
            adView.destroy();
        }
    }
}
