/*
 * Immutable pair of a title string resource and an icon drawable. OPTIONS is filled once, when the
 * class loads, with three entries in the order bajar, mantener, subir.
 */
package com.veldanex.womengym.Nutricion.Calculadora;

import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

public class GoalOption {
    public static final List<GoalOption> OPTIONS = new ArrayList<>();

    static {
        OPTIONS.add(new GoalOption(R.string.bajar, R.drawable.bajar_mujer));

        OPTIONS.add(new GoalOption(R.string.mantener, R.drawable.mantener_mujer));

        OPTIONS.add(new GoalOption(R.string.subir, R.drawable.subir_mujer));



    }

    private int titleRes;
    private int iconRes;

    public GoalOption(int titleRes, int iconRes) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getIconRes() {
        return iconRes;
    }

}
