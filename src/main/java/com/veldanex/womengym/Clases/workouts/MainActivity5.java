/*
 * Runs one timed exercise screen: it reads the exercise's length from shared preferences, counts
 * it down in 100 ms ticks on a text label and a progress bar, and on completion records the set
 * and moves on. The tick callback reads the paused and leaving flags, which the pause button, back
 * press and Home item set, and cancels the countdown on the next tick after either becomes true.
 * The continue button then builds a fresh countdown from remainingMillis. finishExercise adds to
 * the stored count and time totals, optionally beeps and speaks, and opens the rest screen picked
 * by the first enabled act flag, a new endless round, or shows the end text.
 */
package com.veldanex.womengym.Clases.workouts;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.veldanex.womengym.Clases.ClasesActivity;
import com.veldanex.womengym.Clases.SoundPlayer;
import com.veldanex.womengym.Clases.helper.CountdownTimer;
import com.veldanex.womengym.Clases.helper.TtsHelper;
import com.veldanex.womengym.Clases.helper.UserSettingsActivity;
import com.veldanex.womengym.Clases.pause.Pause10;
import com.veldanex.womengym.Clases.pause.Pause11;
import com.veldanex.womengym.Clases.pause.Pause5;
import com.veldanex.womengym.Clases.pause.Pause6;
import com.veldanex.womengym.Clases.pause.Pause7;
import com.veldanex.womengym.Clases.pause.Pause8;
import com.veldanex.womengym.Clases.pause.Pause9;
import com.veldanex.womengym.Perfil.PerfilActivity;
import com.veldanex.womengym.R;

/**
 * The view and preference fields are all assigned in onCreate before countdown.start(), so the
 * tick and finish callbacks can use them without checks.
 */
public class MainActivity5 extends AppCompatActivity {

    private TextView timerText;
    private ProgressBar progressBar;
    private ImageView exerciseImage;
    /**
     * Exercise length in whole seconds, fixed in onCreate; a duration changed later through the
     * edit button only applies when the activity is created again.
     */
    private int durationSeconds;
    private SharedPreferences prefs;
    private TtsHelper tts = null;
    /**
     * Set by the pause button and cleared by continue; the countdown reads it on each tick and
     * cancels itself when it is true.
     */
    private boolean paused = false;
    /**
     * Set by back press and the Home item; like paused, it makes the next tick cancel the
     * countdown, and continue clears it again.
     */
    private boolean leaving = false;
    private AdView adView;
    /**
     * Milliseconds left as of the last tick that ran with neither flag set; continue restarts from
     * this value, which lags the true remaining time by at most one 100 ms tick.
     */
    private long remainingMillis = 0L;
    /**
     * The live countdown, or null once it has finished; the continue button returns early on null,
     * so a completed exercise cannot be restarted.
     */
    private CountdownTimer countdown = null;

