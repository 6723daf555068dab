/*
 * Robolectric tests for a second group of gym routines, each opened through Start.open by title.
 * The parallel arrays ROUTINES, TABS and FIRST give, for each index r, the title, the expected tab
 * count and the first exercise name. The tests check tab lists, the detail opened from a row, a
 * saved day checkbox, and that tapping the last row of every tab stores that row's title resource
 * in the "spWords" preferences. Pages and lists are reached as in the other routine tests, but
 * layout uses a 10000 px square so that even the last rows are bound.
 */
package com.veldanex.womengym.gym.b;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GymRoutinesBTest {

    /**
     * The three arrays must stay the same length and in the same order. For example, index 6,
     * "Rutina 16 gym", expects 5 tabs and a first row titled "Descanso".
     */
    private static final String[] ROUTINES = {"Rutina 8 gym: pecho", "Rutina 8 gym: espalda",
            "Rutina 8 gym: glúteos", "Rutina 8 gym: hombros", "Rutina 8 gym: tríceps",
            "Rutina 11 gym", "Rutina 16 gym", "Rutina 21 gym: Michelle Lewin", "Rutina 21 gym: Eva Andressa",
            "Rutina 21 gym: Ana Cheri", "Rutina 21 gym: Miss Prestin", "Rutina 21 gym: Bella Falconi"};
    private static final int[] TABS = {2, 2, 3, 2, 2, 2, 5, 1, 1, 1, 1, 1};
    private static final String[] FIRST = {"Pecho 1", "Espalda 1", "Gluteos 9", "Hombros 10",
            "Triceps 3", "Abdomen 5", "Descanso", "Espalda 10", "Piernas 1", "Piernas 1", "Piernas 3", "Piernas 5"};

    @Test
    public void openEveryRoutineFromTheStart_eachTabListsItsExercises() {
        for (int r = 0; r < ROUTINES.length; r++) {
            AppCompatActivity routine = Start.open(ROUTINES[r]);
            assertEquals(ROUTINES[r], TABS[r], ((TabLayout) routine.findViewById(R.id.tabs)).getTabCount());
            for (int t = 0; t < TABS[r]; t++) {
                // The message names the routine and tab, so an empty list points straight to its
                // page.
                assertTrue(ROUTINES[r] + " tab " + t, tab(routine, t).getAdapter().getItemCount() > 0);
            }
            View first = row(tab(routine, 0), 0);
            // The first row title is compared as literal text, so this depends on the default
            // resource strings.
            assertEquals(FIRST[r], text(first, R.id.titulo));
        }
    }

    @Test
    public void openAnExercise_theDetailShowsTheRowTapped() {
        AppCompatActivity routine = Start.open("Rutina 21 gym: Ana Cheri");
        View second = row(tab(routine, 0), 1);
        second.performClick();
        Intent intent = shadowOf(routine).getNextStartedActivity();
        assertEquals(DetailActivityRutina.class.getName(), intent.getComponent().getClassName());

        DetailActivityRutina detail = Robolectric.buildActivity(DetailActivityRutina.class, intent).setup().get();
        for (int id : new int[]{R.id.titulo, R.id.vol, R.id.vol_a, R.id.cantidad, R.id.cantidad_a}) {
            assertEquals(text(second, id), ((TextView) detail.findViewById(id)).getText().toString());
        }
        // Row 1 of this tab shows "Piernas 2", labelled by the hint_series string and a series
        // value of "4".
        assertEquals("Piernas 2", text(second, R.id.titulo));
        assertEquals(routine.getString(R.string.hint_series), text(second, R.id.vol));
        assertEquals("4", text(second, R.id.vol_a));
    }

    @Test
    public void markARoutineDayDone_showsTheToastAndStaysTickedWhenReopened() {
        AppCompatActivity routine = Start.open("Rutina 11 gym");
        CheckBox done = (CheckBox) page(routine, 0).findViewById(R.id.checkBox);
        assertFalse(done.isChecked());
        done.performClick();
        // The toast text is compared as a literal, which matches the default-locale string.
        assertEquals("Rutina realizada", ShadowToast.getTextOfLatestToast());
        // Tab 0's checkbox writes to "M_R11Frag4". With a default of false, this passes only if
        // true was stored.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(routine).getBoolean("M_R11Frag4", false));

        AppCompatActivity again = Start.open("Rutina 11 gym");
        assertTrue(((CheckBox) page(again, 0).findViewById(R.id.checkBox)).isChecked());
        // The same checkbox id on tab 1 is still unticked, which shows the state is saved per tab.
        assertFalse(((CheckBox) page(again, 1).findViewById(R.id.checkBox)).isChecked());
    }

    @Test
    public void everyTabOfEveryRoutineHandsOnTheExerciseTappedInIt() {
        for (int r = 0; r < ROUTINES.length; r++) {
            AppCompatActivity routine = Start.open(ROUTINES[r]);
            // All pages alive at once: a listener shared by two tabs would go to the later one.
            ((ViewPager) routine.findViewById(R.id.pager)).setOffscreenPageLimit(TABS[r]);
            for (int t = 0; t < TABS[r]; t++) {
                RecyclerView list = tab(routine, t);
                // The last position is chosen so the whole list has to be bound. The 10000 px
                // layout makes that position available.
                View last = row(list, list.getAdapter().getItemCount() - 1);
                last.performClick();
                // Mode 0 is MODE_PRIVATE. "titulo" holds a string resource id. If nothing was
                // written, the default 0 makes getString throw Resources.NotFoundException, and
                // the test fails.
                int title = routine.getSharedPreferences("spWords", 0).getInt("titulo", 0);
                assertEquals(ROUTINES[r] + " tab " + t, text(last, R.id.titulo), routine.getString(title));
            }
        }
    }

    private static View page(AppCompatActivity activity, int tab) {
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(tab).select();
        // Laying out the pager after select() gives the adapter a pass in which to add the
        // selected page's fragment.
        layout(activity.findViewById(R.id.pager));
        Fragment page = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + tab);
        return page.getView();
    }

    private static RecyclerView tab(AppCompatActivity activity, int tab) {
        RecyclerView list = (RecyclerView) page(activity, tab).findViewById(R.id.recicladort);
        layout(list);
        return list;
    }

    private static void layout(View view) {
        // 10000 px is large enough that rows far down the list, such as the last one tapped above,
        // are laid out and bound.
        int spec = View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY);
        view.measure(spec, spec);
        view.layout(0, 0, 10000, 10000);
    }

    private static View row(RecyclerView list, int pos) {
        // Unlike tab(), this does not lay the list out. It relies on the caller having done so; a
        // position that is not bound gives a null holder.
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
