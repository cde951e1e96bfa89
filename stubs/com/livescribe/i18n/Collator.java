/*
 * Stand-in for the platform SDK's Collator, which can't be had here: strength and decomposition
 * settings for the collators built on it.
 */
package com.livescribe.i18n;

public abstract class Collator {
    /**
     * 0 primary, 1 secondary, 2 tertiary, 3 identical.
     */
    private int strength = 0;

    /**
     * 0 none, 1 canonical, 2 full.
     */
    private int decomposition = 0;

    public int getStrength() {
        return strength;
    }

    public void setStrength(int strength) {
        this.strength = strength;
    }

    public int getDecomposition() {
        return decomposition;
    }

    public void setDecomposition(int decomposition) {
        this.decomposition = decomposition;
    }

    public abstract int compare(String source, String target);

    public abstract CollationKey getCollationKey(String source);
}
