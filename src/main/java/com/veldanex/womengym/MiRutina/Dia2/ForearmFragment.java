/*
 * Same flow as the chest list, with two forearm exercises and the ExerciseAdapterAlt adapter,
 * which reports taps through its own OnItemClickListenerAlt interface. The same "spWords" file and
 * the same nine keys are written, so a tap here replaces whatever a tap in the chest list saved.
 * WordActivity reads the latest values whichever fragment wrote them.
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
import com.veldanex.womengym.MiRutina.Dia2.adapter.ExerciseAdapterAlt;
import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class ForearmFragment extends Fragment implements ExerciseAdapterAlt.OnItemClickListenerAlt {

    private RecyclerView recyclerView;

    /**
     * Package-private, unlike the other fields, so classes in the same package can reach it.
     */
    ExerciseAdapterAlt adapter;
    private List<Exercise> exercises;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private AdView adView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(
                R.layout.fragmento_mi_rutina, container, false);

        // Frees the banner left over from an earlier view before this fragment takes the new one,
        // since the old view's banner would otherwise never be destroyed.
        if (adView != null) {
            adView.destroy();
        }
        adView = (AdView) root.findViewById(R.id.av_bottom_banner);
        loadAds();

        // Private mode limits the file to this app, and any fragment that opens the same name
        // shares the same values.
        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        exercises = new ArrayList<>();
        recyclerView = (RecyclerView) root.findViewById(R.id.recicladort);
        adapter = new ExerciseAdapterAlt(getContext(), exercises);
        recyclerView.setHasFixedSize(true);

        adapter.setOnItemClickListener(this);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        loadExercises();

        return root;
    }

    private void loadAds() {

        AdRequest adRequest = new AdRequest.Builder().addTestDevice("906FB8606332A5E071BAD74C4253C7BC").build();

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
     * Entries share the muscle_10 string and a fixed reps/series/peso/notas string pattern, but
     * the parts are lower case, not capitalised as in the chest list, so the two sets never look
     * alike.
     */
    private void loadExercises() {
        Exercise forearm52 = new Exercise(R.string.Antebrazos1, R.string.musculo_10, R.drawable.antebrazosa, "GCDCk6gdUeg", R.string.ANT1,
                "D2_M10_reps_1", "D2_M10_series_1", "D2_M10_peso_1", "D2_M10_notas_1");
        exercises.add(forearm52);

        Exercise forearm53 = new Exercise(R.string.Antebrazos2, R.string.musculo_10, R.drawable.antebrazosb, "gfhbCif4WEE", R.string.ANT2,
                "D2_M10_reps_2", "D2_M10_series_2", "D2_M10_peso_2", "D2_M10_notas_2");
        exercises.add(forearm53);

    }

    @Override
    public void onItemClick(View view, int position) {
        // The position arrives from ExerciseAdapterAlt and must be a valid index into this
        // two-item list.
        Exercise exercise = exercises.get(position);

        int word = exercise.getName();
        int pos = exercise.getMuscle();
        int image = exercise.getImage();
        String gif = exercise.getGif();
        int texto = exercise.getText();

        editor = preferences.edit();
        editor.putInt("word", word);
        editor.putInt("pos", pos);
        editor.putInt("image", image);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);

        String reps = exercise.getReps();
        String series = exercise.getSeries();
        String peso = exercise.getWeight();
        String notas = exercise.getNotes();

        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        editor.putString("notas", notas);

        // Written synchronously before the activity starts, so the values are in place by the time
        // WordActivity opens.
        editor.commit();

        startActivity(new Intent(getContext(), WordActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        // The banner is paused only after the superclass call, mirroring onResume, where it
        // resumes after the superclass call.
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
