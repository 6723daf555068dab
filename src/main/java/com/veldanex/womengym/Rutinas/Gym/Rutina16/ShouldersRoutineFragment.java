/*
 * Shows a fixed list of six exercise entries in a one-column RecyclerView, with a banner ad and a
 * completion checkbox. onCreateView sets things up in order: it replaces the banner, creates the
 * list and adapter, fills the list and restores the checkbox from "M_R16Frag5" in the default
 * shared preferences, then attaches a listener that keeps that flag in step. A row tap reaches
 * onItemClick, which stores the chosen entry's fields in the private "spWords" preferences and
 * starts DetailActivityRutina. Ad pause, resume and destroy follow the fragment lifecycle.
 */
package com.veldanex.womengym.Rutinas.Gym.Rutina16;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.veldanex.womengym.R;
import com.veldanex.womengym.Rutinas.DetailActivityRutina;
import com.veldanex.womengym.Rutinas.Gym.Rutina16.adapters.ShouldersRoutineAdapter;
import com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class ShouldersRoutineFragment extends Fragment implements ShouldersRoutineAdapter.ShouldersRoutineItemListener {

    private RecyclerView recyclerView;
    ShouldersRoutineAdapter adapter;
    /**
     * Recreated in every onCreateView; adapter positions 0 to 5 index it directly.
     */
    private List<Exercise> exercises;
    private AdView adView;
    /**
     * The "spWords" file that onItemClick fills; not the file holding the checkbox flag.
     */
    private SharedPreferences preferences;
    /**
     * Replaced with a new editor on each click.
     */
    private SharedPreferences.Editor editor;
    private CheckBox checkBox;

    /**
     * Must run after adView is assigned; the empty listener callbacks leave the fragment
     * unaffected by ad events.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("906FB8606332A5E071BAD74C4253C7BC")
                .build();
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
     * Add order sets row order. The first four entries share the amount value "10-10-8-8", a
     * display string rather than a number.
     */
    private void populateExercises() {
        Exercise exercise = new Exercise(R.string.Hombros1, R.string.musculo_7, R.drawable.hombrosa, "oBbSiiTj2C0", R.string.HOM1, R.string.hint_series, "4", R.string.hint_repeticiones, "10-10-8-8", "W_gym_r16_f5_1");
        exercises.add(exercise);

        Exercise exercise2 = new Exercise(R.string.Hombros2, R.string.musculo_7, R.drawable.hombrosb, "rIbGCMao5rA", R.string.HOM2, R.string.hint_series, "4", R.string.hint_repeticiones, "10-10-8-8", "W_gym_r16_f5_2");
        exercises.add(exercise2);

        Exercise exercise3 = new Exercise(R.string.Hombros4, R.string.musculo_7, R.drawable.hombrosd, "nH9gmSDoRRY", R.string.HOM4, R.string.hint_series, "4", R.string.hint_repeticiones, "10-10-8-8", "W_gym_r16_f5_4");
        exercises.add(exercise3);

        Exercise exercise4 = new Exercise(R.string.Hombros9, R.string.musculo_7, R.drawable.hombrosi, "YhzD3nCquS4", R.string.HOM9, R.string.hint_series, "4", R.string.hint_repeticiones, "10-10-8-8", "W_gym_r16_f5_5");
        exercises.add(exercise4);

        // The fifth row uses its own muscle and description resources with the amount value "20".
        Exercise exercise5 = new Exercise(R.string.Piernas16, R.string.musculo_4, R.drawable.piernasp, "Yx2lW5spOyo", R.string.PIE16, R.string.hint_series, "4", R.string.hint_repeticiones, "20", "W_gym_r16_f5_7");
        exercises.add(exercise5);

        // The last row passes R.string.tiempo as its amount label, with the text value "30 Min".
        Exercise exercise6 = new Exercise(R.string.cardio2, R.string.cardio, R.drawable.cardio2, "nkOGrY5O_vA", R.string.cardio2Desc, R.string.hint_series, "1", R.string.tiempo, "30 Min", "W_gym_r16_f5_8");
        exercises.add(exercise6);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragmento_rutinas_detalle, container, false);
        // A recreated view would otherwise leave the previous banner alive, since onDestroy only
        // destroys whichever one the field holds at the end.
        if (adView != null) adView.destroy();
        adView = (AdView) root.findViewById(R.id.av_bottom_banner);
        loadAd();
        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // Starting from an empty list on each creation stops the six entries from being appended
        // again.
        exercises = new ArrayList<>();
        recyclerView = (RecyclerView) root.findViewById(R.id.recicladort);

        adapter = new ShouldersRoutineAdapter(getActivity(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setItemListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives one entry per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);
        // Filling happens after the adapter is attached without notifying it, relying on the
        // RecyclerView not having laid out yet.
        populateExercises();

        checkBox = (CheckBox) root.findViewById(R.id.checkBox);

        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor Myprefs = prefs.edit();

        // Both an unset key and a stored false mean unchecked. The box is restored before the
        // listener below exists, so no toast appears and nothing is rewritten.
        if(prefs.contains("M_R16Frag5") && prefs.getBoolean("M_R16Frag5", false)){
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

        // A checked box shows the toast and saves true, and an unchecked one saves false. Both use
        // the single editor created above, saved with apply() in the background.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(checkBox.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    Myprefs.putBoolean("M_R16Frag5", true);
                    Myprefs.apply();
                } else {
                    Myprefs.putBoolean("M_R16Frag5", false);
                    Myprefs.apply();
                }
            }
        });
        return root;
    }

    // Hands the selected exercise to the detail screen through shared preferences
    @Override
    public void onItemClick(View view, int position) {
        Exercise exercise = exercises.get(position);
        int imagen = exercise.getImage();
        int titulo = exercise.getTitle();
        int series = exercise.getSeries();
        String series_a = exercise.getSeriesValue();
        int cantidad = exercise.getAmount();
        String cantidad_a = exercise.getAmountValue();
        String gif = exercise.getGif();
        int texto = exercise.getText();
        String editText = exercise.getEditTextKey();
        // commit() is synchronous, so every value is stored before the detail activity is
        // launched; an out-of-range position throws in get() and nothing is written.
        editor = preferences.edit();
        editor.putInt("imagen", imagen);
        editor.putInt("titulo", titulo);
        editor.putInt("series", series);
        editor.putString("series_a", series_a);
        editor.putInt("cantidad", cantidad);
        editor.putString("cantidad_a", cantidad_a);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("editText", editText);
        editor.commit();
        startActivity(new Intent(getActivity(), DetailActivityRutina.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guards the case where the view, and with it the banner, was never created.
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
        // Destroys the last banner the fragment created.
        if (adView != null) {
            adView.destroy();
        }
    }
}
