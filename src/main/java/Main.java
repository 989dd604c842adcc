/*
 * Command-line entry point that parses three required connection options and echoes the URL and
 * username, with the password masked. It then builds a Hibernate session factory from those
 * options, loads every book, magazine and schoolbook through PublicationsDB in one call, prints
 * each record, and closes the factory.
 */
import database.Database;
import database.PublicationsDB;

import model.BooksEntity;
import model.MagazineEntity;
import model.PrintPublications;
import model.SchoolbookEntity;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.DefaultParser;
import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;
import org.hibernate.SessionFactory;

public class Main {

    /**
     * Single-letter option names, so the program is called with -a, -u and -p, each followed by
     * one value.
     */
    public static final String OPTION_URL = "a";
    public static final String OPTION_USERNAME = "u";
    public static final String OPTION_PASSWORD = "p";

    public static CommandLine parseArgs(String[] args) {
        Options opts = new Options();

        Option url = new Option(OPTION_URL, true, "URL-address of DB-connection");
        url.setRequired(true);
        opts.addOption(url);

        Option username = new Option(OPTION_USERNAME, true, "Username");
        username.setRequired(true);
        opts.addOption(username);

        Option password = new Option(OPTION_PASSWORD, true, "Password");
        password.setRequired(true);
        opts.addOption(password);

        CommandLine cmd;
        HelpFormatter formatter = new HelpFormatter();
        CommandLineParser parser = new DefaultParser();

        // If any required option is missing or lacks its value, the parser throws; the message and
        // a usage text titled database_test are printed, and the process exits with status 1.
        try {
            cmd = parser.parse(opts, args);
        } catch (ParseException e) {
            System.err.println(e.getMessage());
            formatter.printHelp("database_test", opts);
            System.exit(1);
            // Not reached after System.exit; it is here so that every path of the method returns a
            // value.
            return null;
        }
        return cmd;
    }

    public static void main(String[] args) {
        CommandLine cmd = parseArgs(args);

        System.out.println(String.format("URL: %s", cmd.getOptionValue(OPTION_URL)));
        System.out.println(String.format("Username: %s", cmd.getOptionValue(OPTION_USERNAME)));
        // the password itself is never printed
        System.out.println(String.format("Password: %s", "********"));

        // All three option values are non-null here, because parsing has already failed for any
        // missing required option.
        SessionFactory sessionFactory =
                Database.makeSessionFactory(cmd.getOptionValue(OPTION_URL),
                        cmd.getOptionValue(OPTION_USERNAME),
                        cmd.getOptionValue(OPTION_PASSWORD));
        PublicationsDB publications = new PublicationsDB(sessionFactory);
        PrintPublications pp = publications.getAllEntity();
        for (BooksEntity b: pp.getBooks()) {
            System.out.println(b);
        }
        for (MagazineEntity m: pp.getMagazins()) {
            System.out.println(m);
        }
        for (SchoolbookEntity s: pp.getSchoolbooks()) {
            System.out.println(s);
        }
        // Closed after all three lists are printed; getAllEntity opened and closed its own
        // session, so only the factory remains open here.
        sessionFactory.close();
    }
}
