/*
 * Lists seven leg, glute and cardio entries in a single-column RecyclerView with a banner ad and a
 * completion checkbox. onCreateView fills the list, makes this fragment the adapter's click
 * listener, and restores the checkbox from default preferences under "M_R22Frag6". Tapping an
 * entry stores its fields in the "spWords" preferences under fixed keys, then starts
 * DetailActivityRutina with no extras. The banner is paused, resumed and destroyed along with the
 * fragment.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina22.adapters.LegsGlutesAdapter;
import com.veldanex.womengym.Rutinas.RutinaInfo;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class LegsGlutesRoutineFragment extends Fragment implements LegsGlutesAdapter.LegsAdapterListener {
    LegsGlutesAdapter adapter;
    private RecyclerView recycler;
    private List<RutinaInfo> items;
    private AdView adView;
    /**
     * Used only by onItemClick. The checkbox reads and writes a separate default-preferences
     * instance declared locally in onCreateView.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    private CheckBox checkBox;

    /**
     * Requires adView to be non-null. Loading begins before the listener, whose two callbacks are
     * empty, is attached.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("906FB8606332A5E071BAD74C4253C7BC").build();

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
    /**
     * Insertion order is display order and defines the positions onItemClick sees. Six strength
     * entries use "3" with "15-12-10-8". The last, cardio, entry uses "1" with R.string.tiempo and
     * "45 Min".
     */
    private void addItems() {
        RutinaInfo item3 = new RutinaInfo(R.string.Piernas1, R.string.musculo_3, R.drawable.piernasa, "QfOGNCHPf2Y", R.string.PIE1, R.string.hint_series, "3", R.string.hint_repeticiones, "15-12-10-8", "W_gym_r22_f6_1");
        items.add(item3);

        RutinaInfo item4 = new RutinaInfo(R.string.Piernas2, R.string.musculo_3, R.drawable.piernasb, "oPhKYfuarsw", R.string.PIE2, R.string.hint_series, "3", R.string.hint_repeticiones, "15-12-10-8", "W_gym_r22_f6_2");
        items.add(item4);

        RutinaInfo item7 = new RutinaInfo(R.string.Gluteos1, R.string.musculo_5, R.drawable.gluteosa, "ZIEMoRsU2tU", R.string.GLU1, R.string.hint_series, "3", R.string.hint_repeticiones, "15-12-10-8", "W_gym_r22_f6_3");
        items.add(item7);

        RutinaInfo item6 = new RutinaInfo(R.string.Piernas5, R.string.musculo_4, R.drawable.piernase, "SsAT28d_1zo", R.string.PIE5, R.string.hint_series, "3", R.string.hint_repeticiones, "15-12-10-8", "W_gym_r22_f6_4");
        items.add(item6);

        RutinaInfo item11 = new RutinaInfo(R.string.Gluteos6, R.string.musculo_5, R.drawable.gluteosf, "BCAjsmXQt94", R.string.GLU6, R.string.hint_series, "3", R.string.hint_repeticiones, "15-12-10-8", "W_gym_r22_f6_5");
        items.add(item11);

        RutinaInfo item16 = new RutinaInfo(R.string.Piernas15, R.string.musculo_4, R.drawable.piernaso, "DIXxPTI8K7o", R.string.PIE15, R.string.hint_series, "3", R.string.hint_repeticiones, "15-12-10-8", "W_gym_r22_f6_6");
        items.add(item16);

        RutinaInfo item61 = new RutinaInfo(R.string.cardio5, R.string.cardio, R.drawable.cardio5, "vabXxfxl7-k", R.string.cardio5Desc, R.string.hint_series, "1", R.string.tiempo, "45 Min", "W_gym_r22_f6_7");
        items.add(item61);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragmento_rutinas_detalle, container, false);

        // Releases any banner from a previous view of this instance before replacing the
        // reference.
        if (adView != null) adView.destroy();
        //Ads
        adView = (AdView) view.findViewById(R.id.av_bottom_banner);
        loadAd();

        // Must be assigned before any item can be clicked, since onItemClick edits through it.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        items = new ArrayList<>();

        recycler = (RecyclerView) view.findViewById(R.id.recicladort);
        adapter = new LegsGlutesAdapter(getActivity(), items);
        recycler.setHasFixedSize(true);

        adapter.setItemClickListener(this);
        recycler.setItemAnimator(new DefaultItemAnimator());
        // Span count 1 makes the grid a plain vertical list.
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recycler.setAdapter(adapter);
        // Adds entries to the exact list object passed to the adapter's constructor.
        addItems();

        checkBox = (CheckBox) view.findViewById(R.id.checkBox);

        //save checkbox state
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Built from the local default preferences, not the "spWords" field, so the completion
        // flag is stored apart from the detail data.
        final SharedPreferences.Editor editor = prefs.edit();

        // When the key is absent getBoolean falls back to false, leaving the box unchecked.
        if (prefs.contains("M_R22Frag6") &&
                prefs.getBoolean("M_R22Frag6", false)) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

        // Registered after the initial state is set, so that restore does not trigger the toast or
        // a write.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkBox.isChecked()) {

                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    editor.putBoolean("M_R22Frag6", true);
                    editor.apply();

                } else {
                    editor.putBoolean("M_R22Frag6", false);
                    editor.apply();
                }
            }
        });

        return view;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Hand the selected exercise over to the detail screen
        RutinaInfo sportItem = items.get(position);
        int imagenR = sportItem.getCountRes();
        int titulo = sportItem.getLevelRes();
        int serie = sportItem.getColorRes();
        String serie_a = sportItem.getDescription();
        int repet = sportItem.getSortOrder();
        String repet_a = sportItem.getCategory();
        String gif = sportItem.getName();
        int texto = sportItem.getDurationRes();
        String editText = sportItem.getUrl();

        // The values overwrite whatever a previous click stored under the same keys. The Intent
        // below has no extras, so the next screen can only get the selection from here.
        editor = prefs.edit();
        editor.putInt("imagen", imagenR);
        editor.putInt("titulo", titulo);
        editor.putInt("series", serie);
        editor.putString("series_a", serie_a);
        editor.putInt("cantidad", repet);
        editor.putString("cantidad_a", repet_a);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("editText", editText);
        // commit() blocks until the write finishes, so it completes before the activity launch.
        editor.commit();
        startActivity(new Intent(getActivity(), DetailActivityRutina.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guards against the banner not having been created yet.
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
