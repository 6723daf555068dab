/*
 * Shows day 3's six exercises as a single-column list and, when a row is tapped, saves that
 * exercise's fields to the "spWords" preferences before opening DetailActivityRutina. onCreateView
 * creates the list, adapter and RecyclerView, registers this fragment as the adapter's click
 * listener, and then fills the list. onItemClick uses the tapped position to look up the exercise
 * in that same list. The other day fragments here use the same preferences file, so each tap
 * replaces whatever was selected before.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina18.adapter.RoutineDay3Adapter2;
import com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class RoutineDay3Fragment2 extends Fragment implements RoutineDay3Adapter2.OnItemClickListener {

    private RecyclerView recyclerView;
    RoutineDay3Adapter2 adapter;
    /**
     * A new list is created on every onCreateView, so recreating the view builds the rows again
     * instead of appending a second copy. Adapter positions are indexes into this list.
     */
    private List<Exercise> exercises;
    private SharedPreferences preferences;
    /**
     * A fresh editor is assigned on every click, and nothing reads this field between clicks.
     */
    private SharedPreferences.Editor editor;


    /**
     * Adds the exercises in display order, so each row's position is its index here and in
     * onItemClick. The counts are passed as text; for example, String.valueOf(3) gives "3". Each
     * row gets its own key ending in its 1-based row number. Calling this twice would show every
     * row twice.
     */
    private void populateExercises() {


        Exercise exercise1 = new Exercise(R.string.Pecho14, R.string.musculo_1, R.drawable.pechon,
                "OjgcZt8UXCg", R.string.PEC14, R.string.hint_series, String.valueOf(3), R.string.hint_repeticiones, String.valueOf(12),"W_gym_r18_f3_1");
        exercises.add(exercise1);

        Exercise exercise2 = new Exercise(R.string.Espalda10, R.string.musculo_2, R.drawable.espaldaj,
                "kn06yGyMuq4", R.string.ESP10, R.string.hint_series, String.valueOf(3), R.string.hint_repeticiones, String.valueOf(12),"W_gym_r18_f3_2");
        exercises.add(exercise2);


        Exercise exercise3 = new Exercise(R.string.Gluteos4, R.string.musculo_5, R.drawable.gluteosd,
                "-9JVwccxfCw", R.string.GLU4, R.string.hint_series, String.valueOf(3), R.string.hint_repeticiones, String.valueOf(12),"W_gym_r18_f3_3");
        exercises.add(exercise3);

        Exercise exercise4 = new Exercise(R.string.Triceps5, R.string.musculo_8, R.drawable.tricepse,
                "N8bBTv6V4YM", R.string.TRI5, R.string.hint_series, String.valueOf(3), R.string.hint_repeticiones, String.valueOf(12),"W_gym_r18_f3_4");
        exercises.add(exercise4);


        Exercise exercise5 = new Exercise(R.string.Abdomen19, R.string.musculo_6, R.drawable.abdomens,
                "btg38sR2Ds0", R.string.ABD19, R.string.hint_series, String.valueOf(3), R.string.hint_repeticiones, String.valueOf(12),"W_gym_r18_f3_5");
        exercises.add(exercise5);


        // The cardio row uses R.string.tiempo instead of the reps label and passes the free text
        // "2 Min", so the amount field is not always a number.
        Exercise exercise6 = new Exercise(R.string.cardio11, R.string.cardio, R.drawable.cardio11,
                "TU8QYVW0gDU", R.string.cardio11Desc, R.string.hint_series, String.valueOf(3), R.string.tiempo, "2 Min","W_gym_r18_f3_6");
        exercises.add(exercise6);



    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragmento_rutinas_detalle_fondo, container, false);

        getActivity().setTitle(R.string.dia3);

        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        exercises = new ArrayList<>();
        recyclerView = (RecyclerView) view.findViewById(R.id.recicladort);
        adapter = new RoutineDay3Adapter2(getActivity(), exercises);
        // This tells the RecyclerView that its own size does not depend on the adapter's contents.
        recyclerView.setHasFixedSize(true);

        adapter.setOnItemClickListener(this);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the rows out in a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);
        // The list reaches the adapter empty and is filled here with no notify call. This works
        // only if the adapter reads this same list object and the first layout pass runs after
        // onCreateView returns.
        populateExercises();

        return view;
    }

    @Override
    public void onItemClick(View view, int position) {

        // If this list and the adapter ever disagree on size, get throws
        // IndexOutOfBoundsException.
        Exercise workout = exercises.get(position);
        int imagen = workout.getImageId();
        int tituloId = workout.getTitleId();
        int series = workout.getSeriesLabelId();
        String seriesA = workout.getSeriesCount();
        int cantidad = workout.getAmountLabelId();
        String cantidadA = workout.getRepsCount();
        String gif = workout.getGif();
        int texto = workout.getTextId();
        String editText = workout.getEditTextKey();

        // The detail screen reads the selected exercise back from these preferences
        editor = preferences.edit();
        editor.putInt("imagen", imagen);
        editor.putInt("titulo", tituloId);
        editor.putInt("series", series);
        editor.putString("series_a", seriesA);
        editor.putInt("cantidad", cantidad);
        editor.putString("cantidad_a", cantidadA);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("editText", editText);
        // commit writes synchronously, so all nine values are stored before the next line starts
        // the detail screen.
        editor.commit();
        // The Intent carries no extras, so the detail screen gets its data only through the
        // preferences written above.
        startActivity(new Intent(getActivity(), DetailActivityRutina.class));

    }
}
