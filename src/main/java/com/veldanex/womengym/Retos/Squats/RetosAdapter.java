package com.veldanex.womengym.Retos.Squats;

import android.content.Context;

import com.veldanex.womengym.Retos.WeekAdapter;
import com.veldanex.womengym.Retos.WeekRoutine;

/**
 * Lists WeekRoutine.squatWeeks. Week 1 opens SquatsActivityA; the other weeks have no screen.
 */
public class RetosAdapter extends WeekAdapter {

    public RetosAdapter(Context context) {
        super(context, WeekRoutine.squatWeeks, SquatsActivityA.class);
    }
}
