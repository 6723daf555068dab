/*
 * Shows a routine's third-day workout as a single-column list of six exercises with a banner ad,
 * and opens a detail screen for the tapped exercise. onCreateView binds the ad, opens the
 * "spWords" preferences and attaches the RecyclerView, then loadExercises fills the list the
 * adapter was given. onItemClick reads the tapped Exercise by its position, copies its fields into
 * those preferences and starts DetailActivityRutina. The ad view is resumed, paused and destroyed
 * along with the fragment.
 */
package com.veldanex.womengym.Rutinas.Gym.Rutina20.fragments;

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
import com.veldanex.womengym.Rutinas.Gym.Rutina20.adapters.Day3Adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns off lint's API-level check for every member of this class.
 */
@SuppressLint("NewApi")
public class Day3Fragment extends Fragment implements Day3Adapter.OnItemClickListener {

    private RecyclerView recyclerView;
    Day3Adapter adapter;
    /**
     * Exercises in display order; onItemClick treats the adapter position as an index into this
     * list, so a row's position must equal its index here.
     */
    private List<Exercise> exercises;
    /**
     * Reassigned from the inflated layout on every onCreateView; the lifecycle callbacks check it
     * for null before use.
     */
    private AdView adView;
    private SharedPreferences prefs;
    /**
     * Taken afresh from prefs.edit() on each click and used only inside onItemClick.
     */
    private SharedPreferences.Editor editor;

    // Builds the banner ad request and loads it
    private void loadAd() {
        // The builder registers one device id as an ad test device, so requests from that device
        // receive test ads.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("906FB8606332A5E071BAD74C4253C7BC")
                .build();
        adView.loadAd(adRequest);
        // Both overridden callbacks have empty bodies, so ad load and close events trigger nothing
        // here.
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
     * Appends six fixed entries with tags ending _1 to _6, each with three sets; it needs
     * exercises to exist already, so it runs only after onCreateView creates the list.
     */
    private void loadExercises() {
        // Strength entries pair R.string.hint_repeticiones with a count of 12.
        Exercise exercise = new Exercise(
                R.string.Pecho14,
                R.string.musculo_1,
                R.drawable.pechon, //Image
                "OjgcZt8UXCg", //VideoId
                R.string.PEC14, //Description
                R.string.hint_series,
                "3",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r20_f3_1");
        exercises.add(exercise);

        exercise = new Exercise(
                R.string.Espalda10,
                R.string.musculo_2,
                R.drawable.espaldaj, //Image
                "kn06yGyMuq4", //VideoId
                R.string.ESP10, //Description
                R.string.hint_series,
                "3",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r20_f3_2");

        exercises.add(exercise);

        exercise = new Exercise(
                R.string.Gluteos4,
                R.string.musculo_5,
                R.drawable.gluteosd, //Image
                "-9JVwccxfCw", //VideoId
                R.string.GLU4, //Description
                R.string.hint_series,
                "3",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r20_f3_3");

        exercises.add(exercise);

        exercise = new Exercise(
                R.string.Triceps5,
                R.string.musculo_8,
                R.drawable.tricepse, //Image
                "N8bBTv6V4YM", //VideoId
                R.string.TRI5, //Description
                R.string.hint_series,
                "3",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r20_f3_4");

        exercises.add(exercise);

        exercise = new Exercise(
                R.string.Abdomen19,
                R.string.musculo_6,
                R.drawable.abdomens, //Image
                "btg38sR2Ds0", //VideoId
                R.string.ABD19, //Description
                R.string.hint_series,
                "3",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r20_f3_5");

        exercises.add(exercise);

        //CARDIO
        exercise = new Exercise(
                R.string.cardio11,
                R.string.cardio,
                R.drawable.cardio11, //Image
                "TU8QYVW0gDU", //VideoId
                R.string.cardio11Desc, //Description
                R.string.hint_series,
                "3",
                R.string.tiempo,
                "2 Min",
                "W_gym_r20_f3_6");

        // The cardio entry pairs R.string.tiempo with "2 Min", so its value is a duration rather
        // than a repetition count.
        exercises.add(exercise);

    }

    // Inflates the layout, loads the banner ad and fills the exercise list
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragmento_rutinas_detalle_fondo, container, false);

        getActivity().setTitle(R.string.dia3);

        // When the view is rebuilt, the AdView of the earlier view is destroyed before the field
        // points at the new one.
        if (adView != null) adView.destroy();
        adView = (AdView) view.findViewById(R.id.av_bottom_banner);
        // loadAd dereferences adView, so it has to follow the findViewById above.
        loadAd();

        // MODE_PRIVATE restricts the "spWords" file to this app; onItemClick writes the selection
        // into it.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        exercises = new ArrayList<>();

        recyclerView = (RecyclerView) view.findViewById(R.id.recicladort);
        // The adapter is given the list while it is still empty; loadExercises fills that same
        // list object at the end of this method.
        adapter = new Day3Adapter(getActivity(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(Day3Fragment.this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        loadExercises();

        return view;
    }

    @Override
    public void onItemClick(View v, int position) {
        // A position outside 0 to size-1 makes get throw IndexOutOfBoundsException.
        Exercise itemSel = exercises.get(position);
        int image = itemSel.getImage();
        int title = itemSel.getTitle();
        int SeriesHint = itemSel.getSeriesHint();
        String SeriesCount = itemSel.getSeriesCount();
        int RepsHint = itemSel.getRepsHint();
        String RepsCount = itemSel.getRepsCount();
        String VideoId = itemSel.getVideoId();
        int description = itemSel.getDescription();
        String Tag = itemSel.getTag();

        // Each key replaces what the previous tap stored; "gif" receives the video id and
        // "editText" the tag.
        editor = prefs.edit();
        editor.putInt("imagen", image);
        editor.putInt("titulo", title);
        editor.putInt("series", SeriesHint);
        editor.putString("series_a", SeriesCount);
        editor.putInt("cantidad", RepsHint);
        editor.putString("cantidad_a", RepsCount);
        editor.putString("gif", VideoId);
        editor.putInt("texto", description);
        editor.putString("editText", Tag);
        // commit writes synchronously, so the values are saved before the activity is started on
        // the next line.
        editor.commit();

        // The Intent carries no extras; the selection is passed only through the preferences
        // written above.
        startActivity(new Intent(getActivity(), DetailActivityRutina.class));
    }

    // Lifecycle callback that forwards to the banner ad
    @Override
    public void onResume() {
        super.onResume();
        // adView is set only in onCreateView(...). It can still be null when these callbacks run before the
        // view exists.
        if (adView != null)
            adView.resume();
    }

    // Lifecycle callback that forwards to the banner ad
    @Override
    public void onPause() {
        super.onPause();
        // Forwards the pause so the ad is paused while the fragment is not resumed.
        if (adView != null)
            adView.pause();
    }

    // Lifecycle callback that forwards to the banner ad
    @Override
    public void onDestroy() {

        super.onDestroy();
        // Destroys the AdView from the latest onCreateView; older ones were destroyed when
        // onCreateView replaced them.
        if (adView != null)
            adView.destroy();

    }
}
