/*
 * Lists eight fixed exercises in one column, with a banner ad and a completion checkbox saved in
 * the default preferences under M_R2Frag2. onCreateView loads the ad, then builds the list,
 * adapter and RecyclerView, fills the list and restores the checkbox. Tapping a row calls
 * onItemClick, which writes that exercise's fields into the private "spWords" store and starts
 * DetailActivityRutina with no extras. The ad view is null before onCreateView, so each lifecycle
 * override guards it.
 */
package com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina2;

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
import com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise;
import com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina2.adapter.LegsShouldersAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Suppresses lint's NewApi warnings throughout the class.
 */
@SuppressLint("NewApi")
public class LegsShouldersFragment extends Fragment implements LegsShouldersAdapter.LegsItemClickListener{
    /**
     * Assigned in onCreateView; the resume, pause and destroy overrides skip it while it is null.
     */
    private AdView adView;
    /**
     * Index i matches the position the click callback receives.
     */
    private List<Exercise> routines;
    private CheckBox checkBox;
    /**
     * Used only by onItemClick; onCreateView works with a separate local editor for the default
     * preferences.
     */
    private SharedPreferences.Editor editor;
    /**
     * Private "spWords" preferences, the hand-off store for the tapped exercise.
     */
    private SharedPreferences prefs;
    private RecyclerView recyclerView;
    LegsShouldersAdapter adapter;

