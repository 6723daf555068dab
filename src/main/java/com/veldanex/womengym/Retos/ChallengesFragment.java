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

/**
 * Grid of challenge tiles, with a bottom banner and a rewarded video ad.
 */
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
        // Runs each time the view is created, not once per process.
        MobileAds.initialize(j(),"YOUR_ADMOB_APP_ID");

        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(i());
        // The listener is attached before the first load, so every callback of that load reaches
        // this fragment.
        rewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedAd();

        adView = (AdView) rootView.findViewById(R.id.av_bottom_banner);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recicladort);
        // The grid has two columns. Nine challenges fill five rows, and the last row holds one
        // tile.
        layoutManager = new GridLayoutManager(j(),2);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ChallengeAdapter(i());
        recyclerView.setAdapter(adapter);

        initBannerAd();
        return rootView;
    }

    /**
     * Loads the banner. The listener is set on the same AdView right after the request is made.
     */
    private void initBannerAd() {

        AdRequest request = new AdRequest.Builder().b("YOUR_TEST_DEVICE_ID").a();
        adView.loadAd(request);
        adView.setAdListener(new AdListener() {

            @Override
            public void a() {

            }

            @Override
            public void c() {

            }

        });
    }

    /**
     * A new rewarded request is made only when rewardedVideoAd.a() is false.
     */
    private void loadRewardedAd() {
        if (!rewardedVideoAd.a()) {
            rewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID",
                    new AdRequest.Builder().a());
        }
    }


    @Override
    public void u_() {

    }

    @Override
    public void v_() {

    }

    @Override
    public void w_() {

    }

    @Override
    public void onRewarded(RewardItem rewardItem) {


    }

    /**
     * This callback requests the next rewarded ad through the same guard.
     */
    @Override

    public void d() {
        loadRewardedAd();
    }

    @Override
    public void e() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void b() {


    }

    @Override
    public void r() {
        super.r();
        // adView is assigned in onCreateView. Before the view exists, this call is skipped.
        if (adView != null) {
            adView.a();
        }
    }

    @Override
    public void s() {
        super.s();
        // rewardedVideoAd is assigned before adView in onCreateView. So a non-null adView means
        // rewardedVideoAd is non-null too.
        if (adView != null) {
            adView.b();
            rewardedVideoAd.a(i());
        }
    }

    @Override
    public void t() {
        super.t();
        if (adView != null) {
            adView.c();
        }
    }
}
