/*
 * Wraps the Google Play Billing client for premium purchases and subscriptions, with one instance
 * held through a companion that extends SingletonHolder. connectBilling must run first, because
 * every other call needs a ready billing client. queryProductDetails then stores productDetail,
 * and onLaunchPurchase needs that value to start the purchase flow. The result of that flow comes
 * back through onPurchasesUpdated, which reports it by calling onLaunchPurchaseCompleted. Restore,
 * subscription check and purchase handling all write their premium flags to AppPreference.
 */
package vn.kr.imagetotext.ad.google_billing

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import timber.log.Timber
import vn.kr.rington.common.google.SingletonHolder
import vn.kr.rington.common.helper.AppPreference
import vn.kr.rington.common.helper.isNetworkConnected

/**
 * Each client it builds registers this object as its purchases listener, so results from
 * launchBillingFlow arrive in onPurchasesUpdated.
 */
class GoogleBilling(private val context: Context) : PurchasesUpdatedListener {
    companion object : SingletonHolder<GoogleBilling, Context>(::GoogleBilling) {
        /**
         * One-time product ids that onRestoreForInApp searches for in the purchase history; owning
         * either one counts as premium.
         */
        const val KEY_INAPP_SKU = "orc_scan_premium"
        const val KEY_INAPP_SALE_OFF = "orc_scan_sale_off"
    }

    /**
     * Stays null until the first connectBilling call, and is replaced by a new client whenever
     * connectBilling finds it not connected.
     */
    private var billingClient: BillingClient? = null

    /**
     * Only queryProductDetails assigns this; onLaunchPurchase does nothing but report false while
     * it is null.
     */
    var productDetail: ProductDetails? = null
        private set
    /**
     * Receives true when a purchase update comes back OK with a list, and false on errors,
     * cancellation, no network or missing product details.
     */
    var onLaunchPurchaseCompleted: ((Boolean) -> Unit)? = null

    /**
     * Builds a new AppPreference on every access instead of caching one.
     */
    private val appPreference
        get() = AppPreference(context)

