/*
 * Shows another day of the routine with the same structure as the first: a banner ad, a one-column
 * list of three exercises served by RoutineAdapter2, and a completion checkbox kept under
 * "M_R12M1Frag2" in the default preferences. Tapping an exercise stores its fields in the
 * "spWords" file and launches DetailActivityRutina. The closing lifecycle methods keep the banner
 * in step with the fragment.
 */
package com.veldanex.womengym.Rutinas.Gym.Rutina12;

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
import com.veldanex.womengym.Rutinas.Gym.Rutina12.adapter.RoutineAdapter2;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class RoutineFragment2 extends Fragment implements RoutineAdapter2.RoutineAdapter2Listener {
    private List<Exercise> exercises;
    RoutineAdapter2 adapter;
    private RecyclerView recyclerView;
    private AdView adView;
    private CheckBox checkBox;

    private SharedPreferences.Editor editor;
    private SharedPreferences prefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragmento_rutinas_detalle, container, false);

        // When the view is recreated for the same fragment instance, the old banner is released
        // before the field is pointed at the new one.
        if (adView != null) adView.destroy();
        adView = (AdView) view.findViewById(R.id.av_bottom_banner);
        loadAd();

        // Target of the writes in onItemClick; it is not the file that holds the checkbox flag.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // Shared by reference with the adapter, so click positions map directly onto this list.
        exercises = new ArrayList<>();
        recyclerView = (RecyclerView) view.findViewById(R.id.recicladort);
        adapter = new RoutineAdapter2(getActivity(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Span count 1 makes the grid behave as a vertical single-column list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Fills the list after it is attached but ahead of the first layout, so the rows are there
        // when the list is first drawn, provided the adapter reads this list.
        loadExercises();

        checkBox = (CheckBox) view.findViewById(R.id.checkBox);

        // Shadows the prefs field; completion flags are kept in the default preferences instead,
        // one key per fragment.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor editorcheckbox = prefs.edit();
        // Restored before the change listener is set, so loading the saved value triggers no toast
        // and no write.
        if (prefs.contains("M_R12M1Frag2") && prefs.getBoolean("M_R12M1Frag2", false)) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A check stores true and shows the "done" toast, an uncheck stores false, and
                // both save asynchronously through the shared editor.
                if(checkBox.isChecked()) {
                    Toast.makeText(getContext(),R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    editorcheckbox.putBoolean("M_R12M1Frag2", true);
                    editorcheckbox.apply();
                } else {
                    editorcheckbox.putBoolean("M_R12M1Frag2", false);
                    editorcheckbox.apply();
                }
            }
        });
        return view;
    }

    private void loadAd() {

        // Test-device marking on the request; the ad listener's callbacks do nothing.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("90F7571BD35A8779DEA586669D495918")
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


    @Override
    public void onItemClick(View view, int position) {

        // An out-of-range position, including -1, makes get throw here.
        Exercise item = exercises.get(position);

        int image = item.getImage();
        int title = item.getTitle();
        int seriesHint = item.getSeriesHint();
        String seriesCount = item.getSeriesCount();
        int repsHint = item.getRepsHint();
        String repsCount = item.getRepsCount();
        String video = item.getVideoId();
        int description = item.getDescription();
        String tag = item.getTag();

        editor = prefs.edit();
        editor.putInt("imagen", image); // value to store
        editor.putInt("titulo", title);
        editor.putInt("series", seriesHint);
        editor.putString("series_a", seriesCount);
        editor.putInt("cantidad", repsHint);
        editor.putString("cantidad_a", repsCount);
        editor.putString("gif", video);
        editor.putInt("texto", description);
        editor.putString("editText", tag);
        // Synchronous commit, so every field is persisted before startActivity runs.
        editor.commit();
        startActivity(new Intent(getActivity(), DetailActivityRutina.class));
    }

    private void loadExercises() {

        // Each rep count is a plain string such as "20-15-10-8" or "10", and the final argument
        // becomes the "editText" value on click.
        Exercise Rutina12RoutineF2E1 = new Exercise(R.string.Pecho5, R.string.musculo_1, R.drawable.pechoe, "RmSaro9RAfE", R.string.PEC5, R.string.hint_series, "4", R.string.hint_repeticiones, "20-15-10-8", "W_gym_r12_f2_1");
        exercises.add(Rutina12RoutineF2E1);
        Exercise Rutina12RoutineF2E2 = new Exercise(R.string.Pecho6, R.string.musculo_1, R.drawable.pechof, "0TGP7KUi8XM", R.string.PEC6, R.string.hint_series, "4", R.string.hint_repeticiones, "10", "W_gym_r12_f2_2");
        exercises.add(Rutina12RoutineF2E2);
        Exercise Rutina12RoutineF2E4 = new Exercise(R.string.Pecho9, R.string.musculo_1, R.drawable.pechoi, "oRpKs9OlAnc", R.string.PEC9, R.string.hint_series, "4", R.string.hint_repeticiones, "10", "W_gym_r12_f2_4");
        exercises.add(Rutina12RoutineF2E4);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Guarded because the banner exists only once onCreateView has run.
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
        // Frees the banner from the latest view.
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }

}
