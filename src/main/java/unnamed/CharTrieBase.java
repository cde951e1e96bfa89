package unnamed;

import java.io.IOException;

/**
 * Base of char tries: an index of data blocks of 32 values, each entry the block's offset divided
 * by 4.
 */
public abstract class CharTrieBase
{
    protected CharBlock index;
    protected int indexLength;
    protected int dataLength;
    protected TrieContext dataManipulate;
    private int options;

    /**
     * Reads a header of three ints (options, index length, data length), then the trie itself.
     */
    protected CharTrieBase(TableReader reader, TrieContext context)
        throws IOException
    {
        options = reader.readInt();
        indexLength = reader.readInt();
        dataLength = reader.readInt();
        dataManipulate = context;
        // Runs inside this constructor, before a subclass's own field initializers, so unserialize
        // must not count on them.
        unserialize(reader);
    }

    protected CharTrieBase(char[] index, int options, TrieContext context)
    {
        this.index = new CharBlock(index);
        // dataLength is left 0 by this constructor.
        indexLength = index.length;
        this.options = options;
        dataManipulate = context;
    }

    /**
     * Options bit 0x100 marks 32-bit data.
     */
    protected boolean isCharTrie()
    {
        return (options & 0x100) == 0;
    }

    protected final int getRawOffset(int offset, char ch)
    {
        // Index entries hold block offsets divided by 4: for ch 0x41 with entry 8 at offset + 2
        // this gives 8 * 4 + 1 = 33.
        return (index.get(offset + (ch >> 5)) << 2) + (ch & 0x1f);
    }

    /**
     * -1 for a value that is no code point.
     */
    protected final int getCodePointOffset(int c)
    {
        if(c < 0 || c > 0x10ffff)
            return -1;
        if(c < 0x10000)
            return getRawOffset(0, (char)c);
        // Code points above 0xFFFF are split into a surrogate pair and left to the subclass.
        char[] units = Characters.toChars(c);
        return lookupSupplementary(units[0], units[1]);
    }

    protected abstract void unserialize(TableReader reader)
        throws IOException;

    protected abstract int lookupSupplementary(char lead, char trail);
}
