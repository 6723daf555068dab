/*
 * Shows a fixed list of ten biceps exercises for one routine day in a single-column RecyclerView,
 * with a banner ad below. onCreateView inflates the layout, starts the ad load, opens the private
 * "spWords" preferences, wires the list to a RoutineExerciseAdapterC with this fragment as its
 * click listener, and then fills the list. A row tap copies that exercise's fields into "spWords"
 * and launches WordActivity, so the preferences file is the only data path between the two
 * screens. The lifecycle overrides pass resume, pause and destroy on to the ad view.
 */
package com.veldanex.womengym.MiRutina.Dia4;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.veldanex.womengym.Ejercicios.Gym.model.Exercise;
import com.veldanex.womengym.Ejercicios.Gym.wordActivity.WordActivity;
import com.veldanex.womengym.MiRutina.Dia4.adapter.RoutineExerciseAdapterC;
import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class RoutineFragment extends Fragment implements RoutineExerciseAdapterC.OnItemClickListener {

    /**
     * Assigned in onCreateView and null before then, which is why each lifecycle method checks it.
     */
    private AdView adView ;
    /**
     * Opened in onCreateView, so onItemClick depends on the view having been created first.
     */
    private SharedPreferences preferences;
    /**
     * Taken fresh from preferences.edit() on every row tap; no editor is kept between taps.
     */
    private SharedPreferences.Editor preferencesEditor;
    RoutineExerciseAdapterC adapter;
    /**
     * The same list object is given to the adapter and indexed by onItemClick with the tapped row
     * position, so list order must match row order.
     */
    private List<Exercise> exercises;
    private RecyclerView recyclerView;

    //Cargar Publicidades
    private void loadAd() {

        // Added to the request as a test device so that device receives test ads instead of live
        // ones.
        String deviceId = "909C44E06BAB2C488046C83D2BE2CDF1";

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(deviceId)
                .build();

        adView.loadAd(adRequest);

        // Both callbacks are empty, so loading or closing the ad changes nothing in the fragment.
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
     * Appends ten exercises in order, so position 0 is exercise1 and position 9 is exercise10.
     * Each takes a title, the shared muscle string, an image, a string passed as gif and a text
     * resource, then four strings named D4_M9_<field>_<n> for reps, series, weight and notes.
     * Nothing clears the list first, so calling it twice appends duplicates.
     */
    private void loadExercises() {

        Exercise exercise1 = new Exercise(R.string.Biceps1, R.string.musculo_9,
                R.drawable.bicepsa, "laWlNXBtpkg", R.string.BIC1,"D4_M9_reps_1","D4_M9_series_1","D4_M9_peso_1","D4_M9_notas_1");
        exercises.add(exercise1);

        Exercise exercise2 = new Exercise(R.string.Biceps2, R.string.musculo_9,
                R.drawable.bicepsb, "CMu5sKJQG1Y", R.string.BIC5,"D4_M9_reps_2","D4_M9_series_2","D4_M9_peso_2","D4_M9_notas_2");
        exercises.add(exercise2);

        Exercise exercise3 = new Exercise(R.string.Biceps3, R.string.musculo_9,
                R.drawable.bicepsc, "2i1cO6Ia3Vk", R.string.BIC3,"D4_M9_reps_3","D4_M9_series_3","D4_M9_peso_3","D4_M9_notas_3");
        exercises.add(exercise3);

        Exercise exercise4 = new Exercise(R.string.Biceps4, R.string.musculo_9,
                R.drawable.bicepsd, "yZa7Hu_M76Q", R.string.BIC4,"D4_M9_reps_4","D4_M9_series_4","D4_M9_peso_4","D4_M9_notas_4");
        exercises.add(exercise4);

        Exercise exercise5 = new Exercise(R.string.Biceps5, R.string.musculo_9,
                R.drawable.bicepse, "god9WOPfMz0", R.string.BIC5,"D4_M9_reps_5","D4_M9_series_5","D4_M9_peso_5","D4_M9_notas_5");
        exercises.add(exercise5);

        Exercise exercise6 = new Exercise(R.string.Biceps6, R.string.musculo_9,
                R.drawable.bicepsf, "UKSzrSYaeB8", R.string.BIC6,"D4_M9_reps_6","D4_M9_series_6","D4_M9_peso_6","D4_M9_notas_6");
        exercises.add(exercise6);

        Exercise exercise7 = new Exercise(R.string.Biceps7, R.string.musculo_9,
                R.drawable.bicepsg, "a_WpJ_b4AuE", R.string.BIC7,"D4_M9_reps_7","D4_M9_series_7","D4_M9_peso_7","D4_M9_notas_7");
        exercises.add(exercise7);


        Exercise exercise8 = new Exercise(R.string.Biceps8, R.string.musculo_9,
                R.drawable.bicepsh, "FDH2ozY1OVg", R.string.BIC8,"D4_M9_reps_8","D4_M9_series_8","D4_M9_peso_8","D4_M9_notas_8");
        exercises.add(exercise8);

        Exercise exercise9 = new Exercise(R.string.Biceps9, R.string.musculo_9,
                R.drawable.bicepsi, "EWD1fMsfkwo", R.string.BIC9,"D4_M9_reps_9","D4_M9_series_9","D4_M9_peso_9","D4_M9_notas_9");
        exercises.add(exercise9);

        Exercise exercise10 = new Exercise(R.string.Biceps10, R.string.musculo_9,
                R.drawable.bicepsj, "TbZVAoh3cxk", R.string.BIC10,"D4_M9_reps_10","D4_M9_series_10","D4_M9_peso_10","D4_M9_notas_10");
        exercises.add(exercise10);



    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragmento_mi_rutina, container, false);

        //Publicidades
        adView = (AdView) view.findViewById(R.id.av_bottom_banner);
        // Must follow the findViewById above, since loadAd calls methods on adView.
        loadAd();

        //Guardar ItemCLick
        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // A new list on each view creation, so recreating the view does not double the rows.
        exercises = new ArrayList<>();
        recyclerView = (RecyclerView) view.findViewById(R.id.recicladort);
        adapter = new RoutineExerciseAdapterC(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid lay out as a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);
        // Runs after setAdapter and fills the list passed to the adapter before the view is
        // returned and first laid out.
        loadExercises();


        return view;
    }


    @Override
    public void onItemClick(View view, final int position) {

        // position comes from the adapter; with the order from loadExercises, position 2 gives
        // exercise3.
        Exercise exercise = exercises.get(position);

        final int exerciseId = exercise.getWord();
        final int pos = exercise.getPartOfSpeech();
        final int image = exercise.getImage();
        String gif = exercise.getGif();
        int texto = exercise.getTexto();

        //Guardar ItemCLick
        preferencesEditor = preferences.edit();
        preferencesEditor.putInt("word", exerciseId);
        preferencesEditor.putInt("pos", pos);
        preferencesEditor.putInt("image", image);
        preferencesEditor.putString("gif", gif);
        preferencesEditor.putInt("texto", texto);


        String reps = exercise.getReps();
        String series = exercise.getSeries();
        String peso = exercise.getPeso();
        String notas = exercise.getNotas();

        preferencesEditor.putString("reps", reps);
        preferencesEditor.putString("series", series);
        preferencesEditor.putString("peso", peso);
        preferencesEditor.putString("notas", notas);


        // commit writes synchronously, so the values are stored before the activity starts below;
        // apply would finish in the background.
        preferencesEditor.commit();



        // No extras are attached; the exercise reaches WordActivity only through the "spWords"
        // preferences.
        Intent abrir = new Intent(getContext(), WordActivity.class);
        startActivity(abrir);

    }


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
