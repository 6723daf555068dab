/*
 * Shows a fixed workout list and opens a detail screen for the tapped entry. onCreateView opens
 * the "spWords" preferences, builds an empty list, wires it to a DetailAdapter in a one-column
 * RecyclerView, then fills it through addRoutines. A tap reaches onItemClick through the adapter
 * listener, which copies that entry's fields into the preferences and starts DetailActivityRutina
 * with an Intent that has no extras. A bottom banner AdView is loaded with the view and follows
 * the fragment's resume, pause and destroy callbacks.
 */
package com.veldanex.womengym.Rutinas.Gym.Rutina21.detail;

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
import com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise;
import com.veldanex.womengym.Rutinas.Gym.Rutina21.adapter.DetailAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Only turns off lint's new-API check for the whole class; it changes nothing at runtime.
 */
@SuppressLint("NewApi")
public class RutinaDetailFragment extends Fragment implements DetailAdapter.RutinaAdapterListener {
    private RecyclerView recyclerView;
    /**
     * Built in onCreateView around the routines list; its listener is this fragment, so taps
     * arrive in onItemClick.
     */
    DetailAdapter adapter;
    private AdView adView;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    /**
     * onItemClick looks up the tapped position in this list, so adapter positions are assumed to
     * match its indexes.
     */
    private List<Exercise> routines;

    /**
     * Builds the ad request with one registered test device and starts loading into adView, so
     * adView must already hold the banner from the layout.
     */
    private void loadAd() {

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("906FB8606332A5E071BAD74C4253C7BC")
                .build();
        adView.loadAd(adRequest);
        // The listener is set after loadAd and both callbacks are empty, so ad events cause no
        // behaviour here.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLoaded() {
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the framework attaches the returned view to the container
        // itself.
        View view = inflater.inflate(R.layout.fragmento_rutinas_detalle_fondo, container, false);

        // Sets the hosting activity's title each time this view is created.
        getActivity().setTitle("Michelle Lewin");

        // When the view is recreated, for example after coming back from the back stack, the old
        // banner is destroyed before the field is pointed at the banner in the new layout.
        if (adView != null) adView.destroy();
        adView = (AdView) view.findViewById(R.id.av_bottom_banner);
        loadAd();

        //guardamos variables
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // A new list on each onCreateView keeps a recreated view from adding the same entries
        // twice.
        routines = new ArrayList<>();


        recyclerView = (RecyclerView) view.findViewById(R.id.recicladort);

        // The adapter gets the list while it is still empty; addRoutines fills it afterwards.
        adapter = new DetailAdapter(getActivity(), routines);

        // Tells the RecyclerView that adapter changes do not alter its own size, so it skips
        // re-measuring.
        recyclerView.setHasFixedSize(true);

        adapter.setListener(this);

        recyclerView.setItemAnimator(new DefaultItemAnimator());


        // A grid with a span count of 1 lays items out as a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);


        // Runs after the adapter and listener are set, so the list is complete before any tap can
        // reach onItemClick.
        addRoutines();

        return view;
    }

