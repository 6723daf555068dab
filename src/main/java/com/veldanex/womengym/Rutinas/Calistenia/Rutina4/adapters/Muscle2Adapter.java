package com.veldanex.womengym.Rutinas.Calistenia.Rutina4.adapters;

import android.content.Context;

import com.veldanex.womengym.Rutinas.RutinaInfo;

import java.util.List;

/**
 * Rows of the muscle 2 list of calisthenics routine 4. It is
 * Calistenia.Rutina3.adapters.RoutineDetailAdapter2 under the name its fragment uses, with the
 * listener name that fragment implements.
 */
public class Muscle2Adapter extends com.veldanex.womengym.Rutinas.Calistenia.Rutina3.adapters.RoutineDetailAdapter2 {

    public Muscle2Adapter(Context context, List<RutinaInfo> items) {
        super(context, items);
    }

    public interface ItemClickListener extends ItemClickListener2 {
    }
}
