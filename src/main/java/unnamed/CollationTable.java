package unnamed;

import com.livescribe.i18n.Locale;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Vector;

/**
 * Provide access to information in the string collation tables binary
 * data.
 * <p>
 * The binary table holds a header followed by the trie, the expansions
 * and the weight tables, each located by an offset read from the header.
 */
public class CollationTable {
    /**
     * Secondary differences are considered in the reverse
     * order. If this value is true, reverse the bytes in the
     * secondary weight field of the collation elements we generate
     *
     */
    private boolean backwardSecondary = false;

    /**
     * the weighting tables (unicode primary, secondary, tertiary
     * weights.
     */
    private Vector weightTables = null;

    /**
     * cache of 16 bit representations of the full Unicode character
     * space.
     */
    private CompactTrie trie = null;

    /**
     * string expansions read from the table
     */
    private Vector expansions = null;

    /**
     * The maximum primary value defined in the collation tables
     */
    private short maxPrimary = 0;

    /**
     * The maximum secondary value defined in the collation tables
     */
    private short maxSecondary = 0;

    /**
     * Should tertiary be used?
     */
    private boolean tertiaryEnabled = false;

    /**
     * Reads the 22-byte header (two booleans, two shorts, four ints) and then each section. Any
     * failure is printed and makes the method return null instead of throwing; the reader is
     * closed either way.
     */
    private static CollationTable loadTables(String tableName) {
        CollationTable table = new CollationTable();
        TableReader input = null;
        try {
            input = new TableReader(tableName);
            // The mark at position 0 lets every reset return to the first byte, so the section
            // offsets are measured from the start of the table.
            input.mark(Integer.MAX_VALUE);

            table.backwardSecondary = input.readBoolean();
            table.tertiaryEnabled = input.readBoolean();
            table.maxPrimary = input.readShort();
            table.maxSecondary = input.readShort();
            final  int TrieOffset = input.readInt();
            // This header field is read only to step past it; its value is not used.
            input.readInt();
            final int ExpansionOffset = input.readInt();
            final int WeightTableOffset = input.readInt();

            System.out.println("Loading string collation tables from " + tableName);

            //
            //  The data reading is done out of order, as we move around
            //  in the data stream to its various chunks.
            //
            input.reset();
            // Marking again after each reset keeps the next reset pointing at the start of the
            // table.
            input.mark(Integer.MAX_VALUE);
            input.skipBytes(ExpansionOffset);
            table.readExpansions(input);

            input.reset();
            input.mark(Integer.MAX_VALUE);
            input.skipBytes(WeightTableOffset);
            table.readWeightTables(input);

            input.reset();
            input.mark(Integer.MAX_VALUE);
            input.skipBytes(TrieOffset);
            table.readTrie(input);

        } catch (Exception all) {
            all.printStackTrace();
            table = null;
        } finally {
            try {
                if (input != null)
                    input.close();
            } catch (IOException e) {
                // nothing more to release
            }
        }

        return table;
    }

    void readTrie(TableReader input) throws IOException {
        trie = new CompactTrie(input);
    }

    /**
     * Layout: a count of expansions, then for each one a count of entries. Each entry is an int
     * code value, a boolean flag and a length-prefixed UTF-8 string. Expansions keep their file
     * order because trie values refer to them by position.
     */
    void readExpansions(TableReader input) throws IOException {
        int len = input.readInt();
        expansions = new Vector();

        for (int i = 0; i < len; ++i) {
            int len2 = input.readInt();
            Vector v = new Vector();

            for (int j = 0; j < len2; ++j) {
                int codeVal = input.readInt();
                boolean flag = input.readBoolean();

                byte[] utf8 = new byte[input.readInt()];
                input.readBytes(utf8);

                /**
                 * Decode the UTF-8 encoded bytes of the expansion string
                 * into chars.
                 */
                Reader decoder = new InputStreamReader(new ByteArrayInputStream(utf8), "UTF-8");
                // UTF-8 never yields more chars than bytes, so utf8.length always suffices; e.g. the
                // two bytes of "é" decode to one char.
                char[] c = new char[utf8.length]; // Right size if all bytes are singles

                int NumberCharsRead = decoder.read(c);
                String chars = new String(c, 0, NumberCharsRead);

                CollationEntry entry = new CollationEntry(chars, codeVal,
                                                          flag);
                v.addElement(entry);
            }

            expansions.addElement(v);
        }
    }

