package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * A static utility class for opening resources.
 *
 */
public class ca {

    /**
     * Resolved on first use and then reused for every lookup.
     */
    static Class resourceClass;

    /**
     * Open the specified resource for reading.
     *
     * @throws IOException if the resource could not be opened
     */
    public static InputStream openResource(String name) throws IOException {
        // Names without a leading slash get one, so lookups start at the classpath root rather
        // than at the package of the class.
        InputStream input = (resourceClass != null ? resourceClass
                             : (resourceClass = loadClass("unnamed.ca")))
            .getResourceAsStream((name.startsWith("/") ? "" : "/") + name);

        if (input == null)
            throw new IOException("File not found: '" + name + "'");

        return input;
    }

    /**
     * Test for the existence of the specified resource -- does not
     * leave the resource open.
     */
    public static boolean exists(String name) {
        // Any IOException, not only a missing resource, yields false.
        boolean result = false;

        try {
            InputStream file = openResource(name);
            if (file != null) {
                file.close();
                result = true;
            }
        } catch(IOException e) {
            // file not found
        }

        return result;
    }

    /**
     * Turns the checked lookup failure into an unchecked error, so openResource need not declare
     * it.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
