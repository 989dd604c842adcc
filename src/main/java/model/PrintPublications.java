/*
 * Holder for three lists (books, magazines and schoolbooks) that PublicationsDB.getAllEntity fills
 * and callers read back.
 */
package model;

import java.util.ArrayList;
import java.util.List;

public class PrintPublications {

    /**
     * The lists start empty, so the getters return non-null lists until a setter stores something
     * else; each setter keeps the passed list itself, not a copy.
     */
    private List<BooksEntity> books = new ArrayList<>();
    private List<MagazineEntity> magazins = new ArrayList<>();
    private List<SchoolbookEntity> schoolbooks = new ArrayList<>();



    public List<BooksEntity> getBooks() {
        return books;
    }

    public void setBooks(List<BooksEntity> books) {
        this.books = books;
    }

    public List<MagazineEntity> getMagazins() {
        return magazins;
    }

    public void setMagazins(List<MagazineEntity> magazins) {
        this.magazins = magazins;
    }

    public List<SchoolbookEntity> getSchoolbooks() {
        return schoolbooks;
    }

    public void setSchoolbooks(List<SchoolbookEntity> schoolbooks) {
        this.schoolbooks = schoolbooks;
    }
}
