/*
 * RecyclerView adapter that binds each RutinaInfo to a row from list_item_rutinas_detalle. Each
 * row has six text fields and an image loaded with Glide. The caller's list is used directly, so
 * the caller owns every change to it. Taps are reported through RoutineListItemClickListener with
 * the row's adapter position. RecyclerView's create and bind callbacks only delegate to
 * createHolder and bindHolder, and the view type argument plays no part because every row uses the
 * same layout.
 */
package com.veldanex.womengym.Rutinas.Trx.Rutina3.a;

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
public class RoutineListAdapter extends RecyclerView.Adapter<RoutineListAdapter.RoutineListViewHolder> {

    public List<RutinaInfo> allItems = new ArrayList<>();;
    int selectedPosition = -1;
    public ArrayList<RutinaInfo> itemList = new ArrayList<>();

    private List<RutinaInfo> items;
    Context context;

    public RoutineListAdapter(Context context, List<RutinaInfo> Items) {

        this.items = Items;
        this.context = context;
        // The cast needs an ArrayList; any other List implementation fails here with
        // ClassCastException.
        itemList = (ArrayList<RutinaInfo>) Items;

    }

    @Override
    public int getItemCount() {

        // The size is read from the caller's list on every call; changes made after the first
        // layout need a notify call from the caller.
        return items.size();

    }

    public RoutineListViewHolder createHolder(ViewGroup viewGroup, int i) {

        // The row is inflated without attaching it, because RecyclerView adds it to the parent
        // itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_rutinas_detalle, viewGroup, false);
        return new RoutineListViewHolder(itemView);

    }

    public void bindHolder(RoutineListViewHolder holder, int position) {

        final RutinaInfo item = items.get(position);

        // setText(int) resolves each of these four values as a string resource id, so a value that
        // is not one throws Resources.NotFoundException.
        holder.titleText.setText(items.get(position).getLevelRes());
        holder.volumeText.setText(items.get(position).getColorRes());
        holder.volumeAltText.setText(items.get(position).getDescription());
        holder.quantityText.setText(items.get(position).getSortOrder());
        holder.quantityAltText.setText(items.get(position).getCategory());
        holder.partOfSpeechText.setText(items.get(position).getIconRes());

        // Glide loads getCountRes as a resource id into the row image, center-cropped.
        Glide.with(holder.itemView.getContext())
                .load(item.getCountRes())
                .centerCrop()
                .into(holder.imageView);

    }

    public class RoutineListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView titleText, volumeText, volumeAltText, quantityText, quantityAltText, partOfSpeechText;
        ImageView imageView;

        public RoutineListViewHolder(View itemView) {
            super(itemView);

            titleText = (TextView) itemView.findViewById(R.id.titulo);
            volumeText = (TextView) itemView.findViewById(R.id.vol);
            volumeAltText = (TextView) itemView.findViewById(R.id.vol_a);
            quantityText = (TextView) itemView.findViewById(R.id.cantidad);
            quantityAltText = (TextView) itemView.findViewById(R.id.cantidad_a);
            imageView = (ImageView) itemView.findViewById(R.id.imagen);
            partOfSpeechText = (TextView) itemView.findViewById(R.id.txtView_PartOfSpeech);

            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

            // Taps during adapter updates may report RecyclerView.NO_POSITION (-1); nothing is
            // called when no listener is set.
            if (clickListener != null) clickListener.onItemClick(v, getAdapterPosition());

        }

    }

    /**
     * This field belongs to each adapter instance, so it lives only as long as the adapter.
     */
    RoutineListItemClickListener clickListener;

    public void setOnItemClickListener(RoutineListItemClickListener clickListener) {

        this.clickListener = clickListener;

    }

    /**
     * Row-tap callback, receiving the tapped row view and its adapter position in the
     * constructor's list.
     */
    public interface RoutineListItemClickListener {

        void onItemClick(View v, int position);

    }

    @Override
    public RoutineListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RoutineListViewHolder holder, int position) {
        bindHolder(holder, position);
    }

}
