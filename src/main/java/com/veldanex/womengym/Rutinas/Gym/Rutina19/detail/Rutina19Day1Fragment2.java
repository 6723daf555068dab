/*
 * Shows day 1 of routine 19 as a single-column list of ten fixed exercises, and hands the tapped
 * exercise to the detail screen. onCreateView wires the RecyclerView to a Rutina19Day1Adapter that
 * holds the fragment's own exercises list, registers this fragment as the adapter's click
 * listener, then fills the list with loadExercises. On a tap, onItemClick copies that exercise's
 * fields into the "spWords" preferences and starts DetailActivityRutina with a plain Intent. The
 * preferences file is the only channel for the data, so each tap overwrites the previous
 * selection.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina19.adapters.Rutina19Day1Adapter;
import com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class Rutina19Day1Fragment2 extends Fragment implements Rutina19Day1Adapter.Rutina19Day1ItemListener {

    /**
     * Rows are built from this list, and the position passed to onItemClick indexes into it, so
     * its order is the on-screen order.
     */
    private List<Exercise> exercises;
    private RecyclerView recyclerView;
    Rutina19Day1Adapter adapter;
    /**
     * Private "spWords" preferences, looked up in onCreateView and used in onItemClick to pass the
     * selected exercise to the next screen.
     */
    private SharedPreferences prefs;
    /**
     * A fresh editor is taken on every click; this field only holds the most recent one.
     */
    private SharedPreferences.Editor editor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragmento_rutinas_detalle_fondo, container, false);
        // Sets the host activity's title to the day-1 string resource each time the view is
        // created.
        getActivity().setTitle(R.string.dia1);
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        //cargar contenido
        exercises = new ArrayList<>();
        recyclerView = (RecyclerView) view.findViewById(R.id.recicladort);
        adapter = new Rutina19Day1Adapter(getActivity(), exercises);
        recyclerView.setHasFixedSize(true);
        // The adapter reports taps back to this fragment's onItemClick, which reads from the same
        // exercises list given to the adapter.
        adapter.setItemListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A grid with a span count of 1 lays the items out as one vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // The list starts empty and is filled only after the adapter has been attached.
        loadExercises();

        return view;

    }

    /**
     * Appends ten exercises in a fixed order: four with musculo_1, three with musculo_8 and three
     * with musculo_6. Every entry uses "3" series, and the repetitions value is "15" or "12". The
     * last argument, "W_gym_r19_f11_1" through "W_gym_r19_f11_10", is distinct for each entry.
     */
    private void loadExercises() {

        Exercise e1 = new Exercise(R.string.Pecho1, R.string.musculo_1, R.drawable.pechoa, "4KB8MyCtOR8", R.string.PEC1, R.string.hint_series, "3", R.string.hint_repeticiones, "15", "W_gym_r19_f11_1");
        exercises.add(e1);
        Exercise e2 = new Exercise(R.string.Pecho2, R.string.musculo_1, R.drawable.pechob, "ILYKvE0HMn8", R.string.PEC2, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r19_f11_2");
        exercises.add(e2);
        Exercise e3 = new Exercise(R.string.Pecho4, R.string.musculo_1, R.drawable.pechod, "vpdxVRDcgLE", R.string.PEC4, R.string.hint_series, "3", R.string.hint_repeticiones, "15", "W_gym_r19_f11_3");
        exercises.add(e3);
        Exercise e4 = new Exercise(R.string.Pecho6, R.string.musculo_1, R.drawable.pechof, "0TGP7KUi8XM", R.string.PEC6, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r19_f11_4");
        exercises.add(e4);
        Exercise e5 = new Exercise(R.string.Triceps4, R.string.musculo_8, R.drawable.tricepsd, "-_2oMKmlSko", R.string.TRI4, R.string.hint_series, "3", R.string.hint_repeticiones, "15", "W_gym_r19_f11_5");
        exercises.add(e5);
        Exercise e6 = new Exercise(R.string.Triceps5, R.string.musculo_8, R.drawable.tricepse, "N8bBTv6V4YM", R.string.TRI5, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r19_f11_6");
        exercises.add(e6);
        Exercise e7 = new Exercise(R.string.Triceps6, R.string.musculo_8, R.drawable.tricepsf, "9I5S_xUb9yM", R.string.TRI6, R.string.hint_series, "3", R.string.hint_repeticiones, "15", "W_gym_r19_f11_7");
        exercises.add(e7);
        Exercise e8 = new Exercise(R.string.Abdomen13, R.string.musculo_6, R.drawable.abdomenm, "VNgDHQ1j_0c", R.string.ABD13, R.string.hint_series, "3", R.string.hint_repeticiones, "15", "W_gym_r19_f11_8");
        exercises.add(e8);
        Exercise e9 = new Exercise(R.string.Abdomen14, R.string.musculo_6, R.drawable.abdomenn, "33GNNgV2NX4", R.string.ABD14, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r19_f11_9");
        exercises.add(e9);
        Exercise e10 = new Exercise(R.string.Abdomen15, R.string.musculo_6, R.drawable.abdomeno, "tpsojjG4zpA", R.string.ABD15, R.string.hint_series, "3", R.string.hint_repeticiones, "15", "W_gym_r19_f11_10");
        exercises.add(e10);

    }

    @Override
    public void onItemClick(View view, int position) {

        // The position must lie within 0 to 9, the ten loaded entries; any other value makes get
        // throw IndexOutOfBoundsException.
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

        // The same nine keys are rewritten on every tap, so the store holds only the last exercise
        // chosen.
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
        // commit writes synchronously, so the values are saved before the next line launches the
        // detail activity.
        editor.commit();
        // The Intent carries no extras; the detail screen gets the selection only through the
        // preferences written above.
        startActivity(new Intent(getActivity(), DetailActivityRutina.class));
    }
}
