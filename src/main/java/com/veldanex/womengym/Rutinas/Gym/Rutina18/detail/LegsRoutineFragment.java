/*
 * Shows a fixed list of eight exercises in a single-column RecyclerView and hands the tapped one
 * to DetailActivityRutina through the private SharedPreferences file "spWords". onCreateView must
 * run first: it opens the preferences, builds a fresh list, attaches the adapter to that list and
 * then fills it, and onItemClick reads both. Because the list order is the screen order, a click
 * position is used directly as the list index. The keys written are the same ones the chest
 * fragment uses, so both overwrite the same stored exercise.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina18.adapter.LegsAdapter;
import com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise;

import java.util.ArrayList;
import java.util.List;

/**
 * Suppresses lint's newer-API warnings for the whole class.
 */
@SuppressLint("NewApi")
public class LegsRoutineFragment extends Fragment implements LegsAdapter.OnItemClickListener {

    private RecyclerView recyclerView;
    /**
     * Created anew in each onCreateView and indexed by click position.
     */
    private List<Exercise> exercises;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    LegsAdapter adapter;

    /**
     * Adds eight items in display order: two sharing musculo_3, three sharing musculo_4 and three
     * sharing musculo_6. All use 3 series; the first four use 12 repetitions and the last four use
     * 20. Each tag ends in the item's 1-based place, so position 7 carries the tag ending in _8.
     */
    private void addExercises() {

        Exercise exercise1 = new Exercise(R.string.Piernas1,
                R.string.musculo_3,
                R.drawable.piernasa,
                "QfOGNCHPf2Y",
                R.string.PIE1,
                R.string.hint_series,"3",
                R.string.hint_repeticiones,"12","W_gym_r18_f5_1");
        exercises.add(exercise1);
        Exercise exercise2 = new Exercise(R.string.Piernas2,
                R.string.musculo_3,
                R.drawable.piernasb,
                "oPhKYfuarsw",
                R.string.PIE2,
                R.string.hint_series,"3",
                R.string.hint_repeticiones,"12","W_gym_r18_f5_2");
        exercises.add(exercise2);
        Exercise exercise3 = new Exercise(R.string.Piernas18,
                R.string.musculo_4,
                R.drawable.piernasr,
                "Itb3gzXglQI",
                R.string.PIE18,
                R.string.hint_series,"3",
                R.string.hint_repeticiones,"12","W_gym_r18_f5_3");
        exercises.add(exercise3);
        Exercise exercise4 = new Exercise(R.string.Piernas5,
                R.string.musculo_4,
                R.drawable.piernase,
                "SsAT28d_1zo",
                R.string.PIE5,
                R.string.hint_series,"3",
                R.string.hint_repeticiones,"12","W_gym_r18_f5_4");
        exercises.add(exercise4);
        Exercise exercise5 = new Exercise(R.string.Piernas19,
                R.string.musculo_4,
                R.drawable.piernass,
                "LO7tA9etujY",
                R.string.PIE19,
                R.string.hint_series,"3",
                R.string.hint_repeticiones,"20","W_gym_r18_f5_5");
        exercises.add(exercise5);

        // Uses the same resources and video id string as the ninth chest item, but with 20
        // repetitions and its own tag.
        Exercise exercise6 = new Exercise(R.string.Abdomen14,
                R.string.musculo_6,
                R.drawable.abdomenn,
                "33GNNgV2NX4",
                R.string.ABD14,
                R.string.hint_series,"3",
                R.string.hint_repeticiones,"20","W_gym_r18_f5_6");
        exercises.add(exercise6);
        Exercise exercise7 = new Exercise(R.string.Abdomen15,
                R.string.musculo_6,
                R.drawable.abdomeno,
                "tpsojjG4zpA",
                R.string.ABD15,
                R.string.hint_series,"3",
                R.string.hint_repeticiones,"20","W_gym_r18_f5_7");
        exercises.add(exercise7);
        Exercise exercise8 = new Exercise(R.string.Abdomen19,
                R.string.musculo_6,
                R.drawable.abdomens,
                "btg38sR2Ds0",
                R.string.ABD19,
                R.string.hint_series,"3",
                R.string.hint_repeticiones,"20","W_gym_r18_f5_8");
        exercises.add(exercise8);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmento_rutinas_detalle_fondo, container, false);
        getActivity().setTitle(R.string.dia5);
        preferences = this.getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // A fresh list stops the items from being added twice when the view is recreated.
        exercises = new ArrayList<>();
        recyclerView = (RecyclerView) view.findViewById(R.id.recicladort);
        // The adapter receives this list before it holds any items.
        adapter = new LegsAdapter(getActivity(),exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);
        // Fills the list after the adapter is set and before the view is returned.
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

        // Each put replaces the previous tap's value. commit blocks until the write finishes, so
        // the data is stored before the activity starts.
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
        editor.commit();

        // The exercise travels only through the preferences file; the intent carries no extras.
        Intent intent = new Intent(getActivity(), DetailActivityRutina.class);
        startActivity(intent);
    }

}
