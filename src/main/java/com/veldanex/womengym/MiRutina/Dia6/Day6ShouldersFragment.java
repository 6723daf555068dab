/*
 * Shows a single-column list of twelve day-6 exercises with a banner ad, and opens WordActivity
 * for the exercise the user taps. onCreateView sets up the banner, the "spWords" preferences file
 * and the RecyclerView, then fills the exercise list. onItemClick later reads from that list by
 * adapter position. The tapped exercise's fields are handed over by writing them into the
 * preferences file before the activity starts, not through intent extras. The lifecycle callbacks
 * pass pause, resume and destroy on to the banner.
 */
package com.veldanex.womengym.MiRutina.Dia6;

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
import com.veldanex.womengym.MiRutina.Dia6.adapter.RoutineAdapterOne;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class Day6ShouldersFragment extends Fragment
        implements RoutineAdapterOne.OnItemClickListener {

    private RecyclerView recyclerView;
    RoutineAdapterOne adapter;
    /**
     * Backing list for the adapter, recreated on every onCreateView; its order fixes the positions
     * that onItemClick indexes into.
     */
    private List<Exercise> exercises;
    private SharedPreferences preferences;
    /**
     * Reassigned on every click and only used inside onItemClick.
     */
    private SharedPreferences.Editor editor;

    /**
     * Kept across view recreation so onCreateView can destroy the previous banner before taking
     * the new layout's one.
     */
    private AdView adView;


    /**
     * Dereferences adView, so it must run after adView is assigned; onCreateView calls it right
     * after findViewById. The request is built with one registered test-device identifier.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("906FB8606332A5E071BAD74C4253C7BC")
                .build();
        adView.loadAd(adRequest);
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
     * Store exercises into a list
     */
    private void addExercises() {
        // Each exercise takes a title, a second resource shared by all twelve, an image, the
        // string later stored under "gif", a text resource and four key strings of the form
        // D6_M7_<field>_<n>. Here n follows list order, so exercise 1 sits at position 0 and
        // exercise 12 at position 11.
        Exercise exercise1 = new Exercise(R.string.Hombros1, R.string.musculo_7,R.drawable.hombrosa,"oBbSiiTj2C0", R.string.HOM1, "D6_M7_reps_1", "D6_M7_series_1", "D6_M7_peso_1", "D6_M7_notas_1");
        exercises.add(exercise1);
        Exercise exercise2 = new Exercise(R.string.Hombros2, R.string.musculo_7,R.drawable.hombrosb,"rIbGCMao5rA", R.string.HOM2, "D6_M7_reps_2", "D6_M7_series_2", "D6_M7_peso_2", "D6_M7_notas_2");
        exercises.add(exercise2);
        Exercise exercise3 = new Exercise(R.string.Hombros3, R.string.musculo_7,R.drawable.hombrosc,"KVnXws62ulU", R.string.HOM3, "D6_M7_reps_3", "D6_M7_series_3", "D6_M7_peso_3", "D6_M7_notas_3");
        exercises.add(exercise3);
        Exercise exercise4 = new Exercise(R.string.Hombros4, R.string.musculo_7,R.drawable.hombrosd,"nH9gmSDoRRY", R.string.HOM4, "D6_M7_reps_4", "D6_M7_series_4", "D6_M7_peso_4", "D6_M7_notas_4");
        exercises.add(exercise4);
        Exercise exercise5 = new Exercise(R.string.Hombros5, R.string.musculo_7,R.drawable.hombrose,"kio-Tv0fS14", R.string.HOM5, "D6_M7_reps_5", "D6_M7_series_5", "D6_M7_peso_5", "D6_M7_notas_5");
        exercises.add(exercise5);
        Exercise exercise6 = new Exercise(R.string.Hombros6, R.string.musculo_7,R.drawable.hombrosf,"Pgxm5Y2eSxQ", R.string.HOM6, "D6_M7_reps_6", "D6_M7_series_6", "D6_M7_peso_6", "D6_M7_notas_6");
        exercises.add(exercise6);
        Exercise exercise7 = new Exercise(R.string.Hombros7, R.string.musculo_7,R.drawable.hombrosg,"ZdkkeyQRoHM", R.string.HOM7, "D6_M7_reps_7", "D6_M7_series_7", "D6_M7_peso_7", "D6_M7_notas_7");
        exercises.add(exercise7);
        Exercise exercise8 = new Exercise(R.string.Hombros8, R.string.musculo_7,R.drawable.hombrosh,"ARr6FX4fjfE", R.string.HOM8, "D6_M7_reps_8", "D6_M7_series_8", "D6_M7_peso_8", "D6_M7_notas_8");
        exercises.add(exercise8);
        Exercise exercise9 = new Exercise(R.string.Hombros9, R.string.musculo_7,R.drawable.hombrosi,"YhzD3nCquS4", R.string.HOM9, "D6_M7_reps_9", "D6_M7_series_9", "D6_M7_peso_9", "D6_M7_notas_9");
        exercises.add(exercise9);
        Exercise exercise10 = new Exercise(R.string.Hombros10, R.string.musculo_7,R.drawable.hombrosj,"2kgPtjDKQKI", R.string.HOM10, "D6_M7_reps_10", "D6_M7_series_10", "D6_M7_peso_10", "D6_M7_notas_10");
        exercises.add(exercise10);
        Exercise exercise11 = new Exercise(R.string.Hombros11, R.string.musculo_7,R.drawable.hombrosk,"VpTc5ACO0Qc", R.string.HOM11, "D6_M7_reps_11", "D6_M7_series_11", "D6_M7_peso_11", "D6_M7_notas_11");
        exercises.add(exercise11);
        Exercise exercise12 = new Exercise(R.string.Hombros12, R.string.musculo_7,R.drawable.hombrosl,"J-VJrce4YWM", R.string.HOM12, "D6_M7_reps_12", "D6_M7_series_12", "D6_M7_peso_12", "D6_M7_notas_12");
        exercises.add(exercise12);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragmento_mi_rutina, container, false);

        // Non-null only when an earlier onCreateView ran for this fragment instance, as when its
        // view is rebuilt; the old banner is released before the reference moves.
        if (adView != null) adView.destroy();
        adView = (AdView) view.findViewById(R.id.av_bottom_banner);
        loadAd();

        // The same file name and keys are used by Day6TricepsFragment. onItemClick needs this set
        // before the first tap.
        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        exercises = new ArrayList<>();
        recyclerView = (RecyclerView) view.findViewById(R.id.recicladort);
        adapter = new RoutineAdapterOne(getContext(), exercises);
        // Tells RecyclerView that adapter content changes never alter its own dimensions.
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives one exercise per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // The list is filled after setAdapter but before the view is returned, and no notify call
        // follows.
        addExercises();
        return view;
    }

    /**
     * Stores the selected word into shared preferences and open the word activity
     * @param view Item view
     * @param position Item position in the recycler view
     */
    @Override
    public void onItemClick(View view, int position) {
        // Get the selected word and store data into shared preferences
        Exercise exercise = exercises.get(position);
        // The get above needs position in 0..11 for this twelve-item list, or it throws
        // IndexOutOfBoundsException.
        int word = exercise.getWord();
        int pos = exercise.getPosition();
        int image = exercise.getImage();
        String gif = exercise.getGif();
        int texto = exercise.getTexto();
        // Each tap in either day-6 fragment overwrites all nine keys, so only the latest selection
        // is kept.
        editor = preferences.edit();
        editor.putInt("word", word);
        editor.putInt("pos", pos);
        editor.putInt("image", image);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        String reps = exercise.getReps();
        String series = exercise.getSeries();
        String peso = exercise.getPeso();
        String notas = exercise.getNotas();
        // These four values are the D6_M7_* key strings themselves, not numbers the user entered.
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        editor.putString("notas", notas);
        // commit writes synchronously, so the values are already in the file when WordActivity
        // starts; apply would write in the background.
        editor.commit();

        // The intent carries no extras; the selection travels only through the preferences file.
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // adView is assigned only in onCreateView(...), so this check covers a call made before that method
        // has run.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        // Pauses the banner while the fragment is not in the foreground; onResume undoes this.
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onDestroy() {
        // adView is null here if onCreateView never ran. Because onCreateView already destroys any
        // banner it replaces, only the last one is released here.
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }

}
