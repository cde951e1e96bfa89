package unnamed;

import java.text.Normalizer;

/**
 * Both modes decompose without recomposing; NFD leaves compatibility characters such as U+FB01 as
 * they are.
 */
public final class DecompositionModes {
    /**
     * Canonical decomposition: "é" becomes "e" and the combining acute accent U+0301.
     */
    public static final Decomposition CANONICAL = new Decomposition(Normalizer.Form.NFD);

    /**
     * Full (compatibility) decomposition: the ligature U+FB01 also becomes "fi".
     */
    public static final Decomposition FULL = new Decomposition(Normalizer.Form.NFKD);
}
