/*
 * Shows the day-one exercises of routine 18 in a one-column RecyclerView and opens
 * DetailActivityRutina when one is tapped. onCreateView inflates the layout, sets the title, opens
 * the "spWords" preferences, wires the adapter and then fills the list through loadExercises.
 * onItemClick copies the tapped Exercise's fields into fixed preference keys before starting the
 * activity, so each tap overwrites the values left by the previous one.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina18.adapter.Rutina18Day1Adapter;
import com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise;

import java.util.ArrayList;
import java.util.List;

/**
 * Suppresses lint's API-level warnings for the whole class; it has no effect at runtime.
 */
@SuppressLint("NewApi")
public class Rutina18Day1Fragment extends Fragment implements Rutina18Day1Adapter.OnItemClickListener {

    private RecyclerView recyclerView;
    /**
     * onItemClick looks up the tapped entry by its index here, so the order in loadExercises
     * decides which exercise a tap opens.
     */
    private List<Exercise> exercises;

    private SharedPreferences preferences;
    /**
     * Reassigned with a fresh editor on every click instead of being reused.
     */
    private SharedPreferences.Editor editor;

    Rutina18Day1Adapter adapter;

    /**
     * Appends seven entries in display order and must run after exercises is created. The first
     * six use "3" after hint_series and "15-12-10-8" after hint_repeticiones. The last constructor
     * arguments are tags W_gym_r18_f16_1 through _7, one per entry.
     */
    private void loadExercises() {
        Exercise exercise = new Exercise(R.string.Piernas1, R.string.musculo_3, R.drawable.piernasa, "QfOGNCHPf2Y", R.string.PIE1, R.string.hint_series, "3", R.string.hint_repeticiones, "15-12-10-8", "W_gym_r18_f16_1");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Piernas2, R.string.musculo_3, R.drawable.piernasb, "oPhKYfuarsw", R.string.PIE2, R.string.hint_series, "3", R.string.hint_repeticiones, "15-12-10-8", "W_gym_r18_f16_2");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Gluteos1, R.string.musculo_5, R.drawable.gluteosa, "ZIEMoRsU2tU", R.string.GLU1, R.string.hint_series, "3", R.string.hint_repeticiones, "15-12-10-8", "W_gym_r18_f16_3");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Piernas5, R.string.musculo_4, R.drawable.piernase, "SsAT28d_1zo", R.string.PIE5, R.string.hint_series, "3", R.string.hint_repeticiones, "15-12-10-8", "W_gym_r18_f16_4");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Gluteos6, R.string.musculo_5, R.drawable.gluteosf, "BCAjsmXQt94", R.string.GLU6, R.string.hint_series, "3", R.string.hint_repeticiones, "15-12-10-8", "W_gym_r18_f16_5");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Piernas15, R.string.musculo_4, R.drawable.piernaso, "DIXxPTI8K7o", R.string.PIE15, R.string.hint_series, "3", R.string.hint_repeticiones, "15-12-10-8", "W_gym_r18_f16_6");
        exercises.add(exercise);

        // This cardio entry uses R.string.tiempo instead of hint_repeticiones, so its free-text
        // value is a duration, "45 Min", with a count of "1".
        exercise = new Exercise(R.string.cardio5, R.string.cardio, R.drawable.cardio5, "vabXxfxl7-k", R.string.cardio5Desc, R.string.hint_series, "1", R.string.tiempo, "45 Min", "W_gym_r18_f16_7");
        exercises.add(exercise);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragmento_rutinas_detalle_fondo, container, false);

        getActivity().setTitle(R.string.dia1);

        // The day-two and day-five fragments open the same file with the same keys, so all three
        // write into one shared store.
        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A new list on every view creation keeps entries from doubling when the view is rebuilt,
        // because loadExercises only appends.
        exercises = new ArrayList<>();

        recyclerView = (RecyclerView) view.findViewById(R.id.recicladort);

        adapter = new Rutina18Day1Adapter(getActivity(), exercises);

        recyclerView.setHasFixedSize(true);

        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives a single column, so items stack like a vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Runs after the adapter is attached, and only after exercises exists, since it adds to
        // that list.
        loadExercises();

        return view;
    }

    @Override
    public void onItemClick(View view, int position) {
        int imagen;
        int titulo;
        int series;
        String cantidad_a;
        int cantidad;
        String series_a;
        String editText;
        String gif;
        int texto;
        Exercise exercise = exercises.get(position);

        imagen = exercise.getImage();
        titulo = exercise.getTitle();
        series = exercise.getSeriesHint();

        series_a = exercise.getSeriesCount();
        cantidad = exercise.getRepsHint();
        cantidad_a = exercise.getRepsCount();
        gif = exercise.getVideoId();
        texto = exercise.getDescription();
        editText = exercise.getTag();

        // Nine values are written to fixed keys; ints and Strings are stored with the put method
        // matching each getter's type.
        editor = preferences.edit();
        editor.putInt("imagen", imagen);
        editor.putInt("titulo", titulo);
        editor.putInt("series", series);
        editor.putString("series_a", series_a);
        editor.putInt("cantidad", cantidad);
        editor.putString("cantidad_a", cantidad_a);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("editText", editText);
        // commit writes synchronously, so the values are stored before startActivity launches the
        // detail screen.
        editor.commit();

        startActivity(new Intent(getActivity(), DetailActivityRutina.class));
    }
}
