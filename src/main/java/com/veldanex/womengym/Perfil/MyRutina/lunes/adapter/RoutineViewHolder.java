/*
 * Holds the two text views of one routine row, found by id once when the holder is built;
 * RoutineAdapter writes them directly through package access.
 */
package com.veldanex.womengym.Perfil.MyRutina.lunes.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.veldanex.womengym.R;

public class RoutineViewHolder extends RecyclerView.ViewHolder {

    TextView nameText;
    TextView addressText;

    public RoutineViewHolder(View itemView) {
        super(itemView);

        nameText = (TextView) itemView.findViewById(R.id.textName);
        addressText = (TextView) itemView.findViewById(R.id.textAddress);

    }
}
