package vn.kr.imagetotext.ad.google

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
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
import vn.kr.imagetotext.databinding.LayoutNativeAdViewHomeBinding
import vn.kr.rington.common.extension.gone
import vn.kr.rington.common.extension.visible
import vn.kr.rington.common.helper.AppPreference
import vn.kr.rington.common.helper.isNetworkConnected

class NativeAdViewHomeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs), KoinComponent {

    private val binding: LayoutNativeAdViewHomeBinding =
        LayoutNativeAdViewHomeBinding.inflate(LayoutInflater.from(context), this)
    private val appPreference: AppPreference by inject()
    private var nativeAd: NativeAd? = null

    fun showHomeAd() {
        if (!context.isNetworkConnected() || appPreference.isPro) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        binding.shimmerAd.root.visible()
        val preloadedAd = PreloadNativeAds.getInstance(context).nativeHome
        if (preloadedAd != null) {
            binViewNativeAd(preloadedAd)
        } else {
            loadAds("ca-app-pub-0000000000000000/1111111111")
        }
    }

    fun showAd(idAd: String) {
        if (!context.isNetworkConnected() || appPreference.isPro) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        loadAds(idAd)
    }

    private fun loadAds(idAd: String) {
        val adLoader = AdLoader.Builder(context, idAd)
            .forNativeAd { nativeAd ->
                if (idAd == "ca-app-pub-0000000000000000/1111111111") {
                    PreloadNativeAds.getInstance(context).nativeHome = nativeAd
                }
                this.nativeAd = nativeAd
                binViewNativeAd(nativeAd)
            }.withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    this@NativeAdViewHomeLayout.gone()
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    this@NativeAdViewHomeLayout.visible()
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    if (idAd == "ca-app-pub-0000000000000000/1111111111") {
                        PreloadNativeAds.getInstance(context).resetNativeBannerHome()
                        loadAds("ca-app-pub-0000000000000000/1111111111")
                    }
                }
            }).withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_LEFT).build()
            ).build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    private fun binViewNativeAd(nativeAd: NativeAd) {
        binding.shimmerAd.root.gone()
        binding.adView.root.visible()
        binding.adView.apply {
            nativeAdView.visibility = VISIBLE

            // Set the ad assets.
            nativeAdView.headlineView = primaryView
            primaryView.text = nativeAd.headline
            nativeAdView.callToActionView = callToActionView
            callToActionView.text = nativeAd.callToAction
            nativeAdView.bodyView = tertiaryView
            tertiaryView.text = nativeAd.body
            nativeAdView.iconView = iconView
            if (nativeAd.icon != null) {
                iconView.visibility = VISIBLE
                iconView.setImageDrawable(nativeAd.icon?.drawable)
            } else {
                iconView.visibility = GONE
            }
            nativeAdView.setNativeAd(nativeAd)
        }
    }

    fun destroyAd() {
        if (nativeAd != null) {
            // A destroyed ad must not stay in the cache that showHomeAd binds from.
            if (PreloadNativeAds.getInstance(context).nativeHome === nativeAd) {
                PreloadNativeAds.getInstance(context).resetNativeBannerHome()
            }
            nativeAd?.destroy()
            nativeAd = null
        }
    }
}
