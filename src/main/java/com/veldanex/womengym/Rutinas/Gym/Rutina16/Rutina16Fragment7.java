/*
 * Shows a routine day that holds a single rest entry, with a bottom banner ad and a "done"
 * checkbox. The checkbox state is kept under its own key in the default shared preferences.
 * Tapping the entry copies its fields into the "spWords" preferences file and then opens
 * DetailActivityRutina.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina16.adapter.Rutina16Adapter7;
import com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the adapter's click interface, so a tap on the single row calls onItemClick with
 * position 0.
 */
@SuppressLint("NewApi")
public class Rutina16Fragment7 extends Fragment implements Rutina16Adapter7.ItemClickListener {

    Rutina16Adapter7 adapter;
    private RecyclerView recyclerView;
    private List<Exercise> exercises;
    /**
     * Assigned from the inflated layout in onCreateView; the lifecycle methods below act on
     * whichever AdView was assigned last.
     */
    private AdView adView;
    // para pasar datos a la activity
    private SharedPreferences prefs;
    /**
     * This field is set per click, while the checkbox listener captures a separate local editor.
     */
    private SharedPreferences.Editor editor;


    //  checkbox
    private CheckBox checkBox;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmento_rutinas_detalle, container, false);


        // When the view is recreated on the same instance, the old banner is destroyed before a
        // new one is looked up.
        if (adView != null) adView.destroy();
        // AD
        adView = view.findViewById(R.id.av_bottom_banner);
        // Depends on adView being set on the previous line.
        loadAd();


        // para pasar datos a la activity
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // recyclerView setup
        exercises = new ArrayList<>();
        recyclerView = view.findViewById(R.id.recicladort);

        adapter = new Rutina16Adapter7(getActivity(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // With one span, the grid behaves like a vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        loadExercises();

        // logica de boton
        checkBox = view.findViewById(R.id.checkBox);
        // The completion flag lives in default preferences under "M_R16Frag7", separate from
        // "spWords".
        final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor editor = pref.edit();


        // With no saved key, or with false saved, the box starts unchecked.
        if (pref.contains("M_R16Frag7")) {
            if (pref.getBoolean("M_R16Frag7", false)) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        } else {
            checkBox.setChecked(false);
        }


        // Registered after restoring, so restoring the saved state does not trigger the toast or a
        // write.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkBox.isChecked()) {


                    // A toast appears only when the box is checked, not when it is cleared.
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    editor.putBoolean("M_R16Frag7", true);
                    editor.apply();

                } else {
                    // Stores false explicitly, so the key exists after any toggle.
                    editor.putBoolean("M_R16Frag7", false);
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
        // adView is set only in onCreateView(...), hence the null check.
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
        // The listener overrides two callbacks with empty bodies.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
            }

        });
    }


    private void loadExercises() {


        // The rest entry passes R.string.espacio and empty strings for the detail fields, and
        // R.drawable.logo as its image.
        Exercise exercise9 = new Exercise(R.string.descanso, R.string.descanso, R.drawable.logo, "", R.string.espacio, R.string.espacio, "", R.string.espacio, "", "W_gym_r16_f7_1");
        exercises.add(exercise9);

    }

    // Interface para el recyclerView
    @Override
    public void onItemClick(View view, int position) {
        // Only position 0 exists here, since the list holds a single entry.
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
        // Writes the same fixed keys as other clicks, replacing whatever was stored before.
        editor.putInt("imagen", imagen);
        editor.putInt("titulo", titulo);
        editor.putInt("series", series);
        editor.putString("series_a", series_a);
        editor.putInt("cantidad", cantidad);
        editor.putString("cantidad_a", cantidad_a);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("editText", editText);
        // A synchronous commit ensures the values, including the empty strings from the rest
        // entry, are stored before the activity launches.
        editor.commit();


        // No extras are attached; the detail screen's data comes only from the preferences written
        // above.
        Intent exercisesIntent = new Intent(getActivity(), DetailActivityRutina.class);
        startActivity(exercisesIntent);


    }

}
