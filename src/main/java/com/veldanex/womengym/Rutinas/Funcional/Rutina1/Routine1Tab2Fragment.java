/*
 * Shows one tab of a functional routine: a banner ad, a single-column list of five fixed
 * exercises, and a completion checkbox. onCreateView wires all of it in order: it loads the ad,
 * builds the list and its adapter, fills the list, and then restores the checkbox from default
 * shared preferences before attaching a listener that writes changes back. Tapping an exercise
 * copies its fields into the "spWords" preference file and opens DetailActivityRutina. The
 * lifecycle overrides pass resume, pause and destroy on to the banner.
 */
package com.veldanex.womengym.Rutinas.Funcional.Rutina1;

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
import com.veldanex.womengym.Rutinas.Funcional.Rutina1.adapter.DetailAdapterAlt;
import com.veldanex.womengym.Rutinas.RutinaInfo;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class Routine1Tab2Fragment extends Fragment implements DetailAdapterAlt.DetailClickListenerAlt {

    /**
     * Replaced with a new empty list in every onCreateView and then filled by loadExercises.
     * onItemClick indexes it by the tapped position, so the list order decides which exercise each
     * row opens.
     */
    private List<RutinaInfo> exercises;
    private RecyclerView recyclerView;
    DetailAdapterAlt adapter;

    private AdView adView;
    private CheckBox checkBox;
    private SharedPreferences.Editor editor;
    private SharedPreferences preferences;

    /**
     * Builds a request and starts loading the banner found in onCreateView, so it must run after
     * adView is assigned. Both listener callbacks are empty.
     */
    private void loadAds() {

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
     * Appends the five exercises in display order. Each call passes its own trailing key string,
     * func_r1_f2_1 through func_r1_f2_5, and a repetition count of "12" for the first four and
     * "40" for the last.
     */
    private void loadExercises() {

        RutinaInfo exercise = new RutinaInfo(R.string.tg, R.string.TRX,
                R.drawable.tg, "v_02U_cWEos", R.string.tgDesc, R.string.espacio, "",
                R.string.hint_repeticiones, "12", "func_r1_f2_1");
        exercises.add(exercise);

        exercise = new RutinaInfo(R.string.brb, R.string.BATTLEROPE,
                R.drawable.rutina2_func, "pYZlAaSbbOM", R.string.brbDesc, R.string.espacio, "",
                R.string.hint_repeticiones, "12", "func_r1_f2_2");
        exercises.add(exercise);

        exercise = new RutinaInfo(R.string.bf, R.string.BOX,
                R.drawable.bf, "QAF830S96gs", R.string.bfDesc, R.string.espacio, "",
                R.string.hint_repeticiones, "12", "func_r1_f2_3");
        exercises.add(exercise);


        exercise = new RutinaInfo(R.string.kb, R.string.KETTLEBELL,
                R.drawable.kb, "RU88iqRVunk", R.string.kbDesc, R.string.espacio, "",
                R.string.hint_repeticiones, "12", "func_r1_f2_4");
        exercises.add(exercise);

        exercise = new RutinaInfo(R.string.cardio13, R.string.cardio,
                R.drawable.cardio13, "iSSAk4XCsRA", R.string.cardio13Desc, R.string.espacio, "",
                R.string.hint_repeticiones, "40", "func_r1_f2_5");
        exercises.add(exercise);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmento_rutinas_detalle, container, false);

        // If the view is rebuilt while this fragment instance survives, the old banner is
        // destroyed before the field is pointed at the new one.
        if (adView != null) adView.destroy();
        adView = (AdView) view.findViewById(R.id.av_bottom_banner);

        loadAds();

        // A private file used only to pass the tapped exercise to the detail screen. It is kept
        // apart from the default preferences that hold the completion flag.
        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        exercises = new ArrayList<>();

        recyclerView = (RecyclerView) view.findViewById(R.id.recicladort);
        adapter = new DetailAdapterAlt(getActivity(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        final RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(itemAnimator);

        // A span count of 1 stacks the rows in a single column.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Runs on every view creation. Because exercises was just replaced with an empty list,
        // rebuilding the view does not duplicate items.
        loadExercises();

        checkBox = view.findViewById(R.id.checkBox);

        // Completion is stored under "FuncR1Frag2" in the default preferences. Each tab uses its
        // own key, so renaming this one loses the saved state.
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor prefsEditor = sharedPref.edit();
        // A missing key counts as not done: the contains check and getBoolean's default of false
        // both lead to an unchecked box.
        if (sharedPref.contains("FuncR1Frag2") && sharedPref.getBoolean("FuncR1Frag2", false)){
            checkBox.setChecked(true);
        } else{
            checkBox.setChecked(false);
        }

        // Attached after the state is restored, so the setChecked calls above neither show the
        // toast nor write the value back.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the box shows the rutinarealizada toast and stores true, while
                // unchecking stores false without a toast. Both branches reuse the single editor
                // made above, and apply writes in the background.
                if(checkBox.isChecked()) {
                    Toast.makeText(getContext(),R.string.rutinarealizada,Toast.LENGTH_SHORT).show();
                    prefsEditor.putBoolean("FuncR1Frag2", true);
                    prefsEditor.apply();
                } else {
                    prefsEditor.putBoolean("FuncR1Frag2", false);
                    prefsEditor.apply();
                }
            }
        });

        return view;
    }

    @Override
    public void onItemClick(View v, int position) {
        // A position outside 0 to size minus 1 throws IndexOutOfBoundsException.
        RutinaInfo exercise = exercises.get(position);

        int countRes = exercise.getCountRes();
        int levelRes = exercise.getLevelRes();
        int colorRes = exercise.getColorRes();
        String description = exercise.getDescription();
        int sortOrder = exercise.getSortOrder();
        String category = exercise.getCategory();
        String name = exercise.getName();
        int valor = exercise.getDurationRes();
        String url = exercise.getUrl();

        // The selected exercise is handed to DetailActivityRutina through shared preferences
        editor = preferences.edit();
        // These key names are the contract with DetailActivityRutina. Each value is stored as an
        // int or a String to match its getter's type.
        editor.putInt("imagen", countRes);
        editor.putInt("titulo", levelRes);
        editor.putInt("series",colorRes);
        editor.putString("series_a",description);
        editor.putInt("cantidad",sortOrder);
        editor.putString("cantidad_a",category);
        editor.putString("gif", name);
        editor.putInt("texto",valor);
        editor.putString("editText", url);
        // commit writes synchronously, so the file holds this exercise's values before
        // startActivity runs.
        editor.commit();

        Intent intent = new Intent(getActivity(), DetailActivityRutina.class);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // adView is assigned only in onCreateView, so the null check covers lifecycle calls made
        // before any view exists.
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
        // Releases the banner when the fragment itself is destroyed, not just its view.
        if (adView != null) {
            adView.destroy();
        }
    }
}
