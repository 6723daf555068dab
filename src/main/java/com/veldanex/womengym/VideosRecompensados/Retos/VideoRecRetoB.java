package com.veldanex.womengym.VideosRecompensados.Retos;

import android.content.Intent;

import com.google.android.gms.ads.reward.RewardItem;
import com.veldanex.womengym.Retos.PushTrx.PushTrxActivity;

/**
 * The gate of VideoRecRetoA for the TRX push-up challenge: opens PushTrxActivity once the reward
 * is granted.
 */
public class VideoRecRetoB extends VideoRecRetoA {

    @Override
    public void onRewarded(RewardItem reward) {
        Intent intent = new Intent(VideoRecRetoB.this, PushTrxActivity.class);
        startActivity(intent);
    }
}
