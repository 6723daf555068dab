package com.veldanex.womengym.Retos.SitUpsTrx;

import com.veldanex.womengym.R;
import com.veldanex.womengym.Retos.ChecklistActivity;

/**
 * Week 4 of the TRX sit-up challenge: R.array.Push4, kept in "SitActivityD".
 */
public class SitTrxActivityD extends ChecklistActivity {

    public SitTrxActivityD() {
        super(R.array.Push4, "SitActivityD", R.drawable.trxretosa, false);
    }
}
