/*
 * Each test opens one profile tool, types values into its fields, taps its button and checks the
 * Intent, toast or text that follows. open, enter and text are the shared helpers. The id arrays
 * fix the order in which each tool's values are typed, so the texts given to enter must follow
 * that order. Saved data is checked by opening the same screen a second time.
 */
package com.veldanex.womengym.perfil;

import android.app.Activity;
import android.content.Intent;
import android.provider.AlarmClock;
import android.widget.TextView;

import com.veldanex.womengym.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Reminders, measurements, intervals and body fat, each opened from its profile row. */
@RunWith(RobolectricTestRunner.class)
public class HerramientasTest {

    /**
     * Starts the screen that the given profile row leads to and returns the created activity.
     */
    private static Activity open(int row) throws Exception {
        return Screens.start(Screens.perfilRow(row)).get();
    }

    /** Types the texts into the fields, in order, and taps the button. */
    private static void enter(Activity screen, int button, int[] fields, String... texts) {
        // fields and texts pair by index, so a texts array shorter than fields throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < fields.length; i++) {
            ((TextView) screen.findViewById(fields[i])).setText(texts[i]);
        }
        // The button is clicked only after every field is set.
        screen.findViewById(button).performClick();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static final int[] TIME = {R.id.hora, R.id.minutos};
    private static final int[] MEASURES = {R.id.pecho, R.id.cintura, R.id.cadera, R.id.brazo, R.id.muslo};
    private static final int[] INTERVALS = {R.id.trabajo, R.id.descanso, R.id.rondas};
    private static final int[] SKINFOLDS = {R.id.edad, R.id.triceps, R.id.suprailiaco, R.id.muslo};

    @Test
    public void remindersSetADailyAlarmInTheClock() throws Exception {
        Activity alarm = open(0);
        enter(alarm, R.id.btn_alarma, TIME, "7", "30");
        Intent sent = shadowOf(alarm).getNextStartedActivity();
        assertEquals(AlarmClock.ACTION_SET_ALARM, sent.getAction());
        // The default of -1 makes a missing extra fail the check instead of passing as 0.
        assertEquals(7, sent.getIntExtra(AlarmClock.EXTRA_HOUR, -1));
        assertEquals(30, sent.getIntExtra(AlarmClock.EXTRA_MINUTES, -1));
        // Seven days means the alarm repeats on every day of the week.
        assertEquals(7, sent.getIntegerArrayListExtra(AlarmClock.EXTRA_DAYS).size());
    }

    @Test
    public void remindersRefuseAnEmptyOrImpossibleTime() throws Exception {
        Activity alarm = open(0);
        enter(alarm, R.id.btn_alarma, TIME, "7", "");
        assertEquals(alarm.getString(R.string.complete), ShadowToast.getTextOfLatestToast());
        // 25 is not a valid hour, even though both fields are filled.
        enter(alarm, R.id.btn_alarma, TIME, "25", "00");
        // One toast for each refused try: the empty minutes and the hour 25.
        assertEquals(2, ShadowToast.shownToastCount());
        // Neither try starts the alarm Intent.
        assertNull(shadowOf(alarm).getNextStartedActivity());
    }

    @Test
    public void measurementsAreSavedAndShownAgain() throws Exception {
        Activity measures = open(1);
        enter(measures, R.id.guardar, MEASURES, "90", "70", "98", "28", "55");
        assertEquals(measures.getString(R.string.Datosguardados), ShadowToast.getTextOfLatestToast());
        Activity again = open(1);
        // A second screen must read back the saved waist and thigh values.
        assertEquals("70 55", text(again, R.id.cintura) + " " + text(again, R.id.muslo));
    }

    @Test
    public void measurementsRefuseAnEmptyField() throws Exception {
        Activity measures = open(1);
        enter(measures, R.id.guardar, MEASURES, "90", "", "98", "28", "55");
        assertEquals(measures.getString(R.string.complete), ShadowToast.getTextOfLatestToast());
        // A reopened screen shows an empty chest field, so the refused form saved nothing.
        assertEquals("", text(open(1), R.id.pecho));
    }

    @Test
    public void intervalsCountWorkAndRestForEachRoundWithTheBeep() throws Exception {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // A 300 ms length per sound lets the beep complete within the idled time.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        Activity timer = open(4);
        // Work 3 s, rest 2 s, 2 rounds.
        enter(timer, R.id.startTimer, INTERVALS, "3", "2", "2");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // After 1 s of the 3 s work phase, 2 s remain.
        assertEquals("Trabajo 1/2 00:02", text(timer, R.id.fase) + " " + text(timer, R.id.countdownText));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // At 4 s the work phase is over and round 1 rests. The beep played at the switch has run
        // to completion.
        assertEquals("Descanso 1/2", text(timer, R.id.fase));
        assertEquals(ShadowMediaPlayer.State.PLAYBACK_COMPLETED, players.get(0).getState());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // At 6 s the 2 s rest is over and round 2 works.
        assertEquals("Trabajo 2/2", text(timer, R.id.fase));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // At 9 s the run has ended, which fits 3 + 2 + 3 = 8 s with no rest after the last round.
        // The button is back on its start label.
        assertEquals(timer.getString(R.string.finaldelentreno), text(timer, R.id.countdownText));
        assertEquals(timer.getString(R.string.start_timer), text(timer, R.id.startTimer));
    }

    @Test
    public void intervalsRefuseAnEmptyField() throws Exception {
        Activity timer = open(4);
        enter(timer, R.id.startTimer, INTERVALS, "30", "", "4");
        assertEquals(timer.getString(R.string.complete), ShadowToast.getTextOfLatestToast());
        // The button keeping its start label shows the timer never started.
        assertEquals(timer.getString(R.string.start_timer), text(timer, R.id.startTimer));
    }

    @Test
    public void bodyFatComesFromTheThreeSkinfoldsAndTheAge() throws Exception {
        Activity fat = open(6);
        // Age 30 and three 20 mm folds, 60 mm in all. Siri then gives 495 / 1.0440221 − 450 ≈
        // 474.13 − 450 = 24.13, shown to one decimal as 24.1.
        enter(fat, R.id.calcular, SKINFOLDS, "30", "20", "20", "20");
        // Jackson-Pollock for women and Siri: D = 1.0440221 for 60 mm at 30 years.
        assertEquals("24.1 %", text(fat, R.id.resultado));
    }

    @Test
    public void bodyFatRefusesAnEmptyField() throws Exception {
        Activity fat = open(6);
        enter(fat, R.id.calcular, SKINFOLDS, "30", "20", "", "20");
        assertEquals(fat.getString(R.string.complete), ShadowToast.getTextOfLatestToast());
        // Nothing is computed, so the result keeps its empty text.
        assertEquals("", text(fat, R.id.resultado));
    }
}
