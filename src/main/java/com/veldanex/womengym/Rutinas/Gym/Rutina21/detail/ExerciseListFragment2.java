/*
 * Shows one routine's exercises as a single-column scrolling list with a banner ad at the bottom,
 * and opens a detail screen when an exercise is tapped. onCreateView inflates the layout, starts
 * the ad, attaches a HistoryAdapter to the exercises list and then fills that list through
 * populateExercises. The adapter holds the same list instance the fragment fills, and adapter
 * positions index into it. A tap copies the chosen exercise's fields into the "spWords"
 * preferences before DetailActivityRutina starts. The lifecycle callbacks pass pause, resume and
 * destroy on to the banner.
 */
package com.veldanex.womengym.Rutinas.Gym.Rutina21.detail;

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
import com.veldanex.womengym.Rutinas.DetailActivityRutina;
import com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise;
import com.veldanex.womengym.Rutinas.Gym.Rutina21.adapter.HistoryAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns off lint's warnings about API-level calls for every member of the class.
 */
@SuppressLint("NewApi")
public class ExerciseListFragment2 extends Fragment implements HistoryAdapter.ItemClickListener {

    /**
     * Row order in this list is the on-screen order, so a position reported by the adapter can be
     * used directly as an index here.
     */
    private List<Exercise> exercises;
   HistoryAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * A fresh editor is taken from prefs on every tap, so this field only holds the most recent
     * one.
     */
    private SharedPreferences.Editor editor;
    /**
     * Assigned in onCreateView, which also sets up the list that produces taps, so it is set
     * before onItemClick can use it.
     */
    private SharedPreferences prefs;
    /**
     * Null until the first onCreateView, which is why the lifecycle callbacks check it before use.
     */
    private AdView adView;



