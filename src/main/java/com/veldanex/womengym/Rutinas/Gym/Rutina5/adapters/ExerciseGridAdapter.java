/*
 * Fills list_item_rutinas_detalle rows from a list of Exercise objects: title, series and
 * repetition labels with their counts, muscle text, and an image loaded by Glide with center
 * cropping. The list passed in is shared, not copied, so what the caller adds or removes is what
 * the adapter reports and binds. Each row's ViewHolder listens for clicks and forwards them, with
 * the adapter position, to the OnItemClickListener given through setOnItemClickListener.
 */
package com.veldanex.womengym.Rutinas.Gym.Rutina5.adapters;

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
public class ExerciseGridAdapter extends RecyclerView.Adapter {
    Context context;

    private List<Exercise> items;
    public ArrayList<Exercise> exercises = new ArrayList<>();
    public List<Exercise> itemList = new ArrayList<Exercise>();
    int selectedIndex = -1;
    /**
     * This field belongs to each adapter instance, so it lives only as long as the adapter.
     */
    OnItemClickListener listener;

    /**
     * Stores the caller's list by reference. The cast into exercises works only when that list is
     * an ArrayList and throws ClassCastException otherwise.
     */
    public ExerciseGridAdapter(Context context, List<Exercise> items) {
        this.items = items;
        this.context = context;
        exercises = (ArrayList<Exercise>) items;
    }

    @Override
    public int getItemCount() {
        // Reports the shared list's current size, so appended items need no copying here.
        return items.size();
    }

    public static interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView titleView;
        TextView volumeView;
        TextView volumeAltView;
        TextView quantityView;
        TextView quantityAltView;
        ImageView imageView;
        TextView subtitleView;

        /**
         * Caches every child view of the row at creation and makes the holder the row's click
         * listener, so binding and clicks reuse these references.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.titulo);
            volumeView = (TextView) itemView.findViewById(R.id.vol);
            volumeAltView = (TextView) itemView.findViewById(R.id.vol_a);
            quantityView = (TextView) itemView.findViewById(R.id.cantidad);
            quantityAltView = (TextView) itemView.findViewById(R.id.cantidad_a);
            imageView = (ImageView) itemView.findViewById(R.id.imagen);
            subtitleView = (TextView) itemView.findViewById(R.id.txtView_PartOfSpeech);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A tap with no listener set does nothing. getAdapterPosition may yield
            // RecyclerView.NO_POSITION (-1) during a pending update.
            if (listener != null) {
                listener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    /**
     * Inflates without attaching, because RecyclerView attaches the row when it is laid out.
     * viewType is not consulted, so one layout serves all rows.
     */
    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.list_item_rutinas_detalle, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast is valid because this adapter creates only its own ViewHolder type.
        bindItem((ViewHolder) viewHolder, position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Text views receive int resource ids for the title and both hints, which setText looks up as
     * strings, and plain strings such as "4" or "12" for the counts. Glide loads the image's
     * drawable id and replaces any earlier request made for the same recycled ImageView.
     */
    public void bindItem(ViewHolder viewHolder, int position) {
        Exercise exercise = items.get(position);
        viewHolder.titleView.setText(items.get(position).getTitle());
        viewHolder.volumeView.setText(items.get(position).getSeriesHint());
        viewHolder.volumeAltView.setText(items.get(position).getSeriesCount());
        viewHolder.quantityView.setText(items.get(position).getRepsHint());
        viewHolder.quantityAltView.setText(items.get(position).getRepsCount());
        viewHolder.subtitleView.setText(items.get(position).getMuscle());
        Glide.with(viewHolder.itemView.getContext())
                .load(exercise.getImage())
                .centerCrop()
                .into(viewHolder.imageView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }
}
