/*
 * Shows a fixed list of nine exercises for another workout day in a single-column RecyclerView,
 * and when one is tapped, passes it to DetailActivityRutina. onCreateView creates the empty list,
 * builds the adapter with it, registers this fragment as the click listener, and only then fills
 * the list through addExercises. onItemClick reads the exercise at the tapped position, stores its
 * fields in the "spWords" preferences under the same keys Rutina19Day2Fragment3 uses, and starts
 * the detail activity. The prefs and exercises fields are assigned only in onCreateView, so clicks
 * can only be handled after it has run.
 */
package com.veldanex.womengym.Rutinas.Gym.Rutina19.detail;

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

import com.veldanex.womengym.R;
import com.veldanex.womengym.Rutinas.DetailActivityRutina;
import com.veldanex.womengym.Rutinas.Gym.Rutina19.adapters.Rutina19Day3Adapter2;
import com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class Rutina19Day3Fragment2 extends Fragment implements Rutina19Day3Adapter2.Day3ItemClickListener {
    /**
     * Package-private; created in onCreateView with the list that addExercises fills afterwards.
     */
    Rutina19Day3Adapter2 adapter;
    private RecyclerView recyclerView;
    private List<Exercise> exercises;
    private SharedPreferences prefs;
    /**
     * Replaced by a fresh editor from prefs on every onItemClick and not reused between clicks.
     */
    private SharedPreferences.Editor editor;

    /**
     * Appends entries in display order, so a list index matches the adapter position given to
     * onItemClick; the last argument is a key numbered 1 to 9 in that order. Nothing clears the
     * list first, so calling it again would add all nine entries a second time.
     */
    private void addExercises() {
        Exercise jalonverticalPalmasInvertidas = new Exercise(R.string.Espalda1, R.string.musculo_2, R.drawable.espaldaa, "RFRy-W6HsbE", R.string.ESP1, R.string.hint_series, "3", R.string.hint_repeticiones, "15", "W_gym_r19_f8_1");
        exercises.add(jalonverticalPalmasInvertidas);

        Exercise jalonhorizontal = new Exercise(R.string.Espalda3, R.string.musculo_2, R.drawable.espaldac, "9CtlDaL3d08", R.string.ESP3, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r19_f8_2");
        exercises.add(jalonhorizontal);

        Exercise banca = new Exercise(R.string.Espalda4, R.string.musculo_2, R.drawable.espaldad, "ubEIIP0bVx0", R.string.ESP4, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r19_f8_3");
        exercises.add(banca);

        Exercise parriba = new Exercise(R.string.Espalda6, R.string.musculo_2, R.drawable.espaldaf, "zr1Lg9I-UIc", R.string.ESP6, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r19_f8_4");
        exercises.add(parriba);

        Exercise curldebrazofrontal = new Exercise(R.string.Biceps8, R.string.musculo_9, R.drawable.bicepsh, "FDH2ozY1OVg", R.string.BIC8, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r19_f8_5");
        exercises.add(curldebrazofrontal);

        // This entry and the next pass "2" as the series value, where the surrounding entries pass
        // "3".
        Exercise flexionAlternadasancladas = new Exercise(R.string.Biceps9, R.string.musculo_9, R.drawable.bicepsi, "EWD1fMsfkwo", R.string.BIC9, R.string.hint_series, "2", R.string.hint_repeticiones, "12", "W_gym_r19_f8_6");
        exercises.add(flexionAlternadasancladas);

        Exercise corEnSuperticieInestable = new Exercise(R.string.Biceps10, R.string.musculo_9, R.drawable.bicepsj, "TbZVAoh3cxk", R.string.BIC10, R.string.hint_series, "2", R.string.hint_repeticiones, "12", "W_gym_r19_f8_7");
        exercises.add(corEnSuperticieInestable);

        Exercise croo = new Exercise(R.string.Abdomen19, R.string.musculo_6, R.drawable.abdomens, "btg38sR2Ds0", R.string.ABD19, R.string.hint_series, "3", R.string.hint_repeticiones, "15", "W_gym_r19_f8_8");
        exercises.add(croo);

        // The final entry passes R.string.tiempo with the text "2 Min" in place of
        // R.string.hint_repeticiones and a repetition count, so its quantity is a duration.
        Exercise cardioTreadmill = new Exercise(R.string.cardio12, R.string.cardio, R.drawable.cardio12, "1J4hRICVjRo", R.string.cardio12Desc, R.string.hint_series, "3", R.string.tiempo, "2 Min", "W_gym_r19_f8_9");
        exercises.add(cardioTreadmill);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragmento_rutinas_detalle_fondo, container, false);
        getActivity().setTitle(R.string.dia3);
        // Shares the file and keys with Rutina19Day2Fragment3, so the last tap in either fragment
        // decides what the detail screen reads.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // The list must exist before the adapter is built and before addExercises appends to it; a
        // new list per view creation keeps a recreated view from holding duplicates.
        exercises = new ArrayList<>();
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recicladort);
        adapter = new Rutina19Day3Adapter2(getActivity(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);
        // Runs after setAdapter, adding the entries to the list object that was handed to the
        // adapter's constructor.
        addExercises();

        return rootView;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes the list in addExercises order; for example, position 8 is the
        // cardio entry keyed "W_gym_r19_f8_9", and anything outside 0 to 8 throws
        // IndexOutOfBoundsException.
        Exercise model5 = exercises.get(position);
        int imageFromModel5 = model5.getImage();
        int tituloFromModel5 = model5.getTitle();
        int seriesFromModel5 = model5.getSeries();
        String series_aFromModel5 = model5.getSeriesValue();
        int cantidadFromModel5 = model5.getQuantity();
        String cantidad_aFromModel5 = model5.getQuantityValue();
        String gifFromModel5 = model5.getGif();
        int textoFromModel5 = model5.getText();
        String editTextFromModel5 = model5.getEditText();

        // The detail screen reads the selected exercise from these preferences
        editor = prefs.edit();
        editor.putInt("imagen", imageFromModel5);
        editor.putInt("titulo", tituloFromModel5);
        editor.putInt("series", seriesFromModel5);
        editor.putString("series_a", series_aFromModel5);
        editor.putInt("cantidad", cantidadFromModel5);
        editor.putString("cantidad_a", cantidad_aFromModel5);
        editor.putString("gif", gifFromModel5);
        editor.putInt("texto", textoFromModel5);
        editor.putString("editText", editTextFromModel5);
        // commit writes synchronously, so the nine values are stored before the detail activity
        // starts and reads them; earlier values under the same keys are overwritten.
        editor.commit();
        Intent show5 = new Intent(getActivity(), DetailActivityRutina.class);
        startActivity(show5);
    }
}
