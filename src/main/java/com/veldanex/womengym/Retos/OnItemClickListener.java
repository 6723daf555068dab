/*
 * Callback from ChallengeViewHolder to ChallengeAdapter carrying the tapped view and position.
 */
package com.veldanex.womengym.Retos;

import android.view.View;

interface OnItemClickListener {
    void onItemClick(View view, int position);
}
