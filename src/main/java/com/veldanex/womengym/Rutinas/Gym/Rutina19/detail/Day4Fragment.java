/*
 * Lists the nine Exercise entries of another fixed workout day in a one-column RecyclerView, and
 * hands the tapped one to a shared detail screen. onCreateView sets the activity title, opens the
 * "spWords" preferences, connects the list, the adapter and this fragment as click listener, and
 * fills the list after the adapter is attached. onItemClick writes the selected entry's fields to
 * the same preference keys that Day3Fragment uses and then starts DetailActivityRutina. As a
 * result, whichever fragment handled the last tap decides what the detail screen receives.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina19.adapters.Day4Adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Suppresses lint's NewApi warnings for every member of the class.
 */
@SuppressLint("NewApi")
public class Day4Fragment extends Fragment implements Day4Adapter.Day4ClickListener {

    /**
     * Shared by the adapter and onItemClick; a click position is looked up in this list.
     */
    private List<Exercise> exercises;
    private RecyclerView recyclerView;
    Day4Adapter adapter;
    /**
     * Only set in onCreateView, which must therefore run before any click.
     */
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmento_rutinas_detalle_fondo, container, false);
        // Changes the host activity's title each time this view is created.
        getActivity().setTitle(R.string.dia4);

        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // Recreated with each view, so entries are not duplicated when the view is rebuilt.
        exercises = new ArrayList<Exercise>();
        recyclerView = (RecyclerView) view.findViewById(R.id.recicladort);
        adapter = new Day4Adapter(getActivity(),exercises);
        // Fixed size lets the RecyclerView skip a full relayout when adapter contents change.
        recyclerView.setHasFixedSize(true);
        adapter.setClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // One span turns the grid into a plain vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        addExercises();

        return view;
    }

    /**
     * Entries are appended in the order that positions index them; the string arguments pass
     * through to Exercise unchanged.
     */
    private void addExercises() {

        Exercise zero = new Exercise(R.string.Pecho10,R.string.musculo_1, R.drawable.pechoj,
                "sRgskCgD-io", R.string.PEC10, R.string.hint_series,
                "3", R.string.hint_repeticiones, "15","W_gym_r19_f14_1");
        this.exercises.add(zero);

        Exercise one = new Exercise(R.string.Pecho11,R.string.musculo_1, R.drawable.pechok,
                "VNJ8u4Yh3ME", R.string.PEC11, R.string.hint_series,
                "3", R.string.hint_repeticiones, "12","W_gym_r19_f14_2");
        this.exercises.add(one);

        Exercise one_one = new Exercise(R.string.Pecho12,R.string.musculo_1, R.drawable.pechol,
                "65On1gqUdNE", R.string.PEC12, R.string.hint_series,
                "3", R.string.hint_repeticiones, "15","W_gym_r19_f14_3");
        this.exercises.add(one_one);


        Exercise two = new Exercise(R.string.Triceps8,R.string.musculo_8, R.drawable.tricepsh,
                "tBLJsw5rcMI", R.string.TRI8, R.string.hint_series,
                "3", R.string.hint_repeticiones, "12","W_gym_r19_f14_4");
        this.exercises.add(two);

        Exercise two_one = new Exercise(R.string.Triceps9,R.string.musculo_8, R.drawable.tricepsi,
                "rGaDRXCsyT4", R.string.TRI9, R.string.hint_series,
                "3", R.string.hint_repeticiones, "15","W_gym_r19_f14_5");
        this.exercises.add(two_one);

        Exercise three = new Exercise(R.string.Hombros4,R.string.musculo_7, R.drawable.hombrosd,
                "nH9gmSDoRRY", R.string.HOM4, R.string.hint_series,
                "3", R.string.hint_repeticiones, "12","W_gym_r19_f14_6");
        this.exercises.add(three);

        Exercise three_one = new Exercise(R.string.Hombros5,R.string.musculo_7, R.drawable.hombrose,
                "kio-Tv0fS14", R.string.HOM5, R.string.hint_series,
                "3", R.string.hint_repeticiones, "15","W_gym_r19_f14_7");
        this.exercises.add(three_one);

        Exercise four = new Exercise(R.string.Hombros6,R.string.musculo_7, R.drawable.hombrosf,
                "Pgxm5Y2eSxQ", R.string.HOM6, R.string.hint_series,
                "3", R.string.hint_repeticiones, "12","W_gym_r19_f14_8");
        this.exercises.add(four);

        // The closing entry uses R.string.tiempo with "2 Min" in the slot where the others use
        // R.string.hint_repeticiones with a number.
        Exercise snd = new Exercise(R.string.cardio3,R.string.cardio, R.drawable.cardio3,
                "_g05NZ3rro8", R.string.cardio3Desc, R.string.hint_series,
                "3", R.string.tiempo, "2 Min","W_gym_r19_f14_9");
        this.exercises.add(snd);

    }

    @Override
    public void onItemClick(View view, int position) {

        // Valid positions are 0 through 8; anything else throws IndexOutOfBoundsException.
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
        // Same keys as the other day fragments, so each tap replaces the previous selection.
        editor.putInt("imagen", image);
        editor.putInt("titulo", titulo);
        editor.putInt("series", series);
        editor.putString("series_a", series_auxiliar);
        editor.putInt("cantidad", cantidad);
        editor.putString("cantidad_a", cantidad_auxiliar);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("editText", editText);
        // Synchronous commit ensures the data is written before the detail activity is launched; a
        // failed write goes unnoticed because the result is discarded.
        editor.commit();

        // No extras are attached; the detail screen depends entirely on the preferences just
        // written.
        startActivity(new Intent(getActivity(), DetailActivityRutina.class));
    }
}
