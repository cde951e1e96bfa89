/*
 * Exercises MutableCharTrie in four ways: read from trie.bin with a folding context, built in
 * memory from two values, refused for trie32.bin, and handed to a visitor. Lookups by char, by
 * code point and by surrogate pair must agree on the same character.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class MutableCharTrieTest {
    /**
     * trie.bin keeps the index offset of a lead surrogate's trail block as its value.
     */
    static final TrieContext FOLDING = new TrieContext() {
        public int getFoldingOffset(int leadValue) {
            return leadValue;
        }
    };

    @Test
    public void readsValuesFromATable() throws Exception {
        // A as a char and as an int, and U+1F600 as a pair and as a code point, must reach the
        // same values; an unlisted code point and 0x110000 give 0.
        MutableCharTrie trie = new MutableCharTrie(new TableReader("trie.bin"), FOLDING);
        assertEquals(100, trie.valueOf('A'));
        assertEquals(100, trie.valueOf(0x41));
        assertEquals(0, trie.valueOf('B'));
        assertEquals(200, trie.valueOf(0x4e00));
        assertEquals(300, trie.valueOf('\ud83d', '\ude00'));
        assertEquals(300, trie.valueOf(0x1f600));
        assertEquals(0, trie.valueOf(0x1f601));
        assertEquals(0, trie.valueOf(0x110000));
    }

    @Test
    public void buildsATrieInMemory() {
        // The second value covers lead surrogates D800 through DBFF, and the first value covers
        // everything else, trail surrogates included.
        MutableCharTrie trie = new MutableCharTrie(7, 9, null);
        assertEquals(7, trie.valueOf('A'));
        assertEquals(7, trie.valueOf(0xffff));
        assertEquals(9, trie.valueOf('\ud800'));
        assertEquals(9, trie.valueOf(0xdbff));
        assertEquals(7, trie.valueOf('\udc00'));
        assertEquals(7, new MutableCharTrie(7, 7, null).valueOf('\ud800'));
    }

    @Test
    public void refusesThirtyTwoBitData() throws Exception {
        try {
            new MutableCharTrie(new TableReader("trie32.bin"), FOLDING);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void handsItsDataToAVisitor() throws Exception {
        final MutableCharTrie trie = new MutableCharTrie(new TableReader("trie.bin"), FOLDING);
        final TrieAccessor[] visited = new TrieAccessor[1];
        trie.accept(new TrieVisitor() {
            public void visit(TrieAccessor accessor) {
                visited[0] = accessor;
            }
        });
        // The accessor must expose the trie's own index and value objects, and reading the values
        // at A's code point offset must give A's value.
        assertSame(trie.index, visited[0].data());
        assertSame(MutableCharTrie.valuesOf(trie), visited[0].values());
        assertEquals(0, visited[0].defaultValue());
        assertEquals(100, visited[0].values().get(trie.getCodePointOffset('A')));
    }
}
