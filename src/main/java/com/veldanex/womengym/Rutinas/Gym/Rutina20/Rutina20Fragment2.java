/*
 * Builds a five-day workout overview screen: it fills each day's labels and muscle images, makes
 * each day's panel open that day's detail screen, and keeps a per-day completion checkbox in the
 * app's default SharedPreferences. All of this happens in onCreateView. Each checkbox first has
 * its saved state restored and only then gets its change listener, so a restored tick does not
 * show the toast or rewrite the value. onClick is shared by the five panels and swaps the matching
 * day fragment into the activity's R.id.content container.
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
import com.veldanex.womengym.Rutinas.Gym.Rutina20.fragments.BackBicepsFragment;
import com.veldanex.womengym.Rutinas.Gym.Rutina20.fragments.ChestTricepsFragment;
import com.veldanex.womengym.Rutinas.Gym.Rutina20.fragments.RutinaDia1Fragment;
import com.veldanex.womengym.Rutinas.Gym.Rutina20.fragments.RutinaDia2Fragment;
import com.veldanex.womengym.Rutinas.Gym.Rutina20.fragments.WorkoutDay5Fragment;

/**
 * Acts as its own click listener for the five day panels, so onClick must know every panel id that
 * is registered.
 */
public class Rutina20Fragment2 extends Fragment implements View.OnClickListener {

    /**
     * Returns the inflated layout after wiring labels, images, navigation and the checkboxes that
     * are saved across sessions. Every checkbox block follows the same order: find the view, read
     * its key, set the state, then attach the listener.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. The lines that follow give days 1 and 2 the ejercicios10 count and "60
        // Min", days 3 and 4 ejercicios9 and "50 Min", and day 5 ejercicios8 and "60 Min". They
        // then set five image slots per day. Days 1 to 4 start with one or two espacio slots, and
        // day 5 fills all five with musculo images.
        final View view = inflater.inflate(R.layout.activity_rutina_treinta, container, false);

        ((TextView)view.findViewById(R.id.day1_text1)).setText(R.string.ejercicios10);
        ((TextView)view.findViewById(R.id.day1_text2)).setText("60 Min");

        ((TextView)view.findViewById(R.id.day2_text1)).setText(R.string.ejercicios10);
        ((TextView)view.findViewById(R.id.day2_text2)).setText("60 Min");

        ((TextView)view.findViewById(R.id.day3_text1)).setText(R.string.ejercicios9);
        ((TextView)view.findViewById(R.id.day3_text2)).setText("50 Min");

        ((TextView)view.findViewById(R.id.day4_text1)).setText(R.string.ejercicios9);
        ((TextView)view.findViewById(R.id.day4_text2)).setText("50 Min");

        ((TextView)view.findViewById(R.id.day5_text1)).setText(R.string.ejercicios8);
        ((TextView)view.findViewById(R.id.day5_text2)).setText("60 Min");
        /*
        Dia 1
         */
        ((ImageView)view.findViewById(R.id.day1_image1)).setImageResource(R.drawable.espacio);
        ((ImageView)view.findViewById(R.id.day1_image2)).setImageResource(R.drawable.espacio);
        ((ImageView)view.findViewById(R.id.day1_image3)).setImageResource(R.drawable.musculo1);
        ((ImageView)view.findViewById(R.id.day1_image4)).setImageResource(R.drawable.musculo8);
        ((ImageView)view.findViewById(R.id.day1_image5)).setImageResource(R.drawable.musculo6);
        /*
        Dia 2
         */
        ((ImageView)view.findViewById(R.id.day2_image1)).setImageResource(R.drawable.espacio);
        ((ImageView)view.findViewById(R.id.day2_image2)).setImageResource(R.drawable.musculo3);
        ((ImageView)view.findViewById(R.id.day2_image3)).setImageResource(R.drawable.musculo4);
        ((ImageView)view.findViewById(R.id.day2_image4)).setImageResource(R.drawable.musculo7);
        ((ImageView)view.findViewById(R.id.day2_image5)).setImageResource(R.drawable.cardio5);
        /*
        Dia 3
         */
        ((ImageView)view.findViewById(R.id.day3_image1)).setImageResource(R.drawable.espacio);
        ((ImageView)view.findViewById(R.id.day3_image2)).setImageResource(R.drawable.musculo2);
        ((ImageView)view.findViewById(R.id.day3_image3)).setImageResource(R.drawable.musculo9);
        ((ImageView)view.findViewById(R.id.day3_image4)).setImageResource(R.drawable.musculo6);
        ((ImageView)view.findViewById(R.id.day3_image5)).setImageResource(R.drawable.cardio12);
        /*
        Dia 4
         */
        ((ImageView)view.findViewById(R.id.day4_image1)).setImageResource(R.drawable.espacio);
        ((ImageView)view.findViewById(R.id.day4_image2)).setImageResource(R.drawable.musculo1);
        ((ImageView)view.findViewById(R.id.day4_image3)).setImageResource(R.drawable.musculo8);
        ((ImageView)view.findViewById(R.id.day4_image4)).setImageResource(R.drawable.musculo7);
        ((ImageView)view.findViewById(R.id.day4_image5)).setImageResource(R.drawable.cardio3);
        /*
        Dia 5
         */
        ((ImageView)view.findViewById(R.id.day5_image1)).setImageResource(R.drawable.musculo3);
        ((ImageView)view.findViewById(R.id.day5_image2)).setImageResource(R.drawable.musculo4);
        ((ImageView)view.findViewById(R.id.day5_image3)).setImageResource(R.drawable.musculo5);
        ((ImageView)view.findViewById(R.id.day5_image4)).setImageResource(R.drawable.musculo2);
        ((ImageView)view.findViewById(R.id.day5_image5)).setImageResource(R.drawable.musculo9);

