package com.veldanex.womengym.Retos.SitUps;

import android.view.View;

/**
 * Receives the row view and the position forwarded by ChallengeViewHolder when a row is tapped.
 */
interface OnItemClickListener {
    //This is a listener for the challenges items, when clicked it goes to the desired Activity
    public void onItemClick(View view, int position);
}
