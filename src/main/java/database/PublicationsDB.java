/*
 * Data access for three publication types (books, magazines and schoolbooks) over a
 * caller-supplied Hibernate session factory. Every method opens its own session, does one read or
 * one transactional write, and closes the session in a finally block, so no session outlives a
 * call and the entities it returns are detached. Reads build HQL from an entity's simple class
 * name or from a LIKE filter on its name field. Writes catch any exception and print it rather
 * than passing it on to the caller.
 */
package database;

import java.util.ArrayList;
import java.util.List;

import model.BooksEntity;
import model.MagazineEntity;
import model.PrintPublications;
import model.SchoolbookEntity;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.hibernate.query.Query;

public class PublicationsDB {

    /**
     * Shared by every method and never closed by this class; the caller that created it owns its
     * lifetime.
     */
    private SessionFactory sessionFactory;

    public PublicationsDB(SessionFactory sessionFactory) {
        this.sessionFactory = sessionFactory;
    }

    //получение всего контента
    public PrintPublications getAllEntity() {

        // All three tables are read in one session into a fresh container; if any query throws,
        // the session is still closed and the exception reaches the caller with nothing returned.
        PrintPublications getAll = new PrintPublications();
        String sql = "";

        Session session = sessionFactory.openSession();
        try {
            // HQL names entities, not tables, so this relies on the entity name equalling the
            // simple class name, giving "FROM BooksEntity"; renaming the class changes the query
            // text.
            sql = "FROM " + BooksEntity.class.getSimpleName();
            List<BooksEntity> lb = session.createQuery(sql).getResultList();
            getAll.setBooks(lb);

            sql = "FROM " + MagazineEntity.class.getSimpleName();
            List<MagazineEntity> lm = session.createQuery(sql).getResultList();
            getAll.setMagazins(lm);

            sql = "FROM " + SchoolbookEntity.class.getSimpleName();
            List<SchoolbookEntity> schl = session.createQuery(sql).getResultList();
            getAll.setSchoolbooks(schl);
        } finally {
            session.close();
        }
        return getAll;
    }

    //получение книг
    public List<BooksEntity> getAllBooks() {

        // Only a starting value: it is replaced by the query result, and an exception from the
        // query leaves the method without returning at all.
        List<BooksEntity> getAll = new ArrayList<>();
        String sql = "";
        Session session = sessionFactory.openSession();
        try {
            sql = "FROM " + BooksEntity.class.getSimpleName();
            getAll = session.createQuery(sql).getResultList();
        } finally {
            session.close();
        }
        return getAll;

    }

    //получение журналов
    public List<MagazineEntity> getAllMagazine() {

        // Replaced by the query result, as in getAllBooks.
        List<MagazineEntity> getAll = new ArrayList<>();
        String sql = "";
        Session session = sessionFactory.openSession();
        try {
            sql = "FROM " + MagazineEntity.class.getSimpleName();
            getAll = session.createQuery(sql).getResultList();
        } finally {
            session.close();
        }
        return getAll;
    }

    //получение школьных книг
    public List<SchoolbookEntity> getAllSchoolbook() {

        // Replaced by the query result, as in getAllBooks.
        List<SchoolbookEntity> getAll = new ArrayList<>();
        String sql = "";
        Session session = sessionFactory.openSession();
        try {
            sql = "FROM " + SchoolbookEntity.class.getSimpleName();
            getAll = session.createQuery(sql).getResultList();
        } finally {
            session.close();
        }
        return getAll;
    }

    //добавление книги
    public void addBookEntity(BooksEntity booksEntity) {
        // Each write runs in its own transaction, committed before the session closes; save gives
        // the entity an identifier, and its insert is flushed by commit at the latest.
        Session session = sessionFactory.openSession();
        try {
            Transaction transaction = session.beginTransaction();

            session.save(booksEntity);

            transaction.commit();
        } catch (Exception ex) {
            // Any failure, including one thrown by commit, is printed to standard output and
            // swallowed, so the caller cannot tell from this method whether the book was stored.
            System.out.println("Exception: " + ex.getMessage());
        } finally {
            session.close();
        }
    }

    //добавление журнала
    public void addMagazinEntity(MagazineEntity magazineEntity) {
        Session session = sessionFactory.openSession();
        try {
            Transaction transaction = session.beginTransaction();

            session.save(magazineEntity);

            transaction.commit();
        } catch (Exception ex) {
            // Swallowed and printed, as in addBookEntity.
            System.out.println("Exception: " + ex.getMessage());
        } finally {
            session.close();
        }
    }

