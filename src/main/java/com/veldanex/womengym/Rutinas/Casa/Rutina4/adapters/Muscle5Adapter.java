package com.veldanex.womengym.Rutinas.Casa.Rutina4.adapters;

import android.content.Context;

import com.veldanex.womengym.Rutinas.RutinaInfo;

import java.util.List;

/**
 * Rows of the muscle 5 list of home routine 4. It is Trx.Rutina1.adapters.ExerciseGridAdapter under
 * the name its fragment uses, with the listener name that fragment implements.
 */
public class Muscle5Adapter extends com.veldanex.womengym.Rutinas.Trx.Rutina1.adapters.ExerciseGridAdapter {

    public Muscle5Adapter(Context context, List<RutinaInfo> items) {
        super(context, items);
    }

    public interface ItemClickListener extends OnItemClickListener {
    }
}
