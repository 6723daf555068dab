/*
 * Shows a list of eight exercises in one column and hands the tapped one to DetailActivityRutina
 * through the "spWords" shared preferences. onCreateView sets up the title, the preferences, an
 * empty list, and the adapter with this fragment as its click listener, then fills the list with
 * addExercises. onItemClick reads the list by position, writes the fields with a fresh editor,
 * commits, and starts the activity. Both preferences and exercises are null until onCreateView has
 * run.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina19.adapter.LegsAdapter;
import com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class LegsExerciseFragment extends Fragment implements LegsAdapter.OnItemClickListener {

    /**
     * Adapter over exercises; clicks on its rows come back to onItemClick.
     */
    LegsAdapter adapter;
    private RecyclerView recyclerView;
    private List<Exercise> exercises;

    /**
     * Same "spWords" file and keys as the other day fragments, so each tap overwrites the previous
     * selection.
     */
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragmento_rutinas_detalle_fondo,container,false);

        // The title comes from the dia5 resource.
        getActivity().setTitle(R.string.dia5);
        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        exercises = new ArrayList<>();

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recicladort);

        // Crea un adaptador personalizado para nuestro ArrayList
        adapter = new LegsAdapter(getActivity(), exercises);
        // The container's size does not depend on its contents, which lets RecyclerView avoid some
        // relayouts.
        recyclerView.setHasFixedSize(true);

        adapter.setOnItemClickListener(this);

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));

        recyclerView.setAdapter(adapter);

        // Entries are added after the adapter is attached, into the list instance the adapter was
        // built with.
        addExercises();
        return rootView;
    }

    /**
     * Appends eight entries, all with "3" series; the first four use "15" reps and the last four
     * use "20". The list is never cleared, so repeated calls would duplicate rows.
     */
    private void addExercises() {

        // Reusing one variable named like the class is legal; the `new Exercise` expressions still
        // resolve to the type.
        Exercise Exercise = new Exercise(R.string.Piernas1, R.string.musculo_3, R.drawable.piernasa, "QfOGNCHPf2Y",
                R.string.PIE1, R.string.hint_series, "3", R.string.hint_repeticiones,"15","W_gym_r19_f5_1");
        exercises.add(Exercise);

        Exercise = new Exercise(R.string.Piernas2, R.string.musculo_3, R.drawable.piernasb, "oPhKYfuarsw",
                R.string.PIE2, R.string.hint_series, "3", R.string.hint_repeticiones,"15","W_gym_r19_f5_2");
        exercises.add(Exercise);

        Exercise = new Exercise(R.string.Piernas18, R.string.musculo_4, R.drawable.piernasr, "Itb3gzXglQI",
                R.string.PIE18, R.string.hint_series, "3", R.string.hint_repeticiones,"15","W_gym_r19_f5_3");
        exercises.add(Exercise);

        Exercise = new Exercise(R.string.Piernas5, R.string.musculo_4, R.drawable.piernase, "SsAT28d_1zo",
                R.string.PIE5, R.string.hint_series, "3", R.string.hint_repeticiones,"15","W_gym_r19_f5_4");
        exercises.add(Exercise);

        Exercise = new Exercise(R.string.Piernas19, R.string.musculo_4, R.drawable.piernass, "LO7tA9etujY",
                R.string.PIE19, R.string.hint_series, "3", R.string.hint_repeticiones,"20","W_gym_r19_f5_5");
        exercises.add(Exercise);

        Exercise = new Exercise(R.string.Abdomen14, R.string.musculo_6, R.drawable.abdomenn, "33GNNgV2NX4",
                R.string.ABD14, R.string.hint_series, "3", R.string.hint_repeticiones,"20","W_gym_r19_f5_6");
        exercises.add(Exercise);

        Exercise = new Exercise(R.string.Abdomen15, R.string.musculo_6, R.drawable.abdomeno, "tpsojjG4zpA",
                R.string.ABD15, R.string.hint_series, "3", R.string.hint_repeticiones,"20","W_gym_r19_f5_7");
        exercises.add(Exercise);

        Exercise = new Exercise(R.string.Abdomen19, R.string.musculo_6, R.drawable.abdomens, "btg38sR2Ds0",
                R.string.ABD19, R.string.hint_series, "3", R.string.hint_repeticiones,"20","W_gym_r19_f5_8");
        exercises.add(Exercise);

    }

    @Override
    public void onItemClick(View v, int position) {
        // Position must lie in 0..7, or get throws IndexOutOfBoundsException.
        Exercise exercise = exercises.get(position);
        int Image = exercise.getImage();
        int Title = exercise.getTitle();
        int SeriesHint = exercise.getSeriesHint();
        String SeriesCount = exercise.getSeriesCount();
        int RepsHint = exercise.getRepsHint();
        String repsCount = exercise.getRepsCount();
        String videoID = exercise.getVideoId();
        int Text = exercise.getDescription();
        String Tag = exercise.getTag();

        // A new editor is taken on each tap rather than kept from an earlier one.
        editor = preferences.edit();

        editor.putInt("imagen",Image);
        editor.putInt("titulo",Title);
        editor.putInt("series",SeriesHint);
        editor.putString("series_a",SeriesCount);
        editor.putInt("cantidad",RepsHint);
        editor.putString("cantidad_a",repsCount);
        // Video ID stored under the "gif" key.
        editor.putString("gif",videoID);
        editor.putInt("texto",Text);
        // The per-exercise tag is stored under "editText".
        editor.putString("editText",Tag);
        // Synchronous commit, so the values are persisted before startActivity launches the detail
        // screen.
        editor.commit();
        Intent i = new Intent(getActivity(), DetailActivityRutina.class);
        startActivity(i);
    }
}
