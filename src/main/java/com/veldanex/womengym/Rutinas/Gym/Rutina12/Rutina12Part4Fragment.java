/*
 * Presents a fixed list of three exercises, each with four series and repetitions of 15, 12 and 8,
 * inside a one-column RecyclerView with a bottom banner and a completion checkbox. onCreateView
 * loads the ad, gives the adapter an empty list, fills it with loadRoutines and restores the
 * checkbox. A row tap in onItemClick stores that exercise's fields in "spWords" and opens
 * DetailActivityRutina. Ticking the checkbox stores true under M_R12M1Frag4 in the default
 * preferences, and the lifecycle methods keep the AdView in step with the fragment.
 */
package com.veldanex.womengym.Rutinas.Gym.Rutina12;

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
import com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise;
import com.veldanex.womengym.Rutinas.Gym.Rutina12.adapter.Rutina12Part4Adapter;
import com.veldanex.womengym.Rutinas.Gym.Rutina12.adapter.Rutina12Part4Adapter.Part4ItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the adapter's click listener; onItemClick is called with the tapped row's position.
 */
@SuppressLint("NewApi")
public class Rutina12Part4Fragment extends Fragment implements Part4ItemClickListener {

    /**
     * Assigned from the inflated layout in onCreateView; it is null before that, so the lifecycle
     * callbacks guard against it.
     */
    private AdView adView;

    Rutina12Part4Adapter adapter;
    /**
     * Same instance the adapter receives; positions in onItemClick map to the order of the add
     * calls in loadRoutines.
     */
    private List<Exercise> routines;
    private RecyclerView recyclerView;
    private SharedPreferences.Editor editor;
    private SharedPreferences prefs;

    private CheckBox checkBox;

    /**
     * Public no-argument constructor required so the framework can re-instantiate the fragment.
     */
    public Rutina12Part4Fragment() {

    }

    /**
     * Depends on adView already being set; the ad request is sent as soon as this runs.
     */
    private void setupAds() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
        adView.loadAd(adRequest);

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
     * Adds the three exercises in display order; the series and repetition values are strings, "4"
     * for each series count and "15", "12", "8" for the repetitions.
     */
    private void loadRoutines() {

        Exercise ejercicio;

        ejercicio = new Exercise(R.string.Pecho1, R.string.musculo_1, R.drawable.pechoa, "4KB8MyCtOR8", R.string.PEC1, R.string.hint_series, "4", R.string.hint_repeticiones, "15", "W_gym_r12_f4_1");
        routines.add(ejercicio);

        ejercicio = new Exercise(R.string.Pecho6, R.string.musculo_1, R.drawable.pechof, "0TGP7KUi8XM", R.string.PEC6, R.string.hint_series, "4", R.string.hint_repeticiones, "12", "W_gym_r12_f4_2");
        routines.add(ejercicio);

        ejercicio = new Exercise(R.string.Pecho15, R.string.musculo_1, R.drawable.pechoo, "1tkyQhK_lLA", R.string.PEC15, R.string.hint_series, "4", R.string.hint_repeticiones, "8", "W_gym_r12_f4_4");
        routines.add(ejercicio);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragmento_rutinas_detalle, container, false);
        // Destroys a banner left over from a previous view of the same fragment instance before
        // taking the new one.
        if (adView != null) adView.destroy();
        adView = (AdView) v.findViewById(R.id.av_bottom_banner);
        setupAds();

        // Separate private store used only for the tapped exercise's fields.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // Configurar la Lista
        routines = new ArrayList<>();
        recyclerView = (RecyclerView) v.findViewById(R.id.recicladort);
        // The list is created before the adapter so the adapter gets this instance; it is still
        // empty at this point.
        adapter = new Rutina12Part4Adapter(getActivity(), routines);

        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // One span gives a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Cargar las rutinas
        loadRoutines();

        checkBox = (CheckBox) v.findViewById(R.id.checkBox);
        // The completion flag is stored in the default preferences under a key specific to this
        // fragment, so it stays apart from the per-tap data.
        final SharedPreferences sharedRoutine = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor myEditor = sharedRoutine.edit();

        // Populate
        if (sharedRoutine.contains("M_R12M1Frag4") && sharedRoutine.getBoolean("M_R12M1Frag4", false)) {
            // Ticked only for an existing key holding true; a missing key or false gives an
            // unticked box. Because this happens before the listener is set, restoring the state
            // fires no toast and writes nothing.
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

        // Save Changes
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Only ticking shows the toast; either branch stores the current state under the
                // same key with an asynchronous apply().
                if (checkBox.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    myEditor.putBoolean("M_R12M1Frag4", true);
                    myEditor.apply();
                } else {
                    myEditor.putBoolean("M_R12M1Frag4", false);
                    myEditor.apply();
                }
            }
        });

        return v;
    }

    /**
     * Worked example: a tap at position 1 reads the second exercise added, whose repetitions are
     * "12", and stores those values.
     */
    @Override
    public void onItemClick(View view, int position) {

        int imagen = routines.get(position).getImagen();
        int titulo = routines.get(position).getTitulo();
        int series = routines.get(position).getSeries();
        String series_a = routines.get(position).getSeriesA();
        int cantidad = routines.get(position).getCantidad();
        String cantidad_a = routines.get(position).getCantidadA();
        String gif = routines.get(position).getGif();
        int texto = routines.get(position).getTexto();
        String editText = routines.get(position).getEditText();

        // Fixed keys mean each tap replaces the last stored exercise; commit() finishes the write
        // before startActivity runs.
        editor = prefs.edit();
        editor.putInt("imagen", imagen);
        editor.putInt("titulo", titulo);
        editor.putInt("series", series);
        editor.putString("series_a", series_a);
        editor.putInt("cantidad", cantidad);
        editor.putString("cantidad_a", cantidad_a);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("editText", editText);
        editor.commit();

        // No extras are attached, so "spWords" is the only place the selection is recorded.
        Intent i = new Intent(getActivity(), DetailActivityRutina.class);
        startActivity(i);
    }

    @Override
    public void onResume() {

        super.onResume();
        // Skipped if onCreateView never ran and adView is still null.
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
        // Frees the banner when the fragment itself goes away.
        if (adView != null) {
            adView.destroy();
        }
    }

}
