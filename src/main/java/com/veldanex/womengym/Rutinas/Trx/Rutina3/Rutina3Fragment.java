/*
 * Shows five exercises in a single-column RecyclerView, with a banner ad at the bottom and a
 * checkbox that records whether the routine was done. onCreateView sets up the ad, the adapter and
 * the checkbox, then loadExercises fills the list the adapter already holds. A tap on a row
 * reaches onItemClick through the adapter's listener. That method copies the exercise's fields
 * into the private "spWords" preferences and then opens DetailActivityRutina, so the two screens
 * share data only through those keys. The completion flag is kept in a separate store, the default
 * SharedPreferences, under "TrxR3Frag3".
 */
package com.veldanex.womengym.Rutinas.Trx.Rutina3;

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
import com.veldanex.womengym.Rutinas.RutinaInfo;
import com.veldanex.womengym.Rutinas.Trx.Rutina3.a.RoutineGridAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment registers itself as the adapter's click listener, so each row tap comes back to
 * onItemClick with that row's adapter position.
 */
@SuppressLint("NewApi")
public class Rutina3Fragment extends Fragment implements RoutineGridAdapter.RoutineGridItemClickListener {
    private RecyclerView recyclerView;
    RoutineGridAdapter adapter;
    private List<RutinaInfo> itemList;
    private AdView adView;

    private SharedPreferences sp;
    /**
     * Assigned only in onItemClick; the checkbox listener uses its own local editor on the default
     * preferences instead.
     */
    private SharedPreferences.Editor editor;

    private CheckBox checkBox;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragmento_rutinas_detalle, container, false);

        // If the view is recreated while this fragment instance survives, the banner from the
        // previous view is destroyed before the new one is looked up.
        if (adView != null) adView.destroy();
        adView = (AdView) rootView.findViewById(R.id.av_bottom_banner);
        loadAds();

        sp = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A fresh list on every view creation means returning to the fragment does not append the
        // five exercises a second time.
        itemList = new ArrayList<>();

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recicladort);
        // The adapter stores a reference to this same list, not a copy, so filling the list later
        // in loadExercises is enough.
        adapter = new RoutineGridAdapter(getActivity(), itemList);

        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // This runs after setAdapter but before the view is returned, so the first layout already
        // sees all five items without a notify call.
        loadExercises();

        checkBox = (CheckBox) rootView.findViewById(R.id.checkBox);

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor editor = sharedPref.edit();

        // A missing key and a stored false both leave the box unchecked.
        if(sharedPref.contains("TrxR3Frag3") && sharedPref.getBoolean("TrxR3Frag3", false)){

            checkBox.setChecked(true);

        }else{

            checkBox.setChecked(false);

        }

        // The listener is attached only after the saved state is restored, so restoring it neither
        // shows the toast nor rewrites the flag.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                // isChecked() here equals the b argument. Only checking the box shows the toast,
                // while both directions save the new state with apply(), which writes
                // asynchronously.
                if (checkBox.isChecked()) {

                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();

                    editor.putBoolean("TrxR3Frag3", true);
                    editor.apply();

                } else {

                    editor.putBoolean("TrxR3Frag3", false);
                    editor.apply();

                }

            }
        });

        return rootView;

    }

    /**
     * Builds a request that also registers one test device, then loads the banner; both listener
     * callbacks are empty.
     */
    private void loadAds() {

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("906FB8606332A5E071BAD74C4253C7BC")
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

    /**
     * Appends five entries in display order. Each one's argument order must match the RutinaInfo
     * constructor, and each ends with its own identifier string.
     */
    private void loadExercises() {

        RutinaInfo item1 = new RutinaInfo(R.string.tf, R.string.TRX,
                R.drawable.tf,
                "9sNL8TTvLWk",
                R.string.tfDesc,
                R.string.espacio,
                "",
                R.string.hint_repeticiones,
                "20",
                "trx_r3_f3_1");
        itemList.add(item1);

        RutinaInfo item2 = new RutinaInfo(R.string.tg, R.string.TRX,
                R.drawable.tg,
                "v_02U_cWEos",
                R.string.tgDesc,
                R.string.espacio,
                "",
                R.string.hint_repeticiones,
                "20",
                "trx_r3_f3_2");
        itemList.add(item2);

        RutinaInfo item3 = new RutinaInfo(R.string.tl, R.string.TRX,
                R.drawable.tl,
                "356T_M0wSWQ",
                R.string.tlDesc,
                R.string.espacio,
                "",
                R.string.hint_repeticiones,
                "20",
                "trx_r3_f3_3");
        itemList.add(item3);

        RutinaInfo item4 = new RutinaInfo(R.string.tm, R.string.TRX,
                R.drawable.tm,
                "RCNLfBO5BR4",
                R.string.tmDesc,
                R.string.espacio,
                "",
                R.string.hint_repeticiones,
                "20",
                "trx_r3_f3_4");
        itemList.add(item4);

        RutinaInfo item5 = new RutinaInfo(R.string.tn, R.string.TRX,
                R.drawable.tn,
                "bjRDvJY0biQ",
                R.string.tnDesc,
                R.string.espacio,
                "",
                R.string.hint_repeticiones,
                "20",
                "trx_r3_f3_5");
        itemList.add(item5);

    }

    @Override
    public void onItemClick(View view, int position) {

        RutinaInfo item = itemList.get(position);

        int imagen = item.getCountRes();
        int titulo = item.getLevelRes();
        int series = item.getColorRes();
        String series_a = item.getDescription();
        int cantidad = item.getSortOrder();
        String cantidad_a = item.getCategory();
        String gif = item.getName();
        int texto = item.getDurationRes();
        String editText = item.getUrl();

        // Guardo los datos en SharedPreferences

        editor = sp.edit();

        // The key names follow the local variable names, not the getters. For example,
        // getCountRes() is stored as "imagen".
        editor.putInt("imagen", imagen);
        editor.putInt("titulo", titulo);
        editor.putInt("series", series);
        editor.putString("series_a", series_a);
        editor.putInt("cantidad", cantidad);
        editor.putString("cantidad_a", cantidad_a);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("editText", editText);

        // commit() writes synchronously before startActivity, so the values are already saved when
        // the detail activity opens.
        editor.commit();

        // Lanzo la actividad de detalle; los datos se leen de SharedPreferences.
        Intent intent = new Intent(getActivity(), DetailActivityRutina.class);

        startActivity(intent);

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
        // Destroys the banner only when the fragment itself ends; a banner from an earlier view
        // was already destroyed in onCreateView.
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }

}
