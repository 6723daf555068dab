package com.veldanex.womengym.Retos.PullTrx;

import com.veldanex.womengym.R;
import com.veldanex.womengym.Retos.ChecklistActivity;

/**
 * Week 3 of the TRX pull-up challenge: R.array.Pull3, kept in "PullActivityC".
 */
public class PullTrxActivityC extends ChecklistActivity {

    public PullTrxActivityC() {
        super(R.array.Pull3, "PullActivityC", R.drawable.trxretosb, false);
    }
}
