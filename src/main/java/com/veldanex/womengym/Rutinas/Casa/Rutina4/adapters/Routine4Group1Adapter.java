package com.veldanex.womengym.Rutinas.Casa.Rutina4.adapters;

import android.content.Context;

import com.veldanex.womengym.Rutinas.RutinaInfo;

import java.util.List;

/**
 * Rows of the muscle 8 list of home routine 4. It is Trx.Rutina4.adapter.RoutineDetailAdapter under
 * the name its fragment uses.
 */
public class Routine4Group1Adapter extends com.veldanex.womengym.Rutinas.Trx.Rutina4.adapter.RoutineDetailAdapter {

    public Routine4Group1Adapter(Context context, List<RutinaInfo> items) {
        super(context, items);
    }
}
