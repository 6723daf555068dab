/*
 * Shows one fixed day of a workout routine as a one-column list of four exercises, with a banner
 * ad and a "done" checkbox. onCreateView builds the views and fills the exercise list. It also
 * restores the checkbox from the default shared preferences under "M_R9R1Frag2" and writes it back
 * whenever the user toggles it. Tapping a row copies that exercise's fields into the "spWords"
 * preferences file and then starts DetailActivityRutina. The banner is resumed, paused and
 * destroyed along with the fragment's lifecycle.
 */
package com.veldanex.womengym.Rutinas.Gym.Rutina9.Rutina1;

import android.annotation.SuppressLint;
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
import com.veldanex.womengym.Rutinas.Gym.Rutina9.Rutina1.adapter.DetailAdapterAlt;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class Rutina9Part1Fragment extends Fragment implements DetailAdapterAlt.OnItemClickListener {

    private RecyclerView recyclerView;
    DetailAdapterAlt adapter;
    /**
     * Backing list given to the adapter; onItemClick indexes it with the adapter position, so its
     * order must match the rows shown.
     */
    private List<Exercise> exercises;
    private AdView adView;
    /**
     * The private "spWords" file that onItemClick writes the tapped exercise into; it is set in
     * onCreateView, before any row can be tapped.
     */
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private CheckBox checkBox;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {

        View rootView = inflater.inflate(
                R.layout.fragmento_rutinas_detalle, container, false);

        // The fragment instance can outlive its view. A second onCreateView then finds the old
        // banner still held here and destroys it before taking the new one from the fresh layout.
        if (adView != null) adView.destroy();
        adView = (AdView) rootView.findViewById(R.id.av_bottom_banner);

        loadAd();

        preferences = getActivity().getSharedPreferences("spWords", android.content.Context.MODE_PRIVATE);
        exercises = new ArrayList<>();
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recicladort);
        adapter = new DetailAdapterAlt(getActivity(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a plain single-column list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // The list is filled after setAdapter but before the view is returned, so the rows are in
        // place before the first layout pass.
        loadExercises();

        checkBox = (CheckBox) rootView.findViewById(R.id.checkBox);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor prefsEditor = prefs.edit();

        // A missing key and a stored false both reach the else branch; getBoolean's default of
        // false already covers the missing case, so contains only makes it explicit.
        if ((prefs.contains("M_R9R1Frag2")) && (prefs.getBoolean("M_R9R1Frag2", false))) {
            // La preferencia existe y está activada
            checkBox.setChecked(true);

        } else {
            // Both branches run before the listener is attached below, so restoring the saved
            // state never shows the toast or writes the preference.
            checkBox.setChecked(false);
        }

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reads the box itself, which matches isChecked here; only checking it shows the
                // toast, while unchecking silently stores false.
                if (checkBox.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();

                    // The editor created in onCreateView is reused for every toggle, and apply
                    // saves in the background without blocking the click.
                    prefsEditor.putBoolean("M_R9R1Frag2", true);
                    prefsEditor.apply();

                } else {
                    prefsEditor.putBoolean("M_R9R1Frag2", false);
                    prefsEditor.apply();
                }
            }
        });


        return rootView;
    }

    /**
     * Runs from onCreateView right after adView is found, so unlike onResume(), onPause() and onDestroy() it does not
     * test for null.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("906FB8606332A5E071BAD74C4253C7BC")
                .build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdLoaded() {

            }
        });
    }

    /**
     * Adds four exercises in list order, each with four series of twelve repetitions passed as
     * strings and its own tag string. For example, position 2 holds the Biceps1 entry tagged
     * "W_gym_r9_f2_4".
     */
    private void loadExercises() {
        Exercise e2 = new Exercise(R.string.Espalda2, R.string.musculo_2, R.drawable.espaldab, "dWl3q4hZ1Jw", R.string.ESP2,
                R.string.hint_series, "4", R.string.hint_repeticiones, "12", "W_gym_r9_f2_1");
        exercises.add(e2);

        Exercise e3 = new Exercise(R.string.Espalda3, R.string.musculo_2, R.drawable.espaldac, "9CtlDaL3d08", R.string.ESP3,
                R.string.hint_series, "4", R.string.hint_repeticiones, "12", "W_gym_r9_f2_2");
        exercises.add(e3);

        Exercise e4 = new Exercise(R.string.Biceps1, R.string.musculo_9, R.drawable.bicepsa, "laWlNXBtpkg", R.string.BIC1,
                R.string.hint_series, "4", R.string.hint_repeticiones, "12", "W_gym_r9_f2_4");
        exercises.add(e4);

        Exercise e5 = new Exercise(R.string.Biceps2, R.string.musculo_9, R.drawable.bicepsb, "CMu5sKJQG1Y", R.string.BIC5,
                R.string.hint_series, "4", R.string.hint_repeticiones, "12", "W_gym_r9_f2_5");
        exercises.add(e5);

    }

    @Override
    public void onItemClick(View view, int position) {

        // The adapter position is used directly as the index; a position outside 0..3 would throw
        // IndexOutOfBoundsException.
        Exercise clickDate = exercises.get(position);

        int image = clickDate.getImage();
        int title = clickDate.getTitle();
        int series = clickDate.getSeriesHint();
        String seriesa = clickDate.getSeriesCount();
        int cantidad = clickDate.getRepsHint();
        String cantidada = clickDate.getRepsCount();
        String videoID = clickDate.getVideoId();
        int texto = clickDate.getDescription();
        String editText = clickDate.getTag();


        // The nine keys are fixed, so each tap overwrites whatever the previous tap stored.
        editor = preferences.edit();
        editor.putInt("imagen", image);
        editor.putInt("titulo", title);
        editor.putInt("series", series);
        editor.putString("series_a", seriesa);
        editor.putInt("cantidad", cantidad);
        editor.putString("cantidad_a", cantidada);
        editor.putString("gif", videoID);
        editor.putInt("texto", texto);
        editor.putString("editText", editText);
        // commit writes synchronously, so the values are stored before the next activity starts.
        // The Intent carries no extras, so these keys are the only data this method passes on.
        editor.commit(); //applies changes

        Intent in = new Intent(getActivity(), DetailActivityRutina.class); //Clase que se abrira
        startActivity(in); //Abre la clase
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null checks cover lifecycle calls that arrive while onCreateView has not yet set the
        // banner.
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
