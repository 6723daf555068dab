/*
 * Shows a day of shoulder and leg exercises followed by cardio as a one-column list, with a banner
 * ad and a "done" checkbox. onCreateView inflates the layout, loads the ad, hands the adapter its
 * list, fills the eight entries, and only then restores the checkbox from the default preferences
 * under M_R22Frag2 and starts listening to it. A row tap copies that entry's getter values into
 * the private spWords preferences under fixed keys and opens DetailActivityRutina, which carries
 * nothing in the intent. The banner's pause, resume and destroy follow the fragment's lifecycle.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina22.adapters.ShouldersLegsAdapter;
import com.veldanex.womengym.Rutinas.RutinaInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the adapter's listener interface; setItemListener(this) in onCreateView routes row
 * taps to onItemClick.
 */
@SuppressLint("NewApi")
public class ShouldersLegsFragment extends Fragment implements ShouldersLegsAdapter.ItemListener {


    /**
     * Entries in display order; a fresh list is made in each onCreateView, and onItemClick indexes
     * it by the adapter's position.
     */
    private List<RutinaInfo> routines;
    private RecyclerView recyclerView;
    ShouldersLegsAdapter adapter;
    /**
     * spWords, the private store that passes the tapped entry on; the checkbox uses the default
     * preferences instead.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    /**
     * A field rather than a local so that a rebuilt view can destroy the banner it replaces.
     */
    private AdView adView;
    private CheckBox checkBox;


    /**
     * adView has to be looked up from the layout first; the request registers one test device.
     */
    private void loadAd() {
        final AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("TEST_DEVICE_ID_PLACEHOLDER")
                .build();


        adView.loadAd(adRequest);
        // With both callbacks empty, ad events change nothing in this fragment.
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


        // When the view is recreated the field still holds the previous banner, which is released
        // before the new lookup.
        if (adView != null) adView.destroy();
        adView = view.findViewById(R.id.av_bottom_banner);
        loadAd();

        prefs =  getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        routines = new ArrayList<>();
        recyclerView = view.findViewById(R.id.recicladort);
        // The adapter is built over the still-empty list; addRoutines adds to it later with no
        // notify call, so the rows depend on the adapter reading this list at the first layout
        // after onCreateView returns.
        adapter = new ShouldersLegsAdapter(getActivity(), routines);
        recyclerView.setHasFixedSize(true);
        adapter.setItemListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // One span, so each entry takes the full width.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);


        addRoutines();

        //Checkbox



        checkBox = view.findViewById(R.id.checkBox);


        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor prefsEditor = preferences.edit();
        // An absent key and a stored false both restore as unchecked.
        if (preferences.contains("M_R22Frag2") && preferences.getBoolean("M_R22Frag2", false) == true){

            checkBox.setChecked(true);
        }else {

            checkBox.setChecked(false);
        }

        // Set after the restore, so the setChecked calls above run without this listener and
        // neither toast nor write.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking shows the toast and stores true; unchecking stores false only. apply
                // queues the write and returns immediately.
                if (checkBox.isChecked()){
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    prefsEditor.putBoolean("M_R22Frag2", true);
                    prefsEditor.apply();
                }else{

                    prefsEditor.putBoolean("M_R22Frag2", false);
                    prefsEditor.apply();
                }

            }
        });

        //Checkbox end

        return view;
    }

    /**
     * Adds eight entries: five shoulder exercises with "3" and "10-10-8-8", two leg exercises with
     * "3" and "20", and a cardio entry. The last argument counts W_gym_r22_f2_1 up to
     * W_gym_r22_f2_8 in list order.
     */
    private void addRoutines() {

        RutinaInfo emprendedor = new RutinaInfo(R.string.Hombros1, R.string.musculo_7, R.drawable.hombrosa, "oBbSiiTj2C0", R.string.HOM1, R.string.hint_series,
                "3" , R.string.hint_repeticiones, "10-10-8-8", "W_gym_r22_f2_1");
        routines.add(emprendedor);

        RutinaInfo denetla = new RutinaInfo(R.string.Hombros2, R.string.musculo_7, R.drawable.hombrosb, "rIbGCMao5rA", R.string.HOM2, R.string.hint_series,
                "3" , R.string.hint_repeticiones, "10-10-8-8", "W_gym_r22_f2_2");
        routines.add(denetla);

        RutinaInfo capturing = new RutinaInfo(R.string.Hombros3, R.string.musculo_7, R.drawable.hombrosc, "KVnXws62ulU", R.string.HOM3, R.string.hint_series,
                "3" , R.string.hint_repeticiones, "10-10-8-8", "W_gym_r22_f2_3");
        routines.add(capturing);

        RutinaInfo entrarsesion = new RutinaInfo(R.string.Hombros4, R.string.musculo_7, R.drawable.hombrosd, "nH9gmSDoRRY", R.string.HOM4, R.string.hint_series,
                "3" , R.string.hint_repeticiones, "10-10-8-8", "W_gym_r22_f2_4");
        routines.add(entrarsesion);

        RutinaInfo apps = new RutinaInfo(R.string.Hombros9, R.string.musculo_7, R.drawable.hombrosi, "YhzD3nCquS4", R.string.HOM9, R.string.hint_series,
                "3" , R.string.hint_repeticiones, "10-10-8-8", "W_gym_r22_f2_5");
        routines.add(apps);

        RutinaInfo periodicos = new RutinaInfo(R.string.Piernas15, R.string.musculo_4, R.drawable.piernaso, "DIXxPTI8K7o", R.string.PIE15, R.string.hint_series,
                "3" , R.string.hint_repeticiones, "20", "W_gym_r22_f2_6");
        routines.add(periodicos);

        RutinaInfo azul = new RutinaInfo(R.string.Piernas16, R.string.musculo_4, R.drawable.piernasp, "Yx2lW5spOyo", R.string.PIE16, R.string.hint_series,
                "3" , R.string.hint_repeticiones, "20", "W_gym_r22_f2_7");
        routines.add(azul);

        // Unlike the other entries, cardio pairs R.string.tiempo with "30 Min" and uses "1" as the
        // preceding count.
        RutinaInfo goodreader = new RutinaInfo(R.string.cardio2, R.string.cardio, R.drawable.cardio2, "nkOGrY5O_vA", R.string.cardio2Desc, R.string.hint_series,
                "1" , R.string.tiempo, "30 Min", "W_gym_r22_f2_8");
        routines.add(goodreader);

    }

    @Override
    public void onItemClick(View view, int position) {

        // Positions 0 to 7 map to the entries above; anything else throws
        // IndexOutOfBoundsException.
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
        // These keys must match the ones the detail screen reads; the getter names do not need to
        // match the key names.
        editor.putInt("imagen", myImageInt);
        editor.putInt("titulo", myId);
        editor.putInt("series", myColor);
        editor.putString("series_a", myShortDescription);
        editor.putInt("cantidad", myDescription );
        editor.putString("cantidad_a", myCategory);
        editor.putString("gif", name);
        editor.putInt("texto", myText);
        editor.putString("editText", myUrl);
        // commit waits for the write, so the entry is stored before the activity is launched; the
        // returned success flag is ignored.
        editor.commit();

        // No extras are attached, so the selection reaches the detail screen only through spWords.
        Intent intent = new Intent(getActivity(), DetailActivityRutina.class);
        startActivity(intent);


    }

    @Override
    public void onResume() {
        super.onResume();
        // The null guard covers lifecycle calls that come before the banner has been set.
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
        // Releases the banner when the fragment is destroyed.
        if (adView != null) {
            adView.destroy();
        }
    }


}
