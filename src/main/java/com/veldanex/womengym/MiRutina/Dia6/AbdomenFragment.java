/*
 * Shows a single-column list of Abdomen exercises with a banner ad, and passes the tapped exercise
 * to WordActivity through shared preferences. onCreateView() inflates the layout, starts the ad
 * request and opens the preferences. It then attaches an adapter to an empty list and only after
 * that fills the list. A tap reaches onItemClick() through the adapter's listener, which copies
 * the exercise's fields into the preferences and commits them before the activity starts. The
 * lifecycle methods forward resume, pause and destroy to the banner.
 */
package com.veldanex.womengym.MiRutina.Dia6;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.veldanex.womengym.R;
import com.veldanex.womengym.Ejercicios.Gym.model.Exercise;
import com.veldanex.womengym.Ejercicios.Gym.wordActivity.WordActivity;
import com.veldanex.womengym.MiRutina.Dia6.adapter.RoutineSelectAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the nineteen Abdomen exercises. On a tap it stores the chosen one in "spWords" and starts
 * WordActivity. prefs, exercises and adView are all set in onCreateView(), so every other method depends on
 * onCreateView() having run first.
 */
@SuppressLint("NewApi")
public class AbdomenFragment extends Fragment implements RoutineSelectAdapter.OnItemClickListener{

    private RecyclerView recyclerView;
    /**
     * The same list object is handed to the adapter, and its index is the position that
     * onItemClick() receives.
     */
    private List<Exercise> exercises;
    private AdView adView;
    private SharedPreferences prefs;
    /**
     * A new editor is taken on each tap, so this field carries nothing from one tap to the next.
     */
    private SharedPreferences.Editor editor;
    RoutineSelectAdapter adapter;


