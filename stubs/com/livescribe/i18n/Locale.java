/*
 * Stand-in for the platform SDK's Locale, which can't be had here: a language code and no more.
 */
package com.livescribe.i18n;

public class Locale {
    private String language;

    public Locale(String language) {
        this.language = language;
    }

    public String getLanguage() {
        return language;
    }

    public String toString() {
        return language;
    }
}
