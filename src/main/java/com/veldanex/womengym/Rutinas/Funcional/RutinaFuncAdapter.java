/*
 * Adapter for the routine list. Its item count and bound content come from the static
 * RoutineInfo.routines list, and Glide draws each card's image and icon. Each view holder forwards
 * clicks back to the adapter through OnItemClickListener, and onItemClick switches on the position
 * to start the matching screen. An interstitial ad is created in createHolder and reloaded
 * whenever it closes. It is shown after positions 0 and 2, but only if one has finished loading.
 */
package com.veldanex.womengym.Rutinas.Funcional;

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
import com.veldanex.womengym.Rutinas.Funcional.Rutina1.Rutina1FuncActivity;
import com.veldanex.womengym.Rutinas.Funcional.Rutina2.Rutina2FuncActivity;
import com.veldanex.womengym.Rutinas.Funcional.Rutina3.Rutina3FuncActivity;
import com.veldanex.womengym.VideosRecompensados.Rutinas.Funcional.VideoRecFunc4;

/**
 * Uses the raw adapter type, so the overrides take RecyclerView.ViewHolder and delegate to
 * createHolder and bindHolder. The cast in onBindViewHolder holds because createHolder is the only
 * source of holders.
 */
public class RutinaFuncAdapter extends RecyclerView.Adapter implements OnItemClickListener {

    private final Context context;
    /**
     * Replaced by a new instance on every createHolder call, so the ad shown on click belongs to
     * the holder created last.
     */
    private InterstitialAd interstitial;


    public RutinaFuncAdapter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public int getItemCount() {
        return RoutineInfo.routines.size();
    }

    /**
     * Static, so it keeps no hidden reference to the adapter. The listener passed in is its only
     * route back, and the whole item view is the click target.
     */
    public static class RutinaViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView image;
        public TextView title;
        public ImageView icon;
        public OnItemClickListener listener;

        public RutinaViewHolder(View view, OnItemClickListener listener) {
            super(view);
            title = (TextView) view.findViewById(R.id.nombre);
            icon = (ImageView) view.findViewById(R.id.candado);
            image = (ImageView) view.findViewById(R.id.b1);

            view.setOnClickListener(this);
            this.listener = listener;

        }
        /**
         * During a layout change getAdapterPosition can return RecyclerView.NO_POSITION (-1);
         * onItemClick's default branch ignores it.
         */
        @Override
        public void onClick(View view) {
            // The value from getAdapterPosition() is passed as the position, and the adapter reads it as an index
            // into RoutineInfo.routines.
            listener.onItemClick(view, getAdapterPosition());
        }
    }
    /**
     * Loads into whatever instance the interstitial field holds at that moment. It runs once on
     * creation and again after every close, so an ad can be ready for the next click.
     */
    private void loadInterstitial() {
        AdRequest adRequestBanner = new AdRequest.Builder()
                .addTestDevice("0D0DE7F7E60BF6584D3780C7CD3D8321")
                .build();
        interstitial.loadAd(adRequestBanner);
    }


    public RutinaViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_rutinasss, parent, false);

        // Runs for every new holder: each one builds and loads a fresh interstitial and overwrites
        // the previous one.
        interstitial = new InterstitialAd(getContext());
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitial.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                loadInterstitial();
            }
        });

        loadInterstitial();

        return new RutinaViewHolder(view, this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((RutinaViewHolder) holder, position);
    }

    @Override
    public void onItemClick(View v, int position) {
        switch (position) {
            case 0:
                Intent intent = new Intent(getContext(), Rutina1FuncActivity.class);
                context.startActivity(intent);
                // isLoaded guards show, so nothing appears when no ad has finished loading yet.
                if (interstitial.isLoaded()) {
                    interstitial.show();
                }

                break;
            case 1:
                Intent intent2 = new Intent(getContext(), Rutina2FuncActivity.class);
                context.startActivity(intent2);
                break;
            case 2:
                Intent intent3 = new Intent(getContext(), Rutina3FuncActivity.class);
                context.startActivity(intent3);
                if (interstitial.isLoaded()) {
                    interstitial.show();
                }
                break;
            case 3:
                Intent intent4 = new Intent(getContext(), VideoRecFunc4.class);
                context.startActivity(intent4);
                break;
            // Any other position, including -1 from getAdapterPosition, does nothing.
            default:
                break;
        }
    }

    /**
     * RoutineInfo.routines.get throws IndexOutOfBoundsException for a position outside the list.
     * The image and icon are both loaded through Glide.
     */
    public void bindHolder(RutinaViewHolder holder, int position) {
        // The same position indexes the list here and in onItemClick, so the card drawn at a
        // position is the one that position's click opens.
        RoutineInfo routine = RoutineInfo.routines.get(position);
        Glide.with(holder.itemView.getContext())
                .load(routine.getImageRes())
                .centerCrop()
                .into(holder.image);
        holder.title.setText(routine.getTitleRes());
        Glide.with(holder.itemView.getContext())
                .load(routine.getIconRes())
                .centerCrop()
                .into(holder.icon);

    }
}
