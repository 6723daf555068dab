/*
 * Shows a one-column list of ten triceps exercises above an ad banner, and opens WordActivity for
 * the exercise the user taps. Setup, the tap handling and the banner lifecycle follow the same
 * steps as ShouldersFragment; the differences are RoutineWordAdapter2 and the triceps data. Both
 * fragments write to the same "spWords" keys, so whichever tap happened last decides what is
 * stored.
 */
package com.veldanex.womengym.MiRutina.Dia1;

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
import com.veldanex.womengym.MiRutina.Dia1.adapter.RoutineWordAdapter2;
import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Suppresses lint's API-level warnings for the whole class.
 */
@SuppressLint("NewApi")
public class TricepsFragment extends Fragment  implements RoutineWordAdapter2.OnItemClickListener  {


    /**
     * Package-private; it gets this fragment as its click listener, so row taps arrive in
     * onItemClick.
     */
    RoutineWordAdapter2 adapter;
    private RecyclerView recyclerView;
    /**
     * Display order matches list order, so adapter position i reads exercises.get(i).
     */
    private List<Exercise> exercises;
    /**
     * Set to null in onDestroyView; every later use checks for null first.
     */
    private AdView adView;
    private SharedPreferences preferences;
    /**
     * Reassigned with a new editor on each tap.
     */
    private SharedPreferences.Editor editor;




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmento_mi_rutina, container, false);
        // loadAd uses adView without a check, so the banner must be found first.
        adView=(AdView)view.findViewById(R.id.av_bottom_banner);
        loadAd();
        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // Create an empty list that the adapter displays; it is filled below.
        exercises=new ArrayList<Exercise>();
        recyclerView = (RecyclerView)view.findViewById(R.id.recicladort);
        // The list is still empty here and is filled by addTricepsExercises after setAdapter, with
        // no change notification afterwards.
        adapter = new RoutineWordAdapter2(getContext(),exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));
        recyclerView.setAdapter(adapter);
        addTricepsExercises();

        return view;
    }

    /**
     * Adds ten exercises, so valid positions run from 0 to 9. Each entry shares
     * R.string.musculo_8, and its numbered resources and D1_M8 labels advance together: the fifth
     * entry uses Triceps5, tricepse, TRI5 and the suffix _5.
     */
    private void addTricepsExercises() {
        Exercise word7= new Exercise(R.string.Triceps1, R.string.musculo_8, R.drawable.tricepsa, "VV0HolXvIPw", R.string.TRI1, "D1_M8_reps_1","D1_M8_series_1","D1_M8_peso_1","D1_M8_notas_1");
        exercises.add(word7);
        Exercise word8= new Exercise(R.string.Triceps2, R.string.musculo_8, R.drawable.tricepsb, "CkleiOJvnJ8", R.string.TRI2, "D1_M8_reps_2","D1_M8_series_2","D1_M8_peso_2","D1_M8_notas_2");
        exercises.add(word8);
        Exercise word9= new Exercise(R.string.Triceps3, R.string.musculo_8, R.drawable.tricepsc, "I4dLm8KrQRE", R.string.TRI3, "D1_M8_reps_3","D1_M8_series_3","D1_M8_peso_3","D1_M8_notas_3");
        exercises.add(word9);
        Exercise word10= new Exercise(R.string.Triceps4, R.string.musculo_8, R.drawable.tricepsd, "-_2oMKmlSko", R.string.TRI4, "D1_M8_reps_4","D1_M8_series_4","D1_M8_peso_4","D1_M8_notas_4");
        exercises.add(word10);
        Exercise word11= new Exercise(R.string.Triceps5, R.string.musculo_8, R.drawable.tricepse, "N8bBTv6V4YM", R.string.TRI5, "D1_M8_reps_5","D1_M8_series_5","D1_M8_peso_5","D1_M8_notas_5");
        exercises.add(word11);
        Exercise word12= new Exercise(R.string.Triceps6, R.string.musculo_8, R.drawable.tricepsf, "9I5S_xUb9yM", R.string.TRI6, "D1_M8_reps_6","D1_M8_series_6","D1_M8_peso_6","D1_M8_notas_6");
        exercises.add(word12);
        Exercise word13= new Exercise(R.string.Triceps7, R.string.musculo_8, R.drawable.tricepsg, "SL4PWWYrQRw", R.string.TRI7, "D1_M8_reps_7","D1_M8_series_7","D1_M8_peso_7","D1_M8_notas_7");
        exercises.add(word13);
        Exercise word14= new Exercise(R.string.Triceps8, R.string.musculo_8, R.drawable.tricepsh, "tBLJsw5rcMI", R.string.TRI8, "D1_M8_reps_8","D1_M8_series_8","D1_M8_peso_8","D1_M8_notas_8");
        exercises.add(word14);
        Exercise word15= new Exercise(R.string.Triceps9, R.string.musculo_8, R.drawable.tricepsi, "rGaDRXCsyT4", R.string.TRI9, "D1_M8_reps_9","D1_M8_series_9","D1_M8_peso_9","D1_M8_notas_9");
        exercises.add(word15);
        Exercise word16= new Exercise(R.string.Triceps10, R.string.musculo_8, R.drawable.tricepsj, "eLO5QI0bbDE", R.string.TRI10, "D1_M8_reps_10","D1_M8_series_10","D1_M8_peso_10","D1_M8_notas_10");
        exercises.add(word16);
    }



    private void loadAd(){
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("906FB8606332A5E071BAD74C4253C7BC").build();//esto es lo que se añade para cargar la publicidad
        adView.loadAd(adRequest);

        // Both callbacks are empty, so ad events cause no change in this fragment.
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
    public void onItemClick(View view, int position) {
        // A position past 9 would throw IndexOutOfBoundsException.
        Exercise exercise = exercises.get(position);
        int word = exercise.getWord();
        int pos = exercise.getPos();
        int image = exercise.getImage();
        String gif = exercise.getGif();
        int texto = exercise.getTexto();
        editor = preferences.edit();
        // These keys are the same ones ShouldersFragment writes, so each tap replaces the previous
        // selection.
        editor.putInt("word", word);
        editor.putInt("pos", pos);
        editor.putInt("image", image);
        editor.putString("gif", gif);
        editor.putInt("texto",texto);
        String reps = exercise.getReps();
        String series = exercise.getSeries();
        String peso = exercise.getPeso();
        String notas = exercise.getNotas();
        // The stored values are the labels themselves: position 0 writes D1_M8_reps_1 under
        // "reps".
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        editor.putString("notas", notas);
        // commit is synchronous, so the data is saved before the activity starts.
        editor.commit();
        Intent intent = new Intent(getContext(), WordActivity.class);

        startActivity(intent);
    }

    // Lifecycle callbacks forwarded to the ad banner.
    @Override
    public void onResume() {
        super.onResume();
        // Skipped once onDestroyView has cleared the banner.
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
        // Clearing the field after destroy makes the check in onDestroy skip a second destroy.
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs only when onDestroyView has not already cleared the banner.
        if (adView != null) {
            adView.destroy();
        }
    }



}
