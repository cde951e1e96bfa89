package unnamed;

import java.io.IOException;

/**
 * The values of a trie, one row a plane, read from the table where CompactTrie leaves off.
 */
public final class ValueMapper {
    private int[][] planes;

    /**
     * Layout: an int count of planes, then for each plane an int length and that many ints. A
     * negative length leaves that plane without values.
     */
    public ValueMapper(TableReader input) throws IOException {
        int len = input.readInt();
        // A negative plane count makes this allocation throw.
        planes = new int[len][];

        for (int i = 0; i < len; ++i) {
            int len2 = input.readInt();

            if (len2 >= 0) {
                planes[i] = new int[len2];
                input.readInts(planes[i]);
            }
        }
    }

    public int get(int plane, int offset) {
        // A plane left without values is null here, so get on it throws NullPointerException.
        return planes[plane][offset];
    }
}
