package com.veldanex.womengym.Rutinas;

/**
 * Holds one routine row, with the same ten constructor arguments as
 * Gym.Rutina1Semanal.Rutina1.Exercise. Text, image and hint fields are resource IDs; series and
 * reps counts are plain strings so values like "30 Min" fit. The lists read the fields under three
 * sets of getter names, so each field has one getter per name its callers use.
 */
public class RutinaInfo {

    private int title;
    private int muscle;
    private int image;
    private String videoId;
    private int description;
    private int seriesHint;
    private String seriesCount;
    private int repsHint;
    private String repsCount;
    private String tag;

    public RutinaInfo(int title, int muscle, int image, String videoId, int description, int seriesHint, String seriesCount, int repsHint, String repsCount, String tag) {
        this.title = title;
        this.muscle = muscle;
        this.image = image;
        this.videoId = videoId;
        this.description = description;
        this.seriesHint = seriesHint;
        this.seriesCount = seriesCount;
        this.repsHint = repsHint;
        this.repsCount = repsCount;
        this.tag = tag;
    }

    // Title: the string stored as "titulo".
    public int getLevelRes() { return title; }

    public int getTitulo() { return title; }

    public int getTitle() { return title; }

    // Muscle group shown under the title.
    public int getIconRes() { return muscle; }

    // Image: the drawable stored as "imagen".
    public int getCountRes() { return image; }

    public int getImagen() { return image; }

    public int getImage() { return image; }

    // Video id stored as "gif".
    public String getName() { return videoId; }

    public String getGif() { return videoId; }

    // Description: the string stored as "texto".
    public int getDurationRes() { return description; }

    public int getTexto() { return description; }

    public int getText() { return description; }

    // Series hint stored as "series".
    public int getColorRes() { return seriesHint; }

    public int getSeries() { return seriesHint; }

    // Series count stored as "series_a".
    public String getDescription() { return seriesCount; }

    public String getSeriesA() { return seriesCount; }

    public String getSeriesText() { return seriesCount; }

    // Reps hint stored as "cantidad".
    public int getSortOrder() { return repsHint; }

    public int getCantidad() { return repsHint; }

    public int getQuantity() { return repsHint; }

    // Reps count stored as "cantidad_a".
    public String getCategory() { return repsCount; }

    public String getCantidadA() { return repsCount; }

    public String getQuantityText() { return repsCount; }

    // Tag stored as "editText".
    public String getUrl() { return tag; }

    public String getEditText() { return tag; }
}
