/*
 * Holds one table row: an id plus name, address, date and gender text, in the same order as the
 * helper's columns. The four-argument constructor leaves id at 0 and is used for inserts, where
 * the database assigns the id. The five-argument one carries the id that update and delete match
 * on. The empty one is filled through setters when a cursor is read.
 */
package com.veldanex.womengym.Perfil.MyRutina.Jueves;

public class Rutina {
    private int id;
    private String name;
    private String address;
    private String date;
    private String gender;

    public Rutina(){

    }

    public Rutina(int id, String name, String address, String date, String gender) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.date = date;
        this.gender = gender;
    }

    public Rutina(String name, String address, String date, String gender) {
        this.name = name;
        this.address = address;
        this.date = date;
        this.gender = gender;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGender() {
        return gender;
    }
}
