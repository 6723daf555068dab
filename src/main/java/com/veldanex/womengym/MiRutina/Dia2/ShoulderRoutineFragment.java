/*
 * Shows a fixed list of twelve exercises in a single-column RecyclerView with a banner ad, and
 * opens WordActivity for the one tapped. onCreateView loads the ad, creates the adapter over an
 * empty list, then fills that same list through loadExercises. onItemClick copies the tapped
 * Exercise's fields into the private "spWords" preferences and commits them before starting
 * WordActivity, so the two screens exchange data only through that preferences file. The remaining
 * lifecycle overrides forward resume, pause and destroy to the AdView.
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
import com.veldanex.womengym.MiRutina.Dia2.adapter.ShoulderRoutineAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class ShoulderRoutineFragment extends Fragment implements ShoulderRoutineAdapter.OnItemClickListener {

    /**
     * Shared with the adapter as the same object, so an adapter position is a direct index into
     * this list.
     */
    private List<Exercise> exercises;
    private RecyclerView recyclerView;
    ShoulderRoutineAdapter adapter;
    /**
     * Private "spWords" preferences file, the only channel that carries the chosen exercise to
     * WordActivity.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    private AdView adView;

    /**
     * Builds a request with one registered test device and loads it into adView, which must
     * already be assigned; onCreateView assigns it just before calling this.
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
     * Appends in fixed order, so the 1-based entry n uses Hombros n, HOMn and keys ending in _n,
     * all sharing musculo_7; position 0 carries "D2_M7_reps_1" and position 11 carries
     * "D2_M7_reps_12". Each exercise gets its own four distinct key strings.
     */
    private void loadExercises() {

        Exercise exercise = null;

        exercise = new Exercise(R.string.Hombros1, R.string.musculo_7, R.drawable.hombrosa, "oBbSiiTj2C0", R.string.HOM1, "D2_M7_reps_1", "D2_M7_series_1", "D2_M7_peso_1", "D2_M7_notas_1");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Hombros2, R.string.musculo_7, R.drawable.hombrosb, "rIbGCMao5rA", R.string.HOM2, "D2_M7_reps_2", "D2_M7_series_2", "D2_M7_peso_2", "D2_M7_notas_2");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Hombros3, R.string.musculo_7, R.drawable.hombrosc, "KVnXws62ulU", R.string.HOM3, "D2_M7_reps_3", "D2_M7_series_3", "D2_M7_peso_3", "D2_M7_notas_3");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Hombros4, R.string.musculo_7, R.drawable.hombrosd, "nH9gmSDoRRY", R.string.HOM4, "D2_M7_reps_4", "D2_M7_series_4", "D2_M7_peso_4", "D2_M7_notas_4");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Hombros5, R.string.musculo_7, R.drawable.hombrose, "kio-Tv0fS14", R.string.HOM5, "D2_M7_reps_5", "D2_M7_series_5", "D2_M7_peso_5", "D2_M7_notas_5");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Hombros6, R.string.musculo_7, R.drawable.hombrosf, "Pgxm5Y2eSxQ", R.string.HOM6, "D2_M7_reps_6", "D2_M7_series_6", "D2_M7_peso_6", "D2_M7_notas_6");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Hombros7, R.string.musculo_7, R.drawable.hombrosg, "ZdkkeyQRoHM", R.string.HOM7, "D2_M7_reps_7", "D2_M7_series_7", "D2_M7_peso_7", "D2_M7_notas_7");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Hombros8, R.string.musculo_7, R.drawable.hombrosh, "ARr6FX4fjfE", R.string.HOM8, "D2_M7_reps_8", "D2_M7_series_8", "D2_M7_peso_8", "D2_M7_notas_8");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Hombros9, R.string.musculo_7, R.drawable.hombrosi, "YhzD3nCquS4", R.string.HOM9, "D2_M7_reps_9", "D2_M7_series_9", "D2_M7_peso_9", "D2_M7_notas_9");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Hombros10, R.string.musculo_7, R.drawable.hombrosj, "2kgPtjDKQKI", R.string.HOM10, "D2_M7_reps_10", "D2_M7_series_10", "D2_M7_peso_10", "D2_M7_notas_10");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Hombros11, R.string.musculo_7, R.drawable.hombrosk, "VpTc5ACO0Qc", R.string.HOM11, "D2_M7_reps_11", "D2_M7_series_11", "D2_M7_peso_11", "D2_M7_notas_11");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Hombros12, R.string.musculo_7, R.drawable.hombrosl, "J-VJrce4YWM", R.string.HOM12, "D2_M7_reps_12", "D2_M7_series_12", "D2_M7_peso_12", "D2_M7_notas_12");
        exercises.add(exercise);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching to container, because the fragment manager attaches the
        // returned view itself.
        View view = inflater.inflate(R.layout.fragmento_mi_rutina, container, false);

        // If the view is rebuilt while this fragment instance lives on, the previous banner is
        // destroyed before the new layout's banner replaces it.
        if (adView != null) adView.destroy();
        adView = (AdView) view.findViewById(R.id.av_bottom_banner);
        loadAd();

        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A new list on every view creation keeps a repeated onCreateView from adding the twelve
        // exercises twice.
        exercises = new ArrayList<>();

        recyclerView = (RecyclerView) view.findViewById(R.id.recicladort);
        // The adapter receives this same list object, so the entries added by loadExercises below
        // are what it displays.
        adapter = new ShoulderRoutineAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the grid out as one column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Filling happens before the view is returned, so the list is complete by the first layout
        // pass.
        loadExercises();

        return view;
    }

    /**
     * For position 2, this stores word R.string.Hombros3, image R.drawable.hombrosc and texto
     * R.string.HOM3; note that "pos" holds the muscle resource R.string.musculo_7, not the list
     * position.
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

        // The stored strings are key names such as "D2_M7_reps_3" for position 2, not rep or set
        // counts.
        String reps = exercise.getRepsKey();
        String series = exercise.getSeriesKey();
        String peso = exercise.getWeightKey();
        String notas = exercise.getNotesKey();
        editor.putString("reps",reps);
        editor.putString("series",series);
        editor.putString("peso",peso);
        editor.putString("notas",notas);

        // commit writes synchronously, so every value is saved before startActivity runs on the
        // next line.
        editor.commit();

        // The Intent carries no extras; everything WordActivity gets from this fragment is in the
        // preferences just committed.
        startActivity(new Intent(getContext(), WordActivity.class));
    }

    @Override
    public void onResume() {

        super.onResume();
        // The null check covers lifecycle calls made before onCreateView has assigned the banner.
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
        // Releases the banner when the fragment itself ends, not just its view.
        if (adView != null) {
            adView.destroy();
        }
    }
}
