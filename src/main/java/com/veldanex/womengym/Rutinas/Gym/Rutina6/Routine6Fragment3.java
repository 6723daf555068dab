/*
 * Shows one session of a gym routine as a single-column list with a bottom banner ad and a "done"
 * checkbox. onCreateView sets up the banner, the adapter and the exercise list. It then restores
 * the checkbox from the default preferences under M_R6Frag3 and saves it again whenever the
 * checkbox changes. A tap on a row reaches onItemClick through the adapter's listener, which
 * copies the chosen exercise into the spWords preferences and then opens DetailActivityRutina.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina6.adapter.Routine6Adapter3;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class Routine6Fragment3 extends Fragment implements Routine6Adapter3.ItemClickListener {

    Routine6Adapter3 adapter;
    private RecyclerView recyclerView;
    /**
     * Filled only by loadExercises; onItemClick uses the int it receives as an index into this
     * list, so that int must follow this list's order.
     */
    private List<Exercise> exercises;
    private AdView adView;
    private SharedPreferences prefs;
    /**
     * Editor for prefs, made fresh on each click; it is not the local editor in onCreateView,
     * which writes to the default preferences instead.
     */
    private SharedPreferences.Editor editor;
    private CheckBox checkBox;


    // builds the fragment's view
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View v = inflater.inflate(R.layout.fragmento_rutinas_detalle, container, false);

        // If the view is built again, the old banner would stay alive, so it is destroyed before
        // the field points at the new one.
        if (adView != null) adView.destroy();
        adView = (AdView) v.findViewById(R.id.av_bottom_banner);
        // loadAd uses the field, so it must run after the lookup above.
        loadAd();

        // Private file that onItemClick fills with the chosen exercise's values.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        exercises = new ArrayList<>();

        recyclerView = (RecyclerView) v.findViewById(R.id.recicladort);

        adapter = new Routine6Adapter3(getActivity(), exercises);

        // Tells the RecyclerView that adapter changes never alter its own size, so it can skip
        // resizing itself on updates.
        recyclerView.setHasFixedSize(true);

        // set up the RecyclerView
        adapter.setClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives one column, so the grid lays rows out as a plain vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Fills the same list instance the adapter was given just above.
        loadExercises();
        checkBox = (CheckBox) v.findViewById(R.id.checkBox);

        // The done flag lives in the default preferences, not in spWords, under a key used only by
        // this fragment.
        final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor editor = sp.edit();


        // A missing key and a stored false both leave the box unchecked, because getBoolean falls
        // back to false anyway.
        if (sp.contains("M_R6Frag3") && sp.getBoolean("M_R6Frag3", false) == true) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

        // Attached after the initial setChecked, so restoring the saved state neither shows the
        // toast nor rewrites the value.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                // Checking shows a toast and stores true; unchecking stores false silently. apply
                // saves in the background.
                if (checkBox.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    editor.putBoolean("M_R6Frag3", true);
                    editor.apply();
                } else {
                    editor.putBoolean("M_R6Frag3", false);
                    editor.apply();
                }

            }
        });

        return v;
    }



    /**
     * Builds a request that flags one device id as a test device and loads it into the banner; the
     * listener's two callbacks are empty.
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
     * Appends four entries in display order; each passes 4 after hint_series. The first three pair
     * hint_repeticiones with 12, while the cardio entry pairs tiempo with "2 Min" and carries the
     * tag ending _6.
     */
    private void loadExercises() {

        Exercise jab = new Exercise(R.string.Pecho14, R.string.musculo_1,
                R.drawable.pechon, "OjgcZt8UXCg", R.string.PEC14, R.string.hint_series, "4", R.string.hint_repeticiones, "12","W_gym_r6_f3_1");
        exercises.add(jab);

        Exercise kiss = new Exercise(R.string.Espalda10, R.string.musculo_2,
                R.drawable.espaldaj, "kn06yGyMuq4", R.string.ESP10, R.string.hint_series, "4", R.string.hint_repeticiones, "12","W_gym_r6_f3_2");
        exercises.add(kiss);

        Exercise sit = new Exercise(R.string.Gluteos4, R.string.musculo_5,
                R.drawable.gluteosd, "-9JVwccxfCw", R.string.GLU4, R.string.hint_series, "4", R.string.hint_repeticiones, "12","W_gym_r6_f3_3");
        exercises.add(sit);



        Exercise cardio11 = new Exercise(R.string.cardio11, R.string.cardio,
                R.drawable.cardio11, "TU8QYVW0gDU", R.string.cardio11Desc, R.string.hint_series, "4", R.string.tiempo, "2 Min","W_gym_r6_f3_6");
        exercises.add(cardio11);


    }

    @Override
    public void onItemClick(View view, int imagen) {

        // An index outside 0 to size-1 throws IndexOutOfBoundsException here.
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

        editor = prefs.edit();
        // Keys are fixed, so each click overwrites the previous exercise. Resource ids go in as
        // ints, counts and the video id as strings, and the tag under editText.
        editor.putInt("imagen", imagen_r);
        editor.putInt("titulo", titulo);
        editor.putInt("series", series);
        editor.putString("series_a", series_a);
        editor.putInt("cantidad", cantidad);
        editor.putString("cantidad_a", cantidad_a);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("editText", tag);
        // commit writes synchronously, so the values are saved before the activity below starts.
        editor.commit();

        // No extras are attached; the exercise reaches the activity only through the spWords
        // values above.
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
        super.onDestroy();

        if (adView != null) {
            adView.destroy();
        }
    }
}
