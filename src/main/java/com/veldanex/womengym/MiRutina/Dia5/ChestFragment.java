/*
 * Shows a one-column list of fifteen fixed exercises with an ad banner, and hands the tapped
 * exercise to WordActivity through shared preferences. onCreateView inflates the layout, starts
 * the banner request, builds an empty list and its RoutineAdapter, registers the fragment as click
 * listener and then fills the list. onItemClick copies the chosen Exercise's fields into the
 * "spWords" file under fixed keys and opens WordActivity, so that file holds only the latest tap.
 * The banner's resume, pause and destroy calls follow the fragment's lifecycle callbacks.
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
import com.veldanex.womengym.MiRutina.Dia5.adapter.RoutineAdapter;
import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class ChestFragment extends Fragment implements RoutineAdapter.OnItemClickListener {

    /**
     * Filled once per view creation by loadExercises(); a list index equals the adapter position
     * passed to onItemClick().
     */
    private List<Exercise> exercises;
    private RecyclerView recyclerView;
    /**
     * Opened in onCreateView(); onItemClick() dereferences it, so it must be set before any tap
     * can arrive.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    /**
     * Set in onCreateView() and cleared to null in onDestroyView(), which is what the null guards
     * in the lifecycle methods test.
     */
    private AdView adView;
    RoutineAdapter exerciseAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmento_mi_rutina, container, false);// Inflate the layout for this fragment

        // loadAdBanner() uses adView without a check, so this lookup must come first and the
        // layout must contain av_bottom_banner.
        adView = (AdView) view.findViewById(R.id.av_bottom_banner);
        loadAdBanner();

        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // A fresh list on each onCreateView(), so a recreated view does not append a second set of
        // fifteen entries to the old ones.
        exercises = new ArrayList<>();
        recyclerView = (RecyclerView) view.findViewById(R.id.recicladort);
        // The adapter receives this same list object; loadExercises() adds to it later, after
        // setAdapter(), with no notify call.
        exerciseAdapter = new RoutineAdapter(getContext(), exercises);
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
     * Adds the entries in display order; every one shares R.string.musculo_1 as its second
     * argument, and each has its own drawable, string literal and four "D5_M1_" strings whose
     * trailing number is its list index plus one, e.g. index 0 carries "D5_M1_Reps_1" and index 14
     * carries "D5_M1_Reps_15".
     */
    private void loadExercises() {

        Exercise word = new Exercise(R.string.Pecho1, R.string.musculo_1, R.drawable.pechoa, "4KB8MyCtOR8", R.string.PEC1,
                "D5_M1_Reps_1", "D5_M1_Series_1", "D5_M1_Peso_1", "D5_M1_Notas_1"
        );
        exercises.add(word);

        Exercise word1 = new Exercise(R.string.Pecho2, R.string.musculo_1, R.drawable.pechob, "ILYKvE0HMn8", R.string.PEC2,
                "D5_M1_Reps_2", "D5_M1_Series_2", "D5_M1_Peso_2", "D5_M1_Notas_2"
        );
        exercises.add(word1);

        Exercise word3 = new Exercise(R.string.Pecho3, R.string.musculo_1, R.drawable.pechoc, "WS0PFiKEQJE", R.string.PEC3,
                "D5_M1_Reps_3", "D5_M1_Series_3", "D5_M1_Peso_3", "D5_M1_Notas_3"
        );
        exercises.add(word3);

        Exercise word4 = new Exercise(R.string.Pecho4, R.string.musculo_1, R.drawable.pechod, "vpdxVRDcgLE", R.string.PEC4,
                "D5_M1_Reps_4", "D5_M1_Series_4", "D5_M1_Peso_4", "D5_M1_Notas_4"
        );
        exercises.add(word4);

        Exercise word5 = new Exercise(R.string.Pecho5, R.string.musculo_1, R.drawable.pechoe, "RmSaro9RAfE", R.string.PEC5,
                "D5_M1_Reps_5", "D5_M1_Series_5", "D5_M1_Peso_5", "D5_M1_Notas_5"
        );
        exercises.add(word5);

        Exercise word6 = new Exercise(R.string.Pecho6, R.string.musculo_1, R.drawable.pechof, "0TGP7KUi8XM", R.string.PEC6,
                "D5_M1_Reps_6", "D5_M1_Series_6", "D5_M1_Peso_6", "D5_M1_Notas_6"
        );
        exercises.add(word6);

        Exercise word7 = new Exercise(R.string.Pecho7, R.string.musculo_1, R.drawable.pechog, "FSqVSbkfx1c", R.string.PEC7,
                "D5_M1_Reps_7", "D5_M1_Series_7", "D5_M1_Peso_7", "D5_M1_Notas_7"
        );
        exercises.add(word7);

        Exercise word8 = new Exercise(R.string.Pecho8, R.string.musculo_1, R.drawable.pechoh, "YNn55NNwEDo", R.string.PEC8,
                "D5_M1_Reps_8", "D5_M1_Series_8", "D5_M1_Peso_8", "D5_M1_Notas_8"
        );
        exercises.add(word8);

        Exercise word9 = new Exercise(R.string.Pecho9, R.string.musculo_1, R.drawable.pechoi, "oRpKs9OlAnc", R.string.PEC9,
                "D5_M1_Reps_9", "D5_M1_Series_9", "D5_M1_Peso_9", "D5_M1_Notas_9"
        );
        exercises.add(word9);

        Exercise word10 = new Exercise(R.string.Pecho10, R.string.musculo_1, R.drawable.pechoj, "sRgskCgD-io", R.string.PEC10,
                "D5_M1_Reps_10", "D5_M1_Series_10", "D5_M1_Peso_10", "D5_M1_Notas_10"
        );
        exercises.add(word10);

        Exercise word11 = new Exercise(R.string.Pecho11, R.string.musculo_1, R.drawable.pechok, "VNJ8u4Yh3ME", R.string.PEC11,
                "D5_M1_Reps_11", "D5_M1_Series_11", "D5_M1_Peso_11", "D5_M1_Notas_11"
        );
        exercises.add(word11);

        Exercise word12 = new Exercise(R.string.Pecho12, R.string.musculo_1, R.drawable.pechol, "65On1gqUdNE", R.string.PEC12,
                "D5_M1_Reps_12", "D5_M1_Series_12", "D5_M1_Peso_12", "D5_M1_Notas_12"
        );
        exercises.add(word12);

        Exercise word13 = new Exercise(R.string.Pecho13, R.string.musculo_1, R.drawable.pechom, "SfsKymi15Qc", R.string.PEC13,
                "D5_M1_Reps_13", "D5_M1_Series_13", "D5_M1_Peso_13", "D5_M1_Notas_13"
        );
        exercises.add(word13);

        Exercise word14 = new Exercise(R.string.Pecho14, R.string.musculo_1, R.drawable.pechon, "OjgcZt8UXCg", R.string.PEC14,
                "D5_M1_Reps_14", "D5_M1_Series_14", "D5_M1_Peso_14", "D5_M1_Notas_14"
        );
        exercises.add(word14);

        Exercise word15 = new Exercise(R.string.Pecho15, R.string.musculo_1, R.drawable.pechoo, "1tkyQhK_lLA", R.string.PEC15,
                "D5_M1_Reps_15", "D5_M1_Series_15", "D5_M1_Peso_15", "D5_M1_Notas_15"
        );
        exercises.add(word15);

    }

    /**
     * position comes from the adapter; exercises.get() throws IndexOutOfBoundsException for
     * anything outside 0 to 14.
     */
    @Override
    public void onItemClick(View view, int position) {
        //get the clicked item
        Exercise word = exercises.get(position);
        final int wordID = word.getWord();
        final int textoID = word.getPos();
        final int imageID = word.getImage();
        final String gifID = word.getGif();
        final int TEXTOID = word.getTexto();

        // Every key is rewritten on each tap, so the file only ever holds the most recently chosen
        // exercise.
        editor = prefs.edit();
        editor.putInt("word", wordID);
        // The value from getPos() goes under "pos" despite the local name textoID, while
        // getTexto() goes under "texto".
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

        // commit() writes synchronously, so the values are stored before startActivity() below
        // runs.
        editor.commit();

        // The intent carries no extras; the choice reaches WordActivity only through the
        // preferences written above.
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
    }

    private void loadAdBanner() {
        // The given string is registered as a test device before the request is built.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("906FB8606332A5E071BAD74C4253C7BC")
                .build();
        adView.loadAd(adRequest);
        // Both callbacks have empty bodies, so load and close events change nothing here.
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
     * super is called first, then adView. adView is set only in onCreateView(), so the null check covers
     * calls made before that ran or with a layout lacking av_bottom_banner. onPause() and onDestroy() below use
     * the same guard.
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
     * Destroys the banner before the view is torn down and nulls the field, so later onResume() or
     * onPause() calls skip the ad.
     */
    @Override
    public void onDestroyView() {
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        super.onDestroyView();
    }

    /**
     * If onDestroyView() already ran, adView is null here and the destroy block is skipped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }
}
