/*
 * Fills a FrameLayout with a native ad, fetched either by AdLoader for a given unit or through
 * CacheAd for the preview screen. Both paths first call startLoading, which hides the view and
 * stops when offline or pro, and otherwise shows it with a running shimmer. A delivered ad goes to
 * binViewNativeAd, which replaces the shimmer with the inflated ad card. A failed or null result
 * hides the whole view instead.
 */
package vn.kr.imagetotext.ad.google

import android.content.Context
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
import vn.kr.imagetotext.databinding.NativeBannerAdBinding
import vn.kr.imagetotext.databinding.ViewShimmerNativeEditorBinding
import vn.kr.rington.common.extension.gone
import vn.kr.rington.common.helper.AppPreference
import vn.kr.rington.common.helper.isNetworkConnected

/**
 * Small native banner card under an editor or preview. A shimmer shows while the ad loads; the
 * card hides itself offline, for pro users and when no ad comes back.
 */
class NativeBannerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * A getter, so a new AppPreference is built from the context on each read.
     */
    private val appPreference get() = AppPreference(context)
    /**
     * Inflated and attached at construction, so the shimmer is in place before any load starts.
     */
    private val shimmer = ViewShimmerNativeEditorBinding.inflate(LayoutInflater.from(context), this, true)

    fun loadAds(idAd: String) {
        if (!startLoading()) return
        AdLoader.Builder(context, idAd)
            .forNativeAd { binViewNativeAd(it) }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    this@NativeBannerLayout.gone()
                }
            })
            .withNativeAdOptions(NativeAdOptions.Builder().build())
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    fun showAdPreview() {
        if (!startLoading()) return
        // A null ad from the cache hides the view instead of being bound.
        CacheAd.getInstance().getNativeAd(
            context,
            CacheAd.SCREEN.PREVIEW,
            PREVIEW_AD_UNIT_ID,
            { it?.let { nativeAd -> binViewNativeAd(nativeAd) } ?: gone() },
            {}
        )
    }

    private fun startLoading(): Boolean {
        if (!context.isNetworkConnected() || appPreference.isPro()) {
            visibility = GONE
            return false
        }
        visibility = VISIBLE
        shimmer.root.startShimmer()
        return true
    }

    private fun binViewNativeAd(nativeAd: NativeAd) {
        shimmer.root.stopShimmer()
        // Removes the shimmer as well, so a second bind replaces the earlier card rather than
        // stacking a new one on it.
        removeAllViews()
        val adView = NativeBannerAdBinding.inflate(LayoutInflater.from(context), this, true)
        // Each asset view is registered on the NativeAdView before setNativeAd, so the SDK knows
        // which view shows which asset.
        adView.nativeAdView.headlineView = adView.primaryView
        adView.primaryView.text = nativeAd.headline
        adView.nativeAdView.callToActionView = adView.callToActionView
        adView.callToActionView.text = nativeAd.callToAction
        adView.nativeAdView.bodyView = adView.tertiaryView
        adView.tertiaryView.text = nativeAd.body
        adView.nativeAdView.iconView = adView.iconView
        // When the ad has no icon, the icon view is hidden.
        nativeAd.icon?.let { adView.iconView.setImageDrawable(it.drawable) } ?: adView.iconView.gone()
        adView.nativeAdView.setNativeAd(nativeAd)
    }

    companion object {
        // The same unit NativeAdViewNoMediaLayout.showAdPreview asks for.
        private const val PREVIEW_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000003"
    }
}
