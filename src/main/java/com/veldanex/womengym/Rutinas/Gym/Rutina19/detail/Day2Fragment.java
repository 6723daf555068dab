/*
 * Lists the second day's exercises in a single-column RecyclerView and, on a tap, copies the
 * chosen exercise's fields into the "spWords" preferences before starting DetailActivityRutina.
 * onCreateView sets up the view, opens the preferences, creates the list and adapter, registers
 * this fragment for clicks, and fills the list last. onItemClick then looks up the tapped entry in
 * that list. It shares the list, preferences and editor fields with onCreateView and depends on
 * them having been set there.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina19.adapter.Day2Adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lint's API-level checks are disabled for this class.
 */
@SuppressLint("NewApi")
public class Day2Fragment extends Fragment implements Day2Adapter.OnItemClickListener{
    private RecyclerView recycler;
    Day2Adapter adapter;
    /**
     * Shared with the adapter by reference; click positions map to indexes in it.
     */
    private List<Exercise> exercises;
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    /**
     * Adds seven entries whose insertion order is their on-screen order. For example, position 4
     * is the Biceps1 entry and position 6 is the cardio entry. The cardio entry uses
     * R.string.tiempo with "40 Min" and a count of "1" instead of the repetitions hint with "15".
     */
    private void addExercises(){
        Exercise data1 = new Exercise(R.string.Pecho2, R.string.musculo_1, R.drawable.pechob, "ILYKvE0HMn8", R.string.PEC2, R.string.hint_series, "3", R.string.hint_repeticiones, "15", "W_gym_r19_f17_1");
        exercises.add(data1);
        Exercise data2 = new Exercise(R.string.Espalda2, R.string.musculo_2, R.drawable.espaldab, "dWl3q4hZ1Jw", R.string.ESP2, R.string.hint_series, "3", R.string.hint_repeticiones, "15", "W_gym_r19_f17_2");
        exercises.add(data2);
        Exercise data4 = new Exercise(R.string.Piernas18, R.string.musculo_4, R.drawable.piernasr, "Itb3gzXglQI", R.string.PIE18, R.string.hint_series, "3", R.string.hint_repeticiones, "15", "W_gym_r19_f17_3");
        exercises.add(data4);
        Exercise data6 = new Exercise(R.string.Hombros5, R.string.musculo_7, R.drawable.hombrose, "kio-Tv0fS14", R.string.HOM5, R.string.hint_series, "3", R.string.hint_repeticiones, "15", "W_gym_r19_f17_4");
        exercises.add(data6);
        Exercise data7 = new Exercise(R.string.Biceps1, R.string.musculo_9, R.drawable.bicepsa, "laWlNXBtpkg", R.string.BIC1, R.string.hint_series, "3",R.string.hint_repeticiones, "15", "W_gym_r19_f17_5");
        exercises.add(data7);
        Exercise data8 = new Exercise(R.string.Abdomen9, R.string.musculo_6, R.drawable.abdomeni, "Nl-txzo-7WQ", R.string.ABD9, R.string.hint_series, "3", R.string.hint_repeticiones, "15", "W_gym_r19_f17_6");
        exercises.add(data8);
        Exercise data9 = new Exercise(R.string.cardio7, R.string.cardio, R.drawable.cardio7, "iPnU7ooBMBw", R.string.cardio7Desc, R.string.hint_series, "1",R.string.tiempo, "40 Min", "W_gym_r19_f17_7");
        exercises.add(data9);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragmento_rutinas_detalle_fondo, container, false);
        getActivity().setTitle(R.string.dia2);
        // Private file looked up by name; the keys written on a click are stored here.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A fresh empty list on each view creation, given to the adapter and then filled by
        // addExercises.
        exercises = new ArrayList<>();
        // Initialize recycler view
        recycler = (RecyclerView) rootview.findViewById(R.id.recicladort);
        adapter = new Day2Adapter(getActivity(), exercises);
        recycler.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recycler.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a plain vertical list.
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recycler.setAdapter(adapter);
        addExercises();

        return rootview;
    }
    @Override
    public void onItemClick(View v, int position) {
        // position must be a valid index into exercises, or ArrayList.get throws
        // IndexOutOfBoundsException.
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


        // Fixed keys are overwritten on each tap, leaving only the last selected exercise in the
        // file.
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
        // commit finishes the write synchronously, so the data is saved before the next screen is
        // launched.
        editor.commit();

        // No extras are attached; the selection reaches the next activity only through the
        // preferences written above.
        Intent i = new Intent(getActivity(), DetailActivityRutina.class);
        startActivity(i);
    }
}
