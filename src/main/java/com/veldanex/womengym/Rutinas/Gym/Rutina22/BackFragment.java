/*
 * Shows one day of a workout plan as a single-column list of back exercises plus a cardio entry,
 * with a banner ad and a "done" checkbox. onCreateView inflates the layout, loads the ad, wires
 * the list and adapter, fills the entries, then restores the checkbox before listening to it. The
 * checkbox state persists under M_R22Frag4 in the default preferences. A tapped row is copied
 * field by field into the private spWords preferences, and DetailActivityRutina is then started
 * with no extras. The other lifecycle methods only forward pause, resume and destroy to the
 * banner.
 */
package com.veldanex.womengym.Rutinas.Gym.Rutina22;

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
import com.veldanex.womengym.Rutinas.Gym.Rutina22.adapters.BackAdapter;
import com.veldanex.womengym.Rutinas.RutinaInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes itself to the adapter through setItemListener, so row taps come back into onItemClick
 * with the tapped position.
 */
@SuppressLint("NewApi")
public class BackFragment extends Fragment implements BackAdapter.BackItemListener {


    /**
     * Rebuilt as a new list on every onCreateView and read by position in onItemClick.
     */
    private List<RutinaInfo> routines;
    private RecyclerView recyclerView;
    BackAdapter adapter;
    /**
     * The spWords store that onItemClick writes into; the checkbox state lives in the default
     * preferences instead.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    /**
     * Survives view recreation, which lets onCreateView destroy the previous banner before looking
     * up the new one.
     */
    private AdView adView;
    private CheckBox checkBox;


    /**
     * adView must already hold the inflated banner before this runs; the request registers one
     * test device.
     */
    private void loadAd() {
        final AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("TEST_DEVICE_ID_PLACEHOLDER")
                .build();


        adView.loadAd(adRequest);
        // Both callbacks are empty, so ad events trigger nothing here.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdLoaded() {
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate (R.layout.fragmento_rutinas_detalle, container, false);


        // On a rebuilt view this field still points at the old banner, so it is destroyed before
        // the lookup replaces it.
        if (adView != null) adView.destroy();
        adView = view.findViewById(R.id.av_bottom_banner);
        loadAd();

        prefs =  getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        routines = new ArrayList<>();
        recyclerView = view.findViewById(R.id.recicladort);
        // The adapter gets the list while it is still empty; addRoutines fills it below with no
        // notify call, so rows appear only if the adapter reads this same list at the first layout
        // after onCreateView returns.
        adapter = new BackAdapter(getActivity(), routines);
        recyclerView.setHasFixedSize(true);
        adapter.setItemListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives one column, so the grid behaves like a vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);


        addRoutines();


        //Checkbox



        checkBox = view.findViewById(R.id.checkBox);


        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor prefsEditor = preferences.edit();
        // A missing key and a stored false both reach the else branch, so a fresh install starts
        // unchecked.
        if (preferences.contains("M_R22Frag4") && preferences.getBoolean("M_R22Frag4", false) == true){

            checkBox.setChecked(true);
        }else {

            checkBox.setChecked(false);
        }

        // Attached only after the state is restored, so the setChecked calls above neither show
        // the toast nor rewrite the key.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking shows the toast and stores true; unchecking stores false with no toast.
                // apply returns at once and writes in the background.
                if (checkBox.isChecked()){
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    prefsEditor.putBoolean("M_R22Frag4", true);
                    prefsEditor.apply();
                }else{

                    prefsEditor.putBoolean("M_R22Frag4", false);
                    prefsEditor.apply();
                }

            }
        });

        //Checkbox end

        return view;
    }

    /**
     * Adds six entries in display order: five back exercises with "3" and "12", then cardio with
     * "1" and "35 Min". The last argument runs from W_gym_r22_f4_1 to W_gym_r22_f4_6, following
     * list position.
     */
    private void addRoutines() {

        RutinaInfo emprendedor = new RutinaInfo(R.string.Espalda1, R.string.musculo_2, R.drawable.espaldaa, "RFRy-W6HsbE", R.string.ESP1, R.string.hint_series,
                "3" , R.string.hint_repeticiones, "12", "W_gym_r22_f4_1");
        routines.add(emprendedor);

        RutinaInfo denetla = new RutinaInfo(R.string.Espalda2, R.string.musculo_2, R.drawable.espaldab, "dWl3q4hZ1Jw", R.string.ESP2, R.string.hint_series,
                "3" , R.string.hint_repeticiones, "12", "W_gym_r22_f4_2");
        routines.add(denetla);

        RutinaInfo capturing = new RutinaInfo(R.string.Espalda3, R.string.musculo_2, R.drawable.espaldac, "9CtlDaL3d08", R.string.ESP3, R.string.hint_series,
                "3" , R.string.hint_repeticiones, "12", "W_gym_r22_f4_3");
        routines.add(capturing);

        RutinaInfo entrarsesion = new RutinaInfo(R.string.Espalda12, R.string.musculo_2, R.drawable.espaldal, "dsc071XORKo", R.string.ESP12, R.string.hint_series,
                "3" , R.string.hint_repeticiones, "12", "W_gym_r22_f4_4");
        routines.add(entrarsesion);

        RutinaInfo ilustraciones = new RutinaInfo(R.string.Espalda7, R.string.musculo_2, R.drawable.espaldag, "jwiuCkDIPhw", R.string.ESP7, R.string.hint_series,
                "3" , R.string.hint_repeticiones, "12", "W_gym_r22_f4_5");
        routines.add(ilustraciones);

        RutinaInfo goodreader = new RutinaInfo(R.string.cardio2, R.string.cardio, R.drawable.cardio2, "nkOGrY5O_vA", R.string.cardio2Desc, R.string.hint_series,
                "1" , R.string.hint_repeticiones, "35 Min", "W_gym_r22_f4_6");
        routines.add(goodreader);

    }

    @Override
    public void onItemClick(View view, int position) {

        // A position at or beyond the list size throws IndexOutOfBoundsException.
        RutinaInfo routine = routines.get(position);
        int myImageInt = routine.getCountRes();
        int myId = routine.getLevelRes();
        int myColor = routine.getColorRes();
        String myShortDescription = routine.getDescription();
        int myDescription = routine.getSortOrder();
        String myCategory = routine.getCategory();
        String name = routine.getName();
        int myText = routine.getDurationRes();
        String myUrl = routine.getUrl();

        // The detail screen reads the selected exercise from these preferences
        editor = prefs.edit();
        // The keys here must stay in step with the ones the detail screen looks up; the getter
        // names play no part in that match.
        editor.putInt("imagen", myImageInt);
        editor.putInt("titulo", myId);
        editor.putInt("series", myColor);
        editor.putString("series_a", myShortDescription);
        editor.putInt("cantidad", myDescription );
        editor.putString("cantidad_a", myCategory);
        editor.putString("gif", name);
        editor.putInt("texto", myText);
        editor.putString("editText", myUrl);
        // commit blocks until the write finishes, so the values are stored before the activity
        // starts; its boolean result is ignored.
        editor.commit();

        Intent intent = new Intent(getActivity(), DetailActivityRutina.class);
        startActivity(intent);


    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers calls that arrive before onCreateView has set the banner.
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
