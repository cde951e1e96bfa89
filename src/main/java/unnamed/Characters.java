/*
 * Static helpers that give a code point's UTF-16 length and char units.
 */
package unnamed;

public class Characters {
    public static int charCount(int codePoint) {
        return codePoint >= 0x10000 ? 2 : 1;
    }

    public static boolean isSupplementaryCodePoint(int codePoint) {
        return codePoint >= 0x10000 && codePoint <= 0x10FFFF;
    }

    public static char[] toChars(int codePoint) {
        if(codePoint < 0 || codePoint > 0x10FFFF)
            throw new IllegalArgumentException();
        if(codePoint < 0x10000)
            return (new char[] {
                (char)codePoint
            });
        char res[] = new char[2];
        toSurrogates(codePoint, res, 0);
        return res;
    }

    /**
     * Writes the high surrogate at dstIndex and the low one after it; e.g. 0x1F600 gives offset
     * 0xF600, so 0xD800 + 0x3D = 0xD83D and 0xDC00 + 0x200 = 0xDE00.
     */
    static void toSurrogates(int codePoint, char dst[], int dstIndex) {
        int offset = codePoint - 0x10000;
        dst[dstIndex + 1] = (char)(0xdc00 + (offset & 0x3ff));
        dst[dstIndex] = (char)(0xd800 + (offset >>> 10));
    }
}
