/*
 * Builds the fifth-day screen of one routine: a single-column list of eight exercises and a banner
 * ad. onCreateView sets the title, starts the ad, opens the "spWords" preferences, and attaches
 * adapter and click listener before populateItems fills the list the clicks index into. A tap
 * writes the selected exercise's fields into those preferences and then starts
 * DetailActivityRutina, which has no other source for the selection. Ad pause, resume and destroy
 * calls track the fragment's lifecycle, each guarded against a null banner.
 */
package com.veldanex.womengym.Rutinas.Gym.Rutina20.fragments;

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
import com.veldanex.womengym.Rutinas.DetailActivityRutina;
import com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise;
import com.veldanex.womengym.Rutinas.Gym.Rutina20.adapters.Rutina20Day5Adapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class Rutina20Day5Fragment extends Fragment implements Rutina20Day5Adapter.Day5ItemClickListener {

    /**
     * Display order of the exercises; a tap's adapter position is used directly as an index here,
     * so the two must stay in step.
     */
    private List<Exercise> exercises;
    private RecyclerView recyclerView;
    private AdView adView;
    /**
     * Reassigned on each tap; no edit is kept open between clicks.
     */
    private SharedPreferences.Editor editor;
    private SharedPreferences preferences;
    /**
     * Package-private, unlike the other fields.
     */
    Rutina20Day5Adapter adapter;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragmento_rutinas_detalle_fondo, viewGroup, false);
        getActivity().setTitle(R.string.dia5);
        // When the view is rebuilt on the same fragment instance, the previous banner is still
        // held here and is destroyed before being replaced.
        if (adView != null) adView.destroy();
        this.adView = inflate.findViewById(R.id.av_bottom_banner);
        // Must follow the findViewById call above, since loadAd calls methods on adView without a
        // null check.
        loadAd();
        // The preferences are opened on each view creation and kept in a field for onItemClick to
        // edit.
        this.preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        this.exercises = new ArrayList<>();
        this.recyclerView = inflate.findViewById(R.id.recicladort);
        adapter = new Rutina20Day5Adapter(getActivity(), this.exercises);
        // Declares that the RecyclerView's own size is independent of its item count.
        this.recyclerView.setHasFixedSize(true);
        adapter.setClickListener(this);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // One span makes the grid behave as a single-column list.
        this.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        this.recyclerView.setAdapter(adapter);
        // Because exercises is a new list on every onCreateView, recreating the view yields eight
        // entries, not sixteen.
        populateItems();
        return inflate;
    }

    /**
     * Builds a request through the test-device builder call and attaches a listener whose two
     * callbacks are empty, so ad events have no effect on this screen.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("906FB8606332A5E071BAD74C4253C7BC").build();
        this.adView.loadAd(adRequest);
        this.adView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
            }
        });
    }

    private void populateItems() {
        // All strength entries here use "3" series and "12" repetitions, stored as text, so the
        // detail screen receives strings rather than numbers.
        Exercise exercise1 = new Exercise(R.string.Piernas1, R.string.musculo_3,
                R.drawable.piernasa, "QfOGNCHPf2Y", R.string.PIE1, R.string.hint_series,
                "3", R.string.hint_repeticiones, "12", "W_gym_r20_f15_1");
        this.exercises.add(exercise1);
        Exercise exercise2 = new Exercise(R.string.Piernas18, R.string.musculo_4,
                R.drawable.piernasr, "Itb3gzXglQI", R.string.PIE18, R.string.hint_series,
                "3", R.string.hint_repeticiones, "12", "W_gym_r20_f15_2");
        this.exercises.add(exercise2);
        Exercise exercise3 = new Exercise(R.string.Gluteos8, R.string.musculo_5,
                R.drawable.gluteosh, "NNRmkht3-eg", R.string.GLU8, R.string.hint_series,
                "3", R.string.hint_repeticiones, "12", "W_gym_r20_f15_3");
        this.exercises.add(exercise3);
        Exercise exercise4 = new Exercise(R.string.Espalda10, R.string.musculo_2,
                R.drawable.espaldaj, "kn06yGyMuq4", R.string.ESP10, R.string.hint_series,
                "3", R.string.hint_repeticiones, "12", "W_gym_r20_f15_4");
        this.exercises.add(exercise4);
        Exercise exercise5 = new Exercise(R.string.Espalda11, R.string.musculo_2,
                R.drawable.espaldak, "so3UR9osFnc", R.string.ESP11, R.string.hint_series,
                "3", R.string.hint_repeticiones, "12", "W_gym_r20_f15_5");
        this.exercises.add(exercise5);
        Exercise exercise6 = new Exercise(R.string.Biceps4, R.string.musculo_9,
                R.drawable.bicepsd, "yZa7Hu_M76Q", R.string.BIC4, R.string.hint_series,
                "3", R.string.hint_repeticiones, "12", "W_gym_r20_f15_6");
        this.exercises.add(exercise6);
        Exercise exercise7 = new Exercise(R.string.Biceps5, R.string.musculo_9,
                R.drawable.bicepse, "god9WOPfMz0", R.string.BIC5, R.string.hint_series,
                "3", R.string.hint_repeticiones, "12", "W_gym_r20_f15_7");
        this.exercises.add(exercise7);
        // The cardio entry puts R.string.tiempo and "30 Min" where the others pass the repetitions
        // hint and count, so that slot shows a time, with one series.
        Exercise exercise8 = new Exercise(R.string.cardio7, R.string.cardio,
                R.drawable.cardio7, "iPnU7ooBMBw", R.string.cardio7Desc, R.string.hint_series,
                "1", R.string.tiempo, "30 Min", "W_gym_r20_f15_8");
        this.exercises.add(exercise8);
    }


    @Override
    public void onItemClick(View view, int position) {
        // Unchecked index: position must be 0 to 7 for the eight entries here, or get throws.
        Exercise exercise = this.exercises.get(position);

        int image = exercise.getImage();
        int title = exercise.getTitle();
        int seriesHint = exercise.getSeriesHint();
        String seriesCount = exercise.getSeriesCount();
        int repsHint = exercise.getRepsHint();
        String repsCount = exercise.getRepsCount();
        String videoId = exercise.getVideoId();
        int text = exercise.getDescription();
        String event = exercise.getTag();

        // The detail screen reads the selected exercise from these preferences
        this.editor = this.preferences.edit();
        this.editor.putInt("imagen", image);
        this.editor.putInt("titulo", title);
        this.editor.putInt("series", seriesHint);
        this.editor.putString("series_a", seriesCount);
        this.editor.putInt("cantidad", repsHint);
        this.editor.putString("cantidad_a", repsCount);
        this.editor.putString("gif", videoId);
        this.editor.putInt("texto", text);
        this.editor.putString("editText", event);

        // commit returns only after saving, which orders the writes before the detail activity is
        // started below.
        this.editor.commit();

        Intent intent = new Intent(getActivity(), DetailActivityRutina.class);
        // Nothing is passed in the intent itself; the detail screen depends wholly on the
        // preferences written above.
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // adView is assigned only in onCreateView(...), so it is still null if this runs before that.
        if (this.adView != null) this.adView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Guarded like onResume, since onPause is harmless to skip when no banner was ever bound.
        if (this.adView != null) this.adView.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the banner of the last created view; banners of earlier views were destroyed in
        // onCreateView.
        if (this.adView != null) this.adView.destroy();
    }
}
