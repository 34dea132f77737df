/*
 * Fills the language screen's ad slot. showAdLanguage checks network and pro status, starts the
 * shimmer, and asks CacheAd for the LANGUAGE slot's ad, reusing one under an hour old. When an ad
 * arrives, binViewNativeAd replaces every child, shimmer included, with a NativeAdView holding the
 * language card layout. A null answer hides the frame.
 */
package vn.kr.imagetotext.ad.ad_2025

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import vn.kr.imagetotext.databinding.NativeApplovinViewLanguageBinding
import vn.kr.imagetotext.databinding.ViewShimmerNativeEditorBinding
import vn.kr.rington.common.helper.AppPreference
import vn.kr.rington.common.helper.isNetworkConnected

/**
 * The language screen's native ad, a sibling of Mode1AdLayout and Mode2AdLayout: a shimmer while
 * CacheAd loads (or reuses) the LANGUAGE ad, then the ad in the language card layout. Hidden
 * offline, for pro users and when no ad comes back.
 */
class LanguageAdLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * A getter, so each read builds a new AppPreference from the view's context.
     */
    private val appPreference get() = AppPreference(context)
    /**
     * Attached as a child at construction, so the shimmer is what shows until an ad is bound.
     */
    private val shimmer = ViewShimmerNativeEditorBinding.inflate(LayoutInflater.from(context), this, true)

    fun showAdLanguage() {
        if (!context.isNetworkConnected() || appPreference.isPro()) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        shimmer.root.startShimmer()
        // A cached ad binds right away within this call. Null after a failed load hides the frame,
        // so the error callback stays empty.
        CacheAd.getInstance().getNativeAdWithCache(
            context,
            CacheAd.SCREEN.LANGUAGE,
            LANGUAGE_AD_UNIT_ID,
            { it?.let { nativeAd -> binViewNativeAd(nativeAd) } ?: run { visibility = GONE } },
            {}
        )
    }

    private fun binViewNativeAd(nativeAd: NativeAd) {
        shimmer.root.stopShimmer()
        // Removes the shimmer and any earlier ad, so a later call shows only the newest ad.
        removeAllViews()
        val nativeAdView = NativeAdView(context)
        addView(nativeAdView)
        val adView = NativeApplovinViewLanguageBinding.inflate(LayoutInflater.from(context), nativeAdView, true)
        nativeAdView.headlineView = adView.titleTextView
        adView.titleTextView.text = nativeAd.headline
        nativeAdView.bodyView = adView.bodyTextView
        adView.bodyTextView.text = nativeAd.body
        nativeAdView.callToActionView = adView.ctaButton
        adView.ctaButton.text = nativeAd.callToAction
        // Registered last, after the headline, body and call-to-action views are set and filled.
        nativeAdView.setNativeAd(nativeAd)
    }

    companion object {
        private const val LANGUAGE_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000"
    }
}
