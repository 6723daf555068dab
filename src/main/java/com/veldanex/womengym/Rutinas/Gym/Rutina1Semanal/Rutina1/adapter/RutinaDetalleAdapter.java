package com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.adapter;

import android.content.Context;

import com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise;

import java.util.List;

/**
 * ExerciseAdapter under the name RutinaListFragment uses, with its listener interface named
 * ItemClickListener.
 */
public class RutinaDetalleAdapter extends ExerciseAdapter {

    public RutinaDetalleAdapter(Context context, List<Exercise> exercises) {
        super(context, exercises);
    }

    public interface ItemClickListener extends OnItemClickListener {
    }
}
