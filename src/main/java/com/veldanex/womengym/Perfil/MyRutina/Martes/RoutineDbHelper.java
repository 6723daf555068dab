/*
 * Stores TuesdayMember rows in one SQLite table with an integer id and four text columns, and
 * reads them back as lists. insert skips a row whose name and address match an existing row, while
 * update and delete target a single row by id. Each write method opens the writable database and
 * closes it when done; the read methods close only their cursor.
 */
package com.veldanex.womengym.Perfil.MyRutina.Martes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class RoutineDbHelper extends SQLiteOpenHelper {

    /**
     * Raising this number makes onUpgrade drop the table, so every stored row is lost.
     */
    private static int DATABASE_VERSION = 1;
    private static String DATABASE_NAME = "sqliteTutDos.db";
    private static String TABLE_NAME = "sqliteTableDos";
    private static String COLUMN_ID = "idDos";
    private static String COLUMN_NAME = "nameDos";
    private static String COLUMN_ADDRESS = "addressDos";
    private static String COLUMN_BIRTH_DATE = "date_birthDos";
    private static String COLUMN_GENDER = "genderDos";

    public RoutineDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Checks only the name and address pair; birth date and gender are ignored, so two entries
     * that differ only there count as duplicates. String.valueOf turns a null value into the text
     * "null".
     */
    private boolean recordExists(ContentValues contentValues) {
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.query(TABLE_NAME,
                null,
                COLUMN_NAME + " = ? AND " + COLUMN_ADDRESS + " = ?",
                new String[] {String.valueOf(contentValues.get(COLUMN_NAME)), String.valueOf(contentValues.get(COLUMN_ADDRESS))},
                null,
                null,
                null);

        // Either branch closes the cursor before returning. A count above zero means at least one
        // row matched.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.close();
            return true;
        } else {
            if (cursor != null) {
                cursor.close();
            }
            return false;
        }
    }

    public List<TuesdayMember> getAll() {
        List<TuesdayMember> items = new ArrayList<>();
        String query = "SELECT * FROM " + TABLE_NAME;
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                TuesdayMember tuesdayMember = new TuesdayMember();
                // Columns are read by position, following the CREATE TABLE order: id, name,
                // address, birth date, gender. The id is read as text and parsed back into an int.
                tuesdayMember.setId(Integer.parseInt(cursor.getString(0)));
                // String.valueOf of a NULL column gives the text "null", not null.
                tuesdayMember.setName(String.valueOf(cursor.getString(1)));
                tuesdayMember.setAddress(String.valueOf(cursor.getString(2)));
                tuesdayMember.setBirthDate(String.valueOf(cursor.getString(3)));
                tuesdayMember.setGender(String.valueOf(cursor.getString(4)));
                items.add(tuesdayMember);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return items;

    }

    public List<TuesdayMember> getByName(String name) {
        List<TuesdayMember> items = new ArrayList<>();
        // The name is bound as a parameter, so quotes in it need no escaping. A null name becomes
        // the literal text "null".
        String query = "SELECT * FROM " + TABLE_NAME + " WHERE "+ COLUMN_NAME + " = ?";

        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.rawQuery(query, new String[] {String.valueOf(name)});
        if (cursor.moveToFirst()) {
            do {
                TuesdayMember tuesdayMember = new TuesdayMember();
                tuesdayMember.setId(Integer.parseInt(cursor.getString(0)));
                tuesdayMember.setName(String.valueOf(cursor.getString(1)));
                tuesdayMember.setAddress(String.valueOf(cursor.getString(2)));
                tuesdayMember.setBirthDate(String.valueOf(cursor.getString(3)));
                tuesdayMember.setGender(String.valueOf(cursor.getString(4)));
                items.add(tuesdayMember);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return items;
    }

    public void insert(TuesdayMember tuesdayMember) {
        SQLiteDatabase database = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_NAME, tuesdayMember.getName());
        values.put(COLUMN_ADDRESS, tuesdayMember.getAddress());
        values.put(COLUMN_BIRTH_DATE, tuesdayMember.getBirthDate());
        values.put(COLUMN_GENDER, tuesdayMember.getGender());
        // When the name and address already exist, the insert is dropped and nothing tells the
        // caller that no row was added.
        if (!recordExists(values)) {
            database.insert(TABLE_NAME, null, values);
        }

        database.close();
    }


    public void update(TuesdayMember tuesdayMember) {
        SQLiteDatabase database = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_NAME, tuesdayMember.getName());
        values.put(COLUMN_ADDRESS, tuesdayMember.getAddress());
        values.put(COLUMN_BIRTH_DATE, tuesdayMember.getBirthDate());
        values.put(COLUMN_GENDER, tuesdayMember.getGender());
        // No row changes when none has this id, such as the -1 used when no id extra was passed.
        database.update(TABLE_NAME, values, COLUMN_ID + " = ?", new String[] {String.valueOf(tuesdayMember.getId())});
        database.close();
    }

    public void delete(TuesdayMember tuesdayMember) {
        SQLiteDatabase database = getWritableDatabase();
        // Only the id is used; the member's other fields are ignored.
        database.delete(TABLE_NAME, COLUMN_ID + " = ?", new String[] {String.valueOf(tuesdayMember.getId())});
        database.close();
    }


    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Because idDos is declared INTEGER PRIMARY KEY it becomes the rowid, so SQLite assigns it
        // when insert leaves it out.
        String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + "(" + COLUMN_ID + " INTEGER PRIMARY KEY," + COLUMN_NAME + " TEXT," + COLUMN_ADDRESS + " TEXT," + COLUMN_BIRTH_DATE + " TEXT," + COLUMN_GENDER + " TEXT )";
        sqLiteDatabase.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(sqLiteDatabase);
    }
}
