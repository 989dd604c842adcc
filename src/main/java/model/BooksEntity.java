/*
 * Maps one stored book to a row. The database assigns the id on insert, and the name is the only
 * other field Hibernate persists.
 */
package model;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

@Entity
public class BooksEntity {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private int id;

    private String nameBook;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNameBook() {
        return nameBook;
    }

    public void setNameBook(String nameBook) {
        this.nameBook = nameBook;
    }

    @Override
    public String toString() {
        // The tests find records by matching this exact text, so changing its format affects them.
        return "BooksEntity{id=" + id + ", nameBook='" + nameBook + "'}";
    }
}
