/*
 * Presents eight exercises for one routine day, five shoulder entries, two leg entries and one
 * cardio entry, as a single-column RecyclerView. Tapping an item copies that exercise's fields
 * into the shared preferences file "spWords" and then opens DetailActivityRutina. onCreateView
 * creates the list, wires the adapter with this fragment as its click listener and only then fills
 * the list. onItemClick relies on that same list and on the preferences handle set during view
 * creation.
 */
package com.veldanex.womengym.Rutinas.Gym.Rutina18.detail;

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
import com.veldanex.womengym.Rutinas.Gym.Rutina18.adapter.RoutineAdapterDay4;
import com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class RoutineDay4Fragment extends Fragment implements RoutineAdapterDay4.Day4ItemClickListener {

    private RecyclerView recyclerView;
    RoutineAdapterDay4 adapter;
    /**
     * Index order follows loadExercises: 0 to 4 are the shoulder entries, 5 and 6 the leg entries,
     * and 7 the cardio entry.
     */
    private List<Exercise> exercises;
    private android.content.SharedPreferences.Editor editor;
    /**
     * Only assigned in onCreateView, which therefore has to run before any click is handled.
     */
    private SharedPreferences preferences;

    /**
     * A public empty constructor is what the framework uses to recreate the fragment.
     */
    public RoutineDay4Fragment() {

    }

    /**
     * Adds eight entries to the list made in onCreateView, and a second call would duplicate them.
     * The repetition values are free text: the shoulder entries store "10-10-8-8", the leg entries
     * "20", and the cardio entry pairs tiempo with "30 Min".
     */
    private void loadExercises() {

        //HOMBROS___
        Exercise hombros1rutina18f19 = new Exercise(R.string.Hombros1, R.string.musculo_7, R.drawable.hombrosa,"oBbSiiTj2C0", R.string.HOM1,
                R.string.hint_series,"3", R.string.hint_repeticiones,"10-10-8-8", "W_gym_r18_f19_1");
        exercises.add(hombros1rutina18f19);
        Exercise hombros2rutina18f19 = new Exercise(R.string.Hombros2, R.string.musculo_7, R.drawable.hombrosb,"rIbGCMao5rA", R.string.HOM2,
                R.string.hint_series,"3", R.string.hint_repeticiones,"10-10-8-8", "W_gym_r18_f19_2");
        exercises.add(hombros2rutina18f19);
        Exercise hombros3rutina18f19 = new Exercise(R.string.Hombros3, R.string.musculo_7, R.drawable.hombrosc,"KVnXws62ulU", R.string.HOM3,
                R.string.hint_series,"3", R.string.hint_repeticiones,"10-10-8-8", "W_gym_r18_f19_3");
        exercises.add(hombros3rutina18f19);
        Exercise hombros4rutina18f19 = new Exercise(R.string.Hombros4, R.string.musculo_7, R.drawable.hombrosd,"nH9gmSDoRRY", R.string.HOM4,
                R.string.hint_series,"3", R.string.hint_repeticiones,"10-10-8-8", "W_gym_r18_f19_4");
        exercises.add(hombros4rutina18f19);
        Exercise hombros5rutina18f19 = new Exercise(R.string.Hombros9, R.string.musculo_7, R.drawable.hombrosi,"YhzD3nCquS4", R.string.HOM9,
                R.string.hint_series,"3", R.string.hint_repeticiones,"10-10-8-8", "W_gym_r18_f19_5");
        exercises.add(hombros5rutina18f19);

        //PIERNAS
        Exercise piernas6rutina18f19 = new Exercise(R.string.Piernas15, R.string.musculo_4, R.drawable.piernaso,"DIXxPTI8K7o", R.string.PIE15,
                R.string.hint_series,"3", R.string.hint_repeticiones,"20", "W_gym_r18_f19_6");
        exercises.add(piernas6rutina18f19);
        Exercise piernas7rutina18f19 = new Exercise(R.string.Piernas16, R.string.musculo_4, R.drawable.piernasp,"Yx2lW5spOyo", R.string.PIE16,
                R.string.hint_series,"3", R.string.hint_repeticiones,"20", "W_gym_r18_f19_7");
        exercises.add(piernas7rutina18f19);

        //CARDIO

        Exercise cardio2rutina18f19 = new Exercise(R.string.cardio2, R.string.cardio, R.drawable.cardio2, "nkOGrY5O_vA", R.string.cardio2Desc,
                R.string.hint_series,"1", R.string.tiempo,"30 Min", "W_gym_r18_f19_8");
        exercises.add(cardio2rutina18f19);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        final View rootView = inflater.inflate(R.layout.fragmento_rutinas_detalle_fondo, container, false);

        // Overwrites the host activity's title every time this view is built.
        getActivity().setTitle(R.string.dia4);

        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // Has to exist before the adapter is built and before loadExercises appends to it.
        exercises = new ArrayList<>();
        recyclerView = rootView.findViewById(R.id.recicladort);
        adapter = new RoutineAdapterDay4((getActivity()), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // One span gives a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);
        loadExercises();
        return rootView;
    }

    @Override
    public void onItemClick(View view, int position) {

        // Valid positions are 0 to 7; anything else throws IndexOutOfBoundsException.
        Exercise ejercicio = exercises.get(position);

        int image = ejercicio.getImagen();
        int title = ejercicio.getTitulo();
        int series = ejercicio.getSeries();
        String series_a = ejercicio.getSeriesA();
        int cantidad = ejercicio.getCantidad();
        String cantidad_a = ejercicio.getCantidadA();
        String gif = ejercicio.getGif();
        int texto = ejercicio.getTexto();
        String editText = ejercicio.getEditText();

        // A new editor is taken on each click. Because the keys never change, only the most
        // recently tapped exercise is kept in "spWords".
        editor = preferences.edit();
        editor.putInt("imagen", image);
        editor.putInt("titulo", title);
        editor.putInt("series", series);
        editor.putString("series_a", series_a);
        editor.putInt("cantidad", cantidad);
        editor.putString("cantidad_a", cantidad_a);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("editText", editText);
        // commit is synchronous, so the nine values are saved before the detail activity launches
        // on the next lines.
        editor.commit();

        Intent detail = new Intent(getActivity(), DetailActivityRutina.class);
        // The intent holds no extras, so the chosen exercise reaches the detail screen only
        // through the preferences written above.
        startActivity(detail);
    }
}
