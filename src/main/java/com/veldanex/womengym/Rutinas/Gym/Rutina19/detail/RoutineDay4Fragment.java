/*
 * Lists this routine's day-4 exercises in a single-column RecyclerView, and when a row is tapped
 * it saves that exercise's data in the "spWords" shared preferences and starts
 * DetailActivityRutina. onCreateView inflates the layout, sets the title, creates the adapter with
 * this fragment as its click listener, and then adds seven fixed Exercise entries. onItemClick
 * looks up the tapped entry by position and writes its fields under fixed keys before it launches
 * the activity. No data travels in the intent; the detail screen is handed only what is stored in
 * preferences.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina19.adapters.Day4Adapter2;
import com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns off lint's API-level warnings for this class.
 */
@SuppressLint("NewApi")
public class RoutineDay4Fragment extends Fragment implements Day4Adapter2.Day4ClickListener {

    Day4Adapter2 adapter;
    private RecyclerView recyclerView;
    private List<Exercise> exercises;
    /**
     * Set in onCreateView; onItemClick relies on it being non-null.
     */
    private SharedPreferences preferences;
    /**
     * A new editor is taken from preferences on every click.
     */
    private SharedPreferences.Editor editor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragmento_rutinas_detalle_fondo, container, false);
        getActivity().setTitle(R.string.dia4);

        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        exercises = new ArrayList<>();
        recyclerView = (RecyclerView) root.findViewById(R.id.recicladort);
        adapter = new Day4Adapter2(getActivity(), exercises);
        recyclerView.setHasFixedSize(true);
        // Registers this fragment for the adapter's Day4ClickListener callbacks.
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // With one span, the grid behaves as a vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));
        recyclerView.setAdapter(adapter);
        // The list is filled after setAdapter, and this code issues no notify call.
        loadExercises();

        return root;
    }

    private void loadExercises() {
        // Counts are passed as strings ("3" series, "15" repetitions), and the last argument is a
        // per-exercise tag string such as "W_gym_r19_f4_1".
        exercises.add(new Exercise(R.string.Pecho12, R.string.musculo_1, R.drawable.pechol, "65On1gqUdNE", R.string.PEC12, R.string.hint_series, "3", R.string.hint_repeticiones, "15", "W_gym_r19_f4_1"));
        exercises.add(new Exercise(R.string.Espalda7, R.string.musculo_2, R.drawable.espaldag, "jwiuCkDIPhw", R.string.ESP7, R.string.hint_series, "3", R.string.hint_repeticiones, "15", "W_gym_r19_f4_2"));
        exercises.add(new Exercise(R.string.Piernas12, R.string.musculo_4, R.drawable.piernasl, "2LBw3GJHDq4", R.string.PIE12, R.string.hint_series, "3", R.string.hint_repeticiones, "15", "W_gym_r19_f4_3"));
        exercises.add(new Exercise(R.string.Abdomen16, R.string.musculo_6, R.drawable.abdomenp, "hMra-IHHEbY", R.string.ABD16, R.string.hint_series, "3", R.string.hint_repeticiones, "15", "W_gym_r19_f4_4"));
        exercises.add(new Exercise(R.string.Biceps6, R.string.musculo_9, R.drawable.bicepsf, "UKSzrSYaeB8", R.string.BIC6, R.string.hint_series, "3", R.string.hint_repeticiones, "15", "W_gym_r19_f4_5"));
        exercises.add(new Exercise(R.string.Triceps8, R.string.musculo_8, R.drawable.tricepsh, "tBLJsw5rcMI", R.string.TRI8, R.string.hint_series, "3", R.string.hint_repeticiones, "15", "W_gym_r19_f4_6"));
        // This cardio item uses R.string.tiempo with "2 Min" instead of the repetitions hint and a
        // number.
        exercises.add(new Exercise(R.string.cardio3, R.string.cardio, R.drawable.cardio3, "_g05NZ3rro8", R.string.cardio3Desc, R.string.hint_series, "3", R.string.tiempo, "2 Min", "W_gym_r19_f4_7"));
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position must fall in 0 to 6 for this seven-entry list, or get throws
        // IndexOutOfBoundsException. For example, the seventh row is position 6, the cardio item.
        Exercise exercise = exercises.get(position);
        int image = exercise.getImage();
        int title = exercise.getTitle();
        int seriesea = exercise.getSeriesHint();
        String seriesa = exercise.getSeriesCount();
        int cantidadea = exercise.getRepsHint();
        String cantidada = exercise.getRepsCount();
        String url = exercise.getVideoId();
        int text = exercise.getDescription();
        String fa = exercise.getTag();
        // The same nine keys are overwritten on each tap, so preferences hold only the most recent
        // selection.
        editor = preferences.edit();
        editor.putInt("imagen", image);
        editor.putInt("titulo", title);
        editor.putInt("series", seriesea);
        editor.putString("series_a", seriesa);
        editor.putInt("cantidad", cantidadea);
        editor.putString("cantidad_a", cantidada);
        editor.putString("gif", url);
        editor.putInt("texto", text);
        editor.putString("editText", fa);
        // commit blocks until the write is done, so all nine values are stored before the activity
        // starts.
        editor.commit();
        // No extras are attached.
        Intent intent = new Intent (getActivity(), DetailActivityRutina.class);
        startActivity(intent);
    }
}
