/*
 * Shows a fixed list of ten exercises in a single-column RecyclerView and, when one is tapped,
 * saves that exercise's fields to the "spWords" shared preferences before opening
 * DetailActivityRutina. onCreateView sets the activity title, loads the bottom banner ad, builds
 * the adapter with this fragment as its click listener and then fills the list. onItemClick uses
 * the tapped position as an index back into that same list. The banner follows the fragment's
 * lifecycle: it is resumed, paused and destroyed in the matching callbacks, and a banner left over
 * from an earlier view is destroyed before a new one is taken from the layout.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina20.adapters.Day1Adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
@SuppressLint("NewApi")
public class Day1Fragment extends Fragment implements
        Day1Adapter.ItemClickListener {

    private RecyclerView recyclerView;
    Day1Adapter adapter;
    /**
     * The list given to the adapter, recreated empty on each onCreateView, so tap positions index
     * the items added by loadExercises in that call.
     */
    private List<Exercise> exercises;
    private SharedPreferences preferences;
    /**
     * Replaced by a fresh editor on every save and used only between edit() and commit().
     */
    private SharedPreferences.Editor editor;

    //Admob
    private AdView adView;

    /**
     * The framework needs a public no-argument constructor to re-create the fragment, for example
     * after a configuration change.
     */
    public Day1Fragment() {
        // Constructor vacio requerido
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        /*
        INFLAR EL LAYOUT CON UN RECYCLERVIEW PARA USAR EN ESTA RUTINA
         */
        View rootView = inflater.inflate( R.layout.fragmento_rutinas_detalle_fondo, container, false);
        // The title is set each time the view is built, so coming back to this fragment restores
        // its title.
        getActivity().setTitle(R.string.dia1);
        // Runs when the fragment instance outlives its view and onCreateView is called again; it
        // releases the old banner before the field is overwritten. On first creation adView is
        // still null and this step is skipped.
        if (adView != null) adView.destroy();
        //AdMob//
        adView = (AdView) rootView.findViewById( R.id.av_bottom_banner );
        // loadAd uses adView without a null check, so the layout must contain av_bottom_banner.
        loadAd();
        //FIN//
        this.preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // A span count of 1 makes the grid a single-column list.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(),1);
        // A new empty list on each call keeps a re-created view from showing each item twice.
        exercises = new ArrayList<Exercise>();
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recicladort);
        adapter = new Day1Adapter(getActivity(), exercises);
        recyclerView.setHasFixedSize(true);
        // Registering this fragment is what routes adapter taps to onItemClick.
        adapter.setItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // No notify call follows, so the items must be in the list before the RecyclerView is
        // first laid out, which happens only after onCreateView returns.
        loadExercises();
        return rootView;
    }

    /*
    PASAR DATOS A LA ACTIVIDAD DE DETALLE DEL EJERCIRCIO SELECCIONADO; DESPUES LANZAR LA ACTIVIDAD.
     */
    @Override
    public void onItemClick(View view, int position) {
        // The position from the adapter is used directly as a list index, so the adapter's order
        // must match the list order. A position outside 0..9 throws IndexOutOfBoundsException.
        onGetExercise(exercises.get(position));
        // The intent carries no extras. The selection is already stored, because commit() writes
        // synchronously before startActivity runs.
        Intent intent = new Intent(getActivity(), DetailActivityRutina.class);
        startActivity(intent);
    }


    /**
     * Overwrites the previous selection under the same nine keys. int getters are stored with
     * putInt and String getters with putString, so each key must be read back with the matching
     * type.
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
        // commit() blocks until the write finishes, and its boolean result is ignored. This
        // synchronous write is why onItemClick can start the activity right afterwards.
        editor.commit();
    }

    //ADMOB//
    private void loadAd(){
        // Builds the banner request, registering one device through addTestDevice before build().
        AdRequest request = new AdRequest.Builder().addTestDevice("90F7571BD35A8779DEA586669D495918")
                .build();
        adView.loadAd(request);
        // The listener is attached after loadAd has been called, and both overrides are empty, so
        // load and close events trigger nothing here.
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
        // Items are added in display order. Each passes "3" after R.string.hint_series and "12"
        // after R.string.hint_repeticiones, plus a tag running from W_gym_r20_f11_1 to
        // W_gym_r20_f11_10, which onGetExercise saves under "editText".
        Exercise exercise = new Exercise(R.string.Pecho1, R.string.musculo_1, R.drawable.pechoa, "4KB8MyCtOR8", R.string.PEC1, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r20_f11_1");
        exercises.add(exercise);

        Exercise exercise2 = new Exercise(R.string.Pecho2, R.string.musculo_1, R.drawable.pechob, "ILYKvE0HMn8", R.string.PEC2, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r20_f11_2");
        exercises.add(exercise2);

        Exercise exercise4 = new Exercise(R.string.Pecho4, R.string.musculo_1, R.drawable.pechod, "vpdxVRDcgLE", R.string.PEC4, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r20_f11_3");
        exercises.add(exercise4);

        Exercise exercise6 = new Exercise(R.string.Pecho6, R.string.musculo_1, R.drawable.pechof, "0TGP7KUi8XM", R.string.PEC6, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r20_f11_4");
        exercises.add(exercise6);

        Exercise exercise10 = new Exercise(R.string.Triceps4, R.string.musculo_8, R.drawable.tricepsd, "-_2oMKmlSko", R.string.TRI4, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r20_f11_5");
        exercises.add(exercise10);

        Exercise exercise11 = new Exercise(R.string.Triceps5, R.string.musculo_8, R.drawable.tricepse, "N8bBTv6V4YM", R.string.TRI5, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r20_f11_6");
        exercises.add(exercise11);

        Exercise exercise12 = new Exercise(R.string.Triceps6, R.string.musculo_8, R.drawable.tricepsf, "9I5S_xUb9yM", R.string.TRI6, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r20_f11_7");
        exercises.add(exercise12);

        Exercise exercise15 = new Exercise(R.string.Abdomen13, R.string.musculo_6, R.drawable.abdomenm, "VNgDHQ1j_0c", R.string.ABD13, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r20_f11_8");
        exercises.add(exercise15);

        Exercise exercise17 = new Exercise(R.string.Abdomen14, R.string.musculo_6, R.drawable.abdomenn, "33GNNgV2NX4", R.string.ABD14, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r20_f11_9");
        exercises.add(exercise17);

        Exercise exercise19 = new Exercise(R.string.Abdomen15, R.string.musculo_6, R.drawable.abdomeno, "tpsojjG4zpA", R.string.ABD15, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r20_f11_10");
        exercises.add(exercise19);
    }

    @Override
    public void onResume() {
        // The null check covers the case where onCreateView has not yet assigned the banner.
        super.onResume();

        if (adView != null) {
            adView.resume();
        }

    }

    @Override
    public void onPause() {
        // Pauses the banner while the fragment is out of the foreground, after the superclass has
        // paused.
        super.onPause();

        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the banner when the fragment itself is destroyed. A banner from a replaced view
        // was already released in onCreateView.
        super.onDestroy();

        if (adView != null) {
            adView.destroy();
        }
    }
}
