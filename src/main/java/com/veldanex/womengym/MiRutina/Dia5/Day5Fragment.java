/*
 * Shows a fixed set of ten exercises in a one-column RecyclerView, with a banner ad in the same
 * layout. onCreateView() works in this order: it looks up the banner and requests an ad, opens the
 * "spWords" preferences, hands an empty list to RoutineSelectAdapter, and then fills that list
 * with populateExercises(). A row tap comes back through onItemClick(), which copies the tapped
 * Exercise's fields into the preferences and then opens WordActivity. The lifecycle methods pass
 * resume, pause and destroy on to the banner once it has been assigned.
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
import com.veldanex.womengym.Ejercicios.Gym.model.Exercise;
import com.veldanex.womengym.Ejercicios.Gym.wordActivity.WordActivity;
import com.veldanex.womengym.MiRutina.Dia5.adapter.RoutineSelectAdapter;
import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives row taps from RoutineSelectAdapter through SelectClickListener, which is registered on
 * the adapter in onCreateView().
 */
@SuppressLint("NewApi")
public class Day5Fragment extends Fragment implements RoutineSelectAdapter.SelectClickListener {

    private RecyclerView recyclerView;
    /**
     * Created empty in onCreateView() and passed by reference to the adapter. onItemClick()
     * indexes straight into it with the tapped position, so its order is the order taps resolve
     * to.
     */
    private List<Exercise> exercises;
    RoutineSelectAdapter adapter;
    /**
     * Opened in onCreateView(), and onItemClick() writes to it, so taps can only be handled once
     * the view has been created.
     */
    private SharedPreferences preferences;
    /**
     * Replaced by a fresh editor on every tap, so nothing carries over from one tap to the next.
     */
    private SharedPreferences.Editor editor;
    private AdView adBanner;

    public Day5Fragment() {
    }

