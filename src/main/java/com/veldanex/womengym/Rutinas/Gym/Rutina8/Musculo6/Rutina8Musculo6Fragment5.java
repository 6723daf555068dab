/*
 * Builds the same kind of routine page as its sibling fragment, but the list holds nine shoulder
 * exercises. onCreateView wires the banner, the single-column list and the done checkbox, which is
 * persisted under M_R8M6Frag5 in the default preferences. A tap on a row goes from the adapter's
 * Adapter5ItemListener into onItemClick. onItemClick writes the chosen exercise into "spWords" and
 * then starts DetailActivityRutina. The banner follows the fragment's resume, pause and destroy.
 */
package com.veldanex.womengym.Rutinas.Gym.Rutina8.Musculo6;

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

import com.google.android.gms.ads.AdRequest;
import com.veldanex.womengym.R;
import com.veldanex.womengym.Rutinas.DetailActivityRutina;
import com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise;
import com.veldanex.womengym.Rutinas.Gym.Rutina8.Musculo6.adapter.Rutina8Musculo6Adapter5;

import java.util.ArrayList;
import java.util.List;

/**
 * Suppresses lint's API-level check for the whole class. It has no effect at run time.
 */
@SuppressLint("NewApi")
public class Rutina8Musculo6Fragment5 extends Fragment implements Rutina8Musculo6Adapter5.Adapter5ItemListener {

