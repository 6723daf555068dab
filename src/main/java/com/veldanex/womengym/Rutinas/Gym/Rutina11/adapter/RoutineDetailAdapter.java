/*
 * Feeds a RecyclerView one row per exercise from a caller-supplied list. The framework calls
 * onCreateViewHolder and onBindViewHolder, and these hand off to createRoutineViewHolder and
 * bindViewHolder. createRoutineViewHolder inflates a row and looks up its views once.
 * bindViewHolder fills those views from the exercise at that position and loads its image with
 * Glide. A tap on a row reaches the holder's onClick, which forwards it to the listener last set,
 * if there is one.
 */
package com.veldanex.womengym.Rutinas.Gym.Rutina11.adapter;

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
public class RoutineDetailAdapter extends RecyclerView.Adapter {

    Context context;
    private List<Exercise> exercises;
    public List<Exercise> items = new ArrayList<>();
    /**
     * This field belongs to each adapter instance, so it lives only as long as the adapter.
     */
    OnItemClickListener clickListener;
    int selectedPosition = -1;
    public ArrayList<Exercise> exerciseList = new ArrayList<>();

    /**
     * The list must be an ArrayList at runtime, because the cast into exerciseList throws
     * otherwise. exercises and exerciseList then name the same list object, so entries added
     * through either show up in getItemCount.
     */
    public RoutineDetailAdapter(Context context, List<Exercise> exercises) {
        this.exercises = exercises;
        this.context = context;
        exerciseList = (ArrayList<Exercise>) exercises;
    }

    @Override
    public int getItemCount() {
        return exercises.size();
    }

    public RoutineViewHolder createRoutineViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.list_item_rutinas_detalle, parent, false);
        RoutineViewHolder viewHolder = new RoutineViewHolder(view);
        return viewHolder;
    }

    public void bindViewHolder(RoutineViewHolder holder, int position) {
        Exercise currentItem = exercises.get(position);
        // getTitle, getSeriesHint and getRepsHint return ints, so setText treats them as string
        // resource ids, while getSeriesCount and getRepsCount return strings that are shown as
        // given.
        holder.titleView.setText(exercises.get(position).getTitle());
        holder.volumeView.setText(exercises.get(position).getSeriesHint());
        holder.volumeAltView.setText(exercises.get(position).getSeriesCount());
        holder.quantityView.setText(exercises.get(position).getRepsHint());
        holder.quantityAltView.setText(exercises.get(position).getRepsCount());
        holder.partOfSpeechView.setText(exercises.get(position).getMuscle());

        // centerCrop scales the image to fill the ImageView and trims what overflows; the context
        // comes from the row view itself.
        Glide.with(holder.itemView.getContext()).load(currentItem.getImage()).centerCrop().into(holder.imageView);
    }

    public class RoutineViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView imageView;
        TextView titleView;
        TextView volumeView;
        TextView volumeAltView;
        TextView quantityView;
        TextView quantityAltView;
        TextView partOfSpeechView;

        public RoutineViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.titulo);
            volumeView = (TextView) itemView.findViewById(R.id.vol);
            volumeAltView = (TextView) itemView.findViewById(R.id.vol_a);
            quantityView = (TextView) itemView.findViewById(R.id.cantidad);
            quantityAltView = (TextView) itemView.findViewById(R.id.cantidad_a);
            imageView = (ImageView) itemView.findViewById(R.id.imagen);
            partOfSpeechView = (TextView) itemView.findViewById(R.id.txtView_PartOfSpeech);
            // The whole row is the click target, routed to onClick below.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(clickListener != null){
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while a row is being
                // removed or before pending changes are laid out, so a listener must check for -1
                // before indexing its list.
                clickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRoutineViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast always holds because every holder this adapter creates comes from
        // createRoutineViewHolder.
        bindViewHolder((RoutineViewHolder) holder, position);
    }

}
