package com.veldanex.womengym.Rutinas.Funcional.Rutina4.adapter;

import android.content.Context;

import com.veldanex.womengym.Rutinas.RutinaInfo;

import java.util.List;

/**
 * Rows of tab 3 of functional routine 4. It is Calistenia.Rutina1.adapter.RoutineDetailAdapterC
 * under the name its fragment uses.
 */
public class RutinaDetalleAdapterCopy extends com.veldanex.womengym.Rutinas.Calistenia.Rutina1.adapter.RoutineDetailAdapterC {

    public RutinaDetalleAdapterCopy(Context context, List<RutinaInfo> items) {
        super(context, items);
    }
}
