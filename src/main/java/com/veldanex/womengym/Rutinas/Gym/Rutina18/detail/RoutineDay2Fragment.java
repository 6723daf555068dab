/*
 * Shows a fixed list of seven exercises for one routine day in a single-column RecyclerView. When
 * one is tapped, it hands that exercise to DetailActivityRutina through shared preferences.
 * onCreateView prepares the preferences store, the empty list, the adapter and the layout, then
 * fills the list with loadExercises. The fragment is the adapter's click listener, so onItemClick
 * gets the tapped position, reads that entry from the same list, writes its fields under fixed
 * keys and starts the detail screen.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina18.adapter.RoutineAdapterDay2;
import com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class RoutineDay2Fragment extends Fragment  implements RoutineAdapterDay2.Day2ItemClickListener {

    private RecyclerView recyclerView;
    RoutineAdapterDay2 adapter;
    /**
     * Entries keep insertion order, so a click position maps directly to the loadExercises order:
     * 0 is the first chest entry and 6 is the cardio entry.
     */
    private List<Exercise> exercises;
    private android.content.SharedPreferences.Editor editor;
    /**
     * Assigned in onCreateView, and onItemClick reads it, so clicks can only be handled once the
     * view has been created.
     */
    private SharedPreferences preferences;



    /**
     * The framework recreates fragments through a public no-argument constructor, so this must
     * stay even though it is empty.
     */
    public RoutineDay2Fragment() {

    }

    /**
     * Appends to the list created in onCreateView, so that list must exist first; each call adds
     * seven more entries. Each entry pairs hint resources with plain text values, such as
     * hint_series with "3"; the cardio entry pairs tiempo with "30 Min", which is possible because
     * the values are strings.
     */
    private void loadExercises() {

        //PECHO__

        Exercise pecho3rutina18f2 = new Exercise(R.string.Pecho2, R.string.musculo_1, R.drawable.pechob,"ILYKvE0HMn8", R.string.PEC2,
                R.string.hint_series, "3", R.string.hint_repeticiones,"12", "W_gym_r18_f2_1");
        exercises.add(pecho3rutina18f2);


        //ESPALDA_______
        Exercise espalda2rutina18f2 = new Exercise(R.string.Espalda2, R.string.musculo_2, R.drawable.espaldab,"dWl3q4hZ1Jw", R.string.ESP2,
                R.string.hint_series,"3", R.string.hint_repeticiones,"12", "W_gym_r18_f2_2");
        exercises.add(espalda2rutina18f2);

        //PIERNAS

        Exercise piernas2rutina18f2 = new Exercise(R.string.Piernas18, R.string.musculo_4, R.drawable.piernasr,"Itb3gzXglQI", R.string.PIE18,
                R.string.hint_series,"3", R.string.hint_repeticiones,"12", "W_gym_r18_f2_3");
        exercises.add(piernas2rutina18f2);

        //HOMBROS___
        Exercise hombros3rutina18f2 = new Exercise(R.string.Hombros5, R.string.musculo_7, R.drawable.hombrose,"kio-Tv0fS14", R.string.HOM5,
                R.string.hint_series,"3", R.string.hint_repeticiones,"12", "W_gym_r18_f2_4");
        exercises.add(hombros3rutina18f2);

        //BICEPS

        Exercise biceps3rutina18f2 = new Exercise(R.string.Biceps1, R.string.musculo_9, R.drawable.bicepsa,"laWlNXBtpkg", R.string.BIC1,
                R.string.hint_series,"3", R.string.hint_repeticiones,"12", "W_gym_r18_f2_5");
        exercises.add(biceps3rutina18f2);

        //ABDOMEN

        Exercise abdomen8rutina18f2 = new Exercise(R.string.Abdomen9, R.string.musculo_6, R.drawable.abdomeni,"Nl-txzo-7WQ", R.string.ABD9,
                R.string.hint_series,"3", R.string.hint_repeticiones,"12", "W_gym_r18_f2_6");
        exercises.add(abdomen8rutina18f2);

        //CARDIO

        Exercise cardio7rutina18f2 = new Exercise(R.string.cardio7, R.string.cardio, R.drawable.cardio7, "iPnU7ooBMBw", R.string.cardio7Desc,
                R.string.hint_series,"1", R.string.tiempo,"30 Min", "W_gym_r18_f2_7");
        exercises.add(cardio7rutina18f2);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        final View rootView = inflater.inflate(R.layout.fragmento_rutinas_detalle_fondo, container, false);

        // Replaces the host activity's title each time this view is built.
        getActivity().setTitle(R.string.dia2);

        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        exercises = new ArrayList<>();
        recyclerView = rootView.findViewById(R.id.recicladort);
        adapter = new RoutineAdapterDay2((getActivity()), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);
        loadExercises();
        return rootView;
    }

    @Override
    public void onItemClick(View view, int position) {

        // Throws IndexOutOfBoundsException if position falls outside 0 to 6.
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

        // A fresh editor is taken on each click, and the same nine keys are written every time, so
        // "spWords" only ever holds the last tapped exercise.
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
        // commit writes synchronously, so the values are stored before the detail activity is
        // started below.
        editor.commit();

        Intent detail = new Intent(getActivity(), DetailActivityRutina.class);
        // The intent carries no extras; the exercise reaches the next screen only through the
        // preferences written above.
        startActivity(detail);
    }
}
