/*
 * Shows another day of the same routine as a single-column list of nine exercises, together with a
 * banner ad. onCreateView inflates the shared detail layout, sets the title, binds and requests
 * the banner, opens the "spWords" preferences, attaches this fragment as the adapter's click
 * listener, and fills the list last. A tap stores the chosen exercise's fields under fixed
 * preference keys and starts DetailActivityRutina with an extras-free Intent. The resume, pause
 * and destroy callbacks are forwarded to the banner.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina20.adapters.ChestTricepsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The class receives row taps through the adapter's OnItemClickListener interface; NewApi lint
 * warnings are suppressed class-wide.
 */
@SuppressLint("NewApi")
public class ChestTricepsFragment extends Fragment implements ChestTricepsAdapter.OnItemClickListener {
    private RecyclerView recyclerView;
    /**
     * Rebuilt in each onCreateView; its order matches the adapter positions used by onItemClick.
     */
    private List<Exercise> exercises;
    /**
     * Held in a field so that later lifecycle callbacks reach the banner of the current view.
     */
    private AdView adView;

    ChestTricepsAdapter adapter;

    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savesInstanceState){
        View layout_view = inflater.inflate(R.layout.fragmento_rutinas_detalle_fondo, container, false);

        // Sets the hosting activity's title each time the view is built.
        getActivity().setTitle(R.string.dia4);

        // Destroys a banner left over from an earlier view of this same fragment before rebinding
        // the field.
        if (adView != null) adView.destroy();
        adView = (AdView) layout_view.findViewById(R.id.av_bottom_banner);

        // Depends on adView having just been assigned, since loadAd calls methods on it directly.
        loadAd();

        preferences  = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        //creating arraylist
        exercises = new ArrayList<>();

        //creating recyclerview
        recyclerView = (RecyclerView) layout_view.findViewById(R.id.recicladort);

        // The list passed here is still empty and is filled by loadExercises after setAdapter.
        adapter = new ChestTricepsAdapter(getActivity(), exercises);

        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
        // re-measuring itself.
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // A span count of 1 makes the grid behave as a plain vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        loadExercises();

        return layout_view;
    }

    private void loadAd() {
        // Registers a test device for the banner request
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();

        adView.loadAd(adRequest);

        // The listener's overrides have empty bodies, so ad events cause no action.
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
     * Appends nine entries with tags W_gym_r20_f9_1 through _9 in order. Every entry uses a set
     * count of "3"; the first eight use "12" reps and the last is a timed cardio entry. Repeated
     * calls would only append duplicates.
     */
    private void loadExercises() {
        //creating exercise object

        Exercise exercise = new Exercise(R.string.Pecho10, R.string.musculo_1, R.drawable.pechoj, "sRgskCgD-io", R.string.PEC10,R.string.hint_series, "3", R.string.hint_repeticiones, "12","W_gym_r20_f9_1");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Pecho11, R.string.musculo_1, R.drawable.pechok, "VNJ8u4Yh3ME", R.string.PEC11,R.string.hint_series, "3", R.string.hint_repeticiones, "12","W_gym_r20_f9_2");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Pecho12, R.string.musculo_1, R.drawable.pechol, "65On1gqUdNE", R.string.PEC12,R.string.hint_series, "3", R.string.hint_repeticiones, "12","W_gym_r20_f9_3");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Triceps8, R.string.musculo_8, R.drawable.tricepsh, "tBLJsw5rcMI", R.string.TRI8,R.string.hint_series, "3", R.string.hint_repeticiones, "12","W_gym_r20_f9_4");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Triceps9, R.string.musculo_8, R.drawable.tricepsi, "rGaDRXCsyT4", R.string.TRI9,R.string.hint_series, "3", R.string.hint_repeticiones, "12","W_gym_r20_f9_5");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Hombros4, R.string.musculo_7, R.drawable.hombrosd, "nH9gmSDoRRY", R.string.HOM4,R.string.hint_series, "3", R.string.hint_repeticiones, "12","W_gym_r20_f9_6");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Hombros5, R.string.musculo_7, R.drawable.hombrose, "kio-Tv0fS14", R.string.HOM5,R.string.hint_series, "3", R.string.hint_repeticiones, "12","W_gym_r20_f9_7");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Hombros6, R.string.musculo_7, R.drawable.hombrosf, "Pgxm5Y2eSxQ", R.string.HOM6,R.string.hint_series, "3", R.string.hint_repeticiones, "12","W_gym_r20_f9_8");
        exercises.add(exercise);

        // Time-based entry: R.string.tiempo with "2 Min" takes the place of the reps hint and
        // count.
        exercise = new Exercise(R.string.cardio3, R.string.cardio, R.drawable.cardio3, "_g05NZ3rro8", R.string.cardio3Desc,R.string.hint_series, "3", R.string.tiempo,"2 Min", "W_gym_r20_f9_9");
        exercises.add(exercise);

    }


    @Override
    public void onItemClick(View view, int position) {
        // Throws IndexOutOfBoundsException for any position outside 0 to 8.
        Exercise exercise = exercises.get(position);
        int image = exercise.getImage();
        int title = exercise.getTitle();
        int series = exercise.getSeriesHint();
        String series_a = exercise.getSeriesCount();
        int count = exercise.getRepsHint();
        String count_a = exercise.getRepsCount();
        String url = exercise.getVideoId();
        int texto = exercise.getDescription();
        String editText= exercise.getTag();

        // The keys are fixed, so each tap replaces the previous selection. For example, tapping
        // position 0 and then position 5 leaves "titulo" holding R.string.Hombros4.
        editor = preferences.edit();
        editor.putInt("imagen", image);
        editor.putInt("titulo", title);
        editor.putInt("series", series);
        editor.putString("series_a", series_a);
        editor.putInt("cantidad", count);
        editor.putString("cantidad_a", count_a);
        editor.putString("gif", url);
        editor.putInt("texto", texto);
        editor.putString("editText", editText);


        // Synchronous commit guarantees the values are written before startActivity runs on the
        // next lines.
        editor.commit();
        Intent intent = new Intent(getActivity(), DetailActivityRutina.class);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guarded because adView stays null when no view has been created.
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
        // Tied to the fragment's destruction rather than to its view, and the field still
        // references the destroyed banner afterwards.
        if (adView != null) {
            adView.destroy();
        }
    }
}
