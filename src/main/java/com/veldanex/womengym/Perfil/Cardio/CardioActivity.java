/*
 * A minute-based countdown screen. The start button reads the minutes typed by the user, turns
 * them into milliseconds and runs a CountDownTimer that shows the time left as hh:mm:ss each
 * second. When the countdown ends, the activity posts a notification, plays a sound, vibrates and
 * shows a toast. The same button stops a running countdown, and reset stops it and restores the
 * default texts. A run counts as active only while countDownTimer is non-null, so both ways a run
 * can end set it back to null. A bottom banner ad follows the activity's pause, resume and
 * destroy.
 */
package com.veldanex.womengym.Perfil.Cardio;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.veldanex.womengym.R;

import java.util.concurrent.TimeUnit;

public class CardioActivity extends AppCompatActivity implements View.OnClickListener {

	/**
	 * These fields are static, so every instance of this class shares them, and each onCreate
	 * points them at its newest views. countDownTimer holds the running countdown, or null when
	 * none runs.
	 */
	private static EditText minutesInput;
	private static TextView timerText;
	private static Button startButton;
	private static Button resetButton;
	private static CountDownTimer countDownTimer;

	/**
	 * Created in onCreate from a raw sound resource, started in onFinish and released in
	 * onDestroy.
	 */
	private MediaPlayer alarmPlayer;

	Vibrator vibrator;

	private Toolbar toolbar;

	private AdView adView;

