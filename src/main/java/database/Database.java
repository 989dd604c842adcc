package database;

import model.BooksEntity;
import model.MagazineEntity;
import model.SchoolbookEntity;

import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

/**
 * Builds the SessionFactory for the given connection. Hibernate makes or updates the entities'
 * tables and takes the dialect from the connection.
 */
public class Database {

    /**
     * Each call builds a new factory that the caller owns and must close. Only these three entity
     * classes are mapped, so any further entity needs its own addAnnotatedClass.
     */
    public static SessionFactory makeSessionFactory(String url, String username, String password) {
        return new Configuration()
                .setProperty("hibernate.connection.url", url)
                .setProperty("hibernate.connection.username", username)
                .setProperty("hibernate.connection.password", password)
                .setProperty("hibernate.hbm2ddl.auto", "update")
                .addAnnotatedClass(BooksEntity.class)
                .addAnnotatedClass(MagazineEntity.class)
                .addAnnotatedClass(SchoolbookEntity.class)
                .buildSessionFactory();
    }
}
