package com.veldanex.womengym.VideosRecompensados.Retos;

import android.content.Intent;

import com.google.android.gms.ads.reward.RewardItem;
import com.veldanex.womengym.Retos.PullTrx.PullTrxActivity;

/**
 * The gate of VideoRecRetoA for the TRX pull-up challenge: opens PullTrxActivity once the reward
 * is granted.
 */
public class VideoRecRetoC extends VideoRecRetoA {

    @Override
    public void onRewarded(RewardItem reward) {
        Intent intent = new Intent(VideoRecRetoC.this, PullTrxActivity.class);
        startActivity(intent);
    }
}
