/*
 * Shows four bodyweight exercises for the third muscle screen in a vertical list with a bottom
 * banner ad. The view is inflated, titled and given its banner, and then an empty list is passed
 * to the adapter and filled by addExercises. On a tap, the chosen entry's fields are written to
 * the "spWords" preferences before DetailActivityRutina is started with a plain intent. The
 * lifecycle overrides pause, resume and release the banner whenever it exists.
 */
package com.veldanex.womengym.Rutinas.Casa.Rutina4.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.veldanex.womengym.R;
import com.veldanex.womengym.Rutinas.DetailActivityRutina;
import com.veldanex.womengym.Rutinas.RutinaInfo;
import com.veldanex.womengym.Rutinas.Casa.Rutina4.adapters.Muscle3Adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Suppresses lint's NewApi check across the class.
 */
@SuppressLint("NewApi")
public class Muscle3Fragment extends Fragment implements Muscle3Adapter.ItemClickListener {
    /**
     * Populated only by addExercises. Its order determines which entry each click position
     * selects.
     */
    private List<RutinaInfo> exercises;
    Muscle3Adapter adapter;
    private RecyclerView recycler;
    /**
     * Assigned only in onCreateView, so it stays null before the first view exists.
     */
    private AdView adView;
    private SharedPreferences preferences;
    /**
     * Kept as a field, but a fresh editor is taken on each click.
     */
    private SharedPreferences.Editor editor;

    private void loadAd() {
        // This test device id makes the ad SDK return test ads on the matching device.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("906FB8606332A5E071BAD74C4253C7BC").build();
        adView.loadAd(adRequest);
        // The listener overrides onAdLoaded and onAdClosed with empty bodies.
        adView.setAdListener(

                new AdListener() {

                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdClosed() {
                    }
                }
        );
    }


    private void addExercises() {

        // All four entries share the bodyweight, espacio and hint_repeticiones resources. Each
        // uses its own name resource in the first and fifth positions and a "casa_r4_f3_n" key.
        RutinaInfo b_rutina1 = new RutinaInfo(R.string.b, R.string.bodyweight, R.drawable.b, "C_VtOYc6j5c", R.string.b, R.string.espacio, "", R.string.hint_repeticiones, "15", "casa_r4_f3_1");
        exercises.add(b_rutina1);

        RutinaInfo i_rutina1 = new RutinaInfo(R.string.i, R.string.bodyweight, R.drawable.i, "52r_Ul5k03g", R.string.i, R.string.espacio, "", R.string.hint_repeticiones, "10", "casa_r4_f3_2");
        exercises.add(i_rutina1);

        RutinaInfo zzzo_rutina1 = new RutinaInfo(R.string.zzzo, R.string.bodyweight, R.drawable.zzzo, "bdm6TeNzHPk", R.string.zzzo, R.string.espacio, "", R.string.hint_repeticiones, "15", "casa_r4_f3_3");
        exercises.add(zzzo_rutina1);

        RutinaInfo zzu_rutina1 = new RutinaInfo(R.string.zzu, R.string.bodyweight, R.drawable.zzu, "On1Uf0xCdp8", R.string.zzu, R.string.espacio, "", R.string.hint_repeticiones, "15", "casa_r4_f3_4");
        // The last of the four entries, at position 3.
        exercises.add(zzu_rutina1);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.fragmento_rutinas_detalle_fondo, container, false);
        getActivity().setTitle(R.string.musculo_3);

        // Destroys any banner kept from a previous view before the new layout's banner replaces
        // it.
        if (adView != null) adView.destroy();
        adView = (AdView) view.findViewById(R.id.av_bottom_banner);
        loadAd();

        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A fresh list per view stops repeated onCreateView calls from stacking duplicate entries.
        exercises = new ArrayList<RutinaInfo>();

        recycler = (RecyclerView) view.findViewById(R.id.recicladort);
        adapter = new Muscle3Adapter(getActivity(), exercises);
        recycler.setHasFixedSize(true);

        adapter.setOnItemClickListener(this);

        recycler.setItemAnimator(new DefaultItemAnimator());
        // With span count 1, each row holds one item.
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 1));

        recycler.setAdapter(adapter);

        addExercises();

        return view;
    }


    @Override
    public void onItemClick(View view, int position) {

        // Valid positions run from 0 to 3. The position is used as given, with no range check.
        RutinaInfo exercise = exercises.get(position);

        int count = exercise.getCountRes();
        int level = exercise.getLevelRes();
        int color = exercise.getColorRes();
        String descri = exercise.getDescription();
        int orden = exercise.getSortOrder();
        String cate = exercise.getCategory();
        String gif = exercise.getName();
        int texto = exercise.getDurationRes();
        String url = exercise.getUrl();

        editor = preferences.edit();
        // The key names don't match the getters; "titulo" holds getLevelRes() and "texto" holds
        // getDurationRes().
        editor.putInt("imagen", count);
        editor.putInt("titulo", level);
        editor.putInt("series", color);
        editor.putString("series_a", descri);
        editor.putInt("cantidad", orden);
        editor.putString("cantidad_a", cate);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("editText", url);
        // commit() blocks until the write is done, so the data is saved before the activity
        // launch.
        editor.commit();

        Intent intent = new Intent(getActivity(), DetailActivityRutina.class);
        startActivity(intent);

    }

    @Override
    public void onResume() {
        super.onResume();
        // adView is only assigned in onCreateView(), so it is still null if this runs first.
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
            // Frees the banner when the fragment is destroyed.
            adView.destroy();
        }
    }

}
