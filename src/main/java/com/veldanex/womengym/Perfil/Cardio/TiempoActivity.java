/*
 * The same minute countdown as CardioActivity, but this class has its own static view and timer
 * fields. Its finish notification reopens this activity, and it inflates the activity_cardio
 * layout. The start button reads the minutes, runs a CountDownTimer that shows hh:mm:ss once a
 * second, and on finish notifies, plays a sound, vibrates and shows a toast. A non-null
 * countDownTimer is what marks a run as active, and both ways a run ends reset it to null. A
 * banner ad is loaded in onCreate and paused, resumed and destroyed with the activity.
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

public class TiempoActivity extends AppCompatActivity implements View.OnClickListener {

	/**
	 * Static, so all instances of this class share them, and each onCreate repoints them at its
	 * own views. countDownTimer is null whenever no countdown is running.
	 */
	private static EditText minutesInput;
	private static TextView timerText;
	private static Button startButton;
	private static Button resetButton;
	private static CountDownTimer countDownTimer;

	private MediaPlayer alarmPlayer;

	Vibrator vibrator;

	private Toolbar toolbar;

	private AdView adView;

	/**
	 * Starts a countdown with a one-second tick and keeps it so it can be cancelled later.
	 */
	private void startCountdown(int milliseconds) {
		countDownTimer = new CountDownTimer(milliseconds, 1000) {
			String contentTitle, contentText;

			@Override
			public void onFinish() {
				NotificationCompat.Builder mBuilder =
						new NotificationCompat.Builder(TiempoActivity.this)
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
				// request code 0 and no flags. Id 1 in notify means each finish replaces the
				// previous notification.
				Intent notIntent = new Intent(TiempoActivity.this,
						TiempoActivity.class);

					/* contenedor Intent pendiente para ser personalizado */
				PendingIntent contIntent = PendingIntent.getActivity(
						TiempoActivity.this, 0, notIntent, 0);

				mBuilder.setContentIntent(contIntent);
				NotificationManager mNotificationManager =
						(NotificationManager)getSystemService(NOTIFICATION_SERVICE);

					/* ahora enviamos la notificación */
				mNotificationManager.notify(1, mBuilder.build());
				alarmPlayer.start();
				vibrator.vibrate(1000);
				// Duration 1 equals Toast.LENGTH_LONG.
				Toast.makeText(TiempoActivity.this,
						R.string.finaldelentreno, 1).show();
				timerText.setText(R.string.finaldelentreno);
				// Marks the run as finished, so the next start click takes the start branch again.
				countDownTimer = null;
				startButton.setText(getString(R.string.start_timer));

			}

			@Override
			public void onTick(long millisUntilFinished) {
				// Example: 90500 ms remaining gives 0 hours, 1 - 0 = 1 minute and 90 - 60 = 30
				// seconds, shown as 00:01:30.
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

	private void bindButtons(){
		startButton.setOnClickListener(this);
		resetButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch(view.getId()){
			// Reset cancels any run and restores both the button label and the timer text.
			case R.id.resetTimer:
				cancelCountdown();
				startButton.setText(getString(R.string.start_timer));
				timerText.setText(getString(R.string.timer));
				break;
			case R.id.startTimer:
				// The start button toggles: it starts a countdown when none runs and stops the
				// running one otherwise.
				if(countDownTimer==null){
					String minutesString = minutesInput.getText().toString();
					if(!minutesString.equals("") && minutesString.length()>0){

						// Converts minutes to milliseconds in int arithmetic; for example, 5
						// minutes gives 5*60*1000 = 300000.
						int minutes = Integer.parseInt(minutesString);
						startCountdown(minutes*60*1000);
						startButton.setText(getString(R.string.stop_timer));
					}
					else{
						// Empty input only shows a toast.
						Toast.makeText(this, "Please enter no. of Minutes.", Toast.LENGTH_SHORT).show();
					}
				}
				else
				{
					// Stopping keeps the last shown time on screen; only reset restores the
					// default text.
					cancelCountdown();
					startButton.setText(getString(R.string.start_timer));
				}
				break;
		}
	}

	/**
	 * Does nothing when idle. Nulling the field after cancel is what lets onClick start a new
	 * countdown.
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
		// The layout is set first so the findViewById calls below can find their views.
		setContentView(R.layout.activity_cardio);

		alarmPlayer = MediaPlayer.create(this, R.raw.pito);

		adView = (AdView)findViewById(R.id.av_bottom_banner);

		loadAd();

		vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);

		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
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



	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling before the player is released means onFinish can no longer call start on a
		// released player.
		cancelCountdown();
		if(alarmPlayer != null){
			alarmPlayer.release();
			alarmPlayer = null;
		}
		if(adView != null){
			adView.destroy();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id= item.getItemId();



		// Only share returns early. The store-link items open their page and then reach the switch
		// default, which passes them to the superclass.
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
			// Up navigation closes this screen.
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
