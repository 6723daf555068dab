/*
 * Fills a RecyclerView with one row per entry of GoalOption.OPTIONS, showing each entry's icon
 * through Glide and its title. Each row holder is created with the adapter itself as its click
 * listener. A tap therefore flows from ItemViewHolder.onClick, carrying the row's adapter
 * position, into onItemClick, which picks the screen to start from that position. List indexes and
 * the switch cases in onItemClick must stay aligned.
 */
package com.veldanex.womengym.Nutricion.Calculadora;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.veldanex.womengym.R;
import com.veldanex.womengym.VideosRecompensados.Nutricion.VideoRecCalcuMuj;

/**
 * Lists GoalOption.OPTIONS; clicking a row opens the calculator of that goal.
 */
public class CalculadoraAdapter extends RecyclerView.Adapter implements ItemClickListener {

    /**
     * Used both to build the click intents and to start them.
     */
    private Context context;

    public CalculadoraAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return GoalOption.OPTIONS.size();
    }

    /**
     * The row is inflated without attaching it to the parent (false), because RecyclerView adds it
     * itself. Passing this makes the adapter receive every row click.
     */
    public ItemViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_calculadora, parent, false);

        return new ItemViewHolder(layoutView, this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ItemViewHolder) holder, position);
    }

    /**
     * Positions follow GoalOption.OPTIONS. Position 0 ("bajar") has no calculator in the app and
     * opens nothing; "subir" goes through the rewarded video first.
     */
    @Override
    public void onItemClick(View v, int pos) {

        Intent intent;

        // Only positions 1 and 2 start a screen. Any other value falls through with no action,
        // including -1, which getAdapterPosition returns for a row that is no longer bound.
        switch (pos) {

            case 1:
                intent = new Intent(getContext(), CalculadoraMantenerActivityM.class);
                context.startActivity(intent);
                break;

            case 2:
                intent = new Intent(getContext(), VideoRecCalcuMuj.class);
                context.startActivity(intent);
                break;

        }
    }

    public void bindViewHolder(ItemViewHolder holder, int position) {
        // The position indexes OPTIONS directly, which stays in range because getItemCount reports
        // the size of the same list.
        GoalOption option = GoalOption.OPTIONS.get(position);

        Glide.with(holder.itemView.getContext())
                .load(option.getIconRes())
                .centerCrop()
                .into(holder.imageView);

        holder.nameView.setText(option.getTitleRes());
    }

    public Context getContext() {
        return context;
    }

    /**
     * Holds the views of one row and forwards clicks on it to the listener.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imageView;
        public TextView nameView;
        public ItemClickListener listener;

        public ItemViewHolder(View itemView, ItemClickListener listener) {
            super(itemView);

            nameView = (TextView) itemView.findViewById(R.id.name);
            imageView = (ImageView) itemView.findViewById(R.id.b1);

            itemView.setOnClickListener(this);

            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            // Reports the holder's current adapter position rather than the one it was bound with,
            // so the click maps to the entry shown now.
            listener.onItemClick(v, getAdapterPosition());
        }
    }
}
