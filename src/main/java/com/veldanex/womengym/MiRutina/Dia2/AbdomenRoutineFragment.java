/*
 * Shows a one-column list of nineteen abdomen exercises with a banner ad at the bottom, and passes
 * the tapped exercise to WordActivity through shared preferences. onCreateView inflates the
 * layout, starts the ad, opens the "spWords" preferences, gives the adapter an empty list and then
 * fills it. On a tap, onItemClick copies the chosen exercise's fields under fixed keys, commits
 * them, and starts WordActivity. The banner is paused, resumed and destroyed along with the
 * fragment's lifecycle.
 */
package com.veldanex.womengym.MiRutina.Dia2;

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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.veldanex.womengym.R;
import com.veldanex.womengym.Ejercicios.Gym.model.Exercise;
import com.veldanex.womengym.Ejercicios.Gym.wordActivity.WordActivity;
import com.veldanex.womengym.MiRutina.Dia2.adapter.RoutineWordAdapterFour;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns off lint's API-level warnings for the whole class; it has no effect at runtime.
 */
@SuppressLint("NewApi")
public class AbdomenRoutineFragment extends Fragment implements RoutineWordAdapterFour.ItemClickListener {
    private RecyclerView recyclerView;
    RoutineWordAdapterFour adapter;
    /**
     * Created empty in onCreateView and filled by populateExercises; onItemClick reads from it by
     * adapter position, so its order must match the order of the rows on screen.
     */
    private List<Exercise> exercises;
    private SharedPreferences prefs;
    /**
     * A new editor is taken on every click, so this field carries nothing from one click to the
     * next.
     */
    private SharedPreferences.Editor editor;
    private AdView adView;
    /**
     * adView must already be set when this runs, or the first call fails with a
     * NullPointerException; onCreateView calls it right after findViewById. The listener is
     * attached after the load request, and both callbacks are empty, so load and close events
     * change nothing.
     */
    private void loadAd(){
        AdRequest arBuilder = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
        adView.loadAd(arBuilder);

        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
            }
        });
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmento_mi_rutina, container, false);
        // If onCreateView runs again on the same fragment instance, the banner from the old view
        // is released here before the field is overwritten.
        if (adView != null) adView.destroy();
        adView = (AdView)view.findViewById(R.id.av_bottom_banner);
        loadAd();
        // Both fragments in this package open the same "spWords" file and write the same keys, so
        // a click in either one replaces what the other stored.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        exercises = new ArrayList<>();
        recyclerView = (RecyclerView) view.findViewById(R.id.recicladort);

        // The adapter receives the list while it is still empty; entries are added later by
        // populateExercises.
        adapter =  new RoutineWordAdapterFour(getContext(), exercises);

        // Tells RecyclerView that its own size does not depend on how many items the adapter
        // holds.
        recyclerView.setHasFixedSize(true);

        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives a single column, so each exercise takes a full row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);
        // Adds to the list object the adapter already holds, with no notify call, before the view
        // is returned and laid out.
        populateExercises();
        return view;
    }
    /**
     * Appends 19 entries in display order, so position p matches resource Abdomen(p+1) and names
     * ending in _(p+1). For example, position 0 gives "D2_M6_reps_1". The method appends each time
     * it runs, and it is only called right after a fresh list is created.
     */
    private void populateExercises() {
        Exercise exercise = new Exercise(R.string.Abdomen1, R.string.musculo_6, R.drawable.abdomena, "eiAHzwimr0M", R.string.ABD1,"D2_M6_reps_1", "D2_M6_series_1", "D2_M6_peso_1", "D2_M6_notas_1");
        exercises.add(exercise);
        exercise = new Exercise(R.string.Abdomen2, R.string.musculo_6, R.drawable.abdomenb, "UUQHeBRE_Wo", R.string.ABD2,"D2_M6_reps_2", "D2_M6_series_2", "D2_M6_peso_2", "D2_M6_notas_2");
        exercises.add(exercise);
        exercise = new Exercise(R.string.Abdomen3, R.string.musculo_6, R.drawable.abdomenc, "x3ZWtvdTBtw", R.string.ABD3,"D2_M6_reps_3", "D2_M6_series_3", "D2_M6_peso_3", "D2_M6_notas_3");
        exercises.add(exercise);
        exercise = new Exercise(R.string.Abdomen4, R.string.musculo_6, R.drawable.abdomend, "rM9eOSs7xAw", R.string.ABD4,"D2_M6_reps_4", "D2_M6_series_4", "D2_M6_peso_4", "D2_M6_notas_4");
        exercises.add(exercise);
        exercise = new Exercise(R.string.Abdomen5, R.string.musculo_6, R.drawable.abdomene, "6bEB5Uzns5o", R.string.ABD5,"D2_M6_reps_5", "D2_M6_series_5", "D2_M6_peso_5", "D2_M6_notas_5");
        exercises.add(exercise);
        exercise = new Exercise(R.string.Abdomen6, R.string.musculo_6, R.drawable.abdomenf, "9xo3anzvmg0", R.string.ABD6,"D2_M6_reps_6", "D2_M6_series_6", "D2_M6_peso_6", "D2_M6_notas_6");
        exercises.add(exercise);
        exercise = new Exercise(R.string.Abdomen7, R.string.musculo_6, R.drawable.abdomeng, "9epMXIKaato", R.string.ABD7,"D2_M6_reps_7", "D2_M6_series_7", "D2_M6_peso_7", "D2_M6_notas_7");
        exercises.add(exercise);
        exercise = new Exercise(R.string.Abdomen8, R.string.musculo_6, R.drawable.abdomenh, "VSsb1f_lJMM", R.string.ABD8,"D2_M6_reps_8", "D2_M6_series_8", "D2_M6_peso_8", "D2_M6_notas_8");
        exercises.add(exercise);
        exercise = new Exercise(R.string.Abdomen9, R.string.musculo_6, R.drawable.abdomeni, "Nl-txzo-7WQ", R.string.ABD9,"D2_M6_reps_9", "D2_M6_series_9", "D2_M6_peso_9", "D2_M6_notas_9");
        exercises.add(exercise);
        exercise = new Exercise(R.string.Abdomen10, R.string.musculo_6, R.drawable.abdomenj, "DaS-wX_gY4U", R.string.ABD10,"D2_M6_reps_10", "D2_M6_series_10", "D2_M6_peso_10", "D2_M6_notas_10");
        exercises.add(exercise);
        exercise = new Exercise(R.string.Abdomen11, R.string.musculo_6, R.drawable.abdomenk, "UldtgEc_3rM", R.string.ABD11,"D2_M6_reps_11", "D2_M6_series_11", "D2_M6_peso_11", "D2_M6_notas_11");
        exercises.add(exercise);
        exercise = new Exercise(R.string.Abdomen12, R.string.musculo_6, R.drawable.abdomenl, "PRXhuIXbVRk", R.string.ABD12,"D2_M6_reps_12", "D2_M6_series_12", "D2_M6_peso_12", "D2_M6_notas_12");
        exercises.add(exercise);
        exercise = new Exercise(R.string.Abdomen13, R.string.musculo_6, R.drawable.abdomenm, "VNgDHQ1j_0c", R.string.ABD13,"D2_M6_reps_13", "D2_M6_series_13", "D2_M6_peso_13", "D2_M6_notas_13");
        exercises.add(exercise);
        exercise = new Exercise(R.string.Abdomen14, R.string.musculo_6, R.drawable.abdomenn, "33GNNgV2NX4", R.string.ABD14,"D2_M6_reps_14", "D2_M6_series_14", "D2_M6_peso_14", "D2_M6_notas_14");
        exercises.add(exercise);
        exercise = new Exercise(R.string.Abdomen15, R.string.musculo_6, R.drawable.abdomeno, "tpsojjG4zpA", R.string.ABD15,"D2_M6_reps_15", "D2_M6_series_15", "D2_M6_peso_15", "D2_M6_notas_15");
        exercises.add(exercise);
        exercise = new Exercise(R.string.Abdomen16, R.string.musculo_6, R.drawable.abdomenp, "hMra-IHHEbY", R.string.ABD16,"D2_M6_reps_16", "D2_M6_series_16", "D2_M6_peso_16", "D2_M6_notas_16");
        exercises.add(exercise);
        exercise = new Exercise(R.string.Abdomen17, R.string.musculo_6, R.drawable.abdomenq, "9qMo0x5QJ88", R.string.ABD17,"D2_M6_reps_17", "D2_M6_series_17", "D2_M6_peso_17", "D2_M6_notas_17");
        exercises.add(exercise);
        exercise = new Exercise(R.string.Abdomen18, R.string.musculo_6, R.drawable.abdomenr, "j05CuuAQhPk", R.string.ABD18,"D2_M6_reps_18", "D2_M6_series_18", "D2_M6_peso_18", "D2_M6_notas_18");
        exercises.add(exercise);
        exercise = new Exercise(R.string.Abdomen19, R.string.musculo_6, R.drawable.abdomens, "btg38sR2Ds0", R.string.ABD19,"D2_M6_reps_19", "D2_M6_series_19", "D2_M6_peso_19", "D2_M6_notas_19");
        exercises.add(exercise);
    }
    @Override
    public void onItemClick(View view, int position) {   //stores the selected exercise's details and opens WordActivity to show them
        // position must be between 0 and 18; any other value throws IndexOutOfBoundsException.
        Exercise exercise = exercises.get(position);
        int wordId = exercise.getWordId();
        int pos = exercise.getPos();
        int image = exercise.getImage();
        String gif = exercise.getGif();
        int texto = exercise.getTexto();
        // Every click writes the same fixed keys, so only the most recently tapped exercise is
        // kept.
        editor = prefs.edit();
        editor.putInt("word", wordId);
        editor.putInt("pos", pos);
        editor.putInt("image", image);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);

        // In populateExercises these four fields get per-exercise strings such as "D2_M6_reps_1"
        // and "D2_M6_notas_1", one set per exercise.
        String reps = exercise.getReps();
        String series = exercise.getSeries();
        String peso = exercise.getPeso();
        String notas = exercise.getNotas();
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        editor.putString("notas", notas);
        // commit() writes synchronously, so the values are saved before the activity is started on
        // the next line.
        editor.commit();
        // The Intent carries no extras; everything about the selection travels only through the
        // preferences saved above.
        startActivity(new Intent(getContext(), WordActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        // adView is assigned only in onCreateView. This check, like the ones in onPause() and onDestroy(),
        // covers calls made before then.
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
            // This fragment never clears adView, so if onCreateView ran more than once, only the
            // most recent banner is released here.
            adView.destroy();
        }
    }
}
