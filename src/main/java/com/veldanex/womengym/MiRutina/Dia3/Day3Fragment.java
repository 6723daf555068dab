/*
 * Shows a one-column list of ten exercises with a bottom banner ad, and opens WordActivity for the
 * exercise the user taps. onCreateView inflates the layout, starts the ad load, opens the
 * "spWords" preferences, hands an empty list to a RoutineExerciseAdapterAlt and then fills that
 * same list object through addBicepsExercises. On a tap, onItemClick looks the exercise up by
 * position, writes its nine fields to the preferences under fixed keys and starts WordActivity.
 * onResume, onPause and onDestroy pass the lifecycle on to the AdView.
 */
package com.veldanex.womengym.MiRutina.Dia3;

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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.veldanex.womengym.Ejercicios.Gym.model.Exercise;
import com.veldanex.womengym.Ejercicios.Gym.wordActivity.WordActivity;
import com.veldanex.womengym.MiRutina.Dia3.adapter.RoutineExerciseAdapterAlt;
import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the adapter's item click listener, so taps arrive in onItemClick with the
 * row position.
 */
@SuppressLint("NewApi")
public class Day3Fragment extends Fragment implements RoutineExerciseAdapterAlt.OnItemClickListener  {


    RoutineExerciseAdapterAlt adapter;

    /**
     * Backing list given to the adapter; onItemClick indexes it with the tapped position, so its
     * order must match the rows shown.
     */
    private List<Exercise> exercises;
    private RecyclerView recyclerView;
    /**
     * Set only in onCreateView, so onItemClick relies on the view having been created first.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    /**
     * Stays null until onCreateView finds it in the layout, which is why the lifecycle callbacks
     * check for null.
     */
    private AdView adView;

    /**
     * Builds one request and starts loading it into the banner; the listener is attached after
     * loadAd and both callbacks are empty, so load and close events change no state.
     */
    private void loadAd() {
        final AdRequest request1 = new AdRequest.Builder()
                .addTestDevice("906FB8606332A5E071BAD74C4253C7BC")
                .build();
        adView.loadAd(request1);
        adView.setAdListener(new com.google.android.gms.ads.AdListener() {

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdClosed() {
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragmento_mi_rutina, container, false);
        adView = (AdView) view.findViewById(R.id.av_bottom_banner);
        loadAd();

        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);


        // A fresh list on each onCreateView call, so recreating the view yields ten entries rather
        // than twenty.
        exercises = new ArrayList<Exercise>();

        recyclerView = (RecyclerView) view.findViewById(R.id.recicladort);
        // create an adapter and pass the list of exercises to display
        adapter = new RoutineExerciseAdapterAlt(getContext(), exercises);
        recyclerView.setHasFixedSize(true);

        // assign the listener to react to user touches
        adapter.setOnItemClickListener(this);

        // set the animator and layout for the list
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 puts one card in each row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Runs after setAdapter and fills the list object the adapter was given, before the view
        // is returned.
        addBicepsExercises();


        return view;
    }

    /**
     * Appends ten entries in a fixed order, each with its own title, drawable, string id and text
     * resource and the same R.string.musculo_9; the four trailing strings follow D3_M9_<field>_<n>
     * with n the entry's 1-based position, so the third entry gets D3_M9_peso_3.
     */
    private void addBicepsExercises() {

        // BICEPS DAY 3
        Exercise ex = new Exercise(R.string.Biceps1, R.string.musculo_9, R.drawable.bicepsa, "laWlNXBtpkg", R.string.BIC1,
                "D3_M9_reps_1", "D3_M9_series_1", "D3_M9_peso_1", "D3_M9_notas_1");
        exercises.add(ex);
        ex = new Exercise(R.string.Biceps2, R.string.musculo_9, R.drawable.bicepsb, "CMu5sKJQG1Y", R.string.BIC5,
                "D3_M9_reps_2", "D3_M9_series_2", "D3_M9_peso_2", "D3_M9_notas_2");
        exercises.add(ex);
        ex = new Exercise(R.string.Biceps3, R.string.musculo_9, R.drawable.bicepsc, "2i1cO6Ia3Vk", R.string.BIC3,
                "D3_M9_reps_3", "D3_M9_series_3", "D3_M9_peso_3", "D3_M9_notas_3");
        exercises.add(ex);
        ex = new Exercise(R.string.Biceps4, R.string.musculo_9, R.drawable.bicepsd, "yZa7Hu_M76Q", R.string.BIC4,
                "D3_M9_reps_4", "D3_M9_series_4", "D3_M9_peso_4", "D3_M9_notas_4");
        exercises.add(ex);
        ex = new Exercise(R.string.Biceps5, R.string.musculo_9, R.drawable.bicepse, "god9WOPfMz0", R.string.BIC5,
                "D3_M9_reps_5", "D3_M9_series_5", "D3_M9_peso_5", "D3_M9_notas_5");
        exercises.add(ex);
        ex = new Exercise(R.string.Biceps6, R.string.musculo_9, R.drawable.bicepsf, "UKSzrSYaeB8", R.string.BIC6,
                "D3_M9_reps_6", "D3_M9_series_6", "D3_M9_peso_6", "D3_M9_notas_6");
        exercises.add(ex);
        ex = new Exercise(R.string.Biceps7, R.string.musculo_9, R.drawable.bicepsg, "a_WpJ_b4AuE", R.string.BIC7,
                "D3_M9_reps_7", "D3_M9_series_7", "D3_M9_peso_7", "D3_M9_notas_7");
        exercises.add(ex);
        ex = new Exercise(R.string.Biceps8, R.string.musculo_9, R.drawable.bicepsh, "FDH2ozY1OVg", R.string.BIC8,
                "D3_M9_reps_8", "D3_M9_series_8", "D3_M9_peso_8", "D3_M9_notas_8");
        exercises.add(ex);
        ex = new Exercise(R.string.Biceps9, R.string.musculo_9, R.drawable.bicepsi, "EWD1fMsfkwo", R.string.BIC9,
                "D3_M9_reps_9", "D3_M9_series_9", "D3_M9_peso_9", "D3_M9_notas_9");
        exercises.add(ex);
        ex = new Exercise(R.string.Biceps10, R.string.musculo_9, R.drawable.bicepsj, "TbZVAoh3cxk", R.string.BIC10,
                "D3_M9_reps_10", "D3_M9_series_10", "D3_M9_peso_10", "D3_M9_notas_10");
        exercises.add(ex);


    }

    /**
     * The position must be a valid index into exercises; RecyclerView.NO_POSITION (-1) or any
     * index from 10 up makes get throw.
     */
    @Override
    public void onItemClick(View view, int position) {
        Exercise element = exercises.get(position);
        int word = element.getWord();
        int pos = element.getPartOfSpeech();
        int image = element.getImage();
        String gif = element.getGif();
        int texto = element.getTexto();

        // A new editor per tap; each put below overwrites what the previous tap stored under the
        // same key.
        editor = prefs.edit();
        editor.putInt("word", word);
        editor.putInt("pos", pos);
        editor.putInt("image", image);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);

        String reps = element.getReps();
        String series = element.getSeries();
        String peso = element.getPeso();
        String notas = element.getNotas();

        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        editor.putString("notas", notas);
        // Commit the edits!
        editor.commit();

        // commit() above writes synchronously, so the preferences already hold this exercise's
        // values when the activity is started.
        Intent i = new Intent(getContext(), WordActivity.class);
        startActivity(i);

    }


    /**
     * Resumes the banner with the fragment; the null check covers a call before onCreateView has
     * set adView.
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }

}
