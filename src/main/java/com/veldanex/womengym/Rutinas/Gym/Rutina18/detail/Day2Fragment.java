/*
 * Builds the second day's list of ten fixed exercises, shows it in a single-column RecyclerView
 * and opens a detail screen for the tapped row. onCreateView sets the title, opens the "spWords"
 * preferences file, creates an empty list, attaches this fragment as the adapter's click listener
 * and then fills the list. onItemClick copies the chosen entry's fields into that file under fixed
 * keys before starting DetailActivityRutina, which carries nothing else in its Intent.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina18.adapter.Day2Adapter;
import com.veldanex.womengym.Rutinas.Gym.Rutina18.adapter.Day2Adapter.Day2ItemClickListener;
import com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements Day2ItemClickListener so that row taps in the adapter call back into onItemClick
 * here.
 */
@SuppressLint("NewApi")
public class Day2Fragment extends Fragment implements Day2ItemClickListener {

    private RecyclerView recycler;
    Day2Adapter adapter;
    /**
     * Handed to the adapter's constructor and indexed by onItemClick; recreated empty on each
     * onCreateView, so the ten entries are never appended twice.
     */
    private List<Exercise> exercises;
    /**
     * Set only in onCreateView, which always runs before a row of its view can be tapped.
     */
    private SharedPreferences preferences;
    /**
     * Replaced by a fresh editor on every click.
     */
    private SharedPreferences.Editor editor;

    /**
     * Adds ten exercises in display order, so list index matches the row position passed to
     * onItemClick. It must run only once per list, or entries would repeat.
     */
    private void populateExercises() {
        // Entries 1 and 2 pass R.string.musculo_3, 3 to 5 R.string.musculo_4 and 6 to 9
        // R.string.musculo_7, each with "3" and "12" next to the series and repetition hints; the
        // last argument is a tag ending in the entry's position.
        Exercise exercise1 = new Exercise(R.string.Piernas1,
                R.string.musculo_3,
                R.drawable.piernasa,
                "QfOGNCHPf2Y",
                R.string.PIE1,
                R.string.hint_series,
                "3",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r18_f12_1");
        exercises.add(exercise1);
        Exercise exercise2 = new Exercise(R.string.Piernas2,
                R.string.musculo_3,
                R.drawable.piernasb,
                "oPhKYfuarsw",
                R.string.PIE2,
                R.string.hint_series,
                "3",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r18_f12_2");
        exercises.add(exercise2);
        Exercise exercise3 = new Exercise(R.string.Piernas5,
                R.string.musculo_4,
                R.drawable.piernase,
                "SsAT28d_1zo",
                R.string.PIE5,
                R.string.hint_series,
                "3",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r18_f12_3");
        exercises.add(exercise3);
        Exercise exercise4 = new Exercise(R.string.Piernas8,
                R.string.musculo_4,
                R.drawable.piernash,
                "f6pxZdqCQiU",
                R.string.PIE8,
                R.string.hint_series,
                "3",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r18_f12_4");
        exercises.add(exercise4);
        Exercise exercise5 = new Exercise(R.string.Piernas9,
                R.string.musculo_4,
                R.drawable.piernasi,
                "nxVWDDPIkXQ",
                R.string.PIE9,
                R.string.hint_series,
                "3",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r18_f12_5");
        exercises.add(exercise5);
        Exercise exercise6 = new Exercise(R.string.Hombros4,
                R.string.musculo_7,
                R.drawable.hombrosd,
                "nH9gmSDoRRY",
                R.string.HOM4,
                R.string.hint_series,
                "3",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r18_f12_6");
        exercises.add(exercise6);
        Exercise exercise7 = new Exercise(R.string.Hombros5,
                R.string.musculo_7,
                R.drawable.hombrose,
                "kio-Tv0fS14",
                R.string.HOM5,
                R.string.hint_series,
                "3",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r18_f12_7");
        exercises.add(exercise7);
        Exercise exercise8 = new Exercise(R.string.Hombros12,
                R.string.musculo_7,
                R.drawable.hombrosl,
                "J-VJrce4YWM",
                R.string.HOM12,
                R.string.hint_series,
                "3",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r18_f12_8");
        exercises.add(exercise8);
        Exercise exercise9 = new Exercise(R.string.Hombros6,
                R.string.musculo_7,
                R.drawable.hombrosf,
                "Pgxm5Y2eSxQ",
                R.string.HOM6,
                R.string.hint_series,
                "3",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r18_f12_9");
        exercises.add(exercise9);
        // Unlike the others, this tenth entry passes R.string.cardio, "1" with the series hint,
        // and R.string.tiempo with "30 Min" in place of the repetition hint and "12".
        Exercise exercise10 = new Exercise(R.string.cardio5,
                R.string.cardio,
                R.drawable.cardio5,
                "vabXxfxl7-k",
                R.string.cardio5Desc,
                R.string.hint_series,
                "1",
                R.string.tiempo,
                "30 Min",
                "W_gym_r18_f12_10");
        exercises.add(exercise10);
    }

    /**
     * Everything a click needs, the preferences handle and the filled list, is prepared here
     * before the view is returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate la vista del fragmento actual
        View rootView = inflater.inflate(
                R.layout.fragmento_rutinas_detalle_fondo, container, false);
        getActivity().setTitle(R.string.dia2);
        // Obtenemos el shared preferences
        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        //------------------------------recycler------------------------------------------
        exercises = new ArrayList<>();
        // R.id.recicladort must be in the inflated layout, or findViewById returns null and the
        // following calls throw.
        recycler = (RecyclerView) rootView.findViewById(R.id.recicladort);
        adapter = new Day2Adapter(getActivity(), exercises);
        recycler.setHasFixedSize(true);
        adapter.setItemClickListener(this);
        recycler.setItemAnimator(new DefaultItemAnimator());
        // One span makes the grid a plain vertical list.
        recycler.setLayoutManager(new GridLayoutManager(getContext(),1));
        recycler.setAdapter(adapter);

        // Fill the list with the day's exercises
        populateExercises();

        return rootView;
    }

    /**
     * Expects position in 0 to 9; any other value makes exercises.get throw
     * IndexOutOfBoundsException. The clicked view is not read.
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

        // The same nine keys are rewritten on every click, and Day1Fragment uses the same keys in
        // the same file, so only the latest tap is kept.
        editor = preferences.edit();

        editor.putInt("imagen", imagen);
        editor.putInt("titulo", titulo);
        editor.putInt("series", hintSerie);
        // Counts go in as strings via putString; title, image, hints and description are int
        // resource ids stored with putInt.
        editor.putString("series_a", editar1);
        editor.putInt("cantidad", hintcantidad);
        editor.putString("cantidad_a", editar2);
        editor.putString("gif",gi);
        editor.putInt("texto",texto1);
        editor.putString("editText",edittext);

        // commit stores synchronously, so the values are in place before the detail activity is
        // started.
        editor.commit();

        // No extras are added; the detail screen gets the exercise only through the preferences
        // just written.
        Intent intent = new Intent(getActivity(), DetailActivityRutina.class);
        startActivity(intent);
    }
}
