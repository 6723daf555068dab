/*
 * Shows a single-column list of twelve shoulder exercises above a banner ad, and records the
 * tapped exercise for the next screen. onCreateView inflates the layout, starts the ad, opens the
 * "spWords" preferences, wires a RecyclerView to RoutineExerciseAdapter4 and then fills the
 * exercises list through loadExercises. A tap comes back through onItemClick, which writes the
 * chosen exercise's fields to those preferences and opens WordActivity. The lifecycle overrides
 * pass resume, pause and destroy on to the banner.
 */
package com.veldanex.womengym.MiRutina.Dia4;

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
import com.veldanex.womengym.Ejercicios.Gym.model.Exercise;
import com.veldanex.womengym.Ejercicios.Gym.wordActivity.WordActivity;
import com.veldanex.womengym.MiRutina.Dia4.adapter.RoutineExerciseAdapter4;
import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Suppresses lint's NewApi warnings for every member of the class.
 */
@SuppressLint("NewApi")
public class ShouldersFragment extends Fragment implements RoutineExerciseAdapter4.OnItemClickListener {

    /**
     * Rebuilt each time a view is inflated; positions reported by the adapter are used as indexes
     * into it.
     */
    private List<Exercise> exercises;
    private RecyclerView recyclerView;
    RoutineExerciseAdapter4 adapter;
    /**
     * Opened in onCreateView, so onItemClick depends on a view having been created first.
     */
    private SharedPreferences preferences;
    /**
     * Replaced by a fresh editor on every click.
     */
    private SharedPreferences.Editor editor;
    /**
     * Banner found in the inflated layout; null until the first view exists and reassigned for
     * each new view.
     */
    private AdView adView;

