/*
 * Holds the two text views of one list row. They are looked up once when the holder is created, so
 * binding does not search the view tree again.
 */
package com.veldanex.womengym.Perfil.MyRutina.Jueves;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.veldanex.womengym.R;

public class RoutineViewHolder extends  RecyclerView.ViewHolder {

    TextView nameText;
    TextView addressText;

    public RoutineViewHolder(View itemView) {
        super(itemView);

        nameText = (TextView) itemView.findViewById(R.id.textName);
        addressText = (TextView) itemView.findViewById(R.id.textAddress);

    }

}
