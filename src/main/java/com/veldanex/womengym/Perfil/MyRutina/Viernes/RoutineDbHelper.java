/*
 * Stores the entries in one SQLite table with an id key and four text columns. Inserts skip any
 * entry whose name and address already exist. Updates and deletes pick the row by id. Reads map
 * columns by position into ClientEntry objects. Each activity creates its own instance, and every
 * write method closes the database before returning.
 */
package com.veldanex.womengym.Perfil.MyRutina.Viernes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class RoutineDbHelper extends SQLiteOpenHelper {
    /**
     * Raising this makes onUpgrade run, which drops the table and all stored rows.
     */
    private static int databaseVersion = 1;
    private static String databaseName = "sqliteTutCinco.db";
    private static String tableName = "sqliteTableCinco";
    private static  String idColumn = "idCinco";
    private static  String nameColumn = "nameCinco";
    private static  String addressColumn = "addressCinco";
    private static  String dateBirthColumn = "date_birthCinco";
    private static  String genderColumn = "genderCinco";

    public RoutineDbHelper(Context context) {
        super(context, databaseName, null, databaseVersion);
    }

    /**
     * Returns true when some row has the same name and address. Birth date and gender are ignored,
     * so ("x", "y", any date, any gender) counts as a duplicate of an existing ("x", "y", ...)
     * row.
     */
    private boolean hasRecord(ContentValues values){
        boolean result = false;

        String whereClause = nameColumn + " = ? AND " + addressColumn + " = ?";

        // String.valueOf turns a null value into the text "null", and that text is then searched
        // for.
        String[] whereArgs = {
                String.valueOf(values.get(nameColumn)),
                String.valueOf(values.get(addressColumn))
        };

        SQLiteDatabase database = this.getReadableDatabase();

        // Passing null for the columns selects all of them. Only the row count is used.
        Cursor cursor = database.query(tableName, null, whereClause, whereArgs, null, null, null);

        if(cursor != null) {
            if (cursor.getCount() > 0){
                result = true;
            }
            cursor.close();
        }

        return result;
    }

    public List<ClientEntry> getAll(){
        List<ClientEntry> resultList = new ArrayList<>();
        String todos = "SELECT * FROM " + tableName;
        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor = database.rawQuery(todos, null);
        // moveToFirst is false on an empty table, so the method returns an empty list.
        if(cursor.moveToFirst()){
            do{
                ClientEntry clientEntry = new ClientEntry();
                // Positions follow the CREATE TABLE order: id, name, address, birth date, gender.
                // The id is read as text and parsed, and a NULL text column becomes the string
                // "null" through String.valueOf.
                clientEntry.setId(Integer.parseInt(cursor.getString(0)));
                clientEntry.setName(String.valueOf(cursor.getString(1)));
                clientEntry.setAddress(String.valueOf(cursor.getString(2)));
                clientEntry.setDateBirth(String.valueOf(cursor.getString(3)));
                clientEntry.setGender(String.valueOf(cursor.getString(4)));

                resultList.add(clientEntry);

            }while (cursor.moveToNext());
        }

        cursor.close();

        return resultList;
    }

    public List<ClientEntry> getByName(String name){
        List<ClientEntry> resultList = new ArrayList<>();
        // The name is bound as a parameter. With SQLite's default collation, = is an exact,
        // case-sensitive match.
        String search = "SELECT * FROM "+tableName+" WHERE "+ nameColumn+" = ?";
        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor = database.rawQuery(search, new String[]{String.valueOf(name)});
        if(cursor.moveToFirst()){
            do{
                ClientEntry clientEntry = new ClientEntry();
                clientEntry.setId(Integer.parseInt(cursor.getString(0)));
                clientEntry.setName(String.valueOf(cursor.getString(1)));
                clientEntry.setAddress(String.valueOf(cursor.getString(2)));
                clientEntry.setDateBirth(String.valueOf(cursor.getString(3)));
                clientEntry.setGender(String.valueOf(cursor.getString(4)));

                resultList.add(clientEntry);
            }while (cursor.moveToNext());
        }

        cursor.close();

        return resultList;
    }

    public void insertClient(ClientEntry clientEntry){
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(nameColumn,clientEntry.getName());
        values.put(addressColumn,clientEntry.getAddress());
        values.put(dateBirthColumn,clientEntry.getDateBirth());
        values.put(genderColumn,clientEntry.getGender());

        // A duplicate is skipped silently, and callers get no sign of it.
        if(!hasRecord(values))
            database.insert(tableName,null,values);

        // The close comes after hasRecord has run its query.
        database.close();
    }

    public void updateClient(ClientEntry clientEntry){
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(nameColumn,clientEntry.getName());
        values.put(addressColumn,clientEntry.getAddress());
        values.put(dateBirthColumn,clientEntry.getDateBirth());
        values.put(genderColumn,clientEntry.getGender());

        // Every column except id is overwritten. An id that matches no row changes nothing.
        database.update(tableName,values,idColumn+" = ?",new String[]{String.valueOf(clientEntry.getId())});
        database.close();
    }

    public void deleteClient(ClientEntry clientEntry){
        SQLiteDatabase database = this.getWritableDatabase();
        // Only the entry's id selects the row.
        database.delete(tableName,idColumn+" = ?",new String[]{String.valueOf(clientEntry.getId())});
        database.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // INTEGER PRIMARY KEY makes id the rowid alias. SQLite therefore assigns it when an insert
        // omits it, as insertClient does.
        db.execSQL("CREATE TABLE "+tableName+"("+idColumn+" INTEGER PRIMARY KEY,"
        +nameColumn+" TEXT,"
        +addressColumn+" TEXT,"
        +dateBirthColumn+" TEXT,"
        +genderColumn+" TEXT )");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every stored row is lost, and the table is rebuilt empty with the current layout.
        db.execSQL("DROP TABLE IF EXISTS "+tableName);
        onCreate(db);
    }
}
