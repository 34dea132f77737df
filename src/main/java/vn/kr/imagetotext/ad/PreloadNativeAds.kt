package vn.kr.imagetotext.ad

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd
import vn.kr.imagetotext.ad.ad_2025.CacheAd
import vn.kr.rington.common.google.SingletonHolder

/**
 * Native ads kept across screens: the home card's ad, and ads loaded ahead for the language and
 * mode screens. The layouts bind a held ad instead of loading a new one.
 */
class PreloadNativeAds {

    /**
     * Kept until resetNativeBannerHome. Unlike CacheAd.CachedAd, nothing here checks its age.
     */
    var nativeHome: NativeAd? = null

    var adForLanguage: CacheAd.CachedAd? = null

    var adForMode: CacheAd.CachedAd? = null

    /** Forgets the home ad (after a click) so the home card loads a new one. */
    fun resetNativeBannerHome() {
        nativeHome = null
    }

    /**
     * The factory ignores its Context argument.
     */
    companion object : SingletonHolder<PreloadNativeAds, Context>({ PreloadNativeAds() })
}
