/*
 * Shows one glute routine step as a single-column list of seven exercises, with a bottom banner ad
 * and a "done" checkbox. onCreateView inflates the layout, starts the ad, wires the RecyclerView
 * to the exercises list and fills it. It then restores the checkbox from the default preferences
 * under the key M_R8M4Frag3. Tapping a row copies that exercise's fields into the "spWords"
 * preferences and opens DetailActivityRutina. The lifecycle methods pause, resume and destroy the
 * banner that onCreateView set up.
 */
package com.veldanex.womengym.Rutinas.Gym.Rutina8.Musculo4;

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
import com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise;
import com.veldanex.womengym.Rutinas.Gym.Rutina8.Musculo4.adapters.GluteusRoutineAdapter3;

import java.util.ArrayList;
import java.util.List;

/**
 * Suppresses lint's API-level warnings for the whole class.
 */
@SuppressLint("NewApi")
public class GluteusRoutineFragment3 extends Fragment implements GluteusRoutineAdapter3.ItemClickListener {

    /**
     * Backing list for the rows. It is rebuilt empty on each onCreateView, so a position in
     * onItemClick indexes entries in the order loadExercises adds them.
     */
    private List<Exercise> exercises;
    private RecyclerView recyclerView;
    /**
     * Null until the first onCreateView, which is why each lifecycle method checks it before use.
     */
    private AdView adView;
    GluteusRoutineAdapter3 adapter;
    /**
     * Named "spWords" store, used only in onItemClick to hand the tapped exercise to the detail
     * screen; the completion flag lives in the default preferences instead.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    private CheckBox checkBox;

    /**
     * Requests a banner for the current adView, so it must run after adView is assigned or it
     * throws a NullPointerException. Both listener callbacks are empty.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("906FB8606332A5E071BAD74C4253C7BC").build();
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
     * Appends seven exercises, each with the counts "1" and "12" given as strings beside the
     * series and repetition hint resources. Each also gets a tag that onItemClick stores under
     * "editText". Appending order is row order: the Gluteos9 entry is position 0 and the Gluteos8
     * entry is position 6.
     */
    private void loadExercises() {
        Exercise exercise = new Exercise(R.string.Gluteos9, R.string.musculo_5, R.drawable.gluteosi,
                "bLwt6uXmJWw", R.string.GLU9 , R.string.hint_series, "1", R.string.hint_repeticiones, "12", "W_gym_r8_m4_f3_1");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Gluteos1, R.string.musculo_5, R.drawable.gluteosa,
                "ZIEMoRsU2tU", R.string.GLU1 , R.string.hint_series, "1", R.string.hint_repeticiones, "12", "W_gym_r8_m4_f3_2");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Gluteos3, R.string.musculo_5, R.drawable.gluteosc,
                "2bIzoC2n4Ow", R.string.GLU3 , R.string.hint_series, "1", R.string.hint_repeticiones, "12", "W_gym_r8_m4_f3_4");
        exercises.add(exercise);

     exercise = new Exercise(R.string.Gluteos4, R.string.musculo_5, R.drawable.gluteosd,
             "-9JVwccxfCw", R.string.GLU4 , R.string.hint_series, "1", R.string.hint_repeticiones, "12", "W_gym_r8_m4_f3_5");
     exercises.add(exercise);

        exercise = new Exercise(R.string.Gluteos5, R.string.musculo_5, R.drawable.gluteose,
                "A9AhXbI2HcE", R.string.GLU5 , R.string.hint_series, "1", R.string.hint_repeticiones, "12", "W_gym_r8_m4_f3_6");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Gluteos7, R.string.musculo_5, R.drawable.gluteosg,
                "LamBckzdTB8", R.string.GLU7 , R.string.hint_series, "1", R.string.hint_repeticiones, "12", "W_gym_r8_m4_f3_8");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Gluteos8, R.string.musculo_5, R.drawable.gluteosh,
                "NNRmkht3-eg", R.string.GLU8 , R.string.hint_series, "1", R.string.hint_repeticiones, "12", "W_gym_r8_m4_f3_9");
        exercises.add(exercise);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View vista = inflater.inflate(R.layout.fragmento_rutinas_detalle, container, false);

        // When the view is recreated a new banner is looked up, so the previous one is destroyed
        // first rather than left running after the field is overwritten.
        if (adView != null) adView.destroy();
        adView = vista.findViewById(R.id.av_bottom_banner);
        loadAd();

        // Kept in a field because onItemClick writes to it later, after this method has returned.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        exercises = new ArrayList<>();
        // ###################### RecyclerView
        recyclerView = (RecyclerView) vista.findViewById(R.id.recicladort);
        // crear el adaptador
        adapter = new GluteusRoutineAdapter3(getActivity(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setItemClickListener(GluteusRoutineFragment3.this);
        // establecer el adaptador
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // ############### Cargar datos de la rutina
        loadExercises();

        checkBox = vista.findViewById(R.id.checkBox);
        SharedPreferences preferenceFrag3 = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor prefsEditorFrag3 = preferenceFrag3.edit();
        // With the contains check and the false default, a missing key, as on first launch, leaves
        // the box unchecked.
        if (preferenceFrag3.contains("M_R8M4Frag3") && preferenceFrag3.getBoolean("M_R8M4Frag3", false)) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        // The listener is attached only after the saved state is restored, so the setChecked calls
        // above show no toast and write nothing.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Reads the box itself rather than b; both hold the new state. Checking shows the
                // toast and stores true, and unchecking stores false silently. The same editor is
                // reused for every toggle, and apply writes asynchronously.
                if (checkBox.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    prefsEditorFrag3.putBoolean("M_R8M4Frag3", true);
                    prefsEditorFrag3.apply();
                } else {
                    prefsEditorFrag3.putBoolean("M_R8M4Frag3", false);
                    prefsEditorFrag3.apply();
                }
            }
        });

        return vista;

    }

    // ############### Click pantalla detalles ejercicio
    @Override
    public void onItemClick(View view, int position) {

        Exercise exercise = exercises.get(position);
        int image = exercise.getImage();
        int title = exercise.getTitle();
        int seriesHint = exercise.getSeriesHint();
        String seriesCount = exercise.getSeriesCount();
        int repsHint = exercise.getRepsHint();
        String repsCount = exercise.getRepsCount();
        String video_id = exercise.getVideoId();
        int desc = exercise.getDescription(); // Obtener la descripcion
        String editText_tag = exercise.getTag(); // Obtener el tag

        // All nine keys are shared with the sibling fragments, so each tap overwrites the previous
        // selection. commit writes synchronously, so the values are stored before startActivity
        // runs.
        editor = prefs.edit();
        editor.putInt("imagen", image);
        editor.putInt("titulo", title);
        editor.putInt("series", seriesHint);
        editor.putString("series_a", seriesCount);
        editor.putInt("cantidad", repsHint);
        editor.putString("cantidad_a", repsCount);
        editor.putString("gif", video_id);
        editor.putInt("texto", desc);
        editor.putString("editText", editText_tag);
        editor.commit();
        Intent intent = new Intent(getActivity(), DetailActivityRutina.class);
        startActivity(intent);

    }

    @Override
    public void onResume() {
        super.onResume();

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

        // Releases the banner when the fragment itself is destroyed.
        if (adView != null) {
            adView.destroy();
        }

    }

}
