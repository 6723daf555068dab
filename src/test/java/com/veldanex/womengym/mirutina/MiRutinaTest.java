/*
 * Robolectric tests for the "plan a day" screens and the saved "my routine" lists. A planner day
 * has exercise tabs whose rows each carry a favourite button. The button adds or removes the
 * exercise in that day's database, which the test reads through ExerciseDbHelper for day 1 and
 * ExerciseDbHelper2 for day 2. A snackbar offers undo. The "Mi rutina: día N" screen lists what
 * was saved and can remove it. Tapping any row opens WordActivity, with the word's resource id
 * stored under "word" in "spWords".
 */
package com.veldanex.womengym.mirutina;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.veldanex.womengym.Ejercicios.Gym.wordActivity.WordActivity;
import com.veldanex.womengym.MiRutina.data.ExerciseDbHelper;
import com.veldanex.womengym.MiRutina.data.ExerciseDbHelper2;
import com.veldanex.womengym.R;
import com.veldanex.womengym.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MiRutinaTest {

    @Test
    public void planADay_addRemoveAndOpenAnExerciseInATabCreatedBeforeItsNeighbour() {
        AppCompatActivity day = Start.open("Planificar día 1");
        // Day 1 has 13 tabs. Tab 0's first exercise is Pecho 1.
        assertEquals(13, ((TabLayout) day.findViewById(R.id.tabs)).getTabCount());
        View first = row(tab(day, 0), 0); // the back tab next to it is created after it
        View button = first.findViewById(R.id.imgButton_Favourite);

        button.performClick();
        // The button's tag reflects its state: "filled" after adding, "empty" after removing.
        assertEquals("filled", button.getTag());
        // The database stores the string resource id of the exercise, not its text.
        assertEquals(R.string.Pecho1, new ExerciseDbHelper(day).getExercises().get(0).getWord());
        button.performClick();
        assertEquals("empty", button.getTag());
        assertTrue(new ExerciseDbHelper(day).getExercises().isEmpty());
        // The row still opens its detail after both taps; the text returned is the name shown by
        // WordActivity.
        assertEquals("Pecho 1", detail(day, first));
    }

    @Test
    public void viewADaysSavedRoutine_listsWhatItsTabsStoredOpensRemovesAndGoesToThePlanner() {
        // Saves row 0 of day 1's tab 1, so the saved list should start with it.
        View back = row(tab(Start.open("Planificar día 1"), 1), 0);
        back.findViewById(R.id.imgButton_Favourite).performClick();

        AppCompatActivity list = Start.open("Mi rutina: día 1");
        RecyclerView rows = saved(list);
        View first = row(rows, 0);
        assertEquals(name(back), name(first));
        assertEquals(name(back), detail(list, first));
        // The favourite button in the saved list removes the entry from the list and from the
        // database.
        first.findViewById(R.id.imgButton_Favourite).performClick();
        assertEquals(0, rows.getAdapter().getItemCount());
        assertTrue(new ExerciseDbHelper(list).getExercises().isEmpty());

        // The floating button must finish the saved list and open day 1's planner activity.
        list.findViewById(R.id.fab).performClick();
        assertTrue(list.isFinishing());
        assertEquals("com.veldanex.womengym.MiRutina.Dia1.Dia1Activity",
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void everyTabOfEveryDayHandsOnTheExerciseTappedInIt() {
        for (int d = 1; d <= 7; d++) {
            AppCompatActivity day = Start.open("Planificar día " + d);
            int count = ((TabLayout) day.findViewById(R.id.tabs)).getTabCount();
            // Day 4 has 6 tabs; every other day has 13.
            assertEquals(d == 4 ? 6 : 13, count);
            // All pages alive at once: a listener shared by any two tabs would go to the later one.
            ((ViewPager) day.findViewById(R.id.pager)).setOffscreenPageLimit(count);
            for (int t = 0; t < count; t++) {
                RecyclerView list = tab(day, t);
                if (d != 4 && t == 11) { // "otros": the app holds no exercises for it
                    // Children are counted, not adapter items, so the check is that no row views
                    // were attached.
                    assertEquals(0, list.getChildCount());
                    continue;
                }
                View second = row(list, 1); // the two legs tabs share their first exercise
                second.performClick();
                assertEquals(WordActivity.class.getName(),
                        shadowOf(day).getNextStartedActivity().getComponent().getClassName());
                // "word" holds the tapped row's string resource id. A missing value gives 0, and
                // getString then throws.
                int word = day.getSharedPreferences("spWords", 0).getInt("word", 0);
                assertEquals("day " + d + " tab " + t, name(second), day.getString(word));
            }
        }
    }

    @Test
    public void eachDaysSavedListShowsWhatThatDaysTabsStoreAndDay4HasNoPlannerButton() {
        for (int d = 2; d <= 7; d++) {
            // Saves row 1 of tab 2, or of tab 0 on day 4, which has fewer tabs. Each day's saved
            // list must then hold exactly that one exercise.
            View legs = row(tab(Start.open("Planificar día " + d), d == 4 ? 0 : 2), 1);
            legs.findViewById(R.id.imgButton_Favourite).performClick();

            AppCompatActivity list = Start.open("Mi rutina: día " + d);
            RecyclerView rows = saved(list);
            assertEquals(1, rows.getAdapter().getItemCount());
            assertEquals(name(legs), name(row(rows, 0)));
            View fab = list.findViewById(R.id.fab);
            if (d == 4) {
                // Day 4's list hides its planner button, so there is nothing to tap.
                assertEquals(View.GONE, fab.getVisibility());
                continue;
            }
            fab.performClick();
            // The expected class is built from the day; for example, d = 3 gives
            // Dia3.Dia3Activity.
            assertEquals("com.veldanex.womengym.MiRutina.Dia" + d + ".Dia" + d + "Activity",
                    shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void afterAnUndoneAddOrARemovalTheNextTapAddsTheExerciseAgain() {
        AppCompatActivity day = Start.open("Planificar día 1");
        View button = row(tab(day, 0), 0).findViewById(R.id.imgButton_Favourite);
        // Add, then undo through the snackbar, then add again: the database must end with exactly
        // one entry.
        button.performClick();
        undo(day);
        assertTrue(new ExerciseDbHelper(day).getExercises().isEmpty());
        button.performClick();
        assertEquals(1, new ExerciseDbHelper(day).getExercises().size());

        // A row shown as saved: one tap removes it, the next adds it back.
        View saved = row(tab(Start.open("Planificar día 1"), 0), 0).findViewById(R.id.imgButton_Favourite);
        // On the reopened planner the row shows as saved, so the first tap removes the exercise
        // and the second adds it back.
        saved.performClick();
        assertTrue(new ExerciseDbHelper(day).getExercises().isEmpty());
        saved.performClick();
        assertEquals(R.string.Pecho1, new ExerciseDbHelper(day).getExercises().get(0).getWord());
    }

    @Test
    public void undoAfterScrollingTheListAwayRemovesTheExerciseThatWasAdded() {
        AppCompatActivity day = Start.open("Planificar día 2");
        RecyclerView back = tab(day, 1);
        row(back, 0).findViewById(R.id.imgButton_Favourite).performClick();
        // Scrolls row 0 out of the laid-out area before undo, so the undo cannot depend on that
        // row's view being on screen.
        back.scrollToPosition(back.getAdapter().getItemCount() - 1);
        layout(back);
        undo(day);
        // Day 2's saved exercises are read through ExerciseDbHelper2.
        assertTrue(new ExerciseDbHelper2(day).getExercises().isEmpty());
    }

    /** Taps the action of the snackbar on screen. */
    private static void undo(Activity activity) {
        // Running the main looper lets the snackbar show, so its action view can be found in the
        // window.
        shadowOf(getMainLooper()).idle();
        activity.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_action).performClick();
    }

    /** Selects the tab and returns its page's list, laid out. */
    private static RecyclerView tab(AppCompatActivity activity, int tab) {
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(tab).select();
        // Laying out the pager after select() lets the adapter add the selected page's fragment,
        // which is then found by its FragmentPagerAdapter tag.
        layout(activity.findViewById(R.id.pager));
        Fragment page = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + tab);
        RecyclerView list = (RecyclerView) page.getView().findViewById(R.id.recicladort);
        layout(list);
        return list;
    }

    private static RecyclerView saved(Activity list) {
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.reciclador);
        layout(rows);
        return rows;
    }

    private static void layout(View view) {
        // An exact 1000 px square gives the lists a fixed area, so rows inside it are bound.
        int spec = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY);
        view.measure(spec, spec);
        view.layout(0, 0, 1000, 1000);
    }

    private static View row(RecyclerView list, int pos) {
        // Does not lay the list out itself. It relies on tab() or saved() having done so; a
        // position that is not bound gives a null holder.
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.txtView_Word)).getText().toString();
    }

    /** Taps the row and returns the name the detail screen it opens shows. */
    private static String detail(Activity from, View row) {
        row.performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        WordActivity word = Robolectric.buildActivity(WordActivity.class, intent).setup().get();
        // The name is read from WordActivity's own screen, so callers compare it with the row that
        // was tapped.
        return ((TextView) word.findViewById(R.id.txtView_Individual_Word)).getText().toString();
    }
}
