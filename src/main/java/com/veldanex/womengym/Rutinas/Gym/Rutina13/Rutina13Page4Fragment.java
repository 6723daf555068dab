/*
 * Shows another page of routine 13 as a single-column list of three glute exercises with
 * descending reps, a bottom banner ad and a completion checkbox. The checkbox state is stored
 * under "M_R13Frag4" in default preferences. onCreateView builds the banner via setupAds, binds
 * the RecyclerView to the adapter with this fragment as click listener, fills the list and
 * restores the checkbox. onItemClick saves the tapped exercise to the "spWords" preferences and
 * opens DetailActivityRutina. The lifecycle overrides pass resume, pause and destroy on to the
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
import com.veldanex.womengym.Rutinas.Gym.Rutina13.adapter.Rutina13Adapter4;
import com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class Rutina13Page4Fragment extends Fragment implements Rutina13Adapter4.ItemClickListener {

    private RecyclerView recyclerView;
    Rutina13Adapter4 adapter;
    private List<Exercise> exercises;
    private SharedPreferences prefs;
    /**
     * Assigned only in onItemClick; the checkbox listener captures its own local editor of the
     * default preferences instead.
     */
    private SharedPreferences.Editor editor;
    /**
     * Survives view recreation, because no onDestroyView clears it; onCreateView destroys the
     * previous instance before replacing it.
     */
    private AdView adView;
    private CheckBox checkBox;

    private void setupAds() {
        // Banner
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("906FB8606332A5E071BAD74C4253C7BC").build();
        // The banner starts loading before its listener is set, and the listener's callbacks do
        // nothing.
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
     * Each reps value is a single string, "20-15-12-10", one number per set. The first two entries
     * store series "4" and the third stores "2". Positions map as 0 Gluteos5, 1 Gluteos7, 2
     * Gluteos8.
     */
    private void addExercises(){

        Exercise exercise;

        exercise = new Exercise(R.string.Gluteos5, R.string.musculo_5, R.drawable.gluteose,
                "A9AhXbI2HcE", R.string.GLU5, R.string.hint_series, "4",
                R.string.hint_repeticiones, "20-15-12-10", "W_gym_r13_f4_1");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Gluteos7, R.string.musculo_5, R.drawable.gluteosg,
                "LamBckzdTB8", R.string.GLU7, R.string.hint_series, "4",
                R.string.hint_repeticiones, "20-15-12-10", "W_gym_r13_f4_3");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Gluteos8, R.string.musculo_5, R.drawable.gluteosh,
                "NNRmkht3-eg", R.string.GLU8, R.string.hint_series, "2",
                R.string.hint_repeticiones, "20-15-12-10", "W_gym_r13_f4_4");
        exercises.add(exercise);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Initializing Views
        View view = inflater.inflate(R.layout.fragmento_rutinas_detalle, container, false);
        // When the view is recreated, the banner from the previous view is still held, so it is
        // destroyed before the new one is looked up.
        if (adView != null) adView.destroy();
        //Banner
        adView = (AdView) view.findViewById(R.id.av_bottom_banner);
        setupAds();

        // onItemClick writes the tapped exercise's data into this private file.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        exercises = new ArrayList<>();

        recyclerView = (RecyclerView) view.findViewById(R.id.recicladort);

        // Initializing Adapter
        adapter = new Rutina13Adapter4(getActivity(), exercises);

        //Setting Click Listener
        recyclerView.setHasFixedSize(true);
        adapter.setClickListener(this);

        // Setting the layoutManager
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // With one span the grid shows a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // The list is populated after it has been handed to the adapter and attached, with no
        // notify call afterwards.
        addExercises();

        checkBox = (CheckBox) view.findViewById(R.id.checkBox);

        // Preferences
        final SharedPreferences mSharedPref = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor editor = mSharedPref.edit();

        // An absent key counts as unchecked, just like a stored false.
        if (mSharedPref.contains("M_R13Frag4") && mSharedPref.getBoolean("M_R13Frag4", false)) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

        // Registering the listener only after the restore keeps the initial setChecked from firing
        // the toast or a write.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The toast appears only on checking. Either branch saves the new state
                // asynchronously with apply.
                if (checkBox.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    editor.putBoolean("M_R13Frag4", true);
                    editor.apply();
                } else {
                    editor.putBoolean("M_R13Frag4", false);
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


        // The same fixed keys are used by every routine page here, so the latest tap replaces
        // earlier data.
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
        // A synchronous commit guarantees the values are stored before startActivity runs.
        editor.commit();

        // Abrir la pantalla de detalle
        startActivity(new Intent(getActivity(), DetailActivityRutina.class));

    }

    // Banners
    @Override
    public void onResume() {
        super.onResume();
        // Null until onCreateView(LayoutInflater, ViewGroup, Bundle) has assigned it.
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
        // With no onDestroyView override, this is where the last banner gets destroyed.
        if (adView != null) {
            adView.destroy();
        }
    }
}
