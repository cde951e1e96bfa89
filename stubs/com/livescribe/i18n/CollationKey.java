/*
 * Stand-in for the platform SDK's CollationKey, which can't be had here: the base of a key made
 * for one source string.
 */
package com.livescribe.i18n;

public abstract class CollationKey {
    private String source;

    protected CollationKey(String source) {
        this.source = source;
    }

    public String getSourceString() {
        return source;
    }

    public abstract int compareTo(CollationKey target);

    public abstract byte[] toByteArray();
}
