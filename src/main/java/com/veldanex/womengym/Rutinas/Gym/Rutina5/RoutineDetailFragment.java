/*
 * Shows one fixed workout day as a single-column list of eight exercises, with a bottom banner ad
 * and a done checkbox. onCreateView sets up the banner, the list and its adapter, and fills the
 * shared exercises list. It then restores the checkbox from the default preferences before wiring
 * its listener. A tapped row comes back through ExerciseTileAdapter to onItemClick, which copies
 * that exercise's fields into the "spWords" preferences file and starts DetailActivityRutina, so
 * the two screens pass data through preferences rather than intent extras. The lifecycle overrides
 * forward resume, pause and destroy to the banner.
 */
package com.veldanex.womengym.Rutinas.Gym.Rutina5;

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
import com.veldanex.womengym.Rutinas.Gym.Rutina5.adapters.ExerciseTileAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class RoutineDetailFragment extends Fragment implements ExerciseTileAdapter.OnItemClickListener {
    /**
     * Looked up from the inflated layout. onDestroyView destroys it and sets it to null, so every
     * later lifecycle hook checks for null first.
     */
    private AdView adView;
    /**
     * The same list object the adapter reads from; addExercises fills it after the adapter is
     * attached.
     */
    private List<Exercise> exercises;
    private RecyclerView recyclerView;
    ExerciseTileAdapter adapter;
    private CheckBox checkBox;
    /**
     * Private "spWords" file, used only to hand the tapped exercise to the detail screen. It is
     * separate from the default preferences that hold the checkbox state.
     */
    private SharedPreferences preferences;
    /**
     * Replaced by a fresh editor on every row tap.
     */
    private SharedPreferences.Editor editor;

    /**
     * Builds a request that registers one test device, starts loading it into the banner, then
     * attaches a listener whose callbacks do nothing. It must run after adView has been looked up,
     * because loadAd is called on that field.
     */
    private void setupAds() {
        // Initialize admob
        final AdRequest request = new AdRequest.Builder().addTestDevice("906FB8606332A5E071BAD74C4253C7BC").build();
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

    /**
     * Appends eight entries in display order, so position 0 in onItemClick is the first one added.
     * Seven entries pair the series hint with "4" and the repetitions hint with "12"; the last
     * uses "1" and R.string.tiempo with "30 Min". Each ends with its own tag string, which
     * onItemClick stores under "editText". Calling this twice would list every exercise twice.
     */
    private void addExercises() {
        Exercise exercise;

        exercise = new Exercise(R.string.Piernas1, R.string.musculo_3, R.drawable.piernasa, "QfOGNCHPf2Y",
                R.string.PIE1, R.string.hint_series, "4", R.string.hint_repeticiones, "12", "W_gym_r5_f5_1");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Piernas18, R.string.musculo_4, R.drawable.piernasr, "Itb3gzXglQI",
                R.string.PIE18, R.string.hint_series, "4", R.string.hint_repeticiones, "12", "W_gym_r5_f5_2");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Gluteos8, R.string.musculo_5, R.drawable.gluteosh, "NNRmkht3-eg",
                R.string.GLU8, R.string.hint_series, "4", R.string.hint_repeticiones, "12", "W_gym_r5_f5_3");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Espalda10, R.string.musculo_2, R.drawable.espaldaj, "kn06yGyMuq4",
                R.string.ESP10, R.string.hint_series, "4", R.string.hint_repeticiones, "12", "W_gym_r5_f5_4");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Espalda11, R.string.musculo_2, R.drawable.espaldak, "so3UR9osFnc",
                R.string.ESP11, R.string.hint_series, "4", R.string.hint_repeticiones, "12", "W_gym_r5_f5_5");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Biceps4, R.string.musculo_9, R.drawable.bicepsd, "yZa7Hu_M76Q",
                R.string.BIC4, R.string.hint_series, "4", R.string.hint_repeticiones, "12", "W_gym_r5_f5_6");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Biceps5, R.string.musculo_9, R.drawable.bicepse, "god9WOPfMz0",
                R.string.BIC5, R.string.hint_series, "4", R.string.hint_repeticiones, "12", "W_gym_r5_f5_7");
        exercises.add(exercise);

        exercise = new Exercise(R.string.cardio7, R.string.cardio, R.drawable.cardio7, "iPnU7ooBMBw",
                R.string.cardio7Desc, R.string.hint_series, "1", R.string.tiempo, "30 Min", "W_gym_r5_f5_8");
        exercises.add(exercise);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View rootView = layoutInflater.inflate(R.layout.fragmento_rutinas_detalle, container, false);

        adView = (AdView) rootView.findViewById(R.id.av_bottom_banner);
        setupAds();

        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        exercises = new ArrayList<>();
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recicladort);
        adapter = new ExerciseTileAdapter(getActivity(), exercises);
        // Tells RecyclerView that changes to the adapter's contents never resize the view itself.
        recyclerView.setHasFixedSize(true);

        adapter.setOnItemClickListener(this);

        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(itemAnimator);

        // Setting number of columns to 1
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);
        // Runs after setAdapter but still inside onCreateView. The adapter only counts and binds
        // items when RecyclerView lays out after this method returns, so all eight entries appear
        // without a notify call.
        addExercises();

        // CheckBox
        checkBox = (CheckBox) rootView.findViewById(R.id.checkBox);
        // The done flag lives in the default preferences under "M_R5Frag5", apart from "spWords".
        // The editor is created once and captured by the listener below.
        final SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor prefsEditor = sharedpreferences.edit();
        // parseBoolean(null) yields false, so a missing key or a stored false both leave the box
        // unchecked.
        if (sharedpreferences.contains("M_R5Frag5") && sharedpreferences.getBoolean("M_R5Frag5", Boolean.parseBoolean(null)) == true) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

        // Attached only after the saved state is applied, so restoring the check above neither
        // shows the toast nor rewrites the flag.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking shows a short confirmation toast and stores true; unchecking stores
                // false without a toast. apply writes in the background, so the handler does not
                // block the UI.
                if (checkBox.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    prefsEditor.putBoolean("M_R5Frag5", true);
                    prefsEditor.apply();
                } else {
                    prefsEditor.putBoolean("M_R5Frag5", false);
                    prefsEditor.apply();
                }
            }
        });

        return rootView;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position comes straight from the holder's getAdapterPosition, so it must be a valid
        // index into exercises. The order matches addExercises.
        Exercise exercise = exercises.get(position);
        final int image = exercise.getImage();
        final int title = exercise.getTitle();
        final int seriesHint = exercise.getSeriesHint();
        final String seriesCount = exercise.getSeriesCount();
        final int repsHint = exercise.getRepsHint();
        final String repsCount = exercise.getRepsCount();
        final String videoId = exercise.getVideoId();
        final int description = exercise.getDescription();
        final String tag = exercise.getTag();

        // The detail screen reads the selected exercise from these preferences
        editor = preferences.edit();
        editor.putInt("imagen", image);
        editor.putInt("titulo", title);
        editor.putInt("series", seriesHint);
        editor.putString("series_a", seriesCount);
        editor.putInt("cantidad", repsHint);
        editor.putString("cantidad_a", repsCount);
        editor.putString("gif", videoId);
        editor.putInt("texto", description);
        editor.putString("editText", tag);
        // commit finishes writing before startActivity below, so the detail screen finds these
        // keys. For the first exercise, for example, it finds "series_a" = "4" and "cantidad_a" =
        // "12".
        editor.commit();

        // The intent carries no extras; the detail screen relies on the preferences written above.
        Intent detailIntent = new Intent(getActivity(), DetailActivityRutina.class);
        startActivity(detailIntent);
    }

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
    public void onDestroyView() {
        // Destroying the banner and clearing the field here makes onDestroy's null check skip a
        // second destroy. A recreated view gets a fresh banner from onCreateView.
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reaches destroy only if onDestroyView has not already cleared adView.
        if (adView != null) {
            adView.destroy();
        }
    }
}
