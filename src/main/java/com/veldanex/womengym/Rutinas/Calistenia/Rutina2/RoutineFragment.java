/*
 * Shows a one-column list of six fixed exercise entries, a bottom banner ad and a done checkbox.
 * onCreateView starts the ad request and hands an empty list to RoutineAdapterSecond, then fills
 * it through initRoutines, so the fragment and the adapter share one list object. The checkbox
 * mirrors a boolean kept in default SharedPreferences under "CalisR2Frag3". A row click copies
 * that entry's fields into the "spWords" preferences and opens DetailActivityRutina; the Intent
 * carries no extras, so those preferences are the only channel. The lifecycle overrides pass
 * resume, pause and destroy on to the banner.
 */
package com.veldanex.womengym.Rutinas.Calistenia.Rutina2;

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
import com.veldanex.womengym.Rutinas.Calistenia.Rutina2.adapters.RoutineAdapterSecond;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class RoutineFragment extends Fragment implements RoutineAdapterSecond.ItemClickListenerSecond {

    RoutineAdapterSecond adapter;
    private RecyclerView recyclerView;
    /**
     * The "spWords" file is opened in onCreateView and written only by onItemClick, which gets a
     * fresh editor on each click.
     */
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    /**
     * The adapter reads this same object, so whatever is added here is what the list shows;
     * onCreateView replaces it each time.
     */
    private List<RutinaInfo> routines;
    /**
     * Set in onCreateView and nulled in onDestroyView, so every lifecycle method checks it for
     * null first.
     */
    private AdView adView;
    //CheckBox:
    private CheckBox checkBox;

    //Loading ad
    private void loadAds() {
        final AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();

        adView.loadAd(adRequest);

        // Both callbacks are empty, so a loaded or closed ad triggers nothing in this fragment.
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
     * Appends six entries, so routines must already exist. Running before onCreateView returns
     * lets the RecyclerView's first layout count all six without a notify call. A second call on
     * the same list would show each entry twice.
     */
    private void initRoutines() {

        // Each entry passes one resource name as its first, third and fifth arguments; besides
        // those, only the two string keys and the count string, "15" or "20", change between
        // entries.
        RutinaInfo miembro1 = new RutinaInfo(R.string.m, R.string.bodyweight,
                R.drawable.m, "EYwWCgM198U", R.string.m,
                R.string.espacio, "", R.string.hint_repeticiones, "15",
                "cal_r2_f3_1");
        routines.add(miembro1);

        RutinaInfo miembro2 = new RutinaInfo(R.string.zu, R.string.bodyweight,
                R.drawable.zu, "Uy6Qh9YVAEw", R.string.zu,
                R.string.espacio, "", R.string.hint_repeticiones, "15",
                "cal_r2_f3_2");
        routines.add(miembro2);

        RutinaInfo miembro3 = new RutinaInfo(R.string.zz, R.string.bodyweight,
                R.drawable.zz, "g9Qfta0T_ag", R.string.zz,
                R.string.espacio, "", R.string.hint_repeticiones, "20",
                "cal_r2_f3_3");
        routines.add(miembro3);

        RutinaInfo miembro4 = new RutinaInfo(R.string.zc, R.string.bodyweight,
                R.drawable.zc, "42F61EdjPFo", R.string.zc,
                R.string.espacio, "", R.string.hint_repeticiones, "15",
                "cal_r2_f3_4");
        routines.add(miembro4);

        RutinaInfo miembro5 = new RutinaInfo(R.string.n, R.string.bodyweight,
                R.drawable.n, "Z_Utl-lEEU4", R.string.n,
                R.string.espacio, "", R.string.hint_repeticiones, "20",
                "cal_r2_f3_5");
        routines.add(miembro5);

        RutinaInfo miembro6 = new RutinaInfo(R.string.zzx, R.string.bodyweight,
                R.drawable.zzx, "HrHSnqNFDf0", R.string.zzx,
                R.string.espacio, "", R.string.hint_repeticiones, "20",
                "cal_r2_f3_6");
        routines.add(miembro6);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragmento_rutinas_detalle, container, false);
        //banner
        adView = (AdView) view.findViewById(R.id.av_bottom_banner);

        //Load Ad
        loadAds();
        // This is a different file from the default preferences that back the checkbox.
        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A new list on every view creation keeps initRoutines from adding a second set of six to
        // entries left from an earlier view.
        routines = new ArrayList<RutinaInfo>();

        recyclerView = (RecyclerView) view.findViewById(R.id.recicladort);
        adapter = new RoutineAdapterSecond(getActivity(), routines);
        recyclerView.setHasFixedSize(true);
        adapter.setItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the rows out in a single full-width column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);
        initRoutines();

        //CheckBox
        checkBox = (CheckBox) view.findViewById(R.id.checkBox);

        // The default preferences file is used here; its editor is created once and reused by
        // every checkbox change.
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor prefsEditor = prefs.edit();

        // The box starts checked only when the key exists and holds true; a missing key or a
        // stored false leaves it unchecked.
        if (prefs.contains("CalisR2Frag3") && (prefs.getBoolean("CalisR2Frag3", false)))
            checkBox.setChecked(true);
        else
            checkBox.setChecked(false);

        // The listener is attached after the initial setChecked, so restoring the saved state
        // shows no toast and writes nothing.
        checkBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // isChecked() equals b here. Checking the box shows the done toast and stores
                // true; unchecking stores false without a toast.
                if (checkBox.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    // apply() updates the in-memory value at once and writes to disk in the
                    // background, so the click never blocks.
                    prefsEditor.putBoolean("CalisR2Frag3", true);
                    prefsEditor.apply();
                } else {
                    prefsEditor.putBoolean("CalisR2Frag3", false);
                    prefsEditor.apply();
                }
            }
        });

        return view;
    }

    @Override
    public void onItemClick(View v, int position) {

        final RutinaInfo routineInfo = routines.get(position);
        final int imagen = routineInfo.getImage();
        final int titulo = routineInfo.getTitle();
        final int textSer = routineInfo.getSeries();
        final String textSer_a = routineInfo.getSeriesText();
        final int textRepe = routineInfo.getQuantity();
        final String textRepe_a = routineInfo.getQuantityText();
        final String gif = routineInfo.getGif();
        final int texto = routineInfo.getText();
        final String editText = routineInfo.getEditText();

        // Nine values go under fixed keys, overwriting whatever the previous click stored.
        editor = preferences.edit();
        editor.putInt("imagen", imagen);
        editor.putInt("titulo", titulo);
        editor.putInt("series", textSer);
        editor.putString("series_a", textSer_a);
        editor.putInt("cantidad", textRepe);
        editor.putString("cantidad_a", textRepe_a);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("editText", editText);
        // commit() writes synchronously, so every value is stored before the detail screen starts
        // on the next line.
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
    public void onDestroyView() {
        // Destroying the banner with its view and nulling the field stops onDestroy from
        // destroying it a second time.
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Finds a non-null adView only when onDestroyView did not clear it first.
        if (adView != null) {
            adView.destroy();
        }
    }
}
