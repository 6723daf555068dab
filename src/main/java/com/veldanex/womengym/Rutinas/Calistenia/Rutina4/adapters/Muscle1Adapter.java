package com.veldanex.womengym.Rutinas.Calistenia.Rutina4.adapters;

import android.content.Context;

import com.veldanex.womengym.Rutinas.RutinaInfo;

import java.util.List;

/**
 * Rows of the muscle 1 list of calisthenics routine 4. It is
 * Calistenia.Rutina3.adapters.RoutineDetailAdapter under the name its fragment uses.
 */
public class Muscle1Adapter extends com.veldanex.womengym.Rutinas.Calistenia.Rutina3.adapters.RoutineDetailAdapter {

    public Muscle1Adapter(Context context, List<RutinaInfo> items) {
        super(context, items);
    }
}
