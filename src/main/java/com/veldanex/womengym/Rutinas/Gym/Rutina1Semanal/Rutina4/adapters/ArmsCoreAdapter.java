/*
 * Fills a RecyclerView with exercise rows, one list_item_rutinas_detalle row for each entry of a
 * list the caller supplies. onCreateViewHolder inflates a row and builds a ViewHolder that looks
 * up the row's child views once. onBindViewHolder then fills those views from the exercise at that
 * position and loads its image with Glide. A tap on a row passes through the ViewHolder to the
 * registered ItemClickListener, along with the row's adapter position. The list is held by
 * reference, not copied.
 */
package com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina4.adapters;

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
import com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class ArmsCoreAdapter extends RecyclerView.Adapter  {

    private List<Exercise> exercises;
    public List<Exercise> allItems = new ArrayList<Exercise>();
    int selectedPosition = -1;
    Context context;
    public ArrayList<Exercise> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        // The row count comes straight from the constructor's list, so that list must not be null.
        return exercises.size();
    }
    /**
     * The list passed in must really be an ArrayList, because it is cast to one for items;
     * exercises and items then point to the same list object.
     */
    public ArmsCoreAdapter(Context context, List<Exercise> exercises){
        this.exercises = exercises;
        this.context = context;
        this.items = (ArrayList<Exercise>) exercises;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The second argument is the view type. With only one row layout here, it does not change
        // which row is built.
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderBase, int position) {
        // The cast always holds, because createHolder is where this adapter's holders are built.
        bind((ViewHolder) holderBase,position);
    }

    public interface ItemClickListener {
        void onItemClick(View itemView, int position);
    }

    // Belongs to this adapter instance, so it lives only as long as the adapter.
    ItemClickListener listener;
    public void setItemClickListener(final ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Caches the row's views so bind can fill them without repeated lookups, and also serves as
     * the row's click handler.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView titleView;
        TextView volView;
        TextView volAView;
        TextView quantityView;
        TextView quantityAView;
        ImageView imageView;
        TextView partOfSpeechView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView =(TextView) itemView.findViewById(R.id.titulo);
            volView = (TextView) itemView.findViewById(R.id.vol);
            volAView = (TextView) itemView.findViewById(R.id.vol_a);
            quantityView = (TextView) itemView.findViewById(R.id.cantidad);
            quantityAView = (TextView) itemView.findViewById(R.id.cantidad_a);
            imageView = (ImageView) itemView.findViewById(R.id.imagen);
            partOfSpeechView = (TextView) itemView.findViewById(R.id.txtView_PartOfSpeech);
            // Registers the whole row as the click target, not a single child view.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps that happen before a listener is registered are ignored.
            if (listener !=null){
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the row is tapped
                // while its removal is pending, so the listener can receive -1.
                listener.onItemClick(v,getAdapterPosition());
            }
        }
    }

    /**
     * Copies the title, the series and reps labels and values, and the part-of-speech text of the
     * exercise at position into the cached views. Every view is rewritten on each bind, which
     * clears values left over from a recycled row.
     */
    public void bind(ViewHolder holder, int position){
        Exercise exercise = exercises.get(position);
        holder.titleView.setText(exercises.get(position).getTitle());
        holder.volView.setText(exercises.get(position).getSeriesHint());
        holder.volAView.setText(exercises.get(position).getSeriesCount());
        holder.quantityView.setText(exercises.get(position).getRepsHint());
        holder.quantityAView.setText(exercises.get(position).getRepsCount());
        holder.partOfSpeechView.setText(exercises.get(position).getPartOfSpeech());
        // Center-crops the drawable resource into the ImageView. Glide replaces any load still
        // pending on a recycled view.
        Glide.with( holder.itemView.getContext() )
                .load( exercise.getImageResId() )
                .centerCrop()
                .into(holder.imageView);
    }

    public ViewHolder createHolder(ViewGroup parent, int position){
        // Passing parent gives the row its layout params, while attachToRoot false leaves
        // attaching the row to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_rutinas_detalle, parent,false);
        return new ViewHolder(view);
    }
}
