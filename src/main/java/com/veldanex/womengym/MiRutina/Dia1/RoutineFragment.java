/*
 * Shows the day-one routine as a single-column list of ten exercises under a bottom banner ad, and
 * opens the exercise detail screen when a row is tapped. onCreateView builds the adapter around an
 * empty list and then fills that same list through loadExercises. A tap comes back through
 * onItemClick, which writes the chosen exercise's fields into the "spWords" preferences and only
 * then starts WordActivity. The Intent itself carries no extras, so the hand-off rests on those
 * preferences. The lifecycle callbacks at the end forward resume, pause and destroy to the banner.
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
import com.veldanex.womengym.Ejercicios.Gym.model.Exercise;
import com.veldanex.womengym.Ejercicios.Gym.wordActivity.WordActivity;
import com.veldanex.womengym.MiRutina.Dia1.adapter.RoutineWordAdapterTwo;
import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class RoutineFragment extends Fragment implements RoutineWordAdapterTwo.OnItemClickListener {
    RoutineWordAdapterTwo adapter;
    /**
     * Backs the adapter and is indexed by onItemClick. It is recreated on every onCreateView, so
     * each new view starts from an empty list before loadExercises fills it.
     */
    private List<Exercise> exercises;
    private RecyclerView recyclerView;
    private SharedPreferences preferences;
    /**
     * Reassigned from preferences.edit() on each tap, so no pending edits carry over between
     * clicks.
     */
    private SharedPreferences.Editor editor;

    //AD setup
    private AdView adView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragmento_mi_rutina, container, false);

        // Setup ad view
        adView = view.findViewById(R.id.av_bottom_banner);
        // loadAd needs adView already found in the inflated layout, so this call must stay after
        // the findViewById above.
        loadAd();

        // Opened in MODE_PRIVATE under the name "spWords"; onItemClick writes the selected
        // exercise here.
        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        exercises = new ArrayList<>();

        recyclerView = view.findViewById(R.id.recicladort);
        adapter = new RoutineWordAdapterTwo(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A GridLayoutManager with a span count of 1 lays the rows out one per line, like a
        // vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // The condition i <= 0 holds only for i = 0, so the body runs exactly once and adds ten
        // exercises. Raising the bound would append the same ten again on each pass, because
        // loadExercises never clears the list.
        for (
                int i = 0;
                i <= 0; i++) {
            loadExercises();
        }
        return view;
    }

    @Override
    public void onItemClick(View v, int position) {
        // Hand the selected exercise to WordActivity through the shared preferences
        Exercise exercise = exercises.get(position);
        // Position 0, for example, is the first entry added by loadExercises, the one built from
        // R.string.Biceps1.
        int word = exercise.getWord();
        int muscule = exercise.getMuscle();
        int image = exercise.getImage();
        String gif = exercise.getGif();
        int texto = exercise.getText();

        editor = preferences.edit();
        editor.putInt("word", word);
        // The muscle resource id is stored under the key "pos", not under a name of its own, so
        // any reader must use that key.
        editor.putInt("pos", muscule);
        editor.putInt("image", image);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);

        String reps = exercise.getReps();
        String series = exercise.getSeries();
        String peso = exercise.getPeso();
        String notas = exercise.getNotas();

        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        editor.putString("notas", notas);

        // commit() writes synchronously before returning, so the values are in place before the
        // next line starts the activity.
        editor.commit();

        // The Intent carries no extras; the selected exercise reaches the next screen only through
        // the preferences committed above.
        startActivity(new Intent(getContext(), WordActivity.class));
    }

    //ad

    private void loadAd() {

        // addTestDevice makes the listed device receive test ads instead of live ones; other
        // devices are unaffected.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("906FB8606332A5E071BAD74C4253C7BC")
                .build();
        adView.loadAd(adRequest);
        // The listener is attached after loadAd has been called. Both callbacks have empty bodies,
        // so load and close events cause no action here.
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
     * Appends ten entries in a fixed order without clearing the list. All of them share the muscle
     * title R.string.musculo_9, and their strings carry the prefix D1_M9_ with numbers 1 to 10,
     * one more than the list index when the list starts empty.
     */
    private void loadExercises() {
        Exercise exercise = new Exercise(R.string.Biceps1, R.string.musculo_9, R.drawable.bicepsa, "laWlNXBtpkg", R.string.BIC1, "D1_M9_reps_1", "D1_M9_series_1", "D1_M9_peso_1", "D1_M9_notas_1");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Biceps2, R.string.musculo_9, R.drawable.bicepsb, "CMu5sKJQG1Y", R.string.BIC5, "D1_M9_reps_2", "D1_M9_series_2", "D1_M9_peso_2", "D1_M9_notas_2");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Biceps3, R.string.musculo_9, R.drawable.bicepsc, "2i1cO6Ia3Vk", R.string.BIC3, "D1_M9_reps_3", "D1_M9_series_3", "D1_M9_peso_3", "D1_M9_notas_3");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Biceps4, R.string.musculo_9, R.drawable.bicepsd, "yZa7Hu_M76Q", R.string.BIC4, "D1_M9_reps_4", "D1_M9_series_4", "D1_M9_peso_4", "D1_M9_notas_4");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Biceps5, R.string.musculo_9, R.drawable.bicepse, "god9WOPfMz0", R.string.BIC5, "D1_M9_reps_5", "D1_M9_series_5", "D1_M9_peso_5", "D1_M9_notas_5");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Biceps6, R.string.musculo_9, R.drawable.bicepsf, "UKSzrSYaeB8", R.string.BIC6, "D1_M9_reps_6", "D1_M9_series_6", "D1_M9_peso_6", "D1_M9_notas_6");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Biceps7, R.string.musculo_9, R.drawable.bicepsg, "a_WpJ_b4AuE", R.string.BIC7, "D1_M9_reps_7", "D1_M9_series_7", "D1_M9_peso_7", "D1_M9_notas_7");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Biceps8, R.string.musculo_9, R.drawable.bicepsh, "FDH2ozY1OVg", R.string.BIC8, "D1_M9_reps_8", "D1_M9_series_8", "D1_M9_peso_8", "D1_M9_notas_8");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Biceps9, R.string.musculo_9, R.drawable.bicepsi, "EWD1fMsfkwo", R.string.BIC9, "D1_M9_reps_9", "D1_M9_series_9", "D1_M9_peso_9", "D1_M9_notas_9");
        exercises.add(exercise);

        exercise = new Exercise(R.string.Biceps10, R.string.musculo_9, R.drawable.bicepsj, "TbZVAoh3cxk", R.string.BIC10, "D1_M9_reps_10", "D1_M9_series_10", "D1_M9_peso_10", "D1_M9_notas_10");
        exercises.add(exercise);


    }

    @Override
    public void onResume() {
        super.onResume();
        // adView is only assigned when onCreateView(...) inflates the view. This guard covers a call that
        // arrives before that.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        // Mirrors onResume so the banner is paused whenever the fragment is, and it is guarded for
        // the same reason.
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleanup is tied to onDestroy, not onDestroyView, so the banner from the last inflated
        // view is destroyed only when the fragment itself goes.
        if (adView != null) {
            adView.destroy();
        }
    }

}
