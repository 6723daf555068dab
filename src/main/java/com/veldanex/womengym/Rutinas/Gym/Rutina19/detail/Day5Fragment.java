/*
 * Presents the fifth day's exercises as a one-column RecyclerView and, on a tap, stores that
 * exercise's fields in the "spWords" preferences and launches DetailActivityRutina. onCreateView
 * inflates the layout, opens the preferences, builds the list and adapter with this fragment as
 * click listener, attaches the adapter and then adds the entries. onItemClick indexes the same
 * list with the clicked position, writes each field under a fixed key and commits before starting
 * the activity. Both methods share the list, preferences and editor fields, so clicks depend on
 * onCreateView having set them.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina19.adapter.Day5Adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lint's NewApi warnings are suppressed for this class.
 */
@SuppressLint("NewApi")
public class Day5Fragment extends Fragment implements Day5Adapter.OnItemClickListener{
    private RecyclerView recycler;
    Day5Adapter adapter;
    /**
     * The adapter receives this same list reference; clicked positions are indexes into it.
     */
    private List<Exercise> exercises;
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    /**
     * Adds eight entries in the order they appear on screen, so position 0 is Piernas1 and
     * position 7 is the cardio entry. Repetition counts alternate between "15" and "12" across the
     * first seven entries. The cardio entry uses R.string.tiempo with "40 Min" and a count of "1".
     */
    private void addExercises(){
        Exercise data1 = new Exercise(R.string.Piernas1, R.string.musculo_3, R.drawable.piernasa, "QfOGNCHPf2Y", R.string.PIE1, R.string.hint_series, "3", R.string.hint_repeticiones, "15", "W_gym_r19_f15_1");
        exercises.add(data1);
        Exercise data2 = new Exercise(R.string.Piernas18, R.string.musculo_4, R.drawable.piernasr, "Itb3gzXglQI", R.string.PIE18, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r19_f15_2");
        exercises.add(data2);
        Exercise data3 = new Exercise(R.string.Gluteos8, R.string.musculo_5, R.drawable.gluteosh, "NNRmkht3-eg", R.string.GLU8, R.string.hint_series, "3", R.string.hint_repeticiones, "15", "W_gym_r19_f15_3");
        exercises.add(data3);
        Exercise data5 = new Exercise(R.string.Espalda10, R.string.musculo_2, R.drawable.espaldaj, "kn06yGyMuq4", R.string.ESP10, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r19_f15_4");
        exercises.add(data5);
        Exercise data6 = new Exercise(R.string.Espalda11, R.string.musculo_2, R.drawable.espaldak, "so3UR9osFnc", R.string.ESP11, R.string.hint_series, "3", R.string.hint_repeticiones, "15", "W_gym_r19_f15_5");
        exercises.add(data6);
        Exercise data7 = new Exercise(R.string.Biceps4, R.string.musculo_9, R.drawable.bicepsd, "yZa7Hu_M76Q", R.string.BIC4, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r19_f15_6");
        exercises.add(data7);
        Exercise data8 = new Exercise(R.string.Biceps5, R.string.musculo_9, R.drawable.bicepse, "god9WOPfMz0", R.string.BIC5, R.string.hint_series, "3", R.string.hint_repeticiones, "15", "W_gym_r19_f15_7");
        exercises.add(data8);
        Exercise data9 = new Exercise(R.string.cardio7, R.string.cardio, R.drawable.cardio7, "iPnU7ooBMBw", R.string.cardio7Desc, R.string.hint_series, "1",R.string.tiempo, "40 Min", "W_gym_r19_f15_8");
        exercises.add(data9);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragmento_rutinas_detalle_fondo, container, false);
        getActivity().setTitle(R.string.dia5);
        // Opens the private preferences file by name; onItemClick stores the tapped exercise here.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // Created empty, passed to the adapter, and filled by addExercises after the adapter is
        // attached.
        exercises = new ArrayList<>();
        // Initialize recycler view
        recycler = (RecyclerView) rootview.findViewById(R.id.recicladort);
        adapter = new Day5Adapter(getActivity(), exercises);
        recycler.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recycler.setItemAnimator(new DefaultItemAnimator());
        // Span count 1 gives a single column.
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recycler.setAdapter(adapter);
        addExercises();

        return rootview;
    }

    @Override
    public void onItemClick(View v, int position) {
        // ArrayList.get throws IndexOutOfBoundsException for any position outside 0 to 7 once the
        // eight entries are added.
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


        // Every tap overwrites the same nine keys, so only the latest selection is kept.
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
        // commit completes synchronously, so the values are stored before startActivity is called.
        editor.commit();

        // The Intent has no extras; the exercise data travels only through the preferences
        // committed above.
        Intent i = new Intent(getActivity(), DetailActivityRutina.class);
        startActivity(i);
    }
}
