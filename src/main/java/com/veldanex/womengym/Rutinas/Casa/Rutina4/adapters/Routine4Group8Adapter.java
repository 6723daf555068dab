package com.veldanex.womengym.Rutinas.Casa.Rutina4.adapters;

import android.content.Context;

import com.veldanex.womengym.Rutinas.RutinaInfo;

import java.util.List;

/**
 * Rows of the muscle 9 list of home routine 4. It is Trx.Rutina1.adapters.ExerciseCardAdapter under
 * the name its fragment uses.
 */
public class Routine4Group8Adapter extends com.veldanex.womengym.Rutinas.Trx.Rutina1.adapters.ExerciseCardAdapter {

    public Routine4Group8Adapter(Context context, List<RutinaInfo> items) {
        super(context, items);
    }
}
