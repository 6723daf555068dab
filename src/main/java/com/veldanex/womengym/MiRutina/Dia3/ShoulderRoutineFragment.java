/*
 * Shows a fixed list of twelve exercises in a one-column RecyclerView with a banner ad, and passes
 * the tapped exercise on to WordActivity through shared preferences. onCreateView inflates the
 * layout, starts the banner request, wires the adapter with this fragment as its click listener,
 * and then fills the exercise list. A tap finds the entry by adapter position, writes its fields
 * into the "spWords" preferences under fixed keys, and starts WordActivity. The lifecycle
 * overrides resume, pause and destroy the banner so it follows the fragment's view.
 */
package com.veldanex.womengym.MiRutina.Dia3;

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
import com.veldanex.womengym.Ejercicios.Gym.wordActivity.WordActivity;
import com.veldanex.womengym.Ejercicios.Gym.model.Exercise;
import com.veldanex.womengym.MiRutina.Dia3.adapter.RoutineExerciseAdapter2;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the adapter's click callback, so each position the adapter reports is resolved against
 * the exercises list held here.
 */
@SuppressLint("NewApi")
public class ShoulderRoutineFragment extends Fragment implements RoutineExerciseAdapter2.OnItemClickListener {

    RoutineExerciseAdapter2 adapter;
    private RecyclerView recyclerView;
    /**
     * Opened in onCreateView and used by onItemClick to record which exercise was chosen.
     */
    private SharedPreferences prefs;
    /**
     * Taken from the inflated layout, and set to null in onDestroyView so the later lifecycle
     * overrides skip it.
     */
    private AdView adView;
    private SharedPreferences.Editor editor;

    /**
     * List order sets the positions: index n is the (n+1)th entry added in loadExercises, and
     * onItemClick relies on that mapping.
     */
    private List<Exercise> exercises;

    // build the ad request and load the banner
    private void loadAd(){
        // A new request is built on every call, with one test device registered through the ads
        // builder.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("906FB8606332A5E071BAD74C4253C7BC")
                .build();

        // adView must already have been found in the inflated view, or this call throws a
        // NullPointerException.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragmento_mi_rutina, container, false);

        // calling banner
        adView = (AdView)view.findViewById(R.id.av_bottom_banner);
        // Has to come after the findViewById above, because loadAd dereferences adView straight
        // away.
        loadAd();

        // Private preference file opened by name, so any other code that opens "spWords" sees the
        // keys written on a tap.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A new list on each view creation, so a recreated view does not add the twelve entries a
        // second time.
        exercises = new ArrayList<>();

        recyclerView = (RecyclerView)view.findViewById(R.id.recicladort);
        // The adapter is built while the list is still empty, and loadExercises below fills the
        // list object passed here.
        adapter = new RoutineExerciseAdapter2(getContext(), exercises);

        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single column.
        recyclerView. setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Runs before the view is returned, so the entries are in place before the RecyclerView is
        // first laid out.
        loadExercises();

        return view;
    }

