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

/**
 * Shows the suplemento2_5 text above a bottom banner. The shared layout must hold Texto and
 * av_bottom_banner, or the calls below throw NullPointerException.
 */
public class SuplementoBTiposFragment extends Fragment {

    private AdView adView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Passing false lets the pager attach the view, while the container still supplies layout
        // parameters.
        View rootView = inflater.inflate(
                R.layout.fragmento_proteina, container, false);

        TextView textView = (TextView) rootView.findViewById(R.id.Texto);
        textView.setText(R.string.suplemento2_5);

        adView = (AdView) rootView.findViewById(R.id.av_bottom_banner);
        // Called from onCreateView, so each recreated view issues a new ad request.
        loadAd();
        return rootView;
    }

    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .b("909C44E06BAB2C488046C83D2BE2CDF1")
                .a();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void a() {
            }

            @Override
            public void c() {
            }
        });
    }

    // Lifecycle callbacks below are passed on to the banner.
    @Override
    public void r() {
        super.r();
        // adView is null until onCreateView has run, so the banner is skipped before that.
        if (adView != null) {
            adView.a();
        }
    }

    @Override
    public void s() {
        super.s();
        if (adView != null) {
            adView.b();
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
