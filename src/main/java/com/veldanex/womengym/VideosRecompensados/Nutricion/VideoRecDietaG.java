package com.veldanex.womengym.VideosRecompensados.Nutricion;

import com.google.android.gms.ads.reward.RewardItem;

/**
 * The same rewarded-video gate as VideoRecDietaD, for the 4000 kcal diet. The app holds no screen
 * for that diet, so the reward opens nothing.
 */
public class VideoRecDietaG extends VideoRecDietaD {

    @Override
    public void onRewarded(RewardItem reward) {
    }
}
