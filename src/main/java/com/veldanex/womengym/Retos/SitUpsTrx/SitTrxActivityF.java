package com.veldanex.womengym.Retos.SitUpsTrx;

import com.veldanex.womengym.R;
import com.veldanex.womengym.Retos.ChecklistActivity;

/**
 * Week 6 of the TRX sit-up challenge: R.array.Push6, kept in "SitActivityF".
 */
public class SitTrxActivityF extends ChecklistActivity {

    public SitTrxActivityF() {
        super(R.array.Push6, "SitActivityF", R.drawable.trxretosa, false);
    }
}
