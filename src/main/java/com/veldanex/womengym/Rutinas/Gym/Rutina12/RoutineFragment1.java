/*
 * Shows one day of the routine: a banner ad, a single-column list of three exercises and a "done"
 * checkbox. onCreateView inflates the layout and starts the banner. It wires the list to a
 * RoutineAdapter whose clicks return to onItemClick, fills the exercise list and restores the
 * checkbox from the default preferences under "M_R12M1Frag1". A tap copies that exercise's fields
 * into the "spWords" preferences file and opens DetailActivityRutina. The lifecycle callbacks at
 * the end resume, pause and destroy the banner with the fragment.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina12.adapter.RoutineAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class RoutineFragment1 extends Fragment implements RoutineAdapter.RoutineAdapterListener {

    private List<Exercise> exercises;
    RoutineAdapter adapter;
    private RecyclerView recyclerView;
    private AdView adView;
    private CheckBox checkBox;

    private SharedPreferences.Editor editor;
    private SharedPreferences prefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        View view = inflater.inflate(R.layout.fragmento_rutinas_detalle, container, false);

        // The fragment object can outlive its view, so on a rebuilt view the earlier banner is
        // destroyed before the field moves to the new one.
        if (adView != null) adView.destroy();
        adView = (AdView) view.findViewById(R.id.av_bottom_banner);
        loadAd();

        // onItemClick writes to this "spWords" file; the checkbox state below lives in a different
        // file.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // This same list object goes to the adapter, so a position the adapter reports indexes
        // straight into exercises in onItemClick.
        exercises = new ArrayList<>();
        recyclerView = (RecyclerView) view.findViewById(R.id.recicladort);
        adapter = new RoutineAdapter(getActivity(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A grid with a span count of 1 lays the rows out as one column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Runs after the adapter is attached but before the view is first laid out, so an adapter
        // reading this same list finds all three entries on its first pass.
        loadExercises();

        checkBox = (CheckBox) view.findViewById(R.id.checkBox);

        // This local shadows the prefs field and opens the app's default preferences, where each
        // fragment keeps its own completion flag.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor editorcheckbox = prefs.edit();
        // The saved state is applied before the listener is attached, so restoring it neither
        // shows the toast nor writes the flag back.
        if (prefs.contains("M_R12M1Frag1") && prefs.getBoolean("M_R12M1Frag1", false)) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking shows a toast and stores true, and unchecking stores false. apply saves
                // in the background, and the one editor is reused for every toggle.
                if(checkBox.isChecked()) {
                    Toast.makeText(getContext(),R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    editorcheckbox.putBoolean("M_R12M1Frag1", true);
                    editorcheckbox.apply();
                } else {
                    editorcheckbox.putBoolean("M_R12M1Frag1", false);
                    editorcheckbox.apply();
                }
            }
        });

        return view;
    }

    private void loadAd() {

        // The request marks one device as a test device; the listener attached below has empty
        // callbacks.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("90F7571BD35A8779DEA586669D495918")
                .build();

        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener(){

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

        // position must lie within exercises, or get throws IndexOutOfBoundsException.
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
        // commit writes synchronously, so all nine values are stored before the detail activity is
        // started.
        editor.commit();
        startActivity(new Intent(getActivity(), DetailActivityRutina.class));
    }

    private void loadExercises() {

        // Rep counts are free text, for example "20-15-10-8" or "10"; the last argument is the tag
        // that onItemClick stores under "editText".
        Exercise Rutina12RoutineF1E1 = new Exercise(R.string.Pecho1, R.string.musculo_1, R.drawable.pechoa, "4KB8MyCtOR8", R.string.PEC1, R.string.hint_series, "4", R.string.hint_repeticiones, "20-15-10-8", "W_gym_r12_f1_1");
        exercises.add(Rutina12RoutineF1E1);
        Exercise Rutina12RoutineF1E3 = new Exercise(R.string.Pecho3, R.string.musculo_1, R.drawable.pechoc, "WS0PFiKEQJE", R.string.PEC3, R.string.hint_series, "4", R.string.hint_repeticiones, "20-15-10-8", "W_gym_r12_f1_3");
        exercises.add(Rutina12RoutineF1E3);
        Exercise Rutina12RoutineF1E4 = new Exercise(R.string.Pecho4, R.string.musculo_1, R.drawable.pechod, "vpdxVRDcgLE", R.string.PEC4, R.string.hint_series, "4", R.string.hint_repeticiones, "10", "W_gym_r12_f1_4");
        exercises.add(Rutina12RoutineF1E4);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The null checks cover callbacks that run when onCreateView has not yet set a banner.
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
        // Releases the banner taken from the most recent view.
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }

}
