// Stand-in for ML Kit's LanguageIdentifier (com.google.mlkit is not served): identifies the
// language with the served optimaize language-detector on a background thread; "und" when no
// language reaches a confidence of 0.5.
package com.google.mlkit.nl.languageid;

import com.google.android.gms.tasks.Task;
import com.optimaize.langdetect.DetectedLanguage;
import com.optimaize.langdetect.LanguageDetector;
import com.optimaize.langdetect.LanguageDetectorBuilder;
import com.optimaize.langdetect.ngram.NgramExtractors;
import com.optimaize.langdetect.profiles.LanguageProfileReader;
import com.optimaize.langdetect.text.CommonTextObjectFactories;
import java.io.IOException;
import java.util.List;
import stubs.Cli;

public class LanguageIdentifier {
    public static final String UNDETERMINED_LANGUAGE_TAG = "und";
    private static final float CONFIDENCE_THRESHOLD = 0.5f;
    private static LanguageDetector detector;

    LanguageIdentifier() {
    }

    public Task<String> identifyLanguage(String text) {
        return Cli.task(() -> {
            String clean = text == null ? "" : text.trim();
            if (clean.isEmpty()) return UNDETERMINED_LANGUAGE_TAG;
            List<DetectedLanguage> found = detector().getProbabilities(
                    CommonTextObjectFactories.forDetectingShortCleanText().forText(clean));
            if (found.isEmpty() || found.get(0).getProbability() < CONFIDENCE_THRESHOLD) {
                return UNDETERMINED_LANGUAGE_TAG;
            }
            return found.get(0).getLocale().getLanguage();
        });
    }

    /** Nothing to release: every client shares the one detector. */
    public void close() {
    }

    private static synchronized LanguageDetector detector() throws IOException {
        if (detector == null) {
            detector = LanguageDetectorBuilder.create(NgramExtractors.standard())
                    .withProfiles(new LanguageProfileReader().readAllBuiltIn())
                    .build();
        }
        return detector;
    }
}
