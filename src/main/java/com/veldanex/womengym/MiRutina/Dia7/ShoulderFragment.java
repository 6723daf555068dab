/*
 * Shows a one-column list of shoulder exercises under a banner ad, and passes a tapped exercise to
 * WordActivity through shared preferences. onCreateView binds and loads the banner, opens the
 * "spWords" preferences, builds the adapter over an empty list, registers this fragment as its
 * click listener and then fills the list. onItemClick depends on that setup: it reads the exercise
 * at the tapped position, writes its fields under fixed keys, commits, and starts WordActivity.
 * The resume, pause and destroy callbacks forward to the banner.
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
import com.veldanex.womengym.MiRutina.Dia7.adapter.RoutineExerciseAdapter3;
import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the adapter's click callback, so taps on rows arrive at onItemClick with the row's
 * position.
 */
@SuppressLint("NewApi")
public class ShoulderFragment extends Fragment implements RoutineExerciseAdapter3.ExerciseClickListener {
    /**
     * Null until onCreateView finds the banner, which is why every lifecycle method checks it
     * first.
     */
    private AdView adView;

    /**
     * Needs adView already assigned, so it runs only after findViewById in onCreateView; the
     * request is loaded before the listener is attached, and both listener callbacks take no
     * action.
     */
    private void loadAd(){
        AdRequest adRequest3 = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        adView.loadAd(adRequest3);


        adView.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdLoaded() {

            }
        });
    }

    /**
     * Opened in onCreateView; a new editor is taken from it on every tap.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    RoutineExerciseAdapter3 adapter;
    private RecyclerView recyclerView;
    /**
     * Replaced by a new list on each onCreateView, so a recreated view does not append the twelve
     * exercises a second time.
     */
    private List<Exercise> exercises;

    /**
     * Appends twelve exercises in display order; each takes a name, a shared muscle label, an
     * image, a video id string, a description and four key strings that differ only in the
     * trailing index, 1 to 12.
     */
    private void loadExercises() {
        Exercise calentamiento1 = new Exercise(R.string.Hombros1, R.string.musculo_7, R.drawable.hombrosa, "oBbSiiTj2C0", R.string.HOM1, "D7_M7_reps_1", "D7_M7_series_1", "D7_M7_peso_1", "D7_M7_notas_1");
        exercises.add(calentamiento1);
        Exercise calentamiento2 = new Exercise(R.string.Hombros2, R.string.musculo_7, R.drawable.hombrosb, "rIbGCMao5rA", R.string.HOM2, "D7_M7_reps_2", "D7_M7_series_2", "D7_M7_peso_2", "D7_M7_notas_2");
        exercises.add(calentamiento2);
        Exercise calentamiento3 = new Exercise(R.string.Hombros3, R.string.musculo_7, R.drawable.hombrosc, "KVnXws62ulU", R.string.HOM3, "D7_M7_reps_3", "D7_M7_series_3", "D7_M7_peso_3", "D7_M7_notas_3");
        exercises.add(calentamiento3);
        Exercise calentamiento4 = new Exercise(R.string.Hombros4, R.string.musculo_7, R.drawable.hombrosd, "nH9gmSDoRRY", R.string.HOM4, "D7_M7_reps_4", "D7_M7_series_4", "D7_M7_peso_4", "D7_M7_notas_4");
        exercises.add(calentamiento4);
        Exercise calentamiento5 = new Exercise(R.string.Hombros5, R.string.musculo_7, R.drawable.hombrose, "kio-Tv0fS14", R.string.HOM5, "D7_M7_reps_5", "D7_M7_series_5", "D7_M7_peso_5", "D7_M7_notas_5");
        exercises.add(calentamiento5);
        Exercise calentamiento6 = new Exercise(R.string.Hombros6, R.string.musculo_7, R.drawable.hombrosf, "Pgxm5Y2eSxQ", R.string.HOM6, "D7_M7_reps_6", "D7_M7_series_6", "D7_M7_peso_6", "D7_M7_notas_6");
        exercises.add(calentamiento6);
        Exercise calentamiento7 = new Exercise(R.string.Hombros7, R.string.musculo_7, R.drawable.hombrosg, "ZdkkeyQRoHM", R.string.HOM7, "D7_M7_reps_7", "D7_M7_series_7", "D7_M7_peso_7", "D7_M7_notas_7");
        exercises.add(calentamiento7);
        Exercise calentamiento8 = new Exercise(R.string.Hombros8, R.string.musculo_7, R.drawable.hombrosh, "ARr6FX4fjfE", R.string.HOM8, "D7_M7_reps_8", "D7_M7_series_8", "D7_M7_peso_8", "D7_M7_notas_8");
        exercises.add(calentamiento8);
        Exercise calentamiento9 = new Exercise(R.string.Hombros9, R.string.musculo_7, R.drawable.hombrosi, "YhzD3nCquS4", R.string.HOM9, "D7_M7_reps_9", "D7_M7_series_9", "D7_M7_peso_9", "D7_M7_notas_9");
        exercises.add(calentamiento9);
        Exercise calentamiento10 = new Exercise(R.string.Hombros10, R.string.musculo_7, R.drawable.hombrosj, "2kgPtjDKQKI", R.string.HOM10, "D7_M7_reps_10", "D7_M7_series_10", "D7_M7_peso_10", "D7_M7_notas_10");
        exercises.add(calentamiento10);
        Exercise calentamiento11 = new Exercise(R.string.Hombros11, R.string.musculo_7, R.drawable.hombrosk, "VpTc5ACO0Qc", R.string.HOM11, "D7_M7_reps_11", "D7_M7_series_11", "D7_M7_peso_11", "D7_M7_notas_11");
        exercises.add(calentamiento11);
        Exercise calentamiento12 = new Exercise(R.string.Hombros12, R.string.musculo_7, R.drawable.hombrosl, "J-VJrce4YWM", R.string.HOM12, "D7_M7_reps_12", "D7_M7_series_12", "D7_M7_peso_12", "D7_M7_notas_12");
        exercises.add(calentamiento12);
    }

    /**
     * Android re-creates fragments through a public no-argument constructor, so this one must
     * stay.
     */
    public ShoulderFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmento_mi_rutina, container, false);

        // If the view is recreated while this fragment instance survives, the old banner is
        // destroyed before its reference is replaced.
        if (adView != null) adView.destroy();
        adView = (AdView)view.findViewById(R.id.av_bottom_banner);
        loadAd();

        // getActivity() is non-null here because onCreateView runs while the fragment is attached.
        prefs=getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        exercises = new ArrayList<>();
        recyclerView = (RecyclerView) view.findViewById(R.id.recicladort);

        adapter = new RoutineExerciseAdapter3(getContext(),exercises);

        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));
        recyclerView.setAdapter(adapter);
        // The list is filled only after the adapter is attached.
        loadExercises();


        return view;
    }

    // Stores the chosen exercise for WordActivity, then opens it
    @Override
    public void onItemClick(View view, int position) {
        // The position indexes exercises directly, so the adapter's rows must follow the order set
        // by loadExercises.
        Exercise word = exercises.get(position);
        int word_id = word.getWord();
        int word_pos = word.getPos();
        int word_image = word.getImage();
        String word_gif = word.getGif();
        int word_texto = word.getTexto();

        // Every key is overwritten on each tap, so the preferences only ever hold the last
        // exercise chosen.
        editor = prefs.edit();
        editor.putInt("word", word_id);
        editor.putInt("pos", word_pos);
        editor.putInt("image", word_image);
        editor.putString("gif", word_gif);
        editor.putInt("texto", word_texto);

        // These four values are the key strings such as "D7_M7_reps_1", not the stored numbers or
        // notes themselves.
        String word_reps = word.getReps();
        String word_series = word.getSeries();
        String word_peso = word.getPeso();
        String word_notas = word.getNotas();

        editor.putString("reps", word_reps);
        editor.putString("series", word_series);
        editor.putString("peso", word_peso);
        editor.putString("notas", word_notas);
        // commit writes synchronously, so the values are saved before WordActivity is started on
        // the next line.
        editor.commit();
        Intent gooey = new Intent(getContext(), WordActivity.class);
        startActivity(gooey);

    }

    // Lifecycle callbacks, passed on to the banner
    @Override
    public void onResume() {
        super.onResume();
        // Guards against the callback arriving before onCreateView has assigned the banner.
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
        // Releases the banner when the fragment itself ends, not just its view.
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }
}
