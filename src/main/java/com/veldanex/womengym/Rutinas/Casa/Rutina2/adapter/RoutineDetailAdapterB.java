package com.veldanex.womengym.Rutinas.Casa.Rutina2.adapter;

import android.content.Context;

import com.veldanex.womengym.Rutinas.RutinaInfo;

import java.util.List;

/**
 * Rows of part 2 of home routine 2. It is Calistenia.Rutina1.adapter.RoutineDetailAdapterB under
 * the name its fragment uses, with the listener and setter names that fragment uses.
 */
public class RoutineDetailAdapterB extends com.veldanex.womengym.Rutinas.Calistenia.Rutina1.adapter.RoutineDetailAdapterB {

    public RoutineDetailAdapterB(Context context, List<RutinaInfo> items) {
        super(context, items);
    }

    public void setClickListener(ItemClickListenerB clickListener) {
        setOnItemClickListener(clickListener);
    }

    public interface ItemClickListenerB extends OnItemClickListener {
    }
}
