/*
 * Lists the routines held in the static Rutina9Items.routines list and opens the matching screen
 * when a row is tapped. Each view holder sends its clicks back to this adapter through
 * ItemClickListener, together with the row's adapter position. Position 0 opens
 * Rutina9_1GymActivity and shows an interstitial if one has loaded, position 1 opens
 * Rutina9_2GymActivity, and any other position does nothing. The interstitial lives in one field,
 * which every onCreateViewHolder call replaces with a newly loading ad.
 */
package com.veldanex.womengym.Rutinas.Gym.Rutina9;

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
import com.veldanex.womengym.Rutinas.Gym.Rutina9.Rutina1.Rutina9_1GymActivity;
import com.veldanex.womengym.Rutinas.Gym.Rutina9.Rutina2.Rutina9_2GymActivity;

public class Rutina9Adapter extends RecyclerView.Adapter<Rutina9Adapter.RoutineViewHolder> implements ItemClickListener {

    /**
     * Supplied by the hosting screen; the routine activities are started through it.
     */
    private final Context context;
    private InterstitialAd interstitialAd;

    public Rutina9Adapter(Context context) {
        this.context = context;
    }

    public static class RoutineViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        public ImageView routineImage;
        public TextView titleText;
        public ImageView lockImage;
        /**
         * Receives the row's clicks; this adapter passes itself in.
         */
        public ItemClickListener listener;

        public RoutineViewHolder(View itemLayoutView, ItemClickListener listener) {
            super(itemLayoutView);
            titleText = (TextView) itemLayoutView.findViewById(R.id.nombre);
            lockImage = (ImageView) itemLayoutView.findViewById(R.id.candado);
            routineImage = (ImageView) itemLayoutView.findViewById(R.id.b1);

            // The whole row is the click target.
            itemLayoutView.setOnClickListener(this);
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns NO_POSITION (-1) while the row is being removed or
            // updated; onItemClick then matches no case.
            listener.onItemClick(v, getAdapterPosition());

        }
    }

    /**
     * Cargando anuncio intersticial.
     */
    private void loadInterstitialAd() {
        // Registers one device ID to receive test ads; interstitialAd must already exist, which
        // onCreateViewHolder ensures before the first call.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("0D91B71619555038F77686D72CEE9D4B")
                .build();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    public int getItemCount() {
        // The row count is read from the shared static list on every call.
        return Rutina9Items.routines.size();
    }

    @Override
    public RoutineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.list_item_rutinasss, parent, false);
        // Obtiene el recurso del anuncio intersticial.
        interstitialAd = new InterstitialAd(getContext());
        // Each new holder replaces this field, so only the most recent interstitial can be shown;
        // earlier ones are no longer referenced here.
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Each time onAdClosed() fires, a new interstitial is requested, so a later tap on the first row
        // has another one loading.
        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                loadInterstitialAd();
            }
        });

        loadInterstitialAd();
        // The adapter is the click listener for every holder.
        return new RoutineViewHolder(itemView, this);
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (position) {
            case 0:
                Intent singleIntent = new Intent(getContext(),
                        Rutina9_1GymActivity.class);
                // The activity is started first, and the ad is shown only if loading has finished;
                // a tap before that opens the routine without an ad.
                context.startActivity(singleIntent);
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
                break;
            case 1:
                Intent roudsIntent = new Intent(getContext(),
                        Rutina9_2GymActivity.class);
                // Row 1 opens its routine without checking or showing the interstitial.
                context.startActivity(roudsIntent);
                break;
        }
    }

    @Override
    public void onBindViewHolder(RoutineViewHolder holder, int position) {
        Rutina9Items routine = Rutina9Items.routines.get(position);

        // Glide ties each image request to the row's context and crops the result to fill the
        // view.
        Glide
                .with(holder.itemView.getContext())
                .load(routine.getImage())
                .centerCrop()
                .into(holder.routineImage);

        holder.titleText.setText(routine.getTitle());

        // The lock image is loaded the same way, into its own view.
        Glide
                .with(holder.itemView.getContext())
                .load(routine.getLockImage())
                .centerCrop()
                .into(holder.lockImage);
    }

    public Context getContext() {
        return context;
    }

}
