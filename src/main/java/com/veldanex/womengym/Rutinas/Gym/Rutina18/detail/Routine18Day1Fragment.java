/*
 * Shows day 1 of routine 18 as a single-column list of seven exercises. When one is tapped, it
 * copies that exercise's fields into the "spWords" shared preferences and then opens
 * DetailActivityRutina. onCreateView creates the preferences handle, the exercise list, the
 * adapter and the RecyclerView, and then fills the list through loadExercises. onItemClick reads
 * back from the same list using the tapped position. The list and the preferences are created only
 * in onCreateView, so clicks can be handled only after it has run.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina18.adapter.Routine18Day1Adapter;
import com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise;

import java.util.ArrayList;
import java.util.List;

/**
 * Lint's API-level check is suppressed for the whole class, not just for one method.
 */
@SuppressLint("NewApi")
public class Routine18Day1Fragment extends Fragment implements Routine18Day1Adapter.Routine18Day1ClickListener {

    /**
     * Package-private, unlike the other fields; this fragment registers itself with it as the
     * click listener.
     */
    Routine18Day1Adapter adapter;
    /**
     * Keeps the exercises in the order they were added; onItemClick indexes it with the adapter
     * position, so this order must match what the adapter shows.
     */
    private List<Exercise> exercises;
    private RecyclerView recyclerView;
    private SharedPreferences preferences;
    /**
     * Reassigned from a fresh preferences.edit() on every click rather than kept across clicks.
     */
    private SharedPreferences.Editor editor;

    /**
     * Appends seven exercises in a fixed order. Each call adds them again, so it relies on being
     * called exactly once on the new list that onCreateView creates.
     */
    private void loadExercises() {

        // The first six entries all pass the standard series and repetitions hints with counts "3"
        // and "12".
        Exercise exercise_1 = new Exercise(R.string.Pecho1,
                R.string.musculo_1,
                R.drawable.pechoa,
                "4KB8MyCtOR8",
                R.string.PEC1,
                R.string.hint_series,
                "3",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r18_f1_1");
        exercises.add(exercise_1);

        Exercise exercise_2 = new Exercise(R.string.Espalda1,
                R.string.musculo_2,
                R.drawable.espaldaa,
                "RFRy-W6HsbE",
                R.string.ESP1,
                R.string.hint_series,
                "3",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r18_f1_2");
        exercises.add(exercise_2);

        Exercise exercise_3 = new Exercise(R.string.Piernas1,
                R.string.musculo_3,
                R.drawable.piernasa,
                "QfOGNCHPf2Y",
                R.string.PIE1,
                R.string.hint_series,
                "3",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r18_f1_3");
        exercises.add(exercise_3);

        Exercise exercise_4 = new Exercise(R.string.Abdomen1,
                R.string.musculo_6,
                R.drawable.abdomena,
                "eiAHzwimr0M",
                R.string.ABD1,
                R.string.hint_series,
                "3",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r18_f1_4");
        exercises.add(exercise_4);

        Exercise exercise_5 = new Exercise(R.string.Hombros1,
                R.string.musculo_7,
                R.drawable.hombrosa,
                "oBbSiiTj2C0",
                R.string.HOM1,
                R.string.hint_series,
                "3",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r18_f1_5");
        exercises.add(exercise_5);

        Exercise exercise_6 = new Exercise(R.string.Triceps1,
                R.string.musculo_8,
                R.drawable.tricepsa,
                "VV0HolXvIPw",
                R.string.TRI1,
                R.string.hint_series,
                "3",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r18_f1_6");
        exercises.add(exercise_6);

        // The cardio entry passes R.string.tiempo and "30 Min" where the other entries pass the
        // repetitions hint and "12", and it passes "1" for the series count.
        Exercise exercise_7 = new Exercise(R.string.cardio2,
                R.string.cardio,
                R.drawable.cardio2,
                "nkOGrY5O_vA",
                R.string.cardio2Desc,
                R.string.hint_series,
                "1",
                R.string.tiempo,
                "30 Min",
                "W_gym_r18_f1_7");
        exercises.add(exercise_7);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself;
        // attaching here too would add it twice.
        View view = inflater.inflate(R.layout.fragmento_rutinas_detalle_fondo, container, false);
        // Retitles the host activity each time this fragment's view is created.
        getActivity().setTitle(R.string.dia1);

        // The same preferences file and mode are used by every click; this must be set before
        // onItemClick can run.
        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // Created before the adapter and before loadExercises, which calls add on it and would
        // fail on a null list.
        exercises = new ArrayList<>();
        recyclerView = (RecyclerView) view.findViewById(R.id.recicladort);

        // The adapter receives this list object while it is still empty; loadExercises fills it
        // later without any notify call.
        adapter = new Routine18Day1Adapter(getActivity(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the items out as one full-width column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Runs after the RecyclerView setup and adds to the same list object the adapter was
        // given.
        loadExercises();

        return view;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position is used directly as a list index, so any value outside 0 to 6 throws
        // IndexOutOfBoundsException.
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
        // The keys differ from the field names: "cantidad" holds the reps hint, "gif" the video
        // id, "texto" the description and "editText" the tag, and the receiving screen has to read
        // these exact keys.
        editor.putInt("imagen", image);
        editor.putInt("titulo", title);
        editor.putInt("series", seriesHint);
        editor.putString("series_a", seriesCount);
        editor.putInt("cantidad", repsHint);
        editor.putString("cantidad_a", repsCount);
        editor.putString("gif", videoId);
        editor.putInt("texto", description);
        editor.putString("editText", tag);
        // commit writes synchronously, so all nine values are stored before the detail activity is
        // started below.
        editor.commit();
        // Iniciar la actividad de detalle
        Intent intent = new Intent(getActivity(), DetailActivityRutina.class);
        // The intent carries no extras; the chosen exercise reaches the detail screen only through
        // the preferences written above.
        this.startActivity(intent);

    }

}
