/*
 * Shows one fixed text with a banner ad as one of the six tabs that SuplementoBActivity builds.
 * onCreateView inflates the shared layout, sets the text and loads an ad into the banner. The
 * banner is released in onDestroyView and the field is cleared, so its lifetime matches the
 * view's, not the fragment's.
 */
package com.veldanex.womengym.Nutricion.Suplementos.B_Suplemento;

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

public class SuplementoBBeneficiosFragment extends Fragment {

    private AdView adView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragmento_proteina, container, false);

        TextView textView = (TextView) rootView.findViewById(R.id.Texto);
        textView.setText(R.string.suplemento2_2);

        // No destroy is needed before this assignment: onDestroyView has already released any
        // earlier banner and set the field to null.
        adView = (AdView) rootView.findViewById(R.id.av_bottom_banner);
        loadAd();
        return rootView;
    }

    /**
     * Needs adView to be set first. The request marks one device as a test device, and the
     * listener's two callbacks are empty.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("906FB8606332A5E071BAD74C4253C7BC")
                .build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
            }
        });
    }

    // Lifecycle callbacks below are passed on to the banner.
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

    @Override
    public void onDestroyView() {
        // Destroys the banner along with its view and sets the field to null. onDestroy's check
        // then skips a second destroy, and pause or resume calls before the next view do nothing.
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        // The superclass call comes after the banner is released.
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
