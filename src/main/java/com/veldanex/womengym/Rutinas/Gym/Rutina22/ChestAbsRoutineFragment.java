/*
 * Shows seven fixed exercises in a single-column RecyclerView, with a bottom banner ad and a
 * checkbox for marking the routine done. onCreateView builds the list and routes the adapter's
 * clicks back to this fragment. It also restores the checkbox from default preferences under its
 * own key. A click in onItemClick copies the chosen RutinaInfo's fields into the "spWords"
 * preferences and opens DetailActivityRutina, which gets no Intent extras. The banner follows the
 * fragment's resume, pause and destroy callbacks.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina22.adapters.ChestAbsAdapter;
import com.veldanex.womengym.Rutinas.RutinaInfo;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class ChestAbsRoutineFragment extends Fragment implements ChestAbsAdapter.ItemClickListener {
    ChestAbsAdapter adapter;
    private RecyclerView recycler;
    private List<RutinaInfo> items;
    private AdView adView;
    /**
     * Holds the "spWords" preferences and is used only for the detail handoff. The checkbox state
     * goes through a separate local default-preferences instance in onCreateView.
     */
    private SharedPreferences prefs;
    /**
     * Reassigned on every onItemClick; the checkbox listener writes through a different, local
     * editor.
     */
    private SharedPreferences.Editor editor;
    private CheckBox checkBox;

    /**
     * Needs adView assigned first, otherwise it throws a NullPointerException. The listener is set
     * after loading starts, and both of its callbacks are empty.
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
     * Entries are appended in display order, so each add's index is the position onItemClick later
     * receives. Four entries use "15-12-10-8" and the three Abdomen entries use "Max".
     */
    private void addItems() {
        RutinaInfo item1 = new RutinaInfo(R.string.Pecho1, R.string.musculo_1, R.drawable.pechoa, "4KB8MyCtOR8", R.string.PEC1, R.string.hint_series, "3", R.string.hint_repeticiones, "15-12-10-8", "W_gym_r22_f5_1");
        items.add(item1);

        RutinaInfo item2 = new RutinaInfo(R.string.Pecho2, R.string.musculo_1, R.drawable.pechob, "ILYKvE0HMn8", R.string.PEC2, R.string.hint_series, "3", R.string.hint_repeticiones, "15-12-10-8", "W_gym_r22_f5_2");
        items.add(item2);

        RutinaInfo item5 = new RutinaInfo(R.string.Pecho5, R.string.musculo_1, R.drawable.pechoe, "RmSaro9RAfE", R.string.PEC5, R.string.hint_series, "3", R.string.hint_repeticiones, "15-12-10-8", "W_gym_r22_f5_3");
        items.add(item5);

        RutinaInfo item13 = new RutinaInfo(R.string.Pecho13, R.string.musculo_1, R.drawable.pechom, "SfsKymi15Qc", R.string.PEC13, R.string.hint_series, "3", R.string.hint_repeticiones, "15-12-10-8", "W_gym_r22_f5_4");
        items.add(item13);

        RutinaInfo item8 = new RutinaInfo(R.string.Abdomen8, R.string.musculo_6, R.drawable.abdomenh, "VSsb1f_lJMM", R.string.ABD8, R.string.hint_series, "3", R.string.hint_repeticiones, "Max", "W_gym_r22_f5_5");
        items.add(item8);

        RutinaInfo item9 = new RutinaInfo(R.string.Abdomen9, R.string.musculo_6, R.drawable.abdomeni, "Nl-txzo-7WQ", R.string.ABD9, R.string.hint_series, "3", R.string.hint_repeticiones, "Max", "W_gym_r22_f5_6");
        items.add(item9);

        RutinaInfo item10 = new RutinaInfo(R.string.Abdomen10, R.string.musculo_6, R.drawable.abdomenj, "DaS-wX_gY4U", R.string.ABD10, R.string.hint_series, "3", R.string.hint_repeticiones, "Max", "W_gym_r22_f5_7");
        items.add(item10);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragmento_rutinas_detalle, container, false);

        // Destroys a banner left from an earlier view of this same fragment instance before the
        // field is pointed at the new one.
        if (adView != null) adView.destroy();
        //Ads
        adView = (AdView) view.findViewById(R.id.av_bottom_banner);
        loadAd();

        // Must be set before any click, because onItemClick writes through this field.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        items = new ArrayList<>();

        recycler = (RecyclerView) view.findViewById(R.id.recicladort);
        adapter = new ChestAbsAdapter(getActivity(), items);
        recycler.setHasFixedSize(true);

        adapter.setItemClickListener(this);
        recycler.setItemAnimator(new DefaultItemAnimator());
        // A grid with a span count of 1 lays the items out as a single column.
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recycler.setAdapter(adapter);
        // Fills the same list object that was handed to the adapter just above.
        addItems();

        checkBox = (CheckBox) view.findViewById(R.id.checkBox);

        //save checkbox state
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // The editor comes from the local default preferences, which shadow the field, so
        // "M_R22Frag5" lives there and not in "spWords".
        final SharedPreferences.Editor editor = prefs.edit();

        // A missing key reads as false, so on first launch the box starts unchecked.
        if (prefs.contains("M_R22Frag5") &&
                prefs.getBoolean("M_R22Frag5", false)) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

        // Attached only after the initial setChecked, so restoring the saved state neither shows
        // the toast nor rewrites the key.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkBox.isChecked()) {

                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    // apply() updates the in-memory value at once and writes to disk in the
                    // background.
                    editor.putBoolean("M_R22Frag5", true);
                    editor.apply();

                } else {

                    editor.putBoolean("M_R22Frag5", false);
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
        // position indexes items directly, so it must lie in 0..size-1 or get throws
        // IndexOutOfBoundsException.
        int imagenR = sportItem.getCountRes();
        int titulo = sportItem.getLevelRes();
        int serie = sportItem.getColorRes();
        String serie_a = sportItem.getDescription();
        int repet = sportItem.getSortOrder();
        String repet_a = sportItem.getCategory();
        String gif = sportItem.getName();
        int texto = sportItem.getDurationRes();
        String editText = sportItem.getUrl();
        // Each field goes under a fixed key in "spWords", and every click overwrites the previous
        // values. The started Intent carries no extras, so these entries are the only way the
        // selection reaches the next screen.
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
        // commit() writes synchronously, so the values are stored before startActivity runs.
        editor.commit();
        startActivity(new Intent(getActivity(), DetailActivityRutina.class));

    }

    @Override
    public void onResume() {
        super.onResume();
        // These null checks cover lifecycle callbacks that run before onCreateView has assigned
        // the banner.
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
