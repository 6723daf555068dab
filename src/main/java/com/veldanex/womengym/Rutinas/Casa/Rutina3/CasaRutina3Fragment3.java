/*
 * Lists five home exercises for one day of this routine in a single column, under a banner ad and
 * beside a checkbox that marks the day done under "CasaR3Frag3" in the default preferences.
 * onCreateView builds the ad, the RecyclerView with its RoutineListAdapter and the routines list,
 * then restores the checkbox. Selecting a row calls onItemClick, which stores that exercise's
 * fields in the "spWords" preferences and only then opens DetailActivityRutina. The remaining
 * callbacks keep the banner in step with the fragment's resume, pause and destroy.
 */
package com.veldanex.womengym.Rutinas.Casa.Rutina3;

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
import com.veldanex.womengym.Rutinas.Casa.Rutina3.adapter.RoutineListAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class CasaRutina3Fragment3 extends Fragment implements RoutineListAdapter.RoutineListClickListener {

    /**
     * Assigned in onCreateView and written by onItemClick, so clicks assume the view has been
     * created.
     */
    private SharedPreferences prefs;
    /**
     * A new editor is taken on each click; nothing is kept between clicks.
     */
    private SharedPreferences.Editor prefsEditor;
    /**
     * Only onCreateView assigns this, hence the null checks in the lifecycle methods.
     */
    private AdView adView;

    private RecyclerView recyclerView;

    RoutineListAdapter adapter;
    /**
     * Rebuilt in each onCreateView; the adapter's positions index into it.
     */
    private List<RutinaInfo> routines;
    private CheckBox checkBox;

    // Loads the bottom banner ad with a test device registered
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("906FB8606332A5E071BAD74C4253C7BC")
                .build();

        adView.loadAd(adRequest);
        // Neither callback does anything, so ad events change nothing on screen.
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
     * Appends five entries whose order fixes their positions 0 to 4. All share
     * R.string.bodyweight, R.string.espacio, an empty string and R.string.hint_repeticiones, and
     * vary in image, text, a string such as "200" or "10", and a key "casa_r3_f3_1" to
     * "casa_r3_f3_5".
     */
    private void populateRoutines() {
        RutinaInfo routineInfo = new RutinaInfo(R.string.zi, R.string.bodyweight, R.drawable.zi, "CVaEhXotL7M",
                R.string.zi, R.string.espacio, "", R.string.hint_repeticiones, "200", "casa_r3_f3_1");
        routines.add(routineInfo);

        routineInfo = new RutinaInfo(R.string.za, R.string.bodyweight, R.drawable.za, "JRh6_4rq-b8",
                R.string.za, R.string.espacio, "", R.string.hint_repeticiones, "10", "casa_r3_f3_2");
        routines.add(routineInfo);

        routineInfo = new RutinaInfo(R.string.q, R.string.bodyweight, R.drawable.q, "om09kGWJm8w",
                R.string.q, R.string.espacio, "", R.string.hint_repeticiones, "200", "casa_r3_f3_3");
        routines.add(routineInfo);

        routineInfo = new RutinaInfo(R.string.o, R.string.bodyweight, R.drawable.o, "es3zEWoyM3Q",
                R.string.o, R.string.espacio, "", R.string.hint_repeticiones, "10", "casa_r3_f3_4");
        routines.add(routineInfo);

        routineInfo = new RutinaInfo(R.string.zzzq, R.string.bodyweight, R.drawable.zzzq, "JiHkxqbhNuw",
                R.string.zzzq, R.string.espacio, "", R.string.hint_repeticiones, "10", "casa_r3_f3_5");
        routines.add(routineInfo);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragmento_rutinas_detalle, container, false);

        // When the view is rebuilt on the same fragment instance, the old banner is destroyed
        // before the new one is looked up.
        if (adView != null) adView.destroy();
        adView = (AdView) root.findViewById(R.id.av_bottom_banner);
        loadBannerAd();

        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        routines = new ArrayList<>();
        recyclerView = (RecyclerView) root.findViewById(R.id.recicladort);
        adapter = new RoutineListAdapter(getActivity(), routines);
        recyclerView.setHasFixedSize(true);
        adapter.setClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // One span makes the grid behave as a plain vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // The order added here is the order onItemClick indexes.
        populateRoutines();

        checkBox = (CheckBox) root.findViewById(R.id.checkBox);

        // The "routine done" state is kept in the default preferences
        final SharedPreferences cbPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor editor =  cbPreferences.edit();

        // With no stored value the box starts unchecked, the same as for a stored false.
        if(cbPreferences.contains("CasaR3Frag3") && cbPreferences.getBoolean("CasaR3Frag3", false)) {
            checkBox.setChecked(true);
        }else{
            checkBox.setChecked(false);
        }

        // Registered after the initial setChecked, so restoring the state fires no toast and
        // writes nothing.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Checked stores true and shows the "done" toast, and unchecked stores false
                // quietly. One editor serves every toggle, each saved with apply() in the
                // background.
                if (checkBox.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    editor.putBoolean("CasaR3Frag3", true);
                    editor.apply();
                } else {
                    editor.putBoolean("CasaR3Frag3", false);
                    editor.apply();
                }

            }
        });

        return root;

    }



    @Override
    public void onItemClick(View view, int position) {
        // Valid only for positions 0 to 4, and only while the adapter reports positions in list
        // order.
        RutinaInfo ri = routines.get(position);

        int imagen = ri.getImagen();
        int titulo = ri.getTitulo();
        int series = ri.getSeries();
        String series_a = ri.getSeriesA();
        int cantidad = ri.getCantidad();
        String cantidad_a = ri.getCantidadA();
        String gif = ri.getGif();
        int texto = ri.getTexto();
        String editText = ri.getEditText();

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
        // The synchronous commit() finishes before startActivity, so the detail screen sees this
        // exercise. The keys are shared by all exercises, so each tap replaces the last selection.
        prefsEditor.commit();

        Intent i = new Intent (getActivity(),
                DetailActivityRutina.class);
        startActivity(i);

    }

    @Override
    public void onResume() {
        super.onResume();
        // adView is null if onCreateView has not run yet.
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
        // Releases the banner of the latest view; banners of earlier views were released in
        // onCreateView.
        if (adView != null) {
            adView.destroy();
        }
    }
}
