// Stand-in for ML Kit's TranslatorOptions (com.google.mlkit is not served): the language pair,
// equal by value so it can key a cache of translators.
package com.google.mlkit.nl.translate;

import java.util.Objects;

public class TranslatorOptions {
    private final String sourceLanguage;
    private final String targetLanguage;

    private TranslatorOptions(String sourceLanguage, String targetLanguage) {
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
    }

    public String getSourceLanguage() {
        return sourceLanguage;
    }

    public String getTargetLanguage() {
        return targetLanguage;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TranslatorOptions)) return false;
        TranslatorOptions other = (TranslatorOptions) o;
        return Objects.equals(sourceLanguage, other.sourceLanguage) && Objects.equals(targetLanguage, other.targetLanguage);
    }

    @Override
    public int hashCode() {
        return Objects.hash(sourceLanguage, targetLanguage);
    }

    public static class Builder {
        private String source;
        private String target;

        public Builder setSourceLanguage(String language) {
            source = language;
            return this;
        }

        public Builder setTargetLanguage(String language) {
            target = language;
            return this;
        }

        public TranslatorOptions build() {
            if (source == null || target == null) throw new IllegalArgumentException("Source and target languages are required");
            return new TranslatorOptions(source, target);
        }
    }
}
