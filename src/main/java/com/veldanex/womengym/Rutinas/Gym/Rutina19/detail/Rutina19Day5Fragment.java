/*
 * Shows day five of this routine as a one-column list of eight exercises. Tapping a row copies
 * that exercise's fields into the "spWords" shared preferences and opens DetailActivityRutina.
 * onCreateView must run before any click, because it creates the exercises list and the prefs
 * handle that onItemClick uses. The preference keys are the same fixed set used for every
 * exercise, so each selection overwrites the one before it.
 */
package com.veldanex.womengym.Rutinas.Gym.Rutina19.detail;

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

import com.veldanex.womengym.R;
import com.veldanex.womengym.Rutinas.DetailActivityRutina;
import com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise;
import com.veldanex.womengym.Rutinas.Gym.Rutina19.adapter.Day5ExerciseAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class Rutina19Day5Fragment extends Fragment implements Day5ExerciseAdapter.Day5ClickListener {
    /**
     * The adapter receives this list, and onItemClick indexes it by row position, so the order in
     * populateExercises is the order that taps resolve to.
     */
    private List<Exercise> exercises;
    private RecyclerView recyclerView;
    Day5ExerciseAdapter adapter;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;

    /**
     * Appends eight entries in display order. The strength entries alternate between "12" and "15"
     * repetitions, all with three series. Because the list is not cleared here, calling this twice
     * on one list would duplicate every row.
     */
    private void populateExercises() {
        Exercise cardio1 = new Exercise(R.string.Piernas1, R.string.musculo_3, R.drawable.piernasa, "QfOGNCHPf2Y", R.string.PIE1, R.string.hint_series, "3", R.string.hint_repeticiones, "15", "W_gym_r19_f10_1");
        exercises.add(cardio1);

        Exercise cardio2 = new Exercise(R.string.Piernas18, R.string.musculo_4, R.drawable.piernasr, "Itb3gzXglQI", R.string.PIE18, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r19_f10_2");
        exercises.add(cardio2);

        Exercise cardio3 = new Exercise(R.string.Gluteos8, R.string.musculo_5, R.drawable.gluteosh, "NNRmkht3-eg", R.string.GLU8, R.string.hint_series, "3", R.string.hint_repeticiones, "15", "W_gym_r19_f10_3");
        exercises.add(cardio3);

        Exercise cardio4 = new Exercise(R.string.Espalda10, R.string.musculo_2, R.drawable.espaldaj, "kn06yGyMuq4", R.string.ESP10, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r19_f10_4");
        exercises.add(cardio4);

        Exercise cardio5 = new Exercise(R.string.Espalda11, R.string.musculo_2, R.drawable.espaldak, "so3UR9osFnc", R.string.ESP11, R.string.hint_series, "3", R.string.hint_repeticiones, "15", "W_gym_r19_f10_5");
        exercises.add(cardio5);

        Exercise cardio6 = new Exercise(R.string.Biceps4, R.string.musculo_9, R.drawable.bicepsd, "yZa7Hu_M76Q", R.string.BIC4, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r19_f10_6");
        exercises.add(cardio6);

        Exercise cardio7 = new Exercise(R.string.Biceps5, R.string.musculo_9, R.drawable.bicepse, "god9WOPfMz0", R.string.BIC5, R.string.hint_series, "3", R.string.hint_repeticiones, "15", "W_gym_r19_f10_7");
        exercises.add(cardio7);

        // Only this final entry is timed: it uses a single series and R.string.tiempo with "40
        // Min" instead of a repetition count.
        Exercise cardio8 = new Exercise(R.string.cardio7, R.string.cardio, R.drawable.cardio7, "iPnU7ooBMBw", R.string.cardio7Desc, R.string.hint_series, "1", R.string.tiempo, "40 Min", "W_gym_r19_f10_8");
        exercises.add(cardio8);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View V = inflater.inflate(R.layout.fragmento_rutinas_detalle_fondo, container, false);
        getActivity().setTitle(R.string.dia5);//Actualiza el toolbar
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);//Shared preferences
        // A fresh list on each onCreateView keeps a recreated view from accumulating entries.
        exercises = new ArrayList<>();
        recyclerView = (RecyclerView) V.findViewById(R.id.recicladort);
        adapter = new Day5ExerciseAdapter(getActivity(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // One span yields a single-column list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);
        // Runs after setAdapter; no change notification is sent here.
        populateExercises();
        return V;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Valid positions are 0 to 7 for these eight entries; anything else makes ArrayList.get
        // throw IndexOutOfBoundsException.
        Exercise exercise = exercises.get(position);
        int gifId = exercise.getImage();
        int gifId2 = exercise.getTitle();
        int gifId3 = exercise.getSeriesHint();
        String gifId4 = exercise.getSeriesCount();
        int gifId5 = exercise.getRepsHint();
        String gifId6 = exercise.getRepsCount();
        String gifId7 = exercise.getVideoId();
        int gifId9 = exercise.getDescription();
        String gifId10 = exercise.getTag();
        // Each tap takes a new editor, and the fixed keys mean the previous exercise's values are
        // replaced rather than kept alongside.
        prefsEditor = prefs.edit();
        prefsEditor.putInt("imagen", gifId);
        prefsEditor.putInt("titulo", gifId2);
        prefsEditor.putInt("series", gifId3);
        prefsEditor.putString("series_a", gifId4);
        prefsEditor.putInt("cantidad", gifId5);
        prefsEditor.putString("cantidad_a", gifId6);
        prefsEditor.putString("gif", gifId7);
        prefsEditor.putInt("texto", gifId9);
        prefsEditor.putString("editText",gifId10);
        // commit blocks until the write finishes, so the new values are stored before the activity
        // below starts.
        prefsEditor.commit();
        // No extras are attached; the detail screen gets the chosen exercise only through the
        // preferences committed above.
        Intent intent = new Intent(getActivity(), DetailActivityRutina.class);
        startActivity(intent);
    }
}
