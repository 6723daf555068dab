/*
 * Builds a fixed list of fourteen exercises, shows it in a single-column RecyclerView together
 * with a banner ad, and opens WordActivity when a row is tapped. onCreateView drives the setup: it
 * binds and loads the ad, opens the "spWords" preferences, wires the adapter to an empty list, and
 * only then fills that list through loadExercises. A tap comes back through the adapter's
 * OnItemClickListener, and onItemClick copies the chosen exercise's fields into "spWords" before
 * starting the activity. The remaining lifecycle methods pass resume, pause and destroy on to the
 * AdView.
 */
package com.veldanex.womengym.MiRutina.Dia6;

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
import com.veldanex.womengym.Ejercicios.Gym.model.Exercise;
import com.veldanex.womengym.Ejercicios.Gym.wordActivity.WordActivity;
import com.veldanex.womengym.MiRutina.Dia6.adapter.ExerciseListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lint's API-level warnings are suppressed for the whole class; the fragment registers itself as
 * the adapter's click listener, so row taps arrive in onItemClick.
 */
@SuppressLint("NewApi")
public class BackFragment extends Fragment implements ExerciseListAdapter.OnItemClickListener {
    /**
     * Opened in onCreateView, so onItemClick relies on the view having been created first.
     */
    private SharedPreferences preferences;
    /**
     * Only assigned and used inside onItemClick; each tap starts a fresh edit session.
     */
    private SharedPreferences.Editor editor;

    /**
     * Replaced on every onCreateView and may be null before the first one, which is why every
     * lifecycle method checks it.
     */
    private AdView adView;
    private RecyclerView recyclerView;
    ExerciseListAdapter adapter;

    /**
     * Its order is the on-screen order, so a row's adapter position is its index here.
     */
    private List<Exercise> exercises;

