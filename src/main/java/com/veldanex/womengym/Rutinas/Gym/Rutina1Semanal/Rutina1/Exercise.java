/*
 * Holds one exercise of a routine, filled once through the constructor and read back only through
 * getters, with no setters. The int fields carry string and drawable resource ids, as the routine
 * fragment passes them, while the video id and the two count fields are plain text. Several
 * getters return the same field under another name, so a view or a preferences key can read a
 * field by whichever name it uses.
 */
package com.veldanex.womengym.Rutinas.Gym.Rutina1Semanal.Rutina1;

public class Exercise {

    private int muscle;
    private int title;
    private int description;
    private int image;
    private String videoId;
    /**
     * Label resource for the reps line; the cardio entry passes R.string.tiempo here instead of
     * R.string.hint_repeticiones.
     */
    private int repsHint;
    /**
     * Public even though it also has getters; it holds a per-exercise key such as "W_gym_r1_f6_1",
     * which the fragment saves under "editText" when the exercise is opened.
     */
    public String tag;
    /**
     * Free text, not a number: most entries store "12" here, but the cardio entry stores "30 Min",
     * so nothing should parse it as an int.
     */
    private String repsCount;
    private int seriesHint;
    private String seriesCount;

    /**
     * The arguments come in a different order from the fields: title, muscle, image, video id,
     * description, series hint, series count, reps hint, reps count, tag. Several neighbouring
     * arguments are all int resource ids, so a swapped pair still compiles and only shows the
     * wrong text.
     */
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

    // The lists read the same fields under other getter names too: one line per name they use.
    // Image, stored as "imagen".
    public int getImagen() { return image; }

    public int getImageResId() { return image; }

    public int getImageId() { return image; }

    // Title, stored as "titulo".
    public int getTitulo() { return title; }

    public int getTitleId() { return title; }

    // Muscle group shown under the title.
    public int getPartOfSpeech() { return muscle; }

    // Series hint, stored as "series".
    public int getSeries() { return seriesHint; }

    public int getSeriesLabel() { return seriesHint; }

    public int getSeriesLabelId() { return seriesHint; }

    public int getSerie() { return seriesHint; }

    // Series count, stored as "series_a".
    public String getSeriesA() { return seriesCount; }

    public String getSeriesValue() { return seriesCount; }

    public String getSerieA() { return seriesCount; }

    public String getSeriesAuxiliar() { return seriesCount; }

    // Reps hint, stored as "cantidad".
    public int getCantidad() { return repsHint; }

    public int getQuantityLabel() { return repsHint; }

    public int getAmountLabel() { return repsHint; }

    public int getAmountLabelId() { return repsHint; }

    public int getAmount() { return repsHint; }

    public int getQuantity() { return repsHint; }

    // Reps count, stored as "cantidad_a".
    public String getCantidadA() { return repsCount; }

    public String getAmountValue() { return repsCount; }

    public String getQuantityValue() { return repsCount; }

    public String getCantidadAuxiliar() { return repsCount; }

    // Video id, stored as "gif".
    public String getGif() { return videoId; }

    // Description, stored as "texto".
    public int getTexto() { return description; }

    public int getTextId() { return description; }

    public int getText() { return description; }

    // Tag, stored as "editText".
    public String getEditText() { return tag; }

    public String getEditTextKey() { return tag; }

}
