/*
 * Shows a native ad inside a ConstraintLayout and hides the whole layout instead when there is no
 * network or the user is pro. Otherwise it asks CacheAd for a SCREEN.MODE1 ad. When the callback
 * delivers an ad, binViewNativeAd swaps the shimmer placeholder for the ad view and fills it in. A
 * null result hides the layout. Nothing here calls showAdMode1, so the host must call it.
 */
package vn.kr.imagetotext.ad.ad_2025

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.gms.ads.nativead.NativeAd

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import vn.kr.imagetotext.databinding.LayoutNativeAdViewNewModeBinding
import vn.kr.rington.common.extension.gone
import vn.kr.rington.common.extension.visible
import vn.kr.rington.common.helper.AppPreference
import vn.kr.rington.common.helper.isNetworkConnected

class Mode1AdLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), KoinComponent {
    /**
     * Injected lazily through Koin, so an AppPreference definition must be registered by the first
     * showAdMode1 call, not at construction.
     */
    private val appPreference by inject<AppPreference>()
    /**
     * Passing this as parent attaches the inflated views to this layout at construction.
     */
    private val binding: LayoutNativeAdViewNewModeBinding = LayoutNativeAdViewNewModeBinding.inflate(
        LayoutInflater.from(context),
        this,
    )

    fun showAdMode1() {
        // For example, a pro user with network still gets GONE and no request is made.
        if (!context.isNetworkConnected() || appPreference.isPro()) {
            visibility = View.GONE
            return
        }
        // The layout becomes visible before the result arrives, so the shimmer placeholder shows
        // while waiting.
        visibility = View.VISIBLE
        CacheAd.getInstance().getNativeAdWithCache(
            context,
            CacheAd.SCREEN.MODE1,
            "YOUR_MODE1_NATIVE_AD_UNIT_ID",
            {
                it?.let {
                    binViewNativeAd(it)
                } ?: run {
                    // A null ad hides the whole layout rather than leaving the shimmer running.
                    visibility = View.GONE
                }
            },
            {

            }
        )
    }

    private fun binViewNativeAd(nativeAd: NativeAd) {
        binding.shimmerAd.root.gone()
        binding.adView.root.visible()
        binding.adView.apply {
            nativeAdView.visibility = View.VISIBLE
            // The asset views are registered before setNativeAd so the ads SDK knows which views
            // show which assets.
            nativeAdView.callToActionView = callToActionView
            nativeAdView.headlineView = primaryView
            nativeAdView.mediaView = mediaView
            primaryView.text = nativeAd.headline
            callToActionView.text = nativeAd.callToAction
            tertiaryView.text = nativeAd.body
            nativeAdView.bodyView = tertiaryView
            nativeAdView.iconView = iconView
            if (nativeAd.icon != null) {
                iconView.visibility = View.VISIBLE
                iconView.setImageDrawable(nativeAd.icon?.drawable)
            } else {
                // GONE lets the constraints reclaim the icon's space.
                iconView.visibility = View.GONE
            }
            nativeAdView.setNativeAd(nativeAd)
        }
    }
}
