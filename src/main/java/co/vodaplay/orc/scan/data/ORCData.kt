package co.vodaplay.orc.scan.data

/**
 * The OCR access values built into the app, stored before remote config answers. They hold no
 * endpoint or key here: the server's address and key come from remote config
 * (AccessTokenPreference.updateByRemoteConfig), and until then handwriting stays off.
 */
class ORCData(
    val url: String = "",
    val apiKey: String = "",
    val bundleId: String = "",
    val appVersion: String = ""
)

/**
 * Copies each field unchanged, so the result gets the same values and never nulls.
 */
fun ORCData.toAccessTokenOCR(): AccessTokenOCR = AccessTokenOCR(
    accessUrl = url,
    accessApiKey = apiKey,
    accessBundleId = bundleId,
    accessAppVersion = appVersion
)
