package com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina2.adapter;

import android.content.Context;

import com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1.Exercise;

import java.util.List;

/**
 * The legs and shoulders list adapter of weekly routine 4, under the name and listener names weekly
 * routine 2 uses.
 */
public class LegsShouldersAdapter extends com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina4.adapters.LegsShouldersAdapter {

    public LegsShouldersAdapter(Context context, List<Exercise> exercises) {
        super(context, exercises);
    }

    public interface LegsItemClickListener extends ItemClickListener {
    }
}
