/*
 * Callback that receives a clicked view together with its int position.
 */
package com.veldanex.womengym.Nutricion.Calculadora;

import android.view.View;

interface ItemClickListener {

    void onItemClick(View view, int position);
}
