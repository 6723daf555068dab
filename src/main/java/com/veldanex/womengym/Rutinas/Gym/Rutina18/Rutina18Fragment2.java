/*
 * Builds a five-day workout summary screen and keeps a persistent done-tick for each day.
 * onCreateView inflates a shared layout and fills each day's exercise-count label, minutes text
 * and five images. It registers the five day rows with this fragment's onClick. It also binds five
 * CheckBoxes to boolean keys M_R18Frag31 to M_R18Frag35 in the default SharedPreferences, so ticks
 * survive leaving and reopening the screen. onClick turns the tapped row's id into a day detail
 * fragment and swaps it in.
 */
package com.veldanex.womengym.Rutinas.Gym.Rutina18;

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
import com.veldanex.womengym.Rutinas.Gym.Rutina18.detail.Day1Fragment;
import com.veldanex.womengym.Rutinas.Gym.Rutina18.detail.Rutina18Dia3Fragment;
import com.veldanex.womengym.Rutinas.Gym.Rutina18.detail.Rutina18Dia4Fragment;
import com.veldanex.womengym.Rutinas.Gym.Rutina18.detail.Rutina18Day5Fragment;

/**
 * Implementing View.OnClickListener lets the fragment itself serve as the single click handler for
 * all five day rows, with onClick telling them apart by view id.
 */
