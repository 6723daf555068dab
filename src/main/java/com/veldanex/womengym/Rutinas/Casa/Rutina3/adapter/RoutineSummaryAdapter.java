package com.veldanex.womengym.Rutinas.Casa.Rutina3.adapter;

import android.content.Context;

import com.veldanex.womengym.Rutinas.RutinaInfo;

import java.util.List;

/**
 * Rows of part 2 of home routine 3. It is Trx.Rutina3.a.RoutineAdapter under the name its fragment
 * uses, with the listener and setter names that fragment uses.
 */
public class RoutineSummaryAdapter extends com.veldanex.womengym.Rutinas.Trx.Rutina3.a.RoutineAdapter {

    public RoutineSummaryAdapter(Context context, List<RutinaInfo> items) {
        super(context, items);
    }

    public void setClickListener(RoutineSummaryClickListener clickListener) {
        setOnItemClickListener(clickListener);
    }

    public interface RoutineSummaryClickListener extends RoutineItemClickListener {
    }
}
