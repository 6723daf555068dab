/*
 * Shows a fixed list of 109 exercises in a one-column RecyclerView next to an ad banner, and opens
 * a detail activity when a row is tapped. onCreateView inflates the layout, swaps in and loads the
 * AdView, opens the "spWords" preferences and wires an adapter over the exercises list with this
 * fragment as its click listener. It then fills that same list. The list, the preferences and the
 * editor are kept as fields because onItemClick later treats the click position as an index into
 * the list and writes the chosen Exercise's values into those preferences before starting
 * WordActivity. The resume, pause and destroy callbacks pass the fragment lifecycle on to the
 * current AdView.
 */
package com.veldanex.womengym.MiRutina.Dia3;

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
import com.veldanex.womengym.MiRutina.Dia3.adapter.FavouriteExerciseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The annotation turns off lint's NewApi check for every member of this class, so calls newer than
 * the minimum SDK build without warnings; it adds no runtime version check, so such calls still
 * need a device that supports them.
 */
@SuppressLint("NewApi")
public class RoutineDay3Fragment extends Fragment implements FavouriteExerciseAdapter.FavouriteClickListener {

    /**
     * Looked up again on every onCreateView, so it always refers to the list in the most recently
     * created view.
     */
    private RecyclerView recyclerView;
    /**
     * Created over the exercises list with this fragment registered as its click listener; having
     * no access modifier, it is visible to other classes in the same package.
     */
    FavouriteExerciseAdapter adapter;
    /**
     * Shared by the adapter and onItemClick. A click position is used directly as an index here,
     * so the code relies on rows being shown in list order.
     */
    private List<Exercise> exercises;
    /**
     * Must be assigned by onCreateView before any click is handled, because onItemClick calls
     * edit() on it without a check.
     */
    private SharedPreferences prefs;
    /**
     * Replaced by a new editor on every click and committed at the end of onItemClick; it holds no
     * pending changes between clicks.
     */
    private SharedPreferences.Editor editor;
    /**
     * Null until the first onCreateView, which is why every lifecycle method checks it before
     * forwarding the call.
     */
    private AdView adView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // With attachToRoot false, the container only supplies layout parameters and the fragment
        // manager adds the returned view itself. Passing true would make inflate return the
        // container and attach the view a second time.
        View fragmentmirutina = inflater.inflate(R.layout.fragmento_mi_rutina, container, false);

        // onCreateView can run again on the same fragment instance, for example when the fragment
        // returns from the back stack. The previous view's banner is destroyed before the field
        // moves to the new one, so two banners are not left loading. On the first call the field
        // is null and this step is skipped.
        if (adView != null) adView.destroy();
        // loadAd dereferences this field, so the lookup must come first; if the layout had no view
        // with this id, findViewById would return null and loadAd would throw a
        // NullPointerException.
        adView =(AdView) fragmentmirutina.findViewById(R.id.av_bottom_banner);
        loadAd();

        // getActivity() is non-null here because onCreateView runs only while the fragment is
        // attached. MODE_PRIVATE keeps the file private to this app, and any component that opens
        // "spWords" in this process gets the same preferences object.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A fresh list on every call matters because populateExercises only appends. Reusing the
        // old list after the view is recreated would grow it from 109 to 218 entries, with every
        // exercise shown twice.
        exercises = new ArrayList<>();
        recyclerView = (RecyclerView) fragmentmirutina.findViewById(R.id.recicladort);

        // The adapter gets the same list reference that populateExercises fills below and that
        // onItemClick reads.
        adapter = new FavouriteExerciseAdapter(getContext(), exercises);
        // Tells RecyclerView that changes in adapter content never change its own size, so item
        // updates can skip re-measuring the RecyclerView itself.
        recyclerView.setHasFixedSize(true);

        // Registering this fragment sends row taps to onItemClick below.
        adapter.setOnItemClickListener(this);

        // DefaultItemAnimator animates item additions, removals, moves and changes that are
        // reported to the adapter.
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives one item per row, so the grid acts as a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Runs after setAdapter but still inside onCreateView, so the list is filled before the
        // view is returned and gets its first layout pass.
        populateExercises();

