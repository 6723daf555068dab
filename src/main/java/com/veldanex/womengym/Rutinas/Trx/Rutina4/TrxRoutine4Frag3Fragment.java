/*
 * Shows a one-column list of the same thirteen TRX exercises as the second fragment of this
 * routine, with the quantity "30" and keys prefixed "trx_r4_f3_", plus a banner ad and a
 * completion checkbox stored under "TrxR4Frag3" in the default SharedPreferences. onCreateView
 * wires the ad, list, adapter and checkbox. A row tap writes the entry's fields into the "spWords"
 * preferences file and then starts DetailActivityRutina with an Intent that has no extras. Resume,
 * pause and destroy are passed on to the ad view.
 */
package com.veldanex.womengym.Rutinas.Trx.Rutina4;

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
import com.veldanex.womengym.Rutinas.Trx.Rutina4.adapter.RoutineDetailAdapterThird;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class TrxRoutine4Frag3Fragment extends Fragment implements RoutineDetailAdapterThird.OnItemClickListener{
    /**
     * Indexed by the adapter's click position in onItemClick, so the order built in addRoutines
     * must stay the order that positions refer to.
     */
    private List<RutinaInfo> routines;
    RoutineDetailAdapterThird adapter;

    private RecyclerView recyclerView;
    private AdView adView;

    /**
     * The "spWords" hand-off file, opened in onCreateView; onItemClick depends on it being set.
     */
    private SharedPreferences preferences;
    /**
     * Only onItemClick uses this field; the checkbox listener uses a separate local editor on the
     * default preferences.
     */
    private SharedPreferences.Editor editor;

    private CheckBox checkBox;

    /**
     * Must be called after adView is taken from the layout; the request names one test device and
     * the attached listener has empty callbacks.
     */
    private void loadAd(){
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("906FB8606332A5E071BAD74C4253C7BC").build();
        adView.loadAd(adRequest);
        // Add the AdListener
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {


            }

            @Override
            public void onAdLoaded() {

            }

        });
    }

    /**
     * Builds thirteen entries in the order tf to tk, ta to te, then tm and tn. All of them share
     * the TRX string, the repetition hint and "30", and the last argument "trx_r4_f3_N" uses the
     * index plus one; for example, the thirteenth entry, tn, gets "trx_r4_f3_13".
     */
    private void addRoutines() {
        RutinaInfo routineInfo1 = new RutinaInfo(R.string.tf,R.string.TRX,R.drawable.tf,"9sNL8TTvLWk",R.string.tfDesc, R.string.espacio, "", R.string.hint_repeticiones, "30","trx_r4_f3_1");
        this.routines.add(routineInfo1);
        RutinaInfo routineInfo2 = new RutinaInfo(R.string.tg,R.string.TRX,R.drawable.tg,"v_02U_cWEos",R.string.tgDesc, R.string.espacio, "", R.string.hint_repeticiones, "30","trx_r4_f3_2");
        this.routines.add(routineInfo2);
        RutinaInfo routineInfo3 = new RutinaInfo(R.string.th,R.string.TRX,R.drawable.th,"kIpCwuPbL8s",R.string.thDesc, R.string.espacio, "", R.string.hint_repeticiones, "30","trx_r4_f3_3");
        this.routines.add(routineInfo3);
        RutinaInfo routineInfo4 = new RutinaInfo(R.string.ti,R.string.TRX,R.drawable.ti,"LRm_HuXG6mI",R.string.tiDesc, R.string.espacio, "", R.string.hint_repeticiones, "30","trx_r4_f3_4");
        this.routines.add(routineInfo4);
        RutinaInfo routineInfo5 = new RutinaInfo(R.string.tj,R.string.TRX,R.drawable.tj,"caYFcdpBD0U",R.string.tjDesc, R.string.espacio, "", R.string.hint_repeticiones, "30","trx_r4_f3_5");
        this.routines.add(routineInfo5);
        RutinaInfo routineInfo6 = new RutinaInfo(R.string.tk,R.string.TRX,R.drawable.tk,"8dPnwhef9L8",R.string.tkDesc, R.string.espacio, "", R.string.hint_repeticiones, "30","trx_r4_f3_6");
        this.routines.add(routineInfo6);
        RutinaInfo routineInfo7 = new RutinaInfo(R.string.ta,R.string.TRX,R.drawable.ta,"AZPWLumW-JI",R.string.taDesc, R.string.espacio, "", R.string.hint_repeticiones, "30","trx_r4_f3_7");
        this.routines.add(routineInfo7);
        RutinaInfo routineInfo8 = new RutinaInfo(R.string.tb,R.string.TRX,R.drawable.tb,"2JfmnBidcnw",R.string.tbDesc, R.string.espacio, "", R.string.hint_repeticiones, "30","trx_r4_f3_8");
        this.routines.add(routineInfo8);
        RutinaInfo routineInfo9 = new RutinaInfo(R.string.tc,R.string.TRX,R.drawable.tc,"h04i3saKess",R.string.tcDesc, R.string.espacio, "", R.string.hint_repeticiones, "30","trx_r4_f3_9");
        this.routines.add(routineInfo9);
        RutinaInfo routineInfo10 = new RutinaInfo(R.string.td,R.string.TRX,R.drawable.td,"xG57S0fgXAk",R.string.tdDesc, R.string.espacio, "", R.string.hint_repeticiones, "30","trx_r4_f3_10");
        this.routines.add(routineInfo10);
        RutinaInfo routineInfo11 = new RutinaInfo(R.string.te,R.string.TRX,R.drawable.te,"u9FPqSe5cZs",R.string.teDesc, R.string.espacio, "", R.string.hint_repeticiones, "30","trx_r4_f3_11");
        this.routines.add(routineInfo11);
        RutinaInfo routineInfo12 = new RutinaInfo(R.string.tm,R.string.TRX,R.drawable.tm,"RCNLfBO5BR4",R.string.tmDesc, R.string.espacio, "", R.string.hint_repeticiones, "30","trx_r4_f3_12");
        this.routines.add(routineInfo12);
        RutinaInfo routineInfo13 = new RutinaInfo(R.string.tn,R.string.TRX,R.drawable.tn,"bjRDvJY0biQ",R.string.tnDesc, R.string.espacio, "", R.string.hint_repeticiones, "30","trx_r4_f3_13");
        this.routines.add(routineInfo13);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Not attached here because the fragment manager inserts the returned view into the
        // container.
        View rootView = inflater.inflate(R.layout.fragmento_rutinas_detalle, container,
                false);

        // adView is a field that survives view recreation, so an earlier banner is destroyed
        // before a new one from this layout replaces it.
        if (adView != null) adView.destroy();
        adView = (AdView) rootView.findViewById(R.id.av_bottom_banner);
        // Initiate a generic request to load it with an ad
        loadAd();

        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // Re-created on each onCreateView so repeated calls do not append a second set of entries.
        routines = new ArrayList<RutinaInfo>();
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recicladort);

        adapter = new RoutineDetailAdapterThird(getActivity(), routines);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Span count 1 yields a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);
        // Populates the list object that the adapter was constructed with.
        addRoutines();

        checkBox = (CheckBox) rootView.findViewById(R.id.checkBox);
        // The completion flag lives in the default preferences, apart from the "spWords" hand-off
        // data.
        final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor editor = sharedPref.edit();

        // When the key is absent, getBoolean's default of false also leaves the box unchecked.
        if (sharedPref.contains("TrxR4Frag3") && sharedPref.getBoolean("TrxR4Frag3",false)){
            checkBox.setChecked(true);
        }else {
            checkBox.setChecked(false);
        }

        // Because it is registered after the restore above, restoring the state does not trigger
        // the toast or a write.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkBox.isChecked()){
                    Toast.makeText(getContext(),R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    editor.putBoolean("TrxR4Frag3",true);
                    // apply persists asynchronously; later reads in this process already see the
                    // new value.
                    editor.apply();
                }else {
                    editor.putBoolean("TrxR4Frag3",false);
                    editor.apply();
                }
            }
        });

        return rootView;
    }
    @Override
    public void onItemClick(View view, int position) {
        // Valid positions are 0..12; anything else throws from get.
        RutinaInfo llamadaExercice = routines.get(position);

        int image = llamadaExercice.getImagen();
        int title = llamadaExercice.getTitulo();
        int serie = llamadaExercice.getSeries();
        String descripcion = llamadaExercice.getSeriesA();
        int count = llamadaExercice.getCantidad();
        String repeticiones = llamadaExercice.getCantidadA();
        String gif = llamadaExercice.getGif();
        int texto = llamadaExercice.getTexto();
        String editText = llamadaExercice.getEditText();

        // Each tap uses a new editor, and the synchronous commit finishes writing all nine keys
        // before the activity is launched.
        editor = preferences.edit();
        editor.putInt("imagen",image);
        editor.putInt("titulo", title);
        editor.putInt("series", serie);
        editor.putString("series_a",descripcion);
        editor.putInt("cantidad", count);
        editor.putString("cantidad_a",repeticiones);
        editor.putString("gif",gif);
        editor.putInt("texto", texto);
        editor.putString("editText",editText);
        editor.commit();

        Intent llamadaDetail  = new Intent(getActivity(), DetailActivityRutina.class);
        startActivity(llamadaDetail);

    }

    /**
     * Resumes the banner when the fragment returns to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null){
            adView.resume();
        }
    }


    /**
     * Pauses banner activity while the fragment is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (adView != null){
            adView.pause();
        }
    }

    /**
     * Releases the banner when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null){
            adView.destroy();
        }
    }
}
