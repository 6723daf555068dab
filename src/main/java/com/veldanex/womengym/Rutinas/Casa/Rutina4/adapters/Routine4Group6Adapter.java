package com.veldanex.womengym.Rutinas.Casa.Rutina4.adapters;

import android.content.Context;

import com.veldanex.womengym.Rutinas.RutinaInfo;

import java.util.List;

/**
 * Rows of the muscle 7 list of home routine 4. It is Trx.Rutina4.adapter.RoutineDetailAdapterThird
 * under the name its fragment uses.
 */
public class Routine4Group6Adapter extends com.veldanex.womengym.Rutinas.Trx.Rutina4.adapter.RoutineDetailAdapterThird {

    public Routine4Group6Adapter(Context context, List<RutinaInfo> items) {
        super(context, items);
    }
}