        return fragmentmirutina;
    }

    /**
     * Builds one request and starts loading it into the AdView that is current at the time of the
     * call. onCreateView calls it right after the lookup, so each new view gets its own request.
     */
    private void loadAd(){
        // addTestDevice marks requests coming from the device with the matching id as test
        // requests; requests from other devices are built as normal ones.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();

        // Loading runs asynchronously, so this call returns before any ad is shown.
        adView.loadAd(adRequest);

        // Both overridden callbacks have empty bodies, so load and close events trigger nothing
        // beyond the AdView's own handling. Code that must react to those events goes inside them.
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
            }

        });

    }

    /**
     * Appends one Exercise per entry to the exercises list in a fixed order and never clears the
     * list, so it must run only on a fresh list, as onCreateView arranges. Each entry passes one
     * resource name for both string-id slots and the drawable, R.string.bodyweight as the second
     * argument, one String value, and four key strings. Each key string is the prefix "D3_M13_",
     * then reps, series, peso or notas, then the entry number. The number n in long_n is one more
     * than the entry's list index. For example, index 0 carries "D3_M13_reps_1" and index 108
     * carries "D3_M13_reps_109".
     */
    private void populateExercises() {

        // The first entry sits at index 0, so a tap on the top row selects this object, whose key
        // strings end in _1.
        Exercise long_1 = new Exercise(R.string.a, R.string.bodyweight, R.drawable.a, "2jYkF-RYZjQ", R.string.a, "D3_M13_reps_1", "D3_M13_series_1", "D3_M13_peso_1", "D3_M13_notas_1");
        exercises.add(long_1);
        Exercise long_2 = new Exercise(R.string.b, R.string.bodyweight, R.drawable.b, "C_VtOYc6j5c", R.string.b, "D3_M13_reps_2", "D3_M13_series_2", "D3_M13_peso_2", "D3_M13_notas_2");
        exercises.add(long_2);
        Exercise long_3 = new Exercise(R.string.c, R.string.bodyweight, R.drawable.c, "Xyd_fa5zoEU", R.string.c, "D3_M13_reps_3", "D3_M13_series_3", "D3_M13_peso_3", "D3_M13_notas_3");
        exercises.add(long_3);
        Exercise long_4 = new Exercise(R.string.d, R.string.bodyweight, R.drawable.d, "CkgKkhfSQpQ", R.string.d, "D3_M13_reps_4", "D3_M13_series_4", "D3_M13_peso_4", "D3_M13_notas_4");
        exercises.add(long_4);
        Exercise long_5 = new Exercise(R.string.e, R.string.bodyweight, R.drawable.e, "aAggnpPyR6E", R.string.e, "D3_M13_reps_5", "D3_M13_series_5", "D3_M13_peso_5", "D3_M13_notas_5");
        exercises.add(long_5);
        Exercise long_6 = new Exercise(R.string.f, R.string.bodyweight, R.drawable.f, "_l3ySVKYVJ8", R.string.f, "D3_M13_reps_6", "D3_M13_series_6", "D3_M13_peso_6", "D3_M13_notas_6");
        exercises.add(long_6);
        Exercise long_7 = new Exercise(R.string.g, R.string.bodyweight, R.drawable.g, "9g0adgHw_cw", R.string.g, "D3_M13_reps_7", "D3_M13_series_7", "D3_M13_peso_7", "D3_M13_notas_7");
        exercises.add(long_7);
        Exercise long_8 = new Exercise(R.string.h, R.string.bodyweight, R.drawable.h, "9y0EFcREov8", R.string.h, "D3_M13_reps_8", "D3_M13_series_8", "D3_M13_peso_8", "D3_M13_notas_8");
        exercises.add(long_8);
        Exercise long_9 = new Exercise(R.string.i, R.string.bodyweight, R.drawable.i, "52r_Ul5k03g", R.string.i, "D3_M13_reps_9", "D3_M13_series_9", "D3_M13_peso_9", "D3_M13_notas_9");
        exercises.add(long_9);
        // The tenth entry, at index 9; the key suffix is always the index plus one, so here it is
        // _10.
        Exercise long_10 = new Exercise(R.string.j, R.string.bodyweight, R.drawable.j, "Pe4kuDbVfYE", R.string.j, "D3_M13_reps_10", "D3_M13_series_10", "D3_M13_peso_10", "D3_M13_notas_10");
        exercises.add(long_10);
        Exercise long_11 = new Exercise(R.string.k, R.string.bodyweight, R.drawable.k, "TU8QYVW0gDU", R.string.k, "D3_M13_reps_11", "D3_M13_series_11", "D3_M13_peso_11", "D3_M13_notas_11");
        exercises.add(long_11);
        Exercise long_12 = new Exercise(R.string.l, R.string.bodyweight, R.drawable.l, "hcnnAOZekB0", R.string.l, "D3_M13_reps_12", "D3_M13_series_12", "D3_M13_peso_12", "D3_M13_notas_12");
        exercises.add(long_12);
        Exercise long_13 = new Exercise(R.string.m, R.string.bodyweight, R.drawable.m, "EYwWCgM198U", R.string.m, "D3_M13_reps_13", "D3_M13_series_13", "D3_M13_peso_13", "D3_M13_notas_13");
        exercises.add(long_13);
        Exercise long_14 = new Exercise(R.string.n, R.string.bodyweight, R.drawable.n, "Z_Utl-lEEU4", R.string.n, "D3_M13_reps_14", "D3_M13_series_14", "D3_M13_peso_14", "D3_M13_notas_14");
        exercises.add(long_14);
        Exercise long_15 = new Exercise(R.string.o, R.string.bodyweight, R.drawable.o, "es3zEWoyM3Q", R.string.o, "D3_M13_reps_15", "D3_M13_series_15", "D3_M13_peso_15", "D3_M13_notas_15");
        exercises.add(long_15);
        Exercise long_16 = new Exercise(R.string.p, R.string.bodyweight, R.drawable.p, "hLSbcZfn_6A", R.string.p, "D3_M13_reps_16", "D3_M13_series_16", "D3_M13_peso_16", "D3_M13_notas_16");
        exercises.add(long_16);
        Exercise long_17 = new Exercise(R.string.q, R.string.bodyweight, R.drawable.q, "om09kGWJm8w", R.string.q, "D3_M13_reps_17", "D3_M13_series_17", "D3_M13_peso_17", "D3_M13_notas_17");
        exercises.add(long_17);
        Exercise long_18 = new Exercise(R.string.r, R.string.bodyweight, R.drawable.r, "LwnOCipO4QY", R.string.r, "D3_M13_reps_18", "D3_M13_series_18", "D3_M13_peso_18", "D3_M13_notas_18");
        exercises.add(long_18);
        Exercise long_19 = new Exercise(R.string.s, R.string.bodyweight, R.drawable.s, "_z6JgP219T8", R.string.s, "D3_M13_reps_19", "D3_M13_series_19", "D3_M13_peso_19", "D3_M13_notas_19");
        exercises.add(long_19);
        Exercise long_20 = new Exercise(R.string.t, R.string.bodyweight, R.drawable.t, "1f_PgOqN18E", R.string.t, "D3_M13_reps_20", "D3_M13_series_20", "D3_M13_peso_20", "D3_M13_notas_20");
        exercises.add(long_20);
        Exercise long_21 = new Exercise(R.string.u, R.string.bodyweight, R.drawable.u, "t9TocAxv-Qk", R.string.u, "D3_M13_reps_21", "D3_M13_series_21", "D3_M13_peso_21", "D3_M13_notas_21");
        exercises.add(long_21);
        Exercise long_22 = new Exercise(R.string.v, R.string.bodyweight, R.drawable.v, "LHzUsNM7j38", R.string.v, "D3_M13_reps_22", "D3_M13_series_22", "D3_M13_peso_22", "D3_M13_notas_22");
        exercises.add(long_22);
        Exercise long_23 = new Exercise(R.string.w, R.string.bodyweight, R.drawable.w, "oPYG_EdBTbE", R.string.w, "D3_M13_reps_23", "D3_M13_series_23", "D3_M13_peso_23", "D3_M13_notas_23");
        exercises.add(long_23);
        Exercise long_24 = new Exercise(R.string.x, R.string.bodyweight, R.drawable.x, "SiV05SFgmzM", R.string.x, "D3_M13_reps_24", "D3_M13_series_24", "D3_M13_peso_24", "D3_M13_notas_24");
        exercises.add(long_24);
        Exercise long_25 = new Exercise(R.string.y, R.string.bodyweight, R.drawable.y, "i9Vo3ekiiuw", R.string.y, "D3_M13_reps_25", "D3_M13_series_25", "D3_M13_peso_25", "D3_M13_notas_25");
        exercises.add(long_25);
        Exercise long_26 = new Exercise(R.string.z, R.string.bodyweight, R.drawable.z, "ynV8tlvQhXY", R.string.z, "D3_M13_reps_26", "D3_M13_series_26", "D3_M13_peso_26", "D3_M13_notas_26");
        exercises.add(long_26);
        Exercise long_27 = new Exercise(R.string.za, R.string.bodyweight, R.drawable.za, "JRh6_4rq-b8", R.string.za, "D3_M13_reps_27", "D3_M13_series_27", "D3_M13_peso_27", "D3_M13_notas_27");
        exercises.add(long_27);
        Exercise long_28 = new Exercise(R.string.zb, R.string.bodyweight, R.drawable.zb, "1J4hRICVjRo", R.string.zb, "D3_M13_reps_28", "D3_M13_series_28", "D3_M13_peso_28", "D3_M13_notas_28");
        exercises.add(long_28);
        Exercise long_29 = new Exercise(R.string.zc, R.string.bodyweight, R.drawable.zc, "42F61EdjPFo", R.string.zc, "D3_M13_reps_29", "D3_M13_series_29", "D3_M13_peso_29", "D3_M13_notas_29");
        exercises.add(long_29);
        Exercise long_30 = new Exercise(R.string.zd, R.string.bodyweight, R.drawable.zd, "x7_I5SUAd00", R.string.zd, "D3_M13_reps_30", "D3_M13_series_30", "D3_M13_peso_30", "D3_M13_notas_30");
        exercises.add(long_30);
        Exercise long_31 = new Exercise(R.string.ze, R.string.bodyweight, R.drawable.ze, "qDcniqddTeE", R.string.ze, "D3_M13_reps_31", "D3_M13_series_31", "D3_M13_peso_31", "D3_M13_notas_31");
        exercises.add(long_31);
        Exercise long_32 = new Exercise(R.string.zf, R.string.bodyweight, R.drawable.zf, "TvxNkmjdhMM", R.string.zf, "D3_M13_reps_32", "D3_M13_series_32", "D3_M13_peso_32", "D3_M13_notas_32");
        exercises.add(long_32);
        Exercise long_33 = new Exercise(R.string.zg, R.string.bodyweight, R.drawable.zg, "WoNCIBVLbgY", R.string.zg, "D3_M13_reps_33", "D3_M13_series_33", "D3_M13_peso_33", "D3_M13_notas_33");
        exercises.add(long_33);
        Exercise long_34 = new Exercise(R.string.zh, R.string.bodyweight, R.drawable.zh, "BhWGMc_JfXM", R.string.zh, "D3_M13_reps_34", "D3_M13_series_34", "D3_M13_peso_34", "D3_M13_notas_34");
        exercises.add(long_34);
        Exercise long_35 = new Exercise(R.string.zi, R.string.bodyweight, R.drawable.zi, "CVaEhXotL7M", R.string.zi, "D3_M13_reps_35", "D3_M13_series_35", "D3_M13_peso_35", "D3_M13_notas_35");
        exercises.add(long_35);
        Exercise long_36 = new Exercise(R.string.zj, R.string.bodyweight, R.drawable.zj, "iP2fjvG0g3w", R.string.zj, "D3_M13_reps_36", "D3_M13_series_36", "D3_M13_peso_36", "D3_M13_notas_36");
        exercises.add(long_36);
        Exercise long_37 = new Exercise(R.string.zk, R.string.bodyweight, R.drawable.zk, "C_42Vk-APXQ", R.string.zk, "D3_M13_reps_37", "D3_M13_series_37", "D3_M13_peso_37", "D3_M13_notas_37");
        exercises.add(long_37);
        Exercise long_38 = new Exercise(R.string.zl, R.string.bodyweight, R.drawable.zl, "IP1CcGBTxns", R.string.zl, "D3_M13_reps_38", "D3_M13_series_38", "D3_M13_peso_38", "D3_M13_notas_38");
        exercises.add(long_38);
        Exercise long_39 = new Exercise(R.string.zm, R.string.bodyweight, R.drawable.zm, "Z0bRiVhnO8Q", R.string.zm, "D3_M13_reps_39", "D3_M13_series_39", "D3_M13_peso_39", "D3_M13_notas_39");
        exercises.add(long_39);
        // Its String value "gF0rrpMH-Jo" also appears in long_82. onItemClick selects by position,
        // not by that value, so the two rows write the same "gif" value but different key strings,
        // ending in _40 and _82.
        Exercise long_40 = new Exercise(R.string.zn, R.string.bodyweight, R.drawable.zn, "gF0rrpMH-Jo", R.string.zn, "D3_M13_reps_40", "D3_M13_series_40", "D3_M13_peso_40", "D3_M13_notas_40");
        exercises.add(long_40);
        Exercise long_41 = new Exercise(R.string.zo, R.string.bodyweight, R.drawable.zo, "ehUIWhCnu2A", R.string.zo, "D3_M13_reps_41", "D3_M13_series_41", "D3_M13_peso_41", "D3_M13_notas_41");
        exercises.add(long_41);
        Exercise long_42 = new Exercise(R.string.zp, R.string.bodyweight, R.drawable.zp, "-huk0Idtr6M", R.string.zp, "D3_M13_reps_42", "D3_M13_series_42", "D3_M13_peso_42", "D3_M13_notas_42");
        exercises.add(long_42);
        Exercise long_43 = new Exercise(R.string.zq, R.string.bodyweight, R.drawable.zq, "GFkxxmNh9Bo", R.string.zq, "D3_M13_reps_43", "D3_M13_series_43", "D3_M13_peso_43", "D3_M13_notas_43");
        exercises.add(long_43);
        Exercise long_44 = new Exercise(R.string.zr, R.string.bodyweight, R.drawable.zr, "LfyGMZh-Bz4", R.string.zr, "D3_M13_reps_44", "D3_M13_series_44", "D3_M13_peso_44", "D3_M13_notas_44");
        exercises.add(long_44);
        Exercise long_45 = new Exercise(R.string.zs, R.string.bodyweight, R.drawable.zs, "lLMjy7QOAX4", R.string.zs, "D3_M13_reps_45", "D3_M13_series_45", "D3_M13_peso_45", "D3_M13_notas_45");
        exercises.add(long_45);
        Exercise long_46 = new Exercise(R.string.zt, R.string.bodyweight, R.drawable.zt, "DiU9mZ8XzlE", R.string.zt, "D3_M13_reps_46", "D3_M13_series_46", "D3_M13_peso_46", "D3_M13_notas_46");
        exercises.add(long_46);
        Exercise long_47 = new Exercise(R.string.zu, R.string.bodyweight, R.drawable.zu, "Uy6Qh9YVAEw", R.string.zu, "D3_M13_reps_47", "D3_M13_series_47", "D3_M13_peso_47", "D3_M13_notas_47");
        exercises.add(long_47);
        Exercise long_48 = new Exercise(R.string.zv, R.string.bodyweight, R.drawable.zv, "UJpP-PPsPRw", R.string.zv, "D3_M13_reps_48", "D3_M13_series_48", "D3_M13_peso_48", "D3_M13_notas_48");
        exercises.add(long_48);
        Exercise long_49 = new Exercise(R.string.zw, R.string.bodyweight, R.drawable.zw, "-H0jvoX9D4U", R.string.zw, "D3_M13_reps_49", "D3_M13_series_49", "D3_M13_peso_49", "D3_M13_notas_49");
        exercises.add(long_49);
        Exercise long_50 = new Exercise(R.string.zx, R.string.bodyweight, R.drawable.zx, "oBmFzeay6Z8", R.string.zx, "D3_M13_reps_50", "D3_M13_series_50", "D3_M13_peso_50", "D3_M13_notas_50");
        exercises.add(long_50);
        Exercise long_51 = new Exercise(R.string.zy, R.string.bodyweight, R.drawable.zy, "9_evwbDYyFw", R.string.zy, "D3_M13_reps_51", "D3_M13_series_51", "D3_M13_peso_51", "D3_M13_notas_51");
        exercises.add(long_51);
        Exercise long_52 = new Exercise(R.string.zz, R.string.bodyweight, R.drawable.zz, "g9Qfta0T_ag", R.string.zz, "D3_M13_reps_52", "D3_M13_series_52", "D3_M13_peso_52", "D3_M13_notas_52");
        exercises.add(long_52);
        Exercise long_53 = new Exercise(R.string.zza, R.string.bodyweight, R.drawable.zza, "XXm15GW1xaA", R.string.zza, "D3_M13_reps_53", "D3_M13_series_53", "D3_M13_peso_53", "D3_M13_notas_53");
        exercises.add(long_53);
        Exercise long_54 = new Exercise(R.string.zzb, R.string.bodyweight, R.drawable.zzb, "eEohBqX1PIo", R.string.zzb, "D3_M13_reps_54", "D3_M13_series_54", "D3_M13_peso_54", "D3_M13_notas_54");
        exercises.add(long_54);
        Exercise long_55 = new Exercise(R.string.zzc, R.string.bodyweight, R.drawable.zzc, "Lm44SFUFcag", R.string.zzc, "D3_M13_reps_55", "D3_M13_series_55", "D3_M13_peso_55", "D3_M13_notas_55");
        exercises.add(long_55);
        // Its String value is repeated in long_98. Tapping index 55 selects this object with keys
        // ending in _56, and tapping index 97 selects long_98 with keys ending in _98.
        Exercise long_56 = new Exercise(R.string.zzd, R.string.bodyweight, R.drawable.zzd, "zUdXcDD1kEc", R.string.zzd, "D3_M13_reps_56", "D3_M13_series_56", "D3_M13_peso_56", "D3_M13_notas_56");
        exercises.add(long_56);
        Exercise long_57 = new Exercise(R.string.zze, R.string.bodyweight, R.drawable.zze, "hCuXYrTOMxI", R.string.zze, "D3_M13_reps_57", "D3_M13_series_57", "D3_M13_peso_57", "D3_M13_notas_57");
        exercises.add(long_57);
        Exercise long_58 = new Exercise(R.string.zzf, R.string.bodyweight, R.drawable.zzf, "t-dhlwaVo74", R.string.zzf, "D3_M13_reps_58", "D3_M13_series_58", "D3_M13_peso_58", "D3_M13_notas_58");
        exercises.add(long_58);
        Exercise long_59 = new Exercise(R.string.zzg, R.string.bodyweight, R.drawable.zzg, "iUAukdE0QQ4", R.string.zzg, "D3_M13_reps_59", "D3_M13_series_59", "D3_M13_peso_59", "D3_M13_notas_59");
        exercises.add(long_59);
        Exercise long_60 = new Exercise(R.string.zzh, R.string.bodyweight, R.drawable.zzh, "Fxpe-abGwoc", R.string.zzh, "D3_M13_reps_60", "D3_M13_series_60", "D3_M13_peso_60", "D3_M13_notas_60");
        exercises.add(long_60);
        Exercise long_61 = new Exercise(R.string.zzi, R.string.bodyweight, R.drawable.zzi, "dalRUvXzZ6o", R.string.zzi, "D3_M13_reps_61", "D3_M13_series_61", "D3_M13_peso_61", "D3_M13_notas_61");
        exercises.add(long_61);
        Exercise long_62 = new Exercise(R.string.zzj, R.string.bodyweight, R.drawable.zzj, "BNKezRrZDZU", R.string.zzj, "D3_M13_reps_62", "D3_M13_series_62", "D3_M13_peso_62", "D3_M13_notas_62");
        exercises.add(long_62);
        Exercise long_63 = new Exercise(R.string.zzk, R.string.bodyweight, R.drawable.zzk, "lQ76ehxls3c", R.string.zzk, "D3_M13_reps_63", "D3_M13_series_63", "D3_M13_peso_63", "D3_M13_notas_63");
        exercises.add(long_63);
        Exercise long_64 = new Exercise(R.string.zzl, R.string.bodyweight, R.drawable.zzl, "JFKRHkqHvCo", R.string.zzl, "D3_M13_reps_64", "D3_M13_series_64", "D3_M13_peso_64", "D3_M13_notas_64");
        exercises.add(long_64);
        Exercise long_65 = new Exercise(R.string.zzm, R.string.bodyweight, R.drawable.zzm, "AJiGRUwbVzI", R.string.zzm, "D3_M13_reps_65", "D3_M13_series_65", "D3_M13_peso_65", "D3_M13_notas_65");
        exercises.add(long_65);
        Exercise long_66 = new Exercise(R.string.zzn, R.string.bodyweight, R.drawable.zzn, "Y840DqNzh4I", R.string.zzn, "D3_M13_reps_66", "D3_M13_series_66", "D3_M13_peso_66", "D3_M13_notas_66");
        exercises.add(long_66);
        Exercise long_67 = new Exercise(R.string.zzo, R.string.bodyweight, R.drawable.zzo, "lyBFiCZ7QFs", R.string.zzo, "D3_M13_reps_67", "D3_M13_series_67", "D3_M13_peso_67", "D3_M13_notas_67");
        exercises.add(long_67);
        Exercise long_68 = new Exercise(R.string.zzp, R.string.bodyweight, R.drawable.zzp, "DBIYAxyjs7g", R.string.zzp, "D3_M13_reps_68", "D3_M13_series_68", "D3_M13_peso_68", "D3_M13_notas_68");
        exercises.add(long_68);
        Exercise long_69 = new Exercise(R.string.zzq, R.string.bodyweight, R.drawable.zzq, "H-xiLTAsGeU", R.string.zzq, "D3_M13_reps_69", "D3_M13_series_69", "D3_M13_peso_69", "D3_M13_notas_69");
        exercises.add(long_69);
        Exercise long_70 = new Exercise(R.string.zzr, R.string.bodyweight, R.drawable.zzr, "jDwoBqPH0jk", R.string.zzr, "D3_M13_reps_70", "D3_M13_series_70", "D3_M13_peso_70", "D3_M13_notas_70");
        exercises.add(long_70);
        Exercise long_71 = new Exercise(R.string.zzs, R.string.bodyweight, R.drawable.zzs, "npFAiDe4LOk", R.string.zzs, "D3_M13_reps_71", "D3_M13_series_71", "D3_M13_peso_71", "D3_M13_notas_71");
        exercises.add(long_71);
        Exercise long_72 = new Exercise(R.string.zzt, R.string.bodyweight, R.drawable.zzt, "3pfvNvF_YoA", R.string.zzt, "D3_M13_reps_72", "D3_M13_series_72", "D3_M13_peso_72", "D3_M13_notas_72");
        exercises.add(long_72);
        Exercise long_73 = new Exercise(R.string.zzu, R.string.bodyweight, R.drawable.zzu, "On1Uf0xCdp8", R.string.zzu, "D3_M13_reps_73", "D3_M13_series_73", "D3_M13_peso_73", "D3_M13_notas_73");
        exercises.add(long_73);
        Exercise long_74 = new Exercise(R.string.zzv, R.string.bodyweight, R.drawable.zzv, "KyLfRNXk788", R.string.zzv, "D3_M13_reps_74", "D3_M13_series_74", "D3_M13_peso_74", "D3_M13_notas_74");
        exercises.add(long_74);
        Exercise long_75 = new Exercise(R.string.zzw, R.string.bodyweight, R.drawable.zzw, "FycQmisPSMg", R.string.zzw, "D3_M13_reps_75", "D3_M13_series_75", "D3_M13_peso_75", "D3_M13_notas_75");
        exercises.add(long_75);
        Exercise long_76 = new Exercise(R.string.zzx, R.string.bodyweight, R.drawable.zzx, "HrHSnqNFDf0", R.string.zzx, "D3_M13_reps_76", "D3_M13_series_76", "D3_M13_peso_76", "D3_M13_notas_76");
        exercises.add(long_76);
        Exercise long_77 = new Exercise(R.string.zzy, R.string.bodyweight, R.drawable.zzy, "a0IgvcrXCTg", R.string.zzy, "D3_M13_reps_77", "D3_M13_series_77", "D3_M13_peso_77", "D3_M13_notas_77");
        exercises.add(long_77);
        Exercise long_78 = new Exercise(R.string.zzz, R.string.bodyweight, R.drawable.zzz, "JPqWaGKbqZ0", R.string.zzz, "D3_M13_reps_78", "D3_M13_series_78", "D3_M13_peso_78", "D3_M13_notas_78");
        exercises.add(long_78);
        // Numbering continues without a gap here: this is the 79th entry, at index 78, with suffix
        // _79, so no two entries share a key suffix.
        Exercise long_79 = new Exercise(R.string.zzza, R.string.bodyweight, R.drawable.zzza, "HdfCdRc6hX0", R.string.zzza, "D3_M13_reps_79", "D3_M13_series_79", "D3_M13_peso_79", "D3_M13_notas_79");
        exercises.add(long_79);
        Exercise long_80 = new Exercise(R.string.zzzb, R.string.bodyweight, R.drawable.zzzb, "BsYgGxETwgs", R.string.zzzb, "D3_M13_reps_80", "D3_M13_series_80", "D3_M13_peso_80", "D3_M13_notas_80");
        exercises.add(long_80);
        Exercise long_81 = new Exercise(R.string.zzzc, R.string.bodyweight, R.drawable.zzzc, "ry3eLKizU3o", R.string.zzzc, "D3_M13_reps_81", "D3_M13_series_81", "D3_M13_peso_81", "D3_M13_notas_81");
        exercises.add(long_81);
        Exercise long_82 = new Exercise(R.string.zzzd, R.string.bodyweight, R.drawable.zzzd, "gF0rrpMH-Jo", R.string.zzzd, "D3_M13_reps_82", "D3_M13_series_82", "D3_M13_peso_82", "D3_M13_notas_82");
        exercises.add(long_82);
        Exercise long_83 = new Exercise(R.string.zzze, R.string.bodyweight, R.drawable.zzze, "yUgvTpBHbL8", R.string.zzze, "D3_M13_reps_83", "D3_M13_series_83", "D3_M13_peso_83", "D3_M13_notas_83");
        exercises.add(long_83);
        Exercise long_84 = new Exercise(R.string.zzzf, R.string.bodyweight, R.drawable.zzzf, "c4DAnQ6DtF8", R.string.zzzf, "D3_M13_reps_84", "D3_M13_series_84", "D3_M13_peso_84", "D3_M13_notas_84");
        exercises.add(long_84);
        Exercise long_85 = new Exercise(R.string.zzzg, R.string.bodyweight, R.drawable.zzzg, "GPBVNHl5cS8", R.string.zzzg, "D3_M13_reps_85", "D3_M13_series_85", "D3_M13_peso_85", "D3_M13_notas_85");
        exercises.add(long_85);
        Exercise long_86 = new Exercise(R.string.zzzh, R.string.bodyweight, R.drawable.zzzh, "Wp4BlxcFTkE", R.string.zzzh, "D3_M13_reps_86", "D3_M13_series_86", "D3_M13_peso_86", "D3_M13_notas_86");
        exercises.add(long_86);
        Exercise long_87 = new Exercise(R.string.zzzi, R.string.bodyweight, R.drawable.zzzi, "cVdb8oUGKAw", R.string.zzzi, "D3_M13_reps_87", "D3_M13_series_87", "D3_M13_peso_87", "D3_M13_notas_87");
        exercises.add(long_87);
        Exercise long_88 = new Exercise(R.string.zzzj, R.string.bodyweight, R.drawable.zzzj, "MojQsSWR1YA", R.string.zzzj, "D3_M13_reps_88", "D3_M13_series_88", "D3_M13_peso_88", "D3_M13_notas_88");
        exercises.add(long_88);
        Exercise long_89 = new Exercise(R.string.zzzk, R.string.bodyweight, R.drawable.zzzk, "fk9I3XkVxbE", R.string.zzzk, "D3_M13_reps_89", "D3_M13_series_89", "D3_M13_peso_89", "D3_M13_notas_89");
        exercises.add(long_89);
        Exercise long_90 = new Exercise(R.string.zzzl, R.string.bodyweight, R.drawable.zzzl, "oiIoXedx1qk", R.string.zzzl, "D3_M13_reps_90", "D3_M13_series_90", "D3_M13_peso_90", "D3_M13_notas_90");
        exercises.add(long_90);
        Exercise long_91 = new Exercise(R.string.zzzm, R.string.bodyweight, R.drawable.zzzm, "yhVlSazXGuE", R.string.zzzm, "D3_M13_reps_91", "D3_M13_series_91", "D3_M13_peso_91", "D3_M13_notas_91");
        exercises.add(long_91);
        Exercise long_92 = new Exercise(R.string.zzzn, R.string.bodyweight, R.drawable.zzzn, "RAt5-4oJbk4", R.string.zzzn, "D3_M13_reps_92", "D3_M13_series_92", "D3_M13_peso_92", "D3_M13_notas_92");
        exercises.add(long_92);
        Exercise long_93 = new Exercise(R.string.zzzo, R.string.bodyweight, R.drawable.zzzo, "bdm6TeNzHPk", R.string.zzzo, "D3_M13_reps_93", "D3_M13_series_93", "D3_M13_peso_93", "D3_M13_notas_93");
        exercises.add(long_93);
        Exercise long_94 = new Exercise(R.string.zzzp, R.string.bodyweight, R.drawable.zzzp, "MjNHoibfrMo", R.string.zzzp, "D3_M13_reps_94", "D3_M13_series_94", "D3_M13_peso_94", "D3_M13_notas_94");
        exercises.add(long_94);
        Exercise long_95 = new Exercise(R.string.zzzq, R.string.bodyweight, R.drawable.zzzq, "JiHkxqbhNuw", R.string.zzzq, "D3_M13_reps_95", "D3_M13_series_95", "D3_M13_peso_95", "D3_M13_notas_95");
        exercises.add(long_95);
        Exercise long_96 = new Exercise(R.string.zzzr, R.string.bodyweight, R.drawable.zzzr, "Sjyfr1U4upA", R.string.zzzr, "D3_M13_reps_96", "D3_M13_series_96", "D3_M13_peso_96", "D3_M13_notas_96");
        exercises.add(long_96);
        Exercise long_97 = new Exercise(R.string.zzzs, R.string.bodyweight, R.drawable.zzzs, "fd1tgwx65-w", R.string.zzzs, "D3_M13_reps_97", "D3_M13_series_97", "D3_M13_peso_97", "D3_M13_notas_97");
        exercises.add(long_97);
        Exercise long_98 = new Exercise(R.string.zzzt, R.string.bodyweight, R.drawable.zzzt, "zUdXcDD1kEc", R.string.zzzt, "D3_M13_reps_98", "D3_M13_series_98", "D3_M13_peso_98", "D3_M13_notas_98");
        exercises.add(long_98);
        Exercise long_99 = new Exercise(R.string.zzzu, R.string.bodyweight, R.drawable.zzzu, "ovyG1n6Mh_g", R.string.zzzu, "D3_M13_reps_99", "D3_M13_series_99", "D3_M13_peso_99", "D3_M13_notas_99");
        exercises.add(long_99);
        Exercise long_100 = new Exercise(R.string.zzzv, R.string.bodyweight, R.drawable.zzzv, "C-SML6xnVkI", R.string.zzzv, "D3_M13_reps_100", "D3_M13_series_100", "D3_M13_peso_100", "D3_M13_notas_100");
        exercises.add(long_100);
        Exercise long_101 = new Exercise(R.string.zzzw, R.string.bodyweight, R.drawable.zzzw, "Cdmg0CfMZeo", R.string.zzzw, "D3_M13_reps_101", "D3_M13_series_101", "D3_M13_peso_101", "D3_M13_notas_101");
        exercises.add(long_101);
        Exercise long_102 = new Exercise(R.string.zzzx, R.string.bodyweight, R.drawable.zzzx, "_OfATHfKt1c", R.string.zzzx, "D3_M13_reps_102", "D3_M13_series_102", "D3_M13_peso_102", "D3_M13_notas_102");
        exercises.add(long_102);
        Exercise long_103 = new Exercise(R.string.zzzy, R.string.bodyweight, R.drawable.zzzy, "aaw75gR02Qw", R.string.zzzy, "D3_M13_reps_103", "D3_M13_series_103", "D3_M13_peso_103", "D3_M13_notas_103");
        exercises.add(long_103);
        Exercise long_104 = new Exercise(R.string.zzzz, R.string.bodyweight, R.drawable.zzzz, "H4kWo6MbFV8", R.string.zzzz, "D3_M13_reps_104", "D3_M13_series_104", "D3_M13_peso_104", "D3_M13_notas_104");
        exercises.add(long_104);
        Exercise long_105 = new Exercise(R.string.zzzza, R.string.bodyweight, R.drawable.zzzza, "gDqxMOZFKPg", R.string.zzzza, "D3_M13_reps_105", "D3_M13_series_105", "D3_M13_peso_105", "D3_M13_notas_105");
        exercises.add(long_105);
        Exercise long_106 = new Exercise(R.string.zzzzb, R.string.bodyweight, R.drawable.zzzzb, "2MMRaCohSuQ", R.string.zzzzb, "D3_M13_reps_106", "D3_M13_series_106", "D3_M13_peso_106", "D3_M13_notas_106");
        exercises.add(long_106);
        Exercise long_107 = new Exercise(R.string.zzzzc, R.string.bodyweight, R.drawable.zzzzc, "tMJsYBjcEYI", R.string.zzzzc, "D3_M13_reps_107", "D3_M13_series_107", "D3_M13_peso_107", "D3_M13_notas_107");
        exercises.add(long_107);
        Exercise long_108 = new Exercise(R.string.zzzzd, R.string.bodyweight, R.drawable.zzzzd, "wrQPrvnuOZU", R.string.zzzzd, "D3_M13_reps_108", "D3_M13_series_108", "D3_M13_peso_108", "D3_M13_notas_108");
        exercises.add(long_108);
        // The last entry, at index 108, so the list holds 109 items and valid click positions run
        // from 0 to 108. An entry appended after it would take suffix _110 to keep every key
        // distinct.
        Exercise long_109 = new Exercise(R.string.zzzze, R.string.bodyweight, R.drawable.zzzze, "qbZIilGUy7M", R.string.zzzze, "D3_M13_reps_109", "D3_M13_series_109", "D3_M13_peso_109", "D3_M13_notas_109");
        exercises.add(long_109);
   }

    // Hands the selected exercise to WordActivity through shared preferences
    @Override
    public void onItemClick(View view, int position) {

        // position must lie between 0 and 108, otherwise get throws IndexOutOfBoundsException. For
        // example, position 2 selects long_3.
        Exercise word = exercises.get(position);
        // These five values are stored below under "word", "pos", "image", "gif" and "texto". The
        // value from getCategory goes under "pos"; the click position itself is never stored.
        int eid = word.getName();
        int fav = word.getCategory();
        int img = word.getImage();
        String gif = word.getGif();
        int desc = word.getText();

        // A new editor is used for each click. Its changes stay staged until commit, so if the
        // method stops before that point, nothing is written.
        editor = prefs.edit();
        // Each put replaces whatever an earlier click stored under the same name, so the store
        // only ever holds the last tapped exercise.
        editor.putInt("word", eid);
        editor.putInt("pos", fav);
        editor.putInt("image", img);
        editor.putString("gif", gif);
        editor.putInt("texto", desc);


        // The four String getters of the tapped Exercise are read here and then stored under the
        // fixed names "reps", "series", "peso" and "notas".
        String repeticionesValor = word.getRepsKey();
        String seriesValor = word.getSeriesKey();
        String pesoValor = word.getWeightKey();
        String notasValor = word.getNotesKey();
        editor.putString("reps", repeticionesValor);
        editor.putString("series", seriesValor);
        editor.putString("peso", pesoValor);
        editor.putString("notas", notasValor);

        // commit writes synchronously and returns only after the preferences are updated, so the
        // values are in place before startActivity runs below.
        editor.commit();

        // The intent carries no extras; every value about the tapped exercise travels only through
        // the "spWords" preferences written above.
        Intent details = new Intent(getContext(), com.veldanex.womengym.Ejercicios.Gym.wordActivity.WordActivity.class);
        startActivity(details);
    }



    @Override
    public void onResume() {
        // Runs after the view exists, so the check matters only if onCreateView never assigned the
        // banner.
        super.onResume();
        // Restarts the banner that onPause paused, once the fragment is active again.
        if (adView != null) adView.resume();
    }

    @Override
    public void onPause() {
        // Pairs with onResume: every pause here is matched by a resume there when the fragment
        // comes back to the foreground.
        super.onPause();
        // Pauses the banner's extra processing while the fragment is not in the foreground.
        if (adView != null) adView.pause();}

    @Override
    public void onDestroy() {
        // The banner is released only when the fragment itself is destroyed, not when just its
        // view is. A banner from an earlier view is released by the check at the top of
        // onCreateView instead.
        super.onDestroy();
        // After this call the field still refers to the destroyed AdView; the lifecycle ends here,
        // so nothing later uses it.
        if (adView != null) adView.destroy();}

}
