/*
 * Lists nine fixed exercises, each with one series and repetitions between 10 and 20, in a
 * single-column RecyclerView under a banner ad, along with a checkbox that marks the routine done.
 * onCreateView first loads the ad, then builds the adapter around an empty list, fills it with
 * loadRoutines, and finally restores and wires the checkbox. onItemClick copies the tapped
 * exercise's nine fields into the private "spWords" preferences with a synchronous commit and then
 * starts DetailActivityRutina. The done flag is kept in the default preferences under
 * M_R12M1Frag5, and onResume, onPause and onDestroy pass the matching calls to the AdView.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina12.adapter.Rutina12Part5Adapter;
import com.veldanex.womengym.Rutinas.Gym.Rutina12.adapter.Rutina12Part5Adapter.Part5ItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the adapter's item click listener, so taps come back to onItemClick with the row
 * position.
 */
@SuppressLint("NewApi")
public class Rutina12Part5Fragment extends Fragment implements Part5ItemClickListener {

    /**
     * Null until onCreateView finds it in the layout; every later use checks for null first.
     */
    private AdView adView;

    Rutina12Part5Adapter adapter;
    /**
     * Backing list given to the adapter; its nine entries, in insertion order, are what
     * onItemClick indexes.
     */
    private List<Exercise> routines;
    private RecyclerView recyclerView;
    private SharedPreferences.Editor editor;
    private SharedPreferences prefs;

    private CheckBox checkBox;

    /**
     * Kept public and argument-free because the framework re-creates fragments through this
     * constructor.
     */
    public Rutina12Part5Fragment() {

    }

    /**
     * Requires adView to be set beforehand; loadAd on a null field would throw a
     * NullPointerException.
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
     * Adds nine exercises, all with a series value of "1"; the repetition strings run 20, 15, 12,
     * 10, 10, 15, 15, 12, 10 in insertion order. Positions follow that order, so inserting or
     * removing an entry shifts the data behind every later row.
     */
    private void loadRoutines() {

        Exercise ejercicio;

        ejercicio = new Exercise(R.string.Pecho1, R.string.musculo_1, R.drawable.pechoa, "4KB8MyCtOR8", R.string.PEC1, R.string.hint_series, "1", R.string.hint_repeticiones, "20", "W_gym_r12_f5_1");
        routines.add(ejercicio);

        ejercicio = new Exercise(R.string.Pecho2, R.string.musculo_1, R.drawable.pechob, "ILYKvE0HMn8", R.string.PEC2, R.string.hint_series, "1", R.string.hint_repeticiones, "15", "W_gym_r12_f5_2");
        routines.add(ejercicio);

        ejercicio = new Exercise(R.string.Pecho3, R.string.musculo_1, R.drawable.pechoc, "WS0PFiKEQJE", R.string.PEC3, R.string.hint_series, "1", R.string.hint_repeticiones, "12", "W_gym_r12_f5_3");
        routines.add(ejercicio);

        ejercicio = new Exercise(R.string.Pecho4, R.string.musculo_1, R.drawable.pechod, "vpdxVRDcgLE", R.string.PEC4, R.string.hint_series, "1", R.string.hint_repeticiones, "10", "W_gym_r12_f5_4");
        routines.add(ejercicio);

        ejercicio = new Exercise(R.string.Pecho6, R.string.musculo_1, R.drawable.pechof, "0TGP7KUi8XM", R.string.PEC6, R.string.hint_series, "1", R.string.hint_repeticiones, "10", "W_gym_r12_f5_6");
        routines.add(ejercicio);

        ejercicio = new Exercise(R.string.Pecho9, R.string.musculo_1, R.drawable.pechoi, "oRpKs9OlAnc", R.string.PEC9, R.string.hint_series, "1", R.string.hint_repeticiones, "15", "W_gym_r12_f5_8");
        routines.add(ejercicio);

        ejercicio = new Exercise(R.string.Pecho11, R.string.musculo_1, R.drawable.pechok, "VNJ8u4Yh3ME", R.string.PEC11, R.string.hint_series, "1", R.string.hint_repeticiones, "15", "W_gym_r12_f5_10");
        routines.add(ejercicio);

        ejercicio = new Exercise(R.string.Pecho12, R.string.musculo_1, R.drawable.pechol, "65On1gqUdNE", R.string.PEC12, R.string.hint_series, "1", R.string.hint_repeticiones, "12", "W_gym_r12_f5_11");
        routines.add(ejercicio);

        ejercicio = new Exercise(R.string.Pecho13, R.string.musculo_1, R.drawable.pechom, "SfsKymi15Qc", R.string.PEC13, R.string.hint_series, "1", R.string.hint_repeticiones, "10", "W_gym_r12_f5_12");
        routines.add(ejercicio);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragmento_rutinas_detalle, container, false);
        // When the view is rebuilt for a surviving fragment instance, the previous banner is
        // destroyed before the field is replaced.
        if (adView != null) adView.destroy();
        adView = (AdView) v.findViewById(R.id.av_bottom_banner);
        setupAds();

        // Private preference file that receives only the tapped exercise's data.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // Configurar la Lista
        routines = new ArrayList<>();
        recyclerView = (RecyclerView) v.findViewById(R.id.recicladort);
        // The list is created just above so the adapter is built around this same instance;
        // loadRoutines fills it after the RecyclerView is configured.
        adapter = new Rutina12Part5Adapter(getActivity(), routines);

        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 shows the nine rows as one column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Cargar las rutinas
        loadRoutines();

        checkBox = (CheckBox) v.findViewById(R.id.checkBox);
        // The done flag is stored in the default preferences under its own key, so it is not mixed
        // with the per-tap values in "spWords".
        final SharedPreferences sharedRoutine = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor myEditor = sharedRoutine.edit();

        // Populate
        if (sharedRoutine.contains("M_R12M1Frag5") && sharedRoutine.getBoolean("M_R12M1Frag5", false)) {
            // Ticked only when the key exists and is true; otherwise unticked. This is set before
            // the listener is attached, so restoring the state never triggers the toast or a
            // write.
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

        // Save Changes
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Ticking shows the toast and stores true; unticking stores false without a
                // message. Both use apply(), which saves asynchronously.
                if (checkBox.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    myEditor.putBoolean("M_R12M1Frag5", true);
                    myEditor.apply();
                } else {
                    myEditor.putBoolean("M_R12M1Frag5", false);
                    myEditor.apply();
                }
            }
        });

        return v;
    }

    /**
     * position must be between 0 and 8 for this list. For example, position 4 reads the fifth
     * exercise added, the R.string.Pecho6 entry with repetitions "10".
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

        // Every tap writes the same nine keys, so only the most recent selection is kept; commit()
        // blocks until it is stored, and then the activity starts.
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

        // The Intent has no extras; the selection exists only in "spWords".
        Intent i = new Intent(getActivity(), DetailActivityRutina.class);
        startActivity(i);
    }

    @Override
    public void onResume() {

        super.onResume();
        // Guards against resuming before any view, and therefore any banner, has been created.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {

        super.onPause();
        if (adView != null) {
            // Pauses the banner in step with the fragment; skipped while adView is null.
            adView.pause();
        }
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Destroys the banner when the fragment instance is destroyed, covering the last view
        // created.
        if (adView != null) {
            adView.destroy();
        }
    }

}
