/*
 * Shows a fixed list of ten exercises for one workout day in a single-column RecyclerView, and
 * when one is tapped, passes it to DetailActivityRutina. onCreateView creates the empty list,
 * builds the adapter with it, registers this fragment as the click listener, and only then fills
 * the list through addExercises. onItemClick looks up the tapped position in that same list,
 * copies the exercise's fields into the "spWords" preferences and starts the detail activity. The
 * prefs and exercises fields are assigned only in onCreateView, so clicks can only be handled
 * after it has run.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina19.adapters.Rutina19Day2Adapter3;
import com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class Rutina19Day2Fragment3 extends Fragment implements Rutina19Day2Adapter3.Day2ItemClickListener {
    /**
     * Package-private; created in onCreateView with the list that addExercises fills afterwards.
     */
    Rutina19Day2Adapter3 adapter;
    private RecyclerView recyclerView;
    private List<Exercise> exercises;
    private SharedPreferences prefs;
    /**
     * Replaced by a fresh editor from prefs on every onItemClick and not reused between clicks.
     */
    private SharedPreferences.Editor editor;

    /**
     * Appends entries in display order, so a list index matches the adapter position that
     * onItemClick receives; the last argument is a key numbered 1 to 10 in that same order.
     * Nothing clears the list first, so a second call would add every entry again.
     */
    private void addExercises() {
        Exercise caderapecho = new Exercise(R.string.Piernas1, R.string.musculo_3, R.drawable.piernasa, "QfOGNCHPf2Y", R.string.PIE1, R.string.hint_series, "3", R.string.hint_repeticiones, "15", "W_gym_r19_f7_1");
        exercises.add(caderapecho);

        Exercise sentadilago = new Exercise(R.string.Piernas2, R.string.musculo_3, R.drawable.piernasb, "oPhKYfuarsw", R.string.PIE2, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r19_f7_2");
        exercises.add(sentadilago);

        Exercise caderasgemelo = new Exercise(R.string.Piernas5, R.string.musculo_4, R.drawable.piernase, "SsAT28d_1zo", R.string.PIE5, R.string.hint_series, "3", R.string.hint_repeticiones, "15", "W_gym_r19_f7_3");
        exercises.add(caderasgemelo);

        Exercise caderasBall = new Exercise(R.string.Piernas8, R.string.musculo_4, R.drawable.piernash, "f6pxZdqCQiU", R.string.PIE8, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r19_f7_4");
        exercises.add(caderasBall);

        Exercise caderasCaderaDer = new Exercise(R.string.Piernas9, R.string.musculo_4, R.drawable.piernasi, "nxVWDDPIkXQ", R.string.PIE9, R.string.hint_series, "3", R.string.hint_repeticiones, "15", "W_gym_r19_f7_5");
        exercises.add(caderasCaderaDer);

        Exercise elevaciones = new Exercise(R.string.Hombros4, R.string.musculo_7, R.drawable.hombrosd, "nH9gmSDoRRY", R.string.HOM4, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r19_f7_6");
        exercises.add(elevaciones);

        Exercise posteriror = new Exercise(R.string.Hombros5, R.string.musculo_7, R.drawable.hombrose, "kio-Tv0fS14", R.string.HOM5, R.string.hint_series, "3", R.string.hint_repeticiones, "15", "W_gym_r19_f7_7");
        exercises.add(posteriror);

        Exercise laras = new Exercise(R.string.Hombros12, R.string.musculo_7, R.drawable.hombrosl, "J-VJrce4YWM", R.string.HOM12, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r19_f7_8");
        exercises.add(laras);

        Exercise lateralHombro = new Exercise(R.string.Hombros6, R.string.musculo_7, R.drawable.hombrosf, "Pgxm5Y2eSxQ", R.string.HOM6, R.string.hint_series, "3", R.string.hint_repeticiones, "15", "W_gym_r19_f7_9");
        exercises.add(lateralHombro);

        // Unlike the entries above, this one passes R.string.tiempo and the text "40 Min" where
        // the others pass R.string.hint_repeticiones and a repetition count, and "1" where they
        // pass "3".
        Exercise cardioTreadmill = new Exercise(R.string.cardio5, R.string.cardio, R.drawable.cardio5, "vabXxfxl7-k", R.string.cardio5Desc, R.string.hint_series, "1", R.string.tiempo, "40 Min", "W_gym_r19_f7_10");
        exercises.add(cardioTreadmill);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragmento_rutinas_detalle_fondo, container, false);
        getActivity().setTitle(R.string.dia2);
        // Rutina19Day3Fragment2 uses the same file name and keys, so the stored exercise is
        // whichever one was tapped last in either fragment.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // The list must exist before the adapter is built and before addExercises appends to it;
        // creating a new one on each view creation keeps a recreated view from holding the entries
        // twice.
        exercises = new ArrayList<>();
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recicladort);
        adapter = new Rutina19Day2Adapter3(getActivity(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 turns the grid into a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);
        // Runs after setAdapter, adding the entries to the list object that was handed to the
        // adapter's constructor.
        addExercises();

        return rootView;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes the list in addExercises order, so position 0 is the first leg
        // entry keyed "W_gym_r19_f7_1"; a position outside 0 to 9 would throw
        // IndexOutOfBoundsException.
        Exercise model4 = exercises.get(position);
        int imageFromModel4 = model4.getImage();
        int tituloFromModel4 = model4.getTitle();
        int seriesFromModel4 = model4.getSeries();
        String series_aFromModel4 = model4.getSeriesValue();
        int cantidadFromModel4 = model4.getQuantity();
        String cantidad_aFromModel4 = model4.getQuantityValue();
        String gifFromModel4 = model4.getGif();
        int textoFromModel4 = model4.getText();
        String editTextFromModel4 = model4.getEditText();

        // The detail screen reads the selected exercise from these preferences
        editor = prefs.edit();
        editor.putInt("imagen", imageFromModel4);
        editor.putInt("titulo", tituloFromModel4);
        editor.putInt("series", seriesFromModel4);
        editor.putString("series_a", series_aFromModel4);
        editor.putInt("cantidad", cantidadFromModel4);
        editor.putString("cantidad_a", cantidad_aFromModel4);
        editor.putString("gif", gifFromModel4);
        editor.putInt("texto", textoFromModel4);
        editor.putString("editText", editTextFromModel4);
        // commit writes synchronously, so the values are stored before the detail activity starts
        // and reads them; each tap overwrites the same nine keys.
        editor.commit();
        Intent show4 = new Intent(getActivity(), DetailActivityRutina.class);
        startActivity(show4);
    }
}
