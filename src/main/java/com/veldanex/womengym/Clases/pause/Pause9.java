/*
 * Counts down a rest period set by the "duration2" preference, showing whole seconds and a
 * draining progress bar, then gives the end signal and moves on through openNext. Each
 * CountdownTimer ticks every 100 ms and checks the shared mIsPause and mIsStop flags; when either
 * is set, the tick cancels its own timer and remainingTime keeps the last value seen. The continue
 * button clears both flags, cancels mTimer and starts a fresh timer from remainingTime, so a pause
 * is a cancel plus a restart rather than a suspended timer. Back, the settings menu item and
 * onDestroy stop the countdown, through the stop flag or through mTimer.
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
import com.veldanex.womengym.Clases.workouts.MainActivity11;
import com.veldanex.womengym.Clases.workouts.MainActivity12;
import com.veldanex.womengym.R;

/**
 * Rest countdown screen for exercise 10, opened when act10 is set. Exercises 8 to 10 have no
 * screen, so after the "duration2" countdown it goes on as {@link #openNext()} says. The
 * pause, continue and settings controls stop or restart the countdown through the flags below.
 */
public class Pause9 extends AppCompatActivity {

    private AdView adView;
    private TextView timerText;
    private ProgressBar progressBar;
    private ImageView image;
    private  TtsHelper ttsHelper = null;
    private int durationInSeconds;
    private boolean mIsPause = false;
    private boolean mIsStop = false;
    private long remainingTime = 0;
    /** The timer started last, so a new start or destroy can cancel it. */
    private CountdownTimer mTimer = null;
    /**
     * Needs adView, so onCreate calls it only after the banner has been looked up.
     */
    private void loadAd() {
        final AdRequest adRequest = new AdRequest.Builder().addTestDevice("906FB8606332A5E071BAD74C4253C7BC").build();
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
     * Opens the next exercise that exists and is on, MainActivity11 or else MainActivity12, without
     * animation, and closes this screen and those below it in the task. With neither on, the class
     * ends as MainActivity11 ends it: another round in endless mode, else the end text.
     */
    private void openNext() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        if (preferences.getBoolean("act11", false)) {
            startActivity(new Intent(this, MainActivity11.class));
        } else if (preferences.getBoolean("act12", false)) {
            startActivity(new Intent(this, MainActivity12.class));
        } else if (preferences.getBoolean("endless", false)) {
            startActivity(new Intent(this, ClasesActivity.class).setAction("endless_workout"));
        } else {
            timerText.setText(R.string.end);
            // Returns before finishAffinity, so this screen stays open showing the end text.
            return;
        }
        // Only reached when a next screen was started: it opens with no transition animation, then
        // this activity and those below it in the task that share its affinity are closed.
        overridePendingTransition(0, 0);
        finishAffinity();
    }

