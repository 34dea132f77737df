/*
 * Sells a one-time in-app product through Google Play Billing and grants premium when a purchase
 * or a restore turns up either of two product IDs. onCreate inflates the layout, wires the clicks
 * and then connects the billing client. Once connected, a coroutine queries product details, keeps
 * the product to buy in skuDetail and shows both prices when a sale product is also returned.
 * Purchase results arrive in purchasesUpdatedListener, which acknowledges new purchases and, on
 * success, stores premium and restarts MainActivity. The splash flag from the intent decides which
 * close button shows, whether system back works and whether MainActivity is started on leaving.
 */
package vn.kr.imagetotext.ui.premium

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.querySkuDetails
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import vn.kr.imagetotext.MainActivity
import vn.kr.imagetotext.R
import vn.kr.imagetotext.databinding.ActivityPremiumBinding
import vn.kr.imagetotext.ui.base.BaseActivity
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.isNetworkConnected
import vn.kr.rington.common.extension.setOneTimePurchase
import vn.kr.rington.common.utils.ToastUtil

class PremiumActivity : BaseActivity() {

    /**
     * Read once from the launching intent; a missing extra or intent gives false, the in-app mode
     * with the back button.
     */
    private val isFromSplash by lazy {
        intent?.getBooleanExtra(KEY_FROM_SPLASH, false) ?: false
    }
    private lateinit var binding: ActivityPremiumBinding
    /**
     * The product onLaunchPurchase buys; it stays null until querySkuDetails gets one or two
     * results, so a purchase tap before then only shows the error toast.
     */
    private var skuDetail: SkuDetails? = null
    /**
     * Created in connectBilling; the null-safe calls make billing actions do nothing while it is
     * null.
     */
    private var billingClient: BillingClient? = null
    private val purchasesUpdatedListener =
        PurchasesUpdatedListener { billingResult, list ->
            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
            // Logged on every purchase update, whatever its result, always with purchase_state 0.
            val bundle = bundleOf("purchase_state" to 0)
            mFirebaseAnalytics.logEvent("event_purchase", bundle)
            // Only a successful update with a purchase list is handled; a cancelled or failed
            // purchase leaves the screen as it is.
            if (billingResult?.responseCode == BillingResponseCode.OK && list != null) {
                // The acknowledgement result is only logged, and nothing is retried.
                val ackPurchase = object :
                    com.android.billingclient.api.AcknowledgePurchaseResponseListener {
                    override fun onAcknowledgePurchaseResponse(rs: BillingResult) {
                        Log.v("TAG_INAPP", "response code: ${rs.responseCode}")
                        Log.v("TAG_INAPP", "debugMessage : ${rs.debugMessage}")

                    }
                }
                list.forEach {
                    // Pending purchases are skipped, and already acknowledged ones are not sent
                    // again; Play refunds purchases that are never acknowledged.
                    if (it.purchaseState == Purchase.PurchaseState.PURCHASED && !it.isAcknowledged) {
                        val acknowledgePurchaseParams =
                            AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(it.purchaseToken)
                                .build()
                        billingClient?.acknowledgePurchase(acknowledgePurchaseParams, ackPurchase)
                    }
                }
                // Premium depends only on the purchase state and product IDs, not on whether the
                // acknowledgement above succeeds.
                val hasPremium = list.any {
                    it.purchaseState == Purchase.PurchaseState.PURCHASED &&
                        (it.skus.contains(KEY_INAPP_SKU) || it.skus.contains(KEY_INAPP_SALE_OFF))
                }
                if (hasPremium) {
                    // Posted through a view so the switch runs on the main thread, 300 ms after
                    // the update.
                    binding.btnPurchaseSellOff.postDelayed({
                        onUpgradeSuccess()
                    }, 300)
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPremiumBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        setupListener()
        // Runs last, after the binding exists, because the billing callbacks touch the views.
        connectBilling()
    }

    private fun initView() {
        // Exactly one of the back and close buttons is visible.
        binding.btnBack.visibility = if (!isFromSplash) View.VISIBLE else View.GONE
        binding.btnClose.visibility = if (!isFromSplash) View.GONE else View.VISIBLE
        binding.txtPriceOriginal.paintFlags =
            binding.txtPriceOriginal.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    private fun setupListener() {
        compositeDisposable.addAll(
            binding.btnBack.click {
                onHandleBack()
            },
            binding.btnClose.click {
                onHandleBack()
            },
            binding.btnPurchaseSellOff.click {
                onLaunchPurchase()
            },
            binding.btnRestorePurchase.click {
                onRestore()
            },
        )
    }

    private fun onHandleBack() {
        // When opened from splash, no MainActivity sits below this screen, so it is started before
        // finishing.
        if (isFromSplash){
            startActivity(MainActivity.createIntent(this))
        }
        finish()
    }

    private fun connectBilling() {
        binding.prgLoading.visibility = View.VISIBLE
        billingClient = BillingClient.newBuilder(this)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult?.responseCode == BillingResponseCode.OK) {
                    lifecycleScope.launch {
                        querySkuDetails()
                    }
                } else {
                    ToastUtil.showToast(this@PremiumActivity, "Error connect. Try again later.")
                }
                // The spinner is hidden as soon as setup ends, while the product query launched
                // above may still be running.
                dismissLoading()
            }

            // Only a toast is shown; no reconnection is attempted here.
            override fun onBillingServiceDisconnected() {
                ToastUtil.showToast(this@PremiumActivity, "Error connect. Try again later.")
                dismissLoading()
            }

        })
    }


    private fun onUpgradeSuccess() {
        appPreference.upgradePremium()
        startActivity(MainActivity.createIntent(this, true))
        // finishAffinity closes this activity and those below it in the task, so the user lands on
        // the new MainActivity.
        finishAffinity()
    }

    private fun dismissLoading() {
        // Posted because the billing callbacks may run off the main thread.
        binding.prgLoading.post {
            binding.prgLoading.visibility = View.GONE
        }
    }

    private fun onRestore() {
        if (!isNetworkConnected()) {
            ToastUtil.showToast(this, "Please check internet connection")
            return
        }
        binding.prgLoading.visibility = View.VISIBLE
        // Purchase history records carry no purchase state, so any past record holding either
        // product ID counts as premium.
        billingClient?.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP) { billingResult, list ->
                binding.prgLoading.post {
                    binding.prgLoading.visibility = View.GONE
                    if (billingResult.responseCode == BillingResponseCode.OK) {
                        val listItemBought =
                            list?.filter { it.skus.contains(KEY_INAPP_SKU) || it.skus.contains(KEY_INAPP_SALE_OFF) }
                        if (listItemBought.isNullOrEmpty()) {
                            ToastUtil.showToast(this, "Restore successfully, but you are not an ${getString(R.string.app_name)} Pro member yet.")
                        } else {
                            ToastUtil.showToast(this, "Congratulations. Restore successfully.")
                            binding.btnRestorePurchase.postDelayed({
                                onUpgradeSuccess()
                            }, 200)
                        }
                    } else {
                        ToastUtil.showToast(this, "Error. Try again later")
                    }
                }
            }
    }

    /**
     * Suspends while it queries, so it must be called from a coroutine; connectBilling uses
     * lifecycleScope.
     */
    suspend fun querySkuDetails() {
        val listSkus = ArrayList<String>()
        listSkus.add(KEY_INAPP_SKU)
        // The sale product is requested only while appPreference reports a flash sale.
        if (appPreference.isFlashSale()) {
            listSkus.add(KEY_INAPP_SALE_OFF)
        }
        val params = SkuDetailsParams.newBuilder()
        params.setSkusList(listSkus).setType(BillingClient.SkuType.INAPP)
        val result = withContext(Dispatchers.IO) {
            billingClient?.querySkuDetails(params.build())
        }
        val listSku = result?.skuDetailsList ?: emptyList()
        var skuOld: SkuDetails? = null
        // Example: with no flash sale, one result makes it skuDetail and skuOld stays null. During
        // a flash sale with both results, the sale product is bought and the regular one supplies
        // the struck-through price. Zero results leave skuDetail unchanged.
        when (listSku.size) {
            1 -> {
                skuDetail = listSku.first()
            }
            2 -> {
                skuDetail = listSku.first { it.sku == KEY_INAPP_SALE_OFF }
                skuOld = listSku.first { it.sku == KEY_INAPP_SKU }
            }
        }
        binding.btnPurchaseSellOff.post {
            bindView(skuOld)
        }


    }

    /**
     * Prices are rewritten only when both products were found; otherwise the layout's own price
     * texts stay.
     */
    private fun bindView(skuOld: SkuDetails?) {
        if (skuOld != null) {
            binding.txtPriceSale.setOneTimePurchase(skuDetail?.price ?: "")
            binding.txtPriceOriginal.text = skuOld.price
        }
    }


    private fun onLaunchPurchase() {
        if (!isNetworkConnected()) {
            ToastUtil.showToast(this, "Please check internet connection")
            return
        }
        skuDetail?.let {
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(it)
                .build()
            val rs = billingClient?.launchBillingFlow(this, billingFlowParams)
            // launchBillingFlow returns a result whenever the client exists, so the toast below
            // appears only when skuDetail or billingClient is null. The outcome of the flow
            // arrives later in purchasesUpdatedListener.
            if (rs != null) return
        }
        ToastUtil.showToast(this, "Error. Please try again later ")
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // From splash, system back is ignored, so the close button is the only way out.
        if (!isFromSplash) super.onBackPressed()
    }


    companion object {
        private const val KEY_FROM_SPLASH = "KEY_FROM_SPLASH"
        private const val KEY_INAPP_SALE_OFF = "orc_scan_sale_off"
        private const val KEY_INAPP_SKU = "orc_scan_premium"

        /**
         * fromSplash defaults to false, which opens the screen in the in-app mode with the back
         * button.
         */
        fun createIntent(context: Context, fromSplash: Boolean = false): Intent {
            return Intent(context, PremiumActivity::class.java).apply {
                putExtra(KEY_FROM_SPLASH, fromSplash)
            }
        }
    }
}
