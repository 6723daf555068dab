/*
 * Callback a row's view holder uses to pass a click and the row's position to its adapter.
 */
package com.veldanex.womengym.Perfil;

import android.view.View;

interface OnItemClickListener {
	void onItemClick(View view, int position);
}