    /**
     * Each weight table is an int count followed by that many ints. Tables keep their file order
     * so weightsAt can find them by position.
     */
    void readWeightTables(TableReader input) throws IOException {
        int len = input.readInt();
        weightTables = new Vector();

        for (int i = 0; i < len; ++i) {
            int len2 = input.readInt();
            int[] weights = new int[len2];
            input.readInts(weights);
            weightTables.addElement(weights);
        }
    }

    /**
     * Picks "colTable_<language>.bin" when that resource exists, e.g. "colTable_fr.bin" for
     * language "fr", and otherwise falls back to "colTable.bin".
     */
    public static String tableNameFor(Locale forLocale){
        String TableFile = "colTable.bin";

        String lang = forLocale.getLanguage();

        String testName = "colTable_" + lang + ".bin";
        if(ca.exists(testName)){
            TableFile = testName;
        } else {
            System.out.println("String Collation could not find tables for locale: " +
                                       forLocale +
                                       ".  Will use default tables.");
        }

        return TableFile;
    }

    /**
     * Load Tables for the specified locale.
     *
     * if no tables are available for this specific locale, tables for the default
     * locale will be used.  If the tables cannot be loaded, null is returned.
     *
     */
    public static CollationTable loadForLocale(Locale forLocale) {
        String lang = forLocale.getLanguage();
        System.out.println("language: " + lang);

        String TableFile = tableNameFor(forLocale);

        return loadTables(TableFile);
    }

    public boolean backwardSecondary() {
        return backwardSecondary;
    }

    /**
     * n must be at least 0x7E000000; the remainder is the table's position in file order, and a
     * smaller n makes elementAt throw.
     */
    final int[] weightsAt(int n) {
        // weight table references are offset by 0x7E000000
        return (int[]) weightTables.elementAt(n - 0x7E000000);
    }

    /**
     * A trie value below 0x7F000000 gives a negative position, which expansionAt turns into null.
     */
    Vector expansionsFor(int n) {
        // expansion references in the trie are offset by 0x7F000000
        return expansionAt(trie.valueAt(n) - 0x7F000000);
    }

    private Vector expansionAt(int n) {
        // return the expansion (vector) referenced by the offset n, if
        // any.
        Vector result = null;

        // A negative position means there is no expansion and returns null rather than throwing.
        if (n >= 0) {
            result = (Vector) expansions.elementAt(n);
        }

        return result;
    }

    public boolean tertiaryEnabled() {
        return tertiaryEnabled;
    }

    /**
     * Lookup the specified codepoint in the trie.
     */
    int trieLookup(int cp) {
        return trie.valueAt(cp);
    }

    /**
     * Reverses the chars of the half-open range [first, limit) in place; a range of zero or one
     * char is left unchanged.
     */
    static void reverseRange(StringBuffer s, int first, int limit) {
        for(int i = first, j = limit - 1; i < j; ++i, --j) {
            char temp = s.charAt(i);
            s.setCharAt(i, s.charAt(j));
            s.setCharAt(j, temp);
        }
    }

    /**
     * Return the highest primary weight defined in the collation data.
     * The highest value is used to offset secondary weights
     * in the collation keys.
     */
    short maxPrimary() {
        return maxPrimary;
    }
    /**
     * Return the highest secondary weight defined in the collation data.
     * The highest value is used to offset tertiary
     * weights in the collation keys.
     */
    short maxSecondary() {
        return maxSecondary;
    }
}
