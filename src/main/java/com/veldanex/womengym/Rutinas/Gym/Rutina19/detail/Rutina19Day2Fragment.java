/*
 * Shows day 2 of routine 19 in the same way as day 1, with its own adapter and exercise set.
 * onCreateView attaches a Rutina19Day2Adapter to the fragment's exercises list and registers this
 * fragment as its click listener, then loadExercises fills the list. A tap in onItemClick writes
 * the chosen exercise to the shared "spWords" preferences under fixed keys and then opens
 * DetailActivityRutina. Because both day fragments write the same keys, whichever exercise was
 * tapped last, on either day, is the one stored.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina19.adapters.Rutina19Day2Adapter;
import com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class Rutina19Day2Fragment extends Fragment implements Rutina19Day2Adapter.Rutina19Day2ItemListener {

    /**
     * This list is the single source for both the displayed rows and the lookups in onItemClick,
     * so indices must stay aligned with the adapter.
     */
    private List<Exercise> exercises;
    private RecyclerView recyclerView;
    Rutina19Day2Adapter adapter;
    /**
     * Opened with MODE_PRIVATE, so only this app can read the hand-off values written on each tap.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragmento_rutinas_detalle_fondo, container, false);
        // Uses the day-2 title resource, replacing whatever title the activity showed before.
        getActivity().setTitle(R.string.dia2);
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        //cargar contenido
        exercises = new ArrayList<>();
        recyclerView = (RecyclerView) view.findViewById(R.id.recicladort);
        adapter = new Rutina19Day2Adapter(getActivity(), exercises);
        recyclerView.setHasFixedSize(true);
        // The listener is set before setAdapter, so the adapter has a target for clicks as soon as
        // it is attached.
        adapter.setItemListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        loadExercises();

        return view;

    }

    /**
     * Adds ten entries: five leg exercises (musculo_3 and musculo_4), four shoulder exercises
     * (musculo_7) and one cardio entry. Keys run "W_gym_r19_f12_1" to "W_gym_r19_f12_10", one per
     * entry.
     */
    private void loadExercises() {

        Exercise e1 = new Exercise(R.string.Piernas1, R.string.musculo_3, R.drawable.piernasa, "QfOGNCHPf2Y", R.string.PIE1, R.string.hint_series, "3", R.string.hint_repeticiones, "15", "W_gym_r19_f12_1");
        exercises.add(e1);
        Exercise e2 = new Exercise(R.string.Piernas2, R.string.musculo_3, R.drawable.piernasb, "oPhKYfuarsw", R.string.PIE2, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r19_f12_2");
        exercises.add(e2);
        Exercise e3 = new Exercise(R.string.Piernas5, R.string.musculo_4, R.drawable.piernase, "SsAT28d_1zo", R.string.PIE5, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r19_f12_3");
        exercises.add(e3);
        Exercise e4 = new Exercise(R.string.Piernas8, R.string.musculo_4, R.drawable.piernash, "f6pxZdqCQiU", R.string.PIE8, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r19_f12_4");
        exercises.add(e4);
        Exercise e5 = new Exercise(R.string.Piernas9, R.string.musculo_4, R.drawable.piernasi, "nxVWDDPIkXQ", R.string.PIE9, R.string.hint_series, "3", R.string.hint_repeticiones, "15", "W_gym_r19_f12_5");
        exercises.add(e5);
        Exercise e6 = new Exercise(R.string.Hombros4, R.string.musculo_7, R.drawable.hombrosd, "nH9gmSDoRRY", R.string.HOM4, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r19_f12_6");
        exercises.add(e6);
        Exercise e7 = new Exercise(R.string.Hombros5, R.string.musculo_7, R.drawable.hombrose, "kio-Tv0fS14", R.string.HOM5, R.string.hint_series, "3", R.string.hint_repeticiones, "15", "W_gym_r19_f12_7");
        exercises.add(e7);
        Exercise e8 = new Exercise(R.string.Hombros12, R.string.musculo_7, R.drawable.hombrosl, "J-VJrce4YWM", R.string.HOM12, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r19_f12_8");
        exercises.add(e8);
        Exercise e9 = new Exercise(R.string.Hombros6, R.string.musculo_7, R.drawable.hombrosf, "Pgxm5Y2eSxQ", R.string.HOM6, R.string.hint_series, "3", R.string.hint_repeticiones, "15", "W_gym_r19_f12_9");
        exercises.add(e9);
        // The cardio entry uses "1" series and R.string.tiempo with "40 Min" in place of a
        // repetition label and count, so the stored "cantidad_a" value for this entry is a
        // duration text, not a number.
        Exercise e10 = new Exercise(R.string.cardio5, R.string.cardio, R.drawable.cardio5, "vabXxfxl7-k", R.string.cardio5Desc, R.string.hint_series, "1", R.string.tiempo, "40 Min", "W_gym_r19_f12_10");
        exercises.add(e10);

    }

    @Override
    public void onItemClick(View view, int position) {

        // Valid positions are 0 to 9; a position outside the loaded list throws
        // IndexOutOfBoundsException.
        Exercise e = exercises.get(position);

        int ei1 = e.getImage();
        int ei2 = e.getTitle();
        int ei3 = e.getSeriesLabel();
        String ei30 = e.getSeriesCount();
        int ei4 = e.getAmountLabel();
        String ei40 = e.getRepsCount();
        String ei5 = e.getGif();
        int ei6 = e.getText();
        String ei50 = e.getEditTextKey();

        // Every tap overwrites the same nine keys, so earlier selections are not kept.
        editor = prefs.edit();
        editor.putInt("imagen", ei1);
        editor.putInt("titulo", ei2);
        editor.putInt("series", ei3);
        editor.putString("series_a", ei30);
        editor.putInt("cantidad", ei4);
        editor.putString("cantidad_a", ei40);
        editor.putString("gif", ei5);
        editor.putInt("texto", ei6);
        editor.putString("editText", ei50);
        // commit blocks until the write finishes, so the data is stored before the detail activity
        // is started.
        editor.commit();
        startActivity(new Intent(getActivity(), DetailActivityRutina.class));
    }
}
