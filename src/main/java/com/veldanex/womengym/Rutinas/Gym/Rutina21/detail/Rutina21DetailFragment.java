/*
 * Builds a fixed list of 28 exercises, shows it in a one-column RecyclerView through
 * SummaryAdapter, and loads a banner ad in the same layout. onCreateView() wires the view, adapter
 * and ad, then fills the list that the adapter already holds. A tap on a row reaches
 * onItemClick(), which copies that exercise's fields into the "spWords" shared preferences and
 * then starts DetailActivityRutina. The ad view follows the fragment's resume, pause and destroy
 * callbacks.
 */
package com.veldanex.womengym.Rutinas.Gym.Rutina21.detail;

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
import com.veldanex.womengym.Rutinas.Gym.Rutina21.adapter.SummaryAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the adapter's click listener, so row taps come back here with the row position.
 */
@SuppressLint("NewApi") public class Rutina21DetailFragment extends Fragment implements   SummaryAdapter.ItemClickListener{
    /**
     * Opened in onCreateView(). onItemClick() writes to it, so a click can only arrive after the
     * view has been created.
     */
    private SharedPreferences preferences;
    /**
     * Recreated from preferences on every click instead of being kept between clicks.
     */
    private SharedPreferences.Editor editor;

    private AdView adView;
    private RecyclerView recyclerView;
    /**
     * The list object passed to SummaryAdapter is this same list, so entries added by
     * loadRoutines() are the rows the adapter sees, and an index from the adapter points into it.
     */
    private List<Exercise> routines;
    SummaryAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragmento_rutinas_detalle_fondo, container, false);
        getActivity().setTitle("Eva Andressa");
        // When the view is created again for the same fragment instance, the banner from the
        // earlier view is destroyed before the field is overwritten.
        if (adView != null) adView.destroy();
        adView = (AdView) view.findViewById(R.id.av_bottom_banner);
        loadAds();
        // MODE_PRIVATE keeps the file to this app. The keys written in onItemClick() land in this
        // file.
        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // A fresh list on each view creation keeps loadRoutines() from appending a second copy of
        // every entry when the view is rebuilt.
        routines = new ArrayList<>();

        recyclerView = (RecyclerView) view.findViewById(R.id.recicladort);
        adapter = new SummaryAdapter(getActivity(), routines);
        recyclerView.setHasFixedSize(true);
        // Without this call the adapter has no listener to report taps to, and onItemClick() is
        // never reached.
        adapter.setListener(this);

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // A span count of 1 puts one item on each row, so the grid shows as a plain vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);
        // Runs after setAdapter(), in the same call, so the entries are already in the list before
        // the view is returned.
        loadRoutines();

        return view;

    }
    /**
     * Builds one ad request that marks a single device as a test device, starts loading it into
     * the banner, and attaches a listener whose callbacks do nothing.
     */
    private void loadAds() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("906FB8606332A5E071BAD74C4253C7BC")
                .build();
        adView.loadAd(adRequest);
        // The listener is set after loadAd() and both overrides are empty, so load and close
        // events have no effect here.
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
         * Appends 28 entries in a fixed order, and that order sets the positions onItemClick()
         * uses. The first entry of each group carries one of dia1 to dia5 as its second argument,
         * and every other entry carries espacio. The last argument differs for every entry, even
         * when the same exercise appears again.
         */
        private void  loadRoutines(){
        Exercise exercise;

            // Example: position 0 is the first entry, which has series "1" and reps "12".
            exercise = new Exercise(R.string.Piernas1, R.string.dia1,
                    R.drawable.piernasa, "QfOGNCHPf2Y", R.string.PIE1, R.string.hint_series, "1",
                    R.string.hint_repeticiones, "12", "M_21_f2_1");
            routines.add(exercise);

            exercise = new Exercise(R.string.Piernas2, R.string.espacio,
                    R.drawable.piernasb,  "oPhKYfuarsw", R.string.PIE2,R.string.hint_series,"1",R.string.hint_repeticiones, "12", "M_21_f2_2");
            routines.add(exercise);

            exercise = new Exercise(R.string.Piernas3, R.string.espacio,
                    R.drawable.piernasc,  "X0DpNWzlIxU", R.string.PIE3, R.string.hint_series,"1",R.string.hint_repeticiones, "12", "M_21_f2_3");
            routines.add(exercise);

            exercise = new Exercise(R.string.Piernas9, R.string.espacio,
                    R.drawable.piernasi, "nxVWDDPIkXQ", R.string.PIE9, R.string.hint_series,"1",R.string.hint_repeticiones, "12", "M_21_f2_4");
            routines.add(exercise);

            exercise = new Exercise(R.string.Piernas10, R.string.espacio,
                    R.drawable.piernasj, "CtMcYMQttrM", R.string.PIE10,R.string.hint_series,"1",R.string.hint_repeticiones, "12", "M_21_f2_5");
            routines.add(exercise);

            // Cardio entries use the tiempo label with "30 Min" instead of a repetition count. The
            // same cardio entry appears at positions 5, 10 and 21 with different final arguments.
            exercise = new Exercise(R.string.cardio2, R.string.espacio,
                    R.drawable.cardio2, "nkOGrY5O_vA", R.string.cardio2Desc,R.string.hint_series,"1",R.string.tiempo, "30 Min", "M_21_f2_6");
            routines.add(exercise);

            // The dia2 group begins here, and its abdomen entries use 20 repetitions.
            exercise = new Exercise(R.string.Abdomen10, R.string.dia2,
                    R.drawable.abdomenj, "DaS-wX_gY4U", R.string.ABD10,R.string.hint_series,"1",R.string.hint_repeticiones, "20", "M_21_f2__7");
            routines.add(exercise);

            exercise = new Exercise(R.string.Abdomen11, R.string.espacio,
                    R.drawable.abdomenk, "UldtgEc_3rM", R.string.ABD11,R.string.hint_series,"1",R.string.hint_repeticiones, "20", "M_21_f2__8");
            routines.add(exercise);

            exercise = new Exercise(R.string.Abdomen12, R.string.espacio,
                    R.drawable.abdomenl, "PRXhuIXbVRk", R.string.ABD12,R.string.hint_series,"1",R.string.hint_repeticiones, "20", "M_21_f2__9");
            routines.add(exercise);

            exercise = new Exercise(R.string.Abdomen15, R.string.espacio,
                    R.drawable.abdomeno, "tpsojjG4zpA", R.string.ABD15,R.string.hint_series,"1",R.string.hint_repeticiones, "20", "M_21_f2__10");
            routines.add(exercise);

            exercise = new Exercise(R.string.cardio2, R.string.espacio,
                    R.drawable.cardio2, "nkOGrY5O_vA", R.string.cardio2Desc,R.string.hint_series,"1",R.string.tiempo, "30 Min", "M_21_f2_11");
            routines.add(exercise);

            // The dia3 group begins here with series "5", the only entry that uses it.
            exercise = new Exercise(R.string.Gluteos6, R.string.dia3,
                    R.drawable.gluteosf, "BCAjsmXQt94", R.string.GLU6,R.string.hint_series,"5",R.string.hint_repeticiones, "12", "M_21_f2_12");
            routines.add(exercise);

            exercise = new Exercise(R.string.Gluteos7, R.string.espacio,
                    R.drawable.gluteosg, "LamBckzdTB8", R.string.GLU7,R.string.hint_series,"3",R.string.hint_repeticiones, "12", "M_21_f2_13");
            routines.add(exercise);

            exercise = new Exercise(R.string.Gluteos8, R.string.espacio,
                    R.drawable.gluteosh, "NNRmkht3-eg", R.string.GLU8,R.string.hint_series,"3",R.string.hint_repeticiones, "12", "M_21_f2_14");
            routines.add(exercise);

            exercise = new Exercise(R.string.Piernas11, R.string.espacio,
                    R.drawable.piernask, "bLwt6uXmJWw", R.string.PIE11,R.string.hint_series,"1",R.string.hint_repeticiones, "12", "M_21_f2_15");
            routines.add(exercise);

            exercise = new Exercise(R.string.Piernas14, R.string.espacio,
                    R.drawable.piernasn, "soWyHrX1iBY", R.string.PIE14,R.string.hint_series,"1",R.string.hint_repeticiones, "12", "M_21_f2_16");
            routines.add(exercise);

            // The dia4 group begins here.
            exercise = new Exercise(R.string.Espalda2, R.string.dia4,
                    R.drawable.espaldab, "dWl3q4hZ1Jw", R.string.ESP2,R.string.hint_series,"1",R.string.hint_repeticiones, "12", "M_21_f2_17");
            routines.add(exercise);

            exercise = new Exercise(R.string.Espalda3, R.string.espacio,
                    R.drawable.espaldac, "9CtlDaL3d08", R.string.ESP3,R.string.hint_series,"1",R.string.hint_repeticiones, "12", "M_21_f2_18");
            routines.add(exercise);

            exercise = new Exercise(R.string.Espalda5, R.string.espacio,
                    R.drawable.espaldae, "hT7SxEgFge4", R.string.ESP5,R.string.hint_series,"1",R.string.hint_repeticiones, "12", "M_21_f2_19");
            routines.add(exercise);

            // The count arguments are strings, which lets this one hold a hyphen-separated list
            // rather than one number.
            exercise = new Exercise(R.string.Triceps4, R.string.espacio,
                    R.drawable.tricepsd, "-_2oMKmlSko", R.string.TRI4,R.string.hint_series,"4",R.string.hint_repeticiones, "20-15-12-10", "M_21_f2_20");
            routines.add(exercise);

            exercise = new Exercise(R.string.Triceps6, R.string.espacio,
                    R.drawable.tricepsf, "9I5S_xUb9yM", R.string.TRI6,R.string.hint_series,"4",R.string.hint_repeticiones, "20-15-12-10", "M_21_f2_21");
            routines.add(exercise);

            exercise = new Exercise(R.string.cardio2, R.string.espacio,
                    R.drawable.cardio2, "nkOGrY5O_vA", R.string.cardio2Desc,R.string.hint_series,"1",R.string.tiempo, "30 Min", "M_21_f2_22");
            routines.add(exercise);

            // The dia5 group begins here.
            exercise = new Exercise(R.string.Gluteos3, R.string.dia5,
                    R.drawable.gluteosc, "2bIzoC2n4Ow", R.string.GLU3,R.string.hint_series,"3",R.string.hint_repeticiones, "20", "M_21_f2_23");
            routines.add(exercise);

            exercise = new Exercise(R.string.Gluteos4, R.string.espacio,
                    R.drawable.gluteosd, "-9JVwccxfCw", R.string.GLU4,R.string.hint_series,"3",R.string.hint_repeticiones, "15", "M_21_f2_24");
            routines.add(exercise);

            // Gluteos6 appears again with series "3" and reps "10", where position 11 has "5" and
            // "12". Each entry is a separate object with its own counts.
            exercise = new Exercise(R.string.Gluteos6, R.string.espacio,
                    R.drawable.gluteosf, "BCAjsmXQt94", R.string.GLU6,R.string.hint_series,"3",R.string.hint_repeticiones, "10", "M_21_f2_25");
            routines.add(exercise);

            exercise = new Exercise(R.string.Gluteos1, R.string.espacio,
                    R.drawable.gluteosa, "ZIEMoRsU2tU", R.string.GLU1,R.string.hint_series,"4",R.string.hint_repeticiones, "12", "M_21_f2_26");
            routines.add(exercise);

            exercise = new Exercise(R.string.Gluteos3, R.string.espacio,
                    R.drawable.gluteosc, "2bIzoC2n4Ow", R.string.GLU3,R.string.hint_series,"3",R.string.hint_repeticiones, "12", "M_21_f2_27");
            routines.add(exercise);

            exercise = new Exercise(R.string.Gluteos4, R.string.espacio,
                    R.drawable.gluteosd, "-9JVwccxfCw", R.string.GLU4,R.string.hint_series,"3",R.string.hint_repeticiones, "12", "M_21_f2_28");
            routines.add(exercise);
        }
    // Stores the chosen exercise in the shared preferences and opens the detail screen.
    @Override public void onItemClick(View view, int position) {
        // position must lie between 0 and 27, or get() throws IndexOutOfBoundsException. The nine
        // get() calls all read the same element.
        int image = routines.get(position).getImage();
        int title = routines.get(position).getTitle();
        int series = routines.get(position).getSeriesHint();
        String seriesa = routines.get(position).getSeriesCount();
        int cantidad = routines.get(position).getRepsHint();
        String cantidada = routines.get(position).getRepsCount();
        String videoGIF = routines.get(position).getVideoId();
        int texto = routines.get(position).getDescription();
        String editText = routines.get(position).getTag();
        // A new editor is opened on each click. Values from an earlier click stay under the same
        // keys until they are overwritten here.
        editor = preferences.edit();
        editor.putInt("imagen", image);
        editor.putInt("titulo", title);
        editor.putInt("series", series);
        editor.putString("series_a", seriesa);
        editor.putInt("cantidad", cantidad);
        editor.putString("cantidad_a",cantidada);
        editor.putString("gif", videoGIF);
        editor.putInt("texto", texto);
        editor.putString("editText", editText);
        // commit() writes synchronously, so the values are stored before startActivity() runs. Its
        // boolean result is ignored.
        editor.commit();
        // No extras are put on the Intent. The chosen exercise is passed only through the
        // preferences written above.
        startActivity(new Intent(getActivity(), DetailActivityRutina.class));
    }

    // Forwards this lifecycle callback to the banner ad.
    @Override public void onResume() {
        super.onResume();
        // adView is set only in onCreateView(), so it is still null if this callback runs before onCreateView() has run.
        if (adView != null) {
            adView.resume();
        }
    }

    // Forwards this lifecycle callback to the banner ad.
    @Override public void onPause() {
        // The ad is paused after the superclass callback, which mirrors onResume().
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    // Forwards this lifecycle callback to the banner ad.
    @Override public void onDestroy() {
        // Releases the banner when the fragment is destroyed. The field keeps its reference, and
        // onCreateView() also destroys any banner it still holds before replacing it.
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }

    }
}
