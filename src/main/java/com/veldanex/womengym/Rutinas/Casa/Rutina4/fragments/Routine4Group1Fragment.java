/*
 * Shows a single-column list of three bodyweight exercise entries above a banner ad, and opens
 * DetailActivityRutina when an entry is tapped. onCreateView inflates the layout, sets the
 * activity title, loads the ad, opens the "spWords" preferences, attaches the adapter and then
 * fills the routines list. A tap reads the tapped RutinaInfo by position, writes its fields into
 * "spWords" and only then starts the detail screen, so the data reaches that screen through
 * preferences rather than Intent extras. The lifecycle overrides pass resume, pause and destroy on
 * to the AdView.
 */
package com.veldanex.womengym.Rutinas.Casa.Rutina4.fragments;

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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.veldanex.womengym.R;
import com.veldanex.womengym.Rutinas.Casa.Rutina4.adapters.Routine4Group1Adapter;
import com.veldanex.womengym.Rutinas.DetailActivityRutina;
import com.veldanex.womengym.Rutinas.RutinaInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Suppresses lint's NewApi check for the whole class.
 */
@SuppressLint("NewApi")
public class Routine4Group1Fragment extends Fragment implements Routine4Group1Adapter.OnItemClickListener {
    private RecyclerView recyclerView;
    /**
     * Shared with the adapter; the order in which entries are added fixes the position that
     * onItemClick receives.
     */
    private List<RutinaInfo> routines;
    Routine4Group1Adapter mAdapter;

    private AdView mAdView;
    /**
     * Opened in every onCreateView and written on every tap.
     */
    private SharedPreferences sharedPref;
    private SharedPreferences.Editor words;

    /**
     * Needs mAdView to be set already, so it may only run after the findViewById call in
     * onCreateView.
     */
    private void loadAd(){
        AdRequest ar = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID").build();
        mAdView.loadAd(ar);
        mAdView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded(){
            }
            @Override
            public void onAdClosed(){
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragmento_rutinas_detalle_fondo, container, false);
        getActivity().setTitle(R.string.musculo_8);

        // onCreateView can run again on the same fragment instance when its view is rebuilt, so
        // any earlier AdView is destroyed before the field is overwritten.
        if (mAdView != null) mAdView.destroy();
        mAdView = (AdView) rootView.findViewById(R.id.av_bottom_banner);
        loadAd();

        sharedPref = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        routines = new ArrayList<RutinaInfo>();
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recicladort);
        mAdapter = new Routine4Group1Adapter(getActivity(), routines);


        recyclerView.setHasFixedSize(true);
        mAdapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the grid out as one column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));
        recyclerView.setAdapter(mAdapter);

        // Runs after setAdapter but before the view is returned, so the list is full before the
        // first layout pass.
        addRoutines();
        return rootView;
    }

    private void addRoutines() {
        RutinaInfo instance = new RutinaInfo(R.string.p, R.string.bodyweight, R.drawable.p, "hLSbcZfn_6A",
                R.string.p, R.string.espacio, "", R.string.hint_repeticiones, "15", "casa_r4_f7_1");
        routines.add(instance);

        instance = new RutinaInfo(R.string.zzi, R.string.bodyweight, R.drawable.zzi, "dalRUvXzZ6o",
                R.string.zzi, R.string.espacio, "", R.string.hint_repeticiones, "15", "casa_r4_f7_2");
        routines.add(instance);

        instance = new RutinaInfo(R.string.h, R.string.bodyweight, R.drawable.h, "9y0EFcREov8",
                R.string.h, R.string.espacio, "", R.string.hint_repeticiones, "10", "casa_r4_f7_3");
        routines.add(instance);
    }

    // Call Detail Activity.
    @Override
    public void onItemClick(View view, int position) {

        // Valid positions are 0 to 2; position 2 gives the third entry added in addRoutines, and
        // anything else throws IndexOutOfBoundsException.
        RutinaInfo instance = routines.get(position);

        // Locals take the getter values in the order coded here; the preference keys below follow
        // the local names, not the getter names.
        int imagen = instance.getCountRes();
        int titulo = instance.getLevelRes();
        int series = instance.getColorRes();
        String series_a = instance.getDescription();
        int cantidad = instance.getSortOrder();
        String cantidad_a = instance.getCategory();
        String gif = instance.getName();
        int texto = instance.getDurationRes();
        String editText = instance.getUrl();

        // Routine4Group5Fragment, Routine4Group6Fragment and Routine4Group8Fragment write these
        // same keys into the same file, so each tap replaces what the last one stored.
        words = sharedPref.edit();
        words.putInt("imagen",imagen);
        words.putInt("titulo",titulo);
        words.putInt("series",series);
        words.putString("series_a",series_a);
        words.putInt("cantidad",cantidad);
        words.putString("cantidad_a",cantidad_a);
        words.putString("gif",gif);
        words.putInt("texto",texto);
        words.putString("editText",editText);
        // commit writes synchronously, so the values are stored before the detail activity is
        // started.
        words.commit();

        startActivity(new Intent(getActivity(), DetailActivityRutina.class));

    }
    @Override
    public void onResume(){
        super.onResume();
        // mAdView stays null until onCreateView has run, hence the check in each lifecycle
        // callback.
        if(mAdView != null) mAdView.resume();
    }
    @Override
    public void onPause() {
        super.onPause();
        if(mAdView != null) mAdView.pause();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mAdView != null) mAdView.destroy();
    }
}
