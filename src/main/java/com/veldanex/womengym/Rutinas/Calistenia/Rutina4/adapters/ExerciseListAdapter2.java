package com.veldanex.womengym.Rutinas.Calistenia.Rutina4.adapters;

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
 * Shows each RutinaInfo of the given list as one list_item_rutinas_detalle row. getItemCount and
 * binding read the list passed to the constructor, so they show what that list holds at the time.
 */
@SuppressLint("NewApi")
public class ExerciseListAdapter2 extends RecyclerView.Adapter {

    //the adapter class has a dataset exercises, it's a list of RutinaInfo objects
    private List<RutinaInfo> exercises;
    public List<RutinaInfo> items = new ArrayList<>();
    /**
     * This field belongs to each adapter instance, so it lives only as long as the adapter.
     */
    OnItemClickListener clickListener;
    int selectedPosition = -1;
    public ArrayList<RutinaInfo> itemList = new ArrayList<>();
    Context context;

    public ExerciseListAdapter2(Context context, List<RutinaInfo> MuscleList) {

        this.exercises = MuscleList;
        this.context = context;
        // This cast requires the caller to pass an ArrayList. Any other List type throws
        // ClassCastException here. After it, exercises and itemList name the same list.
        this.itemList = (ArrayList<RutinaInfo>) MuscleList;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * This method returns the number of items that will be displayed
     * in the list.
     *
     * @return Number of items in the data set exercises.
     */
    @Override
    public int getItemCount() {
        // Throws NullPointerException if the constructor was given a null list.
        return exercises.size();
    }
    /**
     * Expands the list_item_rutinas_detalle.xml layout and
     * returns the view wrapped in a ViewHolder class
     */
    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_rutinas_detalle, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return inflateViewHolder(parent, viewType);
    }

    /**
     * Binds the item at this position to the given view holder.
     *
     * @param rheViewHolder An instance of a ViewHolder class
     * @param position      Position of the view from the start of the list
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rheViewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this class's ViewHolder.
        bindViewHolder((ViewHolder) rheViewHolder, position);
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
    /**
     * Reads the item at this position from the dataset and shows its texts
     * and image in the view holder.
     */
    public void bindViewHolder(ViewHolder exerciseViewHolder, int position) {
        RutinaInfo currentItem = exercises.get(position);
        // getLevelRes, getColorRes and getSortOrder return ints. setText(int) looks those up as
        // string resource ids, so each must be a valid one or Resources.NotFoundException is
        // thrown.
        exerciseViewHolder.titleView.setText(exercises.get(position).getLevelRes());
        exerciseViewHolder.volumeView.setText(exercises.get(position).getColorRes());
        exerciseViewHolder.volumeAltView.setText(exercises.get(position).getDescription());
        exerciseViewHolder.quantityView.setText(exercises.get(position).getSortOrder());
        exerciseViewHolder.quantityAltView.setText(exercises.get(position).getCategory());
        exerciseViewHolder.partOfSpeechView.setText(exercises.get(position).getIconRes());
        // Uses the row's own context, not the context field.
        Glide.with(exerciseViewHolder.itemView.getContext()).load(currentItem.getCountRes()).centerCrop().into(exerciseViewHolder.imageView);

    }

    /**
     * The ViewHolder holds the views of the list_item_rutinas_detalle.xml layout
     * and forwards clicks on the item to the click listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView partOfSpeechView;
        TextView titleView;
        TextView volumeView;
        TextView volumeAltView;
        TextView quantityView;
        TextView quantityAltView;
        ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            partOfSpeechView = (TextView) itemView.findViewById(R.id.txtView_PartOfSpeech);
            titleView = (TextView) itemView.findViewById(R.id.titulo);
            volumeView = (TextView) itemView.findViewById(R.id.vol);
            volumeAltView = (TextView) itemView.findViewById(R.id.vol_a);
            quantityView = (TextView) itemView.findViewById(R.id.cantidad);
            quantityAltView = (TextView) itemView.findViewById(R.id.cantidad_a);
            // findViewById returns null for an id missing from the layout. Binding would then
            // throw NullPointerException.
            imageView = (ImageView) itemView.findViewById(R.id.imagen);;
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Does nothing when no listener has been set.
            if (clickListener != null) clickListener.onItemClick(v, getAdapterPosition());

        }
    }
}
