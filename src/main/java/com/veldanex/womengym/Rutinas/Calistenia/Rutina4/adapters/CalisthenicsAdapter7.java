package com.veldanex.womengym.Rutinas.Calistenia.Rutina4.adapters;

import android.content.Context;

import com.veldanex.womengym.Rutinas.RutinaInfo;

import java.util.List;

/**
 * Rows of list 7 of calisthenics routine 4. It is Calistenia.Rutina1.adapter.RoutineDetailAdapterB
 * under the name its fragment uses, with the listener name that fragment implements.
 */
public class CalisthenicsAdapter7 extends com.veldanex.womengym.Rutinas.Calistenia.Rutina1.adapter.RoutineDetailAdapterB {

    public CalisthenicsAdapter7(Context context, List<RutinaInfo> items) {
        super(context, items);
    }

    public interface ItemClickListener extends OnItemClickListener {
    }
}
