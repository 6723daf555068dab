/*
 * Callback that reports a click on an item view together with its position.
 */
package com.veldanex.womengym.Retos.PullTrx;

import android.view.View;

interface ItemClickListener {
    public void onItemClick(View view, int position);
}
