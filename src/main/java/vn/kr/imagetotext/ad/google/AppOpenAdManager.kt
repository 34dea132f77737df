/*
 * Loads and shows an app-open ad that is kept in memory, and its companion passes the constructor
 * to SingletonHolder. loadAd starts a request unless one is already running, a fresh ad is held,
 * the user is pro or the network is down. The load callback stores the ad and the time it loaded.
 * showAdIfAvailable hands a fresh ad to the activity and reports the outcome through
 * OnShowAdListener. Both dismissal and a failure to show drop the ad and start the next load, so a
 * later call can find one ready.
 */
package vn.kr.imagetotext.ad.google

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import vn.kr.rington.common.google.SingletonHolder
import vn.kr.rington.common.helper.AppPreference
import vn.kr.rington.common.helper.isNetworkError

/**
 * The splash app-open ad shown on the way to the main screen (InterAdMediationUtils.showAdInSplash).
 * An ad is kept for at most four hours.
 */
class AppOpenAdManager constructor(private val context: Context) : KoinComponent {

    companion object : SingletonHolder<AppOpenAdManager, Context>(::AppOpenAdManager) {
        private const val AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000"
        /**
         * 4 × 3,600,000 ms = 14,400,000 ms; isAdAvailable compares the loaded ad's age against
         * this.
         */
        private const val AD_LIFETIME = 4 * 3_600_000L
    }

    private val appPreference: AppPreference by inject()
    private var appOpenAd: AppOpenAd? = null
    private var loadTime = 0L
    /**
     * Stops a second request while one is in flight; each of the two load callbacks clears it.
     */
    private var isLoading = false

    fun loadAd() {
        if (isLoading || isAdAvailable() || appPreference.isPro() || context.isNetworkError()) return
        isLoading = true
        AppOpenAd.load(context.applicationContext, AD_UNIT_ID, AdRequest.Builder().build(),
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

    /** Completed when the ad was shown and closed, or a pro user needs none; failed when none is ready. */
    fun showAdIfAvailable(activity: Activity, listener: OnShowAdListener) {
        if (appPreference.isPro()) {
            listener.showCompleted()
            return
        }
        // An ad older than AD_LIFETIME becomes null here, so it is never shown and a reload is
        // requested.
        val ad = appOpenAd?.takeIf { isAdAvailable() }
        if (ad == null) {
            loadAd()
            listener.showFailed()
            return
        }
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Cleared before loadAd, because loadAd returns early while isAdAvailable still
                // sees the old ad.
                appOpenAd = null
                loadAd()
                listener.showCompleted()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                appOpenAd = null
                loadAd()
                listener.showFailed()
            }

            override fun onAdShowedFullScreenContent() {
                appPreference.updateShowOpenAds()
            }
        }
        ad.show(activity)
    }

    private fun isAdAvailable(): Boolean {
        return appOpenAd != null && System.currentTimeMillis() - loadTime < AD_LIFETIME
    }
}
