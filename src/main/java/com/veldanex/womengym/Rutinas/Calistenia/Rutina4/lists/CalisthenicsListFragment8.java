/*
 * Displays three bodyweight exercises in a one-column RecyclerView driven by ExerciseListAdapter,
 * with a bottom banner ad. onCreateView sets the title and loads the banner, then opens "spWords"
 * and registers this fragment as the adapter's click listener. It adds the exercises last. On a
 * tap, onItemClick writes the entry's fields to "spWords" and launches DetailActivityRutina. The
 * lifecycle overrides keep the banner paused, resumed and destroyed with the fragment.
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
import com.veldanex.womengym.Rutinas.Calistenia.Rutina4.adapters.ExerciseListAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class CalisthenicsListFragment8 extends Fragment implements ExerciseListAdapter.OnItemClickListener {

    ExerciseListAdapter adapter;
    private List<RutinaInfo> items;
    private AdView adView;
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    private RecyclerView recyclerView;

    /**
     * adView has to be non-null here, which holds because onCreateView assigns it just before the
     * call.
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
     * Three entries, each with "12" repetitions and keys cal_r4_f7_1 to cal_r4_f7_3. The third
     * reuses the resource ids and second string argument of CalisthenicsListFragment7's second
     * entry, but keeps a different key and count.
     */
    private void addExercises() {

        RutinaInfo abdomen_1 = new RutinaInfo(R.string.d, R.string.bodyweight, R.drawable.d, "CkgKkhfSQpQ", R.string.d, R.string.espacio, "", R.string.hint_repeticiones, "12", "cal_r4_f7_1");
        items.add(abdomen_1);
        RutinaInfo abdomen_2 = new RutinaInfo(R.string.p, R.string.bodyweight, R.drawable.p, "hLSbcZfn_6A", R.string.p, R.string.espacio, "", R.string.hint_repeticiones, "12", "cal_r4_f7_2");
        items.add(abdomen_2);
        RutinaInfo abdomen_3 = new RutinaInfo(R.string.zzi, R.string.bodyweight, R.drawable.zzi, "dalRUvXzZ6o", R.string.zzi, R.string.espacio, "", R.string.hint_repeticiones, "12", "cal_r4_f7_3");
        items.add(abdomen_3);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragmento_rutinas_detalle_fondo, container, false);

        getActivity().setTitle(R.string.musculo_8);

        // Destroys the banner from any previous view of this instance before the new one is bound.
        if (adView != null) adView.destroy();
        adView = (AdView) root.findViewById(R.id.av_bottom_banner);
        loadAd();

        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        this.items = new ArrayList<>();
        this.recyclerView = (RecyclerView) root.findViewById(R.id.recicladort);

        // The adapter starts with the empty items list; addExercises adds the three entries after
        // setAdapter, with no change notification.
        adapter = new ExerciseListAdapter(getActivity(), items);

        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // One span, so the grid behaves as a vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1 ));
        recyclerView.setAdapter(adapter);

        addExercises();

        return root;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Only positions 0, 1 and 2 exist here; any other value throws IndexOutOfBoundsException.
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
        // A fresh editor stores nine values under fixed keys, for example getDescription as
        // "series_a" and getDurationRes as "texto".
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
        // Because commit is synchronous, the data is saved before the detail activity is launched.
        editor.commit();
        // Nothing is put in the Intent, so DetailActivityRutina can learn the selection only from
        // "spWords".
        Intent intent = new Intent(getActivity(), DetailActivityRutina.class);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // adView is set only in onCreateView, so it is checked for null before use.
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
