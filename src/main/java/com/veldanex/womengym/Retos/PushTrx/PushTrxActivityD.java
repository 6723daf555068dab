package com.veldanex.womengym.Retos.PushTrx;

import com.veldanex.womengym.R;
import com.veldanex.womengym.Retos.ChecklistActivity;

/**
 * Week 4 of the TRX push-up challenge: R.array.Push4, kept in "PushActivityD".
 */
public class PushTrxActivityD extends ChecklistActivity {

    public PushTrxActivityD() {
        super(R.array.Push4, "PushActivityD", R.drawable.trxretosc, false);
    }
}
