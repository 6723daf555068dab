/*
 * Shows a fixed, single-column list of exercises with a bottom ad banner, and passes the tapped
 * entry to WordActivity through shared preferences. onCreateView inflates the layout, starts the
 * banner request, opens the "spWords" preferences and gives a new empty list to a
 * RoutineExerciseAdapter on the RecyclerView. loadExercises then fills that same list object. The
 * adapter calls back into onItemClick with a position, which indexes that list, copies the entry's
 * values into "spWords" under fixed keys, commits them and starts WordActivity with a plain
 * intent. The lifecycle overrides forward resume, pause and destroy to the banner, and
 * onDestroyView releases the banner and clears the field, which is why each of them checks for
 * null.
 */
package com.veldanex.womengym.MiRutina.Dia5;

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
import com.veldanex.womengym.MiRutina.Dia5.adapter.RoutineExerciseAdapter;
import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Silences lint's API-level warnings for everything inside this class; it is an annotation for the
 * build checks and changes nothing at runtime.
 */
@SuppressLint ("NewApi")
public class RoutineDay5Fragment extends Fragment implements RoutineExerciseAdapter.OnItemClickListener{

    // Package-private, unlike the other fields. Created in onCreateView with the same list
    // instance that loadExercises fills afterwards, and given this fragment as its click listener,
    // so taps on its rows come back to onItemClick.
    RoutineExerciseAdapter adapter;
    // Assigned from the inflated layout on every onCreateView, so it always refers to the
    // RecyclerView of the most recent view.
    private RecyclerView recyclerView;
    // The position the adapter reports to onItemClick is used directly as an index here, so
    // entries must stay in the order they were added. It is null until onCreateView assigns it,
    // and both loadExercises and onItemClick need it assigned.
    private List<Exercise> exercises;
    // The private "spWords" file, opened in onCreateView and written only in onItemClick. The
    // list's click callbacks can only arrive after onCreateView has run, so by then it is
    // assigned.
    private SharedPreferences preferences;
    // A new editor replaces the old one on every click and is used only inside onItemClick, so
    // nothing from an earlier click stays pending in it.
    private SharedPreferences.Editor editor;
    // Reassigned on each onCreateView and set to null in onDestroyView. Because of that window,
    // onResume, onPause and onDestroy all check it before use.
    private AdView adView;

    // Builds one ad request and loads it into the banner. It dereferences adView at once, so it
    // must run after adView has been taken from the inflated layout, as onCreateView does.
    // Otherwise it throws NullPointerException. Each call issues a fresh request.
    private void loadAds() {

        // The builder registers one test device identifier before build(); the request carries no
        // other targeting options.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("906FB8606332A5E071BAD74C4253C7BC")
                .build();
        // The request is sent here, before the listener below is attached.
        adView.loadAd(adRequest);
        // The listener is set after loadAd has already been called. Both overridden callbacks have
        // empty bodies, so load and close events have no effect on this fragment.
        adView.setAdListener(new AdListener() {

            // Empty body: a successful load changes no state here, and the banner shows whatever
            // the AdView renders itself.
            @Override
            public void onAdLoaded() {
            }

            // Also empty, so closing an ad triggers nothing in this fragment.
            @Override
            public void onAdClosed() {
            }

        });
    }

