/*
 * Seeds one book, one magazine and one schoolbook under a random name, then runs the program's
 * entry point with its output captured. It checks the header lines, the masked password and the
 * print order of the three records.
 */
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.UUID;

import database.Database;
import database.PublicationsDB;

import model.BooksEntity;
import model.MagazineEntity;
import model.SchoolbookEntity;

import org.hibernate.SessionFactory;
import org.junit.jupiter.api.Test;

class MainTest {

    static final String URL = "jdbc:postgresql://localhost:5432/test";

    @Test
    void printsHeadersThenEveryStoredItem() {
        // A random name keeps these rows apart from others, since rows from earlier runs stay in
        // the tables.
        String name = UUID.randomUUID().toString();
        BooksEntity book = new BooksEntity();
        book.setNameBook("book " + name);
        MagazineEntity magazine = new MagazineEntity();
        magazine.setNameMagazine("magazine " + name);
        SchoolbookEntity schoolbook = new SchoolbookEntity();
        schoolbook.setNameSchoolbook("schoolbook " + name);
        SessionFactory sessionFactory = Database.makeSessionFactory(URL, "postgres", "");
        PublicationsDB db = new PublicationsDB(sessionFactory);
        db.addBookEntity(book);
        db.addMagazinEntity(magazine);
        db.addSchoolBookEntity(schoolbook);
        // The factory is closed before main runs, so main gets the connection only through its
        // arguments.
        sessionFactory.close();

        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        // Autoflush true sends each println straight into the buffer, and the finally block
        // restores the real stream even if main throws.
        System.setOut(new PrintStream(captured, true));
        try {
            Main.main(new String[] {"-a", URL, "-u", "postgres", "-p", "secret"});
        } finally {
            System.setOut(out);
        }
        String text = captured.toString();
        assertTrue(text.startsWith("URL: " + URL + System.lineSeparator()
                + "Username: postgres" + System.lineSeparator()
                + "Password: ********" + System.lineSeparator()), text);
        int bookAt = text.indexOf(book.toString());
        int magazineAt = text.indexOf(magazine.toString());
        int schoolbookAt = text.indexOf(schoolbook.toString());
        // 0 < bookAt also requires text before the first record, which the header lines provide.
        assertTrue(0 < bookAt && bookAt < magazineAt && magazineAt < schoolbookAt, text);
        assertTrue(!text.contains("secret"), text);
    }
}
