/*
 * Shows a five-row schedule screen. onCreateView inflates the layout and fills each row with a
 * string resource, a fixed minutes label and five images. It registers the fragment as the click
 * listener on the five row containers b1 to b5. It also binds five checkboxes to boolean keys in
 * the default SharedPreferences, restoring each when the view is built and writing it back
 * whenever it is toggled. onClick maps the tapped row to its own fragment and replaces the
 * activity's content container with it, adding a back-stack entry so Back returns to this screen.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina20.fragments.BackDayFragment;
import com.veldanex.womengym.Rutinas.Gym.Rutina20.fragments.ChestDayFragment;
import com.veldanex.womengym.Rutinas.Gym.Rutina20.fragments.Day4ExerciseFragment;
import com.veldanex.womengym.Rutinas.Gym.Rutina20.fragments.Day5Fragment;
import com.veldanex.womengym.Rutinas.Gym.Rutina20.fragments.Rutina20Day1Fragment;

/**
 * Implements View.OnClickListener itself, so one onClick method serves all five row containers and
 * tells them apart by view id.
 */
public class RutinaTreintaFragment extends Fragment implements View.OnClickListener{

    /**
     * Runs each time the view is recreated, so labels, images, listeners and checkbox states are
     * all rebuilt from resources and stored preferences, not kept in fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false for attachToRoot matters because the fragment manager adds the returned
        // view to the container itself; attaching it here as well would add it twice.
        View rootView = inflater.inflate(R.layout.activity_rutina_treinta, container, false);

        ((TextView)rootView.findViewById(R.id.day1_text1)).setText(R.string.ejercicios7);
        ((TextView)rootView.findViewById(R.id.day1_text2)).setText("70 Min");

        ((TextView)rootView.findViewById(R.id.day2_text1)).setText(R.string.ejercicios7);
        ((TextView)rootView.findViewById(R.id.day2_text2)).setText("50 Min");

        ((TextView)rootView.findViewById(R.id.day3_text1)).setText(R.string.ejercicios6);
        ((TextView)rootView.findViewById(R.id.day3_text2)).setText("50 Min");

        ((TextView)rootView.findViewById(R.id.day4_text1)).setText(R.string.ejercicios8);
        ((TextView)rootView.findViewById(R.id.day4_text2)).setText("60 Min");

        ((TextView)rootView.findViewById(R.id.day5_text1)).setText(R.string.ejercicios7);
        ((TextView)rootView.findViewById(R.id.day5_text2)).setText("60 Min");

        ((ImageView)rootView.findViewById(R.id.day1_image1)).setImageResource(R.drawable.espacio);
        ((ImageView)rootView.findViewById(R.id.day1_image2)).setImageResource(R.drawable.musculo3);
        ((ImageView)rootView.findViewById(R.id.day1_image3)).setImageResource(R.drawable.musculo4);
        ((ImageView)rootView.findViewById(R.id.day1_image4)).setImageResource(R.drawable.musculo5);
        ((ImageView)rootView.findViewById(R.id.day1_image5)).setImageResource(R.drawable.cardio5);

        ((ImageView)rootView.findViewById(R.id.day2_image1)).setImageResource(R.drawable.espacio);
        ((ImageView)rootView.findViewById(R.id.day2_image2)).setImageResource(R.drawable.espacio);
        ((ImageView)rootView.findViewById(R.id.day2_image3)).setImageResource(R.drawable.espacio);
        ((ImageView)rootView.findViewById(R.id.day2_image4)).setImageResource(R.drawable.musculo1);
        ((ImageView)rootView.findViewById(R.id.day2_image5)).setImageResource(R.drawable.musculo6);

        ((ImageView)rootView.findViewById(R.id.day3_image1)).setImageResource(R.drawable.espacio);
        ((ImageView)rootView.findViewById(R.id.day3_image2)).setImageResource(R.drawable.espacio);
        ((ImageView)rootView.findViewById(R.id.day3_image3)).setImageResource(R.drawable.espacio);
        ((ImageView)rootView.findViewById(R.id.day3_image4)).setImageResource(R.drawable.musculo2);
        ((ImageView)rootView.findViewById(R.id.day3_image5)).setImageResource(R.drawable.cardio2);

        ((ImageView)rootView.findViewById(R.id.day4_image1)).setImageResource(R.drawable.espacio);
        ((ImageView)rootView.findViewById(R.id.day4_image2)).setImageResource(R.drawable.espacio);
        ((ImageView)rootView.findViewById(R.id.day4_image3)).setImageResource(R.drawable.musculo7);
        ((ImageView)rootView.findViewById(R.id.day4_image4)).setImageResource(R.drawable.musculo4);
        ((ImageView)rootView.findViewById(R.id.day4_image5)).setImageResource(R.drawable.cardio2);

        ((ImageView)rootView.findViewById(R.id.day5_image1)).setImageResource(R.drawable.espacio);
        ((ImageView)rootView.findViewById(R.id.day5_image2)).setImageResource(R.drawable.espacio);
        ((ImageView)rootView.findViewById(R.id.day5_image3)).setImageResource(R.drawable.musculo8);
        ((ImageView)rootView.findViewById(R.id.day5_image4)).setImageResource(R.drawable.musculo9);
        ((ImageView)rootView.findViewById(R.id.day5_image5)).setImageResource(R.drawable.cardio5);

        ((LinearLayout)rootView.findViewById(R.id.b1)).setOnClickListener(this);
        ((LinearLayout)rootView.findViewById(R.id.b2)).setOnClickListener(this);
        ((LinearLayout)rootView.findViewById(R.id.b3)).setOnClickListener(this);
        ((LinearLayout)rootView.findViewById(R.id.b4)).setOnClickListener(this);
        ((LinearLayout)rootView.findViewById(R.id.b5)).setOnClickListener(this);

        // The five checkbox blocks below share one pattern and differ only in view id, editor and
        // key: check1 to check5 use M_R20Frag41 to M_R20Frag45. A new checkbox needs its own
        // unused key, or two boxes would overwrite each other's state.
        final CheckBox check1 = (CheckBox)rootView.findViewById(R.id.check1);
        // The default SharedPreferences file is shared by the whole app, so these keys live
        // alongside any other screen's keys in the same file.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences( getContext() );
        // Each block creates its own editor, and the listener below captures it as a final local,
        // so each listener writes through the editor made for it.
        final SharedPreferences.Editor editor = preferences.edit();

        // A missing key and a stored false both fall through to the else branch, so on first
        // launch every box starts unchecked.
        if (preferences.contains("M_R20Frag41") && preferences.getBoolean("M_R20Frag41", false)) {
            // State is restored before the listener is attached, so this setChecked call shows no
            // toast and writes nothing back.
            check1.setChecked(true);
        } else
            check1.setChecked(false);

        // Fires on user taps and on any later programmatic setChecked, and saves the new state at
        // once, with no separate save step.
        check1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reads check1 directly rather than the isChecked argument; both give the same
                // value because the listener runs after the state has changed.
                if (check1.isChecked()) {
                    // The toast appears only when a box becomes checked; unchecking is silent.
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    editor.putBoolean("M_R20Frag41", true);
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so the next onCreateView already sees the new value.
                    editor.apply();
                }
                else {
                    // Unchecking stores an explicit false instead of removing the key; the restore
                    // check above treats both the same way.
                    editor.putBoolean("M_R20Frag41", false);
                    editor.apply();
                }
            }
        });

        final CheckBox check2 = (CheckBox)rootView.findViewById(R.id.check2);
        // The local preferences variable is reused for each block but fetched again from the same
        // default file, so the contains and getBoolean checks below read the same store as the
        // first block.
        preferences = PreferenceManager.getDefaultSharedPreferences( getContext() );
        final SharedPreferences.Editor editor2 = preferences.edit();

        // check2's state is kept under M_R20Frag42 and follows the same restore rule as check1.
        if (preferences.contains("M_R20Frag42") && preferences.getBoolean("M_R20Frag42", false)) {
            check2.setChecked(true);
        } else
            check2.setChecked(false);

        check2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same toggle logic as check1, persisted under M_R20Frag42 through editor2.
                if (check2.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    editor2.putBoolean("M_R20Frag42", true);
                    editor2.apply();
                }
                else {
                    editor2.putBoolean("M_R20Frag42", false);
                    editor2.apply();
                }
            }
        });

        final CheckBox check3 = (CheckBox)rootView.findViewById(R.id.check3);
        preferences = PreferenceManager.getDefaultSharedPreferences( getContext() );
        final SharedPreferences.Editor editor3 = preferences.edit();

        // check3 uses key M_R20Frag43: a box is checked only if that key exists and holds true.
        if (preferences.contains("M_R20Frag43") && preferences.getBoolean("M_R20Frag43", false)) {
            check3.setChecked(true);
        } else
            check3.setChecked(false);

        check3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking shows the completion toast and stores true; unchecking stores false
                // under M_R20Frag43.
                if (check3.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    editor3.putBoolean("M_R20Frag43", true);
                    editor3.apply();
                }
                else {
                    editor3.putBoolean("M_R20Frag43", false);
                    editor3.apply();
                }
            }
        });

        final CheckBox check4 = (CheckBox)rootView.findViewById(R.id.check4);
        preferences = PreferenceManager.getDefaultSharedPreferences( getContext() );
        final SharedPreferences.Editor editor4 = preferences.edit();

        // check4 is restored from M_R20Frag44 before its listener is attached, so the restore
        // triggers no toast.
        if (preferences.contains("M_R20Frag44") && preferences.getBoolean("M_R20Frag44", false)) {
            check4.setChecked(true);
        } else
            check4.setChecked(false);

        check4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Persists check4 under M_R20Frag44 in the same way as the blocks above.
                if (check4.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    editor4.putBoolean("M_R20Frag44", true);
                    editor4.apply();
                }
                else {
                    editor4.putBoolean("M_R20Frag44", false);
                    editor4.apply();
                }
            }
        });

        final CheckBox check5 = (CheckBox)rootView.findViewById(R.id.check5);
        preferences = PreferenceManager.getDefaultSharedPreferences( getContext() );
        final SharedPreferences.Editor editor5 = preferences.edit();

        // check5, the last of the five, uses M_R20Frag45.
        if (preferences.contains("M_R20Frag45") && preferences.getBoolean("M_R20Frag45", false)) {
            check5.setChecked(true);
        } else
            check5.setChecked(false);

        check5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // As with the other boxes, only a change to checked shows the toast, and every
                // change is written with apply.
                if (check5.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    editor5.putBoolean("M_R20Frag45", true);
                    editor5.apply();
                }
                else {
                    editor5.putBoolean("M_R20Frag45", false);
                    editor5.apply();
                }
            }
        });

        // All listeners and restored states are bound to the views before the root is returned for
        // the fragment manager to attach.
        return rootView;
    }

    /**
     * Receives clicks only from b1 to b5, the five containers registered in onCreateView.
     */
    @Override
    public void onClick(View v) {
        // Starts as null and is set by the switch; each of the five registered ids has a matching
        // case.
        Fragment fragment = null;
        // Picks the fragment from the id of the tapped container, so row order b1 to b5 lines up
        // with the five target fragments in the same order.
        switch (v.getId()){
            // Each click builds a new instance of the target fragment, so no state is carried over
            // from an earlier visit to that row.
            case R.id.b1 : fragment = new Rutina20Day1Fragment();break;
            case R.id.b2 : fragment = new ChestDayFragment();break;
            case R.id.b3 : fragment = new BackDayFragment();break;
            case R.id.b4 : fragment = new Day4ExerciseFragment();break;
            // The fifth row opens Day5Fragment; the replace that follows puts it in the content
            // container and adds this screen to the back stack.
            case R.id.b5 : fragment = new Day5Fragment();break;
        }
        // Insert the fragment by replacing any existing fragment
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, fragment)
                .addToBackStack(null)
                .commit();
    }
}
