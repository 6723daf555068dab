/*
 * Shows one page of calorie text in the shared fragmento_calorias layout, with its own bottom ad
 * banner. onCreateView sets the text from R.string.CD1800, swaps in the banner from the freshly
 * inflated view and loads it. onResume, onPause and onDestroy then forward to whichever banner is
 * current. The view can be inflated again on the same instance when the pager brings the page
 * back, which is why any earlier banner is freed first.
 */
package com.veldanex.womengym.Nutricion.Dietas.caloriasActivityA;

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

public class SundayFragment extends Fragment {

    TextView caloriesText;
    private AdView adView;

    /**
     * Loads a test-device ad request into the current banner. The listener does nothing when an ad
     * loads or closes.
     */
    private void loadAd(){
        final AdRequest adRequest = new AdRequest.Builder().addTestDevice("906FB8606332A5E071BAD74C4253C7BC").build();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragmento_calorias, container, false);

        caloriesText = (TextView)view.findViewById(R.id.textView7);
        // The only per-page content: a string resource shown in the shared text view.
        caloriesText.setText(R.string.CD1800);
        // Frees the banner from a previous view of this fragment, if there was one, before
        // replacing the reference.
        if (adView != null) adView.destroy();
        adView = (AdView) view.findViewById(R.id.av_bottom_banner);

        loadAd();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume, onPause and onDestroy forward to the banner only when the layout contained one. loadAd itself has
        // no such check.
        if (adView!=null){
            adView.resume();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (adView!=null){
            adView.pause();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the final banner along with the fragment.
        super.onDestroy();
        if (adView!=null){
            adView.destroy();
        }
    }

}
