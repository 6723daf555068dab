/*
 * Shows a fixed list of three exercises in a single-column RecyclerView, with a banner ad and a
 * completion checkbox. onCreateView sets things up in this order: it loads the ad, creates the
 * empty list and hands it to the adapter, then fills the list through loadRoutines. Tapping a row
 * makes onItemClick copy that exercise's fields into the private "spWords" preferences and start
 * DetailActivityRutina with a plain Intent. The checkbox state is kept separately, in default
 * shared preferences under M_R12M1Frag3. The lifecycle callbacks forward resume, pause and destroy
 * to the AdView.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina12.adapter.Rutina12Part3Adapter;
import com.veldanex.womengym.Rutinas.Gym.Rutina12.adapter.Rutina12Part3Adapter.Part3ItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the adapter's click listener, so row taps arrive in onItemClick with the
 * tapped row's position.
 */
@SuppressLint("NewApi")
public class Rutina12Part3Fragment extends Fragment implements Part3ItemClickListener {

    /**
     * Banner taken from the inflated layout; it stays null until onCreateView runs, which is why
     * every lifecycle callback checks it first.
     */
    private AdView adView;

    Rutina12Part3Adapter adapter;
    /**
     * Backing list handed to the adapter; the order in which loadRoutines adds items defines the
     * positions onItemClick receives.
     */
    private List<Exercise> routines;
    private RecyclerView recyclerView;
    private SharedPreferences.Editor editor;
    private SharedPreferences prefs;

    private CheckBox checkBox;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them, for
     * example after a configuration change.
     */
    public Rutina12Part3Fragment() {

    }

    /**
     * Must run after adView has been assigned from the layout; with a null field, loadAd would
     * throw a NullPointerException.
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
     * Appends the three exercises in display order. Series and repetition values go in as strings,
     * so a descending scheme like 20-15-10-8 can sit beside plain counts such as 10.
     */
    private void loadRoutines() {

        Exercise ejercicio;

        ejercicio = new Exercise(R.string.Pecho10, R.string.musculo_1, R.drawable.pechoj, "sRgskCgD-io", R.string.PEC10, R.string.hint_series, "4", R.string.hint_repeticiones, "20-15-10-8", "W_gym_r12_f3_1");
        routines.add(ejercicio);

        ejercicio = new Exercise(R.string.Pecho11, R.string.musculo_1, R.drawable.pechok, "VNJ8u4Yh3ME", R.string.PEC11, R.string.hint_series, "4", R.string.hint_repeticiones, "10", "W_gym_r12_f3_2");
        routines.add(ejercicio);

        ejercicio = new Exercise(R.string.Pecho13, R.string.musculo_1, R.drawable.pechom, "SfsKymi15Qc", R.string.PEC13, R.string.hint_series, "4", R.string.hint_repeticiones, "10", "W_gym_r12_f3_4");
        routines.add(ejercicio);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragmento_rutinas_detalle, container, false);
        // If the view is recreated while this fragment instance survives, the banner from the
        // previous view is destroyed before the field moves to the new one.
        if (adView != null) adView.destroy();
        adView = (AdView) v.findViewById(R.id.av_bottom_banner);
        setupAds();

        // Private store used here only to record the tapped exercise before the detail screen
        // opens.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // Configurar la Lista
        routines = new ArrayList<>();
        recyclerView = (RecyclerView) v.findViewById(R.id.recicladort);
        // The list has to exist before the adapter is built, since the adapter receives this
        // instance; it is still empty here and is filled by loadRoutines below.
        adapter = new Rutina12Part3Adapter(getActivity(), routines);

        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Cargar las rutinas
        loadRoutines();

        checkBox = (CheckBox) v.findViewById(R.id.checkBox);
        // The completion flag lives in the default preferences, apart from the "spWords" data
        // written on each tap.
        final SharedPreferences sharedRoutine = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor myEditor = sharedRoutine.edit();

        // Populate
        if (sharedRoutine.contains("M_R12M1Frag3") && sharedRoutine.getBoolean("M_R12M1Frag3", false)) {
            // Checked only when the key exists and holds true; an absent key or a stored false
            // leaves the box unchecked. The state is restored before the listener is attached, so
            // restoring it neither shows the toast nor rewrites the flag.
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

        // Save Changes
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // The toast appears only when the box is ticked. Both branches overwrite the same
                // key, and apply() saves it asynchronously.
                if (checkBox.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    myEditor.putBoolean("M_R12M1Frag3", true);
                    myEditor.apply();
                } else {
                    myEditor.putBoolean("M_R12M1Frag3", false);
                    myEditor.apply();
                }
            }
        });

        return v;
    }

    /**
     * position indexes routines directly, so it must lie between 0 and size minus 1 of this list;
     * for example, tapping position 2 reads the third exercise added.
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

        // All nine values go under fixed keys, so each tap overwrites the previous selection.
        // commit() writes synchronously, so the store is updated before the activity starts.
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

        // The Intent carries no extras; the chosen exercise is recorded only in "spWords".
        Intent i = new Intent(getActivity(), DetailActivityRutina.class);
        startActivity(i);
    }

    @Override
    public void onResume() {

        super.onResume();
        // adView is null if no view has been created yet.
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
        // Releases the banner when the fragment itself is destroyed, not merely its view.
        if (adView != null) {
            adView.destroy();
        }
    }

}
