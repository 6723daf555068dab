/*
 * Turns a list of exercises into rows of a RecyclerView. RecyclerView sizes the list with
 * getItemCount, inflates rows in onCreateViewHolder and fills one per position in
 * onBindViewHolder, where Glide fetches the picture. Each ViewHolder finds its views once and
 * sends taps to the listener stored by setOnItemClickListener. Taps are dropped while that field
 * is null.
 */
package com.veldanex.womengym.Rutinas.Gym.Rutina9.Rutina2.adapters;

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

import java.util.List;

/**
 * Binds each Exercise of ChestRoutineFragment into a list_item_rutinas_detalle row and forwards row clicks to
 * the registered listener.
 */
@SuppressLint("NewApi")
public class RutinaDetalleAdapterCopy extends RecyclerView.Adapter<RutinaDetalleAdapterCopy.ViewHolder> {

    /**
     * This field belongs to each adapter instance, so it lives only as long as the adapter.
     */
    OnItemClickListener listener;
    /**
     * This is the same list object the caller passed in, so later edits to it only show once the
     * owner notifies the adapter.
     */
    private List<Exercise> exercises;
    Context context;

    public RutinaDetalleAdapterCopy(Context context, List<Exercise> exercises) {
        this.exercises = exercises;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return exercises.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent's layout params but left unattached, because
        // RecyclerView inserts it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_rutinas_detalle, parent, false);
        return new ViewHolder(view);
    }

    /**
     * onClick reads this field on each tap, so setting it late still takes effect, and setting
     * null stops forwarding.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Exercise exercise = exercises.get(position);
        // Int getters are string resource IDs; the count getters return text that is shown as is.
        holder.titleText.setText(exercise.getTitle());
        holder.seriesLabel.setText(exercise.getSeriesHint());
        holder.seriesCount.setText(exercise.getSeriesCount());
        holder.repsLabel.setText(exercise.getRepsHint());
        holder.repsCount.setText(exercise.getRepsCount());
        holder.muscleText.setText(exercise.getMuscle());

        // Glide cancels any earlier request still aimed at this recycled ImageView, and binds the
        // request to the row context's lifecycle. centerCrop scales the picture to cover the view
        // and crops what is left over.
        Glide
                .with(holder.itemView.getContext())
                .load(exercise.getImage())
                .centerCrop()
                .into(holder.image);
    }

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView image;
        TextView titleText;
        TextView seriesLabel;
        TextView seriesCount;
        TextView repsLabel;
        TextView repsCount;
        TextView muscleText;

        /**
         * The views are found once per inflated row and reused on every later bind of this holder.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.titulo);
            seriesLabel = (TextView) itemView.findViewById(R.id.vol);
            seriesCount = (TextView) itemView.findViewById(R.id.vol_a);
            repsLabel = (TextView) itemView.findViewById(R.id.cantidad);
            repsCount = (TextView) itemView.findViewById(R.id.cantidad_a);
            image = (ImageView) itemView.findViewById(R.id.imagen);
            muscleText = (TextView) itemView.findViewById(R.id.txtView_PartOfSpeech);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read when the tap happens. During a pending update it may be
            // RecyclerView.NO_POSITION.
            if (listener != null) {
                listener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
