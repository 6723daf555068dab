package com.veldanex.womengym.Retos.PushTrx;

import com.veldanex.womengym.R;
import com.veldanex.womengym.Retos.ChecklistActivity;

/**
 * Week 5 of the TRX push-up challenge: R.array.Push5, kept in "PushActivityE".
 */
public class PushTrxActivityE extends ChecklistActivity {

    public PushTrxActivityE() {
        super(R.array.Push5, "PushActivityE", R.drawable.trxretosc, false);
    }
}
