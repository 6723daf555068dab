/*
 * Lists four fixed exercises with a banner ad under them, and hands a tapped one to
 * DetailActivityRutina. In onCreateView the AdView is swapped in and loaded, the "spWords"
 * preferences are opened, and an empty exercises list is given to a new Muscle2Adapter on a
 * one-column RecyclerView. The list is filled only at the end. A click comes back through
 * Muscle2Adapter.ItemClickListener with an index into that list. onItemClick saves the entry's
 * values under fixed keys in "spWords" before starting the detail activity. The ad is paused,
 * resumed and destroyed alongside the fragment.
 */
package com.veldanex.womengym.Rutinas.Calistenia.Rutina4.lists;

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
import com.veldanex.womengym.Rutinas.Calistenia.Rutina4.adapters.Muscle2Adapter;
import com.veldanex.womengym.Rutinas.DetailActivityRutina;
import com.veldanex.womengym.Rutinas.RutinaInfo;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class Muscle2Fragment extends Fragment
        implements Muscle2Adapter.ItemClickListener {
    com.veldanex.womengym.Rutinas.Calistenia.Rutina4.adapters.Muscle2Adapter adapter;
    private RecyclerView recyclerView;
    /**
     * Its order defines click positions 0 to 3. A new instance is made on every onCreateView.
     */
    private List<RutinaInfo> exercises;
    private AdView adView;

    private SharedPreferences preferences;

    private SharedPreferences.Editor preferencesEditor;



    /**
     * The framework rebuilds fragments with this public no-argument constructor, so it has to
     * stay.
     */
    public Muscle2Fragment() {
        // Required empty public constructor
    }


    /**
     * Must run after adView is taken from the layout. The listener is attached after loadAd is
     * called, and both of its methods do nothing.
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

    private void loadExercises() {

        // The count argument here is a String, so text such as "Max" fits the same slot that other
        // entries fill with "10".
        RutinaInfo Muscle2Item1 = new RutinaInfo(
                R.string.e
                , R.string.bodyweight
                , R.drawable.e
                ,"aAggnpPyR6E"
                , R.string.e
                , R.string.espacio, ""
                , R.string.hint_repeticiones, "Max",
                "cal_r4_f2_1");
        // Appending in this order makes this entry position 0 and the fourth entry position 3.
        exercises.add(Muscle2Item1);

        RutinaInfo Muscle2Item2 = new RutinaInfo(
                R.string.x
                , R.string.bodyweight
                , R.drawable.x
                ,"SiV05SFgmzM"
                , R.string.x
                , R.string.espacio, ""
                , R.string.hint_repeticiones, "10",
                "cal_r4_f2_2");
        exercises.add(Muscle2Item2);

        RutinaInfo Muscle2Item3 = new RutinaInfo(
                R.string.zzza
                , R.string.bodyweight
                , R.drawable.zzza
                ,"HdfCdRc6hX0"
                , R.string.zzza
                , R.string.espacio, ""
                , R.string.hint_repeticiones, "10",
                "cal_r4_f2_3");
        exercises.add(Muscle2Item3);

        RutinaInfo Muscle2Item4 = new RutinaInfo(
                R.string.zzzy
                , R.string.bodyweight
                , R.drawable.zzzy
                ,"aaw75gR02Qw"
                , R.string.zzzy
                , R.string.espacio, ""
                , R.string.hint_repeticiones, "Max",
                "cal_r4_f2_4");
        exercises.add(Muscle2Item4);

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragmento_rutinas_detalle_fondo, container, false);

        getActivity().setTitle(R.string.musculo_2);

        // Only non-null when the view is being built again. Destroying the old banner first keeps
        // it from living on once the field is replaced.
        if (adView != null) adView.destroy();
        adView = (AdView) view.findViewById(R.id.av_bottom_banner);

        loadAd();

        this.preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A fresh list each time, because loadExercises only adds and would otherwise double the
        // entries on a recreated view.
        exercises = new ArrayList<>();

        recyclerView = (RecyclerView)view.findViewById(R.id.recicladort);

        adapter = new Muscle2Adapter(getActivity(), exercises);

        recyclerView.setHasFixedSize(true);

        adapter.setOnItemClickListener(this);

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // One span means one column of rows.
        GridLayoutManager separate = new GridLayoutManager(getContext(),1);

        recyclerView.setLayoutManager(separate);

        recyclerView.setAdapter(adapter);

        // Populates the list given to the adapter; this happens after setAdapter.
        loadExercises();

        return view;
    }
    /**
     * Stores the clicked exercise's data and opens DetailActivityRutina.
     */
    @Override
    public void onItemClick(View view, int position) {
        // Any position outside 0 to 3 makes get throw IndexOutOfBoundsException.
        RutinaInfo info = exercises.get(position);

        int imagen = info.getCountRes();

        int titulo = info.getLevelRes();

        int serie = info.getColorRes();
        String sa = info.getDescription();
        int cantidad = info.getSortOrder();
        String ca = info.getCategory();
        String gif = info.getName();
        int texto = info.getDurationRes();
        String url = info.getUrl();

        //guardo variables para traerlas en DetailRutina
        this.preferencesEditor = preferences.edit();

        // These keys are overwritten on every tap, so only the last tapped exercise is kept.
        preferencesEditor.putInt("imagen", imagen);

        preferencesEditor.putInt("titulo", titulo);

        preferencesEditor.putInt("series", serie);

        preferencesEditor.putString("series_a", sa);

        preferencesEditor.putInt("cantidad", cantidad);

        preferencesEditor.putString("cantidad_a", ca);

        preferencesEditor.putString("gif", gif);

        preferencesEditor.putInt("texto", texto);
        preferencesEditor.putString("editText", url);
        // commit is synchronous, so the keys are saved by the time startActivity runs.
        preferencesEditor.commit();

        startActivity(new Intent(getActivity(), DetailActivityRutina.class));
    }
    @Override
    public void onResume() {
        super.onResume();
        // adView is assigned only in onCreateView, so it may still be null here.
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
        if (adView != null) {
            adView.destroy();
        }
    }
}
