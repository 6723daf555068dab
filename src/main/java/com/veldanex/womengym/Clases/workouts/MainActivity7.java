/*
 * Drives one timed exercise: onCreate reads the duration from shared preferences and starts a
 * CountdownTimer that ticks every 100 ms. The pause and continue buttons work with the running
 * timer through the paused and leaving flags and remainingMillis. A tick that sees either flag set
 * cancels its own timer, and continue builds a fresh timer from the last saved remaining time.
 * When a timer ends, finishExercise updates the ex7 counters, may beep or speak, and then routes
 * onward. Ad loading and lifecycle forwarding run alongside and never touch the timer.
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
import com.veldanex.womengym.Clases.pause.Pause7;
import com.veldanex.womengym.Clases.pause.Pause8;
import com.veldanex.womengym.Clases.pause.Pause9;
import com.veldanex.womengym.Perfil.PerfilActivity;
import com.veldanex.womengym.R;

/**
 * Timed screen for the exercise after MainActivity6. It counts down, records the run, then opens
 * the next enabled rest, starting its search at act8 rather than act7.
 */
public class MainActivity7 extends AppCompatActivity {

    private TextView timerText;
    private ProgressBar progressBar;
    private ImageView exerciseImage;
    /**
     * Whole seconds for this exercise, set once in onCreate; it sets the timer length and is also
     * the divisor for the progress value on every tick.
     */
    private int durationSeconds;
    private SharedPreferences prefs;
    /**
     * Created in onCreate; finishExercise and both button handlers call speak on it, so they rely
     * on onCreate having run first.
     */
    private TtsHelper tts = null;
    /**
     * Set by the pause button and cleared by continue; the running timer only notices it at its
     * next tick, when it cancels itself.
     */
    private boolean paused = false;
    /**
     * Set when the user backs out, so pending ticks cancel the timer instead of letting it finish
     * and navigate to a rest screen.
     */
    private boolean leaving = false;
    private AdView adView;
    /**
     * Last millisUntilFinished stored by a running tick; continue restarts from here. It stays 0
     * until the first tick stores a value.
     */
    private long remainingMillis = 0L;
    /**
     * The live timer; continue replaces it and cancels the old one first, so two timers do not
     * tick at once.
     */
    private CountdownTimer countdown;

    /**
     * Runs from onFinish of either the first timer or one built by continue, so a paused and
     * resumed run is counted once, at its real end.
     */
    private void finishExercise() {
        progressBar.setProgress(0);

        // ex7_number counts completed runs. ex7_time adds milliseconds, so a 30 s duration adds
        // 30000 per run. As an int it holds up to about 596 hours in total.
        int numberAll = prefs.getInt("ex7_number", 0);
        numberAll++;
        prefs.edit().putInt("ex7_number", numberAll).apply();

        int timeAll = prefs.getInt("ex7_time", 0);
        timeAll += durationSeconds * 1000;
        prefs.edit().putInt("ex7_time", timeAll).apply();

        if (prefs.getBoolean("beep", false)) {
            SoundPlayer.play(getApplicationContext());
        }

        // Spoken cue and navigation test the flags in the same order, so the rest named aloud is
        // the one that opens. The first enabled flag from act8 upward wins.
        if (prefs.getBoolean("tts", false)) {
            // act8 pairs with pau_7 and Pause7, one lower, as with every later flag.
            if (prefs.getBoolean("act8", false)) {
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
                // No later exercise is enabled, so the spoken cue is the end string, matching the
                // endless or end branches below.
                String textTts = getResources().getString(R.string.end);
                tts.speak(textTts);
            }
        }
        // Each branch opens the rest with no transition animation, and finishAffinity clears this
        // task's activities so back cannot return to a finished timer. Example: act8 false and
        // act9 true opens Pause8.
        if (prefs.getBoolean("act8", false)) {                      // IF at the END of the Workout -> Start Next Rest*******************************************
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
            // With no rest and no endless mode the screen stays open, with the progress bar
            // already at zero and the end text shown.
            timerText.setText(R.string.end);
        }
    }


