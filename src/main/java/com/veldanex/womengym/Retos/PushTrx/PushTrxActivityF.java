package com.veldanex.womengym.Retos.PushTrx;

import com.veldanex.womengym.R;
import com.veldanex.womengym.Retos.ChecklistActivity;

/**
 * Week 6 of the TRX push-up challenge: R.array.Push6, kept in "PushActivityF".
 */
public class PushTrxActivityF extends ChecklistActivity {

    public PushTrxActivityF() {
        super(R.array.Push6, "PushActivityF", R.drawable.trxretosc, false);
    }
}
