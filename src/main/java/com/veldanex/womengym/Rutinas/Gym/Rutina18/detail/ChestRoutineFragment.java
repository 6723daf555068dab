/*
 * Shows a fixed list of ten exercises in a single-column RecyclerView. When one is tapped, it
 * copies that exercise's fields into the private SharedPreferences file "spWords" and opens
 * DetailActivityRutina. onCreateView sets up the view, preferences, list and adapter, then fills
 * the list, and onItemClick depends on the preferences handle and the list built there. The list
 * order is the on-screen order, so a tapped position maps straight to the same index in exercises.
 * Every tap overwrites the same keys, so only the last tapped exercise is kept.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina18.adapter.ChestAdapter;
import com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise;

import java.util.ArrayList;
import java.util.List;

/**
 * Silences lint warnings about calls above the minimum API level anywhere in the class.
 */
@SuppressLint("NewApi")
public class ChestRoutineFragment extends Fragment implements ChestAdapter.OnItemClickListener {

    private RecyclerView recyclerView;
    /**
     * Backing list shared with the adapter and indexed by click position, so its order must match
     * what is on screen.
     */
    private List<Exercise> exercises;
    private SharedPreferences preferences;
    /**
     * Reassigned on every click and holds nothing between clicks.
     */
    private SharedPreferences.Editor editor;
    ChestAdapter adapter;

    /**
     * Appends ten items in display order: four sharing R.string.musculo_1, three sharing
     * musculo_8, then three sharing musculo_6. Each has 3 series of 12 repetitions, passed as
     * strings. The last argument is a distinct tag per item ending in its 1-based place in the
     * list, so position 4 carries the tag ending in _5.
     */
    private void addExercises() {

        Exercise exercise1 = new Exercise(R.string.Pecho1,
                R.string.musculo_1,
                R.drawable.pechoa,
                "4KB8MyCtOR8",
                R.string.PEC1,
                R.string.hint_series,"3",
                R.string.hint_repeticiones,"12","W_gym_r18_f6_1");
        exercises.add(exercise1);
        Exercise exercise2 = new Exercise(R.string.Pecho2,
                R.string.musculo_1,
                R.drawable.pechob,
                "ILYKvE0HMn8",
                R.string.PEC2,
                R.string.hint_series,"3",
                R.string.hint_repeticiones,"12","W_gym_r18_f6_2");
        exercises.add(exercise2);
        Exercise exercise3 = new Exercise(R.string.Pecho4,
                R.string.musculo_1,
                R.drawable.pechod,
                "vpdxVRDcgLE",
                R.string.PEC4,
                R.string.hint_series,"3",
                R.string.hint_repeticiones,"12","W_gym_r18_f6_3");
        exercises.add(exercise3);
        Exercise exercise4 = new Exercise(R.string.Pecho6,
                R.string.musculo_1,
                R.drawable.pechof,
                "0TGP7KUi8XM",
                R.string.PEC6,
                R.string.hint_series,"3",
                R.string.hint_repeticiones,"12","W_gym_r18_f6_4");
        exercises.add(exercise4);

        Exercise exercise5 = new Exercise(R.string.Triceps4,
                R.string.musculo_8,
                R.drawable.tricepsd,
                "-_2oMKmlSko",
                R.string.TRI4,
                R.string.hint_series,"3",
                R.string.hint_repeticiones,"12","W_gym_r18_f6_5");
        exercises.add(exercise5);
        Exercise exercise6 = new Exercise(R.string.Triceps5,
                R.string.musculo_8,
                R.drawable.tricepse,
                "N8bBTv6V4YM",
                R.string.TRI5,
                R.string.hint_series,"3",
                R.string.hint_repeticiones,"12","W_gym_r18_f6_6");
        exercises.add(exercise6);
        Exercise exercise7 = new Exercise(R.string.Triceps6,
                R.string.musculo_8,
                R.drawable.tricepsf,
                "9I5S_xUb9yM",
                R.string.TRI6,
                R.string.hint_series,"3",
                R.string.hint_repeticiones,"12","W_gym_r18_f6_7");
        exercises.add(exercise7);

        Exercise exercise8 = new Exercise(R.string.Abdomen13,
                R.string.musculo_6,
                R.drawable.abdomenm,
                "VNgDHQ1j_0c",
                R.string.ABD13,
                R.string.hint_series,"3",
                R.string.hint_repeticiones,"12","W_gym_r18_f6_8");
        exercises.add(exercise8);
        Exercise exercise9 = new Exercise(R.string.Abdomen14,
                R.string.musculo_6,
                R.drawable.abdomenn,
                "33GNNgV2NX4",
                R.string.ABD14,
                R.string.hint_series,"3",
                R.string.hint_repeticiones,"12","W_gym_r18_f6_9");
        exercises.add(exercise9);
        Exercise exercise10 = new Exercise(R.string.Abdomen15,
                R.string.musculo_6,
                R.drawable.abdomeno,
                "tpsojjG4zpA",
                R.string.ABD15,
                R.string.hint_series,"3",
                R.string.hint_repeticiones,"12","W_gym_r18_f6_10");
        exercises.add(exercise10);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmento_rutinas_detalle_fondo, container, false);
        // Set here, so the title is applied again whenever this view is recreated.
        getActivity().setTitle(R.string.dia1);
        // onItemClick writes into this file, so a click handled before this line runs would hit a
        // null field.
        preferences = this.getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // A new list each time the view is created keeps addExercises from appending a second copy
        // of the items when the view is rebuilt.
        exercises = new ArrayList<>();
        recyclerView = (RecyclerView) view.findViewById(R.id.recicladort);
        // The adapter is given the same list object that addExercises fills further down.
        adapter = new ChestAdapter(getActivity(),exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A grid with a span count of 1 lays the items out in a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);
        // Runs after setAdapter with no notify call, but before the view is returned, so the items
        // are in place before the view is attached and laid out.
        addExercises();

        return view;
    }

    @Override
    public void onItemClick(View view, final int position) {
        Exercise ed = exercises.get(position);
        int img = ed.getImage();
        int title = ed.getTitle();
        int series = ed.getSeriesHint();
        String series_a = ed.getSeriesCount();
        int cantidad = ed.getRepsHint();
        String cantidad_a = ed.getRepsCount();
        String gif = ed.getVideoId();
        int text = ed.getDescription();
        String edit = ed.getTag();

        // Writes all nine fields under fixed keys, replacing the previous tap's values. The video
        // id string goes under "gif" and the tag under "editText".
        editor = preferences.edit();
        editor.putInt("imagen", img);
        editor.putInt("titulo", title);
        editor.putInt("series", series);
        editor.putString("series_a", series_a);
        editor.putInt("cantidad", cantidad);
        editor.putString("cantidad_a", cantidad_a);
        editor.putString("gif", gif);
        editor.putInt("texto", text);
        editor.putString("editText", edit);
        // commit writes synchronously, so the values are stored before the activity below starts.
        // apply would write in the background instead.
        editor.commit();

        // No extras are attached, so the chosen exercise is passed only through the preferences
        // file.
        Intent intent = new Intent(getActivity(), DetailActivityRutina.class);
        startActivity(intent);
    }
}
