/*
 * Shows the second exercise list for day 5 of routine 20: eight fixed leg and abdominal exercises
 * in a one-column list, with a banner ad. onCreateView inflates the layout, loads the ad, builds
 * the adapter over an empty list and fills it in loadExercises. A tap goes through the adapter to
 * onItemClick, which copies the exercise's fields into the "spWords" preferences and then starts
 * DetailActivityRutina, so the selection travels through preferences rather than the intent. The
 * lifecycle callbacks forward resume, pause and destroy to the banner.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina20.adapters.Rutina20Day5Adapter2;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class Rutina20Day5Fragment2 extends Fragment implements Rutina20Day5Adapter2.OnItemClickListener {

    private RecyclerView recyclerView;

    Rutina20Day5Adapter2 adapter;

    /**
     * The list's index order is the position that onItemClick receives from the adapter.
     */
    private List<Exercise> exercises;

    private AdView adView;

    private SharedPreferences preferences;

    /**
     * Reassigned from preferences.edit() on each click, so it keeps no state between clicks that
     * matters.
     */
    private SharedPreferences.Editor editor;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragmento_rutinas_detalle_fondo, container, false);

        // titulo de la action bar cuando accedes al fragment
        getActivity().setTitle(R.string.dia5);

        // When the view is recreated for the same fragment instance, the old banner is destroyed
        // before the field takes the new one.
        if (adView != null) adView.destroy();
        // PUBLICIDAD - banner - R.id.av_bottom_banner
        adView = (AdView) v.findViewById(R.id.av_bottom_banner);
        loadAd();

        // This is the same file and the same key names as the day 4 fragment, so the most recent
        // tap in either fragment decides what is stored.
        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        exercises = new ArrayList<>();
        recyclerView = (RecyclerView) v.findViewById(R.id.recicladort);

        // The adapter gets the list while it is still empty, and loadExercises adds the items
        // afterwards.
        adapter = new Rutina20Day5Adapter2(getActivity(), exercises);

        // Declares that adapter content changes do not resize the RecyclerView itself.
        recyclerView.setHasFixedSize(true);

        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // A span count of 1 lays the items out as a single column.
        RecyclerView.LayoutManager eLayoutManager = new GridLayoutManager(getContext(), 1);
        recyclerView.setLayoutManager(eLayoutManager);

        recyclerView.setAdapter(adapter);

        // Fills the list the adapter holds, and the row order equals the add order.
        loadExercises();

        return v;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Guards against a missing banner before resuming it.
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
        // Frees the banner when the fragment goes away, just as onCreateView frees a banner it
        // replaces.
        if (adView != null) {
            adView.destroy();
        }
    }
    /**
     * Sends a single request to the banner and then sets a listener whose two callbacks are empty.
     */
    private void loadAd()  {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("906FB8606332A5E071BAD74C4253C7BC")
                .build();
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
     * Adds eight exercises tagged "W_gym_r20_f5_1" to "W_gym_r20_f5_8", in position order. Items
     * 1–4 have 12 repetitions and items 5–8 have 20, all with 3 series.
     */
    private void loadExercises() {
        Exercise exercise1 = new Exercise(R.string.Piernas1, R.string.musculo_3, R.drawable.piernasa, "QfOGNCHPf2Y",
                R.string.PIE1, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r20_f5_1");
        exercises.add(exercise1);
        Exercise exercise2 = new Exercise(R.string.Piernas2, R.string.musculo_3, R.drawable.piernasb, "oPhKYfuarsw",
                R.string.PIE2, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r20_f5_2");
        exercises.add(exercise2);
        Exercise exercise3 = new Exercise(R.string.Piernas18, R.string.musculo_4, R.drawable.piernasr, "Itb3gzXglQI",
                R.string.PIE18, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r20_f5_3");
        exercises.add(exercise3);
        Exercise exercise4 = new Exercise(R.string.Piernas5, R.string.musculo_4, R.drawable.piernase, "SsAT28d_1zo",
                R.string.PIE5, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r20_f5_4");
        exercises.add(exercise4);
        // From this item on, the repetition count changes from "12" to "20".
        Exercise exercise5 = new Exercise(R.string.Piernas19, R.string.musculo_4, R.drawable.piernass, "LO7tA9etujY",
                R.string.PIE19, R.string.hint_series, "3", R.string.hint_repeticiones, "20", "W_gym_r20_f5_5");
        exercises.add(exercise5);
        Exercise exercise6 = new Exercise(R.string.Abdomen14, R.string.musculo_6, R.drawable.abdomenn, "33GNNgV2NX4",
                R.string.ABD14, R.string.hint_series, "3", R.string.hint_repeticiones, "20", "W_gym_r20_f5_6");
        exercises.add(exercise6);
        Exercise exercise7 = new Exercise(R.string.Abdomen15, R.string.musculo_6, R.drawable.abdomeno, "tpsojjG4zpA",
                R.string.ABD15, R.string.hint_series, "3", R.string.hint_repeticiones, "20", "W_gym_r20_f5_7");
        exercises.add(exercise7);
        Exercise exercise8 = new Exercise(R.string.Abdomen19, R.string.musculo_6, R.drawable.abdomens, "btg38sR2Ds0",
                R.string.ABD19, R.string.hint_series, "3", R.string.hint_repeticiones, "20", "W_gym_r20_f5_8");
        exercises.add(exercise8);
    }






    /**
     * For example, tapping the fifth row gives position 4, which returns exercise5 with reps "20"
     * and tag "W_gym_r20_f5_5". Positions outside 0–7 make exercises.get throw.
     */
    @Override
    public void onItemClick(View view, int position) {
        // seg√∫n la posici√≥n seleccionada obtenemos todos los datos para mandarlo a la otra actividad DetailActivityRutina
        Exercise exercise = exercises.get(position);

        // sacamos todos los datos de la clase Exercise (crearemos variables int y string para ir cogiendo y sacandolos)
        int imagen = exercise.getImage();
        int titulo = exercise.getTitle();
        int series = exercise.getSeriesHint();
        String seriesa = exercise.getSeriesCount();
        int cantidad = exercise.getRepsHint();
        String cantidada = exercise.getRepsCount();
        String gif = exercise.getVideoId();
        int texto = exercise.getDescription();
        String edittext = exercise.getTag();

        // intent para iniciar el otro activity
        Intent intent = new Intent(getActivity(), DetailActivityRutina.class);
        // r.drawable - r.string - String (gif) - r. string del texto
        // hint_series, editText variable, hint_repeticiones
        editor = preferences.edit();

        // Ids go in with putInt and the text fields with putString, so a reader must use the
        // matching getter for each key.
        editor.putInt("imagen", imagen);
        editor.putInt("titulo", titulo);
        editor.putInt("series", series);
        editor.putString("series_a", seriesa);
        editor.putInt("cantidad", cantidad);
        editor.putString("cantidad_a", cantidada);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("editText", edittext);

        // commit is synchronous, so the stored values exist before startActivity runs.
        editor.commit();

        // No extras are set on the intent, so the detail activity gets the exercise only from the
        // preferences.
        startActivity(intent);
    }
}
