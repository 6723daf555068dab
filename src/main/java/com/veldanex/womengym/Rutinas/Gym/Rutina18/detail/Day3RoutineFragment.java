/*
 * Builds a second routine day in the same way as its sibling: a one-column RecyclerView backed by
 * nine fixed Exercise entries, with each tap forwarded through preferences to a detail screen.
 * onCreateView wires an empty list into the adapter and RecyclerView, then fills it. onItemClick
 * looks up the tapped entry by position, copies its fields into "spWords" under fixed keys,
 * commits, and launches DetailActivityRutina with an Intent that carries no extras.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina18.adapter.Day3ExerciseAdapter;
import com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise;

import java.util.ArrayList;
import java.util.List;

/**
 * Silences lint's NewApi check for the whole class; this does not change how the code runs.
 */
@SuppressLint("NewApi")
public class Day3RoutineFragment extends Fragment implements Day3ExerciseAdapter.Listener {
    private RecyclerView recyclerView;
    Day3ExerciseAdapter adapter;
    /**
     * Created fresh in each onCreateView; the index of an entry here is the position onItemClick
     * receives, so insertion order decides what each tap opens.
     */
    private List<Exercise> exercises;

    /**
     * Only onCreateView sets this, so clicks must come after the view has been created.
     */
    private SharedPreferences preferences;
    /**
     * Reassigned on each click and never read elsewhere, so it keeps no state between taps.
     */
    private SharedPreferences.Editor editor;

    /**
     * Adds nine entries at indexes 0 to 8; it does not clear first, so running it again on the
     * same list would duplicate them.
     */
    private void loadExercises() {
        Exercise exercise1 = new Exercise(R.string.Espalda1,
                R.string.musculo_2,
                R.drawable.espaldaa,
                "RFRy-W6HsbE",
                R.string.ESP1,
                R.string.hint_series,
                "3",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r18_f8_1");
        exercises.add(exercise1);

        Exercise exercise3 = new Exercise(R.string.Espalda3,
                R.string.musculo_2,
                R.drawable.espaldac,
                "9CtlDaL3d08",
                R.string.ESP3,
                R.string.hint_series,
                "3",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r18_f8_2");
        exercises.add(exercise3);

        Exercise exercise4 = new Exercise(R.string.Espalda4,
                R.string.musculo_2,
                R.drawable.espaldad,
                "ubEIIP0bVx0",
                R.string.ESP4,
                R.string.hint_series,
                "3",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r18_f8_3");
        exercises.add(exercise4);

        Exercise exercise6 = new Exercise(R.string.Espalda6,
                R.string.musculo_2,
                R.drawable.espaldaf,
                "zr1Lg9I-UIc",
                R.string.ESP6,
                R.string.hint_series,
                "3",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r18_f8_4");
        exercises.add(exercise6);

        Exercise exercise7 = new Exercise(R.string.Biceps8,
                R.string.musculo_9,
                R.drawable.bicepsh,
                "FDH2ozY1OVg",
                R.string.BIC8,
                R.string.hint_series,
                "3",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r18_f8_5");
        exercises.add(exercise7);

        // This entry and the next pass "2" where the other strength entries pass "3".
        Exercise exercise8 = new Exercise(R.string.Biceps9,
                R.string.musculo_9,
                R.drawable.bicepsi,
                "EWD1fMsfkwo",
                R.string.BIC9,
                R.string.hint_series,
                "2",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r18_f8_6");
        exercises.add(exercise8);

        Exercise exercise9 = new Exercise(R.string.Biceps10,
                R.string.musculo_9,
                R.drawable.bicepsj,
                "TbZVAoh3cxk",
                R.string.BIC10,
                R.string.hint_series,
                "2",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r18_f8_7");
        exercises.add(exercise9);

        Exercise exercise10 = new Exercise(R.string.Abdomen19,
                R.string.musculo_6,
                R.drawable.abdomens,
                "btg38sR2Ds0",
                R.string.ABD19,
                R.string.hint_series,
                "3",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r18_f8_8");
        exercises.add(exercise10);

        // The final entry swaps the repetitions hint for the time label and pairs "3" with the
        // text "2 Min".
        Exercise exercise11 = new Exercise(R.string.cardio12,
                R.string.cardio,
                R.drawable.cardio12,
                "1J4hRICVjRo",
                R.string.cardio12Desc,
                R.string.hint_series,
                "3",
                R.string.tiempo,
                "2 Min",
                "W_gym_r18_f8_9");
        exercises.add(exercise11);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {

        final View pr = inflater.inflate(R.layout.fragmento_rutinas_detalle_fondo, parent, false);
        // Re-sets the host activity's title whenever the view is rebuilt.
        getActivity().setTitle(R.string.dia3);

        // Opened here so onItemClick can write the tapped exercise into it.
        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // Must be new on every view creation, since loadExercises only appends and an old list
        // would show every row twice.
        exercises = new ArrayList<>();

        recyclerView = (RecyclerView) pr.findViewById(R.id.recicladort);
        adapter = new Day3ExerciseAdapter(getActivity(), exercises);
        // Declares that item changes do not resize the RecyclerView itself.
        recyclerView.setHasFixedSize(true);
        adapter.setListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // One span makes the grid a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);
        // Runs after setAdapter and after the list is created, since it fills that same field;
        // nothing notifies the adapter afterwards.
        loadExercises();

        return pr;
    }

    @Override
    public void onItemClick(View v, int position) {
        // Valid positions are 0 to 8; anything else throws IndexOutOfBoundsException.
        Exercise exercise = exercises.get(position);
        int imagen = exercise.getImage();
        int titulo = exercise.getTitle();
        int series = exercise.getSeries();
        String seriesArduino = exercise.getSeriesValue();
        int cantidad = exercise.getAmount();
        String cantidadArduino = exercise.getAmountValue();
        String gif = exercise.getGif();
        int texto = exercise.getText();
        String dato = exercise.getEditText();

        // Every tap overwrites the same nine keys, so the stored values always describe the last
        // exercise tapped.
        editor = preferences.edit();
        editor.putInt("imagen",imagen);
        editor.putInt("titulo",titulo);
        editor.putInt("series",series);
        editor.putString("series_a",seriesArduino);
        editor.putInt("cantidad",cantidad);
        editor.putString("cantidad_a",cantidadArduino);
        editor.putString("gif",gif);
        editor.putInt("texto",texto);
        editor.putString("editText",dato);
        // commit blocks until the write is done, so the values are saved before the activity below
        // is started.
        editor.commit();

        // No extras are attached; the preferences written above are the detail screen's only
        // source for the exercise.
        Intent intent = new Intent(getActivity(), DetailActivityRutina.class);

        startActivity(intent);
    }
}
