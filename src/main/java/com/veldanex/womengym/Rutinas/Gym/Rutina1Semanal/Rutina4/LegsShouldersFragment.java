/*
 * Fragment that lists eight fixed exercises in a single-column RecyclerView below a banner ad,
 * plus a checkbox whose state persists in the default preferences under "M_R4Frag2". onCreateView
 * builds the screen step by step: banner, preferences, list and adapter, exercise data, then
 * checkbox restore and listener. Tapping a row copies that Exercise's fields into the private
 * "spWords" preferences and only then opens DetailActivityRutina. Lifecycle callbacks pause,
 * resume and destroy the banner held in a field shared with onCreateView.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina4.adapters.LegsShouldersAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class LegsShouldersFragment extends Fragment implements LegsShouldersAdapter.ItemClickListener {

    private RecyclerView recyclerView;
    /**
     * Package-private; this fragment registers itself on it, so taps are delivered to onItemClick.
     */
    LegsShouldersAdapter adapter;
    private List<Exercise> exercises;
    /**
     * The private "spWords" file, assigned in onCreateView and written on each tap; onItemClick
     * relies on it being set by then.
     */
    private SharedPreferences preferences;
    /**
     * Editor for "spWords", created anew on every tap; the checkbox uses a separate final local
     * editor on the default preferences.
     */
    private SharedPreferences.Editor editor;
    private AdView adView;
    private CheckBox checkBox;

    /**
     * Depends on adView having been looked up in onCreateView; the listener overrides do nothing,
     * so ad events have no effect on this screen.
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
        // Eight entries appended in display order, giving list positions 0 to 7; series and
        // repetition counts are strings, so free text like "30 Min" fits.
        Exercise r4_legs_1 = new Exercise(R.string.Piernas1, R.string.musculo_3, R.drawable.piernasa,
                "QfOGNCHPf2Y", R.string.PIE1, R.string.hint_series, "4",
                R.string.hint_repeticiones, "12","W_gym_r4_f2_1");
        exercises.add(r4_legs_1);
        Exercise r4_legs_2 = new Exercise(R.string.Piernas2, R.string.musculo_3, R.drawable.piernasb,
                "oPhKYfuarsw", R.string.PIE2, R.string.hint_series, "4",
                R.string.hint_repeticiones, "12","W_gym_r4_f2_2");
        exercises.add(r4_legs_2);
        Exercise r4_legs_3 = new Exercise(R.string.Piernas13, R.string.musculo_4, R.drawable.piernasm,
                "9mlcmpqT2J0", R.string.PIE13, R.string.hint_series, "4",
                R.string.hint_repeticiones, "12","W_gym_r4_f2_4");
        exercises.add(r4_legs_3);
        Exercise r4_gluteos_1 = new Exercise(R.string.Gluteos6, R.string.musculo_5, R.drawable.gluteosf,
                "BCAjsmXQt94", R.string.GLU6, R.string.hint_series, "4",
                R.string.hint_repeticiones, "12","W_gym_r4_f2_5");
        exercises.add(r4_gluteos_1);
        Exercise r4_hombros_1 = new Exercise(R.string.Hombros1, R.string.musculo_7, R.drawable.hombrosa,
                "oBbSiiTj2C0", R.string.HOM1, R.string.hint_series, "4",
                R.string.hint_repeticiones, "12","W_gym_r4_f2_6");
        exercises.add(r4_hombros_1);
        Exercise r4_hombros_2 = new Exercise(R.string.Hombros3, R.string.musculo_7, R.drawable.hombrosc,
                "KVnXws62ulU", R.string.HOM3, R.string.hint_series, "4",
                R.string.hint_repeticiones, "12","W_gym_r4_f2_8");
        exercises.add(r4_hombros_2);
        // Two series instead of the four used by the preceding entries.
        Exercise r4_legs_4 = new Exercise(R.string.Piernas16, R.string.musculo_4, R.drawable.piernasp,
                "Yx2lW5spOyo", R.string.PIE16, R.string.hint_series, "2",
                R.string.hint_repeticiones, "12","W_gym_r4_f2_9");
        exercises.add(r4_legs_4);
        // One series of "30 Min", still labelled with the repetition hint rather than a time
        // label.
        Exercise r4_cardio_1 = new Exercise(R.string.cardio7, R.string.cardio, R.drawable.cardio7,
                "iPnU7ooBMBw", R.string.cardio7Desc, R.string.hint_series, "1",
                R.string.hint_repeticiones, "30 Min","W_gym_r4_f2_11");
        exercises.add(r4_cardio_1);
    }

    public LegsShouldersFragment() {
        // Required empty public constructor
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmento_rutinas_detalle,container,false);
        // The adView field survives view recreation, so any banner from the previous view is
        // destroyed before the new one replaces it.
        if (adView != null) adView.destroy();
        adView = (AdView) view.findViewById(R.id.av_bottom_banner);
        loadAd();
        preferences = getActivity().getSharedPreferences("spWords",Context.MODE_PRIVATE);
        // Rebuilt on each view creation, so a recreated view starts with exactly eight entries
        // rather than appending to an old list.
        exercises = new ArrayList<Exercise>();
        recyclerView = (RecyclerView)view.findViewById(R.id.recicladort);
        adapter = new LegsShouldersAdapter(getActivity(),exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Span count 1 makes the grid a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);
        // Must follow the list creation above, since it adds to exercises.
        loadExercises();
        checkBox = (CheckBox)view.findViewById(R.id.checkBox);
        // The completion flag uses the default preferences, kept apart from the "spWords" file
        // used for row taps.
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor editor = sharedPreferences.edit();

        // When the key is absent, or holds false, the box starts unchecked; only a stored true
        // checks it.
        if (sharedPreferences.contains("M_R4Frag2")) {
            if (sharedPreferences.getBoolean("M_R4Frag2",false)) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        }else {
            checkBox.setChecked(false);
        }

        // Registered after the initial setChecked, so restoring the saved state does not trigger
        // the toast or a redundant write.
        checkBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener()
        {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (checkBox.isChecked()){

                    android.widget.Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    // apply saves asynchronously; unchecking stores false rather than removing the
                    // key.
                    editor.putBoolean("M_R4Frag2", true);
                    editor.apply();
                }else {

                    editor.putBoolean("M_R4Frag2", false);
                    editor.apply();
                }
            }
        });
        return view;
    }
    @Override
    public void onItemClick(View view, int position) {
        // position must lie in 0..7, or get throws; for example position 7 is the "30 Min" entry
        // added last.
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

        // Data reaches the detail screen through "spWords" instead of Intent extras; commit blocks
        // until written, so the values are saved before the activity starts.
        editor = preferences.edit();
        editor.putInt("imagen", image);
        editor.putInt("titulo", title);
        editor.putInt("series", series_h);
        editor.putString("series_a", series_a);
        editor.putInt("cantidad", repeat_h);
        editor.putString("cantidad_a", repeat_a);
        editor.putString("gif", gif);
        editor.putInt("texto", text);
        // The exercise tag, such as "W_gym_r4_f2_1" at position 0, is stored under "editText".
        editor.putString("editText",ad_unit);
        editor.commit();

        Intent intent = new Intent(getActivity(),DetailActivityRutina.class);
        startActivity(intent);
    }
    @Override
    public void onResume() {
        super.onResume();
        // adView is only assigned in onCreateView, so the banner calls check for null.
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
