/*
 * Builds a single-column list of five bodyweight exercises with a bottom banner ad. Tapping an
 * entry hands it to DetailActivityRutina through the "spWords" shared preferences. onCreateView
 * first replaces and loads the banner, then prepares preferences and the adapter, and fills items
 * last. onItemClick indexes that list by position, commits the entry's fields and starts the
 * detail activity. The banner follows the fragment through resume, pause and destroy.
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
import com.veldanex.womengym.Rutinas.Calistenia.Rutina4.adapters.CalisthenicsAdapter7;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class CalisthenicsListFragment7 extends Fragment implements CalisthenicsAdapter7.ItemClickListener {

    CalisthenicsAdapter7 adapter;
    private List<RutinaInfo> items;
    private AdView adView;
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    private RecyclerView recyclerView;

    /**
     * Relies on onCreateView having set adView first; otherwise loadAd is called on null.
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
     * Repetition counts are "10" for every entry except the fourth, which has "8". The keys run
     * from cal_r4_f6_1 to cal_r4_f6_5. The second entry uses the same resource ids and second
     * string argument as the third entry of CalisthenicsListFragment8, but with its own key.
     */
    private void addExercises() {

        RutinaInfo abdomen_1 = new RutinaInfo(R.string.zc, R.string.bodyweight, R.drawable.zc, "42F61EdjPFo", R.string.zc, R.string.espacio, "", R.string.hint_repeticiones, "10", "cal_r4_f6_1");
        items.add(abdomen_1);
        RutinaInfo abdomen_2 = new RutinaInfo(R.string.zzi, R.string.bodyweight, R.drawable.zzi, "dalRUvXzZ6o", R.string.zzi, R.string.espacio, "", R.string.hint_repeticiones, "10", "cal_r4_f6_2");
        items.add(abdomen_2);
        RutinaInfo abdomen_3 = new RutinaInfo(R.string.zzzu, R.string.bodyweight, R.drawable.zzzu, "ovyG1n6Mh_g", R.string.zzzu, R.string.espacio, "", R.string.hint_repeticiones, "10", "cal_r4_f6_3");
        items.add(abdomen_3);
        RutinaInfo abdomen_4 = new RutinaInfo(R.string.s, R.string.bodyweight, R.drawable.s, "_z6JgP219T8", R.string.s, R.string.espacio, "", R.string.hint_repeticiones, "8", "cal_r4_f6_4");
        items.add(abdomen_4);
        RutinaInfo abdomen_5 = new RutinaInfo(R.string.u, R.string.bodyweight, R.drawable.u, "t9TocAxv-Qk", R.string.u, R.string.espacio, "", R.string.hint_repeticiones, "10", "cal_r4_f6_5");
        items.add(abdomen_5);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragmento_rutinas_detalle_fondo, container, false);

        getActivity().setTitle(R.string.musculo_7);

        // If the fragment instance outlives its previous view, that view's banner is destroyed
        // here before the field points at the new one.
        if (adView != null) adView.destroy();
        adView = (AdView) root.findViewById(R.id.av_bottom_banner);
        loadAd();

        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        this.items = new ArrayList<>();
        this.recyclerView = (RecyclerView) root.findViewById(R.id.recicladort);

        // The list handed over here is empty; addExercises populates it after the adapter is
        // attached, without notifying the adapter.
        adapter = new CalisthenicsAdapter7(getActivity(), items);

        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // A span count of 1 yields one exercise per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1 ));
        recyclerView.setAdapter(adapter);

        addExercises();

        return root;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Positions 0 to 4 are valid here; anything outside that range makes get throw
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
        // Every tap takes a new editor. The getters map to fixed keys, for example getColorRes to
        // "series" and getSortOrder to "cantidad", and readers of "spWords" depend on these names.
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
        // commit blocks until the write finishes, so the detail screen starts with the new values
        // already saved.
        editor.commit();
        // The Intent has no extras; the preferences are the only channel for the chosen exercise.
        Intent intent = new Intent(getActivity(), DetailActivityRutina.class);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner only exists after onCreateView, hence the null guard.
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
