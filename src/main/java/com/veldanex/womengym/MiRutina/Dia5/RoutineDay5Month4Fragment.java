/*
 * Lists ten fixed leg exercises in one column above a bottom banner ad. Tapping a row copies that
 * exercise's fields into the shared "spWords" preferences and launches WordActivity. onCreateView
 * sets things up in order: it binds the banner and requests an ad, opens the preferences, creates
 * an empty list, connects the RecyclerView, RoutineExerciseListAdapter2 and this listener, and
 * finally fills the list through loadExercises. onItemClick indexes that list by the tapped
 * position, so it only works after onCreateView has built it. The banner's lifecycle tracks the
 * fragment's resume, pause and destroy callbacks.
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
import com.veldanex.womengym.MiRutina.Dia5.adapter.RoutineExerciseListAdapter2;
import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class RoutineDay5Month4Fragment extends Fragment implements RoutineExerciseListAdapter2.OnListItemClickListener {

    private RecyclerView recyclerView;

    /**
     * Recreated on every onCreateView and populated by loadExercises. Its order defines which
     * exercise a tapped position maps to.
     */
    private List<Exercise> exercises;

    private SharedPreferences.Editor editor;

    /**
     * Opened in onCreateView on the private "spWords" file and written through editor on each tap.
     */
    private SharedPreferences prefs;

    RoutineExerciseListAdapter2 adapter;
    private AdView adView;

    /**
     * Sends a banner ad request tagged with a test device id. adView must already hold the
     * layout's banner, or this throws a NullPointerException. The attached listener does nothing
     * on load or close.
     */
    private void loadAds() {

        String deviceId = "YOUR_TEST_DEVICE_ID";
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(deviceId).build();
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
     * Adds ten exercises in display order. Their key strings carry the D5_M4 prefix and suffixes 1
     * to 10 matching list position, so none repeat within this list or collide with the D5_M3 keys
     * used for the other month.
     */
    private void loadExercises() {

        Exercise exercise = new Exercise(R.string.Piernas1, R.string.musculo_4, R.drawable.piernasa, "QfOGNCHPf2Y", R.string.PIE1, "D5_M4_reps_1", "D5_M4_series_1", "D5_M4_peso_1", "D5_M4_notas_1");
        exercises.add(exercise);

        // From here on the resource numbers skip ahead: the second entry uses Piernas5 and PIE5
        // while its keys end in _2.
        Exercise exercise1 = new Exercise(R.string.Piernas5, R.string.musculo_4, R.drawable.piernase, "SsAT28d_1zo", R.string.PIE5, "D5_M4_reps_2", "D5_M4_series_2", "D5_M4_peso_2", "D5_M4_notas_2");
        exercises.add(exercise1);

        Exercise exercise2 = new Exercise(R.string.Piernas8, R.string.musculo_4, R.drawable.piernash, "f6pxZdqCQiU", R.string.PIE8, "D5_M4_reps_3", "D5_M4_series_3", "D5_M4_peso_3", "D5_M4_notas_3");
        exercises.add(exercise2);

        Exercise exercise3 = new Exercise(R.string.Piernas9, R.string.musculo_4, R.drawable.piernasi, "nxVWDDPIkXQ", R.string.PIE9, "D5_M4_reps_4", "D5_M4_series_4", "D5_M4_peso_4", "D5_M4_notas_4");
        exercises.add(exercise3);

        Exercise exercise4 = new Exercise(R.string.Piernas10, R.string.musculo_4, R.drawable.piernasj, "CtMcYMQttrM", R.string.PIE10, "D5_M4_reps_5", "D5_M4_series_5", "D5_M4_peso_5", "D5_M4_notas_5");
        exercises.add(exercise4);

        Exercise exercise5 = new Exercise(R.string.Piernas15, R.string.musculo_4, R.drawable.piernaso, "DIXxPTI8K7o", R.string.PIE15, "D5_M4_reps_6", "D5_M4_series_6", "D5_M4_peso_6", "D5_M4_notas_6");
        exercises.add(exercise5);

        Exercise exercise6 = new Exercise(R.string.Piernas16, R.string.musculo_4, R.drawable.piernasp, "Yx2lW5spOyo", R.string.PIE16, "D5_M4_reps_7", "D5_M4_series_7", "D5_M4_peso_7", "D5_M4_notas_7");
        exercises.add(exercise6);

        Exercise exercise7 = new Exercise(R.string.Piernas17, R.string.musculo_4, R.drawable.piernasq, "EDM-hyG59V4", R.string.PIE17, "D5_M4_reps_8", "D5_M4_series_8", "D5_M4_peso_8", "D5_M4_notas_8");
        exercises.add(exercise7);

        Exercise exercise8 = new Exercise(R.string.Piernas18, R.string.musculo_4, R.drawable.piernasr, "Itb3gzXglQI", R.string.PIE18, "D5_M4_reps_9", "D5_M4_series_9", "D5_M4_peso_9", "D5_M4_notas_9");
        exercises.add(exercise8);

        Exercise exercise9 = new Exercise(R.string.Piernas19, R.string.musculo_4, R.drawable.piernass, "LO7tA9etujY", R.string.PIE19, "D5_M4_reps_10", "D5_M4_series_10", "D5_M4_peso_10", "D5_M4_notas_10");
        exercises.add(exercise9);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragmento_mi_rutina, container, false);

        // A banner left over from an earlier view of this same instance is destroyed before the
        // field is reassigned to the new layout's banner.
        if (adView != null) adView.destroy();
        adView = (AdView) view.findViewById(R.id.av_bottom_banner);
        loadAds();

        // RoutineDay5Month3Fragment uses the same file and keys, so a tap in either fragment
        // replaces the values saved by the previous tap.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        exercises = new ArrayList<Exercise>();

        recyclerView = (RecyclerView) view.findViewById(R.id.recicladort);

        adapter = new RoutineExerciseListAdapter2(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Span count 1 makes the grid a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        loadExercises();

        return view;
    }

    /**
     * The position goes straight into exercises.get, so anything outside 0 to 9 throws
     * IndexOutOfBoundsException. For example, tapping position 9 saves "D5_M4_reps_10" under
     * "reps" and its matching strings before opening WordActivity.
     */
    @Override
    public void onItemClick(View view, int positin) {
        Exercise dw = exercises.get(positin);

        // Getting the WordId from the selected item
        int wordId = dw.getWordId();
        int pos = dw.getPos();
        int image = dw.getImage();
        String gif = dw.getGif();
        int texto = dw.getTexto();

        // One editor per tap collects the five resource and video fields plus the four key strings
        // into a single batch.
        editor = prefs.edit();
        editor.putInt("word", wordId);
        editor.putInt("pos", pos);
        editor.putInt("image", image);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);

        //para los numeritos
        String reps = dw.getReps();
        String series = dw.getSeries();
        String peso = dw.getPeso();
        String notas = dw.getNotas();

        // The stored values are the per-exercise key strings such as "D5_M4_series_3", not
        // numbers.
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        editor.putString("notas", notas);

        // commit() blocks until the write completes, so the values are saved before the activity
        // launch on the next lines.
        editor.commit();
        // Launching new Activity on selecting single List Item
        Intent i = new Intent(getContext(), WordActivity.class);
        startActivity(i);


    }

    /**
     * Resumes the banner with the fragment; the null check guards callbacks that arrive before
     * adView has been assigned.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Pauses the banner whenever the fragment leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    /**
     * Frees the banner when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }

}
