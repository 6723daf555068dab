/*
 * Lists two forearm exercises in one column above a banner ad and opens WordActivity for the
 * tapped one. onCreateView binds the banner, opens the "spWords" preferences, attaches a
 * WorkoutAdapter to a new list and then fills it with loadExercises. onItemClick, called back by
 * the adapter, copies the tapped exercise's fields into "spWords" under fixed keys and starts
 * WordActivity with a bare Intent. The lifecycle overrides forward resume, pause and destroy to
 * the banner.
 */
package com.veldanex.womengym.MiRutina.Dia1;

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
import com.veldanex.womengym.MiRutina.Dia1.adapter.WorkoutAdapter;
import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Suppresses lint's API-level check for the whole class.
 */
@SuppressLint("NewApi")
public class ForearmFragment extends Fragment implements WorkoutAdapter.WorkoutItemClickListener {


    private RecyclerView recyclerView;
    /**
     * Package-private; created in onCreateView with this fragment as its click listener.
     */
    WorkoutAdapter adapter;
    private List<Exercise> exercises;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    /**
     * Null until onCreateView binds it, so each lifecycle override checks for that.
     */
    private AdView adView;

    /**
     * Builds a request with one registered test device and loads it into the bound banner. The
     * attached listener's callbacks do nothing.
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
    private void loadExercises() {
        // Key names here follow D1_M10_<field>_<n> with lowercase field words, so they differ from
        // the chest list's D1_M1_ names.
        Exercise exercise1 = new Exercise(
                R.string.Antebrazos1,
                R.string.musculo_10,
                R.drawable.antebrazosa,
                "GCDCk6gdUeg",
                R.string.ANT1,
                "D1_M10_reps_1",
                "D1_M10_series_1",
                "D1_M10_peso_1",
                "D1_M10_notas_1");
        exercises.add(exercise1);
        Exercise exercise2 = new Exercise(
                R.string.Antebrazos2,
                R.string.musculo_10,
                R.drawable.antebrazosb,
                "gfhbCif4WEE",
                R.string.ANT2,
                "D1_M10_reps_2",
                "D1_M10_series_2",
                "D1_M10_peso_2",
                "D1_M10_notas_2");
        // After one call on an empty list there are exactly two entries, at positions 0 and 1.
        exercises.add(exercise2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragmento_mi_rutina, container, false);

        // Destroys a banner left over from an earlier view of this same instance before the field
        // is overwritten.
        if (adView != null) {
            adView.destroy();
        }
        adView = (AdView) view.findViewById(R.id.av_bottom_banner); // Anuncio inferior
        loadAd();

        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // A fresh list each time, so a rebuilt view shows two rows, not four.
        exercises = new ArrayList<>();  //Instancio la lista de ejercicios

        recyclerView = (RecyclerView) view.findViewById(R.id.recicladort);
        adapter = new WorkoutAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);

        adapter.setOnItemClickListener(this); //Enlazar con el listener
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));
        recyclerView.setAdapter(adapter);

        // Filled after setAdapter with no change notification, while the view has not yet been
        // laid out.
        loadExercises();

        return view;
    }

    @Override
    public void onItemClick(View view, int position) {

        // Only positions 0 and 1 are valid; any other value throws IndexOutOfBoundsException.
        Exercise exercise = exercises.get(position);

        //Para pasar a WordActivity en variables, por el ID de la Palabra
        int wordId = exercise.getWordId(); //Obtengo id que se ha guardado del item que he pulsado
        int pos = exercise.getPos();
        int image = exercise.getImage();
        String gif = exercise.getGif();
        int textoId = exercise.getTextoId();



        //Hay que guardar las variables por SharedPref para pasarlo a la interfaz de otro archivo
        prefsEditor = prefs.edit();
        // These nine keys are the same ones the chest list writes, so the last tap in either
        // fragment decides what "spWords" holds.
        prefsEditor.putInt("word", wordId);
        prefsEditor.putInt("pos", pos);
        prefsEditor.putInt("image", image);
        prefsEditor.putString("gif", gif);
        prefsEditor.putInt("texto", textoId);

        //Variables del ejercicio y peso,...

        String reps = exercise.getReps(); //Obtengo id que se ha guardado del item que he pulsado
        String series = exercise.getSeries();
        String peso = exercise.getPeso();
        String notas = exercise.getNotas();

        //Hay que guardar las variables por SharedPref para pasarlo a la interfaz de otro archivo
        prefsEditor.putString("reps", reps);
        prefsEditor.putString("series", series);
        prefsEditor.putString("peso", peso);
        prefsEditor.putString("notas", notas);

        // A synchronous write whose result flag is dropped; WordActivity starts only after it
        // returns.
        prefsEditor.commit();

        // No extras are attached; the data travels only through the preferences written above.
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwarded so the banner resumes and pauses together with this fragment.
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
        // Releases the banner bound by the last onCreateView when the fragment is destroyed.
        if (adView != null) {
            adView.destroy();
        }
    }
}
