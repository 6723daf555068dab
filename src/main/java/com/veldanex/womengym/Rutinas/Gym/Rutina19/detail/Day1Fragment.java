/*
 * Shows one day of a workout routine as a single-column scrolling list of exercises and, when one
 * is tapped, saves its details to a preferences file and opens DetailActivityRutina. onCreateView
 * builds the view, binds the preferences, wires the adapter with this fragment as its click
 * listener, and only then fills the list. onItemClick reads from that same list by position. The
 * list, preferences and editor are fields shared by both methods, so a click relies on
 * onCreateView having run first.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise;
import com.veldanex.womengym.Rutinas.Gym.Rutina19.adapter.Day1Adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Suppresses lint's API-level warnings for the whole class.
 */
@SuppressLint("NewApi")
public class Day1Fragment extends Fragment implements Day1Adapter.OnItemClickListener{
    private RecyclerView recycler;
    Day1Adapter adapter;
    /**
     * The same list reference is handed to the adapter, so a position reported by a click indexes
     * straight into it.
     */
    private List<Exercise> exercises;
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    /**
     * Appends seven fixed entries in display order, so click position 0 is the first entry below
     * and position 6 is the cardio entry. The counts are strings, and the cardio entry pairs
     * R.string.tiempo with "40 Min" where the others pair the repetitions hint with "15".
     */
    private void addExercises(){
        Exercise data1 = new Exercise(R.string.Pecho1, R.string.musculo_1, R.drawable.pechoa, "4KB8MyCtOR8", R.string.PEC1, R.string.hint_series, "3", R.string.hint_repeticiones, "15", "W_gym_r19_f16_1");
        exercises.add(data1);
        Exercise data2 = new Exercise(R.string.Espalda1, R.string.musculo_2, R.drawable.espaldaa, "RFRy-W6HsbE", R.string.ESP1, R.string.hint_series, "3", R.string.hint_repeticiones, "15", "W_gym_r19_f16_2");
        exercises.add(data2);
        Exercise data3 = new Exercise(R.string.Piernas1, R.string.musculo_3, R.drawable.piernasa, "QfOGNCHPf2Y", R.string.PIE1, R.string.hint_series, "3", R.string.hint_repeticiones, "15", "W_gym_r19_f16_3");
        exercises.add(data3);
        Exercise data4 = new Exercise(R.string.Abdomen1, R.string.musculo_6, R.drawable.abdomena, "eiAHzwimr0M", R.string.ABD1, R.string.hint_series, "3", R.string.hint_repeticiones, "15", "W_gym_r19_f16_4");
        exercises.add(data4);
        Exercise data5 = new Exercise(R.string.Hombros1, R.string.musculo_7, R.drawable.hombrosa, "oBbSiiTj2C0", R.string.HOM1, R.string.hint_series, "3", R.string.hint_repeticiones, "15", "W_gym_r19_f16_5");
        exercises.add(data5);
        Exercise data6 = new Exercise(R.string.Triceps1, R.string.musculo_8, R.drawable.tricepsa, "VV0HolXvIPw", R.string.TRI1, R.string.hint_series, "3", R.string.hint_repeticiones, "15", "W_gym_r19_f16_6");
        exercises.add(data6);
        Exercise data7 = new Exercise(R.string.cardio2, R.string.cardio, R.drawable.cardio2, "nkOGrY5O_vA", R.string.cardio2Desc, R.string.hint_series, "1",R.string.tiempo, "40 Min", "W_gym_r19_f16_7");
        exercises.add(data7);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragmento_rutinas_detalle_fondo, container, false);
        getActivity().setTitle(R.string.dia1);
        // Private preferences file opened by name; onItemClick writes its keys here.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // Created empty and passed to the adapter before addExercises fills it.
        exercises = new ArrayList<>();
        // Initialize recycler view
        recycler = (RecyclerView) rootview.findViewById(R.id.recicladort);
        adapter = new Day1Adapter(getActivity(), exercises);
        recycler.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recycler.setItemAnimator(new DefaultItemAnimator());
        // A grid with a span count of 1 lays the items out in a single column.
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recycler.setAdapter(adapter);
        addExercises();

        return rootview;
    }

    @Override
    public void onItemClick(View v, int position) {
        // ArrayList.get throws IndexOutOfBoundsException unless position is between 0 and size
        // minus 1.
        Exercise currentWord = exercises.get(position);
        int mImageResourceId = currentWord.getImage();
        int mExercise = currentWord.getTitle();
        int mSeries = currentWord.getSeriesHint();
        String mSeries_a = currentWord.getSeriesCount();
        int mRep = currentWord.getRepsHint();
        String mRep_a = currentWord.getRepsCount();
        String mYoutube = currentWord.getVideoId();
        int mText = currentWord.getDescription();
        String mEText = currentWord.getTag();


        // Every click writes the same fixed keys, so the file holds only the most recently tapped
        // exercise.
        editor = prefs.edit();
        editor.putInt("imagen", mImageResourceId);
        editor.putInt("titulo", mExercise);
        editor.putInt("series", mSeries);
        editor.putString("series_a", mSeries_a);
        editor.putInt("cantidad", mRep);
        editor.putString("cantidad_a", mRep_a);
        editor.putString("gif", mYoutube);
        editor.putInt("texto", mText);
        editor.putString("editText", mEText);
        // commit writes synchronously, so the values are stored before the activity below is
        // started.
        editor.commit();

        // The Intent carries no extras; the tapped exercise is passed on only through the
        // preferences just written.
        Intent i = new Intent(getActivity(), DetailActivityRutina.class);
        startActivity(i);
    }
}
