/*
 * Lists one routine day's exercises in a single column and, when a row is tapped, passes that
 * exercise to a detail screen. onCreateView creates an empty list, hands it to the adapter,
 * attaches the adapter to the RecyclerView and then fills the list with ten fixed Exercise
 * entries. The adapter reports taps through onItemClick, which writes the tapped exercise's fields
 * into the "spWords" preferences and then starts DetailActivityRutina. The Intent carries no
 * extras, so the preferences are the only data passed between the two screens.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina18.adapter.Day2ExerciseAdapter;
import com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns off lint's NewApi warnings for the whole class; it has no effect at runtime.
 */
@SuppressLint("NewApi")
public class Day2RoutineFragment extends Fragment implements Day2ExerciseAdapter.Listener {
    private RecyclerView recyclerView;
    Day2ExerciseAdapter adapter;
    /**
     * Rebuilt in every onCreateView; onItemClick uses the adapter position directly as an index
     * into this list, so the order of the add calls fixes which exercise each position means.
     */
    private List<Exercise> exercises;

    /**
     * Assigned only in onCreateView, so onItemClick depends on the view having been created first.
     */
    private SharedPreferences preferences;
    /**
     * A fresh editor is taken on every click, so this field carries nothing from one click to the
     * next.
     */
    private SharedPreferences.Editor editor;

    /**
     * Appends ten entries in order, giving indexes 0 to 9 and making the last cardio entry index
     * 9; it never clears the list, so a second call on the same list would add every entry again.
     */
    private void loadExercises() {
        Exercise exercise1 = new Exercise(R.string.Piernas1,
                R.string.musculo_3,
                R.drawable.piernasa,
                "QfOGNCHPf2Y",
                R.string.PIE1,
                R.string.hint_series,
                "3",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r18_f7_1");
        exercises.add(exercise1);

        Exercise exercise3 = new Exercise(R.string.Piernas2,
                R.string.musculo_3,
                R.drawable.piernasb,
                "oPhKYfuarsw",
                R.string.PIE2,
                R.string.hint_series,
                "3",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r18_f7_2");
        exercises.add(exercise3);

        Exercise exercise4 = new Exercise(R.string.Piernas5,
                R.string.musculo_4,
                R.drawable.piernase,
                "SsAT28d_1zo",
                R.string.PIE5,
                R.string.hint_series,
                "3",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r18_f7_3");
        exercises.add(exercise4);

        Exercise exercise6 = new Exercise(R.string.Piernas8,
                R.string.musculo_4,
                R.drawable.piernash,
                "f6pxZdqCQiU",
                R.string.PIE8,
                R.string.hint_series,
                "3",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r18_f7_4");
        exercises.add(exercise6);

        Exercise exercise7 = new Exercise(R.string.Piernas9,
                R.string.musculo_4,
                R.drawable.piernasi,
                "nxVWDDPIkXQ",
                R.string.PIE9,
                R.string.hint_series,
                "3",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r18_f7_5");
        exercises.add(exercise7);

        Exercise exercise8 = new Exercise(R.string.Hombros4,
                R.string.musculo_7,
                R.drawable.hombrosd,
                "nH9gmSDoRRY",
                R.string.HOM4,
                R.string.hint_series,
                "3",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r18_f7_6");
        exercises.add(exercise8);

        Exercise exercise9 = new Exercise(R.string.Hombros5,
                R.string.musculo_7,
                R.drawable.hombrose,
                "kio-Tv0fS14",
                R.string.HOM5,
                R.string.hint_series,
                "3",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r18_f7_7");
        exercises.add(exercise9);

        Exercise exercise10 = new Exercise(R.string.Hombros12,
                R.string.musculo_7,
                R.drawable.hombrosl,
                "J-VJrce4YWM",
                R.string.HOM12,
                R.string.hint_series,
                "3",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r18_f7_8");

        exercises.add(exercise10);

        Exercise exercise11 = new Exercise(R.string.Hombros6,
                R.string.musculo_7,
                R.drawable.hombrosf,
                "Pgxm5Y2eSxQ",
                R.string.HOM6,
                R.string.hint_series,
                "3",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r18_f7_9");

        exercises.add(exercise11);

        // The nine entries above all pass "3" with the repetitions hint and "12"; this one instead
        // pairs "1" with the time label and the text "30 Min".
        Exercise exercise12 = new Exercise(R.string.cardio5,
                R.string.cardio,
                R.drawable.cardio5,
                "vabXxfxl7-k",
                R.string.cardio5Desc,
                R.string.hint_series,
                "1",
                R.string.tiempo,
                "30 Min",
                "W_gym_r18_f7_10");

        exercises.add(exercise12);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {

        final View pr = inflater.inflate(R.layout.fragmento_rutinas_detalle_fondo, parent, false);
        // Sets the host activity's title each time the view is built, so returning to this day
        // shows its label again.
        getActivity().setTitle(R.string.dia2);

        // The file is opened here so that onItemClick can write into it later.
        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // A new list is needed on every view creation because loadExercises only appends; reusing
        // the old list would double the rows.
        exercises = new ArrayList<>();

        recyclerView = (RecyclerView) pr.findViewById(R.id.recicladort);
        adapter = new Day2ExerciseAdapter(getActivity(), exercises);
        // Tells the RecyclerView that its own size does not change when the adapter's contents
        // change.
        recyclerView.setHasFixedSize(true);
        adapter.setListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the grid out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);
        // Called after the adapter is set and only once the list exists, because it adds to the
        // exercises field; no change notification is sent here.
        loadExercises();

        return pr;
    }

    @Override
    public void onItemClick(View v, int position) {
        // The position must fall between 0 and 9; any other value makes get throw
        // IndexOutOfBoundsException.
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

        // The same nine keys are overwritten on each tap, so anything that reads them sees only
        // the most recently tapped exercise, ints for resource ids and strings for the text
        // values.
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
        // commit writes synchronously and returns only after the save, so the values are stored
        // before the next activity starts.
        editor.commit();

        // The Intent carries no extras; the detail screen gets the exercise only through the
        // preferences written above.
        Intent intent = new Intent(getActivity(), DetailActivityRutina.class);

        startActivity(intent);
    }
}
