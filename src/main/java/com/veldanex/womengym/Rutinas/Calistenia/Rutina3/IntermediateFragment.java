/*
 * Shows the intermediate list of six bodyweight exercises for the third calisthenics routine, with
 * a banner ad and a "done" checkbox whose state is kept under CalisR3Frag2 in the default
 * preferences. onCreateView loads the ad, opens spWords, binds the adapter to an empty list, fills
 * it, then restores the checkbox and only afterwards attaches its listener. A row tap writes the
 * chosen exercise's fields to spWords with a synchronous commit and opens DetailActivityRutina.
 * The banner is paused, resumed and destroyed together with the fragment.
 */
package com.veldanex.womengym.Rutinas.Calistenia.Rutina3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DefaultItemAnimator;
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
import com.veldanex.womengym.Rutinas.RutinaInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the second adapter type, which registers this fragment in
 * onCreateView.
 */
@SuppressLint("NewApi")
public class IntermediateFragment extends Fragment implements com.veldanex.womengym.Rutinas.Calistenia.Rutina3.adapters.RoutineDetailAdapter2.ItemClickListener2 {
    /**
     * Package-private, and recreated each time the view is built.
     */
    com.veldanex.womengym.Rutinas.Calistenia.Rutina3.adapters.RoutineDetailAdapter2 adapter;
    private RecyclerView recyclerView;
    /**
     * Adapter data; the index of each item is the row position passed to onItemClick.
     */
    private List<RutinaInfo> exercises;

    //ADS
    private AdView adView;
    private CheckBox checkBox;

    //SP
    private SharedPreferences preferences;
    /**
     * Replaced by a fresh editor on every tap.
     */
    private SharedPreferences.Editor editor;

    /**
     * adView must already be set from the inflated layout, otherwise loadAd throws a
     * NullPointerException. One test device is registered, and the listener callbacks do nothing.
     */
    private void loadAds() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("90F7571BD35A8779DEA586669D495918")
                .build();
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

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view;
        // Passing false for attachToRoot leaves adding the view to container to the fragment
        // manager.
        view = inflater.inflate(R.layout.fragmento_rutinas_detalle, container, false);

        adView = (AdView) view.findViewById(R.id.av_bottom_banner);
        loadAds();

        // Holds the hand-off values written on a tap, separate from the default preferences that
        // keep the completion flag.
        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        exercises = new ArrayList<>();

        recyclerView = (RecyclerView) view.findViewById(R.id.recicladort);

        adapter = new com.veldanex.womengym.Rutinas.Calistenia.Rutina3.adapters.RoutineDetailAdapter2(getActivity(), exercises);
        // The RecyclerView's own bounds do not depend on its content, which lets it avoid a full
        // relayout when items change.
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // One span, so each exercise takes a full-width row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Populates the list object already given to the adapter, after it has been set on the
        // RecyclerView.
        loadExercises();


        //CheckBox
        checkBox = (CheckBox) view.findViewById(R.id.checkBox);

        //CheckBox
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Created once and captured by the listener below, so the same editor serves every toggle.
        final SharedPreferences.Editor prefsEditor = prefs.edit();

        // Checked only when the key holds true; an absent key or a stored false leaves it
        // unchecked.
        if (prefs.contains("CalisR3Frag2") && prefs.getBoolean("CalisR3Frag2", false))
        {
            checkBox.setChecked(true);
        }
        else
        {
            checkBox.setChecked(false);
        }

        // Registered after the saved state is restored, so that restore triggers no toast and no
        // write.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reads the box itself, which matches isChecked. Checking stores true and shows
                // the done message; unchecking stores false without a message. apply saves
                // asynchronously.
                if (checkBox.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    prefsEditor.putBoolean("CalisR3Frag2", true);
                    prefsEditor.apply();
                } else {
                    prefsEditor.putBoolean("CalisR3Frag2", false);
                    prefsEditor.apply();
                }
            }
        });

        return view;
    }


    /**
     * Six entries in display order, each with the bodyweight label and repetitions hint. Their
     * final ids run from cal_r3_f2_1 to cal_r3_f2_6, and the last entry's amount is "2 Min" rather
     * than a count.
     */
    private void loadExercises() {
        RutinaInfo exercise;

        exercise = new RutinaInfo(R.string.zzzu,
                R.string.bodyweight, R.drawable.zzzu, "ovyG1n6Mh_g", R.string.zzzu, R.string.espacio, "", R.string.hint_repeticiones, "10", "cal_r3_f2_1");
        exercises.add(exercise);

        exercise = new RutinaInfo(R.string.zzzf,
                R.string.bodyweight, R.drawable.zzzf, "c4DAnQ6DtF8", R.string.zzzf, R.string.espacio, "", R.string.hint_repeticiones, "25", "cal_r3_f2_2");
        exercises.add(exercise);

        exercise = new RutinaInfo(R.string.zzzzc,
                R.string.bodyweight, R.drawable.zzzzc, "tMJsYBjcEYI", R.string.zzzzc, R.string.espacio, "", R.string.hint_repeticiones, "20", "cal_r3_f2_3");
        exercises.add(exercise);

        exercise = new RutinaInfo(R.string.e,
                R.string.bodyweight, R.drawable.e, "aAggnpPyR6E", R.string.e, R.string.espacio, "", R.string.hint_repeticiones, "10", "cal_r3_f2_4");
        exercises.add(exercise);

        exercise = new RutinaInfo(R.string.zq,
                R.string.bodyweight, R.drawable.zq, "GFkxxmNh9Bo", R.string.zq, R.string.espacio, "", R.string.hint_repeticiones, "10", "cal_r3_f2_5");
        exercises.add(exercise);

        exercise = new RutinaInfo(R.string.zb,
                R.string.bodyweight, R.drawable.zb, "1J4hRICVjRo", R.string.zb, R.string.espacio, "", R.string.hint_repeticiones, "2 Min", "cal_r3_f2_6");
        exercises.add(exercise);
    }


    @Override
    public void onItemClick(View view, int position) {
        // A position outside 0 to 5 throws IndexOutOfBoundsException.
        RutinaInfo routineDetail = exercises.get(position);
        int imagen = routineDetail.getImagen();
        int title = routineDetail.getTitulo();
        int series = routineDetail.getSeries();
        String series_a = routineDetail.getSeriesA();
        int cantidad = routineDetail.getCantidad();
        String cantidad_a = routineDetail.getCantidadA();
        String gif = routineDetail.getGif();
        int texto = routineDetail.getTexto();
        String editText = routineDetail.getEditText();

        // Writes the same nine keys on every tap, so the previous exercise's values are replaced.
        editor = preferences.edit();
        editor.putInt("imagen", imagen);
        editor.putInt("titulo", title);
        editor.putInt("series", series);
        editor.putString("series_a", series_a);
        editor.putInt("cantidad", cantidad);
        editor.putString("cantidad_a", cantidad_a);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("editText", editText);
        // Synchronous commit, so the values are already stored when startActivity runs below.
        editor.commit();

        Intent i = new Intent(getActivity(), DetailActivityRutina.class);
        startActivity(i);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped once onDestroyView has released and cleared the banner.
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
    public void onDestroyView() {
        // Releases the banner with the view and nulls the field, so the other callbacks leave it
        // alone.
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the banner only if the field was not already cleared.
        if (adView != null) {
            adView.destroy();
        }
    }
}
