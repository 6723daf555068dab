/*
 * Package-private callback that DietasViewHolder calls with the clicked view and its adapter
 * position.
 */
package com.veldanex.womengym.Nutricion.Dietas;

import android.view.View;

interface OnItemClickListener {

    public void onItemClick(View view, int position );
}
