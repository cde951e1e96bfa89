/*
 * Char-valued trie that either reads its index and values from a stream or builds a fresh one
 * filled with an initial value. Code points below 0xD800 are looked up directly through the index,
 * whose entries are shifted left by two to give the start of a 32-entry data block; other lookups
 * go through the base class offset helpers. Each constructor creates a TrieAccessor that exposes
 * the arrays to visitors.
 */
package unnamed;

import java.io.IOException;

public class MutableCharTrie extends CharTrieBase
{
    private char defaultValue;
    private CharBlock values;
    private TrieAccessor accessor;

    public MutableCharTrie(TableReader reader, TrieContext context)
        throws IOException
    {
        super(reader, context);
        if(!isCharTrie())
            throw new IllegalArgumentException("Data given does not belong to a char trie.");
        else
            accessor = new TrieAccessor(this);
    }

    public MutableCharTrie(int initialValue, int leadUnitValue, TrieContext context)
    {
        super(new char[2080], 512, context);
        int blockLength = 256;
        int valuesLength = 256;
        if(leadUnitValue != initialValue)
            valuesLength += 32;
        values = new CharBlock(new char[valuesLength]);
        dataLength = valuesLength;
        defaultValue = (char)initialValue;
        for(int i = 0; i < blockLength; i++)
            values.array[i] = (char)initialValue;

        // Index entries 1728 to 1759 are 0xD800 >> 5 to 0xDBFF >> 5, the lead surrogate units; all
        // point at 64, which the shift by two turns into offset 256, the extra 32 values set to
        // leadUnitValue.
        if(leadUnitValue != initialValue)
        {
            // point the index entries of the lead surrogates at the extra block
            char leadBlock = (char)(blockLength >> 2);
            for(int i = 1728; i < 1760; i++)
                index.array[i] = leadBlock;

            for(int i = blockLength; i < valuesLength; i++)
                values.array[i] = (char)leadUnitValue;

        }
        accessor = new TrieAccessor(this);
    }

    public void accept(TrieVisitor visitor)
    {
        visitor.visit(accessor);
    }

    public final char valueOf(int codePoint)
    {
        if(0 <= codePoint && codePoint < 0xD800)
        {
            // E.g. 'A' (0x41) reads index entry 2 and slot 1 of the block it names.
            int offset = (index.get(codePoint >> 5) << 2) + (codePoint & 0x1f);
            return values.get(offset);
        }
        int offset = getCodePointOffset(codePoint);
        if(offset >= 0)
            return values.get(offset);
        else
            return defaultValue;
    }

    public final char valueOf(char unit)
    {
        return values.get(getCodePointOffset(unit));
    }

    public final char valueOf(char lead, char trail)
    {
        int offset = lookupSupplementary(lead, trail);
        if(offset > 0)
            return values.get(offset);
        else
            return defaultValue;
    }

    /**
     * Index and data arrive as one block, so values aliases the index and the default is the first
     * data unit, at indexLength.
     */
    protected final void unserialize(TableReader reader)
        throws IOException
    {
        index = new CharBlock(reader, indexLength + dataLength);
        values = index;
        defaultValue = values.get(indexLength);
    }

    protected final int lookupSupplementary(char lead, char trail)
    {
        if(dataManipulate == null)
            throw new NullPointerException("The field DataManipulate in this Trie is null");
        // The lead unit's own value is turned into a block offset by the folding helper, and the
        // trail's low ten bits select the entry within it.
        int offset = dataManipulate.getFoldingOffset(valueOf(lead));
        if(offset > 0)
        {
            return getRawOffset(offset, (char)(trail & 0x3ff));
        } else
        {
            return -1;
        }
    }

    protected final int valueAt(int i)
    {
        return values.get(i);
    }

    protected final int defaultValue()
    {
        return defaultValue;
    }

    static CharBlock valuesOf(MutableCharTrie trie)
    {
        return trie.values;
    }

    static char defaultValueOf(MutableCharTrie trie)
    {
        return trie.defaultValue;
    }
}
