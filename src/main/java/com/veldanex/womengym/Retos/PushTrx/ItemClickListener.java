/*
 * Callback a list row uses to report a click and its adapter position.
 */
package com.veldanex.womengym.Retos.PushTrx;

import android.view.View;

interface ItemClickListener {
    void onItemClick(View v, int pos);
}
