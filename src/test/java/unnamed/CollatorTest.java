/*
 * Checks RuleBasedCollator against English, French and Czech tables: the order of word lists,
 * agreement between collation keys and compare, raw collation elements, each strength level,
 * accent direction, expansions and contractions, decomposition at identical strength, and table
 * loading. The three collators are shared static fields. Tests that change strength or
 * decomposition go through the compare helper, which puts back strength 2 and decomposition 0.
 * assertOrder and the direct compare calls rely on that state.
 */
package unnamed;

import static org.junit.Assert.*;

import com.livescribe.i18n.CollationKey;
import com.livescribe.i18n.Locale;
import org.junit.Test;

public class CollatorTest {
    static final RuleBasedCollator EN = new RuleBasedCollator(new Locale("en"));
    static final RuleBasedCollator FR = new RuleBasedCollator(new Locale("fr"));
    static final RuleBasedCollator CS = new RuleBasedCollator(new Locale("cs"));

    /**
     * Tests each adjacent pair in both directions, so a compare that returns 0 or is not
     * antisymmetric fails; three words make four compare calls.
     */
    static void assertOrder(RuleBasedCollator collator, String... words) {
        for (int i = 1; i < words.length; i++) {
            assertTrue(words[i - 1] + " < " + words[i], collator.compare(words[i - 1], words[i]) < 0);
            assertTrue(words[i] + " > " + words[i - 1], collator.compare(words[i], words[i - 1]) > 0);
        }
    }

    /**
     * The finally block resets the shared collator even when compare throws, so a failed assertion
     * elsewhere cannot leave another test running at a changed strength.
     */
    static int compare(RuleBasedCollator collator, int strength, int decomposition, String a, String b) {
        collator.setStrength(strength);
        collator.setDecomposition(decomposition);
        try {
            return collator.compare(a, b);
        } finally {
            collator.setStrength(2);
            collator.setDecomposition(0);
        }
    }

    @Test
    public void comparesByLanguageRules() {
        // A prefix sorts before its extension, and a capital follows its lowercase form only after
        // the accent-free forms.
        assertOrder(EN, "ab", "abc", "cote", "Cote", "coté", "côte", "côté");
        assertOrder(CS, "hrad", "chata", "ihned");
    }

    @Test
    public void keysOrderAsCompare() {
        // The words mix case, accents, a prefix, an expansion and a precomposed versus decomposed
        // é, so both equal and unequal pairs occur under each collator.
        String[] words = {"cote", "Cote", "coté", "côte", "côté", "ab", "abc", "Straße", "e\u0301", "é"};
        RuleBasedCollator[] collators = {EN, FR, CS};
        for (int c = 0; c < collators.length; c++) {
            for (int i = 0; i < words.length; i++) {
                CollationKey a = collators[c].getCollationKey(words[i]);
                assertEquals(words[i], a.getSourceString());
                for (int j = 0; j < words.length; j++) {
                    CollationKey b = collators[c].getCollationKey(words[j]);
                    // compare may return any magnitude, but key compareTo must give exactly -1, 0
                    // or 1, so the expected value is reduced to its sign first.
                    int order = Integer.signum(collators[c].compare(words[i], words[j]));
                    assertEquals(words[i] + " " + words[j], order, a.compareTo(b));
                    assertEquals(order == 0, a.equals(b));
                    // Equal keys must also have equal byte arrays, and unequal keys unequal ones,
                    // so the bytes alone can tell keys apart.
                    assertEquals(order == 0, ArrayUtil.bytesEqual(a.toByteArray(), b.toByteArray()));
                }
            }
        }
        assertEquals(EN.getCollationKey("côte").hashCode(), EN.getCollationKey("côte").hashCode());
        // A null source is expected to give no key rather than throw.
        assertNull(EN.getCollationKey(null));
    }

