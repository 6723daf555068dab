/*
 * Lists seven exercises in one column, four chest moves followed by three abdomen moves, with an
 * ad banner at the bottom, and opens a detail screen on a tap. onCreateView inflates the shared
 * layout, sets the day title, starts the banner, opens the "spWords" preferences and fills the
 * exercise list. A tap copies the chosen exercise's fields into those preferences under fixed keys
 * and then starts DetailActivityRutina. The banner follows the fragment's resume, pause and
 * destroy calls.
 */
package com.veldanex.womengym.Rutinas.Gym.Rutina20.fragments;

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
import com.veldanex.womengym.Rutinas.DetailActivityRutina;
import com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise;
import com.veldanex.womengym.Rutinas.Gym.Rutina20.adapters.ChestExerciseAdapter2;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is the adapter's click listener, so it receives each row tap together with the
 * adapter position.
 */
@SuppressLint("NewApi")
public class ChestDayFragment extends Fragment implements ChestExerciseAdapter2.OnItemClickListener {

    //Implementar el recycleview.
    private RecyclerView recyclerView;
    /**
     * Shared with the adapter by reference and indexed by click position in onItemClick, so its
     * order is expected to match the displayed rows.
     */
    private List<Exercise> exercises;
    /**
     * Package-private, unlike the other fields; it is created anew on each onCreateView.
     */
    ChestExerciseAdapter2 adapter;

    //Implementar el banner de google AdMob
    private AdView adView;

    //Compartir información a través de un objeto
    private SharedPreferences prefs;
    /**
     * Only used within a single onItemClick call; a new editor is taken from prefs on every tap.
     */
    private SharedPreferences.Editor editor;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        // Uses the same layout and view ids as the back-day screen, so both fragments expect a
        // banner with id av_bottom_banner and a list with id recicladort.
        View view = inflater.inflate(R.layout.fragmento_rutinas_detalle_fondo, container, false);
        getActivity().setTitle(R.string.dia2);
        // When the view is rebuilt on the same fragment instance, the previous banner is destroyed
        // first so it is not left running beside the new one.
        if (adView != null) adView.destroy();
        adView = (AdView)view.findViewById(R.id.av_bottom_banner);
        loadAds();

        //Construct the SharedPreferences object

        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        //Creando una lista de ejercicios
        exercises = new ArrayList<>();

        recyclerView = (RecyclerView) view.findViewById(R.id.recicladort);
        adapter = new ChestExerciseAdapter2(getActivity(), exercises);

