package com.veldanex.womengym.Rutinas.Casa.Rutina2.adapter;

import android.content.Context;

import com.veldanex.womengym.Rutinas.RutinaInfo;

import java.util.List;

/**
 * Rows of part 3 of home routine 2. It is Calistenia.Rutina1.adapter.RoutineDetailAdapterC under
 * the name its fragment uses, with the listener and setter names that fragment uses.
 */
public class RoutineDetailAdapterC extends com.veldanex.womengym.Rutinas.Calistenia.Rutina1.adapter.RoutineDetailAdapterC {

    public RoutineDetailAdapterC(Context context, List<RutinaInfo> items) {
        super(context, items);
    }

    public void setClickListener(ItemClickListenerC clickListener) {
        setOnItemClickListener(clickListener);
    }

    public interface ItemClickListenerC extends OnItemClickListener {
    }
}
