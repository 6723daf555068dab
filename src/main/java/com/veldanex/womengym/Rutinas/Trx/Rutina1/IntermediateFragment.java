/*
 * Shows one tab of a TRX routine: five exercises in a one-column RecyclerView driven by an
 * ExerciseGridAdapter, a bottom banner ad, and a completion checkbox. All setup happens in
 * onCreateView. It loads the ad, attaches the adapter, fills the shared routines list, and reads
 * the "TrxR1Frag2" flag from the default preferences before registering the checkbox listener. A
 * tap on an exercise stores its values in the private "spWords" preferences and then starts
 * DetailActivityRutina. Lifecycle callbacks pass resume, pause and destroy on to the banner.
 */
package com.veldanex.womengym.Rutinas.Trx.Rutina1;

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
import com.veldanex.womengym.Rutinas.Trx.Rutina1.adapters.ExerciseGridAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class IntermediateFragment extends Fragment implements ExerciseGridAdapter.OnItemClickListener {
    /**
     * Receives this fragment as its click listener in onCreateView, so taps reach onItemClick.
     */
    ExerciseGridAdapter adapter;
    private AdView adView;
    private RecyclerView recyclerView;
    /**
     * Rebuilt on each onCreateView; onItemClick looks items up by adapter position, so list order
     * and display order must agree.
     */
    private List<RutinaInfo> routines;
    private CheckBox checkBox;
    /**
     * Assigned only in onCreateView, so onItemClick works only after the view exists.
     */
    private SharedPreferences preferences;
    /**
     * Replaced on each click. The checkbox listener uses a separate local editor on the default
     * preferences, which shadows this field.
     */
    private SharedPreferences.Editor editor;

    // Loads the bottom banner with a registered test device
    private void setupAds() {
        // Relies on adView having just been found in the new view; both calls below go straight to
        // it. The listener's overrides are empty.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("906FB8606332A5E071BAD74C4253C7BC").build();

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
     * Adds five exercises in display order, each with the string "20" and keys "trx_r1_f2_1"
     * through "trx_r1_f2_5"; for example, the fourth row, at position 3, gets "trx_r1_f2_4".
     */
    private void loadRoutines() {
        RutinaInfo ta=new RutinaInfo(R.string.ta,R.string.TRX,R.drawable.ta,"AZPWLumW-JI",R.string.taDesc,R.string.espacio,"",R.string.hint_repeticiones,"20","trx_r1_f2_1");
        routines.add(ta);

        RutinaInfo tb=new RutinaInfo(R.string.tb,R.string.TRX,R.drawable.tb,"2JfmnBidcnw",R.string.tbDesc,R.string.espacio,"",R.string.hint_repeticiones,"20","trx_r1_f2_2");
        routines.add(tb);

        RutinaInfo tc=new RutinaInfo(R.string.tc,R.string.TRX,R.drawable.tc,"h04i3saKess",R.string.tcDesc,R.string.espacio,"",R.string.hint_repeticiones,"20","trx_r1_f2_3");
        routines.add(tc);

        RutinaInfo td=new RutinaInfo(R.string.td,R.string.TRX,R.drawable.td,"xG57S0fgXAk",R.string.tdDesc,R.string.espacio,"",R.string.hint_repeticiones,"20","trx_r1_f2_4");
        routines.add(td);

        RutinaInfo te=new RutinaInfo(R.string.te,R.string.TRX,R.drawable.te,"u9FPqSe5cZs",R.string.teDesc,R.string.espacio,"",R.string.hint_repeticiones,"20","trx_r1_f2_5");
        routines.add(te);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmento_rutinas_detalle, container, false);
        // Releases the banner from a previous view of this fragment instance before the field is
        // replaced.
        if (adView != null) adView.destroy();
        adView = (AdView) view.findViewById(R.id.av_bottom_banner);
        setupAds();
        preferences=getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        routines = new ArrayList<>();
        recyclerView = (RecyclerView)view.findViewById(R.id.recicladort);
        // The adapter is created around the still-empty routines list, and loadRoutines adds the
        // items afterwards.
        adapter = new ExerciseGridAdapter(getActivity(), routines);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // With one span, each exercise takes a full row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);
        loadRoutines();

        // The checkbox remembers whether this routine has been completed
        checkBox = (CheckBox) view.findViewById(R.id.checkBox);
        // The done flag lives in the default shared preferences, not in "spWords".
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor editor = prefs.edit();
        // An absent key counts as not done; only a saved true checks the box. Because the listener
        // is attached afterwards, this restore neither toasts nor writes.
        if(prefs.contains("TrxR1Frag2") && prefs.getBoolean("TrxR1Frag2", false) == true){checkBox.setChecked(true);}
        else{ checkBox.setChecked(false);}
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking toasts and saves true; unchecking saves false without a message. Both
                // use apply(), which writes asynchronously.
                if (checkBox.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    editor.putBoolean("TrxR1Frag2", true);
                    editor.apply();
                } else {
                    editor.putBoolean("TrxR1Frag2", false);
                    editor.apply();
                }
            }
        });
        return view;
    }
    @Override
    public void onItemClick(View view, int position) {
        // Throws IndexOutOfBoundsException for a position outside the list.
        RutinaInfo info = routines.get(position);
        int image = info.getCountRes();
        int text = info.getLevelRes();
        int series = info.getColorRes();
        String series_a = info.getDescription();
        int reps = info.getSortOrder();
        String reps_a = info.getCategory();
        String gif = info.getName();
        int texto = info.getDurationRes();
        String editText =info.getUrl();

        // The nine values are written under fixed keys, and commit() blocks until they are saved,
        // so they are stored before the next activity is started.
        editor = preferences.edit();
        editor.putInt("imagen",image);
        editor.putInt("titulo",text);
        editor.putInt("series",series);
        editor.putString("series_a",series_a);
        editor.putInt("cantidad",reps);
        editor.putString("cantidad_a",reps_a);
        editor.putString("gif",gif);
        editor.putInt("texto",texto);
        editor.putString("editText",editText);
        editor.commit();
        startActivity(new Intent(getActivity(), DetailActivityRutina.class));

    }

    @Override
    public void onResume() {
        super.onResume();
        // adView is set only in onCreateView(...), so it remains null if this is called before the view
        // exists.
        if (adView != null) {
            adView.resume();
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            // Pauses the banner while hidden, null-guarded like onResume.
            adView.pause();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because adView is null if onCreateView never ran.
        if (adView != null) {
            adView.destroy();
        }
    }
}
