/*
 * Collects user consent through Google's User Messaging Platform and then starts ads. create
 * requests a consent update. On success it shows the form when required, passes the stored consent
 * to AppLovin and Vungle, may initialize the Mobile Ads SDK and calls the callback. On failure it
 * logs and calls the callback. Mobile Ads init is reached from two points but runs once, and it
 * ends by loading the first ads on the UI thread.
 */
package vn.kr.imagetotext.ad.google_consent

import android.app.Activity
import android.preference.PreferenceManager
import com.applovin.sdk.AppLovinPrivacySettings
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.vungle.ads.VunglePrivacySettings
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import vn.kr.imagetotext.ad.google.InterAdMediationUtils
import vn.kr.imagetotext.ad.google.OpenAdsFromBackground
import vn.kr.rington.common.google.OnlySingletonHolder

class GoogleConsent {

    private lateinit var consentInformation: ConsentInformation
    /**
     * Set on the first call of initializeMobileAdsSdk; getAndSet lets only one init run even if
     * both the direct check and the form callback pass.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)

    /**
     * Has no body, so the consent information and the init flag keep their values across calls.
     */
    fun reset() {
    }

    /**
     * Tells AppLovin and Vungle the user's choice once the consent form has closed: the form keeps
     * it as the IAB TCF purpose consents, where purpose 1 is storing data on the device.
     */
    private fun initMediation(activity: Activity) {
        // A missing or null value becomes an empty string, which counts as no consent; for example
        // a stored "1011" gives true and "0111" gives false.
        val hasConsent = PreferenceManager.getDefaultSharedPreferences(activity)
            .getString("IABTCF_PurposeConsents", "").orEmpty().startsWith("1")
        //MAX, applovin
        AppLovinPrivacySettings.setHasUserConsent(hasConsent, activity)

        //vungle
        VunglePrivacySettings.setGDPRStatus(hasConsent, "v1.0.0")
    }

    fun create(activity: Activity, callback: () -> Unit) {
        // Debug settings force the EEA geography for the listed hashed test devices, so the form
        // flow can be exercised on them.
        val debugSettings = ConsentDebugSettings.Builder(activity)
            .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
            .addTestDeviceHashedId("595210925D1EF9AD76260C8A64DFA3E7")
            .addTestDeviceHashedId("D1D2020EA86AF89F7FA2C0C8A7502258")
            .addTestDeviceHashedId("99692049E90E96DC4C237FB1BB322A85")
            .build()

        val params = ConsentRequestParameters.Builder()
            .setConsentDebugSettings(debugSettings)
            .build()

        consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        consentInformation.requestConsentInfoUpdate(activity, params, {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { loadAndShowError ->
                loadAndShowError?.let {
                    Timber.e("AAAA ConsentError2 ${it.errorCode}: ${it.message}")
                }
                initMediation(activity)

                if (consentInformation.canRequestAds())
                    initializeMobileAdsSdk(activity)

                // Runs whether or not loading or showing the form reported an error.
                callback()
            }
        }, {
            Timber.e("AAAA ConsentError ${it.errorCode}: ${it.message}")
            callback()
        })

        // Checked right after the request is sent, using consent already stored on the device, so
        // a returning user can start ad init without waiting for the form flow.
        if (consentInformation.canRequestAds())
            initializeMobileAdsSdk(activity)
    }

    private fun loadAdHere(activity: Activity) {
        OpenAdsFromBackground.getInstance().loadAd(activity)
        InterAdMediationUtils.getInstance(activity).loadAllAdFirst()
    }


    private fun initializeMobileAdsSdk(activity: Activity) {
        if (isMobileAdsInitializeCalled.getAndSet(true)) return

        // Initialization and configuration run on an IO coroutine; the init listener is empty, so
        // nothing here waits for initialization to finish before ads are loaded.
        CoroutineScope(Dispatchers.IO).launch {

            // Check if you can initialize the Google Mobile Ads SDK in background in parallel as this takes a few seconds
            MobileAds.initialize(activity) {}


            val testDeviceIds = listOf(
                "2015DEA1C530A6A67B8A237FD561EF13",
                "636AACB117FB0F57182B674381145DF5",
                "0A47DC898D12F9D5F653474B892575A1",
                "57298F8E910842AA09B7379E9BB3B369",
                "D1D2020EA86AF89F7FA2C0C8A7502258",
                "595210925D1EF9AD76260C8A64DFA3E7",
                "9CBF4D798715331071810280FDFE46F3"
            )
            val configuration = RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
            MobileAds.setRequestConfiguration(configuration)
            // The ad loads are posted back to the main thread.
            activity.runOnUiThread {
                loadAdHere(activity)
            }
        }
    }


    /**
     * Hands OnlySingletonHolder a factory lambda that builds a GoogleConsent.
     */
    companion object : OnlySingletonHolder<GoogleConsent>(
        ({ GoogleConsent() })
    )
}
