/*
 * Builds a one-column list of eight fixed Exercise entries with a banner ad, and hands a tapped
 * entry to WordActivity through shared preferences. onCreateView inflates the layout, binds and
 * loads the banner, and opens the "spWords" preferences. It then wires the RecyclerView to a
 * WorkoutAdapter2 with this fragment as its click listener, and fills the list last. onItemClick
 * copies the chosen entry's fields into those preferences before it starts the activity. The
 * banner is resumed, paused and destroyed in step with the fragment's own lifecycle callbacks.
 */
package com.veldanex.womengym.MiRutina.Dia1;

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
import com.veldanex.womengym.MiRutina.Dia1.adapter.WorkoutAdapter2;
import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class RoutineDay1Muscle3Fragment extends Fragment implements WorkoutAdapter2.OnItemClickListener {

    /**
     * Created empty on every onCreateView; click positions index straight into it, so its order is
     * the row order on screen.
     */
    private List<Exercise> exercises;
    private RecyclerView recyclerView;
    WorkoutAdapter2 adapter;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    /**
     * Kept across view recreation, which is why onCreateView destroys any earlier instance before
     * it binds the new one.
     */
    private AdView adView;
    /**
     * Must run only after adView is bound. It builds a request with a test-device entry, starts
     * the load, and then attaches a listener whose callbacks do nothing.
     */
    private void loadAd(){
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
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

        View view = inflater.inflate(R.layout.fragmento_mi_rutina,container,
                false);

        // When the view is rebuilt for a fragment that already exists, the banner from the earlier
        // view is released before the field is overwritten.
        if (adView != null) adView.destroy();
        adView = (AdView)view.findViewById(R.id.av_bottom_banner);
        loadAd();

        // Every tap writes the same file and keys, so each selection replaces the previous one
        // rather than adding to it.
        preferences = getActivity().getSharedPreferences("spWords",Context.MODE_PRIVATE);
        exercises = new ArrayList<>();
        recyclerView = (RecyclerView)view.findViewById(R.id.recicladort);

        adapter = new WorkoutAdapter2(getContext(),exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));
        recyclerView.setAdapter(adapter);

        populateExercises();

        return view;
    }

    /**
     * The last four arguments are preference key names of the form D1_M3_<field>_<n>, where n
     * counts rows from 1. Rows five to eight use resources numbered 6, 7, 11 and 12 but keys 5 to
     * 8, so the keys follow row order and not resource numbers.
     */
    private void populateExercises(){
        Exercise exercise;

        exercise = new Exercise(R.string.Piernas1, R.string.musculo_3,R.drawable.piernasa,
                "QfOGNCHPf2Y",R.string.PIE1,"D1_M3_reps_1","D1_M3_series_1","D1_M3_peso_1","D1_M3_notas_1");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Piernas2, R.string.musculo_3,R.drawable.piernasb,
                "oPhKYfuarsw",R.string.PIE2,"D1_M3_reps_2","D1_M3_series_2","D1_M3_peso_2","D1_M3_notas_2");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Piernas3, R.string.musculo_3,R.drawable.piernasc,
                "X0DpNWzlIxU",R.string.PIE3,"D1_M3_reps_3","D1_M3_series_3","D1_M3_peso_3","D1_M3_notas_3");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Piernas4, R.string.musculo_3,R.drawable.piernasd,
                "p66XHwe6Yvw",R.string.PIE4,"D1_M3_reps_4","D1_M3_series_4","D1_M3_peso_4","D1_M3_notas_4");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Piernas6, R.string.musculo_3,R.drawable.piernasf,
                "c_b9H9O3pLE",R.string.PIE6,"D1_M3_reps_5","D1_M3_series_5","D1_M3_peso_5","D1_M3_notas_5");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Piernas7, R.string.musculo_3,R.drawable.piernasg,
                "0tn5K9NlCfo",R.string.PIE7,"D1_M3_reps_6","D1_M3_series_6","D1_M3_peso_6","D1_M3_notas_6");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Piernas11, R.string.musculo_3,R.drawable.piernask,
                "bLwt6uXmJWw",R.string.PIE11,"D1_M3_reps_7","D1_M3_series_7","D1_M3_peso_7","D1_M3_notas_7");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Piernas12, R.string.musculo_3,R.drawable.piernasl,
                "2LBw3GJHDq4",R.string.PIE12,"D1_M3_reps_8","D1_M3_series_8","D1_M3_peso_8","D1_M3_notas_8");
        exercises.add(exercise);

    }
    // Stores the selected exercise in the shared preferences read by WordActivity, then opens it.
    @Override
    public void onItemClick(View v, int position) {
        // The adapter supplies position and it is used unchecked, so it must fall within the eight
        // entries added by populateExercises.
        Exercise exercise = exercises.get(position);

        int word = exercise.getWord();
        int pos = exercise.getPos();
        int image = exercise.getImage();
        String gif = exercise.getGif();
        int textoignorado = exercise.getTexto();

        // A new editor is made for each tap; the field only keeps the latest one.
        editor = preferences.edit();
        editor.putInt("word",word);
        editor.putInt("pos",pos);
        editor.putInt("image",image);
        editor.putString("gif",gif);
        editor.putInt("texto",textoignorado);

        String reps = exercise.getReps();
        String series = exercise.getSeries();
        String peso = exercise.getPeso();
        String notas = exercise.getNotas();

        // The key names are the same for every row, so the receiving screen reads the same keys
        // whichever exercise was chosen.
        editor.putString("reps",reps);
        editor.putString("series",series);
        editor.putString("peso",peso);
        editor.putString("notas",notas);

        // commit writes synchronously and returns before startActivity runs, so the new values are
        // already stored when the activity starts.
        editor.commit();

        startActivity(new Intent(getContext(),WordActivity.class));
    }
    @Override
    public void onResume() {
        super.onResume();
        // The null check covers callbacks that arrive before onCreateView has bound the banner.
        if (adView != null){
            adView.resume();
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        if (adView != null){
            adView.pause();
        }
    }
    @Override
    public void onDestroy() {
        // The banner is tied to onDestroy rather than onDestroyView, so it lives until the
        // fragment itself is destroyed or a new view replaces it in onCreateView.
        super.onDestroy();
        if (adView != null){
            adView.destroy();
        }
    }
}
