/*
 * Shows a fixed, hard-coded list of 109 exercises in a one-column RecyclerView with a banner ad,
 * and opens WordActivity when one is tapped. onCreateView inflates the layout, starts the banner
 * through loadAds, opens the "spWords" preferences, wires a new ExerciseAdapter to a fresh list
 * with this fragment as its click listener, and only then fills that list with populateExercises.
 * A tap reaches onItemClick with a position that indexes the same list. The chosen exercise's nine
 * values are committed to the preferences, and WordActivity is started with no extras.
 * onCreateView must run before any click, because prefs and exercises are only assigned there,
 * while the banner follows the fragment's resume, pause and destroy callbacks.
 */
package com.veldanex.womengym.MiRutina.Dia7;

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
import com.veldanex.womengym.MiRutina.Dia7.adapter.ExerciseAdapter;
import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Suppresses lint's NewApi check for the whole class, so calls above the module's minimum API
 * level are not flagged in this file; it has no effect at runtime.
 */
@SuppressLint("NewApi")
public class ExercisesFragment extends Fragment implements ExerciseAdapter.OnItemClickListener {

    /**
     * Created in onCreateView from the inflated layout, which also gives it its single-column
     * layout manager and its adapter.
     */
    private RecyclerView recyclerView;
    /**
     * Package-private, unlike the other fields. It is built in onCreateView around the exercises
     * list and given this fragment as its item-click listener, so taps come back to onItemClick.
     */
    ExerciseAdapter adapter;
    /**
     * Backing list for both the adapter and onItemClick. A new ArrayList is made on each
     * onCreateView and filled by populateExercises. onItemClick indexes it by the position it
     * receives, so that position has to follow insertion order.
     */
    private List<Exercise> exercises;
    /**
     * The "spWords" preference file, opened in private mode in onCreateView; it stays null until
     * then.
     */
    private SharedPreferences prefs;
    /**
     * Held as a field but only used inside onItemClick, where prefs.edit() supplies a fresh editor
     * on every tap.
     */
    private SharedPreferences.Editor editor;
    /**
     * Banner from the current layout. The lifecycle methods below check it for null because it
     * stays null until the first onCreateView.
     */
    private AdView adView;
    
