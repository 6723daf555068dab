/*
 * Shows day 5 of routine 18 as a one-column list of eight exercises. A tap copies the chosen
 * exercise's fields into the shared "spWords" preferences and then starts DetailActivityRutina.
 * onCreateView must run first: it creates the preferences handle and the list, hands the list to
 * the adapter, configures the RecyclerView and finally calls loadExercises. onItemClick relies on
 * all of that state: it looks up the tapped entry by position, writes nine values and launches the
 * detail screen without any intent extras.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina18.adapter.Routine18Day5Adapter;
import com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns off lint's NewApi check for every member of this class.
 */
@SuppressLint("NewApi")
public class Routine18Day5Fragment extends Fragment implements Routine18Day5Adapter.Routine18Day5ClickListener {

    /**
     * Left package-private; it reports taps back to this fragment through onItemClick.
     */
    Routine18Day5Adapter adapter;
    /**
     * Shared by the adapter and onItemClick; entry i here must be the row shown at adapter
     * position i.
     */
    private List<Exercise> exercises;
    private RecyclerView recyclerView;
    private SharedPreferences preferences;
    /**
     * Holds only the editor from the latest click, replaced each time.
     */
    private SharedPreferences.Editor editor;

    /**
     * Adds eight exercises in display order; calling it twice on the same list would duplicate
     * every row, so it is called once, right after the list is created.
     */
    private void loadExercises() {

        // Entries one to seven pass the plain series and repetitions hints with "3" series of
        // "12"; the tag strings run from "W_gym_r18_f10_1" to "_8", one per entry.
        Exercise exercise_1 = new Exercise(R.string.Piernas1,
                R.string.musculo_3,
                R.drawable.piernasa,
                "QfOGNCHPf2Y",
                R.string.PIE1,
                R.string.hint_series,
                "3",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r18_f10_1");
        exercises.add(exercise_1);

        Exercise exercise_2 = new Exercise(R.string.Piernas18,
                R.string.musculo_4,
                R.drawable.piernasr,
                "Itb3gzXglQI",
                R.string.PIE18,
                R.string.hint_series,
                "3",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r18_f10_2");
        exercises.add(exercise_2);

        Exercise exercise_3 = new Exercise(R.string.Gluteos8,
                R.string.musculo_5,
                R.drawable.gluteosh,
                "NNRmkht3-eg",
                R.string.GLU8,
                R.string.hint_series,
                "3",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r18_f10_3");
        exercises.add(exercise_3);

        // The two back exercises sit next to each other and both pass R.string.musculo_2 as their
        // muscle string.
        Exercise exercise_4 = new Exercise(R.string.Espalda10,
                R.string.musculo_2,
                R.drawable.espaldaj,
                "kn06yGyMuq4",
                R.string.ESP10,
                R.string.hint_series,
                "3",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r18_f10_4");
        exercises.add(exercise_4);

        Exercise exercise_5 = new Exercise(R.string.Espalda11,
                R.string.musculo_2,
                R.drawable.espaldak,
                "so3UR9osFnc",
                R.string.ESP11,
                R.string.hint_series,
                "3",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r18_f10_5");
        exercises.add(exercise_5);

        // Both biceps exercises pass R.string.musculo_9, just as the two back exercises share one
        // muscle string.
        Exercise exercise_6 = new Exercise(R.string.Biceps4,
                R.string.musculo_9,
                R.drawable.bicepsd,
                "yZa7Hu_M76Q",
                R.string.BIC4,
                R.string.hint_series,
                "3",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r18_f10_6");
        exercises.add(exercise_6);

        Exercise exercise_7 = new Exercise(R.string.Biceps5,
                R.string.musculo_9,
                R.drawable.bicepse,
                "god9WOPfMz0",
                R.string.BIC5,
                R.string.hint_series,
                "3",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r18_f10_7");
        exercises.add(exercise_7);

        // The last entry is cardio: one series, with R.string.tiempo and "30 Min" passed where the
        // others pass the repetitions hint and count.
        Exercise exercise_8 = new Exercise(R.string.cardio7,
                R.string.cardio,
                R.drawable.cardio7,
                "iPnU7ooBMBw",
                R.string.cardio7Desc,
                R.string.hint_series,
                "1",
                R.string.tiempo,
                "30 Min",
                "W_gym_r18_f10_8");
        exercises.add(exercise_8);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment manager attaches this view, so it is inflated against the container without
        // being added to it.
        View view = inflater.inflate(R.layout.fragmento_rutinas_detalle_fondo, container, false);
        // Sets the host activity title to the day 5 string when the view is built.
        getActivity().setTitle(R.string.dia5);

        // Same file and private mode as the other routine fragments; onItemClick depends on this
        // handle being non-null.
        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // Must exist before the adapter is built and before loadExercises adds to it.
        exercises = new ArrayList<>();
        recyclerView = (RecyclerView) view.findViewById(R.id.recicladort);

        // Given the list reference while it is still empty; the rows are added to that same object
        // afterwards.
        adapter = new Routine18Day5Adapter(getActivity(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives a single column of full-width rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Called last, after the adapter and layout manager are set, and with no notify call
        // afterwards.
        loadExercises();

        return view;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Tapping the third row (position 2) selects the glutes exercise tagged "W_gym_r18_f10_3";
        // a position of 8 or more throws.
        Exercise e = exercises.get(position);

        int image = e.getImage();
        int title = e.getTitle();
        int seriesHint = e.getSeriesHint();
        String seriesCount = e.getSeriesCount();
        int repsHint = e.getRepsHint();
        String repsCount = e.getRepsCount();
        String videoId = e.getVideoId();
        int description = e.getDescription();
        String tag = e.getTag();

        // Escribir en sharedpreferences
        editor = preferences.edit();
        // "imagen", "titulo" and "series" hold resource ids as ints, while "series_a" and
        // "cantidad_a" hold the count strings, such as "3" or "30 Min".
        editor.putInt("imagen", image);
        editor.putInt("titulo", title);
        editor.putInt("series", seriesHint);
        editor.putString("series_a", seriesCount);
        editor.putInt("cantidad", repsHint);
        editor.putString("cantidad_a", repsCount);
        // The video id string is stored under the key "gif", and the tag under "editText".
        editor.putString("gif", videoId);
        editor.putInt("texto", description);
        editor.putString("editText", tag);
        // The synchronous commit stores all nine keys before the activity is launched.
        editor.commit();
        // Iniciar la actividad de detalle
        Intent intent = new Intent(getActivity(), DetailActivityRutina.class);
        // Launched from the fragment with no extras, so the preferences are the only carrier of
        // the selected exercise.
        this.startActivity(intent);

    }

}
