/*
 * Lists the two forearm exercises of the day 6 routine in one column with a banner ad. On a tap it
 * copies the exercise's fields into the "spWords" preferences and opens WordActivity. The flow
 * matches the chest page but uses ExerciseAdapter, and the AdView field outlives the view:
 * onCreateView destroys any earlier banner before taking the new one, and onDestroy destroys the
 * last one.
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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.veldanex.womengym.Ejercicios.Gym.model.Exercise;
import com.veldanex.womengym.Ejercicios.Gym.wordActivity.WordActivity;
import com.veldanex.womengym.MiRutina.Dia6.adapter.ExerciseAdapter;
import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

// Antebrazos
@SuppressLint("NewApi")

public class ForearmFragment extends Fragment implements ExerciseAdapter.ExerciseClickListener {

        private List<Exercise> exercises;
        ExerciseAdapter adapter;
        private RecyclerView recyclerView;
        private SharedPreferences prefs;
        private SharedPreferences.Editor editor;
        /**
         * Not cleared when the view is torn down, because there is no onDestroyView here. It is
         * replaced in onCreateView and destroyed in onDestroy.
         */
        private AdView adView;

        /**
         * Must be called after adView has been assigned, or loadAd throws NullPointerException.
         * The listener's callbacks are empty.
         */
        private void loadAd() {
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
         * The key names here use lowercase field parts, for example "D6_M10_reps_1". Preference
         * keys are case-sensitive, so these do not match the "D6_M1_Reps_1" style of the chest
         * page.
         */
        private void loadExercises() {

            // Día 6 Rutina

            // Musculo 10 Aantebrazos

            Exercise ex1 = new Exercise(R.string.Antebrazos1,R.string.musculo_10,
                    R.drawable.antebrazosa,"GCDCk6gdUeg",
                    R.string.ANT1, "D6_M10_reps_1",
                    "D6_M10_series_1","D6_M10_peso_1","D6_M10_notas_1");
            exercises.add(ex1);

            Exercise ex2 = new Exercise(R.string.Antebrazos2,R.string.musculo_10,
                    R.drawable.antebrazosb,"gfhbCif4WEE",
                    R.string.ANT2, "D6_M10_reps_2",
                    "D6_M10_series_2","D6_M10_peso_2","D6_M10_notas_2");
            exercises.add(ex2);



        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragmento_mi_rutina, container, false);
            // A banner from an earlier view of this fragment is destroyed before the field is
            // overwritten, so the old banner is not left running.
            if (adView != null) adView.destroy();
            adView = (AdView) view.findViewById(R.id.av_bottom_banner);
            loadAd();
            prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

            // A fresh list for each view keeps a recreated view from showing the exercises twice.
            exercises = new ArrayList<>();
            recyclerView =(RecyclerView)view.findViewById(R.id.recicladort);
            adapter = new ExerciseAdapter(getContext(), exercises);
            recyclerView.setHasFixedSize(true);
            adapter.setItemClickListener(this);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
            recyclerView.setAdapter(adapter);
            // Fills the list after setAdapter without any notify call, so it runs here, before the
            // view is returned.
            loadExercises();
            return view;

        }


    @Override
    public void onItemClick (View view , int position){
        // With only two exercises, position must be 0 or 1, or get throws
        // IndexOutOfBoundsException.
        Exercise exercise = exercises.get(position);
        int i = exercise.getWord();
        int j = exercise.getPos();
        int k = exercise.getImage();
        String videoID = exercise.getGif();
        int texto = exercise.getTexto();

        // Writes to the same fixed keys as every other tap, replacing the previous exercise's
        // values.
        editor = prefs.edit();
        editor.putInt("word", i);
        editor.putInt("pos", j);
        editor.putInt("image", k);
        editor.putString("gif", videoID);
        editor.putInt("texto", texto);

        String reps = exercise.getReps();
        String series = exercise.getSeries();
        String peso = exercise.getPeso();
        String notas = exercise.getNotas();

        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        editor.putString("notas", notas);

        // commit writes synchronously, so the values are saved before WordActivity is started.
        editor.commit();
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume publicidad
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause de publicidad
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onDestroy() {
        // Destroys the banner from the most recent onCreateView. The field is left non-null
        // afterwards.
        super.onDestroy();
        // Destroy de publicidad
        if (adView != null) {
            adView.destroy();
        }
    }



}
