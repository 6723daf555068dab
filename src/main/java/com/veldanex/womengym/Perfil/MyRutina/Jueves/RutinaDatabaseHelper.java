/*
 * Stores Rutina rows in one SQLite table with an integer primary key and four text columns. Both
 * readers map cursor columns by position: 0 to 4 become id, name, address, date and gender, which
 * relies on the column order in onCreate. Insert skips a row whose name and address already exist,
 * while update and delete match on id alone. Raising the schema version drops the table and
 * creates it again, so the stored rows are lost.
 */
package com.veldanex.womengym.Perfil.MyRutina.Jueves;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class RutinaDatabaseHelper extends SQLiteOpenHelper {
    /**
     * A higher value here makes SQLiteOpenHelper call onUpgrade on existing installs.
     */
    private static int DB_VERSION = 1;
    private static String DB_NAME = "sqliteTutCuatro.db";
    private static String TABLE_NAME = "sqliteTableCuatro";

    /**
     * An INTEGER PRIMARY KEY column is SQLite's rowid, so inserts that leave it out get an id
     * assigned automatically.
     */
    private static String COL_ID = "idCuatro";
    private static String COL_NAME = "nameCuatro";
    private static String COL_ADDRESS = "addressCuatro";
    private static String COL_DATE = "date_birthCuatro";
    private static String COL_GENDER = "genderCuatro";

    public RutinaDatabaseHelper(Context context){
        super(context, DB_NAME, null, DB_VERSION);
    }

    // A row counts as existing when both name and address match
    private boolean hasRecord(ContentValues values){
        SQLiteDatabase db = getReadableDatabase();
        // String.valueOf turns a missing or null value into the text "null", which is then
        // compared as that literal string and not as SQL NULL.
        Cursor cursor = db.query(TABLE_NAME, null, COL_NAME+" = ? "+
            "AND "+COL_ADDRESS+" = ?",
            new String[]{String.valueOf(values.get(COL_NAME)), String.valueOf(values.get(COL_ADDRESS))}, null, null, null);
        boolean hasRecord = false;
        // The cursor is closed on both branches. A count above zero means at least one row has the
        // same name and address.
        if(cursor != null && cursor.getCount() > 0){
            cursor.close();
            hasRecord = true;
        } else if (cursor != null) {
            cursor.close();
        }
        return hasRecord;
    }

    public List<Rutina> getAllRutinas(){
        List<Rutina> rutinaList = new ArrayList<>();
        String sql = "SELECT * FROM "+TABLE_NAME;
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(sql, null);
        // An empty table makes moveToFirst false, so the method returns an empty list, never null.
        // The list screen relies on this in its emptiness check.
        if(cursor.moveToFirst()){
            do {
                Rutina rutina = new Rutina();
                // The id is read as text and parsed, which works because the primary key column
                // always holds an integer. String.valueOf turns a NULL text column into "null".
                rutina.setId(Integer.parseInt(cursor.getString(0)));
                rutina.setName(String.valueOf(cursor.getString(1)));
                rutina.setAddress(String.valueOf(cursor.getString(2)));
                rutina.setDate(String.valueOf(cursor.getString(3)));
                rutina.setGender(String.valueOf(cursor.getString(4)));
                rutinaList.add(rutina);
            }while (cursor.moveToNext());
        }
        cursor.close();
        return rutinaList;
    }

    public List<Rutina> searchByName(String name){
        List<Rutina> rutinaList = new ArrayList<>();
        String sql = "SELECT * FROM "+TABLE_NAME+" WHERE "+COL_NAME+" = ?";
        SQLiteDatabase db = getReadableDatabase();
        // A null name becomes the text "null", so the search then matches only rows whose name is
        // literally "null".
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(name)});
        if(cursor.moveToFirst()){
            do {
                Rutina rutina = new Rutina();
                rutina.setId(Integer.parseInt(cursor.getString(0)));
                rutina.setName(String.valueOf(cursor.getString(1)));
                rutina.setAddress(String.valueOf(cursor.getString(2)));
                rutina.setDate(String.valueOf(cursor.getString(3)));
                rutina.setGender(String.valueOf(cursor.getString(4)));
                rutinaList.add(rutina);
            }while (cursor.moveToNext());
        }
        cursor.close();
        return rutinaList;
    }

    public void insertRutina(Rutina rutina){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COL_NAME, rutina.getName());
        values.put(COL_ADDRESS, rutina.getAddress());
        values.put(COL_DATE, rutina.getDate());
        values.put(COL_GENDER, rutina.getGender());
        // The duplicate check uses the name and address only, and the caller gets no signal when
        // the insert is skipped.
        if(!hasRecord(values))
            db.insert(TABLE_NAME, null, values);
        db.close();
    }

    public void updateRutina(Rutina rutina){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COL_NAME, rutina.getName());
        values.put(COL_ADDRESS, rutina.getAddress());
        values.put(COL_DATE, rutina.getDate());
        values.put(COL_GENDER, rutina.getGender());
        // No row is changed when the id is missing from the table, and no error is raised. Name
        // and address are not checked for duplicates here.
        db.update(TABLE_NAME, values, COL_ID+" = ?", new String[]{String.valueOf(rutina.getId())});
        db.close();
    }

    public void deleteRutina(Rutina rutina){
        SQLiteDatabase db = this.getWritableDatabase();
        // Only the id is used; the other fields of rutina are ignored.
        db.delete(TABLE_NAME, COL_ID+" = ?", new String[]{String.valueOf(rutina.getId())});
        db.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql = "CREATE TABLE "+TABLE_NAME+"("
                +COL_ID+" INTEGER PRIMARY KEY,"
                +COL_NAME+" TEXT,"
                +COL_ADDRESS+" TEXT,"
                +COL_DATE+" TEXT,"
                +COL_GENDER+" TEXT )";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops every stored row before creating the table again.
        String sql = "DROP TABLE IF EXISTS "+TABLE_NAME;
        db.execSQL(sql);
        onCreate(db);
    }
}