    /**
     * Builds and loads the bottom banner request. adView must already be assigned from the
     * inflated layout, so call this only after the findViewById in onCreateView(...).
     */
    private void loadAds() {
        // addTestDevice registers one device id with the AdMob request, so that device is served
        // test ads while other devices get a normal request.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("906FB8606332A5E071BAD74C4253C7BC")
                .build();

        // loadAd starts the request asynchronously and returns at once, so the banner fills in
        // later without holding up view creation.
        adView.loadAd(adRequest);

        // An AdListener subclass only overrides the callbacks it needs; the others, such as
        // onAdFailedToLoad, keep the base class's empty behaviour.
        adView.setAdListener(new AdListener() {

            // No action on these ad events.
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
            }
        });
    }

    /**
     * Appends 109 hard-coded entries to exercises without clearing it first. Every entry uses one
     * string resource for its first and fifth arguments, R.string.bodyweight for its second, a
     * drawable with the same resource name, a short text value, and four strings of the form
     * D7_M13_<reps|series|peso|notas>_N, where N is the entry's list index plus one. Running it
     * twice on the same list would double the entries, which is why onCreateView creates a new
     * list before calling it.
     */
    private void populateExercises() {
        // List index 0: its four trailing strings end in _1, and a tap at position 0 returns this
        // entry.
        Exercise exercise = new Exercise(R.string.a, R.string.bodyweight, R.drawable.a, "2jYkF-RYZjQ", R.string.a, "D7_M13_reps_1","D7_M13_series_1", "D7_M13_peso_1", "D7_M13_notas_1");
        // add appends at the end, so list order is exactly the order of these statements.
        exercises.add(exercise);
        Exercise exercise1 = new Exercise(R.string.b, R.string.bodyweight, R.drawable.b, "C_VtOYc6j5c", R.string.b, "D7_M13_reps_2", "D7_M13_series_2", "D7_M13_peso_2", "D7_M13_notas_2");
        exercises.add(exercise1);
        Exercise exercise2 = new Exercise(R.string.c, R.string.bodyweight, R.drawable.c, "Xyd_fa5zoEU", R.string.c, "D7_M13_reps_3", "D7_M13_series_3", "D7_M13_peso_3", "D7_M13_notas_3");
        exercises.add(exercise2);
        Exercise exercise3 = new Exercise(R.string.d, R.string.bodyweight, R.drawable.d, "CkgKkhfSQpQ", R.string.d, "D7_M13_reps_4", "D7_M13_series_4", "D7_M13_peso_4", "D7_M13_notas_4");
        exercises.add(exercise3);
        Exercise exercise4 = new Exercise(R.string.e, R.string.bodyweight, R.drawable.e, "aAggnpPyR6E", R.string.e, "D7_M13_reps_5", "D7_M13_series_5", "D7_M13_peso_5", "D7_M13_notas_5");
        exercises.add(exercise4);
        Exercise exercise5 = new Exercise(R.string.f, R.string.bodyweight, R.drawable.f, "_l3ySVKYVJ8", R.string.f, "D7_M13_reps_6", "D7_M13_series_6", "D7_M13_peso_6", "D7_M13_notas_6");
        exercises.add(exercise5);
        Exercise exercise6 = new Exercise(R.string.g, R.string.bodyweight, R.drawable.g, "9g0adgHw_cw", R.string.g, "D7_M13_reps_7", "D7_M13_series_7", "D7_M13_peso_7", "D7_M13_notas_7");
        exercises.add(exercise6);
        Exercise exercise7 = new Exercise(R.string.h, R.string.bodyweight, R.drawable.h, "9y0EFcREov8", R.string.h, "D7_M13_reps_8", "D7_M13_series_8", "D7_M13_peso_8", "D7_M13_notas_8");
        exercises.add(exercise7);
        Exercise exercise8 = new Exercise(R.string.i, R.string.bodyweight, R.drawable.i, "52r_Ul5k03g", R.string.i, "D7_M13_reps_9", "D7_M13_series_9", "D7_M13_peso_9", "D7_M13_notas_9");
        exercises.add(exercise8);
        Exercise exercise9 = new Exercise(R.string.j, R.string.bodyweight, R.drawable.j, "Pe4kuDbVfYE", R.string.j, "D7_M13_reps_10", "D7_M13_series_10", "D7_M13_peso_10", "D7_M13_notas_10");
        exercises.add(exercise9);
        Exercise exercise10 = new Exercise(R.string.k, R.string.bodyweight, R.drawable.k, "TU8QYVW0gDU", R.string.k, "D7_M13_reps_11", "D7_M13_series_11", "D7_M13_peso_11", "D7_M13_notas_11");
        exercises.add(exercise10);
        Exercise exercise11 = new Exercise(R.string.l, R.string.bodyweight, R.drawable.l, "hcnnAOZekB0", R.string.l, "D7_M13_reps_12", "D7_M13_series_12", "D7_M13_peso_12", "D7_M13_notas_12");
        exercises.add(exercise11);
        Exercise exercise12 = new Exercise(R.string.m, R.string.bodyweight, R.drawable.m, "EYwWCgM198U", R.string.m, "D7_M13_reps_13", "D7_M13_series_13", "D7_M13_peso_13", "D7_M13_notas_13");
        exercises.add(exercise12);
        Exercise exercise13 = new Exercise(R.string.n, R.string.bodyweight, R.drawable.n, "Z_Utl-lEEU4", R.string.n, "D7_M13_reps_14", "D7_M13_series_14", "D7_M13_peso_14", "D7_M13_notas_14");
        exercises.add(exercise13);
        Exercise exercise14 = new Exercise(R.string.o, R.string.bodyweight, R.drawable.o, "es3zEWoyM3Q", R.string.o, "D7_M13_reps_15", "D7_M13_series_15", "D7_M13_peso_15", "D7_M13_notas_15");
        exercises.add(exercise14);
        Exercise exercise15 = new Exercise(R.string.p, R.string.bodyweight, R.drawable.p, "hLSbcZfn_6A", R.string.p, "D7_M13_reps_16", "D7_M13_series_16", "D7_M13_peso_16", "D7_M13_notas_16");
        exercises.add(exercise15);
        Exercise exercise16 = new Exercise(R.string.q, R.string.bodyweight, R.drawable.q, "om09kGWJm8w", R.string.q, "D7_M13_reps_17", "D7_M13_series_17", "D7_M13_peso_17", "D7_M13_notas_17");
        exercises.add(exercise16);
        Exercise exercise17 = new Exercise(R.string.r, R.string.bodyweight, R.drawable.r, "LwnOCipO4QY", R.string.r, "D7_M13_reps_18", "D7_M13_series_18", "D7_M13_peso_18", "D7_M13_notas_18");
        exercises.add(exercise17);
        Exercise exercise18 = new Exercise(R.string.s, R.string.bodyweight, R.drawable.s, "_z6JgP219T8", R.string.s, "D7_M13_reps_19", "D7_M13_series_19", "D7_M13_peso_19", "D7_M13_notas_19");
        exercises.add(exercise18);
        Exercise exercise19 = new Exercise(R.string.t, R.string.bodyweight, R.drawable.t, "1f_PgOqN18E", R.string.t, "D7_M13_reps_20", "D7_M13_series_20", "D7_M13_peso_20", "D7_M13_notas_20");
        exercises.add(exercise19);
        Exercise exercise20 = new Exercise(R.string.u, R.string.bodyweight, R.drawable.u, "t9TocAxv-Qk", R.string.u, "D7_M13_reps_21", "D7_M13_series_21", "D7_M13_peso_21", "D7_M13_notas_21");
        exercises.add(exercise20);
        Exercise exercise21 = new Exercise(R.string.v, R.string.bodyweight, R.drawable.v, "LHzUsNM7j38", R.string.v, "D7_M13_reps_22", "D7_M13_series_22", "D7_M13_peso_22", "D7_M13_notas_22");
        exercises.add(exercise21);
        Exercise exercise22 = new Exercise(R.string.w, R.string.bodyweight, R.drawable.w, "oPYG_EdBTbE", R.string.w, "D7_M13_reps_23", "D7_M13_series_23", "D7_M13_peso_23", "D7_M13_notas_23");
        exercises.add(exercise22);
        Exercise exercise23 = new Exercise(R.string.x, R.string.bodyweight, R.drawable.x, "SiV05SFgmzM", R.string.x, "D7_M13_reps_24", "D7_M13_series_24", "D7_M13_peso_24", "D7_M13_notas_24");
        exercises.add(exercise23);
        Exercise exercise24 = new Exercise(R.string.y, R.string.bodyweight, R.drawable.y, "i9Vo3ekiiuw", R.string.y, "D7_M13_reps_25", "D7_M13_series_25", "D7_M13_peso_25", "D7_M13_notas_25");
        exercises.add(exercise24);
        Exercise exercise25 = new Exercise(R.string.z, R.string.bodyweight, R.drawable.z, "ynV8tlvQhXY", R.string.z, "D7_M13_reps_26", "D7_M13_series_26", "D7_M13_peso_26", "D7_M13_notas_26");
        exercises.add(exercise25);
        // Index 26 with suffix _27. The suffix keeps counting one above the index even where the
        // resource names change pattern.
        Exercise exercise26 = new Exercise(R.string.za, R.string.bodyweight, R.drawable.za, "JRh6_4rq-b8", R.string.za, "D7_M13_reps_27", "D7_M13_series_27", "D7_M13_peso_27", "D7_M13_notas_27");
        exercises.add(exercise26);
        Exercise exercise27 = new Exercise(R.string.zb, R.string.bodyweight, R.drawable.zb, "1J4hRICVjRo", R.string.zb, "D7_M13_reps_28", "D7_M13_series_28", "D7_M13_peso_28", "D7_M13_notas_28");
        exercises.add(exercise27);
        Exercise exercise28 = new Exercise(R.string.zc, R.string.bodyweight, R.drawable.zc, "42F61EdjPFo", R.string.zc, "D7_M13_reps_29", "D7_M13_series_29", "D7_M13_peso_29", "D7_M13_notas_29");
        exercises.add(exercise28);
        Exercise exercise29 = new Exercise(R.string.zd, R.string.bodyweight, R.drawable.zd, "x7_I5SUAd00", R.string.zd, "D7_M13_reps_30", "D7_M13_series_30", "D7_M13_peso_30", "D7_M13_notas_30");
        exercises.add(exercise29);
        Exercise exercise30 = new Exercise(R.string.ze, R.string.bodyweight, R.drawable.ze, "qDcniqddTeE", R.string.ze, "D7_M13_reps_31", "D7_M13_series_31", "D7_M13_peso_31", "D7_M13_notas_31");
        exercises.add(exercise30);
        Exercise exercise31 = new Exercise(R.string.zf, R.string.bodyweight, R.drawable.zf, "TvxNkmjdhMM", R.string.zf, "D7_M13_reps_32", "D7_M13_series_32", "D7_M13_peso_32", "D7_M13_notas_32");
        exercises.add(exercise31);
        Exercise exercise32 = new Exercise(R.string.zg, R.string.bodyweight, R.drawable.zg, "WoNCIBVLbgY", R.string.zg, "D7_M13_reps_33", "D7_M13_series_33", "D7_M13_peso_33", "D7_M13_notas_33");
        exercises.add(exercise32);
        Exercise exercise33 = new Exercise(R.string.zh, R.string.bodyweight, R.drawable.zh, "BhWGMc_JfXM", R.string.zh, "D7_M13_reps_34", "D7_M13_series_34", "D7_M13_peso_34", "D7_M13_notas_34");
        exercises.add(exercise33);
        Exercise exercise34 = new Exercise(R.string.zi, R.string.bodyweight, R.drawable.zi, "CVaEhXotL7M", R.string.zi, "D7_M13_reps_35", "D7_M13_series_35", "D7_M13_peso_35", "D7_M13_notas_35");
        exercises.add(exercise34);
        Exercise exercise35 = new Exercise(R.string.zj, R.string.bodyweight, R.drawable.zj, "iP2fjvG0g3w", R.string.zj, "D7_M13_reps_36", "D7_M13_series_36", "D7_M13_peso_36", "D7_M13_notas_36");
        exercises.add(exercise35);
        Exercise exercise36 = new Exercise(R.string.zk, R.string.bodyweight, R.drawable.zk, "C_42Vk-APXQ", R.string.zk, "D7_M13_reps_37", "D7_M13_series_37", "D7_M13_peso_37", "D7_M13_notas_37");
        exercises.add(exercise36);
        Exercise exercise37 = new Exercise(R.string.zl, R.string.bodyweight, R.drawable.zl, "IP1CcGBTxns", R.string.zl, "D7_M13_reps_38", "D7_M13_series_38", "D7_M13_peso_38", "D7_M13_notas_38");
        exercises.add(exercise37);
        Exercise exercise38 = new Exercise(R.string.zm, R.string.bodyweight, R.drawable.zm, "Z0bRiVhnO8Q", R.string.zm, "D7_M13_reps_39", "D7_M13_series_39", "D7_M13_peso_39", "D7_M13_notas_39");
        exercises.add(exercise38);
        Exercise exercise39 = new Exercise(R.string.zn, R.string.bodyweight, R.drawable.zn, "gF0rrpMH-Jo", R.string.zn, "D7_M13_reps_40", "D7_M13_series_40", "D7_M13_peso_40", "D7_M13_notas_40");
        exercises.add(exercise39);
        Exercise exercise40 = new Exercise(R.string.zo, R.string.bodyweight, R.drawable.zo, "ehUIWhCnu2A", R.string.zo, "D7_M13_reps_41", "D7_M13_series_41", "D7_M13_peso_41", "D7_M13_notas_41");
        exercises.add(exercise40);
        Exercise exercise41 = new Exercise(R.string.zp, R.string.bodyweight, R.drawable.zp, "-huk0Idtr6M", R.string.zp, "D7_M13_reps_42", "D7_M13_series_42", "D7_M13_peso_42", "D7_M13_notas_42");
        exercises.add(exercise41);
        Exercise exercise42 = new Exercise(R.string.zq, R.string.bodyweight, R.drawable.zq, "GFkxxmNh9Bo", R.string.zq, "D7_M13_reps_43", "D7_M13_series_43", "D7_M13_peso_43", "D7_M13_notas_43");
        exercises.add(exercise42);
        Exercise exercise43 = new Exercise(R.string.zr, R.string.bodyweight, R.drawable.zr, "LfyGMZh-Bz4", R.string.zr, "D7_M13_reps_44", "D7_M13_series_44", "D7_M13_peso_44", "D7_M13_notas_44");
        exercises.add(exercise43);
        Exercise exercise44 = new Exercise(R.string.zs, R.string.bodyweight, R.drawable.zs, "lLMjy7QOAX4", R.string.zs, "D7_M13_reps_45", "D7_M13_series_45", "D7_M13_peso_45", "D7_M13_notas_45");
        exercises.add(exercise44);
        Exercise exercise45 = new Exercise(R.string.zt, R.string.bodyweight, R.drawable.zt, "DiU9mZ8XzlE", R.string.zt, "D7_M13_reps_46", "D7_M13_series_46", "D7_M13_peso_46", "D7_M13_notas_46");
        exercises.add(exercise45);
        Exercise exercise46 = new Exercise(R.string.zu, R.string.bodyweight, R.drawable.zu, "Uy6Qh9YVAEw", R.string.zu, "D7_M13_reps_47", "D7_M13_series_47", "D7_M13_peso_47", "D7_M13_notas_47");
        exercises.add(exercise46);
        Exercise exercise47 = new Exercise(R.string.zv, R.string.bodyweight, R.drawable.zv, "UJpP-PPsPRw", R.string.zv, "D7_M13_reps_48", "D7_M13_series_48", "D7_M13_peso_48", "D7_M13_notas_48");
        exercises.add(exercise47);
        Exercise exercise48 = new Exercise(R.string.zw, R.string.bodyweight, R.drawable.zw, "-H0jvoX9D4U", R.string.zw, "D7_M13_reps_49", "D7_M13_series_49", "D7_M13_peso_49", "D7_M13_notas_49");
        exercises.add(exercise48);
        Exercise exercise49 = new Exercise(R.string.zx, R.string.bodyweight, R.drawable.zx, "oBmFzeay6Z8", R.string.zx, "D7_M13_reps_50", "D7_M13_series_50", "D7_M13_peso_50", "D7_M13_notas_50");
        exercises.add(exercise49);
        Exercise exercise50 = new Exercise(R.string.zy, R.string.bodyweight, R.drawable.zy, "9_evwbDYyFw", R.string.zy, "D7_M13_reps_51", "D7_M13_series_51", "D7_M13_peso_51", "D7_M13_notas_51");
        exercises.add(exercise50);
        Exercise exercise51 = new Exercise(R.string.zz, R.string.bodyweight, R.drawable.zz, "g9Qfta0T_ag", R.string.zz, "D7_M13_reps_52", "D7_M13_series_52", "D7_M13_peso_52", "D7_M13_notas_52");
        exercises.add(exercise51);
        Exercise exercise52 = new Exercise(R.string.zza, R.string.bodyweight, R.drawable.zza, "XXm15GW1xaA", R.string.zza, "D7_M13_reps_53", "D7_M13_series_53", "D7_M13_peso_53", "D7_M13_notas_53");
        exercises.add(exercise52);
        Exercise exercise53 = new Exercise(R.string.zzb, R.string.bodyweight, R.drawable.zzb, "eEohBqX1PIo", R.string.zzb, "D7_M13_reps_54", "D7_M13_series_54", "D7_M13_peso_54", "D7_M13_notas_54");
        exercises.add(exercise53);
        Exercise exercise54 = new Exercise(R.string.zzc, R.string.bodyweight, R.drawable.zzc, "Lm44SFUFcag", R.string.zzc, "D7_M13_reps_55", "D7_M13_series_55", "D7_M13_peso_55", "D7_M13_notas_55");
        exercises.add(exercise54);
        Exercise exercise55 = new Exercise(R.string.zzd, R.string.bodyweight, R.drawable.zzd, "zUdXcDD1kEc", R.string.zzd, "D7_M13_reps_56", "D7_M13_series_56", "D7_M13_peso_56", "D7_M13_notas_56");
        exercises.add(exercise55);
        Exercise exercise56 = new Exercise(R.string.zze, R.string.bodyweight, R.drawable.zze, "hCuXYrTOMxI", R.string.zze, "D7_M13_reps_57", "D7_M13_series_57", "D7_M13_peso_57", "D7_M13_notas_57");
        exercises.add(exercise56);
        Exercise exercise57 = new Exercise(R.string.zzf, R.string.bodyweight, R.drawable.zzf, "t-dhlwaVo74", R.string.zzf, "D7_M13_reps_58", "D7_M13_series_58", "D7_M13_peso_58", "D7_M13_notas_58");
        exercises.add(exercise57);
        Exercise exercise58 = new Exercise(R.string.zzg, R.string.bodyweight, R.drawable.zzg, "iUAukdE0QQ4", R.string.zzg, "D7_M13_reps_59", "D7_M13_series_59", "D7_M13_peso_59", "D7_M13_notas_59");
        exercises.add(exercise58);
        Exercise exercise59 = new Exercise(R.string.zzh, R.string.bodyweight, R.drawable.zzh, "Fxpe-abGwoc", R.string.zzh, "D7_M13_reps_60", "D7_M13_series_60", "D7_M13_peso_60", "D7_M13_notas_60");
        exercises.add(exercise59);
        Exercise exercise60 = new Exercise(R.string.zzi, R.string.bodyweight, R.drawable.zzi, "dalRUvXzZ6o", R.string.zzi, "D7_M13_reps_61", "D7_M13_series_61", "D7_M13_peso_61", "D7_M13_notas_61");
        exercises.add(exercise60);
        Exercise exercise61 = new Exercise(R.string.zzj, R.string.bodyweight, R.drawable.zzj, "BNKezRrZDZU", R.string.zzj, "D7_M13_reps_62", "D7_M13_series_62", "D7_M13_peso_62", "D7_M13_notas_62");
        exercises.add(exercise61);
        Exercise exercise62 = new Exercise(R.string.zzk, R.string.bodyweight, R.drawable.zzk, "lQ76ehxls3c", R.string.zzk, "D7_M13_reps_63", "D7_M13_series_63", "D7_M13_peso_63", "D7_M13_notas_63");
        exercises.add(exercise62);
        Exercise exercise63 = new Exercise(R.string.zzl, R.string.bodyweight, R.drawable.zzl, "JFKRHkqHvCo", R.string.zzl, "D7_M13_reps_64", "D7_M13_series_64", "D7_M13_peso_64", "D7_M13_notas_64");
        exercises.add(exercise63);
        Exercise exercise64 = new Exercise(R.string.zzm, R.string.bodyweight, R.drawable.zzm, "AJiGRUwbVzI", R.string.zzm, "D7_M13_reps_65", "D7_M13_series_65", "D7_M13_peso_65", "D7_M13_notas_65");
        exercises.add(exercise64);
        Exercise exercise65 = new Exercise(R.string.zzn, R.string.bodyweight, R.drawable.zzn, "Y840DqNzh4I", R.string.zzn, "D7_M13_reps_66", "D7_M13_series_66", "D7_M13_peso_66", "D7_M13_notas_66");
        exercises.add(exercise65);
        Exercise exercise66 = new Exercise(R.string.zzo, R.string.bodyweight, R.drawable.zzo, "lyBFiCZ7QFs", R.string.zzo, "D7_M13_reps_67", "D7_M13_series_67", "D7_M13_peso_67", "D7_M13_notas_67");
        exercises.add(exercise66);
        Exercise exercise67 = new Exercise(R.string.zzp, R.string.bodyweight, R.drawable.zzp, "DBIYAxyjs7g", R.string.zzp, "D7_M13_reps_68", "D7_M13_series_68", "D7_M13_peso_68", "D7_M13_notas_68");
        exercises.add(exercise67);
        Exercise exercise68 = new Exercise(R.string.zzq, R.string.bodyweight, R.drawable.zzq, "H-xiLTAsGeU", R.string.zzq, "D7_M13_reps_69", "D7_M13_series_69", "D7_M13_peso_69", "D7_M13_notas_69");
        exercises.add(exercise68);
        Exercise exercise69 = new Exercise(R.string.zzr, R.string.bodyweight, R.drawable.zzr, "jDwoBqPH0jk", R.string.zzr, "D7_M13_reps_70", "D7_M13_series_70", "D7_M13_peso_70", "D7_M13_notas_70");
        exercises.add(exercise69);
        Exercise exercise70 = new Exercise(R.string.zzs, R.string.bodyweight, R.drawable.zzs, "npFAiDe4LOk", R.string.zzs, "D7_M13_reps_71", "D7_M13_series_71", "D7_M13_peso_71", "D7_M13_notas_71");
        exercises.add(exercise70);
        Exercise exercise71 = new Exercise(R.string.zzt, R.string.bodyweight, R.drawable.zzt, "3pfvNvF_YoA", R.string.zzt, "D7_M13_reps_72", "D7_M13_series_72", "D7_M13_peso_72", "D7_M13_notas_72");
        exercises.add(exercise71);

        // Index 72 with suffix _73. The blank line above does not split anything; the list stays
        // one sequence of appends.
        Exercise exercise72 = new Exercise(R.string.zzu, R.string.bodyweight, R.drawable.zzu, "On1Uf0xCdp8", R.string.zzu, "D7_M13_reps_73", "D7_M13_series_73", "D7_M13_peso_73", "D7_M13_notas_73");
        exercises.add(exercise72);
        Exercise exercise73 = new Exercise(R.string.zzv, R.string.bodyweight, R.drawable.zzv, "KyLfRNXk788", R.string.zzv, "D7_M13_reps_74", "D7_M13_series_74", "D7_M13_peso_74", "D7_M13_notas_74");
        exercises.add(exercise73);
        Exercise exercise74 = new Exercise(R.string.zzw, R.string.bodyweight, R.drawable.zzw, "FycQmisPSMg", R.string.zzw, "D7_M13_reps_75", "D7_M13_series_75", "D7_M13_peso_75", "D7_M13_notas_75");
        exercises.add(exercise74);
        Exercise exercise75 = new Exercise(R.string.zzx, R.string.bodyweight, R.drawable.zzx, "HrHSnqNFDf0", R.string.zzx, "D7_M13_reps_76", "D7_M13_series_76", "D7_M13_peso_76", "D7_M13_notas_76");
        exercises.add(exercise75);
        Exercise exercise76 = new Exercise(R.string.zzy, R.string.bodyweight, R.drawable.zzy, "a0IgvcrXCTg", R.string.zzy, "D7_M13_reps_77", "D7_M13_series_77", "D7_M13_peso_77", "D7_M13_notas_77");
        exercises.add(exercise76);
        Exercise exercise77 = new Exercise(R.string.zzz, R.string.bodyweight, R.drawable.zzz, "JPqWaGKbqZ0", R.string.zzz, "D7_M13_reps_78", "D7_M13_series_78", "D7_M13_peso_78", "D7_M13_notas_78");
        exercises.add(exercise77);
        Exercise exercise78 = new Exercise(R.string.zzza, R.string.bodyweight, R.drawable.zzza, "HdfCdRc6hX0", R.string.zzza, "D7_M13_reps_79", "D7_M13_series_79", "D7_M13_peso_79", "D7_M13_notas_79");
        exercises.add(exercise78);
        Exercise exercise79 = new Exercise(R.string.zzzb, R.string.bodyweight, R.drawable.zzzb, "BsYgGxETwgs", R.string.zzzb, "D7_M13_reps_80", "D7_M13_series_80", "D7_M13_peso_80", "D7_M13_notas_80");
        exercises.add(exercise79);
        Exercise exercise80 = new Exercise(R.string.zzzc, R.string.bodyweight, R.drawable.zzzc, "ry3eLKizU3o", R.string.zzzc, "D7_M13_reps_81", "D7_M13_series_81", "D7_M13_peso_81", "D7_M13_notas_81");
        exercises.add(exercise80);
        Exercise exercise81 = new Exercise(R.string.zzzd, R.string.bodyweight, R.drawable.zzzd, "gF0rrpMH-Jo", R.string.zzzd, "D7_M13_reps_82", "D7_M13_series_82", "D7_M13_peso_82", "D7_M13_notas_82");
        exercises.add(exercise81);
        Exercise exercise82 = new Exercise(R.string.zzze, R.string.bodyweight, R.drawable.zzze, "yUgvTpBHbL8", R.string.zzze, "D7_M13_reps_83", "D7_M13_series_83", "D7_M13_peso_83", "D7_M13_notas_83");
        exercises.add(exercise82);
        Exercise exercise83 = new Exercise(R.string.zzzf, R.string.bodyweight, R.drawable.zzzf, "c4DAnQ6DtF8", R.string.zzzf, "D7_M13_reps_84", "D7_M13_series_84", "D7_M13_peso_84", "D7_M13_notas_84");
        exercises.add(exercise83);
        Exercise exercise84 = new Exercise(R.string.zzzg, R.string.bodyweight, R.drawable.zzzg, "GPBVNHl5cS8", R.string.zzzg, "D7_M13_reps_85", "D7_M13_series_85", "D7_M13_peso_85", "D7_M13_notas_85");
        exercises.add(exercise84);
        Exercise exercise85 = new Exercise(R.string.zzzh, R.string.bodyweight, R.drawable.zzzh, "Wp4BlxcFTkE", R.string.zzzh, "D7_M13_reps_86", "D7_M13_series_86", "D7_M13_peso_86", "D7_M13_notas_86");
        exercises.add(exercise85);
        Exercise exercise86 = new Exercise(R.string.zzzi, R.string.bodyweight, R.drawable.zzzi, "cVdb8oUGKAw", R.string.zzzi, "D7_M13_reps_87", "D7_M13_series_87", "D7_M13_peso_87", "D7_M13_notas_87");
        exercises.add(exercise86);
        Exercise exercise87 = new Exercise(R.string.zzzj, R.string.bodyweight, R.drawable.zzzj, "MojQsSWR1YA", R.string.zzzj, "D7_M13_reps_88", "D7_M13_series_88", "D7_M13_peso_88", "D7_M13_notas_88");
        exercises.add(exercise87);
        Exercise exercise88 = new Exercise(R.string.zzzk, R.string.bodyweight, R.drawable.zzzk, "fk9I3XkVxbE", R.string.zzzk, "D7_M13_reps_89", "D7_M13_series_89", "D7_M13_peso_89", "D7_M13_notas_89");
        exercises.add(exercise88);
        Exercise exercise89 = new Exercise(R.string.zzzl, R.string.bodyweight, R.drawable.zzzl, "oiIoXedx1qk", R.string.zzzl, "D7_M13_reps_90", "D7_M13_series_90", "D7_M13_peso_90", "D7_M13_notas_90");
        exercises.add(exercise89);
        Exercise exercise90 = new Exercise(R.string.zzzm, R.string.bodyweight, R.drawable.zzzm, "yhVlSazXGuE", R.string.zzzm, "D7_M13_reps_91", "D7_M13_series_91", "D7_M13_peso_91", "D7_M13_notas_91");
        exercises.add(exercise90);
        Exercise exercise91 = new Exercise(R.string.zzzn, R.string.bodyweight, R.drawable.zzzn, "RAt5-4oJbk4", R.string.zzzn, "D7_M13_reps_92", "D7_M13_series_92", "D7_M13_peso_92", "D7_M13_notas_92");
        exercises.add(exercise91);
        Exercise exercise92 = new Exercise(R.string.zzzo, R.string.bodyweight, R.drawable.zzzo, "bdm6TeNzHPk", R.string.zzzo, "D7_M13_reps_93", "D7_M13_series_93", "D7_M13_peso_93", "D7_M13_notas_93");
        exercises.add(exercise92);
        Exercise exercise93 = new Exercise(R.string.zzzp, R.string.bodyweight, R.drawable.zzzp, "MjNHoibfrMo", R.string.zzzp, "D7_M13_reps_94", "D7_M13_series_94", "D7_M13_peso_94", "D7_M13_notas_94");
        exercises.add(exercise93);
        Exercise exercise94 = new Exercise(R.string.zzzq, R.string.bodyweight, R.drawable.zzzq, "JiHkxqbhNuw", R.string.zzzq, "D7_M13_reps_95", "D7_M13_series_95", "D7_M13_peso_95", "D7_M13_notas_95");
        exercises.add(exercise94);
        Exercise exercise95 = new Exercise(R.string.zzzr, R.string.bodyweight, R.drawable.zzzr, "Sjyfr1U4upA", R.string.zzzr, "D7_M13_reps_96", "D7_M13_series_96", "D7_M13_peso_96", "D7_M13_notas_96");
        exercises.add(exercise95);
        Exercise exercise96 = new Exercise(R.string.zzzs, R.string.bodyweight, R.drawable.zzzs, "fd1tgwx65-w", R.string.zzzs, "D7_M13_reps_97", "D7_M13_series_97", "D7_M13_peso_97", "D7_M13_notas_97");
        exercises.add(exercise96);
        Exercise exercise97 = new Exercise(R.string.zzzt, R.string.bodyweight, R.drawable.zzzt, "zUdXcDD1kEc", R.string.zzzt, "D7_M13_reps_98", "D7_M13_series_98", "D7_M13_peso_98", "D7_M13_notas_98");
        exercises.add(exercise97);
        Exercise exercise98 = new Exercise(R.string.zzzu, R.string.bodyweight, R.drawable.zzzu, "ovyG1n6Mh_g", R.string.zzzu, "D7_M13_reps_99", "D7_M13_series_99", "D7_M13_peso_99", "D7_M13_notas_99");
        exercises.add(exercise98);
        Exercise exercise99 = new Exercise(R.string.zzzv, R.string.bodyweight, R.drawable.zzzv, "C-SML6xnVkI", R.string.zzzv, "D7_M13_reps_100", "D7_M13_series_100", "D7_M13_peso_100", "D7_M13_notas_100");
        exercises.add(exercise99);
        Exercise exercise100 = new Exercise(R.string.zzzw, R.string.bodyweight, R.drawable.zzzw, "Cdmg0CfMZeo", R.string.zzzw, "D7_M13_reps_101", "D7_M13_series_101", "D7_M13_peso_101", "D7_M13_notas_101");
        exercises.add(exercise100);
        Exercise exercise101 = new Exercise(R.string.zzzx, R.string.bodyweight, R.drawable.zzzx, "_OfATHfKt1c", R.string.zzzx, "D7_M13_reps_102", "D7_M13_series_102", "D7_M13_peso_102", "D7_M13_notas_102");
        exercises.add(exercise101);
        Exercise exercise102 = new Exercise(R.string.zzzy, R.string.bodyweight, R.drawable.zzzy, "aaw75gR02Qw", R.string.zzzy,"D7_M13_reps_103", "D7_M13_series_103", "D7_M13_peso_103", "D7_M13_notas_103");
        exercises.add(exercise102);
        Exercise exercise103 = new Exercise(R.string.zzzz, R.string.bodyweight, R.drawable.zzzz, "H4kWo6MbFV8", R.string.zzzz, "D7_M13_reps_104", "D7_M13_series_104", "D7_M13_peso_104", "D7_M13_notas_104");
        exercises.add(exercise103);
        Exercise exercise104 = new Exercise(R.string.zzzza, R.string.bodyweight, R.drawable.zzzza, "gDqxMOZFKPg", R.string.zzzza, "D7_M13_reps_105", "D7_M13_series_105", "D7_M13_peso_105", "D7_M13_notas_105");
        exercises.add(exercise104);
        Exercise exercise105 = new Exercise(R.string.zzzzb, R.string.bodyweight, R.drawable.zzzzb, "2MMRaCohSuQ", R.string.zzzzb, "D7_M13_reps_106", "D7_M13_series_106", "D7_M13_peso_106", "D7_M13_notas_106");
        exercises.add(exercise105);
        Exercise exercise106 = new Exercise(R.string.zzzzc, R.string.bodyweight, R.drawable.zzzzc, "tMJsYBjcEYI", R.string.zzzzc, "D7_M13_reps_107","D7_M13_series_107", "D7_M13_peso_107", "D7_M13_notas_107");
        exercises.add(exercise106);
        Exercise exercise107 = new Exercise(R.string.zzzzd, R.string.bodyweight, R.drawable.zzzzd, "wrQPrvnuOZU",R.string.zzzzd, "D7_M13_reps_108", "D7_M13_series_108", "D7_M13_peso_108", "D7_M13_notas_108");
        exercises.add(exercise107);
        // Last entry: index 108 with suffix _109, leaving the list at 109 entries, so valid click
        // positions run from 0 to 108.
        Exercise exercise108 = new Exercise(R.string.zzzze, R.string.bodyweight, R.drawable.zzzze, "qbZIilGUy7M",R.string.zzzze, "D7_M13_reps_109", "D7_M13_series_109", "D7_M13_peso_109", "D7_M13_notas_109");
        exercises.add(exercise108);
    }

    // Builds the fragment's view: banner, preferences and exercise list.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself. Attaching it here as well would give the view a parent before that happens.
        View view = inflater.inflate(R.layout.fragmento_mi_rutina, container, false);

        // onCreateView can run again on the same fragment instance after its view is torn down.
        // The banner from the previous view is destroyed before the field is pointed at the new
        // one; otherwise nothing would ever call destroy() on it.
        if (adView != null) adView.destroy();
        // Reassigned before loadAds, which relies on adView being the banner in this layout.
        adView = (AdView) view.findViewById(R.id.av_bottom_banner);
        loadAds();

        // The Intent started in onItemClick carries no extras; instead, the tapped exercise's
        // values are committed to this file just before it. MODE_PRIVATE limits the file to this
        // app. getActivity() is available because onCreateView runs while the fragment is
        // attached.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A new list for each view: populateExercises only appends, so reusing the old list on a
        // second onCreateView would grow it from 109 to 218 entries.
        exercises = new ArrayList<>();
        recyclerView = (RecyclerView) view.findViewById(R.id.recicladort);
        // The adapter is handed this list object while it is still empty; populateExercises fills
        // that same object at the end of this method.
        adapter = new ExerciseAdapter(getContext(), exercises);

        // Declares that content changes will not change the RecyclerView's own size, which lets it
        // skip relaying out itself when items change.
        recyclerView.setHasFixedSize(true);
        // Registers this fragment, which implements ExerciseAdapter.OnItemClickListener, so taps
        // reach onItemClick.
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives a single column, so the grid lays items out like a vertical
        // list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Runs after the adapter and layout manager are set and before the view is returned, so
        // the list holds all 109 entries by the time onCreateView hands the view back.
        populateExercises();

        return view;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position comes from the adapter and indexes the list filled by populateExercises. A
        // position outside 0..108 would make ArrayList.get throw IndexOutOfBoundsException.
        Exercise exercise = exercises.get(position);
        int id = exercise.getWord();
        int pos = exercise.getPos();
        int image = exercise.getImage();
        // getGif is the only one of these first five values that is a String, so it is the only
        // one of them written with putString.
        String gif = exercise.getGif();
        int info = exercise.getTexto();


        // prefs is assigned in onCreateView(...), so a click can only be handled after the view has been
        // built.
        editor = prefs.edit();

        // Each key is overwritten on every tap. After tapping two exercises, only the second one's
        // values remain in the file.
        editor.putInt("word", id);
        editor.putInt("pos", pos);
        editor.putInt("image", image);
        editor.putString("gif", gif);
        editor.putInt("texto", info);

        // These four strings complete the nine values written through this one editor, so all nine
        // are stored by the same commit.
        String reps = exercise.getReps();
        String series = exercise.getSeries();
        String peso = exercise.getPeso();
        String notas = exercise.getNotas();

        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        editor.putString("notas", notas);

        // commit() writes synchronously and only returns after the values are stored, so they are
        // in place before startActivity runs.
        editor.commit();

        // Explicit Intent naming only the target class and carrying no extras. The tapped exercise
        // exists only in what was just committed to "spWords".
        Intent i = new Intent(getContext(), WordActivity.class);
        startActivity(i);
    }

    // Lifecycle callbacks below forward to the banner ad.
    @Override
    public void onResume() {
        // super runs first, then the banner resumes; adView is still null if onCreateView has not
        // run.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        // Pausing the banner stops its extra ad processing while the fragment is paused; the null
        // check covers a fragment whose view was never created.
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onDestroy() {
        // Releases only the banner from the latest view, since earlier ones were already destroyed
        // in onCreateView before being replaced. adView is not cleared afterwards.
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }

}
