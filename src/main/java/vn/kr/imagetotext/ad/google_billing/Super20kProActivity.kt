/*
 * Shows a subscription offer screen that connects to billing, loads one subscription product and
 * prints its price, then lets the user buy it or close the screen. On create, the screen fills a
 * legal note with tappable links, wires the buttons, and either queries the product at once or
 * first connects and then queries. A successful purchase leads to the main screen. Closing depends
 * on whether the screen was opened from the splash flow: it either just finishes, or moves on to
 * the mode screen or to an ad followed by the main screen. The billing connection is dropped when
 * the activity is destroyed.
 */
package vn.kr.imagetotext.ad.google_billing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.animation.AnimationUtils
import android.widget.TextView
import com.android.billingclient.api.ProductDetails
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import org.koin.android.ext.android.getKoinScope
import timber.log.Timber
import vn.kr.imagetotext.MainActivity
import vn.kr.imagetotext.ad.google_billing.repo.SubRepository
import vn.kr.imagetotext.databinding.ActivitySuper20kProBinding
import vn.kr.imagetotext.ui.base.BaseActivity
import vn.kr.imagetotext.ui.first_open_screen.SuperModeActivity
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.openLink
import vn.kr.rington.common.extension.postDelay
import vn.kr.rington.common.extension.spannable.LinkTouchMovementMethod
import vn.kr.rington.common.extension.spannable.styleSpans
import vn.kr.rington.common.extension.spannable.withClickLinkSpan
import vn.kr.rington.common.extension.spannable.withStyleSpan
import vn.kr.rington.common.utils.ToastUtil
import vn.kr.imagetotext.R