	/**
	 * Builds a countdown that ticks every 1000 ms and starts it at once. It is kept in
	 * countDownTimer so onClick and cancelCountdown can stop it later.
	 */
	private void startCountdown(int milliseconds) {
		countDownTimer = new CountDownTimer(milliseconds, 1000) {
			String contentTitle, contentText;

			@Override
			public void onFinish() {
				// Builds the end notification with the app name as title and the end-of-workout
				// string as text. contentTitle and contentText only keep copies of those two
				// strings.
				NotificationCompat.Builder mBuilder =
						new NotificationCompat.Builder(CardioActivity.this)
								.setSmallIcon(R.drawable.logo)
								.setLargeIcon(BitmapFactory.decodeResource(getResources(),
										R.drawable.logo))
								.setContentTitle((contentTitle = getResources()
										.getString(R.string.app_name)))
								.setContentText(contentText = getResources()
										.getString(R.string.finaldelentreno))
								.setContentInfo("")
								.setTicker("Alert!");

				// Tapping the notification reopens this activity through a PendingIntent with
				// request code 0 and no flags.
				Intent notIntent = new Intent(CardioActivity.this,
						CardioActivity.class);

												/* contenedor Intent pendiente para ser personalizado */
				PendingIntent contIntent = PendingIntent.getActivity(
						CardioActivity.this, 0, notIntent, 0);

				mBuilder.setContentIntent(contIntent);
				// The notification id is fixed at 1, so a later finish replaces the earlier
				// notification instead of adding a second one.
				NotificationManager mNotificationManager =
						(NotificationManager)getSystemService(NOTIFICATION_SERVICE);
												/* ahora enviamos la notificación */
				mNotificationManager.notify(1, mBuilder.build());
				alarmPlayer.start();
				vibrator.vibrate(1000);
				// A duration of 1 is the value of Toast.LENGTH_LONG.
				Toast.makeText(CardioActivity.this,
						R.string.finaldelentreno, 1).show();
				timerText.setText(R.string.finaldelentreno);

				// Clearing the field marks the run as over, so the next start click begins a new
				// countdown instead of taking the stop branch.
				countDownTimer = null;
				startButton.setText(getString(R.string.start_timer));
			}

			@Override
			public void onTick(long millisUntilFinished) {
				// Splits the time left into hours, leftover minutes and leftover seconds. For
				// example, 3725000 ms gives 1 hour, 62 - 60 = 2 minutes and 3725 - 3720 = 5
				// seconds, shown as 01:02:05.
				String hms = String
						.format("%02d:%02d:%02d",
								TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
								TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
										- TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS
										.toHours(millisUntilFinished)),
								TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
										- TimeUnit.MINUTES
										.toSeconds(TimeUnit.MILLISECONDS
												.toMinutes(millisUntilFinished)));
				timerText.setText(hms);
			}
		}.start();
	}

	/**
	 * Both buttons share onClick, which tells them apart by view id.
	 */
	private void bindButtons(){
		startButton.setOnClickListener(this);
		resetButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch(view.getId()){
			// Reset stops a running countdown, if there is one, and puts the button label and the
			// timer text back to their defaults.
			case R.id.resetTimer:
				cancelCountdown();
				startButton.setText(getString(R.string.start_timer));
				timerText.setText(getString(R.string.timer));
				break;
			case R.id.startTimer:
				// With no countdown running, a click reads the minutes and starts one. Otherwise
				// it stops the running one.
				if(countDownTimer==null){
					String minutesString = minutesInput.getText().toString();
					// Empty input only shows a toast and starts nothing.
					if(!minutesString.equals("") && minutesString.length()>0){

						// Converts minutes to milliseconds. For example, 5 becomes 5*60*1000 =
						// 300000. A number whose duration does not fit in an int is rejected.
						long milliseconds;
						try {
							milliseconds = (long) Integer.parseInt(minutesString)*60*1000;
						} catch (NumberFormatException e) {
							// A parse failure, such as non-digit text or a number beyond the int
							// range, gets Long.MIN_VALUE. That value lies outside the int range,
							// so it leads to the same toast.
							milliseconds = Long.MIN_VALUE;
						}
						// The cast and compare succeed only when the value fits in an int. For
						// example, 40000 minutes is 2400000000 ms, above 2147483647, so it is
						// rejected.
						if (milliseconds == (int) milliseconds) {
							startCountdown((int) milliseconds);
							startButton.setText(getString(R.string.stop_timer));
						} else {
							Toast.makeText(this, "Please enter no. of Minutes.", Toast.LENGTH_SHORT).show();
						}
					}
					else{
						Toast.makeText(this, "Please enter no. of Minutes.", Toast.LENGTH_SHORT).show();
					}
				}
				else
				{
					// Stopping leaves the timer text at its last shown value; only reset restores
					// the default text.
					cancelCountdown();
					startButton.setText(getString(R.string.start_timer));
				}
				break;
		}
	}

	/**
	 * Does nothing when no countdown runs. Setting the field to null after cancel lets the next
	 * start click begin a fresh run.
	 */
	private void cancelCountdown(){
		if(countDownTimer!=null){
			countDownTimer.cancel();
			countDownTimer=null;
		}
	}

	/**
	 * Loads the banner with a request that marks one device as a test device. The listener
	 * callbacks are empty.
	 */
	private void loadAd() {
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(
				"909C44E06BAB2C488046C83D2BE2CDF1").build();
		adView.loadAd(adRequest);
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
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, and adView must be found
		// before loadAd uses it.
		setContentView(R.layout.activity_cardio);

		alarmPlayer = MediaPlayer.create(this, R.raw.pito);

		adView = (AdView)findViewById(R.id.av_bottom_banner);

		loadAd();

		vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);


		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		// Shows the up arrow; its taps reach onOptionsItemSelected as android.R.id.home.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		timerText = (TextView)findViewById(R.id.countdownText);
		minutesInput = (EditText)findViewById(R.id.enterMinutes);

		startButton = (Button)findViewById(R.id.startTimer);
		resetButton = (Button)findViewById(R.id.resetTimer);

		bindButtons();



	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.menu_share, menu);

		return true;
	}



	/**
	 * The countdown is cancelled before the player is released, so onFinish cannot run later and
	 * start a released player.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(adView != null){
			adView.destroy();
		}
		cancelCountdown();
		if (alarmPlayer != null) {
			alarmPlayer.release();
			alarmPlayer = null;
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id= item.getItemId();



		// Only the share item returns here. The two store-link items open their page and then fall
		// through to the switch, whose default hands them to the superclass.
		if(id== R.id.action_share){
			Intent shareintent = new Intent(android.content.Intent.ACTION_SEND);
			shareintent.setType("text/plain");
			shareintent.putExtra(Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id=com.example.fitnessapp");
			startActivity(Intent.createChooser(shareintent,"Share with"));
			return true;
		}

		if(id== R.id.action_versiongold){
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.fitnessapp.pro"));
			startActivity(intent);
		}

		if(id== R.id.otrasapps){
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("http://play.google.com/store/apps/dev?id=0000000000000000000"));
			startActivity(intent);
		}

		switch (item.getItemId()) {
			case android.R.id.home:
				Log.i("ActionBar", "Atrás!");
				finish();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * The banner is paused and resumed together with the activity.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if (adView != null) {
			adView.pause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}
}
