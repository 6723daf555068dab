/*
 * Builds a one-column list of back exercises, turns a tap into a hand-off to WordActivity, and
 * keeps a bottom banner ad in step with the fragment lifecycle. onCreateView replaces any earlier
 * banner, opens the "spWords" preferences, gives ExerciseAdapter the still-empty exercises list,
 * and only then fills it through loadExercises. onItemClick looks up the tapped position in that
 * same list, writes the entry's fields under fixed keys and commits before starting the activity,
 * so each tap overwrites the values of the one before. onResume, onPause and onDestroy pass the
 * matching call on to the AdView when one exists.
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
import com.veldanex.womengym.MiRutina.Dia1.adapter.ExerciseAdapter;
import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the 14 back exercises for day 1. Tapping one saves its data to the "spWords" preferences
 * and then opens WordActivity.
 */
@SuppressLint("NewApi")
public class BackFragment extends Fragment implements ExerciseAdapter.OnItemClickListener {
    /**
     * onItemClick uses the position this adapter reports as an index into exercises, so the
     * adapter and the list must keep the same order.
     */
    ExerciseAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Filled in insertion order by loadExercises, so index 0 holds the Espalda1 entry. It is null
     * until onCreateView runs, so onItemClick needs the view to have been created first.
     */
    private List<Exercise> exercises;
    /**
     * The "spWords" file, opened with MODE_PRIVATE in onCreateView. Every tap writes into it and
     * nothing clears it, so the last tap's values stay until the next one.
     */
    private SharedPreferences prefs;
    /**
     * Reassigned from prefs.edit() on every tap, so no staged edits carry over from one tap to the
     * next.
     */
    private SharedPreferences.Editor editor;
    /**
     * Null until the first onCreateView, which is why each lifecycle override checks it before
     * use.
     */
    private AdView adView;


