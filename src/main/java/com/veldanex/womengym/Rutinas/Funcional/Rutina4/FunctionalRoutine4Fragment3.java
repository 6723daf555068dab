/*
 * Shows one stage of a functional routine as a single-column list of five exercises, with a banner
 * ad and a completion checkbox. On view creation the exercise list is built and bound to a
 * RutinaDetalleAdapterCopy, and this fragment receives its taps. The checkbox state is read from
 * and saved to the default shared preferences under FuncR4Frag3. A tap stores the chosen
 * exercise's nine fields in the private "spWords" preferences before DetailActivityRutina is
 * launched, so that screen gets the data through preferences rather than Intent extras. The banner
 * is resumed, paused and destroyed along with the fragment.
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
import com.veldanex.womengym.Rutinas.Funcional.Rutina4.adapter.RutinaDetalleAdapterCopy;
import com.veldanex.womengym.Rutinas.RutinaInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Suppresses lint's newer-API warnings across the class.
 */
@SuppressLint("NewApi")
public class FunctionalRoutine4Fragment3 extends Fragment implements RutinaDetalleAdapterCopy.OnItemClickListener {


    /**
     * The list shared with the adapter at construction; onItemClick looks up taps by adapter
     * position in it.
     */
    private List<RutinaInfo> items;
    private RecyclerView recyclerView;
    RutinaDetalleAdapterCopy adapter;
    private SharedPreferences preferences;
    /**
     * Holds the "spWords" editor between taps; it is replaced on every click, while the checkbox
     * uses its own local editor.
     */
    private SharedPreferences.Editor editor;
    private AdView adView;
    private CheckBox checkBox;

    /**
     * Must run after adView is found in the layout; the request marks the listed test device, and
     * the listener is attached after loading starts, with callbacks that do nothing.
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
     * Adds five exercises in display order, with repetition strings 10, 15, 15, 20 and 40; each
     * last argument follows func_r4_f3_N, where N is the 1-based position.
     */
    private void loadExercises(){
        RutinaInfo st1 = new RutinaInfo(R.string.zzzze, R.string.bodyweight, R.drawable.zzzze, "qbZIilGUy7M", R.string.zzzze, R.string.espacio, "", R.string.hint_repeticiones, "10", "func_r4_f3_1");
        items.add(st1);

        RutinaInfo st2 = new RutinaInfo(R.string.zc, R.string.bodyweight, R.drawable.zc, "42F61EdjPFo", R.string.zc, R.string.espacio, "", R.string.hint_repeticiones, "15", "func_r4_f3_2");
        items.add(st2);

        RutinaInfo st3 = new RutinaInfo(R.string.zq, R.string.bodyweight, R.drawable.zq, "GFkxxmNh9Bo", R.string.zq, R.string.espacio, "", R.string.hint_repeticiones, "15", "func_r4_f3_3");
        items.add(st3);

        RutinaInfo st4 = new RutinaInfo(R.string.n, R.string.bodyweight, R.drawable.n, "Z_Utl-lEEU4", R.string.n, R.string.espacio, "", R.string.hint_repeticiones, "20", "func_r4_f3_4");
        items.add(st4);

        // The final entry differs from the others: it uses the BATTLEROPE string, the shared
        // rutina2_func drawable and a separate description string.
        RutinaInfo st5 = new RutinaInfo(R.string.brk, R.string.BATTLEROPE, R.drawable.rutina2_func, "ggREbG6w6hY", R.string.brkDesc, R.string.espacio, "", R.string.hint_repeticiones, "40", "func_r4_f3_5");
        items.add(st5);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //Añadir layout al Fragment
        View rootView = inflater.inflate(R.layout.fragmento_rutinas_detalle, container,false);

        // If the fragment outlives its view and onCreateView runs again, the old banner is
        // destroyed before being replaced.
        if (adView != null) adView.destroy();
        //Inicializar AdView
        adView = (AdView) rootView.findViewById(R.id.av_bottom_banner);
        loadAds();

        //Initialize our shared preferences
        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A fresh list per view creation, so the five exercises are never appended twice after the
        // view is rebuilt.
        items = new ArrayList<>();
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recicladort);
        adapter = new RutinaDetalleAdapterCopy(getActivity(), items);

        //Crear el layout/RecyclerView
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span of 1 lays the grid out as one column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);
        // Filled only after the adapter is attached; the adapter holds this same list object from
        // its constructor.
        loadExercises();

        //CheckBox
        checkBox = (CheckBox) rootView.findViewById(R.id.checkBox);
        // The flag lives in the default preferences rather than "spWords"; this final local editor
        // hides the field of the same name and is reused by every toggle.
        final SharedPreferences sharedPreferences= PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor editor = sharedPreferences.edit();

        // The result is true only for a stored true; an absent key falls to the unchecked branch.
        // Because the state is restored before the listener is set, opening the screen triggers
        // neither the toast nor a write.
        if (( sharedPreferences.contains("FuncR4Frag3")) && (sharedPreferences.getBoolean("FuncR4Frag3", false))) {
            checkBox.setChecked(true);}
        else {
            checkBox.setChecked(false);                                              }

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The same as the isChecked argument. Checking stores true and shows the completed
                // toast; unchecking stores false with no message. apply persists in the
                // background.
                if (checkBox.isChecked()){
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    editor.putBoolean("FuncR4Frag3", true);
                    editor.apply();
                }else {
                    editor.putBoolean("FuncR4Frag3", false);
                    editor.apply();
                }
            }
        });


        return rootView;
    }

    @Override
    public void onItemClick(View view, int position) {
        // An out-of-range position makes get throw IndexOutOfBoundsException.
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
        // Int getters go through putInt and String getters through putString; the keys are fixed,
        // so each tap replaces the previously stored exercise.
        editor.putInt("imagen", local_img);
        editor.putInt("titulo", local_tit);
        editor.putInt("series", local_ser);
        editor.putString("series_a", local_sa);
        editor.putInt("cantidad", local_can);
        editor.putString("cantidad_a", local_ca);
        editor.putString("gif", local_gif);
        editor.putInt("texto", local_text);
        editor.putString("editText", local_edt);
        // The synchronous commit stores everything before the next line starts the detail
        // activity.
        editor.commit();

        //Mandar datos
        startActivity(new Intent(getActivity(), DetailActivityRutina.class));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped while adView is still null before the view exists.
        if(adView != null){adView.resume();}
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses banner work while the fragment is in the background.
        if(adView != null){adView.pause();}
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the banner at fragment destruction; view teardown alone does not reach this.
        if(adView != null){adView.destroy();}
    }
}
