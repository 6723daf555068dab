/*
 * Callback contract through which a row view reports a click along with its list position.
 */
package com.veldanex.womengym.Rutinas.Gym.Rutina9;

import android.view.View;

interface ItemClickListener {
    void onItemClick(View view, int position);
}
