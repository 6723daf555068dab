/*
 * Displays the static Challenge list as tiles and starts a screen chosen by the tapped position.
 * inflateHolder inflates the tile layout, builds an interstitial ad and starts loading it, and
 * passes the adapter itself to the holder as its click listener. bindViewHolder loads the tile
 * image with Glide and sets the title. A tap reaches ChallengeViewHolder.onClick, which calls
 * onItemClick with the holder's adapter position, and that position picks the activity started
 * from the stored context.
 */
package com.veldanex.womengym.Retos;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.veldanex.womengym.R;
import com.veldanex.womengym.Retos.Fondos.FondosActivity;
import com.veldanex.womengym.Retos.Pull.PullActivity;
import com.veldanex.womengym.Retos.Push.PushActivity;
import com.veldanex.womengym.Retos.SitUps.SitActivity;
import com.veldanex.womengym.Retos.Squats.SquatsActivity;
import com.veldanex.womengym.VideosRecompensados.Retos.VideoRecRetoA;
import com.veldanex.womengym.VideosRecompensados.Retos.VideoRecRetoB;
import com.veldanex.womengym.VideosRecompensados.Retos.VideoRecRetoC;
import com.veldanex.womengym.VideosRecompensados.Retos.VideoRecRetoD;

public class ChallengeAdapter extends RecyclerView.Adapter implements OnItemClickListener {
    /**
     * Used for every intent and startActivity call in onItemClick; ChallengesFragment passes its
     * own context here.
     */
    private final Context context;
    /**
     * Replaced by each inflateHolder call, so it refers to the ad built for the most recently
     * created holder.
     */
    private InterstitialAd interstitialAd;

    public ChallengeAdapter(Context context) {
        this.context = context;
    }

    private void loadInterstitialAd() {
        // Needs interstitialAd to be assigned first; inflateHolder assigns it before its first
        // call here.
        AdRequest request = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
        interstitialAd.loadAd(request);
    }

    @Override
    public int getItemCount() {
        // Nine, the size of Challenge.challenges; bindViewHolder and onItemClick use the same
        // positions.
        return Challenge.challenges.size();
    }

    public ChallengeViewHolder inflateHolder(ViewGroup parent, int position) {
        // Passing parent with false takes the grid's layout parameters without attaching the view,
        // which RecyclerView does itself.
        View view = LayoutInflater.from (parent.getContext()).inflate(R.layout.list_item_retos_uno, parent, false);
        interstitialAd = new InterstitialAd(getContext());
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Reads the field when the ad closes, so it loads whichever instance the field
                // holds at that moment.
                loadInterstitialAd();
            }
        });
        loadInterstitialAd();

        // The adapter is the holder's OnItemClickListener, so taps come back to onItemClick.
        return new ChallengeViewHolder(view, this);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindViewHolder((ChallengeViewHolder) holder, position);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Positions follow Challenge.challenges: 0 to 4 start SquatsActivity, PushActivity,
        // PullActivity, FondosActivity and SitActivity, and 5 to 8 start VideoRecRetoA to
        // VideoRecRetoD. Any other value, including RecyclerView.NO_POSITION (-1), matches no case
        // and starts nothing.
        switch (position) {

            case 0:
                Intent iquat = new Intent(getContext(), SquatsActivity.class);
                context.startActivity(iquat);
                break;
            case 1:
                Intent ipush = new Intent(getContext(), PushActivity.class);
                context.startActivity(ipush);
                break;
            case 2:
                Intent ipull = new Intent(getContext(), PullActivity.class);
                context.startActivity(ipull);
                break;
            case 3:
                Intent ifondos = new Intent(getContext(), FondosActivity.class);
                context.startActivity(ifondos);
                break;
            case 4:
                Intent iabs = new Intent(getContext(), SitActivity.class);
                context.startActivity(iabs);
                break;
            // For example, a tap on index 5 (the second squats-titled tile, with the trxretosd
            // image) starts VideoRecRetoA.
            case 5:
                Intent iretroA = new Intent(getContext(), VideoRecRetoA.class);
                context.startActivity(iretroA);
                break;
            case 6:
                Intent iretroB = new Intent(getContext(), VideoRecRetoB.class);
                context.startActivity(iretroB);
                break;
            case 7:
                Intent iretroC = new Intent(getContext(), VideoRecRetoC.class);
                context.startActivity(iretroC);
                break;
            case 8:
                Intent iretroD = new Intent(getContext(), VideoRecRetoD.class);
                context.startActivity(iretroD);
                break;
        }
    }

    public void bindViewHolder(ChallengeViewHolder holder, final int position) {
        // position indexes the static list directly, within the range getItemCount reports.
        Challenge challenge = Challenge.challenges.get(position);
        // Glide loads the drawable id into the image view, scaled and cropped to fill it.
        Glide.with(holder.itemView.getContext())
                .load(challenge.getImageResId())
                .centerCrop()
                .into(holder.imageView);

        // setText with an int treats it as a string resource id.
        holder.titleText.setText(challenge.getTitleResId());
    }


    public Context getContext() {
        return context;
    }


    /**
     * Looks up the title and image views once and makes the whole tile clickable, forwarding each
     * click to the adapter with its position.
     */
    public static class ChallengeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public OnItemClickListener listener;
        public TextView titleText;
        public ImageView imageView;

        public ChallengeViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);

            titleText = (TextView) itemView.findViewById(R.id.name);
            imageView = (ImageView) itemView.findViewById(R.id.b1);

            itemView.setOnClickListener(this);
            this.listener = listener;
        }

        @Override
        public void onClick(View view) {
            // The int returned by getAdapterPosition() is the position that onItemClick switches on.
            listener.onItemClick(view, getAdapterPosition());
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return inflateHolder(parent, i);
    }
}
