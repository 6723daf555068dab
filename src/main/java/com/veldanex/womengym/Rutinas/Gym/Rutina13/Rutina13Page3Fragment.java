/*
 * Shows one page of routine 13 as a single-column list of seven glute exercises, with a bottom
 * banner ad and a "done" checkbox. onCreateView inflates the layout and starts the banner through
 * setupAds. It then wires the RecyclerView to the adapter with this fragment as click listener,
 * fills the list and restores the checkbox from default preferences under "M_R13Frag3". A tap
 * reaches onItemClick, which copies the chosen exercise's fields into the "spWords" preferences
 * and opens DetailActivityRutina. The lifecycle overrides forward resume, pause and destroy to the
 * AdView.
 */
package com.veldanex.womengym.Rutinas.Gym.Rutina13;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.veldanex.womengym.R;
import com.veldanex.womengym.Rutinas.DetailActivityRutina;
import com.veldanex.womengym.Rutinas.Gym.Rutina13.adapter.Rutina13Adapter3;
import com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class Rutina13Page3Fragment extends Fragment implements Rutina13Adapter3.ItemClickListener {

    private RecyclerView recyclerView;
    Rutina13Adapter3 adapter;
    private List<Exercise> exercises;
    private SharedPreferences prefs;
    /**
     * Assigned only in onItemClick; the checkbox listener uses a separate local editor, built in
     * onCreateView on the default preferences.
     */
    private SharedPreferences.Editor editor;
    /**
     * Set in onCreateView from the inflated layout, then used by setupAds and by the lifecycle
     * overrides below.
     */
    private AdView adView;
    private CheckBox checkBox;

    private void setupAds() {
        // Banner
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("906FB8606332A5E071BAD74C4253C7BC").build();
        // The request is loaded before the listener is attached, and both callbacks are empty, so
        // load and close events trigger nothing here.
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
            }
        });
    }

    /**
     * Entries are appended in a fixed order, so a list position equals insertion order: position 0
     * is the Gluteos9 entry and position 6 the Gluteos8 entry. Every entry here has series "1" and
     * reps "12", both held as strings.
     */
    private void addExercises(){

        Exercise exercise;

        exercise = new Exercise(R.string.Gluteos9, R.string.musculo_5, R.drawable.gluteosi,
                "bLwt6uXmJWw", R.string.GLU9, R.string.hint_series, "1",
                R.string.hint_repeticiones, "12", "W_gym_r13_f3_1");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Gluteos1, R.string.musculo_5, R.drawable.gluteosa,
                "ZIEMoRsU2tU", R.string.GLU1, R.string.hint_series, "1",
                R.string.hint_repeticiones, "12", "W_gym_r13_f3_2");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Gluteos2, R.string.musculo_5, R.drawable.gluteosb,
                "ZYCAR5tBUew", R.string.GLU2, R.string.hint_series, "1",
                R.string.hint_repeticiones, "12", "W_gym_r13_f3_3");

        exercises.add(exercise);

        exercise = new Exercise(R.string.Gluteos3, R.string.musculo_5, R.drawable.gluteosc,
                "2bIzoC2n4Ow", R.string.GLU3, R.string.hint_series, "1",
                R.string.hint_repeticiones, "12", "W_gym_r13_f3_4");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Gluteos5, R.string.musculo_5, R.drawable.gluteose,
                "A9AhXbI2HcE", R.string.GLU5, R.string.hint_series, "1",
                R.string.hint_repeticiones, "12", "W_gym_r13_f3_6");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Gluteos7, R.string.musculo_5, R.drawable.gluteosg,
                "LamBckzdTB8", R.string.GLU7, R.string.hint_series, "1",
                R.string.hint_repeticiones, "12", "W_gym_r13_f3_8");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Gluteos8, R.string.musculo_5, R.drawable.gluteosh,
                "NNRmkht3-eg", R.string.GLU8, R.string.hint_series, "1",
                R.string.hint_repeticiones, "12", "W_gym_r13_f3_9");
        exercises.add(exercise);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Initializing Views
        View view = inflater.inflate(R.layout.fragmento_rutinas_detalle, container, false);
        //Banner
        adView = (AdView) view.findViewById(R.id.av_bottom_banner);
        // adView must be assigned before this call, because setupAds calls loadAd on it directly.
        setupAds();


        // This is the private preferences file that onItemClick writes the selected exercise into.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        exercises = new ArrayList<>();

        recyclerView = (RecyclerView) view.findViewById(R.id.recicladort);

        // Initializing Adapter
        adapter = new Rutina13Adapter3(getActivity(), exercises);

        //Setting Click Listener
        recyclerView.setHasFixedSize(true);
        adapter.setClickListener(this);

        // Setting the layoutManager
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives one column, so the grid lays items out like a vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // The list given to the adapter is filled only after setAdapter, and no notify call
        // follows here.
        addExercises();

        checkBox = (CheckBox) view.findViewById(R.id.checkBox);

        // Preferences
        final SharedPreferences mSharedPref = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor editor = mSharedPref.edit();

        // A missing key reads as unchecked, the same as a stored false.
        if (mSharedPref.contains("M_R13Frag3") && mSharedPref.getBoolean("M_R13Frag3", false)) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

        // The listener is attached after the saved state is restored above, so restoring it
        // neither shows the toast nor rewrites the key.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // This reads the checkbox itself rather than b; both hold the new state. Only
                // checking shows the toast. Both branches store the state with apply, which writes
                // in the background.
                if (checkBox.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    editor.putBoolean("M_R13Frag3", true);
                    editor.apply();
                } else {
                    editor.putBoolean("M_R13Frag3", false);
                    editor.apply();
                }
            }
        });

        return view;
    }

    @Override
    public void onItemClick(View v, int position) {
        // Datos del ejercicio para la pantalla de detalle
        Exercise exercise = exercises.get(position);
        int image = exercise.getImage();
        int title = exercise.getTitle();
        int seriesString = exercise.getSeriesHint();
        String seriesString_a = exercise.getSeriesCount();
        int repsString = exercise.getRepsHint();
        String repsString_a = exercise.getRepsCount();
        String gif = exercise.getVideoId();
        int text = exercise.getDescription();
        String editString = exercise.getTag();


        // These keys are fixed and are the same ones the other routine pages write, so each tap
        // overwrites the previous selection.
        editor = prefs.edit();
        editor.putInt("imagen", image);
        editor.putInt("titulo", title);
        editor.putInt("series", seriesString);
        editor.putString("series_a", seriesString_a);
        editor.putInt("cantidad", repsString);
        editor.putString("cantidad_a", repsString_a);
        editor.putString("gif", gif);
        editor.putInt("texto", text);
        editor.putString("editText", editString);
        // commit writes synchronously, so the values are stored before the detail activity is
        // started.
        editor.commit();

        // Abrir la pantalla de detalle
        startActivity(new Intent(getActivity(), DetailActivityRutina.class));

    }

    // Banners
    @Override
    public void onResume() {
        super.onResume();
        // adView is assigned only in onCreateView(LayoutInflater, ViewGroup, Bundle), so it is null until
        // that method has run.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onDestroyView() {
        if (adView != null) {
            // Setting adView to null here makes the null checks in onDestroy, onResume and onPause
            // skip the banner once the view is gone.
            adView.destroy();
            adView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once onDestroyView has run, adView is null and this branch is skipped.
        if (adView != null) {
            adView.destroy();
        }
    }
}
