/*
 * Maps one stored schoolbook to a row. IDENTITY leaves the id to the database, which fills it in
 * when the entity is saved.
 */
package model;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

@Entity
public class SchoolbookEntity {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private int id;

    private String nameSchoolbook;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNameSchoolbook() {
        return nameSchoolbook;
    }

    public void setNameSchoolbook(String nameSchoolbook) {
        this.nameSchoolbook = nameSchoolbook;
    }

    @Override
    public String toString() {
        // Includes the id, so two records with equal names give different text.
        return "SchoolbookEntity{id=" + id + ", nameSchoolbook='" + nameSchoolbook + "'}";
    }
}
