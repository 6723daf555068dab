/*
 * Lists the day-five exercises of routine 18 in a one-column RecyclerView and, on a tap, starts
 * DetailActivityRutina. onCreateView builds the list, attaches Rutina18Day5Adapter and fills it
 * through loadExercises. onItemClick passes the chosen Exercise's fields through the "spWords"
 * preferences under the same keys the other day fragments use, then launches the activity.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina18.adapter.Rutina18Day5Adapter;
import com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns off lint's NewApi warnings for this class only; it does nothing at runtime.
 */
@SuppressLint("NewApi")
public class Rutina18Day5Fragment extends Fragment implements Rutina18Day5Adapter.OnItemClickListener {

    private RecyclerView recyclerView;
    /**
     * Row order comes from loadExercises, and onItemClick maps a tapped position straight to an
     * index here.
     */
    private List<Exercise> exercises;

    private SharedPreferences preferences;
    /**
     * A new editor is taken from preferences on each tap.
     */
    private SharedPreferences.Editor editor;

    Rutina18Day5Adapter adapter;

    /**
     * Builds eight entries in display order, one more than days one and two, and requires
     * exercises to be non-null first. Seven strength entries use "3" after hint_series and "12"
     * after hint_repeticiones. A final cardio entry pairs R.string.tiempo with "30 Min". Tags go
     * W_gym_r18_f15_1 through _8.
     */
    private void loadExercises() {
        // This exercise and its video id also open the day-one list, but it carries a different
        // tag here, W_gym_r18_f15_1 rather than W_gym_r18_f16_1.
        Exercise exercise = new Exercise(R.string.Piernas1, R.string.musculo_3, R.drawable.piernasa, "QfOGNCHPf2Y", R.string.PIE1, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r18_f15_1");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Piernas18, R.string.musculo_4, R.drawable.piernasr, "Itb3gzXglQI", R.string.PIE18, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r18_f15_2");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Gluteos8, R.string.musculo_5, R.drawable.gluteosh, "NNRmkht3-eg", R.string.GLU8, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r18_f15_3");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Espalda10, R.string.musculo_2, R.drawable.espaldaj, "kn06yGyMuq4", R.string.ESP10, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r18_f15_4");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Espalda11, R.string.musculo_2, R.drawable.espaldak, "so3UR9osFnc", R.string.ESP11, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r18_f15_5");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Biceps4, R.string.musculo_9, R.drawable.bicepsd, "yZa7Hu_M76Q", R.string.BIC4, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r18_f15_6");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Biceps5, R.string.musculo_9, R.drawable.bicepse, "god9WOPfMz0", R.string.BIC5, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r18_f15_7");
        exercises.add(exercise);

        // The cardio row takes "1" after hint_series and a duration after R.string.tiempo instead
        // of a repetition count.
        exercise = new Exercise(R.string.cardio7, R.string.cardio, R.drawable.cardio7, "iPnU7ooBMBw", R.string.cardio7Desc, R.string.hint_series, "1", R.string.tiempo, "30 Min", "W_gym_r18_f15_8");
        exercises.add(exercise);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is returned unattached; the fragment framework places it into container.
        View view = inflater.inflate(R.layout.fragmento_rutinas_detalle_fondo, container, false);

        getActivity().setTitle(R.string.dia5);

        // The same preference file and keys are used by the day-one and day-two fragments, so the
        // most recent tap on any of them wins.
        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // Starting from an empty list on each onCreateView stops the eight entries from being
        // appended twice after the view is recreated.
        exercises = new ArrayList<>();

        recyclerView = (RecyclerView) view.findViewById(R.id.recicladort);

        adapter = new Rutina18Day5Adapter(getActivity(), exercises);

        recyclerView.setHasFixedSize(true);

        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Filling happens after setAdapter, and exercises must exist because entries are only
        // appended.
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


        // Every tap writes the full set of nine keys, so no value from an earlier selection
        // survives.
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
        // commit blocks until the write finishes, so the values are saved before the detail
        // activity is started below.
        editor.commit();

        startActivity(new Intent(getActivity(), DetailActivityRutina.class));
    }
}
