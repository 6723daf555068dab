/*
 * Lists the six fixed exercises of day 3 of routine 19 in one column and, when a row is tapped,
 * copies that entry's fields into the "spWords" preferences file and starts DetailActivityRutina.
 * onCreateView sets the activity title, creates the list and adapter, registers this fragment as
 * the adapter's click listener, and fills the list last. Every tap rewrites the same keys, which
 * this routine's other day fragments also use, so the stored values always describe the most
 * recent tap in any of them.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina19.adapters.Rutina19Day3Adapter;
import com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class Rutina19Day3Fragment extends Fragment implements Rutina19Day3Adapter.OnItemClickListener{

    /**
     * Wraps the exercises list; each tap is reported back to onItemClick with its position.
     */
    com.veldanex.womengym.Rutinas.Gym.Rutina19.adapters.Rutina19Day3Adapter adapter;
    private RecyclerView recyclerView;
    private List<Exercise> exercises;
    /**
     * Private "spWords" preferences, shared by key with the other day fragments of this routine.
     */
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here; the fragment manager places the returned view into container.
        View v = inflater.inflate(R.layout.fragmento_rutinas_detalle_fondo, container, false);
        getActivity().setTitle(R.string.dia3);
        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // Replaced on each onCreateView, so a recreated view shows six rows, not twelve.
        exercises = new ArrayList<>();
        recyclerView = (RecyclerView)v.findViewById(R.id.recicladort);
        adapter = new com.veldanex.womengym.Rutinas.Gym.Rutina19.adapters.Rutina19Day3Adapter(getActivity(),exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Span count 1: one entry per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));
        recyclerView.setAdapter(adapter);
        loadExercises();
        return v;
    }

    /**
     * Adds entries in the order they are shown, so row 0 is Pecho14 and row 5 is cardio11. The
     * first five pair "3" with the series hint and "15" with the repetitions hint; the cardio
     * entry pairs "3" with the series hint and "3 Min" with the time label. The tags are distinct
     * and end _1 to _6.
     */
    private void loadExercises() {
        Exercise pecho14 = new Exercise(R.string.Pecho14, R.string.musculo_1, R.drawable.pechon,"OjgcZt8UXCg", R.string.PEC14, R.string.hint_series, "3", R.string.hint_repeticiones, "15","W_gym_r19_f18_1");
        exercises.add(pecho14);

        Exercise espalda10 = new Exercise(R.string.Espalda10, R.string.musculo_2, R.drawable.espaldaj,"kn06yGyMuq4", R.string.ESP10, R.string.hint_series, "3", R.string.hint_repeticiones, "15","W_gym_r19_f18_2");
        exercises.add(espalda10);

        Exercise gluteos4 = new Exercise(R.string.Gluteos4, R.string.musculo_5, R.drawable.gluteosd,"-9JVwccxfCw", R.string.GLU4, R.string.hint_series, "3", R.string.hint_repeticiones, "15","W_gym_r19_f18_3");
        exercises.add(gluteos4);

        Exercise triceps5 = new Exercise(R.string.Triceps5, R.string.musculo_8, R.drawable.tricepse,"N8bBTv6V4YM", R.string.TRI5, R.string.hint_series, "3", R.string.hint_repeticiones, "15","W_gym_r19_f18_4");
        exercises.add(triceps5);

        Exercise abdomen19 = new Exercise(R.string.Abdomen19, R.string.musculo_6, R.drawable.abdomens,"btg38sR2Ds0", R.string.ABD19, R.string.hint_series, "3", R.string.hint_repeticiones, "15","W_gym_r19_f18_5");
        exercises.add(abdomen19);

        Exercise cardio11 = new Exercise(R.string.cardio11, R.string.cardio, R.drawable.cardio11,"TU8QYVW0gDU", R.string.cardio11Desc, R.string.hint_series, "3", R.string.tiempo, "3 Min","W_gym_r19_f18_6");
        exercises.add(cardio11);
    }

    // Stores the selected exercise for DetailActivityRutina and opens it
    @Override
    public void onItemClick(View view, int position) {
        // Valid positions are 0 to 5; any other index throws IndexOutOfBoundsException.
        Exercise exercise = exercises.get(position);
        int image = exercise.getImage();
        int titulo = exercise.getTitle();
        int series = exercise.getSeriesHint();
        String series_a = exercise.getSeriesCount();
        int cantidad = exercise.getRepsHint();
        String cantidad_a = exercise.getRepsCount();
        String gif = exercise.getVideoId();
        int texto = exercise.getDescription();
        String tag = exercise.getTag();
        editor = preferences.edit();
        // Ids go in with putInt and counts with putString; row 5, for instance, stores "3" under
        // series_a and "3 Min" under cantidad_a.
        editor.putInt("imagen", image);
        editor.putInt("titulo", titulo);
        editor.putInt("series", series);
        editor.putString("series_a", series_a);
        editor.putInt("cantidad", cantidad);
        editor.putString("cantidad_a", cantidad_a);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("editText", tag);
        // commit blocks until the write finishes, so the detail screen starts after every value is
        // saved.
        editor.commit();
        startActivity(new Intent(getActivity(), DetailActivityRutina.class));
    }
}
