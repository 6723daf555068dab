package com.veldanex.womengym.Retos.PushTrx;

import com.veldanex.womengym.R;
import com.veldanex.womengym.Retos.ChecklistActivity;

/**
 * Week 3 of the TRX push-up challenge: R.array.Push3, kept in "PushActivityC".
 */
public class PushTrxActivityC extends ChecklistActivity {

    public PushTrxActivityC() {
        super(R.array.Push3, "PushActivityC", R.drawable.trxretosc, false);
    }
}
