/*
 * Shows the exercises of a list it shares with its fragment, one row per entry. onCreateViewHolder
 * inflates the detail row and returns the inner ViewHolder, which resolves seven views once.
 * onBindViewHolder casts the holder back and fills those views from the exercise at the position.
 * A tap on the row goes through ViewHolder.onClick to the OnItemClickListener set by
 * setOnItemClickListener, along with the row's adapter position.
 */
package com.veldanex.womengym.Rutinas.Gym.Rutina20.adapters;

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
 * Binds one row per Exercise of BackBicepsFragment and of its twin BackExercisesFragment. The list is kept by
 * reference, so the entries the fragment adds after setAdapter are counted and bound.
 */
@SuppressLint("NewApi")
public class BackBicepsAdapter extends RecyclerView.Adapter {

    /**
     * Indexed directly by adapter position in onBindViewHolder, so its order is the order of the
     * rows.
     */
    private List<Exercise> items;
    /**
     * This field belongs to each adapter instance, so it lives only as long as the adapter.
     */
    OnItemClickListener listener;
    Context context;

    public BackBicepsAdapter(Context context, List<Exercise> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Zero for an empty list, so no rows are inflated or bound.
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed so
        // the row's layout params resolve.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_rutinas_detalle, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The adapter is declared without a type parameter, so the holder arrives as
        // RecyclerView.ViewHolder. The cast holds because onCreateViewHolder returns this
        // ViewHolder in every case.
        ViewHolder row = (ViewHolder) holder;
        Exercise item = items.get(position);

        // Title, hints and muscle are string resources; the two counts are shown as given.
        row.titleView.setText(item.getTitle());
        row.volumeView.setText(item.getSeriesHint());
        row.volumeAView.setText(item.getSeriesCount());
        row.quantityView.setText(item.getRepsHint());
        row.quantityAView.setText(item.getRepsCount());
        row.partOfSpeechView.setText(item.getMuscle());

        // getImage is a drawable resource ID. Glide center-crops it into the row image and
        // replaces any load still pending on a recycled view.
        Glide.with(row.itemView.getContext())
                .load(item.getImage())
                .centerCrop()
                .into(row.imageView);
    }

    /**
     * Replaces any earlier listener. Null is allowed and makes taps do nothing, because onClick
     * checks for it.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {

        void onItemClick(View view, int position);

    }

    /**
     * Built only when a row is inflated and then reused by RecyclerView, so the lookups in its
     * constructor happen once per row view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView titleView, volumeView, volumeAView, quantityView, quantityAView, partOfSpeechView;
        ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.titulo);
            volumeView = (TextView) itemView.findViewById(R.id.vol);
            volumeAView = (TextView) itemView.findViewById(R.id.vol_a);
            quantityView = (TextView) itemView.findViewById(R.id.cantidad);
            quantityAView = (TextView) itemView.findViewById(R.id.cantidad_a);
            partOfSpeechView = (TextView) itemView.findViewById(R.id.txtView_PartOfSpeech);
            imageView = (ImageView) itemView.findViewById(R.id.imagen);
            // With the listener on itemView, the whole row is tappable and the view passed on is
            // the row itself.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The position is read at tap time, so it reflects the adapter's current data
                // rather than the position from the last bind.
                listener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
