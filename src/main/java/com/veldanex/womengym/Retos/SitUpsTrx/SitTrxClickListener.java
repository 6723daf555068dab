/*
 * Declares the single callback a row holder uses to hand a tap and its adapter position to
 * SitTrxAdapter, which implements it.
 */
package com.veldanex.womengym.Retos.SitUpsTrx;

import android.view.View;

interface SitTrxClickListener {
    void onItemClick(View view, int position);
}
