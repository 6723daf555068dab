/*
 * Shows one fixed workout day as a one-column RecyclerView of nine Exercise entries, and opens a
 * shared detail screen when an entry is tapped. onCreateView inflates the layout, sets the
 * activity title, opens the "spWords" preferences, wires the list, the adapter and this fragment
 * as click listener, and then fills the list. On a tap, onItemClick copies the chosen entry's
 * fields into those preferences under fixed keys and starts DetailActivityRutina. The preferences
 * are the only channel between this list and the detail screen.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina19.adapters.Day3Adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns off lint's NewApi check for the whole class.
 */
@SuppressLint("NewApi")
public class Day3Fragment extends Fragment implements Day3Adapter.Day3ClickListener {

    /**
     * Backs both the adapter and the click handler; a position from the adapter is used directly
     * as an index into this list.
     */
    private List<Exercise> exercises;
    private RecyclerView recyclerView;
    Day3Adapter adapter;
    /**
     * Assigned in onCreateView and used by onItemClick, so a click can only be handled after the
     * view has been created.
     */
    private SharedPreferences preferences;
    /**
     * A fresh editor replaces this on every click; it is not reused between edits.
     */
    private SharedPreferences.Editor editor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmento_rutinas_detalle_fondo, container, false);
        // Sets the host activity's title, so whichever day fragment last created its view decides
        // the title.
        getActivity().setTitle(R.string.dia3);

        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A new list on each onCreateView, so recreating the view rebuilds the nine entries
        // instead of appending duplicates.
        exercises = new ArrayList<Exercise>();
        recyclerView = (RecyclerView) view.findViewById(R.id.recicladort);
        adapter = new Day3Adapter(getActivity(),exercises);
        // Tells the RecyclerView that its size does not change with adapter contents, so content
        // changes need no full relayout.
        recyclerView.setHasFixedSize(true);
        adapter.setClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Runs after the adapter was built with this same list object.
        addExercises();

        return view;
    }

    /**
     * Appends entries in order; onItemClick reads index n of this list, so this order fixes which
     * entry a given position picks.
     */
    private void addExercises() {

        Exercise one = new Exercise(R.string.Espalda1,R.string.musculo_2, R.drawable.espaldaa,
                "RFRy-W6HsbE", R.string.ESP1, R.string.hint_series,
                "3", R.string.hint_repeticiones, "15","W_gym_r19_f13_1");
        this.exercises.add(one);

        Exercise two = new Exercise(R.string.Espalda3,R.string.musculo_2, R.drawable.espaldac,
                "9CtlDaL3d08", R.string.ESP3, R.string.hint_series,
                "3", R.string.hint_repeticiones, "12","W_gym_r19_f13_2");
        this.exercises.add(two);

        Exercise two_one = new Exercise(R.string.Espalda4,R.string.musculo_2, R.drawable.espaldad,
                "ubEIIP0bVx0", R.string.ESP4, R.string.hint_series,
                "3", R.string.hint_repeticiones, "12","W_gym_r19_f13_3");
        this.exercises.add(two_one);

        Exercise three = new Exercise(R.string.Espalda6,R.string.musculo_2, R.drawable.espaldaf,
                "zr1Lg9I-UIc", R.string.ESP6, R.string.hint_series,
                "3", R.string.hint_repeticiones, "12","W_gym_r19_f13_4");
        this.exercises.add(three);

        Exercise four = new Exercise(R.string.Biceps8,R.string.musculo_9, R.drawable.bicepsh,
                "FDH2ozY1OVg", R.string.BIC8, R.string.hint_series,
                "3", R.string.hint_repeticiones, "12","W_gym_r19_f13_5");
        this.exercises.add(four);

        Exercise four_one = new Exercise(R.string.Biceps9,R.string.musculo_9, R.drawable.bicepsi,
                "EWD1fMsfkwo", R.string.BIC9, R.string.hint_series,
                "2", R.string.hint_repeticiones, "12","W_gym_r19_f13_6");
        this.exercises.add(four_one);

        Exercise four_two = new Exercise(R.string.Biceps10,R.string.musculo_9, R.drawable.bicepsj,
                "TbZVAoh3cxk", R.string.BIC10, R.string.hint_series,
                "2", R.string.hint_repeticiones, "12","W_gym_r19_f13_7");
        this.exercises.add(four_two);

        Exercise five = new Exercise(R.string.Abdomen19,R.string.musculo_6, R.drawable.abdomens,
                "btg38sR2Ds0", R.string.ABD19, R.string.hint_series,
                "3", R.string.hint_repeticiones, "15","W_gym_r19_f13_8");
        this.exercises.add(five);

        // Unlike the earlier entries, this one passes R.string.tiempo with "2 Min" where the
        // others pass R.string.hint_repeticiones with a number such as "12".
        Exercise snd = new Exercise(R.string.cardio12,R.string.cardio, R.drawable.cardio12,
                "1J4hRICVjRo", R.string.cardio12Desc, R.string.hint_series,
                "3", R.string.tiempo, "2 Min","W_gym_r19_f13_9");
        this.exercises.add(snd);

    }

    @Override
    public void onItemClick(View view, int position) {

        // Throws IndexOutOfBoundsException for a negative position or one of 9 or more, since
        // exactly nine entries are added.
        Exercise exObject = exercises.get(position);

        int image = exObject.getImagen();
        int titulo = exObject.getTitulo();
        int series = exObject.getSeries();
        String series_auxiliar = exObject.getSeriesAuxiliar();
        int cantidad = exObject.getCantidad();
        String cantidad_auxiliar = exObject.getCantidadAuxiliar();
        String gif = exObject.getGif();
        int texto = exObject.getTexto();
        String editText = exObject.getEditText();

        // The detail screen reads the selected exercise from these preferences
        editor = preferences.edit();
        // Each key is overwritten on every click, so the preferences hold only the most recently
        // tapped exercise.
        editor.putInt("imagen", image);
        editor.putInt("titulo", titulo);
        editor.putInt("series", series);
        editor.putString("series_a", series_auxiliar);
        editor.putInt("cantidad", cantidad);
        editor.putString("cantidad_a", cantidad_auxiliar);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("editText", editText);
        // commit writes synchronously before it returns, so the values are stored before the
        // detail activity starts; its boolean result is ignored.
        editor.commit();

        // Starts without intent extras; the stored preferences carry all the data.
        startActivity(new Intent(getActivity(), DetailActivityRutina.class));
    }
}