        // Fixed-size rows spare the RecyclerView from re-measuring itself when items change.
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Span count 1 turns the grid into a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));

        recyclerView.setAdapter(adapter);

        // The list starts empty on every view creation and is filled once here, so rebuilding the
        // view never doubles the entries.
        loadExercises();
        return view;
    }

    @Override
    public void onItemClick(View view, int position) {

        // Valid positions are 0 to 6; any other index throws IndexOutOfBoundsException.
        Exercise exercise = exercises.get(position);

        int imagen = exercise.getImage();
        int titulo = exercise.getTitle();
        int series = exercise.getSeriesHint();
        String series_a = exercise.getSeriesCount();
        int cantidad = exercise.getRepsHint();
        String cantidad_a = exercise.getRepsCount();
        String gif = exercise.getVideoId();
        int texto = exercise.getDescription();
        String editText = exercise.getTag();

        // The same nine keys are rewritten on every tap, so the stored data always belongs to the
        // most recently tapped exercise.
        editor = prefs.edit();
        editor.putInt("imagen", imagen);
        editor.putInt("titulo", titulo);
        editor.putInt("series", series);
        editor.putString("series_a", series_a);
        editor.putInt("cantidad", cantidad);
        editor.putString("cantidad_a", cantidad_a);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("editText", editText);

        // commit is synchronous and finishes before startActivity runs, so the values are already
        // saved when the detail screen opens; the returned boolean is not checked.
        editor.commit();

        // No extras are attached; the selected exercise reaches the next screen only through the
        // values saved just above.
        Intent beginGame = new Intent(getActivity(), DetailActivityRutina.class);
        startActivity(beginGame);

    }

    //AdMob
    private void loadAds(){
        // The request is built with one registered test device; load and close callbacks are left
        // empty, so ad events have no effect on the screen.
        AdRequest request = new AdRequest.Builder().addTestDevice("906FB8606332A5E071BAD74C4253C7BC").build();
        adView.loadAd(request);

        adView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdClosed() {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guards against pause or resume arriving before onCreateView has set the banner.
        if (adView != null){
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
        // Destroys the current banner at the end of the fragment's life; banners from earlier
        // views were already destroyed in onCreateView.
        super.onDestroy();
        if (adView != null){
            adView.destroy();
        }
    }

    private void loadExercises(){

        // Rep counts are strings, which lets a pyramid such as "15-12-10" (three sets of falling
        // reps) be stored next to plain numbers.
        Exercise el_1 = new Exercise(R.string.Pecho1,
                R.string.musculo_1,
                R.drawable.pechoa,
                "4KB8MyCtOR8",
                R.string.PEC1,
                R.string.hint_series,
                "3",
                R.string.hint_repeticiones,
                "15-12-10",
                "W_gym_r20_f17_1");
        exercises.add(el_1);

        Exercise el_2 = new Exercise(R.string.Pecho2,
                R.string.musculo_1,
                R.drawable.pechob,
                "ILYKvE0HMn8",
                R.string.PEC2,
                R.string.hint_series,
                "3",
                R.string.hint_repeticiones,
                "15-12-10",
                "W_gym_r20_f17_2");
        exercises.add(el_2);

        Exercise el_5 = new Exercise(R.string.Pecho5,
                R.string.musculo_1,
                R.drawable.pechoe,
                "RmSaro9RAfE",
                R.string.PEC5,
                R.string.hint_series,
                "3",
                R.string.hint_repeticiones,
                "15-12-10",
                "W_gym_r20_f17_3");
        exercises.add(el_5);

        Exercise el_9 = new Exercise(R.string.Pecho13,
                R.string.musculo_1,
                R.drawable.pechom,
                "SfsKymi15Qc",
                R.string.PEC13,
                R.string.hint_series,
                "3",
                R.string.hint_repeticiones,
                "15-12-10",
                "W_gym_r20_f17_4");
        exercises.add(el_9);

        // The abdomen entries put "Max" where the chest entries have "15-12-10", and use
        // R.string.musculo_6 in place of R.string.musculo_1.
        Exercise el_15 = new Exercise(R.string.Abdomen8,
                R.string.musculo_6,
                R.drawable.abdomenh,
                "VSsb1f_lJMM",
                R.string.ABD8,
                R.string.hint_series,
                "3",
                R.string.hint_repeticiones,
                "Max",
                "W_gym_r20_f17_5");
        exercises.add(el_15);

        Exercise el_16 = new Exercise(R.string.Abdomen9,
                R.string.musculo_6,
                R.drawable.abdomeni,
                "Nl-txzo-7WQ",
                R.string.ABD9,
                R.string.hint_series,
                "3",
                R.string.hint_repeticiones,
                "Max",
                "W_gym_r20_f17_6");
        exercises.add(el_16);

        // Tags end in 1 to 7 in list order, so each suffix is position + 1 even though the
        // variable names skip numbers; "f17" marks every entry of this day.
        Exercise el_17 = new Exercise(R.string.Abdomen10,
                R.string.musculo_6,
                R.drawable.abdomenj,
                "DaS-wX_gY4U",
                R.string.ABD10,
                R.string.hint_series,
                "3",
                R.string.hint_repeticiones,
                "Max",
                "W_gym_r20_f17_7");
        exercises.add(el_17);

    }

}
