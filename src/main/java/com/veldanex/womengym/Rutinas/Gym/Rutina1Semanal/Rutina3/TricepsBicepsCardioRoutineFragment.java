/*
 * Shows one routine day as a single-column list of six exercises, with a bottom ad banner and a
 * checkbox that records whether the routine was done. onCreateView runs the setup in order: it
 * releases any earlier banner, loads a new one, opens the private "spWords" preferences, builds
 * and fills the list, then restores the checkbox from default preferences under "M_R3Frag3" and
 * saves each later toggle there. A tap reaches onItemClick, which copies the exercise's fields
 * into "spWords" and opens DetailActivityRutina. The banner is paused and resumed with the
 * fragment and released in onDestroy, since there is no onDestroyView here.
 */
package com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina3;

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
import com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina3.adapters.RoutineDetailAdapterV3;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class TricepsBicepsCardioRoutineFragment extends Fragment implements RoutineDetailAdapterV3.OnItemClickListener {


    /**
     * Banner from the latest inflated view; it stays referenced after its view is gone until
     * onCreateView replaces it or onDestroy releases it.
     */
    private AdView adView;

    private RecyclerView recyclerView;

    RoutineDetailAdapterV3 adapter;
    /**
     * Recreated on each onCreateView and passed to the adapter's constructor, so tapped positions
     * index into the current view's list.
     */
    private List<Exercise> exercises;

    /**
     * Private "spWords" store used to pass the tapped exercise to the detail screen.
     */
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    private CheckBox checkBox;

    /**
     * BOTTOM BANNER
     */
    private void loadAd() {
        // The request also marks one device id as a test device; adView must be assigned before
        // this runs.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("906FB8606332A5E071BAD74C4253C7BC")
                .build();
        adView.loadAd(adRequest);
        // Both callbacks are empty, so the listener has no effect.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
            }
        });
    }

    /*
      *ADD ALL EXERCISES TO RECYCLERVIEW
      */
    private void addExercises() {

        // Entries are added in display order; the four strength entries pass "4" and "12", while
        // the two cardio entries below pass "2 Min" as the repetitions value.
        Exercise triceps1 = new Exercise(R.string.Triceps1, R.string.musculo_8, R.drawable.tricepsa,
                "VV0HolXvIPw", R.string.TRI1, R.string.hint_series, "4",
                R.string.hint_repeticiones, "12", "W_gym_r3_f3_1");
        exercises.add(triceps1);

        Exercise triceps2 = new Exercise(R.string.Triceps2, R.string.musculo_8, R.drawable.tricepsb,
                "CkleiOJvnJ8", R.string.TRI2, R.string.hint_series, "4",
                R.string.hint_repeticiones, "12", "W_gym_r3_f3_2");
        exercises.add(triceps2);

        Exercise biceps1 = new Exercise(R.string.Biceps1, R.string.musculo_9, R.drawable.bicepsa,
                "laWlNXBtpkg", R.string.BIC1, R.string.hint_series, "4",
                R.string.hint_repeticiones, "12", "W_gym_r3_f3_4");
        exercises.add(biceps1);

        Exercise bicep5 = new Exercise(R.string.Biceps2, R.string.musculo_9, R.drawable.bicepsb,
                "CMu5sKJQG1Y", R.string.BIC5, R.string.hint_series, "4",
                R.string.hint_repeticiones, "12", "W_gym_r3_f3_5");
        exercises.add(bicep5);


        // Same shape as the strength entries, but the repetitions text is a duration, "2 Min",
        // shown as a string.
        Exercise cardio13 = new Exercise(R.string.cardio13, R.string.cardio, R.drawable.cardio13,
                "iSSAk4XCsRA", R.string.cardio13Desc, R.string.hint_series, "4",
                R.string.hint_repeticiones, "2 Min", "W_gym_r3_f3_7");
        exercises.add(cardio13);

        Exercise cardio11 = new Exercise(R.string.cardio11, R.string.cardio, R.drawable.cardio11,
                "TU8QYVW0gDU", R.string.cardio11Desc, R.string.hint_series, "4",
                R.string.hint_repeticiones, "2 Min", "W_gym_r3_f3_8");
        exercises.add(cardio11);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated without attaching, because the fragment manager attaches the returned view.
        View view = inflater.inflate(R.layout.fragmento_rutinas_detalle, container, false);

        /***BOTTOM BANNER***/
        if (adView != null) adView.destroy();
        // The earlier banner, kept when a previous view was destroyed and the fragment reused, is
        // released on the line above before this one replaces it.
        adView = (AdView) view.findViewById(R.id.av_bottom_banner);
        loadAd();

        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // PASAMOS ALLA RECYCLERVIEW LOS DATOS
        exercises = new ArrayList<>();
        recyclerView = (RecyclerView) view.findViewById(R.id.recicladort);
        adapter = new RoutineDetailAdapterV3(getActivity(),exercises);
        // Content changes never resize the RecyclerView itself, so it can skip relayout of its
        // parent.
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A one-span grid acts as a plain vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));

        // SETTING UP ADAPTER
        recyclerView.setAdapter(adapter);

        // ADDING AND SHOWING EXERCISES
        addExercises();

        // CHECKBOX
        checkBox = (CheckBox) view.findViewById(R.id.checkBox);

        // The completion flag uses default preferences, not the "spWords" handoff store.
        final SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor prefsEditor = mPrefs.edit();

        // RECUPERAR DATOS
        if (mPrefs.contains("M_R3Frag3") && mPrefs.getBoolean("M_R3Frag3",false)) {
            // Restored before the listener is attached below, so the initial state causes no toast
            // or write; the box is checked only when the key exists and is true.
            checkBox.setChecked(true);
        }else{
            checkBox.setChecked(false);
        }

        checkBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton compoundButton,boolean b){
                // Reads the box itself, which already holds the new state when the callback runs.
                if (checkBox.isChecked()){

                    // The toast appears only when checking.
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    prefsEditor.putBoolean("M_R3Frag3", true);
                    // apply updates memory at once and writes to disk in the background; the
                    // editor is shared by every toggle.
                    prefsEditor.apply();

                }else {

                    prefsEditor.putBoolean("M_R3Frag3", false);
                    prefsEditor.apply();
                }

            }});

        return view;
    }

    @Override
    public void onItemClick(View view, int position){

        // position comes from the adapter; an index outside the list throws
        // IndexOutOfBoundsException.
        final Exercise mExercise = exercises.get(position);

        int mImage = mExercise.getImage();
        int mTitle = mExercise.getTitle();
        int mSeries = mExercise.getSeriesHint();
        String mSeries_a = mExercise.getSeriesCount();
        int mReps = mExercise.getRepsHint();
        String mReps_w = mExercise.getRepsCount();
        String mGif = mExercise.getVideoId();
        int mTexto = mExercise.getDescription();
        String mEditText = mExercise.getTag();

        // Every tap rewrites all nine keys, so nothing from an earlier exercise remains.
        editor = preferences.edit();
        editor.putInt("imagen",mImage);
        editor.putInt("titulo",mTitle);
        editor.putInt("series",mSeries);
        editor.putString("series_a",mSeries_a);
        editor.putInt("cantidad",mReps);
        editor.putString("cantidad_a",mReps_w);
        editor.putString("gif",mGif);
        editor.putInt("texto",mTexto);
        editor.putString("editText",mEditText);
        // commit writes synchronously, so the data is stored before the activity starts.
        editor.commit();

        // No extras are attached; the detail screen gets the exercise only through the preferences
        // above.
        startActivity(new Intent(getActivity(), DetailActivityRutina.class));

    }

    /**
     * BOTTOM BANNER
     */
    @Override
    public void onResume() {
        super.onResume();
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
            // Releases the banner from the last created view, since no onDestroyView does it
            // earlier.
            adView.destroy();
        }
    }

}
