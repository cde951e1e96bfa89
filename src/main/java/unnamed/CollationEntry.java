package unnamed;

/**
 * One entry of a contraction list: the chars it matches, the value they collate as (a collation
 * element or a weight table reference) and the flag read with it.
 */
public final class CollationEntry {
    /**
     * Matched with startsWith at the text position; its length is how far a match advances.
     */
    final String chars;
    final int value;
    final boolean flag;

    public CollationEntry(String chars, int value, boolean flag) {
        this.chars = chars;
        this.value = value;
        this.flag = flag;
    }
}
