/*
 * Shows a single-column RecyclerView of fourteen fixed Exercise entries with a banner ad. Tapping
 * an entry copies that exercise's fields into the "spWords" shared preferences and opens
 * WordActivity. onCreateView sets things up in a fixed order: the banner, the preferences, an
 * empty list handed to BackAdapter, and only then the list fill. The preferences field set there
 * is what onItemClick later writes to. That write is the only way a tap reaches the next screen,
 * because the intent carries no extras. The lifecycle callbacks forward pause, resume and destroy
 * to the banner.
 */
package com.veldanex.womengym.MiRutina.Dia7;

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
import com.veldanex.womengym.MiRutina.Dia7.adapter.BackAdapter;
import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment containing a simple view.
 */
@SuppressLint("NewApi")
public class BackDay7Fragment extends Fragment implements BackAdapter.BackClickListener{
    /**
     * Package-private and rebuilt in each onCreateView, with this fragment registered as its click
     * listener.
     */
    BackAdapter adapter;
    private  RecyclerView recyclerView;
    private List<Exercise> exercises;
    private SharedPreferences preferences;
    /**
     * A fresh editor is taken on every tap, so this field only holds the one from the latest
     * click.
     */
    private SharedPreferences.Editor editor;
    private AdView adView;

    /**
     * Needs adView already bound to the inflated layout, as onCreateView does just before calling
     * it; if adView were still null the first call would throw. The request carries a test-device
     * entry. The listener is attached after loading starts and has empty callbacks, so load and
     * close events change nothing here.
     */
    private void loadAd(){
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("906FB8606332A5E071BAD74C4253C7BC")
                .build();
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener(){
            @Override public void onAdLoaded() {
            }

            @Override public void onAdClosed() {
            }
        });

    }

    /**
     * Appends fourteen exercises in display order, all sharing the musculo_2 string, each with its
     * own title, image, description and four key strings numbered 1 to 14. List position 0 is
     * exercise1 and position 13 is exercise14. Running it twice on the same list would show every
     * exercise twice.
     */
    private void addBackExercises(){

        Exercise exercise1 = new Exercise(R.string.Espalda1, R.string.musculo_2, R.drawable.espaldaa, "RFRy-W6HsbE", R.string.ESP1, "D7_M2_Reps_1", "D7_M2_Series_1", "D7_M2_Peso_1", "D7_M2_Notas_1");
        exercises.add(exercise1);
        Exercise exercise2 = new Exercise(R.string.Espalda2, R.string.musculo_2, R.drawable.espaldab, "dWl3q4hZ1Jw", R.string.ESP2, "D7_M2_Reps_2", "D7_M2_Series_2", "D7_M2_Peso_2", "D7_M2_Notas_2");
        exercises.add(exercise2);
        Exercise exercise3 = new Exercise(R.string.Espalda3, R.string.musculo_2, R.drawable.espaldac, "9CtlDaL3d08", R.string.ESP3, "D7_M2_Reps_3", "D7_M2_Series_3", "D7_M2_Peso_3", "D7_M2_Notas_3");
        exercises.add(exercise3);
        Exercise exercise4 = new Exercise(R.string.Espalda4, R.string.musculo_2, R.drawable.espaldad, "ubEIIP0bVx0", R.string.ESP4, "D7_M2_Reps_4", "D7_M2_Series_4", "D7_M2_Peso_4", "D7_M2_Notas_4");
        exercises.add(exercise4);
        Exercise exercise5 = new Exercise(R.string.Espalda5, R.string.musculo_2, R.drawable.espaldae, "hT7SxEgFge4", R.string.ESP5, "D7_M2_Reps_5", "D7_M2_Series_5", "D7_M2_Peso_5", "D7_M2_Notas_5");
        exercises.add(exercise5);
        Exercise exercise6 = new Exercise(R.string.Espalda6, R.string.musculo_2, R.drawable.espaldaf, "zr1Lg9I-UIc", R.string.ESP6, "D7_M2_Reps_6", "D7_M2_Series_6", "D7_M2_Peso_6", "D7_M2_Notas_6");
        exercises.add(exercise6);
        Exercise exercise7 = new Exercise(R.string.Espalda7, R.string.musculo_2, R.drawable.espaldag, "jwiuCkDIPhw", R.string.ESP7, "D7_M2_Reps_7", "D7_M2_Series_7", "D7_M2_Peso_7", "D7_M2_Notas_7");
        exercises.add(exercise7);
        Exercise exercise8 = new Exercise(R.string.Espalda8, R.string.musculo_2, R.drawable.espaldah, "zr1Lg9I-UIc", R.string.ESP8, "D7_M2_Reps_8", "D7_M2_Series_8", "D7_M2_Peso_8", "D7_M2_Notas_8");
        exercises.add(exercise8);
        Exercise exercise9 = new Exercise(R.string.Espalda9, R.string.musculo_2, R.drawable.espaldai, "2kgPtjDKQKI", R.string.ESP9, "D7_M2_Reps_9", "D7_M2_Series_9", "D7_M2_Peso_9", "D7_M2_Notas_9");
        exercises.add(exercise9);
        Exercise exercise10 = new Exercise(R.string.Espalda10, R.string.musculo_2, R.drawable.espaldaj, "kn06yGyMuq4", R.string.ESP10, "D7_M2_Reps_10", "D7_M2_Series_10", "D7_M2_Peso_10", "D7_M2_Notas_10");
        exercises.add(exercise10);
        Exercise exercise11 = new Exercise(R.string.Espalda11, R.string.musculo_2, R.drawable.espaldak, "so3UR9osFnc", R.string.ESP11, "D7_M2_Reps_11", "D7_M2_Series_11", "D7_M2_Peso_11", "D7_M2_Notas_11");
        exercises.add(exercise11);
        Exercise exercise12 = new Exercise(R.string.Espalda12, R.string.musculo_2, R.drawable.espaldal, "dsc071XORKo", R.string.ESP12, "D7_M2_Reps_12", "D7_M2_Series_12", "D7_M2_Peso_12", "D7_M2_Notas_12");
        exercises.add(exercise12);
        Exercise exercise13 = new Exercise(R.string.Espalda13, R.string.musculo_2, R.drawable.espaldam, "c6KEZmwxjvM", R.string.ESP13, "D7_M2_Reps_13", "D7_M2_Series_13", "D7_M2_Peso_13", "D7_M2_Notas_13");
         exercises.add(exercise13);
        Exercise exercise14 = new Exercise(R.string.Espalda14, R.string.musculo_2, R.drawable.espaldan, "AY4YjAHcWrw", R.string.ESP14, "D7_M2_Reps_14", "D7_M2_Series_14", "D7_M2_Peso_14", "D7_M2_Notas_14");
        exercises.add(exercise14);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View v = inflater.inflate(R.layout.fragmento_mi_rutina, container, false);
        // If this fragment instance already built a view earlier, that view's banner is destroyed
        // before the field is pointed at the new layout's banner.
        if (adView != null) adView.destroy();
        adView = (AdView) v.findViewById(R.id.av_bottom_banner);
        loadAd();

        // Kept for onItemClick; MODE_PRIVATE limits the file to this app.
        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        exercises = new ArrayList<>();
        recyclerView = (RecyclerView)v.findViewById(R.id.recicladort);
        adapter = new BackAdapter(getContext(), exercises);
        // Tells the RecyclerView that its own size does not change when adapter contents change.
        recyclerView.setHasFixedSize(true);
        // Routes taps on adapter rows back to this fragment's onItemClick.
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A grid with a span count of 1 lays the items out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);
        // Must follow the ArrayList creation above, since it appends to the exercises field;
        // before that the field is null.
        addBackExercises();

        return v;
    }

    /**
     * position indexes the exercises list directly, so rows must keep the order addBackExercises
     * used; a tap on the third row, position 2, reads exercise3.
     */
    @Override
    public void onItemClick(View view, int position) {
        Exercise exer = exercises.get(position);
        int word = exer.getWord();
        int pos = exer.getPos();
        int image = exer.getImage();
        String gif = exer.getGif();
        int texto = exer.getTexto();
        // Every tap overwrites the same fixed keys, so "spWords" holds only the latest selection.
        editor = preferences.edit();
        editor.putInt("word", word);
        editor.putInt("pos", pos);
        editor.putInt("image", image);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);

        // These four strings are copied as-is from the Exercise, alongside the resource ids and
        // gif string stored above.
        String reps = exer.getReps();
        String series = exer.getSeries();
        String peso = exer.getPeso();
        String notas = exer.getNotas();
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        editor.putString("notas", notas);

        // commit writes synchronously, so the values are stored before WordActivity is started.
        editor.commit();

        startActivity(new Intent(getContext(), WordActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null checks here and in onPause and onDestroy skip the banner calls when no banner
        // has been bound.
        if(adView != null){
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(adView != null){
            adView.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the banner of the current view when the fragment itself is destroyed; banners
        // from earlier views were already destroyed in onCreateView.
        if(adView != null){
            adView.destroy();
        }
    }
}
