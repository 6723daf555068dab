/*
 * Shows a five-day routine plan with an exercise label, a duration, five pictures, a clickable row
 * and a "done" check box for each day. onCreateView does all the setup: it fills the views,
 * registers this fragment as the click listener for the five rows, and binds each check box to its
 * own boolean key, M_R18Frag41 through M_R18Frag45, in the default shared preferences. onClick is
 * the only other entry point: it swaps the day's detail fragment into the content container. Each
 * check box is restored from preferences before its listener is attached.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina18.detail.Rutina18Day1Fragment;
import com.veldanex.womengym.Rutinas.Gym.Rutina18.detail.Rutina18Day2Fragment;
import com.veldanex.womengym.Rutinas.Gym.Rutina18.detail.RoutineDay3Fragment;
import com.veldanex.womengym.Rutinas.Gym.Rutina18.detail.RoutineDay4Fragment;
import com.veldanex.womengym.Rutinas.Gym.Rutina18.detail.RoutineDay5Fragment;

public class Rutina18Fragment3 extends Fragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; the container only supplies layout parameters.
        View rootView = inflater.inflate(R.layout.activity_rutina_treinta, container, false);

        ((TextView) rootView.findViewById(R.id.day1_text1)).setText(R.string.ejercicios7);
        ((TextView) rootView.findViewById(R.id.day1_text2)).setText("90 Min");
        ((TextView) rootView.findViewById(R.id.day2_text1)).setText(R.string.ejercicios7);
        ((TextView) rootView.findViewById(R.id.day2_text2)).setText("60 Min");
        ((TextView) rootView.findViewById(R.id.day3_text1)).setText(R.string.ejercicios6);
        ((TextView) rootView.findViewById(R.id.day3_text2)).setText("70 Min");
        ((TextView) rootView.findViewById(R.id.day4_text1)).setText(R.string.ejercicios8);
        ((TextView) rootView.findViewById(R.id.day4_text2)).setText("70 Min");
        ((TextView) rootView.findViewById(R.id.day5_text1)).setText(R.string.ejercicios7);
        ((TextView) rootView.findViewById(R.id.day5_text2)).setText("70 Min");

        ((ImageView) rootView.findViewById(R.id.day1_image1)).setImageResource(R.drawable.espacio);
        ((ImageView) rootView.findViewById(R.id.day1_image2)).setImageResource(R.drawable.musculo3);
        ((ImageView) rootView.findViewById(R.id.day1_image3)).setImageResource(R.drawable.musculo4);
        ((ImageView) rootView.findViewById(R.id.day1_image4)).setImageResource(R.drawable.musculo5);
        ((ImageView) rootView.findViewById(R.id.day1_image5)).setImageResource(R.drawable.cardio5);

        ((ImageView) rootView.findViewById(R.id.day2_image1)).setImageResource(R.drawable.espacio);
        ((ImageView) rootView.findViewById(R.id.day2_image2)).setImageResource(R.drawable.espacio);
        ((ImageView) rootView.findViewById(R.id.day2_image3)).setImageResource(R.drawable.espacio);
        ((ImageView) rootView.findViewById(R.id.day2_image4)).setImageResource(R.drawable.musculo1);
        ((ImageView) rootView.findViewById(R.id.day2_image5)).setImageResource(R.drawable.musculo6);

        ((ImageView) rootView.findViewById(R.id.day3_image1)).setImageResource(R.drawable.espacio);
        ((ImageView) rootView.findViewById(R.id.day3_image2)).setImageResource(R.drawable.espacio);
        ((ImageView) rootView.findViewById(R.id.day3_image3)).setImageResource(R.drawable.espacio);
        ((ImageView) rootView.findViewById(R.id.day3_image4)).setImageResource(R.drawable.musculo2);
        ((ImageView) rootView.findViewById(R.id.day3_image5)).setImageResource(R.drawable.cardio2);

        ((ImageView) rootView.findViewById(R.id.day4_image1)).setImageResource(R.drawable.espacio);
        ((ImageView) rootView.findViewById(R.id.day4_image2)).setImageResource(R.drawable.espacio);
        ((ImageView) rootView.findViewById(R.id.day4_image3)).setImageResource(R.drawable.musculo7);
        ((ImageView) rootView.findViewById(R.id.day4_image4)).setImageResource(R.drawable.musculo4);
        ((ImageView) rootView.findViewById(R.id.day4_image5)).setImageResource(R.drawable.cardio2);

        ((ImageView) rootView.findViewById(R.id.day5_image1)).setImageResource(R.drawable.espacio);
        ((ImageView) rootView.findViewById(R.id.day5_image2)).setImageResource(R.drawable.espacio);
        ((ImageView) rootView.findViewById(R.id.day5_image3)).setImageResource(R.drawable.musculo8);
        ((ImageView) rootView.findViewById(R.id.day5_image4)).setImageResource(R.drawable.musculo9);
        ((ImageView) rootView.findViewById(R.id.day5_image5)).setImageResource(R.drawable.cardio5);

        ((LinearLayout) rootView.findViewById(R.id.b1)).setOnClickListener(this);
        ((LinearLayout) rootView.findViewById(R.id.b2)).setOnClickListener(this);
        ((LinearLayout) rootView.findViewById(R.id.b3)).setOnClickListener(this);
        ((LinearLayout) rootView.findViewById(R.id.b4)).setOnClickListener(this);
        ((LinearLayout) rootView.findViewById(R.id.b5)).setOnClickListener(this);

        // Each day's check box remembers in the preferences whether that day's routine was done.
        CheckBox    checkBox1 = (CheckBox)  rootView.findViewById(R.id.check1);
        // The fragment is attached while onCreateView runs, so getContext gives the context whose
        // app-wide default preference file is read here.
        SharedPreferences   prefs1 = PreferenceManager.getDefaultSharedPreferences(getContext());
        // A single editor is created here and reused by the listener for every later toggle; each
        // apply updates the in-memory values at once and writes to disk in the background.
        SharedPreferences.Editor editor1 = prefs1.edit();

        // The contains test and the false default give the same result: a missing key, as on first
        // launch, and a stored false both leave the box unchecked.
        if (prefs1.contains("M_R18Frag41") && prefs1.getBoolean("M_R18Frag41", false)){
            checkBox1.setChecked(true);
        } else {
            checkBox1.setChecked(false);
        }

        // The listener is attached only after the saved state is restored, so restoring a checked
        // box does not show the toast or rewrite the key.
        checkBox1.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // checkBox1.isChecked() holds the same value as the isChecked argument here.
                // Checking shows the "routine done" toast and stores true, while unchecking stores
                // false without a message.
                if (checkBox1.isChecked()){
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();

                    editor1.putBoolean("M_R18Frag41", true);
                    editor1.apply();
                } else {
                    editor1.putBoolean("M_R18Frag41", false);
                    editor1.apply();
                }
            }
        });

        // Day 2 repeats the day-1 pattern with the key M_R18Frag42.
        CheckBox    checkBox2 = (CheckBox)  rootView.findViewById(R.id.check2);
        SharedPreferences   prefs2 = PreferenceManager.getDefaultSharedPreferences(getContext());
        // prefs1 and prefs2 come from the same default preference file, so this editor writes to
        // the place that prefs2 reads from.
        SharedPreferences.Editor editor2 = prefs1.edit();

        // As for day 1, a box whose key was never written starts unchecked.
        if (prefs1.contains("M_R18Frag42") && prefs2.getBoolean("M_R18Frag42", false)){
            checkBox2.setChecked(true);
        } else {
            checkBox2.setChecked(false);
        }

        checkBox2.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkBox2.isChecked()){
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();

                    editor2.putBoolean("M_R18Frag42", true);
                    editor2.apply();
                } else {
                    editor2.putBoolean("M_R18Frag42", false);
                    editor2.apply();
                }
            }
        });

        // Day 3 follows the same pattern with the key M_R18Frag43, reading and writing the shared
        // default preference file.
        CheckBox    checkBox3 = (CheckBox)  rootView.findViewById(R.id.check3);
        SharedPreferences   prefs3 = PreferenceManager.getDefaultSharedPreferences(getContext());
        SharedPreferences.Editor editor3 = prefs1.edit();

        if (prefs1.contains("M_R18Frag43") && prefs3.getBoolean("M_R18Frag43", false)){
            checkBox3.setChecked(true);
        } else {
            checkBox3.setChecked(false);
        }

        checkBox3.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkBox3.isChecked()){
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();

                    editor3.putBoolean("M_R18Frag43", true);
                    editor3.apply();
                } else {
                    editor3.putBoolean("M_R18Frag43", false);
                    editor3.apply();
                }
            }
        });

        // Day 4 follows the same pattern with the key M_R18Frag44.
        CheckBox    checkBox4 = (CheckBox)  rootView.findViewById(R.id.check4);
        SharedPreferences   prefs4 = PreferenceManager.getDefaultSharedPreferences(getContext());
        SharedPreferences.Editor editor4 = prefs1.edit();

        if (prefs1.contains("M_R18Frag44") && prefs4.getBoolean("M_R18Frag44", false)){
            checkBox4.setChecked(true);
        } else {
            checkBox4.setChecked(false);
        }

        checkBox4.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkBox4.isChecked()){
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();

                    editor4.putBoolean("M_R18Frag44", true);
                    editor4.apply();
                } else {
                    editor4.putBoolean("M_R18Frag44", false);
                    editor4.apply();
                }
            }
        });

        // Day 5 follows the same pattern with the key M_R18Frag45; the five keys are separate, so
        // one day's check never affects another's.
        CheckBox    checkBox5 = (CheckBox)  rootView.findViewById(R.id.check5);
        SharedPreferences   prefs5 = PreferenceManager.getDefaultSharedPreferences(getContext());
        SharedPreferences.Editor editor5 = prefs1.edit();

        if (prefs1.contains("M_R18Frag45") && prefs5.getBoolean("M_R18Frag45", false)){
            checkBox5.setChecked(true);
        } else {
            checkBox5.setChecked(false);
        }

        checkBox5.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkBox5.isChecked()){
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();

                    editor5.putBoolean("M_R18Frag45", true);
                    editor5.apply();
                } else {
                    editor5.putBoolean("M_R18Frag45", false);
                    editor5.apply();
                }
            }
        });

        // The returned view is the fragment's whole UI; the listeners above keep references to the
        // check boxes and editors for as long as this view lives.
        return rootView;
    }

    // Opens the detail fragment for the clicked day and adds it to the back stack.
    @Override
    public void onClick(View v) {
        // Set by the switch from the clicked view's id; each of the five row ids maps to one new
        // detail fragment instance.
        Fragment fragmentClass = null;

        switch (v.getId()) {
            case R.id.b1:
                fragmentClass = new Rutina18Day1Fragment();
                break;
            case R.id.b2:
                fragmentClass = new Rutina18Day2Fragment();
                break;
            case R.id.b3:
                fragmentClass = new RoutineDay3Fragment();
                break;
            case R.id.b4:
                fragmentClass = new RoutineDay4Fragment();
                break;
            case R.id.b5:
                fragmentClass = new RoutineDay5Fragment();
                break;
        }

        // replace removes whatever is in R.id.content and puts the day fragment there, and
        // addToBackStack(null) lets Back return to this list. On return, onCreateView runs again
        // and reads the check states from preferences anew.
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content, fragmentClass)
                .addToBackStack(null)
                .commit();
    }
}
