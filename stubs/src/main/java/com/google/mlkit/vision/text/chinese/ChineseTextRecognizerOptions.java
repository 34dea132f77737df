// Stand-in for ML Kit's Chinese recognizer options (com.google.mlkit is not served): recognition
// runs tesseract with the "chi_sim" language data, and fails as a missing model would when the
// machine lacks it.
package com.google.mlkit.vision.text.chinese;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

public class ChineseTextRecognizerOptions implements TextRecognizerOptionsInterface {
    private ChineseTextRecognizerOptions() {
    }

    @Override
    public String getTesseractLanguage() {
        return "chi_sim";
    }

    public static class Builder {
        public ChineseTextRecognizerOptions build() {
            return new ChineseTextRecognizerOptions();
        }
    }
}
