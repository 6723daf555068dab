/*
 * Shows a single-column list of ten exercises with a banner ad and, on a tap, stores the chosen
 * exercise in the "spWords" preferences and opens WordActivity. onCreateView inflates the layout,
 * replaces any earlier banner, attaches RoutineExerciseAdapter3 to the fragment's list and then
 * fills it. onItemClick reads the tapped entry by position, writes its fields under fixed keys,
 * and launches the activity. Lifecycle overrides pass pause, resume and destroy to the banner.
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
import com.veldanex.womengym.MiRutina.Dia4.adapter.RoutineExerciseAdapter3;
import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class Day4Muscle4Fragment extends Fragment implements RoutineExerciseAdapter3.RoutineItemClickListener {

    private RecyclerView recyclerView;
    RoutineExerciseAdapter3 adapter;
    /**
     * Shared with the adapter by reference; the tap position is used directly as an index into it,
     * so row order and list order must match.
     */
    private List<Exercise> exercises;
    private SharedPreferences prefs;
    /**
     * Replaced with a fresh editor on every tap.
     */
    private SharedPreferences.Editor editor;
    /**
     * Survives view rebuilds of this fragment instance, which is why onCreateView checks it before
     * reassigning.
     */
    private AdView adView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmento_mi_rutina, container, false);
        // A second onCreateView on the same instance would otherwise drop the earlier banner
        // without destroying it.
        if (adView != null) adView.destroy();
        adView = (AdView) view.findViewById(R.id.av_bottom_banner);
        loadAd();
        // The preferences file is opened in private mode; onItemClick writes into it and assumes
        // this line has run.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        exercises = new ArrayList<>();
        recyclerView = (RecyclerView) view.findViewById(R.id.recicladort);
        // The adapter receives the still-empty list; entries are added by populateExercises after
        // setAdapter.
        adapter = new RoutineExerciseAdapter3(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // One span makes the grid behave as a vertical single-column list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);
        // Adds the ten entries to the list the adapter was given.
        populateExercises();
        return view;
    }

    private void loadAd() {
        // A fixed device id is registered as a test device on this request.
        final AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("906FB8606332A5E071BAD74C4253C7BC").build();
        adView.loadAd(adRequest);
        // Set after the load call; neither overridden callback does anything.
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
        // Key strings are D4_M4 plus a field name and the entry's 1-based position, so keys stay
        // unique per slot on this screen.
        Exercise PIE1 = new Exercise(R.string.Piernas1, R.string.musculo_4, R.drawable.piernasa, "QfOGNCHPf2Y", R.string.PIE1, "D4_M4_reps_1", "D4_M4_series_1", "D4_M4_peso_1", "D4_M4_notas_1");
        exercises.add(PIE1);
        Exercise PIE5 = new Exercise(R.string.Piernas5, R.string.musculo_4, R.drawable.piernase, "SsAT28d_1zo", R.string.PIE5, "D4_M4_reps_2", "D4_M4_series_2", "D4_M4_peso_2", "D4_M4_notas_2");
        exercises.add(PIE5);
        Exercise PIE8 = new Exercise(R.string.Piernas8, R.string.musculo_4, R.drawable.piernash, "f6pxZdqCQiU", R.string.PIE8, "D4_M4_reps_3", "D4_M4_series_3", "D4_M4_peso_3", "D4_M4_notas_3");
        exercises.add(PIE8);
        Exercise PIE9 = new Exercise(R.string.Piernas9, R.string.musculo_4, R.drawable.piernasi, "nxVWDDPIkXQ", R.string.PIE9, "D4_M4_reps_4", "D4_M4_series_4", "D4_M4_peso_4", "D4_M4_notas_4");
        exercises.add(PIE9);
        Exercise PIE10 = new Exercise(R.string.Piernas10, R.string.musculo_4, R.drawable.piernasj, "CtMcYMQttrM", R.string.PIE10, "D4_M4_reps_5", "D4_M4_series_5", "D4_M4_peso_5", "D4_M4_notas_5");
        exercises.add(PIE10);
        // Sixth entry, so its keys use _6 although the variable is PIE15.
        Exercise PIE15 = new Exercise(R.string.Piernas15, R.string.musculo_4, R.drawable.piernaso, "DIXxPTI8K7o", R.string.PIE15, "D4_M4_reps_6", "D4_M4_series_6", "D4_M4_peso_6", "D4_M4_notas_6");
        exercises.add(PIE15);
        Exercise PIE16 = new Exercise(R.string.Piernas16, R.string.musculo_4, R.drawable.piernasp, "Yx2lW5spOyo", R.string.PIE16, "D4_M4_reps_7", "D4_M4_series_7", "D4_M4_peso_7", "D4_M4_notas_7");
        exercises.add(PIE16);
        Exercise PIE17 = new Exercise(R.string.Piernas17, R.string.musculo_4, R.drawable.piernasq, "EDM-hyG59V4", R.string.PIE17, "D4_M4_reps_8", "D4_M4_series_8", "D4_M4_peso_8", "D4_M4_notas_8");
        exercises.add(PIE17);
        Exercise PIE18 = new Exercise(R.string.Piernas18, R.string.musculo_4, R.drawable.piernasr, "Itb3gzXglQI", R.string.PIE18, "D4_M4_reps_9", "D4_M4_series_9", "D4_M4_peso_9", "D4_M4_notas_9");
        exercises.add(PIE18);
        // The tenth and last entry gets suffix _10, matching its position rather than PIE19.
        Exercise PIE19 = new Exercise(R.string.Piernas19, R.string.musculo_4, R.drawable.piernass, "LO7tA9etujY", R.string.PIE19, "D4_M4_reps_10", "D4_M4_series_10", "D4_M4_peso_10", "D4_M4_notas_10");
        exercises.add(PIE19);
    }

    @Override
    public void onItemClick(View v, int position) {
        // Valid positions run 0..9; anything else throws IndexOutOfBoundsException from the list.
        Exercise exercise = exercises.get(position);
        int word = exercise.getWord();
        int pos = exercise.getPos();
        int image = exercise.getImage();
        String gif = exercise.getGif();
        int texto = exercise.getTexto();
        // The nine values share one fixed set of keys, so a later tap replaces everything an
        // earlier tap stored.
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
        // commit blocks until the write finishes, so the data is stored before WordActivity is
        // launched.
        editor.commit();
        // No extras are attached; the selection travels only through the "spWords" entries.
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
        // Guarded because adView is set only once a view has been created.
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Final release of the banner when the fragment itself is destroyed.
        if (adView != null) {
            adView.destroy();
        }
    }

}
