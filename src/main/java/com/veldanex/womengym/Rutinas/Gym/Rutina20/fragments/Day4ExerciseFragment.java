/*
 * Lists the fourth day's exercises for this routine in a single-column RecyclerView under a banner
 * ad and forwards a tapped exercise to DetailActivityRutina. The view setup binds and loads the
 * ad, then builds an empty list, gives it to the adapter and fills it with eight entries. Because
 * the launching Intent has no extras, onItemClick passes the chosen exercise by writing its fields
 * to the "spWords" preferences before the launch. onResume, onPause and onDestroy keep the ad in
 * step with the fragment.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina20.adapters.Day4ExerciseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lint's NewApi check is switched off for every member of this class.
 */
@SuppressLint("NewApi")
public class Day4ExerciseFragment extends Fragment implements
        Day4ExerciseAdapter.OnItemClickListener {


    private RecyclerView recyclerView;
    /**
     * Has default access and is rebuilt, along with its list, whenever the view is created.
     */
    Day4ExerciseAdapter adapter;
    /**
     * Display order and click positions both follow the order of the add calls in loadExercises.
     */
    private List<Exercise> exercises;
    private SharedPreferences prefs;
    /**
     * Used only inside onItemClick, where a new editor is taken from prefs on each tap.
     */
    private SharedPreferences.Editor prefsEditor;
    private AdView adView;

    // *** AdMob ** //
    private void setupAd() {
        // Relies on adView being bound already; onCreateView assigns it immediately before calling
        // this method.
        AdRequest request = new AdRequest.Builder()
                .addTestDevice("906FB8606332A5E071BAD74C4253C7BC")
                .build();
        adView.loadAd(request);
        // Attached after loadAd is issued; neither callback does anything in this class.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
            }

        });
    }

    private void loadExercises() {
        // Reps are strings, so a per-set scheme such as "10-10-8-8" fits where a plain number
        // could not; the first five entries share that scheme.
        Exercise hombro_alternate_front_raise = new Exercise(R.string.Hombros1, R.string.musculo_7, R.drawable.hombrosa,"oBbSiiTj2C0", R.string.HOM1, R.string.hint_series, "3", R.string.hint_repeticiones, "10-10-8-8","W_gym_r20_f19_1");
        exercises.add(hombro_alternate_front_raise);

        Exercise hombro_nautapres_multiple_shoulder = new Exercise(R.string.Hombros2, R.string.musculo_7, R.drawable.hombrosb,"rIbGCMao5rA", R.string.HOM2, R.string.hint_series, "3", R.string.hint_repeticiones, "10-10-8-8","W_gym_r20_f19_2");
        exercises.add(hombro_nautapres_multiple_shoulder);

        Exercise hombro_front_plate_raises = new Exercise(R.string.Hombros3, R.string.musculo_7, R.drawable.hombrosc,"KVnXws62ulU", R.string.HOM3, R.string.hint_series, "3", R.string.hint_repeticiones, "10-10-8-8","W_gym_r20_f19_3");
        exercises.add(hombro_front_plate_raises);

        Exercise hombro_cuff_cable_raise = new Exercise(R.string.Hombros4, R.string.musculo_7, R.drawable.hombrosd,"nH9gmSDoRRY", R.string.HOM4, R.string.hint_series, "3", R.string.hint_repeticiones, "10-10-8-8","W_gym_r20_f19_4");
        exercises.add(hombro_cuff_cable_raise);

        Exercise hombro_anteriores = new Exercise(R.string.Hombros9, R.string.musculo_7, R.drawable.hombrosi,"YhzD3nCquS4", R.string.HOM9, R.string.hint_series, "3", R.string.hint_repeticiones, "10-10-8-8","W_gym_r20_f19_5");
        exercises.add(hombro_anteriores);

        // The two entries after the shoulder group use a flat count of "20" instead of a per-set
        // scheme.
        Exercise pierna_curl_femoral = new Exercise(R.string.Piernas15, R.string.musculo_4, R.drawable.piernaso,"DIXxPTI8K7o", R.string.PIE15, R.string.hint_series, "3", R.string.hint_repeticiones, "20","W_gym_r20_f19_6");
        exercises.add(pierna_curl_femoral);

        Exercise pierna_prensa = new Exercise(R.string.Piernas16, R.string.musculo_4, R.drawable.piernasp,"Yx2lW5spOyo", R.string.PIE16, R.string.hint_series, "3", R.string.hint_repeticiones, "20","W_gym_r20_f19_7");
        exercises.add(pierna_prensa);

        // The last entry pairs R.string.tiempo with "30 Min" and a series count of "1". Its tag
        // ends in 8, continuing the numbering of tags by list position.
        Exercise cardio2 = new Exercise(R.string.cardio2, R.string.cardio, R.drawable.cardio2,"nkOGrY5O_vA", R.string.cardio2Desc, R.string.hint_series, "1", R.string.tiempo, "30 Min","W_gym_r20_f19_8");
        exercises.add(cardio2);
    }


    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // Passing false keeps the inflater from attaching the view; the framework attaches the
        // returned view itself.
        View view = inflater.inflate(R.layout.fragmento_rutinas_detalle_fondo, container, false);
        // Sets the host activity's title to the day-four string each time the view is built.
        getActivity().setTitle(R.string.dia4);

        // Needed when the fragment survives but its view is rebuilt; otherwise the old banner
        // would stay alive with no reference left to destroy it.
        if (adView != null) adView.destroy();
        adView = (AdView) view.findViewById(R.id.av_bottom_banner);
        setupAd();

        // Fetched here so that onItemClick, which handles taps on this view, can use it.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A new list for each view creation; reusing the old one would add the eight entries again
        // on each rebuild.
        exercises = new ArrayList<>();
        recyclerView = (RecyclerView) view.findViewById(R.id.recicladort);
        // The adapter is handed the list while it is still empty; the entries are added at the end
        // of this method.
        adapter = new Day4ExerciseAdapter(getActivity(), exercises);

        // Declares that adapter content changes do not alter the RecyclerView's own size, so it
        // need not re-measure itself for them.
        recyclerView.setHasFixedSize(true);

        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Span count 1 gives one column, so each exercise takes a full row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));

        recyclerView.setAdapter(adapter);

        loadExercises();

        return view;
    }


    @Override

    public void onItemClick(View view, int position) {

        // With eight entries, valid positions are 0 to 7. Position 5, for example, yields the
        // sixth entry added, the one tagged "W_gym_r20_f19_6".
        Exercise song = exercises.get(position);
        int imageResId = song.getImage();
        int textResId = song.getTitle();
        int seriesHint = song.getSeriesHint();
        String seriesCount = song.getSeriesCount();
        int repsHint = song.getRepsHint();
        String repsCount = song.getRepsCount();
        String imageUrl = song.getVideoId();
        int desc = song.getDescription();
        String editText = song.getTag();


        // Guardamos las preferencias
        prefsEditor = prefs.edit();
        // Resource ids go in with putInt and the text fields with putString. That makes nine keys
        // in all, each overwritten on every tap.
        prefsEditor.putInt("imagen", imageResId);
        prefsEditor.putInt("titulo", textResId);
        prefsEditor.putInt("series", seriesHint);
        prefsEditor.putString("series_a", seriesCount);
        prefsEditor.putInt("cantidad", repsHint);
        prefsEditor.putString("cantidad_a", repsCount);
        prefsEditor.putString("gif", imageUrl);
        prefsEditor.putInt("texto", desc);
        prefsEditor.putString("editText", editText);

        // commit blocks until the write finishes, so the preferences are updated before
        // startActivity; the returned success flag is not checked.
        prefsEditor.commit();

        Intent mIntent = new Intent(getActivity(), DetailActivityRutina.class);
        startActivity(mIntent);


    }

    @Override
    public void onResume() {
        super.onResume();

        // The field remains null until onCreateView has assigned it.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pauses the banner while the fragment is out of the foreground; onResume resumes it.
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Runs once for the fragment, so only the banner of the most recent view is destroyed
        // here; banners of earlier views are destroyed in onCreateView.
        if (adView != null) {
            adView.destroy();
        }
    }
}
