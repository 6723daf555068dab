package com.veldanex.womengym.Retos.SitUpsTrx;

import com.veldanex.womengym.R;
import com.veldanex.womengym.Retos.ChecklistActivity;

/**
 * Week 7 of the TRX sit-up challenge: R.array.Push7, kept in "SitActivityG".
 */
public class SitTrxActivityG extends ChecklistActivity {

    public SitTrxActivityG() {
        super(R.array.Push7, "SitActivityG", R.drawable.trxretosa, false);
    }
}
