/*
 * Lists four bodyweight exercises in a single-column RecyclerView above a bottom banner ad, and
 * opens DetailActivityRutina when one is tapped. onCreateView binds the banner and starts its
 * load, opens the "spWords" preferences, and hooks the adapter to this fragment as its click
 * listener. Only after that does it fill the items list. onItemClick copies the tapped entry's
 * fields into "spWords" before starting the detail screen. The remaining callbacks pass lifecycle
 * changes on to the banner.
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
import com.veldanex.womengym.Rutinas.Calistenia.Rutina4.adapters.CalisthenicsAdapter5;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class CalisthenicsListFragment5 extends Fragment implements CalisthenicsAdapter5.ItemClickListener {

    CalisthenicsAdapter5 adapter;
    private List<RutinaInfo> items;
    private AdView adView;
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    private RecyclerView recyclerView;

    /**
     * Needs adView to be bound already, which onCreateView does just before calling this; with a
     * null banner the loadAd call would throw NullPointerException.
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
     * Entries are added in display order, so position 0 in onItemClick is the first one built
     * here. Each entry passes the same resource id as its first, third and fifth arguments, "12"
     * repetitions as the ninth, and a key from cal_r4_f4_1 to cal_r4_f4_4 as the last.
     */
    private void addExercises() {

        RutinaInfo abdomen_1 = new RutinaInfo(R.string.zzu, R.string.bodyweight, R.drawable.zzu, "On1Uf0xCdp8", R.string.zzu, R.string.espacio, "", R.string.hint_repeticiones, "12", "cal_r4_f4_1");
        items.add(abdomen_1);
        RutinaInfo abdomen_2 = new RutinaInfo(R.string.zzc, R.string.bodyweight, R.drawable.zzc, "Lm44SFUFcag", R.string.zzc, R.string.espacio, "", R.string.hint_repeticiones, "12", "cal_r4_f4_2");
        items.add(abdomen_2);
        RutinaInfo abdomen_3 = new RutinaInfo(R.string.zi, R.string.bodyweight, R.drawable.zi, "CVaEhXotL7M", R.string.zi, R.string.espacio, "", R.string.hint_repeticiones, "12", "cal_r4_f4_3");
        items.add(abdomen_3);
        RutinaInfo abdomen_4 = new RutinaInfo(R.string.za, R.string.bodyweight, R.drawable.za, "JRh6_4rq-b8", R.string.za, R.string.espacio, "", R.string.hint_repeticiones, "12", "cal_r4_f4_4");
        items.add(abdomen_4);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragmento_rutinas_detalle_fondo, container, false);

        getActivity().setTitle(R.string.musculo_5);

        // When the view is created again on the same fragment instance, the old banner is
        // destroyed before the field is replaced.
        if (adView != null) adView.destroy();
        adView = (AdView) root.findViewById(R.id.av_bottom_banner);
        loadAd();

        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        this.items = new ArrayList<>();
        this.recyclerView = (RecyclerView) root.findViewById(R.id.recicladort);

        // The adapter is built while items is still empty; addExercises fills that same list after
        // setAdapter, and no change notification is sent.
        adapter = new CalisthenicsAdapter5(getActivity(), items);

        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // A span count of 1 gives one column, so each row holds one exercise.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1 ));
        recyclerView.setAdapter(adapter);

        addExercises();

        return root;
    }

    @Override
    public void onItemClick(View view, int position) {
        // With four entries, position must be 0 to 3, otherwise get throws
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
        // Each getter is stored under a fixed key, for example getCountRes as "imagen" and getUrl
        // as "editText"; any code that reads "spWords" has to use the same pairing.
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
        // commit writes synchronously, so the values are stored before the detail activity is
        // started below.
        editor.commit();
        // No extras are attached, so the selection reaches DetailActivityRutina only through the
        // preferences written above.
        Intent intent = new Intent(getActivity(), DetailActivityRutina.class);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // adView is bound only in onCreateView, so each lifecycle callback checks it for null
        // first.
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
