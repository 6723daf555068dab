/*
 * Shows day 2 of routine 19 as a single-column list of seven fixed Exercise entries and opens
 * DetailActivityRutina for the one tapped. onCreateView creates the list, builds the adapter
 * around it with this fragment as click listener, attaches it to the RecyclerView and then fills
 * the list. onItemClick reads the entry at the tapped position and writes its fields under fixed
 * keys in the "spWords" preferences file before starting the detail screen. Each tap overwrites
 * the same keys, so only the latest selection is kept.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina19.adapters.Rutina19Day2Adapter2;
import com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class Rutina19Day2Fragment2 extends Fragment implements Rutina19Day2Adapter2.OnItemClickListener{

    /**
     * Built in onCreateView over the exercises list; its taps come back to onItemClick with the
     * row position.
     */
    com.veldanex.womengym.Rutinas.Gym.Rutina19.adapters.Rutina19Day2Adapter2 adapter;
    private RecyclerView recyclerView;
    private List<Exercise> exercises;
    /**
     * Opened on the "spWords" file in private mode; the other day fragments of this routine write
     * the same file and keys, so they share one selection slot.
     */
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View v = inflater.inflate(R.layout.fragmento_rutinas_detalle_fondo, container, false);
        getActivity().setTitle(R.string.dia2);
        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // A new list on every view creation, so recreating the view gives seven entries again
        // instead of appending a second copy.
        exercises = new ArrayList<>();
        recyclerView = (RecyclerView)v.findViewById(R.id.recicladort);
        adapter = new com.veldanex.womengym.Rutinas.Gym.Rutina19.adapters.Rutina19Day2Adapter2(getActivity(),exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));
        recyclerView.setAdapter(adapter);
        // Runs last, after the adapter has been given the list and set on the RecyclerView.
        loadExercises();
        return v;
    }

    /**
     * Appends in display order, so list index equals row position: 0 is the Pecho2 entry and 6 the
     * cardio7 entry. The first six use "3" with the series hint and "15" with the repetitions
     * hint; the cardio entry uses "1" and "40 Min" with the time label instead. Each last argument
     * is a distinct tag, ending _1 to _7.
     */
    private void loadExercises() {
        Exercise pecho2 = new Exercise(R.string.Pecho2, R.string.musculo_1, R.drawable.pechob,"ILYKvE0HMn8", R.string.PEC2, R.string.hint_series, "3", R.string.hint_repeticiones, "15","W_gym_r19_f2_1");
        exercises.add(pecho2);

        Exercise espalda2 = new Exercise(R.string.Espalda2, R.string.musculo_2, R.drawable.espaldab,"dWl3q4hZ1Jw", R.string.ESP2, R.string.hint_series, "3", R.string.hint_repeticiones, "15","W_gym_r19_f2_2");
        exercises.add(espalda2);

        Exercise piernas18 = new Exercise(R.string.Piernas18, R.string.musculo_4, R.drawable.piernasr,"Itb3gzXglQI", R.string.PIE18, R.string.hint_series, "3", R.string.hint_repeticiones, "15","W_gym_r19_f2_3");
        exercises.add(piernas18);

        Exercise hombros5 = new Exercise(R.string.Hombros5, R.string.musculo_7, R.drawable.hombrose,"kio-Tv0fS14", R.string.HOM5, R.string.hint_series, "3", R.string.hint_repeticiones, "15","W_gym_r19_f2_4");
        exercises.add(hombros5);

        Exercise biceps1 = new Exercise(R.string.Biceps1, R.string.musculo_9, R.drawable.bicepsa,"laWlNXBtpkg", R.string.BIC1, R.string.hint_series, "3", R.string.hint_repeticiones, "15","W_gym_r19_f2_5");
        exercises.add(biceps1);

        Exercise abdomen9 = new Exercise(R.string.Abdomen9, R.string.musculo_6, R.drawable.abdomeni,"Nl-txzo-7WQ", R.string.ABD9, R.string.hint_series, "3", R.string.hint_repeticiones, "15","W_gym_r19_f2_6");
        exercises.add(abdomen9);

        Exercise cardio7 = new Exercise(R.string.cardio7, R.string.cardio, R.drawable.cardio7,"iPnU7ooBMBw", R.string.cardio7Desc, R.string.hint_series, "1", R.string.tiempo, "40 Min","W_gym_r19_f2_7");
        exercises.add(cardio7);
    }

    // Stores the selected exercise for DetailActivityRutina and opens it
    @Override
    public void onItemClick(View view, int position) {
        // position must be 0 to 6; any other value makes get throw IndexOutOfBoundsException.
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
        // Resource ids are stored as ints and counts as strings; tapping row 6, for example,
        // stores "1" under series_a and "40 Min" under cantidad_a.
        editor.putInt("imagen", image);
        editor.putInt("titulo", titulo);
        editor.putInt("series", series);
        editor.putString("series_a", series_a);
        editor.putInt("cantidad", cantidad);
        editor.putString("cantidad_a", cantidad_a);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        // The tag is stored under the key "editText".
        editor.putString("editText", tag);
        // commit writes synchronously, so all nine values are stored before the detail screen is
        // started.
        editor.commit();
        startActivity(new Intent(getActivity(), DetailActivityRutina.class));
    }
}
