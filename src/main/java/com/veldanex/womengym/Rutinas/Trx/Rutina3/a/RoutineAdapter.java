/*
 * RecyclerView adapter that shows each RutinaInfo as a row inflated from
 * list_item_rutinas_detalle. Each row has six text fields, filled from string resource ids or
 * plain strings, and an image loaded through Glide. It reads the caller's list directly without
 * copying it, and reports row taps through RoutineItemClickListener with the tapped adapter
 * position. RecyclerView's onCreateViewHolder and onBindViewHolder only delegate to createHolder
 * and bindHolder.
 */
package com.veldanex.womengym.Rutinas.Trx.Rutina3.a;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.veldanex.womengym.R;
import com.veldanex.womengym.Rutinas.RutinaInfo;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class RoutineAdapter extends RecyclerView.Adapter<RoutineAdapter.RoutineViewHolder> {

    public List<RutinaInfo> allItems = new ArrayList<>();;
    int selectedPosition = -1;
    public ArrayList<RutinaInfo> itemList = new ArrayList<>();

    private List<RutinaInfo> items;
    Context context;

    public RoutineAdapter(Context context, List<RutinaInfo> Items) {

        this.items = Items;
        this.context = context;
        // items and itemList both refer to the caller's list. The cast requires an ArrayList and
        // throws ClassCastException for any other List.
        itemList = (ArrayList<RutinaInfo>) Items;

    }

    @Override
    public int getItemCount() {

        // The size is read from the caller's list at call time, so items added after the first
        // layout appear only once the caller notifies the adapter.
        return items.size();

    }

    public RoutineViewHolder createHolder(ViewGroup viewGroup, int i) {

        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // so the row's layout params resolve.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_rutinas_detalle, viewGroup, false);
        return new RoutineViewHolder(itemView);

    }

    public void bindHolder(RoutineViewHolder holder, int position) {

        final RutinaInfo item = items.get(position);

        // The int overloads of setText treat getLevelRes, getColorRes, getSortOrder and getIconRes
        // as string resource ids, and an id that is not a string resource throws
        // Resources.NotFoundException.
        holder.titleText.setText(items.get(position).getLevelRes());
        holder.volumeText.setText(items.get(position).getColorRes());
        holder.volumeAltText.setText(items.get(position).getDescription());
        holder.quantityText.setText(items.get(position).getSortOrder());
        holder.quantityAltText.setText(items.get(position).getCategory());
        holder.partOfSpeechText.setText(items.get(position).getIconRes());

        // getCountRes is handed to Glide as a resource id and center-cropped into the row's image.
        Glide.with(holder.itemView.getContext())
                .load(item.getCountRes())
                .centerCrop()
                .into(holder.imageView);

    }

    public class RoutineViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView titleText, volumeText, volumeAltText, quantityText, quantityAltText, partOfSpeechText;
        ImageView imageView;

        public RoutineViewHolder(View itemView) {
            super(itemView);

            titleText = (TextView) itemView.findViewById(R.id.titulo);
            volumeText = (TextView) itemView.findViewById(R.id.vol);
            volumeAltText = (TextView) itemView.findViewById(R.id.vol_a);
            quantityText = (TextView) itemView.findViewById(R.id.cantidad);
            quantityAltText = (TextView) itemView.findViewById(R.id.cantidad_a);
            imageView = (ImageView) itemView.findViewById(R.id.imagen);
            partOfSpeechText = (TextView) itemView.findViewById(R.id.txtView_PartOfSpeech);

            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

            // getAdapterPosition() can be RecyclerView.NO_POSITION (-1) while the adapter updates,
            // and that value is passed on unchanged; with no listener set the tap is dropped.
            if (clickListener != null) clickListener.onItemClick(v, getAdapterPosition());

        }

    }

    /**
     * This field belongs to each adapter instance, so it lives only as long as the adapter.
     */
    RoutineItemClickListener clickListener;

    public void setOnItemClickListener(RoutineItemClickListener clickListener) {

        this.clickListener = clickListener;

    }

    /**
     * Row-tap callback. v is the tapped row view and position is its adapter position, so it
     * indexes the list the adapter shows.
     */
    public interface RoutineItemClickListener {

        void onItemClick(View v, int position);

    }

    @Override
    public RoutineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RoutineViewHolder holder, int position) {
        bindHolder(holder, position);
    }

}
