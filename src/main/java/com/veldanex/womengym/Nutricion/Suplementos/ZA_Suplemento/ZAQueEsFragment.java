/*
 * Renders the first ZA tab: it inflates the shared page layout, sets the text from a string
 * resource and requests a banner ad for the layout's AdView. The ad's lifecycle follows the
 * fragment's through the adView field: it is paused and resumed with the fragment and destroyed
 * with its view. onDestroyView clears the field so later hooks find nothing to act on.
 */
package com.veldanex.womengym.Nutricion.Suplementos.ZA_Suplemento;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.veldanex.womengym.R;

public class ZAQueEsFragment extends Fragment {

    private AdView adView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmento_proteina, container, false);
        TextView texto = (TextView) view.findViewById(R.id.Texto);
        texto.setText(R.string.suplemento27_1);

        // -- Google ADS
        adView = (AdView) view.findViewById(R.id.av_bottom_banner);
        loadAd();
        return view;
    }

    /**
     * Depends on the assignment just before it in onCreateView. The request registers one test
     * device id, and the listener is set after the load starts, with two empty callbacks.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("906FB8606332A5E071BAD74C4253C7BC")
                .build();

        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLoaded() {
            }
        });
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
     * Destroys the ad and sets the field to null before the superclass handles view teardown. A
     * recreated view then brings a fresh AdView, and the null checks in the other hooks skip the
     * destroyed one.
     */
    @Override
    public void onDestroyView() {
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        super.onDestroyView();
    }

    /**
     * Only acts if onDestroyView left the field set, which prevents a second destroy on the same
     * AdView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }
}
