/*
 * Shows five bodyweight exercises as a one-column RecyclerView with a banner ad, and a tap opens
 * DetailActivityRutina. Setup happens in onCreateView in a fixed order: banner, preferences,
 * adapter with this fragment as click listener, and then the exercise entries. A tap stores the
 * chosen RutinaInfo fields in the "spWords" preferences and starts the detail screen, passing no
 * data in the Intent itself. onResume, onPause and onDestroy forward to the banner when it exists.
 */
package com.veldanex.womengym.Rutinas.Calistenia.Rutina4.lists;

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
import com.veldanex.womengym.Rutinas.DetailActivityRutina;
import com.veldanex.womengym.Rutinas.RutinaInfo;
import com.veldanex.womengym.Rutinas.Calistenia.Rutina4.adapters.CalisthenicsAdapter6;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class CalisthenicsListFragment6 extends Fragment implements CalisthenicsAdapter6.ItemClickListener {

    CalisthenicsAdapter6 adapter;
    private List<RutinaInfo> items;
    private AdView adView;
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    private RecyclerView recyclerView;

    /**
     * Must run after adView is taken from the inflated layout; onCreateView keeps that order.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("906FB8606332A5E071BAD74C4253C7BC")
                .build();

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

    /**
     * The five entries carry repetition counts 15, 10, 20, 10 and 20 as their ninth argument, with
     * keys cal_r4_f5_1 to cal_r4_f5_5 last. Tapping position 2 therefore selects the third entry,
     * the one with "20".
     */
    private void addExercises() {

        RutinaInfo abdomen_1 = new RutinaInfo(R.string.zj, R.string.bodyweight, R.drawable.zj, "iP2fjvG0g3w", R.string.zj, R.string.espacio, "", R.string.hint_repeticiones, "15", "cal_r4_f5_1");
        items.add(abdomen_1);
        RutinaInfo abdomen_2 = new RutinaInfo(R.string.zk, R.string.bodyweight, R.drawable.zk, "C_42Vk-APXQ", R.string.zk, R.string.espacio, "", R.string.hint_repeticiones, "10", "cal_r4_f5_2");
        items.add(abdomen_2);
        RutinaInfo abdomen_3 = new RutinaInfo(R.string.zzf, R.string.bodyweight, R.drawable.zzf, "t-dhlwaVo74", R.string.zzf, R.string.espacio, "", R.string.hint_repeticiones, "20", "cal_r4_f5_3");
        items.add(abdomen_3);
        RutinaInfo abdomen_4 = new RutinaInfo(R.string.zzw, R.string.bodyweight, R.drawable.zzw, "FycQmisPSMg", R.string.zzw, R.string.espacio, "", R.string.hint_repeticiones, "10", "cal_r4_f5_4");
        items.add(abdomen_4);
        RutinaInfo abdomen_5 = new RutinaInfo(R.string.zzzh, R.string.bodyweight, R.drawable.zzzh, "Wp4BlxcFTkE", R.string.zzzh, R.string.espacio, "", R.string.hint_repeticiones, "20", "cal_r4_f5_5");
        items.add(abdomen_5);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragmento_rutinas_detalle_fondo, container, false);

        getActivity().setTitle(R.string.musculo_6);

        // Releases a banner left from an earlier view of this same instance before binding the new
        // one.
        if (adView != null) adView.destroy();
        adView = (AdView) root.findViewById(R.id.av_bottom_banner);
        loadAd();

        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        this.items = new ArrayList<>();
        this.recyclerView = (RecyclerView) root.findViewById(R.id.recicladort);

        // Receives items while the list is empty; the entries come from addExercises after
        // setAdapter, with no notify call in between.
        adapter = new CalisthenicsAdapter6(getActivity(), items);

        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // A single span turns the grid into a plain vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1 ));
        recyclerView.setAdapter(adapter);

        addExercises();

        return root;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Valid positions are 0 to 4 for the five entries; any other value throws
        // IndexOutOfBoundsException.
        RutinaInfo item = items.get(position);
        int img = item.getCountRes();
        int tit = item.getLevelRes();
        int ser = item.getColorRes();
        String ser_a = item.getDescription();
        int count = item.getSortOrder();
        String count_a = item.getCategory();
        String gif = item.getName();
        int texto = item.getDurationRes();
        String editText = item.getUrl();
        // The editor is reopened on each tap; the nine values go under fixed keys such as "titulo"
        // for getLevelRes and "gif" for getName.
        editor = prefs.edit();
        editor.putInt("imagen",img);
        editor.putInt("titulo",tit);
        editor.putInt("series",ser);
        editor.putString("series_a",ser_a);
        editor.putInt("cantidad",count);
        editor.putString("cantidad_a",count_a);
        editor.putString("gif",gif);
        editor.putInt("texto",texto);
        editor.putString("editText",editText);
        // The synchronous commit means the stored values are in place before startActivity runs.
        editor.commit();
        // The detail activity gets the exercise only from "spWords", since this Intent has no
        // extras.
        Intent intent = new Intent(getActivity(), DetailActivityRutina.class);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null check because the banner is assigned only inside onCreateView.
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
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }


}
