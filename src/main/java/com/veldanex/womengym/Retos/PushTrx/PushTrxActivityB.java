package com.veldanex.womengym.Retos.PushTrx;

import com.veldanex.womengym.R;
import com.veldanex.womengym.Retos.ChecklistActivity;

/**
 * Week 2 of the TRX push-up challenge: R.array.Push2, kept in "PushActivityB".
 */
public class PushTrxActivityB extends ChecklistActivity {

    public PushTrxActivityB() {
        super(R.array.Push2, "PushActivityB", R.drawable.trxretosc, false);
    }
}
