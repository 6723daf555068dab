/*
 * Shows a one-column list of twelve shoulder exercises above an ad banner, and opens WordActivity
 * for the exercise the user taps. onCreateView inflates the layout, starts the ad load, opens the
 * "spWords" preferences, attaches an adapter to an empty list and then fills that list. A tap
 * copies the chosen exercise's fields into those preferences before WordActivity is started. The
 * lifecycle overrides pass resume, pause and destroy on to the banner.
 */
package com.veldanex.womengym.MiRutina.Dia1;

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
import com.veldanex.womengym.Ejercicios.Gym.model.Exercise;
import com.veldanex.womengym.Ejercicios.Gym.wordActivity.WordActivity;
import com.veldanex.womengym.MiRutina.Dia1.adapter.RoutineItemAdapter;
import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Suppresses lint's warnings about calls above the minimum API level for the whole class.
 */
@SuppressLint("NewApi")
public class ShouldersFragment extends Fragment implements RoutineItemAdapter.OnItemClickListener {

   /**
    * Set up once in onCreateView and not touched after the adapter is attached.
    */
   private RecyclerView recyclerView;
    /**
     * Package-private, unlike the other fields; it gets this fragment as its click listener, so
     * row taps arrive in onItemClick.
     */
    RoutineItemAdapter adapter;
    /**
     * Row data in display order: index i is the row at adapter position i, which onItemClick
     * relies on when it calls get(position).
     */
    private List<Exercise> exercises;
    private SharedPreferences preferences;
    /**
     * Replaced by a fresh editor on every tap.
     */
    private SharedPreferences.Editor editor;
    /**
     * Assigned in onCreateView and set to null in onDestroyView, which is why each lifecycle
     * method checks it for null.
     */
    private AdView adView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmento_mi_rutina, container, false);
        // The banner must be found before loadAd runs, because loadAd uses adView without a null
        // check.
        adView=(AdView)view.findViewById(R.id.av_bottom_banner);
        loadAd();
        // Same file name and mode as TricepsFragment, so both fragments write the selected
        // exercise into one store under the same keys.
        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // Create an empty list that the adapter displays; it is filled below.
        exercises=new ArrayList<Exercise>();
        recyclerView = (RecyclerView)view.findViewById(R.id.recicladort);
        // The adapter receives the list while it is still empty; addShoulderExercises fills it
        // after setAdapter, and no change notification follows.
        adapter = new RoutineItemAdapter(getContext(),exercises);
        // Declares that item changes do not change the RecyclerView's own size.
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));
        recyclerView.setAdapter(adapter);
        addShoulderExercises();

        return view;
    }

    /**
     * Appends twelve exercises in order, so position 0 is Hombros1 and position 11 is Hombros12.
     * Every entry shares R.string.musculo_7, and the numbered string, drawable and D1_M7 labels
     * advance together: the third entry uses Hombros3, hombrosc, HOM3 and the suffix _3.
     */
    private void addShoulderExercises() {
        Exercise word7= new Exercise(R.string.Hombros1, R.string.musculo_7, R.drawable.hombrosa, "oBbSiiTj2C0", R.string.HOM1, "D1_M7_reps_1","D1_M7_series_1","D1_M7_peso_1","D1_M7_notas_1");
        exercises.add(word7);
        Exercise word8= new Exercise(R.string.Hombros2, R.string.musculo_7, R.drawable.hombrosb, "rIbGCMao5rA", R.string.HOM2, "D1_M7_reps_2","D1_M7_series_2","D1_M7_peso_2","D1_M7_notas_2");
        exercises.add(word8);
        Exercise word9= new Exercise(R.string.Hombros3, R.string.musculo_7, R.drawable.hombrosc, "KVnXws62ulU", R.string.HOM3, "D1_M7_reps_3","D1_M7_series_3","D1_M7_peso_3","D1_M7_notas_3");
        exercises.add(word9);
        Exercise word10= new Exercise(R.string.Hombros4, R.string.musculo_7, R.drawable.hombrosd, "nH9gmSDoRRY", R.string.HOM4, "D1_M7_reps_4","D1_M7_series_4","D1_M7_peso_4","D1_M7_notas_4");
        exercises.add(word10);
        Exercise word11= new Exercise(R.string.Hombros5, R.string.musculo_7, R.drawable.hombrose, "kio-Tv0fS14", R.string.HOM5, "D1_M7_reps_5","D1_M7_series_5","D1_M7_peso_5","D1_M7_notas_5");
        exercises.add(word11);
        Exercise word12= new Exercise(R.string.Hombros6, R.string.musculo_7, R.drawable.hombrosf, "Pgxm5Y2eSxQ", R.string.HOM6, "D1_M7_reps_6","D1_M7_series_6","D1_M7_peso_6","D1_M7_notas_6");
        exercises.add(word12);
        Exercise word13= new Exercise(R.string.Hombros7, R.string.musculo_7, R.drawable.hombrosg, "ZdkkeyQRoHM", R.string.HOM7, "D1_M7_reps_7","D1_M7_series_7","D1_M7_peso_7","D1_M7_notas_7");
        exercises.add(word13);
        Exercise word14= new Exercise(R.string.Hombros8, R.string.musculo_7, R.drawable.hombrosh, "ARr6FX4fjfE", R.string.HOM8, "D1_M7_reps_8","D1_M7_series_8","D1_M7_peso_8","D1_M7_notas_8");
        exercises.add(word14);
        Exercise word15= new Exercise(R.string.Hombros9, R.string.musculo_7, R.drawable.hombrosi, "YhzD3nCquS4", R.string.HOM9, "D1_M7_reps_9","D1_M7_series_9","D1_M7_peso_9","D1_M7_notas_9");
        exercises.add(word15);
        Exercise word16= new Exercise(R.string.Hombros10, R.string.musculo_7, R.drawable.hombrosj, "2kgPtjDKQKI", R.string.HOM10, "D1_M7_reps_10","D1_M7_series_10","D1_M7_peso_10","D1_M7_notas_10");
        exercises.add(word16);
        Exercise word17= new Exercise(R.string.Hombros11, R.string.musculo_7, R.drawable.hombrosk, "VpTc5ACO0Qc", R.string.HOM11, "D1_M7_reps_11","D1_M7_series_11","D1_M7_peso_11","D1_M7_notas_11");
        exercises.add(word17);
        Exercise word18= new Exercise(R.string.Hombros12, R.string.musculo_7, R.drawable.hombrosl, "J-VJrce4YWM", R.string.HOM12, "D1_M7_reps_12","D1_M7_series_12","D1_M7_peso_12","D1_M7_notas_12");
        exercises.add(word18);
    }

    private void loadAd(){
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("906FB8606332A5E071BAD74C4253C7BC").build();//esto es lo que se añade para cargar la publicidad
        adView.loadAd(adRequest);

        // The listener is set after the load has started, and both callbacks are empty, so loading
        // or closing the ad triggers nothing here.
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
        // The position comes from the adapter and indexes the list built in addShoulderExercises;
        // anything outside 0 to 11 throws IndexOutOfBoundsException.
        Exercise exercise = exercises.get(position);
        int word = exercise.getWord();
        int pos = exercise.getPos();
        int image = exercise.getImage();
        String gif = exercise.getGif();
        int texto = exercise.getTexto();
        editor = preferences.edit();
        // Fixed keys overwrite the exercise stored by the previous tap in either fragment.
        editor.putInt("word", word);
        editor.putInt("pos", pos);
        editor.putInt("image", image);
        editor.putString("gif", gif);
        editor.putInt("texto",texto);
        String reps = exercise.getReps();
        String series = exercise.getSeries();
        String peso = exercise.getPeso();
        String notas = exercise.getNotas();
        // These store the label strings themselves: a tap on position 2 writes D1_M7_reps_3 under
        // "reps".
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        editor.putString("notas", notas);
        // commit writes synchronously, so the values are saved before WordActivity is started
        // below.
        editor.commit();
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
    }

    // Lifecycle callbacks forwarded to the ad banner.
    @Override
    public void onResume() {
        super.onResume();
        // The check covers the time after onDestroyView has cleared the field.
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
    public void onDestroyView() {
        // Destroying and clearing the banner here ties it to the view's lifetime; the null left
        // behind makes onDestroy skip a second destroy.
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reached with a non-null banner only if onDestroyView did not clear it first.
        if (adView != null) {
            adView.destroy();
        }
    }
}
