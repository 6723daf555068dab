package com.veldanex.womengym.Retos.SitUpsTrx;

import com.veldanex.womengym.R;
import com.veldanex.womengym.Retos.ChecklistActivity;

/**
 * Week 5 of the TRX sit-up challenge: R.array.Push5, kept in "SitActivityE".
 */
public class SitTrxActivityE extends ChecklistActivity {

    public SitTrxActivityE() {
        super(R.array.Push5, "SitActivityE", R.drawable.trxretosa, false);
    }
}
