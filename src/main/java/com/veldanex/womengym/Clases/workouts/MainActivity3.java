/*
 * Runs one timed exercise screen: it reads the exercise length from the shared preferences, shows
 * a picture with a countdown in digits and on a progress bar, and offers pause, continue and
 * settings buttons. The timer callbacks and the buttons share the paused and leaving flags and
 * remainingMillis: the buttons set the flags, each tick reads them, and the continue button builds
 * a new timer from the last saved remainder. When a timer ends, finishExercise records the round
 * in the preferences, plays the optional beep and spoken cue, and opens the pause screen picked by
 * the first act flag set from act4 to act12. Default preferences must be written before they are
 * read, and the views and tts must exist before the first timer starts.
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
import com.veldanex.womengym.Clases.pause.Pause3;
import com.veldanex.womengym.Clases.pause.Pause4;
import com.veldanex.womengym.Clases.pause.Pause5;
import com.veldanex.womengym.Clases.pause.Pause6;
import com.veldanex.womengym.Clases.pause.Pause7;
import com.veldanex.womengym.Clases.pause.Pause8;
import com.veldanex.womengym.Clases.pause.Pause9;
import com.veldanex.womengym.Perfil.PerfilActivity;
import com.veldanex.womengym.R;

public class MainActivity3 extends AppCompatActivity {

    /**
     * Length of the exercise in whole seconds, fixed in onCreate; it sets the first timer's
     * length, the scale of the progress bar and the milliseconds added to ex3_time.
     */
    private int durationSeconds;

    private ImageView imageView;

    private SharedPreferences preferences;
    private ProgressBar progressBar;
    private TtsHelper tts = null;
    private TextView timerView;
    private AdView adView;
    /**
     * Every tick of the active timer reads paused and leaving, and when either is true the timer
     * cancels itself on that tick, so setting these flags is how the buttons and navigation stop
     * the countdown.
     */
    private boolean paused = false;
    private boolean leaving = false;
    /**
     * Milliseconds left at the last tick that was not cancelled; the continue button starts its
     * new timer from this value, and it stays 0 until the first tick runs.
     */
    private long remainingMillis = 0;
    /**
     * The timer now counting, kept so the continue button and Up navigation can cancel it before
     * it is replaced or the screen closes.
     */
    private CountdownTimer currentTimer = null;

    /**
     * Called from onFinish of whichever timer reaches zero; it records the round, gives the
     * optional cues, then moves on to the next screen.
     */
    private void finishExercise() {
        progressBar.setProgress(0);

        // Count of completed rounds of this exercise; a missing key counts as 0, so the first
        // finish stores 1.
        preferences.edit().putInt("ex3_number", preferences.getInt("ex3_number", 0) + 1).apply();
        // Adds the configured length in milliseconds, not the time actually spent: with
        // durationSeconds 30 each finish adds 30000 however long the pauses were.
        preferences.edit().putInt("ex3_time", preferences.getInt("ex3_time", 0) + durationSeconds * 1000).apply();

        if (preferences.getBoolean("beep", false)){
            SoundPlayer.playBeep(getApplicationContext());
        }

        // The spoken cue checks the act flags in the same order as the navigation below, so the
        // announcement matches the pause screen that opens; when none from act4 to act12 is set,
        // the end text is spoken, also when endless mode then restarts the workout.
        if (preferences.getBoolean("tts", false)) {
            if (preferences.getBoolean("act4", false)){
                String message = getResources().getString(R.string.pau_3);
                tts.speak(message);
            } else if (preferences.getBoolean("act5", false)){
                String message = getResources().getString(R.string.pau_4);
                tts.speak(message);
            } else if (preferences.getBoolean("act6", false)){
                String message = getResources().getString(R.string.pau_5);
                tts.speak(message);
            } else if (preferences.getBoolean("act7", false)){
                String message = getResources().getString(R.string.pau_6);
                tts.speak(message);
            } else if (preferences.getBoolean("act8", false)){
                String message = getResources().getString(R.string.pau_7);
                tts.speak(message);
            } else if (preferences.getBoolean("act9", false)){
                String message = getResources().getString(R.string.pau_8);
                tts.speak(message);
            } else if (preferences.getBoolean("act10", false)){
                String message = getResources().getString(R.string.pau_9);
                tts.speak(message);
            } else if (preferences.getBoolean("act11", false)){
                String message = getResources().getString(R.string.pau_10);
                tts.speak(message);
            } else if (preferences.getBoolean("act12", false)){
                String message = getResources().getString(R.string.pau_11);
                tts.speak(message);
            } else {
                String message = getResources().getString(R.string.end);
                tts.speak(message);
            }
        }

        // The first true flag from act4 upward wins: with act4 false and act6 true, Pause5 opens
        // and act7 and later are never checked. finishAffinity closes this screen and the ones
        // below it in its task, so going back does not return to the finished exercise.
        if (preferences.getBoolean("act4", false)){
            Intent intent = new Intent(this, Pause3.class);
            startActivity(intent);
            overridePendingTransition(0, 0);
            finishAffinity();
        } else if (preferences.getBoolean("act5", false)){
            Intent intent = new Intent(this, Pause4.class);
            startActivity(intent);
            overridePendingTransition(0, 0);
            finishAffinity();
        } else if (preferences.getBoolean("act6", false)){
            Intent intent = new Intent(this, Pause5.class);
            startActivity(intent);
            overridePendingTransition(0, 0);
            finishAffinity();
        } else if (preferences.getBoolean("act7", false)){
            Intent intent = new Intent(this, Pause6.class);
            startActivity(intent);
            overridePendingTransition(0, 0);
            finishAffinity();
        } else if (preferences.getBoolean("act8", false)){
            Intent intent = new Intent(this, Pause7.class);
            startActivity(intent);
            overridePendingTransition(0, 0);
            finishAffinity();
        } else if (preferences.getBoolean("act9", false)){
            Intent intent = new Intent(this, Pause8.class);
            startActivity(intent);
            overridePendingTransition(0, 0);
            finishAffinity();
        } else if (preferences.getBoolean("act10", false)){
            Intent intent = new Intent(this, Pause9.class);
            startActivity(intent);
            overridePendingTransition(0, 0);
            finishAffinity();
        } else if (preferences.getBoolean("act11", false)){
            Intent intent = new Intent(this, Pause10.class);
            startActivity(intent);
            overridePendingTransition(0, 0);
            finishAffinity();
        } else if (preferences.getBoolean("act12", false)){
            Intent intent = new Intent(this, Pause11.class);
            startActivity(intent);
            overridePendingTransition(0, 0);
            finishAffinity();
        } else if (preferences.getBoolean("endless", false)){
            Intent intent = new Intent(this, ClasesActivity.class);
            intent.setAction("endless_workout");
            startActivity(intent);
            overridePendingTransition(0, 0);
            finishAffinity();
        } else {
            timerView.setText(R.string.end);
        }
    }

    /**
     * Loads one banner into adView; the request marks one device id as a test device, and both
     * listener callbacks do nothing.
     */
    private void setUpAds() {
        // Create an ad request
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("906FB8606332A5E071BAD74C4253C7BC")
                .build();

        adView.loadAd(adRequest);

        // Optional ad listeners
        adView.setAdListener(new AdListener(){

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
        // Setting leaving makes the running timer cancel on its next tick; the class list is then
        // started on top of this screen.
        leaving = true;
        Intent intent = new Intent(this, ClasesActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_clases);

        adView = (AdView) findViewById(R.id.av_bottom_banner);
        setUpAds();

        // Defaults are written only for keys never set before. These calls
        // must run before the preferences are read below.
        PreferenceManager.setDefaultValues(
                this, R.xml.user_settings, false);
        // Unlike the first call, these two pass true, so their defaults are processed again on
        // every start instead of once; values the user already set are still kept.
        PreferenceManager.setDefaultValues(
                this, R.xml.user_settings_exercises, true);
        PreferenceManager.setDefaultValues(
                this, R.xml.user_settings_duration, true);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        // "0", also used when the key is missing, means no length of its own; then the general
        // duration applies, default "30". Example: duration_ex3 "45" gives 45 s and a 45000 ms
        // timer, while "0" with duration unset gives 30 s. Both strings must be numeric for
        // parseInt.
        String durationEx1 = preferences.getString("duration_ex3", "0");

        if (durationEx1.equals("0")) {
            //yes, get the default
            durationSeconds = Integer.parseInt(preferences.getString("duration", "30"));
        }
        else {
            durationSeconds = Integer.parseInt(durationEx1);
        }

        imageView = (ImageView) findViewById(R.id.imageView);
        assert imageView != null;
        imageView.setImageResource(R.drawable.c);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        setTitle(R.string.c);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        assert progressBar != null;
        // Rotated half a turn, so the bar is drawn from the opposite end and shrinks toward it as
        // the progress falls.
        progressBar.setRotation(180);

        timerView = (TextView) findViewById(R.id.timer);

        // tts is created before the timer and the button listeners, which call speak on it.
        tts = new TtsHelper();
        tts.init(this);

        // Started only after the views and tts are bound, since its callbacks write to timerView
        // and progressBar.
        CountdownTimer timer = new CountdownTimer(durationSeconds * 1000, 100) {
            @Override
            public void onFinish() {
                // Timer finished
                finishExercise();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // millisUntilFinished    The amount of time until finished.
                if (paused || leaving){
                    cancel();
                }
                else{
                    // Whole seconds left, truncated: 2999 ms shows 2.
                    timerView.setText(String.valueOf(millisUntilFinished / 1000));

                    // Dividing by durationSeconds * 10 maps the full length to 100: with 30 s,
                    // 30000 ms gives 100 and 15000 ms gives 15000 / 300 = 50.
                    int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                    progressBar.setProgress(progress);
                    // Saved only while running, so after a pause it holds the value from the last
                    // tick before the cancel.
                    remainingMillis = millisUntilFinished;
                }
            }
        };
        timer.start();
        currentTimer = timer;

        FloatingActionButton fabEdit = (FloatingActionButton) findViewById(R.id.editar);
        fabEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });


        FloatingActionButton fabContinue = (FloatingActionButton) findViewById(R.id.continuar);
        // Resumes from remainingMillis with a new timer. Each press replaces the running timer.
        fabContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This local shadows the field; both come from the default shared preferences.
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(MainActivity3.this);

                // Both flags are cleared before the new timer starts; left true, the new timer
                // would cancel itself on its first tick.
                paused = false;
                leaving = false;
                if (currentTimer != null) {
                    // The old timer is cancelled first so only one timer updates the views and
                    // remainingMillis.
                    currentTimer.cancel();
                }
                // Despite its name, seconds holds milliseconds, the remainder saved by the last
                // tick.
                long seconds = remainingMillis;
                CountdownTimer timer = new CountdownTimer(seconds, 100) {
                    @Override
                    public void onFinish() {
                        // Timer finished
                        finishExercise();
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // millisUntilFinished    The amount of time until finished.
                        if (paused || leaving){
                            cancel();
                        }
                        else{
                            timerView.setText(String.valueOf(millisUntilFinished / 1000));

                            // The scale stays the full durationSeconds, not the resumed length, so
                            // the bar continues from where it stopped instead of jumping back to
                            // 100.
                            int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;
                        }
                    }
                };
                timer.start();
                // Keeping the new reference lets the next continue or Up press cancel this timer.
                currentTimer = timer;


                if (preferences.getBoolean("tts", false)) {
                    String message = getResources().getString(R.string.sn_weiter);
                    tts.speak(message);
                }

                Snackbar.make(imageView, R.string.sn_weiter, Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });

        FloatingActionButton fabPause = (FloatingActionButton) findViewById(R.id.pausa);
        fabPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(MainActivity3.this);
                if (preferences.getBoolean("tts", false)) {
                    String message = getResources().getString(R.string.sn_pause);
                    tts.speak(message);
                }
                // Only the flag is set; the running timer stops on its next tick, and
                // remainingMillis keeps the last value for the continue button.
                paused = true;

                Snackbar.make(imageView, R.string.sn_pause, Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_share, menu);
        // Returning true lets the inflated menu show.
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            // Releases the banner together with the activity.
            adView.destroy();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_share) {
            // Share sends a plain text store link through a chooser; this branch returns true
            // without reaching the switch.
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareBody = "https://play.google.com/store/apps/details?id=com.example.womengym";
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent, "Share with"));
        } else {
            // These three checks are separate ifs, so after one of them starts its screen the
            // switch below still runs; as none of these ids is home, the result then comes from
            // the superclass.
            if (id == R.id.action_perfil) {
                Intent intent = new Intent(this, PerfilActivity.class);
                startActivity(intent);
            }
            if (id == R.id.action_versiongold) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.womengympro"));
                startActivity(intent);
            }
            if (id == R.id.otrasapps) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://play.google.com/store/apps/dev?id=1234567890123456789"));
                startActivity(intent);
            }

            switch (item.getItemId()) {
                // Respond to the action bar's Up/Home button
                case android.R.id.home:
                    // Up sets leaving and cancels the timer before finish, so the countdown stops
                    // together with the screen.
                    Log.i("ActionBar", "Atrás!");
                    leaving = true;
                    if (currentTimer != null) {
                        currentTimer.cancel();
                    }
                    finish();
                    result = true;
                    break;
                default:
                    result = super.onOptionsItemSelected(item);
            }
        }
        return result;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            // The banner is paused and resumed in step with the activity.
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
