/*
 * Shows a fixed single-column list of nineteen abdominal exercises with a banner ad, and opens
 * WordActivity for whichever item is tapped. onCreateView inflates the layout, binds and loads the
 * banner, opens the "spWords" preferences, attaches a RoutineExerciseEditAdapter with this
 * fragment as its click listener, then fills the exercise list. A tap copies the chosen Exercise's
 * values into "spWords" before starting WordActivity with a bare intent. The resume, pause and
 * destroy callbacks forward to the AdView.
 */
package com.veldanex.womengym.MiRutina.Dia5;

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
import com.veldanex.womengym.MiRutina.Dia5.adapter.RoutineExerciseEditAdapter;
import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class Dia5AbdomenFragment extends Fragment implements RoutineExerciseEditAdapter.OnEditItemClickListener {
    RoutineExerciseEditAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Replaced by a new list on each onCreateView before loadExercises appends to it, so
     * recreating the view does not duplicate entries.
     */
    private List<Exercise> exercises;
    /**
     * Set in onCreateView; onItemClick edits through it, so taps can only be handled after the
     * view has been created.
     */
    private SharedPreferences preferences;
    private AdView adView;

    /**
     * Reassigned on every tap; it only holds the editor of the most recent click.
     */
    private SharedPreferences.Editor editor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragmento_mi_rutina, container, false);

        // The fragment can outlive its view, so a banner from an earlier onCreateView is destroyed
        // before the field is pointed at the newly inflated one.
        if (adView != null) adView.destroy();
        adView = (AdView) view.findViewById(R.id.av_bottom_banner);

        // Must come after adView is assigned, because loadAd dereferences the field at once.
        loadAd();

        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        exercises = new ArrayList<>();

        recyclerView = (RecyclerView) view.findViewById(R.id.recicladort);
        adapter = new RoutineExerciseEditAdapter(getContext(), exercises);

        // Tells RecyclerView that adapter content changes do not change its own size, so it can
        // skip relayout of the container.
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A grid with a span count of 1 places one item per row, giving a plain vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Fills the list after the adapter is attached; the order of the add calls fixes each
        // item's position.
        loadExercises();

        return view;
    }

    /**
     * Builds a request that registers one test device id, starts loading it into the banner, and
     * only afterwards attaches the listener.
     */
    private void loadAd()
    {
        com.google.android.gms.ads.AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.addTestDevice("YOUR_TEST_DEVICE_ID").build();

        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdClosed() {

            }
        });
    }

    /**
     * Appends entries in display order, so example n sits at position n-1. Every entry shares
     * R.string.musculo_6. The drawables abdomena to abdomens advance in step with Abdomen1 to
     * Abdomen19 and ABD1 to ABD19. The four trailing strings follow the pattern D5_M6_<field>_<n>.
     * For example, position 2 holds example3, whose strings end in _3.
     */
    private void loadExercises() {
        Exercise example1 = new Exercise(R.string.Abdomen1, R.string.musculo_6,
                R.drawable.abdomena, "eiAHzwimr0M", R.string.ABD1,
                "D5_M6_reps_1", "D5_M6_series_1", "D5_M6_peso_1", "D5_M6_notas_1");
        exercises.add(example1);

        Exercise example2 = new Exercise(R.string.Abdomen2, R.string.musculo_6,
                R.drawable.abdomenb, "UUQHeBRE_Wo", R.string.ABD2,
                "D5_M6_reps_2", "D5_M6_series_2", "D5_M6_peso_2", "D5_M6_notas_2");
        exercises.add(example2);

        Exercise example3 = new Exercise(R.string.Abdomen3, R.string.musculo_6,
                R.drawable.abdomenc, "x3ZWtvdTBtw", R.string.ABD3,
                "D5_M6_reps_3", "D5_M6_series_3", "D5_M6_peso_3", "D5_M6_notas_3");
        exercises.add(example3);

        Exercise example4 = new Exercise(R.string.Abdomen4, R.string.musculo_6,
                R.drawable.abdomend, "rM9eOSs7xAw", R.string.ABD4,
                "D5_M6_reps_4", "D5_M6_series_4", "D5_M6_peso_4", "D5_M6_notas_4");
        exercises.add(example4);

        Exercise example5 = new Exercise(R.string.Abdomen5, R.string.musculo_6,
                R.drawable.abdomene, "6bEB5Uzns5o", R.string.ABD5,
                "D5_M6_reps_5", "D5_M6_series_5", "D5_M6_peso_5", "D5_M6_notas_5");
        exercises.add(example5);

        Exercise example6 = new Exercise(R.string.Abdomen6, R.string.musculo_6,
                R.drawable.abdomenf, "9xo3anzvmg0", R.string.ABD6,
                "D5_M6_reps_6", "D5_M6_series_6", "D5_M6_peso_6", "D5_M6_notas_6");
        exercises.add(example6);

        Exercise example7 = new Exercise(R.string.Abdomen7, R.string.musculo_6,
                R.drawable.abdomeng, "9epMXIKaato", R.string.ABD7,
                "D5_M6_reps_7", "D5_M6_series_7", "D5_M6_peso_7", "D5_M6_notas_7");
        exercises.add(example7);

        Exercise example8 = new Exercise(R.string.Abdomen8, R.string.musculo_6,
                R.drawable.abdomenh, "VSsb1f_lJMM", R.string.ABD8,
                "D5_M6_reps_8", "D5_M6_series_8", "D5_M6_peso_8", "D5_M6_notas_8");
        exercises.add(example8);

        Exercise example9 = new Exercise(R.string.Abdomen9, R.string.musculo_6,
                R.drawable.abdomeni, "Nl-txzo-7WQ", R.string.ABD9,
                "D5_M6_reps_9", "D5_M6_series_9", "D5_M6_peso_9", "D5_M6_notas_9");
        exercises.add(example9);

        Exercise example10 = new Exercise(R.string.Abdomen10, R.string.musculo_6,
                R.drawable.abdomenj, "DaS-wX_gY4U", R.string.ABD10,
                "D5_M6_reps_10", "D5_M6_series_10", "D5_M6_peso_10", "D5_M6_notas_10");
        exercises.add(example10);

        Exercise example11 = new Exercise(R.string.Abdomen11, R.string.musculo_6,
                R.drawable.abdomenk, "UldtgEc_3rM", R.string.ABD11,
                "D5_M6_reps_11", "D5_M6_series_11", "D5_M6_peso_11", "D5_M6_notas_11");
        exercises.add(example11);

        Exercise example12 = new Exercise(R.string.Abdomen12, R.string.musculo_6,
                R.drawable.abdomenl, "PRXhuIXbVRk", R.string.ABD12,
                "D5_M6_reps_12", "D5_M6_series_12", "D5_M6_peso_12", "D5_M6_notas_12");
        exercises.add(example12);

        Exercise example13 = new Exercise(R.string.Abdomen13, R.string.musculo_6,
                R.drawable.abdomenm, "VNgDHQ1j_0c", R.string.ABD13,
                "D5_M6_reps_13", "D5_M6_series_13", "D5_M6_peso_13", "D5_M6_notas_13");
        exercises.add(example13);

        Exercise example14 = new Exercise(R.string.Abdomen14, R.string.musculo_6,
                R.drawable.abdomenn, "33GNNgV2NX4", R.string.ABD14,
                "D5_M6_reps_14", "D5_M6_series_14", "D5_M6_peso_14", "D5_M6_notas_14");
        exercises.add(example14);

        Exercise example15 = new Exercise(R.string.Abdomen15, R.string.musculo_6,
                R.drawable.abdomeno, "tpsojjG4zpA", R.string.ABD15,
                "D5_M6_reps_15", "D5_M6_series_15", "D5_M6_peso_15", "D5_M6_notas_15");
        exercises.add(example15);

        Exercise example16 = new Exercise(R.string.Abdomen16, R.string.musculo_6,
                R.drawable.abdomenp, "hMra-IHHEbY", R.string.ABD16,
                "D5_M6_reps_16", "D5_M6_series_16", "D5_M6_peso_16", "D5_M6_notas_16");
        exercises.add(example16);

        Exercise example17 = new Exercise(R.string.Abdomen17, R.string.musculo_6,
                R.drawable.abdomenq, "9qMo0x5QJ88", R.string.ABD17,
                "D5_M6_reps_17", "D5_M6_series_17", "D5_M6_peso_17", "D5_M6_notas_17");
        exercises.add(example17);

        Exercise example18 = new Exercise(R.string.Abdomen18, R.string.musculo_6,
                R.drawable.abdomenr, "j05CuuAQhPk", R.string.ABD18,
                "D5_M6_reps_18", "D5_M6_series_18", "D5_M6_peso_18", "D5_M6_notas_18");
        exercises.add(example18);

        Exercise example19 = new Exercise(R.string.Abdomen19, R.string.musculo_6,
                R.drawable.abdomens, "btg38sR2Ds0", R.string.ABD19,
                "D5_M6_reps_19", "D5_M6_series_19", "D5_M6_peso_19", "D5_M6_notas_19");
        exercises.add(example19);

    }

        @Override
        public void onItemClick(View view, int position) {

            // Uses position directly as an index, so adapter positions must match this list's
            // order. Any value outside 0 to 18 throws IndexOutOfBoundsException.
            Exercise exercise = exercises.get(position);

            int word = exercise.getWord();
            int pos = exercise.getPos();
            int image = exercise.getImage();
            String gif = exercise.getGif();
            int texto = exercise.getTexto();

            // The selected exercise is handed to WordActivity through shared preferences
            editor = preferences.edit();

            // The keys are fixed, so each tap overwrites the previous tap's values and only the
            // last selected exercise is kept.
            editor.putInt("word", word);
            editor.putInt("pos", pos);
            editor.putInt("image", image);
            editor.putString("gif", gif);
            editor.putInt("texto", texto);

            String reps = exercise.getReps();
            String series = exercise.getSeries();
            String peso = exercise.getPeso();
            String notas = exercise.getNotas();

            editor.putString("reps", reps);
            editor.putString("series", series);
            editor.putString("peso", peso);
            editor.putString("notas", notas);

            // commit writes synchronously before returning, so the values are stored before the
            // activity is started.
            editor.commit();

            // The intent carries no extras; the preferences written above are the only data passed
            // along.
            Intent i = new Intent(getContext(), WordActivity.class);

            startActivity(i);

        }



    @Override
    public void onResume() {
        // Forwards the resume to the banner; the null check covers a call before onCreateView has
        // bound it.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        // Pauses the banner while the fragment is not in the foreground.
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the banner when the fragment itself ends; the field is not cleared afterwards.
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }
}
