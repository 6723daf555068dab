/*
 * Shows one day of a home workout as a single-column list of five exercises, with a bottom banner
 * ad and a "done" checkbox. onCreateView inflates the layout, starts the ad, attaches an adapter
 * over the routines list, fills that list through populateRoutines and restores the checkbox from
 * the default preferences under "CasaR3Frag2". A tap reaches onItemClick, which copies the chosen
 * RutinaInfo into the "spWords" preferences before opening DetailActivityRutina, so those two
 * steps must keep that order. The lifecycle callbacks pass resume, pause and destroy on to the
 * banner.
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
import com.veldanex.womengym.Rutinas.Casa.Rutina3.adapter.RoutineSummaryAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class CasaRutina3Fragment2 extends Fragment implements RoutineSummaryAdapter.RoutineSummaryClickListener {

    /**
     * Opened in onCreateView; onItemClick writes into it, so a click before the view exists would
     * find it null.
     */
    private SharedPreferences prefs;
    /**
     * Replaced on every click, so it carries no state from one click to the next.
     */
    private SharedPreferences.Editor prefsEditor;
    /**
     * Set only in onCreateView, which is why each lifecycle callback checks it for null.
     */
    private AdView adView;

    private RecyclerView recyclerView;
    private CheckBox checkBox;

    RoutineSummaryAdapter adapter;
    /**
     * Created fresh in each onCreateView; its indices are the positions onItemClick receives.
     */
    private List<RutinaInfo> routines;

    // Loads the bottom banner ad with a test device registered
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("906FB8606332A5E071BAD74C4253C7BC")
                .build();

        adView.loadAd(adRequest);
        // Both callbacks are empty, so load and close events trigger nothing here.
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
     * Adds five entries in fixed order, so position 0 is the first entry and position 4 the last.
     * Each shares R.string.bodyweight, R.string.espacio, an empty string and
     * R.string.hint_repeticiones, and differs in its image, text, a string such as "20" or "2
     * Min", and a key "casa_r3_f2_1" to "casa_r3_f2_5".
     */
    private void populateRoutines() {
        RutinaInfo routineInfo = new RutinaInfo(R.string.zzf, R.string.bodyweight, R.drawable.zzf, "t-dhlwaVo74",
                R.string.zzf, R.string.espacio, "", R.string.hint_repeticiones, "20", "casa_r3_f2_1");
        routines.add(routineInfo);

        routineInfo = new RutinaInfo(R.string.zze, R.string.bodyweight, R.drawable.zze, "hCuXYrTOMxI",
                R.string.zze, R.string.espacio, "", R.string.hint_repeticiones, "50", "casa_r3_f2_2");
        routines.add(routineInfo);

        routineInfo = new RutinaInfo(R.string.zm, R.string.bodyweight, R.drawable.zm, "Z0bRiVhnO8Q",
                R.string.zm, R.string.espacio, "", R.string.hint_repeticiones, "20", "casa_r3_f2_3");
        routines.add(routineInfo);

        routineInfo = new RutinaInfo(R.string.zzzu, R.string.bodyweight, R.drawable.zzzu, "ovyG1n6Mh_g",
                R.string.zzzu, R.string.espacio, "", R.string.hint_repeticiones, "10", "casa_r3_f2_4");
        routines.add(routineInfo);

        routineInfo = new RutinaInfo(R.string.zb, R.string.bodyweight, R.drawable.zb, "1J4hRICVjRo",
                R.string.zb, R.string.espacio, "", R.string.hint_repeticiones, "2 Min", "casa_r3_f2_5");
        routines.add(routineInfo);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragmento_rutinas_detalle, container, false);

        // If onCreateView runs again on the same instance, the banner from the earlier view is
        // released before the field points to the new one.
        if (adView != null) adView.destroy();
        adView = (AdView) root.findViewById(R.id.av_bottom_banner);
        loadBannerAd();

        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        routines = new ArrayList<>();
        recyclerView = (RecyclerView) root.findViewById(R.id.recicladort);
        adapter = new RoutineSummaryAdapter(getActivity(), routines);
        recyclerView.setHasFixedSize(true);
        adapter.setClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A grid with a single span lays the items out as one column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // onItemClick depends on this list holding these five entries in this order.
        populateRoutines();

        checkBox = (CheckBox) root.findViewById(R.id.checkBox);

        // The "routine done" state is kept in the default preferences
        final SharedPreferences cbPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor editor =  cbPreferences.edit();

        // A missing key reads as unchecked, the same as a stored false.
        if(cbPreferences.contains("CasaR3Frag2") && cbPreferences.getBoolean("CasaR3Frag2", false)) {
            checkBox.setChecked(true);
        }else{
            checkBox.setChecked(false);
        }

        // The listener is attached only after the saved state is applied, so restoring the box
        // neither shows the toast nor rewrites the preference.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Checking shows the "done" toast and stores true, and unchecking stores false
                // without a toast. The same editor is reused for every toggle, and apply() saves
                // in the background.
                if (checkBox.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    editor.putBoolean("CasaR3Frag2", true);
                    editor.apply();
                } else {
                    editor.putBoolean("CasaR3Frag2", false);
                    editor.apply();
                }

            }
        });

        return root;

    }

    @Override
    public void onItemClick(View view, int position) {

        // position must index routines (0 to 4), which holds while the adapter's positions follow
        // the list order.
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
        // commit() writes synchronously, so all nine values are stored before the detail activity
        // starts. Each tap overwrites the same keys, leaving only the latest exercise.
        prefsEditor.commit();

        Intent i = new Intent (getActivity(),
                DetailActivityRutina.class);
        startActivity(i);

    }

    @Override
    public void onResume() {
        super.onResume();
        // adView stays null until onCreateView has run.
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
        // Releases the most recent banner; earlier ones were released in onCreateView.
        if (adView != null) {
            adView.destroy();
        }
    }
}