    /**
     * Requires adView to be bound already, so it is only called from onCreateView after
     * findViewById.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        adView.loadAd(adRequest);
        // The listener is attached after the request is sent, and both callbacks are empty, so ad
        // events change nothing in this fragment.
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
     * Appends fourteen entries in a fixed order, so exerciseN lands at index N-1; calling it twice
     * on the same list would add every entry again.
     */
    private void loadExercises() {
        // Each entry takes three resource ids, a string, another resource id and four strings
        // whose trailing number matches the entry's position in this list.
        Exercise exercise1 = new Exercise(R.string.Espalda1, R.string.musculo_2, R.drawable.espaldaa,
                "RFRy-W6HsbE", R.string.ESP1, "D6_M2_Reps_1", "D6_M2_Series_1", "D6_M2_Peso_1",
                "D6_M2_Notas_1");
        exercises.add(exercise1);

        Exercise exercise2 = new Exercise(R.string.Espalda2, R.string.musculo_2, R.drawable.espaldab,
                "dWl3q4hZ1Jw", R.string.ESP2, "D6_M2_Reps_2", "D6_M2_Series_2", "D6_M2_Peso_2",
                "D6_M2_Notas_2");
        exercises.add(exercise2);

        Exercise exercise3 = new Exercise(R.string.Espalda3, R.string.musculo_2, R.drawable.espaldac,
                "9CtlDaL3d08", R.string.ESP3, "D6_M2_Reps_3", "D6_M2_Series_3", "D6_M2_Peso_3",
                "D6_M2_Notas_3");
        exercises.add(exercise3);

        Exercise exercise4 = new Exercise(R.string.Espalda4, R.string.musculo_2, R.drawable.espaldad,
                "ubEIIP0bVx0", R.string.ESP4, "D6_M2_Reps_4", "D6_M2_Series_4", "D6_M2_Peso_4",
                "D6_M2_Notas_4");
        exercises.add(exercise4);

        Exercise exercise5 = new Exercise(R.string.Espalda5, R.string.musculo_2, R.drawable.espaldae,
                "hT7SxEgFge4", R.string.ESP5, "D6_M2_Reps_5", "D6_M2_Series_5", "D6_M2_Peso_5",
                "D6_M2_Notas_5");
        exercises.add(exercise5);

        Exercise exercise6 = new Exercise(R.string.Espalda6, R.string.musculo_2, R.drawable.espaldaf,
                "zr1Lg9I-UIc", R.string.ESP6, "D6_M2_Reps_6", "D6_M2_Series_6", "D6_M2_Peso_6",
                "D6_M2_Notas_6");
        exercises.add(exercise6);

        Exercise exercise7 = new Exercise(R.string.Espalda7, R.string.musculo_2, R.drawable.espaldag,
                "jwiuCkDIPhw", R.string.ESP7, "D6_M2_Reps_7", "D6_M2_Series_7", "D6_M2_Peso_7",
                "D6_M2_Notas_7");
        exercises.add(exercise7);

        Exercise exercise8 = new Exercise(R.string.Espalda8, R.string.musculo_2, R.drawable.espaldah,
                "zr1Lg9I-UIc", R.string.ESP8, "D6_M2_Reps_8", "D6_M2_Series_8", "D6_M2_Peso_8",
                "D6_M2_Notas_8");
        exercises.add(exercise8);

        Exercise exercise9 = new Exercise(R.string.Espalda9, R.string.musculo_2, R.drawable.espaldai,
                "2kgPtjDKQKI", R.string.ESP9, "D6_M2_Reps_9", "D6_M2_Series_9", "D6_M2_Peso_9",
                "D6_M2_Notas_9");
        exercises.add(exercise9);

        Exercise exercise10 = new Exercise(R.string.Espalda10, R.string.musculo_2, R.drawable.espaldaj,
                "kn06yGyMuq4", R.string.ESP10, "D6_M2_Reps_10", "D6_M2_Series_10", "D6_M2_Peso_10",
                "D6_M2_Notas_10");
        exercises.add(exercise10);

        Exercise exercise11 = new Exercise(R.string.Espalda11, R.string.musculo_2, R.drawable.espaldak,
                "so3UR9osFnc", R.string.ESP11, "D6_M2_Reps_11", "D6_M2_Series_11", "D6_M2_Peso_11",
                "D6_M2_Notas_11");
        exercises.add(exercise11);

        Exercise exercise12 = new Exercise(R.string.Espalda12, R.string.musculo_2, R.drawable.espaldal,
                "dsc071XORKo", R.string.ESP12, "D6_M2_Reps_12", "D6_M2_Series_12", "D6_M2_Peso_12",
                "D6_M2_Notas_12");
        exercises.add(exercise12);

        Exercise exercise13 = new Exercise(R.string.Espalda13, R.string.musculo_2, R.drawable.espaldam,
                "c6KEZmwxjvM", R.string.ESP13, "D6_M2_Reps_13", "D6_M2_Series_13", "D6_M2_Peso_13",
                "D6_M2_Notas_13");
        exercises.add(exercise13);

        Exercise exercise14 = new Exercise(R.string.Espalda14, R.string.musculo_2, R.drawable.espaldan,
                "AY4YjAHcWrw", R.string.ESP14, "D6_M2_Reps_14", "D6_M2_Series_14", "D6_M2_Peso_14",
                "D6_M2_Notas_14");
        exercises.add(exercise14);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // The view is not attached to the container here because the fragment manager adds the
        // returned view itself.
        View rootView = inflater.inflate(R.layout.fragmento_mi_rutina, viewGroup, false);
        // onCreateView can run again for the same fragment instance, so the previous AdView is
        // destroyed before the field points at the new one.
        if (adView != null) adView.destroy();
        adView = (AdView) rootView.findViewById(R.id.av_bottom_banner);
        loadAd();
        preferences = this.getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // A new list on every view creation keeps repeated onCreateView calls from stacking
        // duplicate rows.
        exercises = new ArrayList<>();
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recicladort);
        adapter = new ExerciseListAdapter(this.getContext(), exercises);
        // Tells the RecyclerView that changes to its contents do not alter its own size, letting
        // it skip a relayout of itself.
        recyclerView.setHasFixedSize(true);
        adapter.setItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);
        // The list is filled after the adapter is set and no change notification follows, so the
        // rows only appear if the adapter reads this same list object.
        loadExercises();
        return rootView;
    }

    // The selected exercise is handed to WordActivity through shared preferences.
    @Override
    public void onItemClick(View view, int position) {
        // Tapping the third row gives position 2, which selects exercise3 from loadExercises.
        Exercise exercise = exercises.get(position);
        int word = exercise.getWord();
        int loc = exercise.getPos();
        int image = exercise.getImage();
        String gif = exercise.getGif();
        int text = exercise.getText();

        editor = preferences.edit();
        // The keys are the same on every tap, so each selection overwrites the previous one
        // instead of adding to it.
        editor.putInt("word", word);
        editor.putInt("pos", loc);
        editor.putInt("image", image);
        editor.putString("gif", gif);
        editor.putInt("texto", text);

        String reps = exercise.getReps();
        String series = exercise.getSeries();
        String peso = exercise.getPeso();
        String notas = exercise.getNotas();
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        editor.putString("notas", notas);
        // commit writes synchronously, so the new values are stored before the activity below is
        // started.
        editor.commit();
        this.startActivity(new Intent(this.getContext(), WordActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Null when the view was never created, for example if the fragment resumes without having
        // built its layout.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pausing the ad with the fragment stops its activity while the screen is not in the
        // foreground.
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Frees the AdView from the last onCreateView; earlier ones were already destroyed in
        // onCreateView.
        if (adView != null) {
            adView.destroy();
        }
    }
}
