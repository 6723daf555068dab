/*
 * Runs one timed exercise whose length comes from "duration_ex13" or, when that is "0", from the
 * general "duration". Every CountdownTimer checks, on each tick and on finish, that it is still
 * timerActual. Replacing or clearing that field therefore silences older timers without cancelling
 * them directly. Pause and back only set a flag that makes the live timer cancel itself, and
 * continue builds a new timer from tiempo, the last remaining time seen. onTimerFinished clears
 * timerActual first, so stats and the follow-up happen once per run and later continue presses do
 * nothing.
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
import com.veldanex.womengym.Perfil.PerfilActivity;
import com.veldanex.womengym.R;

/**
 * Countdown screen for exercise 13, the last of the class. It reads its length from preferences
 * and lets the user pause and resume. When time runs out it records stats, then starts the endless
 * workout, or stays on this screen showing the end text.
 */
public class MainActivity13 extends AppCompatActivity {
    private TextView timerText;
    private ProgressBar progressBar;
    private ImageView image;
    private int duration;
    private SharedPreferences sharedPref;
    private AdView adView;
    private TtsHelper tts = null;
    private boolean inpause =false;
    private boolean verlassen = false;
    private long tiempo=0;
    /**
     * The only timer allowed to tick and finish. Null once the run has ended or the screen closes.
     */
    private CountdownTimer timerActual = null;

    private void onTimerFinished() {
        // Cleared first so the continue button returns early and any older timer that still calls
        // back is ignored. Without this, a later continue could count the exercise again.
        timerActual = null;
        progressBar.setProgress(0);

        // Counts are read, updated and written back. With duration 30 and stored values 2 and
        // 60000, the new values are 3 and 90000. The full duration is added even if the run was
        // paused.
        int counter = sharedPref.getInt("ex13_number",0);
        int timecounter = sharedPref.getInt("ex13_time",0);
        counter++;
        timecounter +=  (duration)*1000;
        sharedPref.edit().putInt("ex13_number",counter).apply();
        // ex13_time is an int of milliseconds, so it overflows past 2147483647 ms, about 596 hours
        // in total.
        sharedPref.edit().putInt("ex13_time",timecounter).apply();

        if (sharedPref.getBoolean("beep", false)) {
            SoundPlayer.playBeep(getApplicationContext());
        }
        if (sharedPref.getBoolean("tts", false)) {
            String tts_start = getResources().getString(R.string.end);
            tts.speak(tts_start);
        }

        if (sharedPref.getBoolean("endless", false)){
            Intent intent = new Intent(MainActivity13.this, ClasesActivity.class);
            intent.setAction("endless_workout");
            startActivity(intent);
            overridePendingTransition(0,0);
            // Closes this activity and those below it in the task that share its affinity, so the
            // new round starts without them.
            finishAffinity();
        }else {
            // Without endless, the screen stays here showing the end text.
            timerText.setText(R.string.end);
        }
    }

