package unnamed;

/**
 * Handed in by the trie's caller to fold supplementary code points.
 */
public interface TrieContext
{
    /**
     * The index offset of the block of trail values for a lead surrogate with this value; 0 or
     * less where it has none.
     */
    int getFoldingOffset(int leadValue);
}
