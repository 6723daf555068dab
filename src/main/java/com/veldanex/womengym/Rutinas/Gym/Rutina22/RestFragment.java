/*
 * Shows the rest day of this plan as a one-entry list, with a banner ad and a "done" checkbox
 * stored under M_R22Frag3 in the default preferences. onCreateView inflates the layout, loads the
 * ad, connects the list to the adapter, adds the entry, then restores the checkbox before
 * attaching its listener. Tapping the entry writes its fields into the private spWords preferences
 * and opens DetailActivityRutina. Pause, resume and destroy are forwarded to the banner.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina22.adapters.RestAdapter;
import com.veldanex.womengym.Rutinas.RutinaInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter calls onItemClick on this fragment once setItemListener has registered it.
 */
@SuppressLint("NewApi")
public class RestFragment extends Fragment implements RestAdapter.RestItemListener {


    /**
     * Holds the single rest entry; a new list is made each time the view is created.
     */
    private List<RutinaInfo> routines;
    private RecyclerView recyclerView;
    RestAdapter adapter;
    /**
     * Private store shared with the detail screen; it is separate from the default preferences
     * used for the checkbox.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    /**
     * Kept in a field so a recreated view can destroy the earlier banner first.
     */
    private AdView adView;
    private CheckBox checkBox;


    /**
     * Needs adView set from the layout before it is called.
     */
    private void loadAd() {
        final AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("TEST_DEVICE_ID_PLACEHOLDER")
                .build();


        adView.loadAd(adRequest);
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


        // The field may still hold the banner from an earlier view, which is released before the
        // new one is looked up.
        if (adView != null) adView.destroy();
        adView = view.findViewById(R.id.av_bottom_banner);
        loadAd();

        prefs =  getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        routines = new ArrayList<>();
        recyclerView = view.findViewById(R.id.recicladort);
        // The list is empty at this point and filled afterwards without a notify call, so the
        // entry shows only if the adapter reads this list at first layout.
        adapter = new RestAdapter(getActivity(), routines);
        recyclerView.setHasFixedSize(true);
        adapter.setItemListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);


        addRoutines();

        //Checkbox



        checkBox = view.findViewById(R.id.checkBox);


        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor prefsEditor = preferences.edit();
        // Without the key, or with false stored, the box starts unchecked.
        if (preferences.contains("M_R22Frag3") && preferences.getBoolean("M_R22Frag3", false) == true){

            checkBox.setChecked(true);
        }else {

            checkBox.setChecked(false);
        }

        // Registered after the restore, so restoring fires no toast and writes nothing.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the checked case shows the toast; both cases overwrite M_R22Frag3 through
                // the same editor.
                if (checkBox.isChecked()){
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    prefsEditor.putBoolean("M_R22Frag3", true);
                    prefsEditor.apply();
                }else{

                    prefsEditor.putBoolean("M_R22Frag3", false);
                    prefsEditor.apply();
                }

            }
        });

        //Checkbox end

        return view;
    }

    /**
     * Adds one entry: descanso as both of the first two resources, the logo drawable, empty
     * strings and espacio in the text slots, so a tap sends mostly empty values to the detail
     * screen.
     */
    private void addRoutines() {

        RutinaInfo emprendedor = new RutinaInfo(R.string.descanso, R.string.descanso, R.drawable.logo, "", R.string.espacio, R.string.espacio,
                "" , R.string.espacio, "", "W_gym_r22_f1_1");
        routines.add(emprendedor);

    }

    @Override
    public void onItemClick(View view, int position) {

        // Only position 0 exists here; any other index throws IndexOutOfBoundsException.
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
        editor.putInt("imagen", myImageInt);
        editor.putInt("titulo", myId);
        editor.putInt("series", myColor);
        editor.putString("series_a", myShortDescription);
        editor.putInt("cantidad", myDescription );
        editor.putString("cantidad_a", myCategory);
        editor.putString("gif", name);
        editor.putInt("texto", myText);
        editor.putString("editText", myUrl);
        // Synchronous write, so the stored values are in place before startActivity runs.
        editor.commit();

        Intent intent = new Intent(getActivity(), DetailActivityRutina.class);
        startActivity(intent);


    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped when the banner has not yet been set by onCreateView.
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
        // Frees the banner along with the fragment.
        if (adView != null) {
            adView.destroy();
        }
    }



}