    @Test
    public void walksCollationElements() {
        // In English, é yields two elements: the base e, and a continuation element whose primary
        // is 0 and whose nonzero secondary carries the accent.
        CollationElementIterator elements = EN.elementIterator("é");
        int e = elements.next();
        int accent = elements.next();
        assertEquals(-1, elements.next());
        assertFalse(CollationElementIterator.isContinuation(e));
        assertTrue(CollationElementIterator.isContinuation(accent));
        assertEquals(0, CollationElementIterator.primary(accent));
        assertTrue(CollationElementIterator.secondary(accent) > 0);

        // setText resets the position, so the same iterator walks a new string; E shares e's
        // primary and secondary and differs only by a larger tertiary.
        elements.setText("E");
        int upper = elements.next();
        assertEquals(CollationElementIterator.primary(e), CollationElementIterator.primary(upper));
        assertEquals(CollationElementIterator.secondary(e), CollationElementIterator.secondary(upper));
        assertTrue(CollationElementIterator.tertiary(e) < CollationElementIterator.tertiary(upper));
        assertEquals(-1, elements.next());
    }

    @Test
    public void strengthLevels() {
        // Each pair shows the first level where the difference counts: strength 0 ignores the
        // accent and 1 sees it; strength 1 ignores case and 2 sees it.
        assertTrue(compare(EN, 0, 0, "cote", "côte") == 0 && compare(EN, 1, 0, "cote", "côte") < 0);
        assertTrue(compare(EN, 1, 0, "cote", "Cote") == 0 && compare(EN, 2, 0, "cote", "Cote") < 0);
        // accents left over at the end of a string
        assertTrue(compare(EN, 0, 0, "cote", "coté") == 0 && compare(EN, 1, 0, "coté", "cote") > 0);
    }

    @Test
    public void backwardSecondary() {
        // English compares accents from the front, where coté's plain o precedes côte's ô; French
        // compares them from the back, where côte's plain final e comes first.
        assertTrue(EN.compare("coté", "côte") < 0);
        assertOrder(FR, "cote", "côte", "coté", "côté");
    }

    @Test
    public void expansionsAndContractions() {
        // At secondary strength, ß expands to ss and case is ignored; é and e with U+0301 match at
        // the default settings even without decomposition.
        assertEquals(0, compare(EN, 1, 0, "Straße", "strasse"));
        assertEquals(0, EN.compare("é", "e\u0301"));
        // "ch" sorts after h in Czech only
        assertTrue(EN.compare("chata", "hrad") < 0);
        // Within the contracted ch, the case variants are ordered at the tertiary level.
        assertOrder(CS, "h", "ch", "Ch", "CH", "i");
    }

    @Test
    public void decomposesAtIdenticalStrength() {
        // Strength 3 keeps apart strings that are equal at every other level until decomposition 1
        // or 2 turns both into the same sequence.
        assertTrue(compare(EN, 3, 0, "é", "e\u0301") != 0);
        assertEquals(0, compare(EN, 3, 1, "é", "e\u0301"));
        assertEquals(0, compare(EN, 3, 2, "é", "e\u0301"));
        // the micro sign is the Greek mu under full decomposition only
        assertTrue(compare(EN, 3, 1, "\u00b5", "\u03bc") != 0);
        assertEquals(0, compare(EN, 3, 2, "\u00b5", "\u03bc"));
    }

    @Test
    public void fallsBackToTheDefaultTable() {
        // English gets the unsuffixed default table name and French a language-suffixed one; EN
        // must end up with loaded tables.
        assertEquals("colTable.bin", CollationTable.tableNameFor(new Locale("en")));
        assertEquals("colTable_fr.bin", CollationTable.tableNameFor(new Locale("fr")));
        assertNotNull(EN.tables);
    }

    /**
     * A table that cannot be read is expected to make the constructor throw IllegalStateException.
     */
    @Test(expected = IllegalStateException.class)
    public void refusesTablesThatCannotBeLoaded() {
        // colTable_zz.bin in the test resources is colTable.bin cut off inside its trie
        new RuleBasedCollator(new Locale("zz"));
    }
}
