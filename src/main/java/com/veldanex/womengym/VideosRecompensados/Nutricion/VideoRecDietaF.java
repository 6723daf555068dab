package com.veldanex.womengym.VideosRecompensados.Nutricion;

import android.content.Intent;

import com.google.android.gms.ads.reward.RewardItem;
import com.veldanex.womengym.Nutricion.Dietas.caloriasActivityF.CaloriasActivityF;

/**
 * The same rewarded-video gate as VideoRecDietaD; it opens CaloriasActivityF once the reward is
 * granted.
 */
public class VideoRecDietaF extends VideoRecDietaD {

    @Override
    public void onRewarded(RewardItem reward) {
        Intent intent = new Intent(VideoRecDietaF.this, CaloriasActivityF.class);
        startActivity(intent);
    }
}
