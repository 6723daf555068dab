/*
 * Shows one day of a workout routine as a single-column list of nine fixed exercises and opens a
 * shared detail screen when one is tapped. onCreateView inflates the layout, sets the activity
 * title, opens the "spWords" preferences and wires the RecyclerView to an adapter built over an
 * empty list, then loadExercises fills that list. The fragment registers itself as the adapter's
 * click listener, so a tap reaches onItemClick with the row index. onItemClick copies that
 * exercise's fields into the shared preferences and then starts DetailActivityRutina, which gets
 * no intent extras and so depends on that write.
 */
package com.veldanex.womengym.Rutinas.Gym.Rutina18.detail;

import android.annotation.SuppressLint;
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
import com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise;
import com.veldanex.womengym.Rutinas.Gym.Rutina18.adapter.Rutina18Dia3Adapter;

import java.util.ArrayList;
import java.util.List;

import static android.content.Context.MODE_PRIVATE;

@SuppressLint("NewApi")
public class Rutina18Dia3Fragment extends Fragment implements Rutina18Dia3Adapter.OnItemClickListener {

    /**
     * The list view is inflated from the layout, and the adapter is kept package-visible rather
     * than private.
     */
    private RecyclerView recycler;
    Rutina18Dia3Adapter adapter;
    /**
     * Holds the rows in display order; onItemClick indexes it by the tapped position.
     */
    private List<Exercise> exercises;
    private SharedPreferences prefs;
    /**
     * Holds the editor from the most recent tap; a fresh editor is taken on each click.
     */
    private SharedPreferences.Editor editor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmento_rutinas_detalle_fondo, container, false);

        // Changes the host activity's title, not a view inside this fragment.
        getActivity().setTitle(R.string.dia3);

        // The same preferences file and keys are written by the Dia4 fragment, so whichever row
        // was tapped last is what the detail screen sees.
        prefs = getActivity().getSharedPreferences("spWords", MODE_PRIVATE);

        exercises = new ArrayList<>();
        recycler = view.findViewById(R.id.recicladort);
        // The adapter is created before the list holds anything; loadExercises fills it
        // afterwards.
        adapter = new Rutina18Dia3Adapter(getActivity(), exercises);
        recycler.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recycler.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid behave as a one-column vertical list.
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recycler.setAdapter(adapter);

        // Runs on every onCreateView, but the list is rebuilt as a new ArrayList first, so
        // returning to this fragment does not duplicate rows.
        loadExercises();

        return view;
    }

    /**
     * Adds nine entries, each with a distinct tag ending _1 to _9, which sets the valid click
     * positions to 0 through 8.
     */
    private void loadExercises() {

        Exercise Ex = new Exercise(R.string.Espalda1, R.string.musculo_2, R.drawable.espaldaa,
                "RFRy-W6HsbE", R.string.ESP1, R.string.hint_series, "3", R.string.hint_repeticiones, "12",
                "W_gym_r18_f13_1");
        exercises.add(Ex);
        Ex = new Exercise(R.string.Espalda3, R.string.musculo_2, R.drawable.espaldac,
                "9CtlDaL3d08", R.string.ESP3, R.string.hint_series, "3", R.string.hint_repeticiones, "12",
                "W_gym_r18_f13_2");
        exercises.add(Ex);

        Ex = new Exercise(R.string.Espalda4, R.string.musculo_2, R.drawable.espaldad,
                "ubEIIP0bVx0", R.string.ESP4, R.string.hint_series, "3", R.string.hint_repeticiones, "12",
                "W_gym_r18_f13_3");
        exercises.add(Ex);
        Ex = new Exercise(R.string.Espalda6, R.string.musculo_2, R.drawable.espaldaf,
                "zr1Lg9I-UIc", R.string.ESP6, R.string.hint_series, "3", R.string.hint_repeticiones, "12",
                "W_gym_r18_f13_4");
        exercises.add(Ex);
        Ex = new Exercise(R.string.Biceps8, R.string.musculo_9, R.drawable.bicepsh,
                "FDH2ozY1OVg", R.string.BIC8, R.string.hint_series, "3", R.string.hint_repeticiones, "12",
                "W_gym_r18_f13_5");
        exercises.add(Ex);

        Ex = new Exercise(R.string.Biceps9, R.string.musculo_9, R.drawable.bicepsi,
                "EWD1fMsfkwo", R.string.BIC9, R.string.hint_series, "3", R.string.hint_repeticiones, "12",
                "W_gym_r18_f13_6");
        exercises.add(Ex);
        Ex = new Exercise(R.string.Biceps10, R.string.musculo_9, R.drawable.bicepsj,
                "TbZVAoh3cxk", R.string.BIC10, R.string.hint_series, "3", R.string.hint_repeticiones, "12",
                "W_gym_r18_f13_7");
        exercises.add(Ex);

        Ex = new Exercise(R.string.Abdomen19, R.string.musculo_6, R.drawable.abdomens,
                "btg38sR2Ds0", R.string.ABD19, R.string.hint_series, "3", R.string.hint_repeticiones, "12",
                "W_gym_r18_f13_8");
        exercises.add(Ex);
        // The last entry differs from the rest: it uses R.string.tiempo with "2 Min" in the slot
        // where the others pass R.string.hint_repeticiones and "12".
        Ex = new Exercise(R.string.cardio12, R.string.cardio, R.drawable.cardio12,
                "1J4hRICVjRo", R.string.cardio12Desc, R.string.hint_series, "3", R.string.tiempo, "2 Min",
                "W_gym_r18_f13_9");
        exercises.add(Ex);
    }

    /**
     * A position outside 0 to 8 would make exercises.get throw IndexOutOfBoundsException.
     */
    @Override
    public void onItemClick(View v, int position) {
        int imagen = exercises.get(position).getImage();
        int titulo = exercises.get(position).getTitle();
        int serie = exercises.get(position).getSeriesHint();
        String series_a = exercises.get(position).getSeriesCount();
        int cantidad = exercises.get(position).getRepsHint();
        String cantidad_a = exercises.get(position).getRepsCount();
        String gif = exercises.get(position).getVideoId();
        int texto = exercises.get(position).getDescription();
        String editText = exercises.get(position).getTag();
        // The detail screen reads the selected exercise from these preferences
        editor = prefs.edit();
        editor.putInt("imagen", imagen);
        editor.putInt("titulo", titulo);
        editor.putInt("series", serie);
        editor.putString("series_a", series_a);
        editor.putInt("cantidad", cantidad);
        editor.putString("cantidad_a", cantidad_a);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("editText", editText);
        // commit writes synchronously and its boolean result is ignored; the values are stored
        // before the detail activity is started on the next line.
        editor.commit();
        startActivity(new Intent(getActivity(), DetailActivityRutina.class));
    }
}
