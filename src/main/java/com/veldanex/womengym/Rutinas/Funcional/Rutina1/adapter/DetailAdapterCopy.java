package com.veldanex.womengym.Rutinas.Funcional.Rutina1.adapter;

import android.content.Context;

import com.veldanex.womengym.Rutinas.RutinaInfo;

import java.util.List;

/**
 * Rows of the advanced tab of functional routine 1. It is Trx.Rutina1.adapters.ExerciseCardAdapter
 * under the name its fragment uses, with the listener name that fragment implements.
 */
public class DetailAdapterCopy extends com.veldanex.womengym.Rutinas.Trx.Rutina1.adapters.ExerciseCardAdapter {

    public DetailAdapterCopy(Context context, List<RutinaInfo> items) {
        super(context, items);
    }

    public interface DetailClickListenerCopy extends OnItemClickListener {
    }
}