    /**
     * Needed so the framework can re-create the fragment without arguments.
     */
    public LegsShouldersFragment() {
    }
    /**
     * Depends on adView already being found in the layout; calling it earlier would throw a
     * NullPointerException.
     */
    private void loadAd(){
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("906FB8606332A5E071BAD74C4253C7BC")
                .build();
        adView.loadAd(adRequest);
        // Registered after loadAd has been called; neither callback does anything.
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded(){

            }
            @Override
            public void onAdClosed(){

            }
        });
    }

    /**
     * Order of adding is the row order, so position 0 is r1 and 7 is r8; a second call would
     * append duplicates. Every exercise is four series of "12" except r8, which is one series of
     * "30 Min" under R.string.tiempo.
     */
    private void loadRoutines() {
        Exercise r1 = new Exercise(R.string.Piernas1, R.string.musculo_3,R.drawable.piernasa, "QfOGNCHPf2Y",R.string.PIE1, R.string.hint_series,"4",R.string.hint_repeticiones, "12","W_gym_r2_f2_1");
        routines.add(r1);
        Exercise r2 = new Exercise(R.string.Piernas2, R.string.musculo_3,R.drawable.piernasb, "oPhKYfuarsw",R.string.PIE2, R.string.hint_series,"4",R.string.hint_repeticiones, "12","W_gym_r2_f2_2");
        routines.add(r2);
        Exercise r3 = new Exercise(R.string.Piernas8, R.string.musculo_4,R.drawable.piernash, "f6pxZdqCQiU",R.string.PIE8, R.string.hint_series,"4",R.string.hint_repeticiones, "12","W_gym_r2_f2_4");
        routines.add(r3);
        Exercise r4 = new Exercise(R.string.Piernas9, R.string.musculo_4,R.drawable.piernasi, "nxVWDDPIkXQ",R.string.PIE9, R.string.hint_series,"4",R.string.hint_repeticiones, "12","W_gym_r2_f2_5");
        routines.add(r4);
        Exercise r5 = new Exercise(R.string.Hombros4, R.string.musculo_7,R.drawable.hombrosd, "nH9gmSDoRRY",R.string.HOM4, R.string.hint_series,"4",R.string.hint_repeticiones, "12","W_gym_r2_f2_6");
        routines.add(r5);
        Exercise r6 = new Exercise(R.string.Hombros12, R.string.musculo_7,R.drawable.hombrosl, "J-VJrce4YWM",R.string.HOM12, R.string.hint_series,"4",R.string.hint_repeticiones, "12","W_gym_r2_f2_8");
        routines.add(r6);
        Exercise r7 = new Exercise(R.string.Hombros6, R.string.musculo_7,R.drawable.hombrosf, "Pgxm5Y2eSxQ",R.string.HOM6, R.string.hint_series,"4",R.string.hint_repeticiones, "12","W_gym_r2_f2_9");
        routines.add(r7);
        Exercise r8 = new Exercise(R.string.cardio5, R.string.cardio,R.drawable.cardio5, "vabXxfxl7-k",R.string.cardio5Desc, R.string.hint_series,"1",R.string.tiempo, "30 Min","W_gym_r2_f2_10");
        routines.add(r8);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragmento_rutinas_detalle, container, false);
        // On a re-created view, the old banner is destroyed before the field takes the new one.
        if (adView != null) adView.destroy();
        adView = (AdView)v.findViewById(R.id.av_bottom_banner);
        loadAd();

        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // Inicializando la List de objetos Exercise
        routines = new ArrayList<>();

        // The list was created just above, before the adapter and before loadRoutines adds to it.
        recyclerView = (RecyclerView)v.findViewById(R.id.recicladort);
        adapter = new LegsShouldersAdapter(getActivity(),routines);
        recyclerView.setHasFixedSize(true);
        adapter.setItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes a single-column list.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(),1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Adds to the list the adapter already holds, after setAdapter, without a notify call.
        loadRoutines();

        checkBox = (CheckBox)v.findViewById(R.id.checkBox);
        // The done flag is kept in the default preferences, apart from the "spWords" hand-off
        // data.
        final SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor editor = sharedpreferences.edit();
        // The box is checked only when the key holds true; an absent key reads as unchecked.
        if (sharedpreferences.contains("M_R2Frag2") && sharedpreferences.getBoolean("M_R2Frag2",false)){
            checkBox.setChecked(true);
        }else{
            checkBox.setChecked(false);
        }

        // Set after the initial setChecked, so restoring state does not raise the toast or rewrite
        // the flag.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton checkBox, boolean ischecked) {
                // The parameter hides the field and refers to the toggled box. The toast shows
                // only when checking; either branch saves the state with apply, which writes
                // asynchronously.
                if (checkBox.isChecked()){
                    Toast.makeText(getContext(),R.string.rutinarealizada,Toast.LENGTH_SHORT).show();
                    editor.putBoolean("M_R2Frag2",true);
                    editor.apply();
                }else{
                    editor.putBoolean("M_R2Frag2",false);
                    editor.apply();
                }
            }
        });
        return v;
    }

    @Override
    public void onItemClick(View v, int position) {
        // Valid positions are 0 to 7; anything else throws IndexOutOfBoundsException.
        Exercise ci = routines.get(position);

        int im = ci.getImage();
        int ti = ci.getTitle();
        int se = ci.getSeriesHint();
        String s = ci.getSeriesCount();
        int ci1 = ci.getRepsHint();
        String c = ci.getRepsCount();
        String gif = ci.getVideoId();
        int txt = ci.getDescription();
        String edt = ci.getTag();

        // A new editor per tap; the same nine keys are overwritten, so "spWords" holds only the
        // latest exercise.
        editor = prefs.edit();
        editor.putInt("imagen",im);
        editor.putInt("titulo",ti);
        editor.putInt("series",se);
        editor.putString("series_a", s);
        editor.putInt("cantidad",ci1);
        editor.putString("cantidad_a", c);
        editor.putString("gif", gif);
        editor.putInt("texto", txt);
        editor.putString("editText", edt);
        // commit blocks until written, so the data is stored before startActivity runs.
        editor.commit();

        // No extras are added; the detail screen gets the exercise only through the "spWords"
        // keys.
        Intent i = new Intent(getActivity(), DetailActivityRutina.class);
        startActivity(i);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the banner paused in onPause, if the view was ever created.
        if (adView != null){adView.resume();}
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adView != null){adView.pause();}
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the banner; onCreateView also destroys a leftover one before taking the new
        // view's.
        if (adView != null){adView.destroy();}
    }
}
