/*
 * Robolectric tests that build Rutina19GymActivity and Rutina20GymActivity directly, not through
 * Start, and drive their four week tabs. Each week page has five day buttons and five day
 * checkboxes. A day button puts a list fragment into R.id.content; its last row is tapped, and
 * back must remove the fragment again. Tapping a row stores the row's title resource id and an
 * "editText" string in "spWords". The first test collects those strings to show that the 20 day
 * lists differ. The second test ticks a day, reopens the routine, checks the tick, and unticks it.
 */
package com.veldanex.womengym.gym5.b;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.veldanex.womengym.R;
import com.veldanex.womengym.Rutinas.DetailActivityRutina;
import com.veldanex.womengym.Rutinas.Gym.Rutina19.Rutina19GymActivity;
import com.veldanex.womengym.Rutinas.Gym.Rutina20.Rutina20GymActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Routines 19 and 20, opened as their gates open them. */
@RunWith(RobolectricTestRunner.class)
public class GymRoutines19And20Test {

    /**
     * Index r also selects keys[r] and weekDay[r] in the checkbox test, so the order here matters.
     */
    private static final Class<?>[] ROUTINES = {Rutina19GymActivity.class, Rutina20GymActivity.class};
    private static final int[] DAYS = {R.id.b1, R.id.b2, R.id.b3, R.id.b4, R.id.b5};
    /**
     * CHECKS[i] is day i's checkbox; for example, CHECKS[3] is check4.
     */
    private static final int[] CHECKS = {R.id.check1, R.id.check2, R.id.check3, R.id.check4, R.id.check5};

    @Test
    public void everyDayOfEveryWeek_listsItsExercises_opensTheTappedOne_andBackReturnsToTheWeeks() {
        for (Class<?> routine : ROUTINES) {
            AppCompatActivity activity = open(routine);
            FragmentManager fm = activity.getSupportFragmentManager();
            Set<String> tags = new HashSet<>();
            for (int week = 0; week < 4; week++) {
                for (int day : DAYS) {
                    week(activity, week).findViewById(day).performClick();
                    // Commits the day fragment at once, so findFragmentById returns the list just
                    // opened.
                    fm.executePendingTransactions();
                    RecyclerView list = (RecyclerView) fm.findFragmentById(R.id.content).getView().findViewById(R.id.recicladort);
                    layout(list);
                    // Uses the last row of the day list, bound thanks to the 10000 px layout.
                    View row = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView;
                    row.performClick();
                    Intent detail = shadowOf(activity).getNextStartedActivity();
                    assertEquals(DetailActivityRutina.class.getName(), detail.getComponent().getClassName());
                    SharedPreferences words = activity.getSharedPreferences("spWords", 0);
                    assertEquals(((TextView) row.findViewById(R.id.titulo)).getText().toString(),
                            activity.getString(words.getInt("titulo", 0)));
                    // An empty string is added when a tap writes no "editText"; it then counts as
                    // a single value in the set.
                    tags.add(words.getString("editText", ""));

                    activity.onBackPressed();
                    fm.executePendingTransactions();
                    assertNull(fm.findFragmentById(R.id.content));
                }
            }
            // Each of the 20 day lists hands on its own exercise, twins of other weeks included.
            assertEquals(routine.getSimpleName(), 20, tags.size());
        }
    }

    @Test
    public void aDayTickedInAWeekBeforeTheLast_isSavedUnderItsKeyAndRestored() {
        String[] keys = {"M_R19Frag24", "M_R20Frag33"};
        // Routine 19 uses week tab 1 with CHECKS[3] (check4), giving "M_R19Frag24". Routine 20
        // uses week tab 2 with CHECKS[2] (check3), giving "M_R20Frag33".
        int[][] weekDay = {{1, 3}, {2, 2}};
        for (int r = 0; r < ROUTINES.length; r++) {
            AppCompatActivity activity = open(ROUTINES[r]);
            CheckBox done = (CheckBox) week(activity, weekDay[r][0]).findViewById(CHECKS[weekDay[r][1]]);
            assertFalse(done.isChecked());
            done.performClick();
            assertEquals("Rutina realizada", ShadowToast.getTextOfLatestToast());
            assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(keys[r], false));

            // A second activity instance reads the same default SharedPreferences, so the tick
            // must come back.
            View again = week(open(ROUTINES[r]), weekDay[r][0]);
            assertTrue(((CheckBox) again.findViewById(CHECKS[weekDay[r][1]])).isChecked());
            // The neighbouring day's box stays unticked; the index + 1 is 4 or 3, both within
            // CHECKS.
            assertFalse(((CheckBox) again.findViewById(CHECKS[weekDay[r][1] + 1])).isChecked());
            ((CheckBox) again.findViewById(CHECKS[weekDay[r][1]])).performClick();
            // The default of true makes this pass only if unticking stored false.
            assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(keys[r], true));
        }
    }

    @SuppressWarnings("unchecked")
    private static AppCompatActivity open(Class<?> routine) {
        // setup() drives the activity through create, start, resume and visible before it is
        // returned.
        return Robolectric.buildActivity((Class<AppCompatActivity>) routine).setup().get();
    }

    private static View week(AppCompatActivity activity, int week) {
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(week).select();
        // Running the main looper lets the pager add the selected week's fragment before it is
        // looked up by its FragmentPagerAdapter tag.
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + week).getView();
    }

    private static void layout(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY);
        view.measure(spec, spec);
        view.layout(0, 0, 10000, 10000);
    }
}
