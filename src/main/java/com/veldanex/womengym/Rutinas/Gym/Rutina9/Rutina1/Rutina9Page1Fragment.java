/*
 * Shows one day's four exercises in a single-column list with a bottom banner ad, plus a checkbox
 * that marks the day as done. onCreateView builds the list, the adapter and the checkbox state.
 * The adapter calls back onItemClick with a row position, which indexes into the same exercises
 * list that loadExercises fills. A click copies the chosen exercise's fields into the private
 * preferences file "spWords" and then opens DetailActivityRutina with no Intent extras. The done
 * flag lives separately in the default shared preferences under its own key, and the banner's
 * pause, resume and destroy follow the fragment's lifecycle.
 */
package com.veldanex.womengym.Rutinas.Gym.Rutina9.Rutina1;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.veldanex.womengym.Rutinas.Gym.Rutina9.Rutina1.adapter.DetailAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragmento con los ejercicios del primer día de la rutina.
 */

@SuppressLint("NewApi")
public class Rutina9Page1Fragment extends Fragment implements DetailAdapter.OnItemClickListener {

    /**
     * Private preferences file that holds the tapped exercise; it is set in onCreateView, so
     * onItemClick cannot use it before the view exists.
     */
    private SharedPreferences prefs;
    private RecyclerView recyclerView;
    /**
     * Row data in display order; a position from the adapter indexes straight into this list, so
     * the order here decides what a tap resolves to.
     */
    private List<Exercise> exercises;
    DetailAdapter exerciseAdapter;
    /**
     * Obtained again from prefs on every click rather than reused.
     */
    private SharedPreferences.Editor prefsEditor;
    /**
     * Banner bound to the current view; onCreateView replaces it each time it runs.
     */
    private AdView adView;
    private CheckBox checkBox;

    /**
     * Cargando banner.
     */
    private void loadAd() {
        // Registers one device ID to receive test ads, then starts loading into the banner; adView
        // must already be bound, which onCreateView does just before calling this.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("90F7571BD35A8779DEA586669D495918")
                .build();
        adView.loadAd(adRequest);
        // Both callbacks are empty, so load and close events change nothing here.
        adView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmento_rutinas_detalle, container, false);

        // If the view is created again while this fragment instance lives on, the previous banner
        // is destroyed before the field points at the new one.
        if (adView != null) adView.destroy();
        // Obtiene el recurso del banner.
        adView = (AdView) view.findViewById(R.id.av_bottom_banner);
        loadAd();
        // Set before any click can arrive, since onItemClick writes through this field.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        exercises = new ArrayList<>();
        recyclerView = (RecyclerView) view.findViewById(R.id.recicladort);
        // The adapter receives the still-empty list; loadExercises fills that same list object
        // below.
        exerciseAdapter = new DetailAdapter(getActivity(), exercises);
        recyclerView.setHasFixedSize(true);
        // Taps come back to onItemClick with the row position.
        exerciseAdapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A grid with one column lays the rows out as a plain vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(exerciseAdapter);
        loadExercises();

        // Se enlaza el codigo con el layout.
        checkBox = (CheckBox) view.findViewById(R.id.checkBox);
        // Instancia de Mis SharedPreference.
        SharedPreferences spMisPreferencias = PreferenceManager.
                getDefaultSharedPreferences(getContext());
        // Editar Mis SharedPreference, .edit() es para que se pueda editar.
        SharedPreferences.Editor editorMisPreferencias = spMisPreferencias.edit();
        // Both branches give false when the key is absent, since getBoolean falls back to false;
        // only the listener below ever writes this key.
        if (spMisPreferencias.contains("M_R9R1Frag1")) {
            // Extrae el dato guardado con una clave y si no lo encuentra muestra el valor por defecto false.
            checkBox.setChecked(spMisPreferencias.getBoolean("M_R9R1Frag1", false));
        } else {
            // Inicialmente el valor sera false.
            checkBox.setChecked(false);
        }

