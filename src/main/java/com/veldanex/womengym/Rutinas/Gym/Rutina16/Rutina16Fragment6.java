/*
 * Shows one day of a workout routine as a one-column list of exercises, with a bottom banner ad
 * and a "done" checkbox. onCreateView sets up the ad, fills the list and restores the checkbox
 * from the default shared preferences. It then saves each later toggle back to that store. Tapping
 * a row copies that exercise's fields into the "spWords" preferences file and then opens
 * DetailActivityRutina, so an exercise's data travels through preferences rather than through
 * Intent extras.
 */
package com.veldanex.womengym.Rutinas.Gym.Rutina16;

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
import com.veldanex.womengym.Rutinas.Gym.Rutina16.adapter.Rutina16Adapter6;
import com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the adapter's click listener, so row taps arrive in onItemClick with the row's position.
 */
@SuppressLint("NewApi")
public class Rutina16Fragment6 extends Fragment implements Rutina16Adapter6.ItemClickListener {

    /**
     * The adapter receives the same exercises list that loadExercises fills.
     */
    Rutina16Adapter6 adapter;
    private RecyclerView recyclerView;
    private List<Exercise> exercises;
    private AdView adView;
    // para pasar datos a la activity
    private SharedPreferences prefs;
    /**
     * Reassigned on every row click; the checkbox uses its own local editor on a different
     * preferences store.
     */
    private SharedPreferences.Editor editor;

    //  checkbox
    private CheckBox checkBox;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain av_bottom_banner, recicladort and checkBox, because each is
        // looked up below without a null check.
        View view = inflater.inflate(R.layout.fragmento_rutinas_detalle, container, false);


        // If the view is rebuilt while this fragment instance survives, the previous AdView is
        // destroyed before the field is replaced.
        if (adView != null) adView.destroy();
        // AD
        adView = view.findViewById(R.id.av_bottom_banner);
        // Must run after adView is assigned, because loadAd dereferences it directly.
        loadAd();


        // para pasar datos a la activity
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // recyclerView setup
        exercises = new ArrayList<>();
        recyclerView = view.findViewById(R.id.recicladort);

