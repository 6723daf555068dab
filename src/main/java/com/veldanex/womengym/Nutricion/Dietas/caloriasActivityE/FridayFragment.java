/*
 * Shows the text of R.string.CV3000 in the shared calorie layout, with a banner ad under it.
 * onCreateView fills the label, takes the banner from the same layout and loads it. The later
 * lifecycle callbacks forward to that banner only while the field is set.
 */
package com.veldanex.womengym.Nutricion.Dietas.caloriasActivityE;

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

public class FridayFragment extends Fragment {
    TextView label;
    private AdView adView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the pager adds the returned view to its container itself.
        View v=inflater.inflate(R.layout.fragmento_calorias, container, false);

        label=(TextView)v.findViewById(R.id.textView7);
        label.setText(R.string.CV3000);
        // loadAd uses this field without a null check, so the layout must contain the banner id.
        adView = (AdView)v.findViewById(R.id.av_bottom_banner);
        loadAd();
        return v;
    }

    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("906FB8606332A5E071BAD74C4253C7BC").build();


        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {}

            @Override
            public void onAdClosed() {}
        });
    }
    // Passes the lifecycle event on to the banner.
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
    }    @Override
    public void onDestroyView() {
        // Destroying the banner here and clearing the field means onDestroy's null check skips a
        // second destroy once the view has gone.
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
