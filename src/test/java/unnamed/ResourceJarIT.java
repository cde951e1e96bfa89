/*
 * Checks that the classes come from the built jar, that a table is found there, and that French
 * compares accents from the back.
 */
package unnamed;

import static org.junit.Assert.*;

import com.livescribe.i18n.Locale;
import org.junit.Test;

/**
 * Run by failsafe against the built jar.
 */
public class ResourceJarIT {
    @Test
    public void loadsTablesFromTheJar() {
        assertTrue(ca.class.getResource("ca.class").toString().startsWith("jar:"));
        assertTrue(ca.exists("colTable_fr.bin"));
        assertTrue(new RuleBasedCollator(new Locale("fr")).compare("coté", "côte") > 0);
    }
}
