/*
 * Shows a page of routine 13 listing three glute exercises at 12 reps each in one column, plus a
 * bottom banner ad and a completion checkbox. The checkbox state is kept under "M_R13Frag5" in
 * default preferences. onCreateView sets up the banner, attaches the adapter with this fragment as
 * click listener, fills the list and restores the checkbox. Tapping an exercise stores its fields
 * in the "spWords" preferences and launches DetailActivityRutina. Resume, pause and destroy are
 * forwarded to the AdView.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina13.adapter.Rutina13Adapter5;
import com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class Rutina13Page5Fragment extends Fragment implements Rutina13Adapter5.ItemClickListener {

    private RecyclerView recyclerView;
    Rutina13Adapter5 adapter;
    private List<Exercise> exercises;
    private SharedPreferences prefs;
    /**
     * Only onItemClick assigns this; the checkbox listener works with a separate local editor of
     * the default preferences.
     */
    private SharedPreferences.Editor editor;
    /**
     * Not cleared when the view goes away, so it outlives the view until onCreateView or onDestroy
     * destroys it.
     */
    private AdView adView;
    private CheckBox checkBox;

    private void setupAds() {
        // Banner
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("906FB8606332A5E071BAD74C4253C7BC").build();
        // loadAd runs before the listener is registered, and the listener's two callbacks are
        // empty.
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
     * Positions follow insertion: 0 is Gluteos1 with series "4", 1 is Gluteos3 with "3" and 2 is
     * Gluteos4 with "3". Every entry has reps "12".
     */
    private void addExercises(){

        Exercise exercise;

        exercise = new Exercise(R.string.Gluteos1, R.string.musculo_5, R.drawable.gluteosa,
                "ZIEMoRsU2tU", R.string.GLU1, R.string.hint_series, "4",
                R.string.hint_repeticiones, "12", "W_gym_r13_f5_1");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Gluteos3, R.string.musculo_5, R.drawable.gluteosc,
                "2bIzoC2n4Ow", R.string.GLU3, R.string.hint_series, "3",
                R.string.hint_repeticiones, "12", "W_gym_r13_f5_3");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Gluteos4, R.string.musculo_5, R.drawable.gluteosd,
                "-9JVwccxfCw", R.string.GLU4, R.string.hint_series, "3",
                R.string.hint_repeticiones, "12", "W_gym_r13_f5_4");
        exercises.add(exercise);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Initializing Views
        View view = inflater.inflate(R.layout.fragmento_rutinas_detalle, container, false);
        // A banner kept from an earlier view is destroyed here before the field points at the new
        // layout's banner.
        if (adView != null) adView.destroy();
        //Banner
        adView = (AdView) view.findViewById(R.id.av_bottom_banner);
        setupAds();


        // This private file receives the selected exercise in onItemClick.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        exercises = new ArrayList<>();

        recyclerView = (RecyclerView) view.findViewById(R.id.recicladort);

        // Initializing Adapter
        adapter = new Rutina13Adapter5(getActivity(), exercises);

        //Setting Click Listener
        recyclerView.setHasFixedSize(true);
        adapter.setClickListener(this);

        // Setting the layoutManager
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Span count 1 makes the grid a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Items are added only after setAdapter, and no notify call is made afterwards.
        addExercises();

        checkBox = (CheckBox) view.findViewById(R.id.checkBox);

        // Preferences
        final SharedPreferences mSharedPref = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor editor = mSharedPref.edit();

        // When the key has never been written, the box starts unchecked.
        if (mSharedPref.contains("M_R13Frag5") && mSharedPref.getBoolean("M_R13Frag5", false)) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

        // Attaching the listener after the restore means the restored state causes no toast and no
        // write.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checking shows the toast and stores true; unchecking silently stores false. Both
                // branches use apply, which saves in the background.
                if (checkBox.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    editor.putBoolean("M_R13Frag5", true);
                    editor.apply();
                } else {
                    editor.putBoolean("M_R13Frag5", false);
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


        // These keys are shared with the other routine pages shown here, so each tap overwrites
        // the last stored exercise.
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
        // commit blocks until the data is written, so it is stored before the detail screen opens.
        editor.commit();

        // Abrir la pantalla de detalle
        startActivity(new Intent(getActivity(), DetailActivityRutina.class));

    }

    // Banners
    @Override
    public void onResume() {
        super.onResume();
        // adView is null until onCreateView(LayoutInflater, ViewGroup, Bundle) has run.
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
        // No onDestroyView override exists here, so the final banner is destroyed in this method.
        if (adView != null) {
            adView.destroy();
        }
    }
}
