/*
 * Shows Monday's calorie text in the shared calorie layout with a banner ad below it. onCreateView
 * inflates the layout, sets the text, finds the AdView and loads it. Resume and pause pass on to
 * that AdView, and the banner is released with the view rather than with the fragment.
 */
package com.veldanex.womengym.Nutricion.Dietas.caloriasActivityF;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.veldanex.womengym.R;

public class MondayCaloriesFragment extends Fragment {

    TextView calorieText;
    private AdView adView;

    /**
     * Needs adView already taken from the inflated layout, or this throws NullPointerException;
     * the request registers one test device, and both listener callbacks are empty, so load events
     * are not acted on.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("906FB8606332A5E071BAD74C4253C7BC").build();
        adView.loadAd(adRequest);// Load ads into Banner Ads

        // Set Ad Listener to use the callbacks below
        adView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdClosed() {
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View enfocadoRootView = inflater.inflate(
                R.layout.fragmento_calorias, container, false);
        calorieText = (TextView) enfocadoRootView.findViewById(R.id.textView7);
        calorieText.setText(R.string.CL3400);
        //Inicializo AdMob
        adView = (AdView) enfocadoRootView.findViewById(R.id.av_bottom_banner);
        loadAd();
        return enfocadoRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    /**
     * Destroys the banner together with its view and clears the field, so the null check in
     * onDestroy skips a second destroy, and a recreated view starts from a fresh AdView lookup.
     */
    @Override
    public void onDestroyView() {
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }
}
