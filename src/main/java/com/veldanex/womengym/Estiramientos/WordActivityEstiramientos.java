/*
 * Shows one stretching exercise whose title, description and picture come from resource IDs stored
 * in the "spWords" preferences, and lets the user save notes for that exercise under keys also
 * read from those preferences. A start/stop button drives a CountDownTimer, and whether that
 * static field is set marks whether a countdown is running. When a countdown ends, a notification,
 * an alarm sound, a vibration and a toast signal it. Two image buttons read the description aloud
 * or stop the speech through TextToSpeech. onCreate binds views and listeners, onResume fills them
 * from preferences, and onDestroy cancels the timer and releases the player and the speech engine.
 */
package com.veldanex.womengym.Estiramientos;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.speech.tts.TextToSpeech;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.NotificationCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.veldanex.womengym.R;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Handles clicks of the speak and stop buttons itself, while the timer buttons get their own
 * anonymous listeners in onCreate.
 */
public class WordActivityEstiramientos extends AppCompatActivity implements View.OnClickListener{

	TextView wordText, bodyText, saveView;
	private MediaPlayer alarmPlayer;
	EditText repsInput, seriesInput, pesoInput, sensacionesInput;
	Toolbar toolbar;
	ImageView imageView;
	SharedPreferences preferences;
	ImageButton speakButton, stopButton;
	TextToSpeech tts;
	String textToSpeak;
	/**
	 * Holds the result of setLanguage once the engine reports success; until then it keeps its
	 * default of 0, and onClick refuses to speak only for ERROR or LANG_NOT_SUPPORTED.
	 */
	int ttsStatus;
	Vibrator vibrator;

	/**
	 * These timer views and the timer itself are static, so every instance of the activity shares
	 * them and each onCreate overwrites them with its own views.
	 */
	private static TextView countdownView;
	private static EditText minutesInput;
	private static Button startButton, resetButton;
	private static CountDownTimer countDownTimer;

	private TextInputLayout repsLayout;
	private TextInputLayout seriesLayout;
	private TextInputLayout pesoLayout;
	private TextInputLayout sensacionesLayout;

	private AdView adView;
	/**
	 * Starts a timer that ticks once a second over miliSeconds and stores it in countDownTimer,
	 * which is the only handle cancelCountdown has on it, so callers start one only while that
	 * field is null.
	 */
	private void startCountdown(int miliSeconds) {
		countDownTimer = new CountDownTimer(miliSeconds, 1000) {
			String title, message;
			@Override
			public void onTick(long millisUntilFinished) {
				// Splits the remaining time into hours, minutes within the hour and seconds within
				// the minute: 3725000 ms gives 1 hour, 62 - 60 = 2 minutes and 3725 - 3720 = 5
				// seconds, shown as "01:02:05".
				String text = String.format(
						"%02d:%02d:%02d",
						TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
						TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
								TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
						TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
								TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
				);
				countdownView.setText(text);
			}

			@Override
			public void onFinish() {
				NotificationCompat.Builder builder =
						new NotificationCompat.Builder(WordActivityEstiramientos.this)
								.setSmallIcon(R.drawable.logo)
								.setLargeIcon(BitmapFactory.decodeResource(WordActivityEstiramientos.this.getResources(),
										R.drawable.logo))
								.setContentTitle(title = getResources().getString(R.string.app_name))
								.setContentText(message = getResources().getString(R.string.finaldelejercicio))
								.setContentInfo("")
								.setTicker("Alert!");
				Intent resultIntent = new Intent(WordActivityEstiramientos.this, WordActivityEstiramientos.class);
				PendingIntent resultPendingIntent =
						PendingIntent.getActivity(WordActivityEstiramientos.this, 0, resultIntent, 0);
				builder.setContentIntent(resultPendingIntent);
				NotificationManager mNotifyMgr =
						(NotificationManager) getSystemService(NOTIFICATION_SERVICE);
				// The fixed id 1 makes each finished countdown replace the previous notification
				// rather than add another, and tapping it opens this activity through the
				// PendingIntent.
				mNotifyMgr.notify(1, builder.build());
				alarmPlayer.start();
				vibrator.vibrate(1000);
				Toast.makeText(WordActivityEstiramientos.this, R.string.finaldelejercicio, Toast.LENGTH_LONG).show();
				countdownView.setText(R.string.finaldelejercicio);
				// Clearing the field makes the next press of the start button begin a fresh
				// countdown instead of treating the timer as still running.
				countDownTimer = null;
				startButton.setText(WordActivityEstiramientos.this.getString(R.string.start_timer));
			}
		}.start();
	}

	private void loadAd() {
		// Builds the request with one registered test device; the listener set after loading
		// leaves both of its callbacks empty.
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
	}


