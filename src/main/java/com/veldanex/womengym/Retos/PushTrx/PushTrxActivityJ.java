package com.veldanex.womengym.Retos.PushTrx;

import com.veldanex.womengym.R;
import com.veldanex.womengym.Retos.ChecklistActivity;

/**
 * Week 10 of the TRX push-up challenge: R.array.Push10, kept in "PushActivityJ".
 */
public class PushTrxActivityJ extends ChecklistActivity {

    public PushTrxActivityJ() {
        super(R.array.Push10, "PushActivityJ", R.drawable.trxretosc, false);
    }
}
