/*
 * Robolectric tests of the challenge screens. A tile on the start grid opens either a twelve-week
 * list or a reward gate, and a gate's button opens the matching TRX week list. Some weeks open a
 * day checklist and others open nothing. A checklist keeps its saved ticks across a fresh launch,
 * and clearing it empties them. Each screen is launched on its own and walked through by taps, and
 * started Intents are read from Robolectric's queue.
 */
package com.veldanex.womengym.retos;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.veldanex.womengym.MainActivity;
import com.veldanex.womengym.R;
import com.veldanex.womengym.Retos.Fondos.FondosActivity;
import com.veldanex.womengym.Retos.Pull.PullActivity;
import com.veldanex.womengym.Retos.Pull.PullActivityB;
import com.veldanex.womengym.Retos.PullTrx.PullTrxActivity;
import com.veldanex.womengym.Retos.PullTrx.PullTrxActivityH;
import com.veldanex.womengym.Retos.Push.PushActivity;
import com.veldanex.womengym.Retos.Push.PushActivityA;
import com.veldanex.womengym.Retos.PushTrx.PushTrxActivity;
import com.veldanex.womengym.Retos.PushTrx.PushTrxActivityK;
import com.veldanex.womengym.Retos.SitUps.SitActivity;
import com.veldanex.womengym.Retos.SitUps.SitActivityB;
import com.veldanex.womengym.Retos.SitUpsTrx.SitTrxActivity;
import com.veldanex.womengym.Retos.SitUpsTrx.SitTrxActivityA;
import com.veldanex.womengym.Retos.SitUpsTrx.SitTrxActivityH;
import com.veldanex.womengym.Retos.Squats.SquatsActivity;
import com.veldanex.womengym.Retos.Squats.SquatsActivityA;
import com.veldanex.womengym.Retos.SquatsTrx.SquatsTrxActivity;
import com.veldanex.womengym.Retos.SquatsTrx.SquatsTrxActivityC;
import com.veldanex.womengym.Start;
import com.veldanex.womengym.VideosRecompensados.Retos.VideoRecRetoA;
import com.veldanex.womengym.VideosRecompensados.Retos.VideoRecRetoB;
import com.veldanex.womengym.VideosRecompensados.Retos.VideoRecRetoC;
import com.veldanex.womengym.VideosRecompensados.Retos.VideoRecRetoD;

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
public class RetosTest {

