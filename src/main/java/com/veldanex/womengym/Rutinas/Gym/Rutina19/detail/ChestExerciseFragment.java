/*
 * Shows a list of ten exercises in a single-column RecyclerView and, when a row is tapped, stores
 * that exercise's fields in the "spWords" shared preferences before opening DetailActivityRutina.
 * onCreateView inflates the layout, sets the activity title, opens the preferences, creates an
 * empty list, wires the adapter, click listener and layout manager, and only then fills the list
 * through addExercises. onItemClick relies on both preferences and exercises having been set by
 * onCreateView. The next screen gets its data only through those preferences, because the Intent
 * carries no extras.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina19.adapter.ChestAdapter;
import com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class ChestExerciseFragment extends Fragment implements ChestAdapter.OnItemClickListener {

    /**
     * Built over the exercises list, with this fragment registered as its click listener.
     */
    ChestAdapter adapter;
    private RecyclerView recyclerView;
    private List<Exercise> exercises;

    /**
     * Opened in onCreateView; onItemClick writes the tapped exercise here under fixed keys.
     */
    private SharedPreferences preferences;
    /**
     * Reassigned from preferences.edit() on every click and used only inside onItemClick.
     */
    private SharedPreferences.Editor editor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragmento_rutinas_detalle_fondo,container,false);

        getActivity().setTitle(R.string.dia1);
        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        exercises = new ArrayList<>();

        // If recicladort is missing from this layout, findViewById returns null and the next call
        // throws a NullPointerException.
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recicladort);

        // Crea un adaptador personalizado para nuestro ArrayList
        adapter = new ChestAdapter(getActivity(), exercises);
        // Tells the RecyclerView that item changes do not alter its own size, so it can skip some
        // layout passes.
        recyclerView.setHasFixedSize(true);

        adapter.setOnItemClickListener(this);

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // A span count of 1 gives one column, so the grid behaves like a plain vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));

        recyclerView.setAdapter(adapter);

        // Runs after setAdapter and appends to the same list object that was given to the adapter;
        // no notify call is made here.
        addExercises();
        return rootView;
    }

    /**
     * Appends ten entries in display order, each with a series count of "3" and reps alternating
     * "15" and "12". Counts are passed as Strings, not ints. Calling it again would append
     * duplicates, because nothing clears the list first.
     */
    private void addExercises() {

        // The local variable is named Exercise, like the class; `new Exercise` still compiles
        // because `new` expects a type name. Each later entry reuses this variable by
        // reassignment.
        Exercise Exercise = new Exercise(R.string.Pecho1, R.string.musculo_1, R.drawable.pechoa, "4KB8MyCtOR8",
                R.string.PEC1, R.string.hint_series, "3", R.string.hint_repeticiones,"15","W_gym_r19_f6_1");
        exercises.add(Exercise);

        Exercise = new Exercise(R.string.Pecho2, R.string.musculo_1, R.drawable.pechob, "ILYKvE0HMn8",
                R.string.PEC2, R.string.hint_series, "3", R.string.hint_repeticiones,"12","W_gym_r19_f6_2");
        exercises.add(Exercise);

        Exercise = new Exercise(R.string.Pecho4, R.string.musculo_1, R.drawable.pechod, "vpdxVRDcgLE",
                R.string.PEC4, R.string.hint_series, "3", R.string.hint_repeticiones,"15","W_gym_r19_f6_3");
        exercises.add(Exercise);

        Exercise = new Exercise(R.string.Pecho6, R.string.musculo_1, R.drawable.pechof, "0TGP7KUi8XM",
                R.string.PEC6, R.string.hint_series, "3", R.string.hint_repeticiones,"12","W_gym_r19_f6_4");
        exercises.add(Exercise);

        Exercise = new Exercise(R.string.Triceps4, R.string.musculo_8, R.drawable.tricepsd, "-_2oMKmlSko",
                R.string.TRI4, R.string.hint_series, "3", R.string.hint_repeticiones,"15","W_gym_r19_f6_5");
        exercises.add(Exercise);

        Exercise = new Exercise(R.string.Triceps5, R.string.musculo_8, R.drawable.tricepse, "N8bBTv6V4YM",
                R.string.TRI5, R.string.hint_series, "3", R.string.hint_repeticiones,"12","W_gym_r19_f6_6");
        exercises.add(Exercise);

        Exercise = new Exercise(R.string.Triceps6, R.string.musculo_8, R.drawable.tricepsf, "9I5S_xUb9yM",
                R.string.TRI6, R.string.hint_series, "3", R.string.hint_repeticiones,"15","W_gym_r19_f6_7");
        exercises.add(Exercise);

        Exercise = new Exercise(R.string.Abdomen13, R.string.musculo_6, R.drawable.abdomenm, "VNgDHQ1j_0c",
                R.string.ABD13, R.string.hint_series, "3", R.string.hint_repeticiones,"12","W_gym_r19_f6_8");
        exercises.add(Exercise);

        Exercise = new Exercise(R.string.Abdomen14, R.string.musculo_6, R.drawable.abdomenn, "33GNNgV2NX4",
                R.string.ABD14, R.string.hint_series, "3", R.string.hint_repeticiones,"15","W_gym_r19_f6_9");
        exercises.add(Exercise);

        Exercise = new Exercise(R.string.Abdomen15, R.string.musculo_6, R.drawable.abdomeno, "tpsojjG4zpA",
                R.string.ABD15, R.string.hint_series, "3", R.string.hint_repeticiones,"12","W_gym_r19_f6_10");
        exercises.add(Exercise);

    }

    @Override
    public void onItemClick(View v, int position) {
        // Position is used directly as an index into exercises, so a value outside 0..9 throws
        // IndexOutOfBoundsException.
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

        editor = preferences.edit();

        // Int fields and String fields go under separate keys, so a reader must call getInt or
        // getString to match, or it gets a ClassCastException.
        editor.putInt("imagen",Image);
        editor.putInt("titulo",Title);
        editor.putInt("series",SeriesHint);
        editor.putString("series_a",SeriesCount);
        editor.putInt("cantidad",RepsHint);
        editor.putString("cantidad_a",repsCount);
        // The "gif" key holds the video ID string, not an image.
        editor.putString("gif",videoID);
        editor.putInt("texto",Text);
        editor.putString("editText",Tag);
        // commit writes synchronously before the activity starts; its boolean result is ignored.
        editor.commit();
        Intent i = new Intent(getActivity(), DetailActivityRutina.class);
        startActivity(i);
    }
}
