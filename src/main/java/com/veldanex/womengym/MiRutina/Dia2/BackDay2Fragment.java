/*
 * Shows a fixed single-column list of fourteen back exercises, each tagged with the same muscle
 * string resource, above a banner ad. onCreateView inflates the layout, starts the ad load, opens
 * the "spWords" preferences, and hands a new empty list to a RoutineItemAdapter that loadExercises
 * then fills. A tap on a row copies that exercise's fields into the preferences under fixed keys,
 * commits them, and then starts WordActivity with an Intent that carries no extras. The ad view is
 * resumed, paused and destroyed along with the fragment's lifecycle callbacks.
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
import com.veldanex.womengym.MiRutina.Dia2.adapter.RoutineItemAdapter;
import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Suppresses lint's warnings about calls above the minimum API level, for every member of the
 * class.
 */
@SuppressLint("NewApi")
public class BackDay2Fragment extends Fragment implements RoutineItemAdapter.ItemClickListener  {

    /**
     * Created again in each onCreateView, so row positions reported to onItemClick index this
     * list.
     */
    private List<Exercise> exercises;
    RoutineItemAdapter adapter;
    private RecyclerView recyclerView;

    /**
     * Opened on the same "spWords" file and written with the same keys as CardioDay2Fragment, so a
     * tap in either fragment overwrites the values the other stored last.
     */
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private AdView adView;


    /**
     * Needs adView to be non-null, so it can only run after onCreateView has looked up the banner
     * view.
     */
    private void loadAd(){

        /*TEST ADVERT*/
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();

        adView.loadAd(adRequest);

        // Both callbacks are empty, so nothing in this class reacts when the ad loads or is
        // closed.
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
     * Appends fourteen entries in a fixed order, and index i gets the resources numbered i + 1;
     * for example index 0 gets Espalda1, ESP1 and the strings "D2_M2_Reps_1" through
     * "D2_M2_Notas_1". Each call appends, so a second call on the same list would list every
     * exercise twice, which onCreateView avoids by making a new list first.
     */
    private void loadExercises(){

        /*carga listado est√°tico ejercicios*/

        Exercise exercise = new Exercise(R.string.Espalda1, R.string.musculo_2, R.drawable.espaldaa, "RFRy-W6HsbE", R.string.ESP1, "D2_M2_Reps_1", "D2_M2_Series_1","D2_M2_Peso_1","D2_M2_Notas_1");
        exercises.add(exercise);

        Exercise exercise1 = new Exercise(R.string.Espalda2, R.string.musculo_2, R.drawable.espaldab, "dWl3q4hZ1Jw", R.string.ESP2, "D2_M2_Reps_2", "D2_M2_Series_2","D2_M2_Peso_2","D2_M2_Notas_2");
        exercises.add(exercise1);

        Exercise exercise2 = new Exercise(R.string.Espalda3, R.string.musculo_2, R.drawable.espaldac, "9CtlDaL3d08", R.string.ESP3, "D2_M2_Reps_3", "D2_M2_Series_3","D2_M2_Peso_3","D2_M2_Notas_3");
        exercises.add(exercise2);

        Exercise exercise3 = new Exercise(R.string.Espalda4, R.string.musculo_2, R.drawable.espaldad, "ubEIIP0bVx0", R.string.ESP4, "D2_M2_Reps_4", "D2_M2_Series_4","D2_M2_Peso_4","D2_M2_Notas_4");
        exercises.add(exercise3);

        Exercise exercise4 = new Exercise(R.string.Espalda5, R.string.musculo_2, R.drawable.espaldae, "hT7SxEgFge4", R.string.ESP5, "D2_M2_Reps_5", "D2_M2_Series_5","D2_M2_Peso_5","D2_M2_Notas_5");
        exercises.add(exercise4);

        Exercise exercise5 = new Exercise(R.string.Espalda6, R.string.musculo_2, R.drawable.espaldaf, "zr1Lg9I-UIc", R.string.ESP6, "D2_M2_Reps_6", "D2_M2_Series_6","D2_M2_Peso_6","D2_M2_Notas_6");
        exercises.add(exercise5);

        Exercise exercise6 = new Exercise(R.string.Espalda7, R.string.musculo_2, R.drawable.espaldag, "jwiuCkDIPhw", R.string.ESP7, "D2_M2_Reps_7", "D2_M2_Series_7","D2_M2_Peso_7","D2_M2_Notas_7");
        exercises.add(exercise6);

        Exercise exercise7 = new Exercise(R.string.Espalda8, R.string.musculo_2, R.drawable.espaldah, "zr1Lg9I-UIc", R.string.ESP8, "D2_M2_Reps_8", "D2_M2_Series_8","D2_M2_Peso_8","D2_M2_Notas_8");
        exercises.add(exercise7);

        Exercise exercise8 = new Exercise(R.string.Espalda9, R.string.musculo_2, R.drawable.espaldai, "2kgPtjDKQKI", R.string.ESP9, "D2_M2_Reps_9", "D2_M2_Series_9","D2_M2_Peso_9","D2_M2_Notas_9");
        exercises.add(exercise8);

        Exercise exercise9 = new Exercise(R.string.Espalda10, R.string.musculo_2, R.drawable.espaldaj, "kn06yGyMuq4", R.string.ESP10, "D2_M2_Reps_10", "D2_M2_Series_10","D2_M2_Peso_10","D2_M2_Notas_10");
        exercises.add(exercise9);

        Exercise exercise10 = new Exercise(R.string.Espalda11, R.string.musculo_2, R.drawable.espaldak, "so3UR9osFnc", R.string.ESP11, "D2_M2_Reps_11", "D2_M2_Series_11","D2_M2_Peso_11","D2_M2_Notas_11");
        exercises.add(exercise10);

        Exercise exercise11 = new Exercise(R.string.Espalda12, R.string.musculo_2, R.drawable.espaldal, "dsc071XORKo", R.string.ESP12, "D2_M2_Reps_12", "D2_M2_Series_12","D2_M2_Peso_12","D2_M2_Notas_12");
        exercises.add(exercise11);

        Exercise exercise12 = new Exercise(R.string.Espalda13, R.string.musculo_2, R.drawable.espaldam, "c6KEZmwxjvM", R.string.ESP13, "D2_M2_Reps_13", "D2_M2_Series_13","D2_M2_Peso_13","D2_M2_Notas_13");
        exercises.add(exercise12);

        Exercise exercise13 = new Exercise(R.string.Espalda14, R.string.musculo_2, R.drawable.espaldan, "AY4YjAHcWrw", R.string.ESP14, "D2_M2_Reps_14", "D2_M2_Series_14","D2_M2_Peso_14","D2_M2_Notas_14");
        exercises.add(exercise13);

    }


    @Override public View onCreateView(LayoutInflater inflater, ViewGroup contenedor, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragmento_mi_rutina, contenedor, false);

        /*Codigo para inicialization de ad*/
        adView = (AdView)v.findViewById(R.id.av_bottom_banner);
        // Runs right after the lookup so that loadAd's adView is already set.
        loadAd();

        // getActivity() is non-null here because onCreateView only runs while the fragment is
        // attached.
        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE); // MODE_PRIVATE

