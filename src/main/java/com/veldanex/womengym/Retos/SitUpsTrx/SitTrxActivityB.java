package com.veldanex.womengym.Retos.SitUpsTrx;

import com.veldanex.womengym.R;
import com.veldanex.womengym.Retos.ChecklistActivity;

/**
 * Week 2 of the TRX sit-up challenge: R.array.Push2, kept in "SitActivityB".
 */
public class SitTrxActivityB extends ChecklistActivity {

    public SitTrxActivityB() {
        super(R.array.Push2, "SitActivityB", R.drawable.trxretosa, false);
    }
}
