/*
 * Builds the first-day screen of one routine: a single-column list of seven exercises with a
 * banner ad under it. onCreateView inflates the layout, starts the ad, opens the "spWords"
 * preferences, wires the list, adapter and click listener, and then fills the exercise list. A tap
 * copies the chosen exercise's fields into those preferences and opens DetailActivityRutina, so
 * the preferences are the only channel between the two screens. The banner is paused, resumed and
 * destroyed from the fragment's own lifecycle callbacks.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina20.adapters.Rutina20Day1Adapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class Rutina20Day1Fragment extends Fragment implements Rutina20Day1Adapter.Day1ItemClickListener {

    /**
     * Holds the exercises in display order; onItemClick indexes it by adapter position, so this
     * order is what maps a tap to an exercise.
     */
    private List<Exercise> exercises;
    private RecyclerView recyclerView;
    private AdView adView;
    /**
     * A fresh editor is taken on every tap, so this field carries nothing from one click to the
     * next.
     */
    private SharedPreferences.Editor editor;
    private SharedPreferences preferences;
    Rutina20Day1Adapter adapter;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragmento_rutinas_detalle_fondo, viewGroup, false);
        getActivity().setTitle(R.string.dia1);
        // onCreateView can run again on the same instance when only the view is rebuilt, so the
        // banner from the previous view is destroyed before the field is overwritten.
        if (adView != null) adView.destroy();
        this.adView = inflate.findViewById(R.id.av_bottom_banner);
        // loadAd dereferences adView, so it has to run after the lookup above, and the layout must
        // contain av_bottom_banner.
        loadAd();
        // Private mode limits the file to this app; the name is the key that links this fragment
        // to the screen reading the selection.
        this.preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        this.exercises = new ArrayList<>();
        this.recyclerView = inflate.findViewById(R.id.recicladort);
        adapter = new Rutina20Day1Adapter(getActivity(), this.exercises);
        // Tells the RecyclerView that its own size does not depend on the adapter's contents, so
        // item changes need not relayout the whole view.
        this.recyclerView.setHasFixedSize(true);
        adapter.setClickListener(this);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A grid with a single span lays the items out as a plain vertical list.
        this.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        this.recyclerView.setAdapter(adapter);
        // The list is created anew just above, so a rebuilt view gets seven entries again rather
        // than a doubled list.
        populateItems();
        return inflate;
    }

    /**
     * Requests a banner for adView; both listener callbacks are empty, so a load or a close
     * triggers nothing here.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("906FB8606332A5E071BAD74C4253C7BC").build();
        this.adView.loadAd(adRequest);
        this.adView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() { }

            @Override
            public void onAdClosed() { }
        });
    }

    private void populateItems() {

        // Each entry mixes resource ids with literal text; counts such as "15-12-10" are kept as
        // strings and never parsed, so they reach the user exactly as written.
        Exercise exercise1 = new Exercise(R.string.Piernas1, R.string.musculo_3,
                R.drawable.piernasa, "QfOGNCHPf2Y", R.string.PIE1, R.string.hint_series,
                "3", R.string.hint_repeticiones, "15-12-10", "W_gym_r20_f16_1");
        this.exercises.add(exercise1);
        Exercise exercise2 = new Exercise(R.string.Piernas2, R.string.musculo_3,
                R.drawable.piernasb, "oPhKYfuarsw", R.string.PIE2, R.string.hint_series,
                "3", R.string.hint_repeticiones, "15-12-10-8", "W_gym_r20_f16_2");
        this.exercises.add(exercise2);
        Exercise exercise3 = new Exercise(R.string.Gluteos1, R.string.musculo_5,
                R.drawable.gluteosa, "ZIEMoRsU2tU", R.string.GLU1, R.string.hint_series,
                "3", R.string.hint_repeticiones, "15-12-10", "W_gym_r20_f16_3");
        this.exercises.add(exercise3);
        Exercise exercise4 = new Exercise(R.string.Piernas5, R.string.musculo_4,
                R.drawable.piernase, "SsAT28d_1zo", R.string.PIE5, R.string.hint_series,
                "3", R.string.hint_repeticiones, "15-12-10-8", "W_gym_r20_f16_4");
        this.exercises.add(exercise4);
        Exercise exercise5 = new Exercise(R.string.Gluteos6, R.string.musculo_5,
                R.drawable.gluteosf, "BCAjsmXQt94", R.string.GLU6, R.string.hint_series,
                "3", R.string.hint_repeticiones, "15-12-10", "W_gym_r20_f16_5");
        this.exercises.add(exercise5);
        Exercise exercise6 = new Exercise(R.string.Piernas15, R.string.musculo_4,
                R.drawable.piernaso, "DIXxPTI8K7o", R.string.PIE15, R.string.hint_series,
                "3", R.string.hint_repeticiones, "15-12-10-8", "W_gym_r20_f16_6");
        this.exercises.add(exercise6);
        // Where the other entries pass the repetitions hint and count, the cardio entry passes
        // R.string.tiempo and "45 Min", so a duration fills that slot, with a series count of "1".
        Exercise exercise7 = new Exercise(R.string.cardio5, R.string.cardio,
                R.drawable.cardio5, "vabXxfxl7-k", R.string.cardio5Desc, R.string.hint_series,
                "1", R.string.tiempo, "45 Min", "W_gym_r20_f16_7");
        this.exercises.add(exercise7);
    }


    @Override
    public void onItemClick(View view, int position) {
        // There is no bounds check: position must lie in 0 to size-1, which is 0 to 6 for the
        // seven entries here.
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

        // commit saves synchronously, so the values are already stored when startActivity below
        // launches the screen that reads them.
        this.editor.commit();

        Intent intent = new Intent(getActivity(), DetailActivityRutina.class);
        // The intent carries no extras; the selection travels only through the preferences written
        // above.
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // adView is set only inside onCreateView(...), so it stays null if this runs first.
        if (this.adView != null) this.adView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.adView != null) this.adView.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // adView points at the banner of the last created view; onCreateView destroys any earlier
        // one, and this releases the last.
        if (this.adView != null) this.adView.destroy();
    }
}
