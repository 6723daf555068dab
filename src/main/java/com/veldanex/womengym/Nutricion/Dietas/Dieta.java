package com.veldanex.womengym.Nutricion.Dietas;

import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the diet list, held as resource ids.
 */
public class Dieta {

    private int nameRes;
    private int descriptionRes;
    private int imageRes;

    /**
     * Order matters: DietasAdapter maps positions 0 to 6 to fixed screens. Adding, removing or
     * reordering entries changes which screen a row opens.
     */
    public static final List<Dieta> dietas = new ArrayList<Dieta>();

    public Dieta(int nameRes, int descriptionRes, int imageRes){
        this.nameRes = nameRes;
        this.descriptionRes = descriptionRes;
        this.imageRes = imageRes;
    }

    public int getNameRes() {
        return nameRes;
    }

    public int getDescriptionRes() {
        return descriptionRes;
    }

    public int getImageRes() {
        return imageRes;
    }

    static {
        // Every entry shares the same description and image. Only the name differs.
        dietas.add(new Dieta(R.string.dieta1800,R.string.dietas,R.drawable.nutricionarnold));
        dietas.add(new Dieta(R.string.dieta2000,R.string.dietas,R.drawable.nutricionarnold));
        dietas.add(new Dieta(R.string.dieta2400,R.string.dietas,R.drawable.nutricionarnold));
        dietas.add(new Dieta(R.string.dieta2800,R.string.dietas,R.drawable.nutricionarnold));
        dietas.add(new Dieta(R.string.dieta3000,R.string.dietas,R.drawable.nutricionarnold));
        dietas.add(new Dieta(R.string.dieta3500,R.string.dietas,R.drawable.nutricionarnold));
        dietas.add(new Dieta(R.string.dieta4000,R.string.dietas,R.drawable.nutricionarnold));
    }

}
