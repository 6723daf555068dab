/*
 * Shows a one-column list of nineteen fixed abdominal exercises under a banner ad, and opens
 * WordActivity for the exercise the adapter reports as clicked. onCreateView inflates the layout,
 * starts the ad load, opens the "spWords" preferences, hands an empty list to the adapter and then
 * fills that list with populateExercises. onItemClick reads the Exercise at the reported position,
 * writes its fields into "spWords" and starts WordActivity, so it depends on onCreateView having
 * set both the list and the preferences first. The resume, pause and destroy callbacks pass the
 * fragment's lifecycle on to the ad view.
 */
package com.veldanex.womengym.MiRutina.Dia3;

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
import com.veldanex.womengym.Ejercicios.Gym.wordActivity.WordActivity;
import com.veldanex.womengym.Ejercicios.Gym.model.Exercise;
import com.veldanex.womengym.MiRutina.Dia3.adapter.ExerciseRoutineAdapter;
import com.veldanex.womengym.MiRutina.Dia3.adapter.ExerciseRoutineAdapter.ExerciseRoutineItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself with the adapter in onCreateView, so the adapter's click callback arrives in
 * onItemClick with a position into exercises.
 */
@SuppressLint("NewApi")
public class AbdomenFragment extends Fragment implements ExerciseRoutineItemClickListener {

    private RecyclerView recyclerView;
    ExerciseRoutineAdapter adapter;
    /**
     * Replaced by a new list on every onCreateView, so an index is only valid against the list
     * built for the current view.
     */
    private List<Exercise> exercises;

    private SharedPreferences preferences;
    /**
     * Reassigned from preferences.edit() on every click, so it only ever holds the editor of the
     * most recent click.
     */
    private SharedPreferences.Editor editor;

    private AdView adView;

