/*
 * Carries one stored entry: an id and four text values. The id-less constructor leaves id at 0 for
 * inserts, where the database assigns the key. The no-argument constructor plus setters is how
 * RoutineDbHelper builds entries from cursor rows.
 */
package com.veldanex.womengym.Perfil.MyRutina.Viernes;

public class ClientEntry {
    /**
     * Equals the table's primary key for rows read from the database.
     */
    private int id;
    private String name;
    private String address;
    private String dateBirth;
    private String gender;

    public ClientEntry(){};

    /**
     * Used when an existing row is targeted, as in update and delete, where only the id selects
     * the row.
     */
    public ClientEntry(int id,String name,String address,String dateBirth, String gender){
        this.id = id;
        this.name = name;
        this.address = address;
        this.dateBirth = dateBirth;
        this.gender = gender;
    }

    public ClientEntry(String name,String address,String dateBirth, String gender){
        this.name = name;
        this.address = address;
        this.dateBirth = dateBirth;
        this.gender = gender;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name){
        this.name = name;
    }

    public String getName(){
        return this.name;
    }

    public void setAddress(String address){
        this.address = address;
    }

    public String getAddress(){
        return this.address;
    }

    public void setDateBirth(String dateBirth){
        this.dateBirth = dateBirth;
    }

    public String getDateBirth(){
        return this.dateBirth;
    }

    public void setGender(String gender){
        this.gender = gender;
    }

    public String getGender(){
        return this.gender;
    }
}
