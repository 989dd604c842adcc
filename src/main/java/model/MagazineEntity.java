/*
 * Maps one stored magazine to a row with a generated id and a name. The id stays 0, the int
 * default, until the row is inserted.
 */
package model;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

@Entity
public class MagazineEntity {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private int id;

    private String nameMagazine;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNameMagazine() {
        return nameMagazine;
    }

    public void setNameMagazine(String nameMagazine) {
        this.nameMagazine = nameMagazine;
    }

    @Override
    public String toString() {
        // The tests compare stored and expected magazines by this text.
        return "MagazineEntity{id=" + id + ", nameMagazine='" + nameMagazine + "'}";
    }
}
