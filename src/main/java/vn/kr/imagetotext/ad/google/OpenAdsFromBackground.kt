/*
 * Holds at most one app-open ad and shows it over the splash or when the app returns to the
 * foreground; the companion passes the constructor to OnlySingletonHolder. loadAd requests an ad
 * from an Activity unless a load is running, a fresh ad is held, the user is pro or the network is
 * down. Both show paths go through show, which sets isShowing and attaches a callback. Dismissal
 * or a failure to show runs finish, which clears the ad and the flag, reports onDone and starts
 * the next load.
 */
package vn.kr.imagetotext.ad.google

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import vn.kr.rington.common.google.OnlySingletonHolder
import vn.kr.rington.common.helper.AppPreference
import vn.kr.rington.common.helper.isNetworkError

/**
 * The app-open ad: loaded once consent allows ads, shown over the splash and when the app comes
 * back to the foreground. An ad is kept for at most four hours.
 */
class OpenAdsFromBackground : KoinComponent {

    private val appPreference: AppPreference by inject()
    private var appOpenAd: AppOpenAd? = null
    private var loadTime = 0L
    private var isLoading = false
    /**
     * True from the moment show hands the ad over until finish, so neither show path starts a
     * second ad on top of the first.
     */
    private var isShowing = false

    fun loadAd(activity: Activity) {
        if (isLoading || isAdAvailable() || appPreference.isPro() || activity.isNetworkError()) return
        isLoading = true
        AppOpenAd.load(activity, AD_UNIT_ID, AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    loadTime = System.currentTimeMillis()
                    isLoading = false
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    isLoading = false
                }
            })
    }

    /** Called when the app returns to the foreground over [activity]. */
    fun showAdIfAvailable(activity: Activity) {
        // This path checks canShowOpenAds rather than isPro, and without a fresh ad it only starts
        // a load and shows nothing this time.
        if (isShowing || !appPreference.canShowOpenAds()) return
        if (!isAdAvailable()) {
            loadAd(activity)
            return
        }
        show(activity) {}
    }

    /** Shows the ad over the splash if one is ready; [onDone] runs once, after it or at once. */
    fun showAdInSplash(activity: Activity, onDone: () -> Unit) {
        // Every early exit still calls onDone, so the splash moves on when there is no ad to show.
        if (isShowing || appPreference.isPro() || !isAdAvailable()) {
            onDone()
            return
        }
        show(activity, onDone)
    }

    private fun show(activity: Activity, onDone: () -> Unit) {
        val ad = appOpenAd ?: return onDone()
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                finish(activity, onDone)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                finish(activity, onDone)
            }

            override fun onAdShowedFullScreenContent() {
                appPreference.updateShowOpenAds()
            }
        }
        isShowing = true
        ad.show(activity)
    }

    private fun finish(activity: Activity, onDone: () -> Unit) {
        // Both are reset before onDone, so code run by onDone sees no ad showing. The ad is
        // cleared before loadAd because loadAd's isAdAvailable guard would otherwise skip the
        // reload.
        appOpenAd = null
        isShowing = false
        onDone()
        loadAd(activity)
    }

    private fun isAdAvailable(): Boolean {
        return appOpenAd != null && System.currentTimeMillis() - loadTime < AD_LIFETIME
    }

    companion object : OnlySingletonHolder<OpenAdsFromBackground>(::OpenAdsFromBackground) {
        private const val AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000"
        private const val AD_LIFETIME = 4 * 3_600_000L
    }
}
