/*
 * Gates one functional workout routine behind a rewarded video ad. onCreate requests an ad, lets
 * the user play it from two controls, and onRewarded opens the routine activity. Call order
 * matters: onCreate fills the shared rewardedAd field and sets this activity as listener before
 * the first load request. Pause, resume and destroy are forwarded to that one ad object, and every
 * close triggers a request for the next ad.
 */
package com.veldanex.womengym.VideosRecompensados.Rutinas.Funcional;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.veldanex.womengym.R;
import com.veldanex.womengym.Rutinas.Funcional.Rutina4.Rutina4FuncActivity;

public class VideoRecFunc4 extends Activity implements RewardedVideoAdListener {

    /**
     * Stays null until onCreate; the helpers and lifecycle overrides all call through it, so they
     * depend on onCreate having run.
     */
    private RewardedVideoAd rewardedAd;

    private Button watchVideoButton;

    private void loadAd() {
        // Skips the request while an ad is loaded, so calls from onCreate and onRewardedVideoAdClosed() never discard a
        // ready, unshown ad.
        if (!rewardedAd.isLoaded()) {
            rewardedAd.loadAd("ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build());
        }
    }

    /**
     * With no ad loaded, a tap is dropped without feedback or a queued show; the user must tap
     * again once the ad is ready.
     */
    private void showAd() {
        if (rewardedAd.isLoaded()) {
            rewardedAd.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_videorecompensa);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        rewardedAd = MobileAds.getRewardedVideoAdInstance(this);
        // Set before loadAd so the first request's callbacks are delivered to this activity.
        rewardedAd.setRewardedVideoAdListener(this);
        loadAd();

        // Gated to API 21 and later; the flags extend the layout beneath the status bar and keep
        // insets stable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            int options = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(options);
        }

        // This button and the text below share the same ACTION_VIEW target, so both open one
        // external page.
        final Button buttonPro = (Button) findViewById(R.id.buttonpros);
        buttonPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent proPlay = new Intent(Intent.ACTION_VIEW);
                proPlay.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.womengympro"));
                startActivity(proPlay);
            }
        });

        TextView textPro = (TextView) findViewById(R.id.textPro);
        textPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent proPlay = new Intent(Intent.ACTION_VIEW);
                proPlay.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.womengympro"));
                startActivity(proPlay);
            }
        });

        TextView textVideo = (TextView) findViewById(R.id.textVideo);
        textVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAd();
            }
        });

        watchVideoButton = (Button) findViewById(R.id.watch_video);
        watchVideoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAd();
            }
        });

        // Only closes this screen; the routine is reached solely through onRewarded.
        Button btnAtras = (Button) findViewById(R.id.buttonatras);
        btnAtras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish ();
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        rewardedAd.pause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        rewardedAd.resume(this);
    }

    @Override
    public void onDestroy() {
        // Destroyed before super.onDestroy, while this activity is still usable as the ad's
        // context.
        rewardedAd.destroy(this);
        super.onDestroy();
    }

    /**
     * Empty on purpose of showAd's design: it checks isLoaded at tap time instead of recording
     * load state here.
     */
    @Override
    public void onRewardedVideoAdLoaded() {

    }

    /**
     * The reward's type and amount are ignored, and since finish() is not called, this screen
     * stays on the back stack beneath the routine.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {
        // When the user completes the rewarded video ad, call the workout activity
        startActivity(new Intent(this, Rutina4FuncActivity.class));
    }

    /**
     * Called after every close, rewarded or not, so another ad is ready for a later tap.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        loadAd();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    /**
     * No retry here; the next request comes only from onRewardedVideoAdClosed() or a new onCreate.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }
}