        adapter = new Rutina16Adapter6(getActivity(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single column, one exercise per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        loadExercises();

        // logica de boton
        checkBox = view.findViewById(R.id.checkBox);
        // Default preferences hold the per-day completion flags, separately from the "spWords"
        // file used for row clicks.
        final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor editor = pref.edit();


        // A missing key and a stored false both leave the box unchecked, so a first visit shows
        // the day as not done.
        if (pref.contains("M_R16Frag6")) {
            if (pref.getBoolean("M_R16Frag6", false)) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        } else {
            checkBox.setChecked(false);
        }


        // The listener is attached only after the saved state is restored, so the setChecked calls
        // above show no toast and write nothing.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reads the box itself; inside this callback that is the same value as isChecked.
                if (checkBox.isChecked()) {


                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    editor.putBoolean("M_R16Frag6", true);
                    editor.apply();

                } else {
                    // Unchecking stores false rather than removing the key, so contains() stays
                    // true from then on.
                    editor.putBoolean("M_R16Frag6", false);
                    editor.apply();

                }
            }
        });


        // fin logica de boton

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // adView is assigned only in onCreateView(...), so these calls are skipped while it is still null.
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
        if (adView != null) {
            adView.destroy();
        }
    }


    // AD
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();

        adView.loadAd(adRequest);
        // Both callbacks are empty, so load and close events have no visible effect.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
            }

        });
    }


    /**
     * Adds entries in display order; the final string argument differs for every entry, even where
     * the other arguments repeat.
     */
    private void loadExercises() {

        // Entries 1, 3 and 5 are identical apart from that final string, as are entries 2, 4 and
        // 6.
        Exercise exercise1 = new Exercise(R.string.Triceps2, R.string.musculo_8, R.drawable.tricepsb, "CkleiOJvnJ8", R.string.TRI2, R.string.hint_series, "1", R.string.hint_repeticiones, "12", "W_gym_r16_f6_1");
        exercises.add(exercise1);

        Exercise exercise2 = new Exercise(R.string.Biceps1, R.string.musculo_9, R.drawable.bicepsa, "laWlNXBtpkg", R.string.BIC1, R.string.hint_series, "1", R.string.hint_repeticiones, "12", "W_gym_r16_f6_2");
        exercises.add(exercise2);

        Exercise exercise3 = new Exercise(R.string.Triceps2, R.string.musculo_8, R.drawable.tricepsb, "CkleiOJvnJ8", R.string.TRI2, R.string.hint_series, "1", R.string.hint_repeticiones, "12", "W_gym_r16_f6_3");
        exercises.add(exercise3);

        Exercise exercise4 = new Exercise(R.string.Biceps1, R.string.musculo_9, R.drawable.bicepsa, "laWlNXBtpkg", R.string.BIC1, R.string.hint_series, "1", R.string.hint_repeticiones, "12", "W_gym_r16_f6_4");
        exercises.add(exercise4);

        Exercise exercise5 = new Exercise(R.string.Triceps2, R.string.musculo_8, R.drawable.tricepsb, "CkleiOJvnJ8", R.string.TRI2, R.string.hint_series, "1", R.string.hint_repeticiones, "12", "W_gym_r16_f6_5");
        exercises.add(exercise5);

        Exercise exercise6 = new Exercise(R.string.Biceps1, R.string.musculo_9, R.drawable.bicepsa, "laWlNXBtpkg", R.string.BIC1, R.string.hint_series, "1", R.string.hint_repeticiones, "12", "W_gym_r16_f6_6");
        exercises.add(exercise6);

        // These two entries pass "4" for series, where the six before them pass "1".
        Exercise exercise7 = new Exercise(R.string.Triceps4, R.string.musculo_8, R.drawable.tricepsd, "-_2oMKmlSko", R.string.TRI4, R.string.hint_series, "4", R.string.hint_repeticiones, "12", "W_gym_r16_f6_8");
        exercises.add(exercise7);

        Exercise exercise8 = new Exercise(R.string.Triceps5, R.string.musculo_8, R.drawable.tricepse, "N8bBTv6V4YM", R.string.TRI5, R.string.hint_series, "4", R.string.hint_repeticiones, "12", "W_gym_r16_f6_10");
        exercises.add(exercise8);

        // The last entry uses R.string.tiempo with "40 Min" in place of a repetitions hint and
        // count.
        Exercise exercise9 = new Exercise(R.string.cardio5, R.string.cardio, R.drawable.cardio5, "vabXxfxl7-k", R.string.cardio5Desc, R.string.hint_series, "1", R.string.tiempo, "40 Min", "W_gym_r16_f6_11");
        exercises.add(exercise9);

    }

    // Interface para el recyclerView
    @Override
    public void onItemClick(View view, int position) {
        // The position indexes the exercises list, whose order matches the rows the adapter shows.
        Exercise exercise = exercises.get(position);
        int imagen = exercise.getImagen();
        int titulo = exercise.getTitulo();
        int series = exercise.getSeries();
        String series_a = exercise.getSeriesA();
        int cantidad = exercise.getCantidad();
        String cantidad_a = exercise.getCantidadA();
        String gif = exercise.getGif();
        int texto = exercise.getTexto();
        String editText = exercise.getEditText();


        // pasar informacion a la detail activity
        editor = prefs.edit();
        // The keys are fixed, so each click overwrites the values stored by the previous one.
        editor.putInt("imagen", imagen);
        editor.putInt("titulo", titulo);
        editor.putInt("series", series);
        editor.putString("series_a", series_a);
        editor.putInt("cantidad", cantidad);
        editor.putString("cantidad_a", cantidad_a);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("editText", editText);
        // commit() writes synchronously, so the values are stored before the next activity is
        // started.
        editor.commit();


        // The Intent carries no extras; the chosen exercise is available only through the
        // "spWords" preferences.
        Intent exercisesIntent = new Intent(getActivity(), DetailActivityRutina.class);
        startActivity(exercisesIntent);


    }

}
