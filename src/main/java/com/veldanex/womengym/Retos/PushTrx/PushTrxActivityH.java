package com.veldanex.womengym.Retos.PushTrx;

import com.veldanex.womengym.R;
import com.veldanex.womengym.Retos.ChecklistActivity;

/**
 * Week 8 of the TRX push-up challenge: R.array.Push8, kept in "PushActivityH".
 */
public class PushTrxActivityH extends ChecklistActivity {

    public PushTrxActivityH() {
        super(R.array.Push8, "PushActivityH", R.drawable.trxretosc, false);
    }
}
