/*
 * Shows a single-column list of six exercises, five back moves and one cardio entry, above a
 * bottom ad banner, and opens a detail screen when a row is tapped. onCreateView builds the view,
 * starts the banner, opens the "spWords" preferences and fills the list through loadExercises.
 * onItemClick later reads the tapped exercise from that same list and writes its fields to those
 * preferences before starting DetailActivityRutina. The banner's resume, pause and destroy calls
 * follow the fragment lifecycle.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina20.adapters.BackExerciseAdapter2;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the adapter's click listener, so row taps arrive in onItemClick with the
 * adapter position.
 */
@SuppressLint("NewApi")
public class BackDayFragment extends Fragment implements BackExerciseAdapter2.OnItemClickListener {

    //Implementar el recycleview.
    private RecyclerView recyclerView;
    /**
     * Backing list handed to the adapter; onItemClick indexes it by the clicked position, so its
     * order is assumed to match the rows shown.
     */
    private List<Exercise> exercises;
    BackExerciseAdapter2 adapter;

    //Implementar el banner de google AdMob
    private AdView adView;

    //Compartir información a través de un objeto
    private SharedPreferences prefs;
    /**
     * Kept as a field but used only inside one onItemClick call; each tap takes a fresh editor.
     */
    private SharedPreferences.Editor editor;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                    final Bundle savedInstanceState) {

        // Inflate this fragment
        View view = inflater.inflate(R.layout.fragmento_rutinas_detalle_fondo, container, false);
        // The title is set on the host activity, so it replaces whatever the previous screen
        // showed.
        getActivity().setTitle(R.string.dia3);
        // onCreateView can run again on the same fragment instance, for example when it comes back
        // from the back stack, so the banner from the earlier view is destroyed before the new one
        // is looked up.
        if (adView != null) adView.destroy();
        adView = (AdView)view.findViewById(R.id.av_bottom_banner);
        loadAds();

        //Construct the SharedPreferences object

        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        //Creando una lista de ejercicios
        exercises = new ArrayList<>();

        recyclerView = (RecyclerView) view.findViewById(R.id.recicladort);
        adapter = new BackExerciseAdapter2(getActivity(), exercises);

        // Rows have a fixed size, so content changes don't make the RecyclerView re-measure
        // itself.
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A grid with a span count of one lays the rows out like a plain vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));

        recyclerView.setAdapter(adapter);

        // exercises is a new ArrayList on every view creation, so recreating the view refills it
        // from empty instead of duplicating entries.
        loadExercises();
        return view;
    }

    @Override
    public void onItemClick(View view, int position) {

        // position comes from the adapter; an index outside 0 to 5 would throw
        // IndexOutOfBoundsException here.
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

        // Every tap overwrites the same nine keys, so the stored values always describe the last
        // exercise tapped.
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

        // commit writes synchronously, so the values are saved before the activity below is
        // started; its boolean result is ignored.
        editor.commit();

        // The Intent carries no extras; the chosen exercise travels only through the preferences
        // written above.
        Intent beginGame = new Intent(getActivity(), DetailActivityRutina.class);
        startActivity(beginGame);

    }

    //AdMob
    private void loadAds(){
        // Builds a request with one registered test device and loads it into the banner found in
        // onCreateView; both listener callbacks are empty, so load and close events change
        // nothing.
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
        // The null checks cover lifecycle calls that arrive before onCreateView has assigned the
        // banner.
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
        // Releases the banner when the fragment itself is destroyed; a banner from an earlier view
        // has already been destroyed in onCreateView.
        super.onDestroy();
        if (adView != null){
            adView.destroy();
        }
    }

    private void loadExercises(){

        // Counts are passed as strings, so plain numbers such as "3" and "12" sit beside free text
        // such as "35 Min" in the last entry.
        Exercise el_1 = new Exercise(R.string.Espalda1,
                R.string.musculo_2,
                R.drawable.espaldaa,
                "RFRy-W6HsbE",
                R.string.ESP1,
                R.string.hint_series,
                "3",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r20_f18_1");
        exercises.add(el_1);

        Exercise el_2 = new Exercise(R.string.Espalda2,
                R.string.musculo_2,
                R.drawable.espaldab,
                "dWl3q4hZ1Jw",
                R.string.ESP2,
                R.string.hint_series,
                "3",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r20_f18_2");
        exercises.add(el_2);

        Exercise el_3 = new Exercise(R.string.Espalda3,
                R.string.musculo_2,
                R.drawable.espaldac,
                "9CtlDaL3d08",
                R.string.ESP3,
                R.string.hint_series,
                "3",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r20_f18_3");
        exercises.add(el_3);

        Exercise el_4 = new Exercise(R.string.Espalda12,
                R.string.musculo_2,
                R.drawable.espaldal,
                "dsc071XORKo",
                R.string.ESP12,
                R.string.hint_series,
                "3",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r20_f18_4");
        exercises.add(el_4);

        // Tag suffixes run 1 to 6 in list order, so each equals position + 1, even though the
        // variable names skip numbers; "f18" is shared by every entry of this day.
        Exercise el_8 = new Exercise(R.string.Espalda7,
                R.string.musculo_2,
                R.drawable.espaldag,
                "jwiuCkDIPhw",
                R.string.ESP7,
                R.string.hint_series,
                "3",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r20_f18_5");
        exercises.add(el_8);

        // The only entry here with "1" and "35 Min" in the count slots, and it uses
        // R.string.cardio where the others use R.string.musculo_2.
        Exercise el_11 = new Exercise(R.string.cardio2,
                R.string.cardio,
                R.drawable.cardio2,
                "nkOGrY5O_vA",
                R.string.cardio2Desc,
                R.string.hint_series,
                "1",
                R.string.hint_repeticiones,
                "35 Min",
                "W_gym_r20_f18_6");
        exercises.add(el_11);

    }

}
