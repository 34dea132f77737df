/*
 * Keeps one native ad per SCREEN value in a map, timestamped when loaded, and serves all callers
 * through one shared instance. Both getters end in load, which stores each new ad for its screen
 * before handing it on. A later getNativeAdWithCache or adMode2 can then reuse that ad within
 * AD_LIFETIME. preloadMode2 fills the MODE2 slot ahead of time with empty callbacks.
 */
package vn.kr.imagetotext.ad.ad_2025

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import vn.kr.rington.common.google.OnlySingletonHolder
import vn.kr.rington.common.helper.AppPreference
import vn.kr.rington.common.helper.isNetworkConnected

/**
 * Native ads per screen slot. getNativeAd always loads a new ad (and keeps it for the slot);
 * getNativeAdWithCache reuses the slot's ad while it is fresh (one hour). A failed load calls
 * onAdFailedToLoad and then onAdLoadListener(null), so the view can hide itself.
 */
class CacheAd {

    enum class SCREEN { MODE1, MODE2, LANGUAGE, PDF_TO_TEXT, COMPLETED, PREVIEW, PROCESS }

    /**
     * loadTime defaults to construction time, which in load is the moment the ad arrived.
     */
    class CachedAd(val nativeAd: NativeAd, private val loadTime: Long = System.currentTimeMillis()) {
        /**
         * Fresh for under 3,600,000 ms: an ad loaded at t=0 is reused at 59 minutes and reloaded
         * at 60.
         */
        val isFresh: Boolean get() = System.currentTimeMillis() - loadTime < AD_LIFETIME
    }

    /**
     * One entry per screen. A newer load for the same screen overwrites it, and a stale entry
     * stays until then.
     */
    private val cache = HashMap<SCREEN, CachedAd>()

    /**
     * Null when nothing is stored or the stored ad is an hour old or more.
     */
    val adMode2: CachedAd?
        get() = cache[SCREEN.MODE2]?.takeIf { it.isFresh }

    fun preloadMode2(context: Context) {
        // Skipped when a fresh MODE2 ad already exists, for pro users and when offline.
        if (adMode2 != null || AppPreference(context).isPro() || !context.isNetworkConnected()) return
        load(context, SCREEN.MODE2, MODE2_AD_UNIT_ID, {}, {})
    }

    fun getNativeAd(
        context: Context,
        screen: SCREEN,
        adUnitId: String,
        onAdLoadListener: (NativeAd?) -> Unit,
        onAdFailedToLoad: (LoadAdError) -> Unit
    ) {
        load(context, screen, adUnitId, onAdLoadListener, onAdFailedToLoad)
    }

    fun getNativeAdWithCache(
        context: Context,
        screen: SCREEN,
        adUnitId: String,
        onAdLoadListener: (NativeAd?) -> Unit,
        onAdFailedToLoad: (LoadAdError) -> Unit
    ) {
        val cached = cache[screen]?.takeIf { it.isFresh }
        // A fresh hit answers within this call, while a load answers later from the SDK callback.
        if (cached != null) onAdLoadListener(cached.nativeAd)
        else load(context, screen, adUnitId, onAdLoadListener, onAdFailedToLoad)
    }

    private fun load(
        context: Context,
        screen: SCREEN,
        adUnitId: String,
        onAdLoadListener: (NativeAd?) -> Unit,
        onAdFailedToLoad: (LoadAdError) -> Unit
    ) {
        AdLoader.Builder(context, adUnitId)
            .forNativeAd { nativeAd ->
                cache[screen] = CachedAd(nativeAd)
                onAdLoadListener(nativeAd)
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    onAdFailedToLoad(error)
                    // Null follows the error, so views that pass an empty error callback still
                    // learn of the failure.
                    onAdLoadListener(null)
                }
            })
            .withNativeAdOptions(NativeAdOptions.Builder().build())
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    companion object : OnlySingletonHolder<CacheAd>(::CacheAd) {
        private const val AD_LIFETIME = 3_600_000L
        // The same unit Mode2AdLayout asks for when nothing is preloaded.
        private const val MODE2_AD_UNIT_ID = "YOUR_MODE2_NATIVE_AD_UNIT_ID"
    }
}
