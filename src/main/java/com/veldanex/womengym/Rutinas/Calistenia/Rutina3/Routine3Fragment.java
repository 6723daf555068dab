/*
 * Shows one calisthenics routine day as a single-column list of six exercises, with a bottom
 * banner ad and a completion checkbox. onCreateView inflates the layout, starts the banner and
 * wires a RoutineDetailAdapter3 to the items list. It then fills that list, restores the checkbox
 * from the default preferences, and saves each later toggle under "CalisR3Frag3". A tapped row's
 * fields are copied into the "spWords" preferences before DetailActivityRutina is started. The
 * lifecycle overrides forward resume, pause and destroy to the banner.
 */
package com.veldanex.womengym.Rutinas.Calistenia.Rutina3;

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
import com.veldanex.womengym.Rutinas.RutinaInfo;
import com.veldanex.womengym.Rutinas.Calistenia.Rutina3.adapters.RoutineDetailAdapter3;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class Routine3Fragment extends Fragment implements RoutineDetailAdapter3.ItemClickListener3 {
    /**
     * This is the same list instance the adapter reads. It is created in onCreateView and filled
     * by loadItems, so positions passed to onItemClick index straight into it.
     */
    private List<RutinaInfo> items;
    private RecyclerView recyclerView;
    RoutineDetailAdapter3 adapter;

    private AdView adView;
    /**
     * The "spWords" file, opened in onCreateView. onItemClick writes the tapped row into it.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    private CheckBox checkBox;

    // Banner
    private void loadAds() {
        // The request is marked with a test-device id and loaded into the banner found in
        // onCreateView. adView must already be assigned when this runs, or loadAd throws
        // NullPointerException.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();

        adView.loadAd(adRequest);
        // Both callbacks are empty, so a finished load or a closed ad changes nothing on this
        // screen.
        adView.setAdListener(new  com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
            }
        });
    }


    /**
     * Appends six fixed exercises in display order. Each call adds another six, so it must run
     * only once per new items list, as onCreateView does right after creating the list.
     */
    private void loadItems() {
        RutinaInfo datos1 = new RutinaInfo(
                R.string.zzs, R.string.bodyweight, R.drawable.zzs, "npFAiDe4LOk", R.string.zzs, R.string.espacio, "", R.string.hint_repeticiones, "15", "cal_r3_f3_1");
        items.add(datos1);

        RutinaInfo datos2 = new RutinaInfo(
                R.string.zzzy, R.string.bodyweight, R.drawable.zzzy, "aaw75gR02Qw", R.string.zzzy, R.string.espacio, "", R.string.hint_repeticiones, "20", "cal_r3_f3_2");
        items.add(datos2);

        RutinaInfo datos3 = new RutinaInfo(
                R.string.zzzze, R.string.bodyweight, R.drawable.zzzze, "qbZIilGUy7M", R.string.zzzze, R.string.espacio, "", R.string.hint_repeticiones, "20", "cal_r3_f3_3");
        items.add(datos3);

        RutinaInfo datos4 = new RutinaInfo(
                R.string.k, R.string.bodyweight, R.drawable.k, "TU8QYVW0gDU", R.string.k, R.string.espacio, "", R.string.hint_repeticiones, "40", "cal_r3_f3_4");
        items.add(datos4);

        RutinaInfo datos5 = new RutinaInfo(
                R.string.zza, R.string.bodyweight, R.drawable.zza, "XXm15GW1xaA", R.string.zza, R.string.espacio, "", R.string.hint_repeticiones, "2 Min", "cal_r3_f3_5");
        items.add(datos5);

        RutinaInfo datos6 = new RutinaInfo(
                R.string.zzz, R.string.bodyweight, R.drawable.zzz, "JPqWaGKbqZ0", R.string.zzz, R.string.espacio, "", R.string.hint_repeticiones, "10", "cal_r3_f3_6");
        items.add(datos6);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View filaLista = inflater.inflate(R.layout.fragmento_rutinas_detalle, container, false);

        // onCreateView can run again on the same fragment after its view was torn down. Destroying
        // the previous banner here releases it before the field is pointed at the new layout's
        // banner.
        if (adView != null) adView.destroy();
        // BANNER
        adView = (AdView) filaLista.findViewById(R.id.av_bottom_banner);
        loadAds();
        // Kept apart from the default preferences that hold the checkbox state. Only onItemClick
        // writes here.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        items = new ArrayList<>();
        recyclerView = (RecyclerView) filaLista.findViewById(R.id.recicladort);

        // The adapter keeps a reference to items and casts it to ArrayList. Because of that
        // reference, rows added by loadItems below appear at the first layout without any notify
        // call.
        adapter = new RoutineDetailAdapter3(getActivity(), items);
        recyclerView.setHasFixedSize(true);

        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A grid with one span lays the rows out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);
        loadItems();


        checkBox = (CheckBox) filaLista.findViewById(R.id.checkBox);

        // The checkbox state lives in the app's default preferences. This editor is created once
        // and reused by the listener for every toggle.
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getContext());
        SharedPreferences.Editor editor = settings.edit();

        // A missing key or a stored false both leave the box unchecked; only a stored true checks
        // it.
        if (settings.contains("CalisR3Frag3")) {
            boolean cbValue = settings.getBoolean("CalisR3Frag3", false);

            if(cbValue) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        } else {
            checkBox.setChecked(false);
        }


        // The listener is registered after the initial setChecked calls, so restoring the saved
        // state neither shows the toast nor rewrites the value.
        checkBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Here checkBox.isChecked() equals isChecked. Checking shows a toast and stores
                // true, while unchecking stores false silently; apply writes in the background.
                if (checkBox.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    editor.putBoolean("CalisR3Frag3", true);
                    editor.apply();
                } else {
                    editor.putBoolean("CalisR3Frag3", false);
                    editor.apply();
                }
            }
        });


        return filaLista;
    }


    /**
     * Called from the adapter's row holder with the clicked adapter position, which indexes items.
     * Every value goes under a fixed key, so tapping a second row overwrites the first row's
     * values.
     */
    @Override
    public void onItemClick(View view, int position) {
        RutinaInfo rutinaInfo = items.get(position);

        int imagen = rutinaInfo.getCountRes();
        int titulo = rutinaInfo.getLevelRes();
        int series = rutinaInfo.getColorRes();
        String series_a = rutinaInfo.getDescription();
        int cantidad = rutinaInfo.getSortOrder();
        String cantidad_a = rutinaInfo.getCategory();
        String gif = rutinaInfo.getName();
        int texto = rutinaInfo.getDurationRes();
        String editText = rutinaInfo.getUrl();

        prefsEditor = prefs.edit();
        prefsEditor.putInt("imagen", imagen);
        prefsEditor.putInt("titulo", titulo);
        prefsEditor.putInt("series", series);
        prefsEditor.putString("series_a", series_a);
        prefsEditor.putInt("cantidad", cantidad);
        prefsEditor.putString("cantidad_a", cantidad_a);
        prefsEditor.putString("gif", gif);
        prefsEditor.putInt("texto", texto);
        prefsEditor.putString("editText", editText);
        // commit writes synchronously, so the values are saved before the next activity is
        // started. apply could return before the write finished.
        prefsEditor.commit();

        // The intent carries no extras; the tapped row's data is left only in "spWords".
        Intent intent = new Intent(getActivity(), DetailActivityRutina.class);
        startActivity(intent);
    }

    // Banner
    @Override
    public void onResume() {
        super.onResume();
        // This null check, and the one in onPause, cover calls made before onCreateView has
        // assigned the banner.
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
        // onDestroy runs after the view is gone, so this releases the last banner created by
        // onCreateView.
        if (adView != null) {
            adView.destroy();
        }
    }
}
