/*
 * Shows a three-exercise glute routine step in a single-column list, with a banner ad and a
 * checkbox that records completion. onCreateView loads the banner, creates the adapter over the
 * exercises list, fills it, and syncs the checkbox with the default preferences key M_R8M4Frag5.
 * Selecting a row writes the exercise's fields to "spWords" and launches DetailActivityRutina.
 * onResume, onPause and onDestroy forward to the banner when it exists.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina8.Musculo4.adapters.GluteusRoutineAdapter5;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns off lint's NewApi warnings for the class.
 */
@SuppressLint("NewApi")
public class GluteusRoutineFragment5 extends Fragment implements GluteusRoutineAdapter5.ItemClickListener {

    /**
     * Row data in display order; onItemClick looks entries up here by adapter position.
     */
    private List<Exercise> exercises;
    private RecyclerView recyclerView;
    /**
     * Stays null until onCreateView assigns it, hence the null checks in the lifecycle methods.
     */
    private AdView adView;
    GluteusRoutineAdapter5 adapter;
    /**
     * The "spWords" preferences, used to pass the tapped exercise to the detail screen.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    private CheckBox checkBox;

    /**
     * Sends a banner ad request. It depends on adView being set, so onCreateView calls it only
     * after the lookup.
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
     * Adds three entries. The first has the series string "5" and the other two "3", all with the
     * repetition string "12". Positions run 0 to 2 in the order Gluteos6, Gluteos7, Gluteos8.
     */
    private void loadExercises() {
        Exercise exercise = new Exercise(R.string.Gluteos6, R.string.musculo_5, R.drawable.gluteosf,
                "BCAjsmXQt94", R.string.GLU6 , R.string.hint_series, "5", R.string.hint_repeticiones, "12", "W_gym_r8_m4_f5_1");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Gluteos7, R.string.musculo_5, R.drawable.gluteosg,
                "LamBckzdTB8", R.string.GLU7 , R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r8_m4_f5_2");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Gluteos8, R.string.musculo_5, R.drawable.gluteosh,
                "NNRmkht3-eg", R.string.GLU8 , R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r8_m4_f5_3");
        exercises.add(exercise);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View vista = inflater.inflate(R.layout.fragmento_rutinas_detalle, container, false);

        // Destroys any banner from an earlier view before replacing the reference.
        if (adView != null) adView.destroy();
        adView = vista.findViewById(R.id.av_bottom_banner);
        loadAd();

        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        exercises = new ArrayList<>();
        // ###################### RecyclerView
        recyclerView = (RecyclerView) vista.findViewById(R.id.recicladort);
        // crear el adaptador
        adapter = new GluteusRoutineAdapter5(getActivity(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setItemClickListener(GluteusRoutineFragment5.this);
        // establecer el adaptador
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // One span, so the exercises appear as a single vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // ############### Cargar datos de la rutina
        loadExercises();

        checkBox = vista.findViewById(R.id.checkBox);
        SharedPreferences preferenceFrag5 = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor prefsEditorFrag5 = preferenceFrag5.edit();
        // An absent key reads as not done, so the box starts unchecked.
        if (preferenceFrag5.contains("M_R8M4Frag5") && preferenceFrag5.getBoolean("M_R8M4Frag5", false)) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        // Attached after the saved state is applied, so that initial setChecked fires no callback.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checking saves true and shows the toast, and unchecking saves false. Both write
                // through the one captured editor with apply, which is asynchronous.
                if (checkBox.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    prefsEditorFrag5.putBoolean("M_R8M4Frag5", true);
                    prefsEditorFrag5.apply();
                } else {
                    prefsEditorFrag5.putBoolean("M_R8M4Frag5", false);
                    prefsEditorFrag5.apply();
                }
            }
        });

        return vista;

    }

    // ############### Click pantalla detalles ejercicio
    @Override
    public void onItemClick(View view, int position) {

        // For example, a tap on the last row gives position 2, which selects the Gluteos8 entry.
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

        // These keys are shared with the other routine fragments and are overwritten on each tap.
        // commit returns only after the write completes, before the detail screen is started.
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

        // Frees the banner when the fragment is destroyed.
        if (adView != null) {
            adView.destroy();
        }

    }

}
