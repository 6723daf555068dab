/*
 * Binds a list of RutinaInfo entries to rows inflated from list_item_rutinas_detalle, filling six
 * text views and one image per row. RecyclerView calls onCreateViewHolder, which delegates to
 * createItemViewHolder, and onBindViewHolder, which casts the holder and delegates to
 * bindViewHolder. Row taps reach the registered OnItemClickListener as adapter positions. The list
 * given to the constructor is kept by reference, so later changes the caller makes to it show up
 * in getItemCount and in binding.
 */
package com.veldanex.womengym.Rutinas.Calistenia.Rutina1.adapter;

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
public class RoutineDetailAdapter extends RecyclerView.Adapter {


    public List<RutinaInfo> itemList = new ArrayList<RutinaInfo>();
    /**
     * This field belongs to each adapter instance, so it lives only as long as the adapter.
     */
    OnItemClickListener clickListener;
    Context context;
    int selectedPosition = -1;
    public ArrayList<RutinaInfo> itemArrayList = new ArrayList<>();
    private List<RutinaInfo> items;

    public RoutineDetailAdapter(Context context,
                                List<RutinaInfo> items) {
        this.items = items;
        this.context = context;
        // The cast requires the caller to pass an ArrayList. Any other List implementation makes
        // the constructor throw ClassCastException.
        this.itemArrayList = (ArrayList<RutinaInfo>) items;
    }

    @Override
    public int getItemCount() {
        // Reads the size of the shared list each time, so an empty list gives no rows.
        return items.size();
    }

    /**
     * Inflates without attaching, because RecyclerView adds the row itself. Passing the parent
     * still lets the layout's root parameters resolve.
     */
    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_rutinas_detalle, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because every holder comes from createItemViewHolder, which always
        // returns this ViewHolder type.
        ViewHolder holder = (ViewHolder) viewHolder;
        bindViewHolder(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * Looks up each row's views once per inflated row so that binding does no searches. As an
     * inner class it reads the adapter's current clickListener when a tap happens.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView titleText;
        TextView volumeText;
        TextView volumeAltText;
        TextView quantityText;
        TextView quantityAltText;
        ImageView image;
        TextView partOfSpeechText;

        public ViewHolder(View convertView) {
            super(convertView);

            titleText = (TextView) convertView.findViewById(R.id.titulo);
            volumeText = (TextView) convertView.findViewById(R.id.vol);
            volumeAltText = (TextView) convertView.findViewById(R.id.vol_a);
            quantityText = (TextView) convertView.findViewById(R.id.cantidad);
            quantityAltText = (TextView) convertView.findViewById(R.id.cantidad_a);
            image = (ImageView) convertView.findViewById(R.id.imagen);
            partOfSpeechText = (TextView) convertView.findViewById(R.id.txtView_PartOfSpeech);

            // Makes the whole row the tap target.
            convertView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener registered, taps are ignored. setOnItemClickListener can also be
            // called after holders already exist.
            if (clickListener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while an update is
                // pending, and that value is passed on unchanged.
                clickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public void bindViewHolder(final ViewHolder holder, final int position) {

        final RutinaInfo ItemObject = items.get(position);
        // Int values given to setText are treated as string resource ids, so getLevelRes,
        // getColorRes, getSortOrder and getIconRes must return valid ids. The two String getters
        // are shown as text.
        holder.titleText.setText(items.get(position).getLevelRes());
        holder.volumeText.setText(items.get(position).getColorRes());
        holder.volumeAltText.setText(items.get(position).getDescription());
        holder.quantityText.setText(items.get(position).getSortOrder());
        holder.quantityAltText.setText(items.get(position).getCategory());
        holder.partOfSpeechText.setText(items.get(position).getIconRes());
        // Loads getCountRes as the image, center-cropped. Loading into the holder's ImageView
        // replaces any earlier request on a recycled row.
        Glide.with(holder.itemView.getContext())
                .load(ItemObject.getCountRes())
                .centerCrop()
                .into(holder.image);

    }
}
