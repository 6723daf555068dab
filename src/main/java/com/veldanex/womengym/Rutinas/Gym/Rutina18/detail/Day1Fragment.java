/*
 * Shows the first day's ten fixed exercises as a one-column RecyclerView and passes the tapped one
 * to a detail screen. onCreateView opens the "spWords" preferences file, creates an empty list,
 * wires the adapter with this fragment as click listener, and only then fills the list.
 * onItemClick reads the entry at the tapped position, writes its fields under fixed keys and
 * starts DetailActivityRutina, so the hand-off goes through shared storage rather than Intent
 * extras.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina18.adapter.Day1Adapter;
import com.veldanex.womengym.Rutinas.Gym.Rutina18.adapter.Day1Adapter.Day1ItemClickListener;
import com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment registers itself as the adapter's click listener, so onItemClick below runs on taps
 * on list rows.
 */
@SuppressLint("NewApi")
public class Day1Fragment extends Fragment implements Day1ItemClickListener {

    private RecyclerView recycler;
    Day1Adapter adapter;
    /**
     * Passed to the adapter's constructor and indexed by onItemClick; a new ArrayList is made on
     * every onCreateView, so recreating the view does not append a second set of ten entries.
     */
    private List<Exercise> exercises;
    /**
     * Assigned only in onCreateView; onItemClick depends on that, which holds because clicks come
     * from rows of the view created there.
     */
    private SharedPreferences preferences;
    /**
     * A fresh editor is taken from preferences on each click.
     */
    private SharedPreferences.Editor editor;

    /**
     * Appends ten hard-coded exercises in display order, so list indexes 0 to 9 match the
     * positions onItemClick receives. Calling it twice on the same list would duplicate entries,
     * which is why it runs once, right after the list is created.
     */
    private void populateExercises() {
        // Entries 1 to 4 pass R.string.musculo_1, entries 5 to 7 R.string.musculo_8 and entries 8
        // to 10 R.string.musculo_6; each passes "3" and "12" with the series and repetition hints,
        // and a last tag ending in its position, 1 to 10.
        Exercise exercise1 = new Exercise(R.string.Pecho1,
                R.string.musculo_1,
                R.drawable.pechoa,
                "4KB8MyCtOR8",
                R.string.PEC1,
                R.string.hint_series,
                "3",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r18_f11_1");
        exercises.add(exercise1);
        Exercise exercise2 = new Exercise(R.string.Pecho2,
                R.string.musculo_1,
                R.drawable.pechob,
                "ILYKvE0HMn8",
                R.string.PEC2,
                R.string.hint_series,
                "3",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r18_f11_2");
        exercises.add(exercise2);
        Exercise exercise3 = new Exercise(R.string.Pecho4,
                R.string.musculo_1,
                R.drawable.pechod,
                "vpdxVRDcgLE",
                R.string.PEC4,
                R.string.hint_series,
                "3",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r18_f11_3");
        exercises.add(exercise3);
        Exercise exercise4 = new Exercise(R.string.Pecho6,
                R.string.musculo_1,
                R.drawable.pechof,
                "0TGP7KUi8XM",
                R.string.PEC6,
                R.string.hint_series,
                "3",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r18_f11_4");
        exercises.add(exercise4);
        Exercise exercise5 = new Exercise(R.string.Triceps4,
                R.string.musculo_8,
                R.drawable.tricepsd,
                "-_2oMKmlSko",
                R.string.TRI4,
                R.string.hint_series,
                "3",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r18_f11_5");
        exercises.add(exercise5);
        Exercise exercise6 = new Exercise(R.string.Triceps5,
                R.string.musculo_8,
                R.drawable.tricepse,
                "N8bBTv6V4YM",
                R.string.TRI5,
                R.string.hint_series,
                "3",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r18_f11_6");
        exercises.add(exercise6);
        Exercise exercise7 = new Exercise(R.string.Triceps6,
                R.string.musculo_8,
                R.drawable.tricepsf,
                "9I5S_xUb9yM",
                R.string.TRI6,
                R.string.hint_series,
                "3",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r18_f11_7");
        exercises.add(exercise7);
        Exercise exercise8 = new Exercise(R.string.Abdomen13,
                R.string.musculo_6,
                R.drawable.abdomenm,
                "VNgDHQ1j_0c",
                R.string.ABD13,
                R.string.hint_series,
                "3",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r18_f11_8");
        exercises.add(exercise8);
        Exercise exercise9 = new Exercise(R.string.Abdomen14,
                R.string.musculo_6,
                R.drawable.abdomenn,
                "33GNNgV2NX4",
                R.string.ABD14,
                R.string.hint_series,
                "3",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r18_f11_9");
        exercises.add(exercise9);
        Exercise exercise10 = new Exercise(R.string.Abdomen15,
                R.string.musculo_6,
                R.drawable.abdomeno,
                "tpsojjG4zpA",
                R.string.ABD15,
                R.string.hint_series,
                "3",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r18_f11_10");
        exercises.add(exercise10);
    }

    /**
     * The preferences handle and the list must exist before any row can be clicked, so both are
     * set up before the view is returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate la vista del fragmento actual
        View rootView = inflater.inflate(
                R.layout.fragmento_rutinas_detalle_fondo, container, false);
        getActivity().setTitle(R.string.dia1);
        // Obtenemos el shared preferences
        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        //------------------------------recycler------------------------------------------
        exercises = new ArrayList<>();
        // The inflated layout must contain R.id.recicladort; otherwise findViewById returns null
        // and the calls below throw.
        recycler = (RecyclerView) rootView.findViewById(R.id.recicladort);
        adapter = new Day1Adapter(getActivity(), exercises);
        recycler.setHasFixedSize(true);
        adapter.setItemClickListener(this);
        recycler.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the rows out as a single vertical column.
        recycler.setLayoutManager(new GridLayoutManager(getContext(),1));
        recycler.setAdapter(adapter);

        // Fill the list with the day's exercises
        populateExercises();

        return rootView;
    }

    /**
     * Precondition: position must be 0 to 9; exercises.get throws IndexOutOfBoundsException
     * otherwise. The view argument is not used.
     */
    @Override
    public void onItemClick(View view, int position) {
        Exercise exercise = exercises.get(position);
        int imagen = exercise.getImage();
        int titulo = exercise.getTitle();
        int hintSerie = exercise.getSeriesHint();
        String editar1 = exercise.getSeriesCount();
        int hintcantidad = exercise.getRepsHint();
        String editar2 = exercise.getRepsCount();
        String gi = exercise.getVideoId();
        int texto1 = exercise.getDescription();
        String edittext = exercise.getTag();

        // Each click writes the same nine keys, overwriting values from an earlier click;
        // Day2Fragment writes the same keys to the same file.
        editor = preferences.edit();

        editor.putInt("imagen", imagen);
        editor.putInt("titulo", titulo);
        editor.putInt("series", hintSerie);
        // The counts are stored with putString, while title, image, hints and description go in as
        // int resource ids with putInt.
        editor.putString("series_a", editar1);
        editor.putInt("cantidad", hintcantidad);
        editor.putString("cantidad_a", editar2);
        editor.putString("gif",gi);
        editor.putInt("texto",texto1);
        editor.putString("editText",edittext);

        // commit writes synchronously, so the values are stored before the detail activity is
        // started.
        editor.commit();

        // The Intent carries no extras; the chosen exercise reaches the detail screen only through
        // the preferences written above.
        Intent intent = new Intent(getActivity(), DetailActivityRutina.class);
        startActivity(intent);
    }
}