public class Rutina18Fragment2 extends Fragment implements View.OnClickListener{

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saved) {
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself; passing true would add it twice. Every findViewById below assumes the
        // layout defines the day1 to day5 text, image, b1 to b5 and check1 to check5 ids; a
        // missing id would return null and the cast call would throw.
        View root = inflater.inflate(R.layout.activity_rutina_treinta, container, false);
        ((TextView) root.findViewById(R.id.day1_text1)).setText(R.string.ejercicios10);
        ((TextView) root.findViewById(R.id.day1_text2)).setText("70 Min");
        ((TextView) root.findViewById(R.id.day2_text1)).setText(R.string.ejercicios10);
        ((TextView) root.findViewById(R.id.day2_text2)).setText("90 Min");
        ((TextView) root.findViewById(R.id.day3_text1)).setText(R.string.ejercicios9);
        ((TextView) root.findViewById(R.id.day3_text2)).setText("60 Min");
        ((TextView) root.findViewById(R.id.day4_text1)).setText(R.string.ejercicios9);
        ((TextView) root.findViewById(R.id.day4_text2)).setText("60 Min");
        ((TextView) root.findViewById(R.id.day5_text1)).setText(R.string.ejercicios8);
        ((TextView) root.findViewById(R.id.day5_text2)).setText("80 Min");

        ((ImageView) root.findViewById(R.id.day1_image1)).setImageResource(R.drawable.espacio);
        ((ImageView) root.findViewById(R.id.day1_image2)).setImageResource(R.drawable.espacio);
        ((ImageView) root.findViewById(R.id.day1_image3)).setImageResource(R.drawable.musculo1);
        ((ImageView) root.findViewById(R.id.day1_image4)).setImageResource(R.drawable.musculo8);
        ((ImageView) root.findViewById(R.id.day1_image5)).setImageResource(R.drawable.musculo6);
        ((ImageView) root.findViewById(R.id.day2_image1)).setImageResource(R.drawable.espacio);
        ((ImageView) root.findViewById(R.id.day2_image2)).setImageResource(R.drawable.musculo3);
        ((ImageView) root.findViewById(R.id.day2_image3)).setImageResource(R.drawable.musculo4);
        ((ImageView) root.findViewById(R.id.day2_image4)).setImageResource(R.drawable.musculo7);
        ((ImageView) root.findViewById(R.id.day2_image5)).setImageResource(R.drawable.cardio5);
        ((ImageView) root.findViewById(R.id.day3_image1)).setImageResource(R.drawable.espacio);
        ((ImageView) root.findViewById(R.id.day3_image2)).setImageResource(R.drawable.musculo2);
        ((ImageView) root.findViewById(R.id.day3_image3)).setImageResource(R.drawable.musculo9);
        ((ImageView) root.findViewById(R.id.day3_image4)).setImageResource(R.drawable.musculo6);
        ((ImageView) root.findViewById(R.id.day3_image5)).setImageResource(R.drawable.cardio12);
        ((ImageView) root.findViewById(R.id.day4_image1)).setImageResource(R.drawable.espacio);
        ((ImageView) root.findViewById(R.id.day4_image2)).setImageResource(R.drawable.musculo1);
        ((ImageView) root.findViewById(R.id.day4_image3)).setImageResource(R.drawable.musculo8);
        ((ImageView) root.findViewById(R.id.day4_image4)).setImageResource(R.drawable.musculo7);
        ((ImageView) root.findViewById(R.id.day4_image5)).setImageResource(R.drawable.cardio3);
        ((ImageView) root.findViewById(R.id.day5_image1)).setImageResource(R.drawable.musculo3);
        ((ImageView) root.findViewById(R.id.day5_image2)).setImageResource(R.drawable.musculo4);
        ((ImageView) root.findViewById(R.id.day5_image3)).setImageResource(R.drawable.musculo5);
        ((ImageView) root.findViewById(R.id.day5_image4)).setImageResource(R.drawable.musculo2);
        ((ImageView) root.findViewById(R.id.day5_image5)).setImageResource(R.drawable.musculo9);

        //botones de los dias
        ((LinearLayout) root.findViewById(R.id.b1)).setOnClickListener(this);
        ((LinearLayout) root.findViewById(R.id.b2)).setOnClickListener(this);
        ((LinearLayout) root.findViewById(R.id.b3)).setOnClickListener(this);
        ((LinearLayout) root.findViewById(R.id.b4)).setOnClickListener(this);
        ((LinearLayout) root.findViewById(R.id.b5)).setOnClickListener(this);


        // The day-1 tick is restored before its listener is attached. A stored true checks the
        // box; a stored false, or no key at all, leaves it unchecked. The contains test and the
        // getBoolean default of false therefore both lead to the same unchecked result for a first
        // visit.
        final CheckBox check1 = (CheckBox) root.findViewById(R.id.check1);
        SharedPreferences SP1 = PreferenceManager.getDefaultSharedPreferences(getContext());
        // One Editor is created here and captured by the listener, so every later toggle of this
        // box reuses it rather than opening a new edit each time.
        final SharedPreferences.Editor editor = SP1.edit();
        if (SP1.contains("M_R18Frag31")) {
            boolean check_1 = SP1.getBoolean("M_R18Frag31", false);
            if (check_1) {
                check1.setChecked(true);
            } else {
                check1.setChecked(false);
            }
        } else {
            check1.setChecked(false);
        }
        // The listener is attached only after the restored state is applied. Had it come first,
        // the setChecked calls above would fire it, showing the toast and rewriting the key on
        // every screen load.
        check1.setOnCheckedChangeListener(new CheckBox
                .OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Inside the callback check1.isChecked() equals the isChecked argument, so either
                // can decide the branch. Checking shows the rutinarealizada toast and stores true;
                // unchecking stores false silently.
                if (check1.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    editor.putBoolean("M_R18Frag31", true);
                    // apply() writes to memory at once and saves to disk in the background. A tick
                    // made just before leaving is therefore already visible when the screen is
                    // rebuilt.
                    editor.apply();
                } else {
                    editor.putBoolean("M_R18Frag31", false);
                    editor.apply();
                }
            }
        });

        // Day 2 repeats the day-1 pattern with key M_R18Frag32.
        final CheckBox check2 = (CheckBox) root.findViewById(R.id.check2);
        SharedPreferences SP2 = PreferenceManager.getDefaultSharedPreferences(getContext());
        // SP1 and SP2 both come from getDefaultSharedPreferences with the same context, so they
        // address the same preferences file. An editor made from SP1 writes where SP2 reads.
        final SharedPreferences.Editor editor2 = SP1.edit();
        // The contains test on SP1 and the read on SP2 hit the same store. For example, a stored
        // true for M_R18Frag32 is found by the first and returned by the second, and the box
        // starts checked.
        if (SP1.contains("M_R18Frag32")) {
            boolean check_2 = SP2.getBoolean("M_R18Frag32", false);
            if (check_2) {
                check2.setChecked(true);
            } else {
                check2.setChecked(false);
            }
        } else {
            check2.setChecked(false);
        }
        check2.setOnCheckedChangeListener(new CheckBox
                .OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (check2.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    editor2.putBoolean("M_R18Frag32", true);
                    editor2.apply();
                } else {
                    editor2.putBoolean("M_R18Frag32", false);
                    editor2.apply();
                }
            }
        });

        // Day 3 follows the same restore-then-listen pattern with key M_R18Frag33. Its editor is
        // again built from the shared default preferences.
        final CheckBox check3 = (CheckBox) root.findViewById(R.id.check3);
        SharedPreferences SP3 = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor editor3 = SP1.edit();
        if (SP1.contains("M_R18Frag33")) {
            boolean check_3 = SP3.getBoolean("M_R18Frag33", false);
            if (check_3) {
                check3.setChecked(true);
            } else {
                check3.setChecked(false);
            }
        } else {
            check3.setChecked(false);
        }
        check3.setOnCheckedChangeListener(new CheckBox
                .OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (check3.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    editor3.putBoolean("M_R18Frag33", true);
                    editor3.apply();
                } else {
                    editor3.putBoolean("M_R18Frag33", false);
                    editor3.apply();
                }
            }
        });

        // Day 4 follows the same pattern with key M_R18Frag34. Each day's key is distinct, so
        // toggling one box never changes another day's saved state.
        final CheckBox check4 = (CheckBox) root.findViewById(R.id.check4);
        SharedPreferences SP4 = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor editor4 = SP1.edit();
        if (SP1.contains("M_R18Frag34")) {
            boolean check_4 = SP4.getBoolean("M_R18Frag34", false);
            if (check_4) {
                check4.setChecked(true);
            } else {
                check4.setChecked(false);
            }
        } else {
            check4.setChecked(false);
        }
        check4.setOnCheckedChangeListener(new CheckBox
                .OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (check4.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    editor4.putBoolean("M_R18Frag34", true);
                    editor4.apply();
                } else {
                    editor4.putBoolean("M_R18Frag34", false);
                    editor4.apply();
                }
            }
        });

        // Day 5 follows the same pattern with key M_R18Frag35, the last of the five keys this
        // screen reads and writes.
        final CheckBox check5 = (CheckBox) root.findViewById(R.id.check5);
        SharedPreferences SP5 = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor editor5 = SP1.edit();
        if (SP1.contains("M_R18Frag35")) {
            boolean check_5 = SP5.getBoolean("M_R18Frag35", false);
            if (check_5) {
                check5.setChecked(true);
            } else {
                check5.setChecked(false);
            }
        } else {
            check5.setChecked(false);
        }
        check5.setOnCheckedChangeListener(new CheckBox
                .OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (check5.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    editor5.putBoolean("M_R18Frag35", true);
                    editor5.apply();
                } else {
                    editor5.putBoolean("M_R18Frag35", false);
                    editor5.apply();
                }
            }
        });

        // The returned view owns the CheckBoxes. Their anonymous listeners keep the captured
        // CheckBox and Editor references for as long as the view lives.
        return root;
    }

    /**
     * Called for taps on the rows b1 to b5, the only views given this listener in onCreateView.
     * Each row id has its own case below.
     */
    @Override
    public void onClick(View v) {
        // Starts as null and is set by whichever case matches the tapped row's id before the
        // transaction below uses it.
        Fragment fragment = null;

        // Row ids map one to one to days. For example, tapping b3 selects case R.id.b3 and creates
        // a new Rutina18Dia3Fragment, which then replaces this screen in R.id.content.
        switch (v.getId()) {
            case R.id.b1:
                fragment = new Day1Fragment();
                break;
            case R.id.b2:
                // Day2Fragment is written with its full package name because, unlike the other
                // four day fragments, it is not among the imports.
                fragment = new com.veldanex.womengym.Rutinas.Gym.Rutina18.detail.Day2Fragment();
                break;
            case R.id.b3:
                fragment = new Rutina18Dia3Fragment();
                break;
            case R.id.b4:
                fragment = new Rutina18Dia4Fragment();
                break;
            case R.id.b5:
                fragment = new Rutina18Day5Fragment();
                break;
        }

        // The day fragment goes into R.id.content. The null argument to addToBackStack() is the name recorded
        // with this step; every day tap runs this same chain.
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, fragment).addToBackStack(null).commit();
    }

}
