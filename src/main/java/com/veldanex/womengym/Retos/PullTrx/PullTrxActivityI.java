package com.veldanex.womengym.Retos.PullTrx;

import com.veldanex.womengym.R;
import com.veldanex.womengym.Retos.ChecklistActivity;

/**
 * Week 9 of the TRX pull-up challenge: R.array.Pull9, kept in "PullActivityI".
 */
public class PullTrxActivityI extends ChecklistActivity {

    public PullTrxActivityI() {
        super(R.array.Pull9, "PullActivityI", R.drawable.trxretosb, false);
    }
}
