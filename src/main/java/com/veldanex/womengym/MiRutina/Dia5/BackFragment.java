/*
 * Shows a one-column list of fourteen fixed exercises and opens WordActivity for the one tapped.
 * onCreateView(...) inflates the layout, starts a banner ad request, opens the "spWords"
 * preferences, hands an empty list to the adapter and then fills that same list object. A tap
 * copies the chosen Exercise's resource ids, gif string and four key strings into "spWords" under
 * fixed keys, commits them, and only then starts WordActivity. The lifecycle overrides forward
 * resume, pause and destroy to the banner once it exists.
 */
package com.veldanex.womengym.MiRutina.Dia5;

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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.veldanex.womengym.R;
import com.veldanex.womengym.Ejercicios.Gym.model.Exercise;
import com.veldanex.womengym.Ejercicios.Gym.wordActivity.WordActivity;
import com.veldanex.womengym.MiRutina.Dia5.adapter.RoutineExerciseItemAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class BackFragment extends Fragment implements RoutineExerciseItemAdapter.OnItemTapListener {
    /**
     * Set in onCreateView(...) to the single-column grid that shows palabras through adapter.
     */
    private RecyclerView recyclerView;
    /**
     * Package-private, unlike the other fields. Created in onCreateView(...) over palabras, with
     * this fragment registered as its tap listener.
     */
    RoutineExerciseItemAdapter adapter;
    /**
     * The adapter holds this same list, so entries added by fillExercises() are what it shows.
     * onItemClick(...) indexes it by adapter position. It is replaced with a new list on each
     * onCreateView(...).
     */
    private List<Exercise> palabras;
    /**
     * The private "spWords" store. It is opened only in onCreateView(...), so onItemClick(...)
     * depends on a view having been created first.
     */
    private SharedPreferences preferences;
    /**
     * Reassigned on every tap. Each tap writes and commits its own batch, so nothing carries over
     * between taps.
     */
    private SharedPreferences.Editor editor;
    /**
     * Assigned only in onCreateView(...), which is why the three lifecycle overrides below guard it against
     * null.
     */
    private AdView adView;

    /**
     * The superclass call runs unconditionally. The banner is touched only once onCreateView(...) has found
     * it in the layout.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Uses the same null guard as onResume(). The banner is paused after the fragment's own pause
     * has run.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    /**
     * Releases the banner. The guard covers a fragment that is destroyed before any view was
     * created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }

    /**
     * Needs adView to be non-null, so it may only run after the findViewById(...) lookup in
     * onCreateView(...). If the layout had no av_bottom_banner, the loadAd(...) call would throw a
     * NullPointerException.
     */
    private void loadAd() {
        // Load an ad into the AdMob banner view.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("906FB8606332A5E071BAD74C4253C7BC").build();
        adView.loadAd(adRequest);
        // Both callbacks are empty, so a finished load or a closed ad changes nothing in this
        // fragment. The listener is attached right after the request is issued.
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
     * Appends fourteen Exercise entries in a fixed order, and that order is both the on-screen
     * order and the index onItemClick(...) uses. Every entry shares the musculo_2 string and has
     * its own name, image, text resource and gif string. Its four keys follow
     * D5_M2_<Reps|Series|Peso|Notas>_<n> for n from 1 to 14, so each exercise gets distinct keys.
     * It must run after palabras has been created.
     */
    private void fillExercises() {
        // word1
        final int word1 = R.string.Espalda1;
        final int pos1 = R.string.musculo_2;
        final int image1 = R.drawable.espaldaa;
        final String gif1 = "RFRy-W6HsbE";
        final int texto1 = R.string.ESP1;
        final String repsID1 = "D5_M2_Reps_1";
        final String seriesID1 = "D5_M2_Series_1";
        final String pesosID1 = "D5_M2_Peso_1";
        final String textoID1 = "D5_M2_Notas_1";
        // The nine values go in this order, and onItemClick(...) reads them back through
        // getWord(), getPos(), getImage(), getGif(), getTexto() and the four key getters.
        Exercise w1 = new Exercise(word1, pos1, image1, gif1, texto1, repsID1, seriesID1, pesosID1, textoID1);
        palabras.add(w1);

        // word2
        final int word = R.string.Espalda2;
        final int pos = R.string.musculo_2;
        final int image = R.drawable.espaldab;
        final String gif = "dWl3q4hZ1Jw";
        final int texto = R.string.ESP2;
        final String repsID = "D5_M2_Reps_2";
        final String seriesID = "D5_M2_Series_2";
        final String pesosID = "D5_M2_Peso_2";
        final String textoID = "D5_M2_Notas_2";
        Exercise w2 = new Exercise(word, pos, image, gif, texto, repsID, seriesID, pesosID, textoID);
        palabras.add(w2);

        // word3
        final int word3 = R.string.Espalda3;
        final int pos3 = R.string.musculo_2;
        final int image3 = R.drawable.espaldac;
        final String gif3 = "9CtlDaL3d08";
        final int texto3 = R.string.ESP3;
        final String repsID3 = "D5_M2_Reps_3";
        final String seriesID3 = "D5_M2_Series_3";
        final String pesosID3 = "D5_M2_Peso_3";
        final String textoID3 = "D5_M2_Notas_3";
        Exercise w3 = new Exercise(word3, pos3, image3, gif3, texto3, repsID3, seriesID3, pesosID3, textoID3);
        palabras.add(w3);

        // word4
        final int word4 = R.string.Espalda4;
        final int pos4 = R.string.musculo_2;
        final int image4 = R.drawable.espaldad;
        final String gif4 = "ubEIIP0bVx0";
        final int texto4 = R.string.ESP4;
        final String repsID4 = "D5_M2_Reps_4";
        final String seriesID4 = "D5_M2_Series_4";
        final String pesosID4 = "D5_M2_Peso_4";
        final String textoID4 = "D5_M2_Notas_4";
        Exercise w4 = new Exercise(word4, pos4, image4, gif4, texto4, repsID4, seriesID4, pesosID4, textoID4);
        palabras.add(w4);

        // word5
        final int word5 = R.string.Espalda5;
        final int pos5 = R.string.musculo_2;
        final int image5 = R.drawable.espaldae;
        final String gif5 = "hT7SxEgFge4";
        final int texto5 = R.string.ESP5;
        final String repsID5 = "D5_M2_Reps_5";
        final String seriesID5 = "D5_M2_Series_5";
        final String pesosID5 = "D5_M2_Peso_5";
        final String textoID5 = "D5_M2_Notas_5";
        Exercise w5 = new Exercise(word5, pos5, image5, gif5, texto5, repsID5, seriesID5, pesosID5, textoID5);
        palabras.add(w5);

        // word6
        final int word6 = R.string.Espalda6;
        final int pos6 = R.string.musculo_2;
        final int image6 = R.drawable.espaldaf;
        final String gif6 = "zr1Lg9I-UIc";
        final int texto6 = R.string.ESP6;
        final String repsID6 = "D5_M2_Reps_6";
        final String seriesID6 = "D5_M2_Series_6";
        final String pesosID6 = "D5_M2_Peso_6";
        final String textoID6 = "D5_M2_Notas_6";
        Exercise w6 = new Exercise(word6, pos6, image6, gif6, texto6, repsID6, seriesID6, pesosID6, textoID6);
        palabras.add(w6);

        // word7
        final int word7 = R.string.Espalda7;
        final int pos7 = R.string.musculo_2;
        final int image7 = R.drawable.espaldag;
        final String gif7 = "jwiuCkDIPhw";
        final int texto7 = R.string.ESP7;
        final String repsID7 = "D5_M2_Reps_7";
        final String seriesID7 = "D5_M2_Series_7";
        final String pesosID7 = "D5_M2_Peso_7";
        final String textoID7 = "D5_M2_Notas_7";
        Exercise w7 = new Exercise(word7, pos7, image7, gif7, texto7, repsID7, seriesID7, pesosID7, textoID7);
        palabras.add(w7);

        // word8
        final int word8 = R.string.Espalda8;
        final int pos8 = R.string.musculo_2;
        final int image8 = R.drawable.espaldah;
        final String gif8 = "zr1Lg9I-UIc";
        final int texto8 = R.string.ESP8;
        final String repsID8 = "D5_M2_Reps_8";
        final String seriesID8 = "D5_M2_Series_8";
        final String pesosID8 = "D5_M2_Peso_8";
        final String textoID8 = "D5_M2_Notas_8";
        Exercise w8 = new Exercise(word8, pos8, image8, gif8, texto8, repsID8, seriesID8, pesosID8, textoID8);
        palabras.add(w8);

        // word9
        final int word9 = R.string.Espalda9;
        final int pos9 = R.string.musculo_2;
        final int image9 = R.drawable.espaldai;
        final String gif9 = "2kgPtjDKQKI";
        final int texto9 = R.string.ESP9;
        final String repsID9 = "D5_M2_Reps_9";
        final String seriesID9 = "D5_M2_Series_9";
        final String pesosID9 = "D5_M2_Peso_9";
        final String textoID9 = "D5_M2_Notas_9";
        Exercise w9 = new Exercise(word9, pos9, image9, gif9, texto9, repsID9, seriesID9, pesosID9, textoID9);
        palabras.add(w9);

        // word10
        final int word10 = R.string.Espalda10;
        final int pos10 = R.string.musculo_2;
        final int image10 = R.drawable.espaldaj;
        final String gif10 = "kn06yGyMuq4";
        final int texto10 = R.string.ESP10;
        final String repsID10 = "D5_M2_Reps_10";
        final String seriesID10 = "D5_M2_Series_10";
        final String pesosID10 = "D5_M2_Peso_10";
        final String textoID10 = "D5_M2_Notas_10";
        Exercise w10 = new Exercise(word10, pos10, image10, gif10, texto10, repsID10, seriesID10, pesosID10, textoID10);
        palabras.add(w10);

        // word11
        final int word11 = R.string.Espalda11;
        final int pos11 = R.string.musculo_2;
        final int image11 = R.drawable.espaldak;
        final String gif11 = "so3UR9osFnc";
        final int texto11 = R.string.ESP11;
        final String repsID11 = "D5_M2_Reps_11";
        final String seriesID11 = "D5_M2_Series_11";
        final String pesosID11 = "D5_M2_Peso_11";
        final String textoID11 = "D5_M2_Notas_11";
        Exercise w11 = new Exercise(word11, pos11, image11, gif11, texto11, repsID11, seriesID11, pesosID11, textoID11);
        palabras.add(w11);

        // word12
        final int word12 = R.string.Espalda12;
        final int pos12 = R.string.musculo_2;
        final int image12 = R.drawable.espaldal;
        final String gif12 = "dsc071XORKo";
        final int texto12 = R.string.ESP12;
        final String repsID12 = "D5_M2_Reps_12";
        final String seriesID12 = "D5_M2_Series_12";
        final String pesosID12 = "D5_M2_Peso_12";
        final String textoID12 = "D5_M2_Notas_12";
        Exercise w12 = new Exercise(word12, pos12, image12, gif12, texto12, repsID12, seriesID12, pesosID12, textoID12);
        palabras.add(w12);

        // word13
        final int word13 = R.string.Espalda13;
        final int pos13 = R.string.musculo_2;
        final int image13 = R.drawable.espaldam;
        final String gif13 = "c6KEZmwxjvM";
        final int texto13 = R.string.ESP13;
        final String repsID13 = "D5_M2_Reps_13";
        final String seriesID13 = "D5_M2_Series_13";
        final String pesosID13 = "D5_M2_Peso_13";
        final String textoID13 = "D5_M2_Notas_13";
        Exercise w13 = new Exercise(word13, pos13, image13, gif13, texto13, repsID13, seriesID13, pesosID13, textoID13);
        palabras.add(w13);

        // word14
        final int word14 = R.string.Espalda14;
        final int pos14 = R.string.musculo_2;
        final int image14 = R.drawable.espaldan;
        final String gif14 = "AY4YjAHcWrw";
        final int texto14 = R.string.ESP14;
        final String repsID14 = "D5_M2_Reps_14";
        final String seriesID14 = "D5_M2_Series_14";
        final String pesosID14 = "D5_M2_Peso_14";
        final String textoID14 = "D5_M2_Notas_14";
        // After this add the list holds fourteen items at indices 0 to 13, which is the range of
        // positions onItemClick(...) can look up.
        Exercise w14 = new Exercise(word14, pos14, image14, gif14, texto14, repsID14, seriesID14, pesosID14, textoID14);
        palabras.add(w14);

    }

    /**
     * Creamos nuestra vista
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the framework attaches the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragmento_mi_rutina, container, false);

        // Look up the AdView as a resource and load a request.
        if (adView != null) {
            // onCreateView(...) can run again on the same fragment instance. The banner from an
            // earlier view is released here before the field points at the one in the new layout.
            adView.destroy();
        }
        adView = (AdView) view.findViewById(R.id.av_bottom_banner);
        loadAd();

        // getActivity() is used directly. This relies on the fragment being attached while its
        // view is created.
        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A fresh list each time, so creating the view again does not append a second set of the
        // fourteen entries.
        palabras = new ArrayList<Exercise>();

        recyclerView = (RecyclerView) view.findViewById(R.id.recicladort);

        // The adapter receives this list while it is still empty. It is filled at the end of this
        // method through the same reference.
        adapter = new RoutineExerciseItemAdapter(getContext(), palabras);

        // Tells the RecyclerView that changes to its items do not change its own size.
        recyclerView.setHasFixedSize(true);

        // Registers this fragment so that row taps reach onItemClick(...).
        adapter.setOnItemClickListener(this);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));

        recyclerView.setAdapter(adapter);

        // Fills the list the adapter already holds, before the view is returned to the framework.
        fillExercises();

        return view;
    }

    @Override
    public void onItemClick(View item, int position) {

        // position is the row index into palabras. For example, a tap on the third row gives 2 and
        // selects the entry built from R.string.Espalda3.
        Exercise w = palabras.get(position);

        // The name resource goes into the local pos, and the muscle resource is written back into
        // the parameter position. They are stored under "word" and "pos" in that pairing.
        int pos = w.getWord();
        position = w.getPos();
        int image = w.getImage();
        String gif = w.getGif();
        int texto = w.getTexto();

        // A new editor for this tap. No write reaches the store until commit() below.
        editor = preferences.edit();

        editor.putInt("word", pos);
        editor.putInt("pos", position);
        editor.putInt("image", image);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);

        String repsID = w.getRepsId();
        String seriesID = w.getSeriesId();
        String pesosID = w.getPesoId();
        String textoID = w.getNotasId();

        // These store the key strings themselves, such as "D5_M2_Reps_3", not any values held
        // under those keys.
        editor.putString("reps", repsID);
        editor.putString("series", seriesID);
        editor.putString("peso", pesosID);
        editor.putString("notas", textoID);

        // commit() writes synchronously, so every value is saved before WordActivity is started on
        // the next lines.
        editor.commit();
        // The Intent carries no extras. The selection reaches the new screen only through
        // "spWords".
        Intent i = new Intent(getContext(), WordActivity.class);
        startActivity(i);

    }

}
