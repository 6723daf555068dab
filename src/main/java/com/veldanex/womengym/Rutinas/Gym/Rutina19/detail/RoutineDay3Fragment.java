/*
 * Shows this routine's day-3 exercises as a one-column RecyclerView, and on a tap saves the chosen
 * exercise's fields in the "spWords" shared preferences and then opens DetailActivityRutina.
 * onCreateView builds the list, wires the adapter, registers this fragment as the adapter's click
 * listener, and fills the list with six fixed Exercise entries. onItemClick reads the tapped entry
 * and depends on preferences, which onCreateView sets before any row exists to tap. The intent
 * carries no extras, so the preferences entries are all this code hands to the detail screen.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina19.adapters.Day3Adapter2;
import com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise;

import java.util.ArrayList;
import java.util.List;

/**
 * Suppresses lint's API-level warnings for the whole class.
 */
@SuppressLint("NewApi")
public class RoutineDay3Fragment extends Fragment implements Day3Adapter2.Day3ClickListener {

    Day3Adapter2 adapter;
    private RecyclerView recyclerView;
    private List<Exercise> exercises;
    /**
     * Opened once in onCreateView and reused by every click.
     */
    private SharedPreferences preferences;
    /**
     * Replaced with a fresh edit() on each click; not used outside onItemClick.
     */
    private SharedPreferences.Editor editor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragmento_rutinas_detalle_fondo, container, false);
        getActivity().setTitle(R.string.dia3);

        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        exercises = new ArrayList<>();
        recyclerView = (RecyclerView) root.findViewById(R.id.recicladort);
        adapter = new Day3Adapter2(getActivity(), exercises);
        recyclerView.setHasFixedSize(true);
        // Row taps come back to this fragment's onItemClick through Day3ClickListener.
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 puts one exercise on each row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));
        recyclerView.setAdapter(adapter);
        // The entries are added after the list is given to the adapter and set on the
        // RecyclerView, and no notify call follows here.
        loadExercises();

        return root;
    }

    private void loadExercises() {
        // Each entry carries its series and repetition counts as strings such as "3" and "15",
        // plus a tag string that onItemClick stores under "editText".
        exercises.add(new Exercise(R.string.Pecho14, R.string.musculo_1, R.drawable.pechon, "OjgcZt8UXCg", R.string.PEC14, R.string.hint_series, "3", R.string.hint_repeticiones, "15", "W_gym_r19_f3_1"));
        exercises.add(new Exercise(R.string.Espalda10, R.string.musculo_2, R.drawable.espaldaj, "kn06yGyMuq4", R.string.ESP10, R.string.hint_series, "3", R.string.hint_repeticiones, "15", "W_gym_r19_f3_2"));
        exercises.add(new Exercise(R.string.Gluteos4, R.string.musculo_5, R.drawable.gluteosd, "-9JVwccxfCw", R.string.GLU4, R.string.hint_series, "3", R.string.hint_repeticiones, "15", "W_gym_r19_f3_3"));
        exercises.add(new Exercise(R.string.Triceps5, R.string.musculo_8, R.drawable.tricepse, "N8bBTv6V4YM", R.string.TRI5, R.string.hint_series, "3", R.string.hint_repeticiones, "15", "W_gym_r19_f3_4"));
        exercises.add(new Exercise(R.string.Abdomen19, R.string.musculo_6, R.drawable.abdomens, "btg38sR2Ds0", R.string.ABD19, R.string.hint_series, "3", R.string.hint_repeticiones, "15", "W_gym_r19_f3_5"));
        // The cardio entry passes R.string.tiempo and "2 Min" where the others pass the
        // repetitions hint and a number, so its count is a duration text.
        exercises.add(new Exercise(R.string.cardio11, R.string.cardio, R.drawable.cardio11, "TU8QYVW0gDU", R.string.cardio11Desc, R.string.hint_series, "3", R.string.tiempo, "2 Min", "W_gym_r19_f3_6"));
    }

    @Override
    public void onItemClick(View view, int position) {
        // Valid positions are 0 to 5; any other value makes ArrayList.get throw
        // IndexOutOfBoundsException. Tapping the sixth row gives position 5, the cardio entry.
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
        // Every click writes the same nine keys, so the stored values describe only the last
        // exercise tapped.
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
        // commit writes synchronously, so the values are saved before startActivity runs.
        editor.commit();
        Intent intent = new Intent (getActivity(), DetailActivityRutina.class);
        startActivity(intent);
    }
}
