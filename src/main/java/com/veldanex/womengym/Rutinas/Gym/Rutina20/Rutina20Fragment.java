/*
 * Builds the overview screen of a five-day routine: each day's row gets an exercise-count string,
 * a duration label and five muscle images, and tapping a row opens that day's detail fragment in
 * place of this one. onCreateView inflates the layout and fills the five rows. It then registers
 * this fragment as the click listener for the row containers b1 to b5, and wires five check boxes
 * to the boolean keys M_R20Frag11 to M_R20Frag15 in the default shared preferences. Each check box
 * is set from its stored key before its listener is attached, and every later toggle writes the
 * new state back, so completion marks outlive the screen. onClick is the only navigation path and
 * needs the host activity to hold a container with the id content.
 */
package com.veldanex.womengym.Rutinas.Gym.Rutina20;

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
import com.veldanex.womengym.Rutinas.Gym.Rutina20.fragments.Day2ExerciseFragment;
import com.veldanex.womengym.Rutinas.Gym.Rutina20.fragments.Day3Fragment;
import com.veldanex.womengym.Rutinas.Gym.Rutina20.fragments.Rutina20Day4Fragment;
import com.veldanex.womengym.Rutinas.Gym.Rutina20.fragments.Rutina20Day5Fragment2;
import com.veldanex.womengym.Rutinas.Gym.Rutina20.fragments.WorkoutDay1Fragment;

/**
 * Acts as its own click listener for the day rows, so onClick receives the tapped row view and
 * picks the target screen by that view's id.
 */
