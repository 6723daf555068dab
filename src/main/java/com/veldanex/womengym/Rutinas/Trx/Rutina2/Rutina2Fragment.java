/*
 * Builds the advanced TRX routine 2 screen: a one-column list of five exercises, a bottom banner
 * ad and a done checkbox. onCreateView creates the list, attaches the adapter and fills the list.
 * It then sets the checkbox from the default preferences and writes that flag back on each user
 * toggle. Tapping a row stores the exercise's fields in the private "spWords" preferences and
 * starts DetailActivityRutina. The banner follows the fragment through onResume, onPause and
 * onDestroy.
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
import com.veldanex.womengym.Rutinas.Trx.Rutina1.adapters.ExerciseGridAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Same screen as BeginnerFragment for the advanced level. Its done flag is kept under "TrxR2Frag3"
 * instead.
 */
@SuppressLint("NewApi")
public class Rutina2Fragment extends Fragment implements ExerciseGridAdapter.OnItemClickListener {

    private RecyclerView recyclerView;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private AdView adView;
    /**
     * A new list is made on each onCreateView. onItemClick indexes it by adapter position, so its
     * order is the row order.
     */
    private List<RutinaInfo> exercises;
    ExerciseGridAdapter adapter;
    private CheckBox checkBox;

    public Rutina2Fragment() {
    }

    /**
     * The request names one test device, which is served test ads. The listener's two callbacks
     * are empty and change nothing.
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
     * The same five exercises as the beginner tab, each at 30 repetitions. The last argument ends
     * in the item's position within this fragment.
     */
    private void loadExercises() {

        // Every row passes R.string.espacio and an empty string in the series slots, so only the
        // reps pair carries a count. The video id is the fourth argument and the tag is the last.
        RutinaInfo rutinaInfo19 = new RutinaInfo(R.string.tp, R.string.TRX, R.drawable.tp, "1bzogDlEwxs",
                R.string.tpDesc, R.string.espacio, "", R.string.hint_repeticiones, "30", "trx_r2_f3_1");
        exercises.add(rutinaInfo19);

        RutinaInfo rutinaInfo20 = new RutinaInfo(R.string.tc, R.string.TRX, R.drawable.tc, "h04i3saKess",
                R.string.tcDesc, R.string.espacio, "", R.string.hint_repeticiones, "30", "trx_r2_f3_2");
        exercises.add(rutinaInfo20);

        RutinaInfo rutinaInfo21 = new RutinaInfo(R.string.tb, R.string.TRX, R.drawable.tb, "2JfmnBidcnw",
                R.string.tbDesc, R.string.espacio, "", R.string.hint_repeticiones, "30", "trx_r2_f3_3");
        exercises.add(rutinaInfo21);

        RutinaInfo rutinaInfo22 = new RutinaInfo(R.string.td, R.string.TRX, R.drawable.td, "xG57S0fgXAk",
                R.string.tdDesc, R.string.espacio, "", R.string.hint_repeticiones, "30", "trx_r2_f3_4");
        exercises.add(rutinaInfo22);

        RutinaInfo rutinaInfo23 = new RutinaInfo(R.string.te, R.string.TRX, R.drawable.te, "u9FPqSe5cZs",
                R.string.teDesc, R.string.espacio, "", R.string.hint_repeticiones, "30", "trx_r2_f3_5");
        exercises.add(rutinaInfo23);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragmento_rutinas_detalle, container, false);

        // onCreateView can run again for the same fragment when its view is rebuilt. Destroying
        // the old banner first releases the one tied to the previous view.
        if (adView != null) adView.destroy();
        adView = rootView.findViewById(R.id.av_bottom_banner);
        loadAd();

        // The "spWords" file receives the exercise chosen in onItemClick. It is a separate store
        // from the default preferences that hold the checkbox flag.
        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        exercises = new ArrayList<>();

        recyclerView = rootView.findViewById(R.id.recicladort);
        adapter = new ExerciseGridAdapter(getActivity(), exercises);
        // The adapter's changes never resize the RecyclerView itself, which lets it skip a full
        // relayout on item changes.
        recyclerView.setHasFixedSize(true);

        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A grid with a span count of 1 lays the rows out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // The list is filled after setAdapter but before the view is returned, so this happens
        // ahead of the first layout pass.
        loadExercises();

        checkBox = rootView.findViewById(R.id.checkBox);

        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor defaultEditor = defaultSharedPreferences.edit();

        // A missing key and a stored false both fall to the else branch, so the box starts
        // unchecked unless true was saved.
        if (defaultSharedPreferences.contains("TrxR2Frag3") && defaultSharedPreferences.getBoolean("TrxR2Frag3", false) == true) {
            checkBox.setChecked(true);
        }else {
            checkBox.setChecked(false);
        }

        // The listener is attached only after the stored state is applied, so restoring the box
        // shows no toast and writes nothing. Only later toggles reach it.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                // checkBox.isChecked() matches isChecked here. Checking the box shows the done
                // toast and stores true; unchecking stores false with no message. apply saves in
                // the background.
                if(checkBox.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    defaultEditor.putBoolean("TrxR2Frag3", true);
                    defaultEditor.apply();
                }else {
                    defaultEditor.putBoolean("TrxR2Frag3", false);
                    defaultEditor.apply();
                }
            }
        });
        return rootView;
    }

    @Override
    public void onItemClick(View view, int position) {

        // The position indexes this fragment's own list in the order loadExercises added it. For
        // example, position 2 is the row tagged "trx_r2_f3_3".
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
        editor.putInt("imagen", imagen);
        editor.putInt("titulo", titulo);
        editor.putInt("series", series);
        editor.putString("series_a",series_a);
        editor.putInt("cantidad", cantidad);
        editor.putString("cantidad_a",cantidad_a);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("editText", editText);
        // commit saves synchronously, so the keys are stored before the next activity starts. Each
        // tap overwrites all nine keys, so only the last tapped exercise is kept.
        editor.commit();

        // The intent carries no extras. The chosen exercise reaches the next screen only through
        // the "spWords" keys written above.
        Intent intent = new Intent(getActivity(), DetailActivityRutina.class);
        startActivity(intent);
    }

    /**
     * resume and pause mirror the fragment's own state, so the banner stops refreshing while the
     * fragment is not in the foreground.
     */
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

    /**
     * The banner is released with the fragment, in onDestroy. A rebuilt view destroys its
     * predecessor in onCreateView instead.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }
}
