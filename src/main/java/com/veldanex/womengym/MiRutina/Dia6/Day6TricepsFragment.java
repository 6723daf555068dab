/*
 * Shows a single-column list of ten day-6 exercises with a banner ad and opens WordActivity for
 * the tapped one, using the same flow as Day6ShouldersFragment but its own adapter type and M8
 * keys. onCreateView prepares the banner, the "spWords" preferences and the RecyclerView, then
 * adds the exercises. onItemClick copies the chosen exercise into the preferences file and starts
 * the activity. The remaining lifecycle callbacks keep the banner paused, resumed and destroyed in
 * step with the fragment.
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
import com.veldanex.womengym.MiRutina.Dia6.adapter.RoutineAdapterTwo;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class Day6TricepsFragment extends Fragment
        implements RoutineAdapterTwo.OnItemClickListener {

    private RecyclerView recyclerView;
    RoutineAdapterTwo adapter;
    /**
     * Positions reported by the adapter index straight into this list, which is rebuilt each time
     * the view is created.
     */
    private List<Exercise> exercises;
    private SharedPreferences preferences;
    /**
     * Only used in onItemClick, where it is replaced on each tap.
     */
    private SharedPreferences.Editor editor;

    /**
     * Outlives a single view so a rebuilt view can destroy the banner it replaces.
     */
    private com.google.android.gms.ads.AdView adView;


    /**
     * adView must already point at the layout's banner; the only call is in onCreateView after
     * that lookup. One registered test-device identifier is added to the request.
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
        // Ten exercises in a fixed order: exercise n ends up at position n - 1, and its four key
        // strings follow D6_M8_<field>_<n>, distinct from the D6_M7 keys of the shoulders list.
        Exercise exercise1 = new Exercise(R.string.Triceps1, R.string.musculo_8,R.drawable.tricepsa,"VV0HolXvIPw", R.string.TRI1, "D6_M8_reps_1", "D6_M8_series_1", "D6_M8_peso_1", "D6_M8_notas_1");
        exercises.add(exercise1);
        Exercise exercise2 = new Exercise(R.string.Triceps2, R.string.musculo_8,R.drawable.tricepsb,"CkleiOJvnJ8", R.string.TRI2, "D6_M8_reps_2", "D6_M8_series_2", "D6_M8_peso_2", "D6_M8_notas_2");
        exercises.add(exercise2);
        Exercise exercise3 = new Exercise(R.string.Triceps3, R.string.musculo_8,R.drawable.tricepsc,"I4dLm8KrQRE", R.string.TRI3, "D6_M8_reps_3", "D6_M8_series_3", "D6_M8_peso_3", "D6_M8_notas_3");
        exercises.add(exercise3);
        Exercise exercise4 = new Exercise(R.string.Triceps4, R.string.musculo_8,R.drawable.tricepsd,"-_2oMKmlSko", R.string.TRI4, "D6_M8_reps_4", "D6_M8_series_4", "D6_M8_peso_4", "D6_M8_notas_4");
        exercises.add(exercise4);
        Exercise exercise5 = new Exercise(R.string.Triceps5, R.string.musculo_8,R.drawable.tricepse,"N8bBTv6V4YM", R.string.TRI5, "D6_M8_reps_5", "D6_M8_series_5", "D6_M8_peso_5", "D6_M8_notas_5");
        exercises.add(exercise5);
        Exercise exercise6 = new Exercise(R.string.Triceps6, R.string.musculo_8,R.drawable.tricepsf,"9I5S_xUb9yM", R.string.TRI6, "D6_M8_reps_6", "D6_M8_series_6", "D6_M8_peso_6", "D6_M8_notas_6");
        exercises.add(exercise6);
        Exercise exercise7 = new Exercise(R.string.Triceps7, R.string.musculo_8,R.drawable.tricepsg,"SL4PWWYrQRw", R.string.TRI7, "D6_M8_reps_7", "D6_M8_series_7", "D6_M8_peso_7", "D6_M8_notas_7");
        exercises.add(exercise7);
        Exercise exercise8 = new Exercise(R.string.Triceps8, R.string.musculo_8,R.drawable.tricepsh,"tBLJsw5rcMI", R.string.TRI8, "D6_M8_reps_8", "D6_M8_series_8", "D6_M8_peso_8", "D6_M8_notas_8");
        exercises.add(exercise8);
        Exercise exercise9 = new Exercise(R.string.Triceps9, R.string.musculo_8,R.drawable.tricepsi,"rGaDRXCsyT4", R.string.TRI9, "D6_M8_reps_9", "D6_M8_series_9", "D6_M8_peso_9", "D6_M8_notas_9");
        exercises.add(exercise9);
        Exercise exercise10 = new Exercise(R.string.Triceps10, R.string.musculo_8,R.drawable.tricepsj,"eLO5QI0bbDE", R.string.TRI10, "D6_M8_reps_10", "D6_M8_series_10", "D6_M8_peso_10", "D6_M8_notas_10");
        exercises.add(exercise10);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached to container here; the fragment manager does that with the
        // returned view.
        View view = inflater.inflate(R.layout.fragmento_mi_rutina, container, false);

        // Releases a banner left from an earlier view of this same fragment before the field is
        // overwritten.
        if (adView != null) adView.destroy();
        adView = (AdView) view.findViewById(R.id.av_bottom_banner);
        loadAd();

        // Needed by onItemClick; the file and keys are shared with Day6ShouldersFragment.
        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        exercises = new ArrayList<>();
        recyclerView = (RecyclerView) view.findViewById(R.id.recicladort);
        adapter = new RoutineAdapterTwo(getContext(), exercises);
        // The RecyclerView's own size is declared independent of how many items the adapter holds.
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Span count 1 makes the grid a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Items are added after the adapter is attached but before the view is handed back, with
        // no notify call afterwards.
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
        // The get above accepts positions 0..9 only; any other value throws
        // IndexOutOfBoundsException.
        int word = exercise.getWord();
        int pos = exercise.getPosition();
        int image = exercise.getImage();
        String gif = exercise.getGif();
        int texto = exercise.getTexto();
        // Every tap rewrites the same nine keys, replacing whatever either day-6 fragment stored
        // last.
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
        // The stored strings are the D6_M8_* key names, not entered values.
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        editor.putString("notas", notas);
        // commit blocks until the write finishes, so WordActivity starts with the file already
        // updated.
        editor.commit();

        // No extras are attached; the selection is passed only through the preferences file.
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // adView is set only inside onCreateView(...). This guard covers the case where that method has not
        // run yet.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        // Stops banner activity while the fragment is paused; onResume resumes it.
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onDestroy() {
        // The null check covers a fragment whose view was never created; earlier banners were
        // destroyed in onCreateView, so only the current one remains.
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }

}
