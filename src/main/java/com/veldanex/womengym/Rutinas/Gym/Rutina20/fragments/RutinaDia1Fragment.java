/*
 * Shows day one of this routine as a one-column list of ten fixed exercises, with a banner ad at
 * the bottom, and opens a detail screen when a row is tapped. onCreateView sets up the ad, the
 * preferences file and the RecyclerView, then fills the list. The adapter calls back into
 * onItemClick with the row position. The tapped exercise reaches DetailActivityRutina only through
 * the "spWords" preferences, which are committed before the activity starts.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina20.adapters.RutinaDia1Adapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class RutinaDia1Fragment extends Fragment implements RutinaDia1Adapter.OnItemClickListener {

    /**
     * Replaced on each onCreateView, then resumed, paused and destroyed along with the fragment.
     */
    private AdView adView;

    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    /**
     * Backing data for the adapter; the positions that clicks report index straight into it.
     */
    private List<Exercise> exercises;
    private RecyclerView recyclerView;
    RutinaDia1Adapter adapter;

    public RutinaDia1Fragment() {
    } // Constructor vacio

    /**
     * Loads a request into the banner, so adView must already be set; that is why this runs only
     * after the findViewById in onCreateView. Both listener callbacks are empty, so load and close
     * events change nothing here.
     */
    private void loadAd() {

        AdRequest request = new AdRequest.Builder()
                .addTestDevice("906FB8606332A5E071BAD74C4253C7BC")
                .build();
        adView.loadAd(request);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLoaded() {
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {

        View rootView = inflater.inflate(R.layout.fragmento_rutinas_detalle_fondo, container,false);
        getActivity().setTitle(R.string.dia1);

        // A fragment coming back from the back stack gets a new view, so the banner from the old
        // view is destroyed before the field points at the new one.
        if (adView != null) adView.destroy();
        //AD
        adView = (AdView) rootView.findViewById(R.id.av_bottom_banner);
        // Needs av_bottom_banner in the layout; without it adView is null and loadAd throws.
        loadAd();

        //Shared Preference
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // This same list object goes to the adapter, and loadExercises fills it later, before the
        // view is returned and laid out.
        exercises = new ArrayList<>();
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recicladort);
        adapter = new RutinaDia1Adapter(getActivity(), exercises);
        recyclerView.setHasFixedSize(true);//optimiza el recicler si sabemos que el contenido no modificara el size.
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());//agreg animacion si se desea sino se quita el paquete.
        // A span count of 1 lays the rows out as a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        loadExercises();

        return rootView;
    }

    /**
     * Adds ten entries in display order, so exercise0 is at position 0 and exercise9 at position
     * 9. Each entry asks for "3" series of "12" repetitions, passed as strings, and its tag runs
     * from W_gym_r20_f6_1 to W_gym_r20_f6_10 to match its place.
     */
    private void loadExercises() {

        Exercise exercise0 = new Exercise(R.string.Pecho1, R.string.musculo_1, R.drawable.pechoa, "4KB8MyCtOR8", R.string.PEC1, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r20_f6_1");
        exercises.add(exercise0);
        Exercise exercise1 = new Exercise(R.string.Pecho2, R.string.musculo_1, R.drawable.pechob, "ILYKvE0HMn8", R.string.PEC2, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r20_f6_2");
        exercises.add(exercise1);
        Exercise exercise2 = new Exercise(R.string.Pecho4, R.string.musculo_1, R.drawable.pechod, "vpdxVRDcgLE", R.string.PEC4, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r20_f6_3");
        exercises.add(exercise2);
        Exercise exercise3 = new Exercise(R.string.Pecho6, R.string.musculo_1, R.drawable.pechof, "0TGP7KUi8XM", R.string.PEC6, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r20_f6_4");
        exercises.add(exercise3);
        Exercise exercise4= new Exercise(R.string.Triceps4, R.string.musculo_8, R.drawable.tricepsd, "-_2oMKmlSko", R.string.TRI4, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r20_f6_5");
        exercises.add(exercise4);
        Exercise exercise5 = new Exercise(R.string.Triceps5, R.string.musculo_8, R.drawable.tricepse, "N8bBTv6V4YM", R.string.TRI5, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r20_f6_6");
        exercises.add(exercise5);
        Exercise exercise6 = new Exercise(R.string.Triceps6, R.string.musculo_8, R.drawable.tricepsf, "9I5S_xUb9yM", R.string.TRI6, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r20_f6_7");
        exercises.add(exercise6);
        Exercise exercise7 = new Exercise(R.string.Abdomen13, R.string.musculo_6, R.drawable.abdomenm, "VNgDHQ1j_0c", R.string.ABD13, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r20_f6_8");
        exercises.add(exercise7);
        Exercise exercise8= new Exercise(R.string.Abdomen14, R.string.musculo_6, R.drawable.abdomenn, "33GNNgV2NX4", R.string.ABD14, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r20_f6_9");
        exercises.add(exercise8);
        Exercise exercise9 = new Exercise(R.string.Abdomen15, R.string.musculo_6, R.drawable.abdomeno, "tpsojjG4zpA", R.string.ABD15, R.string.hint_series, "3", R.string.hint_repeticiones, "12", "W_gym_r20_f6_10");
        exercises.add(exercise9);

    }

    @Override
    public void onItemClick(View view, int position) {

        // Only positions 0 to 9 exist; any other value makes the list throw
        // IndexOutOfBoundsException.
        Exercise exercise = exercises.get(position);
        int imagen = exercise.getImage();
        int titulo = exercise.getTitle();
        int series = exercise .getSeriesHint();
        String frecuencia = exercise.getSeriesCount();
        int cantidad = exercise.getRepsHint();
        String frecuencia_a = exercise.getRepsCount();
        String gif = exercise.getVideoId();
        int descripcion = exercise.getDescription();
        String reporte = exercise.getTag();


        // Every tap overwrites the same nine keys, so only the last tapped exercise is kept.
        // Resource ids are stored with putInt, and the counts, video id and tag with putString;
        // tapping row 0, for example, stores "3" under series_a and "12" under cantidad_a.
        editor = prefs.edit();
        editor.putInt("imagen", imagen);
        editor.putInt("titulo", titulo);
        editor.putInt("series", series);
        editor.putString("series_a", frecuencia);
        editor.putInt("cantidad", cantidad);
        editor.putString("cantidad_a", frecuencia_a);
        editor.putString("gif", gif);
        editor.putInt("texto", descripcion);
        editor.putString("editText", reporte);
        // commit is synchronous, so the values are saved before the detail screen starts on the
        // next lines.
        editor.commit();

        //Open the new page
        Intent open_detailR1 = new Intent(getActivity(), DetailActivityRutina.class);
        // The Intent carries no extras; the choice travels only through the preferences above.
        startActivity(open_detailR1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers the case where no view, and so no banner, has been created yet.
        if (adView != null)
            adView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adView != null)
            adView.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null)
            adView.destroy();

    }

}
