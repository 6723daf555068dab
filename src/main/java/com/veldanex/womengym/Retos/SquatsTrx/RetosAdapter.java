package com.veldanex.womengym.Retos.SquatsTrx;

import android.content.Context;

import com.veldanex.womengym.Retos.WeekAdapter;
import com.veldanex.womengym.Retos.WeekRoutine;

/**
 * Lists WeekRoutine.trxWeeksD. Weeks 1 to 3 open SquatsTrxActivityA to C; the other weeks have no
 * screen.
 */
public class RetosAdapter extends WeekAdapter {

    public RetosAdapter(Context context) {
        super(context, WeekRoutine.trxWeeksD, SquatsTrxActivityA.class, SquatsTrxActivityB.class,
                SquatsTrxActivityC.class);
    }
}
