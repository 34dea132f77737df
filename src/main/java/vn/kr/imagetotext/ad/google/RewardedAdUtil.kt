/*
 * Keeps at most one preloaded rewarded ad, along with its unit id, for a given Context and
 * AppPreference. loadRewardedAd remembers the unit and starts a request unless one is running, an
 * ad is held, the user is pro or the network is down. showRewardedVideo plays the held ad and
 * reports the outcome through OnShowAdListener. After the ad closes or fails to show, reload drops
 * it and requests another with the remembered unit.
 */
package vn.kr.imagetotext.ad.google

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import vn.kr.rington.common.helper.AppPreference
import vn.kr.rington.common.helper.isNetworkError

/**
 * The rewarded video behind "watch an ad to unlock": preloaded from the main screen, shown on
 * request. showCompleted means the reward was earned; showFailed means no reward.
 */
class RewardedAdUtil(private val context: Context, private val appPreference: AppPreference) {

    private var rewardedAd: RewardedAd? = null
    private var isLoading = false
    private var adUnitId: String? = null

    fun loadRewardedAd(adUnitId: String) {
        // Stored before the guard, so a later show can retry with this unit even when this load
        // was skipped.
        this.adUnitId = adUnitId
        if (isLoading || rewardedAd != null || appPreference.isPro() || context.isNetworkError()) return
        isLoading = true
        RewardedAd.load(context, adUnitId, AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                rewardedAd = ad
                isLoading = false
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                rewardedAd = null
                isLoading = false
            }
        })
    }

    fun showRewardedVideo(activity: Activity, onShowAdListener: OnShowAdListener) {
        if (appPreference.isPro()) {
            onShowAdListener.showCompleted()
            return
        }
        val ad = rewardedAd
        // With nothing loaded, the call fails at once and starts a load for a later try.
        if (ad == null) {
            adUnitId?.let { loadRewardedAd(it) }
            onShowAdListener.showFailed()
            return
        }
        // Set by the reward callback. If the user closes the video before the reward, it stays
        // false and showFailed is reported.
        var earned = false
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                reload()
                if (earned) onShowAdListener.showCompleted() else onShowAdListener.showFailed()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                reload()
                onShowAdListener.showFailed()
            }
        }
        ad.show(activity) { earned = true }
    }

    private fun reload() {
        rewardedAd = null
        adUnitId?.let { loadRewardedAd(it) }
    }
}
