/*
 * Shows a five-day gym routine screen and lets the user open each day's detail screen or mark that
 * day as done. onCreateView fills the day rows with fixed labels and images, wires the five day
 * rows to onClick, and binds five checkboxes to boolean entries in the default SharedPreferences.
 * Each checkbox is first set from its stored value and only then given a listener, so restoring
 * state does not write back or show a toast. onClick swaps the host activity's content container
 * for the chosen day's fragment and keeps this screen on the back stack.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina18.detail.ChestRoutineFragment;
import com.veldanex.womengym.Rutinas.Gym.Rutina18.detail.Day2RoutineFragment;
import com.veldanex.womengym.Rutinas.Gym.Rutina18.detail.Day3RoutineFragment;
import com.veldanex.womengym.Rutinas.Gym.Rutina18.detail.Routine18Day5Fragment;
import com.veldanex.womengym.Rutinas.Gym.Rutina18.detail.Rutina18DetalleFragment;

/**
 * Acts as its own click listener for the five day rows, so every row tap goes through the single
 * onClick switch below.
 */
public class Rutina18Fragment extends Fragment implements View.OnClickListener{

    /**
     * Fragments need a public no-argument constructor so the framework can rebuild them, for
     * example after a configuration change.
     */
    public Rutina18Fragment() {
        // Required empty public constructor

    }

