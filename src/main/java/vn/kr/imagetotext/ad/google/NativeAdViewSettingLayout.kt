/*
 * Loads and shows a native ad with a media view and a secondary line, for an ad unit the caller
 * passes in. showAd builds an AdLoader and requests an ad without any network or pro check and
 * without changing visibility. A loaded ad goes straight to binViewNativeAd, which fills headline,
 * body, call to action, icon and media. It then picks the secondary line: a positive star rating
 * shows the rating bar, otherwise getSecondaryText supplies store or advertiser text and registers
 * the matching asset view. The ad object is not kept in a field.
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
import vn.kr.imagetotext.databinding.LayoutNativeAdViewSettingBinding

class NativeAdViewSettingLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {


    private var _binding: LayoutNativeAdViewSettingBinding? = null
    private val binding get() = _binding!!

    init {
        _binding =
            LayoutNativeAdViewSettingBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Nothing here hides or shows this view, so a failed load leaves the layout exactly as it was
     * inflated.
     */
    fun showAd(idAd: String) {

        val adLoader =
            AdLoader.Builder(context, idAd)
                .forNativeAd { nativeAd ->
                    binViewNativeAd(nativeAd)
                }
                .withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()

                    }
                })
                .withNativeAdOptions(NativeAdOptions.Builder().build())
                .build()

        adLoader.loadAd(AdRequest.Builder().build())
    }

    private fun binViewNativeAd(nativeAd: NativeAd) {
        val adView = binding.adView
        adView.nativeAdView.visibility = View.VISIBLE

        adView.nativeAdView.callToActionView = adView.callToActionView
        adView.nativeAdView.headlineView = adView.primaryView
        // Registering mediaView lets NativeAdView draw the ad's main image or video into it.
        adView.nativeAdView.mediaView = adView.mediaView

        adView.primaryView.text = nativeAd.headline
        adView.callToActionView.text = nativeAd.callToAction
        adView.tertiaryView.text = nativeAd.body

        adView.nativeAdView.bodyView = adView.tertiaryView

        nativeAd.icon?.let {
            adView.iconView.visibility = View.VISIBLE
            adView.iconView.setImageDrawable(it.drawable)
        } ?: kotlin.run {
            // GONE rather than INVISIBLE, so the icon's space collapses when the ad has no icon.
            adView.iconView.visibility = View.GONE
        }

        // Set the secondary view to be the star rating if available.
        val starRating = nativeAd.starRating
        // For example, a rating of 4.5 shows the bar set to 4.5, while null or 0.0 falls through
        // to the text branch.
        if (starRating != null && starRating > 0) {
            adView.secondaryView.visibility = View.GONE
            adView.ratingBar.visibility = View.VISIBLE
            adView.ratingBar.rating = starRating.toFloat()
            // starRatingView is registered only in this branch; in the text branch
            // getSecondaryText may register the same TextView as store or advertiser view instead.
            adView.nativeAdView.starRatingView = adView.ratingBar
        } else {
            // getSecondaryText runs before setNativeAd below, so any asset view it registers is in
            // place when the ad is set.
            adView.secondaryView.text = getSecondaryText(nativeAd)
            adView.secondaryView.visibility = View.VISIBLE
            adView.ratingBar.visibility = View.GONE
        }

        adView.nativeAdView.setNativeAd(nativeAd)

    }

    /**
     * Besides returning text, this method registers secondaryView as the store or advertiser view.
     * With store "X" and no advertiser, it takes the store branch and returns "X"; with both
     * present, it takes the advertiser branch; with neither, it returns an empty string and
     * registers nothing.
     */
    private fun getSecondaryText(nativeAd: NativeAd): String {

        return if (adHasOnlyStore(nativeAd)) {
            binding.adView.nativeAdView.setStoreView(binding.adView.secondaryView)
            // The elvis fallback only satisfies the nullable type, because adHasOnlyStore has
            // already confirmed that store is non-empty.
            nativeAd.store ?: ""
        } else if (!TextUtils.isEmpty(nativeAd.advertiser)) {
            binding.adView.nativeAdView.setAdvertiserView(binding.adView.secondaryView)
            nativeAd.advertiser ?: ""
        } else {
            ""
        }
    }

    private fun adHasOnlyStore(nativeAd: NativeAd): Boolean {
        // TextUtils.isEmpty treats null and an empty string alike, so a null advertiser counts as
        // absent.
        return !TextUtils.isEmpty(nativeAd.store) && TextUtils.isEmpty(nativeAd.advertiser)
    }
}
