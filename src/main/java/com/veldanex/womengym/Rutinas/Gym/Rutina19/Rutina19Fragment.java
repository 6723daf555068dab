/*
 * Builds a five-day routine overview screen. onCreateView inflates a shared layout and fills each
 * day's row with a text resource, a duration label and five drawables. It makes this fragment the
 * click listener for the five day rows and binds five checkboxes to boolean keys in the default
 * SharedPreferences. Each checkbox is set from its stored value before its listener is attached,
 * and every later toggle writes the new value back. onClick maps the tapped row's id to a detail
 * fragment and swaps it into the activity's content container, keeping this screen on the back
 * stack.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina19.detail.ChestExerciseFragment;
import com.veldanex.womengym.Rutinas.Gym.Rutina19.detail.Rutina19Day2Fragment3;
import com.veldanex.womengym.Rutinas.Gym.Rutina19.detail.Rutina19Day3Fragment2;

/**
 * Acts both as the screen's fragment and as the one click listener shared by all five day rows, so
 * onClick must tell the rows apart by view id.
 */
public class Rutina19Fragment extends Fragment  implements View.OnClickListener {
    /**
     * Every findViewById here assumes the inflated layout holds the day1 to day5 text and image
     * ids, b1 to b5 and check1 to check5. A missing id returns null and the chained call throws a
     * NullPointerException.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.activity_rutina_treinta, container, false);

        ((TextView)view.findViewById(R.id.day1_text1)).setText(R.string.ejercicios10);
        ((TextView)view.findViewById(R.id.day1_text2)).setText("70 Min");

        ((TextView)view.findViewById(R.id.day2_text1)).setText(R.string.ejercicios10);
        ((TextView)view.findViewById(R.id.day2_text2)).setText("90 Min");

        ((TextView)view.findViewById(R.id.day3_text1)).setText(R.string.ejercicios9);
        ((TextView)view.findViewById(R.id.day3_text2)).setText("60 Min");

        ((TextView)view.findViewById(R.id.day4_text1)).setText(R.string.ejercicios9);
        ((TextView)view.findViewById(R.id.day4_text2)).setText("60 Min");

        ((TextView)view.findViewById(R.id.day5_text1)).setText(R.string.ejercicios8);
        ((TextView)view.findViewById(R.id.day5_text2)).setText("80 Min");



        ((ImageView)view.findViewById(R.id.day1_image1)).setImageResource(R.drawable.espacio);
        ((ImageView)view.findViewById(R.id.day1_image2)).setImageResource(R.drawable.espacio);
        ((ImageView)view.findViewById(R.id.day1_image3)).setImageResource(R.drawable.musculo1);
        ((ImageView)view.findViewById(R.id.day1_image4)).setImageResource(R.drawable.musculo8);
        ((ImageView)view.findViewById(R.id.day1_image5)).setImageResource(R.drawable.musculo6);

        ((ImageView)view.findViewById(R.id.day2_image1)).setImageResource(R.drawable.espacio);
        ((ImageView)view.findViewById(R.id.day2_image2)).setImageResource(R.drawable.musculo3);
        ((ImageView)view.findViewById(R.id.day2_image3)).setImageResource(R.drawable.musculo4);
        ((ImageView)view.findViewById(R.id.day2_image4)).setImageResource(R.drawable.musculo7);
        ((ImageView)view.findViewById(R.id.day2_image5)).setImageResource(R.drawable.cardio5);

        ((ImageView)view.findViewById(R.id.day3_image1)).setImageResource(R.drawable.espacio);
        ((ImageView)view.findViewById(R.id.day3_image2)).setImageResource(R.drawable.musculo2);
        ((ImageView)view.findViewById(R.id.day3_image3)).setImageResource(R.drawable.musculo9);
        ((ImageView)view.findViewById(R.id.day3_image4)).setImageResource(R.drawable.musculo6);
        ((ImageView)view.findViewById(R.id.day3_image5)).setImageResource(R.drawable.cardio12);

        ((ImageView)view.findViewById(R.id.day4_image1)).setImageResource(R.drawable.espacio);
        ((ImageView)view.findViewById(R.id.day4_image2)).setImageResource(R.drawable.musculo1);
        ((ImageView)view.findViewById(R.id.day4_image3)).setImageResource(R.drawable.musculo8);
        ((ImageView)view.findViewById(R.id.day4_image4)).setImageResource(R.drawable.musculo7);
        ((ImageView)view.findViewById(R.id.day4_image5)).setImageResource(R.drawable.cardio3);


        ((ImageView)view.findViewById(R.id.day5_image1)).setImageResource(R.drawable.musculo3);
        ((ImageView)view.findViewById(R.id.day5_image2)).setImageResource(R.drawable.musculo4);
        ((ImageView)view.findViewById(R.id.day5_image3)).setImageResource(R.drawable.musculo5);
        ((ImageView)view.findViewById(R.id.day5_image4)).setImageResource(R.drawable.musculo2);
        ((ImageView)view.findViewById(R.id.day5_image5)).setImageResource(R.drawable.musculo9);



        ((LinearLayout)view.findViewById(R.id.b1)).setOnClickListener(this);
        ((LinearLayout)view.findViewById(R.id.b2)).setOnClickListener(this);
        ((LinearLayout)view.findViewById(R.id.b3)).setOnClickListener(this);
        ((LinearLayout)view.findViewById(R.id.b4)).setOnClickListener(this);
        ((LinearLayout)view.findViewById(R.id.b5)).setOnClickListener(this);


        // Each of the five blocks below pairs checkN with preference key M_R19Frag2N, so check1
        // stores under M_R19Frag21 and check5 under M_R19Frag25. Renaming a key means any value
        // already saved under the old name is no longer read.
        final CheckBox checkBox1 = (CheckBox) view.findViewById(R.id.check1);
        // The default preferences file is shared by the whole app, so these key names must not
        // collide with keys written by other screens.
        SharedPreferences prefs1 = PreferenceManager.getDefaultSharedPreferences(getContext());
        // A single editor is created here and captured by the listener below, so every toggle of
        // this box reuses it instead of opening a new edit.
        final SharedPreferences.Editor editor1 = prefs1.edit();
        // A missing key and a stored false both leave the box unchecked. getBoolean falls back to
        // false when the key is absent, for example before the box was ever ticked.
        if ((prefs1.contains("M_R19Frag21")) && prefs1.getBoolean("M_R19Frag21", false) == true) {
            checkBox1.setChecked(true);

        } else {
            checkBox1.setChecked(false);
        }

        // The listener is attached only after the initial setChecked, so restoring the saved state
        // neither shows the toast nor rewrites the preference.
        checkBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reads the box's current state, which matches isChecked at this point. Ticking
                // stores true and shows a confirmation toast; unticking stores false without a
                // toast.
                if (checkBox1.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    editor1.putBoolean("M_R19Frag21", true);
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so a tap does not block the UI thread.
                    editor1.apply();
                } else {
                    editor1.putBoolean("M_R19Frag21", false);
                    editor1.apply();

                }


            }
        });


        // Same pattern as check1, keyed M_R19Frag22.
        final CheckBox checkBox2 = (CheckBox) view.findViewById(R.id.check2);
        SharedPreferences prefs2 = PreferenceManager.getDefaultSharedPreferences(getContext());
        // prefs1 and prefs2 both come from getDefaultSharedPreferences with the same context, so
        // reading through one and writing through the other targets the same preferences file.
        final SharedPreferences.Editor editor2 = prefs1.edit();
        // The presence check uses prefs1 and the value read uses prefs2, both the same default
        // file, so the result matches the check1 logic: unchecked unless true was stored.
        if ((prefs1.contains("M_R19Frag22")) && prefs2.getBoolean("M_R19Frag22", false) == true) {
            checkBox2.setChecked(true);

        } else {
            checkBox2.setChecked(false);
        }

        checkBox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkBox2.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    editor2.putBoolean("M_R19Frag22", true);
                    editor2.apply();
                } else {
                    editor2.putBoolean("M_R19Frag22", false);
                    editor2.apply();

                }


            }
        });


        // Same pattern again for check3, keyed M_R19Frag23, with its editor also taken from
        // prefs1.
        final CheckBox checkBox3 = (CheckBox) view.findViewById(R.id.check3);
        SharedPreferences prefs3 = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor editor3 = prefs1.edit();
        if ((prefs1.contains("M_R19Frag23")) && prefs3.getBoolean("M_R19Frag23", false) == true) {
            checkBox3.setChecked(true);

        } else {
            checkBox3.setChecked(false);
        }

        checkBox3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkBox3.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    editor3.putBoolean("M_R19Frag23", true);
                    editor3.apply();
                } else {
                    editor3.putBoolean("M_R19Frag23", false);
                    editor3.apply();

                }


            }
        });



        // Same pattern for check4, keyed M_R19Frag24.
        final CheckBox checkBox4 = (CheckBox) view.findViewById(R.id.check4);
        SharedPreferences prefs4 = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor editor4 = prefs1.edit();
        if ((prefs1.contains("M_R19Frag24")) && prefs4.getBoolean("M_R19Frag24", false) == true) {
            checkBox4.setChecked(true);

        } else {
            checkBox4.setChecked(false);
        }

        checkBox4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkBox4.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    editor4.putBoolean("M_R19Frag24", true);
                    editor4.apply();
                } else {
                    editor4.putBoolean("M_R19Frag24", false);
                    editor4.apply();

                }


            }
        });


        // Same pattern for the last day, check5, keyed M_R19Frag25.
        final CheckBox checkBox5 = (CheckBox) view.findViewById(R.id.check5);
        SharedPreferences prefs5 = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor editor5 = prefs1.edit();
        if ((prefs1.contains("M_R19Frag25")) && prefs5.getBoolean("M_R19Frag25", false) == true) {
            checkBox5.setChecked(true);

        } else {
            checkBox5.setChecked(false);
        }

        checkBox5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkBox5.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    editor5.putBoolean("M_R19Frag25", true);
                    editor5.apply();
                } else {
                    editor5.putBoolean("M_R19Frag25", false);
                    editor5.apply();

                }


            }
        });


        // Returns the fully bound view. Each listener keeps its own final checkbox and editor, so
        // the five boxes never write to each other's keys.
        return view;
    }


    /**
     * Opens the detail screen for the tapped day row. Only the five b rows are given this listener
     * in onCreateView, and each of them has a case below.
     */
    @Override
    public void onClick(View v) {
        // Stays null for any id without a case; the transaction below then receives that null.
        Fragment fragmentInterior = null;
        switch (v.getId()){
            case R.id.b1:
                fragmentInterior = new ChestExerciseFragment();
                break;
            case R.id.b2:
                fragmentInterior = new Rutina19Day2Fragment3();
                break;
            case R.id.b3:
                fragmentInterior = new Rutina19Day3Fragment2();
                break;
            case R.id.b4:
                // Fully qualified because the detail class has the same simple name as this class,
                // and an unqualified name would refer to this overview fragment.
                fragmentInterior = new com.veldanex.womengym.Rutinas.Gym.Rutina19.detail.Rutina19Fragment();
                break;
            case R.id.b5:
                // Also fully qualified, matching b4; the fifth row opens the fifth-day detail
                // screen.
                fragmentInterior = new com.veldanex.womengym.Rutinas.Gym.Rutina19.detail.Rutina19Day5Fragment();
                break;
        }
        // replace swaps whatever fragment fills R.id.content for the chosen detail screen, and
        // addToBackStack(null) lets the back button return to this overview. commit schedules the
        // transaction rather than running it immediately, so getActivity must be non-null while
        // the fragment is attached.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content, fragmentInterior).addToBackStack(null).commit();
    }


}
