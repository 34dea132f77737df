/*
 * Shows a native ad for the mode-2 screen, or hides itself when offline or when the user is pro.
 * If CacheAd already holds adMode2, that ad is bound after a one-second delay. Otherwise a fresh
 * SCREEN.MODE2 request is made, and its callback either binds the ad or hides the layout. Binding
 * swaps the shimmer for the ad view and registers headline, body, call-to-action and icon views,
 * but no media view. The view binding is inflated in init, before any call can reach binding.
 */
package vn.kr.imagetotext.ad.ad_2025

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.google.android.gms.ads.nativead.NativeAd

import vn.kr.imagetotext.R
import vn.kr.imagetotext.databinding.LayoutNativeAdViewMode2Binding
import vn.kr.rington.common.extension.gone
import vn.kr.rington.common.extension.isNetworkConnected
import vn.kr.rington.common.extension.visible
import vn.kr.rington.common.helper.AppPreference

class Mode2AdLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var _binding: LayoutNativeAdViewMode2Binding? = null
    /**
     * Each read builds a new AppPreference from the current context.
     */
    private val appPreference: AppPreference
        get() = AppPreference(context)
    /**
     * Throws if read while _binding is null; init assigns it during construction.
     */
    private val binding: LayoutNativeAdViewMode2Binding
        get() = _binding!!

    init {
        _binding = LayoutNativeAdViewMode2Binding.inflate(LayoutInflater.from(context), this)
    }

    fun showAdMode2() {
        if (!context.isNetworkConnected() || appPreference.isPro()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        // The background colour is reapplied on every call, even when an ad is already shown.
        binding.background.setBackgroundColor(ContextCompat.getColor(context, R.color.colorBgApp))
        CacheAd.getInstance().adMode2?.let {
            // The cached ad is posted to this view's queue, so the shimmer stays visible for 1000
            // ms before the ad replaces it.
            postDelayed({
                binViewNativeAd(it.nativeAd)
            }, 1000)
        } ?: run {
            CacheAd.getInstance().getNativeAd(
                context,
                CacheAd.SCREEN.MODE2,
                "YOUR_MODE2_NATIVE_AD_UNIT_ID",
                {
                    it?.let {
                        binViewNativeAd(it)
                    } ?: run {
                        // A null result from the fresh request hides the whole layout.
                        visibility = View.GONE
                    }
                },
                {

                }
            )
        }
    }

    private fun binViewNativeAd(nativeAd: NativeAd) {
        binding.shimmerAd.root.gone()
        binding.adView.root.visible()
        binding.adView.apply {
            nativeAdView.visibility = View.VISIBLE
            nativeAdView.callToActionView = callToActionView
            nativeAdView.headlineView = primaryView
            primaryView.text = nativeAd.headline
            callToActionView.text = nativeAd.callToAction
            tertiaryView.text = nativeAd.body
            nativeAdView.bodyView = tertiaryView
            nativeAdView.iconView = iconView
            if (nativeAd.icon != null) {
                iconView.visibility = View.VISIBLE
                iconView.setImageDrawable(nativeAd.icon?.drawable)
            } else {
                // INVISIBLE keeps the icon's space, unlike the mode-1 layout, which collapses it.
                iconView.visibility = View.INVISIBLE
            }
            // Called last, after every asset view has been assigned and filled.
            nativeAdView.setNativeAd(nativeAd)
        }
    }
}