    /**
     * Must run after adView is taken from the inflated layout, because the request is loaded
     * straight into that view; the request is marked with a test device id.
     */
    private void loadAd() {

        //Declarar configuracion publicidad
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("906FB8606332A5E071BAD74C4253C7BC")
                .build();
        //Cargar banner con configuracion de publicidad
        adView.loadAd(adRequest);

        // Both callbacks are empty, so ad events change no state in this fragment.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the view that this method
        // returns.
        View v = inflater.inflate(R.layout.fragmento_rutinas_detalle_fondo, container, false);
        getActivity().setTitle("Bella Falconi");


        // If the view is created again, the banner from the earlier view is destroyed before the
        // field points to the new one.
        if (adView != null) adView.destroy();
        adView = (AdView) v.findViewById(R.id.av_bottom_banner);
        loadAd();

        // This is the same private file that onItemClick writes the selected exercise into.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A new list on every view creation keeps the exercises from being added a second time
        // when the view is rebuilt.
        exercises = new ArrayList<>();


        recyclerView = (RecyclerView) v.findViewById(R.id.recicladort);


        adapter = new HistoryAdapter(getActivity(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the grid out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // The list is filled after setAdapter but before the view has been laid out, so the first
        // layout pass already sees every item.
        populateExercises();

        return v;
    }

    @Override
    public void onItemClick(View view, int position) {

        // The position comes from the adapter over this same list, so it falls between 0 and 24
        // for the 25 entries.
        Exercise selectedExercise = exercises.get(position);

        int image = selectedExercise.getImage();
        int title = selectedExercise.getTitle();
        int series = selectedExercise.getSeriesHint();
        String series_a = selectedExercise.getSeriesCount();
        int cantidad = selectedExercise.getRepsHint();
        String cantidad_a = selectedExercise.getRepsCount();
        String video = selectedExercise.getVideoId();
        int texto = selectedExercise.getDescription();
        String tag = selectedExercise.getTag();

        //Guardar el ejercicio elegido para la pantalla de detalle
        editor = prefs.edit();
        // Resource ids are stored as ints (image, title, the two hints, description) and literal
        // texts as strings; the video id goes under the key "gif" and the tag under "editText".
        editor.putInt("imagen", image);
        editor.putInt("titulo", title);
        editor.putInt("series", series);
        editor.putString("series_a", series_a);
        editor.putInt("cantidad", cantidad);
        editor.putString("cantidad_a", cantidad_a);
        editor.putString("gif", video);
        editor.putInt("texto", texto);
        editor.putString("editText", tag);
        // commit writes to disk before returning, so the values are already saved when the next
        // line starts the detail screen.
        editor.commit();

        // Only a plain Intent is sent; the exercise details travel through the preferences saved
        // above.
        startActivity(new Intent(getActivity(), DetailActivityRutina.class));

    }

    /**
     * Appends 25 exercises in four day groups. The second argument is a day string on the first
     * exercise of each group and R.string.espacio on the rest. Tags run from M_21_f5_1 to
     * M_21_f5_25, one more than each list index.
     */
    private void populateExercises() {

        //DIA 1 - PIERNAS
        Exercise exercise = new Exercise(R.string.Piernas5, R.string.dia1, R.drawable.piernase, "SsAT28d_1zo", R.string.PIE5, R.string.hint_series, "4", R.string.hint_repeticiones, "12","M_21_f5_1");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Piernas1, R.string.espacio, R.drawable.piernasa, "QfOGNCHPf2Y",R.string.PIE1, R.string.hint_series,"4", R.string.hint_repeticiones, "12","M_21_f5_2");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Piernas18, R.string.espacio, R.drawable.piernasr, "Itb3gzXglQI", R.string.PIE18, R.string.hint_series,"4", R.string.hint_repeticiones, "12","M_21_f5_3");
        exercises.add(exercise);

        // Worked example: tapping the row at index 3 stores series "4", reps "25" and tag
        // M_21_f5_4.
        exercise = new Exercise(R.string.Piernas19, R.string.espacio, R.drawable.piernass, "LO7tA9etujY",R.string.PIE19, R.string.hint_series,"4", R.string.hint_repeticiones, "25","M_21_f5_4");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Piernas13, R.string.espacio, R.drawable.piernasm, "9mlcmpqT2J0",R.string.PIE13, R.string.hint_series,"4", R.string.hint_repeticiones,"25","M_21_f5_5");
        exercises.add(exercise);

