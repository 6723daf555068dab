/*
 * Holds the resource ids for one routine card: a title string, an icon drawable and an image
 * drawable. It also keeps a static list of four cards that RutinaFuncAdapter uses for both its
 * count and its bound content. A card's index in that list is the position the adapter binds and
 * switches on when it is clicked, so reordering entries changes which screen each card opens.
 */
package com.veldanex.womengym.Rutinas.Funcional;

import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

public class RoutineInfo {

    private int titleRes;

    private int iconRes;

    private int imageRes;

    public RoutineInfo(int titleRes, int iconRes, int imageRes) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.imageRes = imageRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getImageRes() {
        return imageRes;
    }

    /**
     * Filled once by the static block below when the class loads. It is public and mutable, so any
     * code can change what the list shows.
     */
    public static final List<RoutineInfo> routines = new ArrayList<>();

    static {
        routines.add(
                new RoutineInfo(
                        R.string.rutina_1_func,
                        R.drawable.espacio,
                        R.drawable.rutina1_func)
        );
        routines.add(
                new RoutineInfo(
                        R.string.rutina_2_func,
                        R.drawable.espacio,
                        R.drawable.rutina3_func)
        );
        routines.add(
                new RoutineInfo(
                        R.string.rutina_3_func,
                        R.drawable.espacio,
                        R.drawable.rutina2_func)
        );

        // This fourth entry, at position 3, uses the locked icon, and the adapter's click switch
        // sends that position to VideoRecFunc4.
        routines.add(
                new RoutineInfo(
                        R.string.rutina_4_func,
                        R.drawable.locked,
                        R.drawable.rutina2_casa)
        );

    }

}
