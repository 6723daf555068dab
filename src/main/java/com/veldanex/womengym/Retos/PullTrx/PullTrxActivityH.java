package com.veldanex.womengym.Retos.PullTrx;

import com.veldanex.womengym.R;
import com.veldanex.womengym.Retos.ChecklistActivity;

/**
 * Week 8 of the TRX pull-up challenge: R.array.Pull8, kept in "PullActivityH".
 */
public class PullTrxActivityH extends ChecklistActivity {

    public PullTrxActivityH() {
        super(R.array.Pull8, "PullActivityH", R.drawable.trxretosb, false);
    }
}
