/*
 * Shows the beginner tab of the first home routine: four bodyweight exercises in a one-column
 * list, a banner ad, and a checkbox whose state is kept under "CasaR1Frag1" in the default
 * preferences. onCreateView wires the banner, the list adapter and the checkbox in that order. A
 * row tap stores the chosen exercise in the "spWords" preferences before launching
 * DetailActivityRutina. Lifecycle callbacks forward pause, resume and destroy to the banner.
 */
package com.veldanex.womengym.Rutinas.Casa.Rutina1;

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
import com.google.android.gms.ads.AdView;
import com.veldanex.womengym.R;
import com.veldanex.womengym.Rutinas.DetailActivityRutina;
import com.veldanex.womengym.Rutinas.RutinaInfo;
import com.veldanex.womengym.Rutinas.Casa.Rutina1.detail.RutinaDetailAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class BeginnerFragment extends Fragment implements RutinaDetailAdapter.ItemClickListener {

    /**
     * Receives the very list that addExercises fills. This fragment is set as its item-click
     * listener.
     */
    RutinaDetailAdapter beginnerAdapter;
    private RecyclerView recyclerView;
    private List<RutinaInfo> exercises;
    private AdView adView;
    private CheckBox checkBox;
    /**
     * Written by onItemClick to pass the tapped exercise on. It is separate from the default
     * preferences holding the done flag.
     */
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    /**
     * Depends on adView already being assigned in onCreateView. The empty listener callbacks mean
     * the load result is ignored.
     */
    private void setupAds(){
        // Banner
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().addTestDevice("906FB8606332A5E071BAD74C4253C7BC").build();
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
     * Row order here is the order positions refer to in onItemClick. The third entry passes "15"
     * where the other three pass "20". Tags casa_r1_f1_1 to casa_r1_f1_4 are unique to this tab.
     */
    private void addExercises() {
        // add items
        RutinaInfo exercise1 = new RutinaInfo(R.string.b, R.string.bodyweight, R.drawable.b, "C_VtOYc6j5c",
                R.string.b, R.string.espacio, "", R.string.hint_repeticiones, "20", "casa_r1_f1_1");
        exercises.add(exercise1);

        RutinaInfo exercise2 = new RutinaInfo(R.string.c, R.string.bodyweight, R.drawable.c, "Xyd_fa5zoEU",
                R.string.c, R.string.espacio, "", R.string.hint_repeticiones, "20", "casa_r1_f1_2");
        exercises.add(exercise2);

        RutinaInfo exercise3 = new RutinaInfo(R.string.k, R.string.bodyweight, R.drawable.k, "TU8QYVW0gDU",
                R.string.k, R.string.espacio, "", R.string.hint_repeticiones, "15", "casa_r1_f1_3");
        exercises.add(exercise3);

        RutinaInfo exercise4 = new RutinaInfo(R.string.zzx, R.string.bodyweight, R.drawable.zzx, "HrHSnqNFDf0",
                R.string.zzx, R.string.espacio, "", R.string.hint_repeticiones, "20", "casa_r1_f1_4");
        exercises.add(exercise4);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragmento_rutinas_detalle, container, false);

        // When the pager rebuilds this view for a retained fragment, the previous banner is
        // released before the new one replaces it in the field.
        if (adView != null) adView.destroy();
        adView = root.findViewById(R.id.av_bottom_banner);

        setupAds();

        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        exercises = new ArrayList<>();
        recyclerView = root.findViewById(R.id.recicladort);
        beginnerAdapter = new RutinaDetailAdapter(getActivity(), exercises);

        recyclerView.setHasFixedSize(true);

        beginnerAdapter.setClickListener(BeginnerFragment.this);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // One span gives a single column of rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(beginnerAdapter);
        // The adapter was built over this same list object, so entries added here are the ones it
        // holds.
        addExercises();

        checkBox = root.findViewById(R.id.checkBox);

        // Default preferences persist the done flag across app restarts, separately from the
        // "spWords" file.
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor prefsEditor = prefs.edit();

        // Equivalent to reading the flag with false as default: absent or false leaves the box
        // unchecked. The listener is attached only afterwards, so this restore triggers no toast
        // or write.
        if(prefs.contains("CasaR1Frag1")){
            if(prefs.getBoolean("CasaR1Frag1",false)){
                checkBox.setChecked(true);
            }else{
                checkBox.setChecked(false);
            }
        }else{
            checkBox.setChecked(false);
        }

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // checkBox.isChecked() matches the isChecked argument. true shows a short toast
                // and saves true; false saves false without a message. Each change is applied
                // asynchronously.
                if(checkBox.isChecked()){
                    Toast.makeText(getContext(), R.string.rutinarealizada,Toast.LENGTH_SHORT).show();
                    prefsEditor.putBoolean("CasaR1Frag1", true);
                    prefsEditor.apply();
                }else{
                    prefsEditor.putBoolean("CasaR1Frag1", false);
                    prefsEditor.apply();
                }
            }
        });

        return root;
    }

    @Override
    public void onItemClick(View view, int position) {

        // Index 0 to 3, matching the order of addExercises.
        final RutinaInfo child = exercises.get(position);
        int titulo = child.getCountRes();
        int oc1 = child.getLevelRes();
        int oc2 = child.getColorRes();
        String oc3 = child.getDescription();
        int oc4 = child.getSortOrder();
        String oc5 = child.getCategory();
        String ncinfo = child.getName();
        int texto = child.getDurationRes();
        String url = child.getUrl();

        // Nine values go out under fixed keys paired as written, such as getColorRes under
        // "series" and getUrl under "editText". Readers of these keys must use the same pairing.
        editor = preferences.edit();

        editor.putInt("imagen", titulo);
        editor.putInt("titulo", oc1);
        editor.putInt("series", oc2);
        editor.putString("series_a", oc3);
        editor.putInt("cantidad", oc4);
        editor.putString("cantidad_a", oc5);
        editor.putString("gif", ncinfo);
        editor.putInt("texto", texto);
        editor.putString("editText", url);

        // Commit the edits!
        editor.commit();
        // commit() has already saved the entries synchronously; the launched intent itself holds
        // no data.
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
        // Frees the banner of the latest view; older ones were released when their views were
        // replaced.
        if (adView != null) {
            adView.destroy();
        }
    }
}
