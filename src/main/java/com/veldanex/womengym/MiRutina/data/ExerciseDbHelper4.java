/*
 * Keeps a list of Exercise rows in its own SQLite file, in one table named words. Each public
 * method opens the database through the SQLiteOpenHelper base, which runs onCreate the first time
 * the file is opened. getExercises reads columns back by position, in the order onCreate declares
 * them.
 */
package com.veldanex.womengym.MiRutina.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.veldanex.womengym.Ejercicios.Gym.model.Exercise;

import java.util.ArrayList;

public class ExerciseDbHelper4 extends SQLiteOpenHelper {
    Context context;
    public static final String DATABASE_NAME = "Myrutinagymfitnesstrainer4";
    public ExerciseDbHelper4(Context context){
        super(context, DATABASE_NAME, null, 1);
        this.context = context;
    }

    /**
     * Returns a fresh list of every row, in no guaranteed order since the query has no ORDER BY;
     * an empty table gives an empty list.
     */
    public ArrayList<Exercise> getExercises(){
        ArrayList<Exercise> exercises = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        String selectQuery = "SELECT * FROM words";
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery,null);
        if (cursor.moveToFirst()) {
            do {
                // Index 0, the id, is skipped; indexes 1 to 9 follow the CREATE TABLE order word
                // through notas, so reordering columns in onCreate breaks this mapping.
                Exercise exercise = new Exercise(
                        cursor.getInt(1),
                        cursor.getInt(2),
                        cursor.getInt(3),
                        cursor.getString(4),
                        cursor.getInt(5),
                        cursor.getString(6),
                        cursor.getString(7),
                        cursor.getString(8),
                        cursor.getString(9)
                );
                exercises.add(exercise);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return exercises;
    }
    public void insertExercise(Exercise exercise){
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("word", exercise.getWord());
        cv.put("partofspeech", exercise.getPartOfSpeech());
        cv.put("image", exercise.getImage());
        cv.put("gif", exercise.getGif());
        cv.put("texto", exercise.getTexto());
        cv.put("reps", exercise.getReps());
        cv.put("series", exercise.getSeries());
        cv.put("peso", exercise.getPeso());
        cv.put("notas", exercise.getNotas());
        // No id is put, so SQLite assigns the INTEGER PRIMARY KEY; inserting the same exercise
        // twice stores two rows.
        sqLiteDatabase.insert("words", null, cv);
        sqLiteDatabase.close();
    }
    public void deleteExercise(Exercise exercise){
        SQLiteDatabase db = this.getWritableDatabase();
        // Matches on word alone, so every row sharing that word is removed at once; no match
        // deletes nothing.
        db.delete("words", "word = ?",new String[]{String.valueOf(exercise.getWord())});
        db.close();
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE words("
                +"id "+"INTEGER PRIMARY KEY,"
                + "word TEXT,"
                +"partofspeech TEXT,"
                +"image TEXT,"
                +"gif TEXT,"
                +"texto TEXT,"
                +"reps TEXT,"
                +"series TEXT,"
                +"peso TEXT,"
                +"notas TEXT"
                +")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        // Runs only if the version passed to the constructor exceeds the stored one, and discards
        // every saved exercise before rebuilding the empty table.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS words");
        this.onCreate(sqLiteDatabase);
    }
}