    // Appends 109 entries to exercises, each built the same way. The same string resource is
    // passed as the first and fifth argument, R.string.bodyweight as the second, a drawable with
    // the same name as that string as the third, and a text token as the fourth. The last four are
    // strings of the form D5_M13_<reps|series|peso|notas>_<n>. The suffix n is always the list
    // index plus one, while the local variable number is the index plus four. The method adds to
    // whatever the list already holds.
    private void loadExercises(){

        // First entry, landing at index 0. Its four trailing strings carry suffix _1, and its
        // local name carries 4, matching the offsets of one and four.
        Exercise exercise4 = new Exercise(
                R.string.a,
                R.string.bodyweight,
                R.drawable.a,
                "2jYkF-RYZjQ",
                R.string.a,
                "D5_M13_reps_1", "D5_M13_series_1","D5_M13_peso_1", "D5_M13_notas_1"
        );
        // Adding right after each construction fixes an entry's index as the number of entries
        // added before it; here that is 0.
        exercises.add(exercise4);

        Exercise exercise5 = new Exercise(
                R.string.b,
                R.string.bodyweight,
                R.drawable.b,
                "C_VtOYc6j5c",
                R.string.b,
                "D5_M13_reps_2","D5_M13_series_2","D5_M13_peso_2", "D5_M13_notas_2"
        );
        // Second entry, at index 1 with suffix _2, so a tap on position 1 selects the entry built
        // from R.string.b.
        exercises.add(exercise5);

        Exercise exercise6 = new Exercise(
                R.string.c,
                R.string.bodyweight,
                R.drawable.c,
                "Xyd_fa5zoEU",
                R.string.c,
                "D5_M13_reps_3", "D5_M13_series_3","D5_M13_peso_3", "D5_M13_notas_3"
        );
        exercises.add(exercise6);

        Exercise exercise7 = new Exercise(
                R.string.d,
                R.string.bodyweight,
                R.drawable.d,
                "CkgKkhfSQpQ",
                R.string.d,
                "D5_M13_reps_4", "D5_M13_series_4","D5_M13_peso_4", "D5_M13_notas_4"
        );
        exercises.add(exercise7);

        Exercise exercise8 = new Exercise(
                R.string.e,
                R.string.bodyweight,
                R.drawable.e,
                "aAggnpPyR6E",
                R.string.e,
                "D5_M13_reps_5", "D5_M13_series_5","D5_M13_peso_5", "D5_M13_notas_5"
        );
        exercises.add(exercise8);

        Exercise exercise9 = new Exercise(
                R.string.f,
                R.string.bodyweight,
                R.drawable.f,
                "_l3ySVKYVJ8",
                R.string.f,
                "D5_M13_reps_6", "D5_M13_series_6","D5_M13_peso_6", "D5_M13_notas_6"
        );
        exercises.add(exercise9);

        Exercise exercise10 = new Exercise(
                R.string.g,
                R.string.bodyweight,
                R.drawable.g,
                "9g0adgHw_cw",
                R.string.g,
                "D5_M13_reps_7", "D5_M13_series_7","D5_M13_peso_7", "D5_M13_notas_7"
        );
        exercises.add(exercise10);

        Exercise exercise11 = new Exercise(
                R.string.h,
                R.string.bodyweight,
                R.drawable.h,
                "9y0EFcREov8",
                R.string.h,
                "D5_M13_reps_8", "D5_M13_series_8","D5_M13_peso_8", "D5_M13_notas_8"
        );
        exercises.add(exercise11);

        Exercise exercise12 = new Exercise(
                R.string.i,
                R.string.bodyweight,
                R.drawable.i,
                "52r_Ul5k03g",
                R.string.i,
                "D5_M13_reps_9", "D5_M13_series_9","D5_M13_peso_9", "D5_M13_notas_9"
        );
        exercises.add(exercise12);

        // Worked offset: exercise13 sits at index 9 (13 − 4) and carries suffix _10 (9 + 1).
        Exercise exercise13 = new Exercise(
                R.string.j,
                R.string.bodyweight,
                R.drawable.j,
                "Pe4kuDbVfYE",
                R.string.j,
                "D5_M13_reps_10", "D5_M13_series_10","D5_M13_peso_10", "D5_M13_notas_10"
        );
        exercises.add(exercise13);

        Exercise exercise14 = new Exercise(
                R.string.k,
                R.string.bodyweight,
                R.drawable.k,
                "TU8QYVW0gDU",
                R.string.k,
                "D5_M13_reps_11", "D5_M13_series_11","D5_M13_peso_11", "D5_M13_notas_11"
        );
        exercises.add(exercise14);

        Exercise exercise15 = new Exercise(
                R.string.l,
                R.string.bodyweight,
                R.drawable.l,
                "hcnnAOZekB0",
                R.string.l,
                "D5_M13_reps_12", "D5_M13_series_12","D5_M13_peso_12", "D5_M13_notas_12"
        );
        exercises.add(exercise15);

        Exercise exercise16 = new Exercise(
                R.string.m,
                R.string.bodyweight,
                R.drawable.m,
                "EYwWCgM198U",
                R.string.m,
                "D5_M13_reps_13", "D5_M13_series_13","D5_M13_peso_13", "D5_M13_notas_13"
        );
        exercises.add(exercise16);

        Exercise exercise17 = new Exercise(
                R.string.n,
                R.string.bodyweight,
                R.drawable.n,
                "Z_Utl-lEEU4",
                R.string.n,
                "D5_M13_reps_14", "D5_M13_series_14","D5_M13_peso_14", "D5_M13_notas_14"
        );
        exercises.add(exercise17);

        Exercise exercise18 = new Exercise(
                R.string.o,
                R.string.bodyweight,
                R.drawable.o,
                "es3zEWoyM3Q",
                R.string.o,
                "D5_M13_reps_15","D5_M13_series_15","D5_M13_peso_15", "D5_M13_notas_15"
        );
        exercises.add(exercise18);

        Exercise exercise19 = new Exercise(
                R.string.p,
                R.string.bodyweight,
                R.drawable.p,
                "hLSbcZfn_6A",
                R.string.p,
                "D5_M13_reps_16","D5_M13_series_16","D5_M13_peso_16", "D5_M13_notas_16"
        );
        exercises.add(exercise19);

        Exercise exercise20 = new Exercise(
                R.string.q,
                R.string.bodyweight,
                R.drawable.q,
                "om09kGWJm8w",
                R.string.q,
                "D5_M13_reps_17","D5_M13_series_17","D5_M13_peso_17", "D5_M13_notas_17"
        );
        exercises.add(exercise20);

        // The suffix strings in this part of the method drop the space after the first comma. They
        // are still four separate arguments in the same order as the earlier entries.
        Exercise exercise21 = new Exercise(
                R.string.r,
                R.string.bodyweight,
                R.drawable.r,
                "LwnOCipO4QY",
                R.string.r,
                "D5_M13_reps_18","D5_M13_series_18","D5_M13_peso_18", "D5_M13_notas_18"
        );
        exercises.add(exercise21);

        Exercise exercise22 = new Exercise(
                R.string.s,
                R.string.bodyweight,
                R.drawable.s,
                "_z6JgP219T8",
                R.string.s,
                "D5_M13_reps_19","D5_M13_series_19","D5_M13_peso_19", "D5_M13_notas_19"
        );
        exercises.add(exercise22);

        Exercise exercise23 = new Exercise(
                R.string.t,
                R.string.bodyweight,
                R.drawable.t,
                "1f_PgOqN18E",
                R.string.t,
                "D5_M13_reps_20","D5_M13_series_20","D5_M13_peso_20", "D5_M13_notas_20"
        );
        exercises.add(exercise23);

        Exercise exercise24 = new Exercise(
                R.string.u,
                R.string.bodyweight,
                R.drawable.u,
                "t9TocAxv-Qk",
                R.string.u,
                "D5_M13_reps_21","D5_M13_series_21","D5_M13_peso_21", "D5_M13_notas_21"
        );
        exercises.add(exercise24);

        Exercise exercise25 = new Exercise(
                R.string.v,
                R.string.bodyweight,
                R.drawable.v,
                "LHzUsNM7j38",
                R.string.v,
                "D5_M13_reps_22","D5_M13_series_22","D5_M13_peso_22", "D5_M13_notas_22"
        );
        exercises.add(exercise25);

        Exercise exercise26 = new Exercise(
                R.string.w,
                R.string.bodyweight,
                R.drawable.w,
                "oPYG_EdBTbE",
                R.string.w,
                "D5_M13_reps_23","D5_M13_series_23","D5_M13_peso_23", "D5_M13_notas_23"
        );
        exercises.add(exercise26);

        Exercise exercise27 = new Exercise(
                R.string.x,
                R.string.bodyweight,
                R.drawable.x,
                "SiV05SFgmzM",
                R.string.x,
                "D5_M13_reps_24","D5_M13_series_24","D5_M13_peso_24", "D5_M13_notas_24"
        );
        exercises.add(exercise27);

        Exercise exercise28 = new Exercise(
                R.string.y,
                R.string.bodyweight,
                R.drawable.y,
                "i9Vo3ekiiuw",
                R.string.y,
                "D5_M13_reps_25","D5_M13_series_25","D5_M13_peso_25", "D5_M13_notas_25"
        );
        exercises.add(exercise28);

        Exercise exercise29 = new Exercise(
                R.string.z,
                R.string.bodyweight,
                R.drawable.z,
                "ynV8tlvQhXY",
                R.string.z,
                "D5_M13_reps_26","D5_M13_series_26","D5_M13_peso_26", "D5_M13_notas_26"
        );
        exercises.add(exercise29);

        // Resource names switch here from one letter to two (za, zb and so on), while the suffix
        // count continues without a gap: this entry is index 26 with suffix _27.
        Exercise exercise30 = new Exercise(
                R.string.za,
                R.string.bodyweight,
                R.drawable.za,
                "JRh6_4rq-b8",
                R.string.za,
                "D5_M13_reps_27","D5_M13_series_27","D5_M13_peso_27", "D5_M13_notas_27"
        );
        exercises.add(exercise30);

        Exercise exercise31 = new Exercise(
                R.string.zb,
                R.string.bodyweight,
                R.drawable.zb,
                "1J4hRICVjRo",
                R.string.zb,
                "D5_M13_reps_28","D5_M13_series_28","D5_M13_peso_28", "D5_M13_notas_28"
        );
        exercises.add(exercise31);

        Exercise exercise32 = new Exercise(
                R.string.zc,
                R.string.bodyweight,
                R.drawable.zc,
                "42F61EdjPFo",
                R.string.zc,
                "D5_M13_reps_29","D5_M13_series_29","D5_M13_peso_29", "D5_M13_notas_29"
        );
        exercises.add(exercise32);

        Exercise exercise33 = new Exercise(
                R.string.zd,
                R.string.bodyweight,
                R.drawable.zd,
                "x7_I5SUAd00",
                R.string.zd,
                "D5_M13_reps_30","D5_M13_series_30","D5_M13_peso_30", "D5_M13_notas_30"
        );
        exercises.add(exercise33);

        Exercise exercise34 = new Exercise(
                R.string.ze,
                R.string.bodyweight,
                R.drawable.ze,
                "qDcniqddTeE",
                R.string.ze,
                "D5_M13_reps_31","D5_M13_series_31","D5_M13_peso_31", "D5_M13_notas_31"
        );
        exercises.add(exercise34);

        Exercise exercise35 = new Exercise(
                R.string.zf,
                R.string.bodyweight,
                R.drawable.zf,
                "TvxNkmjdhMM",
                R.string.zf,
                "D5_M13_reps_32","D5_M13_series_32","D5_M13_peso_32", "D5_M13_notas_32"
        );
        exercises.add(exercise35);

        Exercise exercise36 = new Exercise(
                R.string.zg,
                R.string.bodyweight,
                R.drawable.zg,
                "WoNCIBVLbgY",
                R.string.zg,
                "D5_M13_reps_33","D5_M13_series_33","D5_M13_peso_33", "D5_M13_notas_33"
        );
        exercises.add(exercise36);

        Exercise exercise37 = new Exercise(
                R.string.zh,
                R.string.bodyweight,
                R.drawable.zh,
                "BhWGMc_JfXM",
                R.string.zh,
                "D5_M13_reps_34","D5_M13_series_34","D5_M13_peso_34", "D5_M13_notas_34"
        );
        exercises.add(exercise37);

        Exercise exercise38 = new Exercise(
                R.string.zi,
                R.string.bodyweight,
                R.drawable.zi,
                "CVaEhXotL7M",
                R.string.zi,
                "D5_M13_reps_35","D5_M13_series_35","D5_M13_peso_35", "D5_M13_notas_35"
        );
        exercises.add(exercise38);

        Exercise exercise39 = new Exercise(
                R.string.zj,
                R.string.bodyweight,
                R.drawable.zj,
                "iP2fjvG0g3w",
                R.string.zj,
                "D5_M13_reps_36","D5_M13_series_36","D5_M13_peso_36", "D5_M13_notas_36"
        );
        exercises.add(exercise39);

        Exercise exercise40 = new Exercise(
                R.string.zk,
                R.string.bodyweight,
                R.drawable.zk,
                "C_42Vk-APXQ",
                R.string.zk,
                "D5_M13_reps_37","D5_M13_series_37","D5_M13_peso_37", "D5_M13_notas_37"
        );
        exercises.add(exercise40);

        Exercise exercise41 = new Exercise(
                R.string.zl,
                R.string.bodyweight,
                R.drawable.zl,
                "IP1CcGBTxns",
                R.string.zl,
                "D5_M13_reps_38","D5_M13_series_38","D5_M13_peso_38", "D5_M13_notas_38"
        );
        exercises.add(exercise41);

        Exercise exercise42 = new Exercise(
                R.string.zm,
                R.string.bodyweight,
                R.drawable.zm,
                "Z0bRiVhnO8Q",
                R.string.zm,
                "D5_M13_reps_39","D5_M13_series_39","D5_M13_peso_39", "D5_M13_notas_39"
        );
        exercises.add(exercise42);

        Exercise exercise43 = new Exercise(
                R.string.zn,
                R.string.bodyweight,
                R.drawable.zn,
                "gF0rrpMH-Jo",
                R.string.zn,
                "D5_M13_reps_40","D5_M13_series_40","D5_M13_peso_40", "D5_M13_notas_40"
        );
        exercises.add(exercise43);

        Exercise exercise44 = new Exercise(
                R.string.zo,
                R.string.bodyweight,
                R.drawable.zo,
                "ehUIWhCnu2A",
                R.string.zo,
                "D5_M13_reps_41","D5_M13_series_41","D5_M13_peso_41", "D5_M13_notas_41"
        );
        exercises.add(exercise44);

        Exercise exercise45 = new Exercise(
                R.string.zp,
                R.string.bodyweight,
                R.drawable.zp,
                "-huk0Idtr6M",
                R.string.zp,
                "D5_M13_reps_42","D5_M13_series_42","D5_M13_peso_42", "D5_M13_notas_42"
        );
        exercises.add(exercise45);

        Exercise exercise46 = new Exercise(
                R.string.zq,
                R.string.bodyweight,
                R.drawable.zq,
                "GFkxxmNh9Bo",
                R.string.zq,
                "D5_M13_reps_43","D5_M13_series_43","D5_M13_peso_43", "D5_M13_notas_43"
        );
        exercises.add(exercise46);

        Exercise exercise47 = new Exercise(
                R.string.zr,
                R.string.bodyweight,
                R.drawable.zr,
                "LfyGMZh-Bz4",
                R.string.zr,
                "D5_M13_reps_44","D5_M13_series_44","D5_M13_peso_44", "D5_M13_notas_44"
        );
        exercises.add(exercise47);

        Exercise exercise48 = new Exercise(
                R.string.zs,
                R.string.bodyweight,
                R.drawable.zs,
                "lLMjy7QOAX4",
                R.string.zs,
                "D5_M13_reps_45","D5_M13_series_45","D5_M13_peso_45", "D5_M13_notas_45"
        );
        exercises.add(exercise48);

        Exercise exercise49 = new Exercise(
                R.string.zt,
                R.string.bodyweight,
                R.drawable.zt,
                "DiU9mZ8XzlE",
                R.string.zt,
                "D5_M13_reps_46","D5_M13_series_46","D5_M13_peso_46", "D5_M13_notas_46"
        );
        exercises.add(exercise49);

        Exercise exercise50 = new Exercise(
                R.string.zu,
                R.string.bodyweight,
                R.drawable.zu,
                "Uy6Qh9YVAEw",
                R.string.zu,
                "D5_M13_reps_47","D5_M13_series_47","D5_M13_peso_47", "D5_M13_notas_47"
        );
        exercises.add(exercise50);

        Exercise exercise51 = new Exercise(
                R.string.zv,
                R.string.bodyweight,
                R.drawable.zv,
                "UJpP-PPsPRw",
                R.string.zv,
                "D5_M13_reps_48","D5_M13_series_48","D5_M13_peso_48", "D5_M13_notas_48"
        );
        exercises.add(exercise51);

        Exercise exercise52 = new Exercise(
                R.string.zw,
                R.string.bodyweight,
                R.drawable.zw,
                "-H0jvoX9D4U",
                R.string.zw,
                "D5_M13_reps_49","D5_M13_series_49","D5_M13_peso_49", "D5_M13_notas_49"
        );
        exercises.add(exercise52);

        Exercise exercise53 = new Exercise(
                R.string.zx,
                R.string.bodyweight,
                R.drawable.zx,
                "oBmFzeay6Z8",
                R.string.zx,
                "D5_M13_reps_50","D5_M13_series_50","D5_M13_peso_50", "D5_M13_notas_50"
        );
        exercises.add(exercise53);

        Exercise exercise54 = new Exercise(
                R.string.zy,
                R.string.bodyweight,
                R.drawable.zy,
                "9_evwbDYyFw",
                R.string.zy,
                "D5_M13_reps_51","D5_M13_series_51","D5_M13_peso_51", "D5_M13_notas_51"
        );
        exercises.add(exercise54);

        Exercise exercise55 = new Exercise(
                R.string.zz,
                R.string.bodyweight,
                R.drawable.zz,
                "g9Qfta0T_ag",
                R.string.zz,
                "D5_M13_reps_52","D5_M13_series_52","D5_M13_peso_52", "D5_M13_notas_52"
        );
        exercises.add(exercise55);

        // Three-letter resource names begin with zza at index 52, suffix _53. The shared
        // R.string.bodyweight argument is the same as in every earlier entry.
        Exercise exercise56 = new Exercise(
                R.string.zza,
                R.string.bodyweight,
                R.drawable.zza,
                "XXm15GW1xaA",
                R.string.zza,
                "D5_M13_reps_53","D5_M13_series_53","D5_M13_peso_53", "D5_M13_notas_53"
        );
        exercises.add(exercise56);

        Exercise exercise57 = new Exercise(
                R.string.zzb,
                R.string.bodyweight,
                R.drawable.zzb,
                "eEohBqX1PIo",
                R.string.zzb,
                "D5_M13_reps_54","D5_M13_series_54","D5_M13_peso_54", "D5_M13_notas_54"
        );
        exercises.add(exercise57);

        Exercise exercise58 = new Exercise(
                R.string.zzc,
                R.string.bodyweight,
                R.drawable.zzc,
                "Lm44SFUFcag",
                R.string.zzc,
                "D5_M13_reps_55","D5_M13_series_55","D5_M13_peso_55", "D5_M13_notas_55"
        );
        exercises.add(exercise58);

        Exercise exercise59 = new Exercise(
                R.string.zzd,
                R.string.bodyweight,
                R.drawable.zzd,
                "zUdXcDD1kEc",
                R.string.zzd,
                "D5_M13_reps_56","D5_M13_series_56","D5_M13_peso_56", "D5_M13_notas_56"
        );
        exercises.add(exercise59);

        Exercise exercise60 = new Exercise(
                R.string.zze,
                R.string.bodyweight,
                R.drawable.zze,
                "hCuXYrTOMxI",
                R.string.zze,
                "D5_M13_reps_57","D5_M13_series_57","D5_M13_peso_57", "D5_M13_notas_57"
        );
        exercises.add(exercise60);

        Exercise exercise61 = new Exercise(
                R.string.zzf,
                R.string.bodyweight,
                R.drawable.zzf,
                "t-dhlwaVo74",
                R.string.zzf,
                "D5_M13_reps_58","D5_M13_series_58","D5_M13_peso_58", "D5_M13_notas_58"
        );
        exercises.add(exercise61);

        Exercise exercise62 = new Exercise(
                R.string.zzg,
                R.string.bodyweight,
                R.drawable.zzg,
                "iUAukdE0QQ4",
                R.string.zzg,
                "D5_M13_reps_59","D5_M13_series_59","D5_M13_peso_59", "D5_M13_notas_59"
        );
        exercises.add(exercise62);

        Exercise exercise63 = new Exercise(
                R.string.zzh,
                R.string.bodyweight,
                R.drawable.zzh,
                "Fxpe-abGwoc",
                R.string.zzh,
                "D5_M13_reps_60","D5_M13_series_60","D5_M13_peso_60", "D5_M13_notas_60"
        );
        exercises.add(exercise63);

        Exercise exercise64 = new Exercise(
                R.string.zzi,
                R.string.bodyweight,
                R.drawable.zzi,
                "dalRUvXzZ6o",
                R.string.zzi,
                "D5_M13_reps_61","D5_M13_series_61","D5_M13_peso_61", "D5_M13_notas_61"
        );
        exercises.add(exercise64);

        Exercise exercise65 = new Exercise(
                R.string.zzj,
                R.string.bodyweight,
                R.drawable.zzj,
                "BNKezRrZDZU",
                R.string.zzj,
                "D5_M13_reps_62","D5_M13_series_62","D5_M13_peso_62", "D5_M13_notas_62"
        );
        exercises.add(exercise65);

        Exercise exercise66 = new Exercise(
                R.string.zzk,
                R.string.bodyweight,
                R.drawable.zzk,
                "lQ76ehxls3c",
                R.string.zzk,
                "D5_M13_reps_63","D5_M13_series_63","D5_M13_peso_63", "D5_M13_notas_63"
        );
        exercises.add(exercise66);

        Exercise exercise67 = new Exercise(
                R.string.zzl,
                R.string.bodyweight,
                R.drawable.zzl,
                "JFKRHkqHvCo",
                R.string.zzl,
                "D5_M13_reps_64","D5_M13_series_64","D5_M13_peso_64", "D5_M13_notas_64"
        );
        exercises.add(exercise67);

        Exercise exercise68 = new Exercise(
                R.string.zzm,
                R.string.bodyweight,
                R.drawable.zzm,
                "AJiGRUwbVzI",
                R.string.zzm,
                "D5_M13_reps_65","D5_M13_series_65","D5_M13_peso_65", "D5_M13_notas_65"
        );
        exercises.add(exercise68);

        Exercise exercise69 = new Exercise(
                R.string.zzn,
                R.string.bodyweight,
                R.drawable.zzn,
                "Y840DqNzh4I",
                R.string.zzn,
                "D5_M13_reps_66","D5_M13_series_66","D5_M13_peso_66", "D5_M13_notas_66"
        );
        exercises.add(exercise69);

        Exercise exercise70 = new Exercise(
                R.string.zzo,
                R.string.bodyweight,
                R.drawable.zzo,
                "lyBFiCZ7QFs",
                R.string.zzo,
                "D5_M13_reps_67","D5_M13_series_67","D5_M13_peso_67", "D5_M13_notas_67"
        );
        exercises.add(exercise70);

        Exercise exercise71 = new Exercise(
                R.string.zzp,
                R.string.bodyweight,
                R.drawable.zzp,
                "DBIYAxyjs7g",
                R.string.zzp,
                "D5_M13_reps_68","D5_M13_series_68","D5_M13_peso_68", "D5_M13_notas_68"
        );
        exercises.add(exercise71);

        Exercise exercise72 = new Exercise(
                R.string.zzq,
                R.string.bodyweight,
                R.drawable.zzq,
                "H-xiLTAsGeU",
                R.string.zzq,
                "D5_M13_reps_69","D5_M13_series_69","D5_M13_peso_69", "D5_M13_notas_69"
        );
        exercises.add(exercise72);

        Exercise exercise73 = new Exercise(
                R.string.zzr,
                R.string.bodyweight,
                R.drawable.zzr,
                "jDwoBqPH0jk",
                R.string.zzr,
                "D5_M13_reps_70","D5_M13_series_70","D5_M13_peso_70", "D5_M13_notas_70"
        );
        exercises.add(exercise73);

        Exercise exercise74 = new Exercise(
                R.string.zzs,
                R.string.bodyweight,
                R.drawable.zzs,
                "npFAiDe4LOk",
                R.string.zzs,
                "D5_M13_reps_71","D5_M13_series_71","D5_M13_peso_71", "D5_M13_notas_71"
        );
        exercises.add(exercise74);

        Exercise exercise75 = new Exercise(
                R.string.zzt,
                R.string.bodyweight,
                R.drawable.zzt,
                "3pfvNvF_YoA",
                R.string.zzt,
                "D5_M13_reps_72","D5_M13_series_72","D5_M13_peso_72", "D5_M13_notas_72"
        );
        exercises.add(exercise75);

        Exercise exercise76 = new Exercise(
                R.string.zzu,
                R.string.bodyweight,
                R.drawable.zzu,
                "On1Uf0xCdp8",
                R.string.zzu,
                "D5_M13_reps_73","D5_M13_series_73","D5_M13_peso_73", "D5_M13_notas_73"
        );
        exercises.add(exercise76);

        Exercise exercise77 = new Exercise(
                R.string.zzv,
                R.string.bodyweight,
                R.drawable.zzv,
                "KyLfRNXk788",
                R.string.zzv,
                "D5_M13_reps_74","D5_M13_series_74","D5_M13_peso_74", "D5_M13_notas_74"
        );
        exercises.add(exercise77);

        Exercise exercise78 = new Exercise(
                R.string.zzw,
                R.string.bodyweight,
                R.drawable.zzw,
                "FycQmisPSMg",
                R.string.zzw,
                "D5_M13_reps_75","D5_M13_series_75","D5_M13_peso_75", "D5_M13_notas_75"
        );
        exercises.add(exercise78);

        Exercise exercise79 = new Exercise(
                R.string.zzx,
                R.string.bodyweight,
                R.drawable.zzx,
                "HrHSnqNFDf0",
                R.string.zzx,
                "D5_M13_reps_76","D5_M13_series_76","D5_M13_peso_76", "D5_M13_notas_76"
        );
        exercises.add(exercise79);

        Exercise exercise80 = new Exercise(
                R.string.zzy,
                R.string.bodyweight,
                R.drawable.zzy,
                "a0IgvcrXCTg",
                R.string.zzy,
                "D5_M13_reps_77","D5_M13_series_77","D5_M13_peso_77", "D5_M13_notas_77"
        );
        exercises.add(exercise80);

        Exercise exercise81 = new Exercise(
                R.string.zzz,
                R.string.bodyweight,
                R.drawable.zzz,
                "JPqWaGKbqZ0",
                R.string.zzz,
                "D5_M13_reps_78","D5_M13_series_78","D5_M13_peso_78", "D5_M13_notas_78"
        );
        exercises.add(exercise81);

        // Four-letter names begin with zzza at index 78, suffix _79.
        Exercise exercise82 = new Exercise(
                R.string.zzza,
                R.string.bodyweight,
                R.drawable.zzza,
                "HdfCdRc6hX0",
                R.string.zzza,
                "D5_M13_reps_79","D5_M13_series_79","D5_M13_peso_79", "D5_M13_notas_79"
        );
        exercises.add(exercise82);

        Exercise exercise83 = new Exercise(
                R.string.zzzb,
                R.string.bodyweight,
                R.drawable.zzzb,
                "BsYgGxETwgs",
                R.string.zzzb,
                "D5_M13_reps_80","D5_M13_series_80","D5_M13_peso_80", "D5_M13_notas_80"
        );
        exercises.add(exercise83);

        Exercise exercise84 = new Exercise(
                R.string.zzzc,
                R.string.bodyweight,
                R.drawable.zzzc,
                "ry3eLKizU3o",
                R.string.zzzc,
                "D5_M13_reps_81","D5_M13_series_81","D5_M13_peso_81", "D5_M13_notas_81"
        );
        exercises.add(exercise84);

        Exercise exercise85 = new Exercise(
                R.string.zzzd,
                R.string.bodyweight,
                R.drawable.zzzd,
                "gF0rrpMH-Jo",
                R.string.zzzd,
                "D5_M13_reps_82","D5_M13_series_82","D5_M13_peso_82", "D5_M13_notas_82"
        );
        exercises.add(exercise85);

        Exercise exercise86 = new Exercise(
                R.string.zzze,
                R.string.bodyweight,
                R.drawable.zzze,
                "yUgvTpBHbL8",
                R.string.zzze,
                "D5_M13_reps_83","D5_M13_series_83","D5_M13_peso_83", "D5_M13_notas_83"
        );
        exercises.add(exercise86);

        Exercise exercise87 = new Exercise(
                R.string.zzzf,
                R.string.bodyweight,
                R.drawable.zzzf,
                "c4DAnQ6DtF8",
                R.string.zzzf,
                "D5_M13_reps_84","D5_M13_series_84","D5_M13_peso_84", "D5_M13_notas_84"
        );
        exercises.add(exercise87);

        Exercise exercise88 = new Exercise(
                R.string.zzzg,
                R.string.bodyweight,
                R.drawable.zzzg,
                "GPBVNHl5cS8",
                R.string.zzzg,
                "D5_M13_reps_85","D5_M13_series_85","D5_M13_peso_85", "D5_M13_notas_85"
        );
        exercises.add(exercise88);

        Exercise exercise89 = new Exercise(
                R.string.zzzh,
                R.string.bodyweight,
                R.drawable.zzzh,
                "Wp4BlxcFTkE",
                R.string.zzzh,
                "D5_M13_reps_86","D5_M13_series_86","D5_M13_peso_86", "D5_M13_notas_86"
        );
        exercises.add(exercise89);

        Exercise exercise90 = new Exercise(
                R.string.zzzi,
                R.string.bodyweight,
                R.drawable.zzzi,
                "cVdb8oUGKAw",
                R.string.zzzi,
                "D5_M13_reps_87","D5_M13_series_87","D5_M13_peso_87", "D5_M13_notas_87"
        );
        exercises.add(exercise90);

        Exercise exercise91 = new Exercise(
                R.string.zzzj,
                R.string.bodyweight,
                R.drawable.zzzj,
                "MojQsSWR1YA",
                R.string.zzzj,
                "D5_M13_reps_88","D5_M13_series_88","D5_M13_peso_88", "D5_M13_notas_88"
        );
        exercises.add(exercise91);

        Exercise exercise92 = new Exercise(
                R.string.zzzk,
                R.string.bodyweight,
                R.drawable.zzzk,
                "fk9I3XkVxbE",
                R.string.zzzk,
                "D5_M13_reps_89","D5_M13_series_89","D5_M13_peso_89", "D5_M13_notas_89"
        );
        exercises.add(exercise92);

        Exercise exercise93 = new Exercise(
                R.string.zzzl,
                R.string.bodyweight,
                R.drawable.zzzl,
                "oiIoXedx1qk",
                R.string.zzzl,
                "D5_M13_reps_90","D5_M13_series_90","D5_M13_peso_90", "D5_M13_notas_90"
        );
        exercises.add(exercise93);

        Exercise exercise94 = new Exercise(
                R.string.zzzm,
                R.string.bodyweight,
                R.drawable.zzzm,
                "yhVlSazXGuE",
                R.string.zzzm,
                "D5_M13_reps_91","D5_M13_series_91","D5_M13_peso_91", "D5_M13_notas_91"
        );
        exercises.add(exercise94);

        Exercise exercise95 = new Exercise(
                R.string.zzzn,
                R.string.bodyweight,
                R.drawable.zzzn,
                "RAt5-4oJbk4",
                R.string.zzzn,
                "D5_M13_reps_92","D5_M13_series_92","D5_M13_peso_92", "D5_M13_notas_92"
        );
        exercises.add(exercise95);

        Exercise exercise96 = new Exercise(
                R.string.zzzo,
                R.string.bodyweight,
                R.drawable.zzzo,
                "bdm6TeNzHPk",
                R.string.zzzo,
                "D5_M13_reps_93","D5_M13_series_93","D5_M13_peso_93", "D5_M13_notas_93"
        );
        exercises.add(exercise96);

        Exercise exercise97 = new Exercise(
                R.string.zzzp,
                R.string.bodyweight,
                R.drawable.zzzp,
                "MjNHoibfrMo",
                R.string.zzzp,
                "D5_M13_reps_94","D5_M13_series_94","D5_M13_peso_94", "D5_M13_notas_94"
        );
        exercises.add(exercise97);

        Exercise exercise98 = new Exercise(
                R.string.zzzq,
                R.string.bodyweight,
                R.drawable.zzzq,
                "JiHkxqbhNuw",
                R.string.zzzq,
                "D5_M13_reps_95","D5_M13_series_95","D5_M13_peso_95", "D5_M13_notas_95"
        );
        exercises.add(exercise98);

        Exercise exercise99 = new Exercise(
                R.string.zzzr,
                R.string.bodyweight,
                R.drawable.zzzr,
                "Sjyfr1U4upA",
                R.string.zzzr,
                "D5_M13_reps_96","D5_M13_series_96","D5_M13_peso_96", "D5_M13_notas_96"
        );
        exercises.add(exercise99);

        Exercise exercise100 = new Exercise(
                R.string.zzzs,
                R.string.bodyweight,
                R.drawable.zzzs,
                "fd1tgwx65-w",
                R.string.zzzs,
                "D5_M13_reps_97","D5_M13_series_97","D5_M13_peso_97", "D5_M13_notas_97"
        );
        exercises.add(exercise100);

        Exercise exercise101 = new Exercise(
                R.string.zzzt,
                R.string.bodyweight,
                R.drawable.zzzt,
                "zUdXcDD1kEc",
                R.string.zzzt,
                "D5_M13_reps_98","D5_M13_series_98","D5_M13_peso_98", "D5_M13_notas_98"
        );
        exercises.add(exercise101);

        Exercise exercise102 = new Exercise(
                R.string.zzzu,
                R.string.bodyweight,
                R.drawable.zzzu,
                "ovyG1n6Mh_g",
                R.string.zzzu,
                "D5_M13_reps_99","D5_M13_series_99","D5_M13_peso_99", "D5_M13_notas_99"
        );
        exercises.add(exercise102);

        Exercise exercise103 = new Exercise(
                R.string.zzzv,
                R.string.bodyweight,
                R.drawable.zzzv,
                "C-SML6xnVkI",
                R.string.zzzv,
                "D5_M13_reps_100","D5_M13_series_100","D5_M13_peso_100", "D5_M13_notas_100"
        );
        exercises.add(exercise103);

        Exercise exercise104 = new Exercise(
                R.string.zzzw,
                R.string.bodyweight,
                R.drawable.zzzw,
                "Cdmg0CfMZeo",
                R.string.zzzw,
                "D5_M13_reps_101","D5_M13_series_101","D5_M13_peso_101", "D5_M13_notas_101"
        );
        exercises.add(exercise104);

        Exercise exercise105 = new Exercise(
                R.string.zzzx,
                R.string.bodyweight,
                R.drawable.zzzx,
                "_OfATHfKt1c",
                R.string.zzzx,
                "D5_M13_reps_102","D5_M13_series_102","D5_M13_peso_102", "D5_M13_notas_102"
        );
        exercises.add(exercise105);

        Exercise exercise106 = new Exercise(
                R.string.zzzy,
                R.string.bodyweight,
                R.drawable.zzzy,
                "aaw75gR02Qw",
                R.string.zzzy,
                "D5_M13_reps_103","D5_M13_series_103","D5_M13_peso_103", "D5_M13_notas_103"
        );
        exercises.add(exercise106);

        Exercise exercise107 = new Exercise(
                R.string.zzzz,
                R.string.bodyweight,
                R.drawable.zzzz,
                "H4kWo6MbFV8",
                R.string.zzzz,
                "D5_M13_reps_104","D5_M13_series_104","D5_M13_peso_104", "D5_M13_notas_104"
        );
        exercises.add(exercise107);

        // Five-letter names begin with zzzza at index 104, suffix _105.
        Exercise exercise108 = new Exercise(
                R.string.zzzza,
                R.string.bodyweight,
                R.drawable.zzzza,
                "gDqxMOZFKPg",
                R.string.zzzza,
                "D5_M13_reps_105","D5_M13_series_105","D5_M13_peso_105", "D5_M13_notas_105"
        );
        exercises.add(exercise108);

        Exercise exercise109 = new Exercise(
                R.string.zzzzb,
                R.string.bodyweight,
                R.drawable.zzzzb,
                "2MMRaCohSuQ",
                R.string.zzzzb,
                "D5_M13_reps_106","D5_M13_series_106","D5_M13_peso_106", "D5_M13_notas_106"
        );
        exercises.add(exercise109);

        Exercise exercise110 = new Exercise(
                R.string.zzzzc,
                R.string.bodyweight,
                R.drawable.zzzzc,
                "tMJsYBjcEYI",
                R.string.zzzzc,
                "D5_M13_reps_107","D5_M13_series_107","D5_M13_peso_107", "D5_M13_notas_107"
        );
        exercises.add(exercise110);

        Exercise exercise111 = new Exercise(
                R.string.zzzzd,
                R.string.bodyweight,
                R.drawable.zzzzd,
                "wrQPrvnuOZU",
                R.string.zzzzd,
                "D5_M13_reps_108","D5_M13_series_108","D5_M13_peso_108", "D5_M13_notas_108"
        );
        exercises.add(exercise111);

        // Last entry: index 108, suffix _109. After loadExercises the list holds 109 entries, so
        // valid click positions run from 0 to 108.
        Exercise exercise112 = new Exercise(
                R.string.zzzze,
                R.string.bodyweight,
                R.drawable.zzzze,
                "qbZIilGUy7M",
                R.string.zzzze,
                "D5_M13_reps_109","D5_M13_series_109","D5_M13_peso_109", "D5_M13_notas_109"
        );
        exercises.add(exercise112);
    }

