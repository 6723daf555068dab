package com.veldanex.womengym.Rutinas.Casa.Rutina1.detail;

import android.content.Context;

import com.veldanex.womengym.Rutinas.RutinaInfo;

import java.util.List;

/**
 * Rows of the intermediate tab of home routine 1. It is Trx.Rutina3.a.RoutineListAdapter under the
 * name its fragment uses, with the listener and setter names that fragment uses.
 */
public class RutinaDetailListAdapter extends com.veldanex.womengym.Rutinas.Trx.Rutina3.a.RoutineListAdapter {

    public RutinaDetailListAdapter(Context context, List<RutinaInfo> items) {
        super(context, items);
    }

    public void setClickListener(ListItemClickListener clickListener) {
        setOnItemClickListener(clickListener);
    }

    public interface ListItemClickListener extends RoutineListItemClickListener {
    }
}
