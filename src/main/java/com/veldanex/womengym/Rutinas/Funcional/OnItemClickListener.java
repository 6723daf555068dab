/*
 * Callback that gets a clicked view and its list position; RutinaViewHolder calls it and
 * RutinaFuncAdapter implements it.
 */
package com.veldanex.womengym.Rutinas.Funcional;

import android.view.View;

interface OnItemClickListener {
    void onItemClick(View v, int position);
}
