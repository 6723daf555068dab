package com.veldanex.womengym.Rutinas.Gym.Rutina12.adapter;

import android.content.Context;

import com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise;

import java.util.List;

/**
 * The routine list adapter of weekly routine 4, under the name and listener name routine 12's first
 * tab uses.
 */
public class RoutineAdapter extends com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina4.adapters.RoutineAdapter {

    public RoutineAdapter(Context context, List<Exercise> exercises) {
        super(context, exercises);
    }

    public interface RoutineAdapterListener extends OnItemClickListener {
    }
}
