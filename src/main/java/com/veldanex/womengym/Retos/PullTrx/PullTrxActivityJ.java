package com.veldanex.womengym.Retos.PullTrx;

import com.veldanex.womengym.R;
import com.veldanex.womengym.Retos.ChecklistActivity;

/**
 * Week 10 of the TRX pull-up challenge: R.array.Pull10, kept in "PullActivityJ".
 */
public class PullTrxActivityJ extends ChecklistActivity {

    public PullTrxActivityJ() {
        super(R.array.Pull10, "PullActivityJ", R.drawable.trxretosb, false);
    }
}