    /**
     * Goes offline check, then reuse of a live connection, and only then builds and connects a new
     * client.
     */
    fun connectBilling(connected: (() -> Unit)? = null, connectFailed: (() -> Unit)? = null) {
        if (!context.isNetworkConnected()) {
            connectFailed?.invoke()
            return
        }
        if (billingClient?.connectionState == BillingClient.ConnectionState.CONNECTED) {
            connected?.invoke()
            return
        }
        billingClient = BillingClient.newBuilder(context)
            .setListener(this)
            .enablePendingPurchases()
            .build()
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    connected?.invoke()
                } else
                    connectFailed?.invoke()
            }

            // Can also fire long after connected ran, when the service drops later.
            override fun onBillingServiceDisconnected() {
                connectFailed?.invoke()
            }
        })
    }


    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        // A null purchases list counts as a failure even when the response code is OK.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    // Only purchases in the PURCHASED state set the flag; pending ones are
                    // skipped.
                    appPreference.upgradePremiumSub(true)
                    // Google Play refunds purchases that are not acknowledged in time, so each new
                    // purchase is acknowledged here and the result is only logged.
                    if (!purchase.isAcknowledged) {
                        val params: AcknowledgePurchaseParams =
                            AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.purchaseToken)
                                .build()
                        billingClient?.acknowledgePurchase(params) { rs ->
                            Timber.e(
                                "PURCHASED response= ".plus(rs.responseCode)
                                    .plus(", ${rs.debugMessage}")
                            )
                        }
                    }
                }
            }
            // Reports true even when no purchase was in the PURCHASED state, for example when
            // every purchase is still pending.
            onLaunchPurchaseCompleted?.invoke(true)
        } else {
            onLaunchPurchaseCompleted?.invoke(false)
        }
    }

    /**
     * Returns without any callback when the client is not ready or the device is offline.
     */
    fun onRestoreForInApp() {
        if (billingClient == null || billingClient?.isReady == false) return
        if (!context.isNetworkConnected()) return

        val queryPurchaseHistoryParams =
            QueryPurchaseHistoryParams.newBuilder().setProductType(BillingClient.ProductType.INAPP)
                .build()
        billingClient?.queryPurchaseHistoryAsync(
            queryPurchaseHistoryParams
        ) { billingResult, list ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // A null or empty history yields an empty list, so state becomes false and premium
                // is cleared.
                val purchases = list?.filter {
                    it.products.contains(KEY_INAPP_SKU) || it.products.contains(KEY_INAPP_SALE_OFF)
                } ?: emptyList()
                val state = purchases.isNotEmpty()
                appPreference.upgradePremium(state)
            }
        }
    }

    fun checkStateSubscriptions(onCheck: ((Boolean) -> Unit)? = null) {
        if (billingClient?.isReady == false) {
            onCheck?.invoke(false)
            return
        }
        if (!context.isNetworkConnected()) {
            onCheck?.invoke(false)
            return
        }

        val queryPurchasesParams =
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS)
                .build()


        billingClient?.queryPurchasesAsync(
            queryPurchasesParams
        ) { responseCode, listPurchaseRecord ->
            if (responseCode.responseCode == BillingClient.BillingResponseCode.OK) {
                var isAutoRenewing = false

                val weekProduct =
                    listPurchaseRecord.firstOrNull { it.products.contains(ProductSubType.WEEK.productId) }
                val monthProduct =
                    listPurchaseRecord.firstOrNull { it.products.contains(ProductSubType.MONTH.productId) }
                val yearProduct =
                    listPurchaseRecord.firstOrNull { it.products.contains(ProductSubType.YEAR.productId) }


                // A week plan that does not renew plus a year plan that renews gives true; a
                // cancelled plan that is still active gives false.
                isAutoRenewing =
                    weekProduct?.isAutoRenewing == true || monthProduct?.isAutoRenewing == true || yearProduct?.isAutoRenewing == true

                appPreference.upgradePremiumSub(isAutoRenewing)
                onCheck?.invoke(isAutoRenewing)
            } else {
                onCheck?.invoke(false)

            }
        }
    }

    fun queryProductDetails(onQuerySuccess: ((ProductDetails?) -> Unit)? = null) {

        // Falls back to the weekly plan when no stored type matches
        val productSubType =
            ProductSubType.values().firstOrNull { it.type == appPreference.productSubType }
                ?: ProductSubType.WEEK

        if (!isConnected()) {
            onQuerySuccess?.invoke(null)
            return
        }
        val productList = ArrayList<QueryProductDetailsParams.Product>()
        // productSubType can never be null here, so this let block always runs and the !! below
        // always has a value.
        val queryProductDetailsParams =
            productSubType?.let { type ->
                val product
                        =
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(type.productId)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                productList.add(product)
                QueryProductDetailsParams.newBuilder().setProductList(productList)
                    .build()
            }

        // The response code is ignored, so a failed or empty query sets productDetail to null.
        billingClient?.queryProductDetailsAsync(queryProductDetailsParams!!) { _, productDetails ->
            productDetail = productDetails.firstOrNull()
            onQuerySuccess?.invoke(productDetail)

        }
    }

    /**
     * The outcome of the launched flow arrives later through onPurchasesUpdated.
     */
    fun onLaunchPurchase(activity: Activity) {
        if (!activity.isNetworkConnected()) {
            onLaunchPurchaseCompleted?.invoke(false)
            return
        }
        if (productDetail != null) {
            val productDetailParamsList = listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setOfferToken(productDetail?.subscriptionOfferDetails?.getOrNull(0)?.offerToken ?: "")
                    .setProductDetails(productDetail!!)
                    .build()
            )
            val billingFlowParams =
                BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailParamsList).build()

            billingClient?.launchBillingFlow(activity, billingFlowParams)

        } else {
            onLaunchPurchaseCompleted?.invoke(false)
        }
    }


    fun isConnected(): Boolean {
        return billingClient != null && billingClient?.connectionState == BillingClient.ConnectionState.CONNECTED
    }

    /**
     * After this call the state is no longer CONNECTED, so the next connectBilling builds a new
     * client.
     */
    fun disconnect() {
        billingClient?.endConnection()
    }

    /**
     * Each type is matched against appPreference.productSubType, and each productId is the
     * subscription id sent to Play.
     */
    enum class ProductSubType(val type: Int, val productId: String) {
        WEEK(1, "orc_scan_pro_week"),
        MONTH(2, "orc_scan_pro_month"),
        YEAR(3, "orc_scan_pro_year")
    }

}
