/*
 * Binds each RutinaInfo in a caller-supplied list to a row inflated from
 * list_item_rutinas_detalle, filling six text views and loading one image through Glide. A tap on
 * any row reaches the single registered listener with that row's adapter position. The list is
 * kept by reference, so its current size is what getItemCount reports. The framework's create and
 * bind callbacks pass straight through to createHolder and bindViewHolder.
 */
package com.veldanex.womengym.Rutinas.Trx.Rutina1.adapters;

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
public class ExerciseGridAdapter extends RecyclerView.Adapter {

    /**
     * This field belongs to each adapter instance, so it lives only as long as the adapter.
     */
    OnItemClickListener listener;
    public List<RutinaInfo> exercises = new ArrayList<>();
    private List<RutinaInfo> routines;
    int selectedPosition = -1;
    /**
     * The constructor points this at the very list held in routines.
     */
    public ArrayList<RutinaInfo> items = new ArrayList<>();
    Context context;

    /**
     * Resolves its seven child views once when the row is inflated and makes the row itself
     * clickable.
     */
    public class ExerciseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView titleView;
        TextView volumeView;
        TextView volumeAltView;
        TextView quantityView;
        TextView quantityAltView;
        ImageView imageView;
        TextView partOfSpeechView;

        public ExerciseViewHolder(View itemView) {
            super(itemView);

            titleView = (TextView) itemView.findViewById(R.id.titulo);
            volumeView = (TextView) itemView.findViewById(R.id.vol);
            volumeAltView = (TextView) itemView.findViewById(R.id.vol_a);
            quantityView = (TextView) itemView.findViewById(R.id.cantidad);
            quantityAltView = (TextView) itemView.findViewById(R.id.cantidad_a);
            imageView = (ImageView) itemView.findViewById(R.id.imagen);
            partOfSpeechView = (TextView) itemView.findViewById(R.id.txtView_PartOfSpeech);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener set the tap is ignored. The position is read at tap time, so it
            // reflects later inserts or moves, and is RecyclerView.NO_POSITION (-1) once the row's
            // entry has been removed.
            if (listener != null) {
                listener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    /**
     * Stores the caller's list itself in routines and items. Passing a List that is not an
     * ArrayList makes the cast throw ClassCastException.
     */
    public ExerciseGridAdapter(Context context, List<RutinaInfo> routines) {
        this.routines = routines;
        this.context = context;
        this.items = (ArrayList<RutinaInfo>) routines;
    }

    @Override
    public int getItemCount() {
        // Evaluated on each call, so items the caller appends to the shared list are included.
        return routines.size();
    }


    /**
     * The row is inflated against parent for its layout params but not attached, since
     * RecyclerView adds it.
     */
    public ExerciseViewHolder createHolder(ViewGroup parent, int viewType) {
        // infalte item layout for each row
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_rutinas_detalle, parent, false);
        return new ExerciseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder this adapter creates is an ExerciseViewHolder, so the cast holds.
        bindViewHolder((ExerciseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * A single listener slot: a new call replaces the old one, and null turns tap delivery off.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        listener = onItemClickListener;
    }

    /**
     * int getters such as getLevelRes and getColorRes are passed to setText(int) and resolved as
     * string resource ids, while String getters are shown directly.
     */
    public void bindViewHolder(ExerciseViewHolder holder, int position) {

        RutinaInfo vocabulary = routines.get(position);
        // set data on each views
        holder.titleView.setText(routines.get(position).getLevelRes());
        holder.volumeView.setText(routines.get(position).getColorRes());
        holder.volumeAltView.setText(routines.get(position).getDescription());
        holder.quantityView.setText(routines.get(position).getSortOrder());
        holder.quantityAltView.setText(routines.get(position).getCategory());
        holder.partOfSpeechView.setText(routines.get(position).getIconRes());


        // The image is the drawable resource id from getCountRes, center-cropped. Because into()
        // targets the reused ImageView, any earlier load for that view is replaced.
        Glide.with(holder.itemView.getContext())
                .load(vocabulary.getCountRes())
                .centerCrop()
                .into(holder.imageView);
    }
}
