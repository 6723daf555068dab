/*
 * Shows the exercises of one tab of the first functional routine. onCreateView inflates the
 * layout, loads a banner ad, fills a single-column RecyclerView with four RutinaInfo entries
 * through DetailAdapter, and restores a completion checkbox. The checkbox flag is stored under
 * FuncR1Frag1 in the default shared preferences. A tap on an exercise copies its fields into the
 * private "spWords" preferences and then starts DetailActivityRutina with an intent that carries
 * no extras. The banner follows the fragment's resume, pause and destroy callbacks.
 */
package com.veldanex.womengym.Rutinas.Funcional.Rutina1;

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
import com.veldanex.womengym.Rutinas.Funcional.Rutina1.adapter.DetailAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class ExercisesFragment extends Fragment implements DetailAdapter.DetailClickListener {

    private RecyclerView recycler;
    private List<RutinaInfo> exercises;
    DetailAdapter adapter;
    private AdView adView;
    private CheckBox checkBox;

    /**
     * Set in onCreateView, so onCreateView must run before onItemClick, which writes the chosen
     * exercise here.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;


    /**
     * Needs adView from onCreateView. The listener's callbacks are empty, so load and close events
     * trigger nothing.
     */
    private void loadAd() {
        AdRequest adRequestBanner = new AdRequest.Builder()
                .addTestDevice("906FB8606332A5E071BAD74C4253C7BC")
                .build();

        adView.loadAd(adRequestBanner);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
            }
        });
    }


    /**
     * Appends four exercises after setAdapter has run. The last argument of each is its own key
     * (func_r1_f1_1 to func_r1_f1_4), and the argument order must match RutinaInfo's getters,
     * which onItemClick reads back.
     */
    private void addExercises() {

        RutinaInfo bar = new RutinaInfo(
                R.string.ba,
                R.string.BOX,
                R.drawable.ba,
                "x4wse_jgPO0",
                R.string.baDesc,
                R.string.espacio,

                "",
                R.string.hint_repeticiones,
                "12",
                "func_r1_f1_1");
        exercises.add(bar);

        RutinaInfo kettle = new RutinaInfo(
                R.string.ka,
                R.string.KETTLEBELL,
                R.drawable.ka,
                "x1lSSHmmkMM",
                R.string.kaDesc,
                R.string.espacio,

                "",
                R.string.hint_repeticiones,
                "12",
                "func_r1_f1_2");
        exercises.add(kettle);

        RutinaInfo bravo = new RutinaInfo(
                R.string.bra,
                R.string.BATTLEROPE,
                R.drawable.rutina2_func,
                "GKI7-veqxf0",
                R.string.braDesc,
                R.string.espacio,

                "",
                R.string.hint_repeticiones,
                "12",
                "func_r1_f1_3");
        exercises.add(bravo);


        RutinaInfo cardio = new RutinaInfo(
                R.string.cardio11,
                R.string.cardio,
                R.drawable.cardio11,
                "TU8QYVW0gDU",
                R.string.cardio11Desc,
                R.string.espacio,

                "",
                R.string.hint_repeticiones,
                "20",
                "func_r1_f1_4");
        exercises.add(cardio);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragmento_rutinas_detalle, container, false);


        // onCreateView can run again on the same fragment instance when its view is recreated, so
        // any earlier banner is released before the new one is taken from the layout.
        if (adView != null) adView.destroy();
        adView = (AdView) rootView.findViewById(R.id.av_bottom_banner);
        loadAd();


        // The private "spWords" file is used only to hand the tapped exercise to the detail
        // screen. It is separate from the default preferences that hold the checkbox flag.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        exercises = new ArrayList<>();
        recycler = (RecyclerView) rootView.findViewById(R.id.recicladort);

        adapter = new DetailAdapter(getActivity(), exercises);
        recycler.setHasFixedSize(true);

        adapter.setOnItemClickListener(this);
        recycler.setItemAnimator(new DefaultItemAnimator());

        // A span count of 1 makes the grid a single-column list.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);

        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);
        addExercises();

        checkBox = (CheckBox) rootView.findViewById(R.id.checkBox);

        // This local shadows the prefs field, so the completion flag lives in the default
        // preferences, not in "spWords".
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor prefsEditor = prefs.edit();

        // getBoolean already yields false when the key is absent, so the box is checked only when
        // FuncR1Frag1 was stored as true.
        if (prefs.contains("FuncR1Frag1") && prefs.getBoolean("FuncR1Frag1", false) == true) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

        // The listener is attached after the restored state is set, so the setChecked calls above
        // fire no listener, show no toast and rewrite nothing.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Checking the box shows a toast and stores true, and unchecking stores false.
                // apply updates memory at once and writes to disk in the background.
                if (checkBox.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();

                    prefsEditor.putBoolean("FuncR1Frag1", true);
                    prefsEditor.apply();
                } else {
                    prefsEditor.putBoolean("FuncR1Frag1", false);
                    prefsEditor.apply();
                }
            }
        });

        return rootView;

    }

    /**
     * position indexes exercises directly; for example, position 1 selects the kettlebell entry
     * added second in addExercises.
     */
    @Override
    public void onItemClick(View v, int position) {

        RutinaInfo bar = exercises.get(position);

        int iconResId = bar.getCountRes();
        int titleResId = bar.getLevelRes();
        int soria = bar.getColorRes();
        String system = bar.getDescription();
        int gear = bar.getSortOrder();
        String name = bar.getCategory();
        String nombre = bar.getName();
        int cani = bar.getDurationRes();
        String total = bar.getUrl();


        // Each getter's value goes to the key written beside it, and the keys do not mirror the
        // getter names (getDurationRes goes to "texto", getUrl to "editText"). Any reader of these
        // keys depends on this mapping.
        editor = prefs.edit();

        editor.putInt("imagen", iconResId);
        editor.putInt("titulo", titleResId);
        editor.putInt("series", soria);
        editor.putString("series_a", system);
        editor.putInt("cantidad", gear);
        editor.putString("cantidad_a", name);
        editor.putString("gif", nombre);
        editor.putInt("texto", cani);
        editor.putString("editText", total);
        // commit blocks until the write finishes, so the values are stored before the detail
        // activity starts.
        editor.commit();

        Intent i = new Intent(getActivity(), DetailActivityRutina.class);
        startActivity(i);

    }


    /**
     * Forwards the fragment lifecycle to the banner so it resumes, pauses and is released along
     * with the fragment.
     */
    @Override
    public void onResume() {
        super.onResume();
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

    /**
     * The banner is released in onDestroy, not onDestroyView. A view recreated before then is
     * covered by the destroy call at the start of onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }
}