    // Called by the fragment framework each time a view is needed. Every field set here, except
    // preferences, is tied to that one view instance.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the framework attaches the returned view to the container
        // itself; attaching it here as well would add it twice.
        View rootview = inflater.inflate(R.layout.fragmento_mi_rutina, container, false);

        // Must come before loadAds, which dereferences adView as soon as it is called.
        adView = (AdView) rootview.findViewById(R.id.av_bottom_banner);

        // The ad request starts before the list is set up, so loading the banner does not wait on
        // the exercise data.
        loadAds();

        // getActivity() is non-null here because onCreateView only runs while the fragment is
        // attached. MODE_PRIVATE limits the file to this app.
        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // A new empty list for each new view. When the view is recreated, the old list is replaced
        // rather than appended to, so loadExercises does not double the entries.
        exercises =  new ArrayList<>();
        // Looked up by the recicladort id from the layout inflated above; the cast assumes that
        // view is a RecyclerView.
        recyclerView = (RecyclerView) rootview.findViewById(R.id.recicladort);
        // The adapter receives the list while it is still empty; loadExercises later adds to this
        // same list object.
        adapter = new RoutineExerciseAdapter(getContext(),  exercises);
        // Tells the RecyclerView that its own size does not depend on adapter contents, so item
        // changes need no relayout of the RecyclerView itself.
        recyclerView.setHasFixedSize(true);
        // Registered before setAdapter, so the listener is in place before any row can be bound
        // and tapped.
        adapter.setOnItemClickListener(this);
        // The default animator handles add, remove and move animations on the rows.
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives a single column, so the grid manager lays the rows out as a
        // plain vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Runs after setAdapter and fills the list object the adapter was built with. The list is
        // complete before the view is returned, so any later tap indexes a list of 109 entries.
        loadExercises();

