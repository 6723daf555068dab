/*
 * Shows one workout day of six exercises as a single-column list, with a banner ad and a
 * completion checkbox. onCreateView builds the views, loads the ad, fills the list handed to the
 * adapter, and restores the checkbox from the default preferences under M_R9R2Frag3. Tapping an
 * item calls onItemClick, which copies that exercise's fields into the private spWords preferences
 * and then opens DetailActivityRutina. The banner is paused, resumed and destroyed in step with
 * the fragment lifecycle.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina9.Rutina2.adapters.RutinaDetalleAdapterCopy;

import java.util.ArrayList;
import java.util.List;

/**
 * Lint API-level warnings are suppressed for the whole class rather than checked at each call.
 */
@SuppressLint("NewApi")
public class ChestRoutineFragment extends Fragment implements RutinaDetalleAdapterCopy.OnItemClickListener{

    /**
     * Built in onCreateView over the exercises list; this fragment registers itself as the
     * adapter's item click listener.
     */
    RutinaDetalleAdapterCopy adapter;
    private List<Exercise> exercises;
    private AdView adView;
    private RecyclerView recyclerView;

    private SharedPreferences.Editor editor;
    /**
     * Refers to the spWords store once onCreateView has run; onItemClick reads it, and the editor
     * above is re-created from it on every tap.
     */
    private SharedPreferences prefs;

    private CheckBox completedCheckBox;

    /**
     * Sends one ad request to the banner and marks the given device id as a test device; the
     * listener is attached after the load call.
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
     * Appends four entries in display order, so list positions 0 to 3 follow the order below; each
     * one passes "4" beside hint_series and "12" beside hint_repeticiones.
     */
    private void addExercises(){
        Exercise exercise = new Exercise(R.string.Pecho1,R.string.musculo_1,R.drawable.pechoa,"4KB8MyCtOR8", R.string.PEC1,R.string.hint_series,"4",R.string.hint_repeticiones, "12","W_gym_r9_f7_1");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Pecho2,R.string.musculo_1,R.drawable.pechob,"ILYKvE0HMn8", R.string.PEC2,R.string.hint_series,"4",R.string.hint_repeticiones, "12","W_gym_r9_f7_2");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Hombros2,R.string.musculo_7,R.drawable.hombrosb,"rIbGCMao5rA", R.string.HOM2,R.string.hint_series,"4",R.string.hint_repeticiones, "12","W_gym_r9_f7_4");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Triceps3,R.string.musculo_8,R.drawable.tricepsc,"I4dLm8KrQRE",R.string.TRI3,R.string.hint_series,"4",R.string.hint_repeticiones, "12","W_gym_r9_f7_6");
        exercises.add(exercise);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmento_rutinas_detalle, container, false);
        // onCreateView can run again for the same fragment after its view is torn down, so a
        // banner from an earlier view is destroyed before the field is replaced.
        if (adView != null) adView.destroy();
        adView = (AdView) view.findViewById(R.id.av_bottom_banner);
        loadAd();
        // Private store used to hand the tapped exercise to the detail screen; it is kept in the
        // field because onItemClick needs it.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        exercises = new ArrayList<>();
        recyclerView = (RecyclerView) view.findViewById(R.id.recicladort);
        // The adapter gets the same list reference that addExercises fills below.
        adapter = new RutinaDetalleAdapterCopy(getActivity(),exercises);
        // Item changes will not resize the RecyclerView itself, so it can skip re-measuring when
        // they happen.
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);
        // Relies on the list being filled before the first layout pass, since no notify call
        // follows.
        addExercises();

        completedCheckBox = (CheckBox) view.findViewById(R.id.checkBox);
        // This local prefs is the default preference store and shadows the field, which still
        // refers to spWords; the completion flag lives here, apart from the hand-off data.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // One editor is kept for the listener's lifetime and reused on every toggle.
        final SharedPreferences.Editor editor2 = prefs.edit();
        // A missing key counts as unchecked, the same as a stored false.
        if (prefs.contains("M_R9R2Frag3") && prefs.getBoolean("M_R9R2Frag3", false)) {
            completedCheckBox.setChecked(true);
        } else {
            completedCheckBox.setChecked(false);
        }

        // The listener is attached only after the restored state is set, so restoring the box does
        // not show the toast or rewrite the flag.
        completedCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking shows a toast and stores true, while unchecking stores false with no
                // toast; apply writes in the background, so a toggle does not wait on disk.
                if (completedCheckBox.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada , Toast.LENGTH_SHORT).show();
                    editor2.putBoolean("M_R9R2Frag3",true);
                    editor2.apply();
                }
                else{
                    editor2.putBoolean("M_R9R2Frag3",false);
                    editor2.apply();
                }
            }
        });


        return view;
    }

    // Hands the selected exercise to the detail screen through shared preferences.
    @Override
    public void onItemClick(View view, int position) {
            // Throws IndexOutOfBoundsException if position falls outside 0 to 3; for example,
            // position 2 selects the entry built with R.string.Hombros2.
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

            // Each tap overwrites the same nine keys, so only the last tapped exercise is kept;
            // int getters go to putInt and String getters to putString.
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
            // commit writes synchronously, so the values are stored before the detail activity is
            // started on the next line.
            editor.commit();
            startActivity(new Intent(getActivity(), DetailActivityRutina.class));

    }


    @Override
    public void onResume() {
        super.onResume();
        // adView is assigned only in onCreateView, so these hooks guard against null when it has
        // not run.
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
        // Releases the current banner; any banner from an earlier view was already destroyed in
        // onCreateView.
        if (adView != null) {
            adView.destroy();
        }
    }
}
