/*
 * Builds a five-day gym routine summary screen and records which days are done. onCreateView
 * inflates the layout, sets each day's title, duration and five muscle images, and wires the five
 * day rows to this fragment's onClick. It also binds five completion checkboxes to boolean keys in
 * the default SharedPreferences. onClick maps the tapped row's id to a day detail fragment and
 * swaps it into the activity's content container, adding it to the back stack. Because every
 * checkbox is restored from its key when the view is built and written back on each toggle,
 * completion survives leaving and returning to this screen.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina19.detail.Day1Fragment;
import com.veldanex.womengym.Rutinas.Gym.Rutina19.detail.Day2Fragment;
import com.veldanex.womengym.Rutinas.Gym.Rutina19.detail.Rutina19Day3Fragment;
import com.veldanex.womengym.Rutinas.Gym.Rutina19.detail.Rutina19Day4Fragment;
import com.veldanex.womengym.Rutinas.Gym.Rutina19.detail.RoutineDay5Fragment;

/**
 * The fragment is its own click listener, so one onClick serves all five day rows and tells them
 * apart by view id.
 */
public class Rutina19Fragment2 extends Fragment implements View.OnClickListener {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.activity_rutina_treinta, container, false);


        // Each day gets a title from a string resource and a duration as a literal string; days 3
        // and 4 show "50 Min", the rest "60 Min".
        TextView titulo1 = view.findViewById(R.id.day1_text1);
        titulo1.setText(R.string.ejercicios7);
        TextView titulo1_2 = view.findViewById(R.id.day1_text2);
        titulo1_2.setText("60 Min");

        TextView titulo2 = view.findViewById(R.id.day2_text1);
        titulo2.setText(R.string.ejercicios7);
        TextView titulo2_2 = view.findViewById(R.id.day2_text2);
        titulo2_2.setText("60 Min");

        TextView titulo3 = view.findViewById(R.id.day3_text1);
        titulo3.setText(R.string.ejercicios6);
        TextView titulo3_2 = view.findViewById(R.id.day3_text2);
        titulo3_2.setText("50 Min");

        TextView titulo4 = view.findViewById(R.id.day4_text1);
        titulo4.setText(R.string.ejercicios7);
        TextView titulo4_2 = view.findViewById(R.id.day4_text2);
        titulo4_2.setText("50 Min");

        TextView titulo5 = view.findViewById(R.id.day5_text1);
        titulo5.setText(R.string.ejercicios8);
        TextView titulo5_2 = view.findViewById(R.id.day5_text2);
        titulo5_2.setText("60 Min");


        // Five image slots per day are filled in a fixed order, slot 1 through 5, each with one
        // drawable chosen here per day.
        ImageView day1musculo1 = view.findViewById(R.id.day1_image1);
        day1musculo1.setImageResource(R.drawable.musculo1);

        ImageView day1musculo2 = view.findViewById(R.id.day1_image2);
        day1musculo2.setImageResource(R.drawable.musculo2);

        ImageView day1musculo3 = view.findViewById(R.id.day1_image3);
        day1musculo3.setImageResource(R.drawable.musculo3);

        ImageView day1musculo4 = view.findViewById(R.id.day1_image4);
        day1musculo4.setImageResource(R.drawable.musculo6);

        ImageView day1musculo5 = view.findViewById(R.id.day1_image5);
        day1musculo5.setImageResource(R.drawable.musculo7);

        ImageView day2musculo1 = view.findViewById(R.id.day2_image1);
        day2musculo1.setImageResource(R.drawable.musculo1);

        ImageView day2musculo2 = view.findViewById(R.id.day2_image2);
        day2musculo2.setImageResource(R.drawable.musculo2);

        ImageView day2musculo3 = view.findViewById(R.id.day2_image3);
        day2musculo3.setImageResource(R.drawable.musculo4);

        ImageView day2musculo4 = view.findViewById(R.id.day2_image4);
        day2musculo4.setImageResource(R.drawable.musculo7);

        ImageView day2musculo5 = view.findViewById(R.id.day2_image5);
        day2musculo5.setImageResource(R.drawable.musculo9);

        ImageView day3musculo1 = view.findViewById(R.id.day3_image1);
        day3musculo1.setImageResource(R.drawable.musculo1);

        ImageView day3musculo2 = view.findViewById(R.id.day3_image2);
        day3musculo2.setImageResource(R.drawable.musculo2);

        ImageView day3musculo3 = view.findViewById(R.id.day3_image3);
        day3musculo3.setImageResource(R.drawable.musculo5);

        ImageView day3musculo4 = view.findViewById(R.id.day3_image4);
        day3musculo4.setImageResource(R.drawable.musculo8);

        ImageView day3musculo5 = view.findViewById(R.id.day3_image5);
        day3musculo5.setImageResource(R.drawable.musculo6);

        ImageView day4musculo1 = view.findViewById(R.id.day4_image1);
        day4musculo1.setImageResource(R.drawable.musculo1);

        ImageView day4musculo2 = view.findViewById(R.id.day4_image2);
        day4musculo2.setImageResource(R.drawable.musculo2);

        ImageView day4musculo3 = view.findViewById(R.id.day4_image3);
        day4musculo3.setImageResource(R.drawable.musculo4);

        ImageView day4musculo4 = view.findViewById(R.id.day4_image4);
        day4musculo4.setImageResource(R.drawable.musculo6);

        ImageView day4musculo5 = view.findViewById(R.id.day4_image5);
        day4musculo5.setImageResource(R.drawable.musculo9);

        // Day 5 sets its first two slots to the espacio drawable and only slots 3 to 5 to muscle
        // drawables, unlike days 1 to 4.
        ImageView day5musculo1 = view.findViewById(R.id.day5_image1);
        day5musculo1.setImageResource(R.drawable.espacio);

        ImageView day5musculo2 = view.findViewById(R.id.day5_image2);
        day5musculo2.setImageResource(R.drawable.espacio);

        ImageView day5musculo3 = view.findViewById(R.id.day5_image3);
        day5musculo3.setImageResource(R.drawable.musculo3);

        ImageView day5musculo4 = view.findViewById(R.id.day5_image4);
        day5musculo4.setImageResource(R.drawable.musculo4);

        ImageView day5musculo5 = view.findViewById(R.id.day5_image5);
        day5musculo5.setImageResource(R.drawable.musculo6);



        // Each row registers this fragment as listener; its id must match a case in onClick's
        // switch or the click reaches the transaction with no fragment.
        LinearLayout b1 = view.findViewById(R.id.b1);
        b1.setOnClickListener(this);

        LinearLayout b2 = view.findViewById(R.id.b2);
        b2.setOnClickListener(this);

        LinearLayout b3 = view.findViewById(R.id.b3);
        b3.setOnClickListener(this);

        LinearLayout b4 = view.findViewById(R.id.b4);
        b4.setOnClickListener(this);

        LinearLayout b5 = view.findViewById(R.id.b5);
        b5.setOnClickListener(this);

        // Each checkbox pairs with its own preferences key, M_R19Frag41 through M_R19Frag45, so
        // day n reads and writes only key 4n.
        final CheckBox check1 = (CheckBox) view.findViewById(R.id.check1);

        // The editor is created once here and captured by the listener below, so every later
        // toggle of check1 reuses this same editor.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor editor = prefs.edit();

        // A missing key and a stored false both leave the box unchecked; only a stored true checks
        // it.
        if (prefs.contains("M_R19Frag41") && prefs.getBoolean("M_R19Frag41", false)) {
            check1.setChecked(true);
        }
        else {
            check1.setChecked(false);
        }
        // The listener is attached only after the initial setChecked, so restoring saved state
        // neither shows the toast nor rewrites the key.
        check1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Checking shows a toast and stores true; unchecking stores false silently.
                // apply() queues the write asynchronously, so the call does not block the UI
                // thread.
                if (check1.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    editor.putBoolean("M_R19Frag41", true);
                    editor.apply();

                }
                else {
                    editor.putBoolean("M_R19Frag41", false);
                    editor.apply();
                }
            }
        });

        // Same pattern as check1, for day 2 with key M_R19Frag42.
        final CheckBox check2 = (CheckBox) view.findViewById(R.id.check2);

        SharedPreferences prefs2 = PreferenceManager.getDefaultSharedPreferences(getContext());
        // editor2 comes from prefs, not prefs2; both are the default preferences of the same
        // context, so they write to the same store.
        final SharedPreferences.Editor editor2 = prefs.edit();

        // contains is checked on prefs and getBoolean on prefs2; both read that same default
        // store.
        if (prefs.contains("M_R19Frag42") && prefs2.getBoolean("M_R19Frag42", false)) {
            check2.setChecked(true);
        }
        else {
            check2.setChecked(false);
        }
        check2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (check2.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    editor2.putBoolean("M_R19Frag42", true);
                    editor2.apply();

                }
                else {
                    editor2.putBoolean("M_R19Frag42", false);
                    editor2.apply();
                }
            }
        });

        // Same pattern for day 3 with key M_R19Frag43; editor3 is also taken from prefs.
        final CheckBox check3 = (CheckBox) view.findViewById(R.id.check3);

        SharedPreferences prefs3 = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor editor3 = prefs.edit();

        if (prefs.contains("M_R19Frag43") && prefs3.getBoolean("M_R19Frag43", false)) {
            check3.setChecked(true);
        }
        else {
            check3.setChecked(false);
        }
        check3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (check3.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    editor3.putBoolean("M_R19Frag43", true);
                    editor3.apply();

                }
                else {
                    editor3.putBoolean("M_R19Frag43", false);
                    editor3.apply();
                }
            }
        });

        // Same pattern for day 4 with key M_R19Frag44; editor4 is also taken from prefs.
        final CheckBox check4 = (CheckBox) view.findViewById(R.id.check4);

        SharedPreferences prefs4 = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor editor4 = prefs.edit();

        if (prefs.contains("M_R19Frag44") && prefs4.getBoolean("M_R19Frag44", false)) {
            check4.setChecked(true);
        }
        else {
            check4.setChecked(false);
        }
        check4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (check4.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    editor4.putBoolean("M_R19Frag44", true);
                    editor4.apply();

                }
                else {
                    editor4.putBoolean("M_R19Frag44", false);
                    editor4.apply();
                }
            }
        });

        // Same pattern for day 5 with key M_R19Frag45; editor5 is also taken from prefs.
        final CheckBox check5 = (CheckBox) view.findViewById(R.id.check5);

        SharedPreferences prefs5 = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor editor5 = prefs.edit();

        if (prefs.contains("M_R19Frag45") && prefs5.getBoolean("M_R19Frag45", false)) {
            check5.setChecked(true);
        }
        else {
            check5.setChecked(false);
        }
        check5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (check5.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    editor5.putBoolean("M_R19Frag45", true);
                    editor5.apply();

                }
                else {
                    editor5.putBoolean("M_R19Frag45", false);
                    editor5.apply();
                }
            }
        });

        // The returned view holds all five listeners; each closes over its own checkbox and
        // editor.
        return view;
    }

    /**
     * Handles taps on the five day rows registered in onCreateView.
     */
    @Override
    public void onClick (View view) {
        // Starts as null and is set only by a matching case. Only b1 to b5 register this listener,
        // so each of those taps picks a fragment.
        Fragment fragment = null;

        // Row n opens day n's detail fragment. For example, a tap on b3 creates a
        // Rutina19Day3Fragment.
        switch (view.getId()) {

            case R.id.b1:
                fragment = new Day1Fragment();
                break;
            case R.id.b2:
                fragment = new Day2Fragment();
                break;
            case R.id.b3:
                fragment = new Rutina19Day3Fragment();
                break;
            case R.id.b4:
                fragment = new Rutina19Day4Fragment();
                break;
            case R.id.b5:
                fragment = new RoutineDay5Fragment();
                break;
        }
        // Replaces whatever is in the activity's R.id.content container. addToBackStack(null) lets
        // Back pop the detail and rebuild this view, and onCreateView then reads the checkbox
        // state from preferences again. getActivity() must be non-null, so this runs only while
        // the fragment is attached.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).addToBackStack(null).commit();
    }
}
