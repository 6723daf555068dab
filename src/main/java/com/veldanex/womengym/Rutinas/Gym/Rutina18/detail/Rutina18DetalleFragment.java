/*
 * Builds a one-column list of nine fixed exercises for one day of a routine and, when one is
 * tapped, copies that exercise's fields into the private preferences file "spWords" before
 * starting DetailActivityRutina. onCreateView opens the preferences, creates the adapter on the
 * list object, registers this fragment as its click listener and only then calls loadExercises to
 * fill that list. onExerciseClick looks up the tapped entry by its position in the list, so list
 * order must match the order the adapter shows.
 */
package com.veldanex.womengym.Rutinas.Gym.Rutina18.detail;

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

import com.veldanex.womengym.R;
import com.veldanex.womengym.Rutinas.DetailActivityRutina;
import com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.RUTINA_1_Exercise;
import com.veldanex.womengym.Rutinas.Gym.Rutina18.adapter.Rutina18Adapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class Rutina18DetalleFragment extends Fragment implements Rutina18Adapter.ExerciseClickListener {

    /**
     * Recreated on each onCreateView and indexed directly by the click position.
     */
    private List<RUTINA_1_Exercise> exercises;
    private RecyclerView recyclerView;
    Rutina18Adapter adapter;
    private SharedPreferences preferences;
    /**
     * Taken fresh from preferences on every click rather than kept open between clicks.
     */
    private SharedPreferences.Editor editor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragmento_rutinas_detalle_fondo, container, false);
        // Sets the title of the host activity, not of this fragment, each time the view is built.
        getActivity().setTitle(R.string.dia4);

        // Must be set before any click, since onExerciseClick writes through it.
        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A new list per view creation, so rebuilding the view does not stack a second copy of the
        // nine entries.
        exercises = new ArrayList<>();

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recicladort);
        adapter = new Rutina18Adapter(getActivity(), exercises);

        recyclerView.setHasFixedSize(true);

        // Registered before the adapter is attached so taps are routed to onExerciseClick from the
        // first layout.
        adapter.setExerciseClickListener(this);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid behave as a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Runs after the adapter is attached; it only appends, so calling it twice would show each
        // exercise twice.
        loadExercises();

        return rootView;
    }

    /**
     * Each entry takes title, muscle group, image, video id, description, series hint and count,
     * second hint and count, and a tag; tags run "W_gym_r18_f9_1" to "_9" in list order.
     */
    private void loadExercises() {
        String tag1 = "W_gym_r18_f9_1";
        RUTINA_1_Exercise exercise1 = new RUTINA_1_Exercise(R.string.Pecho10, R.string.musculo_1, R.drawable.pechoj, "sRgskCgD-io", R.string.PEC10, R.string.hint_series, "3", R.string.hint_repeticiones, "12", tag1);
        exercises.add(exercise1);

        String tag2 = "W_gym_r18_f9_2";
        RUTINA_1_Exercise exercise2 = new RUTINA_1_Exercise(R.string.Pecho11, R.string.musculo_1, R.drawable.pechok, "VNJ8u4Yh3ME", R.string.PEC11, R.string.hint_series, "3", R.string.hint_repeticiones, "12", tag2);
        exercises.add(exercise2);

        String tag3 = "W_gym_r18_f9_3";
        RUTINA_1_Exercise exercise3 = new RUTINA_1_Exercise(R.string.Pecho12, R.string.musculo_1, R.drawable.pechol, "65On1gqUdNE", R.string.PEC12, R.string.hint_series, "3", R.string.hint_repeticiones, "12", tag3);
        exercises.add(exercise3);

        String tag4 = "W_gym_r18_f9_4";
        RUTINA_1_Exercise exercise4 = new RUTINA_1_Exercise(R.string.Triceps8, R.string.musculo_8, R.drawable.tricepsh, "tBLJsw5rcMI", R.string.TRI8, R.string.hint_series, "3", R.string.hint_repeticiones, "12", tag4);
        exercises.add(exercise4);

        String tag5 = "W_gym_r18_f9_5";
        RUTINA_1_Exercise exercise5 = new RUTINA_1_Exercise(R.string.Triceps9, R.string.musculo_8, R.drawable.tricepsi, "rGaDRXCsyT4", R.string.TRI9, R.string.hint_series, "3", R.string.hint_repeticiones, "12", tag5);
        exercises.add(exercise5);

        String tag6 = "W_gym_r18_f9_6";
        RUTINA_1_Exercise exercise6 = new RUTINA_1_Exercise(R.string.Hombros4, R.string.musculo_7, R.drawable.hombrosd, "nH9gmSDoRRY", R.string.HOM4, R.string.hint_series, "3", R.string.hint_repeticiones, "12", tag6);
        exercises.add(exercise6);

        String tag7 = "W_gym_r18_f9_7";
        RUTINA_1_Exercise exercise7 = new RUTINA_1_Exercise(R.string.Hombros5, R.string.musculo_7, R.drawable.hombrose, "kio-Tv0fS14", R.string.HOM5, R.string.hint_series, "3", R.string.hint_repeticiones, "12", tag7);
        exercises.add(exercise7);

        String tag8 = "W_gym_r18_f9_8";
        RUTINA_1_Exercise exercise8 = new RUTINA_1_Exercise(R.string.Hombros6, R.string.musculo_7, R.drawable.hombrosf, "Pgxm5Y2eSxQ", R.string.HOM6, R.string.hint_series, "3", R.string.hint_repeticiones, "12", tag8);
        exercises.add(exercise8);

        String tag9 = "W_gym_r18_f9_9";
        // Uses the time hint with "2 Min" in the count slot, so the count is free text rather than
        // a number.
        RUTINA_1_Exercise exercise9 = new RUTINA_1_Exercise(R.string.cardio3, R.string.cardio, R.drawable.cardio3, "_g05NZ3rro8", R.string.cardio3Desc, R.string.hint_series, "3", R.string.tiempo, "2 Min", tag9);
        exercises.add(exercise9);
    }

    // Stores the selected exercise in the preferences and opens the detail screen
    @Override
    public void onExerciseClick(View view, int position) {
        // Valid positions are 0 to 8; anything else makes get throw IndexOutOfBoundsException.
        RUTINA_1_Exercise exercise = exercises.get(position);
        int image = exercise.getImage();
        int name = exercise.getTitle();
        int number_s = exercise.getSeriesHint();
        String number_series = exercise.getSeriesCount();
        int number_r = exercise.getRepsHint();
        String number_rep = exercise.getRepsCount();
        String gif = exercise.getVideoId();
        int text = exercise.getDescription();
        String tag = exercise.getTag();
        editor = preferences.edit();
        editor.putInt("imagen", image);
        editor.putInt("titulo", name);
        editor.putInt("series", number_s);
        editor.putString("series_a", number_series);
        editor.putInt("cantidad", number_r);
        editor.putString("cantidad_a", number_rep);
        editor.putString("gif", gif);
        editor.putInt("texto", text);
        // The exercise tag is stored under the key "editText".
        editor.putString("editText", tag);
        // commit writes synchronously, so the new values are saved before the detail activity is
        // started on the next lines.
        editor.commit();

        Intent intent = new Intent(getActivity(), DetailActivityRutina.class);
        startActivity(intent);
    }
}
