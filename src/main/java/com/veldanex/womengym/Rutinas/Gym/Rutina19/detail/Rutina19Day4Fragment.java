/*
 * Displays day 4 of routine 19 as one column of seven fixed Exercise entries and launches
 * DetailActivityRutina for the tapped one. onCreateView sets the activity title, creates a fresh
 * list, connects the adapter and layout, and fills the list last. onItemClick pulls nine fields
 * from the entry at the tapped position, saves them under fixed keys in the private "spWords"
 * preferences file with a synchronous commit, then starts the detail activity. Other day fragments
 * of this routine write the same keys, so each tap replaces the previous selection.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina19.adapters.Rutina19Day4Adapter;
import com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class Rutina19Day4Fragment extends Fragment implements Rutina19Day4Adapter.OnItemClickListener{

    /**
     * Created over exercises; row taps are delivered to onItemClick.
     */
    com.veldanex.womengym.Rutinas.Gym.Rutina19.adapters.Rutina19Day4Adapter adapter;
    private RecyclerView recyclerView;
    private List<Exercise> exercises;
    /**
     * The "spWords" file, opened in private mode in onCreateView and shared by key with this
     * routine's other day fragments.
     */
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot false: the fragment manager adds the view to container.
        View v = inflater.inflate(R.layout.fragmento_rutinas_detalle_fondo, container, false);
        getActivity().setTitle(R.string.dia4);
        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // New on every onCreateView, so recreating the view shows seven rows, never duplicates.
        exercises = new ArrayList<>();
        recyclerView = (RecyclerView)v.findViewById(R.id.recicladort);
        adapter = new com.veldanex.womengym.Rutinas.Gym.Rutina19.adapters.Rutina19Day4Adapter(getActivity(),exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // One span, so the grid is a plain vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));
        recyclerView.setAdapter(adapter);
        // Called after the adapter and layout manager are in place.
        loadExercises();
        return v;
    }

    /**
     * Entries are added in display order, so row 0 is Pecho12 and row 6 is cardio3. The first six
     * combine "3" with the series hint and "15" with the repetitions hint; cardio3 combines "3"
     * with the series hint and "2 Min" with the time label. The seven tags are distinct.
     */
    private void loadExercises() {
        Exercise pecho12 = new Exercise(R.string.Pecho12, R.string.musculo_1, R.drawable.pechol,"65On1gqUdNE", R.string.PEC12, R.string.hint_series, "3", R.string.hint_repeticiones, "15","W_gym_r19_f19_1");
        exercises.add(pecho12);

        Exercise espalda7 = new Exercise(R.string.Espalda7, R.string.musculo_2, R.drawable.espaldag,"jwiuCkDIPhw", R.string.ESP7, R.string.hint_series, "3", R.string.hint_repeticiones, "15","W_gym_r19_f19_2");
        exercises.add(espalda7);

        Exercise piernas12 = new Exercise(R.string.Piernas12, R.string.musculo_4, R.drawable.piernasl,"2LBw3GJHDq4", R.string.PIE12, R.string.hint_series, "3", R.string.hint_repeticiones, "15","W_gym_r19_f19_3");
        exercises.add(piernas12);

        Exercise abdomen16 = new Exercise(R.string.Abdomen16, R.string.musculo_6, R.drawable.abdomenp,"hMra-IHHEbY", R.string.ABD16, R.string.hint_series, "3", R.string.hint_repeticiones, "15","W_gym_r19_f19_4");
        exercises.add(abdomen16);

        Exercise biceps6 = new Exercise(R.string.Biceps6, R.string.musculo_9, R.drawable.bicepsf,"UKSzrSYaeB8", R.string.BIC6, R.string.hint_series, "3", R.string.hint_repeticiones, "15","W_gym_r19_f19_5");
        exercises.add(biceps6);

        Exercise triceps8 = new Exercise(R.string.Triceps8, R.string.musculo_8, R.drawable.tricepsh,"tBLJsw5rcMI", R.string.TRI8, R.string.hint_series, "3", R.string.hint_repeticiones, "15","W_gym_r19_f19_7");
        exercises.add(triceps8);

        Exercise cardio3 = new Exercise(R.string.cardio3, R.string.cardio, R.drawable.cardio3,"_g05NZ3rro8", R.string.cardio3Desc, R.string.hint_series, "3", R.string.tiempo, "2 Min","W_gym_r19_f19_6");
        exercises.add(cardio3);
    }

    // Stores the selected exercise for DetailActivityRutina and opens it
    @Override
    public void onItemClick(View view, int position) {
        // position must be 0 to 6; other values throw IndexOutOfBoundsException.
        Exercise exercise = exercises.get(position);
        int image = exercise.getImage();
        int titulo = exercise.getTitle();
        int series = exercise.getSeriesHint();
        String series_a = exercise.getSeriesCount();
        int cantidad = exercise.getRepsHint();
        String cantidad_a = exercise.getRepsCount();
        String gif = exercise.getVideoId();
        int texto = exercise.getDescription();
        String tag = exercise.getTag();
        editor = preferences.edit();
        // Resource ids are stored as ints and counts as strings; row 6 stores "3" under series_a
        // and "2 Min" under cantidad_a.
        editor.putInt("imagen", image);
        editor.putInt("titulo", titulo);
        editor.putInt("series", series);
        editor.putString("series_a", series_a);
        editor.putInt("cantidad", cantidad);
        editor.putString("cantidad_a", cantidad_a);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        // The entry's tag goes under the key "editText".
        editor.putString("editText", tag);
        // commit writes synchronously, so all values are saved before startActivity runs.
        editor.commit();
        startActivity(new Intent(getActivity(), DetailActivityRutina.class));
    }
}
