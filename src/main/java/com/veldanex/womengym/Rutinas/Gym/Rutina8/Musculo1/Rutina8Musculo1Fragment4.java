/*
 * Shows one workout step as a one-column list of three fixed chest exercises, with a bottom ad
 * banner and a checkbox that marks the step as done. onCreateView sets everything up. It replaces
 * and loads the banner, registers this fragment as the adapter's click listener, fills the list,
 * and then restores and watches the checkbox, whose flag sits under its own key in the default
 * shared preferences. Tapping a row copies that exercise's fields into the "spWords" preferences
 * and opens DetailActivityRutina. The lifecycle overrides pass resume, pause and destroy on to the
 * banner once it exists.
 */
package com.veldanex.womengym.Rutinas.Gym.Rutina8.Musculo1;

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
import com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise;
import com.veldanex.womengym.Rutinas.Gym.Rutina8.Musculo1.adapter.Rutina8Musculo1Adapter4;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class Rutina8Musculo1Fragment4 extends Fragment implements Rutina8Musculo1Adapter4.Rutina8Musculo1Listener4 {

    private RecyclerView recyclerView;
    Rutina8Musculo1Adapter4 adapter;
    /**
     * Each onCreateView replaces it with a new empty list, and onItemClick reads the exercise at
     * the tapped position from it.
     */
    private List<Exercise> items;
    private AdView adView;
    private SharedPreferences preferences;
    /**
     * onItemClick reassigns it from preferences on every tap, while the checkbox listener uses its
     * own local editor.
     */
    private SharedPreferences.Editor editor;
    private CheckBox checkBox;

    /**
     * Needs adView to be assigned already. onCreateView(...) calls this right after findViewById, before
     * anything else touches the banner.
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

    // Add sports items
    private void addExercises() {
        // All three entries use the set count "4" with reps "20-15-12-10", kept as strings; the
        // last argument is the tag that onItemClick later stores under "editText".
        Exercise rutina = new Exercise(R.string.Pecho1, R.string.musculo_1, R.drawable.pechoa, "4KB8MyCtOR8", R.string.PEC1, R.string.hint_series, "4", R.string.hint_repeticiones, "20-15-12-10", "W_gym_r8_m1_f4_1");
        items.add(rutina);

        rutina = new Exercise(R.string.Pecho6, R.string.musculo_1, R.drawable.pechof, "0TGP7KUi8XM", R.string.PEC6, R.string.hint_series, "4", R.string.hint_repeticiones, "20-15-12-10", "W_gym_r8_m1_f4_2");
        items.add(rutina);

        rutina = new Exercise(R.string.Pecho15, R.string.musculo_1, R.drawable.pechoo, "1tkyQhK_lLA", R.string.PEC15, R.string.hint_series, "4", R.string.hint_repeticiones, "20-15-12-10", "W_gym_r8_m1_f4_4");
        items.add(rutina);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragmento_rutinas_detalle, container, false);

        // When the view is rebuilt after an earlier onCreateView, the old banner is released
        // before the field is pointed at the new one.
        if (adView != null) adView.destroy();
        // Find the ad banner.
        adView = (AdView) view.findViewById(R.id.av_bottom_banner);
        // Create an ad request.
        loadAd();

        // onItemClick writes the tapped exercise's fields into this store.
        preferences =getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        items = new ArrayList<>();

        // Get a handle to the RecyclerView.
        recyclerView = (RecyclerView) view.findViewById(R.id.recicladort);
        // Create an adapter and supply the data to be displayed.
        adapter = new Rutina8Musculo1Adapter4(getActivity(), items);
        // Connect the adapter with the RecyclerView.
        recyclerView.setHasFixedSize(true);
        adapter.setListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // A span count of 1 makes the grid a plain vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // This runs after setAdapter, so the exercises go into the same list object that was just
        // passed to the adapter's constructor.
        addExercises();

        checkBox = (CheckBox) view.findViewById(R.id.checkBox);
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getContext());
        // The listener below captures this local editor, which writes to the default preferences,
        // not the editor field that onItemClick uses.
        final SharedPreferences.Editor editor = settings.edit();
        // Restaura el estado del checkBox guardado en shared preferences.
        if (settings.contains("M_R8M1Frag4")) {
            if(settings.getBoolean("M_R8M1Frag4", false)){
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        } else
            checkBox.setChecked(false);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isChecked() matches the isChecked argument here. Checking the box shows a toast
                // and stores true, unchecking stores false, and apply() saves in the background.
                if (checkBox.isChecked()) {
                    Toast.makeText(getContext(),R.string.rutinarealizada,Toast.LENGTH_SHORT).show();
                    editor.putBoolean("M_R8M1Frag4", true);
                    editor.apply();
                } else {
                    editor.putBoolean("M_R8M1Frag4", false);
                    editor.apply();
                }
            }
        });

        return view;
    }

    @Override public void onItemClick(View v, int position) {
        // Get the clicked exercise
        Exercise currentExercise = items.get(position);

        int image = currentExercise.getImage();
        int title = currentExercise.getTitle();
        int mSeriesHint = currentExercise.getSeriesHint();
        String mSeriesCount = currentExercise.getSeriesCount();
        int mRepsHint = currentExercise.getRepsHint();
        String mRepsCount = currentExercise.getRepsCount();
        String mGifAdd = currentExercise.getVideoId();
        int mTextoAdd = currentExercise.getDescription();
        String eT = currentExercise.getTag();

        // Save the exercise data and open the detail screen
        editor = preferences.edit();
        editor.putInt("imagen",image);
        editor.putInt("titulo",title);
        editor.putInt("series",mSeriesHint);
        editor.putString("series_a",mSeriesCount);
        editor.putInt("cantidad",mRepsHint);
        editor.putString("cantidad_a",mRepsCount);
        editor.putString("gif",mGifAdd);
        editor.putInt("texto",mTextoAdd);
        editor.putString("editText",eT);
        // commit() writes synchronously, so all nine values are stored before startActivity runs;
        // each tap overwrites the same keys.
        editor.commit();
        startActivity(new Intent(getActivity(), DetailActivityRutina.class));
    }

    // Forward the lifecycle call to the ad view.
    @Override public void onResume() {
        super.onResume();
        // adView stays null until onCreateView(...) has inflated the view, so calls made before that skip the
        // banner.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override public void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            // Releases the banner the field holds now; onCreateView does the same for an older
            // banner when it rebuilds the view.
            adView.destroy();
        }
    }
}
