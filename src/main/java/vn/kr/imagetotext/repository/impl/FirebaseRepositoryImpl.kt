/*
 * Loads Firebase Remote Config and copies its values into the app's preferences. fetchRemoteConfig
 * builds a Single that sets a minimum fetch interval and the in-app defaults, then fetches and
 * activates. The completion callback reads each key, stores it in AppPreference or passes the
 * config to AccessTokenPreference, and emits whether a newer version is flagged.
 */
package vn.kr.imagetotext.repository.impl

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import vn.kr.imagetotext.BuildConfig
import vn.kr.imagetotext.R
import vn.kr.imagetotext.helper.AccessTokenPreference
import vn.kr.imagetotext.repository.FirebaseRepository
import vn.kr.rington.common.helper.AppPreference

class FirebaseRepositoryImpl(
    private val appPreference: AppPreference,
    private val accessTokenPreference: AccessTokenPreference
): FirebaseRepository {

    override fun fetchRemoteConfig(): Single<Boolean> {
        return Single.create { emitter ->
            val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(500)
                .build()

            mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
            mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

            mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val updated = task.result
                        Timber.v("Updated $updated")
                    }
                    appPreference.checkAdmodShowOK = mFirebaseRemoteConfig.getBoolean("admod_ok_product")
                    val timeDelayShowAd = mFirebaseRemoteConfig.getLong("time_delay_show_ad")
                    // A zero value is replaced by 60, so a key of 0 stores 60 while a key of 45
                    // stores 45.
                    appPreference.timeDelayShowAdFullFromRemoteConfig = if (timeDelayShowAd == 0L) 60 else timeDelayShowAd.toInt()

                    val showFollowSub = mFirebaseRemoteConfig.getBoolean("show_follow_sub_product")
                    val productSubType = mFirebaseRemoteConfig.getLong("productSubType")
                    appPreference.showFollowSub = showFollowSub
                    // The Long is narrowed with toInt, which keeps only its low 32 bits.
                    appPreference.productSubType = productSubType.toInt()

                    val noShowByCountry = mFirebaseRemoteConfig.getBoolean("no_show_ad_with_country")
                    appPreference.noShowAdWithCountry = noShowByCountry

                    // An update is flagged only when the remote value exceeds the app's version code.
                    // A missing key reads as 0 and flags nothing.
                    val isUpdateApp = BuildConfig.VERSION_CODE < mFirebaseRemoteConfig.getLong("update_app_product")
                    appPreference.newVersionAvailable = isUpdateApp

                    accessTokenPreference.updateByRemoteConfig(mFirebaseRemoteConfig)

                    emitter.onSuccess(isUpdateApp)
                }
                .addOnFailureListener {
                    // A failure is also delivered through onSuccess, so a failed fetch does not
                    // surface as an error.
                    emitter.onSuccess(false)
                }
        }
            .subscribeOn(Schedulers.io())
    }


}
