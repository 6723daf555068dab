/*
 * Shows one routine day as a single-column list of five exercises, with a bottom ad banner and a
 * checkbox that records whether the routine was done. onCreateView wires everything in order: it
 * loads the banner, opens the private "spWords" preferences, builds the list and adapter, fills
 * the list, then restores the checkbox from default preferences under "M_R3Frag4" and saves each
 * later toggle there. Tapping an item reaches onItemClick, which copies that exercise's fields
 * into "spWords" and opens DetailActivityRutina. The lifecycle overrides resume, pause and release
 * the banner along with the fragment.
 */
package com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina3.adapters.RoutineDetailAdapterV4;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class ShouldersAbsRoutineFragment extends Fragment implements RoutineDetailAdapterV4.OnItemClickListener {

    /**
     * Banner from the inflated layout; set to null in onDestroyView, which is why every lifecycle
     * method checks it first.
     */
    private AdView adView;

    private RecyclerView recyclerView;

    RoutineDetailAdapterV4 adapter;
    /**
     * Recreated on each onCreateView and passed to the adapter's constructor, so a tapped position
     * indexes into the list built for the current view.
     */
    private List<Exercise> exercises;

    /**
     * Private "spWords" store, used only to hand the tapped exercise's fields to the detail
     * screen.
     */
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    private CheckBox checkBox;

    /**
     * BOTTOM BANNER
     */
    private void loadAd() {
        // The request also marks one device id as a test device; adView must already be assigned
        // or this method throws.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("906FB8606332A5E071BAD74C4253C7BC")
                .build();
        adView.loadAd(adRequest);
        // Both callbacks are empty, so the listener changes nothing about loading or display.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
            }
        });
    }

    /*
      *ADD ALL EXERCISES TO RECYCLERVIEW
      */
    private void addExercises() {

        // Items are added in display order, so position 0 is this entry; every entry passes "4"
        // after the series hint and "12" after the repetitions hint.
        Exercise hombro5 = new Exercise(R.string.Hombros5, R.string.musculo_7, R.drawable.hombrose,
                "kio-Tv0fS14", R.string.HOM5, R.string.hint_series, "4",
                R.string.hint_repeticiones, "12", "W_gym_r3_f4_1");
        exercises.add(hombro5);

        Exercise hombro6 = new Exercise(R.string.Hombros6, R.string.musculo_7, R.drawable.hombrosf,
                "Pgxm5Y2eSxQ", R.string.HOM6, R.string.hint_series, "4",
                R.string.hint_repeticiones, "12", "W_gym_r3_f4_2");
        exercises.add(hombro6);

        Exercise hombro8 = new Exercise(R.string.Hombros8, R.string.musculo_7, R.drawable.hombrosh,
                "ARr6FX4fjfE", R.string.HOM8, R.string.hint_series, "4",
                R.string.hint_repeticiones, "12", "W_gym_r3_f4_4");
        exercises.add(hombro8);

        Exercise abdomen11 = new Exercise(R.string.Abdomen11, R.string.musculo_6, R.drawable.abdomenk,
                "UldtgEc_3rM", R.string.ABD11, R.string.hint_series, "4",
                R.string.hint_repeticiones, "12", "W_gym_r3_f4_5");
        exercises.add(abdomen11);

        Exercise abdomen13 = new Exercise(R.string.Abdomen13, R.string.musculo_6, R.drawable.abdomenm,
                "VNgDHQ1j_0c", R.string.ABD13, R.string.hint_series, "4",
                R.string.hint_repeticiones, "12", "W_gym_r3_f4_7");
        exercises.add(abdomen13);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragmento_rutinas_detalle, container, false);

        /***BOTTOM BANNER***/
        adView = (AdView) view.findViewById(R.id.av_bottom_banner);
        loadAd();

        // getActivity is non-null here because onCreateView runs while the fragment is attached.
        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // PASAMOS ALLA RECYCLERVIEW LOS DATOS
        exercises = new ArrayList<>();
        recyclerView = (RecyclerView) view.findViewById(R.id.recicladort);
        adapter = new RoutineDetailAdapterV4(getActivity(),exercises);
        // Declares that content changes never resize the RecyclerView itself, letting it skip
        // relayout of its parent.
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A grid with one span lays items out as a plain vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));

        // SETTING UP ADAPTER
        recyclerView.setAdapter(adapter);

        // ADDING AND SHOWING EXERCISES
        addExercises();

        // CHECKBOX
        checkBox = (CheckBox) view.findViewById(R.id.checkBox);

        // The completion flag lives in default preferences, separate from the "spWords" handoff
        // store.
        final SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor prefsEditor = mPrefs.edit();

        // RECUPERAR DATOS
        if (mPrefs.contains("M_R3Frag4") && mPrefs.getBoolean("M_R3Frag4",false)) {
            // The state is restored before the listener is attached below, so setting it shows no
            // toast and writes nothing; the box is checked only when the key exists and holds
            // true.
            checkBox.setChecked(true);
        }else{
            checkBox.setChecked(false);
        }

        checkBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton compoundButton,boolean b){
                // Reads the box directly; this matches the b argument, since the callback fires
                // after the state changes.
                if (checkBox.isChecked()){

                    // The toast appears only when checking, never when unchecking.
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    prefsEditor.putBoolean("M_R3Frag4", true);
                    // apply updates the in-memory value at once and writes to disk in the
                    // background; the same editor is reused for every toggle.
                    prefsEditor.apply();

                }else {

                    prefsEditor.putBoolean("M_R3Frag4", false);
                    prefsEditor.apply();
                }

            }});

        return view;
    }

    @Override
    public void onItemClick(View view, int position){

        // position comes from the adapter's click; a value outside the list makes get throw
        // IndexOutOfBoundsException.
        final Exercise mExercise = exercises.get(position);

        int mImage = mExercise.getImage();
        int mTitle = mExercise.getTitle();
        int mSeries = mExercise.getSeriesHint();
        String mSeries_a = mExercise.getSeriesCount();
        int mReps = mExercise.getRepsHint();
        String mReps_w = mExercise.getRepsCount();
        String mGif = mExercise.getVideoId();
        int mTexto = mExercise.getDescription();
        String mEditText = mExercise.getTag();

        // All nine keys are overwritten on every tap, so no value from a previously tapped
        // exercise survives.
        editor = preferences.edit();
        editor.putInt("imagen",mImage);
        editor.putInt("titulo",mTitle);
        editor.putInt("series",mSeries);
        editor.putString("series_a",mSeries_a);
        editor.putInt("cantidad",mReps);
        editor.putString("cantidad_a",mReps_w);
        editor.putString("gif",mGif);
        editor.putInt("texto",mTexto);
        editor.putString("editText",mEditText);
        // commit writes synchronously, so the values are stored before the detail activity starts.
        editor.commit();

        // The intent carries no extras; the exercise data travels only through the preferences
        // written above.
        startActivity(new Intent(getActivity(), DetailActivityRutina.class));

    }

    /**
     * BOTTOM BANNER
     */
    @Override
    public void onResume() {
        super.onResume();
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
    public void onDestroyView() {
        if (adView != null) {
            // Destroying and then nulling the banner here makes onDestroy skip a second destroy
            // when the view was torn down first.
            adView.destroy();
            adView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reached with a non-null banner only if onDestroyView did not already release it.
        if (adView != null) {
            adView.destroy();
        }
    }

}
