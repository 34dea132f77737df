// Stand-in for ML Kit's recognizer options type (com.google.mlkit is not served): each option
// names the tesseract language data that recognises its script.
package com.google.mlkit.vision.text;

public interface TextRecognizerOptionsInterface {
    /** The tesseract language code ("eng", "chi_sim", ...). */
    String getTesseractLanguage();
}
