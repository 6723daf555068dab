package com.veldanex.womengym.Retos.PullTrx;

import com.veldanex.womengym.R;
import com.veldanex.womengym.Retos.ChecklistActivity;

/**
 * Week 2 of the TRX pull-up challenge: R.array.Pull2, kept in "PullActivityB".
 */
public class PullTrxActivityB extends ChecklistActivity {

    public PullTrxActivityB() {
        super(R.array.Pull2, "PullActivityB", R.drawable.trxretosb, false);
    }
}
