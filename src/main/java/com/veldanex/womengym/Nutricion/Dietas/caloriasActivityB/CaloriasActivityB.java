package com.veldanex.womengym.Nutricion.Dietas.caloriasActivityB;

import com.veldanex.womengym.Nutricion.Dietas.CaloriasDiasActivity;
import com.veldanex.womengym.R;

/**
 * The 2000 kcal diet: one tab per weekday, Monday to Sunday.
 */
public class CaloriasActivityB extends CaloriasDiasActivity {

    public CaloriasActivityB() {
        super(R.string.CL2000, R.string.CM2000, R.string.CMie2000, R.string.CJ2000,
                R.string.CV2000, R.string.CS2000, R.string.CD2000);
    }
}
