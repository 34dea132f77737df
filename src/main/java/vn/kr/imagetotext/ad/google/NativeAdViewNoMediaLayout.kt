/*
 * Shows a native ad without a media view on one of three screens, taking the ad from the shared
 * CacheAd by screen key and ad unit instead of loading it here. Each showAd method first hides the
 * whole view when there is no network or the user is pro. Otherwise it makes the view visible and
 * asks CacheAd for an ad: a non-null result goes to binViewNativeAd, and a null one hides the
 * view. binViewNativeAd swaps the shimmer placeholder for the ad layout, registers the asset views
 * with the NativeAdView and hands it the ad.
 */
package vn.kr.imagetotext.ad.google

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.gms.ads.nativead.NativeAd
import vn.kr.imagetotext.R
import vn.kr.imagetotext.ad.ad_2025.CacheAd
import vn.kr.imagetotext.databinding.LayoutNativeAdViewNoMediaBinding
import vn.kr.rington.common.extension.gone
import vn.kr.rington.common.extension.visible
import vn.kr.rington.common.helper.AppPreference
import vn.kr.rington.common.helper.isNetworkConnected

class NativeAdViewNoMediaLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    // Call-to-action tint, picked at random once per view
    private val colorCallToAction by lazy {
        val list = listOf(
            R.color.colorCallToAction1,
            R.color.colorCallToAction2,
            R.color.colorCallToAction3
        )
        list.random()
    }

    private var _binding: LayoutNativeAdViewNoMediaBinding? = null
    /**
     * A new AppPreference is built on every access rather than cached, so each showAd call reads
     * isPro through a fresh instance.
     */
    private val appPreference get() = AppPreference(context)
    /**
     * Throws if _binding is null; init sets it before any method can run, and nothing here clears
     * it.
     */
    private val binding get() = _binding!!
    private var nativeAd: NativeAd? = null

    /**
     * Inflating with this as parent attaches the layout's views directly to this ConstraintLayout.
     */
    init {
        _binding =
            LayoutNativeAdViewNoMediaBinding.inflate(LayoutInflater.from(context), this)
    }

    fun showAdPdfToText() {
        // GONE rather than INVISIBLE, so the host screen also collapses the space the ad slot
        // would take.
        if (!context.isNetworkConnected() || appPreference.isPro) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        // Only the PDF and completed screens override the background color; preview keeps whatever
        // the layout defines.
        binding.background.setBackgroundColor(ContextCompat.getColor(context,R.color.colorBgApp))

        // The screen key lets CacheAd tell the three screens apart; the listener receives a
        // nullable ad, and null hides the view just as the no-network case does.
        CacheAd.getInstance().getNativeAd(
            context,
            CacheAd.SCREEN.PDF_TO_TEXT,
            "ca-app-pub-0000000000000000/0000000001",
            onAdLoadListener = {
                if(it != null){
                    binViewNativeAd(it)
                }
                else{
                    visibility = View.GONE
                }
            },onAdFailedToLoad = {
            }
        )
    }

    fun showAdCompleted() {
        if (!context.isNetworkConnected() || appPreference.isPro) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        binding.background.setBackgroundColor(ContextCompat.getColor(context,R.color.colorBgApp))

        CacheAd.getInstance().getNativeAd(
            context,
            CacheAd.SCREEN.COMPLETED,
            "ca-app-pub-0000000000000000/0000000002",
            onAdLoadListener = {
                if(it != null){
                    binViewNativeAd(it)
                }
                else{
                    visibility = View.GONE
                }
            },onAdFailedToLoad = {
            }
        )
    }

    fun showAdPreview() {
        if (!context.isNetworkConnected() || appPreference.isPro) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE

        CacheAd.getInstance().getNativeAd(
            context,
            CacheAd.SCREEN.PREVIEW,
            "ca-app-pub-0000000000000000/0000000003",
            onAdLoadListener = {
                if(it != null){
                    binViewNativeAd(it)
                }
                else{
                    visibility = View.GONE
                }
            },onAdFailedToLoad = {
            }
        )
    }

    /**
     * Asset views are assigned and filled before setNativeAd, the call that hands the populated
     * view to the SDK, so it must stay last.
     */
    private fun binViewNativeAd(nativeAd: NativeAd) {
        // The tint comes from the lazy field, so every bind on this view uses the same one of the
        // three colors.
        binding.adView.callToActionView.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(context,colorCallToAction)
        )
        // The shimmer placeholder stays until an ad actually arrives; a null ad hides the whole
        // view instead.
        binding.shimmerAd.root.gone()
        binding.adView.root.visible()

        val adView = binding.adView
        adView.nativeAdView.visibility = View.VISIBLE
        adView.nativeAdView.callToActionView = adView.callToActionView
        adView.nativeAdView.headlineView = adView.primaryView
        adView.primaryView.text = nativeAd.headline
        adView.callToActionView.text = nativeAd.callToAction
        adView.tertiaryView.text = nativeAd.body
        adView.nativeAdView.bodyView = adView.tertiaryView
        adView.nativeAdView.iconView = adView.iconView
        nativeAd.icon?.let {
            adView.iconView.visibility = View.VISIBLE
            adView.iconView.setImageDrawable(it.drawable)
        } ?: kotlin.run {
            // INVISIBLE keeps the icon's space, so the text next to it keeps its position when an
            // ad has no icon.
            adView.iconView.visibility = View.INVISIBLE
        }
        adView.nativeAdView.setNativeAd(nativeAd)
    }



    /**
     * Destroys the held ad and clears the field; when the field is null the call does nothing, so
     * repeated calls have no further effect.
     */
    fun destroyAd() {
        nativeAd?.let {
            it.destroy()
            nativeAd = null
        }
    }


}