public class Rutina20Fragment extends Fragment implements View.OnClickListener {
    /**
     * Inflates with attachToRoot false because the fragment manager attaches the returned view to
     * container itself. Every lookup below runs against this inflated view, so each id must exist
     * in activity_rutina_treinta, or findViewById returns null and the following setter throws.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.activity_rutina_treinta, container, false);

        // Each day row has two text views: the first takes a string resource for the exercise
        // count, the second a literal duration text set directly rather than from resources.
        final TextView day1_1 = (TextView) view.findViewById(R.id.day1_text1);
        day1_1.setText(R.string.ejercicios7);
        final TextView day1_2 = (TextView) view.findViewById(R.id.day1_text2);
        day1_2.setText("50 Min");

        final TextView day2_1 = (TextView) view.findViewById(R.id.day2_text1);
        day2_1.setText(R.string.ejercicios7);
        final TextView day2_2 = (TextView) view.findViewById(R.id.day2_text2);
        day2_2.setText("50 Min");

        final TextView day3_1 = (TextView) view.findViewById(R.id.day3_text1);
        day3_1.setText(R.string.ejercicios6);
        final TextView day3_2 = (TextView) view.findViewById(R.id.day3_text2);
        day3_2.setText("40 Min");

        final TextView day4_1 = (TextView) view.findViewById(R.id.day4_text1);
        day4_1.setText(R.string.ejercicios7);
        final TextView day4_2 = (TextView) view.findViewById(R.id.day4_text2);
        day4_2.setText("40 Min");

        final TextView day5_1 = (TextView) view.findViewById(R.id.day5_text1);
        day5_1.setText(R.string.ejercicios8);
        final TextView day5_2 = (TextView) view.findViewById(R.id.day5_text2);
        day5_2.setText("50 Min");

        // The five image slots are looked up here and the same five local variables are then
        // reassigned for each later day. Each block must look up all five ids before setting
        // images, or it would draw over the previous day's views.
        ImageView image_view1 = (ImageView)view.findViewById(R.id.day1_image1);
        ImageView image_view2 = (ImageView)view.findViewById(R.id.day1_image2);
        ImageView image_view3 = (ImageView)view.findViewById(R.id.day1_image3);
        ImageView image_view4 = (ImageView)view.findViewById(R.id.day1_image4);
        ImageView image_view5 = (ImageView)view.findViewById(R.id.day1_image5);
        image_view1.setImageResource(R.drawable.musculo1);
        image_view2.setImageResource(R.drawable.musculo2);
        image_view3.setImageResource(R.drawable.musculo3);
        image_view4.setImageResource(R.drawable.musculo6);
        image_view5.setImageResource(R.drawable.musculo7);


        image_view1 = (ImageView)view.findViewById(R.id.day2_image1);
        image_view2 = (ImageView)view.findViewById(R.id.day2_image2);
        image_view3 = (ImageView)view.findViewById(R.id.day2_image3);
        image_view4 = (ImageView)view.findViewById(R.id.day2_image4);
        image_view5 = (ImageView)view.findViewById(R.id.day2_image5);
        image_view1.setImageResource(R.drawable.musculo1);
        image_view2.setImageResource(R.drawable.musculo2);
        image_view3.setImageResource(R.drawable.musculo4);
        image_view4.setImageResource(R.drawable.musculo7);
        image_view5.setImageResource(R.drawable.musculo9);


        image_view1 = (ImageView)view.findViewById(R.id.day3_image1);
        image_view2 = (ImageView)view.findViewById(R.id.day3_image2);
        image_view3 = (ImageView)view.findViewById(R.id.day3_image3);
        image_view4 = (ImageView)view.findViewById(R.id.day3_image4);
        image_view5 = (ImageView)view.findViewById(R.id.day3_image5);
        image_view1.setImageResource(R.drawable.musculo1);
        image_view2.setImageResource(R.drawable.musculo2);
        image_view3.setImageResource(R.drawable.musculo5);
        image_view4.setImageResource(R.drawable.musculo8);
        image_view5.setImageResource(R.drawable.musculo6);


        image_view1 = (ImageView)view.findViewById(R.id.day4_image1);
        image_view2 = (ImageView)view.findViewById(R.id.day4_image2);
        image_view3 = (ImageView)view.findViewById(R.id.day4_image3);
        image_view4 = (ImageView)view.findViewById(R.id.day4_image4);
        image_view5 = (ImageView)view.findViewById(R.id.day4_image5);
        image_view1.setImageResource(R.drawable.musculo1);
        image_view2.setImageResource(R.drawable.musculo2);
        image_view3.setImageResource(R.drawable.musculo4);
        image_view4.setImageResource(R.drawable.musculo6);
        image_view5.setImageResource(R.drawable.musculo9);


        image_view1 = (ImageView)view.findViewById(R.id.day5_image1);
        image_view2 = (ImageView)view.findViewById(R.id.day5_image2);
        image_view3 = (ImageView)view.findViewById(R.id.day5_image3);
        image_view4 = (ImageView)view.findViewById(R.id.day5_image4);
        image_view5 = (ImageView)view.findViewById(R.id.day5_image5);
        // Day 5 fills its first two slots with the espacio drawable and only the last three with
        // muscle images; the first two slots remain ordinary image views in the layout.
        image_view1.setImageResource(R.drawable.espacio);
        image_view2.setImageResource(R.drawable.espacio);
        image_view3.setImageResource(R.drawable.musculo3);
        image_view4.setImageResource(R.drawable.musculo4);
        image_view5.setImageResource(R.drawable.musculo6);

        // The row containers are the tap targets. Only these five get this fragment as their
        // listener, which keeps the ids reaching onClick's switch to b1 through b5.
        LinearLayout b1 = (LinearLayout) view.findViewById(R.id.b1);
        LinearLayout b2 = (LinearLayout) view.findViewById(R.id.b2);
        LinearLayout b3 = (LinearLayout) view.findViewById(R.id.b3);
        LinearLayout b4 = (LinearLayout) view.findViewById(R.id.b4);
        LinearLayout b5 = (LinearLayout) view.findViewById(R.id.b5);

        b1.setOnClickListener(this);
        b2.setOnClickListener(this);
        b3.setOnClickListener(this);
        b4.setOnClickListener(this);
        b5.setOnClickListener(this);

        // Each day's check box restores and saves its completion state in the default preferences
        final CheckBox checkBox = (CheckBox) view.findViewById(R.id.check1);
        // The editor is created once and captured by the listener, so every toggle of this box
        // reuses it. Each toggle puts a single key and calls apply, which updates the in-memory
        // preferences at once and writes to disk in the background.
        final SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor editor1 = sharedpreferences.edit();

        // A missing key falls to the else branch, so a day never marked shows unchecked;
        // getBoolean's false default would give the same result on its own. This restore runs
        // before the listener is set, so it neither shows the toast nor writes back.
        if (sharedpreferences.contains("M_R20Frag11")
                && sharedpreferences.getBoolean("M_R20Frag11", false)) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

        // Reads the box's own state, which equals isChecked at callback time. Checking shows the
        // rutinarealizada toast and stores true; unchecking stores false with no message.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (checkBox.isChecked()){
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    editor1.putBoolean("M_R20Frag11",true);
                    editor1.apply();
                } else{
                    editor1.putBoolean("M_R20Frag11",false);
                    editor1.apply();
                }
            }
        });

        final CheckBox checkBox2 = (CheckBox) view.findViewById(R.id.check2);
        // sharedpreferences2 and sharedpreferences are both the default preferences for this
        // context. Reading through one and writing through the editor of the other therefore
        // touches the same M_R20Frag12 key.
        SharedPreferences sharedpreferences2 = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor editor2 = sharedpreferences.edit();

        if (sharedpreferences.contains("M_R20Frag12")
                && sharedpreferences2.getBoolean("M_R20Frag12", false)) {
            checkBox2.setChecked(true);
        } else {
            checkBox2.setChecked(false);
        }

        checkBox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (checkBox2.isChecked()){
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    editor2.putBoolean("M_R20Frag12",true);
                    editor2.apply();
                } else{
                    editor2.putBoolean("M_R20Frag12",false);
                    editor2.apply();
                }
            }
        });

        // Days 3 to 5 repeat the same restore-then-listen pattern with the keys M_R20Frag13 to
        // M_R20Frag15. A new day box needs its own unused key, since two boxes sharing one key
        // would overwrite each other's mark.
        final CheckBox checkBox3 = (CheckBox) view.findViewById(R.id.check3);
        SharedPreferences sharedpreferences3 = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor editor3 = sharedpreferences.edit();

        if (sharedpreferences.contains("M_R20Frag13")
                && sharedpreferences3.getBoolean("M_R20Frag13", false)) {
            checkBox3.setChecked(true);
        } else {
            checkBox3.setChecked(false);
        }

        checkBox3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (checkBox3.isChecked()){
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    editor3.putBoolean("M_R20Frag13",true);
                    editor3.apply();
                } else{
                    editor3.putBoolean("M_R20Frag13",false);
                    editor3.apply();
                }
            }
        });

        final CheckBox checkBox4 = (CheckBox) view.findViewById(R.id.check4);
        SharedPreferences sharedpreferences4 = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor editor4 = sharedpreferences.edit();

        if (sharedpreferences.contains("M_R20Frag14")
                && sharedpreferences4.getBoolean("M_R20Frag14", false)) {
            checkBox4.setChecked(true);
        } else {
            checkBox4.setChecked(false);
        }

        checkBox4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (checkBox4.isChecked()){
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    editor4.putBoolean("M_R20Frag14",true);
                    editor4.apply();
                } else{
                    editor4.putBoolean("M_R20Frag14",false);
                    editor4.apply();
                }
            }
        });

        final CheckBox checkBox5 = (CheckBox) view.findViewById(R.id.check5);
        SharedPreferences sharedpreferences5 = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor editor5 = sharedpreferences.edit();

        if (sharedpreferences.contains("M_R20Frag15")
                && sharedpreferences5.getBoolean("M_R20Frag15", false)) {
            checkBox5.setChecked(true);
        } else {
            checkBox5.setChecked(false);
        }

        checkBox5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (checkBox5.isChecked()){
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    editor5.putBoolean("M_R20Frag15",true);
                    editor5.apply();
                } else{
                    editor5.putBoolean("M_R20Frag15",false);
                    editor5.apply();
                }
            }
        });


        // The fragment manager attaches this view. The listeners above hold references to its
        // check boxes and to their editors for as long as the view lives.
        return view;
    }

    /**
     * Each click builds a fresh day fragment instance, so no state carries over between visits to
     * a day screen opened from here.
     */
    @Override
    public void onClick(View v) {
        Fragment fragment = null;
        switch (v.getId()) {
            case R.id.b1:
                fragment = new WorkoutDay1Fragment();
                break;
            case R.id.b2:
                fragment = new Day2ExerciseFragment();
                break;
            case R.id.b3:
                fragment = new Day3Fragment();
                break;
            case R.id.b4:
                fragment = new Rutina20Day4Fragment();
                break;
            case R.id.b5:
                fragment = new Rutina20Day5Fragment2();
                break;
        }
        // Replaces whatever fragment sits in R.id.content and pushes the transaction onto the back
        // stack with no name. Pressing back pops it and returns to this overview, which runs
        // onCreateView again and re-reads the stored check marks.
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, fragment)
                .addToBackStack(null).commit();
    }
}
