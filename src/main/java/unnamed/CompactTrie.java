/*
 * Builds a read-only trie from a table stream and maps code points to int values. The constructor
 * reads, in this fixed order, a skipped int, the default value, the per-plane block index, the
 * compact flag, the block flags and the per-plane presence flags, then hands the rest of the
 * stream to a ValueMapper.
 */
package unnamed;

import java.io.IOException;

/**
 * Trie for reading from a compacted stream.
 */
public final class CompactTrie extends AbstractTrie {

    public CompactTrie(TableReader input) throws IOException
    {
        input.readInt();
        defaultValue = input.readInt();
        index = readIndex(input);
        compact = input.readBoolean();
        blockFlags = readBlockFlags(input);
        blockPresent = readBlockPresent(input);
        valueSource = new ValueMapper(input);
    }

    public int valueAt(int codePoint){
        int plane = (codePoint & 0x30000) >> 16;

        if (!blockPresent[plane]) {
            return defaultValue;
        }

        // For 0x1F600 this gives plane 1, offset 0xF600, block 0xF600 >> 7 = 492 and slot 0; the
        // index short is masked to unsigned so block starts up to 65535 work.
        int offset = codePoint & 0xffff;

        return valueSource.get(plane, (index[plane][offset >> 7] & 0xffff) + (offset & 0x7f));
    }

    short[][] readIndex(TableReader input) throws IOException {
        int len = input.readInt();
        short result[][] = new short[len][];
        for (int i = 0; i < len; ++i) {
            int len2 = input.readInt();

            // A negative length leaves that plane's row null.
            if (len2 >= 0) {
                result[i] = new short[len2];
                input.readShorts(result[i]);
            }
        }
        return result;
    }

    boolean[][] readBlockFlags(TableReader input) throws IOException {
        int len = input.readInt();
        boolean[][] result = new boolean[len][];

        for (int i = 0; i < len; ++i) {
            int len2 = input.readInt();

            if (len2 >= 0) {
                result[i] = new boolean[len2];
                input.readBooleans(result[i]);
            }
        }

        return result;
    }

    boolean[] readBlockPresent(TableReader input) throws IOException {
        int len = input.readInt();
        boolean[] result = new boolean[len];
        input.readBooleans(result);
        return result;
    }
}
