package vn.kr.imagetotext.helper.data.reponse

import vn.kr.imagetotext.model.ConvertType
import vn.kr.imagetotext.model.ScanData
import vn.kr.imagetotext.model.SubScans

/**
 * The OCR server's answer: result, the whole text in value, and one subScan per line (the line's
 * image as base64 in data and its text). Gson leaves missing fields null, so each is read with a
 * default.
 */
data class ScanImageResponse(
    val result: Int? = null,
    val value: String? = null,
    val subScans: List<SubScanResponse>? = null
) {
    data class SubScanResponse(
        val data: String? = null,
        val generatedText: String? = null,
        val subScanId: String? = null
    )

    /**
     * Null text fields become empty strings and a missing result becomes 0. The ConvertType is
     * stored as its rawValue, and pathScan is passed through unchanged.
     */
    fun toDomain(pathScan: String, type: ConvertType): ScanData = ScanData(
        value = value.orEmpty(),
        subScans = subScans.orEmpty().map {
            SubScans(data = it.data.orEmpty(), generatedText = it.generatedText.orEmpty(), subScanId = it.subScanId.orEmpty())
        },
        result = result ?: 0,
        pathScan = pathScan,
        type = type.rawValue
    )
}
