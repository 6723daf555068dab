/*
 * Robolectric tests for routines 18 and 22, which Start.open reaches through a gate screen. watch
 * taps the gate's video button and, by reflection, builds whichever activity the gate's intent
 * names. Routine 18 has four week tabs. Each week page has five day buttons that place a day list
 * fragment in R.id.content, and back removes that fragment. The tests check that each day or tab
 * list opens its own exercise, and that day or tab checkboxes and per-exercise notes are stored
 * and restored.
 */
package com.veldanex.womengym.gym5.a;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.veldanex.womengym.R;
import com.veldanex.womengym.Rutinas.DetailActivityRutina;
import com.veldanex.womengym.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GymRoutines5ATest {

    /**
     * Package prefix for the expected routine class names, which are compared as strings against
     * the intent's component.
     */
    private static final String GYM = "com.veldanex.womengym.Rutinas.Gym.";
    /**
     * Day button ids in order; DAYS[d] is the button for day index d on a week page.
     */
    private static final int[] DAYS = {R.id.b1, R.id.b2, R.id.b3, R.id.b4, R.id.b5};

    @Test
    public void unlockARoutineThroughItsGate_theVideoOpensItAndBackClosesTheGate() {
        // Each pair is a gate title and the full class name that its "watch video" button must
        // open.
        String[][] gates = {{"Rutina 18 gym", GYM + "Rutina18.Rutina18GymActivity"},
                {"Rutina 22 gym", GYM + "Rutina22.Rutina22GymActivity"}};
        for (String[] gate : gates) {
            Activity screen = Start.open(gate[0]);
            assertEquals(gate[1], watch(screen).getClass().getName());
            screen.findViewById(R.id.buttonatras).performClick();
            // The gate's back button must finish the gate screen itself.
            assertTrue(gate[0], screen.isFinishing());
        }
    }

    @Test
    public void routine18_eachWeekDayOpensItsListAnExerciseOpensItsDetailAndBackReturns() {
        AppCompatActivity weeks = (AppCompatActivity) watch(Start.open("Rutina 18 gym"));
        assertEquals(4, ((TabLayout) weeks.findViewById(R.id.tabs)).getTabCount());
        View first = page(weeks, 0);
        // These hold the values from the last iteration, week 3 day 4. Only that intent is built
        // into a detail screen after the loops.
        Intent sent = null;
        String tapped = null;
        // The first week page shows the ejercicios7 string and a "60 Min" duration.
        assertEquals(weeks.getString(R.string.ejercicios7), text(first, R.id.day1_text1));
        assertEquals("60 Min", text(first, R.id.day1_text2));
        for (int w = 0; w < 4; w++) {
            for (int d = 0; d < 5; d++) {
                page(weeks, w).findViewById(DAYS[d]).performClick();
                // Running the main looper commits the day fragment transaction, so
                // findFragmentById sees it.
                idle();
                Fragment day = weeks.getSupportFragmentManager().findFragmentById(R.id.content);
                RecyclerView list = (RecyclerView) day.getView().findViewById(R.id.recicladort);
                layout(list);
                View last = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView;
                last.performClick();
                sent = shadowOf(weeks).getNextStartedActivity();
                assertEquals(DetailActivityRutina.class.getName(), sent.getComponent().getClassName());
                int title = weeks.getSharedPreferences("spWords", 0).getInt("titulo", 0);
                tapped = text(last, R.id.titulo);
                // "titulo" holds the tapped row's title resource id. A missing value gives 0, and
                // getString then throws.
                assertEquals("week " + w + " day " + d, tapped, weeks.getString(title));
                // Back must remove the day fragment. The next assertion checks that R.id.content
                // is empty before the next day button is tapped.
                weeks.onBackPressed();
                idle();
                assertNull(weeks.getSupportFragmentManager().findFragmentById(R.id.content));
            }
        }
        DetailActivityRutina detail = Robolectric.buildActivity(DetailActivityRutina.class, sent).setup().get();
        // The search starts at android.R.id.content because text() takes a View.
        assertEquals(tapped, text(detail.findViewById(android.R.id.content), R.id.titulo));
    }

    @Test
    public void routine18_aDayCheckboxIsSavedUnderItsKeyAndRestored() {
        AppCompatActivity weeks = (AppCompatActivity) watch(Start.open("Rutina 18 gym"));
        ((CheckBox) page(weeks, 1).findViewById(R.id.check3)).performClick();
        assertEquals("Rutina realizada", ShadowToast.getTextOfLatestToast());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(weeks).getBoolean("M_R18Frag23", false));

        AppCompatActivity again = (AppCompatActivity) watch(Start.open("Rutina 18 gym"));
        assertTrue(((CheckBox) page(again, 1).findViewById(R.id.check3)).isChecked());
        // The same check3 id on week tab 2 stays unticked, so each week's boxes use their own
        // keys.
        assertFalse(((CheckBox) page(again, 2).findViewById(R.id.check3)).isChecked());
    }

    @Test
    public void routine22_everyTabListsItsExercisesAndATapOpensItsOwnExercise() {
        AppCompatActivity routine = (AppCompatActivity) watch(Start.open("Rutina 22 gym"));
        TabLayout tabs = (TabLayout) routine.findViewById(R.id.tabs);
        assertEquals(6, tabs.getTabCount());
        // This routine's tabs begin at "Dia 2", not at day 1.
        assertEquals("Dia 2", tabs.getTabAt(0).getText().toString());
        // All pages alive at once: a listener shared by two tabs would go to the later one.
        ((ViewPager) routine.findViewById(R.id.pager)).setOffscreenPageLimit(6);
        for (int t = 0; t < 6; t++) {
            RecyclerView list = (RecyclerView) page(routine, t).findViewById(R.id.recicladort);
            layout(list);
            View last = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView;
            last.performClick();
            assertEquals(DetailActivityRutina.class.getName(),
                    shadowOf(routine).getNextStartedActivity().getComponent().getClassName());
            int title = routine.getSharedPreferences("spWords", 0).getInt("titulo", 0);
            // The title resource id stored on the tap must match the text of the row that was
            // tapped in this tab.
            assertEquals("tab " + t, text(last, R.id.titulo), routine.getString(title));
        }
    }

    @Test
    public void routine22_aTabsDoneCheckboxIsSavedAndRestored() {
        AppCompatActivity routine = (AppCompatActivity) watch(Start.open("Rutina 22 gym"));
        ((CheckBox) page(routine, 2).findViewById(R.id.checkBox)).performClick();
        // Tab 2's checkbox writes to "M_R22Frag4". With a default of false, this passes only if
        // true was stored.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(routine).getBoolean("M_R22Frag4", false));

        AppCompatActivity again = (AppCompatActivity) watch(Start.open("Rutina 22 gym"));
        assertTrue(((CheckBox) page(again, 2).findViewById(R.id.checkBox)).isChecked());
        assertFalse(((CheckBox) page(again, 3).findViewById(R.id.checkBox)).isChecked());
    }

    @Test
    public void routine22_aNoteSavedOnAnExerciseShowsOnThatExerciseOnly() {
        AppCompatActivity routine = (AppCompatActivity) watch(Start.open("Rutina 22 gym"));
        DetailActivityRutina shoulders = detail(routine, 0); // Hombros 1, day 2
        ((EditText) shoulders.findViewById(R.id.notas)).setText("hombros");
        shoulders.findViewById(R.id.button2).performClick();
        DetailActivityRutina back = detail(routine, 2); // Espalda 1, day 4
        // Before its own save, the second exercise must open with empty notes, not the first
        // exercise's text.
        assertEquals("", text(back.getWindow().getDecorView(), R.id.notas));
        ((EditText) back.findViewById(R.id.notas)).setText("espalda");
        back.findViewById(R.id.button2).performClick();

        // Fresh detail screens for both exercises show only their own saved text.
        assertEquals("hombros", text(detail(routine, 0).getWindow().getDecorView(), R.id.notas));
        assertEquals("espalda", text(detail(routine, 2).getWindow().getDecorView(), R.id.notas));
    }

    /** Taps the first exercise of the tab and starts the detail screen it sends. */
    private static DetailActivityRutina detail(AppCompatActivity routine, int tab) {
        // Always taps row 0 of the given tab, so the tab number alone picks the exercise.
        RecyclerView list = (RecyclerView) page(routine, tab).findViewById(R.id.recicladort);
        layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent sent = shadowOf(routine).getNextStartedActivity();
        return Robolectric.buildActivity(DetailActivityRutina.class, sent).setup().get();
    }

    /** Taps "watch video" on the gate and starts the routine it sends. */
    private static Activity watch(Activity gate) {
        gate.findViewById(R.id.watch_video).performClick();
        Intent sent = shadowOf(gate).getNextStartedActivity();
        try {
            // The class is loaded from the name in the intent, and asSubclass rejects anything
            // that is not an Activity. A missing class is turned into an AssertionError, which
            // fails the test.
            return Robolectric.buildActivity(Class.forName(sent.getComponent().getClassName())
                    .asSubclass(Activity.class), sent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static View page(AppCompatActivity activity, int tab) {
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(tab).select();
        // Laying out the pager after select() lets the adapter add the selected page's fragment,
        // which is then found by its FragmentPagerAdapter tag.
        layout(activity.findViewById(R.id.pager));
        Fragment page = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + tab);
        return page.getView();
    }

    private static void layout(View view) {
        // A 10000 px square is large enough that the last rows read in these tests are laid out
        // and bound.
        int spec = View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY);
        view.measure(spec, spec);
        view.layout(0, 0, 10000, 10000);
    }

    private static void idle() {
        // Runs the tasks queued on the main looper, such as fragment transactions and posted UI
        // work.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