    /**
     * adView must already be non-null when this runs, because it is used without a check;
     * onCreateView() assigns it one line earlier.
     */
    private void loadBannerAd(){
        // The request registers this fixed identifier with addTestDevice(), so requests from that
        // device are served as test ads.
        String deviceId = "909C44E06BAB2C488046C83D2BE2CDF1";
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(deviceId).build();
        adView.loadAd(adRequest);
        // The listener is set after loadAd() is called. Both callbacks are empty, so a load or a
        // close has no effect on this fragment.
        adView.setAdListener(new AdListener(){

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
            }

        });
    }



    /**
     * Appends entries in display order, and that order is what onItemClick() indexes into. It
     * relies on onCreateView() having just replaced the list, so entries are not added twice.
     */
    private void addAbdomenExercises() {
        // One local variable is reused, but each new call makes a separate object. Every entry
        // shares R.string.musculo_6, and the numeric suffix of its four key strings equals its
        // place in the list plus one.
        Exercise Exercise = new Exercise(R.string.Abdomen1,R.string.musculo_6, R.drawable.abdomena,"eiAHzwimr0M",R.string.ABD1,
                                        "D6_M6_reps_1", "D6_M6_series_1", "D6_M6_peso_1", "D6_M6_notas_1");
        exercises.add(Exercise);
        Exercise = new Exercise(R.string.Abdomen2,R.string.musculo_6, R.drawable.abdomenb,"UUQHeBRE_Wo",R.string.ABD2,
                                        "D6_M6_reps_2", "D6_M6_series_2", "D6_M6_peso_2", "D6_M6_notas_2");
        exercises.add(Exercise);
        Exercise = new Exercise(R.string.Abdomen3,R.string.musculo_6, R.drawable.abdomenc,"x3ZWtvdTBtw",R.string.ABD3,
                                        "D6_M6_reps_3", "D6_M6_series_3", "D6_M6_peso_3", "D6_M6_notas_3");
        exercises.add(Exercise);
        Exercise = new Exercise(R.string.Abdomen4,R.string.musculo_6, R.drawable.abdomend,"rM9eOSs7xAw",R.string.ABD4,
                                        "D6_M6_reps_4", "D6_M6_series_4", "D6_M6_peso_4", "D6_M6_notas_4");
        exercises.add(Exercise);
        Exercise = new Exercise(R.string.Abdomen5,R.string.musculo_6, R.drawable.abdomene,"6bEB5Uzns5o",R.string.ABD5,
                                        "D6_M6_reps_5", "D6_M6_series_5", "D6_M6_peso_5", "D6_M6_notas_5");
        exercises.add(Exercise);
        Exercise = new Exercise(R.string.Abdomen6,R.string.musculo_6, R.drawable.abdomenf,"9xo3anzvmg0",R.string.ABD6,
                                        "D6_M6_reps_6", "D6_M6_series_6", "D6_M6_peso_6", "D6_M6_notas_6");
        exercises.add(Exercise);
        Exercise = new Exercise(R.string.Abdomen7,R.string.musculo_6, R.drawable.abdomeng,"9epMXIKaato",R.string.ABD7,
                                        "D6_M6_reps_7", "D6_M6_series_7", "D6_M6_peso_7", "D6_M6_notas_7");
        exercises.add(Exercise);
        Exercise = new Exercise(R.string.Abdomen8,R.string.musculo_6, R.drawable.abdomenh,"VSsb1f_lJMM",R.string.ABD8,
                                        "D6_M6_reps_8", "D6_M6_series_8", "D6_M6_peso_8", "D6_M6_notas_8");
        exercises.add(Exercise);
        Exercise = new Exercise(R.string.Abdomen9,R.string.musculo_6, R.drawable.abdomeni,"Nl-txzo-7WQ",R.string.ABD9,
                                        "D6_M6_reps_9", "D6_M6_series_9", "D6_M6_peso_9", "D6_M6_notas_9");
        exercises.add(Exercise);
        Exercise = new Exercise(R.string.Abdomen10,R.string.musculo_6, R.drawable.abdomenj,"DaS-wX_gY4U",R.string.ABD10,
                                        "D6_M6_reps_10", "D6_M6_series_10", "D6_M6_peso_10", "D6_M6_notas_10");
        exercises.add(Exercise);
        Exercise = new Exercise(R.string.Abdomen11,R.string.musculo_6, R.drawable.abdomenk,"UldtgEc_3rM",R.string.ABD11,
                                        "D6_M6_reps_11", "D6_M6_series_11", "D6_M6_peso_11", "D6_M6_notas_11");
        exercises.add(Exercise);
        Exercise = new Exercise(R.string.Abdomen12,R.string.musculo_6, R.drawable.abdomenl,"PRXhuIXbVRk",R.string.ABD12,
                                        "D6_M6_reps_12", "D6_M6_series_12", "D6_M6_peso_12", "D6_M6_notas_12");
        exercises.add(Exercise);
        Exercise = new Exercise(R.string.Abdomen13,R.string.musculo_6, R.drawable.abdomenm,"VNgDHQ1j_0c",R.string.ABD13,
                                        "D6_M6_reps_13", "D6_M6_series_13", "D6_M6_peso_13", "D6_M6_notas_13");
        exercises.add(Exercise);
        Exercise = new Exercise(R.string.Abdomen14,R.string.musculo_6, R.drawable.abdomenn,"33GNNgV2NX4",R.string.ABD14,
                                        "D6_M6_reps_14", "D6_M6_series_14", "D6_M6_peso_14", "D6_M6_notas_14");
        exercises.add(Exercise);
        Exercise = new Exercise(R.string.Abdomen15,R.string.musculo_6, R.drawable.abdomeno,"tpsojjG4zpA",R.string.ABD15,
                                        "D6_M6_reps_15", "D6_M6_series_15", "D6_M6_peso_15", "D6_M6_notas_15");
        exercises.add(Exercise);
        Exercise = new Exercise(R.string.Abdomen16,R.string.musculo_6, R.drawable.abdomenp,"hMra-IHHEbY",R.string.ABD16,
                                        "D6_M6_reps_16", "D6_M6_series_16", "D6_M6_peso_16", "D6_M6_notas_16");
        exercises.add(Exercise);
        Exercise = new Exercise(R.string.Abdomen17,R.string.musculo_6, R.drawable.abdomenq,"9qMo0x5QJ88",R.string.ABD17,
                                        "D6_M6_reps_17", "D6_M6_series_17", "D6_M6_peso_17", "D6_M6_notas_17");
        exercises.add(Exercise);
        Exercise = new Exercise(R.string.Abdomen18,R.string.musculo_6, R.drawable.abdomenr,"j05CuuAQhPk",R.string.ABD18,
                                        "D6_M6_reps_18", "D6_M6_series_18", "D6_M6_peso_18", "D6_M6_notas_18");
        exercises.add(Exercise);
        Exercise = new Exercise(R.string.Abdomen19,R.string.musculo_6, R.drawable.abdomens,"btg38sR2Ds0",R.string.ABD19,
                                        "D6_M6_reps_19", "D6_M6_series_19", "D6_M6_peso_19", "D6_M6_notas_19");
        exercises.add(Exercise);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View v = inflater.inflate(R.layout.fragmento_mi_rutina, container, false);
        // If this fragment instance builds its view again, the banner from the earlier view is
        // destroyed before the reference is replaced.
        if (adView != null) adView.destroy();
        adView = (AdView) v.findViewById(R.id.av_bottom_banner);
        // The load has to follow findViewById(), since loadBannerAd() uses adView directly.
        loadBannerAd();
        // Uses the same private "spWords" file that onItemClick() writes to.
        prefs = getActivity().getSharedPreferences("spWords",Context.MODE_PRIVATE);
        // A fresh list on each view creation keeps a second onCreateView() from appending the
        // entries again.
        exercises = new ArrayList<Exercise>();
        recyclerView = (RecyclerView) v.findViewById(R.id.recicladort);
        adapter = new RoutineSelectAdapter(getContext(), exercises);
        // Tells the RecyclerView that its own size does not depend on the adapter's contents.
        recyclerView.setHasFixedSize(true);
        adapter.setItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // One span, so the grid lays the rows out as a plain vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);
        // The list is filled after setAdapter(), into the same object that was passed to the
        // adapter's constructor.
        addAbdomenExercises();
        return v;
    }

    /**
     * position must be in 0..size-1 of exercises. For example, position 2 selects the third entry,
     * the one built with R.string.Abdomen3. Each tap overwrites the same nine keys, so only the
     * latest choice is kept.
     */
    @Override
    public void onItemClick(View view, int position) {
        // Stores the selected exercise so WordActivity can read it back
        Exercise word =exercises.get(position);
        int idTitulo=word.getTitulo();
        int pos=word.getPos();
        int idImage=word.getImagen();
        String idGif=word.getGif();
        int idTexto=word.getTexto();
        editor = prefs.edit();
        editor.putInt("word",idTitulo);
        editor.putInt("pos",pos);
        editor.putInt("image",idImage);
        editor.putString("gif",idGif);
        editor.putInt("texto",idTexto);

        String reps=word.getReps();
        String series=word.getSeries();
        String peso=word.getPeso();
        String notas=word.getNotas();
        editor.putString("reps", reps);
        editor.putString("series",series);
        editor.putString("peso",peso);
        editor.putString("notas",notas);
        // commit() writes synchronously on the main thread before startActivity(), so the values
        // are already stored when the next screen reads them. Its boolean result is ignored.
        editor.commit();
        startActivity(new Intent(getContext(), WordActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        // adView is only assigned in onCreateView(). The null check covers calls that happen before onCreateView() and
        // layouts that lack the banner.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the banner while the fragment is not in the foreground; onResume() resumes it.
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the banner when the fragment itself is destroyed, on top of the destroy that
        // onCreateView() does when it replaces a view.
        if (adView != null) {
            adView.destroy();
        }
    }

}
