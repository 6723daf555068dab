package com.veldanex.womengym.Ejercicios.Gym.database;

import android.content.Context;

import com.veldanex.womengym.Ejercicios.Gym.model.Exercise;
import com.veldanex.womengym.Estiramientos.Fav.database.FavouriteDatabaseHelper;

import java.util.ArrayList;

/**
 * Favourites of the gym exercise catalogue: the "words" table of FavouriteDatabaseHelper, kept in
 * its own database file "womengymGym".
 */
public class WordDatabase extends FavouriteDatabaseHelper {

    public WordDatabase(Context context){
        super(context, "womengymGym");
    }

    public ArrayList<Exercise> getWords(){
        return getFavourites();
    }

    public void insertWord(Exercise word){
        addFavourite(word);
    }

    public void deleteWord(Exercise word){
        removeFavourite(word);
    }
}
