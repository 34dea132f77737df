/*
 * Shows a native ad in a custom ConstraintLayout, but only when the device is online and
 * AppPreference reports a non-pro user. showAdLanguage first reuses the ad preloaded in the
 * PreloadNativeAds singleton. If there is none, it asks AdLoader for a new one through showAd.
 * Both paths end in binViewNativeAd, which fills the inflated views and registers each one with
 * the NativeAdView before handing over the ad. getSecondaryText and adHasOnlyStore decide whether
 * the line under the headline shows the store or the advertiser when there is no star rating.
 */
package vn.kr.imagetotext.ad.google

import android.content.Context
import android.text.TextUtils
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
import vn.kr.imagetotext.databinding.LayoutNativeAdViewLanguageBinding
import vn.kr.rington.common.helper.AppPreference
import vn.kr.rington.common.helper.isNetworkConnected

class NativeAdViewLanguageLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr), KoinComponent {
    private var _binding: LayoutNativeAdViewLanguageBinding? = null
    /**
     * Non-null accessor that throws if read while _binding is null; init sets it and nothing here
     * clears it.
     */
    private val binding get() = _binding!!
    private val appPreference by inject<AppPreference>()

    init {
        val inflater = LayoutInflater.from(context)
        _binding = LayoutNativeAdViewLanguageBinding.inflate(inflater, this)
    }

    fun showAdLanguage() {
        // Offline or pro users get a GONE view, so the layout takes up no space.
        if (isNetworkConnected(context) && !appPreference.isPro()) {
            visibility = VISIBLE
            val adForLanguage = PreloadNativeAds.getInstance(context).adForLanguage
            // A preloaded ad takes priority, and a network load starts only when adForLanguage is
            // null.
            adForLanguage?.let {
                binViewNativeAd(it.nativeAd)
            }?: showAd("ca-app-pub-0000000000000000/0000000000")
        } else visibility = GONE
    }

    fun showAd(idAd: String) {
        // The loaded ad is bound in the forNativeAd callback; failure hides the view.
        val adMobLoader = AdLoader.Builder(context, idAd)
            .forNativeAd { binViewNativeAd(it) }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    visibility = GONE
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                }

            })
            .withNativeAdOptions(NativeAdOptions.Builder().build())
            .build()
        adMobLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Every asset view is assigned to nativeAdView before setNativeAd at the end, so the SDK knows
     * which views display which assets.
     */
    private fun binViewNativeAd(nativeAd: NativeAd) {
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
        // Without an icon asset the icon view is hidden instead of showing an empty image.
        nativeAd.icon?.let {
            adView.iconView.visibility = VISIBLE
            adView.iconView.setImageDrawable(nativeAd.icon?.drawable)
        }?: run { adView.iconView.visibility = View.GONE }
        val starRating = nativeAd.starRating
        // A positive rating takes the secondary slot with the rating bar, while a null or 0.0
        // rating falls back to store or advertiser text. For example, a rating of 4.5 hides
        // secondaryView and shows 4.5 stars.
        if (starRating != null && starRating > 0) {
            adView.secondaryView.visibility = GONE
            adView.ratingBar.visibility = View.VISIBLE
            adView.ratingBar.rating = starRating.toFloat()
            adView.nativeAdView.starRatingView = adView.ratingBar
        } else {
            adView.secondaryView.text = getSecondaryText(nativeAd)
            adView.secondaryView.visibility = View.VISIBLE
            adView.ratingBar.visibility = View.GONE
        }
        adView.nativeAdView.setNativeAd(nativeAd)
    }

    /**
     * As a side effect this registers secondaryView as the store or advertiser view, so it must
     * run before setNativeAd. The store is shown only when the advertiser is empty, and with both
     * set the advertiser wins. With neither, the text is empty and no view is registered.
     */
    private fun getSecondaryText(nativeAd: NativeAd): String {
        return if (adHasOnlyStore(nativeAd)) {
            binding.adView.nativeAdView.storeView = binding.adView.secondaryView
            nativeAd.store ?: ""
        } else if (!TextUtils.isEmpty(nativeAd.advertiser)) {
            binding.adView.nativeAdView.advertiserView = binding.adView.secondaryView
            nativeAd.advertiser ?: ""
        } else {
            ""
        }
    }

    /**
     * True only for a non-empty store together with a null or empty advertiser.
     */
    private fun adHasOnlyStore(nativeAd: NativeAd): Boolean {
        val store = nativeAd.store
        val advertiser = nativeAd.advertiser
        return !TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser)
    }
}
