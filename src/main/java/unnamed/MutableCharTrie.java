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
        // Index entries store data offsets divided by 4, so the second block, at 256, is referred
        // to below as 64.
        int blockLength = 256;
        int k = 256;
        if(leadUnitValue != initialValue)
            k += 32;
        values = new CharBlock(new char[k]);
        dataLength = k;
        defaultValue = (char)initialValue;
        for(int l = 0; l < blockLength; l++)
            values.array[l] = (char)initialValue;

        if(leadUnitValue != initialValue)
        {
            // point the index entries of the lead surrogates at the extra block
            char c = (char)(blockLength >> 2);
            // 1728 is 0xD800 >> 5 and 1760 is 0xDC00 >> 5, so these 32 entries cover the 1024 lead
            // surrogate units.
            for(int i1 = 1728; i1 < 1760; i1++)
                index.array[i1] = c;

            for(int j1 = blockLength; j1 < k; j1++)
                values.array[j1] = (char)leadUnitValue;

        }
        accessor = new TrieAccessor(this);
    }

    public void accept(TrieVisitor visitor)
    {
        visitor.visit(accessor);
    }

    public final char valueOf(int i)
    {
        // Below 0xD800 the index is read directly: for 0x41 the entry at 2 is shifted left by 2,
        // and 1 is added.
        if(0 <= i && i < 55296)
        {
            int j = (index.get(i >> 5) << 2) + (i & 0x1f);
            return values.get(j);
        }
        // Other values go through getCodePointOffset; a negative offset yields the default value.
        int k = getCodePointOffset(i);
        if(k >= 0)
            return values.get(k);
        else
            return defaultValue;
    }

    public final char valueOf(char c)
    {
        return values.get(getCodePointOffset(c));
    }

    public final char valueOf(char c, char c1)
    {
        int j = lookupSupplementary(c, c1);
        // An offset of 0 or less yields the default value.
        if(j > 0)
            return values.get(j);
        else
            return defaultValue;
    }

    /**
     * Index and data share one block of indexLength + dataLength chars; the first data char is
     * taken as the default value.
     */
    protected final void unserialize(TableReader reader)
        throws IOException
    {
        int i = indexLength + dataLength;
        index = new CharBlock(reader, i);
        values = index;
        defaultValue = values.get(indexLength);
    }

    protected final int lookupSupplementary(char c, char c1)
    {
        if(dataManipulate == null)
            throw new NullPointerException("The field DataManipulate in this Trie is null");
        // A folding offset of 0 or less means the lead unit has no supplementary data. Otherwise
        // the trail unit adds its low 10 bits.
        int i = dataManipulate.getFoldingOffset(valueOf(c));
        if(i > 0)
        {
            i = getRawOffset(i, (char)(c1 & 0x3ff));
            return i;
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
