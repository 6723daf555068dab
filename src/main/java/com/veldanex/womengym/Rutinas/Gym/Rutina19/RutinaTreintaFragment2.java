/*
 * Builds a five-day routine screen and records which days are done. onCreateView inflates the
 * layout and fills each day's two labels and five images from fixed resources. It makes every day
 * row open a detail screen through onClick, and restores and saves a "done" checkbox per day.
 * onClick turns the tapped row into a new day fragment and swaps it into the host activity's
 * content container. The only state kept between visits is five booleans in the default shared
 * preferences, one key per checkbox.
 */
package com.veldanex.womengym.Rutinas.Gym.Rutina19;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.veldanex.womengym.R;
import com.veldanex.womengym.Rutinas.Gym.Rutina19.detail.Day3Fragment;
import com.veldanex.womengym.Rutinas.Gym.Rutina19.detail.Day4Fragment;
import com.veldanex.womengym.Rutinas.Gym.Rutina19.detail.Day5Fragment;
import com.veldanex.womengym.Rutinas.Gym.Rutina19.detail.Rutina19Day1Fragment2;
import com.veldanex.womengym.Rutinas.Gym.Rutina19.detail.Rutina19Day2Fragment;

/**
 * Serves as its own click listener for the five day rows. It has no fields, so all state lives in
 * the views and in shared preferences.
 */
public class RutinaTreintaFragment2 extends Fragment implements View.OnClickListener {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Passes false for attachToRoot because the fragment manager attaches the returned view to
        // the container itself.
        final View view = inflater.inflate (R.layout.activity_rutina_treinta, container, false);

        ((TextView) view.findViewById (R.id.day1_text1)).setText (R.string.ejercicios10);
        ((TextView) view.findViewById (R.id.day1_text2)).setText ("70 Min");
        ((TextView) view.findViewById (R.id.day2_text1)).setText (R.string.ejercicios10);
        ((TextView) view.findViewById (R.id.day2_text2)).setText ("80 Min");
        ((TextView) view.findViewById (R.id.day3_text1)).setText (R.string.ejercicios9);
        ((TextView) view.findViewById (R.id.day3_text2)).setText ("60 Min");
        ((TextView) view.findViewById (R.id.day4_text1)).setText (R.string.ejercicios9);
        ((TextView) view.findViewById (R.id.day4_text2)).setText ("60 Min");
        ((TextView) view.findViewById (R.id.day5_text1)).setText (R.string.ejercicios8);
        ((TextView) view.findViewById (R.id.day5_text2)).setText ("70 Min");

        ((ImageView) view.findViewById (R.id.day1_image1)).setImageResource (R.drawable.espacio);
        ((ImageView) view.findViewById (R.id.day1_image2)).setImageResource (R.drawable.espacio);
        ((ImageView) view.findViewById (R.id.day1_image3)).setImageResource (R.drawable.musculo1);
        ((ImageView) view.findViewById (R.id.day1_image4)).setImageResource (R.drawable.musculo8);
        ((ImageView) view.findViewById (R.id.day1_image5)).setImageResource (R.drawable.musculo6);
        ((ImageView) view.findViewById (R.id.day2_image1)).setImageResource (R.drawable.espacio);
        ((ImageView) view.findViewById (R.id.day2_image2)).setImageResource (R.drawable.musculo3);
        ((ImageView) view.findViewById (R.id.day2_image3)).setImageResource (R.drawable.musculo4);
        ((ImageView) view.findViewById (R.id.day2_image4)).setImageResource (R.drawable.musculo7);
        ((ImageView) view.findViewById (R.id.day2_image5)).setImageResource (R.drawable.cardio5);
        ((ImageView) view.findViewById (R.id.day3_image1)).setImageResource (R.drawable.espacio);
        ((ImageView) view.findViewById (R.id.day3_image2)).setImageResource (R.drawable.musculo2);
        ((ImageView) view.findViewById (R.id.day3_image3)).setImageResource (R.drawable.musculo9);
        ((ImageView) view.findViewById (R.id.day3_image4)).setImageResource (R.drawable.musculo6);
        ((ImageView) view.findViewById (R.id.day3_image5)).setImageResource (R.drawable.cardio12);
        ((ImageView) view.findViewById (R.id.day4_image1)).setImageResource (R.drawable.espacio);
        ((ImageView) view.findViewById (R.id.day4_image2)).setImageResource (R.drawable.musculo1);
        ((ImageView) view.findViewById (R.id.day4_image3)).setImageResource (R.drawable.musculo8);
        ((ImageView) view.findViewById (R.id.day4_image4)).setImageResource (R.drawable.musculo7);
        ((ImageView) view.findViewById (R.id.day4_image5)).setImageResource (R.drawable.cardio3);
        ((ImageView) view.findViewById (R.id.day5_image1)).setImageResource (R.drawable.musculo3);
        ((ImageView) view.findViewById (R.id.day5_image2)).setImageResource (R.drawable.musculo4);
        ((ImageView) view.findViewById (R.id.day5_image3)).setImageResource (R.drawable.musculo5);
        ((ImageView) view.findViewById (R.id.day5_image4)).setImageResource (R.drawable.musculo2);
        ((ImageView) view.findViewById (R.id.day5_image5)).setImageResource (R.drawable.musculo9);

