/*
 * Displays the third text page about a supplement with a banner ad beneath it, used as a tab page
 * by the supplement activity. onCreateView inflates the shared layout, sets the text resource,
 * picks up the banner and starts a load. The lifecycle overrides then resume, pause and destroy
 * that same banner so it follows the fragment.
 */
package com.veldanex.womengym.Nutricion.Suplementos.H_Suplemento;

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

public class PeligrosFragment extends Fragment {

    /**
     * Banner from the most recently inflated view; null until onCreateView runs, hence the null
     * checks in the lifecycle methods.
     */
    private AdView adView;

    // Builds the page view: text plus banner
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragmento_proteina, container, false);
        TextView mostrarTexto = (TextView) rootView.findViewById(R.id.Texto);
        mostrarTexto.setText(R.string.suplemento8_3);
        // When the view is rebuilt the field still holds the previous banner, so that one is
        // destroyed before being replaced.
        if (adView != null) adView.destroy();
        adView=(AdView) rootView.findViewById(R.id.av_bottom_banner);
        // Must come after the lookup above, since loadAd uses adView without a null check.
        loadAd();
        return rootView;
    }
    private void loadAd(){
        // The builder marks one device as a test device before building the request.
        AdRequest bannerRequest= new AdRequest.Builder().addTestDevice("906FB8606332A5E071BAD74C4253C7BC").build();
        adView.loadAd(bannerRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdClosed() {

            }
        });
    }
    // Lifecycle callbacks forwarded to the banner
    @Override
    public void onResume() {
        super.onResume();
        if (adView!=null){ adView.resume();}
    }
    @Override
    public void onPause() {
        super.onPause();
        if (adView!=null){adView.pause();}
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView!=null){adView.destroy();}
    }
}
