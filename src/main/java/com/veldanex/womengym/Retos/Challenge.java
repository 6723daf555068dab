/*
 * Holds the fixed list of challenge tiles, each pairing a title string id with an image id, filled
 * once by the static block when the class is first initialised.
 */
package com.veldanex.womengym.Retos;

import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

public class Challenge {
    public static final List<Challenge> challenges = new ArrayList<>();

    static {
        // List order is the tile position, and ChallengeAdapter starts a different screen for each
        // index 0 to 8, so inserting or reordering entries changes what a tile opens.
        challenges.add(new Challenge(R.string.squats, R.drawable.squats));
        challenges.add(new Challenge(R.string.flexiones, R.drawable.pushups));
        challenges.add(new Challenge(R.string.dominadas, R.drawable.pullups));
        challenges.add(new Challenge(R.string.fondos, R.drawable.fondos));
        challenges.add(new Challenge(R.string.abdominales, R.drawable.thumb));
        // Titles repeat: index 0 and 5 both use the squats string with different images, so only
        // the position identifies a tile.
        challenges.add(new Challenge(R.string.squats, R.drawable.trxretosd));
        challenges.add(new Challenge(R.string.flexiones, R.drawable.trxretosc));
        challenges.add(new Challenge(R.string.dominadas, R.drawable.trxretosb));
        challenges.add(new Challenge(R.string.abdominales, R.drawable.trxretosa));

    }


    private int titleResId;

    private int imageResId;


    public Challenge(int titleResId, int iconResId) {
        this.titleResId = titleResId;
        this.imageResId = iconResId;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public int getImageResId() {
        return imageResId;
    }
}
