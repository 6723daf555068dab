package com.veldanex.womengym.Nutricion.Dietas.caloriasActivityC;

import com.veldanex.womengym.Nutricion.Dietas.CaloriasDiasActivity;
import com.veldanex.womengym.R;

/**
 * The 2400 kcal diet: one tab per weekday, Monday to Sunday.
 */
public class CaloriasActivityC extends CaloriasDiasActivity {

    public CaloriasActivityC() {
        super(R.string.CL2400, R.string.CM2400, R.string.CMie2400, R.string.CJ2400,
                R.string.CV2400, R.string.CS2400, R.string.CD2400);
    }
}
