/*
 * Robolectric tests that walk from the app's start screen to each routine host and check what its
 * tabs do. A host is reached in one of three ways: directly through Start.open, through a
 * rewarded-video gate whose watch_video click must start the named screen, or through a card of
 * the functional routines menu. Tapping a row must start DetailActivityRutina and leave the row's
 * tag under "editText" in the "spWords" preferences, which tap reads back. page, list and checkBox
 * select a tab, lay out the pager and find that tab's fragment by the tag FragmentPagerAdapter
 * gives it; they then lay out views so row holders exist. Preferences written in a test method are
 * read by later opens within it, and the done-checkbox test relies on that.
 */
package com.veldanex.womengym.Rutinas.Otras;

import android.app.Activity;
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

import com.veldanex.womengym.MainActivity;
import com.veldanex.womengym.R;
import com.veldanex.womengym.Start;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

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
public class RutinasOtrasTest {

    /**
     * Package prefix joined with relative class names to build the fully qualified names compared
     * with intent components.
     */
    private static final String R6 = "com.veldanex.womengym.Rutinas.";

    @Test
    public void homeRoutines_openFromTheStartOrTheGateAndATapOpensThatRowsDetail() {
        // For these titles Start.open returns the routine host itself; routine 5 instead goes
        // through a gate, which afterVideo handles.
        AppCompatActivity r1 = Start.open("Rutina en casa 1");
        assertEquals(3, tabCount(r1));
        assertEquals("casa_r1_f1_1", tap(r1, 0)); // tab 0 is created before its neighbour
        assertEquals("casa_r2_f2_1", tap(Start.open("Rutina en casa 2"), 0));
        assertEquals("casa_r3_f2_1", tap(Start.open("Rutina en casa 3"), 0));
        assertEquals("casa_r4_f1_1", tap(Start.open("Rutina en casa 4: músculo 1"), 0));
        Activity r5 = afterVideo("Rutina en casa 5", R6 + "Casa.Rutina5.Rutina5CasaActivity");
        // The routine 5 host shows a TabLayout with no tabs, so no row is tapped there.
        assertEquals(0, tabCount(r5));
    }

    @Test
    public void calisthenicsRoutines_openFromTheStartOrTheGateAndATapOpensThatRowsDetail() {
        Activity r3 = afterVideo("Rutina de calistenia 3", R6 + "Calistenia.Rutina3.Rutina3CalisteniaActivity");
        assertEquals(3, tabCount(r3));
        assertEquals("cal_r3_f1_1", tap(r3, 0));
        assertEquals("cal_r1_f3_1", tap(Start.open("Rutina de calistenia 1"), 0));
        AppCompatActivity r2 = Start.open("Rutina de calistenia 2");
        // list lays the RecyclerView out first; without layout, findViewHolderForAdapterPosition
        // returns null and itemView would throw.
        View row = list(r2, 0).findViewHolderForAdapterPosition(0).itemView;
        assertEquals(r2.getString(R.string.bodyweight), text(row, R.id.txtView_PartOfSpeech)); // the muscle, not the reps
        assertEquals("cal_r2_f3_1", tap(r2, 0));
        assertEquals("cal_r4_f1_1", tap(Start.open("Rutina de calistenia 4: músculo 1"), 0));
    }

    @Test
    public void functionalRoutines_theCardsOpenTheirRoutinesAndCard4GoesThroughTheGate() {
        Activity r1 = card(0, R6 + "Funcional.Rutina1.Rutina1FuncActivity");
        assertEquals(3, tabCount(r1));
        assertEquals("func_r1_f1_1", tap(r1, 0));
        Activity r2 = card(1, R6 + "Funcional.Rutina2.Rutina2FuncActivity");
        assertEquals(2, tabCount(r2));
        assertEquals("func_r2_f2_1", tap(r2, 0));
        assertEquals(0, tabCount(card(2, R6 + "Funcional.Rutina3.Rutina3FuncActivity")));
        Activity gate = card(3, "com.veldanex.womengym.VideosRecompensados.Rutinas.Funcional.VideoRecFunc4");
        Activity r4 = watch(gate, R6 + "Funcional.Rutina4.Rutina4FuncActivity");
        assertEquals(2, tabCount(r4));
        assertEquals("func_r4_f2_1", tap(r4, 0));
    }