    /**
     * Builds a request that registers one device as a test device, loads it into the current
     * banner, then attaches a listener whose callbacks do nothing. adView must already be assigned
     * or this throws a NullPointerException.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("906FB8606332A5E071BAD74C4253C7BC").build();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragmento_mi_rutina, container, false);
        // When the view is re-created, for example after coming back from the back stack, the
        // previous view's banner is destroyed before its reference is overwritten.
        if (adView != null) adView.destroy();
        adView = (AdView) v.findViewById(R.id.av_bottom_banner);
        loadAd();

        // MODE_PRIVATE limits the file to this app; onItemClick writes the selection into this
        // same file.
        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A new empty list each time, so inflating the view again does not append a second set of
        // exercises.
        exercises = new ArrayList<Exercise>();
        recyclerView = (RecyclerView) v.findViewById(R.id.recicladort);

        // The adapter receives the still-empty list; loadExercises fills it below before the view
        // is returned.
        adapter = new RoutineExerciseAdapter4(getContext(), exercises);

        // Declares that adapter changes do not alter the RecyclerView's own size, so it can skip
        // full relayouts.
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        // RECYCLERVIEW ANIMATION //
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // A span count of 1 makes the grid a single vertical column.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 1);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);


        loadExercises();

        return v;
    }

    /**
     * Appends twelve entries in display order. Each combines the HombrosN and HOMN strings, the
     * musculo_7 string, a hombros drawable, a gif string and four strings following
     * D4_M7_<field>_<n>, where n is the entry's place in the list counting from 1.
     */
    private void loadExercises() {
        Exercise exercise1 = new Exercise(R.string.Hombros1,R.string.musculo_7,R.drawable.hombrosa, "oBbSiiTj2C0", R.string.HOM1,
                "D4_M7_reps_1", "D4_M7_series_1", "D4_M7_peso_1", "D4_M7_notas_1");
        exercises.add(exercise1);
        Exercise exercise2 = new Exercise(R.string.Hombros2,R.string.musculo_7,R.drawable.hombrosb, "rIbGCMao5rA", R.string.HOM2,
                "D4_M7_reps_2", "D4_M7_series_2", "D4_M7_peso_2", "D4_M7_notas_2");
        exercises.add(exercise2);
        Exercise exercise3 = new Exercise(R.string.Hombros3,R.string.musculo_7,R.drawable.hombrosc, "KVnXws62ulU", R.string.HOM3,
                "D4_M7_reps_3", "D4_M7_series_3", "D4_M7_peso_3", "D4_M7_notas_3");
        exercises.add(exercise3);
        Exercise exercise4 = new Exercise(R.string.Hombros4,R.string.musculo_7,R.drawable.hombrosd, "nH9gmSDoRRY", R.string.HOM4,
                "D4_M7_reps_4", "D4_M7_series_4", "D4_M7_peso_4", "D4_M7_notas_4");
        exercises.add(exercise4);
        Exercise exercise5 = new Exercise(R.string.Hombros5,R.string.musculo_7,R.drawable.hombrose, "kio-Tv0fS14", R.string.HOM5,
                "D4_M7_reps_5", "D4_M7_series_5", "D4_M7_peso_5", "D4_M7_notas_5");
        exercises.add(exercise5);
        Exercise exercise6 = new Exercise(R.string.Hombros6,R.string.musculo_7,R.drawable.hombrosf, "Pgxm5Y2eSxQ", R.string.HOM6,
                "D4_M7_reps_6", "D4_M7_series_6", "D4_M7_peso_6", "D4_M7_notas_6");
        exercises.add(exercise6);
        Exercise exercise7 = new Exercise(R.string.Hombros7,R.string.musculo_7,R.drawable.hombrosg, "ZdkkeyQRoHM", R.string.HOM7,
                "D4_M7_reps_7", "D4_M7_series_7", "D4_M7_peso_7", "D4_M7_notas_7");
        exercises.add(exercise7);
        Exercise exercise8 = new Exercise(R.string.Hombros8,R.string.musculo_7,R.drawable.hombrosh, "ARr6FX4fjfE", R.string.HOM8,
                "D4_M7_reps_8", "D4_M7_series_8", "D4_M7_peso_8", "D4_M7_notas_8");
        exercises.add(exercise8);
        Exercise exercise9 = new Exercise(R.string.Hombros9,R.string.musculo_7,R.drawable.hombrosi, "YhzD3nCquS4", R.string.HOM9,
                "D4_M7_reps_9", "D4_M7_series_9", "D4_M7_peso_9", "D4_M7_notas_9");
        exercises.add(exercise9);
        Exercise exercise10 = new Exercise(R.string.Hombros10,R.string.musculo_7,R.drawable.hombrosj, "2kgPtjDKQKI", R.string.HOM10,
                "D4_M7_reps_10", "D4_M7_series_10", "D4_M7_peso_10", "D4_M7_notas_10");
        exercises.add(exercise10);
        Exercise exercise11 = new Exercise(R.string.Hombros11,R.string.musculo_7,R.drawable.hombrosk, "VpTc5ACO0Qc", R.string.HOM11,
                "D4_M7_reps_11", "D4_M7_series_11", "D4_M7_peso_11", "D4_M7_notas_11");
        exercises.add(exercise11);
        Exercise exercise12 = new Exercise(R.string.Hombros12,R.string.musculo_7,R.drawable.hombrosl, "J-VJrce4YWM", R.string.HOM12,
                "D4_M7_reps_12", "D4_M7_series_12", "D4_M7_peso_12", "D4_M7_notas_12");
        exercises.add(exercise12);
    }

    @Override
    public void onItemClick(View view, int position) {
        // position must be 0..11; anything else makes get throw IndexOutOfBoundsException.
        // Example: tapping the first row gives position 0, exercise1, so reps becomes
        // "D4_M7_reps_1".
        Exercise exercise = exercises.get(position);
        int word = exercise.getWord();
        int pos = exercise.getPos();
        int image = exercise.getImage();
        String gif = exercise.getGif();
        int texto = exercise.getTexto();

        // Each key below overwrites the value left by the previous tap, so after a tap the file
        // holds this exercise's values under these keys.
        editor = preferences.edit();
        editor.putInt("word", word);
        editor.putInt("pos", pos);
        editor.putInt("image", image);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);

        String friendRepeat = exercise.getReps();
        String friendSeries = exercise.getSeries();
        String friendPeso = exercise.getPeso();
        String friendNotas = exercise.getNotas();

        editor.putString("reps", friendRepeat);
        editor.putString("series", friendSeries);
        editor.putString("peso", friendPeso);
        editor.putString("notas", friendNotas);

        // commit writes synchronously, so the values are stored before the activity below starts;
        // the Intent carries no extras, so these keys are the only place this method leaves the
        // selection.
        editor.commit();

        startActivity(new Intent(getContext(), WordActivity.class));

    }

    @Override
    public void onResume() {
        super.onResume();
        // adView is null if no view has been inflated yet.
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
        // Frees the banner of the last inflated view; earlier banners were destroyed in
        // onCreateView.
        if (adView != null) {
            adView.destroy();
        }
    }

}
