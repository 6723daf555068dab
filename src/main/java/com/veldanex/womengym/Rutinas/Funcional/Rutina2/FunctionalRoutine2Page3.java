/*
 * Builds the third page of functional routine 2. It lists the same four exercises as page 2 with
 * different ninth arguments and "func_r2_f3" tags. Each tap writes the chosen entry to the
 * "spWords" preferences and then starts DetailActivityRutina. A checkbox persists completion under
 * "FuncR2Frag3" in the default preferences. The page also carries a bottom banner ad whose
 * lifecycle follows the fragment.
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
import com.veldanex.womengym.Rutinas.Funcional.Rutina2.adapter.RoutineDetailAdapterCopy;
import com.veldanex.womengym.Rutinas.RutinaInfo;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class FunctionalRoutine2Page3 extends Fragment implements RoutineDetailAdapterCopy.OnItemClickListener{

    /**
     * Row positions reported by the adapter are used directly as indexes into this list, so it
     * must keep the order loadItems gives it.
     */
    private List<RutinaInfo> items;
    private RecyclerView recyclerView;
    RoutineDetailAdapterCopy adapter;
    private AdView adView;
    private SharedPreferences preferences;
    /**
     * Set afresh in each onItemClick; the editor in onCreateView is a separate local bound to the
     * default preferences.
     */
    private SharedPreferences.Editor editor;
    private CheckBox checkBox;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        View view = inflater.inflate(R.layout.fragmento_rutinas_detalle, container, false);

        // A rebuilt view gets a new banner, so any banner still held from an earlier view is
        // destroyed first.
        if (adView != null) adView.destroy();
        //Ads
        adView = (AdView) view.findViewById(R.id.av_bottom_banner);
        // Runs right after the lookup and calls loadAd directly, so the layout must provide
        // av_bottom_banner.
        loadAds();

        //Instancia del SharedPreferences
        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        //Lista de items de la rutina
        items = new ArrayList<>();

        //Instancia del recycler view
        recyclerView = (RecyclerView) view.findViewById(R.id.recicladort);

        // The list is still empty here; it is populated by loadItems after the RecyclerView is
        // wired up.
        adapter = new RoutineDetailAdapterCopy(getActivity(), items);

        //Configuración inicial del recycler view
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // One span per row gives a vertical single-column list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        loadItems();

        //CheckBox para marcar que la rutina se acabó
        checkBox = (CheckBox)view.findViewById(R.id.checkBox);
        // Completion is kept apart from the "spWords" file, in the default preferences under this
        // page's own key.
        final SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor editor = sharedpreferences.edit();
        // Without a stored value, getBoolean falls back to false and the box starts unchecked.
        if (sharedpreferences.contains("FuncR2Frag3") && sharedpreferences.getBoolean("FuncR2Frag3", false))
            checkBox.setChecked(true);
        else
            checkBox.setChecked(false);

        // Registered only after the saved state is applied, so the initial setChecked triggers no
        // toast and no write.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkBox.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    editor.putBoolean("FuncR2Frag3",true);
                    // apply persists asynchronously; checking shows the toast and stores true,
                    // unchecking only stores false.
                    editor.apply();
                }
                else {
                    editor.putBoolean("FuncR2Frag3",false);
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

        // Uses a test-device request, and the attached listener does nothing on load or close.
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
        // position comes from the adapter and must lie in 0 to 3 for the four entries.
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

        // Nine values go under fixed keys shared with page 2, so the latest tap on either page
        // overwrites the earlier one.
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
        // A synchronous commit, unlike apply, finishes writing before the new activity is
        // launched.
        editor.commit();

        Intent intent = new Intent(getActivity(), DetailActivityRutina.class);

        // Nothing is passed in the intent itself; the preferences written above carry the
        // selection.
        startActivity(intent);
    }

    private void loadItems() {

        // Mirrors the first entry on page 2 except for "25" in the ninth argument and the tag
        // "func_r2_f3_1".
        RutinaInfo rutinaItem = new RutinaInfo(
                R.string.bh,
                R.string.BOX,
                R.drawable.bh,
                "Sxy5Fp2iHFk",
                R.string.bhDesc,
                R.string.espacio,
                "",
                R.string.hint_repeticiones,
                "25",
                "func_r2_f3_1"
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
                "18",
                "func_r2_f3_2"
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
                "25",
                "func_r2_f3_3"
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
                "25",
                "func_r2_f3_4"
        );
        items.add(rutinaItem);
    }


    @Override
    public void onResume() {
        super.onResume();
        // adView comes from findViewById in onCreateView(...), which can yield null, so each of these methods
        // checks before calling it.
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
        // Frees the banner's resources at the end of the fragment's lifecycle.
        if (adView != null) adView.destroy();
    }
}
