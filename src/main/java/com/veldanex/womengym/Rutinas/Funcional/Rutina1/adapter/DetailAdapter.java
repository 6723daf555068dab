package com.veldanex.womengym.Rutinas.Funcional.Rutina1.adapter;

import android.content.Context;

import com.veldanex.womengym.Rutinas.RutinaInfo;

import java.util.List;

/**
 * Rows of the beginner tab of functional routine 1. It is Trx.Rutina1.adapters.ExerciseListAdapter
 * under the name its fragment uses, with the listener name that fragment implements.
 */
public class DetailAdapter extends com.veldanex.womengym.Rutinas.Trx.Rutina1.adapters.ExerciseListAdapter {

    public DetailAdapter(Context context, List<RutinaInfo> items) {
        super(context, items);
    }

    public interface DetailClickListener extends OnItemClickListener {
    }
}
