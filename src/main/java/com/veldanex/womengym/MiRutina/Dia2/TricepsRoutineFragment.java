/*
 * Shows a fixed list of ten exercises in a single-column RecyclerView with a banner ad, and opens
 * WordActivity for the one tapped. onCreateView loads the ad, builds the adapter over an empty
 * list and then fills that same list through loadExercises. onItemClick writes the tapped
 * Exercise's fields into the private "spWords" preferences and commits before starting
 * WordActivity, so data moves between the screens only through that file. The other lifecycle
 * overrides pass resume, pause and destroy on to the AdView.
 */
package com.veldanex.womengym.MiRutina.Dia2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.veldanex.womengym.R;
import com.veldanex.womengym.Ejercicios.Gym.model.Exercise;
import com.veldanex.womengym.Ejercicios.Gym.wordActivity.WordActivity;
import com.veldanex.womengym.MiRutina.Dia2.adapter.TricepsRoutineAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class TricepsRoutineFragment extends Fragment implements TricepsRoutineAdapter.OnItemClickListener {

    /**
     * The adapter holds this same object, so a clicked position indexes straight into it.
     */
    private List<Exercise> exercises;
    private RecyclerView recyclerView;
    TricepsRoutineAdapter adapter;
    /**
     * Private "spWords" preferences file used to hand the chosen exercise to WordActivity.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    private AdView adView;

    /**
     * Loads a request with one registered test device into adView, which onCreateView assigns just
     * before calling this.
     */
    private void loadAd() {

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("906FB8606332A5E071BAD74C4253C7BC")
                .build();

        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override public void onAdLoaded() {
            }

            @Override public void onAdClosed() {
            }
        });

    }

    /**
     * Adds entries in fixed order; the 1-based entry n uses Triceps n, TRIn and keys ending in _n
     * with the shared musculo_8, so position 9 carries "D2_M8_notas_10". No two entries share a
     * key string.
     */
    private void loadExercises() {

        Exercise exercise = null;

        exercise = new Exercise(R.string.Triceps1, R.string.musculo_8, R.drawable.tricepsa, "VV0HolXvIPw", R.string.TRI1,"D2_M8_reps_1", "D2_M8_series_1", "D2_M8_peso_1", "D2_M8_notas_1");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Triceps2, R.string.musculo_8, R.drawable.tricepsb, "CkleiOJvnJ8", R.string.TRI2,"D2_M8_reps_2", "D2_M8_series_2", "D2_M8_peso_2", "D2_M8_notas_2");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Triceps3, R.string.musculo_8, R.drawable.tricepsc, "I4dLm8KrQRE", R.string.TRI3,"D2_M8_reps_3", "D2_M8_series_3", "D2_M8_peso_3", "D2_M8_notas_3");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Triceps4, R.string.musculo_8, R.drawable.tricepsd, "-_2oMKmlSko", R.string.TRI4,"D2_M8_reps_4", "D2_M8_series_4", "D2_M8_peso_4", "D2_M8_notas_4");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Triceps5, R.string.musculo_8, R.drawable.tricepse, "N8bBTv6V4YM", R.string.TRI5,"D2_M8_reps_5", "D2_M8_series_5", "D2_M8_peso_5", "D2_M8_notas_5");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Triceps6, R.string.musculo_8, R.drawable.tricepsf, "9I5S_xUb9yM", R.string.TRI6,"D2_M8_reps_6", "D2_M8_series_6", "D2_M8_peso_6", "D2_M8_notas_6");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Triceps7, R.string.musculo_8, R.drawable.tricepsg, "SL4PWWYrQRw", R.string.TRI7,"D2_M8_reps_7", "D2_M8_series_7", "D2_M8_peso_7", "D2_M8_notas_7");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Triceps8, R.string.musculo_8, R.drawable.tricepsh, "tBLJsw5rcMI", R.string.TRI8,"D2_M8_reps_8", "D2_M8_series_8", "D2_M8_peso_8", "D2_M8_notas_8");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Triceps9, R.string.musculo_8, R.drawable.tricepsi, "rGaDRXCsyT4", R.string.TRI9,"D2_M8_reps_9", "D2_M8_series_9", "D2_M8_peso_9", "D2_M8_notas_9");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Triceps10, R.string.musculo_8, R.drawable.tricepsj, "eLO5QI0bbDE", R.string.TRI10,"D2_M8_reps_10", "D2_M8_series_10", "D2_M8_peso_10", "D2_M8_notas_10");
        exercises.add(exercise);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Not attached to container here because the fragment manager attaches the returned view.
        View view = inflater.inflate(R.layout.fragmento_mi_rutina, container, false);

        // When the view is rebuilt on a surviving fragment, the earlier banner is destroyed before
        // this layout's banner takes its place.
        if (adView != null) adView.destroy();
        adView = (AdView) view.findViewById(R.id.av_bottom_banner);
        loadAd();

        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // Replaced on each view creation so a second onCreateView does not append the ten
        // exercises again.
        exercises = new ArrayList<>();

        recyclerView = (RecyclerView) view.findViewById(R.id.recicladort);
        // Given the same list object, so what loadExercises adds below is what the adapter shows.
        adapter = new TricepsRoutineAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Span count 1 makes the grid a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // The list is complete before the view is returned and laid out for the first time.
        loadExercises();

        return view;
    }

    /**
     * Tapping position 0 stores word R.string.Triceps1, image R.drawable.tricepsa and texto
     * R.string.TRI1; the "pos" entry receives the muscle resource R.string.musculo_8 rather than
     * the position.
     */
    @Override
    public void onItemClick(View view, int position) {
        // The selected exercise is handed to WordActivity through shared preferences
        Exercise exercise = exercises.get(position);
        int word = exercise.getWord();
        int pos = exercise.getMuscle();
        int image = exercise.getImage();
        String gif = exercise.getGif();
        int texto = exercise.getText();
        editor = prefs.edit();
        editor.putInt("word", word);
        editor.putInt("pos", pos);
        editor.putInt("image", image);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);

        // These are key names, e.g. "D2_M8_series_1" for position 0, not set or weight values.
        String reps = exercise.getRepsKey();
        String series = exercise.getSeriesKey();
        String peso = exercise.getWeightKey();
        String notas = exercise.getNotesKey();
        editor.putString("reps",reps);
        editor.putString("series",series);
        editor.putString("peso",peso);
        editor.putString("notas",notas);

        // commit is synchronous, so the values are saved before WordActivity is started.
        editor.commit();

        // No extras are attached; the target reads this exercise only from the committed
        // preferences.
        startActivity(new Intent(getContext(), WordActivity.class));
    }

    @Override
    public void onResume() {

        super.onResume();
        // Guards against resume arriving while no banner has been assigned from a view.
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
        // Frees the banner once the fragment is destroyed, beyond any earlier destroy in
        // onCreateView.
        if (adView != null) {
            adView.destroy();
        }
    }
}
