package com.veldanex.womengym.MiRutina.Dia2.adapter;

import android.content.Context;

import com.veldanex.womengym.Ejercicios.Gym.model.Exercise;

import java.util.List;

/**
 * Rows of the day-2 shoulders tab, with the add/remove button of ExerciseDbHelper2. It is
 * RoutineAdapter2 under the name its fragment uses.
 */
public class ShoulderRoutineAdapter extends RoutineAdapter2 {

    public ShoulderRoutineAdapter(Context context, List<Exercise> exercises) {
        super(context, exercises);
    }
}
