/*
 * Lists thirteen cardio exercises in a single-column RecyclerView beneath a banner ad and opens
 * WordActivity for the one tapped. onCreateView inflates the same layout BackFragment uses, starts
 * the ad load, opens "spWords", and binds an empty list to ExerciseSelectionAdapter before
 * loadExercises adds the entries. onItemClick writes the chosen Exercise's values under fixed
 * preference keys and then starts WordActivity. The lifecycle overrides forward resume, pause and
 * destroy to the AdView.
 */
package com.veldanex.womengym.MiRutina.Dia3;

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
import com.veldanex.womengym.MiRutina.Dia3.adapter.ExerciseSelectionAdapter;
import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class CardioFragment extends Fragment implements ExerciseSelectionAdapter.SelectionClickListener {
    /**
     * Drives the rows; this fragment is its SelectionClickListener, so taps come back through
     * onItemClick.
     */
    ExerciseSelectionAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Created anew in onCreateView; onItemClick reads it by adapter position.
     */
    private List<Exercise> exercises;
    private SharedPreferences prefs;
    /**
     * Re-obtained from prefs on each click.
     */
    private SharedPreferences.Editor editor;
    /**
     * Stays null until onCreateView; the null checks below cover lifecycle calls made before that.
     */
    private AdView adView;


    /**
     * Starts loading one AdRequest into adView, which onCreateView assigns just before calling
     * this. The listener attached after the load has empty callbacks, so a load or close has no
     * visible effect.
     */
    private void loadAd() {
        // Crear petición para cargar el anuncio
        AdRequest adRequest = new AdRequest.Builder()
                // Para llenar nuestro AdRequest utilizamos los dispositivos de prueba
                .addTestDevice("906FB8606332A5E071BAD74C4253C7BC")
                .build();
        // Pedimos que se cargue el anuncio
        adView.loadAd(adRequest);

        // Para saber si se ha podido cargar correctamente el anuncio o no
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
            }
        });
    }


    private void loadExercises() {
        // Entries differ in their resource ids and literals; the final four literals carry the
        // 1-based position, e.g. the 5th entry uses "cardio_reps_5" through "cardio_notas_5".
        Exercise spain = new Exercise(R.string.cardio1, R.string.cardio, R.drawable.cardio1, "oDdkytliOqE", R.string.cardio1Desc, "cardio_reps_1", "cardio_series_1", "cardio_peso_1", "cardio_notas_1");
        // Adding order fixes both the on-screen order and the index used by onItemClick.
        exercises.add(spain);

        Exercise france = new Exercise(R.string.cardio2, R.string.cardio, R.drawable.cardio2, "nkOGrY5O_vA", R.string.cardio2Desc, "cardio_reps_2", "cardio_series_2", "cardio_peso_2", "cardio_notas_2");
        exercises.add(france);

        Exercise Germany = new Exercise(R.string.cardio3, R.string.cardio, R.drawable.cardio3, "_g05NZ3rro8", R.string.cardio3Desc, "cardio_reps_3", "cardio_series_3", "cardio_peso_3", "cardio_notas_3");
        exercises.add(Germany);

        Exercise Italy = new Exercise(R.string.cardio4, R.string.cardio, R.drawable.cardio4, "jwc7K2uWU18", R.string.cardio4Desc, "cardio_reps_4", "cardio_series_4", "cardio_peso_4", "cardio_notas_4");
        exercises.add(Italy);

        Exercise Norway = new Exercise(R.string.cardio5, R.string.cardio, R.drawable.cardio5, "vabXxfxl7-k", R.string.cardio5Desc, "cardio_reps_5", "cardio_series_5", "cardio_peso_5", "cardio_notas_5");
        exercises.add(Norway);

        Exercise Saudi = new Exercise(R.string.cardio6, R.string.cardio, R.drawable.cardio6, "GrWEZbhpkoA", R.string.cardio6Desc, "cardio_reps_6", "cardio_series_6", "cardio_peso_6", "cardio_notas_6");
        exercises.add(Saudi);

        Exercise CoteIvoire = new Exercise(R.string.cardio7, R.string.cardio, R.drawable.cardio7, "iPnU7ooBMBw", R.string.cardio7Desc, "cardio_reps_7", "cardio_series_7", "cardio_peso_7", "cardio_notas_7");
        exercises.add(CoteIvoire);

        Exercise Mali = new Exercise(R.string.cardio8, R.string.cardio, R.drawable.cardio8, "DJH44Myxnqs", R.string.cardio8Desc, "cardio_reps_8", "cardio_series_8", "cardio_peso_8", "cardio_notas_8");
        exercises.add(Mali);

        Exercise Senegal = new Exercise(R.string.cardio9, R.string.cardio, R.drawable.cardio9, "Q3LI4-HevLI", R.string.cardio9Desc, "cardio_reps_9", "cardio_series_9", "cardio_peso_9", "cardio_notas_9");
        exercises.add(Senegal);

        Exercise Chad = new Exercise(R.string.cardio10, R.string.cardio, R.drawable.cardio10, "5mxYbg1bfqc", R.string.cardio10Desc, "cardio_reps_10", "cardio_series_10", "cardio_peso_10", "cardio_notas_10");
        exercises.add(Chad);

        Exercise Sudan = new Exercise(R.string.cardio11, R.string.cardio, R.drawable.cardio11, "TU8QYVW0gDU", R.string.cardio11Desc, "cardio_reps_11", "cardio_series_11", "cardio_peso_11", "cardio_notas_11");
        exercises.add(Sudan);

        Exercise Spain2 = new Exercise(R.string.cardio12, R.string.cardio, R.drawable.cardio12, "1J4hRICVjRo", R.string.cardio12Desc, "cardio_reps_12", "cardio_series_12", "cardio_peso_12", "cardio_notas_12");
        exercises.add(Spain2);

        Exercise Norway2 = new Exercise(R.string.cardio13, R.string.cardio, R.drawable.cardio13, "iSSAk4XCsRA", R.string.cardio13Desc, "cardio_reps_13", "cardio_series_13", "cardio_peso_13", "cardio_notas_13");
        exercises.add(Norway2);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragmento_mi_rutina, container, false);

        // When the view is rebuilt for the same fragment instance, the previous AdView is
        // destroyed before the new layout's banner replaces it.
        if (adView != null) adView.destroy();
        adView = (AdView) view.findViewById(R.id.av_bottom_banner);
        loadAd();

        // Same preference file as BackFragment, so a selection here overwrites one made there.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A new list per view keeps the thirteen entries from being added twice after a view
        // rebuild.
        exercises = new ArrayList<>();

        recyclerView = (RecyclerView) view.findViewById(R.id.recicladort);
        adapter = new ExerciseSelectionAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        // Registering the fragment is what routes row taps to onItemClick.
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Span count 1 gives a single-column list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Fills the list after setAdapter, and no notify call follows.
        loadExercises();

        return view;
    }





    @Override
    public void onItemClick(View view, int position) {
        // The adapter position maps one-to-one to list order; position 0 is the entry built from
        // R.string.cardio1.
        Exercise exercise = exercises.get(position);
        int wordId = exercise.getWord();
        int pos = exercise.getPos();
        int image = exercise.getImage();
        String gif = exercise.getGif();
        int texto = exercise.getTexto();

        // The keys match those in BackFragment, so the last click from either screen wins.
        editor = prefs.edit();
        editor.putInt("word",wordId);
        editor.putInt("pos",pos);
        editor.putInt("image", image);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);

        String reps = exercise.getReps();
        String series = exercise.getSeries();
        String peso = exercise.getPeso();
        String notas = exercise.getNotas();

        //Datos del exercise
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        editor.putString("notas", notas);
        // The synchronous commit finishes before WordActivity is started, and since the Intent has
        // no extras these entries are the only record of which exercise was picked.
        editor.commit();

        startActivity(new Intent(getContext(), WordActivity.class));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Guards against a resume before onCreateView assigned the banner.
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
        // Final release of the banner tied to the fragment's own destruction.
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }
    }