        // Rebuilt on every view creation, so coming back from the back stack does not add a second
        // copy of the exercises.
        exercises = new ArrayList<>();

        //Instanciarm el recyclerview y las cartas creadas en la xml
        recyclerView = (RecyclerView) v.findViewById(R.id.recicladort);

        //Instancia el adaptador
        adapter = new RoutineItemAdapter(getContext(),exercises);

        // Tells the RecyclerView that changes to its items do not change its own size, so it can
        // skip measuring itself again.
        recyclerView.setHasFixedSize(true);

        //Asignado el listener de click al adaptador
        adapter.setOnItemClickListener(this);

        //OPCION o efecto que se quiere tener al abrir el reycler view
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        //Dependiendo de la visualizaci√≥n se escribe el numero
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));

        //Final y se asigna al final la informacion al adaptador
        recyclerView.setAdapter(adapter);

        //Metodo para cargar el listado
        loadExercises();

        // loadExercises filled the list object passed to the adapter constructor only after
        // setAdapter had run; the layout manager set above uses one span, giving a single column.
        return v;

    }

    @Override
    public void onItemClick(View view, int position) {

        // position indexes the list directly, so a value outside 0..13 makes get throw
        // IndexOutOfBoundsException.
        Exercise word = exercises.get(position);

        int wordId = word.getWord();
        int pos = word.getPos();
        int image = word.getImage();
        String gif = word.getGif();
        int texto =  word.getTexto();

        // A new editor is taken for each tap; nothing reaches the file until commit.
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

        // commit writes synchronously, so the values are stored before startActivity runs.
        editor.commit();

        // The Intent carries no extras.
        startActivity(new Intent(getContext(), WordActivity.class));

    }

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
        // Setting adView to null after destroying it makes the guard in onDestroy skip a second
        // destroy.
        if(adView != null) {
            adView.destroy();
            adView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Non-null here only when onDestroyView did not already destroy and clear the ad view.
        if(adView != null) {
            adView.destroy();
        }

    }

}