    /**
     * Sends one ad request built with a test-device id, then attaches a listener. It must run
     * after adView is assigned, or the first call throws a NullPointerException.
     */
    private void loadAd() {
        // Crear petición para cargar el anuncio
        AdRequest adRequest = new AdRequest.Builder()
                // Para llenar nuestro AdRequest utilizamos los dispositivos de prueba
                .addTestDevice("906FB8606332A5E071BAD74C4253C7BC")
                .build();
        // Pedimos que se cargue el anuncio
        adView.loadAd(adRequest);

        // Para saber si se ha podido cargar correctamente el anuncio o no
        adView.setAdListener(new AdListener() {
            // Both overrides are empty, and the other AdListener callbacks keep their empty
            // defaults, so neither a load nor a failed load changes anything in this fragment.
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
            }
        });
    }


    /**
     * Appends 14 entries. Each one passes R.string.musculo_2 second. Calling this twice on the
     * same list would add all 14 a second time, so it relies on onCreateView creating a fresh list
     * just before.
     */
    private void loadExercises() {
        // The title, description and key names share one number, 1 to 14. The image uses a letter,
        // a to n. For example, entry 1 pairs Espalda1, ESP1, espaldaa and D1_M2_Reps_1.
        Exercise spain = new Exercise(R.string.Espalda1, R.string.musculo_2, R.drawable.espaldaa, "RFRy-W6HsbE", R.string.ESP1, "D1_M2_Reps_1", "D1_M2_Series_1", "D1_M2_Peso_1", "D1_M2_Notas_1");
        // Each add goes to the end, so the order of these statements is the order of the list and
        // of the indexes onItemClick reads. For example, position 4 reads Norway, built from
        // Espalda5.
        exercises.add(spain);

        Exercise france = new Exercise(R.string.Espalda2, R.string.musculo_2, R.drawable.espaldab, "dWl3q4hZ1Jw", R.string.ESP2, "D1_M2_Reps_2", "D1_M2_Series_2", "D1_M2_Peso_2", "D1_M2_Notas_2");
        exercises.add(france);

        Exercise Germany = new Exercise(R.string.Espalda3, R.string.musculo_2, R.drawable.espaldac, "9CtlDaL3d08", R.string.ESP3, "D1_M2_Reps_3", "D1_M2_Series_3", "D1_M2_Peso_3", "D1_M2_Notas_3");
        exercises.add(Germany);

        Exercise Italy = new Exercise(R.string.Espalda4, R.string.musculo_2, R.drawable.espaldad, "ubEIIP0bVx0", R.string.ESP4, "D1_M2_Reps_4", "D1_M2_Series_4", "D1_M2_Peso_4", "D1_M2_Notas_4");
        exercises.add(Italy);

        Exercise Norway = new Exercise(R.string.Espalda5, R.string.musculo_2, R.drawable.espaldae, "hT7SxEgFge4", R.string.ESP5, "D1_M2_Reps_5", "D1_M2_Series_5", "D1_M2_Peso_5", "D1_M2_Notas_5");
        exercises.add(Norway);

        Exercise Saudi = new Exercise(R.string.Espalda6, R.string.musculo_2, R.drawable.espaldaf, "zr1Lg9I-UIc", R.string.ESP6, "D1_M2_Reps_6", "D1_M2_Series_6", "D1_M2_Peso_6", "D1_M2_Notas_6");
        exercises.add(Saudi);

        Exercise CoteIvoire = new Exercise(R.string.Espalda7, R.string.musculo_2, R.drawable.espaldag, "jwiuCkDIPhw", R.string.ESP7, "D1_M2_Reps_7", "D1_M2_Series_7", "D1_M2_Peso_7", "D1_M2_Notas_7");
        exercises.add(CoteIvoire);

        Exercise Mali = new Exercise(R.string.Espalda8, R.string.musculo_2, R.drawable.espaldah, "zr1Lg9I-UIc", R.string.ESP8, "D1_M2_Reps_8", "D1_M2_Series_8", "D1_M2_Peso_8", "D1_M2_Notas_8");
        exercises.add(Mali);

        Exercise Senegal = new Exercise(R.string.Espalda9, R.string.musculo_2, R.drawable.espaldai, "2kgPtjDKQKI", R.string.ESP9, "D1_M2_Reps_9", "D1_M2_Series_9", "D1_M2_Peso_9", "D1_M2_Notas_9");
        exercises.add(Senegal);

        Exercise Chad = new Exercise(R.string.Espalda10, R.string.musculo_2, R.drawable.espaldaj, "kn06yGyMuq4", R.string.ESP10, "D1_M2_Reps_10", "D1_M2_Series_10", "D1_M2_Peso_10", "D1_M2_Notas_10");
        exercises.add(Chad);

        Exercise Sudan = new Exercise(R.string.Espalda11, R.string.musculo_2, R.drawable.espaldak, "so3UR9osFnc", R.string.ESP11, "D1_M2_Reps_11", "D1_M2_Series_11", "D1_M2_Peso_11", "D1_M2_Notas_11");
        exercises.add(Sudan);

        Exercise Spain2 = new Exercise(R.string.Espalda12, R.string.musculo_2, R.drawable.espaldal, "dsc071XORKo", R.string.ESP12, "D1_M2_Reps_12", "D1_M2_Series_12", "D1_M2_Peso_12", "D1_M2_Notas_12");
        exercises.add(Spain2);

        Exercise Norway2 = new Exercise(R.string.Espalda13, R.string.musculo_2, R.drawable.espaldam, "c6KEZmwxjvM", R.string.ESP13, "D1_M2_Reps_13", "D1_M2_Series_13", "D1_M2_Peso_13", "D1_M2_Notas_13");
        exercises.add(Norway2);

        // Last entry, at index 13. After this call exercises.size() is 14, so valid tap positions
        // are 0 to 13.
        Exercise Norway3 = new Exercise(R.string.Espalda14, R.string.musculo_2, R.drawable.espaldan, "AY4YjAHcWrw", R.string.ESP14, "D1_M2_Reps_14", "D1_M2_Series_14", "D1_M2_Peso_14", "D1_M2_Notas_14");
        exercises.add(Norway3);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragmento_mi_rutina, container, false);

        // If the fragment instance gets a new view, for example on return from the back stack, the
        // field still points to the previous view's banner. That banner is destroyed before the
        // field is replaced by the new layout's banner.
        if (adView != null) adView.destroy();
        adView = (AdView) view.findViewById(R.id.av_bottom_banner);
        loadAd();

        // getActivity() is non-null here because onCreateView only runs while the fragment is
        // attached.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A new list for every created view, so a recreated view never ends up with the 14 entries
        // twice.
        exercises = new ArrayList<>();

        recyclerView = (RecyclerView) view.findViewById(R.id.recicladort);
        // The adapter is handed the list while it is still empty. loadExercises fills it at the
        // end of this method, and no notify call follows.
        adapter = new ExerciseAdapter(getContext(), exercises);
        // Tells RecyclerView that its own size does not depend on how many items the adapter
        // holds.
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the grid out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        loadExercises();

        return view;
    }





    @Override
    public void onItemClick(View view, int position) {
        // The position goes straight into get, so any value outside 0..13 throws an
        // IndexOutOfBoundsException.
        Exercise exercise = exercises.get(position);
        int wordId = exercise.getWord();
        int pos = exercise.getPos();
        int image = exercise.getImage();
        String gif = exercise.getGif();
        int texto = exercise.getTexto();

        editor = prefs.edit();
        // word, pos, image and texto are stored with putInt; gif, reps, series, peso and notas
        // with putString. A reader must use the matching getter for each key, or SharedPreferences
        // throws a ClassCastException.
        editor.putInt("word",wordId);
        editor.putInt("pos",pos);
        editor.putInt("image", image);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);

        // These are key names such as "D1_M2_Reps_1", not counts or weights.
        String reps = exercise.getReps();
        String series = exercise.getSeries();
        String peso = exercise.getPeso();
        String notas = exercise.getNotas();

        //Datos del exercise
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        editor.putString("notas", notas);
        // commit writes synchronously on this thread and finishes before startActivity, so all
        // nine values are stored before WordActivity starts. Its boolean result is ignored.
        editor.commit();

        // The intent carries no extras. The activity can get the chosen exercise only from the
        // preferences written above.
        startActivity(new Intent(getContext(), WordActivity.class));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the banner only once onCreateView has assigned one.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the banner while the fragment is out of the foreground, until onResume resumes
        // it.
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the last banner when the fragment instance itself ends. Any banner replaced
        // earlier was already destroyed in onCreateView.
        if (adView != null) {
            adView.destroy();
        }
    }
    }
