/*
 * Lists thirteen fixed cardio exercises in a one-column RecyclerView under a banner ad, built and
 * wired the same way as the back-exercise screen in this package. A tap stores the selected
 * exercise's ids and strings in the "spWords" preferences under fixed keys, then starts
 * WordActivity with no extras. Setup in onCreateView must bind the banner before loading it and
 * create the list before filling it. Pause, resume and destroy are passed on to the banner.
 */
package com.veldanex.womengym.MiRutina.Dia7;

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
import com.veldanex.womengym.MiRutina.Dia7.adapter.CardioAdapter;
import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment containing a simple view.
 */
@SuppressLint("NewApi")
public class CardioDay7Fragment extends Fragment implements CardioAdapter.CardioClickListener{
    /**
     * Created per view in onCreateView, with this fragment set as its item click listener.
     */
    CardioAdapter adapter;
    private  RecyclerView recyclerView;
    private List<Exercise> exercises;
    private SharedPreferences preferences;
    /**
     * Replaced on each click; nothing reads it between clicks.
     */
    private SharedPreferences.Editor editor;
    private AdView adView;

    /**
     * Assumes adView has been bound to the current layout's banner, which onCreateView does just
     * before calling it. The request includes a test-device entry. The listener set after loading
     * starts has empty callbacks, so ad events trigger no action here.
     */
    private void loadAd(){
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("906FB8606332A5E071BAD74C4253C7BC")
                .build();
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener(){
            @Override public void onAdLoaded() {
            }

            @Override public void onAdClosed() {
            }
        });

    }

    /**
     * Adds thirteen exercises in display order, all sharing the cardio category string, each with
     * its own title, image, description and four key strings numbered 1 to 13. Position 0 maps to
     * exercise1 and position 12 to exercise13. Calling it again on the same list would double
     * every entry.
     */
    private void addCardioExercises(){

        Exercise exercise1 = new Exercise(R.string.cardio1, R.string.cardio, R.drawable.cardio1, "oDdkytliOqE", R.string.cardio1Desc, "cardio_reps_1", "cardio_series_1", "cardio_peso_1", "cardio_notas_1");
        exercises.add(exercise1);
        Exercise exercise2 = new Exercise(R.string.cardio2, R.string.cardio, R.drawable.cardio2, "nkOGrY5O_vA", R.string.cardio2Desc, "cardio_reps_2", "cardio_series_2", "cardio_peso_2", "cardio_notas_2");
        exercises.add(exercise2);
        Exercise exercise3 = new Exercise(R.string.cardio3, R.string.cardio, R.drawable.cardio3, "_g05NZ3rro8", R.string.cardio3Desc, "cardio_reps_3", "cardio_series_3", "cardio_peso_3", "cardio_notas_3");
        exercises.add(exercise3);
        Exercise exercise4 = new Exercise(R.string.cardio4, R.string.cardio, R.drawable.cardio4, "jwc7K2uWU18", R.string.cardio4Desc, "cardio_reps_4", "cardio_series_4", "cardio_peso_4", "cardio_notas_4");
        exercises.add(exercise4);
        Exercise exercise5 = new Exercise(R.string.cardio5, R.string.cardio, R.drawable.cardio5, "vabXxfxl7-k", R.string.cardio5Desc, "cardio_reps_5", "cardio_series_5", "cardio_peso_5", "cardio_notas_5");
        exercises.add(exercise5);
        Exercise exercise6 = new Exercise(R.string.cardio6, R.string.cardio, R.drawable.cardio6, "GrWEZbhpkoA", R.string.cardio6Desc, "cardio_reps_6", "cardio_series_6", "cardio_peso_6", "cardio_notas_6");
        exercises.add(exercise6);
        Exercise exercise7 = new Exercise(R.string.cardio7, R.string.cardio, R.drawable.cardio7, "iPnU7ooBMBw", R.string.cardio7Desc, "cardio_reps_7", "cardio_series_7", "cardio_peso_7", "cardio_notas_7");
        exercises.add(exercise7);
        Exercise exercise8 = new Exercise(R.string.cardio8, R.string.cardio, R.drawable.cardio8, "DJH44Myxnqs", R.string.cardio8Desc, "cardio_reps_8", "cardio_series_8", "cardio_peso_8", "cardio_notas_8");
        exercises.add(exercise8);
        Exercise exercise9 = new Exercise(R.string.cardio9, R.string.cardio, R.drawable.cardio9, "Q3LI4-HevLI", R.string.cardio9Desc, "cardio_reps_9", "cardio_series_9", "cardio_peso_9", "cardio_notas_9");
        exercises.add(exercise9);
        Exercise exercise10 = new Exercise(R.string.cardio10, R.string.cardio, R.drawable.cardio10, "5mxYbg1bfqc", R.string.cardio10Desc, "cardio_reps_10", "cardio_series_10", "cardio_peso_10", "cardio_notas_10");
        exercises.add(exercise10);
        Exercise exercise11 = new Exercise(R.string.cardio11, R.string.cardio, R.drawable.cardio11, "TU8QYVW0gDU", R.string.cardio11Desc, "cardio_reps_11", "cardio_series_11", "cardio_peso_11", "cardio_notas_11");
        exercises.add(exercise11);
        Exercise exercise12 = new Exercise(R.string.cardio12, R.string.cardio, R.drawable.cardio12, "1J4hRICVjRo", R.string.cardio12Desc, "cardio_reps_12", "cardio_series_12", "cardio_peso_12", "cardio_notas_12");
        exercises.add(exercise12);
        Exercise exercise13 = new Exercise(R.string.cardio13, R.string.cardio, R.drawable.cardio13, "iSSAk4XCsRA", R.string.cardio13Desc, "cardio_reps_13", "cardio_series_13", "cardio_peso_13", "cardio_notas_13");
        exercises.add(exercise13);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View v = inflater.inflate(R.layout.fragmento_mi_rutina, container, false);
        // Destroys the banner of a view this fragment built earlier before the field is switched
        // to the banner in the newly inflated layout.
        if (adView != null) adView.destroy();
        adView = (AdView) v.findViewById(R.id.av_bottom_banner);
        loadAd();

        // The onItemClick writes go to this app-private file.
        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        exercises = new ArrayList<>();
        recyclerView = (RecyclerView)v.findViewById(R.id.recicladort);
        adapter = new CardioAdapter(getContext(), exercises);
        // Fixes the RecyclerView's own size regardless of adapter content changes.
        recyclerView.setHasFixedSize(true);
        // Makes adapter taps call back into onItemClick.
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives a single-column list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);
        // Has to run after the list is created above, because it appends to the exercises field,
        // which is null until then.
        addCardioExercises();

        return v;
    }

    /**
     * Looks up the tapped row by index in exercises, so the rows must match the order from
     * addCardioExercises; position 4 reads exercise5.
     */
    @Override
    public void onItemClick(View view, int position) {
        Exercise exer = exercises.get(position);
        int word = exer.getWord();
        int pos = exer.getPos();
        int image = exer.getImage();
        String gif = exer.getGif();
        int texto = exer.getTexto();
        // Each tap writes the same keys again, so only the most recent choice stays in "spWords".
        editor = preferences.edit();
        editor.putInt("word", word);
        editor.putInt("pos", pos);
        editor.putInt("image", image);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);

        // These four strings are copied straight from the Exercise, next to the ids and gif string
        // stored above.
        String reps = exer.getReps();
        String series = exer.getSeries();
        String peso = exer.getPeso();
        String notas = exer.getNotas();
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        editor.putString("notas", notas);

        // commit writes synchronously, so the values are saved before the next activity starts.
        editor.commit();

        startActivity(new Intent(getContext(), WordActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Here and in the two callbacks below, the null check skips the call when no banner has
        // been bound.
        if(adView != null){
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(adView != null){
            adView.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the current banner when the fragment is destroyed; banners from earlier views
        // were already destroyed during view creation.
        if(adView != null){
            adView.destroy();
        }
    }
}
