/*
 * Declares billing operations as RxJava Singles: connecting, checking subscription and in-app
 * state, launching a purchase and querying product details, plus follow-prefixed variants of
 * querying, purchasing and subscription checks.
 */
package vn.kr.imagetotext.ad.google_billing.repo

import android.app.Activity
import com.android.billingclient.api.ProductDetails
import io.reactivex.rxjava3.core.Single

interface SubRepository {

    fun connect(): Single<Boolean>

    fun checkStateSubscription(): Single<Boolean>

    fun checkStateInApp(): Single<Boolean>

    fun onLaunchPurchase(activity: Activity): Single<Boolean>

    fun followQueryProductDetail(): Single<ProductDetails>

    fun followLaunchPurchase(activity: Activity): Single<Boolean>

    fun followStateSubscription(): Single<Boolean>

    fun queryProductDetails(): Single<ProductDetails>
}
