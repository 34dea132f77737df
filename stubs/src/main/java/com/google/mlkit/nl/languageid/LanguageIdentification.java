// Stand-in for ML Kit's LanguageIdentification entry point (com.google.mlkit is not served).
package com.google.mlkit.nl.languageid;

public final class LanguageIdentification {
    private LanguageIdentification() {
    }

    public static LanguageIdentifier getClient() {
        return new LanguageIdentifier();
    }
}
