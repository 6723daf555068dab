/*
 * Shows day one of this routine as a one-column list of seven exercises. When a row is tapped, it
 * passes that exercise's data to DetailActivityRutina through shared preferences. onCreateView
 * builds the list and sets this fragment as the adapter's click listener before filling the list,
 * so onItemClick relies on onCreateView having already set prefs and exercises. Every tap
 * overwrites the same fixed keys in the "spWords" file, so only the most recently chosen exercise
 * is stored there.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina19.adapter.Day1ExerciseAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class Rutina19Day1Fragment extends Fragment implements Day1ExerciseAdapter.Day1ClickListener {
    /**
     * The adapter receives this list, and onItemClick reads it by position, so the order in which
     * entries are added decides which exercise a tapped row opens.
     */
    private List<Exercise> exercises;
    private RecyclerView recyclerView;
    Day1ExerciseAdapter adapter;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;

    /**
     * Adds the entries in display order; each bundles string resource ids, a drawable, a video id
     * string, series and count values and a tag. The list is never cleared here, so a second call
     * on the same list would append duplicates.
     */
    private void populateExercises() {
        Exercise cardio1 = new Exercise(R.string.Pecho1, R.string.musculo_1, R.drawable.pechoa, "4KB8MyCtOR8", R.string.PEC1, R.string.hint_series, "3", R.string.hint_repeticiones, "15", "W_gym_r19_f1_1");
        exercises.add(cardio1);

        Exercise cardio2 = new Exercise(R.string.Espalda1, R.string.musculo_2, R.drawable.espaldaa, "RFRy-W6HsbE", R.string.ESP1, R.string.hint_series, "3", R.string.hint_repeticiones, "15", "W_gym_r19_f1_2");
        exercises.add(cardio2);

        Exercise cardio3 = new Exercise(R.string.Piernas1, R.string.musculo_3, R.drawable.piernasa, "QfOGNCHPf2Y", R.string.PIE1, R.string.hint_series, "3", R.string.hint_repeticiones, "15", "W_gym_r19_f1_3");
        exercises.add(cardio3);

        Exercise cardio4 = new Exercise(R.string.Abdomen1, R.string.musculo_6, R.drawable.abdomena, "eiAHzwimr0M", R.string.ABD1, R.string.hint_series, "3", R.string.hint_repeticiones, "15", "W_gym_r19_f1_4");
        exercises.add(cardio4);

        Exercise cardio5 = new Exercise(R.string.Hombros1, R.string.musculo_7, R.drawable.hombrosa, "oBbSiiTj2C0", R.string.HOM1, R.string.hint_series, "3", R.string.hint_repeticiones, "15", "W_gym_r19_f1_5");
        exercises.add(cardio5);

        Exercise cardio6 = new Exercise(R.string.Triceps1, R.string.musculo_8, R.drawable.tricepsa, "VV0HolXvIPw", R.string.TRI1, R.string.hint_series, "3", R.string.hint_repeticiones, "15", "W_gym_r19_f1_6");
        exercises.add(cardio6);

        // The last entry differs from the six before it: it has a single series and pairs
        // R.string.tiempo with "40 Min" instead of hint_repeticiones with "15".
        Exercise cardio7 = new Exercise(R.string.cardio2, R.string.cardio, R.drawable.cardio2, "nkOGrY5O_vA", R.string.cardio2Desc, R.string.hint_series, "1", R.string.tiempo, "40 Min", "W_gym_r19_f1_7");
        exercises.add(cardio7);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View V = inflater.inflate(R.layout.fragmento_rutinas_detalle_fondo, container, false);
        getActivity().setTitle(R.string.dia1);//Actualiza el toolbar
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);//Shared preferences
        // A new list is built on every onCreateView, so recreating the view does not double the
        // entries.
        exercises = new ArrayList<>();
        recyclerView = (RecyclerView) V.findViewById(R.id.recicladort);
        adapter = new Day1ExerciseAdapter(getActivity(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a plain single-column list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);
        // Runs after setAdapter, and no change notification is sent here.
        populateExercises();
        return V;
    }

    @Override
    public void onItemClick(View view, int position) {
        // With seven entries, valid positions are 0 to 6; any other position makes ArrayList.get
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
        // The ints stored are resource ids and the strings are literal values; because the keys
        // are fixed, each tap replaces every value from the previous one.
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
        // commit writes synchronously, so the values are saved before the detail activity is
        // launched.
        prefsEditor.commit();
        // The intent carries no extras; the selected exercise reaches the activity only through
        // the preferences just written.
        Intent intent = new Intent(getActivity(), DetailActivityRutina.class);
        startActivity(intent);
    }
}
