/*
 * Shows one calisthenics routine as a single-column list of seven exercises with a banner ad and a
 * completion checkbox. onCreateView builds the list, hands it to RoutineDetailAdapterC by
 * reference and then fills it. Tapping a row calls back into onItemClick, which copies that
 * exercise's fields into the "spWords" preferences file and opens DetailActivityRutina. The
 * checkbox state is kept in the default preferences under "CalisR1Frag3", and the ad view follows
 * the fragment's resume, pause and destroy calls.
 */
package com.veldanex.womengym.Rutinas.Calistenia.Rutina1;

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
import com.veldanex.womengym.Rutinas.Calistenia.Rutina1.adapter.RoutineDetailAdapterC;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class CalisteniaRutina1Fragment extends Fragment implements RoutineDetailAdapterC.OnItemClickListener {

    RoutineDetailAdapterC adapter;
    private RecyclerView recyclerView;
    /**
     * Created fresh in each onCreateView, so a recreated view starts with seven entries rather
     * than fourteen.
     */
    private List<RutinaInfo> routineItems;
    /**
     * Holds the "spWords" file that onItemClick writes for the detail screen.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;

    private CheckBox checkBox;
    private com.google.android.gms.ads.AdView adView;

    /**
     * Needs adView to be assigned already, which is why onCreateView calls this only after looking
     * up the banner view. Both listener callbacks are empty, so a load or close changes nothing
     * here.
     */
    private void loadAds() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("906FB8606332A5E071BAD74C4253C7BC")
                .build();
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

    /**
     * Appends the entries in display order, and a row's index here is the position that
     * onItemClick later receives. Each entry is built from resource ids, a literal string, a
     * repetition count string such as "10" and a key string.
     */
    private void loadRoutineItems() {
        RutinaInfo ItemObject1 = new RutinaInfo(R.string.zzzze, R.string.bodyweight, R.drawable.zzzze, "qbZIilGUy7M", R.string.zzzze, R.string.espacio, "", R.string.hint_repeticiones, "10", "cal_r1_f3_1");
        routineItems.add(ItemObject1);

        RutinaInfo ItemObject2 = new RutinaInfo(R.string.zc, R.string.bodyweight, R.drawable.zc, "42F61EdjPFo", R.string.zc, R.string.espacio, "", R.string.hint_repeticiones, "15", "cal_r1_f3_2");
        routineItems.add(ItemObject2);

        RutinaInfo ItemObject3 = new RutinaInfo(R.string.zzg, R.string.bodyweight, R.drawable.zzg, "iUAukdE0QQ4", R.string.zzg, R.string.espacio, "", R.string.hint_repeticiones, "6", "cal_r1_f3_3");
        routineItems.add(ItemObject3);

        RutinaInfo ItemObject4 = new RutinaInfo(R.string.zq, R.string.bodyweight, R.drawable.zq, "GFkxxmNh9Bo", R.string.zq, R.string.espacio, "", R.string.hint_repeticiones, "15", "cal_r1_f3_4");
        routineItems.add(ItemObject4);

        RutinaInfo ItemObject5 = new RutinaInfo(R.string.zu, R.string.bodyweight, R.drawable.zu, "Uy6Qh9YVAEw", R.string.zu, R.string.espacio, "", R.string.hint_repeticiones, "15", "cal_r1_f3_5");
        routineItems.add(ItemObject5);

        RutinaInfo ItemObject6 = new RutinaInfo(R.string.zm, R.string.bodyweight, R.drawable.zm, "Z0bRiVhnO8Q", R.string.zm, R.string.espacio, "", R.string.hint_repeticiones, "25", "cal_r1_f3_6");
        routineItems.add(ItemObject6);

        RutinaInfo ItemObject7 = new RutinaInfo(R.string.n, R.string.bodyweight, R.drawable.n, "Z_Utl-lEEU4", R.string.n, R.string.espacio, "", R.string.hint_repeticiones, "20", "cal_r1_f3_7");
        routineItems.add(ItemObject7);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View v = inflater.inflate(R.layout.fragmento_rutinas_detalle, container, false);

        // The field outlives a single view, so an ad view from an earlier onCreateView is
        // destroyed before being replaced.
        if (adView != null) adView.destroy();
        adView = (com.google.android.gms.ads.AdView) v.findViewById(R.id.av_bottom_banner);
        loadAds();

        prefs = getActivity().getSharedPreferences("spWords",Context.MODE_PRIVATE);

        routineItems = new ArrayList<>();

        recyclerView = (RecyclerView) v.findViewById(R.id.recicladort);
        // The adapter keeps this same list object, so the items added by loadRoutineItems below
        // are the ones it reports and binds.
        adapter = new RoutineDetailAdapterC(getActivity(), routineItems);

        recyclerView.setHasFixedSize(true);

        adapter.setOnItemClickListener(this);

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // A span count of 1 lays the rows out in a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));

        recyclerView.setAdapter(adapter);

        loadRoutineItems();

        checkBox = (CheckBox)  v.findViewById(R.id.checkBox);

        // The completion flag lives in the default preferences, not in the "spWords" file used for
        // exercise details.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor editor = preferences.edit();

        // A missing key and a stored false both leave the box unchecked.
        if (preferences.contains("CalisR1Frag3")){
            if (preferences.getBoolean("CalisR1Frag3", false)) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        } else {
            checkBox.setChecked(false);
        }

        // The listener is attached only after the saved state is restored, so restoring it neither
        // shows the toast nor writes the flag again.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkBox.isChecked()){
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background.
                    editor.putBoolean("CalisR1Frag3", true);
                    editor.apply();

                } else {
                    editor.putBoolean("CalisR1Frag3", false);
                    editor.apply();

                }
            }
        });

        return v;
    }

    @Override
    public void onItemClick(View view, int position) {

                // The position must be a valid index from 0 to 6. A position of -1 from the holder
                // would make get throw IndexOutOfBoundsException.
                int imagen = (routineItems.get(position).getCountRes());
                int titulo = (routineItems.get(position).getLevelRes());
                int series = (routineItems.get(position).getColorRes());
                String series_a = (routineItems.get(position).getDescription());
                int cantidad = (routineItems.get(position).getSortOrder());
                String cantidad_a = (routineItems.get(position).getCategory());
                String gif = (routineItems.get(position).getName());
                int texto = (routineItems.get(position).getDurationRes());
                String editText = (routineItems.get(position).getUrl());

                // The detail screen reads the selected exercise from these preferences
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
                // commit writes before it returns, so the values are stored by the time
                // DetailActivityRutina starts.
                prefsEditor.commit();

                // The intent carries no extras and depends on the preferences written above.
                Intent detalles = new Intent(getActivity(), DetailActivityRutina.class);
                startActivity(detalles);


    }

    @Override
    public void onResume(){
        super.onResume();
        // adView stays null until the first onCreateView, hence the checks in each lifecycle
        // method.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause(){
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }
    @Override
    public void onDestroy(){
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }
}