    /**
     * Called from the countdown's onFinish. The spoken cue and the target screen are picked by two
     * if-chains that test act6 through act12 in the same order, so the cue names the rest screen
     * that is opened; keep both chains in step when a flag is added or moved.
     */
    private void finishExercise() {
        progressBar.setProgress(0);

        // Count of completed sets for this exercise; an absent key starts it at 0.
        int numberAll = prefs.getInt("ex5_number", 0);
        numberAll++;
        prefs.edit().putInt("ex5_number", numberAll).apply();

        int timeAll = prefs.getInt("ex5_time", 0);
        // Total time is kept in milliseconds: a 30-second set adds 30 × 1000 = 30,000. It uses the
        // configured length, not elapsed time, so pauses add nothing to it.
        timeAll += durationSeconds * 1000;
        prefs.edit().putInt("ex5_time", timeAll).apply();

        // The beep and tts flags are read now rather than at start, so changes made in settings
        // during the set take effect.
        if (prefs.getBoolean("beep", false)) {
            SoundPlayer.play(getApplicationContext());
        }

        if (prefs.getBoolean("tts", false)) {
            // The first enabled flag wins: with act6 false and act7 true, pau_6 is spoken,
            // matching the Pause6 screen opened below.
            if (prefs.getBoolean("act6", false)) {
                String textTts = getResources().getString(R.string.pau_5);
                tts.speak(textTts);
            } else if (prefs.getBoolean("act7", false)) {
                String textTts = getResources().getString(R.string.pau_6);
                tts.speak(textTts);
            } else if (prefs.getBoolean("act8", false)) {
                String textTts = getResources().getString(R.string.pau_7);
                tts.speak(textTts);
            } else if (prefs.getBoolean("act9", false)) {
                String textTts = getResources().getString(R.string.pau_8);
                tts.speak(textTts);
            } else if (prefs.getBoolean("act10", false)) {
                String textTts = getResources().getString(R.string.pau_9);
                tts.speak(textTts);
            } else if (prefs.getBoolean("act11", false)) {
                String textTts = getResources().getString(R.string.pau_10);
                tts.speak(textTts);
            } else if (prefs.getBoolean("act12", false)) {
                String textTts = getResources().getString(R.string.pau_11);
                tts.speak(textTts);
            } else {
                // Reached when no act flag is set, so the end text is spoken even if endless mode
                // then starts a new round.
                String textTts = getResources().getString(R.string.end);
                tts.speak(textTts);
            }
        }
        // Flag actN opens PauseN-1 (act6 opens Pause5). The zero transition animations swap
        // screens without a visible change, and finishAffinity finishes this activity and those
        // below it in the task, so back from the rest screen does not return here.
        if (prefs.getBoolean("act6", false)) {                      // IF at the END of the Workout -> Start Next Rest*******************************************
            Intent intent = new Intent(this, Pause5.class);
            startActivity(intent);
            overridePendingTransition(0, 0);
            finishAffinity();
        } else if (prefs.getBoolean("act7", false)) {                      // IF at the END of the Workout -> Start Next Rest*******************************************
            Intent intent = new Intent(this, Pause6.class);
            startActivity(intent);
            overridePendingTransition(0, 0);
            finishAffinity();
        } else if (prefs.getBoolean("act8", false)) {                      // IF at the END of the Workout -> Start Next Rest*******************************************
            Intent intent = new Intent(this, Pause7.class);
            startActivity(intent);
            overridePendingTransition(0, 0);
            finishAffinity();
        } else if (prefs.getBoolean("act9", false)) {                      // IF at the END of the Workout -> Start Next Rest*******************************************
            Intent intent = new Intent(this, Pause8.class);
            startActivity(intent);
            overridePendingTransition(0, 0);
            finishAffinity();
        } else if (prefs.getBoolean("act10", false)) {                      // IF at the END of the Workout -> Start Next Rest*******************************************
            Intent intent = new Intent(this, Pause9.class);
            startActivity(intent);
            overridePendingTransition(0, 0);
            finishAffinity();
        } else if (prefs.getBoolean("act11", false)) {                      // IF at the END of the Workout -> Start Next Rest*******************************************
            Intent intent = new Intent(this, Pause10.class);
            startActivity(intent);
            overridePendingTransition(0, 0);
            finishAffinity();
        } else if (prefs.getBoolean("act12", false)) {                      // IF at the END of the Workout -> Start Next Rest*******************************************
            Intent intent = new Intent(this, Pause11.class);
            startActivity(intent);
            overridePendingTransition(0, 0);
            finishAffinity();
        } else if (prefs.getBoolean("endless", false)) {   // IF at the END of the Workout -> Start Next Workout*******************************************
            Intent intent = new Intent(this, ClasesActivity.class);
            intent.setAction("endless_workout");
            startActivity(intent);
            overridePendingTransition(0, 0);
            finishAffinity();
        } else {
            // With no flag set the screen stays open showing the end text, and the progress bar
            // was already set to 0 above.
            timerText.setText(R.string.end);
        }
    }


