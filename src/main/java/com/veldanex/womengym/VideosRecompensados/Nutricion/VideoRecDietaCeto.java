/*
 * Opens DietaCetognicaActivity only after the user earns a reward from a rewarded video ad.
 * onCreate initializes the ads SDK, takes the rewarded video instance, registers this activity as
 * its listener and starts a load. It then wires the layout: two controls open an external link,
 * two try to show the ad, and one finishes the activity. The SDK's onRewarded callback starts the
 * target screen, and closing the ad triggers the next load. The lifecycle methods forward pause,
 * resume and destroy to the ad.
 */
package com.veldanex.womengym.VideosRecompensados.Nutricion;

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
import com.veldanex.womengym.Nutricion.DietaCetogenica.DietaCetognicaActivity;
import com.veldanex.womengym.R;

public class VideoRecDietaCeto extends Activity implements RewardedVideoAdListener {

    private Button watchVideoButton;
    private RewardedVideoAd rewardedVideoAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videorecompensa);

        // Runs before the ad instance is requested, so the ad calls below use an initialized SDK.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        // The listener is registered before loadVideoAd so that the load's callbacks reach this
        // activity.
        rewardedVideoAd.setRewardedVideoAdListener(this);
        loadVideoAd();

        // These flags let the content lay out behind the status bar with stable insets. The check
        // limits them to API 21 and up.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

        Button buttonx = (Button) findViewById(R.id.buttonpros);
        buttonx.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Hands the link to whichever installed app handles ACTION_VIEW. If no app does,
                // startActivity throws ActivityNotFoundException.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.fitness.pro"));
                startActivity(i);
            }
        });

        TextView textpro = (TextView) findViewById(R.id.textPro);
        textpro.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.fitness.pro"));
                startActivity(i);
            }
        });

        TextView textvideo = (TextView) findViewById(R.id.textVideo);
        textvideo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // This text and the watch button both go through showVideoAd, so a tap before the
                // load completes does nothing.
                showVideoAd();
            }
        });

        watchVideoButton = (Button) findViewById(R.id.watch_video);
        watchVideoButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showVideoAd();
            }
        });

        Button buttonatras = (Button) findViewById(R.id.buttonatras);

        buttonatras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns to the previous activity on the back stack without any reward.
                finish();
            }
        });
    }

    /**
     * Skips the request while an ad is already loaded, so calls from both onCreate and
     * onRewardedVideoAdClosed never stack a second load.
     */
    private void loadVideoAd() {
        if (!rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.loadAd(
                    "ca-app-pub-0000000000000000/0000000000",
                    new AdRequest.Builder().build());
        }
    }

    /**
     * Shows only a fully loaded ad; otherwise the tap is ignored and no load is started from here.
     */
    private void showVideoAd() {
        if (rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.show();
        }
    }

    @Override
    public void onRewarded(RewardItem reward) {
        // Runs only when the SDK grants the reward. This activity stays below the new one, so
        // pressing back there returns here.
        Intent intent = new Intent(VideoRecDietaCeto.this, DietaCetognicaActivity.class);
        startActivity(intent);
    }

    /**
     * Nothing happens on a failed load. The only other load call sits in onRewardedVideoAdClosed,
     * which needs a shown ad, so showVideoAd keeps returning early until onCreate runs again.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    /**
     * Starts the next load after each viewing, so another tap can show a fresh ad.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        loadVideoAd();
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
    public void onPause() {
        super.onPause();
        // Pauses the ad together with the activity, after the framework's own pause handling.
        rewardedVideoAd.pause(this);
    }

    @Override
    public void onResume() {
        // Resumes the ad as the activity returns to the foreground.
        rewardedVideoAd.resume(this);
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Releases the ad for this context before the activity itself is torn down.
        rewardedVideoAd.destroy(this);
        super.onDestroy();
    }
}
