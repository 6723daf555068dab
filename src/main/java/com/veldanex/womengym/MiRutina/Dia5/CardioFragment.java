/*
 * Lists thirteen fixed exercises in one column and, on a tap, passes the chosen one to
 * WordActivity through the "spWords" preferences. onCreateView(...) replaces any earlier banner,
 * requests an ad, binds an empty list to the adapter and then fills that same list.
 * onItemClick(...) reads the Exercise at the tapped index, commits its fields under fixed keys,
 * and only then starts the activity. The other lifecycle overrides pass resume, pause and destroy
 * on to the banner once it has been found.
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
import com.veldanex.womengym.MiRutina.Dia5.adapter.RoutineExerciseCardAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class CardioFragment extends Fragment implements RoutineExerciseCardAdapter.OnCardClickListener {
    /**
     * Set in onCreateView(...) to the list view that shows exercises through adapter.
     */
    private RecyclerView recyclerView;
    /**
     * Package-private. A new card adapter is built over exercises on every onCreateView(...), with
     * this fragment registered as its click listener.
     */
    RoutineExerciseCardAdapter adapter;
    /**
     * Shared by reference with adapter. The position passed to onItemClick(...) indexes this list,
     * so its order must match what is shown.
     */
    private List<Exercise> exercises;
    /**
     * The private "spWords" store, opened in onCreateView(...) and written on each tap.
     */
    private SharedPreferences preferences;
    /**
     * Taken fresh from preferences on each tap. It holds no state between taps.
     */
    private SharedPreferences.Editor editor;
    /**
     * Stays null until onCreateView(...) looks up the banner, so every use below checks for null first.
     */
    private AdView adView;

    /**
     * adView is assigned only in onCreateView(...). The null check keeps this from failing if it runs while
     * no view has been created.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Mirrors onResume(): the fragment pauses first, then the banner, if one has been looked up.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    /**
     * The banner is released once here and once more when a later onCreateView(...) replaces it,
     * whichever comes first.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }

    /**
     * Has no null check of its own. It relies on onCreateView(...) having just assigned adView
     * from the layout.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("906FB8606332A5E071BAD74C4253C7BC").build();
        adView.loadAd(adRequest);
        // Both overrides are empty, so a loaded or closed ad triggers no action in this fragment.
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
     * Adds thirteen entries in display order. Each one shares the R.string.cardio label and has
     * its own name, image, description resource and gif string. Each entry's four keys follow
     * cardio_<reps|series|peso|notas>_<n>, with n running from 1 to 13, so no two entries share a
     * key. It must be called after exercises is assigned.
     */
    private void fillExercises() {
        // word1
        final int word1 = R.string.cardio1;
        final int pos1 = R.string.cardio;
        final int image1 = R.drawable.cardio1;
        final String gif1 = "oDdkytliOqE";
        final int texto1 = R.string.cardio1Desc;
        final String repsID1 = "cardio_reps_1";
        final String seriesID1 = "cardio_series_1";
        final String pesosID1 = "cardio_peso_1";
        final String textoID1 = "cardio_notas_1";
        // The argument order matches the getters onItemClick(...) later calls: name, label, image,
        // gif, description, then the reps, series, weight and notes keys.
        Exercise w1 = new Exercise(word1, pos1, image1, gif1, texto1, repsID1, seriesID1, pesosID1, textoID1);
        exercises.add(w1);

        // word2
        final int word = R.string.cardio2;
        final int pos = R.string.cardio;
        final int image = R.drawable.cardio2;
        final String gif = "nkOGrY5O_vA";
        final int texto = R.string.cardio2Desc;
        final String repsID = "cardio_reps_2";
        final String seriesID = "cardio_series_2";
        final String pesosID = "cardio_peso_2";
        final String textoID = "cardio_notas_2";
        Exercise w2 = new Exercise(word, pos, image, gif, texto, repsID, seriesID, pesosID, textoID);
        exercises.add(w2);

        // word3
        final int word3 = R.string.cardio3;
        final int pos3 = R.string.cardio;
        final int image3 = R.drawable.cardio3;
        final String gif3 = "_g05NZ3rro8";
        final int texto3 = R.string.cardio3Desc;
        final String repsID3 = "cardio_reps_3";
        final String seriesID3 = "cardio_series_3";
        final String pesosID3 = "cardio_peso_3";
        final String textoID3 = "cardio_notas_3";
        Exercise w3 = new Exercise(word3, pos3, image3, gif3, texto3, repsID3, seriesID3, pesosID3, textoID3);
        exercises.add(w3);

        // word4
        final int word4 = R.string.cardio4;
        final int pos4 = R.string.cardio;
        final int image4 = R.drawable.cardio4;
        final String gif4 = "jwc7K2uWU18";
        final int texto4 = R.string.cardio4Desc;
        final String repsID4 = "cardio_reps_4";
        final String seriesID4 = "cardio_series_4";
        final String pesosID4 = "cardio_peso_4";
        final String textoID4 = "cardio_notas_4";
        Exercise w4 = new Exercise(word4, pos4, image4, gif4, texto4, repsID4, seriesID4, pesosID4, textoID4);
        exercises.add(w4);

        // word5
        final int word5 = R.string.cardio5;
        final int pos5 = R.string.cardio;
        final int image5 = R.drawable.cardio5;
        final String gif5 = "vabXxfxl7-k";
        final int texto5 = R.string.cardio5Desc;
        final String repsID5 = "cardio_reps_5";
        final String seriesID5 = "cardio_series_5";
        final String pesosID5 = "cardio_peso_5";
        final String textoID5 = "cardio_notas_5";
        Exercise w5 = new Exercise(word5, pos5, image5, gif5, texto5, repsID5, seriesID5, pesosID5, textoID5);
        exercises.add(w5);

        // word6
        final int word6 = R.string.cardio6;
        final int pos6 = R.string.cardio;
        final int image6 = R.drawable.cardio6;
        final String gif6 = "GrWEZbhpkoA";
        final int texto6 = R.string.cardio6Desc;
        final String repsID6 = "cardio_reps_6";
        final String seriesID6 = "cardio_series_6";
        final String pesosID6 = "cardio_peso_6";
        final String textoID6 = "cardio_notas_6";
        Exercise w6 = new Exercise(word6, pos6, image6, gif6, texto6, repsID6, seriesID6, pesosID6, textoID6);
        exercises.add(w6);

        // word7
        final int word7 = R.string.cardio7;
        final int pos7 = R.string.cardio;
        final int image7 = R.drawable.cardio7;
        final String gif7 = "iPnU7ooBMBw";
        final int texto7 = R.string.cardio7Desc;
        final String repsID7 = "cardio_reps_7";
        final String seriesID7 = "cardio_series_7";
        final String pesosID7 = "cardio_peso_7";
        final String textoID7 = "cardio_notas_7";
        Exercise w7 = new Exercise(word7, pos7, image7, gif7, texto7, repsID7, seriesID7, pesosID7, textoID7);
        exercises.add(w7);

        // word8
        final int word8 = R.string.cardio8;
        final int pos8 = R.string.cardio;
        final int image8 = R.drawable.cardio8;
        final String gif8 = "DJH44Myxnqs";
        final int texto8 = R.string.cardio8Desc;
        final String repsID8 = "cardio_reps_8";
        final String seriesID8 = "cardio_series_8";
        final String pesosID8 = "cardio_peso_8";
        final String textoID8 = "cardio_notas_8";
        Exercise w8 = new Exercise(word8, pos8, image8, gif8, texto8, repsID8, seriesID8, pesosID8, textoID8);
        exercises.add(w8);

        // word9
        final int word9 = R.string.cardio9;
        final int pos9 = R.string.cardio;
        final int image9 = R.drawable.cardio9;
        final String gif9 = "Q3LI4-HevLI";
        final int texto9 = R.string.cardio9Desc;
        final String repsID9 = "cardio_reps_9";
        final String seriesID9 = "cardio_series_9";
        final String pesosID9 = "cardio_peso_9";
        final String textoID9 = "cardio_notas_9";
        Exercise w9 = new Exercise(word9, pos9, image9, gif9, texto9, repsID9, seriesID9, pesosID9, textoID9);
        exercises.add(w9);

        // word10
        final int word10 = R.string.cardio10;
        final int pos10 = R.string.cardio;
        final int image10 = R.drawable.cardio10;
        final String gif10 = "5mxYbg1bfqc";
        final int texto10 = R.string.cardio10Desc;
        final String repsID10 = "cardio_reps_10";
        final String seriesID10 = "cardio_series_10";
        final String pesosID10 = "cardio_peso_10";
        final String textoID10 = "cardio_notas_10";
        Exercise w10 = new Exercise(word10, pos10, image10, gif10, texto10, repsID10, seriesID10, pesosID10, textoID10);
        exercises.add(w10);

        // word11
        final int word11 = R.string.cardio11;
        final int pos11 = R.string.cardio;
        final int image11 = R.drawable.cardio11;
        final String gif11 = "TU8QYVW0gDU";
        final int texto11 = R.string.cardio11Desc;
        final String repsID11 = "cardio_reps_11";
        final String seriesID11 = "cardio_series_11";
        final String pesosID11 = "cardio_peso_11";
        final String textoID11 = "cardio_notas_11";
        Exercise w11 = new Exercise(word11, pos11, image11, gif11, texto11, repsID11, seriesID11, pesosID11, textoID11);
        exercises.add(w11);

        // word12
        final int word12 = R.string.cardio12;
        final int pos12 = R.string.cardio;
        final int image12 = R.drawable.cardio12;
        final String gif12 = "1J4hRICVjRo";
        final int texto12 = R.string.cardio12Desc;
        final String repsID12 = "cardio_reps_12";
        final String seriesID12 = "cardio_series_12";
        final String pesosID12 = "cardio_peso_12";
        final String textoID12 = "cardio_notas_12";
        Exercise w12 = new Exercise(word12, pos12, image12, gif12, texto12, repsID12, seriesID12, pesosID12, textoID12);
        exercises.add(w12);

        // word13
        final int word13 = R.string.cardio13;
        final int pos13 = R.string.cardio;
        final int image13 = R.drawable.cardio13;
        final String gif13 = "iSSAk4XCsRA";
        final int texto13 = R.string.cardio13Desc;
        final String repsID13 = "cardio_reps_13";
        final String seriesID13 = "cardio_series_13";
        final String pesosID13 = "cardio_peso_13";
        final String textoID13 = "cardio_notas_13";
        Exercise w13 = new Exercise(word13, pos13, image13, gif13, texto13, repsID13, seriesID13, pesosID13, textoID13);
        // This is the thirteenth add, so valid tap positions run from 0 to 12.
        exercises.add(w13);

    }

    /**
     * Creamos nuestra vista
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching to container, since the framework attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragmento_mi_rutina, container, false);

        // A fragment can create its view more than once. The banner from an earlier view is
        // destroyed before adView is replaced.
        if (adView != null) {
            adView.destroy();
        }

        // Look up the AdView as a resource and load a request.
        adView = (AdView) view.findViewById(R.id.av_bottom_banner);
        loadAd();

        // Opened in private mode under the same "spWords" name that the tap handler writes to.
        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A new list on each view creation keeps entries from being added twice when the view is
        // rebuilt.
        exercises = new ArrayList<Exercise>();

        recyclerView = (RecyclerView) view.findViewById(R.id.recicladort);

        // The adapter gets this list while it is still empty. fillExercises() fills it later
        // through the same reference.
        adapter = new RoutineExerciseCardAdapter(getContext(), exercises);

        // Declares that the RecyclerView's own size does not depend on its item changes.
        recyclerView.setHasFixedSize(true);

        // Routes card clicks back to onItemClick(...).
        adapter.setOnItemClickListener(this);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the items out in one column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));

        recyclerView.setAdapter(adapter);

        // Populates the shared list before the view is handed back to the framework.
        fillExercises();

        return view;
    }

    @Override
    public void onItemClick(View item, int position) {

        // For example, a tap on the first card gives 0 and selects the entry built from
        // R.string.cardio1.
        Exercise w = exercises.get(position);

        // pos receives the name resource, and the parameter position is overwritten with the label
        // resource. They are saved as "word" and "pos".
        int pos = w.getWord();
        position = w.getPos();
        int image = w.getImage();
        String gif = w.getGif();
        int texto = w.getTexto();

        // Starts a batch of edits. Nothing is stored until commit() runs.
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

        // These store the key names, for example "cardio_reps_1", rather than values read from
        // those keys.
        editor.putString("reps", repsID);
        editor.putString("series", seriesID);
        editor.putString("peso", pesosID);
        editor.putString("notas", textoID);

        // commit() completes the write before returning, so all nine values are saved before
        // WordActivity starts.
        editor.commit();
        // No extras are attached. WordActivity receives the choice only through the "spWords"
        // entries written above.
        Intent i = new Intent(getContext(), WordActivity.class);
        startActivity(i);

    }

}
