/*
 * Extension helpers that turn ML Kit recognition output into the app's ScanData model and convert
 * the language model enum to and from text.
 */
package vn.kr.imagetotext.model

import com.google.mlkit.vision.text.Text

/**
 * Keeps the full text and adds one SubScans per text block. Each SubScans gets only the block
 * text, with empty strings on either side. The constant 1 and the typed raw value 0 fill the
 * remaining fields.
 */
fun Text.toTextRecognizedDomain(pathScan: String): ScanData {
    return ScanData(
        this.text,
        this.textBlocks.map { SubScans("", it.text, "") },
        1,
        pathScan,
        ConvertType.TYPED_TO_TEXT.rawValue,
    )
}

fun ConvertType.isVisibleModelOptions(): Boolean {
    return this == ConvertType.TYPED_TO_TEXT
}

/**
 * A null or empty string gives LATIN. Any other string must match an enum constant name exactly,
 * or valueOf throws IllegalArgumentException.
 */
fun String?.nullableRecognitionValueOf(): RecognitionLanguageModel {
    return if (this.isNullOrEmpty()) RecognitionLanguageModel.LATIN
    else RecognitionLanguageModel.valueOf(this)
}

fun RecognitionLanguageModel.toName(): String {
    return when (this) {
        RecognitionLanguageModel.LATIN -> "Latin"
        RecognitionLanguageModel.KOREAN -> "Korean"
        RecognitionLanguageModel.CHINESE -> "Chinese"
        RecognitionLanguageModel.DEVANAGARI -> "Devanagari"
        RecognitionLanguageModel.JAPANESE -> "Japanese"
    }
}
