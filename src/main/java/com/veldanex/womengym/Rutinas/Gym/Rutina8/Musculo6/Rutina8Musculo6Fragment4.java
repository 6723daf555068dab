/*
 * Shows a one-column list of three exercises for this routine page, with a banner ad and a "done"
 * checkbox. onCreateView binds the ad and fills the list through loadRoutines. It then restores
 * the checkbox from the default preferences under M_R8M6Frag4 before attaching the listener that
 * writes the flag back. A tapped row reaches onItemClick, which copies that exercise into the
 * "spWords" preferences and opens DetailActivityRutina.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina8.Musculo6.adapter.Rutina8Musculo6Adapter4;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class Rutina8Musculo6Fragment4 extends Fragment implements Rutina8Musculo6Adapter4.Adapter4ItemListener {

    private com.google.android.gms.ads.AdView adView;
    /**
     * Requests a banner for adView, so it may run only after adView has been bound in
     * onCreateView. Both listener callbacks do nothing.
     */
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
    /**
     * The "spWords" store that carries the tapped exercise to the detail screen. It is assigned in
     * onCreateView, so onItemClick depends on the view having been created.
     */
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private CheckBox checkBox;
    private RecyclerView recyclerView;
    Rutina8Musculo6Adapter4 adapter;
    /**
     * Exercises in display order. The row position the adapter reports indexes straight into this
     * list.
     */
    private List<Exercise> routines;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragmento_rutinas_detalle, container, false);
        // If onCreateView runs again for the same fragment instance, the previous banner is
        // destroyed before the field points at the new layout's ad view.
        if (adView != null) adView.destroy();
        adView = view.findViewById(R.id.av_bottom_banner);
        loadAd();

        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        routines = new ArrayList<>();

        recyclerView = view.findViewById(R.id.recicladort);

        adapter = new Rutina8Musculo6Adapter4(getActivity(), routines);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);
        loadRoutines();

        checkBox = view.findViewById(R.id.checkBox);
        // The done flag lives in the default preferences, which is a separate store from
        // "spWords". This one editor is reused by every toggle of the listener below.
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor prefsEditor = settings.edit();

        // Restore whether this routine was already marked as done
        if (settings.contains("M_R8M6Frag4")) {
            Boolean isChecked = settings.getBoolean("M_R8M6Frag4", false);
            if (isChecked) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        } else {
            checkBox.setChecked(false);
        }

        // The listener is attached only after the saved state is restored, so restoring it shows
        // no toast and rewrites nothing.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking shows the toast and stores true; unchecking stores false. apply()
                // writes in the background, so the toggle does not block the UI thread.
                if (checkBox.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    prefsEditor.putBoolean("M_R8M6Frag4", true);
                    prefsEditor.apply();
                } else {
                    prefsEditor.putBoolean("M_R8M6Frag4", false);
                    prefsEditor.apply();
                }
            }
        });
        return view;
    }

    private void loadRoutines() {

        // All three entries share R.string.musculo_7 and the series literal "4". Their repetition
        // literals fall 15, 12, 10, and their closing strings end in _1 to _3 in list order.
        Exercise example = new Exercise(
                R.string.Hombros10,
                R.string.musculo_7,
                R.drawable.hombrosj,
                "2kgPtjDKQKI",
                R.string.HOM10,
                R.string.hint_series,
                "4",
                R.string.hint_repeticiones,
                "15",
                "W_gym_r8_m6_f4_1"
        );
        routines.add(example);

        example = new Exercise(
                R.string.Hombros11,
                R.string.musculo_7,
                R.drawable.hombrosk,
                "VpTc5ACO0Qc",
                R.string.HOM11,
                R.string.hint_series,
                "4",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r8_m6_f4_2"
        );
        routines.add(example);

        example = new Exercise(
                R.string.Hombros12,
                R.string.musculo_7,
                R.drawable.hombrosl,
                "J-VJrce4YWM",
                R.string.HOM12,
                R.string.hint_series,
                "4",
                R.string.hint_repeticiones,
                "10",
                "W_gym_r8_m6_f4_3"
        );
        routines.add(example);
    }
    @Override
    public void onItemClick(View view, int position) {

        // The position follows the order of loadRoutines. For example, position 1 selects the
        // Hombros11 entry with "12" repetitions. A position outside 0 to 2 throws
        // IndexOutOfBoundsException.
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
        editor.putInt("imagen", imagen);
        editor.putInt("titulo", titulo);
        editor.putInt("series", series);
        editor.putString("series_a", series_a);
        editor.putInt("cantidad", cantidad);
        editor.putString("cantidad_a", cantidad_a);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("editText", editText);
        // commit() writes synchronously, so all nine values are stored before the activity below
        // starts.
        editor.commit();

        // The Intent carries no extras. The exercise reaches the detail screen only through the
        // preferences written above.
        Intent intent = new Intent(getActivity(), DetailActivityRutina.class);
        startActivity(intent);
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
    /**
     * Destroys the banner together with the fragment. A banner from an earlier view is already
     * destroyed in onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }
}