    /**
     * Must run after adView is assigned, which onCreateView does just before calling it. Both
     * listener callbacks are empty, so load and close events change nothing here.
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

    /**
     * Entries are appended in display order, so position 0 is entry 1 and position 18 is entry 19.
     * All share the musculo_6 string, and each carries four key strings numbered like the entry,
     * e.g. entry 3 uses "D3_M6_reps_3" through "D3_M6_notas_3".
     */
    private void populateExercises() {
        Exercise object1 = new Exercise(R.string.Abdomen1, R.string.musculo_6, R.drawable.abdomena, "eiAHzwimr0M", R.string.ABD1, "D3_M6_reps_1", "D3_M6_series_1", "D3_M6_peso_1", "D3_M6_notas_1");
        exercises.add(object1);

        Exercise object2 = new Exercise(R.string.Abdomen2, R.string.musculo_6, R.drawable.abdomenb, "UUQHeBRE_Wo", R.string.ABD2, "D3_M6_reps_2", "D3_M6_series_2", "D3_M6_peso_2", "D3_M6_notas_2");
        exercises.add(object2);

        Exercise object3 = new Exercise(R.string.Abdomen3, R.string.musculo_6, R.drawable.abdomenc, "x3ZWtvdTBtw", R.string.ABD3, "D3_M6_reps_3", "D3_M6_series_3", "D3_M6_peso_3", "D3_M6_notas_3");
        exercises.add(object3);

        Exercise object4 = new Exercise(R.string.Abdomen4, R.string.musculo_6, R.drawable.abdomend, "rM9eOSs7xAw", R.string.ABD4, "D3_M6_reps_4", "D3_M6_series_4", "D3_M6_peso_4", "D3_M6_notas_4");
        exercises.add(object4);

        Exercise object5 = new Exercise(R.string.Abdomen5, R.string.musculo_6, R.drawable.abdomene, "6bEB5Uzns5o", R.string.ABD5, "D3_M6_reps_5", "D3_M6_series_5", "D3_M6_peso_5", "D3_M6_notas_5");
        exercises.add(object5);

        Exercise object6 = new Exercise(R.string.Abdomen6, R.string.musculo_6, R.drawable.abdomenf, "9xo3anzvmg0", R.string.ABD6, "D3_M6_reps_6", "D3_M6_series_6", "D3_M6_peso_6", "D3_M6_notas_6");
        exercises.add(object6);

        Exercise object7 = new Exercise(R.string.Abdomen7, R.string.musculo_6, R.drawable.abdomeng, "9epMXIKaato", R.string.ABD7, "D3_M6_reps_7", "D3_M6_series_7", "D3_M6_peso_7", "D3_M6_notas_7");
        exercises.add(object7);

        Exercise object8 = new Exercise(R.string.Abdomen8, R.string.musculo_6, R.drawable.abdomenh, "VSsb1f_lJMM", R.string.ABD8, "D3_M6_reps_8", "D3_M6_series_8", "D3_M6_peso_8", "D3_M6_notas_8");
        exercises.add(object8);

        Exercise object9 = new Exercise(R.string.Abdomen9, R.string.musculo_6, R.drawable.abdomeni, "Nl-txzo-7WQ", R.string.ABD9, "D3_M6_reps_9", "D3_M6_series_9", "D3_M6_peso_9", "D3_M6_notas_9");
        exercises.add(object9);

        Exercise object10 = new Exercise(R.string.Abdomen10, R.string.musculo_6, R.drawable.abdomenj, "DaS-wX_gY4U", R.string.ABD10, "D3_M6_reps_10", "D3_M6_series_10", "D3_M6_peso_10", "D3_M6_notas_10");
        exercises.add(object10);

        Exercise object11 = new Exercise(R.string.Abdomen11, R.string.musculo_6, R.drawable.abdomenk, "UldtgEc_3rM", R.string.ABD11, "D3_M6_reps_11", "D3_M6_series_11", "D3_M6_peso_11", "D3_M6_notas_11");
        exercises.add(object11);

        Exercise object12 = new Exercise(R.string.Abdomen12, R.string.musculo_6, R.drawable.abdomenl, "PRXhuIXbVRk", R.string.ABD12, "D3_M6_reps_12", "D3_M6_series_12", "D3_M6_peso_12", "D3_M6_notas_12");
        exercises.add(object12);

        Exercise object13 = new Exercise(R.string.Abdomen13, R.string.musculo_6, R.drawable.abdomenm, "VNgDHQ1j_0c", R.string.ABD13, "D3_M6_reps_13", "D3_M6_series_13", "D3_M6_peso_13", "D3_M6_notas_13");
        exercises.add(object13);

        Exercise object14 = new Exercise(R.string.Abdomen14, R.string.musculo_6, R.drawable.abdomenn, "33GNNgV2NX4", R.string.ABD14, "D3_M6_reps_14", "D3_M6_series_14", "D3_M6_peso_14", "D3_M6_notas_14");
        exercises.add(object14);

        Exercise object15 = new Exercise(R.string.Abdomen15, R.string.musculo_6, R.drawable.abdomeno, "tpsojjG4zpA", R.string.ABD15, "D3_M6_reps_15", "D3_M6_series_15", "D3_M6_peso_15", "D3_M6_notas_15");
        exercises.add(object15);

        Exercise object16 = new Exercise(R.string.Abdomen16, R.string.musculo_6, R.drawable.abdomenp, "hMra-IHHEbY", R.string.ABD16, "D3_M6_reps_16", "D3_M6_series_16", "D3_M6_peso_16", "D3_M6_notas_16");
        exercises.add(object16);

        Exercise object17 = new Exercise(R.string.Abdomen17, R.string.musculo_6, R.drawable.abdomenq, "9qMo0x5QJ88", R.string.ABD17, "D3_M6_reps_17", "D3_M6_series_17", "D3_M6_peso_17", "D3_M6_notas_17");
        exercises.add(object17);

        Exercise object18 = new Exercise(R.string.Abdomen18, R.string.musculo_6, R.drawable.abdomenr, "j05CuuAQhPk", R.string.ABD18, "D3_M6_reps_18", "D3_M6_series_18", "D3_M6_peso_18", "D3_M6_notas_18");
        exercises.add(object18);

        Exercise object19 = new Exercise(R.string.Abdomen19, R.string.musculo_6, R.drawable.abdomens, "btg38sR2Ds0", R.string.ABD19, "D3_M6_reps_19", "D3_M6_series_19", "D3_M6_peso_19", "D3_M6_notas_19");
        exercises.add(object19);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View rootView = layoutInflater.inflate(R.layout.fragmento_mi_rutina, container, false);

        // onCreateView can run again on the same fragment instance, so the banner from an earlier
        // view is destroyed before the field points at the new one.
        if (adView != null) adView.destroy();
        adView = (AdView) rootView.findViewById(R.id.av_bottom_banner);
        loadAd();

        // GluteosFragment opens the same file and writes the same keys, so whichever fragment was
        // clicked last decides what the file holds.
        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A fresh list per view keeps populateExercises from adding a second copy of the entries
        // when the view is recreated.
        exercises = new ArrayList<>();

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recicladort);
        adapter = new ExerciseRoutineAdapter(getContext(), exercises);
        // Tells RecyclerView that adapter content changes do not change its own size, so it can
        // skip a full relayout on such changes.
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Fills the same list object that was passed to the adapter a few lines earlier, after the
        // adapter is already attached.
        populateExercises();

        return rootView;
    }

    /**
     * position indexes exercises directly, e.g. position 4 returns the entry built as object5.
     */
    @Override public void onItemClick(View v, int position) {

        Exercise currentExercise = exercises.get(position);

        int wordsId = currentExercise.getWord();
        int posicion = currentExercise.getPosition();
        int imgID = currentExercise.getImage();
        String gif = currentExercise.getGif();
        int texto = currentExercise.getTexto();

        //Pasar IDs por preferences
        editor = preferences.edit();
        // Each key is overwritten on every click, so the file holds only the fields of the last
        // exercise tapped.
        editor.putInt("word", wordsId);
        editor.putInt("pos", posicion);
        editor.putInt("image", imgID);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);

        String reps = currentExercise.getReps();
        String ser = currentExercise.getSeries();
        String peso = currentExercise.getPeso();
        String notas = currentExercise.getNotas();

        editor.putString("reps", reps);
        editor.putString("series", ser);
        editor.putString("peso", peso);
        editor.putString("notas", notas);

        // commit() writes synchronously before returning, so the values are stored by the time
        // WordActivity is started on the next line.
        editor.commit();

        // The Intent carries no extras; everything about the chosen exercise travels through the
        // "spWords" file.
        startActivity(new Intent(getContext(), WordActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        // adView is assigned only in onCreateView(...), so the calls in this method and the next two are
        // skipped while it is still null.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            // Pauses the banner while the fragment is not in the foreground; onResume restarts it.
            adView.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            // Releases the banner when the fragment itself is destroyed, in addition to the
            // release that happens in onCreateView when a view is rebuilt.
            adView.destroy();
        }
    }

}
