/*
 * RecyclerView adapter, used by Rutina3Fragment, that shows each RutinaInfo as a row from
 * list_item_rutinas_detalle. Each row has six text fields and an image loaded with Glide. It
 * shares the caller's list instead of copying it and reports taps through
 * RoutineGridItemClickListener. The layout manager, not this class, decides whether rows form a
 * grid; the fragment's one-span grid shows them as a single column.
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
public class RoutineGridAdapter extends RecyclerView.Adapter<RoutineGridAdapter.RoutineGridViewHolder> {

    public List<RutinaInfo> allItems = new ArrayList<>();;
    int selectedPosition = -1;
    public ArrayList<RutinaInfo> itemList = new ArrayList<>();

    private List<RutinaInfo> items;
    Context context;

    public RoutineGridAdapter(Context context, List<RutinaInfo> Items) {

        this.items = Items;
        this.context = context;
        // items and itemList refer to the caller's list. The cast throws ClassCastException unless
        // that list is an ArrayList, as Rutina3Fragment's is.
        itemList = (ArrayList<RutinaInfo>) Items;

    }

    @Override
    public int getItemCount() {

        // The count is read live from the shared list, so entries added before the first layout
        // need no notify call.
        return items.size();

    }

    public RoutineGridViewHolder createHolder(ViewGroup viewGroup, int i) {

        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_rutinas_detalle, viewGroup, false);
        return new RoutineGridViewHolder(itemView);

    }

    public void bindHolder(RoutineGridViewHolder holder, int position) {

        final RutinaInfo item = items.get(position);

        // These int values go to setText(int), so each must be a string resource id; the two
        // String getters are shown as plain text.
        holder.titleText.setText(items.get(position).getLevelRes());
        holder.volumeText.setText(items.get(position).getColorRes());
        holder.volumeAltText.setText(items.get(position).getDescription());
        holder.quantityText.setText(items.get(position).getSortOrder());
        holder.quantityAltText.setText(items.get(position).getCategory());
        holder.partOfSpeechText.setText(items.get(position).getIconRes());

        // getCountRes is treated as an image resource id and center-cropped into the row.
        Glide.with(holder.itemView.getContext())
                .load(item.getCountRes())
                .centerCrop()
                .into(holder.imageView);

    }

    public class RoutineGridViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView titleText, volumeText, volumeAltText, quantityText, quantityAltText, partOfSpeechText;
        ImageView imageView;

        public RoutineGridViewHolder(View itemView) {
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

            // The position can be RecyclerView.NO_POSITION (-1) during adapter updates and is
            // forwarded unchanged; Rutina3Fragment passes it straight to itemList.get.
            if (clickListener != null) clickListener.onItemClick(v, getAdapterPosition());

        }

    }

    /**
     * This field belongs to each adapter instance, so it lives only as long as the adapter.
     */
    RoutineGridItemClickListener clickListener;

    public void setOnItemClickListener(RoutineGridItemClickListener clickListener) {

        this.clickListener = clickListener;

    }

    /**
     * Row-tap callback. position indexes the list given to the constructor.
     */
    public interface RoutineGridItemClickListener {

        void onItemClick(View v, int position);

    }

    @Override
    public RoutineGridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RoutineGridViewHolder holder, int position) {
        bindHolder(holder, position);
    }

}