    /** Lays out the screen's list tall enough to hold every row. */
    private static RecyclerView laidOut(Activity screen, int listId) {
        RecyclerView list = (RecyclerView) screen.findViewById(listId);
        // The list is laid out 20000 pixels tall because RecyclerView only builds holders for rows
        // that fit. A shorter list would give a null holder for row 11 in the week lists.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    /** Taps row pos of the screen's list and returns the Intent it sends, or null. */
    private static Intent tapRow(Activity screen, int listId, int pos) {
        laidOut(screen, listId).findViewHolderForAdapterPosition(pos).itemView.performClick();
        // Robolectric returns null when no activity was started, which the no-checklist test
        // relies on.
        return shadowOf(screen).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> cls) {
        // setup() drives the activity through create, start and resume, so its views and adapters
        // exist on return.
        return Robolectric.buildActivity(cls).setup().get();
    }

    private static ListView days(Activity checklist) {
        // The checklist screens show their days in the ListView with id list.
        return (ListView) checklist.findViewById(R.id.list);
    }

    @Test
    public void theGridOfTheStartOpensTheWeekListOrGateOfEachTile() {
        // Start.tap returns the Intent that the start screen sends for the challenges entry, and
        // MainActivity is built from that Intent so it opens on the same content.
        Intent tabs = Start.tap("Retos");
        MainActivity grid = Robolectric.buildActivity(MainActivity.class, tabs).setup().get();
        // Tiles 0 to 4 open week lists directly. Tiles 5 to 8 open the four reward gates, A to D.
        Class<?>[] opened = {SquatsActivity.class, PushActivity.class, PullActivity.class,
                FondosActivity.class, SitActivity.class, VideoRecRetoA.class, VideoRecRetoB.class,
                VideoRecRetoC.class, VideoRecRetoD.class};
        for (int tile = 0; tile < opened.length; tile++) {
            // The grid lives in the list with id recicladort, not reciclador.
            Intent intent = tapRow(grid, R.id.recicladort, tile);
            assertEquals(opened[tile].getName(), intent.getComponent().getClassName());
        }
    }

    @Test
    public void eachWeekListShowsTwelveWeeksOfItsChallenge() {
        Class<?>[] lists = {SquatsActivity.class, PushActivity.class, PullActivity.class,
                FondosActivity.class, SitActivity.class, SquatsTrxActivity.class,
                PushTrxActivity.class, PullTrxActivity.class, SitTrxActivity.class};
        for (Class<?> cls : lists) {
            // asSubclass is needed because the array holds Class<?> while open wants a Class of an
            // Activity subtype.
            Activity list = open(cls.asSubclass(Activity.class));
            RecyclerView weeks = laidOut(list, R.id.reciclador);
            assertEquals(12, weeks.getAdapter().getItemCount());
            // Position 11 is the twelfth and last row, so its label must be the string for week
            // twelve.
            TextView name = (TextView) weeks.findViewHolderForAdapterPosition(11).itemView.findViewById(R.id.name);
            assertEquals(list.getString(R.string.semanadoce), name.getText().toString());
        }
    }

    @Test
    public void eachGateOpensItsTrxWeekListAfterTheReward() {
        Class<?>[][] gates = {{VideoRecRetoA.class, SquatsTrxActivity.class},
                {VideoRecRetoB.class, PushTrxActivity.class}, {VideoRecRetoC.class, PullTrxActivity.class},
                {VideoRecRetoD.class, SitTrxActivity.class}};
        for (Class<?>[] gate : gates) {
            Activity screen = open(gate[0].asSubclass(Activity.class));
            // Opening a gate must not start anything on its own. Only the tap on watch_video may
            // lead on to the TRX list.
            assertNull(shadowOf(screen).getNextStartedActivity());
            screen.findViewById(R.id.watch_video).performClick();
            assertEquals(gate[1].getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aWeekOpensItsChecklist() {
        // Each row holds a week list, a week position and the checklist it should open. The class
        // letter follows the position counted from A at 0: position 10 gives PushTrxActivityK and
        // position 7 gives PullTrxActivityH.
        Object[][] rows = {{SquatsActivity.class, 0, SquatsActivityA.class}, {PushActivity.class, 0, PushActivityA.class},
                {PullActivity.class, 1, PullActivityB.class}, {SitActivity.class, 1, SitActivityB.class},
                {SquatsTrxActivity.class, 2, SquatsTrxActivityC.class}, {PushTrxActivity.class, 10, PushTrxActivityK.class},
                {PullTrxActivity.class, 7, PullTrxActivityH.class}, {SitTrxActivity.class, 0, SitTrxActivityA.class}};
        for (Object[] row : rows) {
            Activity list = open(((Class<?>) row[0]).asSubclass(Activity.class));
            // The position is boxed in the Object array, so it is cast to Integer and unboxed for
            // tapRow.
            Intent intent = tapRow(list, R.id.reciclador, (Integer) row[1]);
            assertEquals(((Class<?>) row[2]).getName(), intent.getComponent().getClassName());
        }
    }

    @Test
    public void aWeekWithNoChecklistOpensNothing() {
        // Each of these weeks has no checklist, so tapRow gets null from the empty start queue.
        assertNull(tapRow(open(SquatsActivity.class), R.id.reciclador, 1));
        assertNull(tapRow(open(PullActivity.class), R.id.reciclador, 0));
        assertNull(tapRow(open(FondosActivity.class), R.id.reciclador, 0));
    }

    @Test
    public void savedTicksComeBackOnReopeningAndClearEmptiesThem() {
        ListView list = days(open(SitActivityB.class));
        // Each item click toggles that row's tick, so rows 0 and 2 end up ticked and row 1 stays
        // clear.
        list.performItemClick(null, 0, 0);
        list.performItemClick(null, 2, 2);
        ((Activity) list.getContext()).findViewById(R.id.getchoice).performClick();
        // Tapping getchoice saves the ticks and confirms with the Datosguardados toast.
        assertEquals(list.getContext().getString(R.string.Datosguardados), ShadowToast.getTextOfLatestToast());

        // A new activity instance has a new ListView, so these ticks can only come from saved
        // state.
        list = days(open(SitActivityB.class));
        assertTrue(list.isItemChecked(0));
        assertFalse(list.isItemChecked(1));
        assertTrue(list.isItemChecked(2));

        ((Activity) list.getContext()).findViewById(R.id.clearall).performClick();
        // clearall is checked through a fresh launch, so the stored ticks must be gone, not just
        // the ones on screen.
        list = days(open(SitActivityB.class));
        assertEquals(0, list.getCheckedItemCount());
    }

    @Test
    public void untickingEveryRowAndSavingKeepsNoTicks() {
        ListView list = days(open(SitTrxActivityH.class));
        list.performItemClick(null, 1, 1);
        ((Activity) list.getContext()).findViewById(R.id.getchoice).performClick();
        // A second click on row 1 unticks it, and the save after it must overwrite the earlier
        // saved tick.
        list.performItemClick(null, 1, 1);
        ((Activity) list.getContext()).findViewById(R.id.getchoice).performClick();
        // With nothing ticked at the last save, a fresh launch must show zero ticked rows.
        assertEquals(0, days(open(SitTrxActivityH.class)).getCheckedItemCount());
    }
}
