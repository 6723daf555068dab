/*
 * Feeds a RecyclerView with the weeks in WeekRoutine.trxWeeksC and turns a tap on a row into the
 * start of that week's activity. onCreateViewHolder inflates a row into an ItemViewHolder, giving
 * it this adapter as its click listener. onBindViewHolder fills the holder with the image and
 * texts of the week at that position. A tap travels from the holder's onClick, with its adapter
 * position, to onItemClick, which maps positions 0 to 11 onto PushTrxActivityA through
 * PushTrxActivityL.
 */
package com.veldanex.womengym.Retos.PushTrx;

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
import com.veldanex.womengym.Retos.WeekRoutine;

/**
 * Adapter for the list of challenge weeks; clicking a row opens the
 * activity of that week.
 */
public class PushTrxAdapter extends RecyclerView.Adapter implements ItemClickListener {

    /**
     * Used both to build each intent and to start it.
     */
    private Context context;

    public PushTrxAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The row count follows the list's size, while onItemClick handles only positions 0 to 11;
        // a tap at a higher position starts nothing.
        return WeekRoutine.trxWeeksC.size();
    }

    /**
     * Inflates a row and wraps it in a holder that reports clicks to this adapter.
     *
     * @param parent ViewGroup
     * @param viewType int
     * @return ViewHolder
     */
    public ItemViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the row the parent's layout
        // parameters while RecyclerView decides when to add it.
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_retos, parent, false);

        return new ItemViewHolder(layoutView, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns an ItemViewHolder.
        bindViewHolder((ItemViewHolder) holder, position);
    }

    @Override
    public void onItemClick(View v, int pos) {

        Intent intent;

        // A position with no case, such as RecyclerView.NO_POSITION (-1) when the row is no longer
        // laid out, matches nothing and starts no activity.
        switch (pos) {

            case 0:
                intent = new Intent(getContext(), PushTrxActivityA.class);
                context.startActivity(intent);
                break;

            case 1:
                intent = new Intent(getContext(), PushTrxActivityB.class);
                context.startActivity(intent);
                break;

            case 2:
                intent = new Intent(getContext(), PushTrxActivityC.class);
                context.startActivity(intent);
                break;

            case 3:
                intent = new Intent(getContext(), PushTrxActivityD.class);
                context.startActivity(intent);
                break;

            case 4:
                intent = new Intent(getContext(), PushTrxActivityE.class);
                context.startActivity(intent);
                break;

            case 5:
                intent = new Intent(getContext(), PushTrxActivityF.class);
                context.startActivity(intent);
                break;

            case 6:
                intent = new Intent(getContext(), PushTrxActivityG.class);
                context.startActivity(intent);
                break;

            case 7:
                intent = new Intent(getContext(), PushTrxActivityH.class);
                context.startActivity(intent);
                break;

            case 8:
                intent = new Intent(getContext(), PushTrxActivityI.class);
                context.startActivity(intent);
                break;

            case 9:
                intent = new Intent(getContext(), PushTrxActivityJ.class);
                context.startActivity(intent);
                break;

            case 10:
                intent = new Intent(getContext(), PushTrxActivityK.class);
                context.startActivity(intent);
                break;

            case 11:
                intent = new Intent(getContext(), PushTrxActivityL.class);
                context.startActivity(intent);
                break;

        }
    }

    /**
     * Fills the holder's views with the week at the given position.
     *
     * @param holder ViewHolder
     * @param position int
     */
    public void bindViewHolder(ItemViewHolder holder, int position) {
        // The position indexes the same list that getItemCount measures.
        WeekRoutine week = WeekRoutine.trxWeeksC.get(position);

        // Glide loads the image resource asynchronously, cropped to fill the view; loading into a
        // reused holder replaces the earlier request for that view.
        Glide.with(holder.itemView.getContext())
                .load(week.getImageResId())
                .centerCrop()
                .into(holder.imageView);

        // Both values are string resource ids, so setText resolves them from resources.
        holder.nameView.setText(week.getWeekNameResId());
        holder.daysView.setText(week.getDaysResId());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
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
        public TextView daysView;
        public ItemClickListener listener;


        /**
         * Views are looked up once here, so binding does not search the row again each time.
         */
        public ItemViewHolder(View itemView, ItemClickListener listener) {
            super(itemView);

            nameView = (TextView) itemView.findViewById(R.id.name);
            daysView = (TextView) itemView.findViewById(R.id.dias);
            imageView = (ImageView) itemView.findViewById(R.id.b1);

            // The whole row takes clicks, not only its image or text.
            itemView.setOnClickListener(this);

            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            // The value from getAdapterPosition() is the position that onItemClick switches on.
            listener.onItemClick(v, getAdapterPosition());
        }
    }
}
