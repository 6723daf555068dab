/*
 * Runs a work/rest interval timer set from three numeric fields. start validates them and begins
 * the work phase of round 1. Each phase's CountDownTimer updates the clock every second and, when
 * it finishes, beeps and starts the next phase. countDownTimer holds the running phase and also
 * marks whether the timer is active, which is how the single button decides between starting and
 * stopping. stop cancels that chain, and onDestroy calls it before releasing the beep player.
 */
package com.veldanex.womengym.Perfil.Intervalos;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.veldanex.womengym.R;

/**
 * Interval timer: each round counts down the work seconds and then the rest seconds, with the beep
 * at the end of every phase. The last round ends after its work phase.
 */
public class IntervaloActivity extends AppCompatActivity {

    private EditText workInput, restInput, roundsInput;
    private TextView phaseText, timerText;
    private Button startButton;
    /**
     * Null while idle; while running, it holds the timer of the current phase.
     */
    private CountDownTimer countDownTimer;
    /**
     * Created once in onCreate and replayed at the end of each phase; released in onDestroy.
     */
    private MediaPlayer beepPlayer;

    private int workSeconds, restSeconds, rounds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intervalo);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        beepPlayer = MediaPlayer.create(this, R.raw.pito);

        workInput = (EditText) findViewById(R.id.trabajo);
        restInput = (EditText) findViewById(R.id.descanso);
        roundsInput = (EditText) findViewById(R.id.rondas);
        phaseText = (TextView) findViewById(R.id.fase);
        timerText = (TextView) findViewById(R.id.countdownText);
        startButton = (Button) findViewById(R.id.startTimer);

        // The same button starts the intervals when idle and stops them while they run.
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (countDownTimer == null) {
                    start();
                } else {
                    stop();
                    timerText.setText(R.string.timer);
                    phaseText.setText("");
                }
            }
        });
    }

    private void start() {
        String work = workInput.getText().toString();
        String rest = restInput.getText().toString();
        String count = roundsInput.getText().toString();
        // Work and rounds must be at least 1; rest may be 0.
        if (work.equals("") || rest.equals("") || count.equals("")
                || Integer.parseInt(work) < 1 || Integer.parseInt(count) < 1) {
            Toast.makeText(this, R.string.complete, Toast.LENGTH_SHORT).show();
            return;
        }
        // Reached only when all three fields are non-empty and work and rounds are at least 1. The
        // empty checks come first, so parseInt never sees an empty string. These values are copied
        // once, so editing the fields mid-run changes nothing until the next start.
        workSeconds = Integer.parseInt(work);
        restSeconds = Integer.parseInt(rest);
        rounds = Integer.parseInt(count);
        startButton.setText(R.string.stop_timer);
        // Example: work 20, rest 10 and rounds 2 run work 1/2, rest 1/2 and work 2/2, then stop,
        // 50 seconds in total.
        startPhase(1, true);
    }

    private void startPhase(final int round, final boolean working) {
        phaseText.setText(getString(working ? R.string.trabajo : R.string.descanso) + " " + round + "/" + rounds);
        // The length is in milliseconds and uses a long multiplication, so large second counts do
        // not overflow int. A 0 s rest finishes at once and moves straight to the next work phase.
        countDownTimer = new CountDownTimer((working ? workSeconds : restSeconds) * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounded up, so a 20 s phase shows 00:20 first and 00:01 last.
                long seconds = (millisUntilFinished + 999) / 1000;
                // Shown as minutes and seconds; for example, 75 seconds shows 01:15.
                timerText.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
            }

            @Override
            public void onFinish() {
                beepPlayer.start();
                // A rest phase follows work only if more rounds remain, and the round number goes
                // up after each rest. The final work phase ends the run and resets the button.
                if (working && round < rounds) {
                    startPhase(round, false);
                } else if (!working) {
                    startPhase(round + 1, true);
                } else {
                    countDownTimer = null;
                    timerText.setText(R.string.finaldelentreno);
                    startButton.setText(R.string.start_timer);
                }
            }
        }.start();
    }

    private void stop() {
        if (countDownTimer != null) {
            // Cancelling keeps the pending onFinish from running, which is what breaks the chain
            // of phases.
            countDownTimer.cancel();
            countDownTimer = null;
        }
        startButton.setText(R.string.start_timer);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping first keeps a pending onFinish from calling start on the player after it has
        // been released.
        stop();
        beepPlayer.release();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
