/*
 * Shows one fixed routine of eight exercises in a single-column RecyclerView, with a banner ad and
 * a done checkbox. onCreateView inflates the layout, starts the ad, creates the list and adapter,
 * fills the list, and then restores the checkbox from the default preferences. Tapping a row
 * copies that exercise's fields into the "spWords" preferences and opens DetailActivityRutina,
 * which reads them back from there. The ad view follows the fragment lifecycle through resume,
 * pause and destroy.
 */
package com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1;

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
import com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.adapter.RutinaDetalleAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi") public class RutinaListFragment extends Fragment implements RutinaDetalleAdapter.ItemClickListener {

    RutinaDetalleAdapter adapter;
    private RecyclerView recyclerView;
    private List<com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise> exercises;
    private AdView adView;
    /**
     * This private "spWords" store is used only to hand the tapped exercise to the detail screen;
     * the done flag is kept in the default preferences instead.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    /**
     * Builds a request that registers one device id through addTestDevice and loads it into the
     * banner; both listener callbacks are empty, so ad events change nothing here.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("906FB8606332A5E071BAD74C4253C7BC").build();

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
     * Appends the exercises in display order, and onItemClick reads them back by the same
     * positions. The local variable names do not follow that order: position 2 is the Triceps7
     * entry built as RutinaDetalle4. Every entry is 4 series of 12, except the last, cardio one.
     */
    private void loadExercises() {
        com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise RutinaDetalle1 = new com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise(R.string.Espalda7,R.string.musculo_2, R.drawable.espaldag,
                "jwiuCkDIPhw", R.string.ESP7, R.string.hint_series, "4", R.string.hint_repeticiones, "12","W_gym_r1_f6_1");
        exercises.add(RutinaDetalle1);

        com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise RutinaDetalle2 = new com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise(R.string.Espalda9,R.string.musculo_2, R.drawable.espaldai,
                "2kgPtjDKQKI", R.string.ESP9, R.string.hint_series, "4", R.string.hint_repeticiones, "12","W_gym_r1_f6_3");
        exercises.add(RutinaDetalle2);

        com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise RutinaDetalle4 = new com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise(R.string.Triceps7, R.string.musculo_8,R.drawable.tricepsg,
                "SL4PWWYrQRw", R.string.TRI7, R.string.hint_series, "4", R.string.hint_repeticiones, "12","W_gym_r1_f6_5");
        exercises.add(RutinaDetalle4);

        com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise RutinaDetalle5 = new com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise(R.string.Triceps8, R.string.musculo_8,R.drawable.tricepsh,
                "tBLJsw5rcMI", R.string.TRI8, R.string.hint_series, "4", R.string.hint_repeticiones, "12","W_gym_r1_f6_6");
        exercises.add(RutinaDetalle5);

        com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise RutinaDetalle3 = new com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise(R.string.Triceps9, R.string.musculo_8,R.drawable.tricepsi,
                "rGaDRXCsyT4", R.string.TRI9, R.string.hint_series, "4", R.string.hint_repeticiones, "12","W_gym_r1_f6_7");
        exercises.add(RutinaDetalle3);

        com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise RutinaDetalle9 = new com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise(R.string.Abdomen9, R.string.musculo_6,R.drawable.abdomeni,
                "Nl-txzo-7WQ", R.string.ABD9, R.string.hint_series, "4", R.string.hint_repeticiones, "12","W_gym_r1_f6_8");
        exercises.add(RutinaDetalle9);

        com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise RutinaDetalle10 = new com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise(R.string.Abdomen10, R.string.musculo_6,R.drawable.abdomenj,
                "DaS-wX_gY4U", R.string.ABD10, R.string.hint_series, "4", R.string.hint_repeticiones, "12","W_gym_r1_f6_9");
        exercises.add(RutinaDetalle10);

        // Position 7, the last entry: series count "1", and the reps count holds the text "30
        // Min".
        com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise RutinaDetalle11 = new com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise(R.string.cardio7, R.string.cardio,R.drawable.cardio7,
                "iPnU7ooBMBw",R.string.cardio7Desc, R.string.hint_series, "1", R.string.tiempo, "30 Min","W_gym_r1_f6_11");
        exercises.add(RutinaDetalle11);
    }

    private CheckBox checkBox;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragmento_rutinas_detalle, container, false);

        adView = (AdView) v.findViewById(R.id.av_bottom_banner);
        // The banner must be looked up before loadAd runs, because loadAd uses the adView field.
        loadAd();

        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // The list starts empty and is handed to the adapter before loadExercises fills it.
        exercises = new ArrayList<>();

        recyclerView = (RecyclerView) v.findViewById(R.id.recicladort);

        adapter = new RutinaDetalleAdapter(getActivity(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A grid with a span count of 1 lays the rows out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        loadExercises();

        // The checkbox remembers whether this routine has been marked as done
        checkBox = (CheckBox) v.findViewById(R.id.checkBox);
        // The done flag lives in the default preferences under "M_R1Frag6", separate from the
        // "spWords" store.
        SharedPreferences Prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor prefsEditor = Prefs.edit();


        // A missing key reads as unchecked. The state is set before the listener is attached, so
        // restoring it neither writes back nor shows the toast.
        if (Prefs.contains("M_R1Frag6") && Prefs.getBoolean("M_R1Frag6", false)) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking shows a toast and stores true; unchecking stores false with no toast.
                // apply writes asynchronously, and the same editor is reused on every change.
                if (checkBox.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    prefsEditor.putBoolean("M_R1Frag6", true);
                    prefsEditor.apply();
                } else {
                    prefsEditor.putBoolean("M_R1Frag6", false);
                    prefsEditor.apply();
                }

            }
        });

        return v;
    }

    /**
     * Looks up the tapped exercise by position, so positions must match the order of the exercises
     * list. For example, position 7 stores title R.string.cardio7, series "1", count "30 Min" and
     * tag "W_gym_r1_f6_11".
     */
    @Override
    public void onItemClick(View view, int position) {
           int imagen;
           int titulo;
           int series;
           String series_R1;
           int cantidad;
           String cantidad_R1;
           String gif;
           int texto;
           String editText;

        com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise exercise = exercises.get(position);
           imagen = exercise.getImage();
           titulo = exercise.getTitle();
           series = exercise.getSeriesHint();
           series_R1 = exercise.getSeriesCount();
           cantidad = exercise.getRepsHint();
           cantidad_R1 = exercise.getRepsCount();
           gif = exercise.getVideoId();
           texto = exercise.getDescription();
           editText = exercise.getTag();

        // The detail screen reads the selected exercise back from these preferences
        editor = prefs.edit();
        editor.putInt("imagen", imagen);
        editor.putInt("titulo", titulo);
        editor.putInt("series", series);
        editor.putString("series_a", series_R1);
        editor.putInt("cantidad", cantidad);
        editor.putString("cantidad_a", cantidad_R1);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("editText", editText);
        editor.commit();

        Intent intent = new Intent(getActivity(), DetailActivityRutina.class);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onDestroyView sets adView to null, so this check skips the ad once the view is gone.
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
    public void onDestroyView() {
        // Destroying and clearing the banner here ties it to the view, which can be destroyed and
        // recreated while the fragment itself lives on.
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This only acts if onDestroyView did not already clear the field.
        if (adView != null) {
            adView.destroy();
        }
    }
}
