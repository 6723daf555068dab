package com.veldanex.womengym.MiRutina.Dia3.adapter;

import android.content.Context;

import com.veldanex.womengym.Ejercicios.Gym.model.Exercise;

import java.util.List;

/**
 * Rows of the day-3 chest tab, with the add/remove button of ExerciseDbHelper3. It is
 * ExerciseAdapter under the name its fragment uses.
 */
public class ChestAdapter extends ExerciseAdapter {

    public ChestAdapter(Context context, List<Exercise> exercises) {
        super(context, exercises);
    }
}
