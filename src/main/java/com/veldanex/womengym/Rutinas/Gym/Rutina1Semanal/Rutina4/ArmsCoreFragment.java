/*
 * Fragment that lists six fixed exercises in a single-column RecyclerView below a banner ad, with
 * a checkbox that records whether this routine is done. onCreateView sets things up in this order:
 * the banner, the preferences, the list and adapter, the exercise data, then the checkbox state
 * and its listener. A row tap passes the chosen Exercise's fields to DetailActivityRutina by
 * writing them into the private "spWords" preferences before starting it. The pause, resume and
 * destroy callbacks forward to the banner, whose field onCreateView sets.
 */
package com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina4;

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
import com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina4.adapters.ArmsCoreAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class ArmsCoreFragment extends Fragment implements ArmsCoreAdapter.ItemClickListener {

    private RecyclerView recyclerView;
    /**
     * Package-private; it is given this fragment as its click listener, so row taps arrive in
     * onItemClick.
     */
    ArmsCoreAdapter adapter;
    private List<Exercise> exercises;
    /**
     * The private "spWords" file, set in onCreateView and written on every row tap, so onItemClick
     * depends on onCreateView having run first.
     */
    private SharedPreferences preferences;
    /**
     * Editor for "spWords", replaced by a fresh one on each tap; the checkbox uses a separate
     * local editor on the default preferences.
     */
    private SharedPreferences.Editor editor;
    private AdView adView;
    private CheckBox checkBox;

    /**
     * Loads into the adView found in onCreateView, so it must be called after that lookup; both
     * listener callbacks are empty, so load and close events change nothing here.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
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

    private void loadExercises() {
        // Entries are added in display order, so list position 0 is this exercise and position 5
        // the last; counts are strings, which lets the final entry hold "2 Min".
        Exercise r4_triceps_1 = new Exercise(R.string.Triceps7, R.string.musculo_8, R.drawable.tricepsg,
                "SL4PWWYrQRw", R.string.TRI7, R.string.hint_series, "4",
                R.string.hint_repeticiones, "12","W_gym_r4_f3_1");
        exercises.add(r4_triceps_1);
        Exercise r4_triceps_2 = new Exercise(R.string.Triceps8, R.string.musculo_8, R.drawable.tricepsh,
                "tBLJsw5rcMI", R.string.TRI8, R.string.hint_series, "4",
                R.string.hint_repeticiones, "12","W_gym_r4_f3_2");
        exercises.add(r4_triceps_2);
        Exercise r4_triceps_3 = new Exercise(R.string.Triceps9, R.string.musculo_8, R.drawable.tricepsi,
                "rGaDRXCsyT4", R.string.TRI9, R.string.hint_series, "4",
                R.string.hint_repeticiones, "12","W_gym_r4_f3_3");
        exercises.add(r4_triceps_3);
        Exercise r4_biceps_1 = new Exercise(R.string.Biceps9, R.string.musculo_9, R.drawable.bicepsi,
                "EWD1fMsfkwo", R.string.BIC9, R.string.hint_series, "4",
                R.string.hint_repeticiones, "12","W_gym_r4_f3_5");
        exercises.add(r4_biceps_1);
        Exercise r4_abdomen_1 = new Exercise(R.string.Abdomen5, R.string.musculo_6, R.drawable.abdomene,
                "6bEB5Uzns5o", R.string.ABD5, R.string.hint_series, "4",
                R.string.hint_repeticiones, "12","W_gym_r4_f3_7");
        exercises.add(r4_abdomen_1);
        // Five series of two minutes each, labelled with R.string.tiempo instead of the repetition
        // hint the other entries use.
        Exercise r4_cardio_2 = new Exercise(R.string.cardio3, R.string.cardio, R.drawable.cardio3,
                "_g05NZ3rro8", R.string.cardio3Desc, R.string.hint_series, "5",
                R.string.tiempo, "2 Min","W_gym_r4_f3_9");
        exercises.add(r4_cardio_2);
    }

    public ArmsCoreFragment() {
        // Required empty public constructor
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmento_rutinas_detalle,container,false);
        // The adView field outlives the view, so when the view is recreated the previous banner is
        // destroyed before the new one is looked up.
        if (adView != null) adView.destroy();
        adView = (AdView) view.findViewById(R.id.av_bottom_banner);
        loadAd();
        preferences = getActivity().getSharedPreferences("spWords",Context.MODE_PRIVATE);
        // A new list on each view creation keeps entries from piling up when the view is
        // recreated.
        exercises = new ArrayList<Exercise>();
        recyclerView = (RecyclerView)view.findViewById(R.id.recicladort);
        adapter = new ArmsCoreAdapter(getActivity(),exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives one column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);
        // Must run after exercises is created above, or add would hit a null list.
        loadExercises();
        checkBox = (CheckBox)view.findViewById(R.id.checkBox);
        // Completion state lives in the default preferences, apart from "spWords", under a key
        // specific to this fragment.
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor editor = sharedPreferences.edit();

        // A missing key and a stored false both leave the box unchecked.
        if (sharedPreferences.contains("M_R4Frag3")) {
            if (sharedPreferences.getBoolean("M_R4Frag3",false)) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        }else {
            checkBox.setChecked(false);
        }

        // Attached only after the saved state is restored, so restoring it neither shows the toast
        // nor rewrites the flag.
        checkBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener()
        {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (checkBox.isChecked()){

                    android.widget.Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    // apply writes in the background and only this one boolean changes.
                    editor.putBoolean("M_R4Frag3", true);
                    editor.apply();
                }else {

                    editor.putBoolean("M_R4Frag3", false);
                    editor.apply();
                }
            }
        });
        return view;
    }
    @Override
    public void onItemClick(View view, int position) {
        // position indexes exercises and must be 0..5, or get throws; position 4 gives the fifth
        // entry added in loadExercises.
        Exercise exercise = exercises.get(position);
        int image = exercise.getImage();
        int title = exercise.getTitle();
        int series_h = exercise.getSeriesHint();
        String series_a = exercise.getSeriesCount();
        int repeat_h = exercise.getRepsHint();
        String repeat_a = exercise.getRepsCount();
        String gif = exercise.getVideoId();
        int text = exercise.getDescription();
        String ad_unit = exercise.getTag();

        // Values travel through "spWords" rather than Intent extras; commit writes synchronously,
        // so they are stored before startActivity runs.
        editor = preferences.edit();
        editor.putInt("imagen", image);
        editor.putInt("titulo", title);
        editor.putInt("series", series_h);
        editor.putString("series_a", series_a);
        editor.putInt("cantidad", repeat_h);
        editor.putString("cantidad_a", repeat_a);
        editor.putString("gif", gif);
        editor.putInt("texto", text);
        // The exercise tag, for example "W_gym_r4_f3_1" at position 0, is stored under "editText".
        editor.putString("editText",ad_unit);
        editor.commit();

        Intent intent = new Intent(getActivity(),DetailActivityRutina.class);
        startActivity(intent);
    }
    @Override
    public void onResume() {
        super.onResume();
        // adView stays null until onCreateView runs, so every banner call is guarded.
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
            adView.destroy();
        }
    }
}
