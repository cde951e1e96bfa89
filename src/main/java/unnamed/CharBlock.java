package unnamed;

/**
 * A block of chars, given or read from a table.
 */
public class CharBlock
{
    public char[] array;

    public CharBlock(char[] array)
    {
        // Keeps the given array itself, so later changes to it show through get.
        this.array = array;
    }

    public CharBlock(TableReader reader, int length)
    {
        array = new char[length];
        reader.readChars(array);
    }

    public char get(int i)
    {
        return array[i];
    }
}