    /**
     * Inflates the layout and fills it with static data, registers the row clicks, then restores
     * and binds the five completion checkboxes; the returned view is the fragment's whole UI.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.activity_rutina_treinta, container, false);

        // Each day row gets an exercise-count string resource in its first text and a duration in
        // minutes in its second; days 1 to 5 read 70, 80, 60, 60 and 70 minutes.
        TextView d1text1 = (TextView) view.findViewById(R.id.day1_text1);
        d1text1.setText(R.string.ejercicios10);
        TextView d1text2 = (TextView) view.findViewById(R.id.day1_text2);
        d1text2.setText("70 Min");
        TextView d2text1 = (TextView) view.findViewById(R.id.day2_text1);
        d2text1.setText(R.string.ejercicios10);
        TextView d2text2 = (TextView) view.findViewById(R.id.day2_text2);
        d2text2.setText("80 Min");
        TextView d3text1 = (TextView) view.findViewById(R.id.day3_text1);
        d3text1.setText(R.string.ejercicios9);
        TextView d3text2 = (TextView) view.findViewById(R.id.day3_text2);
        d3text2.setText("60 Min");
        TextView d4text1 = (TextView) view.findViewById(R.id.day4_text1);
        d4text1.setText(R.string.ejercicios9);
        TextView d4text2 = (TextView) view.findViewById(R.id.day4_text2);
        d4text2.setText("60 Min");
        TextView d5text1 = (TextView) view.findViewById(R.id.day5_text1);
        d5text1.setText(R.string.ejercicios8);
        TextView d5text2 = (TextView) view.findViewById(R.id.day5_text2);
        d5text2.setText("70 Min");

        // Each day has five image slots filled in order from image1 to image5; days 1 to 4 use the
        // espacio drawable in their leading slot or slots, so their remaining slots carry the
        // day's muscle or cardio images.
        ImageView d1image1 = (ImageView) view.findViewById(R.id.day1_image1);
        d1image1.setImageResource(R.drawable.espacio);
        ImageView d1image2 = (ImageView) view.findViewById(R.id.day1_image2);
        d1image2.setImageResource(R.drawable.espacio);
        ImageView d1image3 = (ImageView) view.findViewById(R.id.day1_image3);
        d1image3.setImageResource(R.drawable.musculo1);
        ImageView d1image4 = (ImageView) view.findViewById(R.id.day1_image4);
        d1image4.setImageResource(R.drawable.musculo8);
        ImageView d1image5 = (ImageView) view.findViewById(R.id.day1_image5);
        d1image5.setImageResource(R.drawable.musculo6);

        ImageView d2image1 = (ImageView) view.findViewById(R.id.day2_image1);
        d2image1.setImageResource(R.drawable.espacio);
        ImageView d2image2 = (ImageView) view.findViewById(R.id.day2_image2);
        d2image2.setImageResource(R.drawable.musculo3);
        ImageView d2image3 = (ImageView) view.findViewById(R.id.day2_image3);
        d2image3.setImageResource(R.drawable.musculo4);
        ImageView d2image4 = (ImageView) view.findViewById(R.id.day2_image4);
        d2image4.setImageResource(R.drawable.musculo7);
        ImageView d2image5 = (ImageView) view.findViewById(R.id.day2_image5);
        d2image5.setImageResource(R.drawable.cardio5);

        ImageView d3image1 = (ImageView) view.findViewById(R.id.day3_image1);
        d3image1.setImageResource(R.drawable.espacio);
        ImageView d3image2 = (ImageView) view.findViewById(R.id.day3_image2);
        d3image2.setImageResource(R.drawable.musculo2);
        ImageView d3image3 = (ImageView) view.findViewById(R.id.day3_image3);
        d3image3.setImageResource(R.drawable.musculo9);
        ImageView d3image4 = (ImageView) view.findViewById(R.id.day3_image4);
        d3image4.setImageResource(R.drawable.musculo6);
        ImageView d3image5 = (ImageView) view.findViewById(R.id.day3_image5);
        d3image5.setImageResource(R.drawable.cardio12);

        ImageView d4image1 = (ImageView) view.findViewById(R.id.day4_image1);
        d4image1.setImageResource(R.drawable.espacio);
        ImageView d4image2 = (ImageView) view.findViewById(R.id.day4_image2);
        d4image2.setImageResource(R.drawable.musculo1);
        ImageView d4image3 = (ImageView) view.findViewById(R.id.day4_image3);
        d4image3.setImageResource(R.drawable.musculo8);
        ImageView d4image4 = (ImageView) view.findViewById(R.id.day4_image4);
        d4image4.setImageResource(R.drawable.musculo7);
        ImageView d4image5 = (ImageView) view.findViewById(R.id.day4_image5);
        d4image5.setImageResource(R.drawable.cardio3);

        // Day 5 is the only row whose five slots all hold muscle drawables, with no espacio or
        // cardio image.
        ImageView d5image1 = (ImageView) view.findViewById(R.id.day5_image1);
        d5image1.setImageResource(R.drawable.musculo3);
        ImageView d5image2 = (ImageView) view.findViewById(R.id.day5_image2);
        d5image2.setImageResource(R.drawable.musculo4);
        ImageView d5image3 = (ImageView) view.findViewById(R.id.day5_image3);
        d5image3.setImageResource(R.drawable.musculo5);
        ImageView d5image4 = (ImageView) view.findViewById(R.id.day5_image4);
        d5image4.setImageResource(R.drawable.musculo2);
        ImageView d5image5 = (ImageView) view.findViewById(R.id.day5_image5);
        d5image5.setImageResource(R.drawable.musculo9);

        ((LinearLayout) view.findViewById(R.id.b1)).setOnClickListener(this);
        ((LinearLayout) view.findViewById(R.id.b2)).setOnClickListener(this);
        ((LinearLayout) view.findViewById(R.id.b3)).setOnClickListener(this);
        ((LinearLayout) view.findViewById(R.id.b4)).setOnClickListener(this);
        ((LinearLayout) view.findViewById(R.id.b5)).setOnClickListener(this);


        // Checkbox n is tied to preference key M_R18Frag2n, so check1 to check5 map to M_R18Frag21
        // to M_R18Frag25; keeping this pairing is what carries each day's done state across
        // launches.
        final CheckBox check1 = (CheckBox) view.findViewById(R.id.check1);
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor editor = sharedPreferences.edit();


        // A missing key and a stored false both leave the box unchecked, so a fresh install starts
        // with every day not done.
        if (sharedPreferences.contains("M_R18Frag21") && sharedPreferences.getBoolean("M_R18Frag21", false)){
            check1.setChecked(true);
        } else {
            check1.setChecked(false);
        }

        // Registered after the restore above; had it been attached first, setChecked(true) during
        // restore would fire it, show the toast and rewrite the value.
        check1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking shows the routine-done toast and stores true; unchecking stores false
                // without a toast. apply saves in the background, so the handler does not block
                // the UI thread.
                if (check1.isChecked()){
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    editor.putBoolean("M_R18Frag21", true);
                    editor.apply();
                } else {
                    editor.putBoolean("M_R18Frag21", false);
                    editor.apply();
                }
            }
        });

        // Same restore-then-listen pattern as check1, for key M_R18Frag22; the editor is taken
        // from the first preferences object, so all five boxes write into the default preferences
        // file.
        final CheckBox check2 = (CheckBox) view.findViewById(R.id.check2);
        SharedPreferences sharedPreferences1 = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor editor1 = sharedPreferences.edit();


        // The presence check uses the first preferences object while the value comes from
        // sharedPreferences1; both are the default preferences for this context.
        if (sharedPreferences.contains("M_R18Frag22") && sharedPreferences1.getBoolean("M_R18Frag22", false)){
            check2.setChecked(true);
        } else {
            check2.setChecked(false);
        }

        check2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (check2.isChecked()){
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    editor1.putBoolean("M_R18Frag22", true);
                    editor1.apply();
                } else {
                    editor1.putBoolean("M_R18Frag22", false);
                    editor1.apply();
                }
            }
        });

        // Third day's box, bound to M_R18Frag23 with the same rule: true shows the toast and
        // saves, false only saves.
        final CheckBox check3 = (CheckBox) view.findViewById(R.id.check3);
        SharedPreferences sharedPreferences2 = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor editor2 = sharedPreferences.edit();


        if (sharedPreferences.contains("M_R18Frag23") && sharedPreferences2.getBoolean("M_R18Frag23", false)){
            check3.setChecked(true);
        } else {
            check3.setChecked(false);
        }

        check3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (check3.isChecked()){
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    editor2.putBoolean("M_R18Frag23", true);
                    editor2.apply();
                } else {
                    editor2.putBoolean("M_R18Frag23", false);
                    editor2.apply();
                }
            }
        });

        // Fourth day's box, bound to M_R18Frag24; its editor3 also comes from the first
        // preferences object.
        final CheckBox check4 = (CheckBox) view.findViewById(R.id.check4);
        SharedPreferences sharedPreferences3 = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor editor3 = sharedPreferences.edit();


        if (sharedPreferences.contains("M_R18Frag24") && sharedPreferences3.getBoolean("M_R18Frag24", false)){
            check4.setChecked(true);
        } else {
            check4.setChecked(false);
        }

        check4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (check4.isChecked()){
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    editor3.putBoolean("M_R18Frag24", true);
                    editor3.apply();
                } else {
                    editor3.putBoolean("M_R18Frag24", false);
                    editor3.apply();
                }
            }
        });

        // Fifth and last box, bound to M_R18Frag25, following the same order of restore first and
        // listener second.
        final CheckBox check5 = (CheckBox) view.findViewById(R.id.check5);
        SharedPreferences sharedPreferences4 = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor editor4 = sharedPreferences.edit();


        if (sharedPreferences.contains("M_R18Frag25") && sharedPreferences4.getBoolean("M_R18Frag25", false)){
            check5.setChecked(true);
        } else {
            check5.setChecked(false);
        }

        check5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (check5.isChecked()){
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    editor4.putBoolean("M_R18Frag25", true);
                    editor4.apply();
                } else {
                    editor4.putBoolean("M_R18Frag25", false);
                    editor4.apply();
                }
            }
        });

        // The checkbox listeners capture the editors and boxes as final locals, so they keep
        // working after this method returns.
        return view;
    }

    /**
     * Maps the tapped row to a new detail fragment: b1 ChestRoutineFragment, b2
     * Day2RoutineFragment, b3 Day3RoutineFragment, b4 Rutina18DetalleFragment, b5
     * Routine18Day5Fragment.
     */
    @Override
    public void onClick(View v) {
        // Starts as null and is set by the matching case; only b1 to b5 are given this listener in
        // onCreateView, so those are the ids that reach the switch.
        Fragment fragment = null;
        // Switching on the view id lets one listener serve all five rows; a new instance is built
        // on each tap, so no detail fragment keeps state between visits.
        switch (v.getId()) {
            case R.id.b1:
                fragment = new ChestRoutineFragment();
                break;
            case R.id.b2:
                fragment = new Day2RoutineFragment();
                break;
            case R.id.b3:
                fragment = new Day3RoutineFragment();
                break;
            case R.id.b4:
                fragment = new Rutina18DetalleFragment();
                break;
            case R.id.b5:
                fragment = new Routine18Day5Fragment();
                break;
        }

        // Replaces whatever is in the activity's R.id.content container; addToBackStack(null)
        // means pressing back returns to this routine list with its checkboxes restored from
        // preferences again.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment)
                .addToBackStack(null).commit();
    }

}
