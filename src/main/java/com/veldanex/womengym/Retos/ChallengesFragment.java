/*
 * Hosts the challenge grid with a bottom banner and a rewarded video ad. onCreateView initialises
 * the ads SDK, creates and starts loading the rewarded video, then sets up a two-column grid
 * backed by a ChallengeAdapter. The banner is loaded last. The fragment is its own rewarded-video
 * listener, and closing a video starts loading the next one. The resume, pause and destroy
 * lifecycle steps are forwarded to both ad objects.
 */
package com.veldanex.womengym.Retos;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.veldanex.womengym.R;

public class ChallengesFragment extends Fragment implements RewardedVideoAdListener {

    public RewardedVideoAd rewardedVideoAd;
    private AdView adView;
    private GridLayoutManager layoutManager;
    private RecyclerView recyclerView;
    private ChallengeAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragmento_nutricion, container, false);
        // Initialises the Mobile Ads SDK before any ad object is requested from it below.
        MobileAds.initialize(getActivity(),"YOUR_ADMOB_APP_ID");

        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(getContext());
        rewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedAd();

        // If the view is created again for the same fragment instance, the previous banner is
        // destroyed before the field is replaced.
        if (adView != null) adView.destroy();
        adView = (AdView) rootView.findViewById(R.id.av_bottom_banner);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recicladort);
        // Two spans put two tiles per row, so the nine challenges fill five rows with one tile in
        // the last.
        layoutManager = new GridLayoutManager(getActivity(),2);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ChallengeAdapter(getContext());
        recyclerView.setAdapter(adapter);

        // Runs after adView is assigned, since initBannerAd calls methods on it.
        initBannerAd();
        return rootView;
    }

    private void initBannerAd() {

        AdRequest request = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
        adView.loadAd(request);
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
     * A new rewarded request is made only when rewardedVideoAd.isLoaded() is false.
     */
    private void loadRewardedAd() {
        if (!rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID",
                    new AdRequest.Builder().build());
        }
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
    public void onRewarded(RewardItem rewardItem) {


    }

    @Override

    public void onRewardedVideoAdClosed() {
        // Gets the next video ready once the shown one is closed.
        loadRewardedAd();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onRewardedVideoAdOpened() {


    }

    @Override
    public void onResume() {
        super.onResume();
        // Both ad fields are assigned in onCreateView, rewardedVideoAd first, so a non-null adView
        // means both can be used.
        if (adView != null) {
            adView.resume();
            rewardedVideoAd.resume(getContext());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
            rewardedVideoAd.pause(getContext());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases both ad objects with the fragment; the same guard skips this when the view was
        // never created.
        if (adView != null) {
            adView.destroy();
            rewardedVideoAd.destroy(getContext());
        }
    }
}
