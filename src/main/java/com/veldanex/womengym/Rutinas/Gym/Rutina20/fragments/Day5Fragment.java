/*
 * Shows a routine's fifth-day workout as a single-column list of eleven exercises with a banner
 * ad, and opens a detail screen for the tapped exercise. onCreateView binds the ad, opens the
 * "spWords" preferences and attaches the RecyclerView, and only then does loadExercises fill the
 * list the adapter received. onItemClick looks up the tapped Exercise by position, stores its
 * fields under fixed preference keys and starts DetailActivityRutina, which gets no Intent extras.
 * The ad view follows the fragment's resume, pause and destroy callbacks.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina20.adapters.Day5Adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns off lint's API-level check for every member of this class.
 */
@SuppressLint("NewApi")
public class Day5Fragment extends Fragment implements Day5Adapter.OnItemClickListener {

    private RecyclerView recyclerView;
    Day5Adapter adapter;
    /**
     * Exercises in display order; onItemClick uses the adapter position as the index, so positions
     * and indexes must stay aligned.
     */
    private List<Exercise> exercises;
    /**
     * Reassigned each time the view is inflated; the lifecycle callbacks guard it against null.
     */
    private AdView adView;
    private SharedPreferences prefs;
    /**
     * Obtained from prefs.edit() on every click and used only within onItemClick.
     */
    private SharedPreferences.Editor editor;

    // Builds the banner ad request and loads it
    private void loadAd() {
        // The builder registers one device id as an ad test device, so that device is served test
        // ads.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("906FB8606332A5E071BAD74C4253C7BC")
                .build();
        adView.loadAd(adRequest);
        // Both overridden callbacks are empty, so ad load and close events cause no action in this
        // fragment.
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
     * Appends eleven fixed entries with tags ending _1 to _11, so a tap on a repeated exercise
     * still stores a distinct tag; exercises must have been created first, which onCreateView does
     * before calling this.
     */
    private void loadExercises() {
        // The first six entries alternate Triceps2 and Biceps1 three times each at one set of 12;
        // the repeats share image, video id and description and differ only in tag.
        Exercise exercise = new Exercise(
                R.string.Triceps2,
                R.string.musculo_8,
                R.drawable.tricepsb, //Image
                "CkleiOJvnJ8", //VideoId
                R.string.TRI2, //Description
                R.string.hint_series,
                "1",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r20_f20_1");
        exercises.add(exercise);

        exercise = new Exercise(
                R.string.Biceps1,
                R.string.musculo_9,
                R.drawable.bicepsa, //Image
                "laWlNXBtpkg", //VideoId
                R.string.BIC1, //Description
                R.string.hint_series,
                "1",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r20_f20_2");

        exercises.add(exercise);

        exercise = new Exercise(
                R.string.Triceps2,
                R.string.musculo_8,
                R.drawable.tricepsb, //Image
                "CkleiOJvnJ8", //VideoId
                R.string.TRI2, //Description
                R.string.hint_series,
                "1",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r20_f20_3");
        exercises.add(exercise);

        exercise = new Exercise(
                R.string.Biceps1,
                R.string.musculo_9,
                R.drawable.bicepsa, //Image
                "laWlNXBtpkg", //VideoId
                R.string.BIC1, //Description
                R.string.hint_series,
                "1",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r20_f20_4");

        exercises.add(exercise);

        exercise = new Exercise(
                R.string.Triceps2,
                R.string.musculo_8,
                R.drawable.tricepsb, //Image
                "CkleiOJvnJ8", //VideoId
                R.string.TRI2, //Description
                R.string.hint_series,
                "1",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r20_f20_5");
        exercises.add(exercise);

        exercise = new Exercise(
                R.string.Biceps1,
                R.string.musculo_9,
                R.drawable.bicepsa, //Image
                "laWlNXBtpkg", //VideoId
                R.string.BIC1, //Description
                R.string.hint_series,
                "1",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r20_f20_6");

        exercises.add(exercise);

        // From here the four strength entries use three sets of 12 repetitions instead of one.
        exercise = new Exercise(
                R.string.Biceps3,
                R.string.musculo_9,
                R.drawable.bicepsc, //Image
                "2i1cO6Ia3Vk", //VideoId
                R.string.BIC3, //Description
                R.string.hint_series,
                "3",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r20_f20_7");

        exercises.add(exercise);

        exercise = new Exercise(
                R.string.Triceps4,
                R.string.musculo_8,
                R.drawable.tricepsd, //Image
                "-_2oMKmlSko", //VideoId
                R.string.TRI4, //Description
                R.string.hint_series,
                "3",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r20_f20_8");

        exercises.add(exercise);

        exercise = new Exercise(
                R.string.Biceps4,
                R.string.musculo_9,
                R.drawable.bicepsd, //Image
                "yZa7Hu_M76Q", //VideoId
                R.string.BIC4, //Description
                R.string.hint_series,
                "3",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r20_f20_9");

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
                "W_gym_r20_f20_10");

        exercises.add(exercise);

        //CARDIO
        exercise = new Exercise(
                R.string.cardio5,
                R.string.cardio,
                R.drawable.cardio5, //Image
                "vabXxfxl7-k", //VideoId
                R.string.cardio5Desc, //Description
                R.string.hint_series,
                "1",
                R.string.tiempo,
                "30 Min",
                "W_gym_r20_f20_11");

        // The cardio entry has one set and pairs R.string.tiempo with "30 Min", a duration in
        // place of a repetition count.
        exercises.add(exercise);

    }

    // Inflates the layout, loads the banner ad and fills the exercise list
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container.
        View view = inflater.inflate(R.layout.fragmento_rutinas_detalle_fondo, container, false);

        getActivity().setTitle(R.string.dia5);

        // On a rebuilt view the previous AdView is destroyed before the field is pointed at the
        // new one.
        if (adView != null) adView.destroy();
        adView = (AdView) view.findViewById(R.id.av_bottom_banner);
        // Must follow the findViewById above, since loadAd calls methods on adView.
        loadAd();

        // MODE_PRIVATE restricts the "spWords" file to this app; onItemClick writes the selected
        // exercise into it.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        exercises = new ArrayList<>();

        recyclerView = (RecyclerView) view.findViewById(R.id.recicladort);
        // The adapter gets the list while it is empty; the same list object is filled by
        // loadExercises at the end of this method.
        adapter = new Day5Adapter(getActivity(), exercises);
        // Declares that item changes do not alter the RecyclerView's own size.
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(Day5Fragment.this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the items out in one column.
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

        // Each key overwrites the previous tap's value; "gif" receives the video id and "editText"
        // the tag, and the hint keys hold resource ids.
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
        // commit writes synchronously, so the stored values are in place before the next line
        // starts the activity.
        editor.commit();

        // No extras are attached; the selection reaches the next screen only through the
        // preferences just written.
        startActivity(new Intent(getActivity(), DetailActivityRutina.class));
    }

    // Lifecycle callback that forwards to the banner ad
    @Override
    public void onResume() {
        super.onResume();
        // adView is assigned only in onCreateView(...). It stays null if these callbacks run before the view
        // has been created, which is what the check guards.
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
        // Destroys the AdView from the latest onCreateView; any earlier one was destroyed when
        // onCreateView replaced it.
        if (adView != null)
            adView.destroy();

    }
}
