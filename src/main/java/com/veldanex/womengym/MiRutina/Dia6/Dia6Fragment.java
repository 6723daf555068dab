/*
 * Shows a banner ad above a single-column list of ten exercises, and opens WordActivity when a row
 * is tapped. onCreateView builds everything in a fixed order. It destroys any earlier ad view and
 * loads a new ad. It then creates an empty exercise list and hands it to a RoutineAdapterThree,
 * with this fragment as the click listener. Only after that does it fill the list through
 * addExercises. A tap copies the chosen exercise's fields into the private "spWords" preferences
 * and commits them before the activity starts, and the fragment's resume, pause and destroy
 * callbacks are passed on to the ad view.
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
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.veldanex.womengym.Ejercicios.Gym.model.Exercise;
import com.veldanex.womengym.Ejercicios.Gym.wordActivity.WordActivity;
import com.veldanex.womengym.MiRutina.Dia6.adapter.RoutineAdapterThree;
import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class Dia6Fragment extends Fragment implements RoutineAdapterThree.OnItemClickListener {
    private RecyclerView recyclerView;
    /**
     * Row data handed to the adapter; the positions the adapter reports to onItemClick index into
     * this list.
     */
    private List<Exercise> exercises;
    RoutineAdapterThree adapter;
    /**
     * Set in onCreateView; onItemClick uses it without a null check, so taps are only handled once
     * the view has been created.
     */
    private SharedPreferences preferences;
    /**
     * Replaced by a fresh editor from preferences.edit() on every tap rather than kept from one
     * tap to the next.
     */
    private SharedPreferences.Editor editor;          //para guardar valores
    //Para la publicidad
    private AdView adView;


    //Parte de la publicidad
    private void loadAd() {
        // Marks the one listed device as a test device, so ad requests made from that device
        // receive test ads while other devices get normal requests.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("906FB8606332A5E071BAD74C4253C7BC").build();
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdLoaded() {

            }
        });
    }

    /**
     * Appends ten entries in a fixed order, which becomes their row order 0 to 9. Each entry gets
     * a title, the same muscle string musculo_9, an image, an ID string, a text resource and four
     * preference key strings of the form D6_M9_<field>_<n>, where n is the entry's place counted
     * from 1; for example, the third entry uses D6_M9_reps_3. Calling this twice on one list would
     * add every exercise again, which is why onCreateView makes a new list first.
     */
    private void addExercises() {
        Exercise exercise = new Exercise(R.string.Biceps1,
                R.string.musculo_9,
                R.drawable.bicepsa,
                "laWlNXBtpkg",
                R.string.BIC1,
                "D6_M9_reps_1",
                "D6_M9_series_1",
                "D6_M9_peso_1",
                "D6_M9_notas_1");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Biceps2,
                R.string.musculo_9,
                R.drawable.bicepsb,
                "CMu5sKJQG1Y",
                R.string.BIC5,
                "D6_M9_reps_2",
                "D6_M9_series_2",
                "D6_M9_peso_2",
                "D6_M9_notas_2");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Biceps3,
                R.string.musculo_9,
                R.drawable.bicepsc,
                "2i1cO6Ia3Vk",
                R.string.BIC3,
                "D6_M9_reps_3",
                "D6_M9_series_3",
                "D6_M9_peso_3",
                "D6_M9_notas_3");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Biceps4,
                R.string.musculo_9,
                R.drawable.bicepsd,
                "yZa7Hu_M76Q",
                R.string.BIC4,
                "D6_M9_reps_4",
                "D6_M9_series_4",
                "D6_M9_peso_4",
                "D6_M9_notas_4");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Biceps5,
                R.string.musculo_9,
                R.drawable.bicepse,
                "god9WOPfMz0",
                R.string.BIC5,
                "D6_M9_reps_5",
                "D6_M9_series_5",
                "D6_M9_peso_5",
                "D6_M9_notas_5");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Biceps6,
                R.string.musculo_9,
                R.drawable.bicepsf,
                "UKSzrSYaeB8",
                R.string.BIC6,
                "D6_M9_reps_6",
                "D6_M9_series_6",
                "D6_M9_peso_6",
                "D6_M9_notas_6");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Biceps7,
                R.string.musculo_9,
                R.drawable.bicepsg,
                "a_WpJ_b4AuE",
                R.string.BIC7,
                "D6_M9_reps_7",
                "D6_M9_series_7",
                "D6_M9_peso_7",
                "D6_M9_notas_7");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Biceps8,
                R.string.musculo_9,
                R.drawable.bicepsh,
                "FDH2ozY1OVg",
                R.string.BIC8,
                "D6_M9_reps_8",
                "D6_M9_series_8",
                "D6_M9_peso_8",
                "D6_M9_notas_8");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Biceps9,
                R.string.musculo_9,
                R.drawable.bicepsi,
                "EWD1fMsfkwo",
                R.string.BIC9,
                "D6_M9_reps_9",
                "D6_M9_series_9",
                "D6_M9_peso_9",
                "D6_M9_notas_9");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Biceps10,
                R.string.musculo_9,
                R.drawable.bicepsj,
                "TbZVAoh3cxk",
                R.string.BIC10,
                "D6_M9_reps_10",
                "D6_M9_series_10",
                "D6_M9_peso_10",
                "D6_M9_notas_10");
        exercises.add(exercise);
    }

    //Infla el layout y genera la vista
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container adds the returned view itself.
        View view = inflater.inflate(R.layout.fragmento_mi_rutina, container, false);

        // The adView field outlives the view, so when the fragment builds its view again, the ad
        // view from the earlier layout is destroyed before the field is pointed at the new one.
        if (adView != null) adView.destroy();
        //Parte de la publicidad
        adView = (AdView) view.findViewById(R.id.av_bottom_banner);
        loadAd();

        // onItemClick writes the selected exercise into this private file before starting
        // WordActivity.
        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A fresh list each time the view is built keeps addExercises from stacking duplicate rows
        // when the view is rebuilt.
        exercises = new ArrayList<>();

        //recyclerView hay que importarlo de Android.support.v7.widget
        recyclerView = (RecyclerView) view.findViewById(R.id.recicladort);  //Damos la referencia a recicladort

        //crear adapter
        adapter = new RoutineAdapterThree(getContext(), exercises);

        // Tells the RecyclerView that its own size does not depend on its content, so item changes
        // don't make it re-measure itself.
        recyclerView.setHasFixedSize(true);

        //implementar la OnItemClickListener
        adapter.setOnItemClickListener(this);   //pues estamos implementandolo

        recyclerView.setItemAnimator(new DefaultItemAnimator());       // cambiar el swItem Animator

        //specifica el tipo de layout=> con lista, con cuadricula, etc?
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));

        //aplicar el adp=> antes se debe instanciar
        recyclerView.setAdapter(adapter);

        // Filled after setAdapter and with no change notification; the adapter was given this same
        // list object above.
        addExercises();

        return view;
    }

    /**
     * Looks up the tapped row by position, writes nine values into preferences and starts
     * WordActivity. The word, pos, image and texto entries are resource IDs. The reps, series,
     * peso and notas entries hold the key strings from addExercises rather than numbers; for row
     * 0, reps becomes "D6_M9_reps_1". Each tap overwrites the same nine keys, so only the last
     * tapped exercise is kept.
     */
    @Override
    public void onItemClick(View view, int position) {
        Exercise   exercise = exercises.get(position);
        int word = exercise.getWord();
        int pos = exercise.getPartOfSpeech();
        int image = exercise.getImage();
        String gif = exercise.getGif();
        int texto = exercise.getTexto();

        editor = preferences.edit();
        editor.putInt("word", word);
        editor.putInt("pos", pos);
        editor.putInt("image", image);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);

        String reps = exercise.getReps();
        String series = exercise.getSeries();
        String peso = exercise.getPeso();
        String notas = exercise.getNotas();

        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        editor.putString("notas", notas);
        // commit writes synchronously, so the values are saved before startActivity runs.
        editor.commit();


        //Llamar a el metodo "Start Activity" desde aqui
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers lifecycle calls made before onCreateView has set the field.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the banner while the fragment is not in the foreground; onResume resumes it.
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the current ad view; any earlier one was already destroyed in onCreateView when
        // the view was rebuilt.
        if (adView != null) {
            adView.destroy();
        }
    }
}
