/*
 * Shows the beginner list of five bodyweight exercises for the third calisthenics routine in a
 * one-column RecyclerView, along with a banner ad and a "done" checkbox. onCreateView wires things
 * in a fixed order: it loads the ad, opens the spWords preference file, attaches the adapter to an
 * empty list, fills that list, then restores the checkbox and starts listening to it. The checkbox
 * state is kept under CalisR3Frag1 in the default preferences. Tapping a row copies that
 * exercise's fields into spWords with a synchronous commit, then starts DetailActivityRutina. The
 * lifecycle overrides resume, pause and destroy the banner along with the fragment.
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
 * Implements the adapter's click interface and registers itself in onCreateView, so row taps
 * arrive in onItemClick.
 */
@SuppressLint("NewApi")
public class BeginnerFragment extends Fragment implements com.veldanex.womengym.Rutinas.Calistenia.Rutina3.adapters.RoutineDetailAdapter.ItemClickListener {
    /**
     * Package-private, and rebuilt on every onCreateView.
     */
    com.veldanex.womengym.Rutinas.Calistenia.Rutina3.adapters.RoutineDetailAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Backing list for the adapter; its index order is both the row order and the position that
     * onItemClick reads.
     */
    private List<RutinaInfo> exercises;

    //ADS
    private AdView adView;
    private CheckBox checkBox;

    //SP
    private SharedPreferences preferences;
    /**
     * Reassigned from preferences.edit() on every tap before anything is written.
     */
    private SharedPreferences.Editor editor;

    /**
     * Must run after adView has been found in the inflated view, or loadAd throws a
     * NullPointerException. The request registers one test device, and both listener callbacks are
     * empty, so ad events change nothing here.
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
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        view = inflater.inflate(R.layout.fragmento_rutinas_detalle, container, false);

        adView = (AdView) view.findViewById(R.id.av_bottom_banner);
        loadAds();

        // spWords receives the tapped exercise in onItemClick, while the completion flag goes to
        // the default preferences, so the two stores hold unrelated data.
        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        exercises = new ArrayList<>();

        recyclerView = (RecyclerView) view.findViewById(R.id.recicladort);

        adapter = new com.veldanex.womengym.Rutinas.Calistenia.Rutina3.adapters.RoutineDetailAdapter(getActivity(), exercises);
        // Tells the RecyclerView that its own size does not depend on item count, so it can skip a
        // full relayout when items change.
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives a single column, so rows stack vertically.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Fills the same list object that was handed to the adapter above, after setAdapter has
        // already run.
        loadExercises();

        //CheckBox
        checkBox = (CheckBox) view.findViewById(R.id.checkBox);
        // One editor is created here and captured by the listener, so every toggle reuses it.
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor prefsEditor = prefs.edit();

        // A missing key and a stored false both leave the box unchecked; only a stored true checks
        // it.
        if (prefs.contains("CalisR3Frag1") && prefs.getBoolean("CalisR3Frag1", false)) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

        // Attached after the initial setChecked, so restoring the saved state shows no toast and
        // writes nothing.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking shows the done message and stores true; unchecking stores false
                // silently. apply writes in the background, so the flag may not be on disk yet
                // when this returns.
                if (checkBox.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    prefsEditor.putBoolean("CalisR3Frag1", true);
                    prefsEditor.apply();
                } else {
                    prefsEditor.putBoolean("CalisR3Frag1", false);
                    prefsEditor.apply();
                }
            }
        });

        return view;
    }

    /**
     * Adds five entries in display order. All of them share the bodyweight label and the
     * repetitions hint, and each ends with its own id, from cal_r3_f1_1 to cal_r3_f1_5.
     */
    private void loadExercises() {
        RutinaInfo exercise;

        exercise = new RutinaInfo(R.string.k,
                R.string.bodyweight, R.drawable.k, "TU8QYVW0gDU", R.string.k, R.string.espacio, "", R.string.hint_repeticiones, "20", "cal_r3_f1_1");
        exercises.add(exercise);

        exercise = new RutinaInfo(R.string.u,
                R.string.bodyweight, R.drawable.u, "t9TocAxv-Qk", R.string.u, R.string.espacio, "", R.string.hint_repeticiones, "10", "cal_r3_f1_2");
        exercises.add(exercise);

        exercise = new RutinaInfo(R.string.z,
                R.string.bodyweight, R.drawable.z, "ynV8tlvQhXY", R.string.z, R.string.espacio, "", R.string.hint_repeticiones, "10", "cal_r3_f1_3");
        exercises.add(exercise);

        exercise = new RutinaInfo(R.string.zzza,
                R.string.bodyweight, R.drawable.zzza, "HdfCdRc6hX0", R.string.zzza, R.string.espacio, "", R.string.hint_repeticiones, "12", "cal_r3_f1_4");
        exercises.add(exercise);

        exercise = new RutinaInfo(R.string.zn,
                R.string.bodyweight, R.drawable.zn, "gF0rrpMH-Jo", R.string.zn, R.string.espacio, "", R.string.hint_repeticiones, "5 Min", "cal_r3_f1_5");
        exercises.add(exercise);
    }


    @Override
    public void onItemClick(View view, int position) {
        // position indexes exercises directly; anything outside 0 to 4 throws
        // IndexOutOfBoundsException.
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

        // Each tap overwrites the same nine keys, replacing whatever exercise was stored there
        // before.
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
        // commit writes synchronously, so the values are stored before the detail activity is
        // started below.
        editor.commit();

        Intent i = new Intent(getActivity(), DetailActivityRutina.class);
        startActivity(i);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers the period after onDestroyView has cleared adView.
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
        // Destroys the banner together with its view and clears the field, so the null checks
        // elsewhere skip it afterwards.
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the banner only if the field still holds one at this point.
        if (adView != null) {
            adView.destroy();
        }
    }

}
