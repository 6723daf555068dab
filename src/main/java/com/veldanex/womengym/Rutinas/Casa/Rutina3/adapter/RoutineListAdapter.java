package com.veldanex.womengym.Rutinas.Casa.Rutina3.adapter;

import android.content.Context;

import com.veldanex.womengym.Rutinas.RutinaInfo;

import java.util.List;

/**
 * Rows of part 3 of home routine 3. It is Trx.Rutina3.a.RoutineListAdapter under the name its
 * fragment uses, with the listener and setter names that fragment uses.
 */
public class RoutineListAdapter extends com.veldanex.womengym.Rutinas.Trx.Rutina3.a.RoutineListAdapter {

    public RoutineListAdapter(Context context, List<RutinaInfo> items) {
        super(context, items);
    }

    public void setClickListener(RoutineListClickListener clickListener) {
        setOnItemClickListener(clickListener);
    }

    public interface RoutineListClickListener extends RoutineListItemClickListener {
    }
}
