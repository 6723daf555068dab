/*
 * Shows one routine day as a single-column list of three fixed exercises, with a bottom ad banner
 * and a checkbox that records whether the routine was done. onCreateView wires it all together: it
 * loads the banner, builds the list around the items field, fills that list through addItems, and
 * restores the checkbox from the default preferences under "M_R11Frag4". Tapping a row makes
 * DetailAdapterD call onItemClick, which copies that exercise's fields into the private "spWords"
 * preferences and then opens DetailActivityRutina. The lifecycle overrides pass resume, pause and
 * destroy on to the banner.
 */
package com.veldanex.womengym.Rutinas.Gym.Rutina11;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.veldanex.womengym.R;
import com.veldanex.womengym.Rutinas.DetailActivityRutina;
import com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise;
import com.veldanex.womengym.Rutinas.Gym.Rutina11.adapter.DetailAdapterD;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class RoutineFragment4 extends Fragment implements DetailAdapterD.OnItemClickListener {
    private RecyclerView recyclerView;
    DetailAdapterD adapter;
    /**
     * Shared by reference with the adapter, so click positions index straight into this list.
     */
    private List<Exercise> items;
    private AdView adView;
    /**
     * Private "spWords" store, opened in onCreateView, into which onItemClick writes the chosen
     * exercise.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    private CheckBox checkBox;

    /**
     * adView must already be assigned (onCreateView does this first). The request registers one
     * device as a test device, and both listener callbacks are empty, so loading has no other
     * effect in this class.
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
     * Appends the three exercises in display order. The strings after R.string.hint_series are 4,
     * 4 and 3, and the string after R.string.hint_repeticiones is 20 each time. The last argument
     * is a per-exercise tag that onItemClick later stores under "editText".
     */
    private void addItems() {
        Exercise items1 = new Exercise(R.string.Abdomen5, R.string.musculo_6, R.drawable.abdomene, "6bEB5Uzns5o", R.string.ABD5, R.string.hint_series, "4", R.string.hint_repeticiones, "20", "W_gym_r11_f4_1");
        items.add(items1);
        Exercise items2 = new Exercise(R.string.Abdomen7, R.string.musculo_6, R.drawable.abdomeng, "9epMXIKaato", R.string.ABD7, R.string.hint_series, "4", R.string.hint_repeticiones, "20", "W_gym_r11_f4_3");
        items.add(items2);
        Exercise items3 = new Exercise(R.string.Abdomen8, R.string.musculo_6, R.drawable.abdomenh, "VSsb1f_lJMM", R.string.ABD8, R.string.hint_series, "3", R.string.hint_repeticiones, "20", "W_gym_r11_f4_4");
        items.add(items3);

    }

    // Builds the view: ad banner, exercise list and the "routine done" checkbox
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragmento_rutinas_detalle, container, false);
        // adView is a field and outlives the view, so when onCreateView runs again for a rebuilt
        // view, the old banner is destroyed before the new one is looked up.
        if (adView != null) adView.destroy();
        adView = (AdView) v.findViewById(R.id.av_bottom_banner);
        loadAd();
        // Kept apart from the default preferences that the checkbox below uses.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        items = new ArrayList<>();
        recyclerView = (RecyclerView) v.findViewById(R.id.recicladort);
        // DetailAdapterD stores this same list object and casts it to ArrayList, so the rows it
        // shows are the items appended later by addItems, and the list must stay an ArrayList.
        adapter = new DetailAdapterD(getActivity(), items);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 puts one item per row, which gives a plain vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);
        addItems();

        checkBox = (CheckBox)v.findViewById(R.id.checkBox);
        final SharedPreferences mPreference = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor mPrefEditorChk = mPreference.edit();


        // A missing key counts as unchecked. setChecked runs before the listener is attached, so
        // restoring the state shows no toast and writes nothing back.
        if(mPreference.contains("M_R11Frag4") && mPreference.getBoolean("M_R11Frag4", false)){
            checkBox.setChecked(true);

        }else{
            checkBox.setChecked(false);
        }

        // Each user toggle overwrites the flag with the new state through apply, which saves
        // asynchronously. Only the checked state shows the routine-done toast.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (checkBox.isChecked()){
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();

                    mPrefEditorChk.putBoolean("M_R11Frag4", true);
                    mPrefEditorChk.apply();

                }else{

                    mPrefEditorChk.putBoolean("M_R11Frag4", false);
                    mPrefEditorChk.apply();
                }
            }
        });


        return v;
    }

    @Override
    public void onItemClick(View view, int position) {

        // position comes from the adapter's getAdapterPosition and indexes the list that the
        // adapter displays.
        Exercise items = this.items.get(position);
        int image = items.getImage();
        int title = items.getTitle();
        int seriesHint = items.getSeriesHint();
        String seriesCount  = items.getSeriesCount();
        int repsHint = items.getRepsHint();
        String repsCount = items.getRepsCount();
        String gif = items.getVideoId();
        int texto = items.getDescription();
        String editText = items.getTag();

        // Each value goes under a fixed key, so every tap replaces the previous selection. The
        // video id is stored under "gif" and the tag under "editText".
        editor = prefs.edit();
        editor.putInt("imagen", image);
        editor.putInt("titulo", title);
        editor.putInt("series", seriesHint);
        editor.putString("series_a", seriesCount);
        editor.putInt("cantidad", repsHint);
        editor.putString("cantidad_a", repsCount);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("editText", editText);
        // commit writes synchronously, so the values are stored before the activity below is
        // started.
        editor.commit();


        // The intent carries no extras, so the chosen exercise reaches the next screen only
        // through the "spWords" preferences.
        startActivity(new Intent(getActivity(), DetailActivityRutina.class));

    }



    // Lifecycle hook, forwarded to the ad banner
    @Override
    public void onResume() {
        super.onResume();
        // adView stays null until onCreateView has run, hence the check here and in the two hooks
        // below.
        if (adView != null)
            adView.resume();
    }

    // Lifecycle hook, forwarded to the ad banner
    @Override
    public void onPause() {
        super.onPause();
        if (adView != null)
            adView.pause();
    }

    // Lifecycle hook, forwarded to the ad banner
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the banner of the last view built; banners of earlier views were already
        // released in onCreateView.
        if (adView != null)
            adView.destroy();
    }



}
