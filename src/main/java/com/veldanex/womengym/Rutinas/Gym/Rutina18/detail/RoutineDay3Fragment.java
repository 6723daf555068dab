/*
 * Lists six exercises for one routine day, five back exercises followed by a cardio entry, in a
 * single-column RecyclerView. A tap stores the chosen exercise's fields in shared preferences and
 * opens DetailActivityRutina. onCreateView must build the list, adapter and preferences handle
 * before onItemClick can run, because the click handler indexes the same list and writes through
 * the stored preferences object.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina18.adapter.RoutineAdapterDay3;
import com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class RoutineDay3Fragment extends Fragment  implements RoutineAdapterDay3.Day3ItemClickListener {

    private RecyclerView recyclerView;
    RoutineAdapterDay3 adapter;
    /**
     * Positions 0 to 4 are the back entries and position 5 is the cardio entry, following the
     * order of the add calls.
     */
    private List<Exercise> exercises;
    private android.content.SharedPreferences.Editor editor;
    /**
     * Set in onCreateView, so it is null until the view exists.
     */
    private SharedPreferences preferences;

    /**
     * Needed so the framework can recreate the fragment after a configuration change.
     */
    public RoutineDay3Fragment() {

    }

    /**
     * Assumes the list was already created; calling it twice would append the six entries again
     * and duplicate every position. The cardio entry stores "35 Min" as its text value, since
     * these values are strings rather than numbers.
     */
    private void loadExercises() {

        //ESPALDA_____
        Exercise espalda1rutina18f18 = new Exercise(R.string.Espalda1, R.string.musculo_2, R.drawable.espaldaa,"RFRy-W6HsbE", R.string.ESP1,
                R.string.hint_series,"3", R.string.hint_repeticiones,"12", "W_gym_r18_f18_1");
        exercises.add(espalda1rutina18f18);
        Exercise espalda2rutina18f18 = new Exercise(R.string.Espalda2, R.string.musculo_2, R.drawable.espaldab,"dWl3q4hZ1Jw", R.string.ESP2,
                R.string.hint_series,"3", R.string.hint_repeticiones,"12", "W_gym_r18_f18_2");
        exercises.add(espalda2rutina18f18);
        Exercise espalda3rutina18f18 = new Exercise(R.string.Espalda3, R.string.musculo_2, R.drawable.espaldac,"9CtlDaL3d08", R.string.ESP3,
                R.string.hint_series,"3", R.string.hint_repeticiones,"12", "W_gym_r18_f18_3");
        exercises.add(espalda3rutina18f18);
        Exercise espalda4rutina18f18 = new Exercise(R.string.Espalda12, R.string.musculo_2, R.drawable.espaldal,"dsc071XORKo", R.string.ESP12,
                R.string.hint_series,"3", R.string.hint_repeticiones,"12", "W_gym_r18_f18_4");
        exercises.add(espalda4rutina18f18);
        Exercise espalda5rutina18f18 = new Exercise(R.string.Espalda7, R.string.musculo_2, R.drawable.espaldag,"jwiuCkDIPhw", R.string.ESP7,
                R.string.hint_series,"3", R.string.hint_repeticiones,"12", "W_gym_r18_f18_5");
        exercises.add(espalda5rutina18f18);
        //CARDIO

        Exercise cardio2rutina18f18 = new Exercise(R.string.cardio2, R.string.cardio, R.drawable.cardio2, "nkOGrY5O_vA", R.string.cardio2Desc,
                R.string.hint_series,"1", R.string.hint_repeticiones,"35 Min", "W_gym_r18_f18_6");
        exercises.add(cardio2rutina18f18);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        final View rootView = inflater.inflate(R.layout.fragmento_rutinas_detalle_fondo, container, false);

        // Sets the host activity's title whenever this view is created.
        getActivity().setTitle(R.string.dia3);

        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // Created ahead of the adapter and loadExercises, which both need a non-null list.
        exercises = new ArrayList<>();
        recyclerView = rootView.findViewById(R.id.recicladort);
        adapter = new RoutineAdapterDay3((getActivity()), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A single span makes the grid behave as a vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);
        loadExercises();
        return rootView;
    }

    @Override
    public void onItemClick(View view, int position) {

        // The position comes from the adapter, and any value outside 0 to 5 throws
        // IndexOutOfBoundsException.
        Exercise ejercicio = exercises.get(position);

        int image = ejercicio.getImagen();
        int title = ejercicio.getTitulo();
        int series = ejercicio.getSeries();
        String series_a = ejercicio.getSeriesA();
        int cantidad = ejercicio.getCantidad();
        String cantidad_a = ejercicio.getCantidadA();
        String gif = ejercicio.getGif();
        int texto = ejercicio.getTexto();
        String editText = ejercicio.getEditText();

        // Every click writes the same nine keys into "spWords", so each tap overwrites the
        // previous exercise's values.
        editor = preferences.edit();
        editor.putInt("imagen", image);
        editor.putInt("titulo", title);
        editor.putInt("series", series);
        editor.putString("series_a", series_a);
        editor.putInt("cantidad", cantidad);
        editor.putString("cantidad_a", cantidad_a);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("editText", editText);
        // commit blocks until the write finishes, so the stored values are in place before
        // startActivity below.
        editor.commit();

        Intent detail = new Intent(getActivity(), DetailActivityRutina.class);
        // No extras are attached; the detail screen's data lives only in the preferences written
        // above.
        startActivity(detail);
    }
}
