/*
 * Base activity that gives subclasses injected preferences, a file repository and a rewarded-ad
 * helper, plus shared ad, crop and reward-dialog flows. The three interstitial helpers register a
 * listener on the shared InterAdMediationUtils instance and turn its completed or failed callbacks
 * into a single boolean callback. The reward dialog either opens the premium screen or plays a
 * rewarded ad before running the caller's action. Subscriptions added to compositeDisposable are
 * cleared when the activity is destroyed.
 */
package vn.kr.imagetotext.ui.base

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.io.File
import org.koin.android.ext.android.inject
import vn.kr.imagetotext.R
import vn.kr.imagetotext.ad.google.InterAdMediationUtils
import vn.kr.imagetotext.ad.google.OnShowAdListener
import vn.kr.imagetotext.ad.google.RewardedAdUtil
import vn.kr.imagetotext.model.ConvertType
import vn.kr.imagetotext.repository.FileRepository
import vn.kr.imagetotext.ui.dialog.RewardsDialog
import vn.kr.imagetotext.ui.premium.PremiumActivity
import vn.kr.imagetotext.ui.selector.cropper.CropImageActivity
import vn.kr.rington.common.extension.showOnce
import vn.kr.rington.common.helper.AppPreference
import vn.kr.rington.common.utils.ToastUtil

open class BaseActivity : AppCompatActivity() {
    /**
     * Subclasses add their Rx subscriptions here; onDestroy uses clear rather than dispose, so the
     * container itself stays usable.
     */
    val compositeDisposable = CompositeDisposable()
    val appPreference by inject<AppPreference>()

    val fileRepository: FileRepository by inject()

    private val cmaRewardedAdUtil: RewardedAdUtil by inject()

    /**
     * The callback gets false when the ad completes and true when it fails. Unlike the force
     * variants, this does not call clearShowAdListener before registering the new listener.
     */
    fun showAd(idAd: String = "ca-app-pub-0000000000000000/0000000000", onAction: (isFail: Boolean) -> Unit) {
        InterAdMediationUtils.getInstance(this).setOnShowAdListener(object : OnShowAdListener {
            override fun showCompleted() {
                onAction.invoke(false)
            }

            override fun showFailed() {
                onAction.invoke(true)
            }
        })
        InterAdMediationUtils.getInstance(this).showAd(this@BaseActivity, idAd)
    }

    /**
     * clearShowAdListener runs before the new listener is set, and the ad is then shown through
     * showAdInSplash instead of showAd.
     */
    fun forceShowAdSplash(onAction: (isFail: Boolean) -> Unit) {
        InterAdMediationUtils.getInstance(this).clearShowAdListener()
        InterAdMediationUtils.getInstance(this).setOnShowAdListener(object :
            OnShowAdListener {
            override fun showCompleted() {
                onAction.invoke(false)
            }

            override fun showFailed() {
                onAction.invoke(true)
            }
        })
        InterAdMediationUtils.getInstance(this).showAdInSplash(this)
    }


    /**
     * Same sequence as forceShowAdSplash (clear the listener, set a new one, then show), but it
     * shows the caller-supplied ad unit through showAd.
     */
    fun forceShowAd(idAd: String, onAction: (isFail: Boolean) -> Unit) {
        InterAdMediationUtils.getInstance(this).clearShowAdListener()
        InterAdMediationUtils.getInstance(this)
            .setOnShowAdListener(object : OnShowAdListener {
                override fun showCompleted() {
                    onAction.invoke(false)
                }

                override fun showFailed() {
                    onAction.invoke(true)
                }
            })
        InterAdMediationUtils.getInstance(this).showAd(this, idAd)
    }

    /**
     * Creates the Upload_Image folder under cacheDir when it is missing, then returns a file URI
     * named from the current time in milliseconds, such as scan_<millis>.jpg.
     */
    private fun destinationUri(): Uri {
        val dir = File(cacheDir, "Upload_Image")
        if (!dir.exists()) dir.mkdirs()
        val fileName = "scan_" + System.currentTimeMillis() + ".jpg"
        val path = File(dir.absolutePath, fileName).absolutePath
        return Uri.fromFile(File(path))
    }

    fun onStartCrop(sourceUri: Uri, convertType: ConvertType) {
        startActivity(CropImageActivity.createIntent(this, sourceUri, convertType))
    }

    /**
     * showOnce is keyed by RewardsDialog.TAG. Upgrading opens the premium screen only while the
     * dialog still has a context, and watching an ad runs onNextAction afterwards.
     */
    fun onShowRewardDialog(onNextAction: () -> Unit) {
        showOnce(supportFragmentManager, RewardsDialog.TAG) {
            RewardsDialog.getInstance().apply {
                onUpgradePro = {
                    context?.apply {
                        startActivity(
                            PremiumActivity.createIntent(
                                requireContext(),
                                fromSplash = false
                            )
                        )
                    }
                }
                onWatchRewardAd = {
                    callRewardedBeforeAction(onNextAction)
                }
            }
        }
    }

    /**
     * The action runs whether the rewarded video completes or fails. On failure a load-failed
     * toast is also shown, so the user is never blocked.
     */
    fun callRewardedBeforeAction(onAction: () -> Unit) {
        cmaRewardedAdUtil.showRewardedVideo(this, onShowAdListener = object : OnShowAdListener {
            override fun showCompleted() {
                onAction.invoke()
            }

            override fun showFailed() {
                onAction.invoke()
                ToastUtil.showToast(
                    this@BaseActivity,
                    this@BaseActivity.getString(R.string.txt_load_failed)
                )
            }
        })
    }

    /**
     * Subscriptions are cleared before the superclass tears the activity down.
     */
    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }
}
