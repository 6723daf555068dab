/*
 * Holds one row's name and address text views. They are looked up once by id when the row is
 * inflated, so binding an item does not search the row again.
 */
package com.veldanex.womengym.Perfil.MyRutina.Domingo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.veldanex.womengym.R;

public class RutinaDomingoViewHolder extends RecyclerView.ViewHolder{
    TextView nameText;
    TextView addressText;

    public RutinaDomingoViewHolder(View itemView) {
        super(itemView);

        nameText = (TextView) itemView.findViewById(R.id.textName);
        addressText = (TextView) itemView.findViewById(R.id.textAddress);
    }
}
