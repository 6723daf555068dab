/*
 * Lets the user unlock a TRX routine screen by watching a rewarded video ad. onCreate initializes
 * the mobile ads SDK, takes the rewarded ad instance, registers this activity as its listener and
 * preloads an ad. Two views show the ad and two open a store page, while the back button closes
 * the screen. When the ad grants its reward, onRewarded starts the routine activity, and closing
 * the ad starts a new load so another can be shown.
 */
package com.veldanex.womengym.VideosRecompensados.Rutinas.Trx;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.veldanex.womengym.R;
import com.veldanex.womengym.Rutinas.Trx.Rutina4.Rutina4TrxActivity;

public class VideoRecTrx4 extends Activity implements RewardedVideoAdListener {

    /**
     * Single ad instance shared by the load, show and lifecycle methods; it is assigned in
     * onCreate, so every other use depends on onCreate having run first.
     */
    private RewardedVideoAd rewardedAd;
    private Button watchVideoButton;

    /**
     * Loads a rewarded ad unless one is already loaded.
     */
    private void loadAd() {
        // Skips the request while an ad is already loaded, so the call from
        // onRewardedVideoAdClosed never replaces a ready ad.
        if (!rewardedAd.isLoaded()) {
            rewardedAd.loadAd("YOUR_AD_UNIT_ID", new AdRequest.Builder().build());
        }
    }

    /**
     * Shows the rewarded ad if it has loaded.
     */
    private void showAd() {
        // When no ad has loaded yet, a tap does nothing and gives the user no message.
        if (rewardedAd.isLoaded()) {
            rewardedAd.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videorecompensa);
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");

        rewardedAd = MobileAds.getRewardedVideoAdInstance(this);
        // The listener is set before loadAd so that load and reward callbacks reach this activity.
        rewardedAd.setRewardedVideoAdListener((RewardedVideoAdListener) this);
        loadAd();

        // The layout flags used here are only applied on API 21 and above.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            // Let the content lay out behind the status bar
            int uptionsFullScreen = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(uptionsFullScreen);
        }

        Button buttonpro = (Button) findViewById(R.id.buttonpros);
        buttonpro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A generic view intent with a web URI lets the system choose the app that opens
                // the store listing.
                Intent myIntent = new Intent(Intent.ACTION_VIEW);
                myIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.workoutpro"));
                startActivity(myIntent);
            }
        });

        TextView textPro = (TextView)findViewById(R.id.textPro);
        textPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(Intent.ACTION_VIEW);
                myIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.workoutpro"));
                startActivity(myIntent);
            }
        });

        TextView textVideo = (TextView)findViewById(R.id.textVideo);
        textVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAd();
            }
        });

        watchVideoButton = (Button) findViewById(R.id.watch_video);
        watchVideoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAd();
            }
        });

        Button buttonatras=(Button)findViewById(R.id.buttonatras);
        buttonatras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        // An ad is shown once, so a fresh one is requested after each close.
        loadAd();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // The reward opens the routine without finishing this screen, so back navigation returns
        // here.
        Intent intent = new Intent(this,Rutina4TrxActivity.class);
        startActivity(intent);
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {


    }

    @Override
    public void onPause() {
        super.onPause();
        rewardedAd.pause(this);
    }

    @Override
    public void onResume() {
        // The ad resumes before super.onResume, while onPause pauses it after super, mirroring the
        // lifecycle order.
        rewardedAd.resume(this);
        super.onResume();
    }

    @Override
    public void onDestroy() {
        rewardedAd.destroy(this);
        super.onDestroy();
    }

}
