// Stand-in for the Google Mobile Ads SDK's reward item, which no registry here serves.
package com.google.android.gms.ads.reward;

public interface RewardItem {

    String getType();

    int getAmount();
}
