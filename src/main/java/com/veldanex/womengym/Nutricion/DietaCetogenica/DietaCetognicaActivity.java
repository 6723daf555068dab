package com.veldanex.womengym.Nutricion.DietaCetogenica;

import com.veldanex.womengym.Nutricion.Dietas.CaloriasDiasActivity;
import com.veldanex.womengym.R;

/**
 * The ketogenic diet: one tab per weekday, Monday to Sunday, like the other diet screens.
 */
public class DietaCetognicaActivity extends CaloriasDiasActivity {

    public DietaCetognicaActivity() {
        super(R.string.CLCeto, R.string.CMCeto, R.string.CMieCeto, R.string.CJCeto,
                R.string.CVCeto, R.string.CSCeto, R.string.CDCeto);
    }
}
