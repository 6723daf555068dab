/*
 * Shows one stage of a functional routine as a single-column list of four exercises, with a banner
 * ad and a completion checkbox. onCreateView builds the list and sets this fragment as the
 * adapter's click listener. It also restores the checkbox from the default shared preferences
 * under FuncR4Frag2 and writes it back on every toggle. Tapping an exercise copies that item's
 * fields into the private "spWords" preferences and then opens DetailActivityRutina, so the data
 * travels through preferences rather than through Intent extras. The banner follows the fragment
 * lifecycle through onResume, onPause and onDestroy.
 */
package com.veldanex.womengym.Rutinas.Funcional.Rutina4;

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
import com.veldanex.womengym.Rutinas.Funcional.Rutina4.adapter.RutinaDetalleAdapterAlt;
import com.veldanex.womengym.Rutinas.RutinaInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns off lint's API-level warnings for the whole class.
 */
@SuppressLint("NewApi")
public class FunctionalRoutine4Fragment2 extends Fragment implements RutinaDetalleAdapterAlt.OnItemClickListener {


    /**
     * The list object handed to the adapter; onItemClick indexes into it by adapter position.
     */
    private List<RutinaInfo> items;
    private RecyclerView recyclerView;
    RutinaDetalleAdapterAlt adapter;
    private SharedPreferences preferences;
    /**
     * Editor for the "spWords" store, taken fresh on each item click; the checkbox writes through
     * a separate local editor in onCreateView.
     */
    private SharedPreferences.Editor editor;
    private AdView adView;
    private CheckBox checkBox;

    /**
     * Needs adView to be assigned first; the request marks the listed test device, and the
     * listener is set after loadAd with both callbacks empty.
     */
    private void loadAds(){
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
     * Appends the exercises in display order, with repetition strings 20, 20, 15 and 30; each last
     * argument follows func_r4_f2_N, where N is the 1-based position.
     */
    private void loadExercises(){
        RutinaInfo st1 = new RutinaInfo(R.string.f, R.string.bodyweight, R.drawable.f, "_l3ySVKYVJ8", R.string.f, R.string.espacio, "", R.string.hint_repeticiones, "20", "func_r4_f2_1");
        items.add(st1);

        RutinaInfo st2 = new RutinaInfo(R.string.x, R.string.bodyweight, R.drawable.x, "SiV05SFgmzM", R.string.x, R.string.espacio, "", R.string.hint_repeticiones, "20", "func_r4_f2_2");
        items.add(st2);

        RutinaInfo st3 = new RutinaInfo(R.string.zzu, R.string.bodyweight, R.drawable.zzu, "On1Uf0xCdp8", R.string.zzu, R.string.espacio, "", R.string.hint_repeticiones, "15", "func_r4_f2_3");
        items.add(st3);

        // Unlike the first three entries, this one uses the BATTLEROPE string, a shared drawable
        // and its own description string instead of repeating its first resource.
        RutinaInfo st4 = new RutinaInfo(R.string.brj, R.string.BATTLEROPE, R.drawable.rutina2_func, "sDB_Fxrotgk", R.string.brjDesc, R.string.espacio, "", R.string.hint_repeticiones, "30", "func_r4_f2_4");
        items.add(st4);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //Añadir layout al Fragment
        View rootView = inflater.inflate(R.layout.fragmento_rutinas_detalle, container,false);

        // When the view is rebuilt but the fragment instance survives, the previous view's banner
        // is destroyed before the field is pointed at the new one.
        if (adView != null) adView.destroy();
        //Inicializar AdView
        adView = (AdView) rootView.findViewById(R.id.av_bottom_banner);
        loadAds();

        //Initialize our shared preferences
        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A new list on every view creation keeps a rebuilt view from appending the exercises a
        // second time to the old list.
        items = new ArrayList<>();
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recicladort);
        adapter = new RutinaDetalleAdapterAlt(getActivity(), items);

        //Crear el layout/RecyclerView
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);
        // Runs after setAdapter; the adapter was constructed with this same list object.
        loadExercises();

        //CheckBox
        checkBox = (CheckBox) rootView.findViewById(R.id.checkBox);
        // The completion flag is kept in the default shared preferences, apart from "spWords";
        // this final local editor shadows the field and is captured by the listener below.
        final SharedPreferences sharedPreferences= PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor editor = sharedPreferences.edit();

        // The box is checked only when the key exists and holds true; a missing key or false
        // leaves it unchecked. The state is set before the listener is attached, so restoring it
        // shows no toast and writes nothing.
        if (( sharedPreferences.contains("FuncR4Frag2")) && (sharedPreferences.getBoolean("FuncR4Frag2", false))) {
                checkBox.setChecked(true);}
        else {
                checkBox.setChecked(false);                                              }

            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Reads the same value as isChecked. Checking shows the completed toast and
                    // stores true, while unchecking stores false silently; apply saves
                    // asynchronously.
                    if (checkBox.isChecked()){
                        Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                        editor.putBoolean("FuncR4Frag2", true);
                        editor.apply();
                    }else {
                        editor.putBoolean("FuncR4Frag2", false);
                        editor.apply();
                    }
                }
            });


        return rootView;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position must be within 0 to items.size() - 1, or get throws IndexOutOfBoundsException.
        RutinaInfo clickedItem = items.get(position);
        int local_img = clickedItem.getCountRes();
        int local_tit = clickedItem.getLevelRes();
        int local_ser = clickedItem.getColorRes();
        String local_sa = clickedItem.getDescription();
        int local_can = clickedItem.getSortOrder();
        String local_ca = clickedItem.getCategory();
        String local_gif = clickedItem.getName();
        int local_text = clickedItem.getDurationRes();
        String local_edt = clickedItem.getUrl();

        //Guardar datos
        editor = preferences.edit();
        // Every tap overwrites these same nine keys, so only the most recently tapped exercise is
        // held in "spWords".
        editor.putInt("imagen", local_img);
        editor.putInt("titulo", local_tit);
        editor.putInt("series", local_ser);
        editor.putString("series_a", local_sa);
        editor.putInt("cantidad", local_can);
        editor.putString("cantidad_a", local_ca);
        editor.putString("gif", local_gif);
        editor.putInt("texto", local_text);
        editor.putString("editText", local_edt);
        // commit writes synchronously, so the values are stored before the detail activity is
        // started on the next line.
        editor.commit();

        //Mandar datos
        startActivity(new Intent(getActivity(), DetailActivityRutina.class));

    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers calls made before onCreateView has assigned the banner.
        if(adView != null){adView.resume();}
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses banner activity while the fragment is not in the foreground.
        if(adView != null){adView.pause();}
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the banner when the fragment itself is destroyed, not just its view.
        if(adView != null){adView.destroy();}
    }
}
