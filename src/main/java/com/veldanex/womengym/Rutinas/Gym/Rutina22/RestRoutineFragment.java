/*
 * Shows a single rest-day entry in a RecyclerView, alongside a banner ad and a completion checkbox
 * saved under "M_R22Frag7" in default preferences. It uses the same flow as the training
 * fragments. onCreateView builds the one-item list and wires clicks to onItemClick. onItemClick
 * copies the entry's fields into "spWords" and opens DetailActivityRutina without extras. The
 * banner's lifecycle follows the fragment's.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina22.adapters.RestAdapter2;
import com.veldanex.womengym.Rutinas.RutinaInfo;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class RestRoutineFragment extends Fragment implements RestAdapter2.RestAdapterListener {
    RestAdapter2 adapter;
    private RecyclerView recycler;
    private List<RutinaInfo> items;
    private AdView adView;
    /**
     * Only the click handoff uses this "spWords" instance. The checkbox uses local default
     * preferences.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    private CheckBox checkBox;

    /**
     * adView must already be assigned. The listener attached after loading has two empty
     * callbacks.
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
     * Adds one entry whose text fields are empty strings and whose other resources are mostly
     * R.string.espacio. onItemClick therefore only ever sees position 0.
     */
    private void addItems() {
        RutinaInfo item99 = new RutinaInfo(R.string.descanso, R.string.descanso, R.drawable.logo, "", R.string.espacio, R.string.espacio, "", R.string.espacio, "", "W_gym_r22_f1_1");
        items.add(item99);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragmento_rutinas_detalle, container, false);

        // Destroys a banner kept from an earlier view of this fragment instance.
        if (adView != null) adView.destroy();
        //Ads
        adView = (AdView) view.findViewById(R.id.av_bottom_banner);
        loadAd();

        // Set before the list exists, so any click finds it ready.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        items = new ArrayList<>();

        recycler = (RecyclerView) view.findViewById(R.id.recicladort);
        adapter = new RestAdapter2(getActivity(), items);
        recycler.setHasFixedSize(true);

        adapter.setItemClickListener(this);
        recycler.setItemAnimator(new DefaultItemAnimator());
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recycler.setAdapter(adapter);
        // Populates the list that the adapter already references.
        addItems();

        checkBox = (CheckBox) view.findViewById(R.id.checkBox);

        //save checkbox state
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Comes from the local default preferences that shadow the field, so "M_R22Frag7" is not
        // stored in "spWords".
        final SharedPreferences.Editor editor = prefs.edit();

        // No saved key counts as not done.
        if (prefs.contains("M_R22Frag7") &&
                prefs.getBoolean("M_R22Frag7", false)) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

        // Added after restoring the state, so loading does not fire the toast or write.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkBox.isChecked()) {

                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    editor.putBoolean("M_R22Frag7", true);
                    editor.apply();

                } else {
                    editor.putBoolean("M_R22Frag7", false);
                    editor.apply();
                }
            }
        });

        return view;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Hand the selected entry over to the detail screen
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

        // Even this rest entry overwrites the shared detail keys, including empty strings. The
        // Intent passes nothing else.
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
        // Synchronous write, finished before the detail screen starts.
        editor.commit();
        startActivity(new Intent(getActivity(), DetailActivityRutina.class));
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }
}
