package com.veldanex.womengym.VideosRecompensados.Retos;

import android.content.Intent;

import com.google.android.gms.ads.reward.RewardItem;
import com.veldanex.womengym.Retos.SitUpsTrx.SitTrxActivity;

/**
 * The gate of VideoRecRetoA for the TRX sit-up challenge: opens SitTrxActivity once the reward
 * is granted.
 */
public class VideoRecRetoD extends VideoRecRetoA {

    @Override
    public void onRewarded(RewardItem reward) {
        Intent intent = new Intent(VideoRecRetoD.this, SitTrxActivity.class);
        startActivity(intent);
    }
}
