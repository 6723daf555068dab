/*
 * Adapter that turns each RutinaInfo in a caller-owned list into a list_item_rutinas_detalle row.
 * The list is held by reference, and getItemCount and bindViewHolder read it directly, so
 * additions made by the caller show at the next layout or notify. Creation goes through
 * inflateViewHolder and binding through bindViewHolder after a cast. Each RoutineViewHolderAlt
 * handles its own row click and hands the adapter position to the ItemClickListenerAlt, if one is
 * set.
 */
package com.veldanex.womengym.Rutinas.Calistenia.Rutina2.adapters;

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

/**
 * Binds each RutinaInfo to a list_item_rutinas_detalle row and reports row clicks through its
 * listener.
 */
@SuppressLint("NewApi")
public class RoutineAdapterAlt extends RecyclerView.Adapter {

    public List<RutinaInfo> items = new ArrayList<>();
    public ArrayList<RutinaInfo> routineList = new ArrayList<>();
    /**
     * This field belongs to each adapter instance, so it lives only as long as the adapter.
     */
    ItemClickListenerAlt itemClickListener;
    int selectedPosition = RecyclerView.NO_POSITION;
    Context context;
    private List<RutinaInfo> routines;


    //Constructor of the class
    public RoutineAdapterAlt(Context context, List<RutinaInfo> routines) {
        this.routines = routines;
        this.context = context;
        // The caller must pass an ArrayList; other List implementations make this cast throw
        // ClassCastException.
        routineList = (ArrayList<RutinaInfo>) routines;
    }

//Inflating the item layout and creating the view holder
    public RoutineViewHolderAlt inflateViewHolder(ViewGroup parent, int viewType) {
                // The parent supplies layout params, but attachToRoot stays false because
                // RecyclerView adds the row itself.
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_rutinas_detalle, parent, false);
                return new RoutineViewHolderAlt(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder this adapter creates is a RoutineViewHolderAlt, which is what lets the
        // downcast succeed.
        bindViewHolder((RoutineViewHolderAlt) holder, position);
    }

    public void setItemClickListener(ItemClickListenerAlt itemClickListener) {

        // Passing null, or never calling this, makes row clicks do nothing.
        this.itemClickListener = itemClickListener;
    }

    //Binds the routine data to the views created
    public void bindViewHolder(RoutineViewHolderAlt routineViewHolder, int position) {

        final RutinaInfo info = routines.get(position);
        // The int getters are read by setText as string resource ids, so they must hold valid ids
        // or a Resources.NotFoundException follows; the Text getters are set as plain strings.
        routineViewHolder.titleView.setText(routines.get(position).getTitle());
        routineViewHolder.volumeView.setText(routines.get(position).getSeries());
        routineViewHolder.volumeLabelView.setText(routines.get(position).getSeriesText());
        routineViewHolder.quantityView.setText(routines.get(position).getQuantity());
        routineViewHolder.quantityLabelView.setText(routines.get(position).getQuantityText());
        routineViewHolder.partOfSpeechView.setText(routines.get(position).getCategory());
        // Glide loads the image int as a drawable resource id, and centerCrop scales it to fill
        // the view, cutting off the excess.
        Glide.with(routineViewHolder.itemView.getContext())
                .load(info.getImage())
                .centerCrop()
                .into(routineViewHolder.imageView);
    }

    @Override
    public int getItemCount() {
        // Taken from the caller's list each time, with no cached count.
        return routines.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public class RoutineViewHolderAlt extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView titleView;
        TextView volumeView;
        TextView volumeLabelView;
        TextView quantityView;
        TextView quantityLabelView;
        ImageView imageView;
        TextView partOfSpeechView;

        public RoutineViewHolderAlt(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.titulo);
            volumeView = (TextView) itemView.findViewById(R.id.vol);
            volumeLabelView = (TextView) itemView.findViewById(R.id.vol_a);
            quantityView = (TextView) itemView.findViewById(R.id.cantidad);
            quantityLabelView = (TextView) itemView.findViewById(R.id.cantidad_a);
            imageView = (ImageView) itemView.findViewById(R.id.imagen);
            partOfSpeechView = (TextView) itemView.findViewById(R.id.txtView_PartOfSpeech);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // A listener may get NO_POSITION (-1) when the row has no current adapter
                // position, such as during removal.
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
    public interface ItemClickListenerAlt {
        void onItemClick(View v, int pos);
    }

}
