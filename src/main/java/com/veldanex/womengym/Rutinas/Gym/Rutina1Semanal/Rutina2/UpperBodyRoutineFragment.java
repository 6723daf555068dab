/*
 * Shows a one-column list of seven exercises with a banner ad and a checkbox that remembers
 * whether this day is done. onCreateView runs the setup in order: inflate the layout, load the ad,
 * create the adapter over an empty list, fill the list, then restore the done flag from the
 * default preferences under "M_R2Frag4". A row tap reaches onItemClick, which stores the picked
 * exercise's fields in the "spWords" preferences file and opens DetailActivityRutina with an
 * Intent that has no extras. The lifecycle overrides forward resume, pause and destroy to the
 * banner.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina2.adapter.UpperBodyRoutineAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class UpperBodyRoutineFragment extends Fragment implements UpperBodyRoutineAdapter.UpperBodyItemClickListener {

    /**
     * Package-private; a new instance is made on every onCreateView and bound to that call's list.
     */
    UpperBodyRoutineAdapter adapter;
    /**
     * onItemClick indexes this list by adapter position, so the add order in loadRoutines fixes
     * both the row order and which exercise a tap opens.
     */
    private List<Exercise> routines;
    private RecyclerView recyclerView;
    private AdView adView;
    private SharedPreferences prefs;
    /**
     * Set afresh from prefs on each tap; nothing is kept in it between taps.
     */
    private SharedPreferences.Editor editor;
    private CheckBox checkBox;

    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        // The request is sent before the listener is registered; the listener's callbacks are
        // empty, so nothing depends on that order.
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
     * Only appends, never clears, so it has to run exactly once per newly created list; a second
     * call would show each of the seven exercises twice.
     */
    private void loadRoutines(){
        Exercise upperBody1 = new Exercise(R.string.Pecho10, R.string.musculo_1, R.drawable.pechoj, "sRgskCgD-io", R.string.PEC10, R.string.hint_series, "4", R.string.hint_repeticiones, "12", "W_gym_r2_f4_1");
        routines.add(upperBody1);
        Exercise upperBody2 = new Exercise(R.string.Pecho11, R.string.musculo_1, R.drawable.pechok, "VNJ8u4Yh3ME", R.string.PEC11, R.string.hint_series, "4", R.string.hint_repeticiones, "12", "W_gym_r2_f4_2");
        routines.add(upperBody2);
        Exercise upperBody3 = new Exercise(R.string.Triceps8, R.string.musculo_8, R.drawable.tricepsh, "tBLJsw5rcMI", R.string.TRI8, R.string.hint_series, "4", R.string.hint_repeticiones, "12", "W_gym_r2_f4_4");
        routines.add(upperBody3);
        Exercise upperBody4 = new Exercise(R.string.Triceps9, R.string.musculo_8, R.drawable.tricepsi, "rGaDRXCsyT4", R.string.TRI9, R.string.hint_series, "4", R.string.hint_repeticiones, "12", "W_gym_r2_f4_5");
        routines.add(upperBody4);
        Exercise upperBody5 = new Exercise(R.string.Hombros5, R.string.musculo_7, R.drawable.hombrose, "kio-Tv0fS14", R.string.HOM5, R.string.hint_series, "4", R.string.hint_repeticiones, "12", "W_gym_r2_f4_7");
        routines.add(upperBody5);
        Exercise upperBody6 = new Exercise(R.string.Hombros6, R.string.musculo_7, R.drawable.hombrosf, "Pgxm5Y2eSxQ", R.string.HOM6, R.string.hint_series, "4", R.string.hint_repeticiones, "12", "W_gym_r2_f4_8");
        routines.add(upperBody6);
        // The last entry is cardio: it pairs the time label with "2 Min" and keeps a series count
        // of "4", where the six before it pair the repetitions label with "12".
        Exercise upperBody7 = new Exercise(R.string.cardio3, R.string.cardio, R.drawable.cardio3, "_g05NZ3rro8", R.string.cardio3Desc, R.string.hint_series, "4", R.string.tiempo, "2 Min", "W_gym_r2_f4_9");
        routines.add(upperBody7);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View fragment = layoutInflater.inflate(R.layout.fragmento_rutinas_detalle, viewGroup, false);

        // When the view is rebuilt for the same fragment, the old banner is destroyed before the
        // field switches to the banner in the new layout.
        if (adView != null) adView.destroy();
        adView = (AdView) fragment.findViewById(R.id.av_bottom_banner);
        loadAd();

        // A private preferences file, distinct from the default one used for the done flag; it
        // only holds the exercise passed to the detail screen.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        routines = new ArrayList<>();

        recyclerView = (RecyclerView) fragment.findViewById(R.id.recicladort);

        // The list is still empty here; loadRoutines adds to that same object later, and this
        // class sends no change notification.
        adapter = new UpperBodyRoutineAdapter(getActivity(), routines);

        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // With one span, the grid lays rows out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        loadRoutines();

        // Remembers whether this routine day has been marked as done
        checkBox = (CheckBox) fragment.findViewById(R.id.checkBox);
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor spEditor = sharedPreferences.edit();

        // Same result as getBoolean with a false default: no key, or a stored false, leaves the
        // box unchecked; only a stored true checks it.
        if ((sharedPreferences.contains("M_R2Frag4")) && (sharedPreferences.getBoolean("M_R2Frag4",false))) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

        // Attached after the initial setChecked, so restoring the saved state does not trigger the
        // toast or rewrite the preference.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // checkBox.isChecked() matches the isChecked argument. When checked, a toast
                // appears and true is stored; when unchecked, false is stored without a message.
                if (checkBox.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    spEditor.putBoolean("M_R2Frag4", true);
                    spEditor.apply();
                } else {
                    spEditor.putBoolean("M_R2Frag4", false);
                    spEditor.apply();
                }
            }
        });

        return fragment;
    }

    // Hands the selected exercise to DetailActivityRutina through shared preferences
    @Override
    public void onItemClick(View view, int position) {
        // For example position 6 gives the cardio entry; any index outside 0–6 makes ArrayList.get
        // throw IndexOutOfBoundsException.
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
        // commit blocks until the nine values are written, so they are stored before startActivity
        // runs below.
        editor.commit();

        // No extras are added; the only data for the detail screen is what was just written to
        // "spWords".
        Intent i_formulario = new Intent(getActivity(), DetailActivityRutina.class);
        startActivity(i_formulario);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner is resumed and paused alongside the fragment so it follows whether the
        // fragment is on screen.
        if(adView != null) {adView.resume();}
    }

    @Override
    public void onPause() {
        super.onPause();
        if(adView != null) {adView.pause();}
    }

    @Override
    public void onDestroy() {
        // Releases the banner when the whole fragment is destroyed; a view rebuilt earlier was
        // already handled in onCreateView.
        super.onDestroy();
        if(adView != null) {adView.destroy();}
    }
}