    /* Load the banner ad and attach a listener to it. */
    private void loadAds() {
        // The test device ID is passed as given; both listener callbacks are empty, so load and
        // close events have no effect here.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("906FB8606332A5E071BAD74C4253C7BC")
                .build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLoaded() {
            }
        });
    }

    /**
     * Sets leaving so the next tick cancels the countdown, then opens ClasesActivity; super is not
     * called, so the default back action of finishing this activity does not run.
     */
    @Override
    public void onBackPressed() {
        leaving = true;
        Intent intent = new Intent(this, ClasesActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);   // I set the activity FIXED in vertical orientation
        setContentView(R.layout.activity_clases);

        // Find the AdView as defined in the layout *****************************************
        adView = (AdView) findViewById(R.id.av_bottom_banner);
        loadAds();

        // Load the user preferences from the XML file *****************************************
        PreferenceManager.setDefaultValues(this, R.xml.user_settings, false);
        // With readAgain true, missing defaults are written, so values the user changed are kept.
        PreferenceManager.setDefaultValues(this, R.xml.user_settings_exercises, true);
        PreferenceManager.setDefaultValues(this, R.xml.user_settings_duration, true);
        // Fetched after the defaults are written, so the lookups below find stored values.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Retrieve value for this exercise's duration *****************************************
        String durationEx = prefs.getString("duration_ex5", "0");
        // Check if the preference value for the specific exercise is == 0 (default) -> if so use the default value
        if (durationEx.equals("0")) {
            // A per-exercise value of "0" falls back to the shared duration, which is "30" (30
            // seconds) when unset. Either value must be a plain integer string, or parseInt throws
            // NumberFormatException and creation fails.
            durationSeconds = Integer.parseInt(prefs.getString("duration", "30"));
        }
        // Else just use the value from the settings
        else {
            durationSeconds = Integer.parseInt(durationEx);
        }

        exerciseImage = (ImageView) findViewById(R.id.imageView);
        assert exerciseImage != null;
        exerciseImage.setImageResource(R.drawable.e);

        // Set and display the Toolbar and the Title *****************************************
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(R.string.e);

        // Findviews *****************************************
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        assert progressBar != null;
        // Rotated 180 degrees, which mirrors the direction the bar empties as progress falls.
        progressBar.setRotation(180f);
        timerText = (TextView) findViewById(R.id.timer);

        // Init TTS *****************************************
        tts = new TtsHelper();
        // Created before the countdown starts so the helper exists whenever finishExercise or a
        // button calls speak.
        tts.init(this);

        // Countdown for this exercise *****************************************
        long millisInitialAlert = durationSeconds * 1000;
        // Ticks every 100 ms over the full length. Each tick shows whole seconds left, truncated
        // (29,950 ms shows 29), and progress as millis / (durationSeconds × 10): for 30 s the
        // divisor is 300, so 30,000 ms gives 100 and 15,000 ms gives 50, a percentage of the full
        // length.
        countdown = new CountdownTimer(millisInitialAlert, 100) {
            @Override
            public void onFinish() {
                // Cleared before finishExercise so the continue button sees null and stays idle
                // after the set ends.
                MainActivity5.this.countdown = null;
                finishExercise();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Stopping happens inside the next tick rather than at the button press, so up to
                // one 100 ms interval passes first; remainingMillis keeps the last value shown.
                if (paused || leaving) {
                    this.cancel();
                } else {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    progressBar.setProgress((int) (millisUntilFinished / (durationSeconds * 10)));
                    remainingMillis = millisUntilFinished;
                }
            }
        };
        countdown.start();

        // Editar *****************************************
        FloatingActionButton edit = (FloatingActionButton) findViewById(R.id.editar);
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens settings on top; the countdown keeps running meanwhile, since nothing here
                // sets paused.
                Intent c = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(c);
            }
        });

        // Floating Action Button *****************************************
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.continuar);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MainActivity5.this);
                if (countdown == null) {
                    return;
                }
                // The old countdown is cancelled before replacement so two never tick at once;
                // pressing continue while running just restarts from the last tick's value.
                countdown.cancel();
                paused = false;
                leaving = false;
                long millisInitialAlert = remainingMillis;
                // Same callbacks as the first countdown; the progress divisor still uses the full
                // length, so the bar resumes at the level it showed when paused.
                countdown = new CountdownTimer(millisInitialAlert, 100) {
                    @Override
                    public void onFinish() {
                        MainActivity5.this.countdown = null;
                        finishExercise();
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (paused || leaving) {
                            this.cancel();
                        } else {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            progressBar.setProgress((int) (millisUntilFinished / (durationSeconds * 10)));
                            remainingMillis = millisUntilFinished;
                        }
                    }
                };
                countdown.start();
                // The resume cue is spoken only when tts is on; the Snackbar below always shows.
                if (prefs.getBoolean("tts", false)) {
                    String textTts = getResources().getString(R.string.sn_weiter);
                    tts.speak(textTts);
                }
                Snackbar.make(exerciseImage, R.string.sn_weiter, Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });
        FloatingActionButton fab2 = (FloatingActionButton) findViewById(R.id.pausa);
        fab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MainActivity5.this);
                if (prefs.getBoolean("tts", false)) {
                    String textTts = getResources().getString(R.string.sn_pause);
                    tts.speak(textTts);
                }
                // Only raises the flag; the running countdown cancels itself on its next tick.
                paused = true;
                Snackbar.make(exerciseImage, R.string.sn_pause, Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        boolean result;
        int id = item.getItemId();

        // Share sends plain text through a chooser and reports the item as handled.
        if (id == R.id.action_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.workoutapp");
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Share with"));
            result = true;
        } else {
            // The action_perfil, action_versiongold and otrasapps items start their target without
            // setting result, so they fall through to the switch and take the superclass result.
            if (id == R.id.action_perfil) {
                Intent perfilin = new Intent(this, PerfilActivity.class);
                startActivity(perfilin);
            }
            if (id == R.id.action_versiongold) {
                Intent googleplay = new Intent(Intent.ACTION_VIEW);
                googleplay.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.workoutapppro"));
                startActivity(googleplay);
            }
            if (id == R.id.otrasapps) {
                Intent app = new Intent(Intent.ACTION_VIEW);
                app.setData(Uri.parse("http://play.google.com/store/apps/dev?id=0000000000000000000"));
                startActivity(app);
            }
            switch (item.getItemId()) {
                // Home marks leaving so a countdown still running is cancelled on its next tick,
                // then finishes this activity.
                case android.R.id.home:
                    Log.i("ActionBar", "Atrás!");
                    leaving = true;
                    finish();
                    result = true;
                    break;
                default:
                    result = super.onOptionsItemSelected(item);
                    break;
            }
        }
        return result;
    }

	/* AdMob lifecycle handling */

    @Override
    public void onPause() {
        super.onPause();
        // The lifecycle calls are forwarded to the banner only when the layout supplied one.
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }
}