    /**
     * Needs adView, so onCreate calls it right after the banner lookup.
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
        // Makes the live timer cancel itself on its next tick. The flag stays set until continue
        // clears it, and this screen is only covered by ClasesActivity, not finished.
        verlassen= true;
        startActivity(new Intent(MainActivity13.this, ClasesActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clases);

        adView = (AdView) findViewById(R.id.av_bottom_banner);
        loadAd();

        // Only keys never set get the defaults, so values the user has changed are kept.
        PreferenceManager.setDefaultValues(this, R.xml.user_settings, false);
        PreferenceManager.setDefaultValues(this, R.xml.user_settings_exercises, true);
        // Defaults from the duration settings are also written, before the duration keys are read
        // below.
        PreferenceManager.setDefaultValues(this, R.xml.user_settings_duration, true);

        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        // "0" means this exercise has no length of its own. "0" falls back to "duration" (default
        // "30"), while "45" gives 45 s. Both strings are parsed, so text that is not a whole
        // number throws NumberFormatException.
        String val = sharedPref.getString("duration_ex13","0");
        if (val.equals("0")) {                //PreferenceManager is saving a String
            duration = Integer.parseInt(sharedPref.getString("duration","30"));
        } else {
            duration = Integer.parseInt(val);
        }

        image = (ImageView) findViewById(R.id.imageView);
        assert image != null;
        image.setImageResource(R.drawable.m);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(R.string.m);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        assert progressBar != null;
        progressBar.setRotation(180);

        timerText = (TextView) findViewById(R.id.timer);

        tts = new TtsHelper(); // Create the tts object
        tts.init(MainActivity13.this); //Start up the tts.

       // The duration is converted to milliseconds as an int, so 30 s gives 30000, with a tick
       // every 100 ms.
       CountdownTimer timer = new CountdownTimer(duration * 1000, 100) {
            @Override
            public void onFinish() {
                // A timer that was replaced or cleared never finishes the run.
                if (this == timerActual) {
                    onTimerFinished();
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {

                // Cancels on pause or back. It also cancels when this timer is no longer
                // timerActual, which is how a replaced timer stops.
                if (inpause || verlassen || this != timerActual){
                    cancel();
                }else{
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                // This is the percentage of the whole duration left. With 30 s the divisor is 300,
                // so 15000 ms gives 50.
                int percentage = (int) (millisUntilFinished / (duration * 10));
                progressBar.setProgress(percentage);

                // Kept for continue, which restarts from this value. A stopped timer leaves the
                // value from its last live tick.
                tiempo = millisUntilFinished;
                }

            }
        };
        // Assigned before start, so the very first tick already passes the identity check.
        timerActual = timer;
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
                final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(MainActivity13.this);
                // timerActual is null after the run finished or Up was pressed. Continue then
                // cannot start a second countdown that would finish and record stats again.
                if (timerActual == null) {
                    return;
                }
                // The flags are cleared before the new timer starts, or it would cancel itself at
                // its first tick.
                inpause = false;
                verlassen = false;
                // Resumes from the last stored remaining time. The old timer is not cancelled
                // here: it stops on its next tick because it is no longer timerActual, and its
                // onFinish is ignored.
                long startmilli = tiempo;
                CountdownTimer resume = new CountdownTimer(startmilli, 100) {
                    @Override
                    public void onFinish() {
                        if (this == timerActual) {
                            onTimerFinished();
                        }
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (inpause || verlassen || this != timerActual){
                            cancel();
                        }else{
                        timerText.setText(String.valueOf(millisUntilFinished / 1000));
                        // Still divides by the full duration, so the bar continues from where it
                        // stopped instead of refilling.
                        int percentage = (int) (millisUntilFinished / (duration * 10));
                        progressBar.setProgress(percentage);
                        tiempo = millisUntilFinished;
                        }

                    }
                };
                // Replaced before start, for the same identity check as the first timer.
                timerActual = resume;
                resume.start();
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
            final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(MainActivity13.this);

                if (sharedPref.getBoolean("tts", false)) {
                    String tts_start = getResources().getString(R.string.sn_pause);
                    tts.speak(tts_start);
                }

            // Only the flag is set here. The live timer cancels itself on its next tick.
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
        if (adView != null) {
            adView.destroy();
        }
    }


    /** Handles share and navigation button press*/
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        // Sharing returns at once. The other items go through the checks below and then reach the
        // switch.
        if (id == R.id.action_share) {
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.fitness");
            startActivity(Intent.createChooser(shareIntent, "Share with"));
            return true;
        } else {

            // These ids are tested separately and do not return. After their screen starts, the
            // result comes from the base class.
            if (id == R.id.action_perfil) {
                Intent startProfile = new Intent(MainActivity13.this, PerfilActivity.class);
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
                    // Clearing timerActual makes any running timer cancel at its next tick and
                    // ignore its finish. Leaving by Up therefore records no stats and starts
                    // nothing.
                    timerActual = null;
                    finish();
                    return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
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
