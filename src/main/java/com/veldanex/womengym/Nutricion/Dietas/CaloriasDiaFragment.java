/*
 * Shows one day of a diet. The text's string resource id travels in the fragment arguments set by
 * newInstance, and onCreateView reads it into the layout's text view. The banner in the same
 * layout is loaded right away. The lifecycle callbacks then pause, resume and destroy that banner;
 * their null checks cover the time after onDestroyView has cleared it.
 */
package com.veldanex.womengym.Nutricion.Dietas;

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
 * One weekday tab of a diet: inflates fragmento_calorias, puts the day's string in textView7 and
 * shows a bottom banner, like the day fragments of CaloriasActivityA.
 */
public class CaloriasDiaFragment extends Fragment {

    private static final String TEXTO = "texto";

    TextView caloriesText;
    private AdView adView;

    /**
     * Storing the id in the arguments rather than in a field lets the framework restore it when it
     * re-creates the fragment. onCreateView depends on these arguments being present.
     */
    public static CaloriasDiaFragment newInstance(int texto) {
        CaloriasDiaFragment fragment = new CaloriasDiaFragment();
        Bundle args = new Bundle();
        args.putInt(TEXTO, texto);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The listener is attached after the load request and both of its callbacks are empty, so it
     * has no effect on what the banner shows.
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
        // setText(int) treats the stored value as a string resource id, not as a number to
        // display.
        caloriesText.setText(getArguments().getInt(TEXTO));
        adView = (AdView) view.findViewById(R.id.av_bottom_banner);

        loadAd();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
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
    public void onDestroyView() {
        super.onDestroyView();
        if (adView!=null){
            // Cleared here because the banner belonged to the destroyed view; the next
            // onCreateView finds and loads a new one.
            adView.destroy();
            adView = null;
        }
    }

}