        ((LinearLayout) view.findViewById (R.id.b1)).setOnClickListener (this);
        ((LinearLayout) view.findViewById (R.id.b2)).setOnClickListener (this);
        ((LinearLayout) view.findViewById (R.id.b3)).setOnClickListener (this);
        ((LinearLayout) view.findViewById (R.id.b4)).setOnClickListener (this);
        ((LinearLayout) view.findViewById (R.id.b5)).setOnClickListener (this);

        // The five checkboxes repeat the same pattern: read a stored flag, set the box, then
        // attach a listener that writes the flag back under the same key.
        final CheckBox check1 = (CheckBox) view.findViewById (R.id.check1);
        // Every checkbox block uses the app's default preference file, so all five keys live in
        // one store.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences (getContext());
        // The editor is created once per view and captured by the listener below. Each later apply
        // commits whatever that listener just put.
        final SharedPreferences.Editor editor = prefs.edit();

        // A missing key and a stored false both lead to the else branch, so a box is unchecked
        // until the user ticks it.
        if (prefs.contains ("M_R19Frag31") && prefs.getBoolean ("M_R19Frag31", false)) {
            check1.setChecked(true);
        } else {
            check1.setChecked(false);
        }

        // Reading check1.isChecked gives the same value as arg1, since the box already holds its
        // new state when the callback runs.
        check1.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                if (check1.isChecked()) {
                    // The confirmation toast appears only when a day is marked done, not when it
                    // is cleared.
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    editor.putBoolean("M_R19Frag31", true);
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so a tap does not block the UI thread.
                    editor.apply();
                } else {
                    // Unchecking stores an explicit false rather than removing the key, so after
                    // the first change the key exists in either state.
                    editor.putBoolean("M_R19Frag31", false);
                    editor.apply();
                }
            }
        });

        final CheckBox check2 = (CheckBox) view.findViewById (R.id.check2);
        SharedPreferences prefs2 = PreferenceManager.getDefaultSharedPreferences (getContext());
        // prefs2 and prefs come from the same default preference file, so reading through one and
        // editing through the other still uses one store.
        final SharedPreferences.Editor editor2 = prefs.edit();

        // Restores the second day's box from M_R19Frag32. For example, a stored true checks it and
        // a stored false or missing key leaves it clear.
        if (prefs.contains ("M_R19Frag32") && prefs2.getBoolean ("M_R19Frag32", false)){
            check2.setChecked(true);
        } else {
            check2.setChecked(false);
        }

        // Same write-back as the first box, but under M_R19Frag32. Each key must stay paired with
        // its own checkbox, or a tick would be restored on the wrong day.
        check2.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                if (check2.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    editor2.putBoolean("M_R19Frag32", true);
                    editor2.apply();
                } else {
                    editor2.putBoolean("M_R19Frag32", false);
                    editor2.apply();
                }
            }
        });

        final CheckBox check3 = (CheckBox) view.findViewById (R.id.check3);
        SharedPreferences prefs3 = PreferenceManager.getDefaultSharedPreferences (getContext());
        final SharedPreferences.Editor editor3 = prefs.edit();

        // Restores the third day's box from M_R19Frag33, set before its listener for the same
        // reason as the first box.
        if (prefs.contains ("M_R19Frag33") && prefs3.getBoolean ("M_R19Frag33", false)){
            check3.setChecked(true);
        } else {
            check3.setChecked(false);
        }

        check3.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                if (check3.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    editor3.putBoolean("M_R19Frag33", true);
                    editor3.apply();
                } else {
                    editor3.putBoolean("M_R19Frag33", false);
                    editor3.apply();
                }
            }
        });

        final CheckBox check4 = (CheckBox) view.findViewById (R.id.check4);
        SharedPreferences prefs4 = PreferenceManager.getDefaultSharedPreferences (getContext());
        final SharedPreferences.Editor editor4 = prefs.edit();

        // Restores the fourth day's box from M_R19Frag34.
        if (prefs.contains ("M_R19Frag34") && prefs4.getBoolean ("M_R19Frag34", false)){
            check4.setChecked(true);
        } else {
            check4.setChecked(false);
        }

        check4.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                if (check4.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    editor4.putBoolean("M_R19Frag34", true);
                    editor4.apply();
                } else {
                    editor4.putBoolean("M_R19Frag34", false);
                    editor4.apply();
                }
            }
        });

        final CheckBox check5 = (CheckBox) view.findViewById (R.id.check5);
        SharedPreferences prefs5 = PreferenceManager.getDefaultSharedPreferences (getContext());
        final SharedPreferences.Editor editor5 = prefs.edit();

        // Restores the fifth day's box from M_R19Frag35, the last of the five keys this screen
        // reads and writes.
        if (prefs.contains ("M_R19Frag35") && prefs5.getBoolean ("M_R19Frag35", false)){
            check5.setChecked(true);
        } else {
            check5.setChecked(false);
        }

        check5.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                if (check5.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    editor5.putBoolean("M_R19Frag35", true);
                    editor5.apply();
                } else {
                    editor5.putBoolean("M_R19Frag35", false);
                    editor5.apply();
                }
            }
        });

        // The returned view already carries the restored checkbox states and all listeners.
        return view;
    }

    /**
     * Runs for taps on the rows b1 to b5 and builds a fresh detail fragment on every tap, so no
     * day screen is reused between clicks.
     */
    @Override
    public void onClick(View v) {

        // Stays null only for an id outside the switch. Since only b1 to b5 register this listener
        // in onCreateView, one case always matches.
        Fragment fragment = null;

        // Matches the tapped view's id against the five row ids. For example, tapping b3 selects
        // Day3Fragment.
        switch (v.getId()) {
            // The first two rows open Rutina19-prefixed classes, while rows three to five open
            // Day3Fragment, Day4Fragment and Day5Fragment from the same detail package.
            case R.id.b1: {
                fragment = new Rutina19Day1Fragment2();
            } break;

            case R.id.b2: {
                fragment = new Rutina19Day2Fragment();
            } break;

            case R.id.b3: {
                fragment = new Day3Fragment();
            } break;

            case R.id.b4: {
                fragment = new Day4Fragment();
            } break;

            // The fifth row opens Day5Fragment. The transaction below then puts the chosen
            // fragment in R.id.content, so the back button returns to this routine screen.
            case R.id.b5: {
                fragment = new Day5Fragment();
            } break;
        }

        // Replace the content with the selected day and keep it on the back stack
        getActivity()
                .getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content, fragment)
                .addToBackStack(null)
                .commit();
    }
}
