/*
 * Shows a single-column list of eight fixed leg exercises above a bottom banner ad. When a row is
 * tapped, it saves that exercise's fields to the "spWords" preferences and opens WordActivity.
 * onCreateView does the setup in this order: banner lookup and ad request, preferences handle,
 * empty list, RecyclerView wired to the adapter and to this click listener, then loadExercises
 * fills the list. onItemClick reads from that same list by position, so it depends on onCreateView
 * having run first. The banner is resumed, paused and destroyed along with the fragment.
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
import com.veldanex.womengym.MiRutina.Dia5.adapter.RoutineExerciseAdapter2;
import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class RoutineDay5Month3Fragment extends Fragment implements RoutineExerciseAdapter2.OnItemClickListener {

    private RecyclerView recyclerView;

    /**
     * Built fresh in each onCreateView and filled by loadExercises. Adapter positions index
     * straight into it, so onItemClick relies on its order.
     */
    private List<Exercise> exercises;

    private SharedPreferences.Editor editor;

    /**
     * Handle to the private "spWords" file, set in onCreateView; onItemClick writes to it through
     * editor.
     */
    private SharedPreferences prefs;

    RoutineExerciseAdapter2 adapter;
    private AdView adView;

    /**
     * Requests a banner ad for adView, which must already be set from the inflated layout or the
     * call throws a NullPointerException. The builder marks the given id as a test device, and
     * both listener callbacks are empty.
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
     * Appends the eight exercises in display order. Each one gets its own four key strings,
     * prefixed D5_M3 and numbered 1 to 8 by list position. onItemClick later stores these strings
     * as "reps", "series", "peso" and "notas".
     */
    private void loadExercises() {

        Exercise exercise = new Exercise(R.string.Piernas1, R.string.musculo_3, R.drawable.piernasa, "QfOGNCHPf2Y", R.string.PIE1, "D5_M3_reps_1", "D5_M3_series_1", "D5_M3_peso_1", "D5_M3_notas_1");
        exercises.add(exercise);

        Exercise exercise1 = new Exercise(R.string.Piernas2, R.string.musculo_3, R.drawable.piernasb, "oPhKYfuarsw", R.string.PIE2, "D5_M3_reps_2", "D5_M3_series_2", "D5_M3_peso_2", "D5_M3_notas_2");
        exercises.add(exercise1);

        Exercise exercise2 = new Exercise(R.string.Piernas3, R.string.musculo_3, R.drawable.piernasc, "X0DpNWzlIxU", R.string.PIE3, "D5_M3_reps_3", "D5_M3_series_3", "D5_M3_peso_3", "D5_M3_notas_3");
        exercises.add(exercise2);

        Exercise exercise3 = new Exercise(R.string.Piernas4, R.string.musculo_3, R.drawable.piernasd, "p66XHwe6Yvw", R.string.PIE4, "D5_M3_reps_4", "D5_M3_series_4", "D5_M3_peso_4", "D5_M3_notas_4");
        exercises.add(exercise3);

        // Resource numbering jumps here: the fifth entry uses Piernas6 and PIE6 while its keys end
        // in _5, because the suffixes follow list position rather than resource names.
        Exercise exercise4 = new Exercise(R.string.Piernas6, R.string.musculo_3, R.drawable.piernasf, "c_b9H9O3pLE", R.string.PIE6, "D5_M3_reps_5", "D5_M3_series_5", "D5_M3_peso_5", "D5_M3_notas_5");
        exercises.add(exercise4);

        Exercise exercise5 = new Exercise(R.string.Piernas7, R.string.musculo_3, R.drawable.piernasg, "0tn5K9NlCfo", R.string.PIE7, "D5_M3_reps_6", "D5_M3_series_6", "D5_M3_peso_6", "D5_M3_notas_6");
        exercises.add(exercise5);

        Exercise exercise6 = new Exercise(R.string.Piernas11, R.string.musculo_3, R.drawable.piernask, "bLwt6uXmJWw", R.string.PIE11, "D5_M3_reps_7", "D5_M3_series_7", "D5_M3_peso_7", "D5_M3_notas_7");
        exercises.add(exercise6);

        Exercise exercise7 = new Exercise(R.string.Piernas12, R.string.musculo_3, R.drawable.piernasl, "2LBw3GJHDq4", R.string.PIE12, "D5_M3_reps_8", "D5_M3_series_8", "D5_M3_peso_8", "D5_M3_notas_8");
        exercises.add(exercise7);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragmento_mi_rutina, container, false);

        // If the view is recreated while this fragment instance lives on, the previous banner is
        // destroyed before the field is pointed at the new layout's banner.
        if (adView != null) adView.destroy();
        adView = (AdView) view.findViewById(R.id.av_bottom_banner);
        loadAds();

        // RoutineDay5Month4Fragment writes to this same file under the same keys, so each tap
        // overwrites whatever the last tap in either fragment stored.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        exercises = new ArrayList<Exercise>();

        recyclerView = (RecyclerView) view.findViewById(R.id.recicladort);

        adapter = new RoutineExerciseAdapter2(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A grid with span count 1 lays the rows out as one vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        loadExercises();

        return view;
    }

    /**
     * Receives the tapped row's position and uses it directly as an index into exercises, so a
     * position outside 0 to 7 throws IndexOutOfBoundsException. For example, position 0 stores the
     * strings ending in _1 and then starts WordActivity.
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

        // A new editor is made per tap, and all nine values go into one batch written by commit
        // below.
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

        // These store the exercise's key strings themselves, such as "D5_M3_reps_1", not any count
        // or weight.
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        editor.putString("notas", notas);

        // commit() writes synchronously, so the values are saved before WordActivity is started
        // below.
        editor.commit();
        // Launching new Activity on selecting single List Item
        Intent i = new Intent(getContext(), WordActivity.class);
        startActivity(i);


    }

    /**
     * Resumes the banner with the fragment. The null check covers callbacks that arrive before
     * onCreateView has assigned it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Pauses the banner while the fragment is not in the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    /**
     * Releases the banner when the fragment itself is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }
}
