/*
 * Shows a one-column list of ten fixed biceps entries above a bottom banner ad. Tapping an entry
 * saves its fields to the "spWords" preferences and then opens WordActivity. onCreateView inflates
 * the layout, starts the ad request, and hands the empty exercises list to the adapter before
 * loadExercises fills it. onItemClick looks entries up in that same list by the position the
 * adapter reports. The resume, pause and destroy callbacks are passed on to the banner.
 */
package com.veldanex.womengym.MiRutina.Dia2;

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
import com.veldanex.womengym.MiRutina.Dia2.adapter.RoutineAdapterC;
import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class RoutineDay2Fragment2 extends Fragment implements RoutineAdapterC.OnItemClickListener {
    /**
     * Filled once by loadExercises. The order of the add calls sets the positions onItemClick
     * receives, so reordering them changes which entry each row opens.
     */
    private List<Exercise> exercises;
    RoutineAdapterC adapter;
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    private RecyclerView recyclerView;
    private AdView adView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragmento_mi_rutina, container, false);

        adView = (AdView) rootView.findViewById(R.id.av_bottom_banner);
        // Needs adView to be assigned on the line above, since loadAd dereferences it without a
        // null check.
        loadAd();

        // Private preferences file that onItemClick writes to before starting the detail screen.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        exercises = new ArrayList<>();

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recicladort);
        // The list is still empty here. It is filled by loadExercises later in this same call,
        // before the view is returned.
        adapter = new RoutineAdapterC(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);
        loadExercises();

        return rootView;

    }

    /**
     * Builds one request with a test device registered and starts the banner loading. Nothing is
     * retried.
     */
    private void loadAd() {

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        adView.loadAd(adRequest);
        // The listener is attached after loadAd is called, and both callbacks do nothing.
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
     * Called when the user clicks on an item.
     *
     * @param view     The clicked item's view
     * @param position The clicked item's position
     */
    @Override
    public void onItemClick(View view, int position) {

        // position comes from the adapter's click callback and indexes the list filled by
        // loadExercises. For example, position 0 is the first entry, so R.string.Biceps1 is stored
        // under "word".
        Exercise r = exercises.get(position);
        int id = r.getNameRes();
        int pos = r.getMuscleRes();
        int img = r.getImageRes();
        String gif = r.getGif();
        int txt = r.getTextRes();
        // A new editor is taken on each click, so every tap overwrites the previous entry's values
        // under the same keys.
        editor = prefs.edit();
        editor.putInt("word", id);
        editor.putInt("pos", pos);
        editor.putInt("image", img);
        editor.putString("gif", gif);
        editor.putInt("texto", txt);
        // These four values are the plain strings passed to the Exercise constructor. For the
        // first entry, "D2_M9_reps_1" is saved under "reps".
        String reps = r.getReps();
        String series = r.getSeries();
        String peso = r.getPeso();
        String notas = r.getNotas();
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        editor.putString("notas", notas);
        // commit writes synchronously, so the values are on disk before the activity that reads
        // these preferences is started.
        editor.commit();
        // Open the detail screen for the stored exercise.
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);


    }

    /**
     * Builds ten entries that share the muscle label R.string.musculo_9. Their trailing strings
     * follow the pattern D2_M9_<field>_<n>, with n running from 1 to 10 in list order.
     */
    private void loadExercises() {

        // The argument order is name text, muscle text, image drawable, gif string, description
        // text, then the reps, series, weight and notes strings that onItemClick saves.
        Exercise r1 = new Exercise(R.string.Biceps1,
                R.string.musculo_9,
                R.drawable.bicepsa,
                "laWlNXBtpkg",
                R.string.BIC1,
                "D2_M9_reps_1",
                "D2_M9_series_1",
                "D2_M9_peso_1",
                "D2_M9_notas_1"
        );
        exercises.add(r1);

        Exercise r2 = new Exercise(R.string.Biceps2,
                R.string.musculo_9,
                R.drawable.bicepsb,
                "CMu5sKJQG1Y",
                R.string.BIC5,
                "D2_M9_reps_2",
                "D2_M9_series_2",
                "D2_M9_peso_2",
                "D2_M9_notas_2"
        );
        exercises.add(r2);

        Exercise r3 = new Exercise(R.string.Biceps3,
                R.string.musculo_9,
                R.drawable.bicepsc,
                "2i1cO6Ia3Vk",
                R.string.BIC3,
                "D2_M9_reps_3",
                "D2_M9_series_3",
                "D2_M9_peso_3",
                "D2_M9_notas_3"
        );
        exercises.add(r3);

        Exercise r4 = new Exercise(R.string.Biceps4,
                R.string.musculo_9,
                R.drawable.bicepsd,
                "yZa7Hu_M76Q",
                R.string.BIC4,
                "D2_M9_reps_4",
                "D2_M9_series_4",
                "D2_M9_peso_4",
                "D2_M9_notas_4"
        );
        exercises.add(r4);

        Exercise r5 = new Exercise(R.string.Biceps5,
                R.string.musculo_9,
                R.drawable.bicepse,
                "god9WOPfMz0",
                R.string.BIC5,
                "D2_M9_reps_5",
                "D2_M9_series_5",
                "D2_M9_peso_5",
                "D2_M9_notas_5"
        );
        exercises.add(r5);

        Exercise r6 = new Exercise(R.string.Biceps6,
                R.string.musculo_9,
                R.drawable.bicepsf,
                "UKSzrSYaeB8",
                R.string.BIC6,
                "D2_M9_reps_6",
                "D2_M9_series_6",
                "D2_M9_peso_6",
                "D2_M9_notas_6"
        );
        exercises.add(r6);

        Exercise r7 = new Exercise(R.string.Biceps7,
                R.string.musculo_9,
                R.drawable.bicepsg,
                "a_WpJ_b4AuE",
                R.string.BIC7,
                "D2_M9_reps_7",
                "D2_M9_series_7",
                "D2_M9_peso_7",
                "D2_M9_notas_7"
        );
        exercises.add(r7);

        Exercise r8 = new Exercise(R.string.Biceps8,
                R.string.musculo_9,
                R.drawable.bicepsh,
                "FDH2ozY1OVg",
                R.string.BIC8,
                "D2_M9_reps_8",
                "D2_M9_series_8",
                "D2_M9_peso_8",
                "D2_M9_notas_8"
        );
        exercises.add(r8);


        Exercise r9 = new Exercise(R.string.Biceps9,
                R.string.musculo_9,
                R.drawable.bicepsi,
                "EWD1fMsfkwo",
                R.string.BIC9,
                "D2_M9_reps_9",
                "D2_M9_series_9",
                "D2_M9_peso_9",
                "D2_M9_notas_9"
        );
        exercises.add(r9);

        Exercise r10 = new Exercise(R.string.Biceps10,
                R.string.musculo_9,
                R.drawable.bicepsj,
                "TbZVAoh3cxk",
                R.string.BIC10,
                "D2_M9_reps_10",
                "D2_M9_series_10",
                "D2_M9_peso_10",
                "D2_M9_notas_10"
        );
        exercises.add(r10);

    }

    // Forwards this lifecycle callback to the banner.
    @Override
    public void onResume() {
        // The superclass callback runs first, as Fragment requires.
        super.onResume();
        // adView is assigned only in onCreateView, so the check avoids a null dereference if no
        // view was created.
        if (adView != null) {
            adView.resume();
        }
    }

    // Forwards this lifecycle callback to the banner.
    @Override
    public void onPause() {
        super.onPause();
        // Null check for the same reason as in onResume.
        if (adView != null) {
            adView.pause();
        }
    }

    // Forwards this lifecycle callback to the banner.
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null check for the same reason as in onResume. After destroy the banner is not used
        // again.
        if (adView != null) {
            adView.destroy();
        }
    }
}
