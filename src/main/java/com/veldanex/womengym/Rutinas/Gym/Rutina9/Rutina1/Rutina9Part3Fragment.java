/*
 * Shows a chest, back and shoulder day of a workout routine as a one-column list of five
 * exercises, with a banner ad and a "done" checkbox. onCreateView sets up the list with this
 * fragment as the adapter's click listener and loads the exercises. It then restores the checkbox
 * from the default shared preferences under "M_R9R1Frag4" and persists every toggle to the same
 * key. A tap stores the chosen exercise's fields in the "spWords" file and opens
 * DetailActivityRutina. The banner is resumed, paused and destroyed with the fragment.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina9.Rutina1.adapter.DetailAdapterLegacy;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class Rutina9Part3Fragment extends Fragment implements DetailAdapterLegacy.OnItemClickListener {

    private RecyclerView recyclerView;
    DetailAdapterLegacy adapter;
    /**
     * Passed to the adapter and read by onItemClick at the tapped position, so the two must stay
     * in the same order.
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

        // The fragment can survive its view being destroyed, so the banner from a previous view is
        // torn down before the new one is looked up.
        if (adView != null) adView.destroy();
        adView = (AdView) rootView.findViewById(R.id.av_bottom_banner);

        loadAd();

        // Opened here so that onItemClick, which can only run once the view exists, has a file to
        // write into.
        preferences = getActivity().getSharedPreferences("spWords", android.content.Context.MODE_PRIVATE);
        exercises = new ArrayList<>();
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recicladort);
        adapter = new DetailAdapterLegacy(getActivity(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the rows out as a plain list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Filling the list after setAdapter still precedes the first layout, since the view has
        // not been returned yet.
        loadExercises();

        checkBox = (CheckBox) rootView.findViewById(R.id.checkBox);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor prefsEditor = prefs.edit();

        // Only a stored true checks the box; a missing key or false leaves it unchecked.
        if ((prefs.contains("M_R9R1Frag4")) && (prefs.getBoolean("M_R9R1Frag4", false))) {
            // La preferencia existe y está activada
            checkBox.setChecked(true);

        } else {
            // The initial state is set before the listener exists, so restoring it shows no toast
            // and saves nothing.
            checkBox.setChecked(false);
        }

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only checking shows the toast; both directions store the new state under the
                // same key.
                if (checkBox.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();

                    prefsEditor.putBoolean("M_R9R1Frag4", true);
                    prefsEditor.apply();

                } else {
                    prefsEditor.putBoolean("M_R9R1Frag4", false);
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
     * Adds five exercises in display order, all with four series of twelve repetitions passed as
     * strings. For example, position 4 is the Hombros7 entry tagged "W_gym_r9_f4_7".
     */
    private void loadExercises() {
        Exercise e1 = new Exercise(R.string.Pecho6, R.string.musculo_1, R.drawable.pechof, "0TGP7KUi8XM", R.string.PEC6,
                R.string.hint_series, "4", R.string.hint_repeticiones, "12", "W_gym_r9_f4_1");
        exercises.add(e1);

        Exercise e2 = new Exercise(R.string.Pecho7, R.string.musculo_1, R.drawable.pechog, "FSqVSbkfx1c", R.string.PEC7,
                R.string.hint_series, "4", R.string.hint_repeticiones, "12", "W_gym_r9_f4_2");
        exercises.add(e2);

        Exercise e3 = new Exercise(R.string.Espalda9, R.string.musculo_2, R.drawable.espaldai, "2kgPtjDKQKI", R.string.ESP9,
                R.string.hint_series, "4", R.string.hint_repeticiones, "12", "W_gym_r9_f4_4");
        exercises.add(e3);

        Exercise e4 = new Exercise(R.string.Espalda10, R.string.musculo_2, R.drawable.espaldaj, "kn06yGyMuq4", R.string.ESP10,
                R.string.hint_series, "4", R.string.hint_repeticiones, "12", "W_gym_r9_f4_5");
        exercises.add(e4);

        Exercise e5 = new Exercise(R.string.Hombros7, R.string.musculo_7, R.drawable.hombrosg, "ZdkkeyQRoHM", R.string.HOM7,
                R.string.hint_series, "4", R.string.hint_repeticiones, "12", "W_gym_r9_f4_7");
        exercises.add(e5);

    }

    @Override
    public void onItemClick(View view, int position) {

        // Uses the adapter position as a direct index; it must be 0..4, or the lookup throws
        // IndexOutOfBoundsException.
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

        // The keys never change between taps, so each tap overwrites the exercise stored by the
        // last one.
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
        // commit stores the values synchronously before the activity is launched. The Intent
        // carries no extras, so nothing else about the exercise is sent with it.
        editor.commit(); //applies changes

        Intent in = new Intent(getActivity(), DetailActivityRutina.class); //Clase que se abrira
        startActivity(in); //Abre la clase
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips forwarding whenever onCreateView has not assigned a banner.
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
