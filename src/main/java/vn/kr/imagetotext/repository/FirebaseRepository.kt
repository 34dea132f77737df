/*
 * Declares a single call that fetches remote configuration and reports a Boolean.
 */
package vn.kr.imagetotext.repository

import io.reactivex.rxjava3.core.Single

interface FirebaseRepository {
    fun fetchRemoteConfig(): Single<Boolean>
}
