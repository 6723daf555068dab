/*
 * Shows a fixed list of four exercise entries in a one-column RecyclerView, with a banner ad and a
 * completion checkbox below. onCreateView builds everything in order: it replaces the banner,
 * creates the list and adapter, fills the list and restores the checkbox from the boolean
 * "M_R16Frag4" in the default shared preferences. Tapping a row calls onItemClick, which copies
 * that entry's fields into the private "spWords" preferences and then opens DetailActivityRutina.
 * The banner is paused, resumed and destroyed along with the fragment's lifecycle.
 */
package com.veldanex.womengym.Rutinas.Gym.Rutina16;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DefaultItemAnimator;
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
import com.veldanex.womengym.Rutinas.Gym.Rutina16.adapters.BackRoutineAdapter;
import com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class BackRoutineFragment extends Fragment implements BackRoutineAdapter.BackRoutineItemListener {

    private RecyclerView recyclerView;
    BackRoutineAdapter adapter;
    /**
     * Created fresh in each onCreateView; onItemClick indexes it by adapter position, so list
     * order is row order.
     */
    private List<Exercise> exercises;
    private AdView adView;
    /**
     * The "spWords" file, written only by onItemClick; the checkbox state lives in the default
     * preferences instead.
     */
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private CheckBox checkBox;

    /**
     * Needs adView assigned first, which onCreateView does before calling this; both listener
     * callbacks are empty, so ad events do not change the fragment.
     */
    private void loadAd() {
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
     * Positions 0 to 3 follow the add order below; the series and amount values such as "4" and
     * "12" are display strings, not numbers.
     */
    private void populateExercises() {
        Exercise exercise = new Exercise(R.string.Espalda1, R.string.musculo_2, R.drawable.espaldaa, "RFRy-W6HsbE", R.string.ESP1, R.string.hint_series, "4", R.string.hint_repeticiones, "12", "W_gym_r16_f4_1");
        exercises.add(exercise);

        Exercise exercise2 = new Exercise(R.string.Espalda2, R.string.musculo_2, R.drawable.espaldab, "dWl3q4hZ1Jw", R.string.ESP2, R.string.hint_series, "4", R.string.hint_repeticiones, "12", "W_gym_r16_f4_2");
        exercises.add(exercise2);

        Exercise exercise3 = new Exercise(R.string.Espalda12, R.string.musculo_2, R.drawable.espaldal, "dsc071XORKo", R.string.ESP12, R.string.hint_series, "4", R.string.hint_repeticiones, "12", "W_gym_r16_f4_4");
        exercises.add(exercise3);

        // Its amount value "35 Min" is plain text, so it is shown as written rather than counted.
        Exercise exercise4 = new Exercise(R.string.cardio2, R.string.cardio, R.drawable.cardio2, "nkOGrY5O_vA", R.string.cardio2Desc, R.string.hint_series, "1", R.string.hint_repeticiones, "35 Min", "W_gym_r16_f4_6");
        exercises.add(exercise4);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragmento_rutinas_detalle, container, false);
        // The fragment can outlive its view, and onDestroy only releases the banner held at that
        // time, so the old banner is destroyed here before the field is replaced.
        if (adView != null) adView.destroy();
        adView = (AdView) root.findViewById(R.id.av_bottom_banner);
        loadAd();
        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // A new list on each view creation keeps a recreated view from showing the four entries
        // twice.
        exercises = new ArrayList<>();
        recyclerView = (RecyclerView) root.findViewById(R.id.recicladort);

        adapter = new BackRoutineAdapter(getActivity(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setItemListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the grid out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);
        // Entries are added after the adapter is attached with no notify call, which relies on the
        // first layout pass running after this method returns.
        populateExercises();

        checkBox = (CheckBox) root.findViewById(R.id.checkBox);

        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor Myprefs = prefs.edit();

        // A missing key and a stored false both leave the box unchecked. The state is restored
        // before the listener is attached, so restoring shows no toast and writes nothing.
        if(prefs.contains("M_R16Frag4") && prefs.getBoolean("M_R16Frag4", false)){
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

        // Checking the box shows a toast and stores true, and unchecking stores false. The single
        // editor made above is reused for every toggle, and apply() writes in the background.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(checkBox.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    Myprefs.putBoolean("M_R16Frag4", true);
                    Myprefs.apply();
                } else {
                    Myprefs.putBoolean("M_R16Frag4", false);
                    Myprefs.apply();
                }
            }
        });

        return root;
    }

    // Hands the selected exercise to the detail screen through shared preferences
    @Override
    public void onItemClick(View view, int position) {
        Exercise exercise = exercises.get(position);
        int imagen = exercise.getImage();
        int titulo = exercise.getTitle();
        int series = exercise.getSeries();
        String series_a = exercise.getSeriesValue();
        int cantidad = exercise.getAmount();
        String cantidad_a = exercise.getAmountValue();
        String gif = exercise.getGif();
        int texto = exercise.getText();
        String editText = exercise.getEditTextKey();
        // A new editor per click. commit() writes synchronously, so the values are stored before
        // the activity starts; a position outside 0 to 3 would already have thrown in get().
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
        editor.commit();
        startActivity(new Intent(getActivity(), DetailActivityRutina.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        // adView is set only in onCreateView, so it is null if no view was ever created.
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
        // Releases the banner of the latest view; earlier ones were destroyed in onCreateView.
        if (adView != null) {
            adView.destroy();
        }
    }
}