    //добавление школьной книги
    public void addSchoolBookEntity(SchoolbookEntity schoolbookEntity) {
        Session session = sessionFactory.openSession();
        try {
            Transaction transaction = session.beginTransaction();

            session.save(schoolbookEntity);

            transaction.commit();
        } catch (Exception ex) {
            System.out.println("Exception: " + ex.getMessage());
        } finally {
            session.close();
        }
    }

    //редактирование книги
    public void editBookEntity(BooksEntity booksEntity) {
        Session session = sessionFactory.openSession();
        try {
            Transaction transaction = session.beginTransaction();

            // update attaches a detached instance, such as one returned by the read methods, so
            // its current state is written as an UPDATE on commit; the entity must already carry
            // an identifier.
            session.update(booksEntity);

            transaction.commit();
        } catch (Exception ex) {
            System.out.println("Exception: " + ex.getMessage());
        } finally {
            session.close();
        }
    }

    //редактирование журнала
    public void editMagazinEntity(MagazineEntity magazineEntity) {
        Session session = sessionFactory.openSession();
        try {
            Transaction transaction = session.beginTransaction();

            session.update(magazineEntity);

            transaction.commit();
        } catch (Exception ex) {
            System.out.println("Exception: " + ex.getMessage());
        } finally {
            session.close();
        }
    }

    //редактирование школьной книги
    public void editSchoolBookEntity(SchoolbookEntity schoolbookEntity) {
        Session session = sessionFactory.openSession();
        try {
            Transaction transaction = session.beginTransaction();

            session.update(schoolbookEntity);

            transaction.commit();
        } catch (Exception ex) {
            System.out.println("Exception: " + ex.getMessage());
        } finally {
            session.close();
        }
    }

    //удаление книги
    public void deletedBookEntity(BooksEntity booksEntity) {
        Session session = sessionFactory.openSession();
        try {
            Transaction transaction = session.beginTransaction();

            // delete removes the row matching the entity's identifier when the transaction
            // commits.
            session.delete(booksEntity);

            transaction.commit();
        } catch (Exception ex) {
            System.out.println("Exception: " + ex.getMessage());
        } finally {
            session.close();
        }
    }

    //удаление журнала
    public void deletedMagazinEntity(MagazineEntity magazineEntity) {
        Session session = sessionFactory.openSession();
        try {
            Transaction transaction = session.beginTransaction();

            session.delete(magazineEntity);

            transaction.commit();
        } catch (Exception ex) {
            System.out.println("Exception: " + ex.getMessage());
        } finally {
            session.close();
        }
    }

    //удаление школьной книги
    public void deletedSchoolBookEntity(SchoolbookEntity schoolbookEntity) {
        Session session = sessionFactory.openSession();
        try {
            Transaction transaction = session.beginTransaction();

            session.delete(schoolbookEntity);

            transaction.commit();
        } catch (Exception ex) {
            System.out.println("Exception: " + ex.getMessage());
        } finally {
            session.close();
        }
    }

    //поиск книги по названию
    public List<BooksEntity> findBookEntity(String nameBook) {
        Session session = sessionFactory.openSession();
        List<BooksEntity> find = null;
        try {
            // The search term is bound as a named parameter instead of being joined into the query
            // text.
            Query query = session.createQuery("from BooksEntity where nameBook LIKE :name");
            // Wrapping the term in % gives a substring match: "war" becomes "%war%" and matches
            // "Peace and war"; a null argument becomes the text "%null%", and any % or _ in the
            // term acts as a wildcard.
            query.setParameter("name", "%" + nameBook + "%");
            find = query.getResultList();
        } finally {
            session.close();
        }
        return find;
    }

    //поиск журнала по названию
    public List<MagazineEntity> findMagazinEntity(String nameMagazine) {
        List<MagazineEntity> find = null;
        Session session = sessionFactory.openSession();
        try {
            // Same substring search over nameMagazine, following the database's own LIKE matching
            // rules.
            Query query = session.createQuery("from MagazineEntity where nameMagazine LIKE :name");
            query.setParameter("name", "%" + nameMagazine + "%");
            find = query.getResultList();
        } finally {
            session.close();
        }
        return find;
    }

    //поиск школьной книги по названию
    public List<SchoolbookEntity> findSchoolBookEntity(String nameSchoolBook) {
        List<SchoolbookEntity> find = null;
        Session session = sessionFactory.openSession();
        try {
            Query query =
                    session.createQuery("from SchoolbookEntity where nameSchoolbook LIKE :name");
            // Same %term% wrapping as in findBookEntity, applied to nameSchoolbook.
            query.setParameter("name", "%" + nameSchoolBook + "%");
            find = query.getResultList();
        } finally {
            session.close();
        }
        return find;
    }


}
