/*
 * Shows a list of Rutina items in a RecyclerView and puts each item's name and address into a
 * RoutineViewHolder. onCreateViewHolder and onBindViewHolder pass the work to typed helpers, which
 * lets the untyped base adapter work with RoutineViewHolder.
 */
package com.veldanex.womengym.Perfil.MyRutina.Jueves;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veldanex.womengym.R;

import java.util.List;

public class RoutineAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<Rutina> items;

    public RoutineAdapter(Context context, List<Rutina> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public RoutineViewHolder createRoutineViewHolder(ViewGroup parent, int viewType) {
        // Because the parent passed to inflate is null, the layout params from the row layout's
        // root element are not applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_rm, null);
        RoutineViewHolder viewHolder = new RoutineViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        // The cast holds because onCreateViewHolder only ever creates RoutineViewHolder instances.
        RoutineViewHolder vh = (RoutineViewHolder) viewHolder;
        bindViewHolder(vh, pos);
    }

    public void bindViewHolder(RoutineViewHolder holder, int pos) {
        holder.nameText.setText(items.get(pos).getName());
        holder.addressText.setText(items.get(pos).getAddress());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRoutineViewHolder(parent, viewType);
    }
}
