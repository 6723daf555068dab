/*
 * Shows one fixed workout routine as a single-column scrollable list with a banner ad underneath.
 * Each time the view is built, a fresh exercise list is filled in a set order and handed to a
 * HistoryAdapter, with this fragment registered as its click listener. A tap copies the chosen
 * exercise's fields into the "spWords" preferences file and then opens DetailActivityRutina. The
 * intent carries no extras, so those preference keys are the only data passed to the next screen.
 * The banner view is paused, resumed and destroyed along with the fragment's lifecycle.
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

@SuppressLint("NewApi")
public class ExerciseListFragment extends Fragment implements HistoryAdapter.ItemClickListener {

    //Widgets
    private RecyclerView recyclerView;
    /**
     * Package-private rather than private, unlike the other widgets.
     */
    HistoryAdapter adapter;

    //Variables
    private List<Exercise> exercises;

    //Ads
    private AdView adView;

    //shared preferences
    private SharedPreferences.Editor editor;
    /**
     * Obtained in onCreateView, so onItemClick depends on the view having been created before any
     * tap.
     */
    private SharedPreferences prefs;


    public ExerciseListFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Also sets a fixed activity title. The banner and the list are looked up in this inflated
        // layout, not in the activity.
        View rootView = inflater.inflate(R.layout.fragmento_rutinas_detalle_fondo, container, false);
        getActivity().setTitle("Miss Prestin");

        // If the view is rebuilt while the fragment instance survives, the previous banner is
        // destroyed before the field points at the new one.
        if (adView != null) adView.destroy();
        adView = (AdView) rootView.findViewById(R.id.av_bottom_banner);

        // Must come after adView is assigned on the line above, because loadAd dereferences it
        // without a null check.
        loadAd();

        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A new list on every view creation, so refilling it below never stacks a second copy of
        // the routine onto the old one.
        exercises = new ArrayList<Exercise>();

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recicladort);

        adapter = new HistoryAdapter(getActivity(), exercises);

        // Tells the RecyclerView its own size does not change with adapter content. This lets it
        // skip relayout of the parent when items change.
        recyclerView.setHasFixedSize(true);

        // Registers this fragment so that taps reach onItemClick with the adapter position.
        adapter.setListener(this);

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // A span count of 1 makes the grid behave as a plain vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));

        recyclerView.setAdapter(adapter);

        // Runs after the adapter is attached and with no notify call afterwards. This works
        // because the adapter was given this same list object and it is filled before the view is
        // returned for its first layout.
        addExercises();



        return rootView;
    }

    /**
     * Builds the request and starts loading into the banner found in onCreateView. The listener is
     * attached after loadAd, and both of its callbacks are empty, so load results change nothing
     * here.
     */
    private void loadAd() {

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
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


    /**
     * Order matters: a list index here is the position onItemClick receives. The second
     * constructor argument is a day resource (dia1 to dia5) on the first entry of each day's group
     * and espacio on the rest. The 28 entries carry tags M_21_f4_1 through M_21_f4_28.
     */
    private void addExercises() {

        Exercise piernas3 = new Exercise(R.string.Piernas3,R.string.dia1,R.drawable.piernasc, "X0DpNWzlIxU", R.string.PIE3, R.string.hint_series, "4" , R.string.hint_repeticiones, "20-15-12-10", "M_21_f4_1");
        exercises.add(piernas3);

        Exercise piernas18 = new Exercise(R.string.Piernas18,R.string.espacio,R.drawable.piernasr, "Itb3gzXglQI", R.string.PIE18, R.string.hint_series, "4" , R.string.hint_repeticiones, "20-15-12-10", "M_21_f4_2");
        exercises.add(piernas18);

        Exercise piernas19 = new Exercise(R.string.Piernas19,R.string.espacio,R.drawable.piernass, "LO7tA9etujY", R.string.PIE19, R.string.hint_series, "4" , R.string.hint_repeticiones, "20-15-12-10", "M_21_f4_3");
        exercises.add(piernas19);

        Exercise piernas7 = new Exercise(R.string.Piernas7,R.string.espacio,R.drawable.piernasg, "0tn5K9NlCfo", R.string.PIE7, R.string.hint_series, "4" , R.string.hint_repeticiones, "20-15-12-10", "M_21_f4_4");
        exercises.add(piernas7);

        // Repeats the Piernas19 exercise with the same image, video and description but a "25"
        // count and its own tag. It remains a separate list row.
        Exercise piernas19_1 = new Exercise(R.string.Piernas19,R.string.espacio,R.drawable.piernass, "LO7tA9etujY", R.string.PIE19, R.string.hint_series, "4" , R.string.hint_repeticiones, "25", "M_21_f4_5");
        exercises.add(piernas19_1);

        Exercise piernas13 = new Exercise(R.string.Piernas13,R.string.espacio,R.drawable.piernasm, "9mlcmpqT2J0", R.string.PIE13, R.string.hint_series, "4" , R.string.hint_repeticiones, "25", "M_21_f4_6");
        exercises.add(piernas13);

        Exercise pecho2 = new Exercise(R.string.Pecho2,R.string.dia2,R.drawable.pechob, "ILYKvE0HMn8", R.string.PEC2, R.string.hint_series, "4" , R.string.hint_repeticiones, "12", "M_21_f4_7");
        exercises.add(pecho2);

        Exercise pecho4 = new Exercise(R.string.Pecho4,R.string.espacio,R.drawable.pechod, "vpdxVRDcgLE", R.string.PEC4, R.string.hint_series, "4" , R.string.hint_repeticiones, "12", "M_21_f4_8");
        exercises.add(pecho4);

        Exercise hombros5 = new Exercise(R.string.Hombros5,R.string.espacio,R.drawable.hombrose, "kio-Tv0fS14", R.string.HOM5, R.string.hint_series, "4" , R.string.hint_repeticiones, "20-15-12-10", "M_21_f4_9");
        exercises.add(hombros5);

        Exercise hombros6 = new Exercise(R.string.Hombros6,R.string.espacio,R.drawable.hombrosf, "Pgxm5Y2eSxQ", R.string.HOM6, R.string.hint_series, "4" , R.string.hint_repeticiones, "20-15-12-10", "M_21_f4_10");
        exercises.add(hombros6);

        Exercise tricep7 = new Exercise(R.string.Triceps7,R.string.espacio,R.drawable.tricepsg, "SL4PWWYrQRw", R.string.TRI7, R.string.hint_series, "4" , R.string.hint_repeticiones, "110", "M_21_f4_11");
        exercises.add(tricep7);

        Exercise tricep9 = new Exercise(R.string.Triceps9,R.string.espacio,R.drawable.tricepsi, "rGaDRXCsyT4", R.string.TRI9, R.string.hint_series, "4" , R.string.hint_repeticiones, "10", "M_21_f4_12");
        exercises.add(tricep9);

        // Cardio entries pass R.string.tiempo where other entries pass hint_repeticiones, so the
        // count "30" is shown with that label instead.
        Exercise cardio2 = new Exercise(R.string.cardio2,R.string.espacio,R.drawable.cardio2, "nkOGrY5O_vA",R.string.cardio2Desc, R.string.hint_series, "1" , R.string.tiempo, "30", "M_21_f4_13");
        exercises.add(cardio2);

        Exercise espalda1 = new Exercise(R.string.Espalda1,R.string.dia3,R.drawable.espaldaa, "RFRy-W6HsbE", R.string.ESP1, R.string.hint_series, "4" , R.string.hint_repeticiones, "12", "M_21_f4_14");
        exercises.add(espalda1);

        Exercise espalda2 = new Exercise(R.string.Espalda2,R.string.espacio,R.drawable.espaldab, "dWl3q4hZ1Jw", R.string.ESP2, R.string.hint_series, "4" , R.string.hint_repeticiones, "12", "M_21_f4_15");
        exercises.add(espalda2);

        Exercise espalda4 = new Exercise(R.string.Espalda4,R.string.espacio,R.drawable.espaldad, "ubEIIP0bVx0", R.string.ESP4, R.string.hint_series, "4" , R.string.hint_repeticiones, "12", "M_21_f4_16");
        exercises.add(espalda4);

        Exercise biceps2 = new Exercise(R.string.Biceps2,R.string.espacio,R.drawable.bicepsb, "CMu5sKJQG1Y", R.string.BIC5, R.string.hint_series, "4" , R.string.hint_repeticiones, "12", "M_21_f4_17");
        exercises.add(biceps2);

        Exercise biceps3 = new Exercise(R.string.Biceps3,R.string.espacio,R.drawable.bicepsc, "2i1cO6Ia3Vk", R.string.BIC3, R.string.hint_series, "4" , R.string.hint_repeticiones, "12", "M_21_f4_18");
        exercises.add(biceps3);

        Exercise gluteos1 = new Exercise(R.string.Gluteos1,R.string.dia4,R.drawable.gluteosa, "ZIEMoRsU2tU", R.string.GLU1, R.string.hint_series, "1" , R.string.hint_repeticiones, "12", "M_21_f4_19");
        exercises.add(gluteos1);

        Exercise gluteos3 = new Exercise(R.string.Gluteos3,R.string.espacio,R.drawable.gluteosc, "2bIzoC2n4Ow", R.string.GLU3, R.string.hint_series, "1" , R.string.hint_repeticiones, "12", "M_21_f4_20");
        exercises.add(gluteos3);

        Exercise gluteos4 = new Exercise(R.string.Gluteos4,R.string.espacio,R.drawable.gluteosd, "-9JVwccxfCw", R.string.GLU4, R.string.hint_series, "1" , R.string.hint_repeticiones, "12", "M_21_f4_21");
        exercises.add(gluteos4);

        Exercise gluteos5 = new Exercise(R.string.Gluteos5,R.string.espacio,R.drawable.gluteose, "A9AhXbI2HcE", R.string.GLU5, R.string.hint_series, "1" , R.string.hint_repeticiones, "12", "M_21_f4_22");
        exercises.add(gluteos5);

        Exercise piernas2 = new Exercise(R.string.Piernas2,R.string.espacio,R.drawable.piernasb, "oPhKYfuarsw", R.string.PIE2, R.string.hint_series, "4" , R.string.hint_repeticiones, "12", "M_21_f4_23");
        exercises.add(piernas2);

        Exercise piernas8 = new Exercise(R.string.Piernas8,R.string.espacio,R.drawable.piernash, "f6pxZdqCQiU", R.string.PIE8, R.string.hint_series, "4" , R.string.hint_repeticiones, "12", "M_21_f4_24");
        exercises.add(piernas8);

        Exercise abdomen17 = new Exercise(R.string.Abdomen17,R.string.dia5,R.drawable.abdomenq, "9qMo0x5QJ88", R.string.ABD17, R.string.hint_series, "4" , R.string.hint_repeticiones, "1 Min", "M_21_f4_25");
        exercises.add(abdomen17);

        Exercise abdomen18 = new Exercise(R.string.Abdomen18,R.string.espacio,R.drawable.abdomenr, "j05CuuAQhPk", R.string.ABD18, R.string.hint_series, "4" , R.string.hint_repeticiones, "15", "M_21_f4_26");
        exercises.add(abdomen18);

        Exercise abdomen19 = new Exercise(R.string.Abdomen19,R.string.espacio,R.drawable.abdomens, "btg38sR2Ds0", R.string.ABD19, R.string.hint_series, "4" , R.string.hint_repeticiones, "15", "M_21_f4_27");
        exercises.add(abdomen19);

        // The same cardio exercise as cardio2, again as a separate row with its own tag, closing
        // the routine.
        Exercise cardio2_1 = new Exercise(R.string.cardio2,R.string.espacio,R.drawable.cardio2, "nkOGrY5O_vA",R.string.cardio2Desc, R.string.hint_series, "1" , R.string.tiempo, "30", "M_21_f4_28");
        exercises.add(cardio2_1);

    }


    /**
     * Reads the exercise by adapter position, which must line up with the list order built in
     * addExercises. For example, position 0 gives the first entry, tagged M_21_f4_1. An
     * out-of-range position would throw from List.get.
     */
    @Override
    public void onItemClick(View view, int position) {

        Exercise exercise = exercises.get(position);
        //get the exercise details from the selected item
        int image = exercise.getImage();

        int title = exercise.getTitle();

        int hintSeries = exercise.getSeriesHint();

        String series = exercise.getSeriesCount();

        int hintRep = exercise.getRepsHint();

        String reps = exercise.getRepsCount();

        String gif = exercise.getVideoId();

        int desc = exercise.getDescription();

        String tag = exercise.getTag();

        //save data to be retrieved on detail activity and add it to Shared Preference file
        editor = prefs.edit();

        // Resource-id fields are stored with putInt and free-text fields with putString. A reader
        // must use the matching getter for each key.
        editor.putInt("imagen", image);
        editor.putInt("titulo", title);
        editor.putInt("series", hintSeries);
        editor.putString("series_a", series);
        editor.putInt("cantidad", hintRep);
        editor.putString("cantidad_a", reps);
        editor.putString("gif", gif);
        editor.putInt("texto", desc);
        editor.putString("editText", tag);

        // commit writes synchronously, so the values are saved before the next activity is started
        // below. A return value of false would go unnoticed.
        editor.commit();

        // Carries no extras; the detail screen's content comes from the preference values saved
        // just above.
        Intent detailIntent = new Intent(getActivity(), DetailActivityRutina.class);

        startActivity(detailIntent);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The null check covers resume before onCreateView has assigned the banner.
        if (adView != null) {
            adView.resume();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            // Pauses the banner whenever the fragment leaves the foreground; onResume restarts it.
            adView.pause();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs when the fragment itself is destroyed, not when only its view is torn down. A view
        // rebuilt in between is handled by the destroy call at the top of onCreateView.
        if (adView != null) {
            adView.destroy();
        }
    }
}
