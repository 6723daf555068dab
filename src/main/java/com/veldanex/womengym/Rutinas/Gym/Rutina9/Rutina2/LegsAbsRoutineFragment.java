/*
 * Shows one workout day of six exercises, four leg and two abdominal by their string names, as a
 * single-column list with a banner ad and a completion checkbox. onCreateView inflates the layout,
 * loads the ad, fills the list given to the adapter, and restores the checkbox from the default
 * preferences under M_R9R2Frag1. A tap reaches onItemClick, which stores that exercise's fields in
 * the private spWords preferences before starting DetailActivityRutina. The banner follows the
 * fragment's resume, pause and destroy callbacks.
 */
package com.veldanex.womengym.Rutinas.Gym.Rutina9.Rutina2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.veldanex.womengym.R;
import com.veldanex.womengym.Rutinas.DetailActivityRutina;
import com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise;
import com.veldanex.womengym.Rutinas.Gym.Rutina9.Rutina2.adapters.RutinaDetalleAdapterAlt;

import java.util.ArrayList;
import java.util.List;

/**
 * Suppresses lint API-level warnings for every member of this class.
 */
@SuppressLint("NewApi")
public class LegsAbsRoutineFragment extends Fragment implements RutinaDetalleAdapterAlt.OnItemClickListener{

    /**
     * Created in onCreateView over the exercises list, with this fragment as its item click
     * listener.
     */
    RutinaDetalleAdapterAlt adapter;
    private List<Exercise> exercises;
    private AdView adView;
    private RecyclerView recyclerView;

    private CheckBox completedCheckBox;

    private SharedPreferences.Editor editor;
    /**
     * Holds the spWords store after onCreateView; onItemClick builds a fresh editor from it on
     * each tap.
     */
    private SharedPreferences prefs;

    /**
     * Builds and sends a single ad request that marks one device id as a test device, then
     * attaches a listener to the banner.
     */
    private void loadAd(){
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
     * Appends six entries whose order fixes list positions 0 to 5; the first four pass "4" beside
     * hint_series, the last two pass "3", and only the first three pass "12" beside
     * hint_repeticiones while the rest pass "20".
     */
    private void addExercises(){
        Exercise exercise = new Exercise(R.string.Piernas1,R.string.musculo_3,R.drawable.piernasa,"QfOGNCHPf2Y", R.string.PIE1,R.string.hint_series,"4",R.string.hint_repeticiones, "12","W_gym_r9_f6_1");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Piernas2,R.string.musculo_3,R.drawable.piernasb,"oPhKYfuarsw", R.string.PIE2,R.string.hint_series,"4",R.string.hint_repeticiones, "12","W_gym_r9_f6_2");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Piernas18,R.string.musculo_4,R.drawable.piernasr,"Itb3gzXglQI",R.string.PIE18,R.string.hint_series,"4",R.string.hint_repeticiones, "12","W_gym_r9_f6_3");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Piernas19,R.string.musculo_4,R.drawable.piernass,"LO7tA9etujY",R.string.PIE19,R.string.hint_series,"4",R.string.hint_repeticiones, "20","W_gym_r9_f6_5");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Abdomen15,R.string.musculo_6,R.drawable.abdomeno,"tpsojjG4zpA",R.string.ABD15,R.string.hint_series,"3",R.string.hint_repeticiones, "20","W_gym_r9_f6_7");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Abdomen19,R.string.musculo_6,R.drawable.abdomens,"btg38sR2Ds0",R.string.ABD19,R.string.hint_series,"3",R.string.hint_repeticiones, "20","W_gym_r9_f6_8");
        exercises.add(exercise);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmento_rutinas_detalle, container, false);
        // The fragment can outlive its view and get onCreateView again, so the banner from the
        // previous view is destroyed before being replaced.
        if (adView != null) adView.destroy();
        adView = (AdView) view.findViewById(R.id.av_bottom_banner);
        loadAd();
        // Private hand-off store for the detail screen, kept as a field for onItemClick.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        exercises = new ArrayList<>();
        recyclerView = (RecyclerView) view.findViewById(R.id.recicladort);
        // Receives the same list reference that addExercises fills further down.
        adapter = new RutinaDetalleAdapterAlt(getActivity(),exercises);
        // Tells the RecyclerView that item changes never alter its own size, so it need not
        // re-measure.
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Span count 1 lays the items out in one column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);
        // No notify call follows, so the list must be full before the first layout pass reads it.
        addExercises();

        completedCheckBox = (CheckBox) view.findViewById(R.id.checkBox);
        // The completion flag is kept in the default preference store, separate from the spWords
        // hand-off data.
        SharedPreferences prefsF = PreferenceManager.getDefaultSharedPreferences(getContext());
        // A single editor serves every later toggle of the checkbox.
        final SharedPreferences.Editor editor2 = prefsF.edit();
        // An absent key is treated like a stored false, leaving the box unchecked.
        if (prefsF.contains("M_R9R2Frag1") && prefsF.getBoolean("M_R9R2Frag1", false)) {
            completedCheckBox.setChecked(true);
        } else {
            completedCheckBox.setChecked(false);
        }

        // Attached after the restored state is applied, so restoring the box triggers neither the
        // toast nor a write.
        completedCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A check shows a toast and saves true, and an uncheck saves false without a
                // toast; apply queues the write so the toggle does not block.
                if (completedCheckBox.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada , Toast.LENGTH_SHORT).show();
                    editor2.putBoolean("M_R9R2Frag1",true);
                    editor2.apply();
                }
                else{
                    editor2.putBoolean("M_R9R2Frag1",false);
                    editor2.apply();
                }
            }
        });


        return view;
    }

    // Hands the selected exercise to the detail screen through shared preferences.
    @Override
    public void onItemClick(View view, int position) {
            // Positions outside 0 to 5 throw IndexOutOfBoundsException; for instance, position 4
            // picks the entry built with R.string.Abdomen15.
            Exercise selectExercise = exercises.get(position);
            int img = (selectExercise.getImage());
            int get_title = (selectExercise.getTitle());
            int get_time = (selectExercise.getSeriesHint());
            String get_cantidad = (selectExercise.getSeriesCount());
            int get_exe = (selectExercise.getRepsHint());
            String get_d = (selectExercise.getRepsCount());
            String get_gif= (selectExercise.getVideoId());
            int get_text = (selectExercise.getDescription());
            String get_editext= (selectExercise.getTag());

            // The same nine keys are overwritten on each tap, so only the most recent exercise is
            // kept; ints use putInt and strings use putString.
            editor = prefs.edit();
            editor.putInt("imagen",img);
            editor.putInt("titulo",get_title);
            editor.putInt("series",get_time);
            editor.putString("series_a",get_cantidad);
            editor.putInt("cantidad",get_exe);
            editor.putString("cantidad_a",get_d);
            editor.putString("gif",get_gif);
            editor.putInt("texto",get_text);
            editor.putString("editText",get_editext);
            // commit finishes the write before returning, so the data is stored before the
            // activity below starts.
            editor.commit();
            startActivity(new Intent(getActivity(), DetailActivityRutina.class));

    }


    @Override
    public void onResume() {
        super.onResume();
        // adView is set only in onCreateView, hence the null checks in these lifecycle hooks.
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
        // Destroys the current banner; earlier ones were destroyed when onCreateView replaced
        // them.
        if (adView != null) {
            adView.destroy();
        }
    }
}
