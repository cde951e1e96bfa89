package unnamed;

import com.livescribe.i18n.CollationKey;

/**
 * Collation key holding a precomputed sort key string. <p>
 *
 * Keys are compared by their sort key strings, which encode the
 * primary, secondary and tertiary weights of the source string.</p>
 *
 */
public final class SortKey extends CollationKey
{
    private String key = null;

    /**
     * compare this string with another sort key.
     *
     * @returns an integer less than, equal to or greater than zero if
     * this object is less than, equal to or greater than the sort key
     * specified as a parameter.
     *
     **/
    public int compareTo(CollationKey otherKey) {
        // Throws ClassCastException if otherKey is not a SortKey.
        SortKey other = (SortKey)otherKey;
        int result = key.compareTo(other.key);
        // Only the sign of String.compareTo is kept, so the result is always -1, 0 or 1.
        if(result <= -1){
            return -1;
        } else if(result >= 1){
            return 1;
        }

        return 0;
    }

    /**
     * get byte array representation
     *
     * @return the collation key as a byte array
     */
    public byte[] toByteArray() {
        char[] chars  = key.toCharArray();
        byte[] result = new byte[chars.length * 2];

        int k = 0;
        for (int i = 0; i < chars.length; i++) {
            result[k++] = (byte)(chars[i] >>> 8);
            result[k++] = (byte)(chars[i] & 0xFF);
        }

        return result;
    }

    /**
     * indicate whether some other object is "equal to" this one: it must
     * be of the same class and hold the same sort key.
     */
    public boolean equals(Object o)
    {
        if (this == o)
            return true;

        if (o == null || !getClass().equals(o.getClass()))
            return false;

        SortKey other = (SortKey) o;
        return key.equals(other.key);
    }

    /**
     * Return a hash code value for the object, consistent with equals.
     */
    public int hashCode() {
        return key.hashCode();
    }

    public SortKey(String original, String key) {
        super(original);
        this.key = key;
    }
}
