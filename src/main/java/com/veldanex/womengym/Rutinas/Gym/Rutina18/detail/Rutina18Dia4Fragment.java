/*
 * Presents another routine day as a one-column list of nine hard-coded exercises and hands a
 * tapped one to a common detail activity. onCreateView sets the title, opens the "spWords"
 * preferences and binds the RecyclerView to an adapter holding a new, empty list, which
 * loadExercises then populates. Tapping a row calls back into onItemClick with its index; that
 * method writes the exercise's image, title, series, reps, video id, description and tag into the
 * preferences under fixed keys, then launches DetailActivityRutina, which takes no intent extras
 * and depends on those stored values.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina18.adapter.Rutina18Dia4Adapter;

import java.util.ArrayList;
import java.util.List;

import static android.content.Context.MODE_PRIVATE;

@SuppressLint("NewApi")
public class Rutina18Dia4Fragment extends Fragment implements Rutina18Dia4Adapter.OnItemClickListener {

    /**
     * Filled in onCreateView from the inflated layout, so it is null before the view exists.
     */
    private RecyclerView recycler;
    Rutina18Dia4Adapter adapter;
    /**
     * Row order here matches the order of the add calls in loadExercises.
     */
    private List<Exercise> exercises;
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmento_rutinas_detalle_fondo, container, false);

        // Sets the host activity's title to the day-4 string each time the view is created.
        getActivity().setTitle(R.string.dia4);

        // Shares the file and keys with the Dia3 fragment; each tap on either screen overwrites
        // the previous selection.
        prefs = getActivity().getSharedPreferences("spWords", MODE_PRIVATE);

        exercises = new ArrayList<>();
        recycler = view.findViewById(R.id.recicladort);
        // Receives the list while it is still empty; the entries are added by loadExercises
        // further down.
        adapter = new Rutina18Dia4Adapter(getActivity(), exercises);
        // Declares that the adapter's contents do not resize the RecyclerView itself.
        recycler.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recycler.setItemAnimator(new DefaultItemAnimator());
        // One span per row gives a plain vertical list.
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recycler.setAdapter(adapter);

        // The list was freshly allocated above, so recreating the view yields nine rows, not
        // eighteen.
        loadExercises();

        return view;
    }

    /**
     * Tags run from W_gym_r18_f14_1 to _9, one per entry, so valid positions are 0 to 8.
     */
    private void loadExercises() {

        Exercise Ex = new Exercise(R.string.Pecho10, R.string.musculo_1, R.drawable.pechoj,
                "sRgskCgD-io", R.string.PEC10, R.string.hint_series, "3", R.string.hint_repeticiones, "12",
                "W_gym_r18_f14_1");
        exercises.add(Ex);
        Ex = new Exercise(R.string.Pecho11, R.string.musculo_1, R.drawable.pechok,
                "VNJ8u4Yh3ME", R.string.PEC11, R.string.hint_series, "3", R.string.hint_repeticiones, "12",
                "W_gym_r18_f14_2");
        exercises.add(Ex);

        Ex = new Exercise(R.string.Pecho12, R.string.musculo_1, R.drawable.pechol,
                "65On1gqUdNE", R.string.PEC12, R.string.hint_series, "3", R.string.hint_repeticiones, "12",
                "W_gym_r18_f14_3");
        exercises.add(Ex);
        Ex = new Exercise(R.string.Triceps8, R.string.musculo_8, R.drawable.tricepsh,
                "tBLJsw5rcMI", R.string.TRI8, R.string.hint_series, "3", R.string.hint_repeticiones, "12",
                "W_gym_r18_f14_4");
        exercises.add(Ex);
        Ex = new Exercise(R.string.Triceps9, R.string.musculo_8, R.drawable.tricepsi,
                "rGaDRXCsyT4", R.string.TRI9, R.string.hint_series, "3", R.string.hint_repeticiones, "12",
                "W_gym_r18_f14_5");
        exercises.add(Ex);

        Ex = new Exercise(R.string.Hombros4, R.string.musculo_7, R.drawable.hombrosd,
                "nH9gmSDoRRY", R.string.HOM4, R.string.hint_series, "3", R.string.hint_repeticiones, "12",
                "W_gym_r18_f14_6");
        exercises.add(Ex);
        Ex = new Exercise(R.string.Hombros5, R.string.musculo_7, R.drawable.hombrose,
                "kio-Tv0fS14", R.string.HOM5, R.string.hint_series, "3", R.string.hint_repeticiones, "12",
                "W_gym_r18_f14_7");
        exercises.add(Ex);

        Ex = new Exercise(R.string.Hombros6, R.string.musculo_7, R.drawable.hombrosf,
                "Pgxm5Y2eSxQ", R.string.HOM6, R.string.hint_series, "3", R.string.hint_repeticiones, "12",
                "W_gym_r18_f14_8");
        exercises.add(Ex);
        // This cardio entry passes R.string.tiempo with "2 Min" where the other eight pass
        // R.string.hint_repeticiones with "12".
        Ex = new Exercise(R.string.cardio3, R.string.cardio, R.drawable.cardio3,
                "_g05NZ3rro8", R.string.cardio3Desc, R.string.hint_series, "3", R.string.tiempo, "2 Min",
                "W_gym_r18_f14_9");
        exercises.add(Ex);
    }

    /**
     * Reads all nine fields from the exercise at position; an index outside 0 to 8 throws
     * IndexOutOfBoundsException from get.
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
        // Synchronous commit, with its return value unused, stores the selection before
        // startActivity runs.
        editor.commit();
        startActivity(new Intent(getActivity(), DetailActivityRutina.class));
    }
}
