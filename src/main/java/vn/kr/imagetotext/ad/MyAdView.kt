/*
 * Shows a native banner ad in a fixed frame. startLoading first decides whether the slot may show
 * anything and starts the shimmer. Then either a direct AdLoader request or CacheAd's PROCESS slot
 * supplies the ad, and binViewNativeAd swaps the shimmer for the filled native layout. Offline and
 * pro users get a hidden slot before any request is made, and a failed or empty load hides it too.
 */
package vn.kr.imagetotext.ad

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import vn.kr.imagetotext.ad.ad_2025.CacheAd
import vn.kr.imagetotext.databinding.LayoutBannerAdViewBinding
import vn.kr.imagetotext.databinding.NativeBannerViewBinding
import vn.kr.rington.common.extension.gone
import vn.kr.rington.common.extension.visible
import vn.kr.rington.common.helper.AppPreference
import vn.kr.rington.common.helper.isNetworkConnected

/**
 * Banner slot at the bottom of a screen, filled with a native banner ad. A shimmer shows while the
 * ad loads; the slot hides itself offline, for pro users and when no ad comes back.
 */
class MyAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * A getter, so each read builds a new AppPreference from the view's context.
     */
    private val appPreference get() = AppPreference(context)
    private val binding = LayoutBannerAdViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Loads straight from the ad network on every call, with no cache.
     */
    fun showAdNativeBannerAd(idAd: String) {
        if (!startLoading()) return
        AdLoader.Builder(context, idAd)
            .forNativeAd { binViewNativeAd(it) }
            .withAdListener(object : AdListener() {
                // A failed load hides the whole slot, shimmer included.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    this@MyAdView.gone()
                }
            })
            .withNativeAdOptions(NativeAdOptions.Builder().build())
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    fun showAdProcess() {
        if (!startLoading()) return
        // Reuses the PROCESS ad while it is under an hour old. CacheAd passes null after a failure
        // and null hides the slot, so the error callback can stay empty.
        CacheAd.getInstance().getNativeAdWithCache(
            context,
            CacheAd.SCREEN.PROCESS,
            PROCESS_AD_UNIT_ID,
            { it?.let { nativeAd -> binViewNativeAd(nativeAd) } ?: gone() },
            {}
        )
    }

    private fun startLoading(): Boolean {
        // Returns false so the caller makes no ad request at all.
        if (!context.isNetworkConnected() || appPreference.isPro()) {
            visibility = GONE
            return false
        }
        visibility = VISIBLE
        binding.loadingBannerAds.visible()
        binding.loadingBannerAds.startShimmer()
        return true
    }

    private fun binViewNativeAd(nativeAd: NativeAd) {
        binding.loadingBannerAds.stopShimmer()
        binding.loadingBannerAds.gone()
        // Clears any earlier ad, so calling again replaces the layout rather than stacking a
        // second one.
        binding.adManagerAdView.removeAllViews()
        val adView = NativeBannerViewBinding.inflate(LayoutInflater.from(context), binding.adManagerAdView, true)
        adView.nativeAdView.headlineView = adView.primaryView
        adView.primaryView.text = nativeAd.headline
        adView.nativeAdView.callToActionView = adView.callToActionView
        adView.callToActionView.text = nativeAd.callToAction
        adView.nativeAdView.bodyView = adView.tertiaryView
        adView.tertiaryView.text = nativeAd.body
        adView.nativeAdView.iconView = adView.iconView
        // With no icon, the image view is hidden rather than left empty.
        nativeAd.icon?.let { adView.iconView.setImageDrawable(it.drawable) } ?: adView.iconView.gone()
        val starRating = nativeAd.starRating
        // A positive star rating replaces the advertiser line. Otherwise the line shows the
        // advertiser, falling back to the store name when the advertiser is null or empty, and to
        // an empty string when both are missing.
        if (starRating != null && starRating > 0) {
            adView.secondaryView.gone()
            adView.ratingBar.rating = starRating.toFloat()
            adView.nativeAdView.starRatingView = adView.ratingBar
        } else {
            adView.ratingBar.gone()
            adView.secondaryView.text = nativeAd.advertiser?.takeUnless { TextUtils.isEmpty(it) } ?: nativeAd.store.orEmpty()
            adView.nativeAdView.advertiserView = adView.secondaryView
        }
        // Set last, once every asset view is registered on the NativeAdView and filled.
        adView.nativeAdView.setNativeAd(nativeAd)
    }

    companion object {
        private const val PROCESS_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000"
    }
}