        //DIA 2 - ESPALDA/BICEPS/ABDOMEN
        exercise = new Exercise(R.string.Espalda9, R.string.dia2, R.drawable.espaldai, "2kgPtjDKQKI",R.string.ESP9, R.string.hint_series, "4", R.string.hint_repeticiones, "15","M_21_f5_6");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Espalda10, R.string.espacio, R.drawable.espaldaj, "kn06yGyMuq4",R.string.ESP10, R.string.hint_series, "4", R.string.hint_repeticiones, "15","M_21_f5_7");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Espalda12, R.string.espacio, R.drawable.espaldal, "dsc071XORKo",R.string.ESP12, R.string.hint_series, "4", R.string.hint_repeticiones, "15","M_21_f5_8");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Biceps7, R.string.espacio, R.drawable.bicepsg, "a_WpJ_b4AuE",R.string.BIC7, R.string.hint_series,"4", R.string.hint_repeticiones,"10","M_21_f5_9");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Biceps9, R.string.espacio, R.drawable.bicepsi, "EWD1fMsfkwo",R.string.BIC9, R.string.hint_series,"4", R.string.hint_repeticiones,"10","M_21_f5_10");
        exercises.add(exercise);

        // The reps value can hold one number per series, as in "25-20-20" for three series; it is
        // a String, so it is saved as written.
        exercise = new Exercise(R.string.Abdomen4, R.string.espacio, R.drawable.abdomend, "rM9eOSs7xAw",R.string.ABD4, R.string.hint_series,"3", R.string.hint_repeticiones, "25-20-20","M_21_f5_11");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Abdomen6, R.string.espacio, R.drawable.abdomenf, "9xo3anzvmg0",R.string.ABD6, R.string.hint_series,"3", R.string.hint_repeticiones, "25-20-20","M_21_f5_12");
        exercises.add(exercise);

        //DIA 3 - PECHO/HOMBROS/TRICEPS
        exercise = new Exercise(R.string.Pecho2, R.string.dia3, R.drawable.pechob, "ILYKvE0HMn8", R.string.PEC2, R.string.hint_series,"4", R.string.hint_repeticiones, "12","M_21_f5_13");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Pecho4, R.string.espacio, R.drawable.pechod, "vpdxVRDcgLE",R.string.PEC4, R.string.hint_series,"4", R.string.hint_repeticiones, "12","M_21_f5_14");
        exercises.add(exercise);

        // Four series here match four listed rep counts, 20, 15, 12 and 10.
        exercise = new Exercise(R.string.Hombros5, R.string.espacio, R.drawable.hombrose, "kio-Tv0fS14",R.string.HOM5, R.string.hint_series,"4", R.string.hint_repeticiones, "20-15-12-10","M_21_f5_15");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Hombros6, R.string.espacio, R.drawable.hombrosf, "Pgxm5Y2eSxQ",R.string.HOM6, R.string.hint_series,"4", R.string.hint_repeticiones, "20-15-12-10","M_21_f5_16");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Triceps2, R.string.espacio, R.drawable.tricepsb, "CkleiOJvnJ8",R.string.TRI2, R.string.hint_series,"4", R.string.hint_repeticiones, "12","M_21_f5_17");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Triceps3, R.string.espacio, R.drawable.tricepsc, "I4dLm8KrQRE",R.string.TRI3, R.string.hint_series,"4", R. string.hint_repeticiones, "12","M_21_f5_18");
        exercises.add(exercise);

        //DIA 4 - GLUTEOS/ABDOMEN
        exercise = new Exercise(R.string.Gluteos1, R.string.dia4, R.drawable.gluteosa, "ZIEMoRsU2tU",R.string.GLU1, R.string.hint_series,"4", R.string.hint_repeticiones, "12","M_21_f5_19");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Gluteos3, R.string.espacio, R.drawable.gluteosc, "2bIzoC2n4Ow",R.string.GLU3, R.string.hint_series,"4", R.string.hint_repeticiones, "12","M_21_f5_20");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Gluteos4, R.string.espacio, R.drawable.gluteosd, "-9JVwccxfCw",R.string.GLU4, R.string.hint_series,"4", R.string.hint_repeticiones, "12","M_21_f5_21");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Gluteos5, R.string.espacio, R.drawable.gluteose, "A9AhXbI2HcE",R.string.GLU5, R.string.hint_series,"4", R.string.hint_repeticiones, "12","M_21_f5_22");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Abdomen7, R.string.espacio, R.drawable.abdomeng, "9epMXIKaato",R.string.ABD7, R.string.hint_series,"4", R.string.hint_repeticiones, "15","M_21_f5_23");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Abdomen8, R.string.espacio, R.drawable.abdomenh, "VSsb1f_lJMM",R.string.ABD8, R.string.hint_series,"4", R.string.hint_repeticiones, "15","M_21_f5_24");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Abdomen9, R.string.espacio, R.drawable.abdomeni, "Nl-txzo-7WQ",R.string.ABD9, R.string.hint_series,"4", R.string.hint_repeticiones, "15","M_21_f5_25");
        exercises.add(exercise);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad view is resumed only after super.onResume, and only when a banner exists.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The banner is paused after super.onPause; before the first onCreateView, adView is still
        // null and this step is skipped.
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the current banner when the fragment itself is destroyed; an earlier banner is
        // already freed in onCreateView.
        if (adView != null) {
            adView.destroy();
        }
    }
}
