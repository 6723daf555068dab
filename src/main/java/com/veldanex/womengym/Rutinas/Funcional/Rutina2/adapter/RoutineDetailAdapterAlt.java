package com.veldanex.womengym.Rutinas.Funcional.Rutina2.adapter;

import android.content.Context;

import com.veldanex.womengym.Rutinas.RutinaInfo;

import java.util.List;

/**
 * Rows of page 2 of functional routine 2. It is Trx.Rutina4.adapter.RoutineDetailAdapterSecond
 * under the name its fragment uses.
 */
public class RoutineDetailAdapterAlt extends com.veldanex.womengym.Rutinas.Trx.Rutina4.adapter.RoutineDetailAdapterSecond {

    public RoutineDetailAdapterAlt(Context context, List<RutinaInfo> items) {
        super(context, items);
    }
}
