/*
 * Displays a native ad in a ConstraintLayout whose colors can be switched per mode. showAd checks
 * the network and pro status, then either binds the preloaded adForMode ad from PreloadNativeAds
 * or falls back to loadAds with the caller's unit id. A failed load hides the whole layout.
 * binViewNativeAd swaps the shimmer placeholder for the real ad view and registers each asset view
 * with NativeAdView before setNativeAd. updateUIByMode restyles text and background independently
 * of loading.
 */
package vn.kr.imagetotext.ad.google

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import vn.kr.imagetotext.ad.PreloadNativeAds
import vn.kr.imagetotext.databinding.LayoutNativeAdViewNewModeBinding
import vn.kr.rington.common.extension.gone
import vn.kr.rington.common.extension.visible
import vn.kr.rington.common.helper.AppPreference
import vn.kr.rington.common.helper.isNetworkConnected

class NativeAdViewNewModeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), KoinComponent {
    private val appPreference by inject<AppPreference>()

    /**
     * Inflated straight into this layout at construction, so the binding is available from the
     * first call on.
     */
    private val binding = LayoutNativeAdViewNewModeBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    fun showAd(idAd: String) {
        if (isNetworkConnected(context) && !appPreference.isPro()) {
            visibility = VISIBLE
            val adForMode = PreloadNativeAds.getInstance(context).adForMode
            // Both adForMode and its nativeAd must be non-null to skip the network load.
            adForMode?.nativeAd?.let {
                binViewNativeAd(it)
            }?: loadAds(idAd)
        } else gone()
    }

    private fun loadAds(idAd: String) {
        val adMobLoader = AdLoader.Builder(context, idAd)
            .forNativeAd { binViewNativeAd(it) }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    gone()
                }

                // Makes the layout visible again on success, while the binding itself happens in
                // the forNativeAd callback.
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    visible()
                }
            })
            .withNativeAdOptions(NativeAdOptions.Builder().build())
            .build()
        adMobLoader.loadAd(AdRequest.Builder().build())
    }

    fun updateUIByMode(colorText: Int, backgroundRes: Int) {
        // backgroundRes goes to setBackgroundResource, so it must be a resource id, while colorText
        // is a color value.
        binding.adView.background.setBackgroundResource(backgroundRes)
        binding.adView.primaryView.setTextColor(colorText)
        binding.adView.tertiaryView.setTextColor(colorText)
    }

    private fun binViewNativeAd(nativeAd: NativeAd) {
        // The shimmer placeholder stays on screen until an ad is bound here, and it is then
        // replaced by the real ad view.
        binding.adView.root.visible()
        binding.shimmerAd.root.gone()
        val adView = binding.adView
        adView.nativeAdView.visibility = View.VISIBLE
        adView.nativeAdView.callToActionView = adView.callToActionView
        adView.nativeAdView.headlineView = adView.primaryView
        adView.nativeAdView.mediaView = adView.mediaView
        adView.primaryView.text  = nativeAd.headline
        adView.callToActionView.text = nativeAd.callToAction
        adView.tertiaryView.text = nativeAd.body
        adView.nativeAdView.bodyView = adView.tertiaryView
        adView.nativeAdView.iconView = adView.iconView

        // Without an icon asset the icon view is hidden.
        val icon = nativeAd.icon
        if (icon != null) {
            adView.iconView.visibility = View.VISIBLE
            adView.iconView.setImageDrawable(icon.drawable)
        } else {
            adView.iconView.visibility = View.GONE
        }
        // Called last so that every view registered above is attached when the SDK receives the
        // ad.
        adView.nativeAdView.setNativeAd(nativeAd)
    }
}
