package unnamed;

/**
 * Read access to the index, values and default value of a char trie.
 */
public class TrieAccessor
{
    private final MutableCharTrie trie;

    public TrieAccessor(MutableCharTrie trie)
    {
        this.trie = trie;
    }

    public CharBlock data()
    {
        // After unserialize the index and values are the same block, so data() and values() return
        // the same object.
        return trie.index;
    }

    public CharBlock values()
    {
        return MutableCharTrie.valuesOf(trie);
    }

    public int defaultValue()
    {
        return MutableCharTrie.defaultValueOf(trie);
    }


}
