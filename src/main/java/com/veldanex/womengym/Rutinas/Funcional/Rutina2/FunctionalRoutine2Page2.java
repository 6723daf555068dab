/*
 * Shows the second page of functional routine 2 as a single-column list of four exercises, with a
 * banner ad at the bottom and a checkbox that records whether the page is done. onCreateView
 * builds the adapter over an empty list, then fills it through loadItems. Tapping a row copies
 * that entry's fields into the "spWords" preferences and opens DetailActivityRutina. The done flag
 * lives in the default preferences under "FuncR2Frag2", read once when the view is built and
 * written on every toggle.
 */
package com.veldanex.womengym.Rutinas.Funcional.Rutina2;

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
import com.veldanex.womengym.Rutinas.Funcional.Rutina2.adapter.RoutineDetailAdapterAlt;
import com.veldanex.womengym.Rutinas.RutinaInfo;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class FunctionalRoutine2Page2 extends Fragment implements RoutineDetailAdapterAlt.OnItemClickListener{

    /**
     * Filled by loadItems in insertion order, and onItemClick indexes it by adapter position, so
     * row order and list order must stay the same.
     */
    private List<RutinaInfo> items;
    private RecyclerView recyclerView;
    private AdView adView;
    private SharedPreferences preferences;
    /**
     * Reassigned on every row tap; the local editor in onCreateView shadows this name and writes
     * to a different preferences file.
     */
    private SharedPreferences.Editor editor;
    private CheckBox checkBox;
    RoutineDetailAdapterAlt adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        View view = inflater.inflate(R.layout.fragmento_rutinas_detalle, container, false);

        // If the fragment's view is rebuilt, the banner from the old view is destroyed before the
        // field is overwritten.
        if (adView != null) adView.destroy();
        //Ads
        adView = (AdView) view.findViewById(R.id.av_bottom_banner);
        // loadAds uses adView without a null check, so the inflated layout must contain
        // av_bottom_banner.
        loadAds();

        //Instancia del SharedPreferences
        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        //Lista de items de la rutina
        items = new ArrayList<>();

        //Instancia del recycler view
        recyclerView = (RecyclerView) view.findViewById(R.id.recicladort);

        // The adapter is built while items is still empty; loadItems adds the four entries only
        // after setAdapter.
        adapter = new RoutineDetailAdapterAlt(getActivity(), items);

        //Configuración inicial del recycler view
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a plain one-column list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        //Cargando la colección de items del recycler view
        loadItems();

        //CheckBox para marcar que la rutina se acabó
        checkBox = (CheckBox)view.findViewById(R.id.checkBox);
        // The done flag goes to the app's default preferences, not "spWords", under a key unique
        // to this page.
        final SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor editor = sharedpreferences.edit();
        // A missing key reads as false, so a page never completed starts unchecked.
        if (sharedpreferences.contains("FuncR2Frag2") && sharedpreferences.getBoolean("FuncR2Frag2", false))
            checkBox.setChecked(true);
        else
            checkBox.setChecked(false);

        // The listener is attached after the initial setChecked, so restoring the saved state
        // neither shows the toast nor rewrites the flag.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkBox.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    editor.putBoolean("FuncR2Frag2",true);
                    // apply saves in the background; only checking the box shows the toast, while
                    // unchecking just stores false.
                    editor.apply();
                }
                else {
                    editor.putBoolean("FuncR2Frag2",false);
                    editor.apply();
                }
            }
        });

        return view;
    }

    private void loadAds() {

        // Block de test
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("906FB8606332A5E071BAD74C4253C7BC")
                .build();

        // The request registers one test device; both listener callbacks are empty, so load
        // results are ignored.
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


    @Override
    public void onItemClick(View view, int position) {
        // Valid positions are 0 to 3, matching the four entries added in loadItems.
        RutinaInfo clickedItem = items.get(position);
        int imagen = clickedItem.getCountRes();
        int titulo = clickedItem.getLevelRes();
        int series = clickedItem.getColorRes();
        String series_a = clickedItem.getDescription();
        int cantidad = clickedItem.getSortOrder();
        String cantidad_a = clickedItem.getCategory();
        String gif = clickedItem.getName();
        int texto = clickedItem.getDurationRes();
        String editText = clickedItem.getUrl();

        // The same nine keys are used on every page, so each tap replaces the previous selection
        // in "spWords".
        editor = preferences.edit();
        editor.putInt("imagen",imagen);
        editor.putInt("titulo",titulo);
        editor.putInt("series",series);
        editor.putString("series_a",series_a);
        editor.putInt("cantidad",cantidad);
        editor.putString("cantidad_a",cantidad_a);
        editor.putString("gif",gif);
        editor.putInt("texto",texto);
        editor.putString("editText",editText);
        // commit writes synchronously, so the values are stored before startActivity runs.
        editor.commit();

        // The intent carries no extras; the selected exercise reaches the next screen only through
        // the preferences written above.
        Intent intent = new Intent(getActivity(), DetailActivityRutina.class);

        startActivity(intent);
    }

    private void loadItems() {

        // Same resources and video id as the first entry on page 3; only the ninth argument ("18"
        // here) and the tag differ.
        RutinaInfo rutinaItem = new RutinaInfo(
                R.string.bh,
                R.string.BOX,
                R.drawable.bh,
                "Sxy5Fp2iHFk",
                R.string.bhDesc,
                R.string.espacio,
                "",
                R.string.hint_repeticiones,
                "18",
                "func_r2_f2_1"
        );
        items.add(rutinaItem);

        rutinaItem = new RutinaInfo(
                R.string.zzzy,
                R.string.bodyweight,
                R.drawable.zzzy,
                "aaw75gR02Qw",
                R.string.zzzy,
                R.string.espacio,
                "",
                R.string.hint_repeticiones,
                "12",
                "func_r2_f2_2"
        );
        items.add(rutinaItem);

        rutinaItem = new RutinaInfo(
                R.string.zzza,
                R.string.bodyweight,
                R.drawable.zzza,
                "HdfCdRc6hX0",
                R.string.zzza,
                R.string.espacio,
                "",
                R.string.hint_repeticiones,
                "20",
                "func_r2_f2_3"
        );
        items.add(rutinaItem);

        rutinaItem = new RutinaInfo(
                R.string.bg,
                R.string.BOX,
                R.drawable.bg,
                "QAF830S96gs",
                R.string.bgDesc,
                R.string.espacio,
                "",
                R.string.hint_repeticiones,
                "18",
                "func_r2_f2_4"
        );
        items.add(rutinaItem);
    }


    @Override
    public void onResume() {
        super.onResume();
        // adView is set only in onCreateView(...), and findViewById returns null when the view is absent,
        // hence the null check in these three methods.
        if (adView != null) adView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) adView.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the banner when the fragment itself is destroyed.
        if (adView != null) adView.destroy();
    }
}
