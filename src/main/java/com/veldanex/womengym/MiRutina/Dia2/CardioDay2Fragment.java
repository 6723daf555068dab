/*
 * Shows a fixed single-column list of thirteen cardio exercises above a banner ad, and works the
 * same way as the back-day screen apart from using a RoutineListAdapter. onCreateView inflates the
 * shared layout, loads the ad, opens the "spWords" preferences and hands an empty list to the
 * adapter, and loadExercises then fills that list. On a tap, onItemClick stores the chosen
 * exercise's fields under fixed preference keys, commits them and starts WordActivity. The banner
 * follows the fragment's resume, pause and destroy callbacks.
 */
package com.veldanex.womengym.MiRutina.Dia2;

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
import com.veldanex.womengym.Ejercicios.Gym.model.Exercise;
import com.veldanex.womengym.Ejercicios.Gym.wordActivity.WordActivity;
import com.veldanex.womengym.MiRutina.Dia2.adapter.RoutineListAdapter;
import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns off lint's newer-API warnings for the whole class.
 */
@SuppressLint("NewApi")
public class CardioDay2Fragment extends Fragment implements RoutineListAdapter.ItemClickListener{

    /**
     * Replaced by a new list in each onCreateView; tap positions index into it.
     */
    private List<Exercise> exercises;
    RoutineListAdapter adapter;
    private RecyclerView recyclerView;

    /**
     * Uses the same file name and keys as BackDay2Fragment, so the last tap on either screen
     * decides what is stored.
     */
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private AdView adView;


