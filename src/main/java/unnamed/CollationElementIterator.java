package unnamed;

import java.util.Vector;

/**
 * Walks the collation elements of a string. A collation element is an int: primary weight in bits
 * 31-16, secondary in bits 15-8, the continuation flag in bit 7 and tertiary in bits 6-0.
 */
public final class CollationElementIterator {
    private CollationTable tables;
    private String text;
    private int position = 0;

    /**
     * The weight table being handed out, and the position of its next element.
     */
    private int[] weights = null;
    private int weightPosition = 0;

    public CollationElementIterator(String source, RuleBasedCollator collator) {
        tables = collator.tables();
        setText(source);
    }

    public void setText(String source) {
        text = source;
        position = 0;
        // Drops a weight table left from the old text, so its remaining elements are not handed
        // out for the new one.
        weights = null;
    }

    /**
     * Returns the next collation element, or -1 at the end of the text. A trie value from
     * 0x7F000000 up names a contraction list, one from 0x7E000000 up a weight table whose elements
     * come out one by one; any other value is the element itself.
     */
    public int next() {
        if (weights != null && weightPosition < weights.length) {
            return weights[weightPosition++];
        }

        if (position >= text.length()) {
            return -1;
        }

        int cp = text.codePointAt(position);
        int value = tables.trieLookup(cp);

        if (value >= 0x7F000000) {
            // The list holds the lone code point's own entry too; the longest entry that stands
            // in the text here wins.
            Vector entries = tables.expansionsFor(cp);
            CollationEntry match = null;

            for (int i = 0; i < entries.size(); ++i) {
                CollationEntry entry = (CollationEntry) entries.elementAt(i);

                // Strict > keeps the first of equal-length entries.
                if (text.startsWith(entry.chars, position)
                    && (match == null || entry.chars.length() > match.chars.length())) {
                    match = entry;
                }
            }

            position += match.chars.length();
            value = match.value;
        } else {
            // Two chars for a supplementary code point, else one.
            position += Characters.charCount(cp);
        }

        // Checked after a contraction too, as an entry's value may be a weight table reference.
        if (value >= 0x7E000000) {
            weights = tables.weightsAt(value);
            // Element 0 goes out now; later calls hand out the rest from index 1.
            weightPosition = 1;
            return weights[0];
        }

        return value;
    }

    public static int primary(int order) {
        // Unsigned shift: 0x80010000 gives 0x8001, not a negative value.
        return order >>> 16;
    }

    public static short secondary(int order) {
        return (short) ((order >> 8) & 0xff);
    }

    public static short tertiary(int order) {
        return (short) (order & 0x7f);
    }

    public static boolean isContinuation(int order) {
        return (order & 0x80) != 0;
    }
}
