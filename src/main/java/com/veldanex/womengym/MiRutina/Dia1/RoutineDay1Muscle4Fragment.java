/*
 * Shows a one-column list of ten fixed Exercise entries above a banner ad, and passes a tapped
 * entry to WordActivity by writing it into shared preferences. onCreateView first inflates the
 * layout and starts the banner load, then opens the "spWords" preferences. Next it attaches a
 * RoutineExerciseAdapter, with this fragment registered for clicks, and fills the list last. A tap
 * copies the entry's fields under fixed keys, commits them and starts the activity. The banner's
 * resume, pause and destroy calls follow the fragment's lifecycle callbacks.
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
import com.veldanex.womengym.MiRutina.Dia1.adapter.RoutineExerciseAdapter;
import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class RoutineDay1Muscle4Fragment extends Fragment implements RoutineExerciseAdapter.OnItemClickListener {

    /**
     * Rebuilt from empty on each onCreateView; the adapter's click positions index into it
     * directly, so list order must match row order.
     */
    private List<Exercise> exercises;
    private RecyclerView recyclerView;
    RoutineExerciseAdapter adapter;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    /**
     * Outlives a single view, so onCreateView releases any banner from a previous view before
     * assigning the new one.
     */
    private AdView adView;
    /**
     * Relies on adView already being bound from the inflated layout. It requests an ad with a
     * test-device entry and then sets a listener whose loaded and closed callbacks are empty.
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

        // Releases the banner left from an earlier view when the fragment's view is created again,
        // so the old instance is not simply dropped.
        if (adView != null) adView.destroy();
        adView = (AdView)view.findViewById(R.id.av_bottom_banner);
        loadAd();

        // A single private preferences file shared with other screens; each tap overwrites the
        // same keys, so only the latest selection is kept.
        preferences = getActivity().getSharedPreferences("spWords",Context.MODE_PRIVATE);
        exercises = new ArrayList<>();
        recyclerView = (RecyclerView)view.findViewById(R.id.recicladort);

        adapter = new RoutineExerciseAdapter(getContext(),exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A GridLayoutManager with one span lays rows out as a plain vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));
        recyclerView.setAdapter(adapter);

        populateExercises();

        return view;
    }

    /**
     * Each entry ends with four key names shaped D1_M4_<field>_<n>, with n running 1 to 10 in row
     * order. Row two uses resource 5, rows three to five use 8 to 10, and rows six to ten use 15
     * to 19, yet their keys stay 2 to 10; the numbering of keys is independent of the resources
     * chosen.
     */
    private void populateExercises(){
        Exercise exercise;

        exercise = new Exercise(R.string.Piernas1, R.string.musculo_4,R.drawable.piernasa,
                "QfOGNCHPf2Y",R.string.PIE1,"D1_M4_reps_1","D1_M4_series_1","D1_M4_peso_1","D1_M4_notas_1");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Piernas5, R.string.musculo_4,R.drawable.piernase,
                "SsAT28d_1zo",R.string.PIE5,"D1_M4_reps_2","D1_M4_series_2","D1_M4_peso_2","D1_M4_notas_2");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Piernas8, R.string.musculo_4,R.drawable.piernash,
                "f6pxZdqCQiU",R.string.PIE8,"D1_M4_reps_3","D1_M4_series_3","D1_M4_peso_3","D1_M4_notas_3");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Piernas9, R.string.musculo_4,R.drawable.piernasi,
                "nxVWDDPIkXQ",R.string.PIE9,"D1_M4_reps_4","D1_M4_series_4","D1_M4_peso_4","D1_M4_notas_4");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Piernas10, R.string.musculo_4,R.drawable.piernasj,
                "CtMcYMQttrM",R.string.PIE10,"D1_M4_reps_5","D1_M4_series_5","D1_M4_peso_5","D1_M4_notas_5");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Piernas15, R.string.musculo_4,R.drawable.piernaso,
                "DIXxPTI8K7o",R.string.PIE15,"D1_M4_reps_6","D1_M4_series_6","D1_M4_peso_6","D1_M4_notas_6");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Piernas16, R.string.musculo_4,R.drawable.piernasp,
                "Yx2lW5spOyo",R.string.PIE16,"D1_M4_reps_7","D1_M4_series_7","D1_M4_peso_7","D1_M4_notas_7");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Piernas17, R.string.musculo_4,R.drawable.piernasq,
                "EDM-hyG59V4",R.string.PIE17,"D1_M4_reps_8","D1_M4_series_8","D1_M4_peso_8","D1_M4_notas_8");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Piernas18, R.string.musculo_4,R.drawable.piernasr,
                "Itb3gzXglQI",R.string.PIE18,"D1_M4_reps_9","D1_M4_series_9","D1_M4_peso_9","D1_M4_notas_9");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Piernas19, R.string.musculo_4,R.drawable.piernass,
                "LO7tA9etujY",R.string.PIE19,"D1_M4_reps_10","D1_M4_series_10","D1_M4_peso_10","D1_M4_notas_10");
        exercises.add(exercise);

    }
    // Stores the selected exercise in the shared preferences read by WordActivity, then opens it.
    @Override
    public void onItemClick(View v, int position) {
        // position is not range-checked, so it must be between 0 and 9, matching the ten entries
        // added in populateExercises.
        Exercise exercise = exercises.get(position);

        int word = exercise.getWord();
        int pos = exercise.getPos();
        int image = exercise.getImage();
        String gif = exercise.getGif();
        int textoignorado = exercise.getTexto();

        // Each click gets its own editor; the field merely holds the most recent one.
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

        // Stored under the same four keys for every row, so the opened screen need not know which
        // exercise was picked to find them.
        editor.putString("reps",reps);
        editor.putString("series",series);
        editor.putString("peso",peso);
        editor.putString("notas",notas);

        // commit is synchronous, so the values are on disk before the activity below is launched.
        editor.commit();

        startActivity(new Intent(getContext(),WordActivity.class));
    }
    @Override
    public void onResume() {
        super.onResume();
        // Skipped when no banner has been bound yet, for example before the first onCreateView.
        if (adView != null){
            adView.resume();
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // Pausing with the fragment keeps the banner in step with the fragment's visibility.
        if (adView != null){
            adView.pause();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released only when the fragment is destroyed; a view rebuilt before that releases the
        // old banner in onCreateView instead.
        if (adView != null){
            adView.destroy();
        }
    }
}
