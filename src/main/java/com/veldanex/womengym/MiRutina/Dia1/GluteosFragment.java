/*
 * Shows a one-column list of nine glute exercises with a banner ad, built and wired the same way
 * as the abdomen list, but with RoutineListAdapter. A tap writes the chosen exercise into the
 * shared "spWords" preferences under the same keys the abdomen list uses, then starts
 * WordActivity, so whichever list was tapped last decides what is stored. The banner follows the
 * fragment's lifecycle.
 */
package com.veldanex.womengym.MiRutina.Dia1;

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
import com.veldanex.womengym.R;
import com.veldanex.womengym.Ejercicios.Gym.model.Exercise;
import com.veldanex.womengym.Ejercicios.Gym.wordActivity.WordActivity;
import com.veldanex.womengym.MiRutina.Dia1.adapter.RoutineListAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class GluteosFragment extends Fragment implements RoutineListAdapter.OnItemClickListener {

    /**
     * This is recreated on each onCreateView, with this fragment as its OnItemClickListener.
     */
    RoutineListAdapter adapter;

    private RecyclerView recyclerView;
    private List<Exercise> exercises;
    private SharedPreferences prefs; //defining the shared prefs obj
    private SharedPreferences.Editor editor; //the shared prefs editor obj
    private AdView adView;

    @Override
    //called when the words get clicked
    public void onItemClick(View view, int position) {

        // The adapter position indexes the list filled in populateExercises, so position 0 is
        // gal1.
        final Exercise word = exercises.get(position); //get the selected word to be controlled

        //get the values to be saved
        int descriptionTextId = word.getWordId();
        int miRutinaImageId = word.getMuscleId();
        int mi_rutinaIndex = word.getImageId();
        String mi_rutinaGif =  word.getGif();
        int mi_rutinaTexto = word.getTextoId();


        //gets shared values and puts them into the editor
        editor = prefs.edit();
        // "pos" stores the muscle string id and "image" the drawable id, replacing any earlier
        // selection from either list.
        editor.putInt("word", descriptionTextId);
        editor.putInt("pos", miRutinaImageId);
        editor.putInt("image", mi_rutinaIndex);
        editor.putString("gif", mi_rutinaGif);
        editor.putInt("texto", mi_rutinaTexto);

        // Getting and saving SharedPreferences here
        String getmi_rutinaReps = word.getRepsKey();
        // These are key names such as "D1_M5_series_1", not counts. The D1_M5 prefix keeps them
        // apart from the abdomen list's D1_M6 names.
        String getmi_rutinaSeries = word.getSeriesKey();
        String getmi_rutinaPeso = word.getPesoKey();
        String getmi_rutinaNotas = word.getNotasKey();

        //rutina
        editor.putString("reps", getmi_rutinaReps);
        editor.putString("series", getmi_rutinaSeries);
        editor.putString("peso", getmi_rutinaPeso);
        editor.putString("notas", getmi_rutinaNotas);

        // commit is synchronous, so the write finishes before the activity is started on the next
        // lines.
        editor.commit();

        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent); //lounches the Activity from the Fragment
    }

    // creates the fragment's view
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragmento_mi_rutina, container, false);

        // This destroys a banner left over from a previous view of this same fragment instance
        // before the field is replaced.
        if (adView != null) adView.destroy();
        // Banner AdMob
        adView = (AdView) rootView.findViewById(R.id.av_bottom_banner);
        // This must follow the findViewById above, because loadAd dereferences adView.
        this.loadAd();

        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE); //instantiating the shared_prefs

        // A fresh list per view means a rebuilt view gets exactly nine rows, not eighteen.
        exercises = new ArrayList<Exercise>();
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recicladort);
        adapter = new RoutineListAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // With a span count of 1 the grid lays out as a plain vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));
        recyclerView.setAdapter(adapter);

        populateExercises();
        return rootView;
    }

    // Cargando Banner AdMob
    private void loadAd() {

        // Requests from the listed test device get test ads, and other devices get normal ads.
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
     * Adds nine exercises, all using musculo_5, whose key names follow D1_M5_<field>_<n> with n
     * equal to position plus one. For example, gal4 at position 3 uses "D1_M5_peso_4".
     */
    private void populateExercises(){

        // Gluteos
        Exercise gal1 = new Exercise(R.string.Gluteos1,
                R.string.musculo_5, R.drawable.gluteosa, "ZIEMoRsU2tU",
                R.string.GLU1, "D1_M5_reps_1", "D1_M5_series_1", "D1_M5_peso_1", "D1_M5_notas_1");
        exercises.add(gal1);

        Exercise gal2 = new Exercise(R.string.Gluteos2,
                R.string.musculo_5, R.drawable.gluteosb, "ZYCAR5tBUew",
                R.string.GLU2, "D1_M5_reps_2", "D1_M5_series_2", "D1_M5_peso_2", "D1_M5_notas_2");
        exercises.add(gal2);

        Exercise gal3 = new Exercise(R.string.Gluteos3,
                R.string.musculo_5, R.drawable.gluteosc, "2bIzoC2n4Ow",
                R.string.GLU3, "D1_M5_reps_3", "D1_M5_series_3", "D1_M5_peso_3", "D1_M5_notas_3");
        exercises.add(gal3);

        Exercise gal4 = new Exercise(R.string.Gluteos4,
                R.string.musculo_5, R.drawable.gluteosd, "-9JVwccxfCw",
                R.string.GLU4, "D1_M5_reps_4", "D1_M5_series_4", "D1_M5_peso_4", "D1_M5_notas_4");
        exercises.add(gal4);

        Exercise gal5= new Exercise(R.string.Gluteos5,
                R.string.musculo_5, R.drawable.gluteose, "A9AhXbI2HcE",
                R.string.GLU5, "D1_M5_reps_5", "D1_M5_series_5", "D1_M5_peso_5", "D1_M5_notas_5");
        exercises.add(gal5);

        Exercise gal6= new Exercise(R.string.Gluteos6,
                R.string.musculo_5, R.drawable.gluteosf, "BCAjsmXQt94",
                R.string.GLU6, "D1_M5_reps_6", "D1_M5_series_6", "D1_M5_peso_6", "D1_M5_notas_6");
        exercises.add(gal6);

        Exercise gal7= new Exercise(R.string.Gluteos7,
                R.string.musculo_5, R.drawable.gluteosg, "LamBckzdTB8",
                R.string.GLU7, "D1_M5_reps_7", "D1_M5_series_7", "D1_M5_peso_7", "D1_M5_notas_7");
        exercises.add(gal7);

        Exercise gal8= new Exercise(R.string.Gluteos8,
                R.string.musculo_5, R.drawable.gluteosh, "NNRmkht3-eg",
                R.string.GLU8, "D1_M5_reps_8", "D1_M5_series_8", "D1_M5_peso_8", "D1_M5_notas_8");
        exercises.add(gal8);

        Exercise gal9= new Exercise(R.string.Gluteos9,
                R.string.musculo_5, R.drawable.gluteosi, "bLwt6uXmJWw",
                R.string.GLU9, "D1_M5_reps_9", "D1_M5_series_9", "D1_M5_peso_9", "D1_M5_notas_9");
        exercises.add(gal9);

    }

    // resumes the banner
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    // pauses the banner
    @Override
    public void onPause() {
        super.onPause();
        // The null check covers a layout without av_bottom_banner, where findViewById returned
        // null.
        if (adView != null) {
            adView.pause();
        }
    }

    // destroys the banner
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            // This releases the banner when the fragment is destroyed. It pairs with the destroy
            // in onCreateView, which covers views that are rebuilt.
            adView.destroy();
        }
    }
}