    /**
     * adView must already have been looked up, which onCreateView does just before calling this.
     */
    private void loadAd(){

        /*TEST ADVERT*/
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();

        adView.loadAd(adRequest);

        // Neither callback does anything, so ad load and close events have no effect here.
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
     * Adds thirteen entries, and index i uses the resources numbered i + 1; for example index 2
     * gets cardio3, cardio3Desc, drawable cardio3 and the strings "cardio_reps_3" to
     * "cardio_notas_3". These key strings carry no day prefix, unlike the back-day list.
     */
    private void loadExercises(){

        /*carga listado estático ejercicios*/

        Exercise c1 = new Exercise(R.string.cardio1, R.string.cardio, R.drawable.cardio1, "oDdkytliOqE", R.string.cardio1Desc, "cardio_reps_1", "cardio_series_1","cardio_peso_1","cardio_notas_1");
        exercises.add(c1);

        Exercise c2 = new Exercise(R.string.cardio2, R.string.cardio, R.drawable.cardio2, "nkOGrY5O_vA", R.string.cardio2Desc, "cardio_reps_2", "cardio_series_2","cardio_peso_2","cardio_notas_2");
        exercises.add(c2);

        Exercise c3 = new Exercise(R.string.cardio3, R.string.cardio, R.drawable.cardio3, "_g05NZ3rro8", R.string.cardio3Desc, "cardio_reps_3", "cardio_series_3","cardio_peso_3","cardio_notas_3");
        exercises.add(c3);

        Exercise c4 = new Exercise(R.string.cardio4, R.string.cardio, R.drawable.cardio4, "jwc7K2uWU18", R.string.cardio4Desc, "cardio_reps_4", "cardio_series_4","cardio_peso_4","cardio_notas_4");
        exercises.add(c4);

        Exercise c5 = new Exercise(R.string.cardio5, R.string.cardio, R.drawable.cardio5, "vabXxfxl7-k", R.string.cardio5Desc, "cardio_reps_5", "cardio_series_5","cardio_peso_5","cardio_notas_5");
        exercises.add(c5);

        Exercise c6 = new Exercise(R.string.cardio6, R.string.cardio, R.drawable.cardio6, "GrWEZbhpkoA", R.string.cardio6Desc, "cardio_reps_6", "cardio_series_6","cardio_peso_6","cardio_notas_6");
        exercises.add(c6);

        Exercise c7 = new Exercise(R.string.cardio7, R.string.cardio, R.drawable.cardio7, "iPnU7ooBMBw", R.string.cardio7Desc, "cardio_reps_7", "cardio_series_7","cardio_peso_7","cardio_notas_7");
        exercises.add(c7);

        Exercise c8 = new Exercise(R.string.cardio8, R.string.cardio, R.drawable.cardio8, "DJH44Myxnqs", R.string.cardio8Desc, "cardio_reps_8", "cardio_series_8","cardio_peso_8","cardio_notas_8");
        exercises.add(c8);

        Exercise c9 = new Exercise(R.string.cardio9, R.string.cardio, R.drawable.cardio9, "Q3LI4-HevLI", R.string.cardio9Desc, "cardio_reps_9", "cardio_series_9","cardio_peso_9","cardio_notas_9");
        exercises.add(c9);

        Exercise c10 = new Exercise(R.string.cardio10, R.string.cardio, R.drawable.cardio10, "5mxYbg1bfqc", R.string.cardio10Desc, "cardio_reps_10", "cardio_series_10","cardio_peso_10","cardio_notas_10");
        exercises.add(c10);

        Exercise c11 = new Exercise(R.string.cardio11, R.string.cardio, R.drawable.cardio11, "TU8QYVW0gDU", R.string.cardio11Desc, "cardio_reps_11", "cardio_series_11","cardio_peso_11","cardio_notas_11");
        exercises.add(c11);

        Exercise c12 = new Exercise(R.string.cardio12, R.string.cardio, R.drawable.cardio12, "1J4hRICVjRo", R.string.cardio12Desc, "cardio_reps_12", "cardio_series_12","cardio_peso_12","cardio_notas_12");
        exercises.add(c12);

        Exercise c13 = new Exercise(R.string.cardio13, R.string.cardio, R.drawable.cardio13, "iSSAk4XCsRA", R.string.cardio13Desc, "cardio_reps_13", "cardio_series_13","cardio_peso_13","cardio_notas_13");
        exercises.add(c13);

    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup contenedor, Bundle savedInstanceState) {

        // Uses the same layout and view ids as the back-day screen; attachToRoot is false because
        // the fragment manager attaches the view.
        View v = inflater.inflate(R.layout.fragmento_mi_rutina, contenedor, false);

        /*Codigo para inicialización de ad*/
        adView = (AdView)v.findViewById(R.id.av_bottom_banner);
        // Called only after adView has been assigned, which loadAd requires.
        loadAd();

        // Safe to call getActivity() here because the fragment is attached while its view is being
        // created.
        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE); // MODE_PRIVATE

        // A new list on each view creation keeps the thirteen entries from being added twice after
        // a return from the back stack.
        exercises = new ArrayList<>();

        //Instanciará el recyclerview y las cartas creadas en la xml
        recyclerView = (RecyclerView) v.findViewById(R.id.recicladort);

        //Instancia el adaptador
        adapter = new RoutineListAdapter(getContext(),exercises);

        // Item changes do not resize the RecyclerView, so it does not measure itself again when
        // its contents change.
        recyclerView.setHasFixedSize(true);

        //Asignado el listener de click al adaptador
        adapter.setOnItemClickListener(this);

        //Opción o efecto que se quiere tener al abrir el reycler view
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        //Dependiendo de la visualización se escribe el número
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));

        //Final y se asigna al final la información al adaptador
        recyclerView.setAdapter(adapter);

        //Metodo para cargar el listado
        loadExercises();

        // The list given to the adapter is filled only after setAdapter; one grid span makes the
        // list a single column.
        return v;
    }

    @Override
    public void onItemClick(View view, int position) {

        // Valid positions are 0..12; anything else makes get throw IndexOutOfBoundsException.
        Exercise word = exercises.get(position);

        int wordId = word.getWord();
        int pos = word.getPos();
        int image = word.getImage();
        String gif = word.getGif();
        int texto =  word.getTexto();

        // Each tap takes a fresh editor, and the puts stay pending until commit.
        editor = preferences.edit();
        editor.putInt("word",wordId);
        editor.putInt("pos",pos);
        editor.putInt("image",image);
        editor.putString("gif",gif);
        editor.putInt("texto",texto);

        String reps = word.getReps();
        String series = word.getSeries();
        String peso = word.getPeso();
        String notas = word.getNotas();

        editor.putString("reps",reps);
        editor.putString("series",series);
        editor.putString("peso",peso);
        editor.putString("notas",notas);

        // The synchronous commit stores the values before the next activity is launched.
        editor.commit();

        // Starts WordActivity with an Intent that has no extras.
        startActivity(new Intent(getContext(), WordActivity.class));

    }

    /**
     * adView is assigned only in onCreateView and stays null until the view exists. The same guard
     * repeats in the methods below.
     */
    @Override
    public void onResume() {
        super.onResume();
//Return to Fragment
        if(adView != null) {
            adView.resume();
        }

    }

    @Override
    public void onPause() {
        super.onPause();

        if(adView != null) {
            adView.pause();
        }

    }

    @Override
    public void onDestroyView() {
        // The ad view is cleared after destroy, so onDestroy does not destroy it again.
        if(adView != null) {
            adView.destroy();
            adView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Reached with a non-null adView only if onDestroyView did not clear it first.
        if(adView != null) {
            adView.destroy();
        }

    }

}
