/*
 * Lists two fixed exercises with an ad banner and, on a tap, records the chosen exercise in shared
 * preferences and opens WordActivity. onCreateView destroys any banner left from a previous view,
 * builds the list and its RoutineListAdapter, registers the fragment for clicks and fills the
 * list. onItemClick writes the Exercise's fields under fixed keys into "spWords" and starts the
 * activity. The banner follows the fragment's resume, pause and destroy callbacks.
 */
package com.veldanex.womengym.MiRutina.Dia5;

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
import com.veldanex.womengym.MiRutina.Dia5.adapter.RoutineListAdapter;
import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class ForearmFragment extends Fragment implements RoutineListAdapter.ItemClickListener {

    private List<Exercise> exercises;
    private RecyclerView recyclerView;
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    /**
     * Only onCreateView() replaces it, so between views it still refers to the banner of the last
     * view created.
     */
    private AdView adView;
    RoutineListAdapter exerciseAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmento_mi_rutina, container, false);// Inflate the layout for this fragment

        // On a recreated view the previous view's banner is still in adView, so it is destroyed
        // before the field points at the new one.
        if (adView != null) adView.destroy();
        adView = (AdView) view.findViewById(R.id.av_bottom_banner);
        // loadAdBanner() calls loadAd() without a null check, so the layout must provide
        // av_bottom_banner.
        loadAdBanner();

        // Same file name and keys as ChestFragment uses, so a tap in either fragment overwrites
        // the other's last choice.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // A new list per view keeps a recreated view from showing the two entries twice.
        exercises = new ArrayList<>();
        recyclerView = (RecyclerView) view.findViewById(R.id.recicladort);
        exerciseAdapter = new RoutineListAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);

        //Assign this fragment as the adapter's click listener.
        exerciseAdapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(exerciseAdapter);
        loadExercises();

        return view;
    }

    /**
     * Adds the entries at index 0 and 1; their four strings use the "D5_M10_" prefix with
     * lower-case field words, and the trailing number is the index plus one.
     */
    private void loadExercises() {

        Exercise word = new Exercise(R.string.Antebrazos1, R.string.musculo_10, R.drawable.antebrazosa,
                "GCDCk6gdUeg", R.string.ANT1, "D5_M10_reps_1" , "D5_M10_series_1" , "D5_M10_peso_1" , "D5_M10_notas_1"
        );
        exercises.add(word);

        Exercise word2 = new Exercise(R.string.Antebrazos2, R.string.musculo_10, R.drawable.antebrazosb,
                "gfhbCif4WEE", R.string.ANT2, "D5_M10_reps_2" , "D5_M10_series_2" , "D5_M10_peso_2" , "D5_M10_notas_2"
        );
        exercises.add(word2);

    }

    @Override
    public void onItemClick(View view, int position) {
        //get the clicked item
        Exercise word = exercises.get(position);
        final int wordID = word.getWord();
        final int textoID = word.getPos();
        final int imageID = word.getImage();
        final String gifID = word.getGif();
        final int TEXTOID = word.getTexto();

        editor = prefs.edit();
        editor.putInt("word", wordID);
        editor.putInt("pos", textoID);
        editor.putInt("image", imageID);
        editor.putString("gif", gifID);
        editor.putInt("texto", TEXTOID);

        final String reps = word.getReps();
        final String series = word.getSeries();
        final String peso = word.getPeso();
        final String notas = word.getNotas();

        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        editor.putString("notas", notas);

        // commit() writes synchronously, so the values are stored before WordActivity is started
        // below.
        editor.commit();

        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);

    }

    private void loadAdBanner() {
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
     * adView is set only in onCreateView(). The null check covers calls made before that ran or with a layout
     * lacking av_bottom_banner, and onPause() and onDestroy() repeat it.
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

    /**
     * Destroys the banner of the last view created; since the field is never cleared, the guard is
     * false only if no view was created or the lookup found no banner.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }

}
