/*
 * Shows a fixed list of exercises for one routine day in a single-column RecyclerView, with a
 * banner ad, and opens WordActivity for the exercise the user taps. onCreateView inflates the
 * layout, starts the banner load, opens the "spWords" preferences, wires the adapter with this
 * fragment as its click listener, and then fills the shared exercises list through loadExercises.
 * onItemClick takes the entry at the tapped position from that same list, writes its fields into
 * the preferences under fixed keys and commits them. It then starts WordActivity with an Intent
 * that carries no extras, so the data travels through the preferences. The lifecycle callbacks
 * pass resume, pause and destroy on to the banner view.
 */
package com.veldanex.womengym.MiRutina.Dia4;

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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.veldanex.womengym.R;
import com.veldanex.womengym.Ejercicios.Gym.model.Exercise;
import com.veldanex.womengym.Ejercicios.Gym.wordActivity.WordActivity;
import com.veldanex.womengym.MiRutina.Dia4.adapter.RoutineDayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment for one routine day that registers itself with RoutineDayAdapter as the item click
 * listener, so a row tap arrives in onItemClick below with the row's adapter position. The
 * exercises field links the two: onCreateView builds and fills it, and onItemClick indexes it by
 * that position.
 */
@SuppressLint("NewApi")
public class Dia4ExerciseListFragment extends Fragment
        implements RoutineDayAdapter.ItemClickListener {

    //gestionar el recyclerview
    private RecyclerView recyclerView;
    /**
     * Built anew on every onCreateView around the exercises list of that call; this fragment is
     * set as its click listener so taps come back here.
     */
    RoutineDayAdapter adapter;

    /**
     * Holds the day's entries in display order; onItemClick uses the adapter position as an index
     * into it, so the order here must match the row order the adapter shows.
     */
    private List<Exercise> exercises;

    /**
     * Opened in onCreateView and used by onItemClick, so a click can only be handled after a view
     * has been created.
     */
    private SharedPreferences prefs;
    /**
     * Fresh editor taken on each click; it lives only until the commit in onItemClick.
     */
    private SharedPreferences.Editor editor;

    //Banner
    private AdView adView;

    //crear la vista del fragmento
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment framework attaches the returned
        // view to the container itself; attaching it here as well would add the view twice.
        View view = inflater.inflate(R.layout.fragmento_mi_rutina, container, false);

        //banner
        adView = view.findViewById(R.id.av_bottom_banner);
        // Started before the list is built, so the banner request goes out while the rows are
        // still being set up; it needs adView from the line above, and a missing view id would
        // leave adView null and fail here.
        loadAd();

        //shared preferences
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // Replaced on every onCreateView rather than reused, so when the view is rebuilt (for
        // example on return from the back stack) loadExercises fills an empty list again and the
        // day shows 109 entries, not 218.
        exercises = new ArrayList<>();

        //integrar el recyclerview
        recyclerView = view.findViewById(R.id.recicladort);

        // The adapter gets the list while it is still empty; loadExercises fills that same list
        // object later in this method, before the view is returned.
        adapter = new RoutineDayAdapter(getContext(), exercises);
        // Tells the RecyclerView that changes to the adapter's contents do not change the size of
        // the RecyclerView itself, so it can skip a full layout pass when items change.
        recyclerView.setHasFixedSize(true);
        // Registers this fragment as the listener so onItemClick receives the tapped row's
        // position.
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A grid with a span count of 1 places one item per row, so the rows stack in a single
        // vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Fills the list after the adapter and layout manager are set; without this call the day
        // would show no rows and any click position would be out of range.
        loadExercises();
        return view;
    }

    /**
     * Handles a tap on a row: copies the exercise's fields into the shared preferences, then opens
     * WordActivity.
     */
    @Override
    public void onItemClick(View view, int position) {
        // Position comes from the adapter, and with the 109 entries from loadExercises the valid
        // range is 0 to 108; a position outside it makes get throw IndexOutOfBoundsException.
        // Tapping the third row gives position 2, the entry whose text keys end in _3.
        Exercise exercise = exercises.get(position);
        // Values are read through the getters and only copied into preferences; the Exercise
        // object itself is not handed to the next screen.
        int id_word = exercise.getWord();
        int pos = exercise.getPos();
        int imagen = exercise.getImage();
        String gif = exercise.getGif();
        int id_texto = exercise.getTexto();
        //Guardar los datos en prefs
        editor = prefs.edit();
        // Every click writes the same key names, so the file holds only the last tapped exercise;
        // a repeated tap on the same row rewrites identical values.
        editor.putInt("word", id_word);
        editor.putInt("pos", pos);
        editor.putInt("image", imagen);
        // Stored as a string, unlike the integer resource ids around it.
        editor.putString("gif", gif);
        editor.putInt("texto", id_texto);

        //Extras de la rutina
        String reps = exercise.getReps();
        // These four come from the text keys given to each entry in loadExercises, such as
        // "D4_M13_series_1" for the first row.
        String series = exercise.getSeries();
        String peso = exercise.getPeso();
        String notas = exercise.getNotas();

        //Guardar los datos en prefs
        editor.putString("reps", reps);
        // Same keys as above: a later click overwrites these four values together with the five
        // values stored before them.
        editor.putString("series", series);
        editor.putString("peso", peso);
        editor.putString("notas", notas);

        // commit writes synchronously and blocks until the write finishes, so all nine values are
        // stored before startActivity is called on the next lines.
        editor.commit();

        //abrir WordActivity
        Intent intent = new Intent(getContext(), WordActivity.class);
        // The Intent has no extras; WordActivity gets the tapped exercise's data only through the
        // "spWords" preferences written above.
        startActivity(intent);

    }

    //cargar el banner
    private void loadAd() {
        // Request built with a registered test device id; the ad then loads into the banner view
        // found in onCreateView.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("906FB8606332A5E071BAD74C4253C7BC")
                .build();
        // Called once per onCreateView, so each rebuilt view issues its own request.
        adView.loadAd(adRequest);

        // Both callbacks are empty, so loading and closing the ad trigger no action in this
        // fragment.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
            }
        });
    }


    //metodos de ciclo de vida del fragmento
    @Override
    public void onResume() {
        // Resumes the banner only if it exists; after onDestroyView has cleared adView, this check
        // turns the call into nothing.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        // Pauses the banner while the fragment is not in front; the null check covers the time
        // after onDestroyView.
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onDestroyView() {
        // Destroys the banner together with the view that holds it, then clears the field so later
        // lifecycle calls skip it through their null checks.
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        // The banner is released before the superclass tears down the view.
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Calls destroy only if adView is still set; when onDestroyView has already run, the field
        // is null and nothing happens here.
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }

    /**
     * Appends 109 entries in fixed order, index 0 to 108, each built from a string resource passed
     * both first and fifth, a shared bodyweight string, a drawable, one string literal, and four
     * text keys.
     */
    private void loadExercises() {

        // The four text keys follow the pattern "D4_M13_<field>_<n>" with n equal to the list
        // index plus 1; this first entry sits at index 0 and uses suffix _1.
        Exercise pecjuntas40_0 = new Exercise(R.string.a, R.string.bodyweight, R.drawable.a, "2jYkF-RYZjQ",  R.string.a, "D4_M13_reps_1", "D4_M13_series_1", "D4_M13_peso_1", "D4_M13_notas_1");
        exercises.add(pecjuntas40_0);

        // Index 1, suffix _2; the entry variable names count from 0 like the list indexes, so the
        // entry named ..._1 uses keys ending in _2.
        Exercise pecjuntas40_1 = new Exercise(R.string.b, R.string.bodyweight,  R.drawable.b, "C_VtOYc6j5c", R.string.b,"D4_M13_reps_2", "D4_M13_series_2", "D4_M13_peso_2", "D4_M13_notas_2");
        exercises.add(pecjuntas40_1);

        Exercise pecjuntas40_2 = new Exercise(R.string.c, R.string.bodyweight,  R.drawable.c, "Xyd_fa5zoEU", R.string.c, "D4_M13_reps_3", "D4_M13_series_3", "D4_M13_peso_3", "D4_M13_notas_3");
        exercises.add(pecjuntas40_2);

        Exercise pecjuntas40_3 = new Exercise(R.string.d, R.string.bodyweight,  R.drawable.d, "CkgKkhfSQpQ", R.string.d, "D4_M13_reps_4", "D4_M13_series_4", "D4_M13_peso_4", "D4_M13_notas_4");
        exercises.add(pecjuntas40_3);

        Exercise pecjuntas40_4 = new Exercise(R.string.e, R.string.bodyweight,  R.drawable.e, "aAggnpPyR6E", R.string.e, "D4_M13_reps_5", "D4_M13_series_5", "D4_M13_peso_5", "D4_M13_notas_5");
        exercises.add(pecjuntas40_4);

        Exercise pecjuntas40_5 = new Exercise(R.string.f, R.string.bodyweight,  R.drawable.f, "_l3ySVKYVJ8", R.string.f, "D4_M13_reps_6", "D4_M13_series_6", "D4_M13_peso_6", "D4_M13_notas_6");
        exercises.add(pecjuntas40_5);

        Exercise pecjuntas40_6 = new Exercise(R.string.g, R.string.bodyweight,  R.drawable.g, "9g0adgHw_cw", R.string.g, "D4_M13_reps_7", "D4_M13_series_7", "D4_M13_peso_7", "D4_M13_notas_7");
        exercises.add(pecjuntas40_6);

        Exercise pecjuntas40_7 = new Exercise(R.string.h, R.string.bodyweight,  R.drawable.h, "9y0EFcREov8", R.string.h, "D4_M13_reps_8", "D4_M13_series_8", "D4_M13_peso_8", "D4_M13_notas_8");
        exercises.add(pecjuntas40_7);

        Exercise pecjuntas40_8 = new Exercise(R.string.i, R.string.bodyweight,  R.drawable.i, "52r_Ul5k03g", R.string.i, "D4_M13_reps_9", "D4_M13_series_9", "D4_M13_peso_9", "D4_M13_notas_9");
        exercises.add(pecjuntas40_8);

        Exercise pecjuntas40_9 = new Exercise(R.string.j, R.string.bodyweight,  R.drawable.j, "Pe4kuDbVfYE", R.string.j, "D4_M13_reps_10", "D4_M13_series_10", "D4_M13_peso_10", "D4_M13_notas_10");
        exercises.add(pecjuntas40_9);

        Exercise pecjuntas40_10 = new Exercise(R.string.k, R.string.bodyweight,  R.drawable.k, "TU8QYVW0gDU", R.string.k, "D4_M13_reps_11", "D4_M13_series_11", "D4_M13_peso_11", "D4_M13_notas_11");
        exercises.add(pecjuntas40_10);

        Exercise pecjuntas40_11 = new Exercise(R.string.l, R.string.bodyweight,  R.drawable.l, "hcnnAOZekB0", R.string.l, "D4_M13_reps_12", "D4_M13_series_12", "D4_M13_peso_12", "D4_M13_notas_12");
        exercises.add(pecjuntas40_11);

        Exercise pecjuntas40_12 = new Exercise(R.string.m, R.string.bodyweight,  R.drawable.m, "EYwWCgM198U", R.string.m, "D4_M13_reps_13", "D4_M13_series_13", "D4_M13_peso_13", "D4_M13_notas_13");
        exercises.add(pecjuntas40_12);

        Exercise pecjuntas40_13 = new Exercise(R.string.n, R.string.bodyweight,  R.drawable.n, "Z_Utl-lEEU4", R.string.n, "D4_M13_reps_14", "D4_M13_series_14", "D4_M13_peso_14", "D4_M13_notas_14");
        exercises.add(pecjuntas40_13);

        Exercise pecjuntas40_14 = new Exercise(R.string.o, R.string.bodyweight,  R.drawable.o, "es3zEWoyM3Q", R.string.o, "D4_M13_reps_15", "D4_M13_series_15", "D4_M13_peso_15", "D4_M13_notas_15");
        exercises.add(pecjuntas40_14);

        Exercise pecjuntas40_15 = new Exercise(R.string.p, R.string.bodyweight,  R.drawable.p, "hLSbcZfn_6A", R.string.p, "D4_M13_reps_16", "D4_M13_series_16", "D4_M13_peso_16", "D4_M13_notas_16");
        exercises.add(pecjuntas40_15);

        Exercise pecjuntas40_16 = new Exercise(R.string.q, R.string.bodyweight,  R.drawable.q, "om09kGWJm8w", R.string.q, "D4_M13_reps_17", "D4_M13_series_17", "D4_M13_peso_17", "D4_M13_notas_17");
        exercises.add(pecjuntas40_16);

        Exercise pecjuntas40_17 = new Exercise(R.string.r, R.string.bodyweight,  R.drawable.r, "LwnOCipO4QY", R.string.r, "D4_M13_reps_18", "D4_M13_series_18", "D4_M13_peso_18", "D4_M13_notas_18");
        exercises.add(pecjuntas40_17);

        Exercise pecjuntas40_18 = new Exercise(R.string.s, R.string.bodyweight,  R.drawable.s, "_z6JgP219T8", R.string.s, "D4_M13_reps_19", "D4_M13_series_19", "D4_M13_peso_19", "D4_M13_notas_19");
        exercises.add(pecjuntas40_18);

        Exercise pecjuntas40_19 = new Exercise(R.string.t, R.string.bodyweight,  R.drawable.t, "1f_PgOqN18E", R.string.t, "D4_M13_reps_20", "D4_M13_series_20", "D4_M13_peso_20", "D4_M13_notas_20");
        exercises.add(pecjuntas40_19);

        Exercise pecjuntas40_20 = new Exercise(R.string.u, R.string.bodyweight,  R.drawable.u, "t9TocAxv-Qk", R.string.u, "D4_M13_reps_21", "D4_M13_series_21", "D4_M13_peso_21", "D4_M13_notas_21");
        exercises.add(pecjuntas40_20);

        Exercise pecjuntas40_21 = new Exercise(R.string.v, R.string.bodyweight,  R.drawable.v, "LHzUsNM7j38", R.string.v, "D4_M13_reps_22", "D4_M13_series_22", "D4_M13_peso_22", "D4_M13_notas_22");
        exercises.add(pecjuntas40_21);

        Exercise pecjuntas40_22 = new Exercise(R.string.w, R.string.bodyweight,  R.drawable.w, "oPYG_EdBTbE", R.string.w, "D4_M13_reps_23", "D4_M13_series_23", "D4_M13_peso_23", "D4_M13_notas_23");
        exercises.add(pecjuntas40_22);

        Exercise pecjuntas40_23 = new Exercise(R.string.x, R.string.bodyweight,  R.drawable.x, "SiV05SFgmzM", R.string.x, "D4_M13_reps_24", "D4_M13_series_24", "D4_M13_peso_24", "D4_M13_notas_24");
        exercises.add(pecjuntas40_23);

        Exercise pecjuntas40_24 = new Exercise(R.string.y, R.string.bodyweight,  R.drawable.y, "i9Vo3ekiiuw", R.string.y, "D4_M13_reps_25", "D4_M13_series_25", "D4_M13_peso_25", "D4_M13_notas_25");
        exercises.add(pecjuntas40_24);

        // Index 25, so its keys end in _26; a tap on the twenty-sixth row stores "D4_M13_reps_26"
        // under the key "reps".
        Exercise pecjuntas40_25 = new Exercise(R.string.z, R.string.bodyweight,  R.drawable.z, "ynV8tlvQhXY", R.string.z, "D4_M13_reps_26", "D4_M13_series_26", "D4_M13_peso_26", "D4_M13_notas_26");
        exercises.add(pecjuntas40_25);

        Exercise pecjuntas40_26 = new Exercise(R.string.za, R.string.bodyweight,  R.drawable.za, "JRh6_4rq-b8", R.string.za, "D4_M13_reps_27", "D4_M13_series_27", "D4_M13_peso_27", "D4_M13_notas_27");
        exercises.add(pecjuntas40_26);

        Exercise pecjuntas40_27 = new Exercise(R.string.zb, R.string.bodyweight,  R.drawable.zb, "1J4hRICVjRo", R.string.zb, "D4_M13_reps_28", "D4_M13_series_28", "D4_M13_peso_28", "D4_M13_notas_28");
        exercises.add(pecjuntas40_27);

        Exercise pecjuntas40_28 = new Exercise(R.string.zc, R.string.bodyweight,  R.drawable.zc, "42F61EdjPFo", R.string.zc, "D4_M13_reps_29", "D4_M13_series_29", "D4_M13_peso_29", "D4_M13_notas_29");
        exercises.add(pecjuntas40_28);

        Exercise pecjuntas40_29 = new Exercise(R.string.zd, R.string.bodyweight,  R.drawable.zd, "x7_I5SUAd00", R.string.zd, "D4_M13_reps_30", "D4_M13_series_30", "D4_M13_peso_30", "D4_M13_notas_30");
        exercises.add(pecjuntas40_29);

        Exercise pecjuntas40_30 = new Exercise(R.string.ze, R.string.bodyweight,  R.drawable.ze, "qDcniqddTeE", R.string.ze, "D4_M13_reps_31", "D4_M13_series_31", "D4_M13_peso_31", "D4_M13_notas_31");
        exercises.add(pecjuntas40_30);

        Exercise pecjuntas40_31 = new Exercise(R.string.zf, R.string.bodyweight,  R.drawable.zf, "TvxNkmjdhMM", R.string.zf, "D4_M13_reps_32", "D4_M13_series_32", "D4_M13_peso_32", "D4_M13_notas_32");
        exercises.add(pecjuntas40_31);

        Exercise pecjuntas40_32 = new Exercise(R.string.zg, R.string.bodyweight,  R.drawable.zg, "WoNCIBVLbgY", R.string.zg, "D4_M13_reps_33", "D4_M13_series_33", "D4_M13_peso_33", "D4_M13_notas_33");
        exercises.add(pecjuntas40_32);

        Exercise pecjuntas40_33 = new Exercise(R.string.zh, R.string.bodyweight,  R.drawable.zh, "BhWGMc_JfXM", R.string.zh, "D4_M13_reps_34", "D4_M13_series_34", "D4_M13_peso_34", "D4_M13_notas_34");
        exercises.add(pecjuntas40_33);

        Exercise pecjuntas40_34 = new Exercise(R.string.zi, R.string.bodyweight,  R.drawable.zi, "CVaEhXotL7M", R.string.zi, "D4_M13_reps_35", "D4_M13_series_35", "D4_M13_peso_35", "D4_M13_notas_35");
        exercises.add(pecjuntas40_34);

        Exercise pecjuntas40_35 = new Exercise(R.string.zj, R.string.bodyweight,  R.drawable.zj, "iP2fjvG0g3w", R.string.zj, "D4_M13_reps_36", "D4_M13_series_36", "D4_M13_peso_36", "D4_M13_notas_36");
        exercises.add(pecjuntas40_35);

        Exercise pecjuntas40_36 = new Exercise(R.string.zk, R.string.bodyweight,  R.drawable.zk, "C_42Vk-APXQ", R.string.zk, "D4_M13_reps_37", "D4_M13_series_37", "D4_M13_peso_37", "D4_M13_notas_37");
        exercises.add(pecjuntas40_36);

        Exercise pecjuntas40_37 = new Exercise(R.string.zl, R.string.bodyweight,  R.drawable.zl, "IP1CcGBTxns", R.string.zl, "D4_M13_reps_38", "D4_M13_series_38", "D4_M13_peso_38", "D4_M13_notas_38");
        exercises.add(pecjuntas40_37);

        Exercise pecjuntas40_38 = new Exercise(R.string.zm, R.string.bodyweight,  R.drawable.zm, "Z0bRiVhnO8Q", R.string.zm, "D4_M13_reps_39", "D4_M13_series_39", "D4_M13_peso_39", "D4_M13_notas_39");
        exercises.add(pecjuntas40_38);

        Exercise pecjuntas40_39 = new Exercise(R.string.zn, R.string.bodyweight,  R.drawable.zn, "gF0rrpMH-Jo", R.string.zn, "D4_M13_reps_40", "D4_M13_series_40", "D4_M13_peso_40", "D4_M13_notas_40");
        exercises.add(pecjuntas40_39);

        Exercise pecjuntas40_40 = new Exercise(R.string.zo, R.string.bodyweight,  R.drawable.zo, "ehUIWhCnu2A", R.string.zo, "D4_M13_reps_41", "D4_M13_series_41", "D4_M13_peso_41", "D4_M13_notas_41");
        exercises.add(pecjuntas40_40);

        Exercise pecjuntas40_41 = new Exercise(R.string.zp, R.string.bodyweight,  R.drawable.zp, "-huk0Idtr6M", R.string.zp, "D4_M13_reps_42", "D4_M13_series_42", "D4_M13_peso_42", "D4_M13_notas_42");
        exercises.add(pecjuntas40_41);

        Exercise pecjuntas40_42 = new Exercise(R.string.zq, R.string.bodyweight,  R.drawable.zq, "GFkxxmNh9Bo", R.string.zq, "D4_M13_reps_43", "D4_M13_series_43", "D4_M13_peso_43", "D4_M13_notas_43");
        exercises.add(pecjuntas40_42);

        Exercise pecjuntas40_43 = new Exercise(R.string.zr, R.string.bodyweight,  R.drawable.zr, "LfyGMZh-Bz4", R.string.zr, "D4_M13_reps_44", "D4_M13_series_44", "D4_M13_peso_44", "D4_M13_notas_44");
        exercises.add(pecjuntas40_43);

        Exercise pecjuntas40_44 = new Exercise(R.string.zs, R.string.bodyweight,  R.drawable.zs, "lLMjy7QOAX4", R.string.zs, "D4_M13_reps_45", "D4_M13_series_45", "D4_M13_peso_45", "D4_M13_notas_45");
        exercises.add(pecjuntas40_44);

        Exercise pecjuntas40_45 = new Exercise(R.string.zt, R.string.bodyweight,  R.drawable.zt, "DiU9mZ8XzlE", R.string.zt, "D4_M13_reps_46", "D4_M13_series_46", "D4_M13_peso_46", "D4_M13_notas_46");
        exercises.add(pecjuntas40_45);

        Exercise pecjuntas40_46 = new Exercise(R.string.zu, R.string.bodyweight,  R.drawable.zu, "Uy6Qh9YVAEw", R.string.zu, "D4_M13_reps_47", "D4_M13_series_47", "D4_M13_peso_47", "D4_M13_notas_47");
        exercises.add(pecjuntas40_46);

        Exercise pecjuntas40_47 = new Exercise(R.string.zv, R.string.bodyweight,  R.drawable.zv, "UJpP-PPsPRw", R.string.zv, "D4_M13_reps_48", "D4_M13_series_48", "D4_M13_peso_48", "D4_M13_notas_48");
        exercises.add(pecjuntas40_47);

        Exercise pecjuntas40_48 = new Exercise(R.string.zw, R.string.bodyweight,  R.drawable.zw, "-H0jvoX9D4U", R.string.zw, "D4_M13_reps_49", "D4_M13_series_49", "D4_M13_peso_49", "D4_M13_notas_49");
        exercises.add(pecjuntas40_48);

        Exercise pecjuntas40_49 = new Exercise(R.string.zx, R.string.bodyweight,  R.drawable.zx, "oBmFzeay6Z8", R.string.zx, "D4_M13_reps_50", "D4_M13_series_50", "D4_M13_peso_50", "D4_M13_notas_50");
        exercises.add(pecjuntas40_49);

        // Index 50, key suffix _51; the offset of one between index and suffix holds for every
        // entry in this method.
        Exercise pecjuntas40_50 = new Exercise(R.string.zy, R.string.bodyweight,  R.drawable.zy, "9_evwbDYyFw", R.string.zy, "D4_M13_reps_51", "D4_M13_series_51", "D4_M13_peso_51", "D4_M13_notas_51");
        exercises.add(pecjuntas40_50);

        Exercise pecjuntas40_51 = new Exercise(R.string.zz, R.string.bodyweight,  R.drawable.zz, "g9Qfta0T_ag", R.string.zz, "D4_M13_reps_52", "D4_M13_series_52", "D4_M13_peso_52", "D4_M13_notas_52");
        exercises.add(pecjuntas40_51);

        Exercise pecjuntas40_52 = new Exercise(R.string.zza, R.string.bodyweight,  R.drawable.zza, "XXm15GW1xaA", R.string.zza, "D4_M13_reps_53", "D4_M13_series_53", "D4_M13_peso_53", "D4_M13_notas_53");
        exercises.add(pecjuntas40_52);

        Exercise pecjuntas40_53 = new Exercise(R.string.zzb, R.string.bodyweight,  R.drawable.zzb, "eEohBqX1PIo", R.string.zzb, "D4_M13_reps_54", "D4_M13_series_54", "D4_M13_peso_54", "D4_M13_notas_54");
        exercises.add(pecjuntas40_53);

        Exercise pecjuntas40_54 = new Exercise(R.string.zzc, R.string.bodyweight,  R.drawable.zzc, "Lm44SFUFcag", R.string.zzc, "D4_M13_reps_55", "D4_M13_series_55", "D4_M13_peso_55", "D4_M13_notas_55");
        exercises.add(pecjuntas40_54);

        Exercise pecjuntas40_55 = new Exercise(R.string.zzd, R.string.bodyweight,  R.drawable.zzd, "zUdXcDD1kEc", R.string.zzd, "D4_M13_reps_56", "D4_M13_series_56", "D4_M13_peso_56", "D4_M13_notas_56");
        exercises.add(pecjuntas40_55);

        Exercise pecjuntas40_56 = new Exercise(R.string.zze, R.string.bodyweight,  R.drawable.zze, "hCuXYrTOMxI", R.string.zze, "D4_M13_reps_57", "D4_M13_series_57", "D4_M13_peso_57", "D4_M13_notas_57");
        exercises.add(pecjuntas40_56);

        Exercise pecjuntas40_57 = new Exercise(R.string.zzf, R.string.bodyweight,  R.drawable.zzf, "t-dhlwaVo74", R.string.zzf, "D4_M13_reps_58", "D4_M13_series_58", "D4_M13_peso_58", "D4_M13_notas_58");
        exercises.add(pecjuntas40_57);

        Exercise pecjuntas40_58 = new Exercise(R.string.zzg, R.string.bodyweight,  R.drawable.zzg, "iUAukdE0QQ4", R.string.zzg, "D4_M13_reps_59", "D4_M13_series_59", "D4_M13_peso_59", "D4_M13_notas_59");
        exercises.add(pecjuntas40_58);

        Exercise pecjuntas40_59 = new Exercise(R.string.zzh, R.string.bodyweight,  R.drawable.zzh, "Fxpe-abGwoc", R.string.zzh, "D4_M13_reps_60", "D4_M13_series_60", "D4_M13_peso_60", "D4_M13_notas_60");
        exercises.add(pecjuntas40_59);

        Exercise pecjuntas40_60 = new Exercise(R.string.zzi, R.string.bodyweight,  R.drawable.zzi, "dalRUvXzZ6o", R.string.zzi, "D4_M13_reps_61", "D4_M13_series_61", "D4_M13_peso_61", "D4_M13_notas_61");
        exercises.add(pecjuntas40_60);

        Exercise pecjuntas40_61 = new Exercise(R.string.zzj, R.string.bodyweight,  R.drawable.zzj, "BNKezRrZDZU", R.string.zzj, "D4_M13_reps_62", "D4_M13_series_62", "D4_M13_peso_62", "D4_M13_notas_62");
        exercises.add(pecjuntas40_61);

        Exercise pecjuntas40_62 = new Exercise(R.string.zzk, R.string.bodyweight,  R.drawable.zzk, "lQ76ehxls3c", R.string.zzk, "D4_M13_reps_63", "D4_M13_series_63", "D4_M13_peso_63", "D4_M13_notas_63");
        exercises.add(pecjuntas40_62);

        Exercise pecjuntas40_63 = new Exercise(R.string.zzl, R.string.bodyweight,  R.drawable.zzl, "JFKRHkqHvCo", R.string.zzl, "D4_M13_reps_64", "D4_M13_series_64", "D4_M13_peso_64", "D4_M13_notas_64");
        exercises.add(pecjuntas40_63);

        Exercise pecjuntas40_64 = new Exercise(R.string.zzm, R.string.bodyweight,  R.drawable.zzm, "AJiGRUwbVzI", R.string.zzm, "D4_M13_reps_65", "D4_M13_series_65", "D4_M13_peso_65", "D4_M13_notas_65");
        exercises.add(pecjuntas40_64);

        Exercise pecjuntas40_65 = new Exercise(R.string.zzn, R.string.bodyweight,  R.drawable.zzn, "Y840DqNzh4I", R.string.zzn, "D4_M13_reps_66", "D4_M13_series_66", "D4_M13_peso_66", "D4_M13_notas_66");
        exercises.add(pecjuntas40_65);

        Exercise pecjuntas40_66 = new Exercise(R.string.zzo, R.string.bodyweight,  R.drawable.zzo, "lyBFiCZ7QFs", R.string.zzo, "D4_M13_reps_67", "D4_M13_series_67", "D4_M13_peso_67", "D4_M13_notas_67");
        exercises.add(pecjuntas40_66);

        Exercise pecjuntas40_67 = new Exercise(R.string.zzp, R.string.bodyweight,  R.drawable.zzp, "DBIYAxyjs7g", R.string.zzp, "D4_M13_reps_68", "D4_M13_series_68", "D4_M13_peso_68", "D4_M13_notas_68");
        exercises.add(pecjuntas40_67);

        Exercise pecjuntas40_68 = new Exercise(R.string.zzq, R.string.bodyweight,  R.drawable.zzq, "H-xiLTAsGeU", R.string.zzq, "D4_M13_reps_69", "D4_M13_series_69", "D4_M13_peso_69", "D4_M13_notas_69");
        exercises.add(pecjuntas40_68);

        Exercise pecjuntas40_69 = new Exercise(R.string.zzr, R.string.bodyweight,  R.drawable.zzr, "jDwoBqPH0jk", R.string.zzr, "D4_M13_reps_70", "D4_M13_series_70", "D4_M13_peso_70", "D4_M13_notas_70");
        exercises.add(pecjuntas40_69);

        Exercise pecjuntas40_70 = new Exercise(R.string.zzs, R.string.bodyweight,  R.drawable.zzs, "npFAiDe4LOk", R.string.zzs, "D4_M13_reps_71", "D4_M13_series_71", "D4_M13_peso_71", "D4_M13_notas_71");
        exercises.add(pecjuntas40_70);

        Exercise pecjuntas40_71 = new Exercise(R.string.zzt, R.string.bodyweight,  R.drawable.zzt, "3pfvNvF_YoA", R.string.zzt, "D4_M13_reps_72", "D4_M13_series_72", "D4_M13_peso_72", "D4_M13_notas_72");
        exercises.add(pecjuntas40_71);

        Exercise pecjuntas40_72 = new Exercise(R.string.zzu, R.string.bodyweight,  R.drawable.zzu, "On1Uf0xCdp8", R.string.zzu, "D4_M13_reps_73", "D4_M13_series_73", "D4_M13_peso_73", "D4_M13_notas_73");
        exercises.add(pecjuntas40_72);

        Exercise pecjuntas40_73 = new Exercise(R.string.zzv, R.string.bodyweight,  R.drawable.zzv, "KyLfRNXk788", R.string.zzv, "D4_M13_reps_74", "D4_M13_series_74", "D4_M13_peso_74", "D4_M13_notas_74");
        exercises.add(pecjuntas40_73);

        Exercise pecjuntas40_74 = new Exercise(R.string.zzw, R.string.bodyweight,  R.drawable.zzw, "FycQmisPSMg", R.string.zzw, "D4_M13_reps_75", "D4_M13_series_75", "D4_M13_peso_75", "D4_M13_notas_75");
        exercises.add(pecjuntas40_74);

        Exercise pecjuntas40_75 = new Exercise(R.string.zzx, R.string.bodyweight,  R.drawable.zzx, "HrHSnqNFDf0", R.string.zzx, "D4_M13_reps_76", "D4_M13_series_76", "D4_M13_peso_76", "D4_M13_notas_76");
        exercises.add(pecjuntas40_75);

        Exercise pecjuntas40_76 = new Exercise(R.string.zzy, R.string.bodyweight,  R.drawable.zzy, "a0IgvcrXCTg", R.string.zzy, "D4_M13_reps_77", "D4_M13_series_77", "D4_M13_peso_77", "D4_M13_notas_77");
        exercises.add(pecjuntas40_76);

        // Index 77, key suffix _78; entries are only appended, so moving a line here changes which
        // row a given position reaches in onItemClick.
        Exercise pecjuntas40_77 = new Exercise(R.string.zzz, R.string.bodyweight,  R.drawable.zzz, "JPqWaGKbqZ0", R.string.zzz, "D4_M13_reps_78", "D4_M13_series_78", "D4_M13_peso_78", "D4_M13_notas_78");
        exercises.add(pecjuntas40_77);

        Exercise pecjuntas40_78 = new Exercise(R.string.zzza, R.string.bodyweight,  R.drawable.zzza, "HdfCdRc6hX0", R.string.zzza, "D4_M13_reps_79", "D4_M13_series_79", "D4_M13_peso_79", "D4_M13_notas_79");
        exercises.add(pecjuntas40_78);

        Exercise pecjuntas40_79 = new Exercise(R.string.zzzb, R.string.bodyweight,  R.drawable.zzzb, "BsYgGxETwgs", R.string.zzzb, "D4_M13_reps_80", "D4_M13_series_80", "D4_M13_peso_80", "D4_M13_notas_80");
        exercises.add(pecjuntas40_79);

        Exercise pecjuntas40_80 = new Exercise(R.string.zzzc, R.string.bodyweight,  R.drawable.zzzc, "ry3eLKizU3o", R.string.zzzc, "D4_M13_reps_81", "D4_M13_series_81", "D4_M13_peso_81", "D4_M13_notas_81");
        exercises.add(pecjuntas40_80);

        Exercise pecjuntas40_81 = new Exercise(R.string.zzzd, R.string.bodyweight,  R.drawable.zzzd, "gF0rrpMH-Jo", R.string.zzzd, "D4_M13_reps_82", "D4_M13_series_82", "D4_M13_peso_82", "D4_M13_notas_82");
        exercises.add(pecjuntas40_81);

        Exercise pecjuntas40_82 = new Exercise(R.string.zzze, R.string.bodyweight,  R.drawable.zzze, "yUgvTpBHbL8", R.string.zzze, "D4_M13_reps_83", "D4_M13_series_83", "D4_M13_peso_83", "D4_M13_notas_83");
        exercises.add(pecjuntas40_82);

        Exercise pecjuntas40_83 = new Exercise(R.string.zzzf, R.string.bodyweight,  R.drawable.zzzf, "c4DAnQ6DtF8", R.string.zzzf, "D4_M13_reps_84", "D4_M13_series_84", "D4_M13_peso_84", "D4_M13_notas_84");
        exercises.add(pecjuntas40_83);

        Exercise pecjuntas40_84 = new Exercise(R.string.zzzg, R.string.bodyweight,  R.drawable.zzzg, "GPBVNHl5cS8", R.string.zzzg, "D4_M13_reps_85", "D4_M13_series_85", "D4_M13_peso_85", "D4_M13_notas_85");
        exercises.add(pecjuntas40_84);

        Exercise pecjuntas40_85 = new Exercise(R.string.zzzh, R.string.bodyweight,  R.drawable.zzzh, "Wp4BlxcFTkE", R.string.zzzh, "D4_M13_reps_86", "D4_M13_series_86", "D4_M13_peso_86", "D4_M13_notas_86");
        exercises.add(pecjuntas40_85);

        Exercise pecjuntas40_86 = new Exercise(R.string.zzzi, R.string.bodyweight,  R.drawable.zzzi, "cVdb8oUGKAw", R.string.zzzi, "D4_M13_reps_87", "D4_M13_series_87", "D4_M13_peso_87", "D4_M13_notas_87");
        exercises.add(pecjuntas40_86);

        Exercise pecjuntas40_87 = new Exercise(R.string.zzzj, R.string.bodyweight,  R.drawable.zzzj, "MojQsSWR1YA", R.string.zzzj, "D4_M13_reps_88", "D4_M13_series_88", "D4_M13_peso_88", "D4_M13_notas_88");
        exercises.add(pecjuntas40_87);

        Exercise pecjuntas40_88 = new Exercise(R.string.zzzk, R.string.bodyweight,  R.drawable.zzzk, "fk9I3XkVxbE", R.string.zzzk, "D4_M13_reps_89", "D4_M13_series_89", "D4_M13_peso_89", "D4_M13_notas_89");
        exercises.add(pecjuntas40_88);

        Exercise pecjuntas40_89 = new Exercise(R.string.zzzl, R.string.bodyweight,  R.drawable.zzzl, "oiIoXedx1qk", R.string.zzzl, "D4_M13_reps_90", "D4_M13_series_90", "D4_M13_peso_90", "D4_M13_notas_90");
        exercises.add(pecjuntas40_89);

        Exercise pecjuntas40_90 = new Exercise(R.string.zzzm, R.string.bodyweight,  R.drawable.zzzm, "yhVlSazXGuE", R.string.zzzm, "D4_M13_reps_91", "D4_M13_series_91", "D4_M13_peso_91", "D4_M13_notas_91");
        exercises.add(pecjuntas40_90);

        Exercise pecjuntas40_91 = new Exercise(R.string.zzzn, R.string.bodyweight,  R.drawable.zzzn, "RAt5-4oJbk4", R.string.zzzn, "D4_M13_reps_92", "D4_M13_series_92", "D4_M13_peso_92", "D4_M13_notas_92");
        exercises.add(pecjuntas40_91);

        Exercise pecjuntas40_92 = new Exercise(R.string.zzzo, R.string.bodyweight,  R.drawable.zzzo, "bdm6TeNzHPk", R.string.zzzo, "D4_M13_reps_93", "D4_M13_series_93", "D4_M13_peso_93", "D4_M13_notas_93");
        exercises.add(pecjuntas40_92);

        Exercise pecjuntas40_93 = new Exercise(R.string.zzzp, R.string.bodyweight,  R.drawable.zzzp, "MjNHoibfrMo", R.string.zzzp, "D4_M13_reps_94", "D4_M13_series_94", "D4_M13_peso_94", "D4_M13_notas_94");
        exercises.add(pecjuntas40_93);

        Exercise pecjuntas40_94 = new Exercise(R.string.zzzq, R.string.bodyweight,  R.drawable.zzzq, "JiHkxqbhNuw", R.string.zzzq, "D4_M13_reps_95", "D4_M13_series_95", "D4_M13_peso_95", "D4_M13_notas_95");
        exercises.add(pecjuntas40_94);

        Exercise pecjuntas40_95 = new Exercise(R.string.zzzr, R.string.bodyweight,  R.drawable.zzzr, "Sjyfr1U4upA", R.string.zzzr, "D4_M13_reps_96", "D4_M13_series_96", "D4_M13_peso_96", "D4_M13_notas_96");
        exercises.add(pecjuntas40_95);

        Exercise pecjuntas40_96 = new Exercise(R.string.zzzs, R.string.bodyweight,  R.drawable.zzzs, "fd1tgwx65-w", R.string.zzzs, "D4_M13_reps_97", "D4_M13_series_97", "D4_M13_peso_97", "D4_M13_notas_97");
        exercises.add(pecjuntas40_96);

        Exercise pecjuntas40_97 = new Exercise(R.string.zzzt, R.string.bodyweight,  R.drawable.zzzt, "zUdXcDD1kEc", R.string.zzzt, "D4_M13_reps_98", "D4_M13_series_98", "D4_M13_peso_98", "D4_M13_notas_98");
        exercises.add(pecjuntas40_97);

        Exercise pecjuntas40_98 = new Exercise(R.string.zzzu, R.string.bodyweight,  R.drawable.zzzu, "ovyG1n6Mh_g", R.string.zzzu, "D4_M13_reps_99", "D4_M13_series_99", "D4_M13_peso_99", "D4_M13_notas_99");
        exercises.add(pecjuntas40_98);

        Exercise pecjuntas40_99 = new Exercise(R.string.zzzv, R.string.bodyweight,  R.drawable.zzzv, "C-SML6xnVkI", R.string.zzzv, "D4_M13_reps_100", "D4_M13_series_100", "D4_M13_peso_100", "D4_M13_notas_100");
        exercises.add(pecjuntas40_99);

        Exercise pecjuntas40_100 = new Exercise(R.string.zzzw, R.string.bodyweight,  R.drawable.zzzw, "Cdmg0CfMZeo", R.string.zzzw, "D4_M13_reps_101", "D4_M13_series_101", "D4_M13_peso_101", "D4_M13_notas_101");
        exercises.add(pecjuntas40_100);

        Exercise pecjuntas40_101 = new Exercise(R.string.zzzx, R.string.bodyweight,  R.drawable.zzzx, "_OfATHfKt1c", R.string.zzzx, "D4_M13_reps_102", "D4_M13_series_102", "D4_M13_peso_102", "D4_M13_notas_102");
        exercises.add(pecjuntas40_101);

        Exercise pecjuntas40_102 = new Exercise(R.string.zzzy, R.string.bodyweight,  R.drawable.zzzy, "aaw75gR02Qw", R.string.zzzy, "D4_M13_reps_103", "D4_M13_series_103", "D4_M13_peso_103", "D4_M13_notas_103");
        exercises.add(pecjuntas40_102);

        Exercise pecjuntas40_103 = new Exercise(R.string.zzzz, R.string.bodyweight,  R.drawable.zzzz, "H4kWo6MbFV8", R.string.zzzz, "D4_M13_reps_104", "D4_M13_series_104", "D4_M13_peso_104", "D4_M13_notas_104");
        exercises.add(pecjuntas40_103);

        Exercise pecjuntas40_104 = new Exercise(R.string.zzzza, R.string.bodyweight,  R.drawable.zzzza, "gDqxMOZFKPg", R.string.zzzza, "D4_M13_reps_105", "D4_M13_series_105", "D4_M13_peso_105", "D4_M13_notas_105");
        exercises.add(pecjuntas40_104);

        Exercise pecjuntas40_105 = new Exercise(R.string.zzzzb, R.string.bodyweight,  R.drawable.zzzzb, "2MMRaCohSuQ", R.string.zzzzb, "D4_M13_reps_106", "D4_M13_series_106", "D4_M13_peso_106", "D4_M13_notas_106");
        exercises.add(pecjuntas40_105);

        Exercise pecjuntas40_106 = new Exercise(R.string.zzzzc, R.string.bodyweight,  R.drawable.zzzzc, "tMJsYBjcEYI", R.string.zzzzc, "D4_M13_reps_107", "D4_M13_series_107", "D4_M13_peso_107", "D4_M13_notas_107");
        exercises.add(pecjuntas40_106);

        Exercise pecjuntas40_107 = new Exercise(R.string.zzzzd, R.string.bodyweight,  R.drawable.zzzzd, "wrQPrvnuOZU", R.string.zzzzd, "D4_M13_reps_108", "D4_M13_series_108", "D4_M13_peso_108", "D4_M13_notas_108");
        exercises.add(pecjuntas40_107);

        // The last entry, at index 108 with suffix _109; the list ends with 109 entries, and
        // adding one more here makes position 109 valid in onItemClick.
        Exercise pecjuntas40_108 = new Exercise(R.string.zzzze, R.string.bodyweight,  R.drawable.zzzze, "qbZIilGUy7M", R.string.zzzze, "D4_M13_reps_109", "D4_M13_series_109", "D4_M13_peso_109", "D4_M13_notas_109");
        exercises.add(pecjuntas40_108);


    }

}
