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
    public int valueAt(int index){
        int i1 = (index & 0x30000) >> 16;

        if (!blockPresent[i1])
            return defaultValue;

        int i2 = index & 0xffff;

        return valueSource.get(i1, ((int) this.index[i1][i2 >> 7] & 0xffff) + (i2 & 0x7f));
    }

    protected AbstractTrie(){

    }

}