    @Test
    public void trxRoutines_openFromTheStartOrTheGateAndATapOpensThatRowsDetail() {
        AppCompatActivity r1 = Start.open("Rutina TRX 1");
        assertEquals(3, tabCount(r1));
        assertEquals("trx_r1_f1_1", tap(r1, 0));
        AppCompatActivity r2 = Start.open("Rutina TRX 2");
        assertEquals(r2.getString(R.string.advanced), ((TabLayout) r2.findViewById(R.id.tabs)).getTabAt(2).getText().toString());
        // tap selects tab 2 before tapping, so the advanced page's first row is used;
        // Rutina2Fragment tags that row trx_r2_f3_1.
        assertEquals("trx_r2_f3_1", tap(r2, 2));
        assertEquals("trx_r3_f3_1", tap(Start.open("Rutina TRX 3"), 0));
        Activity r4 = afterVideo("Rutina TRX 4", R6 + "Trx.Rutina4.Rutina4TrxActivity");
        assertEquals(2, tabCount(r4));
        assertEquals("trx_r4_f2_1", tap(r4, 0));
    }

    @Test
    public void everyTabOfEveryRoutineHandsOnTheRowTappedInIt() throws Exception {
        // Openers are Callables, so each host is opened fresh when the loop reaches it rather than
        // all at once up front.
        List<Callable<Activity>> hosts = new ArrayList<>(Arrays.asList(
                () -> Start.open("Rutina en casa 1"), () -> Start.open("Rutina en casa 2"),
                () -> Start.open("Rutina en casa 3"),
                () -> afterVideo("Rutina de calistenia 3", R6 + "Calistenia.Rutina3.Rutina3CalisteniaActivity"),
                () -> card(0, R6 + "Funcional.Rutina1.Rutina1FuncActivity"),
                () -> card(1, R6 + "Funcional.Rutina2.Rutina2FuncActivity"),
                () -> afterVideo("Rutina TRX 4", R6 + "Trx.Rutina4.Rutina4TrxActivity"),
                () -> Start.open("Rutina TRX 1"), () -> Start.open("Rutina TRX 2")));
        // Home and calisthenics routine 4: a start row for each of their lists.
        for (MainActivity.Entry entry : MainActivity.ENTRIES) {
            // A prefix match picks up every numbered muscle entry of these two routines, whatever
            // their count.
            if (entry.title.startsWith("Rutina en casa 4:") || entry.title.startsWith("Rutina de calistenia 4:")) {
                hosts.add(() -> Start.open(entry.title));
            }
        }
        for (Callable<Activity> opener : hosts) {
            Activity host = opener.call();
            int count = tabCount(host);
            // All pages alive at once: a listener shared by two tabs would go to the later one.
            ((ViewPager) host.findViewById(R.id.pager)).setOffscreenPageLimit(count);
            for (int t = 0; t < count; t++) {
                RecyclerView list = list(host, t);
                View row = list.findViewHolderForAdapterPosition(0).itemView;
                // performClick goes through the row's click listener, as a user tap would.
                row.performClick();
                // getNextStartedActivity removes the intent it returns, so each row's intent is
                // read once and the next tab starts from an empty queue.
                Activity detail = launch(shadowOf(host).getNextStartedActivity());
                String where = host.getClass().getSimpleName() + " tab " + t;
                assertEquals(where, R6 + "DetailActivityRutina", detail.getClass().getName());
                // The detail screen must show the tapped row's title and reps count, which shows
                // the preferences came from that row and not a neighbour's.
                assertEquals(where, text(row, R.id.titulo), text(detail.getWindow().getDecorView(), R.id.titulo));
                assertEquals(where, text(row, R.id.cantidad_a), text(detail.getWindow().getDecorView(), R.id.cantidad_a));
            }
        }
    }

