package com.veldanex.womengym.Retos.SitUpsTrx;

import com.veldanex.womengym.R;
import com.veldanex.womengym.Retos.ChecklistActivity;

/**
 * Week 1 of the TRX sit-up challenge: R.array.Push, kept in "SitActivityA".
 */
public class SitTrxActivityA extends ChecklistActivity {

    public SitTrxActivityA() {
        super(R.array.Push, "SitActivityA", R.drawable.trxretosa, false);
    }
}
