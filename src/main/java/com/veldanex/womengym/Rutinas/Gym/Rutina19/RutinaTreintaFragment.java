/*
 * Shows a five-day workout routine screen. onCreateView inflates the layout and fills each day's
 * card with an exercise-count string, a duration label and five images. It also wires a click on
 * each card and a completion checkbox for each day. Each checkbox restores its checked state from
 * the default SharedPreferences under its own boolean key, and writes the new state back whenever
 * the user toggles it. Tapping a day card calls onClick, which picks the detail fragment for that
 * day and swaps it into the activity's content container, adding the swap to the back stack.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina19.detail.LegsExerciseFragment;
import com.veldanex.womengym.Rutinas.Gym.Rutina19.detail.Rutina19Day1Fragment;
import com.veldanex.womengym.Rutinas.Gym.Rutina19.detail.Rutina19Day2Fragment2;
import com.veldanex.womengym.Rutinas.Gym.Rutina19.detail.RoutineDay3Fragment;
import com.veldanex.womengym.Rutinas.Gym.Rutina19.detail.RoutineDay4Fragment;

/**
 * Registers itself as the click listener of the five day cards, so onClick must handle every id
 * that onCreateView wires to it.
 */
public class RutinaTreintaFragment extends Fragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself, and a view cannot be given a second parent.
        View view = inflater.inflate(R.layout.activity_rutina_treinta, container, false);

        // Each day card gets an exercise-count string resource and a duration; the durations are
        // literal text, so they are not translated along with the string resources.
        TextView day1_text1 = view.findViewById(R.id.day1_text1);
        day1_text1.setText(R.string.ejercicios7);
        TextView day1_text2 = view.findViewById(R.id.day1_text2);
        day1_text2.setText("90 Min");

        TextView day2_text1 = view.findViewById(R.id.day2_text1);
        day2_text1.setText(R.string.ejercicios7);
        TextView day2_text2 = view.findViewById(R.id.day2_text2);
        day2_text2.setText("60 Min");

        TextView day3_text1 = view.findViewById(R.id.day3_text1);
        day3_text1.setText(R.string.ejercicios6);
        TextView day3_text2 = view.findViewById(R.id.day3_text2);
        day3_text2.setText("70 Min");

        TextView day4_text1 = view.findViewById(R.id.day4_text1);
        day4_text1.setText(R.string.ejercicios8);
        TextView day4_text2 = view.findViewById(R.id.day4_text2);
        day4_text2.setText("70 Min");

        //Acá se hace el quinto día de la rutina Treinta:
        TextView day5_text1 = view.findViewById(R.id.day5_text1);
        day5_text1.setText(R.string.ejercicios7);
        TextView day5_text2 = view.findViewById(R.id.day5_text2);
        day5_text2.setText("70 Min");

        //Acá se  establecen las imágenes a los ejercicios del primer día:
        ImageView day1_image1 = view.findViewById(R.id.day1_image1);
        // Each day has five image slots filled in order, and several days start with one or more
        // espacio drawables before their exercise images, so changing a day's exercise count means
        // shifting these assignments.
        day1_image1.setImageResource(R.drawable.espacio);
        ImageView day1_image2 = view.findViewById(R.id.day1_image2);
        day1_image2.setImageResource(R.drawable.musculo3);
        ImageView day1_image3 = view.findViewById(R.id.day1_image3);
        day1_image3.setImageResource(R.drawable.musculo4);
        ImageView day1_image4 = view.findViewById(R.id.day1_image4);
        day1_image4.setImageResource(R.drawable.musculo5);
        ImageView day1_image5 = view.findViewById(R.id.day1_image5);
        day1_image5.setImageResource(R.drawable.cardio5);

        //Acá se  establecen las imágenes a los ejercicios del segundo día:
        ImageView day2_image1 = view.findViewById(R.id.day2_image1);
        day2_image1.setImageResource(R.drawable.espacio);
        ImageView day2_image2 = view.findViewById(R.id.day2_image2);
        day2_image2.setImageResource(R.drawable.espacio);
        ImageView day2_image3 = view.findViewById(R.id.day2_image3);
        day2_image3.setImageResource(R.drawable.espacio);
        ImageView day2_image4 = view.findViewById(R.id.day2_image4);
        day2_image4.setImageResource(R.drawable.musculo1);
        ImageView day2_image5 = view.findViewById(R.id.day2_image5);
        day2_image5.setImageResource(R.drawable.musculo6);

        //Acá se  establecen las imágenes a los ejercicios del tercer día:
        ImageView day3_image1 = view.findViewById(R.id.day3_image1);
        day3_image1.setImageResource(R.drawable.espacio);
        ImageView day3_image2 = view.findViewById(R.id.day3_image2);
        day3_image2.setImageResource(R.drawable.espacio);
        ImageView day3_image3 = view.findViewById(R.id.day3_image3);
        day3_image3.setImageResource(R.drawable.espacio);
        ImageView day3_image4 = view.findViewById(R.id.day3_image4);
        day3_image4.setImageResource(R.drawable.musculo2);
        ImageView day3_image5 = view.findViewById(R.id.day3_image5);
        day3_image5.setImageResource(R.drawable.cardio2);

        //Acá se  establecen las imágenes a los ejercicios del cuarto día:
        ImageView day4_image1 = view.findViewById(R.id.day4_image1);
        day4_image1.setImageResource(R.drawable.espacio);
        ImageView day4_image2 = view.findViewById(R.id.day4_image2);
        day4_image2.setImageResource(R.drawable.espacio);
        ImageView day4_image3 = view.findViewById(R.id.day4_image3);
        day4_image3.setImageResource(R.drawable.musculo7);
        ImageView day4_image4 = view.findViewById(R.id.day4_image4);
        day4_image4.setImageResource(R.drawable.musculo4);
        ImageView day4_image5 = view.findViewById(R.id.day4_image5);
        day4_image5.setImageResource(R.drawable.cardio2);

        //Acá se  establecen las imágenes a los ejercicios del quinto día:
        ImageView day5_image1 = view.findViewById(R.id.day5_image1);
        day5_image1.setImageResource(R.drawable.espacio);
        ImageView day5_image2 = view.findViewById(R.id.day5_image2);
        day5_image2.setImageResource(R.drawable.espacio);
        ImageView day5_image3 = view.findViewById(R.id.day5_image3);
        day5_image3.setImageResource(R.drawable.musculo8);
        ImageView day5_image4 = view.findViewById(R.id.day5_image4);
        day5_image4.setImageResource(R.drawable.musculo9);
        ImageView day5_image5 = view.findViewById(R.id.day5_image5);
        day5_image5.setImageResource(R.drawable.cardio5);

        // The cards b1 to b5 all share this fragment as listener, and onClick tells them apart by
        // view id, so a new card needs both a listener here and a case there.
        LinearLayout bnump1 = view.findViewById(R.id.b1);
        bnump1.setOnClickListener(this);
        LinearLayout bnump2 = view.findViewById(R.id.b2);
        bnump2.setOnClickListener(this);
        LinearLayout bnump3 = view.findViewById(R.id.b3);
        bnump3.setOnClickListener(this);
        LinearLayout bnump4 = view.findViewById(R.id.b4);
        bnump4.setOnClickListener(this);
        LinearLayout bnump5 = view.findViewById(R.id.b5);
        bnump5.setOnClickListener(this);


        final CheckBox checkBox1 = view.findViewById(R.id.check1);
        // All five checkboxes use the app's default SharedPreferences for this context, so every
        // day's flag lives in one file, each under its own key.
        SharedPreferences sharedPreferences1 = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor editor1 = sharedPreferences1.edit();
        // A missing key and a stored false both leave the box unchecked, since getBoolean already
        // falls back to false. The state is set before the listener is attached, so restoring a
        // saved true neither shows the toast nor writes the preference again.
        if(sharedPreferences1.contains("M_R19Frag11") && sharedPreferences1.getBoolean("M_R19Frag11",false)) {
            checkBox1.setChecked(true);
        } else {
            checkBox1.setChecked(false);
        }

        // Runs on user toggles and on any later setChecked call; checkBox1.isChecked() here
        // already reports the new state, the same value as the isChecked argument.
        checkBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(checkBox1.isChecked()) {
                    // Only checking shows the toast; unchecking saves silently.
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    editor1.putBoolean("M_R19Frag11", true);
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so the click handler does not block on file I/O.
                    editor1.apply();
                }else {
                    // Stores false rather than removing the key, so after unchecking contains
                    // returns true but the box still restores unchecked.
                    editor1.putBoolean("M_R19Frag11", false);
                    editor1.apply();
                }
            }
        });

        // Days two to five repeat the day-one pattern, each with its own key. Their editors are
        // all made from sharedPreferences1, which is the same default preferences instance the
        // per-day variables return, so reads and writes hit the same data.
        final CheckBox checkBox2 = view.findViewById(R.id.check2);
        SharedPreferences sharedPreferences2 = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor editor2 = sharedPreferences1.edit();
        if(sharedPreferences1.contains("M_R19Frag12") && sharedPreferences2.getBoolean("M_R19Frag12",false)) {
            checkBox2.setChecked(true);
        } else {
            checkBox2.setChecked(false);
        }

        checkBox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(checkBox2.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    editor2.putBoolean("M_R19Frag12", true);
                    editor2.apply();
                }else {
                    editor2.putBoolean("M_R19Frag12", false);
                    editor2.apply();
                }
            }
        });

        final CheckBox checkBox3 = view.findViewById(R.id.check3);
        SharedPreferences sharedPreferences3 = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor editor3 = sharedPreferences1.edit();
        if(sharedPreferences1.contains("M_R19Frag13") && sharedPreferences3.getBoolean("M_R19Frag13",false)) {
            checkBox3.setChecked(true);
        } else {
            checkBox3.setChecked(false);
        }

        checkBox3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(checkBox3.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    editor3.putBoolean("M_R19Frag13", true);
                    editor3.apply();
                }else {
                    editor3.putBoolean("M_R19Frag13", false);
                    editor3.apply();
                }
            }
        });

        final CheckBox checkBox4 = view.findViewById(R.id.check4);
        SharedPreferences sharedPreferences4 = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor editor4 = sharedPreferences1.edit();
        if(sharedPreferences1.contains("M_R19Frag14") && sharedPreferences4.getBoolean("M_R19Frag14",false)) {
            checkBox4.setChecked(true);
        } else {
            checkBox4.setChecked(false);
        }

        checkBox4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(checkBox4.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    editor4.putBoolean("M_R19Frag14", true);
                    editor4.apply();
                }else {
                    editor4.putBoolean("M_R19Frag14", false);
                    editor4.apply();
                }
            }
        });

        final CheckBox checkBox5 = view.findViewById(R.id.check5);
        SharedPreferences sharedPreferences5 = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Day five's flag uses the last key of the series; its checkbox, like the others, is
        // independent of the card click on b5.
        final SharedPreferences.Editor editor5 = sharedPreferences1.edit();
        if(sharedPreferences1.contains("M_R19Frag15") && sharedPreferences5.getBoolean("M_R19Frag15",false)) {
            checkBox5.setChecked(true);
        } else {
            checkBox5.setChecked(false);
        }

        checkBox5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(checkBox5.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    editor5.putBoolean("M_R19Frag15", true);
                    editor5.apply();
                }else {
                    editor5.putBoolean("M_R19Frag15", false);
                    editor5.apply();
                }
            }
        });




        // The anonymous listeners capture the checkbox and editor locals, which is why those
        // locals are declared final.
        return view;
    }

    @Override
    public void onClick(View view) {
        // Stays null only for an id with no case below; every view routed here is one of b1 to b5,
        // so one case always assigns it.
        Fragment fragment = null;

        switch (view.getId()) {

            case R.id.b1:
                // Each tap creates a new detail fragment with no arguments, so the detail screen
                // starts from its own defaults every time.
                fragment = new Rutina19Day1Fragment();
                break;
            case R.id.b2:
                fragment = new Rutina19Day2Fragment2();
                break;
            case R.id.b3:
                fragment = new RoutineDay3Fragment();
                break;
            case R.id.b4:
                fragment = new RoutineDay4Fragment();
                break;
            case R.id.b5:
                // The fifth card opens LegsExerciseFragment, not a class named after day five.
                fragment = new LegsExerciseFragment();
                break;
        }

        // replace swaps this screen out of R.id.content for the day detail. addToBackStack(null)
        // records the transaction without a name, so Back pops it and brings this routine back.
        // Its view is rebuilt through onCreateView again, which reloads the checkbox states from
        // preferences.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content,fragment).addToBackStack(null).commit();
    }
}
