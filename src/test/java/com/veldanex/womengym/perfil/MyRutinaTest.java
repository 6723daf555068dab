/*
 * Exercises the per-day routine lists reached from profile row 3: adding an entry, seeing it
 * listed, opening and updating it, and deleting it through a confirm dialog. day opens a day list
 * and returns its controller so tests can drive pause and resume. back performs that round trip,
 * after which the list must show the latest data. add and shown are the write and read paths every
 * test shares. AsyncTasks run inline by default, and two tests swap the executor to hold or drop
 * the queue.
 */
package com.veldanex.womengym.perfil;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.veldanex.womengym.Perfil.MyRutina.Jueves.MyRutinaJuevesActivity;
import com.veldanex.womengym.Perfil.MyRutina.Martes.MyRutinaMartesActivity;
import com.veldanex.womengym.Perfil.MyRutina.Viernes.MyRutinaViernesActivity;
import com.veldanex.womengym.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyRutinaTest {

    @Before
    public void tasksRunInPlace() {
        // Runs every AsyncTask on the calling thread at once, so a save or load has finished when
        // the click that started it returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Opens "my routine" from the profile list and the day at this row of it. */
    private static ActivityController<Activity> day(int row, Class<?> expected) throws Exception {
        // Row 3 of the profile list opens the list of days. The row passed in picks the day: in
        // these tests 0 is Tuesday, 1 Thursday and 2 Friday.
        Activity days = Screens.start(Screens.perfilRow(3)).get();
        shadowOf((ListView) days.findViewById(R.id.list)).performItemClick(row);
        Intent sent = shadowOf(days).getNextStartedActivity();
        // Fails early if the row opens another day's screen.
        assertEquals(expected.getName(), sent.getComponent().getClassName());
        ActivityController<Activity> list = Screens.start(sent);
        // Idling delivers the work the new screen posted to the main looper.
        ShadowLooper.idleMainLooper();
        return list;
    }

    /** Leaves the list for another screen and comes back to it. */
    private static void back(ActivityController<Activity> list) {
        // Pause then resume is what a screen goes through when another screen covers it and then
        // closes.
        list.pause().resume();
        ShadowLooper.idleMainLooper();
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static String shown(Activity list) {
        RecyclerView rows = Screens.laidOut(list, R.id.recycler);
        // An empty list reads as an empty string rather than failing on a missing row.
        if (rows.getAdapter().getItemCount() == 0) {
            return "";
        }
        // Only row 0 is read, so callers keep one entry or check the one at the top.
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        return ((TextView) row.findViewById(R.id.textName)).getText() + " / "
                + ((TextView) row.findViewById(R.id.textAddress)).getText();
    }

    /**
     * Fills the add form with the given name and notes plus a fixed 4 x 12 and date, then saves.
     * The form is returned so callers can tell from isFinishing whether the save was accepted.
     */
    private static Activity add(ActivityController<Activity> list, String name, String notes) throws Exception {
        list.get().findViewById(R.id.btn_add).performClick();
        Activity add = Screens.start(shadowOf(list.get()).getNextStartedActivity()).get();
        type(add, R.id.edit_name, name);
        type(add, R.id.edit_address, "4 x 12");
        type(add, R.id.edit_date_birth, "02/05/2024");
        type(add, R.id.edit_gender, notes);
        add.findViewById(R.id.btn_save).performClick();
        return add;
    }

    private static void addListOpenUpdateDelete(int row, Class<?> day) throws Exception {
        ActivityController<Activity> list = day(row, day);
        // A finishing form means the save went through.
        assertTrue(add(list, "Sentadillas", "Con barra").isFinishing());
        back(list);
        assertEquals("Sentadillas / 4 x 12", shown(list.get()));

        Activity detail = Screens.start(Screens.touchRow(list.get(), 0)).get();
        assertEquals("02/05/2024", ((TextView) detail.findViewById(R.id.edit_detail_date_birth)).getText().toString());
        // The update button comes before typing, so the changed address is what gets saved.
        detail.findViewById(R.id.btn_detail_update).performClick();
        type(detail, R.id.edit_detail_address, "5 x 10");
        detail.findViewById(R.id.btn_detail_save).performClick();
        back(list);
        assertEquals("Sentadillas / 5 x 10", shown(list.get()));

        detail = Screens.start(Screens.touchRow(list.get(), 0)).get();
        detail.findViewById(R.id.btn_detail_delete).performClick();
        // Confirming in the dialog deletes the entry and closes the detail screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_modal_ok).performClick();
        assertTrue(detail.isFinishing());
        back(list);
        // After the delete, the list is empty again.
        assertEquals("", shown(list.get()));
    }

    @Test
    public void thursdayAddsListsOpensUpdatesAndDeletes() throws Exception {
        addListOpenUpdateDelete(1, MyRutinaJuevesActivity.class);
    }

    @Test
    public void tuesdayAddsListsOpensUpdatesAndDeletes() throws Exception {
        addListOpenUpdateDelete(0, MyRutinaMartesActivity.class);
    }

    @Test
    public void fridayAddsListsOpensUpdatesAndDeletes() throws Exception {
        addListOpenUpdateDelete(2, MyRutinaViernesActivity.class);
    }

    /** Two entries share a name; the one opened is shown, and deleting it keeps the other. */
    private static void deletesOnlyTheEntryOpened(int row, Class<?> day) throws Exception {
        ActivityController<Activity> list = day(row, day);
        add(list, "Sentadillas", "Con barra");
        back(list);
        Activity detail = Screens.start(Screens.touchRow(list.get(), 0)).get();
        // Changing the first entry to 5 x 10 lets the two same-named entries be told apart by
        // their second field.
        detail.findViewById(R.id.btn_detail_update).performClick();
        type(detail, R.id.edit_detail_address, "5 x 10");
        detail.findViewById(R.id.btn_detail_save).performClick();
        add(list, "Sentadillas", "Con barra");
        back(list);

        detail = Screens.start(Screens.touchRow(list.get(), 0)).get();
        // The detail must show the very entry in row 0, matched by name and second field, not just
        // any entry with that name.
        assertEquals(shown(list.get()), ((TextView) detail.findViewById(R.id.edit_detail_name)).getText()
                + " / " + ((TextView) detail.findViewById(R.id.edit_detail_address)).getText());
        detail.findViewById(R.id.btn_detail_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_modal_ok).performClick();
        back(list);
        // Exactly one of the two entries survives.
        assertEquals(1, Screens.laidOut(list.get(), R.id.recycler).getAdapter().getItemCount());
    }

    @Test
    public void anEntryIsShownAndDeletedApartFromAnotherOfTheSameName() throws Exception {
        // The three days run in one test, each on its own list.
        deletesOnlyTheEntryOpened(1, MyRutinaJuevesActivity.class);
        deletesOnlyTheEntryOpened(0, MyRutinaMartesActivity.class);
        deletesOnlyTheEntryOpened(2, MyRutinaViernesActivity.class);
    }

    /**
     * Holds the app's task queue while an entry is saved and the list comes back, as a slow write
     * would, then lets the queued tasks run in the order the app queued them.
     */
    private static void listsTheEntryJustSaved(int row, Class<?> day) throws Exception {
        ActivityController<Activity> list = day(row, day);
        CountDownLatch slowWrite = new CountDownLatch(1);
        // This blocker holds the serial executor until the latch opens, so the save and the reload
        // queue up behind it.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                slowWrite.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        add(list, "Sentadillas", "Con barra");
        // Queues the reload after the save while both still wait.
        list.pause().resume();
        slowWrite.countDown();
        CountDownLatch queueDone = new CountDownLatch(1);
        // The serial executor runs tasks in order, so this marker runs only after every task
        // queued before it.
        AsyncTask.SERIAL_EXECUTOR.execute(queueDone::countDown);
        // Fails if the queue has not drained within 10 s.
        assertTrue(queueDone.await(10, TimeUnit.SECONDS));
        // Delivers to the main thread the results the tasks posted back.
        ShadowLooper.idleMainLooper();
        assertEquals("Sentadillas / 4 x 12", shown(list.get()));
    }

    @Test
    public void tuesdayAndFridayListTheEntryJustSavedWhenTheWriteIsSlow() throws Exception {
        // Replaces the inline executor set before each test, so tasks really queue on the serial
        // executor.
        ShadowPausedAsyncTask.overrideExecutor(AsyncTask.SERIAL_EXECUTOR);
        listsTheEntryJustSaved(0, MyRutinaMartesActivity.class);
        listsTheEntryJustSaved(2, MyRutinaViernesActivity.class);
    }

    @Test
    public void anEmptyFieldIsRefusedAndCancellingTheDeleteSheetKeepsTheEntry() throws Exception {
        ActivityController<Activity> list = day(1, MyRutinaJuevesActivity.class);
        // Empty notes keep the form open instead of saving.
        assertFalse(add(list, "Zancadas", "").isFinishing());
        add(list, "Sentadillas", "Con barra");
        back(list);
        assertEquals("Sentadillas / 4 x 12", shown(list.get()));

        Activity detail = Screens.start(Screens.touchRow(list.get(), 0)).get();
        detail.findViewById(R.id.btn_detail_delete).performClick();
        // Cancelling leaves the detail screen open and the entry in place.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_modal_cancel).performClick();
        assertFalse(detail.isFinishing());
        back(list);
        assertEquals("Sentadillas / 4 x 12", shown(list.get()));
    }

    @Test
    public void thursdayCanBeLeftBeforeItsListHasLoaded() throws Exception {
        // Drops every task, so the list never finishes loading.
        ShadowPausedAsyncTask.overrideExecutor(task -> { });
        ActivityController<Activity> list = day(1, MyRutinaJuevesActivity.class);
        list.pause().stop().destroy();
        // The screen must have shown a dialog, and destroying the screen before the load ends must
        // close it.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
