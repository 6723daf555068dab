package com.veldanex.womengym.Retos.PushTrx;

import com.veldanex.womengym.R;
import com.veldanex.womengym.Retos.ChecklistActivity;

/**
 * Week 1 of the TRX push-up challenge: R.array.Push, kept in "PushActivityA".
 */
public class PushTrxActivityA extends ChecklistActivity {

    public PushTrxActivityA() {
        super(R.array.Push, "PushActivityA", R.drawable.trxretosc, false);
    }
}
