/*
 * Lists six triceps exercises, each done as a single series of 12 reps, in a one-column
 * RecyclerView with a banner ad and a checkbox that records the routine as done. onCreateView
 * inflates the layout, attaches the adapter to a new list and then fills it through loadExercises.
 * onItemClick writes the tapped exercise into the "spWords" preferences and starts
 * DetailActivityRutina. It writes the same keys as the other triceps fragment, so whichever
 * fragment was tapped last decides what the detail screen shows. The done flag lives under
 * "M_R8M7Frag4" in the default preferences, and the lifecycle callbacks keep the banner paused,
 * resumed or destroyed along with the fragment.
 */
package com.veldanex.womengym.Rutinas.Gym.Rutina8.Musculo7;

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
import com.veldanex.womengym.Rutinas.Gym.Rutina8.Musculo7.adapter.TricepsSingleSetAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class TricepsSingleSetFragment extends Fragment implements TricepsSingleSetAdapter.OnItemClickListener {

    /**
     * Shared between the adapter and onItemClick, so a row position and a list index refer to the
     * same exercise.
     */
    private List<Exercise> exercises;

    private RecyclerView recyclerView;

    TricepsSingleSetAdapter adapter;

    /**
     * Holds the banner of the current view; onCreateView replaces it and the lifecycle callbacks
     * below act on it.
     */
    private AdView adView;
    /**
     * Preferences file "spWords", used only to hand the selected exercise to the detail screen.
     */
    private SharedPreferences prefs;
    /**
     * Reassigned on every tap rather than kept from creation.
     */
    private SharedPreferences.Editor editor;
    private CheckBox checkBox;

    public TricepsSingleSetFragment() {
        //Required empty constructor
    }

    /**
     * Must run after adView is assigned in onCreateView, or adView would be null here. Both
     * listener callbacks are empty, so ad events do nothing further.
     */
    private void loadAd(){
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("TEST_DEVICE_ID_PLACEHOLDER")
                .build();
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {}

            @Override
            public void onAdClosed() {}
        });
    }

    /**
     * Adds six exercises in display order, each with series "1" and reps "12", so a single series
     * of 12 repetitions per exercise. The tag strings are what onItemClick passes on under
     * "editText".
     */
    private void loadExercises(){
        Exercise exercise = new Exercise(
                R.string.Triceps3,
                R.string.musculo_8,
                R.drawable.tricepsc,
                "I4dLm8KrQRE",
                R.string.TRI3,
                R.string.hint_series,
                "1",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r8_m7_f4_1");
        exercises.add(exercise);

        exercise = new Exercise(
                R.string.Triceps4,
                R.string.musculo_8,
                R.drawable.tricepsd,
                "-_2oMKmlSko",
                R.string.TRI4,
                R.string.hint_series,
                "1",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r8_m7_f4_2");
        exercises.add(exercise);

        exercise = new Exercise(
                R.string.Triceps5,
                R.string.musculo_8,
                R.drawable.tricepse,
                "N8bBTv6V4YM",
                R.string.TRI5,
                R.string.hint_series,
                "1",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r8_m7_f4_3");
        exercises.add(exercise);

        exercise = new Exercise(
                R.string.Triceps7,
                R.string.musculo_8,
                R.drawable.tricepsg,
                "SL4PWWYrQRw",
                R.string.TRI7,
                R.string.hint_series,
                "1",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r8_m7_f4_5");
        exercises.add(exercise);

        exercise = new Exercise(
                R.string.Triceps8,
                R.string.musculo_8,
                R.drawable.tricepsh,
                "tBLJsw5rcMI",
                R.string.TRI8,
                R.string.hint_series,
                "1",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r8_m7_f4_6");
        exercises.add(exercise);

        exercise = new Exercise(
                R.string.Triceps10,
                R.string.musculo_8,
                R.drawable.tricepsj,
                "eLO5QI0bbDE",
                R.string.TRI10,
                R.string.hint_series,
                "1",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r8_m7_f4_8");
        exercises.add(exercise);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragmento_rutinas_detalle, container,false);

        // The view can be rebuilt while the fragment instance survives, which leaves an old banner
        // in the field; destroying it first releases that banner before the new one is looked up.
        if (adView != null) adView.destroy();
        adView = rootView.findViewById(R.id.av_bottom_banner);
        loadAd();

        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A new list on each view build means the six entries are added once per view instead of
        // piling up across rebuilds.
        exercises = new ArrayList<>();
        recyclerView = rootView.findViewById(R.id.recicladort);

        // The adapter is given the list before loadExercises fills it.
        this.adapter = new TricepsSingleSetAdapter(getActivity(), exercises);

        // Declares that content changes do not alter the RecyclerView's own size.
        recyclerView.setHasFixedSize(true);

        this.adapter.setOnItemClickListener(this);

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Span count 1 lays the exercises out in one column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));
        recyclerView.setAdapter(adapter);

        loadExercises();

        // The checkbox keeps whether this routine was marked as done
        checkBox = (CheckBox)rootView.findViewById(R.id.checkBox);
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor prefsEditor = sharedPreferences.edit();
        // Reading the flag before the listener exists keeps this initial setChecked from firing a
        // toast or a write. With no saved key, getBoolean falls back to false and the box starts
        // unchecked.
        if(sharedPreferences.contains("M_R8M7Frag4") && sharedPreferences.getBoolean("M_R8M7Frag4", false)) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        } checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The toast appears only when the box becomes checked; both branches save the new
                // value with apply, which does not block the UI thread.
                if (checkBox.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    prefsEditor.putBoolean("M_R8M7Frag4", true);prefsEditor.apply();
                } else {
                    prefsEditor.putBoolean("M_R8M7Frag4", false);prefsEditor.apply(); }
            }
        });

        return rootView;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes the six-entry list directly, so valid values run from 0 to 5.
        Exercise exercise = exercises.get(position);

        int image = exercise.getImage();
        int title = exercise.getTitle();
        int SeriesHint = exercise.getSeriesHint();
        String SeriesCount = exercise.getSeriesCount();
        int RepsHint = exercise.getRepsHint();
        String RepsCount = exercise.getRepsCount();
        String GIF = exercise.getVideoId();
        int Text = exercise.getDescription();
        String Edit = exercise.getTag();

        // The detail screen reads the selected exercise from these preferences
        editor = prefs.edit();
        // Integer keys hold resource ids and string keys hold the text values; the keys are the
        // same in every tap, so each write replaces the previous selection.
        editor.putInt("imagen", image);
        editor.putInt("titulo", title);
        editor.putInt("series", SeriesHint);
        editor.putString("series_a", SeriesCount);
        editor.putInt("cantidad", RepsHint);
        editor.putString("cantidad_a", RepsCount);
        editor.putString("gif", GIF);
        editor.putInt("texto", Text);
        editor.putString("editText", Edit);
        // commit stores the values synchronously, so they are saved before DetailActivityRutina
        // starts.
        editor.commit();

        final Intent intent = new Intent(getActivity(), DetailActivityRutina.class);
        startActivity(intent);
    }

    // Lifecycle callbacks forwarded to the banner
    @Override
    public void onResume(){
        super.onResume();
        // adView may still be null if this runs before any view was created, hence the check.
        if (adView != null) adView.resume();
    }
    @Override
    public void onPause() {
        super.onPause();
        // Pauses the banner while the fragment is not in the foreground.
        if (adView != null) adView.pause();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Final release of the banner when the fragment is destroyed.
        if (adView != null) adView.destroy();
    }
}
