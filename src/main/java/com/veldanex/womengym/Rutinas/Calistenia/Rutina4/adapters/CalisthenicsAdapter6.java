package com.veldanex.womengym.Rutinas.Calistenia.Rutina4.adapters;

import android.content.Context;

import com.veldanex.womengym.Rutinas.RutinaInfo;

import java.util.List;

/**
 * Rows of list 6 of calisthenics routine 4. It is Calistenia.Rutina1.adapter.RoutineDetailAdapter
 * under the name its fragment uses, with the listener name that fragment implements.
 */
public class CalisthenicsAdapter6 extends com.veldanex.womengym.Rutinas.Calistenia.Rutina1.adapter.RoutineDetailAdapter {

    public CalisthenicsAdapter6(Context context, List<RutinaInfo> items) {
        super(context, items);
    }

    public interface ItemClickListener extends OnItemClickListener {
    }
}
