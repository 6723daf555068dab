/*
 * Drives the class workout, in which rest screens (Pause…) and exercise screens (MainActivity…)
 * each run a countdown and then start the next screen. Time moves forward only by idling the main
 * looper. Each step is checked by reading the Intent the screen started and, when needed, building
 * that activity from it. Boolean preferences choose which screens follow, "endless" makes the last
 * exercise start another round, and "beep" and "tts" turn on the announcement. Preferences written
 * in a test stay set for the rest of that test.
 */
package com.veldanex.womengym.clases;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.EditTextPreference;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.veldanex.womengym.Clases.ClasesActivity;
import com.veldanex.womengym.Clases.helper.UserSettingsActivity;
import com.veldanex.womengym.Clases.pause.Pause;
import com.veldanex.womengym.Clases.pause.Pause2;
import com.veldanex.womengym.Clases.pause.Pause3;
import com.veldanex.womengym.Clases.pause.Pause7;
import com.veldanex.womengym.Clases.workouts.MainActivity11;
import com.veldanex.womengym.Clases.workouts.MainActivity12;
import com.veldanex.womengym.Clases.workouts.MainActivity2;
import com.veldanex.womengym.Clases.workouts.MainActivity3;
import com.veldanex.womengym.R;
import com.veldanex.womengym.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ClasesTest {

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static void wait(int seconds) {
        // Runs every message and timer callback due within this many seconds, which is how each
        // countdown advances.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Starts the screen the intent names, as the system would. */
    private static Activity open(Intent intent) throws Exception {
        // asSubclass throws ClassCastException when the named class is not an Activity, so a wrong
        // target fails at once.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Lets the screen's countdown run for the given time and returns what it opened, if anything. */
    private static Intent next(Activity screen, int seconds) {
        wait(seconds);
        // getNextStartedActivity consumes the Intent, so a later call returns null unless another
        // screen was started. The tests use this to prove a step opened only once.
        return shadowOf(screen).getNextStartedActivity();
    }

    private static String timer(Activity screen) {
        return ((TextView) screen.findViewById(R.id.timer)).getText().toString();
    }

    @Test
    public void aClassRunsRestExerciseRestExerciseFromTheStart() throws Exception {
        ClasesActivity start = Start.open("Clases");
        start.findViewById(R.id.empezar).performClick();
        Activity rest = open(shadowOf(start).getNextStartedActivity());
        assertEquals(Pause.class, rest.getClass());

        // The first rest must open MainActivity2 within 11 seconds.
        Activity exercise = open(next(rest, 11));
        assertEquals(MainActivity2.class, exercise.getClass());
        // The exercise must not finish by 29 seconds but must by 31, that is 29 plus the 2 of the
        // next call.
        assertNull(next(exercise, 29));
        Activity rest2 = open(next(exercise, 2));
        assertEquals(Pause2.class, rest2.getClass());
        assertEquals(MainActivity3.class.getName(), next(rest2, 11).getComponent().getClassName());
    }

    @Test
    public void theFlagsChooseTheNextRestAndAMissingExerciseGoesOnToTheNextThatExists() throws Exception {
        // The flags are read when an exercise is created, so they are set before MainActivity3 is
        // built.
        prefs().edit().putBoolean("act4", true).putBoolean("act8", true).apply();
        Activity exercise = Robolectric.buildActivity(MainActivity3.class).setup().get();
        // With act4 set, MainActivity3 moves to Pause3 within 31 seconds.
        assertEquals(Pause3.class.getName(), next(exercise, 31).getComponent().getClassName());

        // act8 is still true from the first edit; with act4 cleared and act12 set, MainActivity3
        // must open Pause7, which then opens MainActivity12.
        prefs().edit().putBoolean("act4", false).putBoolean("act12", true).apply();
        exercise = Robolectric.buildActivity(MainActivity3.class).setup().get();
        Activity rest = open(next(exercise, 31));
        assertEquals(Pause7.class, rest.getClass());
        assertEquals(MainActivity12.class.getName(), next(rest, 11).getComponent().getClassName());

        // With both act11 and act12 set, Pause7 must choose MainActivity11.
        prefs().edit().putBoolean("act11", true).apply();
        rest = Robolectric.buildActivity(Pause7.class).setup().get();
        assertEquals(MainActivity11.class.getName(), next(rest, 11).getComponent().getClassName());
    }

    @Test
    public void withNoFurtherExerciseTheClassEndsOrStartsAnotherRound() throws Exception {
        // This test sets no flags, so MainActivity3 has no next exercise.
        Activity exercise = Robolectric.buildActivity(MainActivity3.class).setup().get();
        assertNull(next(exercise, 31));
        // Instead of starting a screen, the exercise shows the end string in its timer.
        assertEquals(exercise.getString(R.string.end), timer(exercise));
        Activity rest = Robolectric.buildActivity(Pause7.class).setup().get();
        assertNull(next(rest, 11));
        assertEquals(rest.getString(R.string.end), timer(rest));

        // With endless set, the last exercise starts an Intent with action endless_workout. The
        // screen it names must at once start Pause, beginning a new round.
        prefs().edit().putBoolean("endless", true).apply();
        exercise = Robolectric.buildActivity(MainActivity3.class).setup().get();
        Intent round = next(exercise, 31);
        assertEquals("endless_workout", round.getAction());
        Activity start = open(round);
        assertEquals(Pause.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pauseStopsTheCountdownAndContinueResumesWhereItStopped() {
        prefs().edit().putBoolean("act4", true).apply();
        Activity exercise = Robolectric.buildActivity(MainActivity3.class).setup().get();
        wait(10);
        exercise.findViewById(R.id.pausa).performClick();
        String left = timer(exercise);
        // While paused, 60 seconds pass with no screen started and the timer text unchanged.
        assertNull(next(exercise, 60));
        assertEquals(left, timer(exercise));

        exercise.findViewById(R.id.continuar).performClick();
        assertNull(next(exercise, 19));
        // After continue, the countdown ends between 19 and 21 seconds later. Adding the 10
        // seconds run before the pause gives the same roughly 31 seconds as an unpaused exercise.
        assertEquals(Pause3.class.getName(), next(exercise, 2).getComponent().getClassName());
    }

    @Test
    public void continueWhileTheCountdownRunsOrJustAfterPauseOpensTheNextStepOnce() {
        prefs().edit().putBoolean("act4", true).apply();
        Activity exercise = Robolectric.buildActivity(MainActivity3.class).setup().get();
        wait(10);
        // Continue pressed while running, then pause and continue again, must leave a single
        // countdown: one Pause3 within 25 seconds and nothing in the next 25.
        exercise.findViewById(R.id.continuar).performClick();
        exercise.findViewById(R.id.pausa).performClick();
        exercise.findViewById(R.id.continuar).performClick();
        assertEquals(Pause3.class.getName(), next(exercise, 25).getComponent().getClassName());
        assertNull(next(exercise, 25));

        Activity rest = Robolectric.buildActivity(Pause.class).setup().get();
        wait(2);
        // A rest behaves the same way: continue while it runs must not add a second countdown, so
        // MainActivity2 opens only once.
        rest.findViewById(R.id.continuar).performClick();
        assertEquals(MainActivity2.class.getName(), next(rest, 10).getComponent().getClassName());
        assertNull(next(rest, 10));
    }

    @Test
    public void leavingAnExerciseByUpStopsItsCountdown() {
        prefs().edit().putBoolean("act4", true).apply();
        ActivityController<MainActivity3> controller = Robolectric.buildActivity(MainActivity3.class).setup();
        wait(10);
        // The up item goes through onOptionsItemSelected, then the controller destroys the
        // activity as leaving it would.
        controller.get().onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        controller.pause().stop().destroy();
        assertNull(next(controller.get(), 30));
        // Read with default 0, ex3_number must still be 0, so leaving stored no nonzero value
        // under that key.
        assertEquals(0, prefs().getInt("ex3_number", 0));
    }

    @Test
    public void aDurationChangedInTheSettingsChangesTheNextCountdown() throws Exception {
        ClasesActivity start = Start.open("Clases");
        start.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings));
        // Settings are reached through ClasesActivity's settings menu item, as a user would reach
        // them.
        UserSettingsActivity settings = (UserSettingsActivity) open(shadowOf(start).getNextStartedActivity());
        ((EditTextPreference) settings.findPreference("duration")).setText("5");
        prefs().edit().putBoolean("act4", true).apply();

        Activity exercise = Robolectric.buildActivity(MainActivity3.class).setup().get();
        // A duration of "5" shortens the next exercise's countdown: nothing at 4 seconds, Pause3
        // by 6.
        assertNull(next(exercise, 4));
        assertEquals(Pause3.class.getName(), next(exercise, 2).getComponent().getClassName());
    }

    @Test
    public void theBeepAndTheVoiceAnnounceTheNextStepOnlyWhenEnabled() {
        final int[] beeps = {0};
        // The listener counts MediaPlayer creations, used here as the beep count; the counter
        // carries over across both rests.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> beeps[0]++);
        Activity rest = Robolectric.buildActivity(Pause.class).setup().get();
        wait(11);
        // Without the flags, a full 11-second rest creates no player and speaks nothing.
        assertEquals(0, beeps[0]);
        assertNull(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());

        prefs().edit().putBoolean("beep", true).putBoolean("tts", true).apply();
        rest = Robolectric.buildActivity(Pause.class).setup().get();
        wait(11);
        // With beep and tts set, the second rest creates exactly one player, and the last
        // TextToSpeech instance has spoken the string b.
        assertEquals(1, beeps[0]);
        assertEquals(rest.getString(R.string.b), shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
    }
}