	/**
	 * Cancels and forgets the running timer so its onFinish will not fire; with no timer set it
	 * does nothing.
	 */
	private void cancelCountdown() {
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
	}



	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.bspeak:
				if (ttsStatus==TextToSpeech.ERROR||ttsStatus==TextToSpeech.LANG_NOT_SUPPORTED) {
					Toast.makeText(getApplicationContext(), R.string.errorSpeech, Toast.LENGTH_SHORT).show();
				} else {
					textToSpeak = bodyText.getText().toString();
					// QUEUE_FLUSH drops any utterance still queued, so pressing speak again
					// restarts the description from its beginning.
					tts.speak(textToSpeak, TextToSpeech.QUEUE_FLUSH, null);
				}
				break;
			case R.id.bstop:
				if (tts!=null) {
					tts.stop();
				}
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail_estiramientos);

		speakButton = (ImageButton) findViewById(R.id.bspeak);
		stopButton = (ImageButton) findViewById(R.id.bstop);
		speakButton.setOnClickListener(this);
		stopButton.setOnClickListener(this);
		// onInit runs asynchronously after construction, so ttsStatus is only set some time after
		// onCreate has returned.
		tts = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
			@Override
			public void onInit(int status) {
				if (status == TextToSpeech.SUCCESS) {
					ttsStatus = tts.setLanguage(Locale.getDefault());
				} else {
					Toast.makeText(WordActivityEstiramientos.this, R.string.errorSpeech, Toast.LENGTH_SHORT).show();
				}
			}
		});
		alarmPlayer = MediaPlayer.create(this, R.raw.pito);
		vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		countdownView = (TextView) findViewById(R.id.countdownText);
		minutesInput = (EditText) findViewById(R.id.enterMinutes);
		startButton = (Button) findViewById(R.id.startTimer);
		resetButton = (Button) findViewById(R.id.resetTimer);
		startButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A null timer means the countdown is idle, so this press starts one; otherwise
				// the press stops the running countdown and restores the start label.
				if (countDownTimer == null) {
					String inputText = minutesInput.getText().toString();
					if (!inputText.equals("") && inputText.length() > 0) {
						// The entered number is treated as seconds, because it is multiplied only
						// by 1000: "90" gives 90000 ms and shows 00:01:30. Text that is not a
						// number, or whose duration does not fit in an int, is rejected.
						long value;
						try {
							value = (long) Integer.parseInt(inputText) * 1 * 1000;
						} catch (NumberFormatException e) {
							// Long.MIN_VALUE cannot survive the int round trip below, so
							// unparsable text ends in the same rejection as an oversized value;
							// for example "3000000" gives 3000000000 ms, above Integer.MAX_VALUE,
							// and is rejected too.
							value = Long.MIN_VALUE;
						}
						if (value == (int) value) {
							startCountdown((int) value);
							startButton.setText(WordActivityEstiramientos.this.getString(R.string.stop_timer));
						} else {
							Toast.makeText(WordActivityEstiramientos.this, R.string.agregaTuTiempo, Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(WordActivityEstiramientos.this, R.string.agregaTuTiempo, Toast.LENGTH_SHORT).show();
					}
				} else {
					cancelCountdown();
					startButton.setText(WordActivityEstiramientos.this.getString(R.string.start_timer));
				}
			}
		});
		// Reset stops any countdown and puts back the initial timer text and the start label,
		// whatever state the timer was in.
		resetButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cancelCountdown();
				startButton.setText(WordActivityEstiramientos.this.getString(R.string.start_timer));
				countdownView.setText(WordActivityEstiramientos.this.getString(R.string.timer));
			}
		});
		adView = (AdView) findViewById(R.id.av_bottom_banner);
		loadAd();

		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// Kept in a field because onResume and the save listener both read from it.
		preferences = getSharedPreferences("spWords", Context.MODE_PRIVATE);
		wordText = (TextView) findViewById(R.id.txtView_Individual_Word);
		bodyText = (TextView) findViewById(R.id.texto);
		imageView = (ImageView) findViewById(R.id.imageView2);
		repsInput = (EditText) findViewById(R.id.reps);
		seriesInput = (EditText) findViewById(R.id.series);
		pesoInput = (EditText) findViewById(R.id.peso);
		sensacionesInput = (EditText) findViewById(R.id.sensaciones);
		saveView = (TextView) findViewById(R.id.button2);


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
		// Cancelling before releasing the player keeps onFinish, which starts alarmPlayer, from
		// running after the release.
		cancelCountdown();
		if (alarmPlayer != null) {
			alarmPlayer.release();
			alarmPlayer = null;
		}
		if(tts!=null){
			tts.stop();
			tts.shutdown();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// Only the share action returns here; the other two store actions go on to the switch and
		// then to the superclass call.
		if (id == R.id.action_share) {
			Intent share = new Intent(android.content.Intent.ACTION_SEND);
			share.setType("text/plain");
			share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.fitness");
			startActivity(Intent.createChooser(share, "Share with"));
			return true;
		}
		if (id == R.id.action_versiongold) {
			Intent gp = new Intent(Intent.ACTION_VIEW);
			gp.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.fitness.pro"));
			startActivity(gp);
		}
		if (id == R.id.otrasapps) {
			Intent oapps = new Intent(Intent.ACTION_VIEW);
			oapps.setData(Uri.parse("http://play.google.com/store/apps/dev?id=0000000000000000000"));
			startActivity(oapps);
		}

		// The toolbar's Up arrow just finishes the activity, returning to whatever screen lies
		// beneath it.
		switch (item.getItemId()) {
			case android.R.id.home:
				Log.i("ActionBar", "Atrás!");
				finish();
				return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pausing the banner here and resuming it at the end of onResume ties its activity to this
		// screen being in the foreground.
		if (adView != null) {
			adView.pause();
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onResume() {
		super.onResume();

		// word and texto are string resource IDs passed to setText(int), and image is a resource
		// ID loaded by Glide; a missing key yields 0.
		final int word = preferences.getInt("word", 0);
		final int pos = preferences.getInt("pos", 0);
		final int image = preferences.getInt("image", 0);
		final String gif = preferences.getString("gif", "Data N/A");
		final int texto = preferences.getInt("texto", 0);
		final String reps = preferences.getString("reps", "");
		final String series = preferences.getString("series", "");
		final String peso = preferences.getString("peso", "");
		final String notas = preferences.getString("notas", "");

		wordText.setText(word);
		bodyText.setText(texto);
		Glide.with(this)
				.load(image)
				.into(imageView);
		// Each note field is found through two keys: the string stored under "reps", "series",
		// "peso" or "notas" is itself the key of the saved note, so if "reps" holds "squat_reps"
		// the field shows the value under "squat_reps"; when the first key is missing, "Data N/A"
		// is used as the key.
		repsInput.setText(preferences.getString(String.valueOf(preferences.getString("reps", "Data N/A")), ""));
		seriesInput.setText(preferences.getString(String.valueOf(preferences.getString("series", "Data N/A")), ""));
		pesoInput.setText(preferences.getString(String.valueOf(preferences.getString("peso", "Data N/A")), ""));
		sensacionesInput.setText(preferences.getString(String.valueOf(preferences.getString("notas", "Data N/A")), ""));

		// The listener is reassigned on every resume, replacing the previous one, and resolves its
		// keys from the preferences at the moment of the click.
		saveView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The toast appears before the writes; each commit writes synchronously, and all
				// four use the same two-step key lookup as onResume, so the saved text reappears
				// on the next resume.
				Toast.makeText(getApplicationContext(), R.string.Datosguardados, Toast.LENGTH_SHORT).show();
				String repsValue = repsInput.getText().toString();
				SharedPreferences.Editor data = getSharedPreferences("spWords", Context.MODE_PRIVATE).edit();
				data.putString(String.valueOf(preferences.getString("reps", "Data N/A")), repsValue);
				data.commit();
				String seriesValue = seriesInput.getText().toString();
				SharedPreferences.Editor data2 = getSharedPreferences("spWords", Context.MODE_PRIVATE).edit();
				data2.putString(String.valueOf(preferences.getString("series", "Data N/A")), seriesValue);
				data2.commit();
				String pesoValue = pesoInput.getText().toString();
				SharedPreferences.Editor data4 = getSharedPreferences("spWords", Context.MODE_PRIVATE).edit();
				data4.putString(String.valueOf(preferences.getString("peso", "Data N/A")), pesoValue);
				data4.commit();
				String sensacionesValue = sensacionesInput.getText().toString();
				SharedPreferences.Editor data6 = getSharedPreferences("spWords", Context.MODE_PRIVATE).edit();
				data6.putString(String.valueOf(preferences.getString("notas", "Data N/A")), sensacionesValue);
				data6.commit();
				repsLayout = (TextInputLayout) findViewById(R.id.input_layout_reps);
				seriesLayout = (TextInputLayout) findViewById(R.id.input_layout_series);
				pesoLayout = (TextInputLayout) findViewById(R.id.input_layout_peso);
				sensacionesLayout = (TextInputLayout) findViewById(R.id.input_layout_sensaciones);
			}
		});

		if (adView != null) {
			adView.resume();
		}
	}
}
