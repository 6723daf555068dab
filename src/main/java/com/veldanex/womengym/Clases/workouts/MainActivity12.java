/*
 * Runs a timed exercise screen that lasts half the configured length and then always moves to the
 * pause screen Pause12. The countdown updates the seconds text and progress bar every 100 ms.
 * Pause and back only set inpause or verlassen; the running timer cancels itself on its next tick
 * and leaves the remaining time in tiempo. Continue raises generation and starts a new countdown
 * from tiempo. Each timer remembers the generation it was made with, and once that number moves on
 * it cancels at its next tick and skips the finish step; the Up button raises it too.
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
import com.veldanex.womengym.Clases.pause.Pause12;
import com.veldanex.womengym.Perfil.PerfilActivity;
import com.veldanex.womengym.R;

public class MainActivity12 extends AppCompatActivity {
    private TextView timerText;
    private ProgressBar progressBar;
    private ImageView image;
    /**
     * Configured length in whole seconds; the countdown itself runs for half of it.
     */
    private int duration;
    private SharedPreferences sharedPref;
    private AdView adView;
    private com.veldanex.womengym.Clases.helper.TtsHelper tts = null;
    /**
     * Set by the pause button and cleared by continue; the running timer cancels itself on its
     * next tick while it is true.
     */
    private boolean inpause =false;
    /**
     * Set by back; has the same effect on the timer as inpause and is also cleared by continue.
     */
    private boolean verlassen = false;
    /**
     * Milliseconds left at the last completed tick; continue starts its new countdown from this
     * value.
     */
    private long tiempo=0;
    /**
     * Raised whenever a timer is started or the screen is left. A timer whose number no longer
     * matches stops on its next tick and does not finish.
     */
    private int generation = 0;
    /**
     * Has no stored totals and no endless branch: it beeps and speaks if enabled, then opens
     * Pause12 and closes this screen and those beneath it in the task with finishAffinity.
     */
    private void onTimerFinished() {
        progressBar.setProgress(0);
        if (sharedPref.getBoolean("beep", false)) {
            SoundPlayer.playBeep(getApplicationContext());
        }
        if (sharedPref.getBoolean("tts", false)) {
            String tts_start = getResources().getString(R.string.pau_12);
            tts.speak(tts_start);
        }
        startActivity(new Intent(MainActivity12.this, Pause12.class));
        overridePendingTransition(0,0);
        finishAffinity();
    }

    /**
     * Requests the bottom banner ad; the listener callbacks are empty, so ad events do nothing
     * else here.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("906FB8606332A5E071BAD74C4253C7BC")
                .build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener(){

            @Override
            public void onAdLoaded(){}

            @Override
            public void onAdClosed(){}
        });

    }

    @Override
    public void onBackPressed() {
        // super is not called, so the screen is not finished; verlassen makes the countdown cancel
        // on its next tick, and continue can resume it from tiempo.
        verlassen= true;
        startActivity(new Intent(MainActivity12.this, ClasesActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clases);

        adView = (AdView) findViewById(R.id.av_bottom_banner);
        loadAd();

        PreferenceManager.setDefaultValues(this, R.xml.user_settings, false);
        // readAgain true reads these two files on every creation; keys already stored keep their
        // values.
        PreferenceManager.setDefaultValues(this, R.xml.user_settings_exercises, true);
        PreferenceManager.setDefaultValues(this, R.xml.user_settings_duration, true);

        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        // "0", or a missing key, falls back to the general duration, which itself defaults to
        // "30"; a non-integer value makes parseInt throw.
        String val = sharedPref.getString("duration_ex12","0");
        if (val.equals("0")) {                //PreferenceManager is saving a String
            duration = Integer.parseInt(sharedPref.getString("duration","30"));
        } else {
            duration = Integer.parseInt(val);
        }

        image = (ImageView) findViewById(R.id.imageView);
        assert image != null;
        image.setImageResource(R.drawable.l);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(R.string.l);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        assert progressBar != null;
        // Rotated 180 degrees so the falling percentage empties the bar from the other side.
        progressBar.setRotation(180);

        timerText = (TextView) findViewById(R.id.timer);

        tts = new TtsHelper(); // Create the tts object
        tts.init(MainActivity12.this); //Start up the tts.

        // This exercise runs for half of the configured duration
        final int firstGen = generation;
        // Integer division halves the length in milliseconds: duration 25 gives 25000 / 2 = 12500
        // ms.
        final CountdownTimer timer = new CountdownTimer((duration * 1000)/2, 100) {
            @Override
            public void onFinish() {
                if (firstGen == generation) {
                    onTimerFinished();
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (inpause || verlassen || firstGen != generation){
                    cancel();
                }else{
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                // The divisor is halved too, so the range stays 0 to 100: duration 30 gives 30 *
                // 10 / 2 = 150, making 15000 ms left 100 and 7500 ms 50; duration 25 gives 125,
                // and 12500 ms is again 100.
                int percentage = (int) (millisUntilFinished / (duration * 10 / 2));
                progressBar.setProgress(percentage);
                tiempo = millisUntilFinished;
                }
            }
        };
        timer.start();


        FloatingActionButton editar = (FloatingActionButton) findViewById(R.id.editar);
        editar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        FloatingActionButton continuar = (FloatingActionButton) findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(MainActivity12.this);
                inpause = false;
                verlassen = false;
                long startmilli = tiempo;
                // Raising generation before the new timer is built makes every older one,
                // including the first, stale, so only this one can reach onTimerFinished without
                // any explicit cancel.
                final int gen = ++generation;
                CountdownTimer resume = new CountdownTimer(startmilli, 100) {
                    @Override
                    public void onFinish() {
                        if (gen == generation) {
                            onTimerFinished();
                        }
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Stops on pause, on leaving, or when a newer timer has been started since
                        // this one.
                        if (inpause || verlassen || gen != generation){
                            cancel();
                        }else{
                        timerText.setText(String.valueOf(millisUntilFinished / 1000));
                        int percentage = (int) (millisUntilFinished / (duration * 10 / 2));
                        progressBar.setProgress(percentage);
                        tiempo = millisUntilFinished;
                        }
                    }
                };
                resume.start();
                // Spoken notice only when speech is enabled; the snackbar shows the same text
                // regardless.
                if (sharedPref.getBoolean("tts", false)) {
                    String tts_start = getResources().getString(R.string.sn_weiter);
                    tts.speak(tts_start);
                }


                Snackbar.make(image, R.string.sn_weiter, Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();

            }
        });
        FloatingActionButton pausar = (FloatingActionButton) findViewById(R.id.pausa);
        pausar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(MainActivity12.this);

                if (sharedPref.getBoolean("tts", false)) {
                    String tts_start = getResources().getString(R.string.sn_pause);
                    tts.speak(tts_start);
                }

                // Only the flag changes; the timer sees it on its next tick.
                inpause = true;
                Snackbar.make(image, R.string.sn_pause, Snackbar.LENGTH_LONG)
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
    public void onDestroy() {
        super.onDestroy();
        // Releases the banner together with the screen.
        if (adView != null) {
            adView.destroy();
        }
    }


    /** Handles share and navigation button press*/
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Share returns at once; the other items go through the checks below, and all items except
        // Up end in the superclass handler.
        int id = item.getItemId();


        if (id == R.id.action_share) {
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.fitness");
            startActivity(Intent.createChooser(shareIntent, "Share with"));
            return true;
        } else {

            if (id == R.id.action_perfil) {
                Intent startProfile = new Intent(MainActivity12.this, PerfilActivity.class);
                startActivity(startProfile);
            }
            if (id == R.id.action_versiongold) {
                Intent goldVersion = new Intent(Intent.ACTION_VIEW);
                goldVersion.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.fitnesspro"));
                startActivity(goldVersion);
            }
            if (id == R.id.otrasapps) {
                Intent appsDev = new Intent(Intent.ACTION_VIEW);
                appsDev.setData(Uri.parse("http://play.google.com/store/apps/dev?id=1234567890123456789"));
                startActivity(appsDev);
            }


            switch (item.getItemId()) {
                // Respond to the action bar's Up/Home button
                case android.R.id.home:
                    Log.i("ActionBar", "Atrás!");
                    // Raising generation makes any running countdown cancel on its next tick and
                    // skip onTimerFinished, so leaving with Up does not later open Pause12.
                    generation++;
                    finish();
                    return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Only the banner is paused; the countdown keeps running in the background.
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
