/*
 * Exercises the publication store against a PostgreSQL test database. Each test adds its own rows
 * under random names, then checks listing, id assignment, editing, deleting and substring search
 * for books, magazines and schoolbooks. One session factory is opened before all tests and closed
 * after them, and every helper goes through the shared store. Records are compared by their
 * toString text, which carries both id and name.
 */
package database;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;

import model.BooksEntity;
import model.MagazineEntity;
import model.PrintPublications;
import model.SchoolbookEntity;

import org.hibernate.SessionFactory;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PublicationsDBTest {

    /**
     * Shared by all tests, so open must run before any helper uses db.
     */
    static SessionFactory sessionFactory;
    static PublicationsDB db;

    @BeforeAll
    static void open() {
        sessionFactory = Database.makeSessionFactory("jdbc:postgresql://localhost:5432/test", "postgres", "");
        db = new PublicationsDB(sessionFactory);
    }

    @AfterAll
    static void close() {
        sessionFactory.close();
    }

    static String unique() {
        return UUID.randomUUID().toString();
    }

    /**
     * Saves the new book right away and returns the same object, and the tests expect the add call
     * to have set its id.
     */
    static BooksEntity book(String name) {
        BooksEntity b = new BooksEntity();
        b.setNameBook(name);
        db.addBookEntity(b);
        return b;
    }

    static MagazineEntity magazine(String name) {
        MagazineEntity m = new MagazineEntity();
        m.setNameMagazine(name);
        db.addMagazinEntity(m);
        return m;
    }

    static SchoolbookEntity schoolbook(String name) {
        SchoolbookEntity s = new SchoolbookEntity();
        s.setNameSchoolbook(name);
        db.addSchoolBookEntity(s);
        return s;
    }

    /**
     * Matches by toString rather than equals, which the entities do not override, so a freshly
     * loaded copy still counts; for example, id 7 named x matches any loaded record printing the
     * same id and name.
     */
    static <T> boolean holds(List<T> list, T item) {
        return list.stream().anyMatch(x -> x.toString().equals(item.toString()));
    }

    @Test
    void listsEachKindInItsOwnList() {
        BooksEntity b = book(unique());
        MagazineEntity m = magazine(unique());
        SchoolbookEntity s = schoolbook(unique());

        // getAllEntity groups the three kinds, and rows from other tests may also be present, so
        // only membership is checked, not size.
        PrintPublications all = db.getAllEntity();
        assertTrue(holds(all.getBooks(), b) && holds(all.getMagazins(), m) && holds(all.getSchoolbooks(), s));
        assertTrue(holds(db.getAllBooks(), b) && holds(db.getAllMagazine(), m) && holds(db.getAllSchoolbook(), s));
    }

    @Test
    void addedItemGetsIdAndReadsBack() {
        String name = unique();
        BooksEntity b = book(name);
        MagazineEntity m = magazine(name);
        SchoolbookEntity s = schoolbook(name);

        assertTrue(b.getId() > 0 && m.getId() > 0 && s.getId() > 0);
        // The name is new, so exactly one row of each kind must match it.
        assertEquals(List.of(b.toString()), db.findBookEntity(name).stream().map(Object::toString).toList());
        assertEquals(List.of(m.toString()), db.findMagazinEntity(name).stream().map(Object::toString).toList());
        assertEquals(List.of(s.toString()), db.findSchoolBookEntity(name).stream().map(Object::toString).toList());
    }

    @Test
    void editedNameIsStoredUnderSameId() {
        BooksEntity b = book(unique());
        MagazineEntity m = magazine(unique());
        SchoolbookEntity s = schoolbook(unique());
        String changed = unique();
        b.setNameBook(changed);
        m.setNameMagazine(changed);
        s.setNameSchoolbook(changed);
        // Edits reuse the ids set on add, so a search by the new name must return the same row
        // rather than a new one.
        db.editBookEntity(b);
        db.editMagazinEntity(m);
        db.editSchoolBookEntity(s);

        assertEquals(b.getId(), db.findBookEntity(changed).get(0).getId());
        assertEquals(m.getId(), db.findMagazinEntity(changed).get(0).getId());
        assertEquals(s.getId(), db.findSchoolBookEntity(changed).get(0).getId());
    }

    @Test
    void deletedItemIsGoneAndAnotherStays() {
        String name = unique();
        BooksEntity b = book(name);
        MagazineEntity m = magazine(name);
        SchoolbookEntity s = schoolbook(name);
        // A second item with the same name shows that delete removes by row, not by name:
        // afterwards only the kept id remains.
        BooksEntity keptBook = book(name);
        MagazineEntity keptMagazine = magazine(name);
        SchoolbookEntity keptSchoolbook = schoolbook(name);
        db.deletedBookEntity(b);
        db.deletedMagazinEntity(m);
        db.deletedSchoolBookEntity(s);

        assertEquals(List.of(keptBook.getId()), db.findBookEntity(name).stream().map(BooksEntity::getId).toList());
        assertEquals(List.of(keptMagazine.getId()),
                db.findMagazinEntity(name).stream().map(MagazineEntity::getId).toList());
        assertEquals(List.of(keptSchoolbook.getId()),
                db.findSchoolBookEntity(name).stream().map(SchoolbookEntity::getId).toList());
    }

    @Test
    void findMatchesPartOfNameAndEmptyTextMatchesAll() {
        String part = unique();
        BooksEntity b = book("The " + part + " Story");
        MagazineEntity m = magazine("The " + part + " Weekly");
        SchoolbookEntity s = schoolbook("The " + part + " Primer");
        BooksEntity otherBook = book(unique());
        MagazineEntity otherMagazine = magazine(unique());
        SchoolbookEntity otherSchoolbook = schoolbook(unique());

        List<BooksEntity> books = db.findBookEntity(part);
        List<MagazineEntity> magazines = db.findMagazinEntity(part);
        List<SchoolbookEntity> schoolbooks = db.findSchoolBookEntity(part);
        assertTrue(holds(books, b) && !holds(books, otherBook));
        assertTrue(holds(magazines, m) && !holds(magazines, otherMagazine));
        assertTrue(holds(schoolbooks, s) && !holds(schoolbooks, otherSchoolbook));
        // An empty search text is expected to match every row, so its count equals the full list;
        // the last check makes sure that count is not zero.
        assertEquals(db.getAllBooks().size(), db.findBookEntity("").size());
        assertEquals(db.getAllMagazine().size(), db.findMagazinEntity("").size());
        assertEquals(db.getAllSchoolbook().size(), db.findSchoolBookEntity("").size());
        assertNotEquals(0, db.findBookEntity("").size());
    }
}