        // Attached after the saved state is restored, so that initial setChecked does not show the
        // toast or write the value back.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reads the box itself, which matches isChecked; checking shows a toast and stores
                // true, unchecking stores false without a toast, and apply() writes in the
                // background.
                if (checkBox.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    // Inserta los datos mediante claves SharedPreference. ( String "clave", Datos a guardar)
                    editorMisPreferencias.putBoolean("M_R9R1Frag1", true);
                    editorMisPreferencias.apply();
                } else {
                    editorMisPreferencias.putBoolean("M_R9R1Frag1", false);
                    editorMisPreferencias.apply();
                }
            }
        });

        return view;
    }

    /**
     * Lista de ejercicios que se visualizaran.
     */
    private void loadExercises() {
        // Pecho 1.
        Exercise pecho_1 = new Exercise(R.string.Pecho1,
                R.string.musculo_1,
                R.drawable.pechoa,
                "4KB8MyCtOR8",
                R.string.PEC1,
                R.string.hint_series,
                "4",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r9_f1_1");
        // Rows follow insertion order: pecho_1 is position 0, pecho_2 is 1, hombros_2 is 2 and
        // triceps_3 is 3, each with "4" series and "12" repetitions.
        exercises.add(pecho_1);

        // Pecho-2
        Exercise pecho_2 = new Exercise(R.string.Pecho2,
                R.string.musculo_1,
                R.drawable.pechob,
                "ILYKvE0HMn8",
                R.string.PEC2,
                R.string.hint_series,
                "4",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r9_f1_2");
        exercises.add(pecho_2);

        // Hombros - 2.
        Exercise hombros_2 = new Exercise(R.string.Hombros2,
                R.string.musculo_7,
                R.drawable.hombrosb,
                "rIbGCMao5rA",
                R.string.HOM2,
                R.string.hint_series,
                "4",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r9_f1_4");
        exercises.add(hombros_2);

        // Triceps - 3.
        Exercise triceps_3 = new Exercise(R.string.Triceps3,
                R.string.musculo_8,
                R.drawable.tricepsc,
                "I4dLm8KrQRE",
                R.string.TRI3,
                R.string.hint_series,
                "4",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r9_f1_6");
        exercises.add(triceps_3);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position must be 0 to 3, the indices loadExercises fills; for example, position 2
        // yields hombros_2 and its drawable, video ID and tag.
        Exercise exercise = exercises.get(position);
        int imagen = exercise.getImage();
        int titulo = exercise.getTitle();
        int texto = exercise.getDescription();
        String gif = exercise.getVideoId();
        String series_a = exercise.getSeriesCount();
        String cantidad_a = exercise.getRepsCount();
        int series = exercise.getSeriesHint();
        int cantidad = exercise.getRepsHint();
        String editText = exercise.getTag();

        // Every key below is overwritten on each tap, so the file holds only the most recently
        // tapped exercise.
        prefsEditor = prefs.edit();

        prefsEditor.putInt("imagen", imagen);
        prefsEditor.putInt("titulo", titulo);
        prefsEditor.putInt("series", series);
        prefsEditor.putString("series_a", series_a);
        prefsEditor.putInt("cantidad", cantidad);
        prefsEditor.putString("cantidad_a", cantidad_a);
        prefsEditor.putString("gif", gif);
        prefsEditor.putInt("texto", texto);
        prefsEditor.putString("editText", editText);

        // commit() writes synchronously, so all nine values are stored before the activity below
        // is started.
        prefsEditor.commit();

        // The Intent carries no extras; within this code, the tapped exercise is handed over only
        // through the preferences written above.
        Intent entrenarporNumeroActividad = new Intent(getActivity(), DetailActivityRutina.class);
        startActivity(entrenarporNumeroActividad);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers a resume before onCreateView has bound a banner.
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
        // Destroys the banner from the latest view; earlier banners were already destroyed in
        // onCreateView.
        if (adView != null) {
            adView.destroy();
        }
    }
}