    @Test
    public void aTabsDoneCheckboxIsSavedRestoredAndItsOwn() {
        AppCompatActivity trx = Start.open("Rutina TRX 2");
        // Tab 0 of TRX routine 2 keeps its flag under TrxR2Frag1; the click must show the done
        // toast and store true.
        checkBox(trx, 0).performClick();
        assertEquals(trx.getString(R.string.rutinarealizada), ShadowToast.getTextOfLatestToast());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(trx).getBoolean("TrxR2Frag1", false));
        // A fresh host must restore the saved flag on tab 0, while tab 1, which has its own key,
        // stays unchecked.
        AppCompatActivity again = Start.open("Rutina TRX 2");
        assertTrue(checkBox(again, 0).isChecked());
        assertFalse(checkBox(again, 1).isChecked());

        // Functional routine 4's last tab and calisthenics routine 1 keep separate flags.
        checkBox(watch(card(3, "com.veldanex.womengym.VideosRecompensados.Rutinas.Funcional.VideoRecFunc4"),
                R6 + "Funcional.Rutina4.Rutina4FuncActivity"), 1).performClick();
        // Checking tab 1 of functional routine 4 must not check tab 0 of calisthenics routine 1.
        assertFalse(checkBox(Start.open("Rutina de calistenia 1"), 0).isChecked());
    }

    /** Opens the gate from the start, watches the video and starts the screen it opens. */
    private static Activity afterVideo(String title, String opens) {
        return watch(Start.open(title), opens);
    }

    private static Activity watch(Activity gate, String opens) {
        // The gate's next started intent must name the screen given in opens; launch then builds
        // that screen.
        gate.findViewById(R.id.watch_video).performClick();
        Intent sent = shadowOf(gate).getNextStartedActivity();
        assertEquals(opens, sent.getComponent().getClassName());
        return launch(sent);
    }

    /** Taps the card of the functional routines menu and starts the screen it opens. */
    private static Activity card(int position, String opens) {
        AppCompatActivity menu = Start.open("Rutinas funcionales");
        RecyclerView cards = (RecyclerView) menu.findViewById(R.id.reciclador);
        // Ten times the default height, so all four cards can be laid out and found by position.
        layout(cards, 10000);
        assertEquals(4, cards.getAdapter().getItemCount());
        cards.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent sent = shadowOf(menu).getNextStartedActivity();
        assertEquals(opens, sent.getComponent().getClassName());
        return launch(sent);
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) {
        try {
            // The class name comes from the intent; an unknown one fails the test through
            // AssertionError instead of a checked exception.
            Class<Activity> cls = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() drives the activity through create, start and resume, so its views and
            // fragments exist.
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static int tabCount(Activity host) {
        return ((TabLayout) host.findViewById(R.id.tabs)).getTabCount();
    }

    /** Taps the first row of the tab and returns the exercise tag it stored for the detail screen. */
    private static String tap(Activity host, int tab) {
        list(host, tab).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(R6 + "DetailActivityRutina", shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // Mode 0 is MODE_PRIVATE; null means no row stored a tag.
        return host.getSharedPreferences("spWords", 0).getString("editText", null);
    }

    /** Selects the tab and returns its page, laid out. */
    private static View page(Activity host, int tab) {
        ((TabLayout) host.findViewById(R.id.tabs)).getTabAt(tab).select();
        // Laying out the pager after the selection lets it create the page for the chosen tab.
        layout(host.findViewById(R.id.pager));
        // FragmentPagerAdapter stores each page under android:switcher:<pager id>:<position>, so
        // this tag finds the tab's fragment.
        Fragment page = ((AppCompatActivity) host).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + tab);
        return page.getView();
    }

    private static RecyclerView list(Activity host, int tab) {
        RecyclerView list = (RecyclerView) page(host, tab).findViewById(R.id.recicladort);
        layout(list);
        return list;
    }

    private static CheckBox checkBox(Activity host, int tab) {
        return (CheckBox) page(host, tab).findViewById(R.id.checkBox);
    }

    private static void layout(View view) {
        layout(view, 1000);
    }

    private static void layout(View view, int height) {
        // Both specs are EXACTLY, so the view takes 1000 pixels of width and the given height
        // whatever its layout params say.
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, height);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