    /**
     * Appends 30 entries in display order; tap positions map to this order. The last argument is a
     * distinct string per entry, with a trailing number running 1 to 30. Series and repetition
     * counts are passed as text, so values such as "Max", "10-12" or "20-15-12-10" need no
     * parsing.
     */
    private void addRoutines() {

        // This entry and the one at 116 and later ones pass a dia string as the second argument;
        // the rest pass R.string.espacio.
        Exercise routine01 = new Exercise(R.string.Espalda10, R.string.dia1, R.drawable.espaldaj, "kn06yGyMuq4", R.string.ESP10, R.string.hint_series, "3", R.string.hint_repeticiones, "Max", "M_21_f1_1");
        routines.add(routine01);

        Exercise routine07 = new Exercise(R.string.Espalda5, R.string.espacio, R.drawable.espaldae, "hT7SxEgFge4", R.string.ESP5, R.string.hint_series, "3", R.string.hint_repeticiones, "10-12", "M_21_f1_2");
        routines.add(routine07);


        Exercise routine09 = new Exercise(R.string.Espalda4, R.string.espacio, R.drawable.espaldad, "ubEIIP0bVx0", R.string.ESP4, R.string.hint_series, "3", R.string.hint_repeticiones, "10-12", "M_21_f1_3");
        routines.add(routine09);


        Exercise routine17 = new Exercise(R.string.Espalda13, R.string.espacio, R.drawable.espaldam, "c6KEZmwxjvM", R.string.ESP13, R.string.hint_series, "2", R.string.hint_repeticiones, "15", "M_21_f1_4");
        routines.add(routine17);

        Exercise routine18 = new Exercise(R.string.Pecho7, R.string.espacio, R.drawable.pechog, "FSqVSbkfx1c", R.string.PEC7, R.string.hint_series, "3", R.string.hint_repeticiones, "Max", "M_21_f1_5");
        routines.add(routine18);

        Exercise routine19 = new Exercise(R.string.Triceps8, R.string.espacio, R.drawable.tricepsh, "tBLJsw5rcMI", R.string.TRI8, R.string.hint_series, "2", R.string.hint_repeticiones, "10-12", "M_21_f1_6");
        routines.add(routine19);

        Exercise routine20 = new Exercise(R.string.Triceps1, R.string.espacio, R.drawable.tricepsa, "VV0HolXvIPw", R.string.TRI1, R.string.hint_series, "3", R.string.hint_repeticiones, "10-12", "M_21_f1_7");
        routines.add(routine20);


        Exercise routine21 = new Exercise(R.string.Piernas1, R.string.dia2, R.drawable.piernasa, "QfOGNCHPf2Y", R.string.PIE1, R.string.hint_series, "3", R.string.hint_repeticiones, "8-12", "M_21_f1_8");
        routines.add(routine21);

        Exercise routine22 = new Exercise(R.string.Piernas2, R.string.espacio, R.drawable.piernasb, "oPhKYfuarsw", R.string.PIE2, R.string.hint_series, "3", R.string.hint_repeticiones, "8-12", "M_21_f1_9");
        routines.add(routine22);

        Exercise routine114 = new Exercise(R.string.Piernas3, R.string.espacio, R.drawable.piernasc, "X0DpNWzlIxU", R.string.PIE3, R.string.hint_series, "3", R.string.hint_repeticiones, "12-15", "M_21_f1_10");
        routines.add(routine114);

        Exercise routine36 = new Exercise(R.string.Piernas5, R.string.espacio, R.drawable.piernase, "SsAT28d_1zo", R.string.PIE5, R.string.hint_series, "3", R.string.hint_repeticiones, "8-12", "M_21_f1_11");
        routines.add(routine36);


        Exercise routine92 = new Exercise(R.string.Piernas19, R.string.espacio, R.drawable.piernass, "LO7tA9etujY", R.string.PIE19, R.string.hint_series, "3", R.string.hint_repeticiones, "10-12", "M_21_f1_12");
        routines.add(routine92);

        Exercise routine37 = new Exercise(R.string.Pecho11, R.string.dia3, R.drawable.pechok, "VNJ8u4Yh3ME", R.string.PEC11, R.string.hint_series, "3", R.string.hint_repeticiones, "10-12", "M_21_f1_13");
        routines.add(routine37);


        Exercise routine38 = new Exercise(R.string.Pecho13, R.string.espacio, R.drawable.pechom, "SfsKymi15Qc", R.string.PEC13, R.string.hint_series, "2", R.string.hint_repeticiones, "6-12", "M_21_f1_14");
        routines.add(routine38);

        Exercise routine39 = new Exercise(R.string.Pecho8, R.string.espacio, R.drawable.pechoh, "YNn55NNwEDo", R.string.PEC8, R.string.hint_series, "2", R.string.hint_repeticiones, "6-12", "M_21_f1_15");
        routines.add(routine39);


        Exercise routine40 = new Exercise(R.string.Biceps3, R.string.espacio, R.drawable.bicepsc, "2i1cO6Ia3Vk", R.string.BIC3, R.string.hint_series, "3", R.string.hint_repeticiones, "10-12", "M_21_f1_16");
        routines.add(routine40);


        Exercise routine43 = new Exercise(R.string.Biceps1, R.string.espacio, R.drawable.bicepsa, "laWlNXBtpkg", R.string.BIC1, R.string.hint_series, "3", R.string.hint_repeticiones, "10-12", "M_21_f1_17");
        routines.add(routine43);

        Exercise routine44 = new Exercise(R.string.Biceps5, R.string.espacio, R.drawable.bicepse, "god9WOPfMz0", R.string.BIC5, R.string.hint_series, "3", R.string.hint_repeticiones, "10-12", "M_21_f1_18");
        routines.add(routine44);


        // The same title, image and text resources are used again at 188 with other counts ("1"
        // and "20") and another final string; they are separate list entries.
        Exercise routine46 = new Exercise(R.string.Abdomen12, R.string.espacio, R.drawable.abdomenl, "PRXhuIXbVRk", R.string.ABD12, R.string.hint_series, "3", R.string.hint_repeticiones, "25", "M_21_f1_19");
        routines.add(routine46);

        Exercise routine50 = new Exercise(R.string.Abdomen3, R.string.espacio, R.drawable.abdomenc, "x3ZWtvdTBtw", R.string.ABD3, R.string.hint_series, "3", R.string.hint_repeticiones, "25", "M_21_f1_20");
        routines.add(routine50);


        // From this entry on, the final string uses a different prefix, while its trailing numbers
        // continue from 21.
        Exercise routine01g = new Exercise(R.string.Gluteos1, R.string.dia4, R.drawable.gluteosa, "ZIEMoRsU2tU", R.string.GLU1, R.string.hint_series, "4", R.string.hint_repeticiones, "12", "W_gym_r8_m4_f1_21");
        routines.add(routine01g);

        Exercise routine04g = new Exercise(R.string.Gluteos3, R.string.espacio, R.drawable.gluteosc, "2bIzoC2n4Ow", R.string.GLU3, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r8_m4_f1_22");
        routines.add(routine04g);


        Exercise routine05g = new Exercise(R.string.Gluteos4, R.string.espacio, R.drawable.gluteosd, "-9JVwccxfCw", R.string.GLU4, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r8_m4_f1_23");
        routines.add(routine05g);


        Exercise routine08g = new Exercise(R.string.Gluteos7, R.string.espacio, R.drawable.gluteosg, "LamBckzdTB8", R.string.GLU7, R.string.hint_series, "4", R.string.hint_repeticiones, "20-15-12-10", "W_gym_r8_m4_f2_24");
        routines.add(routine08g);

        Exercise routine09g = new Exercise(R.string.Gluteos8, R.string.espacio, R.drawable.gluteosh, "NNRmkht3-eg", R.string.GLU8, R.string.hint_series, "2", R.string.hint_repeticiones, "20-15-12-10", "W_gym_r8_m4_f2_25");
        routines.add(routine09g);


        Exercise routine7g = new Exercise(R.string.Abdomen7, R.string.dia5, R.drawable.abdomeng, "9epMXIKaato", R.string.ABD7, R.string.hint_series, "4", R.string.hint_repeticiones, "15", "W_gym_r8_m5_f3_26");
        routines.add(routine7g);
        Exercise routine8g = new Exercise(R.string.Abdomen8, R.string.espacio, R.drawable.abdomenh, "VSsb1f_lJMM", R.string.ABD8, R.string.hint_series, "4", R.string.hint_repeticiones, "15", "W_gym_r8_m5_f3_27");
        routines.add(routine8g);

        Exercise routine9g = new Exercise(R.string.Abdomen9, R.string.espacio, R.drawable.abdomeni, "Nl-txzo-7WQ", R.string.ABD9, R.string.hint_series, "4", R.string.hint_repeticiones, "15", "W_gym_r8_m5_f3_28");
        routines.add(routine9g);


        Exercise routine1g = new Exercise(R.string.Abdomen12, R.string.espacio, R.drawable.abdomenl, "PRXhuIXbVRk", R.string.ABD12, R.string.hint_series, "1", R.string.hint_repeticiones, "20", "W_gym_r8_m5_f4_29");
        routines.add(routine1g);


        Exercise routine7c = new Exercise(R.string.Abdomen15, R.string.espacio, R.drawable.abdomeno, "tpsojjG4zpA", R.string.ABD15, R.string.hint_series, "1", R.string.hint_repeticiones, "20", "W_gym_r8_m5_f4_30");
        routines.add(routine7c);

    }

    /**
     * position indexes routines directly; a position outside 0 to 29 makes get throw
     * IndexOutOfBoundsException before anything is written.
     */
    @Override
    public void onItemClick(View view, final int position) {
        Exercise routine = routines.get(position);

        int image = routine.getImage();
        int title = routine.getTitle();
        int serie = routine.getSerie();
        String serie_a = routine.getSerieA();
        int cantidad = routine.getCantidad();
        String cantidad_a = routine.getCantidadA();
        String gif = routine.getGif();
        int texto = routine.getTexto();
        String editText = routine.getEditText();

        //guardamos valores el detalle
        prefsEditor = prefs.edit();
        prefsEditor.putInt("imagen", image);
        prefsEditor.putInt("titulo", title);
        prefsEditor.putInt("series", serie);
        prefsEditor.putString("series_a", serie_a);
        prefsEditor.putInt("cantidad", cantidad);
        prefsEditor.putString("cantidad_a", cantidad_a);
        prefsEditor.putString("gif", gif);
        prefsEditor.putInt("texto", texto);
        prefsEditor.putString("editText", editText);
        // commit writes synchronously, so the values are stored before startActivity runs. It
        // blocks the UI thread for that write.
        prefsEditor.commit();

        // The Intent has no extras; the chosen entry reaches the next screen only through the
        // preference keys written above.
        Intent in = new Intent(getActivity(), DetailActivityRutina.class);
        startActivity(in);
    }

    @Override
    public void onResume() {
        super.onResume();
        // adView is assigned only in onCreateView(...), so it stays null until then. The check skips the ad
        // call in that case.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        // Pauses the banner while the fragment is not in the foreground; the null check covers a
        // pause before any view was created.
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the last banner when the fragment itself is destroyed; banners from earlier
        // views were already destroyed in onCreateView.
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }
}
