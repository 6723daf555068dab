package com.veldanex.womengym.Rutinas.Funcional.Rutina4.adapter;

import android.content.Context;

import com.veldanex.womengym.Rutinas.RutinaInfo;

import java.util.List;

/**
 * Rows of tab 2 of functional routine 4. It is Trx.Rutina4.adapter.RoutineDetailAdapter under the
 * name its fragment uses.
 */
public class RutinaDetalleAdapterAlt extends com.veldanex.womengym.Rutinas.Trx.Rutina4.adapter.RoutineDetailAdapter {

    public RutinaDetalleAdapterAlt(Context context, List<RutinaInfo> items) {
        super(context, items);
    }
}
