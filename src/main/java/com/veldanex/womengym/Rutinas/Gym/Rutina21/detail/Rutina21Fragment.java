/*
 * Shows a one-column list of workout exercises built entirely in code, with a banner ad under the
 * same layout. onCreateView inflates the layout, starts the ad, opens the shared-preferences
 * store, wires the RecyclerView to a HistoryAdapter and then fills the list. A tap on a row comes
 * back through onItemClick, which copies that exercise's fields into the preferences store under
 * fixed keys and starts DetailActivityRutina. The ad view is shared with onResume, onPause and
 * onDestroy, which forward those lifecycle events to it only once onCreateView has assigned it.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina21.adapter.HistoryAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class Rutina21Fragment extends Fragment implements HistoryAdapter.ItemClickListener{


    /**
     * Assigned in onCreateView and kept across view recreation, so the lifecycle methods and the
     * next onCreateView can reach the same banner.
     */
    private AdView adView;

    private RecyclerView recyclerView;
    /**
     * Rebuilt as a new list in each onCreateView; onItemClick indexes it by adapter position, so
     * it assumes rows appear in the order they are added.
     */
    List<Exercise> exercises;
    HistoryAdapter adapter;

    /**
     * Opened in onCreateView; onItemClick dereferences it, so clicks can only arrive after the
     * view has been created.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    /**
     * Builds an ad request with one registered test device and loads it into the banner found in
     * the current view.
     */
    private void loadAd() {

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("906FB8606332A5E071BAD74C4253C7BC")
                .build();
        adView.loadAd(adRequest);
        // The listener is attached after loadAd has been called, and both of its callbacks have
        // empty bodies, so ad events cause no further action here.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

            }
            @Override
            public void onAdLoaded() {

            }
        });

    }

    /**
     * Appends 30 entries in a fixed order, tagged M_21_f3_1 through M_21_f3_30 to match their
     * insertion order. The first entry of each block carries a day label (dia1 to dia5) as its
     * second argument and every later entry in that block carries espacio. The blocks hold 6, 7,
     * 6, 6 and 5 entries. Because it only appends, a second call on the same list would duplicate
     * every row.
     */
    private void populateExercises(){
        Exercise exercise = new Exercise(R.string.Piernas1,R.string.dia1,R.drawable.piernasa,
                "QfOGNCHPf2Y",R.string.PIE1,R.string.hint_series,"4",R.string.hint_repeticiones,"12","M_21_f3_1");
        exercises.add(exercise);
        exercise = new Exercise(R.string.Piernas2, R.string.espacio, R.drawable.piernasb,
                "oPhKYfuarsw", R.string.PIE2, R.string.hint_series, "4", R.string.hint_repeticiones,"12", "M_21_f3_2");
        exercises.add(exercise);
        exercise = new Exercise(R.string.Piernas5, R.string.espacio, R.drawable.piernase,
                "SsAT28d_1zo", R.string.PIE5, R.string.hint_series, "4", R.string.hint_repeticiones,"12","M_21_f3_3");
        exercises.add(exercise);
        exercise = new Exercise(R.string.Piernas8, R.string.espacio, R.drawable.piernash,
                "f6pxZdqCQiU", R.string.PIE8, R.string.hint_series, "4", R.string.hint_repeticiones,"12", "M_21_f3_4");
        exercises.add(exercise);
        exercise = new Exercise(R.string.Piernas9, R.string.espacio, R.drawable.piernasi,
                "nxVWDDPIkXQ", R.string.PIE9, R.string.hint_series, "4", R.string.hint_repeticiones,"12", "M_21_f3_5");
        exercises.add(exercise);
        // Time-based entries pair R.string.tiempo with a duration string such as "30 Min", where
        // strength entries pair hint_repeticiones with a count such as "12".
        exercise = new Exercise(R.string.cardio5, R.string.espacio, R.drawable.cardio5,
                "vabXxfxl7-k", R.string.cardio5Desc, R.string.hint_series, "1", R.string.tiempo,"30 Min", "M_21_f3_6");
        exercises.add(exercise);


        exercise = new Exercise(R.string.Pecho10,R.string.dia2,R.drawable.pechoj,
                "sRgskCgD-io",R.string.PEC10,R.string.hint_series,"3",R.string.hint_repeticiones,"12","M_21_f3_7");
        exercises.add(exercise);
        exercise = new Exercise(R.string.Pecho11,R.string.espacio,R.drawable.pechok,
                "VNJ8u4Yh3ME",R.string.PEC11,R.string.hint_series,"3",R.string.hint_repeticiones,"12","M_21_f3_8");
        exercises.add(exercise);
        exercise = new Exercise(R.string.Triceps8,R.string.espacio,R.drawable.tricepsh,
                "tBLJsw5rcMI",R.string.TRI8,R.string.hint_series,"3",R.string.hint_repeticiones,"12","M_21_f3_9");
        exercises.add(exercise);
        exercise = new Exercise(R.string.Triceps9,R.string.espacio,R.drawable.tricepsi,
                "rGaDRXCsyT4",R.string.TRI9,R.string.hint_series,"3",R.string.hint_repeticiones,"12","M_21_f3_10");
        exercises.add(exercise);
        exercise = new Exercise(R.string.Hombros4,R.string.espacio,R.drawable.hombrosd,
                "nH9gmSDoRRY",R.string.HOM4,R.string.hint_series,"3",R.string.hint_repeticiones,"12", "M_21_f3_11");
        exercises.add(exercise);
        exercise = new Exercise(R.string.Hombros5,R.string.espacio,R.drawable.hombrose,
                "kio-Tv0fS14",R.string.HOM5,R.string.hint_series,"3",R.string.hint_repeticiones,"12","M_21_f3_12");
        exercises.add(exercise);
        exercise = new Exercise(R.string.cardio3, R.string.espacio, R.drawable.cardio3,
                "_g05NZ3rro8", R.string.cardio3Desc, R.string.hint_series, "3", R.string.tiempo,"2 Min","M_21_f3_13");
        exercises.add(exercise);



        exercise = new Exercise(R.string.Gluteos1,R.string.dia3,R.drawable.gluteosa,
                "ZIEMoRsU2tU",R.string.GLU1,R.string.hint_series,"4",R.string.hint_repeticiones,"12","M_21_f3_14");
        exercises.add(exercise);
        exercise = new Exercise(R.string.Gluteos3,R.string.espacio,R.drawable.gluteosc,
                "2bIzoC2n4Ow",R.string.GLU3,R.string.hint_series,"3",R.string.hint_repeticiones,"12","M_21_f3_15");
        exercises.add(exercise);
        exercise = new Exercise(R.string.Gluteos4,R.string.espacio,R.drawable.gluteosd,"-9JVwccxfCw",R.string.GLU4,R.string.hint_series,"3",R.string.hint_repeticiones,"12","M_21_f3_16");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Abdomen7,R.string.espacio,R.drawable.abdomeng,
                "9epMXIKaato",R.string.ABD7,R.string.hint_series,"4",R.string.hint_repeticiones,"15","M_21_f3_17");
        exercises.add(exercise);
        exercise = new Exercise(R.string.Abdomen8,R.string.espacio,R.drawable.abdomenh,
                "VSsb1f_lJMM",R.string.ABD8,R.string.hint_series,"4",R.string.hint_repeticiones,"15","M_21_f3_18");
        exercises.add(exercise);
        exercise = new Exercise(R.string.Abdomen9,R.string.espacio,R.drawable.abdomeni,
                "Nl-txzo-7WQ",R.string.ABD9,R.string.hint_series,"4",R.string.hint_repeticiones,"15","M_21_f3_19");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Espalda1,R.string.dia4,R.drawable.espaldaa,
                "RFRy-W6HsbE",R.string.ESP1,R.string.hint_series,"4",R.string.hint_repeticiones,"12","M_21_f3_20");
        exercises.add(exercise);
        exercise = new Exercise(R.string.Espalda2,R.string.espacio,R.drawable.espaldab,
                "dWl3q4hZ1Jw",R.string.ESP2,R.string.hint_series,"4",R.string.hint_repeticiones,"12","M_21_f3_21");
        exercises.add(exercise);
        exercise = new Exercise(R.string.Espalda4,R.string.espacio,R.drawable.espaldad,
                "ubEIIP0bVx0",R.string.ESP4,R.string.hint_series,"4",R.string.hint_repeticiones,"12","M_21_f3_22");
        exercises.add(exercise);


        exercise = new Exercise(R.string.Biceps5,R.string.espacio,R.drawable.bicepse,
                "god9WOPfMz0",R.string.BIC5,R.string.hint_series,"1",R.string.hint_repeticiones,"12","M_21_f3_23");
        exercises.add(exercise);
        exercise = new Exercise(R.string.Biceps6,R.string.espacio,R.drawable.bicepsf,
                "UKSzrSYaeB8",R.string.BIC6,R.string.hint_series,"1",R.string.hint_repeticiones,"12","M_21_f3_24");
        exercises.add(exercise);
        exercise = new Exercise(R.string.cardio2, R.string.espacio, R.drawable.cardio2,
                "nkOGrY5O_vA", R.string.cardio2Desc, R.string.hint_series, "3", R.string.tiempo,"2 Min","M_21_f3_25");
        exercises.add(exercise);

        
        exercise = new Exercise(R.string.Piernas7,R.string.dia5,R.drawable.piernasg,
                "0tn5K9NlCfo",R.string.PIE7,R.string.hint_series,"4",R.string.hint_repeticiones,"10","M_21_f3_26");
        exercises.add(exercise);
        exercise = new Exercise(R.string.Piernas11,R.string.espacio,R.drawable.piernask,
                "bLwt6uXmJWw",R.string.PIE11,R.string.hint_series,"4",R.string.hint_repeticiones,"10","M_21_f3_27");
        exercises.add(exercise);
        exercise = new Exercise(R.string.Piernas12,R.string.espacio,R.drawable.piernasl,
                "2LBw3GJHDq4",R.string.PIE12,R.string.hint_series,"4",R.string.hint_repeticiones,"10","M_21_f3_28");
        exercises.add(exercise);
        exercise = new Exercise(R.string.Piernas3,R.string.espacio,R.drawable.piernasc,
                "X0DpNWzlIxU",R.string.PIE3,R.string.hint_series,"4",R.string.hint_repeticiones,"10","M_21_f3_29");
        exercises.add(exercise);
        // Same title, image and video as the third entry, but with "10" instead of "12" and its
        // own tag M_21_f3_30, so the two rows stay distinct.
        exercise = new Exercise(R.string.Piernas5,R.string.espacio,R.drawable.piernase,
                "SsAT28d_1zo",R.string.PIE5,R.string.hint_series,"4",R.string.hint_repeticiones,"10","M_21_f3_30");
        exercises.add(exercise);



    }



    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmento_rutinas_detalle_fondo, container, false);
        // Replaces the host activity's title each time the view is created.
        getActivity().setTitle("Ana Cheri");


        // When the fragment instance survives and its view is recreated, the banner from the
        // previous view is still held here. It is destroyed before the field is pointed at the new
        // one, so the old banner is not left running.
        if (adView != null) adView.destroy();
        adView = (AdView)view.findViewById(R.id.av_bottom_banner);
        loadAd();


        // MODE_PRIVATE keeps this named store limited to the app. The same name and the keys
        // written in onItemClick form the contract with whatever reads them later.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);


        /**
         * RECYCLER VIEW
         */
        exercises = new ArrayList<>();
        // Each onCreateView starts with an empty list, so the 30 entries are added exactly once
        // per created view rather than piling up.
        recyclerView = view.findViewById(R.id.recicladort);

        adapter = new HistoryAdapter(getActivity(), exercises);

        // Declares that content changes will not alter the RecyclerView's own size, which lets it
        // skip re-measuring itself when items change.
        recyclerView.setHasFixedSize(true);
        adapter.setListener( this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid behave as a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Runs after setAdapter but before the view is returned. The list is therefore filled
        // before the first layout pass, which only happens once the view is attached.
        populateExercises();


        return view;

    }


    @Override
    public void onItemClick(View view, int position) {

        // A position outside 0 to 29 would throw IndexOutOfBoundsException here. For example, the
        // last row is position 29, the 30th entry added.
        Exercise exercise = exercises.get(position);
        int image = exercise.getImage();
        int title = exercise.getTitle();
        int serieshint = exercise.getSeriesHint();
        String seriescount = exercise.getSeriesCount();
        int repeticioneshint = exercise.getRepsHint();
        String repeticionescount = exercise.getRepsCount();
        String gif = exercise.getVideoId();
        int texto = exercise.getDescription();
        String editText = exercise.getTag();


        // Each tap overwrites the same nine keys, so the store only ever describes the most
        // recently tapped exercise.
        editor = prefs.edit();
        editor.putInt("imagen", image);
        editor.putInt("titulo", title);
        editor.putInt("series", serieshint);
        editor.putString("series_a", seriescount);
        editor.putInt("cantidad", repeticioneshint);
        editor.putString("cantidad_a", repeticionescount);
        editor.putString("gif",gif);
        editor.putInt("texto", texto);
        editor.putString("editText", editText);
        // commit writes synchronously and returns only after the write finishes, so the values are
        // saved before the detail activity is started on the next line.
        editor.commit();

        // Passes nothing through the Intent; the selected exercise travels only through the
        // preferences written above.
        startActivity(new Intent(getActivity(), DetailActivityRutina.class));


    }




    @Override
    public void onResume() {
        super.onResume();
        // adView is only assigned in onCreateView(...), so it stays null until that method has run. This
        // check keeps the call from failing in the meantime.
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Same guard as in onResume, for the same reason, pausing the banner while the fragment is not
     * in the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    /**
     * Destroying on fragment destruction rather than view destruction means a banner can outlive
     * its view until either this runs or the next onCreateView replaces it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }
}