    /* Load the banner ad and attach a listener to it. */
    private void loadAds() {
        // Builds the request with a test device id; the listener's callbacks are empty, so ad
        // events never change the screen.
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

    @Override
    public void onBackPressed() {
        // super is not called, so this activity is not finished; it stays behind ClasesActivity
        // while the leaving flag makes its timer cancel at the next tick.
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
        // readAgain true writes only missing defaults, keeping values the user changed.
        PreferenceManager.setDefaultValues(this, R.xml.user_settings_exercises, true);
        PreferenceManager.setDefaultValues(this, R.xml.user_settings_duration, true);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Retrieve value for this exercise's duration *****************************************
        String durationEx = prefs.getString("duration_ex7", "0");
        // Check if the preference value for the specific exercise is == 0 (default) -> if so use the default value
        if (durationEx.equals("0")) {
            // The durations are stored as strings. "0" means use the general duration, which
            // defaults to "30": duration_ex7 "45" gives 45, while "0" with duration "60" gives 60.
            // parseInt throws on text that is not a number.
            durationSeconds = Integer.parseInt(prefs.getString("duration", "30"));
        }
        // Else just use the value from the settings
        else {
            durationSeconds = Integer.parseInt(durationEx);
        }

        exerciseImage = (ImageView) findViewById(R.id.imageView);
        assert exerciseImage != null;
        exerciseImage.setImageResource(R.drawable.g);

        // Set and display the Toolbar and the Title *****************************************
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(R.string.g);

        // Findviews *****************************************
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        assert progressBar != null;
        // The bar is rotated 180 degrees, so it drains from the opposite side as the value
        // computed in onTick falls.
        progressBar.setRotation(180f);
        timerText = (TextView) findViewById(R.id.timer);

        // Init TTS *****************************************
        tts = new TtsHelper();
        tts.init(this);

        // Countdown for this exercise *****************************************
        long millisInitialAlert = durationSeconds * 1000;
        // Ticks every 100 ms, so pause and back react within about a tenth of a second.
        countdown = new CountdownTimer(millisInitialAlert, 100) {
            @Override
            public void onFinish() {
                finishExercise();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // The label shows truncated seconds, so 29950 ms shows 29. Progress is remaining
                // ms over durationSeconds * 10: with 30 s and 15000 ms left, 15000 / 300 = 50, a
                // percentage on a 0 to 100 scale.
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
                Intent c = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(c);
            }
        });

        // Floating Action Button *****************************************
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.continuar);
        // Resume: the flags are cleared before the new timer starts so its first tick does not
        // cancel itself, and the old timer is cancelled so it cannot also reach onFinish.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local prefs hides the field but reads the same default preferences.
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MainActivity7.this);
                paused = false;
                leaving = false;
                long millisInitialAlert = remainingMillis;
                if (countdown != null) {
                    countdown.cancel();
                }
                countdown = new CountdownTimer(millisInitialAlert, 100) {
                    @Override
                    public void onFinish() {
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
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MainActivity7.this);
                if (prefs.getBoolean("tts", false)) {
                    String textTts = getResources().getString(R.string.sn_pause);
                    tts.speak(textTts);
                }
                // Pausing only sets the flag; remainingMillis keeps the value from the last tick
                // before the pause, which continue resumes from.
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

        // Share sends plain text through a system chooser and returns without reaching the switch
        // below.
        if (id == R.id.action_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.workoutapp");
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Share with"));
            result = true;
        } else {
            // These checks are independent ifs, and the switch still runs afterward, so for these
            // items the result comes from super after the activity has started.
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
                // Up marks the screen as leaving before finish, so a tick still queued cancels the
                // timer instead of running finishExercise.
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
        // Only the banner is paused and resumed here; the countdown keeps running while the screen
        // is hidden.
        super.onPause();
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
        // Releases the banner when the activity is destroyed.
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }
}
