package com.veldanex.womengym.Retos.PullTrx;

import com.veldanex.womengym.R;
import com.veldanex.womengym.Retos.ChecklistActivity;

/**
 * Week 1 of the TRX pull-up challenge: R.array.Pull1, kept in "PullActivityA".
 */
public class PullTrxActivityA extends ChecklistActivity {

    public PullTrxActivityA() {
        super(R.array.Pull1, "PullActivityA", R.drawable.trxretosb, false);
    }
}
