package com.veldanex.womengym.Retos.SitUpsTrx;

import com.veldanex.womengym.R;
import com.veldanex.womengym.Retos.ChecklistActivity;

/**
 * Week 3 of the TRX sit-up challenge: R.array.Push3, kept in "SitActivityC".
 */
public class SitTrxActivityC extends ChecklistActivity {

    public SitTrxActivityC() {
        super(R.array.Push3, "SitActivityC", R.drawable.trxretosa, false);
    }
}
