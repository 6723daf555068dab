/*
 * Shows a single-column list of three back exercises, with a banner ad and a checkbox that marks
 * this routine day as done. onCreateView sets up the ad, fills the list, attaches the adapter with
 * this fragment as click listener, and then restores the checkbox from the default preferences key
 * "M_R8M2Frag5". The key is rewritten on each toggle. A tap stores the chosen exercise in the
 * "spWords" preferences and starts DetailActivityRutina, which receives nothing else, because the
 * intent has no extras.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina8.Musculo2.adapter.Back5RoutineAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class Back5RoutineFragment extends Fragment implements Back5RoutineAdapter.OnItemClickListener{

    /**
     * Backing rows for the adapter; rebuilt in onCreateView, read by position in onItemClick.
     */
    private List<Exercise> exercises;
    com.veldanex.womengym.Rutinas.Gym.Rutina8.Musculo2.adapter.Back5RoutineAdapter adapter;
    private RecyclerView recyclerView;
    private AdView adView;
    /**
     * The "spWords" store used to pass the tapped exercise on.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    private CheckBox routineCheckBox;

    public Back5RoutineFragment() {
    }


    /**
     * Requires adView to be set by onCreateView first; it loads one banner request into it.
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
     * Three entries, numbered 1, 2 and 4 to match their Espalda and ESP resources. Each passes "4"
     * and "12" as its count strings, and each tag ends in that same number.
     */
    private void addExercises() {

        // aqui es donde se muestran los ejercicios
        Exercise exercise1 = new Exercise(R.string.Espalda1, R.string.musculo_2, R.drawable.espaldaa, "RFRy-W6HsbE", R.string.ESP1,  R.string.hint_series, "4", R.string.hint_repeticiones, "12", "W_gym_r8_m2_f5_1");
        exercises.add(exercise1);

        Exercise exercise2 = new Exercise(R.string.Espalda2, R.string.musculo_2, R.drawable.espaldab, "dWl3q4hZ1Jw", R.string.ESP2,  R.string.hint_series, "4", R.string.hint_repeticiones, "12", "W_gym_r8_m2_f5_2");
        exercises.add(exercise2);

        Exercise exercise4 = new Exercise(R.string.Espalda4, R.string.musculo_2, R.drawable.espaldad, "ubEIIP0bVx0", R.string.ESP4,  R.string.hint_series, "4", R.string.hint_repeticiones, "12", "W_gym_r8_m2_f5_4");
        exercises.add(exercise4);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragmento_rutinas_detalle, container, false);

        // Releases a banner left from an earlier view of this same fragment before the field
        // points at the new one.
        if (adView != null) adView.destroy();
        adView = view.findViewById(R.id.av_bottom_banner);
        loadAd();

        prefs = this.getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A fresh list per view avoids duplicate rows when the view is created again.
        exercises = new ArrayList<>();
        recyclerView = (RecyclerView) view.findViewById(R.id.recicladort);
        adapter = new com.veldanex.womengym.Rutinas.Gym.Rutina8.Musculo2.adapter.Back5RoutineAdapter(getActivity(), exercises);

        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // One span, so each exercise takes a full row.
        recyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), 1));
        recyclerView.setAdapter(adapter);

        // SE LLAMA A ESTA FUNCION
        addExercises();

        // CODIGO PARA GUARDAR DEJAR SELECCIONADO EL CHECKBOX
        routineCheckBox = (CheckBox) view.findViewById(R.id.checkBox);

        // The done flag is kept in the default preferences under a key specific to this fragment,
        // separate from the "spWords" data.
        final SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this.getContext());
        final SharedPreferences.Editor editor = sharedPrefs.edit();

        // Only a stored true checks the box; an absent key or a false leaves it unchecked. The
        // listener is attached afterwards, so the restore triggers no toast and no write.
        if (sharedPrefs.contains("M_R8M2Frag5"))
        {
            if (sharedPrefs.getBoolean("M_R8M2Frag5", false)==true){
                routineCheckBox.setChecked(true);
            } else{
                routineCheckBox.setChecked(false);
            }
        }
        else
        {
            routineCheckBox.setChecked(false);
        }

        // Saves every toggle right away; only checking shows the rutinarealizada toast.
        routineCheckBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(routineCheckBox.isChecked()){
                    Toast.makeText(getContext(),R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    editor.putBoolean("M_R8M2Frag5", true);
                    editor.apply();
                }else{
                    editor.putBoolean("M_R8M2Frag5", false);
                    editor.apply();
                }
            }

        });

        return view;
    }


    /**
     * position must be a valid index into exercises.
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
        // The same nine keys serve every row and are overwritten on each tap, so only the latest
        // choice is kept.
        editor.putInt("imagen", imagen);
        editor.putInt("titulo", titulo);
        editor.putInt("series", series);
        editor.putString("series_a", series_a);
        editor.putInt("cantidad", cantidad);
        editor.putString("cantidad_a", cantidad_a);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("editText", editText);
        // The synchronous commit stores the values before the detail activity is launched.
        editor.commit();

        final Intent intent = new Intent(getActivity(), DetailActivityRutina.class);
        startActivity(intent);
    }

    /**
     * Resume, pause and destroy are passed on to the banner, guarded against it not yet being
     * assigned.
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
