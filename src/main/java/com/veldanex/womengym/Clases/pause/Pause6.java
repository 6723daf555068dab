/*
 * Counts down a rest period read from preferences and then moves to MainActivity7, showing the
 * seconds left and a progress bar updated every 100 ms. Pausing and leaving only set flags; the
 * running countdown checks them on each tick, cancels itself, and leaves remainingMillis at the
 * last shown time. Countdowns are not kept in a field: each records countdownId as myId, continue
 * raises countdownId before starting a new timer from remainingMillis, and a timer whose myId is
 * stale cancels on its next tick and skips its finish sequence.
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
import com.veldanex.womengym.Clases.workouts.MainActivity7;
import com.veldanex.womengym.R;

public class Pause6 extends AppCompatActivity {
    private TextView timerText;
    private ProgressBar progressBar;
    private ImageView imageView;
    /**
     * Read once in onCreate; all countdowns, including those started by continue, compute progress
     * against it.
     */
    private int durationSeconds;
    private AdView adView;
    private TtsHelper speaker = null;
    /**
     * True after the pause button until continue; tested on each tick.
     */
    private boolean paused = false;
    /**
     * Set by back and the settings menu item to cancel the countdown; continue clears it.
     */
    private boolean leaving = false;
    /**
     * Time left at the last tick that ran; continue starts from it, and it stays 0 if no tick has
     * run.
     */
    private long remainingMillis = 0;
    /** Id of the newest countdown; older countdowns cancel themselves on their next tick. */
    private int countdownId = 0;

    /**
     * Completes setup of advertising.
     */

    private void loadAd() {
        // Request Ad
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        // Loading starts before the listener is set; the listener's two callbacks do nothing.
        adView.loadAd(adRequest);

        // Attach ad listener to adView
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdClosed() {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Super is skipped, so this activity is not finished; the countdown cancels itself on its
        // next tick.
        leaving = true;
        startActivity(new Intent(this, ClasesActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The ids looked up below must all exist in this layout.
        setContentView(R.layout.activity_clases);

        // Load advertisement
        adView = (AdView)findViewById(R.id.av_bottom_banner);
        loadAd();

        //Apply default preferences
        PreferenceManager.setDefaultValues(this, R.xml.user_settings, false);
        // With readAgain true, missing defaults are written and user changes are kept. This must run
        // before duration2 is read.
        PreferenceManager.setDefaultValues(this, R.xml.user_settings_exercises, true);

        //Duration in seconds from preferences
        final SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(this);
        // Defaults to "10" when unset; a non-integer string makes parseInt throw. "15" means 15000
        // ms.
        durationSeconds = Integer.parseInt(SP.getString("duration2", "10"));

        //Populate ImageView
        imageView = (ImageView)findViewById(R.id.imageView);
        assert imageView != null;
        imageView.setImageResource(R.drawable.g);

        //Set the toolbar as the actionbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //Set title
        setTitle(R.string.pau_6);


        //Load and rotate progress bar
        progressBar = (ProgressBar)findViewById(R.id.progressBar);
        assert progressBar != null;
        // A half-turn rotation flips the bar so it drains the opposite way from its default.
        progressBar.setRotation(180);

        //Timer text field
        timerText = (TextView)findViewById(R.id.timer);

        // Initialize tts
        speaker = new TtsHelper();
        // Prepared before the countdown and buttons can call speak.
        speaker.init(this);

        //Convert duration in seconds to milliseconds
        final long durationMillis = durationSeconds*1000;

        //Start countdown
        new CountdownTimer(durationMillis, 100L) {
            // Looked up at construction; beep and tts are read in onFinish when the pause ends.
            final SharedPreferences prefs =
                    PreferenceManager.getDefaultSharedPreferences(Pause6.this);
            // Taken when this timer is built, while countdownId is still 0.
            final int myId = countdownId;

            @Override
            public void onFinish() {
                // A stale timer skips the finish work, so only the newest countdown opens
                // MainActivity7.
                if (myId != countdownId) return;
                //If the countdown finished do this stuff
                if(prefs.getBoolean("beep", false)) {
                    SoundPlayer.playBeep(getApplicationContext());
                }
                // Beep and speech are optional and independent, both off by default.
                if(prefs.getBoolean("tts", false)) {
                    final String switcher = getResources().getString(R.string.g);
                    speaker.speak(switcher);
                }
                // Resets the bar, which the final tick may leave at 1 or more: 10 s with 120 ms
                // left gives 1.
                progressBar.setProgress(0);
                final Intent intent = new Intent(Pause6.this, MainActivity7.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                // finishAffinity closes this activity and those below it with the same affinity,
                // so back from MainActivity7 skips this pause.
                finishAffinity();

            }

            @Override
            public void onTick(long millisUntilFinished) {
                //If paused cancel timer
                if (paused || leaving || myId != countdownId) {
                    // Cancels on pause, on leave, or once continue has made this timer stale; the
                    // label and bar keep the previous tick's values.
                    cancel();
                } else {
                    //If not paused update UI
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Dividing by durationSeconds*10 gives percent of the whole pause: 10 s with
                    // 2500 ms left gives 25.
                    int progresspercantage = (int) (millisUntilFinished /
                            (durationSeconds * 10));
                    progressBar.setProgress(progresspercantage);
                    // Stored only while running, so continue resumes from the last shown value.
                    remainingMillis = millisUntilFinished;
                }
            }
        }.start();


        //Edit parameters in settings
        FloatingActionButton flcbutton = (FloatingActionButton)findViewById(R.id.editar);
        flcbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the settings menu item, leaving stays false here, so the countdown
                // continues while settings are open.
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        //Continue button
        FloatingActionButton acbutton = (FloatingActionButton)findViewById(R.id.continuar);
        acbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Call up pref again to have it fresh in the new countdown if user changed settings
                final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Pause6.this);

                //Set this to avoid paused being true when inside onTick
                paused = false;

                //In case we came back via the back button or settings set leaving to false
                leaving = false;

                //Remainingmillis should have the remaining milliseconds from the
                // previous countdown
                final long remaining = remainingMillis;
                // Raised first so the timer below captures the new id and every earlier timer
                // turns stale.
                countdownId++;
                // Restarts from the saved time while progress still uses the full duration, so
                // 2500 ms left of 10 s resumes at 25. If no tick has run, remaining is 0.
                new CountdownTimer (remaining, 100L) {
                    // Evaluated during construction, after the increment, so it matches
                    // countdownId until the next continue.
                    final int myId = countdownId;

                    @Override
                    public void onFinish() {
                        // A later continue makes this timer stale, and then it skips the finish
                        // sequence.
                        if (myId != countdownId) return;
                        if(prefs.getBoolean("beep", false)) {
                            SoundPlayer.playBeep(getApplicationContext());
                        }
                        if(prefs.getBoolean("tts", false)) {
                            final String switcher = getResources().getString(R.string.g);
                            speaker.speak(switcher);
                        }
                        progressBar.setProgress(0);
                        final Intent intent = new Intent(Pause6.this, MainActivity7.class);
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                        finishAffinity();
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {

                        //Update UI
                        if (paused || leaving || myId != countdownId) {
                            //If paused cancel timer
                            cancel();
                        } else {
                            // Shows whole seconds, truncated: 3999 ms reads 3.
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            int progresspercantage = (int) (millisUntilFinished /
                                    (durationSeconds * 10));
                            progressBar.setProgress(progresspercantage);
                            // Keeps the resume point current for another pause and continue.
                            remainingMillis = millisUntilFinished;
                        }
                    }
                }.start();



                // The announcement follows the start of the new countdown and uses this click's
                // preferences.
                if(prefs.getBoolean("tts", false)) {
                    final String switcher = getResources().getString(R.string.sn_weiter);
                    speaker.speak(switcher);
                }
                // Anchored to the image view; the action has no listener.
                Snackbar.make(imageView, R.string.sn_weiter, Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();

            }
        });

        //Pause timer button
        FloatingActionButton pabutton = (FloatingActionButton)findViewById(R.id.pausa);
        pabutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses SP from onCreate, whereas continue looks the preferences up again.
                if(SP.getBoolean("tts", false)) {
                    final String switcher = getResources().getString(R.string.sn_pause);
                    speaker.speak(switcher);
                }
                // The countdown notices this on its next tick; remainingMillis keeps the time
                // shown then.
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
        // Returning true makes the menu appear.
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            // Destroys the banner together with the activity.
            adView.destroy();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            startActivity(new Intent(this, UserSettingsActivity.class));
            overridePendingTransition(0, 0);
            // Set after starting settings, so the countdown cancels; continue must be pressed to
            // restart it.
            leaving = true;
        }
        // The superclass still sees every item, this one included.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            // Ad view pauses with the activity and resumes in onResume.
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
