package com.veldanex.womengym.Rutinas.Trx.Rutina2.adapters;

import android.content.Context;

import com.veldanex.womengym.Rutinas.RutinaInfo;

import java.util.List;

/**
 * Rows of the intermediate tab of TRX routine 2. It is Trx.Rutina1.adapters.ExerciseCardAdapter
 * under the name its fragment uses.
 */
public class ExerciseCardAdapter extends com.veldanex.womengym.Rutinas.Trx.Rutina1.adapters.ExerciseCardAdapter {

    public ExerciseCardAdapter(Context context, List<RutinaInfo> items) {
        super(context, items);
    }
}
