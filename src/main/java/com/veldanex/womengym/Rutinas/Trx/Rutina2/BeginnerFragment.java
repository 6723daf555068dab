/*
 * Shows the beginner tab of the second TRX routine: a one-column list of five exercises, a bottom
 * banner ad, and a check box that marks the tab as done. onCreateView sets things up in order. It
 * replaces any earlier banner and requests an ad, builds and fills the list, then restores the
 * check box from the default preferences before attaching its listener. Tapping a row copies that
 * exercise's fields into the private "spWords" preferences and opens DetailActivityRutina, which
 * gets no extras. The lifecycle callbacks pause, resume and destroy the banner along with the
 * fragment.
 */
package com.veldanex.womengym.Rutinas.Trx.Rutina2;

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
import com.veldanex.womengym.Rutinas.Trx.Rutina2.adapters.ExerciseListAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class BeginnerFragment extends Fragment implements ExerciseListAdapter.BeginnerItemClickListener {

    private RecyclerView recyclerView;
    /**
     * Private "spWords" file, opened in onCreateView. onItemClick writes the same keys on every
     * tap, so only the last exercise chosen is kept.
     */
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    /**
     * Kept in a field so the lifecycle callbacks below can reach the banner of the most recently
     * built view.
     */
    private AdView adView;
    /**
     * onItemClick looks up the tapped row by its position in this list, so the order loadExercises
     * adds entries in is the order rows map to.
     */
    private List<RutinaInfo> exercises;
    ExerciseListAdapter adapter;
    private CheckBox checkBox;

    public BeginnerFragment() {
    }

    /**
     * Requires adView to be set, as onCreateView does just before the call. The request also
     * registers one test device id. The listener is set after loading starts, and its callbacks do
     * nothing.
     */
    private void loadAd() {
        AdRequest request = new AdRequest.Builder()
                .addTestDevice("906FB8606332A5E071BAD74C4253C7BC")
                .build();

        adView.loadAd(request);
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
     * Appends five entries in display order. Each pairs string and drawable resources that share a
     * prefix with video-like string literals, the string "10" and a key trx_r2_f1_N, where N runs
     * from 1 to 5. It needs exercises to be non-null, so it only runs after onCreateView creates
     * the list.
     */
    private void loadExercises() {

        RutinaInfo rutinaInfo9 = new RutinaInfo(R.string.tp, R.string.TRX, R.drawable.tp, "1bzogDlEwxs",
                R.string.tpDesc, R.string.espacio, "", R.string.hint_repeticiones, "10", "trx_r2_f1_1");
        exercises.add(rutinaInfo9);

        RutinaInfo rutinaInfo10 = new RutinaInfo(R.string.tc, R.string.TRX, R.drawable.tc, "h04i3saKess",
                R.string.tcDesc, R.string.espacio, "", R.string.hint_repeticiones, "10", "trx_r2_f1_2");
        exercises.add(rutinaInfo10);

        RutinaInfo rutinaInfo11 = new RutinaInfo(R.string.tb, R.string.TRX, R.drawable.tb, "2JfmnBidcnw",
                R.string.tbDesc, R.string.espacio, "", R.string.hint_repeticiones, "10", "trx_r2_f1_3");
        exercises.add(rutinaInfo11);

        RutinaInfo rutinaInfo12 = new RutinaInfo(R.string.td, R.string.TRX, R.drawable.td, "xG57S0fgXAk",
                R.string.tdDesc, R.string.espacio, "", R.string.hint_repeticiones, "10", "trx_r2_f1_4");
        exercises.add(rutinaInfo12);

        RutinaInfo rutinaInfo13 = new RutinaInfo(R.string.te, R.string.TRX, R.drawable.te, "u9FPqSe5cZs",
                R.string.teDesc, R.string.espacio, "", R.string.hint_repeticiones, "10", "trx_r2_f1_5");
        exercises.add(rutinaInfo13);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View rootView = inflater.inflate(R.layout.fragmento_rutinas_detalle, container, false);

        // When the view is rebuilt for this same fragment instance, the previous banner is
        // destroyed before the field is pointed at the new one.
        if (adView != null) adView.destroy();
        adView = rootView.findViewById(R.id.av_bottom_banner);
        loadAd();

        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A fresh list on every view creation, so rebuilding the view does not append the five
        // exercises a second time.
        exercises = new ArrayList<>();

        recyclerView = rootView.findViewById(R.id.recicladort);
        // The adapter gets the list while it is still empty; loadExercises fills it after
        // setAdapter.
        adapter = new ExerciseListAdapter(getActivity(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A grid with a span count of 1 lays the rows out as a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        loadExercises();

        checkBox = rootView.findViewById(R.id.checkBox);

        // Completion flags live in the app's default preferences, separate from "spWords". This
        // tab uses the key TrxR2Frag1.
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor defaultEditor = defaultSharedPreferences.edit();

        // A missing key or a stored false both leave the box unchecked.
        if (defaultSharedPreferences.contains("TrxR2Frag1") && defaultSharedPreferences.getBoolean("TrxR2Frag1", false) == true) {
            checkBox.setChecked(true);
        }else {
            checkBox.setChecked(false);
        }

        // The stored state is applied before the listener is attached, so restoring it neither
        // shows the toast nor rewrites the flag.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                // The listener runs after the state changes, so this reads the new value. Checking
                // shows the done toast and stores true; unchecking stores false silently. apply
                // writes in the background without blocking the UI thread.
                if(checkBox.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    defaultEditor.putBoolean("TrxR2Frag1", true);
                    defaultEditor.apply();
                }else {
                    defaultEditor.putBoolean("TrxR2Frag1", false);
                    defaultEditor.apply();
                }
            }
        });
        return rootView;
    }

    @Override
    public void onItemClick(View view, int position) {

        // position must be a valid index into exercises; each field is copied out before saving.
        RutinaInfo rutinaInfo = exercises.get(position);
        int imagen = rutinaInfo.getImagen();
        int titulo = rutinaInfo.getTitulo();
        int series = rutinaInfo.getSeries();
        String series_a = rutinaInfo.getSeriesA();
        int cantidad = rutinaInfo.getCantidad();
        String cantidad_a = rutinaInfo.getCantidadA();
        String gif = rutinaInfo.getGif();
        int texto = rutinaInfo.getTexto();
        String editText = rutinaInfo.getEditText();

        //Guardar el ejercicio elegido para DetailActivityRutina
        editor = preferences.edit();
        // Int values are resource ids and strings are stored as they are, under fixed key names,
        // for DetailActivityRutina to read back.
        editor.putInt("imagen", imagen);
        editor.putInt("titulo", titulo);
        editor.putInt("series", series);
        editor.putString("series_a",series_a);
        editor.putInt("cantidad", cantidad);
        editor.putString("cantidad_a",cantidad_a);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("editText", editText);

        // commit writes synchronously, so all nine values are saved before the detail screen
        // starts.
        editor.commit();

        Intent intent = new Intent(getActivity(), DetailActivityRutina.class);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // adView is null until onCreateView has run once.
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
        // Releases the banner of the last built view when the fragment itself is destroyed.
        if (adView != null) {
            adView.destroy();
        }
    }
}
