/*
 * Shows the splash screen while starting setup work, then picks the first screen and closes
 * itself. onCreate starts four jobs at once: consent, remote config fetch, one-time token storage
 * and subscription state checks. Only the consent callback leads on, through a fixed five-second
 * timer, to nextScreen. nextScreen chooses between the mode screen and the main route from
 * appPreference flags, with an ad shown before either. The Rx jobs share compositeDisposable from
 * BaseActivity, except the subscription check, which is not added to it.
 */
package vn.kr.imagetotext.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import co.vodaplay.orc.scan.data.ORCData
import co.vodaplay.orc.scan.data.toAccessTokenOCR
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.koin.android.ext.android.inject
import timber.log.Timber
import vn.kr.imagetotext.MainActivity
import vn.kr.imagetotext.ad.google.OpenAdsFromBackground
import vn.kr.imagetotext.ad.google_billing.Super20kProActivity
import vn.kr.imagetotext.ad.google_billing.repo.SubRepository
import vn.kr.imagetotext.ad.google_consent.GoogleConsent
import vn.kr.imagetotext.databinding.ActivitySplashBinding
import vn.kr.imagetotext.helper.AccessTokenPreference
import vn.kr.imagetotext.repository.FirebaseRepository
import vn.kr.imagetotext.ui.base.BaseActivity
import vn.kr.imagetotext.ui.first_open_screen.SuperModeActivity

class SplashActivity : BaseActivity() {
    private lateinit var binding: ActivitySplashBinding
    private val firebaseRepository: FirebaseRepository by inject()
    private val subRepository: SubRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Called first, but the next three calls do not wait for it, and nothing here waits for
        // their results before navigating.
        requestConsent()
        fetchRemote()
        saveDefaultAccessToken()
        checkStateSub()
    }

    // Stores the default OCR access token the first time the app starts
    private fun saveDefaultAccessToken() {
        compositeDisposable.add(
            Single.fromCallable {
                val preference = AccessTokenPreference(this)
                // The flag is set before the token is written, and the block runs on the io
                // scheduler, so the main thread does no preference work.
                if (!preference.isSavedOcrAccessToken()) {
                    preference.savedOcrAccessToken = true
                    preference.saveOcrAccessToken(ORCData().toAccessTokenOCR())
                }
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                }, {
                    Timber.e(it)
                })
        )
    }

    private fun fetchRemote() {
        compositeDisposable.add(
            firebaseRepository
                .fetchRemoteConfig()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                }, {

                })
        )
    }

    private fun checkStateSub() {
        subRepository
            .followStateSubscription()
            .flatMap {
                subRepository.checkStateInApp()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

            }, {

            })
    }

    private fun requestConsent() {
        GoogleConsent.getInstance().create(this) {
            // Navigation starts only from this callback, so if consent never calls back the splash
            // stays open.
            delayBeforeOpenMain()
        }
    }

    private fun delayBeforeOpenMain() {
        compositeDisposable.add(
            Single.timer(5000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    nextScreen()
                }, {
                    nextScreen()
                })
        )
    }

    private fun nextScreen() {
        // Either flag true, for example a language or mode screen still due, routes through the
        // splash ad to the mode screen.
        if (appPreference.canShowLanguage() || appPreference.canShowMode()) {
            OpenAdsFromBackground.getInstance().showAdInSplash(this) {
                openModeScreen()
            }
        } else {
            forceShowAdSplash {
                openMainScreen()
            }
        }
    }

    private fun openMainScreen() {
        // The remote-config offer goes first to free users; it moves on to the main screen itself.
        if (appPreference.showFollowSub && !appPreference.isPro()) {
            startActivity(Super20kProActivity.createIntent(this, true))
        } else startActivity(MainActivity.createIntent(this, true))
        // Finishing removes the splash from the back stack whichever screen was started.
        finish()
    }

    private fun openModeScreen() {
        startActivity(SuperModeActivity.createIntent(this, false))
        finish()
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, SplashActivity::class.java)
        }
    }
}