    @Override
    public void onBackPressed() {
        // The running timer sees the stop flag and cancels itself on its next tick instead of
        // updating the screen. This screen is not finished, only covered by ClasesActivity.
        mIsStop = true;
        startActivity(new Intent(this,ClasesActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Shares its layout with the exercise screens, so the timer, bar, image and the three
        // buttons are found by the same ids.
        setContentView(R.layout.activity_clases);

        // AdMob
        adView = (AdView)findViewById(R.id.av_bottom_banner);

        loadAd();

        // Defaults are written only for keys that have no value yet, so values chosen in settings
        // survive. This runs before the read below.
        PreferenceManager.setDefaultValues(this, R.xml.user_settings, false);
        PreferenceManager.setDefaultValues(this, R.xml.user_settings_exercises, true);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // duration2 is stored as a String and parsed here. "10" applies only when the key is
        // absent, and text that is not a whole number throws NumberFormatException.
        durationInSeconds = Integer.parseInt(preferences.getString("duration2", "10"));

        image = (ImageView) findViewById(R.id.imageView);
        assert image != null;
        image.setImageResource(R.drawable.k);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        setTitle(R.string.pau_9);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        assert progressBar != null;
        // Rotating the bar by 180 degrees flips the side its fill runs from as progress falls
        // toward 0.
        progressBar.setRotation(180);
        timerText = (TextView) findViewById(R.id.timer);

        ttsHelper = new TtsHelper();
        ttsHelper.init(this);

        // The multiplication is done in int before widening to long, so 10 s gives 10000 ms.
        long durationInMilliseconds = durationInSeconds * 1000;

        CountdownTimer timer = new CountdownTimer(durationInMilliseconds, 100) {

            // Looked up when the timer is built but read only in onFinish, so beep and tts
            // switched in settings during the countdown still take effect.
            final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(Pause9.this);

            @Override
            public void onFinish() {

                if (preferences.getBoolean("beep", false)) {
                    SoundPlayer.playBeep(Pause9.this.getApplicationContext());
                }

                if (preferences.getBoolean("tts", false)) {
                    String text = getResources().getString(R.string.k);
                    ttsHelper.speak(text);
                }
                // Ticks come only every 100 ms, so the last one can leave the bar a little above
                // 0. It is cleared before moving on.
                progressBar.setProgress(0);

                openNext();
            }

            @Override
            public void onTick(long l) {

                // A set flag ends this timer on its next tick. remainingTime then holds the value
                // from the tick before, which can be up to 100 ms earlier than the press.
                if (!mIsPause && !mIsStop) {
                    timerText.setText(String.valueOf(l / 1000));

                    // This is the time left as a percentage of the full duration. With 10 s the
                    // divisor is 100, so 7300 ms left gives 73.
                    int progress = (int) (l / (durationInSeconds * 10));
                    progressBar.setProgress(progress);

                    // Saved for the continue button, which restarts the countdown from this value.
                    remainingTime = l;
                } else {
                    cancel();
                }
            }
        };

        timer.start();
        mTimer = timer;

        // Opens settings without setting mIsStop, so the countdown keeps running behind the
        // settings screen. The menu item below stops it instead.
        FloatingActionButton fab_e = (FloatingActionButton) findViewById(R.id.editar);
        fab_e.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });

        FloatingActionButton fab_c = (FloatingActionButton) findViewById(R.id.continuar);
        fab_c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(Pause9.this);

                // Both flags are cleared before the new timer starts, or it would cancel itself on
                // its first tick.
                mIsPause = false;
                mIsStop = false;

                // Cancels whatever timer is still running. Pressing continue while the countdown
                // is live then restarts it, rather than leaving two timers that would both call
                // openNext.
                if (mTimer != null) {
                    mTimer.cancel();
                }

                // Resumes from the last tick's value. Before any tick has stored one, this is
                // still 0.
                long durationInMilliseconds = remainingTime;

                // Takes the same steps as the first timer. The progress divisor is still the full
                // durationInSeconds, so the bar picks up where it stopped: 4000 ms left of 10 s
                // shows 40.
                CountdownTimer timer = new CountdownTimer(durationInMilliseconds, 100) {

                    @Override
                    public void onFinish() {

                        if (preferences.getBoolean("beep", false)) {
                            SoundPlayer.playBeep(Pause9.this.getApplicationContext());
                        }

                        if (preferences.getBoolean("tts", false)) {
                            String text = getResources().getString(R.string.k);
                            ttsHelper.speak(text);
                        }
                        progressBar.setProgress(0);

                        openNext();
                    }

                    @Override
                    public void onTick(long l) {

                        if (!mIsPause && !mIsStop) {
                            timerText.setText(String.valueOf(l / 1000));

                            int progress = (int) (l / (durationInSeconds * 10));
                            progressBar.setProgress(progress);

                            remainingTime = l;
                        } else {
                            cancel();
                        }
                    }
                };
                timer.start();
                mTimer = timer;

                // The continue message is spoken and shown only after the new timer has started.
                if (preferences.getBoolean("tts", false)) {
                    String text = getResources().getString(R.string.sn_weiter);
                    ttsHelper.speak(text);
                }

                Snackbar.make(image, R.string.sn_weiter, Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();

            }
        });

        FloatingActionButton fab_p = (FloatingActionButton) findViewById(R.id.pausa);
        fab_p.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(Pause9.this);
                if (preferences.getBoolean("tts", false)) {
                    String text = getResources().getString(R.string.sn_pause);
                    ttsHelper.speak(text);
                }
                // Only the flag is set here. The running timer cancels itself on its next tick.
                mIsPause = true;
                Snackbar.make(image, R.string.sn_pause, Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        // forward the lifecycle to the ad view
        if(adView != null){adView.pause();}
    }

    @Override
    public void onResume() {
        super.onResume();
        // forward the lifecycle to the ad view
        if(adView != null){adView.resume();}
    }

    @Override
    public void onDestroy() {
        // Cancelled before the activity is torn down, so no later tick or finish touches its views
        // or opens the next screen.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
        // forward the lifecycle to the ad view
        if(adView != null){adView.destroy();}
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_clases, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        if (id == R.id.action_settings) {
            Intent intent = new Intent(this, UserSettingsActivity.class);
            startActivity(intent);
            overridePendingTransition(0, 0);
            // Stops the countdown at its next tick. It stays stopped after the user returns, until
            // continue restarts it from remainingTime.
            mIsStop = true;
        }

        // The base result is returned even after the settings item was handled.
        return super.onOptionsItemSelected(item);
    }


}
