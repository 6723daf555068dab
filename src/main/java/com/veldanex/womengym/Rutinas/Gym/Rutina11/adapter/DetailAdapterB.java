/*
 * Shows Exercise objects as rows of the list_item_rutinas_detalle layout and passes row taps to an
 * OnItemClickListener. The caller's list is held by reference, not copied, so the row count and
 * every bind reflect its contents at that moment. Row creation runs through onCreateViewHolder and
 * createHolder, which inflate the layout into a ViewHolder that looks up its views and registers
 * itself for clicks. Filling runs through onBindViewHolder and bindViewHolder for one position at
 * a time. Taps reach the caller only once a listener has been set.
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

public class DetailAdapterB extends RecyclerView.Adapter{

    public List<Exercise> list=new ArrayList<>();
    int selectedPosition = -1;
    public ArrayList<Exercise> arrayItems = new ArrayList<>();
    private List<Exercise> items;
    OnItemClickListener listener;
    Context context;





    public DetailAdapterB(Context context, List<Exercise> items) {

        this.items = items;
        this.context = context;
        // This cast requires an ArrayList argument; passing another List type throws
        // ClassCastException.
        arrayItems = (ArrayList<Exercise>) items;

    }

    // Item count
    @Override
    public int getItemCount() {
        return items.size();
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {

        // With attachToRoot false, RecyclerView attaches the row itself, and the parent only
        // provides the layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_rutinas_detalle, parent, false);

        return new ViewHolder(v);
    }

    // Binds a recycled holder
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // This adapter creates only its own ViewHolder type, so the downcast matches.
        bindViewHolder((ViewHolder) holder, position);

    }


    /**
     * The field is read when a click happens, so a listener set after binding still applies; null
     * makes taps no-ops.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {

        this.listener = listener;

    }

    public void bindViewHolder(ViewHolder holder, int position) {




        Exercise items = this.items.get(position);

        // Title, series hint and repetitions hint are int string-resource ids resolved by
        // setText(int); both counts are strings shown as they are.
        holder.titleView.setText(this.items.get(position).getTitle());
        holder.volumeView.setText(this.items.get(position).getSeriesHint());
        holder.volumeAView.setText(this.items.get(position).getSeriesCount());
        holder.quantityView.setText(this.items.get(position).getRepsHint());
        holder.quantityAView.setText(this.items.get(position).getRepsCount());
        holder.partOfSpeechView.setText(this.items.get(position).getMuscle());

        // The drawable id is loaded asynchronously, and centerCrop fills the ImageView and trims
        // the overflow.
        Glide.with(holder.itemView.getContext())
                .load(items.getImage())
                .centerCrop()
                .into(holder.imageView);
    }

    // Creates a new holder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }


    public interface OnItemClickListener {

        void onItemClick(View view, int position);

    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        TextView titleView, volumeView, volumeAView, quantityView, quantityAView;
        ImageView imageView;
        TextView partOfSpeechView;


        public ViewHolder(View itemView) {
            super(itemView);

            titleView = (TextView) itemView.findViewById(R.id.titulo);
            volumeView = (TextView) itemView.findViewById(R.id.vol);
            volumeAView = (TextView) itemView.findViewById(R.id.vol_a);
            quantityView = (TextView) itemView.findViewById(R.id.cantidad);
            quantityAView = (TextView) itemView.findViewById(R.id.cantidad_a);
            imageView = (ImageView) itemView.findViewById(R.id.imagen);

            partOfSpeechView = (TextView) itemView.findViewById(R.id.txtView_PartOfSpeech);

            // The whole row is clickable, not just one of its views.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            if (listener != null) {
                // The position is the holder's current adapter index, or RecyclerView.NO_POSITION
                // (-1) if it is not bound to an item, and it is forwarded as is.
                listener.onItemClick(v, getAdapterPosition());
            }

        }


    }

}
