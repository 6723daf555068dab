/*
 * Shows a one-column list of seven fixed exercises, with a banner ad and a "done" checkbox.
 * onCreateView sets up the ad, the empty list, the adapter and the RecyclerView. It then fills the
 * list and restores the checkbox from the default preferences under M_R2Frag3. A row tap comes
 * back through onItemClick, which copies that exercise's fields into the private "spWords" store
 * and opens DetailActivityRutina. The lifecycle overrides pass resume, pause and destroy on to the
 * ad view, which stays null until onCreateView runs.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina2.adapter.BackArmsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns off lint's NewApi check for every member of the class.
 */
@SuppressLint("NewApi")
public class BackArmsFragment extends Fragment implements BackArmsAdapter.BackItemClickListener {

    /**
     * Null until onCreateView runs, so each lifecycle override checks it before use.
     */
    private AdView adView;
    /**
     * The "spWords" store; onCreateView sets it and onItemClick writes the tapped exercise into
     * it.
     */
    private SharedPreferences prefs;
    /**
     * Only onItemClick assigns and uses this field; onCreateView declares its own local editor of
     * the same name for the default preferences.
     */
    private SharedPreferences.Editor editor;
    /**
     * Row data, where index i is the position passed to onItemClick.
     */
    private List<Exercise> routines;
    private RecyclerView recyclerView;
    private CheckBox checkBox;

    BackArmsAdapter adapter;

    /**
     * The framework needs a public no-argument constructor to re-create a fragment.
     */
    public BackArmsFragment() {
    }

    /**
     * Must run after adView is taken from the inflated layout; otherwise adView.loadAd throws a
     * NullPointerException.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("906FB8606332A5E071BAD74C4253C7BC")
                .build();
        adView.loadAd(adRequest);
        // The listener is attached after the load has started, and both of its callbacks are
        // empty.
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
     * Adds in order, so positions 0 to 6 are r1 to r7, and calling it twice would add duplicates.
     * Every exercise has series "4"; the last gives a time, "2 Min", under R.string.tiempo in
     * place of a repetition count.
     */
    private void loadRoutines() {
        Exercise r1 = new Exercise(R.string.Espalda1, R.string.musculo_2,R.drawable.espaldaa, "RFRy-W6HsbE",R.string.ESP1, R.string.hint_series,"4",R.string.hint_repeticiones, "12","W_gym_r2_f3_1");
        routines.add(r1);
        Exercise r2 = new Exercise(R.string.Espalda3, R.string.musculo_2,R.drawable.espaldac, "9CtlDaL3d08",R.string.ESP3, R.string.hint_series,"4",R.string.hint_repeticiones, "12","W_gym_r2_f3_2");
        routines.add(r2);
        Exercise r3 = new Exercise(R.string.Espalda6, R.string.musculo_2,R.drawable.espaldaf, "zr1Lg9I-UIc",R.string.ESP6, R.string.hint_series,"4",R.string.hint_repeticiones, "12","W_gym_r2_f3_4");
        routines.add(r3);
        Exercise r4 = new Exercise(R.string.Biceps8, R.string.musculo_9,R.drawable.bicepsh, "FDH2ozY1OVg",R.string.BIC8, R.string.hint_series,"4",R.string.hint_repeticiones, "12","W_gym_r2_f3_5");
        routines.add(r4);
        Exercise r5 = new Exercise(R.string.Biceps10, R.string.musculo_9,R.drawable.bicepsj, "TbZVAoh3cxk",R.string.BIC10, R.string.hint_series,"4",R.string.hint_repeticiones, "12","W_gym_r2_f3_7");
        routines.add(r5);
        Exercise r6 = new Exercise(R.string.Abdomen19, R.string.musculo_6,R.drawable.abdomens, "btg38sR2Ds0",R.string.ABD19, R.string.hint_series,"4",R.string.hint_repeticiones, "12","W_gym_r2_f3_8");
        routines.add(r6);
        Exercise r7 = new Exercise(R.string.cardio12, R.string.cardio,R.drawable.cardio12, "1J4hRICVjRo",R.string.cardio12Desc, R.string.hint_series,"4",R.string.tiempo, "2 Min","W_gym_r2_f3_9");
        routines.add(r7);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragmento_rutinas_detalle, container, false);
        // When the view is re-created, the previous banner is destroyed before the field points to
        // the new one.
        if (adView != null) adView.destroy();
        adView = (AdView)v.findViewById(R.id.av_bottom_banner);
        loadAd();

        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // Must exist before the adapter is built and before loadRoutines adds to it; a null list
        // would throw there.
        routines = new ArrayList<>();

        recyclerView = (RecyclerView)v.findViewById(R.id.recicladort);
        adapter = new BackArmsAdapter(getActivity(),routines);
        recyclerView.setHasFixedSize(true);
        adapter.setItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives a single column.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(),1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Fills the same list object the adapter received, after setAdapter and with no notify
        // call.
        loadRoutines();

        checkBox = (CheckBox)v.findViewById(R.id.checkBox);
        // The completion flag lives in the default preferences, not in "spWords".
        final SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(getContext());

        final SharedPreferences.Editor editor = sharedpreferences.edit();
        // A missing key and a stored false both leave the box unchecked.
        if (sharedpreferences.contains("M_R2Frag3") && sharedpreferences.getBoolean("M_R2Frag3",false)){
            checkBox.setChecked(true);
        }else{
            checkBox.setChecked(false);
        }
        // Attached after setChecked, so restoring the saved state neither shows the toast nor
        // writes the flag.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton checkBox, boolean ischecked) {
                // This parameter shadows the field and is the box that changed. The toast appears
                // only on checking; both branches store the new state with apply, which writes in
                // the background.
                if (checkBox.isChecked()){
                    Toast.makeText(getContext(),R.string.rutinarealizada,Toast.LENGTH_SHORT).show();
                    editor.putBoolean("M_R2Frag3",true);
                    editor.apply();
                }else{
                    editor.putBoolean("M_R2Frag3",false);
                    editor.apply();
                }
            }
        });
        return v;
    }

    @Override
    public void onItemClick(View v, int position) {
        // Throws IndexOutOfBoundsException unless 0 <= position < 7.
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

        // A fresh editor on each tap; the nine fixed keys are overwritten, so only the last tapped
        // exercise is kept.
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
        // commit writes synchronously, so the values are stored before the next activity is
        // started.
        editor.commit();

        // The Intent carries no extras, so the exercise reaches the detail screen only through the
        // "spWords" keys.
        Intent i = new Intent(getActivity(), DetailActivityRutina.class);
        startActivity(i);
    }
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null){adView.resume();}
    }
    @Override
    public void onPause() {
        super.onPause();
        if (adView != null){adView.pause();}
    }
    @Override
    public void onDestroy() {
        // Releases the banner when the fragment goes away; onCreateView separately destroys an
        // earlier one before replacing it.
        super.onDestroy();
        if (adView != null){adView.destroy();}
    }
}