    private com.google.android.gms.ads.AdView adView;
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("906FB8606332A5E071BAD74C4253C7BC").build();
        adView.loadAd(adRequest);
        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
            }
        });
    }
    private SharedPreferences preferences;
    /**
     * A fresh editor is taken from preferences on every click.
     */
    private SharedPreferences.Editor editor;
    private CheckBox checkBox;
    private RecyclerView recyclerView;
    Rutina8Musculo6Adapter5 adapter;
    private List<Exercise> routines;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragmento_rutinas_detalle, container, false);
        // Guards against leaking the banner when the view is rebuilt while the fragment instance
        // survives.
        if (adView != null) adView.destroy();
        adView = view.findViewById(R.id.av_bottom_banner);
        loadAd();

        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        routines = new ArrayList<>();

        recyclerView = view.findViewById(R.id.recicladort);

        adapter = new Rutina8Musculo6Adapter5(getActivity(), routines);
        // Declares that item changes don't resize the RecyclerView itself, so it can skip relayout
        // of its own bounds.
        recyclerView.setHasFixedSize(true);
        // The fragment registers itself as the click listener, which is why it implements the
        // adapter's listener interface.
        adapter.setOnItemClickListener(this);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a plain vertical list of full-width rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);
        loadRoutines();

        checkBox = view.findViewById(R.id.checkBox);
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor prefsEditor = settings.edit();

        // Restore whether this routine was already marked as done
        if (settings.contains("M_R8M6Frag5")) {
            // A missing key and a stored false both leave the box unchecked. Only a stored true
            // checks it.
            Boolean isChecked = settings.getBoolean("M_R8M6Frag5", false);
            if (isChecked) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        } else {
            checkBox.setChecked(false);
        }

        // The listener is attached only after the restore, so restoring the saved state never
        // fires the toast or a write.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reads the box itself rather than the isChecked argument; both hold the new state
                // at this point. Every toggle reuses the same prefsEditor and persists with
                // apply().
                if (checkBox.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    prefsEditor.putBoolean("M_R8M6Frag5", true);
                    prefsEditor.apply();
                } else {
                    prefsEditor.putBoolean("M_R8M6Frag5", false);
                    prefsEditor.apply();
                }
            }
        });
        return view;
    }

    private void loadRoutines() {

        // Every entry here uses R.string.musculo_7, the series literal "1" and the repetition
        // literal "12". Only the title, drawable, video id, text resource and closing string vary.
        Exercise example = new Exercise(
                R.string.Hombros1,
                R.string.musculo_7,
                R.drawable.hombrosa,
                "oBbSiiTj2C0",
                R.string.HOM1,
                R.string.hint_series,
                "1",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r8_m6_f5_1"
        );
        routines.add(example);

        example = new Exercise(
                R.string.Hombros2,
                R.string.musculo_7,
                R.drawable.hombrosb,
                "rIbGCMao5rA",
                R.string.HOM2,
                R.string.hint_series,
                "1",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r8_m6_f5_2"
        );
        routines.add(example);

        example = new Exercise(
                R.string.Hombros3,
                R.string.musculo_7,
                R.drawable.hombrosc,
                "KVnXws62ulU",
                R.string.HOM3,
                R.string.hint_series,
                "1",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r8_m6_f5_3"
        );
        routines.add(example);

        // The fourth entry skips to Hombros5. From here on, the closing string's suffix follows
        // the Hombros number rather than the list position, so position 3 carries _5.
        example = new Exercise(
                R.string.Hombros5,
                R.string.musculo_7,
                R.drawable.hombrose,
                "kio-Tv0fS14",
                R.string.HOM5,
                R.string.hint_series,
                "1",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r8_m6_f5_5"
        );
        routines.add(example);

        example = new Exercise(
                R.string.Hombros6,
                R.string.musculo_7,
                R.drawable.hombrosf,
                "Pgxm5Y2eSxQ",
                R.string.HOM6,
                R.string.hint_series,
                "1",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r8_m6_f5_6"
        );
        routines.add(example);

        example = new Exercise(
                R.string.Hombros8,
                R.string.musculo_7,
                R.drawable.hombrosh,
                "ARr6FX4fjfE",
                R.string.HOM8,
                R.string.hint_series,
                "1",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r8_m6_f5_8"
        );
        routines.add(example);

        // The last three entries reuse the titles, drawables and video ids of
        // Rutina8Musculo6Fragment4's list, but with "1" and "12" in place of its series and
        // repetition literals.
        example = new Exercise(
                R.string.Hombros10,
                R.string.musculo_7,
                R.drawable.hombrosj,
                "2kgPtjDKQKI",
                R.string.HOM10,
                R.string.hint_series,
                "1",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r8_m6_f5_10"
        );
        routines.add(example);

        example = new Exercise(
                R.string.Hombros11,
                R.string.musculo_7,
                R.drawable.hombrosk,
                "VpTc5ACO0Qc",
                R.string.HOM11,
                R.string.hint_series,
                "1",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r8_m6_f5_11"
        );
        routines.add(example);

        example = new Exercise(
                R.string.Hombros12,
                R.string.musculo_7,
                R.drawable.hombrosl,
                "J-VJrce4YWM",
                R.string.HOM12,
                R.string.hint_series,
                "1",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r8_m6_f5_12"
        );
        routines.add(example);
    }
    @Override
    public void onItemClick(View view, int position) {

        // The position indexes the nine-entry list, 0 to 8. For example, position 5 selects the
        // Hombros8 entry, because Hombros4 and Hombros7 are absent.
        Exercise mExercise = routines.get(position);

        int imagen = mExercise.getImage();
        int titulo = mExercise.getTitle();

        int series = mExercise.getSeriesHint();
        String series_a = mExercise.getSeriesCount();

        int cantidad = mExercise.getRepsHint();
        String cantidad_a = mExercise.getRepsCount();

        String gif = mExercise.getVideoId();
        int texto = mExercise.getDescription();
        String editText = mExercise.getTag();

        // Hand the selected exercise over to the detail screen
        editor = preferences.edit();
        // These fixed keys overwrite the previous tap's values, so "spWords" holds only the most
        // recent selection.
        editor.putInt("imagen", imagen);
        editor.putInt("titulo", titulo);
        editor.putInt("series", series);
        editor.putString("series_a", series_a);
        editor.putInt("cantidad", cantidad);
        editor.putString("cantidad_a", cantidad_a);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("editText", editText);
        // A synchronous commit() ensures the values are stored before startActivity runs below.
        editor.commit();

        Intent intent = new Intent(getActivity(), DetailActivityRutina.class);
        startActivity(intent);
    }
    /**
     * adView is null until onCreateView has run, hence the null checks in this method and the next
     * two.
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
     * Releases the banner when the fragment itself is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }
}
