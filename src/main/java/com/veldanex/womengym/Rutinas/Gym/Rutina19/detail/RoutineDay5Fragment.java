/*
 * Presents this routine's day-5 exercises, mostly legs and abdomen, in a one-column RecyclerView,
 * and on a tap stores the chosen exercise in the "spWords" shared preferences and starts
 * DetailActivityRutina. onCreateView prepares the view, adapter and listener, then loadExercises
 * appends eight fixed Exercise entries. onItemClick maps a row position back to its entry, copies
 * nine of its fields into preferences, commits them, and launches the activity. Because the intent
 * holds no extras, the preferences written here are the only data this code passes on.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina19.adapters.Day5Adapter2;
import com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise;

import java.util.ArrayList;
import java.util.List;

/**
 * Suppresses lint's API-level warnings across this class.
 */
@SuppressLint("NewApi")
public class RoutineDay5Fragment extends Fragment implements Day5Adapter2.Day5ClickListener {

    Day5Adapter2 adapter;
    private RecyclerView recyclerView;
    private List<Exercise> exercises;
    /**
     * Obtained in onCreateView, so a click can only use it once the view has been created.
     */
    private SharedPreferences preferences;
    /**
     * Recreated from preferences.edit() for each click.
     */
    private SharedPreferences.Editor editor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragmento_rutinas_detalle_fondo, container, false);
        getActivity().setTitle(R.string.dia5);

        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        exercises = new ArrayList<>();
        recyclerView = (RecyclerView) root.findViewById(R.id.recicladort);
        adapter = new Day5Adapter2(getActivity(), exercises);
        recyclerView.setHasFixedSize(true);
        // This fragment receives row taps as the adapter's Day5ClickListener.
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 means a single exercise per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));
        recyclerView.setAdapter(adapter);
        // Entries are appended after the adapter is attached; nothing here notifies it of the
        // additions.
        loadExercises();

        return root;
    }

    private void loadExercises() {
        // The first four entries pass "15" as the repetitions count and the last four pass "20";
        // every tag string here contains "f20".
        exercises.add(new Exercise(R.string.Piernas1, R.string.musculo_3, R.drawable.piernasa, "QfOGNCHPf2Y", R.string.PIE1, R.string.hint_series, "3", R.string.hint_repeticiones, "15", "W_gym_r19_f20_1"));
        exercises.add(new Exercise(R.string.Piernas2, R.string.musculo_3, R.drawable.piernasb, "oPhKYfuarsw", R.string.PIE2, R.string.hint_series, "3", R.string.hint_repeticiones, "15", "W_gym_r19_f20_2"));
        exercises.add(new Exercise(R.string.Piernas18, R.string.musculo_4, R.drawable.piernasr, "Itb3gzXglQI", R.string.PIE18, R.string.hint_series, "3", R.string.hint_repeticiones, "15", "W_gym_r19_f20_3"));
        exercises.add(new Exercise(R.string.Piernas5, R.string.musculo_4, R.drawable.piernase, "SsAT28d_1zo", R.string.PIE5, R.string.hint_series, "3", R.string.hint_repeticiones, "15", "W_gym_r19_f20_4"));
        exercises.add(new Exercise(R.string.Piernas19, R.string.musculo_4, R.drawable.piernass, "LO7tA9etujY", R.string.PIE19, R.string.hint_series, "3", R.string.hint_repeticiones, "20", "W_gym_r19_f20_5"));
        exercises.add(new Exercise(R.string.Abdomen14, R.string.musculo_6, R.drawable.abdomenn, "33GNNgV2NX4", R.string.ABD14, R.string.hint_series, "3", R.string.hint_repeticiones, "20", "W_gym_r19_f20_6"));
        exercises.add(new Exercise(R.string.Abdomen15, R.string.musculo_6, R.drawable.abdomeno, "tpsojjG4zpA", R.string.ABD15, R.string.hint_series, "3", R.string.hint_repeticiones, "20", "W_gym_r19_f20_7"));
        // This entry uses the same title, image, video id and description as the day-3 abdomen
        // entry, but with "20" repetitions and its own tag.
        exercises.add(new Exercise(R.string.Abdomen19, R.string.musculo_6, R.drawable.abdomens, "btg38sR2Ds0", R.string.ABD19, R.string.hint_series, "3", R.string.hint_repeticiones, "20", "W_gym_r19_f20_8"));
    }

    @Override
    public void onItemClick(View view, int position) {
        // For eight entries, positions 0 to 7 are valid; a value outside that range throws
        // IndexOutOfBoundsException. Tapping the last row gives position 7, the final abdomen
        // entry.
        Exercise exercise = exercises.get(position);
        int image = exercise.getImage();
        int title = exercise.getTitle();
        int seriesea = exercise.getSeriesHint();
        String seriesa = exercise.getSeriesCount();
        int cantidadea = exercise.getRepsHint();
        String cantidada = exercise.getRepsCount();
        String url = exercise.getVideoId();
        int text = exercise.getDescription();
        String fa = exercise.getTag();
        // Each tap overwrites the same keys, so any earlier selection is replaced.
        editor = preferences.edit();
        editor.putInt("imagen", image);
        editor.putInt("titulo", title);
        editor.putInt("series", seriesea);
        editor.putString("series_a", seriesa);
        editor.putInt("cantidad", cantidadea);
        editor.putString("cantidad_a", cantidada);
        editor.putString("gif", url);
        editor.putInt("texto", text);
        editor.putString("editText", fa);
        // commit returns only after the synchronous write, so the values are stored before the new
        // activity is requested.
        editor.commit();
        // Nothing is put in the intent; the destination is the only information it carries.
        Intent intent = new Intent (getActivity(), DetailActivityRutina.class);
        startActivity(intent);
    }
}
