/*
 * Shows the advanced tab of the first home routine: a one-column list of four bodyweight
 * exercises, a banner ad and a checkbox marking the routine as done. onCreateView inflates the
 * layout, loads the banner, fills the list and restores the checkbox from the default preferences
 * under "CasaR1Frag3". Tapping a row copies that exercise's fields into the private "spWords"
 * preferences and opens DetailActivityRutina. The lifecycle callbacks pause, resume and release
 * the banner.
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
import com.veldanex.womengym.Rutinas.Casa.Rutina1.detail.RutinaDetailGridAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class AdvancedFragment extends Fragment implements RutinaDetailGridAdapter.GridItemClickListener {

    /**
     * Built in onCreateView around the same list object that addExercises later fills. This
     * fragment is registered as its click listener.
     */
    RutinaDetailGridAdapter advancedAdapter;
    private RecyclerView recyclerView;
    private List<RutinaInfo> exercises;
    private AdView adView;
    /**
     * Private "spWords" file that onItemClick writes to. The completion flag is kept apart from
     * it, in the default preferences.
     */
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private CheckBox checkBox;


    /**
     * Must run after adView is taken from the inflated layout, or loadAd is called on null. Both
     * listener callbacks are empty, so the ad is only requested and nothing reacts to it.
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
     * Appends four entries in display order, and the position handed to onItemClick indexes into
     * this order. Each entry passes its string resource as both the first and fifth argument and
     * uses the drawable of the same name. Its last argument, casa_r1_f3_N, differs per row and per
     * tab.
     */
    private void addExercises() {
        // add items
        RutinaInfo exercise1 = new RutinaInfo(R.string.zi, R.string.bodyweight, R.drawable.zi, "CVaEhXotL7M",
                R.string.zi, R.string.espacio, "", R.string.hint_repeticiones, "10", "casa_r1_f3_1");
        exercises.add(exercise1);

        RutinaInfo exercise2 = new RutinaInfo(R.string.za, R.string.bodyweight, R.drawable.za, "JRh6_4rq-b8",
                R.string.za, R.string.espacio, "", R.string.hint_repeticiones, "10", "casa_r1_f3_2");
        exercises.add(exercise2);

        RutinaInfo exercise3 = new RutinaInfo(R.string.q, R.string.bodyweight, R.drawable.q, "om09kGWJm8w",
                R.string.q, R.string.espacio, "", R.string.hint_repeticiones, "10", "casa_r1_f3_3");
        exercises.add(exercise3);

        RutinaInfo exercise4 = new RutinaInfo(R.string.o, R.string.bodyweight, R.drawable.o, "es3zEWoyM3Q",
                R.string.o, R.string.espacio, "", R.string.hint_repeticiones, "10", "casa_r1_f3_4");
        exercises.add(exercise4);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragmento_rutinas_detalle, container, false);

        // FragmentPagerAdapter can destroy and rebuild this fragment's view while keeping the
        // instance, for example when the tab leaves the pager's range. The banner of the earlier
        // view is destroyed here before the field is pointed at the new one.
        if (adView != null) adView.destroy();
        adView = root.findViewById(R.id.av_bottom_banner);

        setupAds();

        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        exercises = new ArrayList<>();
        recyclerView = root.findViewById(R.id.recicladort);
        advancedAdapter = new RutinaDetailGridAdapter(getActivity(), exercises);

        recyclerView.setHasFixedSize(true);

        advancedAdapter.setClickListener(AdvancedFragment.this);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single column, one exercise per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(advancedAdapter);
        // Runs after setAdapter, so the adapter already holds this list object when the four
        // entries are appended.
        addExercises();

        checkBox = root.findViewById(R.id.checkBox);

        // The completion flag is stored in the default preferences, so it persists across
        // launches.
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor prefsEditor = prefs.edit();

        // A missing key and a stored false both leave the box unchecked; only a stored true checks
        // it. State is restored before the listener below is attached, so restoring shows no toast
        // and writes nothing.
        if(prefs.contains("CasaR1Frag3")){
            if(prefs.getBoolean("CasaR1Frag3",false)){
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
                // Reads the box itself rather than the isChecked argument, and both hold the same
                // value here. Checking shows a toast and stores true; unchecking stores false
                // silently. apply() writes in the background.
                if(checkBox.isChecked()){
                    Toast.makeText(getContext(), R.string.rutinarealizada,Toast.LENGTH_SHORT).show();
                    prefsEditor.putBoolean("CasaR1Frag3", true);
                    prefsEditor.apply();
                }else{
                    prefsEditor.putBoolean("CasaR1Frag3", false);
                    prefsEditor.apply();
                }
            }
        });



        return root;
    }


    @Override
    public void onItemClick(View view, int position) {
        // position comes from the adapter and indexes the list from addExercises, so 0 to 3 in
        // this tab.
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

        // Values are paired with keys exactly as written. For example, getCountRes goes under
        // "imagen" and getLevelRes under "titulo", and whatever reads these keys depends on that
        // pairing.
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
        // The commit() call above writes synchronously, so all nine entries are saved before the
        // activity starts. The intent carries no extras.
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
        // Releases only the banner of the current view; banners of earlier views were destroyed in
        // onCreateView.
        if (adView != null) {
            adView.destroy();
        }
    }
}
