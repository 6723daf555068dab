package com.veldanex.womengym.Rutinas.Calistenia.Rutina4.adapters;

import android.content.Context;

import com.veldanex.womengym.Rutinas.RutinaInfo;

import java.util.List;

/**
 * Rows of list 5 of calisthenics routine 4. It is ExerciseListAdapter2 under the name its fragment
 * uses, with the listener name that fragment implements.
 */
public class CalisthenicsAdapter5 extends ExerciseListAdapter2 {

    public CalisthenicsAdapter5(Context context, List<RutinaInfo> items) {
        super(context, items);
    }

    public interface ItemClickListener extends OnItemClickListener {
    }
}
