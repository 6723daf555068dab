package com.veldanex.womengym.Retos.PushTrx;

import com.veldanex.womengym.R;
import com.veldanex.womengym.Retos.ChecklistActivity;

/**
 * Week 7 of the TRX push-up challenge: R.array.Push7, kept in "PushActivityG".
 */
public class PushTrxActivityG extends ChecklistActivity {

    public PushTrxActivityG() {
        super(R.array.Push7, "PushActivityG", R.drawable.trxretosc, false);
    }
}
