/*
 * Shows day 7's abdomen exercises in a one-column RecyclerView with a banner ad, using
 * RoutineExerciseGroupAdapter. onCreateView inflates the layout, starts the ad, opens the private
 * "spWords" preferences, wires up the adapter and then fills the exercises list with 19 fixed
 * entries. Tapping a row copies that exercise's fields into spWords and opens WordActivity, so the
 * preferences carry the choice from one screen to the next. The banner follows the fragment
 * lifecycle: onResume resumes it, onPause pauses it and onDestroy destroys it.
 */
package com.veldanex.womengym.MiRutina.Dia7;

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
import com.veldanex.womengym.MiRutina.Dia7.adapter.RoutineExerciseGroupAdapter;
import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lint's NewApi check is turned off for the whole class, so calls above the minimum API level are
 * not flagged here.
 */
@SuppressLint("NewApi")
public class Dia7AbdomenFragment extends Fragment implements RoutineExerciseGroupAdapter.OnItemClickListener {

    // Declare Variables
    private RecyclerView recyclerView;
    /**
     * Backing list for the adapter; onItemClick indexes it by adapter position, so its order must
     * match the row order.
     */
    private List<Exercise> exercises;
    RoutineExerciseGroupAdapter adapter;
    /**
     * Set in onCreateView, so onItemClick depends on the view having been created first.
     */
    private SharedPreferences prefs;
    /**
     * Replaced on every click and used only between the puts and the commit.
     */
    private SharedPreferences.Editor editor;
    // Ad
    private AdView adView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmento_mi_rutina, container, false);
        
        // If the fragment instance outlives its view and onCreateView runs again, the banner from
        // the earlier view is destroyed before the new one is looked up.
        if (adView != null) adView.destroy();
        adView = (AdView) view.findViewById(R.id.av_bottom_banner);
        // loadAd uses adView, so it must run after the findViewById assignment above.
        loadAd();
        
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // Generate Exercises List
        exercises = new ArrayList<>();

        recyclerView = (RecyclerView) view.findViewById(R.id.recicladort);
        // Pass To Adapter Constructor
        adapter = new RoutineExerciseGroupAdapter (getContext(), exercises);

        // Declares that the RecyclerView's own size does not depend on its contents, so changes to
        // the adapter need not re-measure the list itself.
        recyclerView.setHasFixedSize(true);

        // Implement Click Listener
        adapter.setOnItemClickListener(this);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A grid with span count 1 lays the rows out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);
        // Entries are added after the adapter is attached; their add order, 1 to 19, is the
        // position order onItemClick relies on.
        addExercises();
        return view;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position comes from the adapter; for example, tapping the third row gives position 2,
        // which is Ex3.
        Exercise exercise = this.exercises.get(position);

        final int word = exercise.getWord();
        final int pos = exercise.getPos();
        final int image = exercise.getImage();
        final String gif = exercise.getGif();
        final int texto = exercise.getTexto();

        // Each click overwrites the same nine keys, so spWords holds only the most recently tapped
        // exercise.
        editor = prefs.edit();
        editor.putInt("word", word);
        editor.putInt("pos", pos);
        editor.putInt("image", image);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);

        final String reps = exercise.getReps();
        final String series = exercise.getSeries();
        final String peso = exercise.getPeso();
        final String notas = exercise.getNotas();
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        editor.putString("notas", notas);

        // commit() writes synchronously, so the values are saved before WordActivity is started
        // below.
        editor.commit();

        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);

    }

    /**
     * Builds a request, asks adView to load it, then attaches a listener whose onAdLoaded and
     * onAdClosed do nothing.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID").build();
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

    // Add Exercises
    private void addExercises() {

        // Every entry follows one pattern: string resources Abdomen<n> and ABD<n>, the shared
        // musculo_6 resource, a drawable lettered a to s in step with n, a string literal, and
        // four key strings of the form D7_M6_<field>_<n>, where n is the entry's place in the
        // list.
        Exercise ex1 = new Exercise(R.string.Abdomen1, R.string.musculo_6,
                R.drawable.abdomena,"eiAHzwimr0M", R.string.ABD1,"D7_M6_reps_1","D7_M6_series_1","D7_M6_peso_1","D7_M6_notas_1");
        exercises.add(ex1);

        Exercise Ex2 = new Exercise(R.string.Abdomen2, R.string.musculo_6,
                R.drawable.abdomenb, "UUQHeBRE_Wo", R.string.ABD2,"D7_M6_reps_2","D7_M6_series_2","D7_M6_peso_2","D7_M6_notas_2");
        exercises.add(Ex2);

        Exercise Ex3 = new Exercise(R.string.Abdomen3, R.string.musculo_6,
                R.drawable.abdomenc,"x3ZWtvdTBtw", R.string.ABD3,"D7_M6_reps_3","D7_M6_series_3","D7_M6_peso_3","D7_M6_notas_3");
        exercises.add(Ex3);

        Exercise Ex4 = new Exercise(R.string.Abdomen4, R.string.musculo_6,
                R.drawable.abdomend,"rM9eOSs7xAw", R.string.ABD4,"D7_M6_reps_4","D7_M6_series_4","D7_M6_peso_4","D7_M6_notas_4");
        exercises.add(Ex4);

        Exercise Ex5 = new Exercise(R.string.Abdomen5, R.string.musculo_6,
                R.drawable.abdomene,"6bEB5Uzns5o", R.string.ABD5,"D7_M6_reps_5","D7_M6_series_5","D7_M6_peso_5","D7_M6_notas_5");
        exercises.add(Ex5);

        Exercise Ex6 = new Exercise(R.string.Abdomen6, R.string.musculo_6,
                R.drawable.abdomenf,"9xo3anzvmg0", R.string.ABD6,"D7_M6_reps_6","D7_M6_series_6","D7_M6_peso_6","D7_M6_notas_6");
        exercises.add(Ex6);

        Exercise Ex7 = new Exercise(R.string.Abdomen7, R.string.musculo_6,
                R.drawable.abdomeng,"9epMXIKaato", R.string.ABD7,"D7_M6_reps_7","D7_M6_series_7","D7_M6_peso_7","D7_M6_notas_7");
        exercises.add(Ex7);

        Exercise Ex8 = new Exercise(R.string.Abdomen8, R.string.musculo_6,
                R.drawable.abdomenh,"VSsb1f_lJMM", R.string.ABD8,"D7_M6_reps_8","D7_M6_series_8","D7_M6_peso_8","D7_M6_notas_8");
        exercises.add(Ex8);

        Exercise Ex9 = new Exercise(R.string.Abdomen9, R.string.musculo_6,
                R.drawable.abdomeni,"Nl-txzo-7WQ", R.string.ABD9,"D7_M6_reps_9","D7_M6_series_9","D7_M6_peso_9","D7_M6_notas_9");
        exercises.add(Ex9);

        Exercise Ex10 = new Exercise(R.string.Abdomen10, R.string.musculo_6,
                R.drawable.abdomenj,"DaS-wX_gY4U", R.string.ABD10,"D7_M6_reps_10","D7_M6_series_10","D7_M6_peso_10","D7_M6_notas_10");
        exercises.add(Ex10);

        Exercise Ex11 = new Exercise(R.string.Abdomen11, R.string.musculo_6,
                R.drawable.abdomenk,"UldtgEc_3rM", R.string.ABD11,"D7_M6_reps_11","D7_M6_series_11","D7_M6_peso_11","D7_M6_notas_11");
        exercises.add(Ex11);

        Exercise Ex12 = new Exercise(R.string.Abdomen12, R.string.musculo_6,
                R.drawable.abdomenl,"PRXhuIXbVRk", R.string.ABD12,"D7_M6_reps_12","D7_M6_series_12","D7_M6_peso_12","D7_M6_notas_12");
        exercises.add(Ex12);

        Exercise Ex13 = new Exercise(R.string.Abdomen13, R.string.musculo_6,
                R.drawable.abdomenm,"VNgDHQ1j_0c", R.string.ABD13,"D7_M6_reps_13","D7_M6_series_13","D7_M6_peso_13","D7_M6_notas_13");
        exercises.add(Ex13);

        Exercise Ex14 = new Exercise(R.string.Abdomen14, R.string.musculo_6,
                R.drawable.abdomenn,"33GNNgV2NX4", R.string.ABD14,"D7_M6_reps_14","D7_M6_series_14","D7_M6_peso_14","D7_M6_notas_14");
        exercises.add(Ex14);

        Exercise Ex15 = new Exercise(R.string.Abdomen15, R.string.musculo_6,
                R.drawable.abdomeno,"tpsojjG4zpA", R.string.ABD15,"D7_M6_reps_15","D7_M6_series_15","D7_M6_peso_15","D7_M6_notas_15");
        exercises.add(Ex15);

        Exercise Ex16 = new Exercise(R.string.Abdomen16, R.string.musculo_6,
                R.drawable.abdomenp,"hMra-IHHEbY", R.string.ABD16,"D7_M6_reps_16","D7_M6_series_16","D7_M6_peso_16","D7_M6_notas_16");
        exercises.add(Ex16);

        Exercise Ex17 = new Exercise(R.string.Abdomen17, R.string.musculo_6,
                R.drawable.abdomenq,"9qMo0x5QJ88", R.string.ABD17,"D7_M6_reps_17","D7_M6_series_17","D7_M6_peso_17","D7_M6_notas_17");
        exercises.add(Ex17);

        Exercise Ex18 = new Exercise(R.string.Abdomen18, R.string.musculo_6,
                R.drawable.abdomenr,"j05CuuAQhPk", R.string.ABD18,"D7_M6_reps_18","D7_M6_series_18","D7_M6_peso_18","D7_M6_notas_18");
        exercises.add(Ex18);

        // Last of the 19 entries; a new one would take n = 20 in its resources and keys.
        Exercise Ex19 = new Exercise(R.string.Abdomen19, R.string.musculo_6,
                R.drawable.abdomens, "btg38sR2Ds0", R.string.ABD19,"D7_M6_reps_19","D7_M6_series_19","D7_M6_peso_19","D7_M6_notas_19");
        exercises.add(Ex19);

    }

    @Override
    public void onResume() {
        super.onResume();
        // adView stays null until onCreateView assigns it, so this check covers lifecycle calls
        // that arrive before then.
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
        // Destroys the banner of the last view when the fragment itself goes away; banners of
        // earlier views were already destroyed at the top of onCreateView.
        if (adView != null) {
            adView.destroy();
        }
    }

}
