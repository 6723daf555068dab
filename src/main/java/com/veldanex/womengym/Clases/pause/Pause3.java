/*
 * Shows a rest countdown whose length comes from the "duration2" preference, then opens
 * MainActivity4 and finishes this activity and those below it with the same affinity. onCreate
 * fills preference defaults, reads the duration, and sets up the layout, a banner ad and
 * text-to-speech. It then starts a CountdownTimer whose ticks update a seconds label, a progress
 * bar and remainingMillis. The Pause button, the back key and the settings menu item only set the
 * paused or exiting flag, and the timer cancels itself when it sees a flag on its next tick.
 * Continue clears both flags and starts a new countdown from remainingMillis, and the "beep" and
 * "tts" preferences control the signals at the end.
 */
package com.veldanex.womengym.Clases.pause;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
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
import com.veldanex.womengym.Clases.workouts.MainActivity4;
import com.veldanex.womengym.R;

/**
 * A screen with count down timer
 */
public class Pause3 extends AppCompatActivity {
    /**
     * Shows whole seconds left; only ticks that run while neither paused nor exiting is set write
     * to it.
     */
    private TextView timerView;
    private ProgressBar progressBar;
    // Text-to-Speech helper
    private TtsHelper ttsHelper = null;
    // Pause Timer
    private boolean paused = false;
    // A flag to indicate if the user is exiting from the activity
    private boolean exiting = false;
    // The time remaining in count down
    private long remainingMillis = 0;
    private ImageView imageView;
    /**
     * Found in onCreate before loadAd runs, because loadAd uses it without a null check; the
     * lifecycle methods below forward pause, resume and destroy to it.
     */
    private AdView adView;
    /**
     * Rest length in seconds, read once in onCreate. It sets both the countdown length and the
     * progress scale, and a later change to the setting only applies when the activity is created
     * again.
     */
    private int durationSeconds;
    // The countdown that is currently running, if any
    private CountdownTimer countdownTimer = null;

    /**
     * Builds a request that registers one device id for test ads and loads it into adView; both
     * listener callbacks are empty, so a loaded or closed ad changes nothing here.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("906FB8606332A5E071BAD74C4253C7BC")
                    .build();
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                }
                @Override
                public void onAdClosed() {


                }
            });

    };
    /**
     * Does not call super, so this activity is not finished; ClasesActivity opens on top, and
     * exiting makes the countdown cancel itself on its next tick instead of opening MainActivity4
     * from behind.
     */
    @Override
    public void onBackPressed() {
        exiting = true;
        startActivity(new Intent(this, ClasesActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_clases);
        adView = (AdView)findViewById(R.id.av_bottom_banner);

        loadAd();


        // Only keys never set get the XML defaults. This runs before
        // "duration2" is read, so a stored default is found there.
        PreferenceManager.setDefaultValues(this, R.xml.user_settings, false);
        // With readAgain set to true, this file's defaults are re-read on every create; keys that
        // already hold a value are still left unchanged.
        PreferenceManager.setDefaultValues(this, R.xml.user_settings_exercises, true);

        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The setting is stored as a string. "10" is used only when the key is absent, and a
        // non-numeric stored value makes parseInt throw NumberFormatException.
        durationSeconds = Integer.parseInt((prefs.getString("duration2", "10")));

        // Set pause image
        imageView = (ImageView) findViewById(com.veldanex.womengym.R.id.imageView); assert imageView != null;
        imageView.setImageResource(R.drawable.d);

        // Set up the Tool Bar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Set the Title of the Tool Bar
        setTitle(R.string.pau_3);

        // Set up the Progress Bar
        progressBar = (android.widget.ProgressBar) findViewById(R.id.progressBar); assert progressBar != null;
        // Turned 180 degrees so that, as the progress value falls toward 0, the filled part
        // shrinks toward the other end than on an unrotated bar.
        progressBar.setRotation(180);

        timerView = (TextView) findViewById(R.id.timer);
        ttsHelper = new TtsHelper();
        // Set up before the timer starts, since onFinish and the button handlers call speak on
        // this helper.
        ttsHelper.init(this);

        // For the default of 10 seconds this gives 10,000 ms.
        long countDown = durationSeconds * 1000;
        // Built with the total length and a 100 ms tick; onTick keeps remainingMillis current so
        // the Continue handler can build a new timer from it.
        countdownTimer = new CountdownTimer(countDown, 100) {
            // Fetched once when the timer is built; the beep and tts flags are looked up from it
            // only when the countdown finishes.
            final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Pause3.this);

            @Override
            public void onFinish() {
                if (prefs.getBoolean("beep", false)) {
                    // Beep
                    SoundPlayer.playBeep(getApplicationContext());
                }

                if (prefs.getBoolean("tts", false)) {
                    // TTS
                    String utterance = getResources().getString(R.string.d);
                    ttsHelper.speak(utterance);
                }

                // Reset progressbar
                progressBar.setProgress(0);

                // Go to next activity
                final Intent intent = new Intent(Pause3.this, MainActivity4.class);
                // The next screen is started first, then finishAffinity closes this activity and
                // those below it with the same affinity, so back from MainActivity4 cannot return
                // here; the zero transition removes the animation.
                startActivity(intent);

                overridePendingTransition(0, 0);
                finishAffinity();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // The timer is paused or the user is leaving the activity

                if (paused || exiting) {
                    // Stop the timer
                    cancel();
                } else {
                    // Integer division drops the fraction: 9,999 ms shows 9 and the final second
                    // shows 0.
                    timerView.setText(String.valueOf(millisUntilFinished / 1000));

                    int millis;
                    // Dividing by durationSeconds * 10 starts the bar at 100 for any positive
                    // duration. With 10 s, 10,000 / 100 = 100 and 5,000 / 100 = 50; with 20 s,
                    // 20,000 / 200 = 100.
                    millis = (int) (millisUntilFinished / (durationSeconds * 10));

                    progressBar.setProgress(millis);

                    // Store the remaining time left
                    remainingMillis = millisUntilFinished;
                }
            }
        };
        countdownTimer.start();
        // Add a button to edit the setting
        FloatingActionButton editButton = (FloatingActionButton) findViewById(R.id.editar);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the settings menu item, this does not set exiting, so the countdown keeps
                // running while the settings screen is open and can still move on to
                // MainActivity4.
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Add a button to continue
        FloatingActionButton çontinueButton = (FloatingActionButton) findViewById(R.id.continuar);
        çontinueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // grab the remaining time and resume the countdown
                final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Pause3.this);
                // Clearing both flags lets Continue resume after a pause, a back press or the
                // settings menu item. Each click cancels any earlier timer and builds a new one.
                if (countdownTimer != null) {
                    countdownTimer.cancel();
                }
                paused = false;
                exiting = false;
                // remainingMillis holds the value from the last tick that updated it, so the new
                // countdown starts from that point rather than from the exact moment of the pause.
                final long countDown = remainingMillis;

