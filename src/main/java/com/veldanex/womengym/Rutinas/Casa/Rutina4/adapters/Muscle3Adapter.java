package com.veldanex.womengym.Rutinas.Casa.Rutina4.adapters;

import android.content.Context;

import com.veldanex.womengym.Rutinas.RutinaInfo;

import java.util.List;

/**
 * Rows of the muscle 3 list of home routine 4. It is
 * Calistenia.Rutina3.adapters.RoutineDetailAdapter3 under the name its fragment uses, with the
 * listener name that fragment implements.
 */
public class Muscle3Adapter extends com.veldanex.womengym.Rutinas.Calistenia.Rutina3.adapters.RoutineDetailAdapter3 {

    public Muscle3Adapter(Context context, List<RutinaInfo> items) {
        super(context, items);
    }

    public interface ItemClickListener extends ItemClickListener3 {
    }
}
