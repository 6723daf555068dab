package com.veldanex.womengym.Retos.SitUps;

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
import com.veldanex.womengym.Retos.WeekRoutine;

/**
 * Lists WeekRoutine.routines and is itself the click listener for its rows. Row 0 opens
 * SitActivityA, and so on up to row 11, which opens SitActivityL.
 */
public class ChallengeAdapter extends RecyclerView.Adapter implements OnItemClickListener {

    private Context context;
    private InterstitialAd interstitialAd;

    public ChallengeAdapter(Context context) {
        this.context = context; //This is the constructor of the class, it passes the context
    }

    /**
     * Call only after createHolder has assigned interstitialAd, or this throws a
     * NullPointerException.
     */
    private void loadInterstitial() { // Solicitar un nuevo anuncio intersticial.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("909C44E06BAB2C488046C83D2BE2CDF1").build();

        interstitialAd.loadAd(adRequest);
    }

    @Override
    public int getItemCount() {
        // Row count follows WeekRoutine.routines. Rows past index 11 have no case in onItemClick
        // and open nothing.
        return WeekRoutine.routines.size(); //Here is the size of the workouts list
    }

    public ChallengeViewHolder createHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_retos, viewGroup, false); //This is the layout of each item in the list
        //	Start - Interstitial
        interstitialAd = new InterstitialAd(getContext());
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000"); //Admob interstitial ad ID

        // Each time onAdClosed() fires, a fresh interstitial is requested for the same object.
        interstitialAd.setAdListener(new AdListener() { //The listener for the interstitial ad
            @Override
            public void onAdClosed() {
                loadInterstitial();
            }
        });

        loadInterstitial();
        //	End - Interstitial

        return new ChallengeViewHolder(view, this); //This returns the view with the listener
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindHolder((ChallengeViewHolder) holder, i);
    }

    @Override
    public void onItemClick(View view, int position) { //This is the listener that allows to each item to open a specific Activity
        // Rows 2, 5, 7 and 10 start their screen without touching the interstitial. Positions with
        // no case are ignored.
        switch (position) {
            case 0:
                Intent intent = new Intent(getContext(), SitActivityA.class);
                context.startActivity(intent);
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
                break;
            case 1:
                Intent intent2 = new Intent(getContext(), SitActivityB.class);
                context.startActivity(intent2);
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
                break;
            case 2:
                Intent intent3 = new Intent(getContext(), SitActivityC.class);
                context.startActivity(intent3);
                break;
            case 3:
                Intent intent4 = new Intent(getContext(), SitActivityD.class);
                context.startActivity(intent4);
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
                break;
            case 4:
                Intent intent5 = new Intent(getContext(), SitActivityE.class);
                context.startActivity(intent5);
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
                break;
            case 5:
                Intent intent6 = new Intent(getContext(), SitActivityF.class);
                context.startActivity(intent6);
                break;
            case 6:
                Intent intent7 = new Intent(getContext(), SitActivityG.class);
                context.startActivity(intent7);
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
                break;
            case 7:
                Intent intent8 = new Intent(getContext(), SitActivityH.class);
                context.startActivity(intent8);
                break;
            case 8:
                Intent intent9 = new Intent(getContext(), SitActivityI.class);
                context.startActivity(intent9);
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
                break;
            case 9:
                Intent intent10 = new Intent(getContext(), SitActivityJ.class);
                context.startActivity(intent10);
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
                break;
            case 10:
                Intent intent11 = new Intent(getContext(), SitActivityK.class);
                context.startActivity(intent11);
                break;
            case 11:
                Intent intent12 = new Intent(getContext(), SitActivityL.class);
                context.startActivity(intent12);
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
                break;
        }
    }

    public void bindHolder(ChallengeViewHolder holder, int i) { // Bind the images and text from the challenges
        // i must be a valid index into WeekRoutine.routines. getItemCount() keeps this true for every row the
        // list shows.
        WeekRoutine week = WeekRoutine.routines.get(i);
        Glide.with(holder.itemView.getContext())
                .load(week.getImageResId())
                .centerCrop()
                .into(holder.imageView);
        holder.titleView.setText(week.getWeekNameResId());
        holder.daysView.setText(week.getDaysResId());
    }

    public Context getContext() {
        return context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    public class ChallengeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener { //This is the setup of each view in the ListView

        public TextView titleView;
        public TextView daysView;
        public ImageView imageView;
        public OnItemClickListener listener;

        /**
         * The adapter passes itself as the listener, so every row click ends in
         * ChallengeAdapter.onItemClick.
         */
        public ChallengeViewHolder(View view, OnItemClickListener onItemClickListener) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.name);
            daysView = (TextView) view.findViewById(R.id.dias);
            imageView = (ImageView) view.findViewById(R.id.b1);

            view.setOnClickListener(this); //Set the listener in this view

            this.listener = onItemClickListener;
        }

        //	This is the listener that allows to each item to open a specific Activity
        @Override
        public void onClick(View view) {
            // Forwards with getAdapterPosition() as the position, which onItemClick maps to a challenge screen.
            listener.onItemClick(view, getAdapterPosition());
        }
    }

}
