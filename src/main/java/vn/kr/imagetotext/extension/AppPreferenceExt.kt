/*
 * Stores and reads app settings on AppPreference. Speech language and scan data are saved as JSON
 * strings through JsonHelper, and the recognition model is saved as its name. Each getter pairs
 * with its saver and falls back to a default (SupportLanguage.EMPTY_US or ScanData.EMPTY) when
 * JsonHelper.getObject returns null.
 */
package vn.kr.imagetotext.extension

import vn.kr.imagetotext.model.RecognitionLanguageModel
import vn.kr.imagetotext.model.ScanData
import vn.kr.imagetotext.model.nullableRecognitionValueOf
import vn.kr.rington.common.helper.AppPreference
import vn.kr.rington.common.helper.JsonHelper

fun AppPreference.saveSpeechLanguage(supportLanguage: SupportLanguage) {
    currentSpeechLanguage = JsonHelper.saveObject(supportLanguage)
}

fun AppPreference.getSpeechLanguage(): SupportLanguage =
    JsonHelper.getObject(currentSpeechLanguage, SupportLanguage::class.java)
        ?: SupportLanguage.EMPTY_US


fun AppPreference.saveRecognitionLanguageModel(model: RecognitionLanguageModel) {
    // Only the name is stored, so the getter has to map it back through
    // nullableRecognitionValueOf.
    currentRecognitionLanguageModel = model.name
}

/**
 * LATIN until a model has been saved.
 */
fun AppPreference.getRecognitionLanguageModel(): RecognitionLanguageModel {
    return currentRecognitionLanguageModel.nullableRecognitionValueOf()
}

fun AppPreference.saveScanData(scanData: ScanData) {
    scanDataPref = JsonHelper.saveObject(scanData)
}

fun AppPreference.getScanData(): ScanData =
    JsonHelper.getObject(scanDataPref, ScanData::class.java) ?: ScanData.EMPTY

fun AppPreference.clearScanData() {
    scanDataPref = ""
}
