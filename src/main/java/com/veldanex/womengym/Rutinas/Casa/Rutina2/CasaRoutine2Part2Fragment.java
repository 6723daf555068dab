/*
 * Shows a fixed list of four RutinaInfo exercises in a single-column RecyclerView, with a bottom
 * banner ad and a checkbox whose state is kept under the "CasaR2Frag2" key of the default shared
 * preferences. onCreateView binds and loads the ad, builds the list and adapter, and restores and
 * wires the checkbox. Tapping a row copies that exercise's fields into the private "spWords"
 * preferences file and opens DetailActivityRutina; the intent carries no extras, so that file is
 * the only handoff shown here. The resume, pause and destroy callbacks pass the fragment's
 * lifecycle on to the banner.
 */
package com.veldanex.womengym.Rutinas.Casa.Rutina2;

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
import com.veldanex.womengym.Rutinas.RutinaInfo;
import com.veldanex.womengym.Rutinas.Casa.Rutina2.adapter.RoutineDetailAdapterB;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the adapter's click listener, so row taps arrive in onItemClick together
 * with the row position.
 */
@SuppressLint("NewApi")
public class CasaRoutine2Part2Fragment extends Fragment implements RoutineDetailAdapterB.ItemClickListenerB {

    /*ADS*/
    private AdView adView;

    private RecyclerView recyclerView;
    /**
     * Backing list handed to the adapter; onItemClick indexes it by row position, so its order
     * must match the rows shown.
     */
    private List<RutinaInfo> routines;
    RoutineDetailAdapterB adapter;

    private CheckBox checkBox;

    /**
     * Private "spWords" file used to pass the tapped exercise to the detail screen; it is assigned
     * in onCreateView, so taps before a view exists would find it null.
     */
    private SharedPreferences preferences;
    /**
     * Replaced with a fresh editor on every tap; it carries nothing from one tap to the next.
     */
    private SharedPreferences.Editor editor;

    /**
     * Needs adView already bound from the layout; requests from the listed test device get test
     * ads. Both listener callbacks are empty, so load and close events change nothing.
     */
    private void initAds() {

        /*ads*/
        AdRequest adRequest1 = new AdRequest.Builder()
                .addTestDevice("90F7571BD35A8779DEA586669D495918")
                .build();
        adView.loadAd(adRequest1);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLoaded() {
            }
        });
        /*fin ads*/
    }

    /**
     * Appends four exercises in display order. Each passes the same string resource first and
     * fifth, a repetition count as text (20, 50, 20, 10) and a key whose last digit is its
     * position, 1 to 4.
     */
    private void populateRoutines() {

        RutinaInfo item = new RutinaInfo(R.string.zzf,
                R.string.bodyweight,
                R.drawable.zzf,
                "t-dhlwaVo74",
                R.string.zzf,
                R.string.espacio, "",
                R.string.hint_repeticiones,
                "20", "casa_r2_f2_1");
        routines.add(item);

        item = new RutinaInfo(R.string.zze,
                R.string.bodyweight,
                R.drawable.zze,
                "hCuXYrTOMxI",
                R.string.zze,
                R.string.espacio, "",
                R.string.hint_repeticiones,
                "50", "casa_r2_f2_2");
        routines.add(item);

        item = new RutinaInfo(R.string.zm,
                R.string.bodyweight,
                R.drawable.zm,
                "Z0bRiVhnO8Q",
                R.string.zm, R.string.espacio, "",
                R.string.hint_repeticiones,
                "20", "casa_r2_f2_3");
        routines.add(item);

        item = new RutinaInfo(R.string.zzzu,
                R.string.bodyweight,
                R.drawable.zzzu,
                "ovyG1n6Mh_g",
                R.string.zzzu,
                R.string.espacio, "",
                R.string.hint_repeticiones,
                "10", "casa_r2_f2_4");
        routines.add(item);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragmento_rutinas_detalle, container, false);


        /*ads*/
        if (adView != null) adView.destroy();
        // Any banner from an earlier view of this fragment is destroyed just above before the new
        // layout's banner is bound and loaded.
        adView = (AdView) rootView.findViewById(R.id.av_bottom_banner);
        initAds();

        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A new list for each view, so a recreated view shows four rows rather than eight.
        routines = new ArrayList<>();
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recicladort);

        adapter = new RoutineDetailAdapterB(getActivity(), routines);
        recyclerView.setHasFixedSize(true);
        adapter.setClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);
        // Fills the same list object that was passed to the adapter, after the adapter is
        // attached.
        populateRoutines();

        checkBox = (CheckBox) rootView.findViewById(R.id.checkBox);

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // One editor is created here and reused by every checkbox toggle while this view lives.
        SharedPreferences.Editor prefEditor = sharedPreferences.edit();

        // Set the checkbox state from the saved
        // shared preferences value
        if (sharedPreferences.contains("CasaR2Frag2") && sharedPreferences.getBoolean("CasaR2Frag2", false)) {
            // Checked only when the key exists and holds true; a missing key or a false value both
            // lead to the unchecked branch.
            checkBox.setChecked(true); // Check the checkbox
        } else {
            checkBox.setChecked(false); // Uncheck the checkbox
        }

        // The listener is attached only after the saved state is applied, so restoring a checked
        // box neither shows the toast nor rewrites the key.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Going to set the value for the shared preference key
                // for this fragment based on whether or not this checkbox
                // is checked
                if (checkBox.isChecked()) {
                    // The toast appears only when the box is checked; unchecking saves silently.
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    prefEditor.putBoolean("CasaR2Frag2", true);
                    // apply updates the in-memory value at once and writes to disk in the
                    // background.
                    prefEditor.apply();
                } else {
                    prefEditor.putBoolean("CasaR2Frag2", false);
                    prefEditor.apply();
                }
            }
        });

        return rootView;
    }

    @Override
    public void onItemClick(View view, int position) {

        // The position is used as an index into routines without any range check.
        RutinaInfo item = routines.get(position);
        // The getter names differ from the keys below (getCountRes feeds "imagen", getName feeds
        // "gif"), so these pairings, not the names, decide what each key holds.
        int imagen = item.getCountRes();
        int titulo = item.getLevelRes();
        int series = item.getColorRes();
        String series_a = item.getDescription();
        int cantidad = item.getSortOrder();
        String cantidad_a = item.getCategory();
        String gif = item.getName();
        int texto = (item.getDurationRes());
        String editText = (item.getUrl());

        editor = preferences.edit();
        editor.putInt("imagen",imagen);
        editor.putInt("titulo",titulo);
        editor.putInt("series",series);
        editor.putString("series_a", series_a);
        editor.putInt("cantidad", cantidad);
        editor.putString("cantidad_a", cantidad_a);
        editor.putString("gif", gif);
        editor.putInt("texto",texto);
        editor.putString("editText", editText);
        // commit writes synchronously, so all nine values are stored before the detail activity
        // starts below.
        editor.commit();
        Intent intent = new Intent(getActivity(), DetailActivityRutina.class);


        startActivity(intent);

    }

    @Override
    public void onResume() {
        super.onResume();
        // adView stays null until the first onCreateView, hence the null checks in every lifecycle
        // callback.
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
            // Releases the banner of the last view that was created.
            adView.destroy();
        }
    }
}
