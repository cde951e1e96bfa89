/*
 * Checks small helpers: code point to surrogate conversion and its range limit, byte array
 * equality with null and length cases, and value equality of ErrorPosition.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.IOException;
import org.junit.Test;

public class HelpersTest {
    @Test
    public void codePointsAndArrays() {
        // U+1F600 lies above 0xFFFF, so it becomes a high and a low surrogate and counts as two
        // chars; 0x110000 is past the last code point and is rejected.
        assertArrayEquals(new char[] {'\ud83d', '\ude00'}, Characters.toChars(0x1f600));
        assertEquals(2, Characters.charCount(0x1f600));
        assertFalse(Characters.isSupplementaryCodePoint(0x110000));
        try {
            Characters.toChars(0x110000);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        assertTrue(ArrayUtil.bytesEqual(null, null));
        assertFalse(ArrayUtil.bytesEqual(new byte[1], null));
        assertFalse(ArrayUtil.bytesEqual(new byte[1], new byte[2]));
        assertFalse(ArrayUtil.bytesEqual(new byte[] {1}, new byte[] {2}));
        assertEquals(new ErrorPosition(5), new ErrorPosition(5));
        assertNotEquals(new ErrorPosition(5), new ErrorPosition(6));
    }

    @Test
    public void opensResources() throws IOException {
        assertTrue(ca.exists("colTable.bin"));
        assertTrue(ca.exists("/colTable_fr.bin"));
        assertFalse(ca.exists("colTable_xx.bin"));
        ca.openResource("colTable.bin").close();
        try {
            ca.openResource("colTable_xx.bin");
            fail();
        } catch (IOException expected) {
        }
    }
}
