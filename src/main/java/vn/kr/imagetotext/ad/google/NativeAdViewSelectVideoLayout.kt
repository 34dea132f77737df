/*
 * Loads a native ad directly through the Google Mobile Ads AdLoader for an ad unit the caller
 * passes in, and shows it as icon, headline, body and call to action. showAd checks network and
 * pro status, then loadAds builds the loader and sends the request. The SDK passes the loaded ad
 * to the forNativeAd lambda, which stores it in nativeAd and binds it, while the AdListener calls
 * visible or gone on success or failure. destroyAd releases the stored ad and empties the field.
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
import vn.kr.imagetotext.databinding.LayoutNativeAdViewSelectVideoBinding
import vn.kr.rington.common.extension.gone
import vn.kr.rington.common.extension.visible
import vn.kr.rington.common.helper.AppPreference
import vn.kr.rington.common.helper.isNetworkConnected

class NativeAdViewSelectVideoLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var _binding: LayoutNativeAdViewSelectVideoBinding? = null
    private val appPreference get() = AppPreference(context)
    private val binding get() = _binding!!
    /**
     * Holds the last loaded ad so destroyAd can free it; a second showAd destroys the earlier one
     * when it replaces it.
     */
    private var nativeAd: NativeAd? = null

    init {
        _binding =
            LayoutNativeAdViewSelectVideoBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * The view is made visible before the request finishes, so the empty layout shows until the
     * listener calls visible on load or gone on failure.
     */
    fun showAd(idAd: String) {
        if (!context.isNetworkConnected() || appPreference.isPro) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        loadAds(idAd)
    }

    private fun loadAds(idAd: String) {
        val adLoader =
            AdLoader.Builder(context, idAd)
                .forNativeAd { nativeAd ->
                    this.nativeAd?.destroy()
                    // this.nativeAd is needed because the lambda parameter shadows the field of
                    // the same name.
                    this.nativeAd = nativeAd
                    binViewNativeAd(nativeAd)
                }
                .withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        // A failed load only calls gone(); the field is left as it was, so an ad
                        // from an earlier successful load stays held until destroyAd.
                        gone()
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()

                        visible()

                    }
                })
                .withNativeAdOptions(NativeAdOptions.Builder().setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_LEFT).build())
                .build()

        // Each call builds a new AdLoader and sends a fresh asynchronous request, so repeated
        // showAd calls can overlap, and whichever ad arrives last replaces the held one.
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Unlike the no-media layout, there is no shimmer to hide and no call-to-action tint; only the
     * ad assets are filled.
     */
    private fun binViewNativeAd(nativeAd: NativeAd) {
        val adView = binding.adView
        adView.nativeAdView.visibility = View.VISIBLE
        adView.nativeAdView.headlineView = adView.primaryView
        adView.primaryView.text = nativeAd.headline
        adView.nativeAdView.callToActionView = adView.callToActionView
        adView.callToActionView.text = nativeAd.callToAction
        adView.tertiaryView.text = nativeAd.body
        adView.nativeAdView.bodyView = adView.tertiaryView
        adView.nativeAdView.iconView = adView.iconView
        nativeAd.icon?.let {
            adView.iconView.visibility = View.VISIBLE
            adView.iconView.setImageDrawable(it.drawable)
        } ?: kotlin.run {
            adView.iconView.visibility = View.INVISIBLE
        }
        // setNativeAd comes after every asset view is assigned and filled, so the SDK receives the
        // fully populated view.
        adView.nativeAdView.setNativeAd(nativeAd)
    }

    fun destroyAd() {
        nativeAd?.let {
            it.destroy()
            nativeAd = null
        }
    }


}
