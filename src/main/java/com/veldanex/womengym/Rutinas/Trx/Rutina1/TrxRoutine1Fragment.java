/*
 * Shows one TRX routine as a single-column list of five exercise cards, with a bottom banner ad
 * and a checkbox that records whether the routine was done. onCreateView wires the ad and creates
 * the list. It hands the list to ExerciseCardAdapter before loadRoutines fills it, and the adapter
 * keeps the same list object, so the entries are counted when the RecyclerView lays out. Tapping a
 * card copies that entry's fields into the "spWords" preferences file and opens
 * DetailActivityRutina. The done flag lives under "TrxR1Frag3" in the default shared preferences,
 * and the banner follows the fragment's resume, pause and destroy calls.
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
import com.veldanex.womengym.Rutinas.Trx.Rutina1.adapters.ExerciseCardAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class TrxRoutine1Fragment extends Fragment implements ExerciseCardAdapter.OnItemClickListener {
    /**
     * Kept across view recreation, which is why onCreateView destroys any earlier instance before
     * taking the banner from the new layout.
     */
    private AdView adView;
    private RecyclerView recyclerView;
    /**
     * Created anew in each onCreateView over the fresh list, with this fragment as its click
     * listener.
     */
    ExerciseCardAdapter adapter;
    private CheckBox checkBox;
    /**
     * The "spWords" file that onItemClick writes; it is set in onCreateView, so card taps can only
     * be handled after the view exists.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    /**
     * Shared by reference with the adapter; onItemClick indexes it with the adapter position, so
     * both must see the same order.
     */
    private List<RutinaInfo> routines;

    /**
     * Builds a banner request and loads it into adView, which must already be bound from the
     * inflated layout; the listener's load and close callbacks do nothing.
     */
    private void initAds() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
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
     * Appends five entries in a fixed order, which becomes their list position and the index
     * onItemClick uses. It never clears the list, so it relies on onCreateView creating a new list
     * first; a second call on the same list would show each exercise twice.
     */
    private void loadRoutines() {

        RutinaInfo checking = new RutinaInfo(R.string.ta, R.string.TRX, R.drawable.ta, "AZPWLumW-JI", R.string.taDesc, R.string.espacio, "", R.string.hint_repeticiones, "30", "trx_r1_f3_1");
        routines.add(checking);

        RutinaInfo checking2 = new RutinaInfo(R.string.tb, R.string.TRX, R.drawable.tb, "2JfmnBidcnw", R.string.tbDesc, R.string.espacio, "", R.string.hint_repeticiones, "30", "trx_r1_f3_2");
        routines.add(checking2);

        RutinaInfo checking3 = new RutinaInfo(R.string.tc, R.string.TRX, R.drawable.tc, "h04i3saKess", R.string.tcDesc, R.string.espacio, "", R.string.hint_repeticiones, "30", "trx_r1_f3_3");
        routines.add(checking3);

        RutinaInfo checking4 = new RutinaInfo(R.string.td, R.string.TRX, R.drawable.td, "xG57S0fgXAk", R.string.tdDesc, R.string.espacio, "", R.string.hint_repeticiones, "30", "trx_r1_f3_4");
        routines.add(checking4);

        RutinaInfo checking5 = new RutinaInfo(R.string.te, R.string.TRX, R.drawable.te, "u9FPqSe5cZs", R.string.teDesc, R.string.espacio, "", R.string.hint_repeticiones, "30", "trx_r1_f3_5");
        routines.add(checking5);

    }

    /**
     * Empty public constructor so the framework can recreate the fragment.
     */
    public TrxRoutine1Fragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {


        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragmento_rutinas_detalle, container, false);

        // On a repeat onCreateView the field still holds the banner from the earlier view;
        // destroying it first releases that ad before the new banner replaces it.
        if (adView != null) adView.destroy();
        adView = (AdView) rootView.findViewById(R.id.av_bottom_banner);

        initAds();

        prefs = getActivity().getSharedPreferences(
                "spWords", Context.MODE_PRIVATE);

        // A new list on every view creation keeps loadRoutines from adding to entries left from an
        // earlier view.
        routines = new ArrayList<>();

        //inicialización del recyclerview.
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recicladort);
        adapter = new ExerciseCardAdapter(getActivity(), routines);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // A span count of 1 gives one card per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));

        recyclerView.setAdapter(adapter);
        // No notify call follows; the adapter reads this same list's size, and layout runs after
        // onCreateView returns, so all five rows appear.
        loadRoutines();

        checkBox = (CheckBox) rootView.findViewById(R.id.checkBox);

        // The done flag uses the default preferences, a different file from prefs.
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor spEditor = sharedPref.edit();
        // A missing key and a stored false both leave the box unchecked.
        if (sharedPref.contains("TrxR1Frag3") && sharedPref.getBoolean("TrxR1Frag3", false)) {
            checkBox.setChecked(true);

        } else {
            checkBox.setChecked(false);
        }

        // The box state is restored before this listener is attached, so restoring neither shows
        // the toast nor writes the flag back.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking shows the confirmation toast and stores true; unchecking stores false
                // without a message. apply writes to disk in the background while the in-memory
                // value changes at once.
                if (checkBox.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    spEditor.putBoolean("TrxR1Frag3", true);
                    spEditor.apply();
                } else {

                    spEditor.putBoolean("TrxR1Frag3", false);
                    spEditor.apply();

                }
            }
        });


        return rootView;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position comes from the tapped holder and indexes the same list the adapter shows.
        RutinaInfo clickedDataItem = routines.get(position);
        // The getters pair with keys as the adapter uses them: getCountRes is the card image and
        // getLevelRes the title text.
        int imagen = clickedDataItem.getCountRes();
        int titulo = clickedDataItem.getLevelRes();
        int series = clickedDataItem.getColorRes();
        String series_a = clickedDataItem.getDescription();
        int cantidad = clickedDataItem.getSortOrder();
        String cantidad_a = clickedDataItem.getCategory();
        String gif = clickedDataItem.getName();
        int texto = clickedDataItem.getDurationRes();
        String editText = clickedDataItem.getUrl();

        // Each tap overwrites the same nine keys, so they hold only the last tapped entry.
        editor = prefs.edit();

        editor.putInt("imagen", imagen);
        editor.putInt("titulo", titulo);
        editor.putInt("series", series);
        editor.putString("series_a", series_a);
        editor.putInt("cantidad", cantidad);
        editor.putString("cantidad_a", cantidad_a);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("editText", editText);

        // commit writes synchronously, so the values are stored before the detail activity is
        // started.
        editor.commit();

        Intent myIntent = new Intent(getActivity(), DetailActivityRutina.class);
        startActivity(myIntent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pauses and resumes the banner together with the fragment.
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
        // Runs when the fragment itself ends, releasing the banner of the last created view.
        if (adView != null) {
            adView.destroy();
        }
    }
}
