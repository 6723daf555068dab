package com.veldanex.womengym.Retos.PushTrx;

import com.veldanex.womengym.R;
import com.veldanex.womengym.Retos.ChecklistActivity;

/**
 * Week 9 of the TRX push-up challenge: R.array.Push9, kept in "PushActivityI".
 */
public class PushTrxActivityI extends ChecklistActivity {

    public PushTrxActivityI() {
        super(R.array.Push9, "PushActivityI", R.drawable.trxretosc, false);
    }
}
