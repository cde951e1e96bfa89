/*
 * Checks StringSet: duplicates are stored once, iteration is ascending, lookup works, nodes with
 * zero, one or two children can be removed, and bulk operations leave a clone independent.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class StringSetTest {
    static StringSet setOf(String... strings) {
        StringSet set = new StringSet();
        for (int i = 0; i < strings.length; i++)
            set.add(strings[i]);
        return set;
    }

    /**
     * Joins the iterated strings with spaces into one line, so each assertion can compare the
     * whole ascending listing.
     */
    static String list(StringSet set) {
        StringBuffer result = new StringBuffer();
        for (StringIterator i = set.iterator(); i.hasNext();)
            result.append(i.next()).append(' ');
        return result.toString().trim();
    }

    @Test
    public void keepsASetOfStrings() {
        // Seven adds with two repeats leave five strings.
        StringSet set = setOf("m", "c", "x", "c", "a", "m", "z");
        assertEquals(5, set.size());
        assertEquals("a c m x z", list(set));
        assertTrue(set.contains("x"));
        assertFalse(set.contains("b"));
    }

    @Test
    public void removes() {
        // m is the root; x has two children, c one, a and z none
        StringSet set = setOf("m", "c", "x", "a", "r", "z", "q");
        // The removals go through the node shapes in turn: one child, a leaf, two children, then
        // the root; removing the absent b changes nothing.
        set.remove("c");
        assertEquals("a m q r x z", list(set));
        set.remove("a");
        assertEquals("m q r x z", list(set));
        set.remove("x");
        assertEquals("m q r z", list(set));
        set.remove("m");
        assertEquals("q r z", list(set));
        set.remove("b");
        assertEquals("q r z", list(set));
        assertEquals(3, set.size());
    }

    @Test
    public void combinesSets() {
        StringSet set = setOf("a", "b", "c", "d");
        // The clone is changed separately, and the final check on set shows that neither set's
        // changes reach the other.
        StringSet copy = (StringSet) set.clone();
        set.retainAll(setOf("b", "d", "e"));
        assertEquals("b d", list(set));
        copy.removeAll(setOf("a", "c", "e"));
        assertEquals("b d", list(copy));
        copy.addAll(setOf("c", "e"));
        assertEquals("b c d e", list(copy));
        assertEquals("b d", list(set));
        set.clear();
        assertEquals(0, set.size());
        assertFalse(set.iterator().hasNext());
    }
}
