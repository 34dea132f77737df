// Stand-in for ML Kit's TextRecognizer (com.google.mlkit is not served): hands the image to
// Debian's tesseract on a background thread and answers with a gms Task holding the Text.
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;
import stubs.Cli;
import stubs.ocr.Tesseract;

public class TextRecognizer {
    private final TextRecognizerOptionsInterface options;

    TextRecognizer(TextRecognizerOptionsInterface options) {
        this.options = options;
    }

    public Task<Text> process(InputImage image) {
        return Cli.task(() -> new Text(Tesseract.recognize(image.getEncodedBytes(), options.getTesseractLanguage())));
    }

    /** Each recognition is its own tesseract run, so there is nothing held to release. */
    public void close() {
    }
}
