/*
 * Lists day 5's eleven exercises in one column, and a tap saves the chosen exercise into the
 * "spWords" preferences before starting DetailActivityRutina. onCreateView sets the title, opens
 * the preferences, creates an empty list and binds it to the adapter and RecyclerView, then fills
 * the list. onItemClick turns the adapter position into a list index and copies that exercise's
 * fields. Each click overwrites the same preference keys that the other day fragments write.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina18.adapter.RoutineDay5Adapter;
import com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class RoutineDay5Fragment extends Fragment implements RoutineDay5Adapter.OnItemClickListener {

    private RecyclerView recyclerView;
    RoutineDay5Adapter adapter;
    /**
     * A fresh list is created for every view, so going back to this fragment does not double the
     * rows. Adapter positions index directly into it.
     */
    private List<Exercise> exercises;
    private SharedPreferences preferences;
    /**
     * This is reassigned on each click and is not read anywhere else.
     */
    private SharedPreferences.Editor editor;


    /**
     * Adds the rows in display order, so list index and adapter position match. The first six rows
     * alternate between two exercises, each with series "1". Identical rows differ only in their
     * key, from _1 to _6, so each keeps its own entry under its own key. The last five rows use
     * series "3", except the cardio row, which uses "1".
     */
    private void populateExercises() {

        // This row and rows 3 and 5 share every resource and the text id, but not the key, so each
        // of the three rows is stored separately.
        Exercise exercise1 = new Exercise(R.string.Triceps2, R.string.musculo_8, R.drawable.tricepsb,
                "CkleiOJvnJ8", R.string.TRI2, R.string.hint_series, String.valueOf(1), R.string.hint_repeticiones, String.valueOf(12),"W_gym_r18_f20_1");
        exercises.add(exercise1);

        Exercise exercise2 = new Exercise(R.string.Biceps1, R.string.musculo_9, R.drawable.bicepsa,
                "laWlNXBtpkg", R.string.BIC1, R.string.hint_series, String.valueOf(1), R.string.hint_repeticiones, String.valueOf(12),"W_gym_r18_f20_2");
        exercises.add(exercise2);

        Exercise exercise3 = new Exercise(R.string.Triceps2, R.string.musculo_8, R.drawable.tricepsb,
                "CkleiOJvnJ8", R.string.TRI2, R.string.hint_series, String.valueOf(1), R.string.hint_repeticiones, String.valueOf(12),"W_gym_r18_f20_3");
        exercises.add(exercise3);

        Exercise exercise4 = new Exercise(R.string.Biceps1, R.string.musculo_9, R.drawable.bicepsa,
                "laWlNXBtpkg", R.string.BIC1, R.string.hint_series, String.valueOf(1), R.string.hint_repeticiones, String.valueOf(12),"W_gym_r18_f20_4");
        exercises.add(exercise4);

        Exercise exercise5 = new Exercise(R.string.Triceps2, R.string.musculo_8, R.drawable.tricepsb,
                "CkleiOJvnJ8", R.string.TRI2, R.string.hint_series, String.valueOf(1), R.string.hint_repeticiones, String.valueOf(12),"W_gym_r18_f20_5");
        exercises.add(exercise5);

        Exercise exercise6 = new Exercise(R.string.Biceps1, R.string.musculo_9, R.drawable.bicepsa,
                "laWlNXBtpkg", R.string.BIC1, R.string.hint_series, String.valueOf(1), R.string.hint_repeticiones, String.valueOf(12),"W_gym_r18_f20_6");
        exercises.add(exercise6);

        Exercise exercise7 = new Exercise(R.string.Biceps3, R.string.musculo_9, R.drawable.bicepsc,
                "2i1cO6Ia3Vk", R.string.BIC3, R.string.hint_series, String.valueOf(3), R.string.hint_repeticiones, String.valueOf(12),"W_gym_r18_f20_7");
        exercises.add(exercise7);

        // From row 7 onward each row has a different exercise with three series of 12 reps.
        Exercise exercise8 = new Exercise(R.string.Triceps4, R.string.musculo_8, R.drawable.tricepsd,
                "-_2oMKmlSko", R.string.TRI4, R.string.hint_series, String.valueOf(3), R.string.hint_repeticiones, String.valueOf(12),"W_gym_r18_f20_8");
        exercises.add(exercise8);

        Exercise exercise9 = new Exercise(R.string.Biceps4, R.string.musculo_9, R.drawable.bicepsd,
                "yZa7Hu_M76Q", R.string.BIC4, R.string.hint_series, String.valueOf(3), R.string.hint_repeticiones, String.valueOf(12),"W_gym_r18_f20_9");
        exercises.add(exercise9);

        Exercise exercise10 = new Exercise(R.string.Triceps5, R.string.musculo_8, R.drawable.tricepse,
                "N8bBTv6V4YM", R.string.TRI5, R.string.hint_series, String.valueOf(3), R.string.hint_repeticiones, String.valueOf(12),"W_gym_r18_f20_10");
        exercises.add(exercise10);


        // The cardio row is a single series and pairs R.string.tiempo with the text "30 Min", so
        // the amount here is a duration and not a number.
        Exercise exercise11 = new Exercise(R.string.cardio5, R.string.cardio, R.drawable.cardio5,
                "vabXxfxl7-k", R.string.cardio5Desc, R.string.hint_series, String.valueOf(1), R.string.tiempo, "30 Min","W_gym_r18_f20_11");
        exercises.add(exercise11);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        View view = inflater.inflate(R.layout.fragmento_rutinas_detalle_fondo, container, false);

        getActivity().setTitle(R.string.dia5);

        // The file name is the same as in the other day fragments, so a tap here replaces their
        // stored selection.
        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        exercises = new ArrayList<>();
        recyclerView = (RecyclerView) view.findViewById(R.id.recicladort);
        adapter = new RoutineDay5Adapter(getActivity(), exercises);
        // This tells the RecyclerView that changes to its contents do not change its own size.
        recyclerView.setHasFixedSize(true);

        adapter.setOnItemClickListener(this);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes a plain vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);
        // The eleven rows are added after the adapter is set and no notify call follows. They show
        // up only because the adapter holds this same list and the first layout pass runs after
        // onCreateView returns.
        populateExercises();

        return view;
    }

    @Override
    public void onItemClick(View view, int position) {

        // If the adapter and this list ever differ in size, get throws IndexOutOfBoundsException.
        Exercise workout = exercises.get(position);
        // All nine values are read before any write, and each becomes one preference key below.
        int imagen = workout.getImageId();
        int tituloId = workout.getTitleId();
        int series = workout.getSeriesLabelId();
        String seriesA = workout.getSeriesCount();
        int cantidad = workout.getAmountLabelId();
        String cantidadA = workout.getRepsCount();
        String gif = workout.getGif();
        int texto = workout.getTextId();
        String editText = workout.getEditTextKey();

        // The detail screen reads the selected exercise back from these preferences
        editor = preferences.edit();
        // The int keys hold resource ids and the string keys hold text, so a reader must use the
        // matching getter type.
        editor.putInt("imagen", imagen);
        editor.putInt("titulo", tituloId);
        editor.putInt("series", series);
        editor.putString("series_a", seriesA);
        editor.putInt("cantidad", cantidad);
        editor.putString("cantidad_a", cantidadA);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("editText", editText);
        // commit writes synchronously, so the values are stored before the detail screen starts
        // and reads them.
        editor.commit();
        // The Intent has no extras; everything the detail screen needs was written to the
        // preferences above.
        startActivity(new Intent(getActivity(), DetailActivityRutina.class));

    }
}
