/*
 * Shows a single placeholder entry in a one-column RecyclerView, with a banner ad and a completion
 * checkbox. onCreateView replaces the banner, builds the list and adapter, adds the entry and
 * restores the checkbox from "M_R16Frag3" in the default shared preferences. Tapping the row makes
 * onItemClick copy its fields into the private "spWords" preferences and start
 * DetailActivityRutina. The ad view follows the fragment's resume, pause and destroy calls.
 */
package com.veldanex.womengym.Rutinas.Gym.Rutina16;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DefaultItemAnimator;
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
import com.veldanex.womengym.Rutinas.Gym.Rutina16.adapters.RestRoutineAdapter;
import com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class RestRoutineFragment extends Fragment implements RestRoutineAdapter.RestRoutineItemListener {

    private RecyclerView recyclerView;
    RestRoutineAdapter adapter;
    /**
     * Rebuilt per view; position 0 is its only valid index.
     */
    private List<Exercise> exercises;
    private AdView adView;
    /**
     * Written by onItemClick; separate from the default preferences that hold the checkbox flag.
     */
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private CheckBox checkBox;

    /**
     * Called after adView is found; the listener's callbacks do nothing.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("906FB8606332A5E071BAD74C4253C7BC")
                .build();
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
     * The one entry has empty strings for its id, series and amount values and uses
     * R.string.espacio for its text and labels. Tapping it still goes through onItemClick, so
     * those empty values are stored and the detail screen opens.
     */
    private void populateExercises() {
        Exercise exercise = new Exercise(R.string.descanso, R.string.descanso, R.drawable.logo, "", R.string.espacio, R.string.espacio, "", R.string.espacio, "", "W_gym_r16_f3_1");
        exercises.add(exercise);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragmento_rutinas_detalle, container, false);
        // Releases the banner of an earlier view of this same fragment instance, which onDestroy
        // would otherwise never reach.
        if (adView != null) adView.destroy();
        adView = (AdView) root.findViewById(R.id.av_bottom_banner);
        loadAd();
        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // A fresh list prevents the entry from being added twice when the view is recreated.
        exercises = new ArrayList<>();
        recyclerView = (RecyclerView) root.findViewById(R.id.recicladort);

        adapter = new RestRoutineAdapter(getActivity(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setItemListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);
        // Added after setAdapter with no notify call; this relies on layout not having run yet.
        populateExercises();

        checkBox = (CheckBox) root.findViewById(R.id.checkBox);

        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor Myprefs = prefs.edit();

        // An absent key reads as unchecked, and setting the state before attaching the listener
        // avoids a toast and a write.
        if(prefs.contains("M_R16Frag3") && prefs.getBoolean("M_R16Frag3", false)){
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

        // Only checking shows the toast. Both branches store the new state through the one
        // captured editor with an asynchronous apply().
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(checkBox.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    Myprefs.putBoolean("M_R16Frag3", true);
                    Myprefs.apply();
                } else {
                    Myprefs.putBoolean("M_R16Frag3", false);
                    Myprefs.apply();
                }
            }
        });
        return root;
    }

    // Hands the selected exercise to the detail screen through shared preferences
    @Override
    public void onItemClick(View view, int position) {
        Exercise exercise = exercises.get(position);
        int imagen = exercise.getImage();
        int titulo = exercise.getTitle();
        int series = exercise.getSeries();
        String series_a = exercise.getSeriesValue();
        int cantidad = exercise.getAmount();
        String cantidad_a = exercise.getAmountValue();
        String gif = exercise.getGif();
        int texto = exercise.getText();
        String editText = exercise.getEditTextKey();
        // commit() blocks until written, so the values are stored before startActivity runs.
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
        editor.commit();
        startActivity(new Intent(getActivity(), DetailActivityRutina.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null when onCreateView never ran.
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
    public void onDestroy() {
        super.onDestroy();
        // Frees the current banner.
        if (adView != null) {
            adView.destroy();
        }
    }
}
