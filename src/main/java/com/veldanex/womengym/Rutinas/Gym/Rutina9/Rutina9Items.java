package com.veldanex.womengym.Rutinas.Gym.Rutina9;

import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Fixed catalogue of the two variants of routine 9. List order is the adapter position that
 * Rutina9Adapter.onItemClick switches on: 0 opens Rutina9_1GymActivity, 1 Rutina9_2GymActivity.
 */
public class Rutina9Items {

    private int title;

    private int lockImage;

    private int image;

    public Rutina9Items(int title, int lockImage, int image) {
        this.title = title;
        this.lockImage = lockImage;
        this.image = image;
    }

    public int getTitle() {
        return title;
    }

    public int getLockImage() {
        return lockImage;
    }

    public int getImage() {
        return image;
    }

    /**
     * Filled once when the class loads and shared by every adapter. Neither variant is locked, so
     * both carry the empty icon.
     */
    public static final List<Rutina9Items> routines = new ArrayList<>();

    static {
        routines.add(
                new Rutina9Items(
                        R.string.rutina1,
                        R.drawable.espacio,
                        R.drawable.rutina9_1_gym)
        );
        routines.add(
                new Rutina9Items(
                        R.string.rutina2,
                        R.drawable.espacio,
                        R.drawable.rutina9_2_gym)
        );
    }

}
