/*
 * Shows a leg and abdomen day of a workout routine as a one-column list of six exercises, with a
 * banner ad and a "done" checkbox. onCreateView inflates the shared detail layout, wires the
 * adapter to this fragment as its click listener and fills the list. It also restores the checkbox
 * from the default shared preferences under "M_R9R1Frag3" and saves every later toggle there. A
 * tapped row's fields are copied into the "spWords" file before DetailActivityRutina is started.
 * The banner follows the fragment's resume, pause and destroy calls.
 */
package com.veldanex.womengym.Rutinas.Gym.Rutina9.Rutina1;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise;
import com.veldanex.womengym.Rutinas.Gym.Rutina9.Rutina1.adapter.DetailAdapterExtra;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class Rutina9Part2Fragment extends Fragment implements DetailAdapterExtra.OnItemClickListener {

    private RecyclerView recyclerView;
    DetailAdapterExtra adapter;
    /**
     * Same list object the adapter receives; onItemClick looks rows up in it by position, so items
     * must stay in display order.
     */
    private List<Exercise> exercises;
    private CheckBox checkBox;
    private AdView adView;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {

        View rootView = inflater.inflate(
                R.layout.fragmento_rutinas_detalle, container, false);

        // If the view is rebuilt while this fragment lives on, the banner from the earlier view is
        // still referenced here and is destroyed before being replaced.
        if (adView != null) adView.destroy();
        adView = (AdView) rootView.findViewById(R.id.av_bottom_banner);

        loadAd();

        // The private "spWords" file that carries the tapped exercise; onItemClick needs it set
        // before any row can be tapped.
        preferences = getActivity().getSharedPreferences("spWords", android.content.Context.MODE_PRIVATE);
        exercises = new ArrayList<>();
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recicladort);
        adapter = new DetailAdapterExtra(getActivity(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // One span per row gives a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Runs after setAdapter but before the view is returned, so the six rows exist before the
        // list is first laid out.
        loadExercises();

        checkBox = (CheckBox) rootView.findViewById(R.id.checkBox);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor prefsEditor = prefs.edit();

        // Unchecked unless the key exists and holds true; a first launch with no stored key shows
        // an empty box.
        if ((prefs.contains("M_R9R1Frag3")) && (prefs.getBoolean("M_R9R1Frag3", false))) {
            // La preferencia existe y está activada
            checkBox.setChecked(true);

        } else {
            // The listener is attached only after this, so setting the initial state fires no
            // toast and writes nothing.
            checkBox.setChecked(false);
        }

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the box shows the toast and stores true; unchecking stores false with
                // no message.
                if (checkBox.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();

                    // apply saves asynchronously, using the single editor captured when the view
                    // was created.
                    prefsEditor.putBoolean("M_R9R1Frag3", true);
                    prefsEditor.apply();

                } else {
                    prefsEditor.putBoolean("M_R9R1Frag3", false);
                    prefsEditor.apply();
                }
            }
        });


        return rootView;
    }

    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("906FB8606332A5E071BAD74C4253C7BC")
                .build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdLoaded() {

            }
        });
    }

    /**
     * Adds six exercises in display order. The three leg entries use four series of twelve
     * repetitions, and the three abdomen entries use three series of twenty. For example, position
     * 3 is Abdomen14 with "3" and "20", tagged "W_gym_r9_f3_6".
     */
    private void loadExercises() {
        Exercise e1 = new Exercise(R.string.Piernas1, R.string.musculo_3, R.drawable.piernasa, "QfOGNCHPf2Y", R.string.PIE1,
                R.string.hint_series, "4", R.string.hint_repeticiones, "12", "W_gym_r9_f3_1");
        exercises.add(e1);

        Exercise e2 = new Exercise(R.string.Piernas2, R.string.musculo_3, R.drawable.piernasb, "oPhKYfuarsw", R.string.PIE2,
                R.string.hint_series, "4", R.string.hint_repeticiones, "12", "W_gym_r9_f3_2");
        exercises.add(e2);

        Exercise e3 = new Exercise(R.string.Piernas5, R.string.musculo_4, R.drawable.piernase, "SsAT28d_1zo", R.string.PIE5,
                R.string.hint_series, "4", R.string.hint_repeticiones, "12", "W_gym_r9_f3_4");
        exercises.add(e3);

        Exercise e4 = new Exercise(R.string.Abdomen14, R.string.musculo_6, R.drawable.abdomenn, "33GNNgV2NX4", R.string.ABD14,
                R.string.hint_series, "3", R.string.hint_repeticiones, "20", "W_gym_r9_f3_6");
        exercises.add(e4);

        Exercise e5 = new Exercise(R.string.Abdomen15, R.string.musculo_6, R.drawable.abdomeno, "tpsojjG4zpA", R.string.ABD15,
                R.string.hint_series, "3", R.string.hint_repeticiones, "20", "W_gym_r9_f3_7");
        exercises.add(e5);

        Exercise e6 = new Exercise(R.string.Abdomen19, R.string.musculo_6, R.drawable.abdomens, "btg38sR2Ds0", R.string.ABD19,
                R.string.hint_series, "3", R.string.hint_repeticiones, "20", "W_gym_r9_f3_8");
        exercises.add(e6);

    }

    @Override
    public void onItemClick(View view, int position) {

        // Indexes the list with the adapter position; valid positions are 0..5, and anything else
        // throws IndexOutOfBoundsException.
        Exercise clickDate = exercises.get(position);

        int image = clickDate.getImage();
        int title = clickDate.getTitle();
        int series = clickDate.getSeriesHint();
        String seriesa = clickDate.getSeriesCount();
        int cantidad = clickDate.getRepsHint();
        String cantidada = clickDate.getRepsCount();
        String videoID = clickDate.getVideoId();
        int texto = clickDate.getDescription();
        String editText = clickDate.getTag();

        // Each tap takes a new editor and writes the same nine keys, replacing the values from the
        // previous tap.
        editor = preferences.edit();
        editor.putInt("imagen", image);
        editor.putInt("titulo", title);
        editor.putInt("series", series);
        editor.putString("series_a", seriesa);
        editor.putInt("cantidad", cantidad);
        editor.putString("cantidad_a", cantidada);
        editor.putString("gif", videoID);
        editor.putInt("texto", texto);
        editor.putString("editText", editText);
        // commit blocks until the write is stored, so the values are in place before startActivity
        // runs. The Intent itself carries no extras.
        editor.commit(); //applies changes

        Intent in = new Intent(getActivity(), DetailActivityRutina.class); //Clase que se abrira
        startActivity(in); //Abre la clase
    }

    @Override
    public void onResume() {
        super.onResume();
        // adView is null whenever no view has been created, so each lifecycle hook checks it
        // before forwarding the call.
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
        if (adView != null) {
            adView.destroy();
        }
    }
}
