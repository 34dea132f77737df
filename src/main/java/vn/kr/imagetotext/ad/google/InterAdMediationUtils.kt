package vn.kr.imagetotext.ad.google

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import vn.kr.rington.common.google.SingletonHolder
import vn.kr.rington.common.helper.AppPreference
import vn.kr.rington.common.helper.isNetworkError

class InterAdMediationUtils constructor(activity: Activity) : KoinComponent {

    companion object : SingletonHolder<InterAdMediationUtils, Activity>(::InterAdMediationUtils)

    /** The application's context: this instance outlives the screen that first asks for it. */
    private val context = activity.applicationContext

    private val appPreference: AppPreference by inject()
    private var interstitialAd: InterstitialAd? = null
    private var reLoadAd = true
    private var onShowAdListener: OnShowAdListener? = null

    fun clearShowAdListener() {
        onShowAdListener = null
    }

    fun setOnShowAdListener(onShowAdListener: OnShowAdListener) {
        this.onShowAdListener = onShowAdListener
    }

    fun loadAllAdFirst() {
        if (isStopLoadAd()) return
        AppOpenAdManager.getInstance(context).loadAd()
        loadAd("ca-app-pub-0000000000000000/0000000000")
    }

    fun reloadAllAd() {
        if (isAdLoaded()) return
        loadAd("ca-app-pub-0000000000000000/0000000000")
    }

    private fun loadAd(idAd: String) {
        if (isStopLoadAd()) return
        if (appPreference.checkAdmodShowOK) {
            val adRequest: AdRequest = AdRequest.Builder().build()
            InterstitialAd.load(context, idAd, adRequest, object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // Retry once after a failed load
                    if (reLoadAd) {
                        reLoadAd = false
                        loadAd(idAd)
                    }
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                }
            })
        }
    }

    fun showAdInSplash(activity: Activity) {
        val appOpenAdManager = AppOpenAdManager.getInstance(context)
        appOpenAdManager.showAdIfAvailable(activity, object : OnShowAdListener {
            override fun showCompleted() {
                onShowAdListener?.showCompleted()
            }

            override fun showFailed() {
                onShowAdListener?.showFailed()
            }
        })
    }

    fun showAd(activity: Activity, adUnitIdNext: String) {
        if (isStopLoadAd() || !appPreference.isTimeAdValid) {
            onShowAdListener?.showCompleted()
            return
        }
        if (interstitialAd != null) {
            interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    interstitialAd = null
                    reLoadAd = true
                    appPreference.updateDelayAds(55000)
                    loadAd(adUnitIdNext)
                    onShowAdListener?.showCompleted()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    interstitialAd = null
                    reLoadAd = true
                    onShowAdListener?.showFailed()
                }

                override fun onAdShowedFullScreenContent() {
                    reLoadAd = true
                }
            }
            interstitialAd?.show(activity)
        } else {
            loadAd(adUnitIdNext)
            onShowAdListener?.showFailed()
        }
    }

    fun forceShowAd(activity: Activity, adUnitIdNext: String) {
        if (isStopLoadAd()) {
            onShowAdListener?.showCompleted()
            return
        }
        if (interstitialAd != null) {
            interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    interstitialAd = null
                    reLoadAd = true
                    appPreference.updateDelayAds(55000)
                    loadAd(adUnitIdNext)
                    onShowAdListener?.showCompleted()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    interstitialAd = null
                    reLoadAd = true
                    onShowAdListener?.showFailed()
                }

                override fun onAdShowedFullScreenContent() {
                    reLoadAd = true
                }
            }
            interstitialAd?.show(activity)
        } else {
            loadAd(adUnitIdNext)
            onShowAdListener?.showFailed()
        }
    }

    private fun isStopLoadAd(): Boolean {
        return appPreference.isPro || context.isNetworkError()
    }

    private fun isAdLoaded(): Boolean {
        return interstitialAd != null
    }
}
