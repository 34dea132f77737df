/*
 * Sets up dependency injection, RxJava error handling, ad state and the saved theme and locale
 * when the process starts. It also tracks which screen is in front so an app-open ad can be shown
 * when the app returns to the foreground. The class registers itself for activity callbacks.
 * onActivityStarted records currentActivity only for a fixed set of screens, and the process
 * lifecycle observer reads it on ON_START. Starting MainActivity also preloads a rewarded ad for
 * non-pro users, resuming it reloads interstitials, and destroying it clears a PDF cache folder.
 */
package vn.kr.imagetotext

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.webkit.WebView

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner

import io.reactivex.rxjava3.exceptions.UndeliverableException
import io.reactivex.rxjava3.plugins.RxJavaPlugins

import java.io.File
import java.util.Locale

import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

import timber.log.Timber

import vn.kr.imagetotext.ad.google.InterAdMediationUtils
import vn.kr.imagetotext.ad.google.OpenAdsFromBackground
import vn.kr.imagetotext.ad.google.RewardedAdUtil
import vn.kr.imagetotext.helper.AccessTokenPreference
import vn.kr.imagetotext.helper.data.di.diModules
import vn.kr.imagetotext.ui.SplashActivity
import vn.kr.imagetotext.ui.completed.CompletedActivity
import vn.kr.imagetotext.ui.completed.before_completed.RowEditingActivity
import vn.kr.imagetotext.ui.history.TextHistoryDetailActivity
import vn.kr.imagetotext.ui.processing.ProcessingActivity
import vn.kr.imagetotext.ui.selector.cropper.CropImageActivity
import vn.kr.imagetotext.ui.selector.gallery.GalleryActivity
import vn.kr.imagetotext.ui.selector.gallery.picture.PicturesActivity
import vn.kr.imagetotext.ui.speech_to_text.SpeechLanguageActivity
import vn.kr.rington.common.helper.AppPreference

class MyApplication : Application(), Application.ActivityLifecycleCallbacks {

    /**
     * Null whenever the last started screen is outside the set in onActivityStarted, such as
     * SplashActivity, so no app-open ad is shown over it.
     */
    private var currentActivity: Activity? = null

    private val appPreference: AppPreference by inject()
    private val accessTokenPreference: AccessTokenPreference by inject()

    private val cmaRewardedAdUtil: RewardedAdUtil by inject()

    /**
     * ProcessLifecycleOwner emits ON_START when the process moves to the foreground; every other
     * event is ignored.
     */
    private val lifecycleEventObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_START -> {
                currentActivity?.let {
                    OpenAdsFromBackground.getInstance().showAdIfAvailable(it)
                }
            }
            else -> Unit
        }
    }

    override fun onCreate() {
        super.onCreate()

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        // Koin must start first, because the injected fields are lazy inject delegates that can
        // only resolve after startKoin.
        initKoin()
        initRxJava()
        initBridge()

        initAds()

        // -99 means no theme mode has been chosen
        if (appPreference.modeTheme2 != AppPreference.MODE_THEME_NOT_CONFIG) {
            AppCompatDelegate.setDefaultNightMode(appPreference.modeTheme2)
        }
        // The locale is overridden only when the user picked a language that differs from the
        // device default. With device "en" and saved "vi", "vi" is applied; with both "en",
        // nothing is set.
        if (appPreference.isSelectedLanguage && Locale.getDefault().language != appPreference.currentLanguage) {
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(appPreference.currentLanguage))
        }

    }

    private fun initKoin() {
        startKoin {
            androidContext(this@MyApplication)
            modules(diModules)
        }
    }

    private fun initRxJava() {
        // Undeliverable errors, which arrive after a stream can no longer receive them, are logged
        // and dropped. Any other error is rethrown and crashes as usual.
        RxJavaPlugins.setErrorHandler {
            if (it is UndeliverableException) {
                Timber.e(it)
                return@setErrorHandler
            }
            throw it
        }
    }

    private fun initAds() {

        accessTokenPreference.initAccessToken(this)

        // From Android P, processes of one app may not share a WebView data directory, so any
        // process whose name differs from the package name gets its own suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = getProcessName()
            if (packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }

        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleEventObserver)

        registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is MainActivity) {

        }
    }

    override fun onActivityStarted(activity: Activity) {
        if (activity is SplashActivity) {

        }

        // A load request is made on every MainActivity start, but only for non-pro users.
        if (!appPreference.isPro) {
            if (activity is MainActivity) {
                val id = "ca-app-pub-0000000000000000/0000000000"

                cmaRewardedAdUtil.loadRewardedAd(id)
            }
        }

        // Only these screens may host an app-open ad; every other started activity clears the
        // reference.
        if (
            activity is MainActivity
            || activity is SpeechLanguageActivity
            || activity is TextHistoryDetailActivity
            || activity is GalleryActivity
            || activity is PicturesActivity
            || activity is ProcessingActivity
            || activity is CompletedActivity
            || activity is RowEditingActivity
            || activity is CropImageActivity
        ) {
            currentActivity = activity
        } else {
            currentActivity = null
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity is MainActivity) {
            // Runs on every MainActivity resume, including a return from another screen.
            InterAdMediationUtils.getInstance(activity).reloadAllAd()
        }
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity is MainActivity) {
            // Xoá cache file pdf trong thư mục filesDir/PdfToImageCache
            File(activity.filesDir, "PdfToImageCache").deleteRecursively()
        }
    }

    private fun initBridge() {
    }
}
