/*
 * Shows a one-column list of nineteen abdomen exercises above a banner ad, and opens WordActivity
 * for the exercise the user taps. onCreateView sets up the banner, opens the "spWords"
 * preferences, builds the list and its adapter, and then fills the list through populateExercises.
 * onItemClick writes the tapped exercise's fields into "spWords" under fixed keys, then starts
 * WordActivity with no extras, so the preferences are the only data this fragment hands on. The
 * banner is resumed, paused and destroyed along with the fragment.
 */
package com.veldanex.womengym.MiRutina.Dia1;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.veldanex.womengym.R;
import com.veldanex.womengym.Ejercicios.Gym.model.Exercise;
import com.veldanex.womengym.Ejercicios.Gym.wordActivity.WordActivity;
import com.veldanex.womengym.MiRutina.Dia1.adapter.AbdomenListAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class AbdomenFragment extends Fragment implements AbdomenListAdapter.OnItemClickListener {

    /**
     * A new adapter is made in every onCreateView, and this fragment is registered as its click
     * listener.
     */
    AbdomenListAdapter adapter;

    private RecyclerView recyclerView;
    /**
     * The adapter is built on this list, and entries keep the order they are added in
     * populateExercises, so position 0 is abd1 and position 18 is abd19.
     */
    private List<Exercise> exercises;
    private SharedPreferences prefs; //defining the shared prefs obj
    private SharedPreferences.Editor editor; //the shared prefs editor obj
    /**
     * Kept as a field so that onResume, onPause, onDestroy and the next onCreateView can reach the
     * current banner.
     */
    private AdView adView;

    @Override
    //called when the words get clicked
    public void onItemClick(View view, int position) {

        // The position comes from the adapter built on this same list, so it maps directly to an
        // index here.
        final Exercise word = exercises.get(position); //get the selected word to be controlled

        //get the values to be saved
        int descriptionTextId = word.getWordId();
        int miRutinaImageId = word.getMuscleId();
        int mi_rutinaIndex = word.getImageId();
        String mi_rutinaGif =  word.getGif();
        int mi_rutinaTexto = word.getTextoId();


        //gets shared values and puts them into the editor
        editor = prefs.edit();
        editor.putInt("word", descriptionTextId);
        // The key "pos" holds the muscle string id and "image" holds the drawable id. Every tap
        // overwrites these keys, so only the last selection is kept.
        editor.putInt("pos", miRutinaImageId);
        editor.putInt("image", mi_rutinaIndex);
        editor.putString("gif", mi_rutinaGif);
        editor.putInt("texto", mi_rutinaTexto);

        // Getting and saving SharedPreferences here
        String getmi_rutinaReps = word.getRepsKey();
        // These getters return preference key names of the form D1_M6_<field>_<n>, for example
        // "D1_M6_series_1" for abd1. The name itself is stored, not a count.
        String getmi_rutinaSeries = word.getSeriesKey();
        String getmi_rutinaPeso = word.getPesoKey();
        String getmi_rutinaNotas = word.getNotasKey();

        //rutina
        editor.putString("reps", getmi_rutinaReps);
        editor.putString("series", getmi_rutinaSeries);
        editor.putString("peso", getmi_rutinaPeso);
        editor.putString("notas", getmi_rutinaNotas);

        // commit writes synchronously and returns only after the write, so the values are saved
        // before startActivity below runs.
        editor.commit();

        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent); //lounches the Activity from the Fragment
    }

    // creates the fragment's view
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates with attachToRoot false because the fragment manager adds the returned view
        // itself.
        View rootView = inflater.inflate(R.layout.fragmento_mi_rutina, container, false);

        // The fragment can outlive its view, for example on the back stack. A banner from an
        // earlier view is destroyed before the field points to the one in the new layout.
        if (adView != null) adView.destroy();
        // Banner AdMob
        adView = (AdView) rootView.findViewById(R.id.av_bottom_banner);
        // loadAd reads the adView field, so it must run after the findViewById assignment above.
        this.loadAd();

        // The file name "spWords" is also used by GluteosFragment, so both lists write the same
        // keys.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE); //instantiating the shared_prefs

        // The list is created again on each onCreateView, so rebuilding the view refills an empty
        // list and does not double the entries.
        exercises = new ArrayList<Exercise>();
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recicladort);
        adapter = new AbdomenListAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));
        recyclerView.setAdapter(adapter);

        populateExercises();
        return rootView;
    }

    // Cargando Banner AdMob
    private void loadAd() {

        // addTestDevice marks the listed device to receive test ads, while other devices make
        // normal requests.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("906FB8606332A5E071BAD74C4253C7BC")
                .build();

        adView.loadAd(adRequest);

        // The listener is attached after loadAd, and both of its callbacks are empty, so it does
        // not change loading or display.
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
     * Adds nineteen exercises, each with a title string, the musculo_6 string, a drawable, a gif
     * string, an ABD text string and four key names. The suffix n in D1_M6_<field>_<n> equals list
     * position plus one: abd5 sits at position 4 and uses "D1_M6_reps_5".
     */
    private void populateExercises(){

        // Abdomen
        Exercise abd1 = new Exercise(R.string.Abdomen1,
                R.string.musculo_6, R.drawable.abdomena, "eiAHzwimr0M",
                R.string.ABD1, "D1_M6_reps_1", "D1_M6_series_1", "D1_M6_peso_1", "D1_M6_notas_1");
        exercises.add(abd1);

        Exercise abd2 = new Exercise(R.string.Abdomen2,
                R.string.musculo_6, R.drawable.abdomenb, "UUQHeBRE_Wo",
                R.string.ABD2, "D1_M6_reps_2", "D1_M6_series_2", "D1_M6_peso_2", "D1_M6_notas_2");
        exercises.add(abd2);

        Exercise abd3 = new Exercise(R.string.Abdomen3,
                R.string.musculo_6, R.drawable.abdomenc, "x3ZWtvdTBtw",
                R.string.ABD3, "D1_M6_reps_3", "D1_M6_series_3", "D1_M6_peso_3", "D1_M6_notas_3");
        exercises.add(abd3);

        Exercise abd4 = new Exercise(R.string.Abdomen4,
                R.string.musculo_6, R.drawable.abdomend, "rM9eOSs7xAw",
                R.string.ABD4, "D1_M6_reps_4", "D1_M6_series_4", "D1_M6_peso_4", "D1_M6_notas_4");
        exercises.add(abd4);

        Exercise abd5= new Exercise(R.string.Abdomen5,
                R.string.musculo_6, R.drawable.abdomene, "6bEB5Uzns5o",
                R.string.ABD5, "D1_M6_reps_5", "D1_M6_series_5", "D1_M6_peso_5", "D1_M6_notas_5");
        exercises.add(abd5);

        Exercise abd6= new Exercise(R.string.Abdomen6,
                R.string.musculo_6, R.drawable.abdomenf, "9xo3anzvmg0",
                R.string.ABD6, "D1_M6_reps_6", "D1_M6_series_6", "D1_M6_peso_6", "D1_M6_notas_6");
        exercises.add(abd6);

        Exercise abd7= new Exercise(R.string.Abdomen7,
                R.string.musculo_6, R.drawable.abdomeng, "9epMXIKaato",
                R.string.ABD7, "D1_M6_reps_7", "D1_M6_series_7", "D1_M6_peso_7", "D1_M6_notas_7");
        exercises.add(abd7);

        Exercise abd8= new Exercise(R.string.Abdomen8,
                R.string.musculo_6, R.drawable.abdomenh, "VSsb1f_lJMM",
                R.string.ABD8, "D1_M6_reps_8", "D1_M6_series_8", "D1_M6_peso_8", "D1_M6_notas_8");
        exercises.add(abd8);

        Exercise abd9= new Exercise(R.string.Abdomen9,
                R.string.musculo_6, R.drawable.abdomeni, "Nl-txzo-7WQ",
                R.string.ABD9, "D1_M6_reps_9", "D1_M6_series_9", "D1_M6_peso_9", "D1_M6_notas_9");
        exercises.add(abd9);

        Exercise abd10= new Exercise(R.string.Abdomen10,
                R.string.musculo_6, R.drawable.abdomenj, "DaS-wX_gY4U",
                R.string.ABD10, "D1_M6_reps_10", "D1_M6_series_10", "D1_M6_peso_10", "D1_M6_notas_10");
        exercises.add(abd10);

        Exercise abd11= new Exercise(R.string.Abdomen11,
                R.string.musculo_6, R.drawable.abdomenk, "UldtgEc_3rM",
                R.string.ABD11, "D1_M6_reps_11", "D1_M6_series_11", "D1_M6_peso_11", "D1_M6_notas_11");
        exercises.add(abd11);

        Exercise abd12= new Exercise(R.string.Abdomen12,
                R.string.musculo_6, R.drawable.abdomenl, "PRXhuIXbVRk",
                R.string.ABD12, "D1_M6_reps_12", "D1_M6_series_12", "D1_M6_peso_12", "D1_M6_notas_12");
        exercises.add(abd12);

        Exercise abd13= new Exercise(R.string.Abdomen13,
                R.string.musculo_6, R.drawable.abdomenm, "VNgDHQ1j_0c",
                R.string.ABD13, "D1_M6_reps_13", "D1_M6_series_13", "D1_M6_peso_13", "D1_M6_notas_13");
        exercises.add(abd13);

        Exercise abd14= new Exercise(R.string.Abdomen14,
                R.string.musculo_6, R.drawable.abdomenn, "33GNNgV2NX4",
                R.string.ABD14, "D1_M6_reps_14", "D1_M6_series_14", "D1_M6_peso_14", "D1_M6_notas_14");
        exercises.add(abd14);

        Exercise abd15= new Exercise(R.string.Abdomen15,
                R.string.musculo_6, R.drawable.abdomeno, "tpsojjG4zpA",
                R.string.ABD15, "D1_M6_reps_15", "D1_M6_series_15", "D1_M6_peso_15", "D1_M6_notas_15");
        exercises.add(abd15);

        Exercise abd16= new Exercise(R.string.Abdomen16,
                R.string.musculo_6, R.drawable.abdomenp, "hMra-IHHEbY",
                R.string.ABD16, "D1_M6_reps_16", "D1_M6_series_16", "D1_M6_peso_16", "D1_M6_notas_16");
        exercises.add(abd16);

        Exercise abd17= new Exercise(R.string.Abdomen17,
                R.string.musculo_6, R.drawable.abdomenq, "9qMo0x5QJ88",
                R.string.ABD17, "D1_M6_reps_17", "D1_M6_series_17", "D1_M6_peso_17", "D1_M6_notas_17");
        exercises.add(abd17);

        Exercise abd18= new Exercise(R.string.Abdomen18,
                R.string.musculo_6, R.drawable.abdomenr, "j05CuuAQhPk",
                R.string.ABD18, "D1_M6_reps_18", "D1_M6_series_18", "D1_M6_peso_18", "D1_M6_notas_18");
        exercises.add(abd18);

        Exercise abd19= new Exercise(R.string.Abdomen19,
                R.string.musculo_6, R.drawable.abdomens, "btg38sR2Ds0",
                R.string.ABD19, "D1_M6_reps_19", "D1_M6_series_19", "D1_M6_peso_19", "D1_M6_notas_19");
        exercises.add(abd19);

    }

    // resumes the banner
    @Override
    public void onResume() {
        super.onResume();
        // findViewById returns null if the layout has no av_bottom_banner view, so each lifecycle
        // call checks the field first.
        if (adView != null) {
            adView.resume();
        }
    }

    // pauses the banner
    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    // destroys the banner
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            // This releases the banner's resources when the fragment itself is destroyed, not only
            // when its view is rebuilt.
            adView.destroy();
        }
    }
}
