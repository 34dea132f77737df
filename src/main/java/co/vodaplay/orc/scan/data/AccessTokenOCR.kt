package co.vodaplay.orc.scan.data

/**
 * Where the handwriting OCR server is and how to call it; stored as JSON by AccessTokenPreference.
 */
data class AccessTokenOCR(
    val accessUrl: String? = null,
    val accessApiKey: String? = null,
    val accessBundleId: String? = null,
    val accessAppVersion: String? = null
)
