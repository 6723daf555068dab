package com.veldanex.womengym.Retos.PullTrx;

import com.veldanex.womengym.R;
import com.veldanex.womengym.Retos.ChecklistActivity;

/**
 * Week 11 of the TRX pull-up challenge: R.array.Pull11, kept in "PullActivityK".
 */
public class PullTrxActivityK extends ChecklistActivity {

    public PullTrxActivityK() {
        super(R.array.Pull11, "PullActivityK", R.drawable.trxretosb, false);
    }
}
