/*
 * Adapts the callback-based GoogleBilling singleton to RxJava by wrapping each callback call in a
 * Single that subscribes on the IO scheduler. Each follow method first runs connect and then
 * flatMaps into its matching step. That step runs only if connect succeeds, so a connection
 * failure skips it and reaches the subscriber as an error.
 */
package vn.kr.imagetotext.ad.google_billing.repo

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.ProductDetails
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import vn.kr.imagetotext.ad.google_billing.GoogleBilling

class SubRepositoryImpl constructor(private val context: Context) : SubRepository {

    override fun connect(): Single<Boolean> {
        // Emits true when connectBilling reports success and an error otherwise; a Single keeps
        // only its first terminal signal, so any later callback is dropped.
        return Single.create<Boolean> { emit ->
            GoogleBilling.getInstance(context).connectBilling(
                {
                    emit.onSuccess(true)
                }, { emit.onError(Throwable("Connect google fail!")) })
        }.subscribeOn(Schedulers.io())
    }

    override fun checkStateSubscription(): Single<Boolean> {
        return Single.create<Boolean> { emit ->
            GoogleBilling.getInstance(context).checkStateSubscriptions {
                emit.onSuccess(it)
            }

        }.subscribeOn(Schedulers.io())
    }

    override fun checkStateInApp(): Single<Boolean> {
        // Always emits true once onRestoreForInApp returns, so the restore outcome is not part of
        // the emitted value.
        return Single.fromCallable {
            GoogleBilling.getInstance(context).onRestoreForInApp()
            true
        }.subscribeOn(Schedulers.io())
    }

    override fun onLaunchPurchase(activity: Activity): Single<Boolean> {
        return Single.create<Boolean> { emit ->
            GoogleBilling.getInstance(activity).apply {
                // The completion handler is set before onLaunchPurchase is called, so the purchase
                // result has somewhere to go when it arrives.
                onLaunchPurchaseCompleted = {
                    emit.onSuccess(it)
                }
                onLaunchPurchase(activity)
            }


        }.subscribeOn(Schedulers.io())
    }

    override fun queryProductDetails(): Single<ProductDetails> {
        return Single.create<ProductDetails> { emit ->
            GoogleBilling.getInstance(context).queryProductDetails {
                // A null product details result becomes an error instead of a value, so
                // subscribers never receive null.
                if (it != null) {
                    emit.onSuccess(it)
                } else {
                    emit.onError(Throwable("queryProductDetails error"))
                }
            }
        }.subscribeOn(Schedulers.io())
    }

    override fun followQueryProductDetail(): Single<ProductDetails> {
        return connect().flatMap { queryProductDetails() }.subscribeOn(Schedulers.io())
    }

    override fun followLaunchPurchase(activity: Activity): Single<Boolean> {
        return connect().flatMap {
            onLaunchPurchase(activity)
        }.subscribeOn(AndroidSchedulers.mainThread())
    }

    override fun followStateSubscription(): Single<Boolean> {
        return connect().flatMap { checkStateSubscription() }.subscribeOn(Schedulers.io())
    }
}
