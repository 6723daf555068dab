/*
 * Supplies one text page of the supplement screen: it shows the suplemento23_3 string in the
 * shared layout and runs that layout's banner ad, forwarding resume, pause and destroy to the
 * banner held in adView.
 */
package com.veldanex.womengym.Nutricion.Suplementos.W_Suplemento;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.veldanex.womengym.R;

public class SuplementoWEfectosFragment extends Fragment {

  private AdView adView;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragmento_proteina, container, false);
    TextView Texto = (TextView) view.findViewById(R.id.Texto);
      Texto.setText(R.string.suplemento23_3);


      // onCreateView can run again for the same fragment instance when its view is recreated, so
      // any banner from the previous view is destroyed before adView points at the new one.
      if (adView != null) adView.destroy();
      adView = (AdView) view.findViewById(R.id.av_bottom_banner);
      loadAd();
      return view;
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }

    /**
     * Needs adView already set, since it is used without a null check; the listener is attached
     * after the load starts and both callbacks are empty.
     */
    private void loadAd() {
        AdRequest.Builder adBuilder = new AdRequest.Builder();

        AdRequest request = adBuilder
                .addTestDevice("906FB8606332A5E071BAD74C4253C7BC")
                .build();
        adView.loadAd(request);

        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
            }
        });
    }
}
