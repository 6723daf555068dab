/*
 * Shows one day of a gym routine as a single-column scrolling list of nine exercises, together
 * with a banner ad. onCreateView inflates the layout, binds and requests the banner, opens the
 * "spWords" preferences, wires the adapter with this fragment as its click listener, and then
 * fills the exercise list. A tap copies the chosen exercise's fields into those shared preferences
 * and starts DetailActivityRutina with an Intent that carries no extras, so the data travels only
 * through the stored preferences. The remaining lifecycle callbacks pass resume, pause and destroy
 * on to the banner.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina20.adapters.BackBicepsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the adapter's click callback so that row taps reach onItemClick; the NewApi lint
 * check is turned off for the whole class.
 */
@SuppressLint("NewApi")
public class BackBicepsFragment extends Fragment implements BackBicepsAdapter.OnItemClickListener {
    private RecyclerView recyclerView;
    /**
     * Created fresh in each onCreateView and filled in display order, so an adapter position
     * indexes it directly.
     */
    private List<Exercise> exercises;
    /**
     * Kept in a field so the lifecycle callbacks can pause, resume and destroy the banner of the
     * current view.
     */
    private AdView adView;

    BackBicepsAdapter adapter;

    private SharedPreferences preferences;
    /**
     * Reassigned from preferences.edit() on every tap; one tap's editor is never reused for the
     * next.
     */
    private SharedPreferences.Editor editor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savesInstanceState){
        View layout_view = inflater.inflate(R.layout.fragmento_rutinas_detalle_fondo, container, false);

        getActivity().setTitle(R.string.dia3);

        // If the view is recreated while this fragment instance survives, the earlier banner is
        // destroyed before the field moves to the new view's banner.
        if (adView != null) adView.destroy();
        adView = (AdView) layout_view.findViewById(R.id.av_bottom_banner);

        // Must follow the findViewById above, because loadAd dereferences the adView field.
        loadAd();

        // The private "spWords" file is opened here but only written in onItemClick.
        preferences  = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        //creating arraylist
        exercises = new ArrayList<>();

        //creating recyclerview
        recyclerView = (RecyclerView) layout_view.findViewById(R.id.recicladort);

        // The adapter receives the same list object that loadExercises fills at the end of this
        // method.
        adapter = new BackBicepsAdapter(getActivity(), exercises);

        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // A grid with a span count of 1 lays the rows out as one vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Runs after setAdapter and only appends to the list that was already passed to the
        // adapter.
        loadExercises();

        return layout_view;
    }

    private void loadAd() {
        // Registers a test device for the banner request
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();

        adView.loadAd(adRequest);

        // Both callbacks are empty, so load and close events trigger nothing here.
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
     * Appends nine entries in display order, with tags W_gym_r20_f8_1 through _9, one for each
     * entry. Set counts are "3" except for two entries, reps are "12", and the last entry is time
     * based. Because it only appends, a second call on the same list would duplicate every entry.
     */
    private void loadExercises() {
        //creating exercise object

        Exercise exercise = new Exercise(R.string.Espalda1, R.string.musculo_2, R.drawable.espaldaa, "RFRy-W6HsbE", R.string.ESP1,R.string.hint_series, "3", R.string.hint_repeticiones, "12","W_gym_r20_f8_1");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Espalda3, R.string.musculo_2, R.drawable.espaldac, "9CtlDaL3d08", R.string.ESP3,R.string.hint_series, "3", R.string.hint_repeticiones, "12","W_gym_r20_f8_2");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Espalda4, R.string.musculo_2, R.drawable.espaldad, "ubEIIP0bVx0", R.string.ESP4,R.string.hint_series, "3", R.string.hint_repeticiones, "12","W_gym_r20_f8_3");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Espalda6, R.string.musculo_2, R.drawable.espaldaf, "zr1Lg9I-UIc", R.string.ESP6,R.string.hint_series, "3", R.string.hint_repeticiones, "12","W_gym_r20_f8_4");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Biceps8, R.string.musculo_9, R.drawable.bicepsh, "FDH2ozY1OVg", R.string.BIC8,R.string.hint_series, "3", R.string.hint_repeticiones, "12","W_gym_r20_f8_5");
        exercises.add(exercise);

        // This entry and the next use a set count of "2" instead of "3".
        exercise = new Exercise(R.string.Biceps9, R.string.musculo_9, R.drawable.bicepsi, "EWD1fMsfkwo", R.string.BIC9,R.string.hint_series, "2", R.string.hint_repeticiones, "12","W_gym_r20_f8_6");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Biceps10, R.string.musculo_9, R.drawable.bicepsj, "TbZVAoh3cxk", R.string.BIC10,R.string.hint_series, "2", R.string.hint_repeticiones, "12","W_gym_r20_f8_7");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Abdomen19, R.string.musculo_6, R.drawable.abdomens, "btg38sR2Ds0", R.string.ABD19,R.string.hint_series, "3", R.string.hint_repeticiones, "12","W_gym_r20_f8_8");
        exercises.add(exercise);

        // Uses the R.string.tiempo hint with "2 Min" where the other entries use the reps hint
        // with "12".
        exercise = new Exercise(R.string.cardio12, R.string.cardio, R.drawable.cardio12, "1J4hRICVjRo", R.string.cardio12Desc,R.string.hint_series, "3", R.string.tiempo,"2 Min", "W_gym_r20_f8_9");
        exercises.add(exercise);

    }


    @Override
    public void onItemClick(View view, int position) {
        // The position comes from the adapter, and ArrayList.get throws IndexOutOfBoundsException
        // outside 0 to 8.
        Exercise exercise = exercises.get(position);
        int image = exercise.getImage();
        int title = exercise.getTitle();
        int series = exercise.getSeriesHint();
        String series_a = exercise.getSeriesCount();
        int count = exercise.getRepsHint();
        String count_a = exercise.getRepsCount();
        String url = exercise.getVideoId();
        int texto = exercise.getDescription();
        String editText= exercise.getTag();

        // Each tap overwrites the same nine keys, so only the last tapped exercise is stored. For
        // example, tapping position 0 and then position 4 leaves "titulo" holding
        // R.string.Biceps8.
        editor = preferences.edit();
        editor.putInt("imagen", image);
        editor.putInt("titulo", title);
        editor.putInt("series", series);
        editor.putString("series_a", series_a);
        editor.putInt("cantidad", count);
        editor.putString("cantidad_a", count_a);
        editor.putString("gif", url);
        editor.putInt("texto", texto);
        editor.putString("editText", editText);


        // commit writes synchronously, so the values are on disk before the next lines start the
        // detail activity.
        editor.commit();
        Intent intent = new Intent(getActivity(), DetailActivityRutina.class);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null checks cover the case where no view was created and adView was never assigned.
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
            // Releases the banner when the fragment itself is destroyed, not when only its view is
            // torn down.
            adView.destroy();
        }
    }
}
