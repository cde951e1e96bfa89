package unnamed;

/**
 * <p>
 * Base for tries that map code points to values through a block index.
 *
 */
public abstract class AbstractTrie {
    protected int defaultValue;
    protected ValueMapper valueSource;
    protected short[][] index;
    protected boolean compact;
    protected boolean blockFlags[][];
    protected boolean blockPresent[];

    /**
     * Only bits 16 and 17 pick the plane, so planes 0 to 3 are addressed. Each index entry is an
     * unsigned block start and the low 7 bits are the offset in a 128-value block, e.g. 0x10041
     * reads plane 1, block 0, offset 0x41.
     */
    public int valueAt(int codePoint){
        int plane = (codePoint & 0x30000) >> 16;

        if (!blockPresent[plane])
            return defaultValue;

        int offset = codePoint & 0xffff;

        return valueSource.get(plane, (index[plane][offset >> 7] & 0xffff) + (offset & 0x7f));
    }

    protected AbstractTrie(){

    }

}
