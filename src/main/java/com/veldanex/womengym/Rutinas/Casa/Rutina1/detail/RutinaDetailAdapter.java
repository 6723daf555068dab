package com.veldanex.womengym.Rutinas.Casa.Rutina1.detail;

import android.content.Context;

import com.veldanex.womengym.Rutinas.RutinaInfo;

import java.util.List;

/**
 * Rows of the beginner tab of home routine 1. It is Trx.Rutina3.a.RoutineAdapter under the name its
 * fragment uses, with the listener and setter names that fragment uses.
 */
public class RutinaDetailAdapter extends com.veldanex.womengym.Rutinas.Trx.Rutina3.a.RoutineAdapter {

    public RutinaDetailAdapter(Context context, List<RutinaInfo> items) {
        super(context, items);
    }

    public void setClickListener(ItemClickListener clickListener) {
        setOnItemClickListener(clickListener);
    }

    public interface ItemClickListener extends RoutineItemClickListener {
    }
}