    /**
     * Adds twelve entries in display order. All of them share the same second string resource, and
     * each one carries its own set of four strings of the form D3_M7_<field>_<n>. The index n
     * matches the entry number, so no two entries share one of those strings.
     */
    private void loadExercises() {

        Exercise exercise1 = new Exercise(R.string.Hombros1,R.string.musculo_7, R.drawable.hombrosa,"oBbSiiTj2C0", R.string.HOM1, "D3_M7_reps_1", "D3_M7_series_1","D3_M7_peso_1","D3_M7_notas_1");
        exercises.add(exercise1);

        Exercise exercise2 = new Exercise(R.string.Hombros2,R.string.musculo_7, R.drawable.hombrosb,"rIbGCMao5rA", R.string.HOM2, "D3_M7_reps_2", "D3_M7_series_2","D3_M7_peso_2","D3_M7_notas_2");
        exercises.add(exercise2);

        Exercise exercise3 = new Exercise(R.string.Hombros3,R.string.musculo_7, R.drawable.hombrosc,"KVnXws62ulU", R.string.HOM3, "D3_M7_reps_3", "D3_M7_series_3","D3_M7_peso_3","D3_M7_notas_3");
        exercises.add(exercise3);

        Exercise exercise4 = new Exercise(R.string.Hombros4,R.string.musculo_7, R.drawable.hombrosd,"nH9gmSDoRRY", R.string.HOM4, "D3_M7_reps_4", "D3_M7_series_4","D3_M7_peso_4","D3_M7_notas_4");
        exercises.add(exercise4);

        Exercise exercise5 = new Exercise(R.string.Hombros5,R.string.musculo_7, R.drawable.hombrose,"kio-Tv0fS14", R.string.HOM5, "D3_M7_reps_5", "D3_M7_series_5","D3_M7_peso_5","D3_M7_notas_5");
        exercises.add(exercise5);

        Exercise exercise6 = new Exercise(R.string.Hombros6,R.string.musculo_7, R.drawable.hombrosf,"Pgxm5Y2eSxQ", R.string.HOM6, "D3_M7_reps_6", "D3_M7_series_6","D3_M7_peso_6","D3_M7_notas_6");
        exercises.add(exercise6);

        Exercise exercise7 = new Exercise(R.string.Hombros7,R.string.musculo_7, R.drawable.hombrosg,"ZdkkeyQRoHM", R.string.HOM7, "D3_M7_reps_7", "D3_M7_series_7","D3_M7_peso_7","D3_M7_notas_7");
        exercises.add(exercise7);

        Exercise exercise8 = new Exercise(R.string.Hombros8,R.string.musculo_7, R.drawable.hombrosh,"ARr6FX4fjfE", R.string.HOM8, "D3_M7_reps_8", "D3_M7_series_8","D3_M7_peso_8","D3_M7_notas_8");
        exercises.add(exercise8);

        Exercise exercise9 = new Exercise(R.string.Hombros9,R.string.musculo_7, R.drawable.hombrosi,"YhzD3nCquS4", R.string.HOM9, "D3_M7_reps_9", "D3_M7_series_9","D3_M7_peso_9","D3_M7_notas_9");
        exercises.add(exercise9);

        Exercise exercise10 = new Exercise(R.string.Hombros10,R.string.musculo_7, R.drawable.hombrosj,"2kgPtjDKQKI", R.string.HOM10, "D3_M7_reps_10", "D3_M7_series_10","D3_M7_peso_10","D3_M7_notas_10");
        exercises.add(exercise10);

        Exercise exercise11 = new Exercise(R.string.Hombros11,R.string.musculo_7, R.drawable.hombrosk,"VpTc5ACO0Qc", R.string.HOM11, "D3_M7_reps_11", "D3_M7_series_11","D3_M7_peso_11","D3_M7_notas_11");
        exercises.add(exercise11);

        Exercise exercise12 = new Exercise(R.string.Hombros12,R.string.musculo_7, R.drawable.hombrosl,"J-VJrce4YWM", R.string.HOM12, "D3_M7_reps_12", "D3_M7_series_12","D3_M7_peso_12","D3_M7_notas_12");
        exercises.add(exercise12);

    }

    @Override
    public void onItemClick(View view, int position) {

        // position indexes exercises directly, so any value outside 0..11 would throw
        // IndexOutOfBoundsException.
        Exercise exercise = exercises.get(position);

        int word = exercise.getWord();
        int pos = exercise.getPos();
        int image = exercise.getImage();
        String gif = exercise.getGif();
        int texto = exercise.getTexto();

        // Each tap overwrites the same nine keys, so only the most recent choice is kept.
        editor = prefs.edit();
        editor.putInt("word", word);
        editor.putInt("pos", pos);
        editor.putInt("image", image);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        // save preferences
        String reps = exercise.getReps();
        String series = exercise.getSeries();
        String peso = exercise.getPeso();
        String notas = exercise.getNotas();

        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        editor.putString("notas", notas);

        // commit writes synchronously, so the values are stored before the activity below is
        // started.
        editor.commit();

        // No extras are attached, so the selection reaches WordActivity only through the
        // preferences written above.
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);

    }
    @Override
    public void onResume() {
        super.onResume();
        // adView is null once onDestroyView has run, which is why it is checked first.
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
        // Destroys the banner together with its view and clears the field, so the check in
        // onDestroy skips a second destroy.
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A live banner only gets this far if onDestroyView did not clear it first.
        if (adView != null) {
            adView.destroy();
        }
    }
}