    /**
     * Needs adBanner to be assigned, so it must run after the view lookup in onCreateView(). Both listener
     * callbacks are left empty.
     */
    private void loadAd() {
        // The request names one test device by an ID string and leaves everything else at the
        // builder's defaults.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("906FB8606332A5E071BAD74C4253C7BC")
                .build();
        adBanner.loadAd(adRequest);
        adBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
            }
        });

    }

    private void populateExercises() {

        // Each entry takes resource IDs, a video ID string and four key strings. The keys' numeric
        // suffix equals the entry's 1-based place in the list; for example, the third entry ends
        // in _3. onItemClick() maps a tapped position straight back to this order.
        Exercise exercise = new Exercise(R.string.Biceps1, R.string.musculo_9, R.drawable.bicepsa, "laWlNXBtpkg", R.string.BIC1, "D5_M9_reps_1", "D5_M9_series_1", "D5_M9_peso_1", "D5_M9_notas_1");
        exercises.add(exercise);
        exercise = new Exercise(R.string.Biceps2, R.string.musculo_9, R.drawable.bicepsb, "CMu5sKJQG1Y", R.string.BIC5, "D5_M9_reps_2", "D5_M9_series_2", "D5_M9_peso_2", "D5_M9_notas_2");
        exercises.add(exercise);
        exercise = new Exercise(R.string.Biceps3, R.string.musculo_9, R.drawable.bicepsc, "2i1cO6Ia3Vk", R.string.BIC3, "D5_M9_reps_3", "D5_M9_series_3", "D5_M9_peso_3", "D5_M9_notas_3");
        exercises.add(exercise);
        exercise = new Exercise(R.string.Biceps4, R.string.musculo_9, R.drawable.bicepsd, "yZa7Hu_M76Q", R.string.BIC4, "D5_M9_reps_4", "D5_M9_series_4", "D5_M9_peso_4", "D5_M9_notas_4");
        exercises.add(exercise);
        exercise = new Exercise(R.string.Biceps5, R.string.musculo_9, R.drawable.bicepse, "god9WOPfMz0", R.string.BIC5, "D5_M9_reps_5", "D5_M9_series_5", "D5_M9_peso_5", "D5_M9_notas_5");
        exercises.add(exercise);
        exercise = new Exercise(R.string.Biceps6, R.string.musculo_9, R.drawable.bicepsf, "UKSzrSYaeB8", R.string.BIC6, "D5_M9_reps_6", "D5_M9_series_6", "D5_M9_peso_6", "D5_M9_notas_6");
        exercises.add(exercise);
        exercise = new Exercise(R.string.Biceps7, R.string.musculo_9, R.drawable.bicepsg, "a_WpJ_b4AuE", R.string.BIC7, "D5_M9_reps_7", "D5_M9_series_7", "D5_M9_peso_7", "D5_M9_notas_7");
        exercises.add(exercise);
        exercise = new Exercise(R.string.Biceps8, R.string.musculo_9, R.drawable.bicepsh, "FDH2ozY1OVg", R.string.BIC8, "D5_M9_reps_8", "D5_M9_series_8", "D5_M9_peso_8", "D5_M9_notas_8");
        exercises.add(exercise);
        exercise = new Exercise(R.string.Biceps9, R.string.musculo_9, R.drawable.bicepsi, "EWD1fMsfkwo", R.string.BIC9, "D5_M9_reps_9", "D5_M9_series_9", "D5_M9_peso_9", "D5_M9_notas_9");
        exercises.add(exercise);
        exercise = new Exercise(R.string.Biceps10, R.string.musculo_9, R.drawable.bicepsj, "TbZVAoh3cxk", R.string.BIC10, "D5_M9_reps_10", "D5_M9_series_10", "D5_M9_peso_10", "D5_M9_notas_10");
        exercises.add(exercise);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                       Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragmento_mi_rutina, container, false);

        // Must be assigned before loadAd() runs, because loadAd() calls methods on it.
        adBanner = (AdView) rootView.findViewById(R.id.av_bottom_banner);
        loadAd();

        // This is the same preferences file that onItemClick() writes the tapped exercise into.
        // MODE_PRIVATE limits access to this app.
        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A new list is built on each onCreateView() call, so a recreated view starts empty and
        // populateExercises() yields exactly ten entries instead of appending to old ones.
        exercises = new ArrayList<>();

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recicladort);

        // The adapter receives this same list object while it is still empty; it is filled only
        // after setAdapter() below.
        adapter = new RoutineSelectAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Runs after setAdapter() and is followed by no notify call. The ten entries go into the
        // list object the adapter was given.
        populateExercises();

        return rootView;
    }

    @Override
    public void onItemClick(View v, int position) {

        // position must lie in 0..9, the range populateExercises() fills. Any value outside it
        // makes get() throw IndexOutOfBoundsException.
        Exercise exercise = exercises.get(position);

        int ID = exercise.getWord();
        int posi = exercise.getPartOfSpeech();
        int imag = exercise.getImage();
        String gif = exercise.getGif();
        int txtGuia = exercise.getText();
        // The int values come from getWord(), getPartOfSpeech(), getImage() and getText() and are
        // stored with putInt; getGif() supplies the one String among these five.
        editor = preferences.edit();
        editor.putInt("word", ID);
        editor.putInt("pos", posi);
        editor.putInt("image", imag);
        editor.putString("gif", gif);
        editor.putInt("texto", txtGuia);

        String repe = exercise.getReps();
        String seri = exercise.getSeries();
        String peso = exercise.getWeight();
        String nota = exercise.getNotes();


        editor.putString("reps", repe);
        editor.putString("series", seri);
        editor.putString("peso", peso);
        editor.putString("notas", nota);
        // commit() writes synchronously, so all nine values are stored in one write before
        // startActivity() launches WordActivity.
        editor.commit();
        startActivity(new Intent(getContext(), WordActivity.class));

    }

    @Override
    public void onResume() {
        super.onResume();
        // adBanner is assigned only in onCreateView(), so it stays null if this runs before the view exists.
        if (adBanner != null) adBanner.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adBanner != null) adBanner.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the banner only when the fragment itself is destroyed; adBanner keeps the last
        // view's banner until then.
        if (adBanner != null) adBanner.destroy();
    }
}
