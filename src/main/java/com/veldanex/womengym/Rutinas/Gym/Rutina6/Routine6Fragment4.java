/*
 * Shows another session of the same routine, with the same layout, banner and click handling as
 * its sibling fragment. This one lists five exercises and keeps its done flag under M_R6Frag4.
 * onCreateView builds the banner, adapter and list, then restores the checkbox and saves each
 * change to the default preferences. Tapping a row writes that exercise's fields into the spWords
 * preferences before DetailActivityRutina is started, so both must keep the same keys.
 */
package com.veldanex.womengym.Rutinas.Gym.Rutina6;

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

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.veldanex.womengym.R;
import com.veldanex.womengym.Rutinas.DetailActivityRutina;
import com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise;
import com.veldanex.womengym.Rutinas.Gym.Rutina6.adapter.Routine6Adapter4;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class Routine6Fragment4 extends Fragment implements Routine6Adapter4.ItemClickListener {

    Routine6Adapter4 adapter;
    private RecyclerView recyclerView;
    /**
     * Filled only in loadExercises; onItemClick reads it by index, so positions must match this
     * list's order.
     */
    private List<Exercise> exercises;
    private AdView adView;
    private SharedPreferences prefs;
    /**
     * Per-click editor for prefs; the done flag uses a separate local editor on the default
     * preferences.
     */
    private SharedPreferences.Editor editor;
    private CheckBox checkBox;

    // builds the fragment's view
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View v = inflater.inflate(R.layout.fragmento_rutinas_detalle, container, false);

        // If onCreateView runs again on the same instance, the previous banner is destroyed before
        // the field is reassigned.
        if (adView != null) adView.destroy();
        adView = (AdView) v.findViewById(R.id.av_bottom_banner);
        // Depends on adView having just been found in the new view.
        loadAd();

        // The spWords file that carries the chosen exercise's values.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        exercises = new ArrayList<>();

        recyclerView = (RecyclerView) v.findViewById(R.id.recicladort);

        adapter = new Routine6Adapter4(getActivity(), exercises);

        // The list's own size does not depend on its contents, so adapter updates need not resize
        // the view.
        recyclerView.setHasFixedSize(true);

        // set up the RecyclerView
        adapter.setClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // One span means one item per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Adds entries to the list instance already handed to the adapter.
        loadExercises();
        checkBox = (CheckBox) v.findViewById(R.id.checkBox);

        // Default preferences hold the done flag, apart from the spWords values used for clicks.
        final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor editor = sp.edit();


        // The contains check adds nothing beyond getBoolean's false default: an absent or false
        // value gives an unchecked box.
        if (sp.contains("M_R6Frag4") && sp.getBoolean("M_R6Frag4", false) == true) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

        // Registered only after the stored state is applied, so that setChecked call causes no
        // toast or write.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                // The state is read from the checkbox itself. true shows a toast and saves true;
                // false just saves false, in both cases with apply.
                if (checkBox.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    editor.putBoolean("M_R6Frag4", true);
                    editor.apply();
                } else {
                    editor.putBoolean("M_R6Frag4", false);
                    editor.apply();
                }

            }
        });

        return v;
    }



    /**
     * Requests an ad for the banner with one test device registered, then attaches a listener
     * whose callbacks do nothing.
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
     * Appends five entries in order: four with 4 and 12 alongside hint_series and
     * hint_repeticiones, and a final cardio entry with 4 and "2 Min" against tiempo. Their tags
     * end in _1, _2, _3, _6 and _8.
     */
    private void loadExercises() {

        Exercise jab = new Exercise(R.string.Pecho12, R.string.musculo_1,
                R.drawable.pechol, "65On1gqUdNE", R.string.PEC12, R.string.hint_series, "4", R.string.hint_repeticiones, "12","W_gym_r6_f4_1");
        exercises.add(jab);

        Exercise kiss = new Exercise(R.string.Espalda7, R.string.musculo_2,
                R.drawable.espaldag, "jwiuCkDIPhw", R.string.ESP7, R.string.hint_series, "4", R.string.hint_repeticiones, "12","W_gym_r6_f4_2");
        exercises.add(kiss);

        Exercise sit = new Exercise(R.string.Piernas12, R.string.musculo_4,
                R.drawable.piernasl, "2LBw3GJHDq4", R.string.PIE12, R.string.hint_series, "4", R.string.hint_repeticiones, "12","W_gym_r6_f4_3");
        exercises.add(sit);



        Exercise cardio4 = new Exercise(R.string.Biceps6, R.string.musculo_9,
                R.drawable.bicepsf, "UKSzrSYaeB8", R.string.BIC6, R.string.hint_series, "4", R.string.hint_repeticiones, "12","W_gym_r6_f4_6");
        exercises.add(cardio4);

        Exercise cardio5 = new Exercise(R.string.cardio3, R.string.cardio,
                R.drawable.cardio3, "_g05NZ3rro8", R.string.cardio3Desc, R.string.hint_series, "4", R.string.tiempo, "2 Min","W_gym_r6_f4_8");
        exercises.add(cardio5);



    }

    @Override
    public void onItemClick(View view, int imagen) {

        // Throws IndexOutOfBoundsException if the int is negative or not below the list's size.
        Exercise exercise = exercises.get(imagen);

        int imagen_r = exercise.getImage();
        int titulo = exercise.getTitle();
        int series = exercise.getSeriesHint();
        String series_a = exercise.getSeriesCount();
        int cantidad = exercise.getRepsHint();
        String cantidad_a = exercise.getRepsCount();
        String gif = exercise.getVideoId();
        int texto = exercise.getDescription();
        String tag = exercise.getTag();

        // Every click rewrites the same nine keys, replacing whatever the last click stored.
        editor = prefs.edit();
        editor.putInt("imagen", imagen_r);
        editor.putInt("titulo", titulo);
        editor.putInt("series", series);
        editor.putString("series_a", series_a);
        editor.putInt("cantidad", cantidad);
        editor.putString("cantidad_a", cantidad_a);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("editText", tag);
        // A synchronous commit, so the stored values are in place before startActivity runs.
        editor.commit();

        // Launched without extras; the exercise travels only through the spWords values above.
        startActivity(new Intent(getActivity(), DetailActivityRutina.class));

    }

    // lifecycle hook, forwarded to the banner
    @Override
    public void onResume() {
        super.onResume();

        if (adView != null) {
            adView.resume();
        }
    }

    // lifecycle hook, forwarded to the banner
    @Override
    public void onPause() {
        super.onPause();

        if (adView != null) {
            adView.pause();
        }
    }

    // lifecycle hook, forwarded to the banner
    @Override
    public void onDestroy() {
        // The banner is destroyed here, as well as before being replaced in onCreateView.
        super.onDestroy();

        if (adView != null) {
            adView.destroy();
        }
    }
}
