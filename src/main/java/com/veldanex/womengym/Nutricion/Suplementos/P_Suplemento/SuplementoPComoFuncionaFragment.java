/*
 * Supplies the second tab page. It inflates the shared text-and-banner layout, shows the string
 * suplemento16_2 and starts a banner ad request. The banner found in the view is kept in a field,
 * so onResume, onPause and onDestroy can resume, pause and release it along with the fragment.
 */
package com.veldanex.womengym.Nutricion.Suplementos.P_Suplemento;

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

@SuppressWarnings("ALL")
public class SuplementoPComoFuncionaFragment extends Fragment {
    private AdView adView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragmento_proteina, container, false);

        TextView hideandshow = (TextView) rootView.findViewById(R.id.Texto); // ID del contenedor
        hideandshow.setText(R.string.suplemento16_2); //Texto del Contenedor

        // If the view is being recreated, the banner from the previous view is released before the
        // field is pointed at the new one.
        if (adView != null) adView.destroy();
        this.adView = (AdView) rootView.findViewById(R.id.av_bottom_banner);
        loadAd();

        return rootView;
    }

    /**
     * The request carries a registered test device; the listener is attached after the load call,
     * and neither of its callbacks does anything.
     */
    private void loadAd() {
        final AdRequest adRequest = new AdRequest.Builder()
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

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers lifecycle calls that arrive before onCreateView has assigned the
        // banner.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with resume in onResume, so the banner only runs while the page is in the
        // foreground.
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released in onDestroy rather than onDestroyView, so the last banner lives as long as the
        // fragment instance.
        if (adView != null) {
            adView.destroy();
        }
    }



}
