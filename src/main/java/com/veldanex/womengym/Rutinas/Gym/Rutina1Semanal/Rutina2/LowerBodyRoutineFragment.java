/*
 * Shows a one-column list of six exercises with a banner ad below it and a checkbox that records
 * whether this day is done. onCreateView sets everything up in order: it inflates the layout,
 * loads the ad, builds the adapter over an empty list, fills that list, then restores the done
 * flag from the default preferences under "M_R2Frag5". Tapping a row calls onItemClick, which
 * writes the chosen exercise into the "spWords" preferences file and opens DetailActivityRutina
 * with an Intent that carries no extras. The resume, pause and destroy callbacks pass the
 * fragment's lifecycle on to the banner.
 */
package com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina2;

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
import com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina2.adapter.LowerBodyRoutineAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class LowerBodyRoutineFragment extends Fragment implements LowerBodyRoutineAdapter.LowerBodyItemClickListener {

    /**
     * Package-private, unlike the other fields; it is recreated on each onCreateView over the list
     * created there.
     */
    LowerBodyRoutineAdapter adapter;
    /**
     * Rows are looked up by adapter position in onItemClick, so the order items are added in
     * loadRoutines is the order of the rows.
     */
    private List<Exercise> routines;
    private RecyclerView recyclerView;
    private AdView adView;
    private SharedPreferences prefs;
    /**
     * Reassigned on every row tap; it holds no state between taps.
     */
    private SharedPreferences.Editor editor;
    private CheckBox checkBox;

    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        // The listener is set after the request is sent; both overrides are empty, so the order
        // has no effect here.
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            // Ad events are intentionally ignored
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
            }
        });
    }

    /**
     * Appends to routines and does not clear it, so it must run once per newly created list;
     * calling it again would duplicate all six rows.
     */
    private void loadRoutines(){
        Exercise lowerBody1 = new Exercise(R.string.Piernas1,R.string.musculo_3, R.drawable.piernasa, "QfOGNCHPf2Y",R.string.PIE1,R.string.hint_series,"4",R.string.hint_repeticiones,"12", "W_gym_r2_f5_1");
        routines.add(lowerBody1);
        Exercise lowerBody2 = new Exercise(R.string.Piernas18,R.string.musculo_4, R.drawable.piernasr, "Itb3gzXglQI",R.string.PIE18,R.string.hint_series,"4",R.string.hint_repeticiones,"12", "W_gym_r2_f5_2");
        routines.add(lowerBody2);
        Exercise lowerBody3 = new Exercise(R.string.Espalda10,R.string.musculo_2, R.drawable.espaldaj, "kn06yGyMuq4",R.string.ESP10,R.string.hint_series,"4",R.string.hint_repeticiones,"12", "W_gym_r2_f5_4");
        routines.add(lowerBody3);
        Exercise lowerBody4 = new Exercise(R.string.Espalda11, R.string.musculo_2, R.drawable.espaldak, "so3UR9osFnc", R.string.ESP11, R.string.hint_series, "4", R.string.hint_repeticiones, "12", "W_gym_r2_f5_5");
        routines.add(lowerBody4);
        Exercise lowerBody5 = new Exercise(R.string.Biceps5, R.string.musculo_9, R.drawable.bicepse, "god9WOPfMz0", R.string.BIC5, R.string.hint_series, "4", R.string.hint_repeticiones, "12","W_gym_r2_f5_7");
        routines.add(lowerBody5);
        // The cardio entry uses the time label with "30 Min" and a series count of "1", where the
        // other five use the repetitions label with "4" series of "12".
        Exercise lowerBody6 = new Exercise(R.string.cardio7, R.string.cardio, R.drawable.cardio7, "iPnU7ooBMBw", R.string.cardio7Desc, R.string.hint_series, "1", R.string.tiempo, "30 Min","W_gym_r2_f5_8");
        routines.add(lowerBody6);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View fragment = layoutInflater.inflate(R.layout.fragmento_rutinas_detalle, viewGroup, false);

        // If the view is created again for the same fragment instance, the banner from the
        // previous view is destroyed before the field is pointed at the new one.
        if (adView != null) adView.destroy();
        adView = (AdView) fragment.findViewById(R.id.av_bottom_banner);
        loadAd();

        // A private file separate from the default preferences used for the checkbox below; it
        // only carries the exercise handed to the detail screen.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        routines = new ArrayList<>();

        recyclerView = (RecyclerView) fragment.findViewById(R.id.recicladort);

        // Receives the list before it has any items; loadRoutines fills that same list object
        // afterwards, and no change notification is sent from this class.
        adapter = new LowerBodyRoutineAdapter(getActivity(), routines);

        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        loadRoutines();

        // Remembers whether this routine day has been marked as done
        checkBox = (CheckBox) fragment.findViewById(R.id.checkBox);
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor spEditor = sharedPreferences.edit();

        // Equivalent to getBoolean with a false default: a missing key and a stored false both
        // leave the box unchecked.
        if ((sharedPreferences.contains("M_R2Frag5")) && (sharedPreferences.getBoolean("M_R2Frag5",false))) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

        // The listener is attached only after the saved state is restored, so restoring the box
        // neither shows the toast nor writes the value back.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reads the box itself rather than the isChecked argument; both hold the new
                // state. Checking shows a toast and stores true, unchecking silently stores false.
                if (checkBox.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    spEditor.putBoolean("M_R2Frag5", true);
                    spEditor.apply();
                } else {
                    spEditor.putBoolean("M_R2Frag5", false);
                    spEditor.apply();
                }
            }
        });

        return fragment;
    }

    // Hands the selected exercise to DetailActivityRutina through shared preferences
    @Override
    public void onItemClick(View view, int position) {
        // position comes from the adapter; a value outside 0–5 would make ArrayList.get throw
        // IndexOutOfBoundsException.
        Exercise routine = routines.get(position);
        int imagen = routine.getImage();
        int titulo = routine.getTitle();
        int series = routine.getSeriesLabel();
        String n_series = routine.getSeriesCount();
        int repeticiones = routine.getQuantityLabel();
        String n_repeticiones = routine.getRepsCount();
        String gif = routine.getGif();
        int texto = routine.getText();
        String editText = routine.getEditText();

        editor = prefs.edit();

        editor.putInt("imagen",imagen);
        editor.putInt("titulo",titulo);
        editor.putInt("series",series);
        editor.putString("series_a",n_series);
        editor.putInt("cantidad",repeticiones);
        editor.putString("cantidad_a",n_repeticiones);
        editor.putString("gif",gif);
        editor.putInt("texto",texto);
        editor.putString("editText", editText);
        // commit writes synchronously, so every key is stored before the detail activity is
        // started on the next lines.
        editor.commit();

        // Nothing is put in the Intent; the exercise travels only through the "spWords" keys
        // written above.
        Intent i_formulario = new Intent(getActivity(), DetailActivityRutina.class);
        startActivity(i_formulario);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(adView != null) {adView.resume();}
    }

    @Override
    public void onPause() {
        super.onPause();
        if(adView != null) {adView.pause();}
    }

    /**
     * Frees the banner once the fragment itself is destroyed, not when only its view goes away.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(adView != null) {adView.destroy();}
    }
}