        // Returning this view makes it the fragment's view, the one onDestroyView later tears down
        // along with its banner.
        return rootview;
    }

    // Reached through RoutineExerciseAdapter.OnItemClickListener with a row position.
    // exercises.get throws IndexOutOfBoundsException for any position outside 0..108.
    @Override
    public void onItemClick(View view, int position) {
        // Example: position 2 returns the entry held in exercise6, built from R.string.c with
        // suffix _3.
        Exercise exercise = exercises.get(position);
        int word = exercise.getWord();
        int pos = exercise.getPos();
        int image = exercise.getImage();
        String gif = exercise.getGif();
        int texto = exercise.getTexto();

        // Store the selected exercise so WordActivity can read it
        editor = preferences.edit();
        // Fixed key names. Each click overwrites the previous click's values under the same keys,
        // so the file only holds the latest selection.
        editor.putInt("word",word );
        editor.putInt("pos", pos);
        editor.putInt("image", image);
        // The text token is stored as a string, unlike the int resource values written beside it.
        editor.putString("gif", gif);
        editor.putInt("texto", texto);

        String spreps = exercise.getReps();
        String spseries =  exercise.getSeries();
        String sppeso = exercise.getPeso();
        String spnotas = exercise.getNotas();

        // These four strings go into the same editor as the five values above, so all nine are
        // saved together in one commit.
        editor.putString("reps", spreps);
        editor.putString("series", spseries);
        editor.putString("peso", sppeso);
        editor.putString("notas",spnotas);

        // commit() writes synchronously and returns only after the change is saved, so all nine
        // values are in place before the activity is started below.
        editor.commit();

        // Built only after the commit, which keeps the order of writing first and then handing the
        // intent to startActivity().
        Intent startIntent = new Intent(getContext(), WordActivity.class);
        // The intent carries no extras; the only data passed to WordActivity is what was just
        // committed to "spWords".
        startActivity(startIntent);
    }

    // Runs super.onResume() first, then calls adView.resume(). The null check avoids a NullPointerException if
    // this runs while adView is still unassigned.
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            // Acts on the banner from the latest onCreateView. After onDestroyView has cleared the
            // field, this call is skipped until a new view assigns one.
            adView.resume();
        }
    }

    // Same pattern as onResume(): super.onPause() runs first, and adView.pause() is called only when the banner
    // view has been assigned.
    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            // Acts on the same banner as onResume, so each resume and pause pair targets one
            // AdView instance.
            adView.pause();
        }
    }

    // Same pattern again: super.onDestroy() runs first, and adView.destroy() is called only when adView is not
    // null.
    @Override
    public void onDestroy() {
        super.onDestroy();
        // When a view was created, onDestroyView has already run, destroyed that banner and set
        // the field to null. This check then skips a second destroy call on the same banner.
        if (adView != null) {
            adView.destroy();
        }

    }

    // Releases the banner of the view being torn down, since onCreateView makes a new one for
    // each new view.
    @Override
    public void onDestroyView() {
        // The banner is destroyed before super.onDestroyView(). Setting the field to null lets
        // onResume, onPause and onDestroy skip the released banner until onCreateView assigns a
        // new one.
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        super.onDestroyView();
    }

}
