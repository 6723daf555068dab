/*
 * Presents four bodyweight exercise entries as a one-column RecyclerView with a banner ad and
 * launches DetailActivityRutina on a tap. Setup in onCreateView runs in a fixed order: title, ad
 * replacement and load, "spWords" preferences, adapter wiring, then filling the list the adapter
 * was given. On a tap the chosen RutinaInfo's fields are written to "spWords" and committed before
 * the detail activity starts, since that activity is given no extras. The remaining overrides
 * relay lifecycle events to the AdView.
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
import com.veldanex.womengym.Rutinas.Casa.Rutina4.adapters.Routine4Group6Adapter;
import com.veldanex.womengym.Rutinas.DetailActivityRutina;
import com.veldanex.womengym.Rutinas.RutinaInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Silences lint's API-level check across this class.
 */
@SuppressLint("NewApi")
public class Routine4Group6Fragment extends Fragment implements Routine4Group6Adapter.OnItemClickListener {
    private RecyclerView recyclerView;
    /**
     * Backing data for the adapter; entries keep the order they were added in, and that order
     * defines click positions.
     */
    private List<RutinaInfo> routines;
    Routine4Group6Adapter mAdapter;

    private AdView mAdView;
    private SharedPreferences sharedPref;
    /**
     * Gets a fresh editor on each click rather than being kept open.
     */
    private SharedPreferences.Editor words;

    /**
     * Starts an ad load with a test device registered; it dereferences mAdView, so it is called
     * only after onCreateView has looked the view up.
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
        getActivity().setTitle(R.string.musculo_7);

        // A rebuilt view for the same fragment instance would otherwise leave the old AdView
        // undestroyed once the field points at the new one.
        if (mAdView != null) mAdView.destroy();
        mAdView = (AdView) rootView.findViewById(R.id.av_bottom_banner);
        loadAd();

        sharedPref = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        routines = new ArrayList<RutinaInfo>();
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recicladort);
        mAdapter = new Routine4Group6Adapter(getActivity(), routines);


        // Lets RecyclerView skip resizing itself when adapter contents change.
        recyclerView.setHasFixedSize(true);
        mAdapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Span count 1 yields a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));
        recyclerView.setAdapter(mAdapter);

        // Populates the list after setAdapter but before the view is returned, so the first layout
        // sees all four entries.
        addRoutines();
        return rootView;
    }

    /**
     * Every entry passes "10" as its ninth argument; the list order here is the on-screen order.
     */
    private void addRoutines() {
        RutinaInfo instance = new RutinaInfo(R.string.zzzu, R.string.bodyweight, R.drawable.zzzu, "ovyG1n6Mh_g",
                R.string.zzzu, R.string.espacio, "", R.string.hint_repeticiones, "10", "casa_r4_f6_1");
        routines.add(instance);

        instance = new RutinaInfo(R.string.zc, R.string.bodyweight, R.drawable.zc, "42F61EdjPFo",
                R.string.zc, R.string.espacio, "", R.string.hint_repeticiones, "10", "casa_r4_f6_2");
        routines.add(instance);

        instance = new RutinaInfo(R.string.u, R.string.bodyweight, R.drawable.u, "t9TocAxv-Qk",
                R.string.u, R.string.espacio, "", R.string.hint_repeticiones, "10", "casa_r4_f6_3");
        routines.add(instance);

        instance = new RutinaInfo(R.string.r, R.string.bodyweight, R.drawable.r, "LwnOCipO4QY",
                R.string.r, R.string.espacio, "", R.string.hint_repeticiones, "10", "casa_r4_f6_4");
        routines.add(instance);
    }

    // Call Detail Activity.
    @Override
    public void onItemClick(View view, int position) {

        // Position 0 gives the first entry added above; positions outside 0 to 3 throw
        // IndexOutOfBoundsException.
        RutinaInfo instance = routines.get(position);

        // Values are taken from the getters exactly as paired here, and the keys below are named
        // after these locals, not after the getters.
        int imagen = instance.getCountRes();
        int titulo = instance.getLevelRes();
        int series = instance.getColorRes();
        String series_a = instance.getDescription();
        int cantidad = instance.getSortOrder();
        String cantidad_a = instance.getCategory();
        String gif = instance.getName();
        int texto = instance.getDurationRes();
        String editText = instance.getUrl();

        // All four Routine4 fragments write the same keys to "spWords", so whatever was stored by
        // an earlier tap is overwritten.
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
        // Synchronous commit, so the detail activity starts only after the values are written.
        words.commit();

        startActivity(new Intent(getActivity(), DetailActivityRutina.class));

    }

    @Override
    public void onResume(){
        super.onResume();
        // mAdView is assigned in onCreateView, so it can still be null when a callback arrives,
        // hence the check.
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
