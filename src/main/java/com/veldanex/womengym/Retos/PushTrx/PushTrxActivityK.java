package com.veldanex.womengym.Retos.PushTrx;

import com.veldanex.womengym.R;
import com.veldanex.womengym.Retos.ChecklistActivity;

/**
 * Week 11 of the TRX push-up challenge: R.array.Push11, kept in "PushActivityK".
 */
public class PushTrxActivityK extends ChecklistActivity {

    public PushTrxActivityK() {
        super(R.array.Push11, "PushActivityK", R.drawable.trxretosc, false);
    }
}
