/*
 * Shows a list of RutinaInfo entries as RecyclerView rows built from the list_item_rutinas_detalle
 * layout. onCreateViewHolder passes to createItemHolder, which inflates a row and caches its views
 * in an ItemViewHolder. onBindViewHolder hands that holder to bindItem, which fills it from the
 * entry at the given position. Both the row count and the row data come from the list given to the
 * constructor, and row taps reach an optional OnItemClickListener.
 */
package com.veldanex.womengym.Rutinas.Trx.Rutina4.adapter;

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
public class RoutineDetailAdapterThird extends RecyclerView.Adapter{

    public List<RutinaInfo> items = new ArrayList<>();
    int selectedPosition = -1;
    /**
     * This field belongs to each adapter instance, so it lives only as long as the adapter.
     */
    OnItemClickListener listener;
    private List<RutinaInfo> routines;
    Context context;
    public ArrayList<RutinaInfo> itemList = new ArrayList<>();

    /**
     * The list is kept by reference, not copied, so later changes the caller makes to it show up
     * here. It must be an ArrayList, or the cast into itemList throws ClassCastException.
     */
    public RoutineDetailAdapterThird(Context context, List<RutinaInfo> routines){
        this.routines = routines;
        this.context = context;
        itemList = (ArrayList<RutinaInfo>) routines;
    }

    @Override
    public int getItemCount() {
        return routines.size();
    }

    /**
     * attachToRoot is false because RecyclerView attaches rows itself. viewType is ignored, so all
     * rows share this one layout.
     */
    public RoutineDetailAdapterThird.ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_rutinas_detalle, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever returns ItemViewHolder.
        bindItem((RoutineDetailAdapterThird.ItemViewHolder) holder, position);

    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;

    }

    /**
     * position must lie in 0..getItemCount()-1, or get throws IndexOutOfBoundsException. Every
     * view is set again on each bind, so a recycled holder keeps nothing from its previous row.
     */
    public void bindItem(ItemViewHolder holder, int position){

        final RutinaInfo rutina = routines.get(position);

        holder.titleText.setText(routines.get(position).getLevelRes());
        holder.volumeText.setText(routines.get(position).getColorRes());
        holder.volumeAltText.setText(routines.get(position).getDescription());

        holder.quantityText.setText(routines.get(position).getSortOrder());
        holder.quantityAltText.setText(routines.get(position).getCategory());
        holder.partOfSpeechText.setText(routines.get(position).getIconRes());

        // Glide's into() first cancels any load still pending on this recycled ImageView.
        // centerCrop fills the view and crops whatever overflows.
        Glide.with(holder.itemView.getContext()).load(rutina.getCountRes()).centerCrop().into(holder.imageView);

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    /**
     * Looks up the row's views once, when the holder is created, so binds skip findViewById. It is
     * an inner class so that onClick can read the adapter's listener field.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView titleText;
        TextView volumeText;
        TextView volumeAltText;
        TextView quantityText;
        TextView quantityAltText;
        ImageView imageView;
        TextView partOfSpeechText;

        public ItemViewHolder(View view) {
            super(view);

            titleText = (TextView)view.findViewById(R.id.titulo);
            volumeText = (TextView)view.findViewById(R.id.vol);
            volumeAltText = (TextView)view.findViewById(R.id.vol_a);
            quantityText = (TextView)view.findViewById(R.id.cantidad);
            quantityAltText = (TextView)view.findViewById(R.id.cantidad_a);
            imageView = (ImageView) view.findViewById(R.id.imagen);
            partOfSpeechText = (TextView)view.findViewById(R.id.txtView_PartOfSpeech);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read at click time, so it follows moves made since binding. During a
            // pending layout it can be RecyclerView.NO_POSITION (-1), which reaches the listener
            // unchanged.
            if (listener != null) {
                listener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
