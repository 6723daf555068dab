/*
 * Lists four bodyweight exercise entries in one column under a banner ad and opens
 * DetailActivityRutina for the entry tapped. onCreateView sets the title, replaces and loads the
 * ad, opens the "spWords" preferences, wires the adapter with this fragment as its click listener,
 * and then adds the entries. onItemClick copies the tapped RutinaInfo into "spWords" with a
 * synchronous commit before starting the detail activity, which is how that activity receives the
 * selection. onResume, onPause and onDestroy forward to the AdView once it exists.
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
import com.veldanex.womengym.Rutinas.Casa.Rutina4.adapters.Routine4Group5Adapter;
import com.veldanex.womengym.Rutinas.DetailActivityRutina;
import com.veldanex.womengym.Rutinas.RutinaInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns off lint's NewApi warning for every member of the class.
 */
@SuppressLint("NewApi")
public class Routine4Group5Fragment extends Fragment implements Routine4Group5Adapter.OnItemClickListener {
    private RecyclerView recyclerView;
    /**
     * The same list object is handed to the adapter; an entry's index here is the position passed
     * back to onItemClick.
     */
    private List<RutinaInfo> routines;
    Routine4Group5Adapter mAdapter;

    private AdView mAdView;
    private SharedPreferences sharedPref;
    /**
     * Reassigned on every tap.
     */
    private SharedPreferences.Editor words;

    /**
     * Builds a request with a test device registered and starts loading; mAdView has to be
     * assigned first, which onCreateView does just before the call.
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
        getActivity().setTitle(R.string.musculo_6);

        // When the view is recreated for a retained fragment instance, the previous AdView is
        // destroyed here before its reference is lost.
        if (mAdView != null) mAdView.destroy();
        mAdView = (AdView) rootView.findViewById(R.id.av_bottom_banner);
        loadAd();

        sharedPref = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        routines = new ArrayList<RutinaInfo>();
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recicladort);
        mAdapter = new Routine4Group5Adapter(getActivity(), routines);


        // Tells RecyclerView that adapter changes do not alter its own size.
        recyclerView.setHasFixedSize(true);
        mAdapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // With one span the grid behaves as a vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));
        recyclerView.setAdapter(mAdapter);

        // Filled after the adapter is attached but still before the view is returned and laid out.
        addRoutines();
        return rootView;
    }

    /**
     * Four entries in display order; the fourth passes "40 S" where the others pass a plain count.
     */
    private void addRoutines() {
        RutinaInfo instance = new RutinaInfo(R.string.zg, R.string.bodyweight, R.drawable.zg, "WoNCIBVLbgY",
                R.string.zg, R.string.espacio, "", R.string.hint_repeticiones, "20", "casa_r4_f5_1");
        routines.add(instance);

        instance = new RutinaInfo(R.string.zj, R.string.bodyweight, R.drawable.zj, "iP2fjvG0g3w",
                R.string.zj, R.string.espacio, "", R.string.hint_repeticiones, "15", "casa_r4_f5_2");
        routines.add(instance);

        instance = new RutinaInfo(R.string.zzr, R.string.bodyweight, R.drawable.zzr, "jDwoBqPH0jk",
                R.string.zzr, R.string.espacio, "", R.string.hint_repeticiones, "20", "casa_r4_f5_3");
        routines.add(instance);

        instance = new RutinaInfo(R.string.zf, R.string.bodyweight, R.drawable.zf, "TvxNkmjdhMM",
                R.string.zf, R.string.espacio, "", R.string.hint_repeticiones, "40 S", "casa_r4_f5_4");
        routines.add(instance);
    }

    // Call Detail Activity.
    @Override
    public void onItemClick(View view, int position) {

        // Position 3 selects the fourth entry; any position outside 0 to 3 throws
        // IndexOutOfBoundsException.
        RutinaInfo instance = routines.get(position);

        // Each local receives the getter written beside it, and the key names below match the
        // locals rather than the getters.
        int imagen = instance.getCountRes();
        int titulo = instance.getLevelRes();
        int series = instance.getColorRes();
        String series_a = instance.getDescription();
        int cantidad = instance.getSortOrder();
        String cantidad_a = instance.getCategory();
        String gif = instance.getName();
        int texto = instance.getDurationRes();
        String editText = instance.getUrl();

        // The keys are shared with the other Routine4 fragments using "spWords", so the latest tap
        // from any of them wins.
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
        // Blocks until the values are written, so they are in place before startActivity runs.
        words.commit();

        startActivity(new Intent(getActivity(), DetailActivityRutina.class));

    }

    @Override
    public void onResume(){
        super.onResume();
        // Null until onCreateView assigns it, which is why each callback checks first.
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
