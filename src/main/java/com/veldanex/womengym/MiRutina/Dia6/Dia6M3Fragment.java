/*
 * Shows a single-column list of eight exercises with a banner ad in the same layout. onCreateView
 * inflates the layout, starts the ad, creates an empty list, wires it to a RoutineExerciseAdapter2
 * with this fragment as click listener, then fills the list. A tap copies the chosen exercise's
 * fields into the "spWords" shared preferences and starts WordActivity, so the hand-off goes
 * through preferences rather than Intent extras. onItemClick relies on preferences and exercises,
 * which are only set once onCreateView has run. The pause, resume and destroy callbacks pass the
 * fragment lifecycle on to the AdView.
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
import com.veldanex.womengym.MiRutina.Dia6.adapter.RoutineExerciseAdapter2;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class Dia6M3Fragment extends Fragment implements RoutineExerciseAdapter2.OnItemClickListener {

    private RecyclerView recyclerView;
    /**
     * onItemClick reads the entry at the clicked position from this list, so its order must match
     * the order the adapter shows.
     */
    private List<Exercise> exercises;
    /**
     * Opened in onCreateView from the private "spWords" file and null before that.
     */
    private SharedPreferences preferences;
    /**
     * Taken fresh from preferences on every click, so it carries nothing between clicks.
     */
    private SharedPreferences.Editor editor;
    RoutineExerciseAdapter2 adapter;
    /**
     * Replaced each time the view is inflated; the lifecycle methods null-check it because it is
     * unset before the first onCreateView.
     */
    private AdView adView;

    /**
     * Builds an AdRequest that marks one device as a test device and starts loading into adView,
     * so adView must already be assigned.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("906FB8606332A5E071BAD74C4253C7BC")
                .build();

        adView.loadAd(adRequest);
        // Both callbacks are empty, so load and close events change nothing here.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
            }

        });

    }


    public Dia6M3Fragment() {



    }

    /**
     * Appends eight entries in display order. Each gets its own four preference-key strings,
     * prefixed D6_M3_ and numbered 1 to 8 by slot, so no two rows share keys.
     */
    private void addExercises() {


        Exercise word1 = new Exercise(R.string.Piernas1, R.string.musculo_3,
                R.drawable.piernasa, "QfOGNCHPf2Y", R.string.PIE1, "D6_M3_reps_1", "D6_M3_series_1", "D6_M3_peso_1", "D6_M3_notas_1");
        exercises.add(word1);
        Exercise word2 = new Exercise( R.string.Piernas2, R.string.musculo_3,
                R.drawable.piernasb, "oPhKYfuarsw", R.string.PIE2, "D6_M3_reps_2", "D6_M3_series_2", "D6_M3_peso_2", "D6_M3_notas_2");
        exercises.add(word2);
        Exercise word3 = new Exercise(R.string.Piernas3, R.string.musculo_3,
                R.drawable.piernasc, "X0DpNWzlIxU", R.string.PIE3, "D6_M3_reps_3", "D6_M3_series_3", "D6_M3_peso_3", "D6_M3_notas_3");
        exercises.add(word3);
        Exercise word4 = new Exercise(R.string.Piernas4, R.string.musculo_3,
                R.drawable.piernasd, "p66XHwe6Yvw", R.string.PIE4, "D6_M3_reps_4", "D6_M3_series_4", "D6_M3_peso_4", "D6_M3_notas_4");
        exercises.add(word4);
        // The key number follows the list slot, not the resource name: slot 5 uses the Piernas6
        // and PIE6 resources with keys ending in _5.
        Exercise word5 = new Exercise(R.string.Piernas6, R.string.musculo_3,
                R.drawable.piernasf, "c_b9H9O3pLE", R.string.PIE6, "D6_M3_reps_5", "D6_M3_series_5", "D6_M3_peso_5", "D6_M3_notas_5");
        exercises.add(word5);
        Exercise word6 = new Exercise( R.string.Piernas7, R.string.musculo_3,
                R.drawable.piernasg, "0tn5K9NlCfo", R.string.PIE7, "D6_M3_reps_6", "D6_M3_series_6", "D6_M3_peso_6", "D6_M3_notas_6");
        exercises.add(word6);
        Exercise word7 = new Exercise(R.string.Piernas11, R.string.musculo_3,
                R.drawable.piernask, "bLwt6uXmJWw", R.string.PIE11, "D6_M3_reps_7", "D6_M3_series_7", "D6_M3_peso_7", "D6_M3_notas_7");
        exercises.add(word7);
        Exercise word8 = new Exercise( R.string.Piernas12, R.string.musculo_3,
                R.drawable.piernasl, "2LBw3GJHDq4", R.string.PIE12, "D6_M3_reps_8", "D6_M3_series_8", "D6_M3_peso_8", "D6_M3_notas_8");
        exercises.add(word8);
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
        // commit writes synchronously, so the values are stored before WordActivity is started.
        editor.commit();


        // Now create the intent object and start the intent
        Intent i = new Intent(getContext(), WordActivity.class);
        startActivity(i);
    }

    @Override
    public View onCreateView(LayoutInflater mInflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView =  mInflater.inflate(R.layout.fragmento_mi_rutina, container, false);

        // When the view is created again while the fragment lives on, such as on return from the
        // back stack, the AdView from the old layout is destroyed before the new one replaces it.
        if (adView != null) adView.destroy();
        adView = (AdView) rootView.findViewById(R.id.av_bottom_banner);
        loadAd();

        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A new list on each call, so re-creating the view does not add the exercises twice.
        exercises = new ArrayList<Exercise>();

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recicladort);
        adapter = new RoutineExerciseAdapter2(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));
        recyclerView.setAdapter(adapter);

        // Runs after setAdapter but before the view is returned, so the list is full before the
        // RecyclerView's first layout; no change notification is sent.
        addExercises();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            // Restarts ad activity that was paused in onPause.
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
        // Releases the current AdView; ones from earlier layouts were already destroyed in
        // onCreateView.
        if (adView != null) adView.destroy();
    }

}
