package com.veldanex.womengym.MiRutina.Dia1.adapter;

import android.content.Context;

import com.veldanex.womengym.Ejercicios.Gym.model.Exercise;

import java.util.List;

/**
 * Rows of the day-1 abs tab, with the add/remove button of ExerciseDbHelper. It is
 * RoutineWordAdapter under the name its fragment uses.
 */
public class AbdomenListAdapter extends RoutineWordAdapter {

    public AbdomenListAdapter(Context context, List<Exercise> exercises) {
        super(context, exercises);
    }
}
