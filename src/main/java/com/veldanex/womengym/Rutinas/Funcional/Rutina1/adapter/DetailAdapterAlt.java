package com.veldanex.womengym.Rutinas.Funcional.Rutina1.adapter;

import android.content.Context;

import com.veldanex.womengym.Rutinas.RutinaInfo;

import java.util.List;

/**
 * Rows of the intermediate tab of functional routine 1. It is
 * Trx.Rutina1.adapters.ExerciseGridAdapter under the name its fragment uses, with the listener name
 * that fragment implements.
 */
public class DetailAdapterAlt extends com.veldanex.womengym.Rutinas.Trx.Rutina1.adapters.ExerciseGridAdapter {

    public DetailAdapterAlt(Context context, List<RutinaInfo> items) {
        super(context, items);
    }

    public interface DetailClickListenerAlt extends OnItemClickListener {
    }
}