class Super20kProActivity : BaseActivity() {
    private lateinit var binding: ActivitySuper20kProBinding
    /**
     * Resolved from the Koin scope on first use, so it is only touched after onCreate has started
     * the screen.
     */
    private val subRepository: SubRepository  by lazy { getKoinScope().get() }
    /**
     * Reads the launch flag once; a missing intent or extra counts as not coming from the splash
     * flow.
     */
    private val isFromSplash: Boolean by lazy {
        intent?.getBooleanExtra(KEY_FROM_SPLASH, false) ?: false
    }
    /**
     * ISO 8601 billing periods for one week, one month and one year, which are the only periods
     * bindView will show a price for.
     */
    private val listBillingPeriod = listOf("P1W", "P1M", "P1Y")

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySuper20kProBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        setTextAlertSuper20k(binding.note)
        setupListener()
        fetchData()
    }

    private fun fetchData() {
        // The loading state is cleared by either the connect error handler or the doAfterTerminate
        // in getProductDetail, so each path out of here ends back on the content.
        binding.containerState.showLoading()
        if (GoogleBilling.getInstance(this).isConnected()) {
            getProductDetail()
        } else {
            connectGoogleBilling()
        }
    }

    /**
     * Only reached when billing is not yet connected; the product query runs only after the
     * connection completes on the main thread.
     */
    private fun connectGoogleBilling() {
        compositeDisposable.add(subRepository.connect()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                getProductDetail()
            }, { throwable ->
                ToastUtil.showToast(
                    this,
                    "Connect error!. Please check internet connection or reOpen App"
                )
                // On failure no product query follows, so the content is shown with whatever price
                // text the layout already had.
                binding.containerState.showContent()
                Timber.e(throwable)
            })
        )
    }

    /**
     * doAfterTerminate switches back to content whether the query succeeds or fails; an error is
     * only logged and leaves the price text unchanged.
     */
    private fun getProductDetail() {
        compositeDisposable.add(
            subRepository.followQueryProductDetail()
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate { binding.containerState.showContent() }
                .subscribe(
                    { productDetail ->
                        bindView(productDetail)
                    },
                    {
                        Timber.e(it)
                    }
                )
        )
    }


    /**
     * Any period outside the three known codes falls back to "week", though bindView only passes
     * codes from listBillingPeriod.
     */
    private fun toTextTime(period: String): String {
        return when (period) {
            "P1W" -> "week"
            "P1M" -> "month"
            "P1Y" -> "year"
            else -> "week"
        }
    }

    private fun bindView(productDetail: ProductDetails) {
        // Picks the first offer that has at least one phase with a known period, then the first
        // such phase inside it.
        var offer = productDetail.subscriptionOfferDetails?.firstOrNull { offer ->
            offer.pricingPhases.pricingPhaseList.any { phase ->
                listBillingPeriod.contains(phase.billingPeriod)
            }
        }
        var phase = offer?.pricingPhases?.pricingPhaseList?.firstOrNull { phase ->
            listBillingPeriod.contains(phase.billingPeriod)
        }
        // If no offer or phase matches, the price line is left as it was. For example, a phase
        // with period "P1M" and formatted price "$1.99" gives "$1.99/month after FREE 3-day
        // trial".
        phase?.apply {
            val billingPeriod = this.billingPeriod
            binding.txPrice.text = String.format(
                "%s/${toTextTime(billingPeriod)} after FREE 3-day trial",
                this.formattedPrice
            )
        }
    }

    private fun setupListener() {
        binding.btnClose.startAnimation(
            AnimationUtils.loadAnimation(
                this,
                R.anim.fade_in_button_20k
            )
        )
        binding.btnClose.click {
            handleClose()
        }

        binding.btnSubscribe.click {
            handleSub()
        }

    }


    private fun handleSub() {
        // Refuses to start a purchase without a live billing connection instead of trying to
        // reconnect here.
        if (!GoogleBilling.getInstance(this).isConnected()) {
            ToastUtil.showToast(
                this,
                "Connect error!. Please check internet connection or reOpen App"
            )
            return
        }
        compositeDisposable.add(subRepository
            .followLaunchPurchase(this)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    if (response) {
                        // A true response waits 200 ms before moving to the main screen; a false
                        // one shows a toast, and an error is only logged.
                        postDelay(200) {
                            onUpgradeSuccess()
                        }
                    } else {
                        ToastUtil.showToast(
                            this,
                            "Error. Please try again later "
                        )
                    }
                },
                { throwable ->
                    Timber.e(throwable)
                }
            )
        )
    }

    internal fun onUpgradeSuccess() {
        gotoMain()
    }

    private fun handleClose() {
        // Outside the splash flow, closing simply returns to the previous screen.
        if (!isFromSplash) {
            finish()
            return
        }
        // Both the language and the mode flags lead to the same mode screen; only when neither is
        // set does an ad play before the main screen.
        if (appPreference.canShowLanguage()) {
            onShowMode()
        } else if (appPreference.canShowMode()) {
            onShowMode()
        } else {
            showAdInSplash()
        }
    }


    private fun onShowMode() {
        startActivity(SuperModeActivity.createIntent(this, false))
        finish()
    }


    private fun gotoMain() {
        startActivity(MainActivity.createIntent(this))
        finish()
    }

    private fun showAdInSplash() {
        showAd("ca-app-pub-0000000000000000/0000000000") {
            // The ad callback may come off the main thread, so navigation is posted to the UI
            // thread.
            runOnUiThread { gotoMain() }
        }
    }

    private fun setTextAlertSuper20k(textView: TextView) {
        // Set before the text so the Terms and Privacy link spans respond to taps.
        textView.movementMethod = LinkTouchMovementMethod()
        val context = textView.context
        // All plain segments share the same color and 12sp size; the two link segments use the
        // same color.
        textView.text = SpannableStringBuilder().withStyleSpan(
            "By continuing you agree to our ",
            styleSpans(context) {
                color(R.color.colorNote20k)
                size(vn.kr.rington.common.R.dimen.text_size_12sp)
            }
        ).withClickLinkSpan(
            context = context,
            colorRes = R.color.colorNote20k,
            content = "Terms",
        ) {
            context.openLink(
                "https://legal-pages.example/image_to_text/terms/"
            )
        }.withStyleSpan(" and ",
            styleSpans(context) {
                color(R.color.colorNote20k)
                size(vn.kr.rington.common.R.dimen.text_size_12sp)
            })
            .withClickLinkSpan(
                context = context,
                colorRes = R.color.colorNote20k,
                content = "Privacy"
            ) {
                context.openLink(
                    "https://legal-pages.example/image_to_text/privacy/"
                )
            }
            .withStyleSpan(
                " policies",
                styleSpans(context) {
                    color(R.color.colorNote20k)
                    size(vn.kr.rington.common.R.dimen.text_size_12sp)
                }
            )
            .withStyleSpan(
                "\n", styleSpans(context) {
                    color(R.color.colorNote20k)
                    size(vn.kr.rington.common.R.dimen.text_size_12sp)
                }
            ).withStyleSpan(
                "Subscription will auto-renew. Cancel anytime",
                styleSpans(context) {
                    color(R.color.colorNote20k)
                    size(vn.kr.rington.common.R.dimen.text_size_12sp)
                }
            )

    }

    override fun onDestroy() {
        // Drops the billing connection when the screen goes away, so the next launch goes through
        // connectGoogleBilling again.
        GoogleBilling.getInstance(this).disconnect()
        super.onDestroy()
    }

    /**
     * Back is swallowed, so the screen can only be left with the close or subscribe buttons.
     */
    override fun onBackPressed() {
        //Nothing
    }


    companion object {
        private const val KEY_FROM_SPLASH = "KEY_FROM_SPLASH"
        /**
         * fromSplash defaults to false, which makes closing just finish the activity.
         */
        fun createIntent(context: Context, fromSplash: Boolean = false) =
            Intent(context, Super20kProActivity::class.java).apply {
                putExtra(KEY_FROM_SPLASH, fromSplash)
            }
    }

}
