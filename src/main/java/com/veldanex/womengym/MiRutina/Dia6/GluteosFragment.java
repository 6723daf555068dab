/*
 * Shows a single-column list of Gluteos exercises with a banner ad. A tap hands the chosen
 * exercise to WordActivity by way of shared preferences. onCreateView() sets up the banner and
 * preferences, attaches a RoutinePickAdapter to an empty list and then fills it. A tap flows
 * through the adapter's listener into onItemClick(), which commits the exercise's fields and then
 * launches the activity, while the lifecycle callbacks forward to the banner.
 */
package com.veldanex.womengym.MiRutina.Dia6;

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

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.veldanex.womengym.R;
import com.veldanex.womengym.Ejercicios.Gym.model.Exercise;
import com.veldanex.womengym.Ejercicios.Gym.wordActivity.WordActivity;
import com.veldanex.womengym.MiRutina.Dia6.adapter.RoutinePickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the nine Gluteos exercises. On a tap it writes the chosen one into the "spWords"
 * preferences, then starts WordActivity. Every field is set in onCreateView(), so no other method may run
 * before it.
 */
@SuppressLint("NewApi")
public class GluteosFragment extends Fragment implements RoutinePickAdapter.OnItemClickListener{

    private RecyclerView recyclerView;
    /**
     * Shared by reference with the adapter; a tap's position is an index into this list.
     */
    private List<Exercise> exercises;
    private AdView adView;
    private SharedPreferences prefs;
    /**
     * Taken fresh in each onItemClick() call.
     */
    private SharedPreferences.Editor editor;
    RoutinePickAdapter adapter;


    /**
     * Needs adView to be assigned already, as it is dereferenced without a null check.
     */
    private void loadBannerAd(){
        // Passed to addTestDevice(), which marks requests from that one device as test requests.
        String deviceId = "909C44E06BAB2C488046C83D2BE2CDF1";
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(deviceId).build();
        adView.loadAd(adRequest);
        // Both callbacks are empty, so this listener reacts to nothing.
        adView.setAdListener(new AdListener(){

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
            }

        });
    }


    /**
     * The order of appending is the display order and the index used by onItemClick().
     */
    private void addGluteosExercises() {
        // Each entry shares R.string.musculo_5, and the suffix of its key strings is its list
        // index plus one.
        Exercise Exercise = new Exercise(R.string.Gluteos1,R.string.musculo_5, R.drawable.gluteosa,"ZIEMoRsU2tU",R.string.GLU1,
                                        "D6_M5_reps_1", "D6_M5_series_1", "D6_M5_peso_1", "D6_M5_notas_1");
        exercises.add(Exercise);
        Exercise = new Exercise(R.string.Gluteos2,R.string.musculo_5, R.drawable.gluteosb,"ZYCAR5tBUew",R.string.GLU2,
                                        "D6_M5_reps_2", "D6_M5_series_2", "D6_M5_peso_2", "D6_M5_notas_2");
        exercises.add(Exercise);
        Exercise = new Exercise(R.string.Gluteos3,R.string.musculo_5, R.drawable.gluteosc,"2bIzoC2n4Ow",R.string.GLU3,
                                        "D6_M5_reps_3", "D6_M5_series_3", "D6_M5_peso_3", "D6_M5_notas_3");
        exercises.add(Exercise);
        Exercise = new Exercise(R.string.Gluteos4,R.string.musculo_5, R.drawable.gluteosd,"-9JVwccxfCw",R.string.GLU4,
                                        "D6_M5_reps_4", "D6_M5_series_4", "D6_M5_peso_4", "D6_M5_notas_4");
        exercises.add(Exercise);
        Exercise = new Exercise(R.string.Gluteos5,R.string.musculo_5, R.drawable.gluteose,"A9AhXbI2HcE",R.string.GLU5,
                                        "D6_M5_reps_5", "D6_M5_series_5", "D6_M5_peso_5", "D6_M5_notas_5");
        exercises.add(Exercise);
        Exercise = new Exercise(R.string.Gluteos6,R.string.musculo_5, R.drawable.gluteosf,"BCAjsmXQt94",R.string.GLU6,
                                        "D6_M5_reps_6", "D6_M5_series_6", "D6_M5_peso_6", "D6_M5_notas_6");
        exercises.add(Exercise);
        Exercise = new Exercise(R.string.Gluteos7,R.string.musculo_5, R.drawable.gluteosg,"LamBckzdTB8",R.string.GLU7,
                                        "D6_M5_reps_7", "D6_M5_series_7", "D6_M5_peso_7", "D6_M5_notas_7");
        exercises.add(Exercise);
        Exercise = new Exercise(R.string.Gluteos8,R.string.musculo_5, R.drawable.gluteosh,"NNRmkht3-eg",R.string.GLU8,
                                        "D6_M5_reps_8", "D6_M5_series_8", "D6_M5_peso_8", "D6_M5_notas_8");
        exercises.add(Exercise);
        Exercise = new Exercise(R.string.Gluteos9,R.string.musculo_5, R.drawable.gluteosi,"bLwt6uXmJWw",R.string.GLU9,
                                        "D6_M5_reps_9", "D6_M5_series_9", "D6_M5_peso_9", "D6_M5_notas_9");
        exercises.add(Exercise);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragmento_mi_rutina, container, false);
        // Destroys the previous view's banner before the field points at the new one.
        if (adView != null) adView.destroy();
        adView = (AdView) v.findViewById(R.id.av_bottom_banner);
        loadBannerAd();
        prefs = getActivity().getSharedPreferences("spWords",Context.MODE_PRIVATE);
        // A new list for each view, so rebuilding the view does not duplicate the entries.
        exercises = new ArrayList<Exercise>();
        recyclerView = (RecyclerView) v.findViewById(R.id.recicladort);
        adapter = new RoutinePickAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives one column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);
        // Runs after setAdapter() and fills the same list object the adapter was given.
        addGluteosExercises();

        return v;
    }

    /**
     * position must be within the list. For example, position 0 picks the entry built with
     * R.string.Gluteos1. The same nine keys are overwritten each time.
     */
    @Override
    public void onItemClick(View view, int position) {
        // Stores the selected exercise so WordActivity can read it back
        Exercise word =exercises.get(position);
        int idTitulo=word.getTitulo();
        int pos=word.getPos();
        int idImage=word.getImagen();
        String idGif=word.getGif();
        int idTexto=word.getTexto();
        editor = prefs.edit();
        editor.putInt("word",idTitulo);
        editor.putInt("pos",pos);
        editor.putInt("image",idImage);
        editor.putString("gif",idGif);
        editor.putInt("texto",idTexto);

        String reps=word.getReps();
        String series=word.getSeries();
        String peso=word.getPeso();
        String notas=word.getNotas();
        editor.putString("reps", reps);
        editor.putString("series",series);
        editor.putString("peso",peso);
        editor.putString("notas",notas);
        // The synchronous commit finishes before startActivity(), so the stored values are already
        // in place. The returned boolean is ignored.
        editor.commit();
        startActivity(new Intent(getContext(), WordActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        // adView is only assigned in onCreateView(). The check covers calls that come before onCreateView() and layouts
        // without the banner.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops banner work while the fragment is paused; it is resumed in onResume().
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the banner when the fragment is destroyed.
        if (adView != null) {
            adView.destroy();
        }
    }

}
