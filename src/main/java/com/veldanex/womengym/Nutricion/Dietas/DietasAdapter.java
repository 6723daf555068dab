/*
 * Binds the shared diet list to rows and turns each row click into navigation. RecyclerView calls
 * onCreateViewHolder and onBindViewHolder. Each holder reports its clicks back through
 * OnItemClickListener, and the adapter implements that interface itself. Row position is the only
 * key: bindViewHolder reads Dieta.dietas at that position, and onItemClick picks the target
 * activity from the same number. The adapter also owns an interstitial ad, which is created and
 * loaded each time a holder is made and reloaded whenever it is closed.
 */
package com.veldanex.womengym.Nutricion.Dietas;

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
import com.veldanex.womengym.Nutricion.Dietas.caloriasActivityA.CaloriasActivityA;
import com.veldanex.womengym.Nutricion.Dietas.caloriasActivityB.CaloriasActivityB;
import com.veldanex.womengym.Nutricion.Dietas.caloriasActivityC.CaloriasActivityC;
import com.veldanex.womengym.R;
import com.veldanex.womengym.VideosRecompensados.Nutricion.VideoRecDietaD;
import com.veldanex.womengym.VideosRecompensados.Nutricion.VideoRecDietaE;
import com.veldanex.womengym.VideosRecompensados.Nutricion.VideoRecDietaF;
import com.veldanex.womengym.VideosRecompensados.Nutricion.VideoRecDietaG;

public class DietasAdapter extends RecyclerView.Adapter implements OnItemClickListener {

    /**
     * This context is used to start activities. DietasActivity passes itself, so the launches need
     * no new-task flag.
     */
    private final Context context;

    /**
     * Replaced each time createHolder runs, so clicks always use the interstitial created with the
     * most recent holder.
     */
    private InterstitialAd interstitialAd;


    /**
     * Called from createViewHolder and again from the interstitial listener's onAdClosed().
     */
    private void loadAd(){
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("906FB8606332A5E071BAD74C4253C7BC").build();
        interstitialAd.loadAd(adRequest);
    }


    /**
     * Caches the three views of one row and sends each click on the whole row to the listener it
     * was given.
     */
    public static class DietasViewHolder extends  RecyclerView.ViewHolder implements View.OnClickListener{
        public TextView nameText;
        public TextView descriptionText;
        public ImageView imageView;

        public OnItemClickListener listener;

        public DietasViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);

            nameText = (TextView)itemView.findViewById(R.id.name);
            descriptionText = (TextView)itemView.findViewById(R.id.students);
            imageView = (ImageView)itemView.findViewById(R.id.b1);

            itemView.setOnClickListener(this);

            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition() can be RecyclerView.NO_POSITION (-1) while an item is being
            // removed. The switch in onItemClick has no case for -1, so such a click does nothing.
            listener.onItemClick(v, getAdapterPosition());
        }
    }

    public DietasAdapter(Context context){
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The row count comes straight from the static list, so adding a Dieta adds a row, but it
        // does not add a click target.
        return Dieta.dietas.size();
    }

    public DietasViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_dietas, parent, false);

        interstitialAd = new InterstitialAd(getContext());
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Loads the next ad as soon as one is dismissed, so a later click has one ready.
                loadAd();
            }
        });

        loadAd();

        // The adapter passes itself as the click listener, which routes every row click to
        // onItemClick below.
        DietasViewHolder holder = new DietasViewHolder(view, this);
        return holder;
    }

    // Adapter entry point, delegates to the typed version
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Positions follow the order of Dieta.dietas. For example, position 1 is the second entry
        // (dieta2000) and opens CaloriasActivityB. Positions 3 to 6 open the VideoRecDieta
        // screens.
        switch (position){
            case 0:
                Intent intent0 = new Intent(getContext(), CaloriasActivityA.class);
                context.startActivity(intent0);
                break;
            case 1:
                Intent intent = new Intent(getContext(), CaloriasActivityB.class);
                context.startActivity(intent);
                // Only the second row shows the interstitial, and only if one has finished
                // loading. Otherwise the user just gets the new activity.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
                break;

            case 2:
                Intent intent1 = new Intent(getContext(), CaloriasActivityC.class);
                context.startActivity(intent1);
                break;
            case 3:
                Intent intent2 = new Intent(getContext(), VideoRecDietaD.class);
                context.startActivity(intent2);
                break;
            case 4:
                Intent intent3 = new Intent(getContext(), VideoRecDietaE.class);
                context.startActivity(intent3);
                break;
            case 5:
                Intent intent4 = new Intent(getContext(), VideoRecDietaF.class);
                context.startActivity(intent4);
                break;
            case 6:
                Intent intent5 = new Intent(getContext(), VideoRecDietaG.class);
                context.startActivity(intent5);
                break;

        }
    }

    // Adapter entry point, delegates to the typed version
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((DietasViewHolder) holder, position);
    }

    public void bindViewHolder(DietasViewHolder holder, int position) {
        // get throws for a position outside the list. Binding only asks for positions below the
        // count getItemCount() returns.
        Dieta dieta = Dieta.dietas.get(position);
        // Glide loads the drawable resource id from the Dieta entry and centre-crops it into the
        // row's image.
        Glide.with(holder.itemView.getContext())
                .load(dieta.getImageRes())
                .centerCrop()
                .into(holder.imageView);
        // setText(int) looks up the string resource, so the fields hold resource ids and not the
        // text itself.
        holder.nameText.setText(dieta.getNameRes());
        holder.descriptionText.setText(dieta.getDescriptionRes());

    }

    public Context getContext() {
        return context;
    }

}
