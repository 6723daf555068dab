/*
 * Builds a five-day routine overview screen. onCreateView inflates a layout, fills each day's two
 * labels and five images, and wires five clickable rows and five completion checkboxes. Each
 * checkbox restores and saves its own flag in the app's default SharedPreferences, under keys
 * M_R20Frag31 to M_R20Frag35 for check1 to check5. A click on a row reaches onClick, which picks a
 * fragment by the row's id and swaps it into the activity's R.id.content container. The swap is
 * added to the back stack, so Back returns to this screen and onCreateView rebuilds it from the
 * stored flags.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina20.fragments.BackExercisesFragment;
import com.veldanex.womengym.Rutinas.Gym.Rutina20.fragments.ChestShouldersFragment;
import com.veldanex.womengym.Rutinas.Gym.Rutina20.fragments.Day1Fragment;
import com.veldanex.womengym.Rutinas.Gym.Rutina20.fragments.Day2Fragment;
import com.veldanex.womengym.Rutinas.Gym.Rutina20.fragments.Rutina20Day5Fragment;

public class Rutina20Fragment3 extends Fragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        //Mostrando los ejercicios y sus imagenes de cada dia; al hacer click se abren los fragmentos del lunes al viernes
        View rootView = inflater.inflate(R.layout.activity_rutina_treinta, container, false);

        //Day 1
        TextView txtmuscle1_1 = rootView.findViewById(R.id.day1_text1);
        // Each day follows the same pattern: text1 gets a string resource and text2 gets a fixed
        // duration literal. Days 1 and 2 share ejercicios10, days 3 and 4 share ejercicios9, and
        // day 5 uses ejercicios8.
        txtmuscle1_1.setText(R.string.ejercicios10);
        TextView txtmuscle1_2= rootView.findViewById(R.id.day1_text2);
        txtmuscle1_2.setText("60 Min");
        //Day 2
        TextView txtmuscle2_1 = rootView.findViewById(R.id.day2_text1);
        txtmuscle2_1.setText(R.string.ejercicios10);
        TextView txtmuscle2_2= rootView.findViewById(R.id.day2_text2);
        txtmuscle2_2.setText("70 Min");
        //Day 3
        TextView txtmuscle3_1 = rootView.findViewById(R.id.day3_text1);
        txtmuscle3_1.setText(R.string.ejercicios9);
        TextView txtmuscle3_2= rootView.findViewById(R.id.day3_text2);
        txtmuscle3_2.setText("50 Min");
        //Day 4
        TextView txtmuscle4_1 = rootView.findViewById(R.id.day4_text1);
        txtmuscle4_1.setText(R.string.ejercicios9);
        TextView txtmuscle4_2= rootView.findViewById(R.id.day4_text2);
        txtmuscle4_2.setText("40 Min");
        //Day 5
        TextView txtmuscle5_1 = rootView.findViewById(R.id.day5_text1);
        txtmuscle5_1.setText(R.string.ejercicios8);
        TextView txtmuscle5_2= rootView.findViewById(R.id.day5_text2);
        txtmuscle5_2.setText("60 Min");

        //Day 1
        ImageView img21 = rootView.findViewById(R.id.day1_image1);
        // Each day has five image slots, filled in order from image1 to image5. Days 1 to 4 put
        // the espacio drawable in their leading slots: two slots on day 1 and one on days 2, 3 and
        // 4. Day 5 fills all five slots with musculo drawables.
        img21.setImageResource(R.drawable.espacio);
        ImageView img22 = rootView.findViewById(R.id.day1_image2);
        img22.setImageResource(R.drawable.espacio);
        ImageView img23 = rootView.findViewById(R.id.day1_image3);
        img23.setImageResource(R.drawable.musculo1);
        ImageView img24 = rootView.findViewById(R.id.day1_image4);
        img24.setImageResource(R.drawable.musculo8);
        ImageView img25 = rootView.findViewById(R.id.day1_image5);
        img25.setImageResource(R.drawable.musculo6);
        //Day2
        ImageView img211 = rootView.findViewById(R.id.day2_image1);
        img211.setImageResource(R.drawable.espacio);
        ImageView img221 = rootView.findViewById(R.id.day2_image2);
        img221.setImageResource(R.drawable.musculo3);
        ImageView img231 = rootView.findViewById(R.id.day2_image3);
        img231.setImageResource(R.drawable.musculo4);
        ImageView img241 = rootView.findViewById(R.id.day2_image4);
        img241.setImageResource(R.drawable.musculo7);
        ImageView img251 = rootView.findViewById(R.id.day2_image5);
        img251.setImageResource(R.drawable.cardio5);
        //Day3
        ImageView img212 = rootView.findViewById(R.id.day3_image1);
        img212.setImageResource(R.drawable.espacio);
        ImageView img222 = rootView.findViewById(R.id.day3_image2);
        img222.setImageResource(R.drawable.musculo2);
        ImageView img232 = rootView.findViewById(R.id.day3_image3);
        img232.setImageResource(R.drawable.musculo9);
        ImageView img242 = rootView.findViewById(R.id.day3_image4);
        img242.setImageResource(R.drawable.musculo6);
        ImageView img252 = rootView.findViewById(R.id.day3_image5);
        img252.setImageResource(R.drawable.cardio12);
        //Day4
        ImageView img213 = rootView.findViewById(R.id.day4_image1);
        img213.setImageResource(R.drawable.espacio);
        ImageView img223 = rootView.findViewById(R.id.day4_image2);
        img223.setImageResource(R.drawable.musculo1);
        ImageView img233 = rootView.findViewById(R.id.day4_image3);
        img233.setImageResource(R.drawable.musculo8);
        ImageView img243 = rootView.findViewById(R.id.day4_image4);
        img243.setImageResource(R.drawable.musculo7);
        ImageView img253 = rootView.findViewById(R.id.day4_image5);
        img253.setImageResource(R.drawable.cardio3);
        //Day5
        ImageView img214 = rootView.findViewById(R.id.day5_image1);
        img214.setImageResource(R.drawable.musculo3);
        ImageView img224 = rootView.findViewById(R.id.day5_image2);
        img224.setImageResource(R.drawable.musculo4);
        ImageView img234 = rootView.findViewById(R.id.day5_image3);
        img234.setImageResource(R.drawable.musculo5);
        ImageView img244 = rootView.findViewById(R.id.day5_image4);
        img244.setImageResource(R.drawable.musculo2);
        ImageView img254 = rootView.findViewById(R.id.day5_image5);
        img254.setImageResource(R.drawable.musculo9);


        // This fragment is the single click listener for all five rows, and onClick tells them
        // apart by view id. Any row added here also needs a matching case in onClick.
        LinearLayout btn1 = rootView.findViewById(R.id.b1);
        btn1.setOnClickListener(this);
        LinearLayout btn2 = rootView.findViewById(R.id.b2);
        btn2.setOnClickListener(this);
        LinearLayout btn3 = rootView.findViewById(R.id.b3);
        btn3.setOnClickListener(this);
        LinearLayout btn4 = rootView.findViewById(R.id.b4);
        btn4.setOnClickListener(this);
        LinearLayout btn5 = rootView.findViewById(R.id.b5);
        btn5.setOnClickListener(this);

        // check1 is bound to the preference key M_R20Frag31.
        final CheckBox checkBox = rootView.findViewById(R.id.check1);

        // The editor is taken once and reused for every later toggle of this checkbox. Each put is
        // followed by apply, which updates the in-memory values at once and writes them to disk in
        // the background.
        final SharedPreferences preferences1 = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor editor = preferences1.edit();

        // A missing key and a stored false both leave the box unchecked. The state is set before
        // the listener is attached, so restoring it shows no toast and writes nothing back.
        if (preferences1.contains("M_R20Frag31") && preferences1.getBoolean("M_R20Frag31", false)) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        // checkBox.isChecked() matches the isChecked argument when the callback runs. Checking the
        // box shows the completed toast and stores true; unchecking stores false with no message.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkBox.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    editor.putBoolean("M_R20Frag31", true);
                    editor.apply();

                } else {

                    editor.putBoolean("M_R20Frag31", false);
                    editor.apply();
                }
            }
        });

        // check2 uses the same pattern with key M_R20Frag32. preferences2 is the same default
        // preferences store as preferences1, so the read here and the writes through editor1 use
        // one store.
        final CheckBox checkBox1 = rootView.findViewById(R.id.check2);

        final SharedPreferences preferences2 = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor editor1 = preferences1.edit();

        if (preferences1.contains("M_R20Frag32") && preferences2.getBoolean("M_R20Frag32", false)) {
            checkBox1.setChecked(true);
        } else {
            checkBox1.setChecked(false);
        }
        checkBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkBox1.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    editor1.putBoolean("M_R20Frag32", true);
                    editor1.apply();

                } else {

                    editor1.putBoolean("M_R20Frag32", false);
                    editor1.apply();
                }
            }
        });

        // check3 uses the same pattern with key M_R20Frag33. The contains test reads preferences1
        // and the value reads preferences3; both are the default store.
        final CheckBox checkBox2 = rootView.findViewById(R.id.check3);

        final SharedPreferences preferences3 = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor editor2 = preferences1.edit();

        if (preferences1.contains("M_R20Frag33") && preferences3.getBoolean("M_R20Frag33", false)) {
            checkBox2.setChecked(true);
        } else {
            checkBox2.setChecked(false);
        }
        checkBox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkBox2.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    editor2.putBoolean("M_R20Frag33", true);
                    editor2.apply();

                } else {

                    editor2.putBoolean("M_R20Frag33", false);
                    editor2.apply();
                }
            }
        });


        // check4 uses the same pattern with key M_R20Frag34. Its editor also comes from
        // preferences1, the same default store.
        final CheckBox checkBox3 = rootView.findViewById(R.id.check4);

        final SharedPreferences preferences4 = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor editor3 = preferences1.edit();

        if (preferences1.contains("M_R20Frag34") && preferences4.getBoolean("M_R20Frag34", false)) {
            checkBox3.setChecked(true);
        } else {
            checkBox3.setChecked(false);
        }
        checkBox3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkBox3.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    editor3.putBoolean("M_R20Frag34", true);
                    editor3.apply();

                } else {

                    editor3.putBoolean("M_R20Frag34", false);
                    editor3.apply();
                }
            }
        });

        // check5 uses the same pattern with key M_R20Frag35, the last of the five flags this
        // screen reads and writes.
        final CheckBox checkBox4 = rootView.findViewById(R.id.check5);

        final SharedPreferences preferences5 = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor editor4 = preferences1.edit();

        if (preferences1.contains("M_R20Frag35") && preferences5.getBoolean("M_R20Frag35", false)) {
            checkBox4.setChecked(true);
        } else {
            checkBox4.setChecked(false);
        }
        checkBox4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkBox4.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    editor4.putBoolean("M_R20Frag35", true);
                    editor4.apply();

                } else {

                    editor4.putBoolean("M_R20Frag35", false);
                    editor4.apply();
                }
            }
        });
        // The listeners capture the final checkbox and editor locals, so they keep working after
        // this method returns.
        return rootView;
    }


    @Override
    public void onClick(View view) {

        // Stays null unless the view id matches one of the five row ids below.
        Fragment selectedFragment = null;
        switch (view.getId()) {
            case R.id.b1:
                // Row b1 opens Day1Fragment and row b2 opens Day2Fragment. Rows b3, b4 and b5 open
                // BackExercisesFragment, ChestShouldersFragment and Rutina20Day5Fragment.
                selectedFragment = new Day1Fragment();
                break;

            case R.id.b2:
                selectedFragment = new Day2Fragment();
                break;

            case R.id.b3:
                selectedFragment = new BackExercisesFragment();
                break;

            case R.id.b4:
                selectedFragment = new ChestShouldersFragment();
                break;
            case R.id.b5:
                // As the last case, it leaves the switch without needing a break.
                selectedFragment = new Rutina20Day5Fragment();

        }
        // replace removes whatever fragment occupies R.id.content and adds the chosen one in its
        // place. addToBackStack(null) records the transaction without a name, so pressing Back
        // pops it and shows this screen again.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content, selectedFragment).addToBackStack(null).commit();
    }
}
