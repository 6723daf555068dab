package com.veldanex.womengym.Nutricion.Dietas.caloriasActivityD;

import com.veldanex.womengym.Nutricion.Dietas.CaloriasDiasActivity;
import com.veldanex.womengym.R;

/**
 * The 2800 kcal diet: one tab per weekday, Monday to Sunday.
 */
public class CaloriasActivityD extends CaloriasDiasActivity {

    public CaloriasActivityD() {
        super(R.string.CL2800, R.string.CM2800, R.string.CMie2800, R.string.CJ2800,
                R.string.CV2800, R.string.CS2800, R.string.CD2800);
    }
}
