/*
 * Builds the first week's page: five day rows, each with an exercise count, a duration and five
 * muscle icons, plus a done checkbox per row. onCreateView fills the rows, registers this fragment
 * as the click listener for the five rows, and restores each checkbox from the default
 * SharedPreferences before attaching the listener that saves later changes. Each checkbox has its
 * own key, M_R18Frag11 to M_R18Frag15, so ticks persist across launches. onClick maps the tapped
 * row's id to a detail fragment and swaps it into the activity's content container with a back
 * stack entry.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina18.detail.LegsRoutineFragment;
import com.veldanex.womengym.Rutinas.Gym.Rutina18.detail.Routine18Day1Fragment;
import com.veldanex.womengym.Rutinas.Gym.Rutina18.detail.RoutineDay2Fragment;
import com.veldanex.womengym.Rutinas.Gym.Rutina18.detail.RoutineDay3Fragment2;
import com.veldanex.womengym.Rutinas.Gym.Rutina18.detail.RoutineDay4Fragment2;

/**
 * A simple {@link Fragment} subclass.
 */
public class SemanaUnoFragment extends Fragment implements View.OnClickListener {


    /**
     * The framework re-creates fragments through this no-argument constructor when restoring them,
     * so it must stay public and take no arguments.
     */
    public SemanaUnoFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.activity_rutina_treinta, container, false);

        // TextViews
        TextView textviewZile0 = (TextView) v.findViewById(R.id.day1_text1);
        // Each row gets its exercise-count string from resources. The minutes are literal text, so
        // they are not translated.
        textviewZile0.setText(R.string.ejercicios7);
        TextView textviewMinute0 = (TextView) v.findViewById(R.id.day1_text2);
        textviewMinute0.setText("60 Min");

        TextView textviewZile1 = (TextView) v.findViewById(R.id.day2_text1);
        textviewZile1.setText(R.string.ejercicios7);
        TextView textviewMinute1 = (TextView) v.findViewById(R.id.day2_text2);
        textviewMinute1.setText("60 Min");

        TextView textviewZile2 = (TextView) v.findViewById(R.id.day3_text1);
        textviewZile2.setText(R.string.ejercicios6);
        TextView textviewMinute2 = (TextView) v.findViewById(R.id.day3_text2);
        textviewMinute2.setText("50 Min");

        TextView textviewZile3 = (TextView) v.findViewById(R.id.day4_text1);
        textviewZile3.setText(R.string.ejercicios7);
        TextView textviewMinute3 = (TextView) v.findViewById(R.id.day4_text2);
        textviewMinute3.setText("50 Min");

        TextView textviewZile4 = (TextView) v.findViewById(R.id.day5_text1);
        textviewZile4.setText(R.string.ejercicios8);
        TextView textviewMinute4 = (TextView) v.findViewById(R.id.day5_text2);
        textviewMinute4.setText("60 Min");

        //Primera fila
        ImageView imageviewd1 = (ImageView) v.findViewById(R.id.day1_image1);
        // Each row uses slots image1 to image5. The drawable chosen for a slot marks which muscle
        // group that day works.
        imageviewd1.setImageResource(R.drawable.musculo1);
        ImageView imageviewm1 = (ImageView) v.findViewById(R.id.day1_image2);
        imageviewm1.setImageResource(R.drawable.musculo2);
        ImageView imageviewm3 = (ImageView) v.findViewById(R.id.day1_image3);
        imageviewm3.setImageResource(R.drawable.musculo3);
        ImageView imageviewmi2 = (ImageView) v.findViewById(R.id.day1_image4);
        imageviewmi2.setImageResource(R.drawable.musculo6);
        ImageView imageviewmi3 = (ImageView) v.findViewById(R.id.day1_image5);
        imageviewmi3.setImageResource(R.drawable.musculo7);
        //segunda fila
        ImageView imageviewd12 = (ImageView) v.findViewById(R.id.day2_image1);
        imageviewd12.setImageResource(R.drawable.musculo1);
        ImageView imageviewm12 = (ImageView) v.findViewById(R.id.day2_image2);
        imageviewm12.setImageResource(R.drawable.musculo2);
        ImageView imageviewm32 = (ImageView) v.findViewById(R.id.day2_image3);
        imageviewm32.setImageResource(R.drawable.musculo4);
        ImageView imageviewmi22 = (ImageView) v.findViewById(R.id.day2_image4);
        imageviewmi22.setImageResource(R.drawable.musculo7);
        ImageView imageviewmi32 = (ImageView) v.findViewById(R.id.day2_image5);
        imageviewmi32.setImageResource(R.drawable.musculo9);
        //tercera fila
        ImageView imageviewd13 = (ImageView) v.findViewById(R.id.day3_image1);
        imageviewd13.setImageResource(R.drawable.musculo1);
        ImageView imageviewm13 = (ImageView) v.findViewById(R.id.day3_image2);
        imageviewm13.setImageResource(R.drawable.musculo2);
        ImageView imageviewm33 = (ImageView) v.findViewById(R.id.day3_image3);
        imageviewm33.setImageResource(R.drawable.musculo5);
        ImageView imageviewmi23 = (ImageView) v.findViewById(R.id.day3_image4);
        imageviewmi23.setImageResource(R.drawable.musculo8);
        ImageView imageviewmi33 = (ImageView) v.findViewById(R.id.day3_image5);
        imageviewmi33.setImageResource(R.drawable.musculo6);
        // cuarta fila
        ImageView imageviewd14 = (ImageView) v.findViewById(R.id.day4_image1);
        imageviewd14.setImageResource(R.drawable.musculo1);
        ImageView imageviewm14 = (ImageView) v.findViewById(R.id.day4_image2);
        imageviewm14.setImageResource(R.drawable.musculo2);
        ImageView imageviewm34 = (ImageView) v.findViewById(R.id.day4_image3);
        imageviewm34.setImageResource(R.drawable.musculo4);
        ImageView imageviewmi24 = (ImageView) v.findViewById(R.id.day4_image4);
        imageviewmi24.setImageResource(R.drawable.musculo6);
        ImageView imageviewmi34 = (ImageView) v.findViewById(R.id.day4_image5);
        imageviewmi34.setImageResource(R.drawable.musculo9);
        //quinta fila
        ImageView imageviewd15 = (ImageView) v.findViewById(R.id.day5_image1);
        // The fifth row fills its first two slots with the espacio drawable, so only its last
        // three slots show muscle icons.
        imageviewd15.setImageResource(R.drawable.espacio);
        ImageView imageviewm15 = (ImageView) v.findViewById(R.id.day5_image2);
        imageviewm15.setImageResource(R.drawable.espacio);
        ImageView imageviewm35 = (ImageView) v.findViewById(R.id.day5_image3);
        imageviewm35.setImageResource(R.drawable.musculo3);
        ImageView imageviewmi25 = (ImageView) v.findViewById(R.id.day5_image4);
        imageviewmi25.setImageResource(R.drawable.musculo4);
        ImageView imageviewmi35 = (ImageView) v.findViewById(R.id.day5_image5);
        imageviewmi35.setImageResource(R.drawable.musculo6);

        // botones
        LinearLayout unoButton = (LinearLayout) v.findViewById(R.id.b1);
        // All five rows share this fragment as their listener, and onClick tells them apart by
        // view id.
        unoButton.setOnClickListener(this);
        LinearLayout dosButton = (LinearLayout) v.findViewById(R.id.b2);
        dosButton.setOnClickListener(this);
        LinearLayout tresButton = (LinearLayout) v.findViewById(R.id.b3);
        tresButton.setOnClickListener(this);
        LinearLayout cuatroButton = (LinearLayout) v.findViewById(R.id.b4);
        cuatroButton.setOnClickListener(this);
        LinearLayout cincoButton = (LinearLayout) v.findViewById(R.id.b5);
        cincoButton.setOnClickListener(this);

        //Checkboxes
        final CheckBox checkBox1 = (CheckBox) v.findViewById(R.id.check1);
        // The default preferences are shared app-wide, so each checkbox key must be unique. The
        // suffix 11 to 15 ties a key to rows 1 to 5 of this page.
        SharedPreferences pref =  PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor editor = pref.edit();
        //preguntamos si existe en el Sharedpreferences y comprobamos su estado
        if (pref.contains("M_R18Frag11") && pref.getBoolean("M_R18Frag11",false)) {
            // The state is set before the listener is attached, so restoring a saved tick does not
            // show the toast or write the value again.
            checkBox1.setChecked(true);
        } else {
            checkBox1.setChecked(false);
        }

        // Each toggle writes the box's current state. apply() saves asynchronously, without
        // blocking the UI thread.
        checkBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (checkBox1.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    // For example, ticking row 1 stores M_R18Frag11 = true, so the next time this
                    // view is built the box is restored as checked.
                    editor.putBoolean("M_R18Frag11", true);
                    editor.apply();
                } else {
                    // Unticking stores false instead of removing the key, which the restore check
                    // above treats the same as a missing key.
                    editor.putBoolean("M_R18Frag11", false);
                    editor.apply();
                }

            }
        });
        //Second CheckBox
        final CheckBox checkBox2 = (CheckBox) v.findViewById(R.id.check2);
        SharedPreferences pref2 =  PreferenceManager.getDefaultSharedPreferences(getContext());
        // This editor comes from pref, the same default preferences that pref2 reads, so the saved
        // value and the restored value use one store.
        final SharedPreferences.Editor editor2 = pref.edit();
        //preguntamos si existe en el Sharedpreferences y comprobamos su estado
        if (pref.contains("M_R18Frag12") && pref2.getBoolean("M_R18Frag12",false)) {
            checkBox2.setChecked(true);
        } else {
            checkBox2.setChecked(false);
        }

        // Same save pattern as the first box: true with a toast when ticked, false when cleared.
        checkBox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (checkBox2.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    editor2.putBoolean("M_R18Frag12", true);
                    editor2.apply();
                } else {
                    editor2.putBoolean("M_R18Frag12", false);
                    editor2.apply();
                }

            }
        });

        //Third CheckBox
        final CheckBox checkBox3 = (CheckBox) v.findViewById(R.id.check3);
        SharedPreferences pref3 =  PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor editor3 = pref.edit();
        //preguntamos si existe en el Sharedpreferences y comprobamos su estado
        if (pref.contains("M_R18Frag13") && pref3.getBoolean("M_R18Frag13",false)) {
            checkBox3.setChecked(true);
        } else {
            checkBox3.setChecked(false);
        }

        checkBox3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (checkBox3.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    editor3.putBoolean("M_R18Frag13", true);
                    editor3.apply();
                } else {
                    editor3.putBoolean("M_R18Frag13", false);
                    editor3.apply();
                }

            }
        });

        //Fourth
        final CheckBox checkBox4 = (CheckBox) v.findViewById(R.id.check4);
        SharedPreferences pref4 =  PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor editor4 = pref.edit();
        //preguntamos si existe en el Sharedpreferences y comprobamos su estado
        if (pref.contains("M_R18Frag14") && pref4.getBoolean("M_R18Frag14",false)) {
            checkBox4.setChecked(true);
        } else {
            checkBox4.setChecked(false);
        }

        checkBox4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (checkBox4.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    editor4.putBoolean("M_R18Frag14", true);
                    editor4.apply();
                } else {
                    editor4.putBoolean("M_R18Frag14", false);
                    editor4.apply();
                }

            }
        });

        //Five
        final CheckBox checkBox5 = (CheckBox) v.findViewById(R.id.check5);
        SharedPreferences pref5 =  PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor editor5 = pref.edit();
        //preguntamos si existe en el Sharedpreferences y comprobamos su estado
        if (pref.contains("M_R18Frag15") && pref5.getBoolean("M_R18Frag15",false)) {
            checkBox5.setChecked(true);
        } else {
            checkBox5.setChecked(false);
        }

        checkBox5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (checkBox5.isChecked()) {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();
                    editor5.putBoolean("M_R18Frag15", true);
                    editor5.apply();
                } else {
                    editor5.putBoolean("M_R18Frag15", false);
                    editor5.apply();
                }

            }
        });

        // The view is returned with all listeners attached, and the fragment keeps no fields, so
        // the shared preferences hold all of its state.
        return v;
    }

    @Override
    public void onClick(View v) {
        // Only ids b1 to b5 are registered with this listener in onCreateView, so each click
        // reaching here matches one case below.
        Fragment fragmentToShow = null;

        // Row order maps to the day fragments, and the fifth row opens the legs routine.
        switch (v.getId()) {
            case R.id.b1:
                // A new detail fragment is created on every click, so each detail screen starts
                // fresh.
                fragmentToShow = new Routine18Day1Fragment();
                break;
            case R.id.b2:
                fragmentToShow = new RoutineDay2Fragment();
                break;
            case R.id.b3:
                fragmentToShow = new RoutineDay3Fragment2();
                break;
            case R.id.b4:
                fragmentToShow = new RoutineDay4Fragment2();
                break;
            case R.id.b5:
                fragmentToShow = new LegsRoutineFragment();
                break;

        }

        // The activity's content container takes the detail fragment in place of what it shows.
        // addToBackStack lets Back undo the replace and return to this week view, which then runs
        // onCreateView again and re-reads the saved checkbox states.
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, fragmentToShow)
                .addToBackStack(null)
                .commit();
    }
}
