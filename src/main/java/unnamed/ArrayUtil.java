/*
 * Reports whether two byte arrays hold the same bytes in the same order.
 */
package unnamed;

/**
 * Utility functions
 */
public class ArrayUtil {
    public static boolean bytesEqual(byte []a , byte [] b) {

        if (a==b) {return true;}
        if (a==null || b==null) {return false;}

        int len = a.length;
        // Unequal lengths fail before any byte is compared.
        if (b.length!=len) {return false;}

        for (int i=0; i<len; i++) {
            if (a[i]!=b[i]) {return false;}
        }

        return true;
    }
}