        // Each LinearLayout is a tappable day panel. Its id (b1 to b5) is what onClick switches
        // on.
        final LinearLayout b1 = (LinearLayout) view.findViewById(R.id.b1);
        final LinearLayout b2 = (LinearLayout) view.findViewById(R.id.b2);
        final LinearLayout b3 = (LinearLayout) view.findViewById(R.id.b3);
        final LinearLayout b4 = (LinearLayout) view.findViewById(R.id.b4);
        final LinearLayout b5 = (LinearLayout) view.findViewById(R.id.b5);

        // All five panels share this fragment as the listener. Adding a sixth panel needs both a
        // setOnClickListener call here and a new case in onClick.
        b1.setOnClickListener(this);
        b2.setOnClickListener(this);
        b3.setOnClickListener(this);
        b4.setOnClickListener(this);
        b5.setOnClickListener(this);

        // Day 1 completion checkbox. Its saved state lives under the key M_R20Frag21.
        final CheckBox checkBox1 = (CheckBox) view.findViewById(R.id.check1);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // The editor is captured by the listener below and reused for every toggle while the view
        // exists.
        final SharedPreferences.Editor editor = prefs.edit();

        // Obtenemos el estado guardado del componente
        if (prefs.contains("M_R20Frag21"))
        {
            // The default false applies only if the stored value is missing. The contains check
            // above already rules that out, so this reads the saved value.
            boolean state = prefs.getBoolean("M_R20Frag21", false);
            checkBox1.setChecked(state);
        }
        else
        {
            // With no saved key yet (first run), the box starts unchecked.
            checkBox1.setChecked(false);
        }

