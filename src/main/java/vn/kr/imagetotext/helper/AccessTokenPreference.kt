/*
 * Keeps the OCR service settings in the app's private SharedPreferences through Koreference
 * property delegates. updateByRemoteConfig writes the base URL, API key, bundle id and app version
 * from Firebase Remote Config. Each matching *Result getter prefers that stored value and, when it
 * is empty, falls back to the same field of the AccessTokenOCR kept as JSON in ocrAccessToken, and
 * then to an empty string. isEnableHandwritten depends on that same fallback for the base URL.
 */
package vn.kr.imagetotext.helper

import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import co.vodaplay.orc.scan.data.AccessTokenOCR
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.UUID
import jp.takuji31.koreference.KoreferenceModel
import jp.takuji31.koreference.booleanPreference
import jp.takuji31.koreference.stringPreference
import vn.kr.rington.common.helper.JsonHelper

class AccessTokenPreference private constructor(sharedPreferences: SharedPreferences) : KoreferenceModel(sharedPreferences) {

    constructor(context: Context) : this(
        context.applicationContext.getSharedPreferences(
            context.packageName, Context.MODE_PRIVATE
        )
    )

    private var accessBaseUrl: String by stringPreference()

    private var accessXApiKey: String by stringPreference()

    private var accessBundleId: String by stringPreference()

    private var accessAppVersion: String by stringPreference()

    var accessUserId: String by stringPreference()

    var ocrAccessToken: String by stringPreference()

    /**
     * Not persisted: every read builds a new random UUID, so callers must keep the value
     * themselves if they need the same id twice.
     */
    val accessSessionId: String get() = UUID.randomUUID().toString()

    var savedOcrAccessToken: Boolean by booleanPreference(false)

    fun initAccessToken(context: Context) {
        // Filling the id only when it is empty keeps the first ANDROID_ID across launches and
        // later calls.
        if (accessUserId.isEmpty()) {
            accessUserId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        }
    }

    /**
     * Overwrites all four values on each call, so an empty remote value clears the stored one and
     * the *Result getters fall back to the saved token.
     */
    fun updateByRemoteConfig(remoteConfig: FirebaseRemoteConfig) {
        accessBaseUrl = remoteConfig.getString("access_url_product")
        accessXApiKey = remoteConfig.getString("access_api_key_product")
        accessBundleId = remoteConfig.getString("access_bundle_id_product")
        accessAppVersion = remoteConfig.getString("access_app_version_product")
    }

    val accessBaseUrlResult: String get() {
        // For example, if the remote URL is empty and the saved token's accessUrl is set, that URL
        // is returned; if no token parses, the result is an empty string.
        return if (accessBaseUrl.isEmpty()) {
            getAccessToken()?.accessUrl ?: ""
        } else accessBaseUrl
    }

    val accessApiKeyResult: String get() {
        return accessXApiKey.ifEmpty { getAccessToken()?.accessApiKey ?: "" }
    }

    val accessBundleIdResult: String get() {
        return accessBundleId.ifEmpty { getAccessToken()?.accessBundleId ?: "" }
    }

    val accessAppVersionResult: String get() {
        return accessAppVersion.ifEmpty { getAccessToken()?.accessAppVersion ?: "" }
    }

    fun isEnableHandwritten(): Boolean {
        // Handwritten recognition is on when either Remote Config or the saved token supplies a
        // base URL.
        return accessBaseUrlResult.isNotEmpty()
    }

    fun saveOcrAccessToken(accessToken: AccessTokenOCR) {
        ocrAccessToken = JsonHelper.saveObject(accessToken)
    }

    private fun getAccessToken(): AccessTokenOCR? {
        return JsonHelper.getObject(ocrAccessToken, AccessTokenOCR::class.java)
    }

    fun isSavedOcrAccessToken(): Boolean {
        // True when token JSON exists but the public savedOcrAccessToken flag is still false; this
        // class never sets that flag.
        return ocrAccessToken.isNotEmpty() && !savedOcrAccessToken
    }

}
