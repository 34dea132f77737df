/*
 * Builds a Single that runs isNetworkConnected on subscription and emits true, or fails with
 * NoNetworkException, so callers see only success or error.
 */
package vn.kr.rington.common.helper

import android.content.Context
import io.reactivex.rxjava3.core.Single

object RxNetwork {
    fun checkNetwork(context : Context): Single<Boolean> {
        return Single.fromCallable {
            context.isNetworkConnected()
        }.flatMap {
            if (it) Single.just(true)
            else Single.error(
                NoNetworkException()
            )
        }
    }
}
