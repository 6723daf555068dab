package com.veldanex.womengym.Rutinas.Trx.Rutina2.adapters;

import android.content.Context;

import com.veldanex.womengym.Rutinas.RutinaInfo;

import java.util.List;

/**
 * Rows of the beginner tab of TRX routine 2. It is Trx.Rutina1.adapters.ExerciseListAdapter under
 * the name its fragment uses, with the listener name that fragment implements.
 */
public class ExerciseListAdapter extends com.veldanex.womengym.Rutinas.Trx.Rutina1.adapters.ExerciseListAdapter {

    public ExerciseListAdapter(Context context, List<RutinaInfo> items) {
        super(context, items);
    }

    public interface BeginnerItemClickListener extends OnItemClickListener {
    }
}
