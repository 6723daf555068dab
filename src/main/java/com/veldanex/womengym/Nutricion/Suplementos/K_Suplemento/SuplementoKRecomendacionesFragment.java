/*
 * Shows the recommendations text resource in the shared fragment layout, with a banner ad below
 * it. onCreateView sets the text, captures the banner from the freshly inflated view and loads an
 * ad into it. The resume, pause and destroy callbacks then relay the fragment lifecycle to the
 * banner held in the adView field.
 */
package com.veldanex.womengym.Nutricion.Suplementos.K_Suplemento;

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

public class SuplementoKRecomendacionesFragment extends Fragment {

    private AdView adView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragmento_proteina, container, false);
        TextView simpleTextView = (TextView) layout.findViewById(R.id.Texto);
        simpleTextView.setText(R.string.suplemento11_2);
        // The fragment instance can outlive its view inside the pager. When a new view is built,
        // the old banner is destroyed before the field is replaced.
        if (adView != null) adView.destroy();
        adView = (AdView) layout.findViewById(R.id.av_bottom_banner);
        loadAd();
        return layout;
    }

    private void loadAd(){
        AdRequest request = new AdRequest.Builder().addTestDevice("906FB8606332A5E071BAD74C4253C7BC").build();
        adView.loadAd(request);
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
        // The checks cover a fragment whose view was never created.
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
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }
}
