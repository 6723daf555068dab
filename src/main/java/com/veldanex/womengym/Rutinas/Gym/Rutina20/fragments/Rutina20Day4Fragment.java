/*
 * Shows day 4 of routine 20 as a one-column list of seven fixed exercises, with a banner ad, and
 * opens DetailActivityRutina for the exercise the user taps. onCreateView inflates the layout,
 * starts the ad, builds the adapter over an empty list and then fills that list in
 * populateExercises. When the adapter reports a click, onItemClick reads the exercise at that
 * position and writes its fields into the "spWords" preferences before starting the detail
 * activity. The preferences, not the intent, carry the selection. The lifecycle callbacks pass
 * resume, pause and destroy on to the banner.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina20.adapters.Rutina20Day4Adapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class Rutina20Day4Fragment extends Fragment implements Rutina20Day4Adapter.OnItemClickListener {

    private RecyclerView recyclerView;

    Rutina20Day4Adapter adapter;

    /**
     * Holds the exercises in the order they were added, and that order is the row position that
     * onItemClick uses as the index.
     */
    private List<Exercise> exercises;

    private AdView adView;

    private SharedPreferences preferences;

    /**
     * A new editor is taken from preferences on every click, so this field only holds the editor
     * from the latest click.
     */
    private SharedPreferences.Editor editor;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragmento_rutinas_detalle_fondo, container, false);

        // titulo de la action bar cuando accedes al fragment
        getActivity().setTitle(R.string.dia4);

        // If the view is created again for the same fragment instance, the earlier banner is
        // destroyed before the field points at the new one.
        if (adView != null) adView.destroy();
        // PUBLICIDAD - banner - R.id.av_bottom_banner
        adView = (AdView) v.findViewById(R.id.av_bottom_banner);
        loadAd();

        // Both day fragments shown use this same file and the same key names, so each tap
        // overwrites the previous exercise's values.
        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        exercises = new ArrayList<>();
        recyclerView = (RecyclerView) v.findViewById(R.id.recicladort);

        // The adapter is built while the list is still empty, and populateExercises fills it
        // further down.
        adapter = new Rutina20Day4Adapter(getActivity(), exercises);

        // Tells the RecyclerView that its own size does not change when the adapter's content
        // changes.
        recyclerView.setHasFixedSize(true);

        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // A span count of 1 makes the grid a single-column list.
        RecyclerView.LayoutManager eLayoutManager = new GridLayoutManager(getContext(), 1);
        recyclerView.setLayoutManager(eLayoutManager);

        recyclerView.setAdapter(adapter);

        // Fills the list that the adapter was given, so the rows follow the order of the add
        // calls.
        populateExercises();

        return v;

    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers the case where there is no banner to resume.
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
        // Releases the banner when the fragment is destroyed; onCreateView does the same for a
        // replaced banner.
        if (adView != null) {
            adView.destroy();
        }
    }
    /**
     * Builds one request, loads it into the banner, and then attaches a listener whose callbacks
     * do nothing.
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
     * Adds seven exercises, and each one gets a tag "W_gym_r20_f4_N" in which N is its list
     * position plus 1.
     */
    private void populateExercises() {
        Exercise exercise1 = new Exercise(R.string.Pecho12, R.string.musculo_1, R.drawable.pechol, "65On1gqUdNE",
                R.string.PEC12,  R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r20_f4_1");
        exercises.add(exercise1);
        Exercise exercise2 = new Exercise(R.string.Espalda7, R.string.musculo_2, R.drawable.espaldag, "jwiuCkDIPhw",
                R.string.ESP7, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r20_f4_2");
        exercises.add(exercise2);
        Exercise exercise3 = new Exercise(R.string.Piernas12, R.string.musculo_4, R.drawable.piernasl, "2LBw3GJHDq4",
                R.string.PIE12, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r20_f4_3");
        exercises.add(exercise3);
        Exercise exercise4 = new Exercise(R.string.Abdomen16, R.string.musculo_6, R.drawable.abdomenp, "hMra-IHHEbY",
                R.string.ABD16, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r20_f4_4");
        exercises.add(exercise4);
        Exercise exercise5 = new Exercise(R.string.Biceps6, R.string.musculo_9, R.drawable.bicepsf, "UKSzrSYaeB8",
                R.string.BIC6, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r20_f4_5");
        exercises.add(exercise5);
        Exercise exercise6 = new Exercise(R.string.Triceps8, R.string.musculo_8, R.drawable.tricepsh, "tBLJsw5rcMI",
                R.string.TRI8, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r20_f4_6");
        exercises.add(exercise6);
        // The count fields are text, so the cardio item can use the time hint with "2 Min" where
        // the other items have a repetition count.
        Exercise exercise7 = new Exercise(R.string.cardio3, R.string.cardio, R.drawable.cardio3, "_g05NZ3rro8",
                R.string.cardio3Desc,  R.string.hint_series, "3", R.string.tiempo, "2 Min", "W_gym_r20_f4_7");
        exercises.add(exercise7);
    }





    /**
     * For example, tapping the third row gives position 2, which reads exercise3 tagged
     * "W_gym_r20_f4_3". A position outside 0–6 makes exercises.get throw.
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

        // Resource ids are stored with putInt and the video id, counts and tag with putString, so
        // whatever reads them back has to use the matching getter for each key.
        editor.putInt("imagen", imagen);
        editor.putInt("titulo", titulo);
        editor.putInt("series", series);
        editor.putString("series_a", seriesa);
        editor.putInt("cantidad", cantidad);
        editor.putString("cantidad_a", cantidada);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("editText", edittext);

        // commit writes the values synchronously, so they are in place before the detail activity
        // starts.
        editor.commit();

        // The intent carries no extras; the chosen exercise reaches DetailActivityRutina only
        // through the preferences written above.
        startActivity(intent);
    }
}
