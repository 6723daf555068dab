/*
 * Shows a single-column list of nine back exercises, with a banner ad and a checkbox that marks
 * the routine as done. onCreateView inflates the layout, starts the ad, builds the exercise list
 * and wires the adapter to this fragment. It then restores the checkbox from the default
 * SharedPreferences key "M_R8M2Frag4" and writes the flag back whenever the user toggles it.
 * Tapping a row makes onItemClick copy that exercise's fields into the "spWords" preferences and
 * open DetailActivityRutina. That activity gets the data only through those keys, since the intent
 * carries no extras. The lifecycle callbacks forward resume, pause and destroy to the banner.
 */
package com.veldanex.womengym.Rutinas.Gym.Rutina8.Musculo2;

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
import com.veldanex.womengym.Rutinas.Gym.Rutina8.Musculo2.adapter.Back4RoutineAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class Back4RoutineFragment extends Fragment implements Back4RoutineAdapter.OnItemClickListener{

    /**
     * Rows shown by the adapter; a new list is made on every onCreateView, and onItemClick indexes
     * it by the tapped position.
     */
    private List<Exercise> exercises;
    com.veldanex.womengym.Rutinas.Gym.Rutina8.Musculo2.adapter.Back4RoutineAdapter adapter;
    private RecyclerView recyclerView;
    private AdView adView;
    /**
     * The "spWords" store that onItemClick uses to hand the tapped exercise to the detail screen.
     */
    private SharedPreferences prefs;
    /**
     * Editor for prefs, taken afresh on each click.
     */
    private SharedPreferences.Editor editor;
    private CheckBox routineCheckBox;

    public Back4RoutineFragment() {
    }


    /**
     * Builds an ad request and loads it into the banner; adView must already be assigned in
     * onCreateView, or this throws a NullPointerException.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("906FB8606332A5E071BAD74C4253C7BC").build();
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLoaded() {
            }
        });

    }


    /**
     * Appends entries in display order, numbered 1, 2, 3, 5, 6, 7, 9, 10 and 12. Each tag ends in
     * the same number as its Espalda and ESP resources. Every entry passes "1" and "12" as its two
     * count strings, next to hint_series and hint_repeticiones.
     */
    private void addExercises() {

        // aqui es donde se muestran los ejercicios
        Exercise exercise1 = new Exercise(R.string.Espalda1, R.string.musculo_2, R.drawable.espaldaa, "RFRy-W6HsbE", R.string.ESP1,  R.string.hint_series, "1", R.string.hint_repeticiones, "12", "W_gym_r8_m2_f4_1");
        exercises.add(exercise1);

        Exercise exercise2 = new Exercise(R.string.Espalda2, R.string.musculo_2, R.drawable.espaldab, "dWl3q4hZ1Jw", R.string.ESP2,  R.string.hint_series, "1", R.string.hint_repeticiones, "12", "W_gym_r8_m2_f4_2");
        exercises.add(exercise2);

        Exercise exercise3 = new Exercise(R.string.Espalda3, R.string.musculo_2, R.drawable.espaldac, "9CtlDaL3d08", R.string.ESP3,  R.string.hint_series, "1", R.string.hint_repeticiones, "12", "W_gym_r8_m2_f4_3");
        exercises.add(exercise3);

        Exercise exercise5 = new Exercise(R.string.Espalda5, R.string.musculo_2, R.drawable.espaldae, "hT7SxEgFge4", R.string.ESP5,  R.string.hint_series, "1", R.string.hint_repeticiones, "12", "W_gym_r8_m2_f4_5");
        exercises.add(exercise5);

        Exercise exercise6 = new Exercise(R.string.Espalda6, R.string.musculo_2, R.drawable.espaldaf, "zr1Lg9I-UIc", R.string.ESP6,  R.string.hint_series, "1", R.string.hint_repeticiones, "12", "W_gym_r8_m2_f4_6");
        exercises.add(exercise6);

        Exercise exercise7 = new Exercise(R.string.Espalda7, R.string.musculo_2, R.drawable.espaldag, "jwiuCkDIPhw", R.string.ESP7,  R.string.hint_series, "1", R.string.hint_repeticiones, "12", "W_gym_r8_m2_f4_7");
        exercises.add(exercise7);

        Exercise exercise9 = new Exercise(R.string.Espalda9, R.string.musculo_2, R.drawable.espaldai, "2kgPtjDKQKI", R.string.ESP9,  R.string.hint_series, "1", R.string.hint_repeticiones, "12", "W_gym_r8_m2_f4_9");
        exercises.add(exercise9);

        Exercise exercise10 = new Exercise(R.string.Espalda10, R.string.musculo_2, R.drawable.espaldaj, "kn06yGyMuq4", R.string.ESP10,  R.string.hint_series, "1", R.string.hint_repeticiones, "12", "W_gym_r8_m2_f4_10");
        exercises.add(exercise10);

        Exercise exercise12 = new Exercise(R.string.Espalda12, R.string.musculo_2, R.drawable.espaldal, "dsc071XORKo", R.string.ESP12,  R.string.hint_series, "1", R.string.hint_repeticiones, "12", "W_gym_r8_m2_f4_12");
        exercises.add(exercise12);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragmento_rutinas_detalle, container, false);

        // When the view is rebuilt while the fragment instance lives on, the old banner is still
        // held here, so it is destroyed before the new one replaces it.
        if (adView != null) adView.destroy();
        adView = view.findViewById(R.id.av_bottom_banner);
        loadAd();

        prefs = this.getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // Starting from an empty list per view keeps a rebuilt view from listing each exercise
        // twice.
        exercises = new ArrayList<>();
        recyclerView = (RecyclerView) view.findViewById(R.id.recicladort);
        adapter = new com.veldanex.womengym.Rutinas.Gym.Rutina8.Musculo2.adapter.Back4RoutineAdapter(getActivity(), exercises);

        // Tells RecyclerView that its own size does not change with adapter content, so item
        // changes skip a relayout of the list itself.
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives one card per row, like a plain list.
        recyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), 1));
        recyclerView.setAdapter(adapter);

        // SE LLAMA A ESTA FUNCION
        addExercises();

        // CODIGO PARA GUARDAR DEJAR SELECCIONADO EL CHECKBOX
        routineCheckBox = (CheckBox) view.findViewById(R.id.checkBox);

        // The done flag lives in the default preferences, apart from "spWords"; the key is
        // specific to this fragment, so each routine day keeps its own flag.
        final SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this.getContext());
        final SharedPreferences.Editor editor = sharedPrefs.edit();

        // A missing key and a stored false both leave the box unchecked; only a stored true checks
        // it. The state is set before the listener is attached, so restoring it shows no toast and
        // writes nothing.
        if (sharedPrefs.contains("M_R8M2Frag4"))
        {
            if (sharedPrefs.getBoolean("M_R8M2Frag4", false)==true){
                routineCheckBox.setChecked(true);
            } else{
                routineCheckBox.setChecked(false);
            }
        }
        else
        {
            routineCheckBox.setChecked(false);
        }

        // Each toggle saves the new state at once. Checking also shows the rutinarealizada toast,
        // while unchecking stays silent.
        routineCheckBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(routineCheckBox.isChecked()){
                    Toast.makeText(getContext(),R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    editor.putBoolean("M_R8M2Frag4", true);
                    editor.apply();
                }else{
                    editor.putBoolean("M_R8M2Frag4", false);
                    editor.apply();
                }
            }

        });

        return view;
    }


    /**
     * position comes from the adapter and must be a valid index into exercises.
     */
    @Override
    public void onItemClick(View view, int position) {
        Exercise nivel = exercises.get(position);

        int imagen = nivel.getImage();
        int titulo = nivel.getTitle();
        int series = nivel.getSeriesHint();
        String series_a = nivel.getSeriesCount();
        int cantidad = nivel.getRepsHint();
        String cantidad_a = nivel.getRepsCount();
        String gif = nivel.getVideoId();
        int texto = nivel.getDescription();
        String editText = nivel.getTag();

        //Funcion para compartir preferencias
        editor = prefs.edit();
        // These nine keys are shared by every row and overwritten on each tap, so only the last
        // tapped exercise is stored.
        editor.putInt("imagen", imagen);
        editor.putInt("titulo", titulo);
        editor.putInt("series", series);
        editor.putString("series_a", series_a);
        editor.putInt("cantidad", cantidad);
        editor.putString("cantidad_a", cantidad_a);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("editText", editText);
        // commit writes synchronously, so the values are stored before DetailActivityRutina is
        // started.
        editor.commit();

        final Intent intent = new Intent(getActivity(), DetailActivityRutina.class);
        startActivity(intent);
    }

    /**
     * The null check covers a resume before onCreateView has assigned the banner; onPause and
     * onDestroy guard the same way.
     */
    @Override
    public void onResume() {
        super.onResume();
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

}
