// Stand-in for ML Kit's Translator (com.google.mlkit is not served): translates with Debian's
// apertium on a background thread, answering with gms Tasks. A pair apertium lacks fails as a
// model that cannot be downloaded would.
package com.google.mlkit.nl.translate;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.common.model.DownloadConditions;
import java.io.Closeable;
import java.io.IOException;
import stubs.Cli;
import stubs.apertium.Apertium;

public class Translator implements Closeable {
    private final TranslatorOptions options;
    private volatile boolean closed;

    Translator(TranslatorOptions options) {
        this.options = options;
    }

    public Task<Void> downloadModelIfNeeded(DownloadConditions conditions) {
        // Nothing is downloaded. This only checks that apertium has the pair.
        return Cli.task(() -> {
            requireMode();
            return null;
        });
    }

    public Task<String> translate(String input) {
        return Cli.task(() -> {
            if (options.getSourceLanguage().equals(options.getTargetLanguage())) return input;
            return Apertium.translate(requireMode(), input);
        });
    }

    private String requireMode() throws IOException {
        if (closed) throw new IllegalStateException("Translator has been closed");
        if (options.getSourceLanguage().equals(options.getTargetLanguage())) return null;
        String mode = Apertium.mode(options.getSourceLanguage(), options.getTargetLanguage());
        if (mode == null) {
            throw new IOException("Translation model " + options.getSourceLanguage() + "-"
                    + options.getTargetLanguage() + " is not available");
        }
        return mode;
    }

    @Override
    public void close() {
        closed = true;
    }
}
