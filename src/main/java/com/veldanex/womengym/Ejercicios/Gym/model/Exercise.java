package com.veldanex.womengym.Ejercicios.Gym.model;

/**
 * Holds one exercise row. Name, muscle, image and description are resource IDs; gif is the video
 * id. Reps, series, peso and notas are not values but the names of the "spWords" keys under which
 * the detail screen keeps what the user typed for this exercise. Callers read each field under
 * several names, so every field has one getter per name.
 */
public class Exercise {

    private int word;
    private int pos;
    private int image;
    private String gif;
    private int texto;
    private String reps;
    private String series;
    private String peso;
    private String notas;

    public Exercise(int word, int pos, int image, String gif, int texto, String reps, String series, String peso, String notas) {
        this.word = word;
        this.pos = pos;
        this.image = image;
        this.gif = gif;
        this.texto = texto;
        this.reps = reps;
        this.series = series;
        this.peso = peso;
        this.notas = notas;
    }

    // word: name string id; also what tells one favourite from another.
    public int getWord() { return word; }
    public int getName() { return word; }
    public int getTitle() { return word; }
    public int getWordId() { return word; }
    public int getNameRes() { return word; }
    public int getNameResId() { return word; }
    public int getWordResId() { return word; }
    public int getTitulo() { return word; }

    // pos: muscle or category string id.
    public int getPos() { return pos; }
    public int getDescription() { return pos; }
    public int getPartOfSpeech() { return pos; }
    public int getSubtitle() { return pos; }
    public int getMuscle() { return pos; }
    public int getPartOfSpeechResId() { return pos; }
    public int getPosition() { return pos; }
    public int getPartOfSpeechRes() { return pos; }
    public int getMuscleRes() { return pos; }
    public int getMuscleId() { return pos; }
    public int getCategory() { return pos; }

    // image: drawable id.
    public int getImage() { return image; }
    public int getImageResource() { return image; }
    public int getImageRes() { return image; }
    public int getImageResId() { return image; }
    public int getImagen() { return image; }
    public int getImageId() { return image; }

    // gif: video id.
    public String getGif() { return gif; }

    // texto: description string id.
    public int getTexto() { return texto; }
    public int getText() { return texto; }
    public int getTextoId() { return texto; }
    public int getTextRes() { return texto; }

    // reps: key of the saved reps.
    public String getReps() { return reps; }
    public String getRepsKey() { return reps; }
    public String getRepsId() { return reps; }

    // series: key of the saved series.
    public String getSeries() { return series; }
    public String getSeriesKey() { return series; }
    public String getSeriesId() { return series; }

    // peso: key of the saved weight.
    public String getPeso() { return peso; }
    public String getWeight() { return peso; }
    public String getWeightKey() { return peso; }
    public String getPesoKey() { return peso; }
    public String getPesoId() { return peso; }

    // notas: key of the saved notes.
    public String getNotas() { return notas; }
    public String getNotes() { return notas; }
    public String getNotesKey() { return notas; }
    public String getNotasKey() { return notas; }
    public String getNotasId() { return notas; }

}
