/*
 * Presents the fifth muscle screen of this home routine as a single-column list of four exercises,
 * with a banner ad at the bottom. onCreateView wires the banner, the preferences, the adapter and
 * the layout manager, and only then adds the entries to the list the adapter received. Selecting
 * an entry saves its fields to the "spWords" preferences and opens DetailActivityRutina without
 * extras. Banner pause, resume and destroy follow the fragment's lifecycle callbacks.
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
import com.veldanex.womengym.Rutinas.Casa.Rutina4.adapters.Muscle5Adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The NewApi lint check is disabled for the entire class.
 */
@SuppressLint("NewApi")
public class Muscle5Fragment extends Fragment implements Muscle5Adapter.ItemClickListener {

    /**
     * Entry order here is the order positions refer to in onItemClick.
     */
    private List<RutinaInfo> exercises;
    /**
     * Package-private and recreated alongside each new view.
     */
    Muscle5Adapter adapter;
    private RecyclerView recycler;
    /**
     * Stays null until onCreateView runs, hence the null checks in the lifecycle methods.
     */
    private AdView adView;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    private void loadAd() {
        // Only the device matching this test id receives test ads for these requests.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("906FB8606332A5E071BAD74C4253C7BC").build();
        adView.loadAd(adRequest);
        // The attached listener reacts to nothing, since both of its overrides are empty.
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
        // The name resource is passed twice, as the first and fifth arguments. All four entries
        // share the bodyweight, espacio and hint_repeticiones resources and carry keys of the form
        // "casa_r4_f4_n".
        RutinaInfo j_rutina1 = new RutinaInfo(R.string.j, R.string.bodyweight, R.drawable.j, "Pe4kuDbVfYE", R.string.j, R.string.espacio, "", R.string.hint_repeticiones, "15", "casa_r4_f4_1");
        exercises.add(j_rutina1);

        RutinaInfo za_rutina1 = new RutinaInfo(R.string.za, R.string.bodyweight, R.drawable.za, "JRh6_4rq-b8", R.string.za, R.string.espacio, "", R.string.hint_repeticiones, "15", "casa_r4_f4_2");
        exercises.add(za_rutina1);

        RutinaInfo zzzze_rutina1 = new RutinaInfo(R.string.zzzze, R.string.bodyweight, R.drawable.zzzze, "qbZIilGUy7M", R.string.zzzze, R.string.espacio, "", R.string.hint_repeticiones, "15", "casa_r4_f4_3");
        exercises.add(zzzze_rutina1);

        RutinaInfo zzc_rutina1 = new RutinaInfo(R.string.zzc, R.string.bodyweight, R.drawable.zzc, "Lm44SFUFcag", R.string.zzc, R.string.espacio, "", R.string.hint_repeticiones, "15", "casa_r4_f4_4");
        // This fourth add() puts the entry at position 3.
        exercises.add(zzc_rutina1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.fragmento_rutinas_detalle_fondo, container, false);
        getActivity().setTitle(R.string.musculo_5);

        // Releases the previous view's banner, if any, before the field is repointed at the newly
        // inflated one.
        if (adView != null) adView.destroy();
        adView = (AdView) view.findViewById(R.id.av_bottom_banner);
        loadAd();

        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // Starting from an empty list on every view creation prevents duplicate entries.
        exercises = new ArrayList<RutinaInfo>();

        recycler = (RecyclerView) view.findViewById(R.id.recicladort);
        adapter = new Muscle5Adapter(getActivity(), exercises);
        recycler.setHasFixedSize(true);

        adapter.setOnItemClickListener(this);

        recycler.setItemAnimator(new DefaultItemAnimator());
        // One span makes the grid a single vertical column.
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 1));

        recycler.setAdapter(adapter);

        addExercises();

        return view;
    }


    @Override
    public void onItemClick(View view, int position) {

        // Positions 0 to 3 map to the entries in the order addExercises added them.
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
        // Values go under keys unrelated to the getter names, such as "series_a" for
        // getDescription() and "gif" for getName().
        editor.putInt("imagen", count);
        editor.putInt("titulo", level);
        editor.putInt("series", color);
        editor.putString("series_a", descri);
        editor.putInt("cantidad", orden);
        editor.putString("cantidad_a", cate);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("editText", url);
        // The write completes synchronously before the detail activity is started.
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
            // Final release of the banner when the fragment ends.
            adView.destroy();
        }
    }

}
