/*
 * Covers the stretches list, its favourites and the stretch detail with its countdown. The static
 * helpers tap, text, openDetail and favourites lay out a RecyclerView, click a row or its
 * favourite button, and build the screen that the click starts; EjerciciosTest uses tap and text
 * as well. Media, notification, vibration and toast results are read from Robolectric shadows.
 */
package com.veldanex.womengym.ejercicios;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.veldanex.womengym.Estiramientos.Fav.database.FavouriteDatabaseHelper;
import com.veldanex.womengym.Estiramientos.WordActivityEstiramientos;
import com.veldanex.womengym.R;
import com.veldanex.womengym.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class EstiramientosTest {

    /** Lays the list out and taps row pos (or its favourite button); returns the Intent sent. */
    static Intent tap(Activity activity, int pos, boolean button) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.reciclador);
        // The list is measured and laid out at 2000 by 2000 pixels so that it creates view
        // holders. Without layout, findViewHolderForAdapterPosition returns null, and only rows
        // that fit within 2000 pixels can be tapped.
        int spec = View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY);
        list.measure(spec, spec);
        list.layout(0, 0, 2000, 2000);
        View row = list.findViewHolderForAdapterPosition(pos).itemView;
        (button ? row.findViewById(R.id.imgButton_Favourite) : row).performClick();
        // A favourite-button click usually starts no screen, and then the result is null.
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps row pos of the list and starts the stretch detail it opens. */
    static Activity openDetail(Activity list, int pos) {
        Intent opened = tap(list, pos, false);
        assertEquals(WordActivityEstiramientos.class.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(WordActivityEstiramientos.class, opened).setup().get();
    }

    /** Adds these rows of the stretches list with their buttons and opens the favourites list. */
    static Activity favourites(int... rows) {
        // Each listed row's favourite button is tapped once, so the favourites list holds those
        // stretches.
        Activity stretches = Start.open("Estiramientos");
        for (int row : rows) {
            tap(stretches, row, true);
        }
        return Start.open("Estiramientos favoritos");
    }

    @Test
    public void aSavedStretchOpensItsDetailWhoseCountdownEndsWithNotificationSoundAndVibration() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every media source reports a 300 ms duration, so playback can complete within the idled
        // time.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // The favourites list holds rows 0 and 1, so its row 1 is the second stretch.
        Activity detail = openDetail(favourites(0, 1), 1);
        assertEquals(detail.getString(R.string.Estiramiento2), text(detail, R.id.txtView_Individual_Word));
        assertEquals(detail.getString(R.string.EST2), text(detail, R.id.texto));

        ((EditText) detail.findViewById(R.id.enterMinutes)).setText("3");
        detail.findViewById(R.id.startTimer).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // An entry of 3 counts down as 3 seconds: one second later the display reads 00:00:02.
        assertEquals("00:00:02", text(detail, R.id.countdownText));
        // Three more seconds take the countdown past zero.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(detail.getString(R.string.finaldelejercicio), text(detail, R.id.countdownText));
        assertEquals(detail.getString(R.string.start_timer), text(detail, R.id.startTimer));
        NotificationManager notifications = (NotificationManager) detail.getSystemService(Context.NOTIFICATION_SERVICE);
        // At the end, exactly one notification is posted.
        assertEquals(1, Shadows.shadowOf(notifications).size());
        // The first player created has finished playing its 300 ms sound.
        assertEquals(ShadowMediaPlayer.State.PLAYBACK_COMPLETED, players.get(0).getState());
        // The vibrator ran for 1000 ms.
        assertEquals(1000, Shadows.shadowOf((Vibrator) detail.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void anEmptyFieldShowsItsToastAndStopAndResetClearTheCountdown() {
        Activity detail = openDetail(Start.open("Estiramientos"), 2);
        assertEquals(detail.getString(R.string.Estiramiento3), text(detail, R.id.txtView_Individual_Word));
        TextView start = (TextView) detail.findViewById(R.id.startTimer);
        start.performClick();
        // An empty field shows the agregaTuTiempo toast and does not start the countdown, so the
        // button keeps the start label.
        assertEquals(detail.getString(R.string.agregaTuTiempo), ShadowToast.getTextOfLatestToast());
        assertEquals(detail.getString(R.string.start_timer), start.getText().toString());
        // A number too long for a countdown gets the same toast.
        ShadowToast.reset();
        ((EditText) detail.findViewById(R.id.enterMinutes)).setText("99999999999");
        start.performClick();
        // An 11-digit entry is refused the same way as an empty one.
        assertEquals(detail.getString(R.string.agregaTuTiempo), ShadowToast.getTextOfLatestToast());
        assertEquals(detail.getString(R.string.start_timer), start.getText().toString());

        ((EditText) detail.findViewById(R.id.enterMinutes)).setText("90");
        start.performClick();
        assertEquals(detail.getString(R.string.stop_timer), start.getText().toString());
        // The second click stops the running countdown and the reset button then clears it.
        start.performClick();
        detail.findViewById(R.id.resetTimer).performClick();
        ShadowLooper.idleMainLooper(91, TimeUnit.SECONDS);
        // After 91 seconds, longer than the 90 entered, the display still shows the timer string,
        // so no countdown kept running.
        assertEquals(detail.getString(R.string.timer), text(detail, R.id.countdownText));
    }

    @Test
    public void theStretchDetailKeepsItsFourInputsUnderTheStretchsKeys() {
        Activity stretches = Start.open("Estiramientos");
        Activity detail = openDetail(stretches, 0);
        ((EditText) detail.findViewById(R.id.reps)).setText("12");
        ((EditText) detail.findViewById(R.id.sensaciones)).setText("Bien");
        detail.findViewById(R.id.button2).performClick();
        assertEquals(detail.getString(R.string.Datosguardados), ShadowToast.getTextOfLatestToast());

        // Row 1 has its own keys, so its reps field is empty.
        assertEquals("", text(openDetail(stretches, 1), R.id.reps));
        Activity again = openDetail(stretches, 0);
        assertEquals("12", text(again, R.id.reps));
        assertEquals("Bien", text(again, R.id.sensaciones));
        // Fields left empty stay empty, so saving does not copy one stretch's value into another
        // field.
        assertEquals("", text(again, R.id.series));
    }

    @Test
    public void removingAStretchTakesItOutOfTheListAndTheStore() {
        Activity list = favourites(0, 1);
        // Removing row 0 in the favourites list must leave only the second stretch.
        tap(list, 0, true);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.reciclador);
        assertEquals(1, rows.getAdapter().getItemCount());
        FavouriteDatabaseHelper store = new FavouriteDatabaseHelper(RuntimeEnvironment.getApplication());
        assertEquals(1, store.getFavourites().size());
        // Like the gym store, this store keeps string resource ids, here R.string.Estiramiento2.
        assertEquals(R.string.Estiramiento2, store.getFavourites().get(0).getWord());
    }
}
