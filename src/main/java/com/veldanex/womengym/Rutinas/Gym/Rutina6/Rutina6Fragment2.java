/*
 * Shows the second day of the same routine and follows the same path as the first day with its own
 * data. onCreateView inflates the shared layout, loads a banner ad, binds a one-column
 * RecyclerView to a list of five fixed exercises, and restores a done checkbox from the default
 * SharedPreferences key "M_R6Frag2". The adapter reports clicks to onItemClick, which stores the
 * chosen exercise's fields in the "spWords" preferences and then opens DetailActivityRutina.
 * Unlike the first day, the banner is released in onDestroyView and the field is cleared, so
 * onDestroy only destroys a banner that is still set.
 */
package com.veldanex.womengym.Rutinas.Gym.Rutina6;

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

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.veldanex.womengym.R;
import com.veldanex.womengym.Rutinas.DetailActivityRutina;
import com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise;
import com.veldanex.womengym.Rutinas.Gym.Rutina6.adapters.Rutina6Adapter2;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class Rutina6Fragment2 extends Fragment implements Rutina6Adapter2.Rutina6Adapter2Listener {
    /**
     * Banner of the current view. It is null before onCreateView and again after onDestroyView,
     * and the lifecycle hooks skip it in those states.
     */
    private AdView adView;
    //Arraylist;
    private List<Exercise> exercises;
    //Recyclerview
    private RecyclerView recyclerView;
    //Adapter
    com.veldanex.womengym.Rutinas.Gym.Rutina6.adapters.Rutina6Adapter2 adapter;

    //Preferences
    private SharedPreferences preferences;
    /**
     * Editor for "spWords", obtained anew on each click in onItemClick.
     */
    private SharedPreferences.Editor editor;

    //CheckBox
    private CheckBox checkBox;


    // Método que carga el anuncio
    private void loadAds() {

        // Request for the bottom banner; the test device entry makes requests from that device
        // count as test requests.
        AdRequest adRequest_bottom = new AdRequest.Builder()
                .addTestDevice("906FB8606332A5E071BAD74C4253C7BC")
                .build();

        adView.loadAd(adRequest_bottom);
        // The listener's callbacks do nothing, so ad events have no effect on this screen.
        adView.setAdListener(new com.google.android.gms.ads.AdListener() {

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdClosed() {

            }


        });
    }

    private void loadExercises() {

        // Five exercises with fixed resource ids, video ids, string counts and tags from
        // "W_gym_r6_f2_1" on. The add order sets the display order.
        Exercise music1 = new Exercise(R.string.Pecho2,
                R.string.musculo_1,
                R.drawable.pechob,
                "ILYKvE0HMn8",
                R.string.PEC2,
                R.string.hint_series,
                "4",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r6_f2_1");
        exercises.add(music1);

        Exercise music3 = new Exercise(R.string.Piernas18,
                R.string.musculo_4,
                R.drawable.piernasr,
                "Itb3gzXglQI",
                R.string.PIE18,
                R.string.hint_series,
                "4",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r6_f2_3");
        exercises.add(music3);

        Exercise music4 = new Exercise(R.string.Hombros5,
                R.string.musculo_7,
                R.drawable.hombrose,
                "kio-Tv0fS14",
                R.string.HOM5,
                R.string.hint_series,
                "4",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r6_f2_4");
        exercises.add(music4);


        Exercise music5 = new Exercise(R.string.Biceps1,
                R.string.musculo_9,
                R.drawable.bicepsa,
                "laWlNXBtpkg",
                R.string.BIC1,
                R.string.hint_series,
                "4",
                R.string.hint_repeticiones,
                "12",
                "W_gym_r6_f2_5");
        exercises.add(music5);

        // The last entry is cardio: one set, with the time hint and "30 Min" where the strength
        // exercises have the repetitions hint and "12".
        Exercise music7 = new Exercise(R.string.cardio7,
                R.string.cardio,
                R.drawable.cardio7,
                "iPnU7ooBMBw",
                R.string.cardio7Desc,
                R.string.hint_series,
                "1",
                R.string.tiempo,
                "30 Min",
                "W_gym_r6_f2_7");
        exercises.add(music7);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmento_rutinas_detalle, container, false);

        // There is no destroy before this assignment, because onDestroyView has already released
        // and cleared the previous banner.
        adView = (AdView) view.findViewById(R.id.av_bottom_banner);
        loadAds();

        //Preferences
        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        //ArrayList
        exercises = new ArrayList<>();

        //Recycler
        recyclerView = (RecyclerView) view.findViewById(R.id.recicladort);
        // The list handed to the adapter is still empty; loadExercises fills it after setAdapter.
        adapter = new Rutina6Adapter2(getActivity(), exercises);
        recyclerView.setHasFixedSize(true);
        // Makes this fragment the receiver of the adapter's item clicks.
        adapter.setListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Span count 1 gives a single column of exercises.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);
        loadExercises();

        //Checkbox
        checkBox = (CheckBox) view.findViewById(R.id.checkBox);

        //Preferencias por defecto y su editor
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // A single editor, captured by the listener and reused on every toggle.
        final SharedPreferences.Editor prefEditor = sharedPreferences.edit();

        //Estado del checkbox
        if (sharedPreferences.contains("M_R6Frag2") && sharedPreferences.getBoolean("M_R6Frag2", false)) {
            // Applied before the listener is set, so restoring the saved state shows no Toast and
            // writes nothing. An absent key counts as not done.
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton checkBox, boolean ischecked) {
                // The state is read from the callback's button, which shadows the field. A checked
                // box shows the Toast and stores true, an unchecked box stores false, and apply
                // saves in the background.
                if (checkBox.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    prefEditor.putBoolean("M_R6Frag2", true);
                    prefEditor.apply();
                } else {
                    prefEditor.putBoolean("M_R6Frag2", false);
                    prefEditor.apply();
                }
            }
        });

        return view;
    }


    @Override
    public void onItemClick(View view, int position) {
        // The position indexes exercises directly and must be below its size, or get throws
        // IndexOutOfBoundsException.
        Exercise music = exercises.get(position);
        int imagen = music.getImage();
        int texto = music.getTitle();
        int series = music.getSeriesHint();
        String series_a = music.getSeriesCount();
        int cantidad = music.getRepsHint();
        String cantidad_a = music.getRepsCount();
        String rutinayu2 = music.getVideoId();
        int textomain = music.getDescription();
        String editText = music.getTag();

        editor = preferences.edit();

        // Resource ids go in as ints; counts, video id and tag go in as strings, with the video id
        // under "gif".
        editor.putInt("imagen", imagen);
        editor.putInt("titulo", texto);
        editor.putInt("series", series);
        editor.putString("series_a", series_a);
        editor.putInt("cantidad", cantidad);
        editor.putString("cantidad_a", cantidad_a);
        editor.putString("gif", rutinayu2);
        editor.putInt("texto", textomain);
        editor.putString("editText", editText);
        // commit blocks until the values are written, then the detail activity starts.
        editor.commit();
        startActivity(new Intent(getActivity(), DetailActivityRutina.class));
    }


    // Método que controla el ciclo de vida del Adview
    @Override
    public void onResume() {
        super.onResume();
        // The banner follows the fragment's pause and resume; the null check covers the time after
        // onDestroyView.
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
        // Runs before super.onDestroyView. Clearing the field makes the later null checks in
        // onPause and onDestroy skip this banner, so it is not destroyed twice.
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reached with a non-null banner only if onDestroyView did not clear it.
        if (adView != null) {
            adView.destroy();
        }
    }
}
