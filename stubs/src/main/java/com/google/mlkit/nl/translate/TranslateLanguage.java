// Stand-in for ML Kit's TranslateLanguage (com.google.mlkit is not served): BCP-47 language codes;
// the supported set is the languages of the apertium pairs installed on this machine.
package com.google.mlkit.nl.translate;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import stubs.apertium.Apertium;

public final class TranslateLanguage {
    public static final String ENGLISH = "en";
    public static final String VIETNAMESE = "vi";

    private TranslateLanguage() {
    }

    public static List<String> getAllLanguages() {
        return new ArrayList<>(Apertium.languages());
    }

    /** The supported language code for the tag ("en-US" gives "en"), or null when unsupported. */
    public static String fromLanguageTag(String languageTag) {
        if (languageTag == null) return null;
        String code = Locale.forLanguageTag(languageTag.replace('_', '-')).getLanguage();
        return Apertium.languages().contains(code) ? code : null;
    }
}
