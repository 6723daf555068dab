/*
 * Shows a fixed list of ten exercises in a single-column RecyclerView and, when one is tapped,
 * writes its fields to the "spWords" shared preferences before opening DetailActivityRutina.
 * onCreateView sets the title, loads the bottom banner, wires the adapter to this fragment as its
 * click listener and then fills the list. onItemClick maps the tapped position back to that list.
 * The banner is resumed, paused and destroyed with the fragment, and any banner from a previous
 * view is destroyed before the new one is looked up.
 */
package com.veldanex.womengym.Rutinas.Gym.Rutina20.fragments;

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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.veldanex.womengym.R;
import com.veldanex.womengym.Rutinas.DetailActivityRutina;
import com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise;
import com.veldanex.womengym.Rutinas.Gym.Rutina20.adapters.Day2Adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
@SuppressLint("NewApi")
public class Day2Fragment extends Fragment implements
        Day2Adapter.ItemClickListener {

    private RecyclerView recyclerView;
    Day2Adapter adapter;
    /**
     * Recreated empty on every onCreateView and filled by loadExercises, so tap positions always
     * refer to this call's ten items.
     */
    private List<Exercise> exercises;
    private SharedPreferences preferences;
    /**
     * A new editor replaces this on every save and is needed only until commit().
     */
    private SharedPreferences.Editor editor;

    //Admob
    private AdView adView;

    /**
     * The framework needs this public no-argument constructor to re-instantiate the fragment.
     */
    public Day2Fragment() {
        // Constructor vacio requerido
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        /*
        INFLAR EL LAYOUT CON UN RECYCLERVIEW PARA USAR EN ESTA RUTINA
         */
        View rootView = inflater.inflate( R.layout.fragmento_rutinas_detalle_fondo, container, false);
        getActivity().setTitle(R.string.dia2);
        // When the view is rebuilt on the same fragment instance, this frees the previous banner
        // before adView points at the new one. It does nothing on first creation, when adView is
        // null.
        if (adView != null) adView.destroy();
        //AdMob//
        adView = (AdView) rootView.findViewById( R.id.av_bottom_banner );
        // Must follow the findViewById above, because loadAd calls methods on adView directly.
        loadAd();
        //FIN//
        this.preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // With one span, the grid lays items out as a vertical single-column list.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),1);
        // Starting from a new list prevents duplicate entries when the view is re-created.
        exercises = new ArrayList<Exercise>();
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recicladort);
        adapter = new Day2Adapter(getActivity(), exercises);
        recyclerView.setHasFixedSize(true);
        // Without this registration, taps would never reach onItemClick.
        adapter.setItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Items are added after setAdapter with no notify call. This works only because the
        // RecyclerView has not been laid out yet.
        loadExercises();
        return rootView;
    }

    /*
    PASAR DATOS A LA ACTIVIDAD DE DETALLE DEL EJERCIRCIO SELECCIONADO; DESPUES LANZAR LA ACTIVIDAD.
     */
    @Override
    public void onItemClick(View view, int position) {
        // The adapter position indexes exercises directly, so the adapter must keep the list
        // order. An index outside 0..9 throws.
        onGetExercise(exercises.get(position));
        // No extras are attached. The chosen exercise was committed to preferences on the previous
        // line, before this activity starts.
        Intent intent = new Intent(getActivity(), DetailActivityRutina.class);
        startActivity(intent);
    }

    /**
     * Stores all nine fields under fixed keys, replacing whatever the last tap saved. Values from
     * int getters go through putInt and String values through putString.
     */
    private void onGetExercise(Exercise exercise){
        int image = exercise.getImage();
        int title = exercise.getTitle();
        int seriesHint = exercise.getSeriesHint();
        String tituloSeries = exercise.getSeriesCount();
        int repsHint = exercise.getRepsHint();
        String repsCount = exercise.getRepsCount();
        String video = exercise.getVideoId();
        int description = exercise.getDescription();
        String editText = exercise.getTag();
        editor = preferences.edit();
        editor.putInt("imagen", image);
        editor.putInt("titulo", title);
        editor.putInt("series", seriesHint);
        editor.putString("series_a", tituloSeries);
        editor.putInt("cantidad", repsHint);
        editor.putString("cantidad_a", repsCount);
        editor.putString("gif", video);
        editor.putInt("texto", description);
        editor.putString("editText", editText);
        // commit() writes synchronously, so the data is on disk when startActivity is called. Its
        // return value is not checked.
        editor.commit();
    }

    //ADMOB//
    private void loadAd(){
        // Creates the ad request, registering one device id with addTestDevice.
        AdRequest request = new AdRequest.Builder().addTestDevice("90F7571BD35A8779DEA586669D495918")
                .build();
        adView.loadAd(request);
        // Set after loadAd is called. Both callbacks have empty bodies, so ad events cause no
        // action.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }


            @Override
            public void onAdClosed() {
            }
        });
    }
    //FIN//

    /*
    EJERCICIOS (ADD DE ITEMS AL RECYCLERVIEW).
    PD: Contiene varios items y su información respectiva.
     */
    private void loadExercises(){

        // Nine entries pass "3" with R.string.hint_series and "12" with
        // R.string.hint_repeticiones. Tags run from W_gym_r20_f12_1 to W_gym_r20_f12_10 and are
        // saved under "editText" when an item is tapped.
        Exercise exercise3 = new Exercise(R.string.Piernas1, R.string.musculo_3, R.drawable.piernasa, "QfOGNCHPf2Y", R.string.PIE1, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r20_f12_1");
        exercises.add(exercise3);

        Exercise exercise5 = new Exercise(R.string.Piernas2, R.string.musculo_3, R.drawable.piernasb, "oPhKYfuarsw", R.string.PIE2, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r20_f12_2");
        exercises.add(exercise5);

        Exercise exercise9 = new Exercise(R.string.Piernas5, R.string.musculo_4, R.drawable.piernase, "SsAT28d_1zo", R.string.PIE5, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r20_f12_3");
        exercises.add(exercise9);

        Exercise exercise12 = new Exercise(R.string.Piernas8, R.string.musculo_4, R.drawable.piernash, "f6pxZdqCQiU", R.string.PIE8, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r20_f12_4");
        exercises.add(exercise12);

        Exercise exercise13 = new Exercise(R.string.Piernas9, R.string.musculo_4, R.drawable.piernasi, "nxVWDDPIkXQ", R.string.PIE9, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r20_f12_5");
        exercises.add(exercise13);

        Exercise exercise22 = new Exercise(R.string.Hombros4, R.string.musculo_7, R.drawable.hombrosd, "nH9gmSDoRRY", R.string.HOM4, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r20_f12_6");
        exercises.add(exercise22);

        Exercise exercise23 = new Exercise(R.string.Hombros5, R.string.musculo_7, R.drawable.hombrose, "kio-Tv0fS14", R.string.HOM5, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r20_f12_7");
        exercises.add(exercise23);

        Exercise exercise24 = new Exercise(R.string.Hombros12, R.string.musculo_7, R.drawable.hombrosl, "J-VJrce4YWM", R.string.HOM12, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r20_f12_8");
        exercises.add(exercise24);

        Exercise exercise25 = new Exercise(R.string.Hombros6, R.string.musculo_7, R.drawable.hombrosf, "Pgxm5Y2eSxQ", R.string.HOM6, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r20_f12_9");
        exercises.add(exercise25);

        // The last entry differs: it passes "1" after R.string.hint_series, and R.string.tiempo
        // with "30 Min" where the others use R.string.hint_repeticiones and "12".
        Exercise exercise33 = new Exercise(R.string.cardio5, R.string.cardio, R.drawable.cardio5, "vabXxfxl7-k", R.string.cardio5Desc, R.string.hint_series, "1", R.string.tiempo, "30 Min","W_gym_r20_f12_10");
        exercises.add(exercise33);
    }

    @Override
    public void onResume() {
        // Guarded because adView is assigned only in onCreateView.
        super.onResume();

        if (adView != null) {
            adView.resume();
        }

    }

    @Override
    public void onPause() {
        // Pauses the banner once the superclass has paused.
        super.onPause();

        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onDestroy() {
        // Final release of the banner. One belonging to an earlier view was freed in onCreateView
        // instead.
        super.onDestroy();

        if (adView != null) {
            adView.destroy();
        }
    }

}
