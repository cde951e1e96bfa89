package unnamed;

import java.text.Normalizer;

/**
 * A decomposition mode for Decomposer; the modes are in DecompositionModes.
 */
public final class Decomposition {
    final Normalizer.Form form;

    /**
     * Package-private: code outside this package can only use the modes in DecompositionModes.
     */
    Decomposition(Normalizer.Form form) {
        this.form = form;
    }
}
