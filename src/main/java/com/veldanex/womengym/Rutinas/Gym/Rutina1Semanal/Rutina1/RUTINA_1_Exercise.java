package com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1;

/**
 * The routine row under the name some lists use for it: the same ten constructor arguments and
 * getters as Exercise.
 */
public class RUTINA_1_Exercise extends Exercise {

    public RUTINA_1_Exercise(int title, int muscle, int image, String videoId, int description, int seriesHint, String seriesCount, int repsHint, String repsCount, String tag) {
        super(title, muscle, image, videoId, description, seriesHint, seriesCount, repsHint, repsCount, tag);
    }
}
