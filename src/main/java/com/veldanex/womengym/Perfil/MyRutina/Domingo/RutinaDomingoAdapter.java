/*
 * Shows a list of DomingoRecord items in a RecyclerView, one list_item_rm row per item with the
 * record's name and address in its two text views. The framework's onCreateViewHolder and
 * onBindViewHolder calls go to createHolder and bindHolder, which work with the typed holder.
 */
package com.veldanex.womengym.Perfil.MyRutina.Domingo;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veldanex.womengym.R;

import java.util.List;

public class RutinaDomingoAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<DomingoRecord> items;

    public RutinaDomingoAdapter(Context context, List<DomingoRecord> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public RutinaDomingoViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_rm, null);
        return new RutinaDomingoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a RutinaDomingoViewHolder.
        // The adapter is declared raw, so the holder arrives here as the base type.
        bindHolder((RutinaDomingoViewHolder) viewHolder, position);
    }

    public void bindHolder(RutinaDomingoViewHolder viewHolder, int position) {
        viewHolder.nameText.setText(items.get(position).getName());
        viewHolder.addressText.setText(items.get(position).getAddress());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
