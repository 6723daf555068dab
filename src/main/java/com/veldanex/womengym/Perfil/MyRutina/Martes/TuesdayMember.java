package com.veldanex.womengym.Perfil.MyRutina.Martes;

import com.veldanex.womengym.Perfil.MyRutina.Jueves.Rutina;

/**
 * One Tuesday row. It has the same fields as Thursday's Rutina; only the date accessor is named
 * after the birth date column.
 */
public class TuesdayMember extends Rutina {

    public TuesdayMember() {
    }

    public TuesdayMember(int id, String name, String address, String birthDate, String gender) {
        super(id, name, address, birthDate, gender);
    }

    /**
     * Leaves id at 0. Used for new rows, where the database assigns the key.
     */
    public TuesdayMember(String name, String address, String birthDate, String gender) {
        super(name, address, birthDate, gender);
    }

    public void setBirthDate(String birthDate) {
        setDate(birthDate);
    }

    public String getBirthDate() {
        return getDate();
    }
}
