/*
 * Robolectric tests that open gym routines by their start-screen title and check several things:
 * each ViewPager tab's exercise list, the detail screen a tapped row opens, the saved "done"
 * checkbox of a day, per-exercise notes and the options menu. The helpers chain together. page
 * selects a tab, lays out the pager and finds the page's fragment by its FragmentPagerAdapter tag.
 * tab takes that page's RecyclerView and lays it out. row lays the list out again and reads one
 * bound row. detail taps a row and builds DetailActivityRutina from the intent the shadow
 * recorded.
 */
package com.veldanex.womengym.gym.a;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldanex.womengym.R;
import com.veldanex.womengym.Rutinas.DetailActivityRutina;
import com.veldanex.womengym.Rutinas.Gym.Rutina9.Rutina1.Rutina9_1GymActivity;
import com.veldanex.womengym.Rutinas.Gym.Rutina9.Rutina2.Rutina9_2GymActivity;
import com.veldanex.womengym.Start;

import com.bumptech.glide.request.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GymRoutinesTest {

    /**
     * Titles passed to Start.open for routine(0) to routine(7). Indexes 8 and 9 are the two cards
     * of the "Rutina 9 gym" chooser, which is why loops run to ROOTS.length + 2.
     */
    private static final String[] ROOTS = {"Rutina 5 gym", "Rutina 6 gym", "Rutina 12 gym", "Rutina 13 gym",
            "Rutina semanal 1", "Rutina semanal 2", "Rutina semanal 3", "Rutina semanal 4"};

    @Test
    public void openEveryRoutineFromTheStartAndSeeItsExercises() throws Exception {
        // Expected tab count for each routine(r) index, so its length must stay ROOTS.length + 2.
        // For example, tabs[8] = 4 belongs to Rutina9_1GymActivity and tabs[9] = 2 to
        // Rutina9_2GymActivity.
        int[] tabs = {5, 4, 5, 3, 1, 4, 2, 2, 4, 2};
        for (int r = 0; r < tabs.length; r++) {
            AppCompatActivity routine = routine(r);
            assertEquals(tabs[r], ((TabLayout) routine.findViewById(R.id.tabs)).getTabCount());
            for (int t = 0; t < tabs[r]; t++) {
                RecyclerView list = tab(routine, t);
                // At least three rows per tab, so that row positions 0 to 2 exist.
                assertTrue(list.getAdapter().getItemCount() > 2);
                View row = row(list, 0);
                for (int id : new int[]{R.id.titulo, R.id.txtView_PartOfSpeech, R.id.vol, R.id.vol_a, R.id.cantidad, R.id.cantidad_a}) {
                    // The failure message carries the resource entry name, which shows which of
                    // the six fields came out empty.
                    assertFalse(routine + " tab " + t + " id " + routine.getResources().getResourceEntryName(id), text(row, id).isEmpty());
                }
                // Glide keeps its request for an ImageView target as the view's tag, so this only
                // checks that an image load was started for the row.
                assertTrue(routine + " tab " + t, row.findViewById(R.id.imagen).getTag() instanceof Request);
            }
        }
    }

    @Test
    public void openAnExerciseFromATabCreatedBeforeItsNeighbour() throws Exception {
        AppCompatActivity routine = Start.open("Rutina 5 gym");
        View row = row(tab(routine, 0), 2); // tab 1 is created after tab 0
        // Only tab 0 has been selected at this point, so the detail must open correctly without
        // the neighbouring tab's fragment.
        DetailActivityRutina detail = detail(routine, row);

        // Row 2 of this tab is expected to map to the Pecho4 title and the PEC4 description in the
        // detail screen.
        assertEquals(routine.getString(R.string.Pecho4), text(detail, R.id.titulo));
        for (int id : new int[]{R.id.titulo, R.id.vol, R.id.vol_a, R.id.cantidad, R.id.cantidad_a}) {
            assertEquals(text(row, id), text(detail, id));
        }
        assertEquals(routine.getString(R.string.PEC4), text(detail, R.id.texto));
        assertTrue(detail.findViewById(R.id.imagen).getTag() instanceof Request);
    }

    @Test
    public void markARoutineDayDoneAndFindItTickedWhenReopened() {
        // Page 1 is the second tab; its checkbox starts unticked on a fresh test.
        CheckBox done = (CheckBox) page(Start.open("Rutina semanal 2"), 1).findViewById(R.id.checkBox);
        assertFalse(done.isChecked());
        done.performClick();
        assertEquals(done.getContext().getString(R.string.rutinarealizada), ShadowToast.getTextOfLatestToast());

        // Default SharedPreferences last for the whole test method, so a second Start.open reads
        // the tick written by the first activity.
        AppCompatActivity again = Start.open("Rutina semanal 2");
        assertTrue(((CheckBox) page(again, 1).findViewById(R.id.checkBox)).isChecked());
        assertFalse(((CheckBox) page(again, 0).findViewById(R.id.checkBox)).isChecked());
        ((CheckBox) page(again, 1).findViewById(R.id.checkBox)).performClick();
        // The default of true makes this pass only if unticking actually wrote false under the
        // tab's key.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(again).getBoolean("M_R2Frag3", true));
    }

    @Test
    public void routineMenuSharesLinksShowsItsInfoAndCloses() {
        AppCompatActivity routine = Start.open("Rutina 5 gym");
        // RoboMenuItem carries only the item id, so the handler is called directly without
        // inflating the menu.
        routine.onOptionsItemSelected(new RoboMenuItem(R.id.action_info));
        AlertDialog info = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        assertEquals(routine.getString(R.string.rutina_5_gym), text(info, android.support.v7.appcompat.R.id.alertTitle));
        assertEquals(routine.getString(R.string.info_rutina5_gym), text(info, android.R.id.message));

        routine.onOptionsItemSelected(new RoboMenuItem(R.id.action_share));
        // getNextStartedActivity removes the intent it returns, so the following calls see the
        // share chooser and then the two ACTION_VIEW intents in click order.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(routine).getNextStartedActivity().getAction());
        for (int id : new int[]{R.id.otrasapps, R.id.action_versiongold}) {
            routine.onOptionsItemSelected(new RoboMenuItem(id));
            assertEquals(Intent.ACTION_VIEW, shadowOf(routine).getNextStartedActivity().getAction());
        }
        routine.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(routine.isFinishing());
    }

    @Test
    public void everyTabHandsOnTheExerciseTappedInItWithAllTabsAlive() {
        // Covers all ten routines, including both Rutina 9 variants reached through the chooser.
        for (int r = 0; r < ROOTS.length + 2; r++) {
            AppCompatActivity routine = routine(r); // one at a time, as the user opens them
            int count = ((TabLayout) routine.findViewById(R.id.tabs)).getTabCount();
            ((ViewPager) routine.findViewById(R.id.pager)).setOffscreenPageLimit(count);
            for (int t = 0; t < count; t++) {
                View row = row(tab(routine, t), 1);
                // Row 1 is tapped in each tab, and the detail title must equal the title shown in
                // that row.
                assertEquals(routine + " tab " + t, text(row, R.id.titulo), text(detail(routine, row), R.id.titulo));
            }
        }
    }

    @Test
    public void notesAreKeptPerExercise() {
        AppCompatActivity routine = Start.open("Rutina 6 gym");
        RecyclerView list = tab(routine, 0);
        DetailActivityRutina detail = detail(routine, row(list, 0));
        ((TextView) detail.findViewById(R.id.notas)).setText("20 kg");
        // button2 saves the typed note for the exercise this detail was opened from.
        detail.findViewById(R.id.button2).performClick();

        // Each detail call builds a fresh DetailActivityRutina, so these lines read what was
        // stored: nothing for row 1 and "20 kg" for row 0.
        assertEquals("", text(detail(routine, row(list, 1)), R.id.notas));
        assertEquals("20 kg", text(detail(routine, row(list, 0)), R.id.notas));
    }

    /** Opens tabbed routine r of this area from the start; 8 and 9 are routine 9's through its chooser. */
    private static AppCompatActivity routine(int r) {
        // Indexes 0 to 7 open directly. Any other index goes through the chooser, which assumes r
        // is 8 or 9.
        if (r < ROOTS.length) {
            return Start.open(ROOTS[r]);
        }
        Activity chooser = Start.open("Rutina 9 gym");
        RecyclerView cards = (RecyclerView) chooser.findViewById(R.id.reciclador);
        assertEquals(2, cards.getAdapter().getItemCount());
        // r - ROOTS.length selects card 0 for r = 8 and card 1 for r = 9.
        row(cards, r - ROOTS.length).performClick();
        Intent intent = shadowOf(chooser).getNextStartedActivity();
        Class<? extends AppCompatActivity> opened = r == ROOTS.length ? Rutina9_1GymActivity.class : Rutina9_2GymActivity.class;
        assertEquals(opened.getName(), intent.getComponent().getClassName());
        // Building from the recorded intent keeps any extras the chooser put on it.
        return Robolectric.buildActivity(opened, intent).setup().get();
    }

    /** Selects the tab and returns its page, laid out. */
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
        // An exact 1000 px square gives RecyclerView a fixed area, so rows within it are bound.
        int spec = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY);
        view.measure(spec, spec);
        view.layout(0, 0, 1000, 1000);
    }

    private static View row(RecyclerView list, int pos) {
        // Laying out again here picks up any adapter or tab change made since tab() was called.
        layout(list);
        // A position that is not laid out inside the 1000 px area gives a null holder, and reading
        // itemView then throws NullPointerException.
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }


    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity parent, int id) {
        // Searching from the decor view covers the whole window, not only the content area.
        return text(parent.getWindow().getDecorView(), id);
    }

    private static String text(AlertDialog parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Taps the row and starts the detail screen it opens. */
    private static DetailActivityRutina detail(Activity from, View row) {
        // The row's click listener is expected to start an activity; the shadow records its intent
        // instead of launching it.
        row.performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(DetailActivityRutina.class, intent).setup().get();
    }
}
