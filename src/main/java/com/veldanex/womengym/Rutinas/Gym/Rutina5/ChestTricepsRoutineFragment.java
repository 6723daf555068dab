/*
 * Lists nine exercises in one column, with a bottom ad banner and a checkbox that marks the
 * routine as completed. onCreateView inflates the shared detail layout, starts the banner, binds
 * an ExerciseCardAdapter to routineItems and then fills that list with addRoutineItems. A tap
 * calls onItemClick, which stores the chosen exercise's fields in the "spWords" preferences file
 * before opening DetailActivityRutina. The checkbox state is persisted in the default preferences
 * under "M_R4Frag4", while the lifecycle methods forward pause, resume and destroy to the banner.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina5.adapters.ExerciseCardAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class ChestTricepsRoutineFragment extends Fragment implements ExerciseCardAdapter.OnItemClickListener {

    /**
     * Registered as a test device on each ad request that setupAds builds.
     */
    private static final String TEST_DEVICE_ID = "YOUR_TEST_DEVICE_ID";
    /**
     * Created over routineItems; because onItemClick reads routineItems by position, the adapter's
     * positions have to follow that list's order.
     */
    ExerciseCardAdapter adapter;
    /**
     * Replaced with a new empty list on each onCreateView and filled by addRoutineItems in a fixed
     * order.
     */
    private List<Exercise> routineItems;
    /**
     * Each onCreateView looks up a new banner after destroying any previous one.
     */
    private AdView adView;
    // SharedPreferences
    private SharedPreferences preferences;
    // The Editor object
    private SharedPreferences.Editor editor;
    private RecyclerView recyclerView;
    /**
     * Reflects the boolean saved under "M_R4Frag4" in the default preferences.
     */
    private CheckBox checkBox;

    // metodo para que aparezca el Banner de AdMob
    private void setupAds() {
        // Loading starts before the listener is set, and both overridden callbacks are empty, so
        // ad events leave this fragment's state untouched.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(TEST_DEVICE_ID).build();
        // Inicio de la carga del anuncio.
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
     * Adds nine Exercise entries, each holding resource ids, a video id string, two hint and value
     * pairs and a tag from "W_gym_r5_f4_1" to "W_gym_r5_f4_9". Each tag is written to "spWords"
     * under "editText" when its row is tapped.
     */
    private void addRoutineItems() {

        Exercise exercise1 = new Exercise(R.string.Pecho10, R.string.musculo_1,
                R.drawable.pechoj, "sRgskCgD-io", R.string.PEC10, R.string.hint_series, "4", R.string.hint_repeticiones, "12", "W_gym_r5_f4_1");
        routineItems.add(exercise1);
        Exercise exercise2 = new Exercise(R.string.Pecho11, R.string.musculo_1,
                R.drawable.pechok, "VNJ8u4Yh3ME", R.string.PEC11, R.string.hint_series, "4", R.string.hint_repeticiones, "12", "W_gym_r5_f4_2");
        routineItems.add(exercise2);
        Exercise exercise3 = new Exercise(R.string.Pecho12, R.string.musculo_1,
                R.drawable.pechol, "65On1gqUdNE", R.string.PEC12, R.string.hint_series, "4", R.string.hint_repeticiones, "12", "W_gym_r5_f4_3");
        routineItems.add(exercise3);
        Exercise exercise4 = new Exercise(R.string.Triceps8, R.string.musculo_8,
                R.drawable.tricepsh, "tBLJsw5rcMI", R.string.TRI8, R.string.hint_series, "4", R.string.hint_repeticiones, "12", "W_gym_r5_f4_4");
        routineItems.add(exercise4);
        Exercise exercise5 = new Exercise(R.string.Triceps9, R.string.musculo_8,
                R.drawable.tricepsi, "rGaDRXCsyT4", R.string.TRI9, R.string.hint_series, "4", R.string.hint_repeticiones, "12", "W_gym_r5_f4_5");
        routineItems.add(exercise5);
        Exercise exercise6 = new Exercise(R.string.Hombros4, R.string.musculo_7,
                R.drawable.hombrosd, "nH9gmSDoRRY", R.string.HOM4, R.string.hint_series, "4", R.string.hint_repeticiones, "12", "W_gym_r5_f4_6");
        routineItems.add(exercise6);
        Exercise exercise7 = new Exercise(R.string.Hombros5, R.string.musculo_7,
                R.drawable.hombrose, "kio-Tv0fS14", R.string.HOM5, R.string.hint_series, "4", R.string.hint_repeticiones, "12", "W_gym_r5_f4_7");
        routineItems.add(exercise7);
        Exercise exercise8 = new Exercise(R.string.Hombros6, R.string.musculo_7,
                R.drawable.hombrosf, "Pgxm5Y2eSxQ", R.string.HOM6, R.string.hint_series, "4", R.string.hint_repeticiones, "12", "W_gym_r5_f4_8");
        routineItems.add(exercise8);
        // The ninth entry uses R.string.tiempo with "2 Min"; the other eight use
        // R.string.hint_repeticiones with "12".
        Exercise exercise9 = new Exercise(R.string.cardio3, R.string.cardio,
                R.drawable.cardio3, "_g05NZ3rro8", R.string.cardio3Desc, R.string.hint_series, "4", R.string.tiempo, "2 Min", "W_gym_r5_f4_9");
        routineItems.add(exercise9);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragmento_rutinas_detalle, container, false);

        // If the view is rebuilt while this fragment instance lives on, the previous banner is
        // still referenced here and is released before adView is reassigned.
        if (adView != null) adView.destroy();
        // AdMob
        adView = (AdView) rootView.findViewById(R.id.av_bottom_banner);
        setupAds();
        // Target file for the fields that onItemClick saves.
        preferences = getActivity().getSharedPreferences("spWords",
                Context.MODE_PRIVATE);
        // Initialize data.
        routineItems = new ArrayList<>();
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recicladort);
        adapter = new ExerciseCardAdapter(getActivity(), routineItems);

        // The RecyclerView's own dimensions are declared independent of how many items the adapter
        // holds.
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);

        //Setting item animator
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // One span per row produces a plain vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1);
        recyclerView.setLayoutManager(gridLayoutManager);

        recyclerView.setAdapter(adapter);

        // Fills the list after setAdapter, still within onCreateView and before the first layout.
        addRoutineItems();

        checkBox = (CheckBox) rootView.findViewById(R.id.checkBox);
        // Kept in the default preferences, not in "spWords".
        final SharedPreferences sharedPrefs2 = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor editor2 = sharedPrefs2.edit();
        // The box is unchecked both when the key is absent and when it holds false.
        if (sharedPrefs2.contains("M_R4Frag4") && sharedPrefs2.getBoolean("M_R4Frag4", false)) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

        // Attached only after the saved state is applied, so that initial setChecked call shows no
        // toast and writes nothing.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A check shows the R.string.rutinarealizada toast and saves true; an uncheck
                // saves false silently. Both use apply, which saves asynchronously.
                if (checkBox.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    editor2.putBoolean("M_R4Frag4", true);
                    editor2.apply();

                } else {
                    editor2.putBoolean("M_R4Frag4", false);
                    editor2.apply();

                }

            }
        });

        return rootView;
    }

    /**
     * Saves the tapped exercise's nine fields to "spWords" and opens DetailActivityRutina; the
     * intent has no extras, so that file is the only channel for the exercise details.
     */
    @Override
    public void onItemClick(View view, int position) {
        Intent intent1 = new Intent(getActivity(), DetailActivityRutina.class);
        // Any position outside 0 to 8 makes the ArrayList throw IndexOutOfBoundsException.
        Exercise exercise = routineItems.get(position);

        int img = exercise.getImage();
        int title = exercise.getTitle();
        int series = exercise.getSeriesHint();
        String series_a = exercise.getSeriesCount();
        int cantidad = exercise.getRepsHint();
        String cantidad_a = exercise.getRepsCount();
        String gif_ch = exercise.getVideoId();
        int texto = exercise.getDescription();
        String editText = exercise.getTag();

            // Uses the same file and keys as BackBicepsRoutineFragment, so each tap replaces
            // whatever either fragment wrote last.
            editor = preferences.edit();
            editor.putInt("imagen", img);
            editor.putInt("titulo", title);
            editor.putInt("series", series);
            editor.putString("series_a", series_a);
            editor.putInt("cantidad", cantidad);
            editor.putString("cantidad_a", cantidad_a);
            editor.putString("gif", gif_ch);
            editor.putInt("texto", texto);
            editor.putString("editText", editText);
            // commit returns only after the write, so the detail screen starts after the values
            // are saved.
            editor.commit();
        startActivity(intent1);

    }

    /**
     * Keeps the banner's pause and resume in step with the fragment's.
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

    /**
     * Ends the banner together with the fragment; banners swapped out in onCreateView were
     * destroyed at that point.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(adView != null){
            adView.destroy();
        }

    }

}
