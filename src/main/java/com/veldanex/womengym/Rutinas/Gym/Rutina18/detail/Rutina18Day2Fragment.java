/*
 * Shows the day-two exercises of routine 18 as a single-column list and launches
 * DetailActivityRutina for the tapped entry. The view is built in onCreateView, which creates the
 * backing list, attaches Rutina18Day2Adapter and then calls loadExercises to fill it. A tap hands
 * the selected Exercise to the detail screen only through the shared "spWords" preferences, which
 * are written in full before the activity starts.
 */
package com.veldanex.womengym.Rutinas.Gym.Rutina18.detail;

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
import com.veldanex.womengym.Rutinas.Gym.Rutina18.adapter.Rutina18Day2Adapter;
import com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise;

import java.util.ArrayList;
import java.util.List;

/**
 * Silences lint's NewApi checks across the class without altering behaviour.
 */
@SuppressLint("NewApi")
public class Rutina18Day2Fragment extends Fragment implements Rutina18Day2Adapter.OnItemClickListener {

    private RecyclerView recyclerView;
    /**
     * The positions in this list are the ones onItemClick indexes, so reordering loadExercises
     * changes what each row opens.
     */
    private List<Exercise> exercises;

    private SharedPreferences preferences;
    /**
     * Overwritten by preferences.edit() on each click.
     */
    private SharedPreferences.Editor editor;

    Rutina18Day2Adapter adapter;

    /**
     * Adds seven entries in row order, so exercises must already be allocated. The four chest
     * entries carry "15-12-10-8" after hint_repeticiones, and the three abdomen entries carry
     * "Max" in that place. All seven have "3" after hint_series. Tags run W_gym_r18_f17_1 through
     * _7.
     */
    private void loadExercises() {
        Exercise exercise = new Exercise(R.string.Pecho1, R.string.musculo_1, R.drawable.pechoa, "4KB8MyCtOR8", R.string.PEC1, R.string.hint_series, "3", R.string.hint_repeticiones, "15-12-10-8", "W_gym_r18_f17_1");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Pecho2, R.string.musculo_1, R.drawable.pechob, "ILYKvE0HMn8", R.string.PEC2, R.string.hint_series, "3", R.string.hint_repeticiones, "15-12-10-8", "W_gym_r18_f17_2");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Pecho5, R.string.musculo_1, R.drawable.pechoe, "RmSaro9RAfE", R.string.PEC5, R.string.hint_series, "3", R.string.hint_repeticiones, "15-12-10-8", "W_gym_r18_f17_3");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Pecho13, R.string.musculo_1, R.drawable.pechom, "SfsKymi15Qc", R.string.PEC13, R.string.hint_series, "3", R.string.hint_repeticiones, "15-12-10-8", "W_gym_r18_f17_4");
        exercises.add(exercise);

        // The abdomen entries pass "Max" as plain text, not a number, so the value is never parsed
        // here.
        exercise = new Exercise(R.string.Abdomen8, R.string.musculo_6, R.drawable.abdomenh, "VSsb1f_lJMM", R.string.ABD8, R.string.hint_series, "3", R.string.hint_repeticiones, "Max", "W_gym_r18_f17_5");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Abdomen9, R.string.musculo_6, R.drawable.abdomeni, "Nl-txzo-7WQ", R.string.ABD9, R.string.hint_series, "3", R.string.hint_repeticiones, "Max", "W_gym_r18_f17_6");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Abdomen10, R.string.musculo_6, R.drawable.abdomenj, "DaS-wX_gY4U", R.string.ABD10, R.string.hint_series, "3", R.string.hint_repeticiones, "Max", "W_gym_r18_f17_7");
        exercises.add(exercise);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves adding the view to container to the fragment framework.
        View view = inflater.inflate(R.layout.fragmento_rutinas_detalle_fondo, container, false);

        // getActivity() is non-null during onCreateView, because the fragment is attached by then.
        getActivity().setTitle(R.string.dia2);

        // This file is shared with the day-one and day-five fragments, and each writes the same
        // keys.
        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // Recreated per view so a rebuilt view starts empty before loadExercises appends.
        exercises = new ArrayList<>();

        recyclerView = (RecyclerView) view.findViewById(R.id.recicladort);

        adapter = new Rutina18Day2Adapter(getActivity(), exercises);

        recyclerView.setHasFixedSize(true);

        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // One span turns the grid into a plain vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Called last, after the adapter and layout manager are set, and never before exercises
        // exists.
        loadExercises();

        return view;
    }

    @Override
    public void onItemClick(View view, int position) {
        int imagen;
        int titulo;
        int series;
        String cantidad_a;
        int cantidad;
        String series_a;
        String editText;
        String gif;
        int texto;

        Exercise exercise = exercises.get(position);

        imagen = exercise.getImage();
        titulo = exercise.getTitle();
        series = exercise.getSeriesHint();

        series_a = exercise.getSeriesCount();
        cantidad = exercise.getRepsHint();
        cantidad_a = exercise.getRepsCount();
        gif = exercise.getVideoId();
        texto = exercise.getDescription();
        editText = exercise.getTag();

        // Writes all nine keys on every tap, replacing whatever any day fragment stored before.
        editor = preferences.edit();
        editor.putInt("imagen", imagen);
        editor.putInt("titulo", titulo);
        editor.putInt("series", series);
        editor.putString("series_a", series_a);
        editor.putInt("cantidad", cantidad);
        editor.putString("cantidad_a", cantidad_a);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("editText", editText);
        // The synchronous commit completes before startActivity, so the detail screen starts with
        // the new values already saved.
        editor.commit();

        startActivity(new Intent(getActivity(), DetailActivityRutina.class));
    }
}
