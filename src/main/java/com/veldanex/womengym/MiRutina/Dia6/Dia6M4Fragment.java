/*
 * Shows a single-column list of ten exercises with a banner ad, using a
 * RoutineExerciseListAdapter. In onCreateView the fragment inflates the layout, starts the banner,
 * creates an empty list, hands it to the adapter with this fragment as the click listener, and
 * fills the list last. When a row is tapped, its exercise's resource ids and key strings are
 * written under fixed keys in the "spWords" preferences, and then WordActivity is started with no
 * extras. preferences and exercises are set only in onCreateView, so clicks depend on it having
 * run. onResume, onPause and onDestroy forward to the AdView when one exists.
 */
package com.veldanex.womengym.MiRutina.Dia6;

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
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.veldanex.womengym.R;
import com.veldanex.womengym.Ejercicios.Gym.model.Exercise;
import com.veldanex.womengym.Ejercicios.Gym.wordActivity.WordActivity;
import com.veldanex.womengym.MiRutina.Dia6.adapter.RoutineExerciseListAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class Dia6M4Fragment extends Fragment implements RoutineExerciseListAdapter.OnItemClickListener {

    private RecyclerView recyclerView;
    /**
     * Indexed directly by the click position, so its order has to match the row order the adapter
     * displays.
     */
    private List<Exercise> exercises;
    /**
     * Null until onCreateView opens the private "spWords" file.
     */
    private SharedPreferences preferences;
    /**
     * Obtained again on each click instead of being kept between clicks.
     */
    private SharedPreferences.Editor editor;
    RoutineExerciseListAdapter adapter;
    /**
     * Reassigned on each inflation; null before the first one, hence the null checks in the
     * lifecycle methods.
     */
    private AdView adView;

    /**
     * Builds a request with one test device registered and loads it into adView, which
     * onCreateView assigns just before calling this.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("906FB8606332A5E071BAD74C4253C7BC")
                .build();

        adView.loadAd(adRequest);
        // The overridden callbacks do nothing, so ad events have no visible effect.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
            }

        });

    }


    public Dia6M4Fragment() {



    }

    /**
     * Appends ten entries in display order. Their key strings use the D6_M4_ prefix and a slot
     * number from 1 to 10, which keeps them apart from each other and from the D6_M3_ keys.
     */
    private void addExercises() {


        Exercise word1 = new Exercise(R.string.Piernas1, R.string.musculo_4,
                R.drawable.piernasa, "QfOGNCHPf2Y", R.string.PIE1, "D6_M4_reps_1", "D6_M4_series_1", "D6_M4_peso_1", "D6_M4_notas_1");
        exercises.add(word1);
        // Slot 2 uses Piernas5 and PIE5 but keys ending in _2: the key suffix tracks list
        // position, not the resource number.
        Exercise word2 = new Exercise( R.string.Piernas5, R.string.musculo_4,
                R.drawable.piernase, "SsAT28d_1zo", R.string.PIE5, "D6_M4_reps_2", "D6_M4_series_2", "D6_M4_peso_2", "D6_M4_notas_2");
        exercises.add(word2);
        Exercise word3 = new Exercise(R.string.Piernas8, R.string.musculo_4,
                R.drawable.piernash, "f6pxZdqCQiU", R.string.PIE8, "D6_M4_reps_3", "D6_M4_series_3", "D6_M4_peso_3", "D6_M4_notas_3");
        exercises.add(word3);
        Exercise word4 = new Exercise(R.string.Piernas9, R.string.musculo_4,
                R.drawable.piernasi, "nxVWDDPIkXQ", R.string.PIE9, "D6_M4_reps_4", "D6_M4_series_4", "D6_M4_peso_4", "D6_M4_notas_4");
        exercises.add(word4);
        Exercise word5 = new Exercise(R.string.Piernas10, R.string.musculo_4,
                R.drawable.piernasj, "CtMcYMQttrM", R.string.PIE10, "D6_M4_reps_5", "D6_M4_series_5", "D6_M4_peso_5", "D6_M4_notas_5");
        exercises.add(word5);
        Exercise word6 = new Exercise( R.string.Piernas15, R.string.musculo_4,
                R.drawable.piernaso, "DIXxPTI8K7o", R.string.PIE15, "D6_M4_reps_6", "D6_M4_series_6", "D6_M4_peso_6", "D6_M4_notas_6");
        exercises.add(word6);
        Exercise word7 = new Exercise(R.string.Piernas16, R.string.musculo_4,
                R.drawable.piernasp, "Yx2lW5spOyo", R.string.PIE16, "D6_M4_reps_7", "D6_M4_series_7", "D6_M4_peso_7", "D6_M4_notas_7");
        exercises.add(word7);
        Exercise word8 = new Exercise( R.string.Piernas17, R.string.musculo_4,
                R.drawable.piernasq, "EDM-hyG59V4", R.string.PIE17, "D6_M4_reps_8", "D6_M4_series_8", "D6_M4_peso_8", "D6_M4_notas_8");
        exercises.add(word8);
        Exercise word9 = new Exercise( R.string.Piernas18, R.string.musculo_4,
                R.drawable.piernasr, "Itb3gzXglQI", R.string.PIE18, "D6_M4_reps_9", "D6_M4_series_9", "D6_M4_peso_9", "D6_M4_notas_9");
        exercises.add(word9);
        // The tenth entry's keys end in _10, so the slot numbers go past a single digit here.
        Exercise word10 = new Exercise( R.string.Piernas19, R.string.musculo_4,
                R.drawable.piernass, "LO7tA9etujY", R.string.PIE19, "D6_M4_reps_10", "D6_M4_series_10", "D6_M4_peso_10",
                "D6_M4_notas_10");
        exercises.add(word10);


    }


    @Override
    public void onItemClick(View view, int position) {

        // Get all the data first
        Exercise currentWord = exercises.get(position);
        int WordTs = currentWord.getWord();
        int PositionTs = currentWord.getPos();
        int ImageTs = currentWord.getImage();
        String myGifDefinition = currentWord.getGif();
        int textoDefinition = currentWord.getTexto();

        // Now store these in sharedPreferences
        editor = preferences.edit();
        editor.putInt("word", WordTs);
        editor.putInt("pos", PositionTs);
        editor.putInt("image", ImageTs);
        editor.putString("gif", myGifDefinition);
        editor.putInt("texto", textoDefinition);
        String methodTs_R = currentWord.getReps();
        String methodTs_S = currentWord.getSeries();
        String methodTs_P = currentWord.getPeso();
        String methodTs_N = currentWord.getNotas();
        editor.putString("reps", methodTs_R);
        editor.putString("series", methodTs_S);
        editor.putString("peso", methodTs_P);
        editor.putString("notas", methodTs_N);
        // commit is synchronous, so the write completes before startActivity runs below.
        editor.commit();


        // Now create the intent object and start the intent
        Intent i = new Intent(getContext(), WordActivity.class);
        startActivity(i);
    }

    @Override
    public View onCreateView(LayoutInflater mInflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView =  mInflater.inflate(R.layout.fragmento_mi_rutina, container, false);

        // If the view is being rebuilt for the same fragment instance, the previous layout's
        // AdView is destroyed before its field is overwritten.
        if (adView != null) adView.destroy();
        adView = (AdView) rootView.findViewById(R.id.av_bottom_banner);
        loadAd();

        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // Created fresh here, so a rebuilt view starts with an empty list and gets exactly ten
        // entries.
        exercises = new ArrayList<Exercise>();

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recicladort);
        adapter = new RoutineExerciseListAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Span count 1 makes the grid a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));
        recyclerView.setAdapter(adapter);

        // Fills the list after it is attached but before the view is returned, so the RecyclerView
        // has not yet done its first layout; no change notification is sent.
        addExercises();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            // Matches the pause in onPause.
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
    public void onDestroy() {
        super.onDestroy();
        // Destroys the AdView still held; those from earlier inflations were destroyed in
        // onCreateView.
        if (adView != null) adView.destroy();
    }

}