                countdownTimer = new CountdownTimer(countDown, 100) {
                    @Override
                    public void onFinish() {
                        // These prefs are fetched at the click, so beep and tts settings changed
                        // since onCreate apply to this run.
                        if (prefs.getBoolean("beep", false)) {
                            // Beep
                            SoundPlayer.playBeep(getApplicationContext());
                        }

                        if (prefs.getBoolean("tts", false)) {
                            // TTS
                            String utterance = getResources().getString(R.string.d);
                            ttsHelper.speak(utterance);
                        }

                        // Reset progressbar
                        progressBar.setProgress(0);

                        final Intent intent = new Intent(Pause3.this, MainActivity4.class);
                        startActivity(intent);

                        overridePendingTransition(0, 0);
                        finishAffinity();
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {

                        if (paused || exiting) {
                            // Stop the timer
                            cancel();
                        } else {
                            timerView.setText(String.valueOf(millisUntilFinished / 1000));

                            int millis;
                            // Uses the same scale as the first timer, so resuming at 4,000 ms of a
                            // 10 s rest sets progress to 40.
                            millis = (int) (millisUntilFinished / (durationSeconds * 10));

                            progressBar.setProgress(millis);

                            // Update the remaining time left
                            remainingMillis = millisUntilFinished;
                        }
                    }
                };
                countdownTimer.start();

                // The spoken notice comes after the restart, so speech and counting run at the
                // same time.
                if (prefs.getBoolean("tts", false)) {
                    // TTS
                    String utterance = getResources().getString(R.string.sn_weiter);
                    ttsHelper.speak(utterance);
                }

                Snackbar.make(imageView, R.string.sn_weiter, Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });

        // Add a button to pause
        FloatingActionButton pauseButton = (FloatingActionButton) findViewById(R.id.pausa);
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // pause the timer
                final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Pause3.this);

                if (prefs.getBoolean("tts", false)) {
                    // TTS
                    String utterance = getResources().getString(R.string.sn_pause);
                    ttsHelper.speak(utterance);
                }

                // Only the flag is set here. The running timer sees it on its next tick and
                // cancels, and remainingMillis keeps its last value so Continue can resume.
                paused = true;

                Snackbar.make(imageView, R.string.sn_pause, Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_clases, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();

        // Opening settings from the menu sets exiting, so the countdown stops on its next tick and
        // stays stopped until Continue clears the flag.
        if (id == R.id.action_settings) {
            startActivity(new Intent(this, UserSettingsActivity.class));
            overridePendingTransition(0, 0);
            exiting = true;
        }

        // The superclass still receives every item, including action_settings.
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onPause() {
        // The banner is paused together with the activity; onResume resumes it.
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
}
