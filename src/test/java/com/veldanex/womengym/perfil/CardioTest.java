/*
 * Checks the cardio countdown. One start button both starts and stops it, and reset restores the
 * idle text. A run to the end must raise one notification, play a sound to completion and vibrate
 * for 1000 ms. Every media player made is collected through the create listener so the sound can
 * be checked afterwards, and the main looper is advanced by hand to move the clock.
 */
package com.veldanex.womengym.perfil;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Vibrator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.veldanex.womengym.Perfil.Cardio.CardioActivity;
import com.veldanex.womengym.R;
import com.veldanex.womengym.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CardioTest {

    @Test
    public void theCountdownRunsStopsResetsAndEndsWithNotificationSoundAndVibration() {
        final List<ShadowMediaPlayer> players = new ArrayList<>();
        // Giving every media source a 300 ms length lets a player reach completion within the
        // idled time.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        CardioActivity cardio = Start.open("Cardio");
        TextView countdown = (TextView) cardio.findViewById(R.id.countdownText);
        Button start = (Button) cardio.findViewById(R.id.startTimer);

        ((EditText) cardio.findViewById(R.id.enterMinutes)).setText("1");
        start.performClick();
        // Two 2 s steps must show different texts, which proves the countdown ticks.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        String first = countdown.getText().toString();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNotEquals(first, countdown.getText().toString());

        // The same button stops the countdown, and reset shows the idle text.
        start.performClick();
        // Once stopped, the button reads the start label again.
        assertEquals(cardio.getString(R.string.start_timer), start.getText().toString());
        cardio.findViewById(R.id.resetTimer).performClick();
        assertEquals(cardio.getString(R.string.timer), countdown.getText().toString());

        // The field still holds 1, so this run lasts 60 s, and 61 s of idling carries it past the
        // end.
        start.performClick();
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertEquals(cardio.getString(R.string.finaldelentreno), countdown.getText().toString());
        NotificationManager notifications = (NotificationManager) cardio.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, Shadows.shadowOf(notifications).size());
        // The first player created is the one checked for the finishing sound.
        assertEquals(ShadowMediaPlayer.State.PLAYBACK_COMPLETED, players.get(0).getState());
        assertEquals(1000, Shadows.shadowOf((Vibrator) cardio.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void anEmptyFieldShowsItsToastAndStartsNothing() {
        CardioActivity cardio = Start.open("Cardio");
        Button start = (Button) cardio.findViewById(R.id.startTimer);
        start.performClick();
        // An empty field gives this toast and leaves the button on its start label.
        assertEquals("Please enter no. of Minutes.", ShadowToast.getTextOfLatestToast());
        assertEquals(cardio.getString(R.string.start_timer), start.getText().toString());

        // So do minutes too many for a countdown.
        ShadowToast.reset();
        ((EditText) cardio.findViewById(R.id.enterMinutes)).setText("99999999999");
        // 99999999999 is above the int maximum of 2147483647. The toasts were reset just before,
        // so the toast read next can only come from this click.
        start.performClick();
        assertEquals("Please enter no. of Minutes.", ShadowToast.getTextOfLatestToast());
        assertEquals(cardio.getString(R.string.start_timer), start.getText().toString());
    }
}