        // The listener is attached only after the restore above. Had it been attached first,
        // restoring a saved true would show the toast and write the key again.
        checkBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // At callback time isChecked() already holds the new state. Ticking takes this
                // branch, and unticking takes the else branch.
                if (checkBox1.isChecked())
                {
                    // The confirmation toast appears only when a day is marked done, not when it
                    // is cleared.
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();

                    editor.putBoolean("M_R20Frag21", true);
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background, so the UI thread is not blocked.
                    editor.apply();
                }
                else
                {
                    // Unchecking stores false instead of removing the key. From then on contains()
                    // is true and the restore branch reads false.
                    editor.putBoolean("M_R20Frag21", false);
                    editor.apply();
                }
            }
        });

        // Day 2 repeats the day 1 pattern with the key M_R20Frag22.
        final CheckBox checkBox2 = (CheckBox) view.findViewById(R.id.check2);

        SharedPreferences prefs2 = PreferenceManager.getDefaultSharedPreferences(getContext());
        // This editor is taken from the first prefs object, so its writes go to the same default
        // preferences file that the restore reads.
        final SharedPreferences.Editor editor2 = prefs.edit();

        // Obtenemos el estado guardado del componente
        if (prefs.contains("M_R20Frag22"))
        {
            // The contains check uses prefs and the read uses prefs2. Both are the default
            // preferences for the same context, so they look at the same data.
            boolean state2 = prefs2.getBoolean("M_R20Frag22", false);
            checkBox2.setChecked(state2);
        }
        else
        {
            checkBox2.setChecked(false);
        }

        // As with day 1, the listener comes after the restore, so the saved state never triggers
        // the toast.
        checkBox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (checkBox2.isChecked())
                {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();

                    editor2.putBoolean("M_R20Frag22", true);
                    editor2.apply();
                }
                else
                {
                    editor2.putBoolean("M_R20Frag22", false);
                    editor2.apply();
                }
            }
        });

        // Day 3 follows the same pattern with the key M_R20Frag23.
        final CheckBox checkBox3 = (CheckBox) view.findViewById(R.id.check3);

        SharedPreferences prefs3 = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor editor3 = prefs.edit();

        // Obtenemos el estado guardado del componente
        if (prefs.contains("M_R20Frag23"))
        {
            boolean state3 = prefs3.getBoolean("M_R20Frag23", false);
            checkBox3.setChecked(state3);
        }
        else
        {
            checkBox3.setChecked(false);
        }

        checkBox3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (checkBox3.isChecked())
                {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();

                    editor3.putBoolean("M_R20Frag23", true);
                    editor3.apply();
                }
                else
                {
                    editor3.putBoolean("M_R20Frag23", false);
                    editor3.apply();
                }
            }
        });

        // Day 4 follows the same pattern with the key M_R20Frag24.
        final CheckBox checkBox4 = (CheckBox) view.findViewById(R.id.check4);

        SharedPreferences prefs4 = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor editor4 = prefs.edit();

        // Obtenemos el estado guardado del componente
        if (prefs.contains("M_R20Frag24"))
        {
            boolean state4 = prefs4.getBoolean("M_R20Frag24", false);
            checkBox4.setChecked(state4);
        }
        else
        {
            checkBox4.setChecked(false);
        }

        checkBox4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (checkBox4.isChecked())
                {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();

                    editor4.putBoolean("M_R20Frag24", true);
                    editor4.apply();
                }
                else
                {
                    editor4.putBoolean("M_R20Frag24", false);
                    editor4.apply();
                }
            }
        });

        // Day 5 follows the same pattern with the key M_R20Frag25.
        final CheckBox checkBox5 = (CheckBox) view.findViewById(R.id.check5);

        SharedPreferences prefs5 = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor editor5 = prefs.edit();

        // Obtenemos el estado guardado del componente
        if (prefs.contains("M_R20Frag25"))
        {
            boolean state5 = prefs5.getBoolean("M_R20Frag25", false);
            checkBox5.setChecked(state5);
        }
        else
        {
            checkBox5.setChecked(false);
        }

        // The five keys are independent, so ticking one day never changes another day's stored
        // state.
        checkBox5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (checkBox5.isChecked())
                {
                    Toast.makeText(getContext(), R.string.rutinarealizada, Toast.LENGTH_SHORT).show();

                    editor5.putBoolean("M_R20Frag25", true);
                    editor5.apply();
                }
                else
                {
                    editor5.putBoolean("M_R20Frag25", false);
                    editor5.apply();
                }
            }
        });

        // The returned view holds all the listeners set above. They write to preferences only
        // while this view is alive.
        return view;
    }

    /**
     * Maps a tapped panel to its day fragment. For example, tapping b3 builds a BackBicepsFragment
     * and shows it in place of this screen.
     */
    @Override
    public void onClick(View v)
    {
        // Only b1 to b5 register this listener in the code above, so each click reaches one of the
        // cases below and sets fragment.
        Fragment fragment = null;

        // Each case creates a new fragment instance on every tap. No day screen is cached between
        // visits.
        switch (v.getId())
        {
            case R.id.b1:
                fragment = new RutinaDia1Fragment();
                break;

            case R.id.b2:
                fragment = new RutinaDia2Fragment();
                break;

            case R.id.b3:
                fragment = new BackBicepsFragment();
                break;

            case R.id.b4:
                fragment = new ChestTricepsFragment();
                break;

            case R.id.b5:
                fragment = new WorkoutDay5Fragment();
                break;
        }
        // replace swaps out whatever fragment is in R.id.content. addToBackStack(null) lets the
        // back button return to this overview, which rebuilds its view and re-reads the checkbox
        // states.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).addToBackStack(null).commit();
    }
}
