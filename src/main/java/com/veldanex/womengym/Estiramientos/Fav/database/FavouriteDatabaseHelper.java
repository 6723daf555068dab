/*
 * Stores favourite exercises in one SQLite table named words, in the "womengymEst" database or in
 * another file named through the protected constructor. getFavourites reads every row back into
 * Exercise objects, addFavourite inserts one row per call and removeFavourite deletes rows by the
 * word column. onCreate defines the table; onUpgrade drops and recreates it, which discards stored
 * favourites.
 */
package com.veldanex.womengym.Estiramientos.Fav.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.veldanex.womengym.Ejercicios.Gym.model.Exercise;

import java.util.ArrayList;
import java.util.List;

public class FavouriteDatabaseHelper extends SQLiteOpenHelper {

    Context context;

    public FavouriteDatabaseHelper(Context context){
        super(context, "womengymEst", null, 1);
        this.context = context;
    }

    /**
     * Same table in another database file, for the exercise favourites (Ejercicios WordDatabase).
     */
    protected FavouriteDatabaseHelper(Context context, String name){
        super(context, name, null, 1);
        this.context = context;
    }

    public ArrayList<Exercise> getFavourites(){
        List<Exercise> parts = new ArrayList<>();

        String query = "SELECT * FROM words";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(query, null);

        if (c.moveToFirst()){
            do {
                // SELECT * returns columns in table order, so index 0 is id and indices 1 to 9 map
                // word through notas as declared in onCreate; only the cursor is closed, and the
                // database stays open.
                Exercise part = new Exercise(c.getInt(1),  c.getInt(2),
                        c.getInt(3), c.getString(4), c.getInt(5), c.getString(6), c.getString(7), c.getString(8), c.getString(9));
                parts.add(part);
            } while (c.moveToNext());
        }

        c.close();
        return (ArrayList<Exercise>) parts;
    }

    public void addFavourite(Exercise part){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("word", part.getWord());
        values.put("partofspeech", part.getPartOfSpeech());
        values.put("image", part.getImage());
        values.put("gif", part.getGif());
        values.put("texto", part.getTexto());
        values.put("reps", part.getReps());
        values.put("series", part.getSeries());
        values.put("peso", part.getPeso());
        values.put("notas", part.getNotas());
        // id is not supplied, so SQLite assigns it as the row's INTEGER PRIMARY KEY; no column is
        // unique, so adding the same word twice stores two rows.
        db.insert("words", null, values);
        db.close();
    }

    public void removeFavourite(Exercise part){
        SQLiteDatabase db = this.getWritableDatabase();
        // Deletes all rows whose word text equals part's word, so duplicates added earlier are
        // removed together.
        db.delete("words", "word = ?", new String[]{String.valueOf(part.getWord())});
        db.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql = "CREATE TABLE words(" +
                "id INTEGER PRIMARY KEY," +
                "word TEXT," +
                "partofspeech TEXT," +
                "image TEXT," +
                "gif TEXT," +
                "texto TEXT," +
                "reps TEXT," +
                "series TEXT," +
                "peso TEXT," +
                "notas TEXT)";
        db.execSQL(sql);
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i2) {
        // Runs only when the version given to super rises above 1; every stored favourite is lost.
        db.execSQL("DROP TABLE IF EXISTS " + "words");
        onCreate(db);
    }
}
