/*
 * Displays a list of RoutineItem objects in a RecyclerView. onCreateViewHolder hands off to
 * inflateHolder, which builds a RoutineViewHolder from list_item_rm. onBindViewHolder casts the
 * holder back and fills its two text views from the item at that position.
 */
package com.veldanex.womengym.Perfil.MyRutina.lunes.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veldanex.womengym.Perfil.MyRutina.lunes.model.RoutineItem;
import com.veldanex.womengym.R;

import java.util.List;

public class RoutineAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<RoutineItem> routines;


    /**
     * Keeps the caller's list reference rather than a copy, so the item count and the bound text
     * read that same list; a null list makes getItemCount throw.
     */
    public RoutineAdapter(Context context, List<RoutineItem> routines) {
        this.context = context;
        this.routines = routines;

    }

    @Override
    public int getItemCount() {
        return routines.size();
    }

    public RoutineViewHolder inflateHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_rm, null);

        RoutineViewHolder viewHolder = new RoutineViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((RoutineViewHolder) holder, position);
    }

    public void bindViewHolder(RoutineViewHolder holder, int position) {

        // The name and address come from the element at position, which RecyclerView keeps below
        // getItemCount.
        holder.nameText.setText(routines.get(position).getName());
        holder.addressText.setText(routines.get(position).getAddress());

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // The int handed on is the view type, not a position; inflateHolder does not use it.
        return inflateHolder(parent, i);
    }
}
