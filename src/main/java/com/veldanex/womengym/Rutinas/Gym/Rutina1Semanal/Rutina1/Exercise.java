package com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1;

/**
 * Holds one routine row. Text, image and hint fields are resource IDs. Series and reps counts are
 * plain strings so values like "30 Min" fit. Constructor arguments follow a different order than
 * the fields.
 */
public class Exercise {

    private int muscle;
    private int title;
    private int description;
    private int image;
    private String videoId;
    private int repsHint;
    public String tag;
    private String repsCount;
    private int seriesHint;
    private String seriesCount;

    public Exercise(int title, int muscle, int image, String videoId, int description, int seriesHint, String seriesCount, int repsHint, String repsCount, String tag) {
        this.muscle = muscle;
        this.title = title;
        this.description = description;
        this.image = image;
        this.videoId = videoId;
        this.seriesHint = seriesHint;
        this.seriesCount = seriesCount;
        this.repsHint = repsHint;
        this.repsCount = repsCount;
        this.tag = tag;

    }

    public int getMuscle() {
        return muscle;
    }

    public int getTitle() {
        return title;
    }

    public int getDescription() {
        return description;
    }

    public int getImage() {
        return image;
    }

    public String getVideoId() {
        return videoId;
    }

    public int getRepsHint() {
        return repsHint;
    }

    public String getRepsCount() {
        return repsCount;
    }

    public int getSeriesHint() {
        return seriesHint;
    }

    public String getSeriesCount() { return seriesCount; }

    public String getTag() {
        return tag;
    }

}
