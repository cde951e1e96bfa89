package unnamed;

import java.text.Normalizer;

/**
 * Decomposes strings for the identical strength comparison.
 */
public final class Decomposer {
    public static String decompose(String source, Decomposition mode) {
        // A null mode throws NullPointerException on mode.form.
        return Normalizer.normalize(source, mode.form);
    }
}
